/*
 * Asks the user to confirm signing out, with a sign-out button and a cancel button. The layout is
 * inflated in onCreate, so the views exist only once the dialog is shown. Tapping sign-out only
 * calls the optional listener and leaves the dialog open, so that listener has to close it if
 * needed, while cancel calls cancel().
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.nornetro.dukkubitwo.R;

public class SignoutDialog extends Dialog{

    private TextView btn_signout, btn_cancel;
    private OnSignoutClickListener onSignoutClickListener;

    public SignoutDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_signout);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        btn_signout = (TextView)findViewById(R.id.btn_signout);
        btn_cancel = (TextView)findViewById(com.appz.dukkuba.R.id.btn_cancel);

        btn_signout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no dismiss here, so the dialog stays visible unless the listener or the
                // caller closes it.
                if(onSignoutClickListener != null)
                    onSignoutClickListener.onSignoutClick();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() also fires any cancel listener registered on the Dialog.
                cancel();
            }
        });


    }


    public interface OnSignoutClickListener {
        void onSignoutClick();
    }

    /**
     * The field is read at click time, so it can be set before or after show.
     */
    public void setOnSignoutClickListener(OnSignoutClickListener onSignoutClickListener) {
        this.onSignoutClickListener = onSignoutClickListener;
    }
}
