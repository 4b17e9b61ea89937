/*
 * Stand-in of the Draveza SDK's page info (outside code): one screen (an activity, a fragment or
 * named part of it, or a dialog), the window root it is attached to, its elements and the page it
 * came from.
 */
package io.draveza.service.main.model;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import io.draveza.service.main.Core;
import io.draveza.service.main.logging.ScreenCapture;
import io.draveza.service.main.screen.ScreenManager;
import io.draveza.service.main.util.HabitUtils;

import java.util.HashMap;

public class PageInfo {
    private int type;
    private final String activityName;
    private final String fragmentName;
    private final int orientation;
    private final boolean dialog;
    private final HashMap<String, ElementInfo> objects = new HashMap<>();
    private ViewGroup rootLayout;
    private Dialog nativeDialog;
    private PageInfo previous;
    private long startTime;
    private boolean captured;
    private int offsetX, offsetY, width, height, viewCount;

    public PageInfo(int type, String activityName, String fragmentName, int orientation, boolean dialog) {
        this.type = type;
        this.activityName = activityName;
        this.fragmentName = fragmentName;
        this.orientation = orientation;
        this.dialog = dialog;
    }

    public String getName() {
        if (TextUtils.isEmpty(fragmentName)) return activityName;
        return dialog ? fragmentName : activityName + "::" + fragmentName;
    }

    public String getPath() {
        return TextUtils.isEmpty(fragmentName) ? activityName : activityName + "/" + fragmentName;
    }

    public int getType() { return type; }
    public String getActivityName() { return activityName; }
    public String getFragmentName() { return fragmentName; }
    public int getOrientation() { return orientation; }
    public boolean isDialog() { return dialog; }
    public HashMap<String, ElementInfo> getObjects() { return objects; }
    public ViewGroup getRootLayout() { return rootLayout; }
    public void setRootLayout(ViewGroup rootLayout) { this.rootLayout = rootLayout; }
    public Dialog getDialog() { return nativeDialog; }
    public PageInfo getPrevious() { return previous; }
    public void setPrevious(PageInfo previous) { this.previous = previous; }
    public long getStartTime() { return startTime; }

    /** The page becomes a dialog page (type 1). */
    public void setDialog(Dialog dialog) {
        nativeDialog = dialog;
        type = 1;
    }

    public void attach(Context context, ViewTreeObserver.OnGlobalLayoutListener listener) {
        attachRoot(ScreenCapture.getActivityRootView(context), listener);
    }

    public void attach(Dialog dialog, ViewTreeObserver.OnGlobalLayoutListener listener) {
        attachRoot(ScreenCapture.getDialogRootView(dialog), listener);
    }

    /** Each attach enters the page anew: it gets the time of this entry. */
    private void attachRoot(ViewGroup root, ViewTreeObserver.OnGlobalLayoutListener listener) {
        rootLayout = root;
        startTime = Core.getInstance().getTimestamp();
        if (root != null) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
    }

    public void setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
    }

    public void updateLayout() {
        if (rootLayout == null) return;
        width = rootLayout.getWidth();
        height = rootLayout.getHeight();
        viewCount = count(rootLayout);
    }

    private static int count(View view) {
        int n = 1;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += count(((ViewGroup) view).getChildAt(i));
        }
        return n;
    }

    public String getLayoutData() {
        return "{\"width\":" + width + ",\"height\":" + height + ",\"x\":" + offsetX + ",\"y\":" + offsetY
                + ",\"views\":" + viewCount + "}";
    }

    public boolean isCaptureReady() {
        return !captured && rootLayout != null;
    }

    public void markCaptured() {
        captured = true;
    }

    /** Draws the root into a JPEG in the screenshot folder and lists the page as shot. */
    public void takeScreenShot() {
        if (rootLayout == null || rootLayout.getWidth() == 0 || rootLayout.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(rootLayout.getWidth(), rootLayout.getHeight(), Bitmap.Config.ARGB_8888);
        rootLayout.draw(new Canvas(bitmap));
        HabitUtils.saveBitmap(bitmap, ScreenManager.getInstance().getScreenShotDir().getPath(),
                HabitUtils.sha1(getName()) + ".JPG", 50);
        ScreenManager.getInstance().addScreenShot(this);
    }
}
