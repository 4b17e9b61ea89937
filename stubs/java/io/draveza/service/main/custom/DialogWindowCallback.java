/* Stand-in of the Draveza SDK's dialog window callback (outside code): a closing dialog window returns to the page before it. */
package io.draveza.service.main.custom;

import android.content.Context;
import android.view.Window;

import io.draveza.service.main.DravezaSdk;
import io.draveza.service.main.EventThread;

public class DialogWindowCallback extends WindowCallbackWrapper {
    private final String name;

    public DialogWindowCallback(Context context, Window.Callback callback, String name) {
        super(context, callback);
        this.name = name;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (DravezaSdk.isRunning()) DravezaSdk.getInstance().dispatch(EventThread.DIALOG_CLOSED, name);
    }
}
