/*
 * Shows a full-screen dialog that cannot be cancelled, whose guidance text and visible block
 * depend on the verification type given at construction. The types "M" and "O" get the mobile text
 * and hide llDocumentsPublish. Every other value gets the publish text and shows that block. Each
 * of the four add-document buttons forwards to its own optional callback without closing the
 * dialog, while the close icon only dismisses. Listeners are registered through the
 * setAddDocumentNClickListener setters, which read each field at click time.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornetro.dukkubitwo.R;

public class AdditionalDocumentsDialog extends Dialog {

	/**
	 * onCreate calls equals on this value, so it must be non-null by the time the dialog is shown.
	 */
	private String verificationType = null;
	private ImageView ivBtnClose;
	private TextView tvDocuments, tvBtnAddDocument1, tvBtnAddDocument2, tvBtnAddDocument3, tvBtnAddDocument4;
	private LinearLayout llDocumentsPublish;

	public AdditionalDocumentsDialog(@NonNull Context context, int themeResId, String verificationType) {
		super(context, themeResId);
		this.verificationType = verificationType;
	}

	private OnAddDocument1ClickListener onAddDocument1ClickListener;
	private OnAddDocument2ClickListener onAddDocument2ClickListener;
	private OnAddDocument3ClickListener onAddDocument3ClickListener;
	private OnAddDocument4ClickListener onAddDocument4ClickListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_additional_documents_v2);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// With cancelling turned off, the close icon and any dismiss called from a callback are
		// the only ways to close the dialog.
		setCancelable(false);

		ivBtnClose = findViewById(com.appz.dukkuba.R.id.ivBtnClose);
		tvDocuments = findViewById(R.id.tvDocuments);

		tvBtnAddDocument1 = findViewById(R.id.tvBtnAddDocument1);
		tvBtnAddDocument2 = findViewById(R.id.tvBtnAddDocument2);
		tvBtnAddDocument3 = findViewById(R.id.tvBtnAddDocument3);
		tvBtnAddDocument4 = findViewById(R.id.tvBtnAddDocument4);
		llDocumentsPublish = findViewById(R.id.llDocumentsPublish);

		String textStr = "";
		// For example, "M" hides the publish block and shows the additional_documents_mobile text,
		// while "P" or any other string shows the block and the additional_documents_publish text.
		// The comparison is case-sensitive, so "m" falls into the else branch.
		if(verificationType.equals("M") || verificationType.equals("O")){
			llDocumentsPublish.setVisibility(View.GONE);
			textStr = getContext().getResources().getString(R.string.additional_documents_mobile);
		}
		else{
			llDocumentsPublish.setVisibility(View.VISIBLE);
			textStr = getContext().getResources().getString(R.string.additional_documents_publish);
		}

		tvDocuments.setText(textStr);

		ivBtnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This closes the dialog without notifying any listener.
				dismiss();
			}
		});

		tvBtnAddDocument1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// These handlers leave the dialog open, so the caller decides whether to dismiss
				// it after handling the chosen document. If no listener is set, the tap does
				// nothing.
				if(onAddDocument1ClickListener != null){
					onAddDocument1ClickListener.onAddDocument1Click();
				}
			}
		});

		tvBtnAddDocument2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onAddDocument2ClickListener != null){
					onAddDocument2ClickListener.onAddDocument2Click();
				}
			}
		});

		tvBtnAddDocument3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onAddDocument3ClickListener != null){
					onAddDocument3ClickListener.onAddDocument3Click();
				}
			}
		});

		tvBtnAddDocument4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onAddDocument4ClickListener != null){
					onAddDocument4ClickListener.onAddDocument4Click();
				}
			}
		});

    }

	/**
	 * Each of the four buttons has its own single-method interface, so a caller registers only the
	 * documents it handles.
	 */
	public interface OnAddDocument1ClickListener{
		void onAddDocument1Click();
	}

	public void setAddDocument1ClickListener(OnAddDocument1ClickListener onAddDocument1ClickListener) {
		this.onAddDocument1ClickListener = onAddDocument1ClickListener;
	}

	public interface OnAddDocument2ClickListener{
		void onAddDocument2Click();
	}

	public void setAddDocument2ClickListener(OnAddDocument2ClickListener onAddDocument2ClickListener) {
		this.onAddDocument2ClickListener = onAddDocument2ClickListener;
	}

	public interface OnAddDocument3ClickListener{
		void onAddDocument3Click();
	}

	public void setAddDocument3ClickListener(OnAddDocument3ClickListener onAddDocument3ClickListener) {
		this.onAddDocument3ClickListener = onAddDocument3ClickListener;
	}

	public interface OnAddDocument4ClickListener{
		void onAddDocument4Click();
	}

	public void setAddDocument4ClickListener(OnAddDocument4ClickListener onAddDocument4ClickListener) {
		this.onAddDocument4ClickListener = onAddDocument4ClickListener;
	}
}
