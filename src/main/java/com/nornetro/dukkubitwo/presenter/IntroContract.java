/*
 * Declares the two sides of the startup version check: the presenter that runs it and the view
 * that shows its outcome.
 */
package com.nornetro.dukkubitwo.presenter;

import android.content.Context;

public interface IntroContract {
    interface Presenter {
        void updateCheck(Context context);
        void attachView(View view);
        void detachView();
    }

    interface View {
        void showToast(String msg, int duration);
        void needUpdate();
        void needNotUpdate();
        void updateCheckFailed();
        void goMainActivity();
    }
}
