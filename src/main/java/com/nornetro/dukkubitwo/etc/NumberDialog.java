/*
 * Collects a phone number in three EditText fields, and getNumber joins them with dashes and
 * checks the result with UtilsClass.isValidCellPhoneNumber. Focus moves on automatically: three
 * characters in the first field go to the second, four in the second go to the third, and four in
 * the third hide the keyboard and park focus on the title. Confirm only notifies its listener and
 * leaves the dialog open, so the caller reads getNumber and closes it. Cancel acts only when a
 * cancel listener is set: it calls it, shows a toast and cancels. The fields are assigned in
 * onCreate, so getNumber works only after the dialog has been created.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.UtilsClass;

public class NumberDialog extends Dialog {

    /**
     * Kept for the InputMethodManager lookup and the cancel toast.
     */
    private Context context;

    private OnConfirmClickListener onConfirmClickListener;
    /**
     * This type is the nested interface below, which shadows the inherited
     * DialogInterface.OnCancelListener name inside this class.
     */
    private OnCancelListener onCancelListener;

    private TextView number_title;
    private EditText txt_phone_01;
    private EditText txt_phone_02;
    private EditText txt_phone_03;
    private TextView btn_confirm;
    private TextView btn_cancel;
    private InputMethodManager imm;


    public NumberDialog(Context context){
        super(context);
        this.context = context;
    }

    /**
     * Example: fields "010", "1234" and "5678" give "010-1234-5678", which is returned if
     * UtilsClass accepts it. Empty fields give "--". A rejected number yields the literal
     * "invalid" rather than null, so callers compare against that string.
     */
    public String getNumber(){
        String phoneNumber = String.format("%s-%s-%s",txt_phone_01.getText().toString(), txt_phone_02.getText().toString(), txt_phone_03.getText().toString());
        boolean isValid = UtilsClass.isValidCellPhoneNumber(phoneNumber);
        if( isValid ) {
            return phoneNumber;
        } else {
            return "invalid";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_number);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Used only to hide the keyboard once the last field is full.
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        number_title = findViewById(R.id.text_title);
        txt_phone_01 = findViewById(R.id.text_phone_01);
        txt_phone_02 = findViewById(R.id.text_phone_02);
        txt_phone_03 = findViewById(R.id.text_phone_03);
        btn_confirm = findViewById(com.appz.dukkuba.R.id.btn_confirm);
        btn_cancel = findViewById(com.appz.dukkuba.R.id.btn_cancel);

        // Starts with focus on the title rather than on a field.
        number_title.requestFocus();

        txt_phone_01.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The check is for exactly 3, so deleting from 4 back to 3 characters also jumps
                // ahead, while a pasted longer value does not.
                if (editable.length() == 3) {
                    txt_phone_02.requestFocus();
                }
            }
        });

        txt_phone_02.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A shorter middle part, such as three digits, never advances on its own; the user
                // has to tap the next field.
                if (editable.length() == 4) {
                    txt_phone_03.requestFocus();
                }

            }
        });

        txt_phone_03.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 4) {
                    // The title's window token is the dialog window that holds the fields, so
                    // hiding works from here.
                    imm.hideSoftInputFromWindow(number_title.getWindowToken(), 0);
                    number_title.requestFocus();
                }
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here; the caller decides, typically after checking
                // getNumber for "invalid".
                if( onConfirmClickListener != null )
                    onConfirmClickListener.onConfirmClick();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the cancel button does nothing: no toast and no close. The
                // back key still cancels through Dialog's default cancelable behaviour without
                // this toast.
                if( onCancelListener != null ) {
                    onCancelListener.onCancelClick();
                    // Warns that a listing cannot be registered without a phone number.
                    new NornetroToast(context, "전화번호가 입력되지 않으면 매물등록이 불가합니다.", Toast.LENGTH_LONG);
                    cancel();
                }
            }
        });

    }

    public interface OnCancelListener {
        void onCancelClick();
    }

    /**
     * This overloads Dialog's setOnCancelListener with the nested type. The cancel() call in the
     * button handler triggers only a listener set through Dialog's own method, not this one.
     */
    public void setOnCancelListener(final OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    public void setOnConfirmClickListener(final OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }
}
