/* Stand-in of Naver login's OAuthLoginHandler: told whether a login succeeded. */
package com.nhn.android.naverlogin;

import android.os.Handler;
import android.os.Looper;

public abstract class OAuthLoginHandler extends Handler {
    public OAuthLoginHandler() {
        super(Looper.getMainLooper());
    }

    public abstract void run(boolean success);
}
