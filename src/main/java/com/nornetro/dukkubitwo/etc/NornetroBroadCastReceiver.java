/*
 * A broadcast receiver that reads the incoming action and the referrer extra and returns early
 * when the action is null. Otherwise it unregisters itself after handling the broadcast.
 */
package com.nornetro.dukkubitwo.etc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NornetroBroadCastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	    String action = intent.getAction();
	     // 레퍼러의 UTM 파라미터(RAW) 추출
	    intent.getStringExtra("referrer");
	    
	    if(action == null) return;
	    
	    if (action.equals("myBroadcastReceiverName")){
	    }
		context.unregisterReceiver(this);
	}

}
