/*
 * Binds click handlers from HouseDetailV2Activity's views to its methods and removes them again in
 * unbind. Each of the eight lookups is optional, so an id absent from the inflated layout is
 * skipped silently. A view that is found is kept in its own field so unbind can clear its
 * listener. Create this after the activity's content is set, since views not yet present are never
 * bound, and call unbind only once.
 */
package com.nornetro.dukkubitwo.house;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appz.dukkuba.R;

public class HouseDetailV2Activity_ViewBinding implements Unbinder {
  /**
   * Set once here and cleared by unbind, where it also serves as the guard against a second
   * unbind.
   */
  private HouseDetailV2Activity target;

  private View view7f0a0814;

  private View view7f0a0811;

  private View view7f0a011d;

  private View view7f0a00f3;

  private View view7f0a01b7;

  private View view7f0a0168;

  private View view7f0a013b;

  private View view7f0a0155;

  @UiThread
  public HouseDetailV2Activity_ViewBinding(HouseDetailV2Activity target) {
    // Searches from the window's decor view, which contains everything the activity has inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseDetailV2Activity_ViewBinding(final HouseDetailV2Activity target, View source) {
    this.target = target;

    View view;
    // Ids come from two R classes, com.appz.dukkuba and com.nornetro.dukkubitwo. Each must resolve
    // to the id actually present in the inflated layout, or the view is quietly not bound.
    view = Utils.findOptionalViewAsType(source, R.id.back, "method 'backButton'", View.class);
    if (view != null) {
      view7f0a00f3 = view;
      // ButterKnife's debouncing listener ignores further clicks until the current one has been
      // handled, so a quick double tap calls backButton once; the other seven bindings behave the
      // same way.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.backButton();
        }
      });
    }
    view = Utils.findOptionalViewAsType(source, R.id.ib_share, "method 'clickShare'", View.class);
    if (view != null) {
      view7f0a0814 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickShare();
        }
      });
    }
    view = Utils.findOptionalViewAsType(source, R.id.ib_favorite, "method 'clickLike'", View.class);
    if (view != null) {
      view7f0a0811 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is cast to CheckBox for clickLike, so binding ib_favorite to another
          // view type fails only when it is tapped, not here.
          target.clickLike(Utils.castParam(p0, "doClick", 0, "clickLike", 0, CheckBox.class));
        }
      });
    }
    view = Utils.findOptionalViewAsType(source, com.nornetro.dukkubitwo.R.id.btn_agency_list, "method 'goAgencyList'", View.class);
    if (view != null) {
      view7f0a011d = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goAgencyList();
        }
      });
    }
    view = Utils.findOptionalViewAsType(source, R.id.btn_large_map, "method 'goBigMap'", View.class);
    if (view != null) {
      view7f0a0168 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goBigMap();
        }
      });
    }
    view = Utils.findOptionalViewAsType(source, R.id.btn_roadview, "method 'goRoadView'", View.class);
    if (view != null) {
      view7f0a01b7 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goRoadView();
        }
      });
    }
    view = Utils.findOptionalViewAsType(source, com.nornetro.dukkubitwo.R.id.btn_consult, "method 'goCustomerCenter'", View.class);
    if (view != null) {
      view7f0a013b = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goCustomerCenter();
        }
      });
    }
    view = Utils.findOptionalViewAsType(source, com.nornetro.dukkubitwo.R.id.btn_fa_submit, "method 'doFaSubmit'", View.class);
    if (view != null) {
      view7f0a0155 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.doFaSubmit();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener is what releases the activity, because the listeners captured the
    // constructor's target parameter and never read the field nulled above.
    if (view7f0a00f3 != null) {
      view7f0a00f3.setOnClickListener(null);
      view7f0a00f3 = null;
    }
    if (view7f0a0814 != null) {
      view7f0a0814.setOnClickListener(null);
      view7f0a0814 = null;
    }
    if (view7f0a0811 != null) {
      view7f0a0811.setOnClickListener(null);
      view7f0a0811 = null;
    }
    if (view7f0a011d != null) {
      view7f0a011d.setOnClickListener(null);
      view7f0a011d = null;
    }
    if (view7f0a0168 != null) {
      view7f0a0168.setOnClickListener(null);
      view7f0a0168 = null;
    }
    if (view7f0a01b7 != null) {
      view7f0a01b7.setOnClickListener(null);
      view7f0a01b7 = null;
    }
    if (view7f0a013b != null) {
      view7f0a013b.setOnClickListener(null);
      view7f0a013b = null;
    }
    if (view7f0a0155 != null) {
      view7f0a0155.setOnClickListener(null);
      view7f0a0155 = null;
    }
  }
}
