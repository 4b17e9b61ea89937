/*
 * Stand-in of Naver login's sign-in button (not served; sign-in isn't rebuilt): with no Naver
 * service here a tap ends the sign-in at once, unsuccessful, through the handler it was given.
 */
package com.nhn.android.naverlogin.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.nhn.android.naverlogin.OAuthLoginHandler;

public class OAuthLoginButton extends Button {

    private OAuthLoginHandler handler;

    public OAuthLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (handler != null) handler.run(false);
        });
    }

    public void setOAuthLoginHandler(OAuthLoginHandler handler) {
        this.handler = handler;
    }
}
