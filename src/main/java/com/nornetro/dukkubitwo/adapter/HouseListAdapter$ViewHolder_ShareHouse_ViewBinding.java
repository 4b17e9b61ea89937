/*
 * Binds fifteen views of a HouseListAdapter.ViewHolder_ShareHouse row to the holder by id and
 * clears them again in unbind. The set equals ViewHolder_OneRoomTel's thirteen plus text_deposit
 * and text_deposit_price, which are bound between live and sell_type. Every lookup is required, so
 * a missing id or a view of the wrong class throws at construction, and unbind may be called only
 * once.
 */
package com.nornetro.dukkubitwo.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.views.CheckableImageView;

public class HouseListAdapter$ViewHolder_ShareHouse_ViewBinding implements Unbinder {
   private HouseListAdapter.ViewHolder_ShareHouse target;

   @UiThread
   public HouseListAdapter$ViewHolder_ShareHouse_ViewBinding(HouseListAdapter.ViewHolder_ShareHouse target, View view) {
      this.target = target;
      target.label_cont = Utils.findRequiredViewAsType(view, R.id.label_cont, "field 'label_cont'", ViewGroup.class);
      target.tv_options = Utils.findRequiredViewAsType(view, R.id.tv_options, "field 'tv_options'", TextView.class);
      target.text_description = Utils.findRequiredViewAsType(view, R.id.text_description, "field 'text_description'", TextView.class);
      target.text_price = Utils.findRequiredViewAsType(view, R.id.text_price, "field 'text_price'", TextView.class);
      target.live = Utils.findRequiredViewAsType(view, R.id.text_live, "field 'live'", TextView.class);
      // The deposit fields match their ids, unlike live just above, which is bound to text_live.
      target.text_deposit = Utils.findRequiredViewAsType(view, R.id.text_deposit, "field 'text_deposit'", TextView.class);
      target.text_deposit_price = Utils.findRequiredViewAsType(view, R.id.text_deposit_price, "field 'text_deposit_price'", TextView.class);
      target.sell_type = Utils.findRequiredViewAsType(view, R.id.text_sell_type, "field 'sell_type'", TextView.class);
      target.img_house = Utils.findRequiredViewAsType(view, R.id.image_house, "field 'img_house'", ImageView.class);
      target.iv_reported = Utils.findRequiredViewAsType(view, R.id.iv_reported, "field 'iv_reported'", ImageView.class);
      target.img_option = Utils.findRequiredViewAsType(view, R.id.image_option, "field 'img_option'", ImageView.class);
      // Fails unless the view under image_favorite is the app's CheckableImageView.
      target.img_fav = Utils.findRequiredViewAsType(view, R.id.image_favorite, "field 'img_fav'", CheckableImageView.class);
      // Bound without a class, as is img_seen, so the lookup checks no view type for these two.
      target.area_img_house = Utils.findRequiredView(view, R.id.layout_img, "field 'area_img_house'");
      target.btn_favorite = Utils.findRequiredViewAsType(view, R.id.btn_favorite, "field 'btn_favorite'", ViewGroup.class);
      target.img_seen = Utils.findRequiredView(view, R.id.image_seen, "field 'img_seen'");
   }

   @Override
   @CallSuper
   public void unbind() {
      HouseListAdapter.ViewHolder_ShareHouse target = this.target;
      // target becomes null at the first unbind, so calling unbind again throws
      // IllegalStateException.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // After clearing, none of the holder's fifteen view fields refer to this row's views.
         this.target = null;
         target.label_cont = null;
         target.tv_options = null;
         target.text_description = null;
         target.text_price = null;
         target.live = null;
         target.text_deposit = null;
         target.text_deposit_price = null;
         target.sell_type = null;
         target.img_house = null;
         target.iv_reported = null;
         target.img_option = null;
         target.img_fav = null;
         target.area_img_house = null;
         target.btn_favorite = null;
         target.img_seen = null;
      }
   }
}
