/*
 * A non-cancelable information dialog sized to 85% of the screen width that is closed through its
 * close icon. onCreate inflates the layout, makes the window background transparent so the
 * layout's own shape shows, and binds the content views. The close icon notifies the optional
 * OnCancelClickListener and then dismisses.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.UtilsClass;

public class DirectdescriptionDialog extends Dialog {

	private OnCancelClickListener onCancelClickListener;
	private OnExitClickListener onExitClickListener;

	private TextView tv_Content1,tv_Content2,tv_Content3, tv_Title;
	private ImageView iv_BtnClose;

	private Activity mActivity;

	/**
	 * Keeps the activity so onCreate can measure the device width from it.
	 */
	public DirectdescriptionDialog(@NonNull Activity activity) {
		super(activity);
			mActivity = activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_directdescription);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// With cancelable off, back presses and outside taps do not close the dialog, so the close
		// icon is the only built-in way out and the only place the cancel callback fires.
		setCancelable(false);
		if(mActivity != null){
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.width = (int) (UtilsClass.getDeviceMetrics(mActivity).widthPixels * 0.85); // 너비 설정
			getWindow().setAttributes(lp);
		}

		iv_BtnClose = (ImageView) findViewById(R.id.iv_BtnClose);
		tv_Content1 = (TextView) findViewById(R.id.tv_Content1);
		tv_Content2 = (TextView)findViewById(R.id.tv_Content2);
		tv_Content3 = (TextView) findViewById(R.id.tv_Content3);


		iv_BtnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(onCancelClickListener != null){
					onCancelClickListener.onCancelClick();
				}
				dismiss();
			}
		});



	}

	public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener){
		this.onCancelClickListener = onCancelClickListener;
	}

	public void setOnExitClickListener(OnExitClickListener onExitClickListener){
		this.onExitClickListener = onExitClickListener;
	}


	public interface OnCancelClickListener {
		public void onCancelClick();
	}

	public interface OnExitClickListener {
		public void onExitClick();
	}
}
