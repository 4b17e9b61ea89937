/*
 * Tracks which activity, fragment or dialog is on screen as a PageInfo, records each screen switch
 * and keyboard toggle into the ActionBuffer, and can capture bitmaps of whole screens and of
 * single views. Lifecycle hooks such as changeContext, onActivityResume, showDialog, dismissDialog
 * and setBackground lead into changeScreen or a re-attach, which swaps currentScreen and attaches
 * the shared layoutListener to it. That listener runs loadScreenData on the first layout pass
 * after a context change, detects orientation changes and infers keyboard visibility from the
 * visible window frame. The restartPending and background flags, set by reset and setBackground,
 * decide whether the next switch re-emits the old screen, is dropped or goes ahead. Most entry
 * points catch exceptions and pass them to ErrorReporter instead of throwing.
 */
package io.draveza.service.main.screen;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import io.draveza.service.main.Core;
import io.draveza.service.main.DravezaSdk;
import io.draveza.service.main.custom.DialogWindowCallback;
import io.draveza.service.main.model.ActionEvent;
import io.draveza.service.main.model.DialogInfo;
import io.draveza.service.main.model.ElementInfo;
import io.draveza.service.main.model.PageInfo;
import io.draveza.service.main.logging.ErrorReporter;
import io.draveza.service.main.logging.ViewListenerInspector;
import io.draveza.service.main.logging.ViewTreeWalker;
import io.draveza.service.main.service.buffer.ActionBuffer;
import io.draveza.service.main.util.HabitUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reached only through getInstance, because the constructor is private; screenCache, the shot
 * directories and screenLocation stay null until reset runs.
 */
public class ScreenManager {

    /**
     * Supplied by setConfig or setShotLists; in mode 1 entries name objects to skip, in mode 2 the
     * only objects to capture.
     */
    private ArrayList<ElementInfo> objectShots;
    private ArrayList<PageInfo> screenShots;
    /**
     * Selects how screenShots and objectShots are read: 1 treats them as exclusions, 2 as
     * inclusions, any other value disables both checks.
     */
    private int screenShotMode;
    private boolean screenShotEnabled;
    private boolean objScreenShotEnabled;
    private File screenShotDir;
    private File objectShotDir;
    /**
     * Keyed by HabitUtils.buildPageKey over activity, fragment, orientation and dialog flag, so
     * each combination maps to one reused PageInfo.
     */
    private HashMap<String, PageInfo> screenCache;
    private Context context;
    /**
     * Buffer allocated in reset and reused by loadScreenData to read a dialog root's screen
     * position.
     */
    private int[] screenLocation;
    /**
     * Set by setBackground; the next changeScreen clears it and returns without switching.
     */
    private boolean background;
    /**
     * Set by reset; the next resume or switch re-attaches and re-emits the existing currentScreen
     * instead of resolving a new one.
     */
    private boolean restartPending;
    // 1 while the soft keyboard is hidden, 0 while it is shown
    private int keyboardState = 1;
    /**
     * Gap measured when the keyboard was reported shown; while shown, any other measured gap
     * counts as the keyboard hiding.
     */
    private int keyboardHeight = 0;
    private PageInfo currentScreen = null;
    private PageInfo nextScreen = null;
    /**
     * Cleared whenever the context changes, so the next layout pass calls loadScreenData once for
     * the new context.
     */
    private boolean dataInitialized = false;
    /**
     * -1 means no layout pass has been seen yet for orientation tracking.
     */
    private int lastOrientation = -1;

    private ScreenManager() {
        this.screenShotEnabled = false;
        this.objScreenShotEnabled = false;
    }

    /**
     * Shared by every attached screen; each layout pass checks rotation, performs the deferred
     * first data load and updates keyboard state.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            try {
                if (currentScreen != null && context != null && currentScreen.getRootLayout() != null) {
                    int orientation = context.getResources().getConfiguration().orientation;
                    // The -1 guard keeps the first pass from counting as a rotation; a real
                    // rotation changes the page key, so changeScreen resolves a different
                    // PageInfo.
                    if (lastOrientation != -1 && orientation != lastOrientation) {
                        changeScreen(getContextClassName(), currentScreen.getFragmentName(), currentScreen.isDialog(), false);
                    }
                    lastOrientation = orientation;
                    // Defers loadScreenData until the root has gone through layout; changeScreen
                    // only loads directly once this flag is already true.
                    if (!dataInitialized) {
                        dataInitialized = true;
                        loadScreenData();
                    }
                    Rect r = new Rect();
                    currentScreen.getRootLayout().getWindowVisibleDisplayFrame(r);
                    int screenHeight = currentScreen.getRootLayout().getRootView().getHeight();
                    // Example: root view 2000 px tall and visible frame bottom at 1200 gives 800,
                    // which exceeds 15% of 2000 (300), so the keyboard is treated as open.
                    int keyboardHeightTemp = screenHeight - r.bottom;
                    if (keyboardHeightTemp > screenHeight * 0.15 && keyboardState == 1) {
                        InputMethodManager imm =
                                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // isAcceptingText confirms an input connection is active, so a shrunken
                        // frame with no text input focused is not reported as a keyboard.
                        if (imm.isAcceptingText()) {
                            keyboardState = 0;
                            sendKeyboardEvent(keyboardState);
                            keyboardHeight = keyboardHeightTemp;
                        }
                    } else if (keyboardHeight != keyboardHeightTemp && keyboardState == 0) {
                        keyboardState = 1;
                        sendKeyboardEvent(keyboardState);
                    }
                }
            } catch (Exception e) {
                ErrorReporter.reportError("onGlobalLayout", e);
            }
        }
    };

    public static ScreenManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns the cached element for the view id built with ownerHash, or builds one when the view
     * is visible with a non-empty visible area and pageName still names the current screen;
     * otherwise returns null. Coordinates are made relative to the given margins.
     */
    public ElementInfo createObjectInfo(View view,
                                        int ownerHash, int leftMargin,
                                        int topMargin, String pageName, boolean force) {

        ElementInfo viewObjectInfo = null;
        try {
            if (currentScreen != null && view != null) {
                String id = HabitUtils.getViewId(view, ownerHash);
                viewObjectInfo = this.currentScreen.getObjects().get(id);
                if (viewObjectInfo == null) {
                    int[] objLocation = new int[2];
                    view.getLocationOnScreen(objLocation);
                    // Example: view at (300, 500) on screen with margins (0, 100) yields x 300 and
                    // y 400.
                    int y = objLocation[1] - topMargin;
                    int x = objLocation[0] - leftMargin;

                    Rect r = new Rect();
                    // The local visible rect is clipped, so a view partly scrolled out records
                    // only its visible width and height.
                    view.getLocalVisibleRect(r);

                    int width = r.width();
                    int height = r.height();
                    String objName = view.getClass().getSimpleName();
                    if (view.getVisibility() == View.VISIBLE && width > 0 && height > 0) {
                        // Drops views measured for a page that is no longer current, so they are
                        // not filed under the wrong screen.
                        if(pageName.equals(currentScreen.getName())) {
                            viewObjectInfo = new ElementInfo(this.currentScreen.getName(), id, objName, width, height, y, x);
                            viewObjectInfo.setText(HabitUtils.getTextContent(view));
                            this.currentScreen.getObjects().put(id, viewObjectInfo);

                            captureObjectScreen(viewObjectInfo, view, force);
                        }
                    }
                } else {
                    // A cached element still goes through captureObjectScreen, whose force and
                    // needObjScreenShot checks decide whether a new bitmap is taken.
                    captureObjectScreen(viewObjectInfo, view, force);
                }
            }
        } catch (Exception e) {
            ErrorReporter.reportError("getViewObjectInfoModel", e);
        }
        return viewObjectInfo;
    }

    /**
     * Same flow as createObjectInfo, but the id comes from HabitUtils.getItemId and the text from
     * the local getTextContent, which reads only TextView text.
     */
    public ElementInfo createObjectInfoByText(View view,
                                              int leftMargin,
                                              int topMargin, String pageName, boolean force) {
        ElementInfo viewObjectInfo = null;
        try {
            if (currentScreen != null && view != null) {
                String id = HabitUtils.getItemId(view);
                viewObjectInfo = this.currentScreen.getObjects().get(id);
                if (viewObjectInfo == null) {
                    int[] objLocation = new int[2];
                    view.getLocationOnScreen(objLocation);
                    int x = objLocation[0] - leftMargin;
                    int y = objLocation[1] - topMargin;

                    Rect r = new Rect();
                    view.getLocalVisibleRect(r);

                    int width = r.width();
                    int height = r.height();
                    String objName = view.getClass().getSimpleName();
                    if (view.getVisibility() == View.VISIBLE && width > 0 && height > 0) {
                        if(pageName.equals(currentScreen.getName())) {
                            viewObjectInfo = new ElementInfo(this.currentScreen.getName(), id, objName, width, height, y, x);
                            viewObjectInfo.setText(getTextContent(view));
                            this.currentScreen.getObjects().put(id, viewObjectInfo);
                            captureObjectScreen(viewObjectInfo, view, force);
                        }
                    }
                } else {
                    captureObjectScreen(viewObjectInfo, view, force);
                }
            }
        } catch (Exception e) {
            ErrorReporter.reportError("getViewObjectInfoModel", e);
        }
        return viewObjectInfo;
    }

    /**
     * The caller supplies the element key directly, and capture is never forced here, so
     * needObjScreenShot alone decides whether a bitmap is taken.
     */
    public ElementInfo createObjectInfoByKey(View view, String pageName,
                                             String key) {
        ElementInfo viewObjectInfo = null;
        try {
            if (currentScreen == null || view == null) {
                return viewObjectInfo;
            }

            viewObjectInfo = this.currentScreen.getObjects().get(key);
            if (viewObjectInfo != null) {
                captureObjectScreen(viewObjectInfo, view, false);
                return viewObjectInfo;
            }
            int[] objLocation = new int[2];
            view.getLocationOnScreen(objLocation);
            // Unlike the other builders, coordinates are absolute screen positions shifted by one,
            // not relative to the root: a view at (300, 500) is stored at (301, 501).
            int y = objLocation[1] + 1;
            int x = objLocation[0] + 1;

            Rect r = new Rect();
            view.getLocalVisibleRect(r);

            int width = r.width();
            int height = r.height();
            String objName = view.getClass().getSimpleName();
            if (view.getVisibility() == View.VISIBLE && width > 0 && height > 0 && pageName.equals(this.currentScreen.getName())) {

                viewObjectInfo = new ElementInfo(this.currentScreen.getName(), key,
                        objName, width, height, y, x);
                viewObjectInfo.setText(HabitUtils.getTextContent(view));
                this.currentScreen.getObjects().put(key, viewObjectInfo);
                captureObjectScreen(viewObjectInfo, view, false);
            }
        } catch (Exception e) {
            ErrorReporter.reportError("getViewObjectInfoModel", e);
        }
        return viewObjectInfo;
    }

    /**
     * Orientation is read from the application resources; an unseen key creates and caches a new
     * PageInfo, and any exception, such as screenCache still being null before reset, leaves the
     * result null.
     */
    public PageInfo getScreenByContext(Context fragmentOrActivity, String fragment,
                                       boolean isDialog) {
        PageInfo screen = null;
        try {
            int orientation = fragmentOrActivity.getApplicationContext().getResources().getConfiguration().orientation;
            String activity = fragmentOrActivity.getClass().getCanonicalName();
            String key = HabitUtils.buildPageKey(activity, fragment, orientation, isDialog);
            if (screenCache.containsKey(key)) {
                screen = screenCache.get(key);
            } else {
                screen = new PageInfo(0, activity, fragment, orientation, isDialog);
                this.screenCache.put(key, screen);
            }
        } catch (Exception e) {
            ErrorReporter.reportError("getDravezaScreenByKey", e);
        }
        return screen;
    }

    /**
     * Acts only when the current screen is a dialog (type 1) that is no longer showing; the
     * previous links set in showDialog form the stack walked here.
     */
    public void dismissDialog() {
        try {
            // screen type 1 is a dialog
            if (this.currentScreen != null && currentScreen.getType() == 1 && !currentScreen.getDialog().isShowing()) {
                PageInfo scr = currentScreen.getPrevious();
                // If the previous dialog is still showing it becomes current again directly; if it
                // has closed too, one more level is skipped before switching.
                if (scr.getType() == 1) {
                    if (scr.getDialog().isShowing()) {
                        this.currentScreen = scr;
                        this.currentScreen.attach(this.currentScreen.getDialog(), layoutListener);
                        ActionBuffer.getInstance().addAction(
                                new ActionEvent(4353,
                                        this.currentScreen.getStartTime(), this.currentScreen));
                        Core.getInstance().putState(Core.KEY_SCREEN, this.currentScreen.getName());
                        return;
                    } else {
                        scr = scr.getPrevious();
                    }
                }
                // Resolves the target within the current context's activity, and changeScreen sees
                // a closed dialog as current, so it falls through to the switch.
                changeScreen(getContextClassName(), scr.getFragmentName(), scr.isDialog(), false);
            }
        } catch (Exception e) {
            ErrorReporter.reportError("dismissDialog", e);
        }
    }

    /**
     * config is a bit field: bit 0 enables screen shots, bit 1 object shots, bit 2 input views.
     * Example: 5 gives screen shots on, object shots off, input bit on.
     */
    public void setConfig(int screenShotMode, int config,
                          ArrayList<PageInfo> screenShots, ArrayList<ElementInfo> objectShots) {
        this.screenShotMode = screenShotMode;
        this.screenShotEnabled = config % 2 == 1;
        this.objScreenShotEnabled = (config >> 1) % 2 == 1;
        boolean inputViewScreenShotEnabled = (config >> 2) % 2 == 1;

        this.screenShots = screenShots;
        this.objectShots = objectShots;
    }

    /**
     * Three paths: a pending restart re-attaches the stored screen to the stored context; manual
     * mode or an excluded activity keeps the current screen and only re-attaches it; otherwise a
     * switch is made with byResume true.
     */
    public void onActivityResume(Context activityContext) {
        try {
            if (currentScreen != null && restartPending) {
                currentScreen.attach(context, layoutListener);
                ActionBuffer.getInstance()
                        .addAction(new ActionEvent(
                                4353,
                                currentScreen.getStartTime(), currentScreen));
                Core.getInstance().putState(Core.KEY_SCREEN, currentScreen.getName());
                // Cleared here so the following resume takes the normal paths.
                restartPending = false;
                return;
            }
            if (Core.getInstance().isManualScreenMode() || Core.getInstance().isExcluded(activityContext.getClass())) {
                if (currentScreen != null) {
                    currentScreen.attach(context, layoutListener);
                    if (Core.getInstance().isCaptureEnabled()) {
                        ScreenShotWorker.getInstance().process();
                    }
                }
            } else {
                changeScreen(activityContext.getClass().getCanonicalName(), null, false, true);
            }
        } catch (Exception e) {
            ErrorReporter.reportError("activityOnResume", e);
        }
    }

    /**
     * Runs only with a current screen and a showing dialog with a non-empty name; the dialog page
     * is resolved from the stored context with isDialog false and the dialog name as fragment.
     */
    public void showDialog(final DialogInfo dialog) {
        try {
            if (currentScreen != null) {
                final Dialog nativeDialog = dialog.getDialog();
                final String fragmentName = dialog.getName();

                if (nativeDialog != null && nativeDialog.isShowing() && !TextUtils.isEmpty(fragmentName)) {
                    PageInfo dialogScreen = getInstance().getScreenByContext(context, fragmentName, false);
                    final Window wd = nativeDialog.getWindow();
                    // The instanceof check wraps the window callback only once; wrapping is posted
                    // to the root layout's queue so it runs on the UI thread.
                    if (!(wd.getCallback() instanceof DialogWindowCallback)) {
                        ViewGroup v = currentScreen.getRootLayout();
                        if (v != null) {
                            v.post(new Runnable() {
                                @Override
                                public void run() {
                                    DialogWindowCallback dw = new DialogWindowCallback(
                                            nativeDialog.getContext(), wd.getCallback(),
                                            fragmentName);
                                    wd.setCallback(dw);
                                }
                            });
                        } else {
                            // Without a root layout nothing is wrapped and currentScreen stays
                            // unchanged.
                            ErrorReporter.reportError("showDialog", new Exception("current screen null"));
                            return;
                        }
                    }
                    // Links back to the screen beneath so dismissDialog can return to it.
                    dialogScreen.setPrevious(this.currentScreen);
                    this.currentScreen = dialogScreen;
                    dialogScreen.setDialog(nativeDialog);

                    currentScreen.attach(nativeDialog, layoutListener);
                    ActionBuffer.getInstance().addAction(
                            new ActionEvent(4353,
                                    currentScreen.getStartTime(), currentScreen));
                    Core.getInstance().putState(Core.KEY_SCREEN, currentScreen.getName());
                }
            }
        } catch (Exception e) {
            ErrorReporter.reportError("showDialog", e);
        }
    }

    /**
     * Entries added here change needObjScreenShot: they are skipped in mode 1 and captured in mode
     * 2.
     */
    public void addObjScreenShot(ElementInfo e) {
        try {
            if (objectShots != null) {
                objectShots.add(e);
            }
        } catch (Exception ex) {
            ErrorReporter.reportError("putObjScreenShot", ex);
        }
    }

    /**
     * Capture proceeds only if capture is enabled and either force is set or needObjScreenShot
     * allows this id on the current path; elements with the placeholder id are never captured.
     */
    public void captureObjectScreen(final ElementInfo element,
                                    final View view, final boolean force) {
        try {
            if (Core.getInstance().isCaptureEnabled()) {
                if (force ||
                        needObjScreenShot(getInstance().getCurrentScreenPath(), element.getId())) {
                    if (!element.getId().equals("draveza_no_id")) {
                        // Posted to the view's queue so the drawing cache is read on the UI thread
                        // after pending work has run.
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                view.setDrawingCacheEnabled(true);
                                Bitmap cache = view.getDrawingCache();
                                if (cache != null) {
                                    if (cache.isRecycled()) {
                                        ErrorReporter.reportError("getObjectScreen", new Exception("isRecycled"));
                                        return;
                                    }
                                    // Copies the cache before disabling it, then dispatches the
                                    // copy with code 127 on the element.
                                    Bitmap screenshot = Bitmap.createBitmap(cache);
                                    view.setDrawingCacheEnabled(false);

                                    element.setBitmap(screenshot);
                                    DravezaSdk.getInstance().dispatch(127, element);
                                    screenshot.recycle();
                                    if(force) element.setForced(true);
                                }
                            }
                        });
                    }
                }
            }
        }catch (OutOfMemoryError e) {
            ErrorReporter.reportError("getObjectScreen", new Exception("OutOfMemoryError"));
        } catch (Exception e) {
            ErrorReporter.reportError("getObjectScreen2", e);
        }
    }

    /**
     * With immediate capture, the worker is run before the page is appended to screenShots.
     */
    public void addScreenShot(PageInfo screen) {
        try {
            if(Core.getInstance().isImmediateCapture()) ScreenShotWorker.getInstance().process();
            if (this.screenShots != null) {
                this.screenShots.add(screen);
            }
        } catch (Exception e) {
            ErrorReporter.reportError("putScreenShot", e);
        }
    }

    /**
     * Walks the root layout from depth 0 and builds elements for every enabled view that
     * isEventTarget accepts and Core does not ignore, using the root's screen position as margins
     * so coordinates are root-relative.
     */
    public void collectObjects(final PageInfo currentScreen, final boolean force) {
        try {
            final int[] location = new int[2];
            if (currentScreen.getRootLayout() != null) {
                currentScreen.getRootLayout().getLocationOnScreen(location);
                ViewTreeWalker.create(new ViewTreeWalker.ViewVisitor() {
                    @Override
                    public void visit(View v, int depth) {
                        if(v.isEnabled()) {
                            if(isEventTarget(v)) {
                                if (!Core.getInstance().isIgnoredView(v)) {
                                    createObjectInfoByText(v, location[0], location[1], currentScreen.getName(), force);
                                }
                            }
                        }
                    }
                }).walkViews(currentScreen.getRootLayout(), 0);
            }
        } catch (Exception e) {
            ErrorReporter.reportError("getObjectForScreen", e);
        }
    }

    /**
     * Emits nothing without an active session or a current screen.
     */
    public void sendKeyboardEvent(Integer state) {
        try {
            if (SessionManager.getInstance().hasCurrentSession() && this.currentScreen != null) {
                // 8201: keyboard shown, 8202: keyboard hidden
                if (state == 0) {
                    ActionBuffer.getInstance().addAction(
                            new ActionEvent(8201,
                                    Core.getInstance().getSessionId()));
                } else {
                    ActionBuffer.getInstance().addAction(
                            new ActionEvent(8202,
                                    Core.getInstance().getSessionId()));
                }
            }
        } catch (Exception e) {
            ErrorReporter.reportError("setKeyBoardActionEvent", e);
        }
    }

    /**
     * Returns "" for non-TextView views or on error; EditText extends TextView, so typed input is
     * included.
     */
    private String getTextContent(View view) {
        try {
            if (view instanceof TextView) {
                TextView tf = (TextView) view;
                return tf.getText().toString();
            }
        } catch (Exception e) {
            ErrorReporter.reportError("getObjectDetailInfo", e);
        }
        return "";
    }

    /**
     * Ignored unless activity matches the stored context's class. A pending restart re-emits the
     * current screen; a background flag drops this call; the same page name, a resume into the
     * current activity or a showing dialog also stop early.
     */
    public void changeScreen(String activity, String fragment,
                             boolean isDialog, boolean byResume) {
        try {
            if (context.getClass().getCanonicalName().equals(activity)) {
                nextScreen = getScreenByContext(context, fragment, isDialog);
                if(currentScreen != null) {
                    if (restartPending) {
                        restartPending = false;
                        background = false;
                        nextScreen = currentScreen;
                    } else if (background) {
                        background = false;
                        return;
                    } else {
                        if (currentScreen.getName().equals(nextScreen.getName())) {
                            return;
                        }
                        if (byResume && context.getClass().getCanonicalName().equals(currentScreen.getActivityName())) {
                            return;
                        }

                        if (currentScreen.getType() == 1 &&
                                currentScreen.getDialog().isShowing()) {
                            // While a dialog is showing, the requested page is stored as its
                            // previous so dismissDialog lands on it later.
                            currentScreen.setPrevious(nextScreen);
                            return;
                        }
                    }
                    // Touch data is flushed only when a current screen existed and was not left
                    // via an early return.
                    if (Core.getInstance().isTouchTrackingEnabled()) TouchTracker.getInstance().flush();
                }

                // The old root layout is cleared only on a real switch, so a re-emitted screen
                // keeps its root.
                if (currentScreen != nextScreen && currentScreen != null) {
                    currentScreen.setRootLayout(null);
                }
                currentScreen = nextScreen;
                // Dialog pages are attached with their Dialog in showDialog or dismissDialog, not
                // with the context.
                if (currentScreen.getType() != 1) {
                    currentScreen.attach(context, layoutListener);
                }
                ActionBuffer.getInstance().addAction(
                        new ActionEvent(4353, currentScreen.getStartTime(), currentScreen));
                Core.getInstance().putState(Core.KEY_SCREEN, currentScreen.getName());
                // Before the first layout pass this is skipped, and layoutListener performs the
                // load instead.
                if(dataInitialized) loadScreenData();
            }
        } catch (Exception e) {
            ErrorReporter.reportError("screenChange", e);
        }
    }

    public void setShotLists(ArrayList<PageInfo> screenShots, ArrayList<ElementInfo> objectShots) {
        this.screenShots = screenShots;
        this.objectShots = objectShots;
    }

    /**
     * isCurrentScreen captures even when screen shots are disabled; capture also waits on
     * isCaptureReady and marks the page captured, and objects are collected with force set.
     */
    public void takeScreenShot(boolean isCurrentScreen) {
        try {
            if (this.currentScreen != null && (isCurrentScreen || screenShotEnabled)) {
                if (currentScreen.isCaptureReady()) {
                    this.currentScreen.takeScreenShot();
                    this.currentScreen.markCaptured();
                    if(isCurrentScreen || objScreenShotEnabled) {
                        collectObjects(this.currentScreen, true);
                    }
                }
            }
        } catch (Exception e) {
            ErrorReporter.reportError("screen takeScreenShot", e);
        }
    }

    /**
     * A new event during a pending restart drops currentScreen so the next switch starts fresh;
     * returns true only when the context reference actually changes, which also re-arms the
     * first-layout data load.
     */
    public boolean changeContext(Context context, boolean isNewEvent) {
        try {
            if (isNewEvent) {
                if (restartPending) {
                    this.currentScreen = null;
                }
                background = false;
                restartPending = false;
            }
            if (this.context == null || (this.context != null && context != this.context)) {
                this.context = context;
                dataInitialized = false;
                return true;
            }
        } catch (Exception e) {
            ErrorReporter.reportError("contextChange", e);
        }
        return false;
    }

    /**
     * Excludes framework window containers by class name; list and grid children count when the
     * parent has any item listener, EditText and CompoundButton always count, otherwise
     * ViewListenerInspector decides.
     */
    public boolean isEventTarget(View pretendView) {
        try {
            String className = pretendView.getClass().getName();
            if (className.contains("FitWindowsLinearLayout")) {
                return false;
            }
            if (pretendView.getParent() instanceof ListView) {
                ListView v = (ListView) pretendView.getParent();
                if (v.getOnItemClickListener() != null
                        || v.getOnItemSelectedListener() != null
                        || v.getOnItemLongClickListener() != null) {
                    return true;
                }
            } else if (pretendView.getParent() instanceof GridView) {
                GridView v = (GridView) pretendView.getParent();
                if (v.getOnItemClickListener() != null
                        || v.getOnItemSelectedListener() != null
                        || v.getOnItemLongClickListener() != null) {
                    return true;
                }
            } else if (pretendView instanceof EditText
                    || pretendView instanceof CompoundButton) {
                return true;
            }
            if (ViewListenerInspector.hasCustomListener(pretendView)) {
                return true;
            }
        } catch (Exception e) {
            ErrorReporter.reportError("getEventInObject", e);
        }
        return false;
    }

    /**
     * Returns false when screenName already appears in screenShots, true otherwise, including when
     * the list is null.
     */
    public boolean checkScreenShot(String screenName) {
        try {
            if (this.screenShots != null) {
                for (int i = 0; i < this.screenShots.size(); i++) {
                    if (screenShots.get(i).getName().equals(
                            screenName)) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            ErrorReporter.reportError("checkScreenShot", e);
        }
        return true;
    }

    /**
     * Matches on both screen path and element id. Example: mode 2 with an entry (path P, id b)
     * returns true for (P, b) and false for (P, c); mode 1 gives the opposite. Disabled, null list
     * or another mode gives false.
     */
    public boolean needObjScreenShot(String screenPath, String objectName) {
        try {
            if (this.objScreenShotEnabled && this.objectShots != null) {
                // mode 1: listed objects are skipped, mode 2: only listed objects are captured
                if (this.screenShotMode == 1) {
                    for (int i = 0; i < this.objectShots.size(); i++) {
                        if (screenPath.equals(this.objectShots.get(i).getScreenPath())
                                && this.objectShots.get(i).getId()
                                .equals(objectName)) {
                            return false;
                        }
                    }
                    return true;
                } else if (this.screenShotMode == 2) {
                    for (int i = 0; i < this.objectShots.size(); i++) {
                        if (screenPath.equals(this.objectShots.get(i).getScreenPath())
                                && this.objectShots.get(i).getId()
                                .equals(objectName)) {
                            return true;
                        }
                    }
                    return false;
                }
            }
        } catch (Exception e) {
            ErrorReporter.reportError("needObjScreenShot", e);
        }
        return false;
    }

    /**
     * Unlike takeScreenShot, ignores the enabled and ready checks and does not mark the page
     * captured.
     */
    public void refreshScreenShot() {
        if (this.currentScreen != null) {
            this.currentScreen.takeScreenShot();
            collectObjects(this.currentScreen, true);
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Same include or exclude logic as needObjScreenShot, matched on screen name only.
     */
    public boolean needScreenShot(String screenName) {
        try {
            if (this.screenShotEnabled && this.screenShots != null) {
                if (this.screenShotMode == 1) {
                    for (int i = 0; i < this.screenShots.size(); i++) {
                        if (this.screenShots.get(i).getName().equals(
                                screenName)) {
                            return false;
                        }
                    }
                    return true;
                } else if (this.screenShotMode == 2) {
                    for (int i = 0; i < this.screenShots.size(); i++) {
                        if (this.screenShots.get(i).getName().equals(
                                screenName)) {
                            return true;
                        }
                    }
                    return false;
                }
            }
        } catch (Exception e) {
            ErrorReporter.reportError("needScreenShot", e);
        }
        return false;
    }

    public File getObjectShotDir() {
        return objectShotDir;
    }

    /**
     * Passes isDialog true, so the fragment name is keyed as a dialog page of the current
     * activity.
     */
    public void notifyScreenChange(String fragment) {
        if (this.context != null) {
            changeScreen(this.context.getClass().getCanonicalName(), fragment, true, false);
        }
    }

    public File getScreenShotDir() {
        return screenShotDir;
    }

    /**
     * Empty string when no context is set, which then matches no activity in changeScreen.
     */
    public String getContextClassName() {
        return this.context != null ? this.context.getClass().getCanonicalName() : "";
    }

    public Context getContext() {
        return this.context;
    }

    public PageInfo getCurrentScreen() {
        return this.currentScreen;
    }

    public String getCurrentScreenKey() {
        return this.currentScreen != null ? this.currentScreen.getName() : "";
    }

    public String getCurrentScreenPath() {
        return this.currentScreen != null ? this.currentScreen.getPath() : "";
    }

    /**
     * For dialog pages the root's screen position is stored as the offset before updateLayout; the
     * layout data is always queued, while a screenshot needs capture enabled, screen shots enabled
     * and needScreenShot to allow the name.
     */
    public void loadScreenData() {
        try {
            if (currentScreen.getType() == 1 && currentScreen.getRootLayout() != null) {
                currentScreen.getRootLayout().getLocationOnScreen(screenLocation);
                currentScreen.setOffset(screenLocation[0], screenLocation[1]);
            }
            currentScreen.updateLayout();
            ActionBuffer.getInstance().addScreen(currentScreen, currentScreen.getLayoutData());
            if (Core.getInstance().isCaptureEnabled()) {
                if (this.currentScreen != null) {
                    if (screenShotEnabled && needScreenShot(this.currentScreen.getName())) {
                        this.currentScreen.takeScreenShot();
                        if (objScreenShotEnabled) {
                            // Not forced, so each object still passes needObjScreenShot.
                            collectObjects(this.currentScreen, false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ErrorReporter.reportError("getScreenData", e);
        }
    }

    public HashMap<String, PageInfo> getScreenCache() {
        return screenCache;
    }

    /**
     * Must run before pages are resolved, since it creates screenCache and screenLocation; it
     * wipes and recreates both shot directories, clears the shared shot lists in place and
     * disables shots until setConfig runs.
     */
    public void reset() {
        this.screenCache = new HashMap<>();
        this.screenShotDir = new File(SessionManager.getInstance().getCacheDir(), "/s_h");
        if (this.screenShotDir.exists()) {
            HabitUtils.deleteRecursively(this.screenShotDir);
        }
        this.screenShotDir.mkdir();
        this.objectShotDir = new File(SessionManager.getInstance().getCacheDir(), "/o_s");
        if (this.objectShotDir.exists()) {
            HabitUtils.deleteRecursively(this.objectShotDir);
        }
        this.objectShotDir.mkdir();
        this.screenLocation = new int[2];
        // Makes the next resume or switch reuse the existing currentScreen.
        this.restartPending = true;
        this.background = false;
        if(objectShots != null) objectShots.clear();
        if(screenShots != null) screenShots.clear();
        this.screenShotEnabled = false;
        this.objScreenShotEnabled = false;
    }

    public boolean hasCurrentScreen() {
        return currentScreen != null;
    }

    /**
     * The instance is created when getInstance first touches this class, and class initialization
     * runs once per class loader.
     */
    private static class InstanceHolder {
        private static final ScreenManager instance = new ScreenManager();
    }

    /**
     * Marks the app as backgrounded so the next changeScreen call is swallowed, and records the
     * background value as the screen state.
     */
    public void setBackground() {
        try {
            if (Core.getInstance().isTouchTrackingEnabled()) TouchTracker.getInstance().flush();
            background = true;
            Core.getInstance().putState(Core.KEY_SCREEN, Core.VALUE_BACKGROUND);
        } catch (Exception e) {
            ErrorReporter.reportError("setBackGround", e);
        }
    }
}
