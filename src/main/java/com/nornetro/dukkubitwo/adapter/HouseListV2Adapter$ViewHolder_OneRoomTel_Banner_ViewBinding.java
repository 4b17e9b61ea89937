/*
 * Binds seven views of a HouseListV2Adapter.ViewHolder_OneRoomTel_Banner row to the holder by id
 * and nulls them in unbind, using the same ids and fields as the HouseListAdapter binding of that
 * name. Lookups are required, so a missing id or a wrong view class throws at construction; unbind
 * may be called only once.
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

public class HouseListV2Adapter$ViewHolder_OneRoomTel_Banner_ViewBinding implements Unbinder {
   private HouseListV2Adapter.ViewHolder_OneRoomTel_Banner target;

   @UiThread
   public HouseListV2Adapter$ViewHolder_OneRoomTel_Banner_ViewBinding(HouseListV2Adapter.ViewHolder_OneRoomTel_Banner target, View view) {
      this.target = target;
      target.iv_img_title = Utils.findRequiredViewAsType(view, R.id.iv_img_title, "field 'iv_img_title'", ImageView.class);
      target.tv_oneRoomTelName = Utils.findRequiredViewAsType(view, R.id.tv_oneRoomTelName, "field 'tv_oneRoomTelName'", TextView.class);
      target.tv_sellType = Utils.findRequiredViewAsType(view, R.id.tv_sellType, "field 'tv_sellType'", TextView.class);
      target.tv_price = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tv_price'", TextView.class);
      target.tv_item_options = Utils.findRequiredViewAsType(view, R.id.tv_item_options, "field 'tv_item_options'", TextView.class);
      // tv_item_desc's id is read from com.appz.dukkuba.R, not from this package's R.
      target.tv_item_desc = Utils.findRequiredViewAsType(view, com.appz.dukkuba.R.id.tv_item_desc, "field 'tv_item_desc'", TextView.class);
      target.label_cont = Utils.findRequiredViewAsType(view, R.id.label_cont, "field 'label_cont'", ViewGroup.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // Null here means the bindings were already cleared; past this check the binding releases
      // the holder, then clears its fields.
      HouseListV2Adapter.ViewHolder_OneRoomTel_Banner target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.iv_img_title = null;
         target.tv_oneRoomTelName = null;
         target.tv_sellType = null;
         target.tv_price = null;
         target.tv_item_options = null;
         target.tv_item_desc = null;
         target.label_cont = null;
      }
   }
}
