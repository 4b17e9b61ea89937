/*
 * A dialog that collects a name and a phone number, with cancel and request buttons. onCreate
 * inflates the layout, sizes the window to 85% of the screen width, attaches a formatter to the
 * phone field and wires both buttons. Each button calls its optional listener first and then
 * dismisses the dialog. Listeners are read at click time, so they can be set before or after show.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.UtilsClass;

public class ElContractInfoDialog extends Dialog {
    
    private TextView tv_Btn_DialogCancel, tv_Btn_DialogElContractRequest;
    private OnElContractRequestClickListener onElContractRequestClickListener;
    private OnCancelClickListener onCancelClickListener;
    private EditText et_Name, et_Phone;
    
    private Activity mActivity;
    
    public ElContractInfoDialog(@NonNull Activity activity) {
        super(activity);
        mActivity = activity;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_elcontract_info);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // mActivity comes from a @NonNull constructor argument. This check guards only the width
        // change, which would leave the layout width in place if it were null.
        if(mActivity != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = (int) (UtilsClass.getDeviceMetrics(mActivity).widthPixels * 0.85); // 너비 설정
            getWindow().setAttributes(lp);
        }
        et_Name = (EditText) findViewById(R.id.et_Name);
        et_Phone = (EditText) findViewById(R.id.et_Phone);
        // Reformats the number for the device's locale as the user types, so the field's text can
        // contain separators such as dashes or spaces rather than bare digits.
        et_Phone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        tv_Btn_DialogCancel = (TextView) findViewById(R.id.tv_Btn_DialogCancel);
        tv_Btn_DialogElContractRequest = (TextView) findViewById(R.id.tv_Btn_DialogElContractRequest);
        
        tv_Btn_DialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel still closes the dialog when no listener is set; the request button below
                // behaves the same way.
                if(onCancelClickListener != null) {
                    onCancelClickListener.onCancelClick();
                }
                dismiss();
            }
        });
        
        tv_Btn_DialogElContractRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onElContractRequestClickListener != null) {
                    // The request callback fires before dismiss. With no listener set, the button
                    // simply closes the dialog.
                    onElContractRequestClickListener.onElContractRequestClick();
                }
                dismiss();
            }
        });
    }
    
    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }
    
    public void setOnElContractRequestClickListener(OnElContractRequestClickListener onElContractRequestClickListener) {
        this.onElContractRequestClickListener = onElContractRequestClickListener;
    }
    
    public interface OnCancelClickListener {
        public void onCancelClick();
    }
    
    public interface OnElContractRequestClickListener {
        public void onElContractRequestClick();
    }
}
