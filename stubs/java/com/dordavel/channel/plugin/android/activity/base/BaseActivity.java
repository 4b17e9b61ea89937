// Stand-in of the Channel messenger SDK (outside code, not served): a messenger screen: its layout, its presenters and binders, a progress dialog.
package com.dordavel.channel.plugin.android.activity.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.bind.BindAction;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.bind.BinderController;
import com.dordavel.channel.plugin.android.bind.Binders;

import io.channel.plugin.android.base.contract.BaseActivityContract;
import io.channel.plugin.android.base.contract.BasePresenterContract;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity
        implements BaseActivityContract, BinderController {

    private final Binders binders = new Binders();
    private final List<BasePresenterContract> presenters = new ArrayList<>();
    @Nullable private ProgressDialog progress;

    /** Sets the screen up; false closes it. */
    protected abstract boolean onCreate();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!onCreate()) {
            finish();
        }
    }

    protected void init(int layoutId) {
        setContentView(layoutId);
    }

    /** The intent's string extra of that name. */
    @Nullable
    protected String getString(String key) {
        return getIntent().getStringExtra(key);
    }

    protected GlobalNavigation initNavigation() {
        return new GlobalNavigation(this);
    }

    protected void bindPresenter(BasePresenterContract presenter) {
        presenters.add(presenter);
        presenter.init();
    }

    @Override
    public void bind(Binder binder) {
        binders.bind(binder);
    }

    @Override
    public void bind(Binder binder, BindAction action) {
        binders.bind(binder, action);
    }

    @Override
    public void showProgress(String message) {
        hideProgress();
        progress = new ProgressDialog(this);
        progress.setMessage(message);
        progress.show();
    }

    @Override
    public void hideProgress() {
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
    }

    @Override
    protected void onDestroy() {
        for (BasePresenterContract presenter : presenters) {
            presenter.release();
        }
        binders.unbindAll();
        hideProgress();
        super.onDestroy();
    }
}
