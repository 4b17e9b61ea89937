/*
 * Wires the views of ShareHouseSetFilterActivity's layout into the activity's fields and sends
 * their events to its handler methods, then undoes that wiring on unbind. The constructor looks up
 * each required id under a root view and stores it in the matching activity field. Ten checkboxes
 * get a checked-change listener that forwards to one of three shared handlers, and two more views
 * forward debounced clicks to backButton and resetFilter. The views that carry listeners are also
 * kept in this object's own fields, so unbind can detach them later. unbind may run only once, and
 * it leaves every bound activity field null.
 */
package com.nornetro.dukkubitwo.search;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornetro.dukkubitwo.R;

/**
 * Implements Unbinder, so beyond the constructor its one duty is unbind, which reverses every
 * field assignment and listener made here.
 */
public class ShareHouseSetFilterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value is how unbind detects
   * a second call.
   */
  private ShareHouseSetFilterActivity target;

  /**
   * Each of these fields holds a view that received a listener, so unbind can remove that listener
   * even though it nulls the activity's own fields first.
   */
  private View unisexView;

  private View womenOnlyView;

  private View menOnlyView;

  private View separationView;

  private View age10View;

  private View age20View;

  private View age30View;

  private View age40View;

  private View privateRoomView;

  private View multiRoomView;

  /**
   * The back and reset views are never stored on the activity, so these two fields are unbind's
   * only handle on their click listeners.
   */
  private View llUpView;

  private View resetView;

  @UiThread
  public ShareHouseSetFilterActivity_ViewBinding(ShareHouseSetFilterActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window; the content view must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareHouseSetFilterActivity_ViewBinding(final ShareHouseSetFilterActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field if the id is
    // absent under source or the view is not of the given class, so a layout that drops or retypes
    // one of these views fails here at bind time rather than later.
    target.seek_bar_deposit = Utils.findRequiredViewAsType(source, R.id.seek_bar_depo, "field 'seek_bar_deposit'", RangeSeekBar.class);
    target.tv_deposit_range = Utils.findRequiredViewAsType(source, R.id.tv_deposit_range, "field 'tv_deposit_range'", TextView.class);
    // Some ids are read from com.appz.dukkuba.R instead of the package's own R, so each lookup
    // resolves against whichever class is named on its line.
    target.seek_bar_fee = Utils.findRequiredViewAsType(source, com.appz.dukkuba.R.id.seek_bar_fee, "field 'seek_bar_fee'", RangeSeekBar.class);
    target.tv_monthlyFee_range = Utils.findRequiredViewAsType(source, com.appz.dukkuba.R.id.tv_monthlyFee_range, "field 'tv_monthlyFee_range'", TextView.class);
    target.cb_includeMaintenanceExpence = Utils.findRequiredViewAsType(source, R.id.cb_includeMaintenanceExpence, "field 'cb_includeMaintenanceExpence'", AppCompatCheckBox.class);
    // The lookup and the cast are done in two steps so the untyped view can be kept for listener
    // removal; the description names both the field and the handler for error messages.
    view = Utils.findRequiredView(source, com.appz.dukkuba.R.id.cb_unisex, "field 'cb_unisex' and method 'onResidencyConditionCheckedChanged'");
    target.cb_unisex = Utils.castView(view, com.appz.dukkuba.R.id.cb_unisex, "field 'cb_unisex'", AppCompatCheckBox.class);
    unisexView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // All four residency boxes share this handler, so it gets the box itself in p0 and must
        // tell the boxes apart; ticking cb_menonly, for example, calls
        // onResidencyConditionCheckedChanged(cb_menonly, true). A setChecked call that changes a
        // box's state, including one from the activity's own code, also arrives here.
        target.onResidencyConditionCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, com.appz.dukkuba.R.id.cb_womenonly, "field 'cb_womenonly' and method 'onResidencyConditionCheckedChanged'");
    target.cb_womenonly = Utils.castView(view, com.appz.dukkuba.R.id.cb_womenonly, "field 'cb_womenonly'", AppCompatCheckBox.class);
    womenOnlyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onResidencyConditionCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, com.appz.dukkuba.R.id.cb_menonly, "field 'cb_menonly' and method 'onResidencyConditionCheckedChanged'");
    target.cb_menonly = Utils.castView(view, com.appz.dukkuba.R.id.cb_menonly, "field 'cb_menonly'", AppCompatCheckBox.class);
    menOnlyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onResidencyConditionCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, com.appz.dukkuba.R.id.cb_separation, "field 'cb_separation' and method 'onResidencyConditionCheckedChanged'");
    target.cb_separation = Utils.castView(view, com.appz.dukkuba.R.id.cb_separation, "field 'cb_separation'", AppCompatCheckBox.class);
    separationView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onResidencyConditionCheckedChanged(p0, p1);
      }
    });
    // The four age boxes share onAgeCheckedChanged in the same way; unchecking cb_age30 arrives as
    // (cb_age30, false).
    view = Utils.findRequiredView(source, R.id.cb_age10, "field 'cb_age10' and method 'onAgeCheckedChanged'");
    target.cb_age10 = Utils.castView(view, R.id.cb_age10, "field 'cb_age10'", AppCompatCheckBox.class);
    age10View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAgeCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_age20, "field 'cb_age20' and method 'onAgeCheckedChanged'");
    target.cb_age20 = Utils.castView(view, R.id.cb_age20, "field 'cb_age20'", AppCompatCheckBox.class);
    age20View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAgeCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_age30, "field 'cb_age30' and method 'onAgeCheckedChanged'");
    target.cb_age30 = Utils.castView(view, R.id.cb_age30, "field 'cb_age30'", AppCompatCheckBox.class);
    age30View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAgeCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_age40, "field 'cb_age40' and method 'onAgeCheckedChanged'");
    target.cb_age40 = Utils.castView(view, R.id.cb_age40, "field 'cb_age40'", AppCompatCheckBox.class);
    age40View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAgeCheckedChanged(p0, p1);
      }
    });
    // The two housing-type boxes share onHousingTypeCheckedChanged and are told apart by p0 in the
    // same way.
    view = Utils.findRequiredView(source, R.id.cb_private_room, "field 'cb_private_room' and method 'onHousingTypeCheckedChanged'");
    target.cb_private_room = Utils.castView(view, R.id.cb_private_room, "field 'cb_private_room'", AppCompatCheckBox.class);
    privateRoomView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onHousingTypeCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_multi_room, "field 'cb_multi_room' and method 'onHousingTypeCheckedChanged'");
    target.cb_multi_room = Utils.castView(view, R.id.cb_multi_room, "field 'cb_multi_room'", AppCompatCheckBox.class);
    multiRoomView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onHousingTypeCheckedChanged(p0, p1);
      }
    });
    // From here on the checkboxes are bound as plain fields with no listener, so the activity has
    // to read their state itself instead of reacting to each change.
    target.cb_newBuilding = Utils.findRequiredViewAsType(source, com.appz.dukkuba.R.id.cb_newBuilding, "field 'cb_newBuilding'", AppCompatCheckBox.class);
    target.cb_fullOption = Utils.findRequiredViewAsType(source, com.appz.dukkuba.R.id.cb_fullOption, "field 'cb_fullOption'", AppCompatCheckBox.class);
    target.cb_elev = Utils.findRequiredViewAsType(source, com.appz.dukkuba.R.id.cb_elev, "field 'cb_elev'", AppCompatCheckBox.class);
    target.cb_pet = Utils.findRequiredViewAsType(source, R.id.cb_pet, "field 'cb_pet'", AppCompatCheckBox.class);
    target.cb_deliveryfood = Utils.findRequiredViewAsType(source, com.appz.dukkuba.R.id.cb_deliveryfood, "field 'cb_deliveryfood'", AppCompatCheckBox.class);
    target.cb_deliverycourier = Utils.findRequiredViewAsType(source, R.id.cb_deliverycourier, "field 'cb_deliverycourier'", AppCompatCheckBox.class);
    target.cb_parking = Utils.findRequiredViewAsType(source, com.appz.dukkuba.R.id.cb_parking, "field 'cb_parking'", AppCompatCheckBox.class);
    target.cb_multinational = Utils.findRequiredViewAsType(source, R.id.cb_multinational, "field 'cb_multinational'", AppCompatCheckBox.class);
    target.cb_jobpreparation = Utils.findRequiredViewAsType(source, R.id.cb_jobpreparation, "field 'cb_jobpreparation'", AppCompatCheckBox.class);
    target.cb_newrecruits = Utils.findRequiredViewAsType(source, R.id.cb_newrecruits, "field 'cb_newrecruits'", AppCompatCheckBox.class);
    target.cb_officeworkers = Utils.findRequiredViewAsType(source, R.id.cb_officeworkers, "field 'cb_officeworkers'", AppCompatCheckBox.class);
    target.cb_collegestudent = Utils.findRequiredViewAsType(source, R.id.cb_collegestudent, "field 'cb_collegestudent'", AppCompatCheckBox.class);
    target.cb_founded = Utils.findRequiredViewAsType(source, R.id.cb_founded, "field 'cb_founded'", AppCompatCheckBox.class);
    target.cb_culture = Utils.findRequiredViewAsType(source, R.id.cb_culture, "field 'cb_culture'", AppCompatCheckBox.class);
    target.cb_youth = Utils.findRequiredViewAsType(source, R.id.cb_youth, "field 'cb_youth'", AppCompatCheckBox.class);
    target.cb_healing = Utils.findRequiredViewAsType(source, R.id.cb_healing, "field 'cb_healing'", AppCompatCheckBox.class);
    target.cb_travel = Utils.findRequiredViewAsType(source, R.id.cb_travel, "field 'cb_travel'", AppCompatCheckBox.class);
    target.cb_freedom = Utils.findRequiredViewAsType(source, R.id.cb_freedom, "field 'cb_freedom'", AppCompatCheckBox.class);
    target.cb_english = Utils.findRequiredViewAsType(source, R.id.cb_english, "field 'cb_english'", AppCompatCheckBox.class);
    // The apply button is also bound without a listener here, so its click handling lies with the
    // activity.
    target.btn_applyFilter = Utils.findRequiredViewAsType(source, com.appz.dukkuba.R.id.btn_applyFilter, "field 'btn_applyFilter'", AppCompatButton.class);
    // The description names only the method because no activity field receives the back view.
    view = Utils.findRequiredView(source, com.appz.dukkuba.R.id.ll_up, "method 'backButton'");
    llUpView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so repeated taps in that window call backButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButton();
      }
    });
    // The reset view takes the same debounced path; resetFilter runs once for each accepted click
    // and gets no view argument.
    view = Utils.findRequiredView(source, com.appz.dukkuba.R.id.tv_reset, "method 'resetFilter'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetFilter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareHouseSetFilterActivity target = this.target;
    // A second unbind fails fast here instead of repeating the teardown on already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest of the teardown, so if a later step throws, any retry is
    // reported as already cleared instead of being run again.
    this.target = null;

    // Nulling the activity's 35 view fields drops its references into the layout; activity code
    // that reads any of them after unbind sees null.
    target.seek_bar_deposit = null;
    target.tv_deposit_range = null;
    target.seek_bar_fee = null;
    target.tv_monthlyFee_range = null;
    target.cb_includeMaintenanceExpence = null;
    target.cb_unisex = null;
    target.cb_womenonly = null;
    target.cb_menonly = null;
    target.cb_separation = null;
    target.cb_age10 = null;
    target.cb_age20 = null;
    target.cb_age30 = null;
    target.cb_age40 = null;
    target.cb_private_room = null;
    target.cb_multi_room = null;
    target.cb_newBuilding = null;
    target.cb_fullOption = null;
    target.cb_elev = null;
    target.cb_pet = null;
    target.cb_deliveryfood = null;
    target.cb_deliverycourier = null;
    target.cb_parking = null;
    target.cb_multinational = null;
    target.cb_jobpreparation = null;
    target.cb_newrecruits = null;
    target.cb_officeworkers = null;
    target.cb_collegestudent = null;
    target.cb_founded = null;
    target.cb_culture = null;
    target.cb_youth = null;
    target.cb_healing = null;
    target.cb_travel = null;
    target.cb_freedom = null;
    target.cb_english = null;
    target.btn_applyFilter = null;

    ((CompoundButton) unisexView).setOnCheckedChangeListener(null);
    // Each listener is detached before its reference is dropped. The cast holds because the
    // constructor attached a checked listener to this same view, and removing it stops late
    // checked events from reaching the unbound activity.
    unisexView = null;
    ((CompoundButton) womenOnlyView).setOnCheckedChangeListener(null);
    womenOnlyView = null;
    ((CompoundButton) menOnlyView).setOnCheckedChangeListener(null);
    menOnlyView = null;
    ((CompoundButton) separationView).setOnCheckedChangeListener(null);
    separationView = null;
    ((CompoundButton) age10View).setOnCheckedChangeListener(null);
    age10View = null;
    ((CompoundButton) age20View).setOnCheckedChangeListener(null);
    age20View = null;
    ((CompoundButton) age30View).setOnCheckedChangeListener(null);
    age30View = null;
    ((CompoundButton) age40View).setOnCheckedChangeListener(null);
    age40View = null;
    ((CompoundButton) privateRoomView).setOnCheckedChangeListener(null);
    privateRoomView = null;
    ((CompoundButton) multiRoomView).setOnCheckedChangeListener(null);
    multiRoomView = null;
    // The two click views are handled the same way, so that when unbind ends, every listener this
    // object attached has been removed and every view reference it held has been released.
    llUpView.setOnClickListener(null);
    llUpView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
