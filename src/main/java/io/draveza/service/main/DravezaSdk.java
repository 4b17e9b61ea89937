/*
 * Public static facade of a recording SDK: init runs a chain of setup checks and, only if all
 * pass, creates the single instance, starts an EventThread worker and registers a crash handler
 * and activity tracker. Each public call checks isRunning, wraps its arguments in a payload and
 * hands an integer event code to dispatch, which queues a DravezaSdkAction on the worker. The
 * static state field gates everything: init leaves it at 3 (stopped), and a dispatched event 2 or
 * 3 while stopped runs runSdkProcess, which opens a session, binds DravezaService and sets state
 * 1. Stored app status, checked on session start and again when the service connects, can stop the
 * SDK again. closeSession sets state 2 and arms a timeout thread that fails the pending network
 * callback unless completeNetwork ran first.
 */
package io.draveza.service.main;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import io.draveza.service.main.custom.ActivityLifecycleTracker;
import io.draveza.service.main.event.DravezaFragment;
import io.draveza.service.main.event.DravezaMotionEvent;
import io.draveza.service.main.event.DravezaSdkAction;
import io.draveza.service.main.event.DravezaTouchInfo;
import io.draveza.service.main.event.DravezaViewPagerInfo;
import io.draveza.service.main.event.DravezaWebViewInfo;
import io.draveza.service.main.interfaces.TimeoutCallback;
import io.draveza.service.main.interfaces.DravezaNetworkCallback;
import io.draveza.service.main.key.DravezaAPI;
import io.draveza.service.main.logging.ErrorReporter;
import io.draveza.service.main.logging.LogManager;
import io.draveza.service.main.logging.ViewListenerInspector;
import io.draveza.service.main.model.DravezaCustomLogItem;
import io.draveza.service.main.model.DravezaDialog;
import io.draveza.service.main.status.AppStatusManager;
import io.draveza.service.main.screen.DebugManager;
import io.draveza.service.main.screen.ScreenManager;
import io.draveza.service.main.screen.ScrollTracker;
import io.draveza.service.main.screen.Session;
import io.draveza.service.main.screen.SessionManager;
import io.draveza.service.main.screen.TouchTracker;
import io.draveza.service.main.service.DravezaService;
import io.draveza.service.main.service.buffer.ActionBuffer;
import io.draveza.service.main.util.HabitUtils;
import io.draveza.service.main.util.ViewUtils;

public class DravezaSdk implements RecorderHook {

    /**
     * Stays null until every check in init passes, so most public calls do nothing before a
     * successful init.
     */
    private static DravezaSdk instance;
    /**
     * Blocks a second init while one is in progress; each early return in init clears it so a
     * later call can retry.
     */
    private static boolean initializing = false;
    /**
     * Set by serviceConnection on connect and cleared on disconnect; runSdkProcess and
     * onServiceConnected both read it to decide who sends events 120 and 122.
     */
    private static DravezaService service;

    // 1 while running; 2 and 3 are the stopped states
    private static int state;

    /**
     * dispatch drops every event while this is null, that is before startWorker has run.
     */
    private EventThread worker;
    private Application application;
    /**
     * Created at most once by createSessionCloser; its callback sends event 8 and sets state 2.
     */
    private SessionTimer sessionCloser;
    /**
     * Keeps bindService from being called twice and lets stopSdk unbind only a connection that
     * succeeded.
     */
    private boolean serviceBound;

    /**
     * Pending callback from closeSession; both completeNetwork and the timeout thread clear it
     * after reading, so a later path finds null and does nothing.
     */
    private static DravezaNetworkCallback networkCallback;

    /**
     * Uses the same event code 14 as setScreen, but with a DravezaFragment payload; a null
     * activity is ignored.
     */
    public static void setFragmentTag(Activity activity, String fragment, boolean isTab) {
        try{
            if (isRunning() && activity != null) {
                DravezaFragment fragmentInfo = new DravezaFragment(activity, fragment, isTab);
                instance.dispatch(14, fragmentInfo);
            }
        }catch (Exception e){
            ErrorReporter.reportError("setFragmentTag",e);
        }
    }

    /**
     * Same as init with an empty key string; whether that succeeds is decided by
     * HabitUtils.setupApiKey.
     */
    public static void start(Application application) {
        init(application, "");
    }

    /**
     * LogManager and Core are set up before any check, so they are initialized even when init
     * fails later.
     */
    public static void init(Application application, String api_key) {
        if (Build.VERSION.SDK_INT < 14) {
            Log.e("DravezaLog", "You can use the feature when API level is 14 or higher.");
            return;
        }

        // A repeat call after success, a null application, or a call during init returns without
        // doing anything.
        if(instance != null || application == null || initializing) return;
        initializing = true;

        LogManager.getInstance().init(application);
        Core.getInstance().init(application);

        if(! HabitUtils.setupApiKey(application, new DravezaAPI(api_key))) {
            Log.e("DravezaLog", "API key is not set. Please insert the API key into your AndroidManifest.xml.");
            initializing = false;
            return;
        }

        if (!ViewListenerInspector.hasViewPagerSupport()) { initializing = false; return; }
        if (!ViewListenerInspector.hasManualScreenModeSupport()) { initializing = false; return; }
        if (!HabitUtils.hasNetworkPermissions(application)) { initializing = false; return; }
        if (!hasServiceDeclared(application)) {
            Log.e("DravezaLog", "Draveza Service is not set. Please insert the Draveza Service into your AndroidManifest.xml.");
            initializing = false;
            return;
        }

        // Even with every other check passed, a disabled LogManager leaves instance null.
        if(!LogManager.getInstance().isEnabled()) { initializing = false; return; }

        SessionManager.getInstance().init(application);
        instance = new DravezaSdk();
        initializing = false;
        instance.application = application;
        // The worker runs from here on, but isRunning stays false until some path sets state to 1.
        instance.startWorker(application);

        // The previous default handler is passed into CrashHandler rather than discarded.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Thread.getDefaultUncaughtExceptionHandler()));

        ActivityLifecycleTracker.register(application);

        // Stopped state: recording starts only when dispatch later sees event 2 or 3 and
        // runSdkProcess sets state to 1.
        state = 3;
    }

    /**
     * Does nothing if the SDK is not running, the dialog is null or the name is null or empty.
     */
    public static void setDialog(Dialog dialog, String dialogName) {
        try{
            if (!isRunning() || dialog == null) return;
            if (TextUtils.isEmpty(dialogName)) return;

            DravezaDialog dialogInfo = new DravezaDialog(dialog, dialogName);
            instance.dispatch(17, dialogInfo);
        }catch (Exception e){
            ErrorReporter.reportError("setDialog",e);
        }
    }

    private void startWorker(Context context) {
        worker = new EventThread(context);
        worker.start();

    }

    /**
     * Only list, scroll and nested scroll views are always accepted; a RecyclerView needs
     * support-library presence and a WebView needs WebView support enabled in Core. Any other view
     * only logs an error and dispatches nothing.
     */
    public static void setScrollView(View view) {
        try{
            if (!isRunning() || view == null) return;
            if (view instanceof ListView
                    || view instanceof ScrollView
                    || view instanceof NestedScrollView
                    || (ViewListenerInspector.hasSupportLibrary() && ScrollTracker.isRecyclerView(view))
                    || (view instanceof WebView && Core.getInstance().isWebViewEnabled()))
            {
                // Scroll tracking is switched on before event 19 is queued.
                Core.getInstance().setScrollTracking(true);
                instance.dispatch(19, view);
                return;
            }

            Log.e("DravezaLog", "Draveza support only ListView or RecyclerView");

        }catch (Exception e){
            ErrorReporter.reportError("setScrollView",e);
        }
    }

    /**
     * Exceptions here are swallowed without reaching ErrorReporter; a null view is passed into the
     * payload unchanged.
     */
    public static void setTouchEvent(View view, MotionEvent ev){
        try{
            if (!isRunning()) return;
            DravezaMotionEvent motionEvent = new DravezaMotionEvent(view, ev);
            instance.dispatch(24, motionEvent);

        }catch (Exception e){
        }
    }

    /**
     * Only ACTION_DOWN is recorded, and the shared touch state is marked down before event 23 is
     * queued; a null event throws and is silently dropped.
     */
    public static void recordTouch(View view, MotionEvent event, String activityName){
        try{
            if (!isRunning()) return;
            if (event.getAction() != MotionEvent.ACTION_DOWN) return;

            ViewUtils.getTouchState().setTouchDown(true);
            DravezaTouchInfo touchInfo = new DravezaTouchInfo(view, event, activityName);
            instance.dispatch(23, touchInfo);

        }catch (Exception e){
        }
    }


    public static void setContent(WebView webView, WebViewClient webViewClient) {
        try {
            if (!isRunning() || webView == null || webViewClient == null) return;

            // Turns WebView tracking on in Core before the WebView and its client are queued as
            // event 16.
            Core.getInstance().setWebViewTracking(true);
            DravezaWebViewInfo dravezaWebViewInfo = new DravezaWebViewInfo(webView, webViewClient);
            instance.dispatch(16, dravezaWebViewInfo);

        }catch (Exception e){
            ErrorReporter.reportError("setContent",e);
        }
    }

    public static void setViewPager(ViewPager viewPager, String[] targetActivity) {
        try{
            // The ViewPager support check runs before isRunning; a null targetActivity array is
            // passed through as is.
            if (!ViewListenerInspector.hasViewPagerSupport() || viewPager == null) return;
            if (!isRunning()) return;

            DravezaViewPagerInfo viewPagerInfo = new DravezaViewPagerInfo(viewPager, targetActivity);
            instance.dispatch(15, viewPagerInfo);

        }catch (Exception e){
            ErrorReporter.reportError("setViewPager",e);
        }
    }

    /**
     * Needs only an instance, not a running state. The order matters: the callback is stored
     * before anything can complete it, and state 2 makes isRunning false so later public calls
     * stop queuing events. Event 131 is then queued; it does not restart the SDK, since only
     * events 2 and 3 do.
     */
    public static void closeSession(DravezaNetworkCallback finish, final int timeout){

        if(instance == null) return;
        Core.getInstance().log("sessionClose", "start");

        networkCallback = finish;
        instance.createSessionCloser();
        state = 2;
        ActionBuffer.getInstance().endSession();
        instance.dispatch(131, true);

        // reports failure to the callback if the network did not complete in time
        new Thread(){
            @Override
            public void run() {
                super.run();

                try {
                    // Example: with timeout 3000 and completeNetwork(true) at 1200 ms, the field
                    // is already null when the sleep ends, so only the timeout is logged.
                    Thread.sleep(timeout);
                    Core.getInstance().log("sessionClose", "time out");

                    // Read, then clear, so completeNetwork finds null afterwards.
                    DravezaNetworkCallback callback = networkCallback;
                    networkCallback = null;
                    if(callback!= null) callback.complete(false);
                } catch (Exception e) {
                    Core.getInstance().log("sessionClose", "error : "+e.getMessage());
                }
            }
        }.start();

    }

    public static void setScreen(String name){
        // Event code 14 with a plain String payload, unlike setFragmentTag's DravezaFragment.
        if(isRunning()) instance.dispatch(14, name);
    }

    /**
     * Builds the same DravezaCustomLogItem under the same event code 11 as addCustomLog.
     */
    public static void addEventLog(String logKey, String logValue ){
        try{
            if(isRunning()){
                DravezaCustomLogItem customLog = new DravezaCustomLogItem(logKey,logValue);
                instance.dispatch(11, customLog);
            }
        }catch (Exception e){
            ErrorReporter.reportError("addEventLog",e);
        }
    }

    public static void addCustomLog(String logKey, String logValue ){
        try{
            if(isRunning()){
                DravezaCustomLogItem customLog = new DravezaCustomLogItem(logKey,logValue);
                instance.dispatch(11, customLog);
            }
        }catch (Exception e){
            ErrorReporter.reportError("setContent",e);
        }
    }

    /**
     * Goes straight to Core and works even before init.
     */
    public static void setRecordingEnabled(boolean bolValue) {
        Core.getInstance().setRecordingEnabled(bolValue);
    }

    /**
     * A service counts only if its class name contains DravezaService's simple name and it runs
     * in the process named after the package.
     */
    private static boolean isServiceRunning(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if(!service.service.getClassName().contains(DravezaService.class.getSimpleName())) continue;
            // An exact match, so a matching service running in a differently named process is not
            // counted.
            if(service.process.equals(context.getPackageName())) return true;
        }

        return false;
    }

    /**
     * True even while stopped; isRunning also requires state 1.
     */
    public static boolean isInitialized(){
        return instance != null;
    }

    /**
     * Any int is accepted; setting 1 makes isRunning true without going through runSdkProcess.
     */
    public static void setState(int mode) {
        if(instance == null) return;
        state = mode;
    }

    public static void resume() {
        Core.getInstance().setResumed(true);
    }

    public static DravezaSdk getInstance() {
        return instance;
    }

    /**
     * Needs both a running SDK and screenshots enabled in Core; the flag is queued as the payload
     * of event 20.
     */
    public static void takeScreenshot(boolean isAsync){
        try{
            if(!isRunning() || !Core.getInstance().isScreenshotEnabled()) return;
            instance.dispatch(20, isAsync);

        }catch (Exception e){
            ErrorReporter.reportError("takeScreenshot",e);
        }

    }

    /**
     * Flag 4 is PackageManager.GET_SERVICES, which fills the services array. Any declared service
     * whose name contains DravezaService's simple name counts, and any exception such as an
     * unknown package yields false.
     */
    private static boolean hasServiceDeclared(Context context) {
        try{
            PackageInfo localPackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 4);
            boolean bso = false;
            if (localPackageInfo.services != null) {
                for (ServiceInfo localServiceInfo : localPackageInfo.services) {
                    if (localServiceInfo.name.contains(DravezaService.class.getSimpleName())) {
                        bso = true;
                    }
                }
            }
            return bso;
        }catch (Exception e) {
            return false;
        }
    }

    /**
     * The service is started when it is not running, or when it runs but no binder is held yet.
     * Binding uses flag 1, BIND_AUTO_CREATE, and happens only if not already bound. Exceptions are
     * swallowed, leaving serviceBound false.
     */
    private void bindDravezaService(Context context) {
        try {
            Intent localIntent;
            if (!isServiceRunning(context)) {
                localIntent = new Intent(context.getApplicationContext(), DravezaService.class);
                context.getApplicationContext().startService(localIntent);
            } else {
                if(service==null){
                    localIntent = new Intent(context.getApplicationContext(), DravezaService.class);
                    context.getApplicationContext().startService(localIntent);
                }else{
                    localIntent = new Intent(context.getApplicationContext(), DravezaService.class);
                }
            }
            if (!serviceBound) serviceBound = context.getApplicationContext().bindService(localIntent, this.serviceConnection, 1);

        } catch (Exception e) {
        }
    }

    /**
     * On connect the app status is reloaded from preferences. If a status exists, is not active
     * and needs an update, event 132 is sent and the SDK stops; otherwise events 120 and 122 go
     * out. This covers the case where runSdkProcess ran before the service was connected.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            try {
                service = ((DravezaService.LocalBinder) binder).getService();
                AppStatusManager statusManager = ViewUtils.getStatusManager();
                statusManager.setStatus(ViewUtils.getAppStatus(ViewUtils.getPreferences()));

                if(statusManager.hasStatus() && !statusManager.isActive() && statusManager.shouldUpdate()) {
                    instance.sendMessage(132);
                    instance.stopSdk();
                }

                else{
                    instance.sendMessage(120);
                    instance.sendMessage(122);
                }

            } catch (Exception e) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // serviceBound is left unchanged here; only stopSdk resets it.
            service = null;
        }
    };

    /**
     * Synchronized so that concurrent closeSession calls build at most one SessionTimer.
     */
    private synchronized void createSessionCloser() {
        if(sessionCloser == null){
            sessionCloser = new SessionTimer((TimeoutCallback) () -> {
                instance.sendMessage(8);
                state = 2;
            });

        }
    }

    public static int getState() {
        return state;
    }

    public static boolean isRunning(){
        return instance != null && (state == 1);
    }

    public static DravezaService getService() {
        if(service!= null) return service;
        return null;
    }

    private void interruptWorker(){
        if(worker!= null) worker.interrupt();
    }

    public Context getContext() {
        return application;
    }

    /**
     * Removes the current session, interrupts the worker, unregisters the activity tracker,
     * unbinds only if bound, stops the service and returns to state 3.
     */
    private void stopSdk(){
        Log.d("DravezaLog", "sdk process stop");
        SessionManager.getInstance().removeSession(SessionManager.getInstance().getCurrentSession());
        instance.interruptWorker();
        ActivityLifecycleTracker.unregister(application);
        if (serviceBound) {
            application.unbindService(serviceConnection);
            serviceBound = false;
        }
        application.stopService(new Intent(application, DravezaService.class));
        state = 3;
    }

    public void sendMessage(int value){
        // Queues an event with no payload through the same path as dispatch.
        dispatch(value, null);
    }

    /**
     * The restart check runs before the enqueue. For example, in state 3 dispatch(2, x) first runs
     * runSdkProcess, which queues event 0 and possibly 120 and 122, and only then is event 2
     * queued.
     */
    public void dispatch(int event, Object object){
        if(worker == null) return;
        // events 2 and 3 restart the SDK when it is stopped
        if ((event == 2 || (event == 3 ))
                && (state == 3 || state == 2)) instance.runSdkProcess();

        worker.enqueue(new DravezaSdkAction(event, object));
    }

    private void runSdkProcess() {
        // Only starts from a stopped state and only with LogManager enabled; a null session leaves
        // the SDK stopped.
        if (state != 3 && state != 2) return;
        if(!LogManager.getInstance().isEnabled()) return;
        Session session = SessionManager.getInstance().createSession();
        if(session == null) return;

        // Binding is requested before state becomes 1, but the connection arrives later, so
        // service may still be null below.
        bindDravezaService(application);
        state = 1;

        AppStatusManager statusManager = ViewUtils.getStatusManager();
        statusManager.setStatus(ViewUtils.getAppStatus(ViewUtils.getPreferences()));

        // An active status stops the SDK right away. A status needing an update stops it only when
        // the service is already connected; otherwise the method just returns and
        // onServiceConnected repeats the check. Any other stored status is cleared and startup
        // continues.
        if (statusManager.hasStatus()) {
            if(statusManager.isActive()) {
                stopSdk();
                return;
            }

            else if(statusManager.shouldUpdate()) {
                if(service!= null && service.isService()) {
                    sendMessage(132);
                    stopSdk();
                }
                return;

            }
            statusManager.clear();
        }

        Log.d("DravezaLog", "sdk process success");

        // Screen and buffer state are reset before event 0 is queued for the new session.
        ScreenManager.getInstance().reset();
        ActionBuffer.getInstance().init();

        Core.getInstance().setSessionStart(session.getElapsedStart());
        sendMessage(0);

        // When the service is not yet connected, onServiceConnected sends 120 and 122 instead.
        if(service!= null && service.isService()){
            sendMessage(120);
            sendMessage(122);
        }
        ErrorReporter.reset();

        if(Core.getInstance().isTouchTrackingEnabled()) TouchTracker.getInstance().start();
        // Logs the new session's index under Core's session tag.
        Core.getInstance().log(Core.SESSION_LOG_TAG, String.format(Core.SESSION_INDEX_FORMAT, session.getSessionIndex()));
    }

    /**
     * Forwards the result only while a callback is pending, then clears it, so a timeout that
     * fires later finds nothing to report.
     */
    public void completeNetwork(boolean complete) {
        if(networkCallback!=null){
            Core.getInstance().log("networkComplete", "network complete : " + complete);
            networkCallback.complete(complete);
            networkCallback = null;
        }
    }

    /**
     * Shows the debug screen for the application held by the instance.
     */
    public void registerHandler() {
        if (Build.VERSION.SDK_INT >= 14) {
            DebugManager.getInstance().showDebugScreen( instance.application);
        }
    }
}
