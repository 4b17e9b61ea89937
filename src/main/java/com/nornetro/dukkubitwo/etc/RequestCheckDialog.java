/*
 * Asks the user to confirm a request for a listing whose number is shown in brackets. The layout
 * and views are set up in the constructor, so setSaleNum works before show. The button handlers
 * are attached in onCreate.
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

public class RequestCheckDialog extends Dialog{

    private TextView btn_request, btn_cancel;
    private TextView text_salenum;

    private OnRequestClickListener onRequestClickListener;

    /**
     * Because the views are resolved here rather than in onCreate, setSaleNum can run right after
     * construction without a null view.
     */
    public RequestCheckDialog(Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_request_check);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        btn_request = (TextView)findViewById(R.id.btn_request);
        btn_cancel = (TextView)findViewById(com.appz.dukkuba.R.id.btn_cancel);
        text_salenum = findViewById(R.id.text_salenum);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btn_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, tapping request does nothing and the dialog stays open. With
                // one, the callback runs first and then the dialog dismisses.
                if(onRequestClickListener != null) {
                    onRequestClickListener.onRequestClick();
                    dismiss();
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() rather than dismiss(), so any cancel listener registered on the Dialog
                // also fires.
                cancel();
            }
        });


    }

    public interface OnRequestClickListener {
        void onRequestClick();
    }

    public void setOnRequestClickListener(OnRequestClickListener onRequestClickListener) {
        this.onRequestClickListener = onRequestClickListener;
    }

    /**
     * Wraps the value in square brackets, so "1234" is shown as "[1234]", and null is shown as
     * "[null]" by string concatenation.
     */
    public void setSaleNum(String num){
        text_salenum.setText("["+num+"]");
    }

}
