/*
 * Connects the logged-out holder's join and login views to goJoin and goLogin through debounced
 * click listeners. unbind nulls both holder fields and detaches the listeners, throwing if it is
 * called a second time.
 */
package com.nornetro.dukkubitwo.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornetro.dukkubitwo.R;

public class MenuActivity$LoggedOutViewHolder_ViewBinding implements Unbinder {
  private MenuActivity.LoggedOutViewHolder target;

  private View btn_join_clickView;

  private View btn_login_clickView;

  @UiThread
  public MenuActivity$LoggedOutViewHolder_ViewBinding(final MenuActivity.LoggedOutViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin'");
    // The view is stored as a plain View with no cast, so any view type with this id is accepted.
    target.btnJoin = view;
    btn_join_clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goJoin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'goLogin'");
    target.btnLogin = view;
    btn_login_clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuActivity.LoggedOutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above instead of touching
    // already-cleared views.
    this.target = null;

    target.btnJoin = null;
    target.btnLogin = null;

    btn_join_clickView.setOnClickListener(null);
    btn_join_clickView = null;
    btn_login_clickView.setOnClickListener(null);
    btn_login_clickView = null;
  }
}
