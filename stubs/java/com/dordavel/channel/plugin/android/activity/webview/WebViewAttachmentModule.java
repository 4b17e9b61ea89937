// Stand-in of the Channel messenger SDK (outside code, not served): picks the files a web page asks for and hands them back to it.
package com.dordavel.channel.plugin.android.activity.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.annotation.Nullable;

public class WebViewAttachmentModule {

    static final int REQUEST_FILE = 4000;

    @Nullable private ValueCallback<Uri[]> callback;

    public Intent getIntentChooser(ValueCallback<Uri[]> callback, String[] acceptTypes) {
        this.callback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(acceptTypes.length > 0 && !acceptTypes[0].isEmpty() ? acceptTypes[0] : "*/*");
        return Intent.createChooser(intent, null);
    }

    public void handleResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_FILE && callback != null) {
            callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            callback = null;
        }
    }
}
