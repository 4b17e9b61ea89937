/*
 * Binds the child views of one HouseListAdapter.ViewHolder_Default row to the holder's fields. The
 * constructor looks up twenty views by id in the row's View and writes each into the holder, and
 * unbind sets all twenty back to null. Every lookup is required, so a layout that lacks one of
 * these ids, or holds a view of another class under it, fails when the binding is built rather
 * than when a field is first used. The binding keeps the holder only until unbind, which may be
 * called once; a second call throws.
 */
package com.nornetro.dukkubitwo.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.views.CheckableImageView;

public class HouseListAdapter$ViewHolder_Default_ViewBinding implements Unbinder {
   /**
    * The bound holder; it becomes null once unbind has run, which is how a repeated unbind is
    * detected.
    */
   private HouseListAdapter.ViewHolder_Default target;

   @UiThread
   public HouseListAdapter$ViewHolder_Default_ViewBinding(HouseListAdapter.ViewHolder_Default target, View view) {
      this.target = target;
      // The quoted text names the field in the exception thrown when the id is missing from the
      // view or the found view cannot be cast to the given class.
      target.label_cont = Utils.findRequiredViewAsType(view, R.id.label_cont, "field 'label_cont'", ViewGroup.class);
      target.tv_options = Utils.findRequiredViewAsType(view, R.id.tv_options, "field 'tv_options'", TextView.class);
      target.text_description = Utils.findRequiredViewAsType(view, R.id.text_description, "field 'text_description'", TextView.class);
      target.text_price = Utils.findRequiredViewAsType(view, R.id.text_price, "field 'text_price'", TextView.class);
      // Field names differ from ids here and below (live/text_live, img_house/image_house,
      // img_fav/image_favorite, area_img_house/layout_img, img_seen/image_seen), so search layouts
      // by the id.
      target.live = Utils.findRequiredViewAsType(view, R.id.text_live, "field 'live'", TextView.class);
      target.sell_type = Utils.findRequiredViewAsType(view, R.id.text_sell_type, "field 'sell_type'", TextView.class);
      target.img_house = Utils.findRequiredViewAsType(view, R.id.image_house, "field 'img_house'", ImageView.class);
      target.iv_reported = Utils.findRequiredViewAsType(view, R.id.iv_reported, "field 'iv_reported'", ImageView.class);
      target.img_option = Utils.findRequiredViewAsType(view, R.id.image_option, "field 'img_option'", ImageView.class);
      target.img_fav = Utils.findRequiredViewAsType(view, R.id.image_favorite, "field 'img_fav'", CheckableImageView.class);
      // No class is given here or for img_seen, so any kind of View under the id is accepted.
      target.area_img_house = Utils.findRequiredView(view, R.id.layout_img, "field 'area_img_house'");
      target.btn_favorite = Utils.findRequiredViewAsType(view, R.id.btn_favorite, "field 'btn_favorite'", ViewGroup.class);
      target.img_seen = Utils.findRequiredView(view, R.id.image_seen, "field 'img_seen'");
      target.ll_Discount_Section = Utils.findRequiredViewAsType(view, R.id.ll_Discount_Section, "field 'll_Discount_Section'", LinearLayout.class);
      target.rl_Discount_rate_Section = Utils.findRequiredViewAsType(view, R.id.rl_Discount_rate_Section, "field 'rl_Discount_rate_Section'", RelativeLayout.class);
      target.tv_discount_rate = Utils.findRequiredViewAsType(view, R.id.tv_discount_rate, "field 'tv_discount_rate'", TextView.class);
      target.ll_Direct_Section = Utils.findRequiredViewAsType(view, R.id.ll_Direct_Section, "field 'll_Direct_Section'", LinearLayout.class);
      target.tv_ReportBack = Utils.findRequiredViewAsType(view, R.id.tv_ReportBack, "field 'tv_ReportBack'", TextView.class);
      target.cl_ReportSec = Utils.findRequiredViewAsType(view, R.id.cl_ReportSec, "field 'cl_ReportSec'", ConstraintLayout.class);
      target.row = Utils.findRequiredViewAsType(view, R.id.row, "field 'row'", ConstraintLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // Read into a local first so the fields can still be cleared after this.target is nulled.
      HouseListAdapter.ViewHolder_Default target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Each field is nulled so the holder keeps no reference to this row's views; using one
         // after unbind throws NullPointerException.
         this.target = null;
         target.label_cont = null;
         target.tv_options = null;
         target.text_description = null;
         target.text_price = null;
         target.live = null;
         target.sell_type = null;
         target.img_house = null;
         target.iv_reported = null;
         target.img_option = null;
         target.img_fav = null;
         target.area_img_house = null;
         target.btn_favorite = null;
         target.img_seen = null;
         target.ll_Discount_Section = null;
         target.rl_Discount_rate_Section = null;
         target.tv_discount_rate = null;
         target.ll_Direct_Section = null;
         target.tv_ReportBack = null;
         target.cl_ReportSec = null;
         target.row = null;
      }
   }
}
