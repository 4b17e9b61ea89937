/*
 * Connects four age checkboxes in SetFilterV2Activity's layout to its onAgeCheckedChanged method
 * and removes that connection on request. The constructor looks up cb_sh_age10, 20, 30 and 40 in
 * the source view, keeps each in a field and installs a listener that forwards the button and its
 * new checked state. unbind() may be called at most once, after construction; it drops the target
 * and clears every listener so the views no longer call into the activity.
 */
package com.nornetro.dukkubitwo.search;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornetro.dukkubitwo.R;

public class SetFilterV2Activity_ViewBinding implements Unbinder {
    private SetFilterV2Activity target;

    private View view7f0a026f;
    private View view7f0a0270;
    private View view7f0a0271;
    private View view7f0a0272;

    /**
     * Uses the window's decor view as the search root, so all four checkboxes must be in the
     * activity's current content.
     */
    @UiThread
    public SetFilterV2Activity_ViewBinding(SetFilterV2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetFilterV2Activity_ViewBinding(final SetFilterV2Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the text names the bound method for that
        // error message.
        view = Utils.findRequiredView(source, R.id.cb_sh_age10, "method 'onAgeCheckedChanged'");
        view7f0a026f = view;
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton p0,
                                                 boolean p1) {
                        target.onAgeCheckedChanged(p0, p1);
                    }
                });
        view = Utils.findRequiredView(source, R.id.cb_sh_age20, "method 'onAgeCheckedChanged'");
        view7f0a0270 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton p0,
                                                 boolean p1) {
                        target.onAgeCheckedChanged(p0, p1);
                    }
                });
        view = Utils.findRequiredView(source, R.id.cb_sh_age30, "method 'onAgeCheckedChanged'");
        view7f0a0271 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton p0,
                                                 boolean p1) {
                        target.onAgeCheckedChanged(p0, p1);
                    }
                });
        view = Utils.findRequiredView(source, R.id.cb_sh_age40, "method 'onAgeCheckedChanged'");
        view7f0a0272 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton p0,
                                                 boolean p1) {
                        target.onAgeCheckedChanged(p0, p1);
                    }
                });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        ((CompoundButton) view7f0a026f).setOnCheckedChangeListener(null);
        view7f0a026f = null;
        ((CompoundButton) view7f0a0270).setOnCheckedChangeListener(null);
        view7f0a0270 = null;
        ((CompoundButton) view7f0a0271).setOnCheckedChangeListener(null);
        view7f0a0271 = null;
        ((CompoundButton) view7f0a0272).setOnCheckedChangeListener(null);
        view7f0a0272 = null;
    }
}
