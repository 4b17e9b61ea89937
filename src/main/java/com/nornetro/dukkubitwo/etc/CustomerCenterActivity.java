/*
 * Shows a customer-center screen with a back button, a text link that also closes it, a call
 * button and a chat button. onCreate sets the layout and the slide-in animation, then init finds
 * the views, boots ChannelIO with the logged-in user's profile and wires the click handlers.
 * finish plays the matching slide-out, and onDestroy shuts ChannelIO down again. All user data
 * comes from NornetroApplication.loginData, so that object must be set before this screen opens.
 */
package com.nornetro.dukkubitwo.etc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.open.config.BootConfig;
import com.dordavel.channel.plugin.android.open.model.Profile;

public class CustomerCenterActivity extends NornetroAppBaseActivity{

	private ImageView ivBtnBack, ivBtnOvalCall, ivBtnOvalChat;
	private TextView text02;
	
	/**
	 * Order matters: viewInit assigns the view fields that settingView then attaches listeners to,
	 * so swapping the calls would hit null views.
	 */
	private void init(){
		viewInit();
		settingView();
	}
	
	/**
	 * Builds the ChannelIO profile from the current login data and boots the SDK with the plugin
	 * key from resources. Setting uidx as the member id ties the chat session to this user. It
	 * runs once per activity creation and is paired with the shutdown in onDestroy.
	 */
	private void profile() {
		Profile profile = Profile.create()
                .setName(NornetroApplication.loginData.getNickname())
                .setMobileNumber(NornetroApplication.loginData.getMobile_phone())
                .setAvatarUrl(NornetroApplication.loginData.getProile_image())
                .setProperty("user_type", NornetroApplication.loginData.getUser_type());
		
	    BootConfig bootConfig = BootConfig.create(getResources().getString(R.string.channelPluginKey));
	    bootConfig.setMemberId(NornetroApplication.loginData.getUidx());
	    bootConfig.setProfile(profile);

	    ChannelIO.boot(bootConfig);
	}
	
	private void settingView(){
		text02.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}

		});
		ivBtnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		ivBtnOvalCall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Asks for confirmation before handing off to the phone dialer; the dialog's
				// confirm handler sends the dial intent.
				showCustomerDialog("확인매물 관련 문의사항이 있으신가요?\n해바라기 확인매물 관리센터로 연결됩니다.", true, "취소", "전화하기");				
			}
		});
		ivBtnOvalChat.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Chat opens only for a logged-in user, meaning a non-empty uidx. Otherwise it
				// shows a short login-required toast, which NornetroToast displays from its own
				// constructor.
				if(!UtilsClass.isEmpty(NornetroApplication.loginData.getUidx())){
					ChannelIO.showMessenger(CustomerCenterActivity.this);
				}else{
					new NornetroToast(CustomerCenterActivity.this, "로그인 후 이용하실 수 있습니다.", Toast.LENGTH_SHORT);
				}
				
			}
		});
	}
	
	private void showCustomerDialog(String message, boolean isCancel, String cancelText, String conFirmText){
		final BasicDialog dialog = new BasicDialog(CustomerCenterActivity.this, message, isCancel, cancelText, conFirmText);

		dialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {

			@Override
			public void onConfirmClick() {
				// ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather
				// than placing the call directly.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:15000000"));
				startActivity(intent);
			}
		});
		
		dialog.setOnCancelClickListener(new BasicDialog.OnCancelClickListener() {

			@Override
			public void onCancelClick() {
				// Cancel dismisses explicitly here, while the confirm handler above does not call
				// dismiss.
				dialog.dismiss();				
			}
		});
		
		dialog.show();
	}

	
	private void viewInit(){
		ivBtnBack = (ImageView) findViewById(com.appz.dukkuba.R.id.ivBtnBack);
		ivBtnOvalCall = (ImageView) findViewById(R.id.ivBtnOvalCall);
		ivBtnOvalChat = (ImageView) findViewById(R.id.ivBtnOvalChat);
		text02 = (TextView) findViewById(R.id.text02);
		profile();
	}
	
	@Override
	public void finish() {
		// Overridden so every close path, including the back button and the text link, plays the
		// right-side exit animation.
		super.finish();
		overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_customer_center);
		
		overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
		
		init();
	}

	@Override
	protected void onDestroy() {
		// Undoes the boot done in profile() when the screen is destroyed: listeners are cleared
		// first, then the SDK is shut down.
		ChannelIO.clearListener();
		ChannelIO.shutdown();
		super.onDestroy();
	}
	
	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
	}

}
