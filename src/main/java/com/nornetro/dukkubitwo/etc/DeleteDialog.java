/*
 * A two-button delete confirmation dialog. Unlike the other dialogs in this package, it sets the
 * layout and looks up the buttons in the constructor, so the view fields exist as soon as the
 * object is built. onCreate only attaches the click handlers. The left button reports the delete
 * through OnDeleteClickListener and the right button cancels.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.UtilsClass;

public class DeleteDialog extends Dialog {
    
    private TextView tvBtnLeft, tvBtnRight;
    
    private Activity mActivity;
    
    private OnDeleteClickListener onDeleteClickListener;
    
    public DeleteDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_delete);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        
        // The width is adjusted only when the context is an Activity, because the device-metrics
        // helper takes one; otherwise the layout's own width stays. At 85%, a 1080-pixel-wide
        // screen gives a 918-pixel dialog.
        mActivity = context instanceof Activity ? (Activity) context : null;
        if(mActivity != null){
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = (int) (UtilsClass.getDeviceMetrics(mActivity).widthPixels * 0.85); // 너비 설정
            getWindow().setAttributes(lp);
        }
        
        tvBtnLeft = (TextView)findViewById(R.id.tvBtnLeft);
        tvBtnRight = (TextView)findViewById(R.id.tvBtnRight);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        tvBtnLeft.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // With no registered listener the left button does nothing, not even dismiss, so
                // set the listener before the user can tap it.
                if(onDeleteClickListener != null){
                    onDeleteClickListener.onDeleteClick();
                    dismiss();
                }
            }
        });
        
        tvBtnRight.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // cancel() fires any cancel listener set on the Dialog and then dismisses.
                cancel();
            }
        });
    }
    
    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener){
        this.onDeleteClickListener = onDeleteClickListener;
    }
    
    public interface OnDeleteClickListener {
        public void onDeleteClick();
    }
    
}
