/*
 * Shows a full-screen notice dialog with a consent checkbox, three option checkboxes, a register
 * button and a close icon. Each option checkbox passes its new checked state to its own listener
 * as it changes. The consent checkbox only updates the isRegister flag. The register button
 * requires consent only when a register listener is set, passes isRegister to that listener and
 * then dismisses. The close icon notifies the cancel listener and dismisses. Listeners are read
 * when each event fires, so the setters may be called before or after show().
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;

// 안내사항과 등록하기 버튼, 닫기 버튼, 체크 박스가 있는 다이얼로그
public class FakeAddressInfoDialog extends Dialog {

    /**
     * Each listener is optional; when one is null, the matching event does nothing beyond the
     * dialog's own handling.
     */
    private OnRegisterClickListener onRegisterClickListener;
    private OnCancelClickListener   onCancelClickListener;
    private OnUnregisteredTransferClickListener onUnregisteredTransferClickListener;
    private OnUnregisteredofPartitionClickListener onUnregisteredofPartitionClickListener;
    private OnbuildingRegisterClickListener onbuildingRegisterClickListener;

    private ImageView iv_BtnClose;
    private TextView  tv_BtnRegister;
    /**
     * Follows the consent checkbox only through its change listener, so it starts false and tracks
     * only changes made after onCreate attaches that listener.
     */
    private boolean   isRegister = false;
    private CheckBox           cb_GuidanceConsent;
    private CheckBox           cb_UnregisteredTransfer;
    private CheckBox           cb_UnregisteredofPartition;
    private CheckBox           cb_buildingRegister;

    /**
     * Used as the context for the consent toast.
     */
    private Activity mActivity;

    public FakeAddressInfoDialog(@NonNull Activity activity) {

        super(activity);

        this.mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_fakeaddress_info);

        // A transparent window background plus a MATCH_PARENT layout lets the layout's own drawing
        // fill the whole screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Back presses and outside touches cannot close the dialog, so the register and close
        // views are the only ways out.
        setCancelable(false);

        cb_GuidanceConsent = findViewById(R.id.cb_GuidanceConsent);
        cb_UnregisteredTransfer = findViewById(R.id.cb_UnregisteredTransfer);
        cb_UnregisteredofPartition = findViewById(R.id.cb_UnregisteredofPartition);
        cb_buildingRegister = findViewById(R.id.cb_buildingRegister);

        tv_BtnRegister  = findViewById(R.id.tv_BtnRegister);
        iv_BtnClose = findViewById(R.id.iv_BtnClose);

        cb_GuidanceConsent.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only records the state; nothing is sent to any listener until the register
                // button is tapped.
                isRegister = isChecked;
            }
        });

        cb_UnregisteredTransfer.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                MDEBUG.d("cb_UnregisteredTransfer ischeck" + " : " + isChecked);

                // Both branches pass isChecked through unchanged, so a tick sends true and an
                // untick sends false; with no listener the change is only logged.
                if(isChecked){
                    if(onUnregisteredTransferClickListener == null){
                        return;
                    }else{
                        onUnregisteredTransferClickListener.onUnregisteredTransferClick(true);

                    }
                }else{
                    if(onUnregisteredTransferClickListener == null){
                        return;
                    }else{
                        onUnregisteredTransferClickListener.onUnregisteredTransferClick(false);
                    }
                }
            }
        });

        cb_UnregisteredofPartition.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Same pass-through as the transfer checkbox, without the logging.
                if(isChecked){
                    if(onUnregisteredofPartitionClickListener == null){
                        return;
                    }else{
                        onUnregisteredofPartitionClickListener.onUnregisteredofPartitionClick(true);

                    }
                }else{
                    if(onUnregisteredofPartitionClickListener == null){
                        return;
                    }else{
                        onUnregisteredofPartitionClickListener.onUnregisteredofPartitionClick(false);
                    }
                }
            }
        });

        cb_buildingRegister.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Same pass-through as the other option checkboxes: true on tick, false on untick,
                // nothing when no listener is set.
                if(isChecked){
                    if(onbuildingRegisterClickListener == null){
                        return;
                    }else{
                        onbuildingRegisterClickListener.onbuildingRegisterClick(true);

                    }
                }else{
                    if(onbuildingRegisterClickListener == null){
                        return;
                    }else{
                        onbuildingRegisterClickListener.onbuildingRegisterClick(false);
                    }
                }
            }
        });

          tv_BtnRegister.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                MDEBUG.d("setOnClickListener is cb_GuidanceConsent" + " : " + cb_GuidanceConsent.isChecked());
                MDEBUG.d("setOnClickListener is onRegisterClickListener" + " : " + onRegisterClickListener);

                // Without a register listener the consent check is skipped and the tap simply
                // dismisses the dialog.
                if(onRegisterClickListener != null) {

                    // Returning here keeps the dialog open, so the user can tick consent and tap
                    // again.
                    if (!cb_GuidanceConsent.isChecked()) {
                        Toast.makeText(mActivity, "안내사항 확인 후 동의해주셔야 등록됩니다.", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Consent is ticked at this point, so isRegister is true whenever that tick
                    // happened after onCreate attached the checkbox listener.
                    onRegisterClickListener.onRegisterClick(isRegister);
                }

                dismiss();
            }
        });
        iv_BtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cancel listener runs before dismiss, while the dialog is still showing.
                if(onCancelClickListener != null){
                    onCancelClickListener.onCancelClick();
                }

                dismiss();
            }
        });
     }
    /**
     * Setters only store the reference; passing null turns the matching callback off.
     */
    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setOnRegisterClickListener(OnRegisterClickListener onRegisterClickListener) {
        this.onRegisterClickListener = onRegisterClickListener;
    }

    public void setOnUnregisteredTransferClickListener(OnUnregisteredTransferClickListener onUnregisteredTransferClickListener) {
        this.onUnregisteredTransferClickListener = onUnregisteredTransferClickListener;
    }

    public void setOnUnregisteredofPartitionClickListener( OnUnregisteredofPartitionClickListener onUnregisteredofPartitionClickListener) {
        this.onUnregisteredofPartitionClickListener = onUnregisteredofPartitionClickListener;
    }

    public void setOnbuildingRegisterClickListener(OnbuildingRegisterClickListener onbuildingRegisterClickListener) {
        this.onbuildingRegisterClickListener = onbuildingRegisterClickListener;
    }

    public interface OnCancelClickListener{
        void onCancelClick();
    }

    public interface OnRegisterClickListener{
        void onRegisterClick(boolean isRegister);
    }

    public interface OnUnregisteredTransferClickListener{
        void onUnregisteredTransferClick(boolean isUnregisteredTransferClick);
    }

    public interface OnUnregisteredofPartitionClickListener{
        void onUnregisteredofPartitionClick(boolean isUnregisteredofPartitionClick);
    }

    public interface OnbuildingRegisterClickListener{
        void onbuildingRegisterClick(boolean isbuildingRegisterClick);
    }


}
