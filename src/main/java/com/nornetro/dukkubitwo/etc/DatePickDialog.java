/*
 * A dialog wrapping a DatePicker that reports the chosen day as a formatted string. onCreate
 * inflates the layout and binds the picker and both buttons. Confirm calls the optional listener
 * and then dismisses, while the cancel button goes through Dialog.cancel. Because the listener
 * runs before dismiss, getDate or getDateOnlyNum can be read from inside the confirm callback.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornetro.dukkubitwo.R;

public class DatePickDialog extends Dialog{

	private OnConfirmClickListener onConfirmClickListener;
	private TextView btn_confirm, btn_cancel;
	private DatePicker date_picker;
	/**
	 * Works only after onCreate has run, that is after the dialog is shown, since date_picker is
	 * assigned there. DatePicker months are zero-based, hence the +1. Month and day are
	 * zero-padded, so month index 0 and day 7 give "-01-07" after the year.
	 */
	public String getDate(){
		String date_str= "";
		int yearInt = date_picker.getYear();
		int monthInt = date_picker.getMonth() + 1;
		int dayofmMnth = date_picker.getDayOfMonth();
		date_str = String.format("%d-%02d-%02d", yearInt, monthInt, dayofmMnth);
		
		return date_str;
	}
	
	/**
	 * Same value as getDate with the dashes stripped, giving eight digits in year-month-day order
	 * for a four-digit year.
	 */
	public String getDateOnlyNum() {
		String date_str= "";
		int yearInt = date_picker.getYear();
		int monthInt = date_picker.getMonth() + 1;
		int dayofmMnth = date_picker.getDayOfMonth();
		date_str = String.format("%d-%02d-%02d", yearInt, monthInt, dayofmMnth);
		date_str = date_str.replace("-", "");
		return date_str;
	}
	
	public DatePickDialog(Context context){
		super(context);
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_date_pick);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		date_picker = (DatePicker) findViewById(R.id.date_picker);
		btn_confirm = (TextView) findViewById(com.appz.dukkuba.R.id.btn_confirm);
		btn_cancel = (TextView) findViewById(com.appz.dukkuba.R.id.btn_cancel);
		
		btn_confirm.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(onConfirmClickListener != null){
					// Called before dismiss, so the listener can still read the picker's
					// selection.
					onConfirmClickListener.onConfirmClick();
				}
				dismiss();
			}
		});
		
		btn_cancel.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
	}
	
	public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener){
		this.onConfirmClickListener = onConfirmClickListener;
	}
	
	public interface OnConfirmClickListener {
		public void onConfirmClick();
	}
}
