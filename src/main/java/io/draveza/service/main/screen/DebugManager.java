/*
 * Shows a debug overlay made of floating windows added through WindowManager: a draggable toggle
 * icon (homeSpaceView), a hidden-by-default vertical menu of four buttons, an optional LogView,
 * and a centred "Collecting" panel with an indeterminate progress bar. showDebugScreen is the
 * entry point; it builds everything once through initDebugManager and initMenu, then attaches the
 * toggle window. The HomeSpaceView listener opens and closes the menu, placing it relative to the
 * icon. updateDebugStatus refreshes the log view and button states from ScreenManager,
 * ScrollCaptureManager and WebViewTracker, and hideDebugScreen detaches the windows. All of this
 * state lives in the single instance returned by getInstance.
 */
package io.draveza.service.main.screen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import io.draveza.service.main.Core;
import io.draveza.service.main.DravezaSdk;
import io.draveza.service.main.custom.CustomView;
import io.draveza.service.main.custom.HomeSpaceView;
import io.draveza.service.main.custom.LogView;
import io.draveza.service.main.model.PageInfo;
import io.draveza.service.main.logging.ErrorReporter;
import io.draveza.service.main.logging.ViewListenerInspector;
import io.draveza.service.main.util.HabitUtils;
import io.draveza.service.main.util.ViewUtils;

public class DebugManager {
    private WindowManager windowManager;
    private DisplayMetrics metrics;
    private boolean initialized = false;
    private HomeSpaceView homeSpaceView;
    private CustomView toggleIcon;
    private LinearLayout menuLayout;
    private LinearLayout infoLayout;
    private TextView infoText;
    private CustomView infoIconView;
    /**
     * Screen coordinates of the toggle icon, written only by isIconOffscreen; showSubMenu reads
     * location[1] right after calling it, so the value is always fresh there.
     */
    private int[] location;
    private LinearLayout scrollLayout;
    private CustomView scrollIcon;
    private TextView scrollText;
    private LinearLayout scrollStatusLayout;
    private TextView scrollStatusText;
    private LinearLayout screenLayout;
    private CustomView screenIcon;
    private TextView screenText;
    private LinearLayout webLayout;
    private CustomView webIcon;
    private TextView webText;
    private LogView logView;
    /**
     * Built once together with the status panel in showScrollStatus and reused each time the panel
     * is attached again.
     */
    WindowManager.LayoutParams statusParams;
    /**
     * Gravity is TOP|LEFT, so x and y are pixel offsets from the top-left corner; showSubMenu
     * rewrites both before every showing of the menu.
     */
    WindowManager.LayoutParams menuParams;

    /**
     * Receives callbacks from HomeSpaceView; the toggle view itself decides when a dismiss, move
     * or open/close happens.
     */
    private HomeSpaceView.OnMenuListener listener = new HomeSpaceView.OnMenuListener() {
        @Override
        public void onDismiss() {
            windowManager.removeViewImmediate(homeSpaceView);
        }

        @Override
        public void onPositionChanged() {
            // Drag moves only take effect once the view's updated params are pushed to the window
            // manager.
            windowManager.updateViewLayout(homeSpaceView,homeSpaceView.getParams());
        }

        @Override
        public void onShowSubItem() {
            // showSubMenu catches and reports its own errors, so the icon still switches to shape
            // 2 even if positioning failed.
            try {
                showSubMenu();
                toggleIcon.setShapeType(2);
                toggleIcon.invalidate();
            }catch(Exception e){
                ErrorReporter.reportError("debugManager onShowSubItem", e);
            }
        }

        @Override
        public void onHideSubItem() {
            try {
                // The menu window stays attached and is only hidden, so it can be shown again by
                // just updating its layout.
                if(menuLayout!=null){
                    menuLayout.setVisibility(View.GONE);
                }

                if(toggleIcon!=null){
                    toggleIcon.setShapeType(1);
                    toggleIcon.invalidate();
                }
            }catch(Exception e){
                ErrorReporter.reportError("debugManager onHideSubItem", e);
            }
        }
    };


    // places the menu below the toggle icon, or above it when there is room there
    private void showSubMenu(){
        // The gap between icon and menu is 50 dp plus 10 dp. Example at density 2 with an
        // unmeasured menu: if the icon's top is at y=300, the menu goes below at 300 + 20 + 100 =
        // 420; if it is at y=900, it goes above at 900 − 328 − 100 − 20 = 452.
        try{
            int menuTangent = (int)(50 * metrics.density);
            // This call must come first: it refills location, which both branches read.
            if (!isIconOffscreen(toggleIcon)) {
                menuParams.x = homeSpaceView.getParams().x;
                menuParams.y = location[1] + (int)(10 * metrics.density) + menuTangent;
            } else {
                menuParams.x = homeSpaceView.getParams().x;
                // A view that has never been laid out reports a measured height of 0, so 164 dp
                // stands in until the menu has been shown once.
                if (menuLayout.getMeasuredHeight() == 0) {
                    menuParams.y = location[1] - (int)(164 * metrics.density) - menuTangent - (int)(10 * metrics.density);
                } else {
                    menuParams.y = location[1] - menuLayout.getMeasuredHeight() - menuTangent - (int)(10 * metrics.density);
                }
            }

            // The new position is applied before the menu is made visible, so it does not flash at
            // the old spot.
            windowManager.updateViewLayout(menuLayout, menuParams);
            menuLayout.setVisibility(View.VISIBLE);
        }catch(Exception ex){
            ErrorReporter.reportError("debugManager showSubMenu", ex);
        }
    }

    /**
     * Returns true when the icon's top lies lower on screen than menu height + 50 dp + 10 dp,
     * meaning there is room to open the menu above it. At density 2 with an unmeasured menu the
     * threshold is 328 + 100 + 20 = 448 px. Any exception yields false, which places the menu
     * below.
     */
    private boolean isIconOffscreen(View iconView) {
        try {
            int menuTangent = (int)(50 * metrics.density);
            int contextTangent = (int)(10 * metrics.density);
            int menuHeight = menuLayout.getMeasuredHeight();
            if (menuHeight == 0) {
                menuHeight = (int)(164 * metrics.density);
            }
            int screenHeight2 = menuHeight + menuTangent + contextTangent;
            location = new int[2];
            iconView.getLocationOnScreen(location);
            if (location[1] > screenHeight2) {
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            ErrorReporter.reportError("debugManager checkDirActionIcon", e);
            return false;
        }
    }

    /**
     * Returns whether setup has completed; once it has, later calls do nothing and return true.
     * Without overlay permission it returns false after checkOverlayPermission opens the settings
     * screen, so a later showDebugScreen call tries again. If anything here throws, initialized
     * stays false and the next call rebuilds every view.
     */
    private boolean initDebugManager(final Context context) {
        try {
            if (Build.VERSION.SDK_INT > 15) {
                if (!initialized) {
                    if (checkOverlayPermission(context)) {
                        Core.getInstance().initDebug();
                        // initMenu relies on windowManager and metrics being set here, before it
                        // runs.
                        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                        metrics = context.getResources().getDisplayMetrics();

                        homeSpaceView = new HomeSpaceView(context,listener);
                        // The same MATCH_PARENT params object is given to both homeSpaceView and
                        // menuLayout.
                        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
                        homeSpaceView.setLayoutParams(mParams);
                        homeSpaceView.setOrientation(LinearLayout.VERTICAL);

                        menuLayout = new LinearLayout(context);
                        GradientDrawable shape =  new GradientDrawable();
                        // GradientDrawable takes the radius in pixels, so the rounding does not
                        // scale with density.
                        shape.setCornerRadius(20);
                        shape.setColor(Color.parseColor("#FFFFFF"));
                        menuLayout.setBackground(shape);

                        menuLayout.setLayoutParams(mParams);
                        menuLayout.setOrientation(LinearLayout.VERTICAL);
                        menuLayout.setGravity(Gravity.CENTER);

                        initMenu(context);

                        // initMenu reports its own errors instead of throwing, so this line is
                        // reached whenever the setup above did not throw.
                        initialized = true;
                    }
                }
            } else {
                Log.e("DravezaLog", "You can use the feature when API level is 16 or higher.");
            }
        } catch (Exception e) {
            ErrorReporter.reportError("debugManager init", e);
        }
        return initialized;
    }


    /**
     * The JVM initializes this holder class on the first getInstance call, and only once, so
     * exactly one DebugManager is ever created.
     */
    private static class InstanceHolder {
        private static final DebugManager instance = new DebugManager();
    }


    /**
     * Does no work here; every view needs a Context, so construction is deferred to
     * initDebugManager.
     */
    private DebugManager() {
    }

    public static DebugManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Builds the toggle icon and four vertical columns, each with an icon above a 10 sp label:
     * info, screen, scroll and web. It then adds the still-hidden menu window. windowManager,
     * metrics, homeSpaceView and menuLayout must already exist.
     */
    private void initMenu(final Context context) {
        try {


            toggleIcon = new CustomView(context);
            toggleIcon.setShapeType(1);
            toggleIcon.setSize(50);
            toggleIcon.setColor(Color.parseColor("#000000"));
            // This params object is shared by the toggle icon and all four column layouts.
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            parms.gravity = Gravity.CENTER;
            toggleIcon.setLayoutParams(parms);

            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            iconParams.gravity = Gravity.CENTER;

            infoLayout = new LinearLayout(context);
            infoLayout.setOrientation(LinearLayout.VERTICAL);
            infoLayout.setLayoutParams(parms);

            infoIconView = new CustomView(context);
            infoIconView.setLayoutParams(iconParams);
            infoIconView.setShapeType(3);
            infoIconView.setColor(Color.parseColor("#BEBEBE"));
            infoIconView.setSize(40);

            infoText = new TextView(context);
            infoText.setText("정보 Off");

            infoLayout.addView(infoIconView);
            infoLayout.addView(infoText);

            infoText.setGravity(Gravity.CENTER);
            infoText.setTextColor(Color.parseColor("#000000"));
            infoText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

            // Toggles the log window. When it is attached, it is removed and the button turns
            // grey. Otherwise it is given the current screen path and added with its own params,
            // and the button turns blue (#30A0FF). logView is created further down, but clicks can
            // only come after initMenu finishes.
            infoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ViewCompat.isAttachedToWindow(logView)) {
                        windowManager.removeViewImmediate(logView);
                        infoText.setText("정보 Off");
                        infoIconView.setColor(Color.parseColor("#BEBEBE"));
                        infoText.setTextColor(Color.parseColor("#000000"));
                    }else{
                        logView.setScreenPath(ScreenManager.getInstance().getCurrentScreenPath());
                        windowManager.addView(logView,logView.getParams());
                        infoText.setText("정보 On");
                        infoText.setTextColor(Color.parseColor("#30A0FF"));
                        infoIconView.setColor(Color.parseColor("#30A0FF"));
                    }
                    infoIconView.invalidate();
                }
            });

            this.webLayout = new LinearLayout(context);
            this.webLayout.setOrientation(LinearLayout.VERTICAL);
            this.webLayout.setLayoutParams(parms);

            this.webIcon = new CustomView(context);
            this.webIcon.setLayoutParams(iconParams);
            this.webIcon.setShapeType(4);
            this.webIcon.setSize(40);
            this.webIcon.setColor(Color.parseColor("#30A0FF"));

            this.webText = new TextView(context);
            this.webText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            this.webText.setText("웹뷰\n수집");
            this.webText.setTextColor(Color.parseColor("#000000"));
            this.webText.setGravity(Gravity.CENTER);

            this.webLayout.addView(this.webIcon);
            this.webLayout.addView(this.webText);

            // A listener is registered only when screenshots are enabled; updateDebugStatus later
            // uses hasOnClickListeners to decide whether this button may be re-enabled.
            if (Core.getInstance().isScreenshotEnabled()) {
                this.webLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Clicks are disabled at once so a second tap cannot start another
                        // capture; updateDebugStatus turns them back on. The grey look is posted,
                        // so it is drawn on the next pass of the UI loop.
                        DebugManager.this.webLayout.setClickable(false);
                        v.post(new Runnable() {
                            public void run() {
                                DebugManager.this.webIcon.setColor(Color.parseColor("#BEBEBE"));
                                DebugManager.this.webText.setText("웹뷰\n수집");
                                DebugManager.this.webIcon.invalidate();
                            }
                        });
                        // The status panel is shown before the capture starts; hideScrollStatus is
                        // what removes it again.
                        DebugManager.getInstance().showScrollStatus(context, "Webview screenshot");
                        WebViewTracker.getInstance().captureWebView();
                    }
                });

            } else {
                this.webIcon.setColor(Color.parseColor("#BEBEBE"));
                this.webText.setText("웹뷰\n수집");
            }
            // Whether a WebView exists decides the button's final colour and clickability,
            // overriding the colour set just above.
            if (WebViewTracker.getInstance().hasWebView()) {
                this.webLayout.setClickable(true);
                this.webIcon.setColor(Color.parseColor("#30A0FF"));
                this.webText.setText("웹뷰\n수집");
            } else {
                this.webLayout.setClickable(false);
                this.webIcon.setColor(Color.parseColor("#BEBEBE"));
                this.webText.setText("웹뷰\n수집");
            }
            this.webIcon.invalidate();



            this.screenLayout = new LinearLayout(context);
            this.screenLayout.setOrientation(LinearLayout.VERTICAL);
            this.screenLayout.setLayoutParams(parms);


            this.screenIcon = new CustomView(context);
            this.screenIcon.setLayoutParams(iconParams);
            this.screenIcon.setShapeType(4);
            this.screenIcon.setSize(40);
            this.screenIcon.setColor(Color.parseColor("#30A0FF"));

            this.screenText = new TextView(context);
            this.screenText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            this.screenText.setText("일반화면\n수집");
            this.screenText.setTextColor(Color.parseColor("#000000"));
            this.screenText.setGravity(Gravity.CENTER);

            this.screenLayout.addView(this.screenIcon);
            this.screenLayout.addView(this.screenText);
            // Same pattern as the web button: listener only when screenshots are enabled, and a
            // tap disables the button and sends message 21.
            if (Core.getInstance().isScreenshotEnabled()) {
                this.screenLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        DebugManager.this.screenLayout.setClickable(false);
                        v.post(new Runnable() {
                            public void run() {
                                DebugManager.this.screenIcon.setColor(Color.parseColor("#BEBEBE"));
                                DebugManager.this.screenText.setText("스크린샷\n수집중");
                                DebugManager.this.screenIcon.invalidate();
                            }
                        });
                        DravezaSdk.getInstance().sendMessage(21);
                    }
                });
            } else {
                this.screenIcon.setColor(Color.parseColor("#BEBEBE"));
                this.screenText.setText("스크린샷\n수집중");
            }

            this.scrollLayout = new LinearLayout(context);
            this.scrollLayout.setOrientation(LinearLayout.VERTICAL);
            this.scrollLayout.setLayoutParams(parms);


            this.scrollIcon = new CustomView(context);
            this.scrollIcon.setLayoutParams(iconParams);
            this.scrollIcon.setShapeType(4);
            this.scrollIcon.setSize(40);

            this.scrollText = new TextView(context);
            this.scrollText.setText("스크롤\n화면 수집");
            this.scrollText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            this.scrollText.setTextColor(Color.parseColor("#000000"));
            this.scrollText.setGravity(Gravity.CENTER);

            this.scrollLayout.addView(this.scrollIcon);
            this.scrollLayout.addView(this.scrollText);


            // Registered whatever the screenshot setting is. A tap acts only on API 21 and up and
            // only while ScrollCaptureManager has a scroll target; otherwise it does nothing apart
            // from the log line on old devices.
            this.scrollLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    if (Build.VERSION.SDK_INT >= 21) {
                        if (ScrollCaptureManager.getInstance().getScrollTarget() != null) {

                            DebugManager.this.scrollLayout.setClickable(false);

                            v.post(new Runnable() {
                                public void run() {
                                    DebugManager.this.scrollIcon.setColor(Color.parseColor("#BEBEBE"));
                                    DebugManager.this.scrollText.setTextColor(Color.parseColor("#BEBEBE"));
                                    DebugManager.this.scrollIcon.invalidate();
                                }
                            });

                            DebugManager.this.showScrollStatus(context, "Scroll screenshot");


                            // The status panel is shown first and message 22 is sent afterwards;
                            // the button stays disabled until updateDebugStatus finds a target
                            // again.
                            DravezaSdk.getInstance().sendMessage(22);
                        }

                    } else {
                        Log.e("DravezaLog", "You can use the feature when API level is 21 or higher.");
                    }
                }
            });

            // The initial colour reflects whether a scroll target exists at build time;
            // updateDebugStatus keeps it current later.
            if (ScrollCaptureManager.getInstance().getScrollTarget() != null) {
                this.scrollIcon.setColor(Color.parseColor("#30A0FF"));
                this.scrollText.setTextColor(Color.parseColor("#30A0FF"));
            } else {
                this.scrollIcon.setColor(Color.parseColor("#BEBEBE"));
                this.scrollText.setTextColor(Color.parseColor("#BEBEBE"));
            }



            // The log view is only created here; it is first attached when the info button is
            // tapped.
            logView = new LogView(context);
            // The order of these addView calls fixes the top-to-bottom order of the buttons.
            menuLayout.addView(infoLayout);
            menuLayout.addView(screenLayout);
            menuLayout.addView(scrollLayout);
            menuLayout.addView(webLayout);

            menuLayout.setVisibility(View.GONE);

            // The toggle icon is homeSpaceView's only child. That window is attached later by
            // showDebugScreen, while the menu window is attached below, already hidden.
            homeSpaceView.addView(toggleIcon);
            menuParams = ViewUtils.createLayoutParams(HabitUtils.UNSET_COORDINATE, HabitUtils.UNSET_COORDINATE);
            menuParams.gravity = Gravity.TOP | Gravity.LEFT;
            // 55 dp is converted to pixels, for example 110 px at density 2.
            menuParams.width = (int) (55 * this.metrics.density);

            windowManager.addView(menuLayout, menuParams);

        } catch (Exception e) {
            ErrorReporter.reportError("debugManager initMenu", e);
        }
    }

    /**
     * With null and attachment checks, this does nothing to the view when the panel was never
     * shown or is already gone, but it always clears the keep-screen-on flag set by
     * showScrollStatus.
     */
    public void hideScrollStatus() {
        if (scrollStatusLayout != null && ViewCompat.isAttachedToWindow(scrollStatusLayout)) {
            windowManager.removeView(scrollStatusLayout);
        }
        HabitUtils.setKeepScreenOn(false);
    }


    /**
     * The panel is built on the first call only; later calls just replace the message and attach
     * the panel again if it is detached. The screen stays on until hideScrollStatus runs.
     */
    public void showScrollStatus(Context context, String msg) {
        try {

            HabitUtils.setKeepScreenOn(true);
            if(scrollStatusLayout==null) {
                scrollStatusLayout = new LinearLayout(context);
                scrollStatusLayout.setOrientation(LinearLayout.VERTICAL);
                scrollStatusLayout.setBackgroundColor(Color.parseColor("#cc000000"));
                scrollStatusLayout.setPadding(20, 20, 20, 20);
                scrollStatusLayout.setHorizontalGravity(0x011);
                scrollStatusLayout.setVerticalGravity(0x011);
                PaintDrawable drawable = new PaintDrawable(Color.parseColor("#cc000000"));
                drawable.setCornerRadius(45.0f);
                // setBackground exists only from API 16; older versions need
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT > 15) {
                    scrollStatusLayout.setBackground(drawable);
                } else {
                    scrollStatusLayout.setBackgroundDrawable(drawable);
                }

                TextView tv = new TextView(context);
                tv.setText("Collecting");
                tv.setTextColor(Color.parseColor("#FFFFFF"));

                LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tvParams.setMargins(HabitUtils.toScaledPixels(20), HabitUtils.toScaledPixels(50), HabitUtils.toScaledPixels(20), HabitUtils.toScaledPixels(5));
                tv.setLayoutParams(tvParams);
                scrollStatusLayout.addView(tv);

                scrollStatusText = new TextView(context);
                scrollStatusText.setText(msg);
                scrollStatusText.setTextColor(Color.parseColor("#FFFFFF"));

                LinearLayout.LayoutParams tvParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tvParams2.setMargins(HabitUtils.toScaledPixels(20), 0, HabitUtils.toScaledPixels(20), HabitUtils.toScaledPixels(5));
                scrollStatusText.setLayoutParams(tvParams2);
                scrollStatusLayout.addView(scrollStatusText);


                // The horizontal style with indeterminate mode gives an animated bar, and the
                // colour filter tints its drawable blue.
                ProgressBar spinnerLoading = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
                spinnerLoading.setBackgroundColor(Color.TRANSPARENT);
                spinnerLoading.setIndeterminate(true);
                spinnerLoading.getProgressDrawable().setColorFilter(Color.parseColor("#30A0FF"), PorterDuff.Mode.SRC_IN);

                LinearLayout.LayoutParams mLpr = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                spinnerLoading.setPadding(HabitUtils.toScaledPixels(5), HabitUtils.toScaledPixels(5), HabitUtils.toScaledPixels(5), HabitUtils.toScaledPixels(5));
                scrollStatusLayout.addView(spinnerLoading);

                statusParams = ViewUtils.createLayoutParams(HabitUtils.UNSET_COORDINATE, HabitUtils.UNSET_COORDINATE);
                statusParams.gravity = Gravity.CENTER;
            }

            // Runs on every call, so a panel that is already visible picks up the new message.
            scrollStatusText.setText(msg);
            // WindowManager throws when asked to add a view that is already attached, so the check
            // also makes repeated calls harmless.
            if(scrollStatusLayout!=null && !ViewCompat.isAttachedToWindow(scrollStatusLayout)) {
                windowManager.addView(scrollStatusLayout, statusParams);
            }
        } catch (Exception ex) {
            ErrorReporter.reportError("debugManager showScrollStatus", ex);
        }
    }

    /**
     * Before API 23 the overlay permission comes with installation, so the method returns true.
     * Otherwise, if the permission is missing, it opens the system overlay settings for this
     * package and returns false; the caller has to try again after the user grants it.
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start the settings screen. Any
     * exception also yields false.
     */
    public boolean checkOverlayPermission(Context context) {
        try {
            if (Build.VERSION.SDK_INT < 23) {
                return true;
            }
            if (Settings.canDrawOverlays(context)) {
                return true;
            }
            Intent send = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName()));
            send.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(send);
            return  false;
        } catch (Exception e) {
            ErrorReporter.reportError("debugManager checkDrawOverlayPer", e);
            return  false;
        }
    }

    /**
     * Does nothing before initialization. Each step is posted to that view's own queue so it runs
     * on the UI thread, while the attachment checks are made at call time. The menu window stays
     * attached but hidden, and the info button is reset to its Off look.
     */
    public void hideDebugScreen(){
        try{
            if(initialized){
                if(homeSpaceView!=null && ViewCompat.isAttachedToWindow(homeSpaceView)) {
                    homeSpaceView.post(new Runnable() {
                        public void run() {
                            // Clearing the open-menu state before removal makes the next
                            // showDebugScreen start collapsed.
                            homeSpaceView.setSubMenu(false);
                            windowManager.removeViewImmediate(homeSpaceView);
                        }
                    });
                }
                if(menuLayout!=null) {
                    menuLayout.post(new Runnable() {
                        public void run() {
                            infoText.setText("정보 Off");
                            infoIconView.setColor(Color.parseColor("#BEBEBE"));
                            infoText.setTextColor(Color.parseColor("#000000"));
                            infoIconView.invalidate();
                            menuLayout.setVisibility(View.GONE);
                        }
                    });
                }
                if(scrollStatusLayout!=null && ViewCompat.isAttachedToWindow(scrollStatusLayout)) {
                    scrollStatusLayout.post(new Runnable() {
                        public void run() {
                            windowManager.removeView(scrollStatusLayout);
                        }
                    });
                }

                if(logView!=null && ViewCompat.isAttachedToWindow(logView)){
                    logView.post(new Runnable() {
                        public void run() {
                            windowManager.removeView(logView);
                        }
                    });
                }
            }
        }catch(Exception e){
            ErrorReporter.reportError("debugManager hideDebugScreen", e);
        }
    }

    /**
     * Acts only when ViewListenerInspector reports manual screen mode support and setup succeeds.
     * The attachment check keeps repeated calls from adding the toggle window twice, and the icon
     * is reset to shape 1 each time.
     */
    public void showDebugScreen(Context context) {
        try {
            if (ViewListenerInspector.hasManualScreenModeSupport()) {
                if (initDebugManager(context)) {
                    if (homeSpaceView != null && !ViewCompat.isAttachedToWindow(homeSpaceView)) {
                        windowManager.addView(homeSpaceView, homeSpaceView.getParams());
                    }
                    toggleIcon.setShapeType(1);
                    toggleIcon.invalidate();
                }
            }
        }catch(Exception e){
            ErrorReporter.reportError("debugManager showDebugScreen", e);
        }
    }

    /**
     * Does nothing while ScreenManager has no current screen. Otherwise it posts two refreshes:
     * the attached log view gets the new path plus whether the current context's class is excluded
     * from collection, and the attached menu gets fresh button states.
     */
    public void updateDebugStatus(){
        try {
            final PageInfo pageInfo = ScreenManager.getInstance().getCurrentScreen();
            if(pageInfo!=null) {
                if(logView!=null && ViewCompat.isAttachedToWindow(logView)) {
                    logView.post(new Runnable() {
                        public void run() {
                            logView.setScreenPath(pageInfo.getPath());
                            if(Core.getInstance().isExcluded(ScreenManager.getInstance().getContext().getClass())){
                                logView.setIsScreenCollection(false);
                            }else{
                                logView.setIsScreenCollection(true);
                            }
                        }
                    });
                }

                if(menuLayout!=null && ViewCompat.isAttachedToWindow(menuLayout)) {
                    menuLayout.post(new Runnable() {
                        public void run() {
                            // Without a target the scroll button is only greyed, not made
                            // unclickable; its listener checks for a target itself, so a tap then
                            // does nothing.
                            if (ScrollCaptureManager.getInstance().getScrollTarget() != null) {
                                scrollLayout.setClickable(true);
                                scrollIcon.setColor(Color.parseColor("#30A0FF"));
                                scrollText.setTextColor(Color.parseColor("#30A0FF"));
                            } else {
                                scrollIcon.setColor(Color.parseColor("#BEBEBE"));
                                scrollText.setTextColor(Color.parseColor("#BEBEBE"));
                            }
                            scrollIcon.invalidate();

                            // Only a button that had a listener registered at build time is
                            // re-enabled here, which restores its label after a capture.
                            if (screenLayout.hasOnClickListeners()) {
                                screenLayout.setClickable(true);
                                screenIcon.setColor(Color.parseColor("#30A0FF"));
                                screenText.setText("일반화면\n수집");
                                screenIcon.invalidate();
                            }

                            // The web button needs both a tracked WebView and a listener
                            // registered at build time to be enabled.
                            if (WebViewTracker.getInstance().hasWebView() && webLayout.hasOnClickListeners()) {
                                webLayout.setClickable(true);
                                webIcon.setColor(Color.parseColor("#30A0FF"));
                            } else {
                                webLayout.setClickable(false);
                                webIcon.setColor(Color.parseColor("#BEBEBE"));
                            }
                            webText.setText("웹뷰\n수집");
                            webIcon.invalidate();

                        }
                    });
                }
            }
        }catch(Exception e){
            ErrorReporter.reportError("debugManager updateDebugStatus", e);
        }
    }
}
