/*
 * Turns the recorder hook's callbacks (lifecycle, touch, ViewPager, WebView, dialog, crash, log
 * and key events) into actions on the shared ActionBuffer, or passes them to the ScreenManager,
 * TouchTracker and WebViewTracker singletons. A down touch is handled on TaskExecutor. The work
 * resets the touchTargets and touchOffset fields and walks the current screen's root layout to
 * collect views under the point. It may walk the last collected group again, and recordTouch then
 * decides whether the touch is stored with or without an element description. ViewPager pages are
 * reported as screens named "ViewPager-" plus a page name or a one-based index, taken from
 * pagerInfo or the per-activity map pagerInfos. Most buffered actions are added only while
 * SessionManager reports a current session.
 */
package io.draveza.service.main.service.buffer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import io.draveza.service.main.Core;
import io.draveza.service.main.RecorderHook;
import io.draveza.service.main.DravezaSdk;
import io.draveza.service.main.event.PageViewEvent;
import io.draveza.service.main.event.TouchEvent;
import io.draveza.service.main.event.TouchInfo;
import io.draveza.service.main.event.TouchRecordInfo;
import io.draveza.service.main.event.ViewPagerInfo;
import io.draveza.service.main.event.WebViewInfo;
import io.draveza.service.main.model.ActionEvent;
import io.draveza.service.main.model.ContentEvent;
import io.draveza.service.main.model.CrashEvent;
import io.draveza.service.main.model.DialogEvent;
import io.draveza.service.main.model.ElementInfo;
import io.draveza.service.main.model.LogEntry;
import io.draveza.service.main.model.TouchTarget;
import io.draveza.service.main.logging.ErrorReporter;
import io.draveza.service.main.logging.ScreenCapture;
import io.draveza.service.main.logging.ViewTreeWalker;
import io.draveza.service.main.screen.ScreenManager;
import io.draveza.service.main.screen.SessionManager;
import io.draveza.service.main.screen.TouchRecorder;
import io.draveza.service.main.screen.TouchInfoRecorder;
import io.draveza.service.main.screen.TouchTracker;
import io.draveza.service.main.screen.WebViewTracker;
import io.draveza.service.main.service.executor.TaskExecutor;
import io.draveza.service.main.util.HabitUtils;
import io.draveza.service.main.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One instance keeps per-touch scratch state in touchTargets and touchOffset and reuses it on
 * every touch, so addOnDownEvent resets that state before each pass and clears it again
 * afterwards.
 */
public class EventRecorder implements RecorderHook {

    /**
     * Views found under the touch point, in the order the walker visits them, and the last entry
     * is treated as the touched target. collectTargets adds entries with traceClick false and
     * collectGroupTargets adds entries with traceClick true.
     */
    final ArrayList<TouchTarget> touchTargets = new ArrayList<>();
    /**
     * {-1, -1} means no scroll view was tracked for the current touch. The array is handed to
     * TouchTracker.trackView, and recordTouch tests index 0 against -1 before adding the event
     * coordinates.
     */
    final int[] touchOffset = new int[]{-1, -1};
    /**
     * The ViewPager currently reported as screens. leaveScreen clears it, registerViewPager sets
     * it, and enterScreen restores it from pagerInfos.
     */
    private ViewPagerInfo pagerInfo;
    /**
     * Used only by setOpenData to read the application icon.
     */
    private Context context = null;

    public EventRecorder(Context context) {
        this.context = context;
    }

    /**
     * Walks the subtree of the touched group from depth 0 and appends each visited view that
     * contains the point, marked traceClick. Because these entries come after those from
     * collectTargets, the last of them becomes the target recordTouch uses, and recordTouch then
     * treats it as clickable even without a click listener.
     */
    private void collectGroupTargets(final TouchEvent event, ViewGroup touched) {
        ViewTreeWalker viewTreeWalker = ViewTreeWalker.create(new ViewTreeWalker.ViewVisitor() {
            @Override
            public void visit(View view, int depth) {
                try {
                    if (HabitUtils.isPointInView(event.getX(), event.getY(), view)) {
                        touchTargets.add(new TouchTarget(view, depth, true));
                    }
                } catch (Exception e) {
                    // The exception is caught inside the visitor, so it is reported under the
                    // down-event tag and does not propagate to walkViews.
                    ErrorReporter.reportError("addOnDownEvent", e);
                }
            }
        });
        viewTreeWalker.walkViews(touched, 0);
    }

    /**
     * When trackView filled touchOffset, the touch coordinates are added to it. For example, an
     * offset of {10, 200} and a touch at (5, 30) give {15, 230}, which is passed with the
     * tracker's scroll offset to applyScrollOffset. This happens only while scroll tracking is
     * enabled and the tracker is active.
     */
    private void recordTouch(String screenName, TouchEvent event) {
        if (this.touchOffset[0] != -1) {
            this.touchOffset[0] += event.getX();
            this.touchOffset[1] += event.getY();

            if (Core.getInstance().isScrollTrackingEnabled() && TouchTracker.getInstance().isTracking()) {
                event.applyScrollOffset(TouchTracker.getInstance().getScrollOffset(), this.touchOffset);
            }
        }

        // A touch is masked when everything is masked, or when collectTargets found a masked view
        // under the point and shouldMask agrees. Its coordinates are reset and it is stored
        // without an element.
        if (ViewUtils.getMainInstance().isMaskingAll() || (ViewUtils.getMainInstance().isMaskedTouch() && ViewUtils.getMainInstance().shouldMask(event))) {
            HabitUtils.resetCoordinates(event);
            ActionBuffer.getInstance().touchAction(event, null);
        } else if (touchTargets.isEmpty()) {
            ActionBuffer.getInstance().touchAction(event, null);
        } else {
            // The touch is always stored once without an element, and a second record carrying the
            // element follows only for targets that pass the clickability checks below.
            ActionBuffer.getInstance().touchAction(event, null);

            TouchTarget firstTouchTarget = touchTargets.get(touchTargets.size() - 1);
            View target = firstTouchTarget.getView();
            int depth = firstTouchTarget.getDepth();
            boolean traceClick = firstTouchTarget.isTraceClick();

            // The element description is built from the target's view and its depth in the walk
            // that found it, under the given screen key.
            ElementInfo tap = ScreenManager.getInstance().createObjectInfo(target, depth, -1, -1, screenName, false);


            ViewParent parent = target.getParent();
            // A target without a parent gets only the element-less record.
            if (null != parent) {
                // only clickable targets are recorded with their element
                if (parent instanceof ListView) {
                    ListView listView = (ListView) parent;
                    if ((listView.getOnItemClickListener() != null) || (listView.getOnItemLongClickListener() != null)) {
                    } else {
                        return;
                    }
                } else if (target.hasOnClickListeners() || traceClick) {
                } else {
                    return ;
                }

                ActionBuffer.getInstance().touchAction(event, tap);
                Core.getInstance().log(Core.TAG_TOUCH, tap.getName());
            }
        }
    }


    /**
     * Matches any view whose class simple name contains "TabView", so such views become targets
     * even when disabled or rejected by isEventTarget.
     */
    private boolean isTabView(View target) {
        try {
            if (target.getClass().getSimpleName().contains("TabView")) {
                return true;
            }
        } catch (Exception e) {
            ErrorReporter.reportError("isSpecificCase", e);
        }
        return false;
    }

    /**
     * Walks the current screen's root layout from depth 0. Views under the point may become
     * targets, may raise the masked-touch flag and may start scroll or WebView tracking. Views
     * elsewhere may become scroll candidates or have their WebView marked as touched.
     */
    private void collectTargets(final TouchEvent event) {
        ViewTreeWalker walker = ViewTreeWalker.create(new ViewTreeWalker.ViewVisitor() {
            @Override
            public void visit(View view, int depth) {
                try {
                    if (HabitUtils.isPointInView(event.getX(), event.getY(), view)) {
                        if ((view.isEnabled() && ScreenManager.getInstance().isEventTarget(view)) || isTabView(view)) {
                            touchTargets.add(new TouchTarget(view, depth, false));
                        }

                        // The flag is only raised here, never lowered, so after one visited view
                        // from the masked set contains the point, later views cannot clear it.
                        // addOnDownEvent resets it after the touch is recorded.
                        if (ViewUtils.getMainInstance().getMaskedViews() != null) {
                            if (!ViewUtils.getMainInstance().isMaskedTouch()) {
                                ViewUtils.getMainInstance().setMaskedTouch(ViewUtils.getMainInstance().getMaskedViews().contains(view));
                            }
                        }

                        // A view passing isScrollable takes this branch, so the WebView branch is
                        // reached only when that check fails or scroll tracking is off.
                        if (Core.getInstance().isScrollTrackingEnabled() && HabitUtils.isScrollable(view)) {
                            TouchTracker.getInstance().trackView(view, touchOffset);
                        } else if (view instanceof WebView && Core.getInstance().isWebViewTrackingEnabled()) {
                            if (Core.getInstance().isScrollTrackingEnabled()) {
                                // WebViews are keyed by their identity hash code as a string, the
                                // same key used in every branch.
                                WebViewTracker.getInstance().markTouched(String.valueOf(System.identityHashCode(view)));
                                TouchTracker.getInstance().trackView(view, touchOffset);
                            } else {
                                WebViewTracker.getInstance().markTouched(String.valueOf(System.identityHashCode(view)));
                            }
                        }
                    } else {
                        // A visible scrollable view away from the point becomes a scroll
                        // candidate, and the return skips the WebView check for it.
                        if (Core.getInstance().isScrollTrackingEnabled()) {
                            if (HabitUtils.isScrollable(view) && HabitUtils.isVisible(view)) {
                                TouchTracker.getInstance().addScrollCandidate(view);
                                return;
                            }
                        }

                        // Visible WebViews are marked as touched even when the point lies outside
                        // them.
                        if (view instanceof WebView && Core.getInstance().isWebViewTrackingEnabled()) {
                            if (HabitUtils.isVisible(view)) {
                                if (Core.getInstance().isScrollTrackingEnabled()) {
                                    WebViewTracker.getInstance().markTouched(String.valueOf(System.identityHashCode(view)));
                                    TouchTracker.getInstance().trackView(view, touchOffset);
                                } else {
                                    WebViewTracker.getInstance().markTouched(String.valueOf(System.identityHashCode(view)));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    ErrorReporter.reportError("addOnDownEvent", e);
                }
            }
        });
        walker.walkViews(ScreenManager.getInstance().getCurrentScreen().getRootLayout(), 0);
    }

    /**
     * Records action 0x1200 with the current timestamp after putting ScreenManager into the
     * background state, then flushes every buffered action. Nothing happens without a current
     * session.
     */
    @Override
    public void addBackgroundEvent() {
        try {
            if (SessionManager.getInstance().hasCurrentSession()) {
                ScreenManager.getInstance().setBackground();
                ActionBuffer.getInstance().addAction(new ActionEvent(0x1200, Core.getInstance()
                        .getTimestamp()));
                ActionBuffer.getInstance().flushAll();
            }
        } catch (Exception e) {
            ErrorReporter.reportError("addBackgroundEvent", e);
        }
    }

    /**
     * Dropping pagerInfo makes the next enterScreen look the pager up again from pagerInfos. The
     * tracked WebViews are cleared only when WebView tracking is enabled.
     */
    @Override
    public void leaveScreen(Context context) {
        this.pagerInfo = null;
        ScreenManager.getInstance().changeContext(context, true);

        if (Core.getInstance().isWebViewTrackingEnabled()) {
            WebViewTracker.getInstance().clear();
        }
    }

    public void setScrollView(View view) {
        TouchTracker.getInstance().setScrollView(view);
    }

    /**
     * The screen is keyed by the owner's canonical class name together with the event's screen
     * name, and the forced flag is passed through.
     */
    @Override
    public void addPageView(PageViewEvent event) {
        ScreenManager.getInstance().
                changeScreen(event.getOwner().getClass().getCanonicalName(), event.getScreenName(), event.isForced(), false);
    }

    /**
     * Ignored touches and screens without a root layout return before any work is scheduled. All
     * view walking and recording runs later on TaskExecutor, against the screen current at that
     * time.
     */
    @Override
    public void addOnDownEvent(final TouchEvent event) {
        if (!ViewUtils.getMainInstance().isTouchIgnored()) {

            if (ScreenManager.getInstance().getCurrentScreen() == null) {
                return;
            }

            if (ScreenManager.getInstance().getCurrentScreen().getRootLayout() == null) {
                return;
            }

            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Targets and offset are reset before collectTargets because trackView may
                        // write into touchOffset during the walk.
                        touchTargets.clear();
                        touchOffset[1] = -1;
                        touchOffset[0] = -1;

                        collectTargets(event);

                        if (!touchTargets.isEmpty()) {
                            TouchTarget firstTouchTarget = touchTargets.get(touchTargets.size() - 1);
                            View target = firstTouchTarget.getView();

                            // When the last target is a group that isExcludedGroup does not
                            // exclude, its subtree is walked again so children under the point are
                            // appended after it.
                            if ((target instanceof ViewGroup)) {
                                if (!HabitUtils.isExcludedGroup(target)) {
                                    collectGroupTargets(event, (ViewGroup) target);
                                }
                            }
                        }
                        recordTouch(ScreenManager.getInstance().getCurrentScreenKey(), event);

                        // Targets are cleared after recording so the list does not keep views
                        // between touches.
                        if (!touchTargets.isEmpty()) {
                            touchTargets.clear();
                        }

                        // Resets the masked-touch flag that collectTargets may have raised for
                        // this touch.
                        if (ViewUtils.getMainInstance().isMaskedTouch()) {
                            ViewUtils.getMainInstance().setMaskedTouch(false);
                        }

                    } catch (Exception e) {
                        ErrorReporter.reportError("addOnDownEvent2", e);
                    }
                }
            });
        }
    }

    /**
     * Any exception from the touch recorder is swallowed without being reported, unlike the other
     * forwarding methods.
     */
    @Override
    public void addTouchRecord(TouchRecordInfo info) {
        try {
            TouchRecorder.getInstance(ScreenManager.getInstance()).recordTouch(info.getTarget(), info.getAction(), info.getValue());
        } catch (Exception e) {

        }
    }

    @Override
    public void addTouchInfo(TouchInfo info) {
        try {
            TouchInfoRecorder.getInstance(ScreenManager.getInstance()).onTouch(info.getTarget(), info.getAction());
        } catch (Exception e) {
            ErrorReporter.reportError("addTouchInfo", e);
        }
    }


    /**
     * Only scroll-state changes are used. When the pager settles to state 0, the idle state, the
     * current page is reported as a screen. For example, item 2 with names {"A","B","C"} gives
     * "ViewPager-C", while item 2 with names {"A","B"} falls back to "ViewPager-3".
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        public void onPageScrollStateChanged(int i) {
            try {
                if (pagerInfo != null) {
                    pagerInfo.setScrollState(i);
                }

                if (pagerInfo != null && i == 0) {
                    ViewPager pager = pagerInfo.getViewPager();
                    String[] screenNames = pagerInfo.getPageNames();
                    if (screenNames != null && screenNames.length > pager.getCurrentItem()) {
                        ScreenManager.getInstance().changeScreen(pager.getContext().getClass().getCanonicalName(), "ViewPager-" + screenNames[pager.getCurrentItem()],
                                false, false);
                    } else {
                        ScreenManager.getInstance().changeScreen(pager.getContext().getClass().getCanonicalName(), "ViewPager-" + (pager.getCurrentItem() + 1),
                                false, false);
                    }
                }
            } catch (Exception e) {
                ErrorReporter.reportError("onPageScrollStateChanged", e);
            }
        }

        public void onPageScrolled(int i, float v, int pages) {
        }

        public void onPageSelected(int i) {
        }
    };


    /**
     * One entry per activity name from ViewPagerInfo, and registering again for the same activity
     * replaces the earlier entry.
     */
    private HashMap<String, ViewPagerInfo> pagerInfos = new HashMap<>(5);

    /**
     * The listener is removed before it is added, so registering the same pager twice does not
     * attach it twice. The current page is reported as a screen at once, using the same naming
     * rule as the listener.
     */
    @Override
    public void registerViewPager(ViewPagerInfo info) {
        try {
            this.pagerInfo = info;
            ViewPager pager = info.getViewPager();
            String[] screenNames = info.getPageNames();

            pager.removeOnPageChangeListener(this.pageChangeListener);
            pager.addOnPageChangeListener(this.pageChangeListener);

            pagerInfos.put(info.getActivityName(), info);

            if (screenNames != null && screenNames.length > pager.getCurrentItem()) {
                ScreenManager.getInstance().changeScreen(pager.getContext().getClass().getCanonicalName(), "ViewPager-" + screenNames[pager.getCurrentItem()],
                        false, false);
            } else {
                ScreenManager.getInstance().changeScreen(pager.getContext().getClass().getCanonicalName(), "ViewPager-" + (pager.getCurrentItem() + 1),
                        false, false);
            }
        } catch (Exception e) {
            ErrorReporter.reportError("registViewPager", e);
        }
    }

    @Override
    public void addWebView(WebViewInfo w) {
        try {
            WebViewTracker.getInstance().addWebView(w);
        } catch (Exception e) {
            ErrorReporter.reportError("addWebView", e);
        }
    }


    /**
     * Requires a current session and recording enabled. Stores action 0x5004 with a timestamp and
     * logs the content as "key : value".
     */
    @Override
    public void addContentEvent(ContentEvent event) {
        try {
            if (SessionManager.getInstance()
                    .hasCurrentSession() && Core.getInstance().isRecordingEnabled()) {
                ActionBuffer.getInstance().addAction(new ActionEvent(0x5004, Core.getInstance()
                        .getTimestamp(), event));
                Core.getInstance().log("CONTENT", event.getKey() + " : " + event.getValue());
            }
        } catch (Exception e) {
            ErrorReporter.reportError("addContentEvent", e);
        }
    }

    /**
     * Stores action 0x5005 without a timestamp, then tries to quit the session. The quit itself
     * also requires recording to be enabled.
     */
    @Override
    public void addCrashEvent(CrashEvent event) {
        try {
            if (SessionManager.getInstance().hasCurrentSession()) {
                ActionBuffer.getInstance().addAction(new ActionEvent(0x5005, event));
                appQuitEvent();
            }
        } catch (Exception e) {
            ErrorReporter.reportError("addCrashEvent", e);
        }
    }


    @Override
    public void addDialogEvent(DialogEvent dialogEvent) {
        try {
            ScreenManager.getInstance().showDialog(dialogEvent);
        } catch (Exception e) {
            ErrorReporter.reportError("showDialog", e);
        }
    }


    /**
     * Stores action 61440 whenever a session exists, regardless of the recording flag. Exceptions
     * are dropped without being reported.
     */
    @Override
    public void addLogEvent(LogEntry entry) {
        try {
            if (SessionManager.getInstance().hasCurrentSession()) {
                ActionBuffer.getInstance().addAction(new ActionEvent(61440, Core.getInstance()
                        .getTimestamp(), entry));
            }
        } catch (Exception localThrowable) {
        }
    }

    /**
     * keyType 0 stores 0x2008 and keyType 1 stores 0x2007. Other values are reported as errors and
     * store nothing. A null keyType fails when the switch unboxes it, and that exception is caught
     * and reported.
     */
    @Override
    public void setKeyButtonActionEvent(Integer keyType) {
        try {
            if (SessionManager.getInstance().hasCurrentSession() && Core.getInstance().isRecordingEnabled()) {
                switch (keyType) {
                    case 0:
                        ActionBuffer.getInstance().addAction(new ActionEvent(0x2008, Core.getInstance().getTimestamp()));
                        break;
                    case 1:
                        ActionBuffer.getInstance().addAction(new ActionEvent(0x2007, Core.getInstance().getTimestamp()));
                        break;
                    default:
                        ErrorReporter.reportError("STATS_TYPE", new Exception("keyType : " + keyType));
                        break;
                }
            }
        } catch (Exception e) {
            ErrorReporter.reportError("setKeyButtonActionEvent", e);
        }
    }

    @Override
    public void setScreenName(String name) {
        ScreenManager.getInstance().notifyScreenChange(name);
    }

    @Override
    public void getScreenShot(boolean force) {
        try {
            ScreenManager.getInstance().takeScreenShot(force);
        } catch (Exception e) {
            ErrorReporter.reportError("getScreenShot", e);
        }
    }

    /**
     * Runs only with a session and recording enabled. Both callback outcomes set the SDK state to
     * 2, and only success also sends message 121 and logs the quit.
     */
    @Override
    public void appQuitEvent() {
        try {
            if (SessionManager.getInstance().hasCurrentSession() && Core.getInstance().isRecordingEnabled()) {
                ActionBuffer.getInstance().quitSession(new QuitCallback() {
                    @Override
                    public void onSuccess() {
                        DravezaSdk.getInstance().sendMessage(121);
                        DravezaSdk.setState(2);

                        Core.getInstance().log(Core.TAG_STATE, Core.MSG_QUIT);
                    }

                    @Override
                    public void onError(Exception error) {
                        DravezaSdk.setState(2);
                    }
                });
            }
        } catch (Exception e) {
            ErrorReporter.reportError("appQuitEvent", e);
        }
    }

    /**
     * The context is changed first. A pager remembered for this activity class is used only if its
     * own context is the same object as the entered context; otherwise the resume path of
     * ScreenManager handles the screen.
     */
    @Override
    public void enterScreen(Context context) {
        ScreenManager.getInstance().changeContext(context, false);

        if (pagerInfo == null && pagerInfos.containsKey(context.getClass().getCanonicalName())) {
            pagerInfo = pagerInfos.get(context.getClass().getCanonicalName());
        }

        if (pagerInfo != null && pagerInfo.getViewPager().getContext() == context) {
            String[] screenNames = pagerInfo.getPageNames();
            ViewPager pager = pagerInfo.getViewPager();

            if (screenNames != null && screenNames.length > pager.getCurrentItem()) {
                ScreenManager.getInstance().changeScreen(pager.getContext().getClass().getCanonicalName(), "ViewPager-" + screenNames[pager.getCurrentItem()], false, false);
            } else {
                ScreenManager.getInstance().changeScreen(pager.getContext().getClass().getCanonicalName(), "ViewPager-" + (pager.getCurrentItem() + 1), false, false);
            }
        } else {
            ScreenManager.getInstance().onActivityResume(context);
        }
    }

    /**
     * Type 8193 goes through the asynchronous down-touch path. Any other type is stored directly
     * with the element info the event already carries.
     */
    @Override
    public void addTouchEvent(TouchEvent event) {
        if (event.getType() == 8193) {
            addOnDownEvent(event);
        } else {
            ActionBuffer.getInstance().touchAction(event, event.getElementInfo());
        }
    }

    @Override
    public void dismissDialog() {
        try {
            ScreenManager.getInstance().dismissDialog();
        } catch (Exception e) {
            ErrorReporter.reportError("dismissDialog", e);
        }
    }

    /**
     * Unlike addBackgroundEvent, this action 0x1000 is added without a session check.
     */
    @Override
    public void addForegroundEvent() {
        ActionBuffer.getInstance().addAction(new ActionEvent(0x1000, Core.getInstance()
                .getTimestamp()));
    }

    @Override
    public void getForceScreenShot() {
        try {
            ScreenManager.getInstance().refreshScreenShot();
        } catch (Exception e) {
            ErrorReporter.reportError("getForceScreenShot", e);
        }
    }

    /**
     * A scroll screenshot is started only when the tracker holds a tracked view.
     */
    @Override
    public void getScrollScreenShot() {
        try {
            if (TouchTracker.getInstance().getTrackedView() != null) {
                ScreenCapture.getInstance().startScreenShot();
            }
        } catch (Exception e) {
            ErrorReporter.reportError("getScrollScreenShot", e);
        }
    }

    /**
     * Flushes only while a session exists.
     */
    @Override
    public void flushEvents() {
        if (SessionManager.getInstance().hasCurrentSession()) {
            ActionBuffer.getInstance().flushAll();
        }
    }


    /**
     * Reads the icon resource id from the application info, decodes it, and stores it on Core
     * before sending message 128. decodeResource returns null when the icon is not a decodable
     * bitmap, and that null is passed on. Lookup failures are reported.
     */
    @Override
    public void setOpenData() {
        Bitmap bitmap = null;
        try {
            int drawableId = context
                    .getPackageManager().getApplicationInfo(
                            context.getPackageName(),
                            PackageManager.GET_META_DATA).icon;
            bitmap = BitmapFactory.decodeResource(context
                    .getResources(), drawableId);
            Core.getInstance().setAppIcon(bitmap);
            DravezaSdk.getInstance().sendMessage(128);
        } catch (Exception localException) {
            ErrorReporter.reportError("setOpenData", localException);
        }
    }
}
