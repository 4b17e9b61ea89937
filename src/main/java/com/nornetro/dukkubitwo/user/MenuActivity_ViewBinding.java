/*
 * Connects MenuActivity's views to its fields and click handlers, then disconnects them again. The
 * constructor searches the given source view for each id. headerCont and tvRegist are optional
 * fields, btn_account is the one required view, and every other clickable view is wired only if it
 * is found. Each wired view is kept in a field so that unbind can later clear its listener and
 * drop the reference. unbind is meant to run once after construction, and a second call throws.
 */
package com.nornetro.dukkubitwo.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornetro.dukkubitwo.R;

public class MenuActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bindings. It is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private MenuActivity target;

  /**
   * Each view field below holds a wired clickable view, or stays null when its id was not found,
   * so unbind knows which listeners to clear.
   */
  private View view7f0a00f3;

  private View view7f0a01ac;

  private View view7f0a0157;

  private View view7f0a013c;

  private View view7f0a01a4;

  private View view7f0a058a;

  private View view7f0a01b8;

  private View view7f0a01bc;

  private View view7f0a0195;

  private View view7f0a0164;

  private View view7f0a0117;

  private View view7f0a0143;

  @UiThread
  public MenuActivity_ViewBinding(MenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuActivity_ViewBinding(final MenuActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null when the id is absent from the layout, rather than
    // failing.
    target.headerCont = Utils.findOptionalViewAsType(source, R.id.header_cont, "field 'headerCont'", FrameLayout.class);
    target.tvRegist = Utils.findOptionalViewAsType(source, R.id.tv_regist, "field 'tvRegist'", TextView.class);
    // This id and btn_contact's come from the com.appz.dukkuba R class, not from this package's
    // own R.
    view = source.findViewById(com.appz.dukkuba.R.id.back);
    if (view != null) {
      view7f0a00f3 = view;
      // DebouncingOnClickListener passes on one click and ignores further clicks until the main
      // thread handles its reset, so a quick double tap calls backButton only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.backButton();
        }
      });
    }
    view = source.findViewById(R.id.btn_recent_view);
    if (view != null) {
      view7f0a01ac = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goRecent();
        }
      });
    }
    view = source.findViewById(R.id.btn_favorite);
    if (view != null) {
      view7f0a0157 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goFavorite();
        }
      });
    }
    view = source.findViewById(com.appz.dukkuba.R.id.btn_contact);
    if (view != null) {
      view7f0a013c = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goContactList();
        }
      });
    }
    view = source.findViewById(R.id.btn_peter_membership);
    if (view != null) {
      view7f0a01a4 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goZeroMemberShip();
        }
      });
    }
    view = source.findViewById(R.id.cl_BtnPayback);
    if (view != null) {
      view7f0a058a = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goPayback();
        }
      });
    }
    view = source.findViewById(R.id.btn_safety_deal);
    if (view != null) {
      view7f0a01b8 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goSafetyDeal();
        }
      });
    }
    view = source.findViewById(R.id.btn_search_number);
    if (view != null) {
      view7f0a01bc = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goSearchNumber();
        }
      });
    }
    view = source.findViewById(R.id.btn_notice);
    if (view != null) {
      view7f0a0195 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goNotice();
        }
      });
    }
    view = source.findViewById(R.id.btn_inform_agency);
    if (view != null) {
      view7f0a0164 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goAgencyJoin();
        }
      });
    }
    // btn_account is the only required view. findRequiredView fails when it is missing, so this
    // block has no null check, unlike the others.
    view = Utils.findRequiredView(source, R.id.btn_account, "method 'goAccountSetting'");
    view7f0a0117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAccountSetting();
      }
    });
    view = source.findViewById(R.id.btn_customer);
    if (view != null) {
      view7f0a0143 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goCustomerCenter();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the activity's fields can still be
    // nulled after this.target becomes null.
    MenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerCont = null;
    target.tvRegist = null;
    // Each optional view is cleared only if it was found during binding. Removing the listener
    // drops the anonymous listener that refers to the activity.
    if (view7f0a00f3 != null) {
      view7f0a00f3.setOnClickListener(null);
      view7f0a00f3 = null;
    }
    if (view7f0a01ac != null) {
      view7f0a01ac.setOnClickListener(null);
      view7f0a01ac = null;
    }
    if (view7f0a0157 != null) {
      view7f0a0157.setOnClickListener(null);
      view7f0a0157 = null;
    }
    if (view7f0a013c != null) {
      view7f0a013c.setOnClickListener(null);
      view7f0a013c = null;
    }
    if (view7f0a01a4 != null) {
      view7f0a01a4.setOnClickListener(null);
      view7f0a01a4 = null;
    }
    if (view7f0a058a != null) {
      view7f0a058a.setOnClickListener(null);
      view7f0a058a = null;
    }
    if (view7f0a01b8 != null) {
      view7f0a01b8.setOnClickListener(null);
      view7f0a01b8 = null;
    }
    if (view7f0a01bc != null) {
      view7f0a01bc.setOnClickListener(null);
      view7f0a01bc = null;
    }
    if (view7f0a0195 != null) {
      view7f0a0195.setOnClickListener(null);
      view7f0a0195 = null;
    }
    if (view7f0a0164 != null) {
      view7f0a0164.setOnClickListener(null);
      view7f0a0164 = null;
    }
    // No null check here, because the constructor always sets this field from its required lookup.
    view7f0a0117.setOnClickListener(null);
    view7f0a0117 = null;
    if (view7f0a0143 != null) {
      view7f0a0143.setOnClickListener(null);
      view7f0a0143 = null;
    }
  }
}
