/*
 * Each view is looked up as required and cast to its holder field type. Lookup fails with the
 * quoted field description if the view is missing or has the wrong type. Clickable views are also
 * kept in private fields so unbind can detach their listeners after the holder's fields are
 * nulled. An instance can be released only once.
 */
package com.nornetro.dukkubitwo.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornetro.dukkubitwo.R;

/**
 * Binds the views of MenuActivity.LoggedInViewHolder from source and routes four of them to
 * holder methods. unbind reverses all of it.
 */
public class MenuActivity$LoggedInViewHolder_ViewBinding implements Unbinder {
  private MenuActivity.LoggedInViewHolder target;

  /**
   * Kept apart from the holder's fields, because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View cl_btn_myList_clickView;

  private View tv_btn_myList_clickView;

  private View cl_btn_ElContract_clickView;

  private View btn_myList_clickView;

  @UiThread
  public MenuActivity$LoggedInViewHolder_ViewBinding(final MenuActivity.LoggedInViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_id, "field 'textId'");
    target.textId = Utils.castView(view, R.id.text_id, "field 'textId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_email, "field 'textEmail'");
    target.textEmail = Utils.castView(view, R.id.text_email, "field 'textEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_profile_header, "field 'imageProfile'");
    target.imageProfile = Utils.castView(view, R.id.image_profile_header, "field 'imageProfile'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_User_level, "field 'tv_User_level'");
    target.tv_User_level = Utils.castView(view, R.id.tv_User_level, "field 'tv_User_level'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLine, "field 'tvLine'");
    target.tvLine = Utils.castView(view, R.id.tvLine, "field 'tvLine'", TextView.class);
    // Both cl_btn_myList and btn_myList call goMyHouseListV2, while tv_btn_myList calls
    // goMyHouseList.
    view = Utils.findRequiredView(source, R.id.cl_btn_myList, "field 'cl_btn_myList' and method 'goMyHouseListV2'");
    target.cl_btn_myList = Utils.castView(view, R.id.cl_btn_myList, "field 'cl_btn_myList'", ConstraintLayout.class);
    cl_btn_myList_clickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before passing one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMyHouseListV2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_myList, "field 'tv_btn_myList' and method 'goMyHouseList'");
    target.tv_btn_myList = Utils.castView(view, R.id.tv_btn_myList, "field 'tv_btn_myList'", TextView.class);
    tv_btn_myList_clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMyHouseList();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_btn_ElContract, "field 'cl_btn_ElContract' and method 'goElContract'");
    target.cl_btn_ElContract = Utils.castView(view, R.id.cl_btn_ElContract, "field 'cl_btn_ElContract'", ConstraintLayout.class);
    cl_btn_ElContract_clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goElContract();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_myList, "field 'btn_myList' and method 'goMyHouseListV2'");
    target.btn_myList = Utils.castView(view, R.id.btn_myList, "field 'btn_myList'", ConstraintLayout.class);
    btn_myList_clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMyHouseListV2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuActivity.LoggedInViewHolder target = this.target;
    // A second unbind throws here, so each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind hit the check above.
    this.target = null;

    target.textId = null;
    target.textEmail = null;
    target.imageProfile = null;
    target.tv_User_level = null;
    target.tvLine = null;
    target.cl_btn_myList = null;
    target.tv_btn_myList = null;
    target.cl_btn_ElContract = null;
    target.btn_myList = null;

    // Listeners are removed through the saved views, since the holder's fields were already nulled
    // above.
    cl_btn_myList_clickView.setOnClickListener(null);
    cl_btn_myList_clickView = null;
    tv_btn_myList_clickView.setOnClickListener(null);
    tv_btn_myList_clickView = null;
    cl_btn_ElContract_clickView.setOnClickListener(null);
    cl_btn_ElContract_clickView = null;
    btn_myList_clickView.setOnClickListener(null);
    btn_myList_clickView = null;
  }
}
