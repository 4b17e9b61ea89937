/*
 * Builds a title-less dialog showing the dialog_progress layout, set up entirely in the
 * constructor so that it is ready before show.
 */
package com.nornetro.dukkubitwo.etc;

import android.content.Context;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import com.nornetro.dukkubitwo.R;

public class CustomProgressDialog extends AppCompatDialog {

    public CustomProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress);
    }
}
