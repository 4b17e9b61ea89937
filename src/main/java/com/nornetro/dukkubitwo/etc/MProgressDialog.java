/*
 * Non-cancelable progress dialog that shows its layout on a transparent window. The back key and
 * outside touches don't close it, so the code that shows it must call dismiss.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import com.nornetro.dukkubitwo.R;

public class MProgressDialog extends Dialog {

    private Activity mActivity;

    public MProgressDialog(Activity mActivity) {
        super(mActivity);

    }

    public MProgressDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Only this constructor passes a theme resource to the base Dialog.
     */
    public MProgressDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);

        mActivity = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress2);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setCancelable(false);

    }

}
