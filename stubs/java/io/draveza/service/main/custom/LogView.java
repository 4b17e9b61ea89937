/* Stand-in of the Draveza SDK's debug log overlay (outside code): shows the current screen and whether it is collected. */
package io.draveza.service.main.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import io.draveza.service.main.util.ViewUtils;

public class LogView extends TextView {
    private final WindowManager.LayoutParams params = ViewUtils.createLayoutParams(-1, -2);
    private String screenPath = "";
    private boolean collected = true;

    public LogView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#cc000000"));
        setTextColor(Color.WHITE);
        params.gravity = Gravity.BOTTOM;
    }

    public WindowManager.LayoutParams getParams() {
        return params;
    }

    public void setScreenPath(String screenPath) {
        this.screenPath = screenPath;
        show();
    }

    public void setIsScreenCollection(boolean collected) {
        this.collected = collected;
        show();
    }

    private void show() {
        setText(screenPath + (collected ? "\n수집 중" : "\n수집 안 함"));
    }
}
