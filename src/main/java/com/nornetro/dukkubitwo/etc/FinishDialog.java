/*
 * Shows a non-cancelable exit prompt sized to 85% of the screen width. Its confirm button closes
 * the whole task, and its close button only hides the prompt. The activity passed in supplies the
 * screen metrics and is the one finished on confirm; if it is null, the dialog dismisses itself
 * without building any views. The request manager and picture URL are kept in fields set by the
 * constructor.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;

import com.appz.dukkuba.R;
import com.bumptech.glide.RequestManager;
import com.nornetro.dukkubitwo.Utils.UtilsClass;

// 앱 종료 안내창
public class FinishDialog extends AppCompatDialog {

    private Activity      mActivity;
    private RequestManager mRequestManager = null;

    private ImageView iv_content;
    private ImageButton ib_close;
    private AppCompatButton btn_confirm;
    private String        picUrl           = null;

    public FinishDialog(Activity activity, RequestManager requestManager, String picUrl)
    {
        super(activity);

        this.mActivity       = activity;
        this.mRequestManager = requestManager;
        this.picUrl          = picUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call comes first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(com.nornetro.dukkubitwo.R.layout.dialog_finish_v2);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches are ignored, leaving only the two buttons to close the
        // dialog.
        setCancelable(false);

        if (mActivity != null) {

            final DisplayMetrics metrics = UtilsClass.getDeviceMetrics(mActivity);
            Window                window  = getWindow(); // 해당 레이아웃 셋팅
            WindowManager.LayoutParams params  = window.getAttributes();
            // For example, a screen 1080 pixels wide gives a dialog 918 pixels wide; the cast
            // drops any fraction.
            int x = (int) (metrics.widthPixels*0.85);
            params.width  =  x;
            window.setAttributes(params);

            initView();
            settingView();
        }
        else {
            // 액티비티가 유효하지 않으므로 다이로그를 종료한다.
            dismiss();
        }
    }

    private void initView()
    {
        // ib_close is looked up in com.nornetro.dukkubitwo.R and the others in the imported R. Each
        // must match an id in dialog_finish_v2, or findViewById returns null.
        iv_content    = findViewById(R.id.iv_content);
        ib_close      = findViewById(com.nornetro.dukkubitwo.R.id.ib_close);
        btn_confirm   = findViewById(R.id.btn_confirm);
    }

    private void settingView()
    {
        ib_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                // The isShowing check skips dismissing a dialog that is already gone.
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isShowing()) {
                    dismiss();
                }

                // finishAffinity closes this activity and the activities below it in the same task
                // that share its affinity.
                if (mActivity != null) {
                    mActivity.finishAffinity();
                }
            }
        });
    }
}
