/*
 * Shows a full-screen, transparent help overlay from the guide layout, with the tab item guide
 * made visible. A tap on the root view notifies the optional cancel listener and then cancels the
 * dialog. The dialog stays cancelable, so a back press also closes it, but that path does not call
 * the custom listener.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.views.TabItemLayout;

public class GuideDialog extends Dialog {

    private OnCancelClickListener onCancelClickListener;
    private Activity              mActivity;

    private TextView      root;
    private TabItemLayout tabItemLayout;

    public GuideDialog(@NonNull Activity activity) {

        super(activity);

        this.mActivity = activity;
    }

    //도움말창을 띄우고, 화면을 누르면 닫는다.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requested before setContentView, as window features must be.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.fragment_guide);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        tabItemLayout = findViewById(R.id.tabItemLayout);
        // Prepares the guide buttons before the tab layout is made visible.
        tabItemLayout.doSetupItemButtonGuide();
        tabItemLayout.setVisibility(View.VISIBLE);

        root = findViewById(R.id.root);
        root.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancelClick();
                }

                // cancel() rather than dismiss() also fires any listener registered through
                // Dialog.setOnCancelListener.
                cancel();
            }
        });
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public interface OnCancelClickListener {

        void onCancelClick();
    }
}
