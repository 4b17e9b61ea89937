/*
 * Stand-in of the Draveza SDK's worker thread (outside code): takes the events that
 * DravezaSdk.dispatch queues, in order, and hands each to the recorder (EventRecorder) or, for the
 * session messages, sends the session to the collector through ApiRequester.
 */
package io.draveza.service.main;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import io.draveza.service.main.event.DravezaSdkAction;
import io.draveza.service.main.event.PageViewEvent;
import io.draveza.service.main.event.TouchEvent;
import io.draveza.service.main.event.TouchInfo;
import io.draveza.service.main.event.TouchRecordInfo;
import io.draveza.service.main.event.ViewPagerInfo;
import io.draveza.service.main.event.WebViewInfo;
import io.draveza.service.main.http.JsonPayload;
import io.draveza.service.main.http.ResponseHandler;
import io.draveza.service.main.logging.ErrorReporter;
import io.draveza.service.main.model.ContentEvent;
import io.draveza.service.main.model.CrashEvent;
import io.draveza.service.main.model.DialogEvent;
import io.draveza.service.main.model.LogEntry;
import io.draveza.service.main.screen.ScreenManager;
import io.draveza.service.main.screen.Session;
import io.draveza.service.main.screen.SessionManager;
import io.draveza.service.main.service.buffer.EventRecorder;
import io.draveza.service.main.service.executor.TaskExecutor;
import io.draveza.service.main.service.network.ApiRequester;
import io.draveza.service.main.util.HabitUtils;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;

public class EventThread extends Thread {

    /** An uncaught exception (CrashHandler). */
    public static final int CRASH = 9;
    /** A dialog window closed (DialogWindowCallback). */
    public static final int DIALOG_CLOSED = 18;
    /** A hardware key: 0 back, 1 home (WindowCallbackWrapper). */
    public static final int KEY = 10;

    private final LinkedBlockingQueue<DravezaSdkAction> queue = new LinkedBlockingQueue<>();
    private final EventRecorder hook;

    public EventThread(Context context) {
        super("draveza-worker");
        setDaemon(true);
        hook = new EventRecorder(context);
    }

    public void enqueue(DravezaSdkAction action) {
        queue.add(action);
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            DravezaSdkAction action;
            try {
                action = queue.take();
            } catch (InterruptedException e) {
                return;
            }
            try {
                handle(action.getEvent(), action.getObject());
            } catch (Exception e) {
                ErrorReporter.reportError("eventThread " + action.getEvent(), e);
            }
        }
    }

    private void handle(int event, Object object) {
        switch (event) {
            case 0: hook.addForegroundEvent(); break;
            case 2: ScreenManager.getInstance().changeContext((Activity) object, true); break;
            case 3: hook.enterScreen((Activity) object); break;
            case 5: hook.addBackgroundEvent(); break;
            case 6:
            case 7: hook.addTouchEvent((TouchEvent) object); break;
            case 8: hook.appQuitEvent(); break;
            case CRASH: hook.addCrashEvent((CrashEvent) object); break;
            case KEY: hook.setKeyButtonActionEvent((Integer) object); break;
            case 11: hook.addContentEvent((ContentEvent) object); break;
            case 13: hook.addLogEvent((LogEntry) object); break;
            case 14:
                if (object instanceof PageViewEvent) hook.addPageView((PageViewEvent) object);
                else hook.setScreenName((String) object);
                break;
            case 15: hook.registerViewPager((ViewPagerInfo) object); break;
            case 16: hook.addWebView((WebViewInfo) object); break;
            case 17: hook.addDialogEvent((DialogEvent) object); break;
            case DIALOG_CLOSED: hook.dismissDialog(); break;
            case 19: hook.setScrollView((View) object); break;
            case 20: hook.getScreenShot((Boolean) object); break;
            case 21: hook.getForceScreenShot(); break;
            case 22: hook.getScrollScreenShot(); break;
            case 23: hook.addTouchRecord((TouchRecordInfo) object); break;
            case 24: hook.addTouchInfo((TouchInfo) object); break;
            case 120: openSession(SessionManager.getInstance().getCurrentSession()); break;
            case 121: closeSession(121, SessionManager.getInstance().getCurrentSession()); break;
            case 122:
                for (Session earlier : SessionManager.getInstance().getSessionList()) {
                    if (earlier.hasCompressedFile()) closeSession(122, earlier);
                }
                break;
            case 131: {
                // closeSession compressed the file before the buffered records were written: the
                // writes are queued on TaskExecutor, so the file is compressed again after them.
                final Session session = SessionManager.getInstance().getCurrentSession();
                TaskExecutor.getInstance().execute(() -> {
                    if (session != null) session.compress();
                    DravezaSdk.getInstance().completeNetwork(closeSession(123, session));
                });
                break;
            }
            default: break;
        }
    }

    private static JsonPayload describe(Session session) {
        JsonPayload payload = new JsonPayload();
        payload.put("sessionId", session.getSessionId());
        payload.put("sessionIndex", String.valueOf(session.getSessionIndex()));
        payload.put("appId", session.getAppId());
        payload.put("appKey", session.getApi() == null ? "" : session.getApi().getAPIKey());
        payload.put("deviceId", HabitUtils.getDeviceId());
        payload.put("startTime", String.valueOf(session.getStartTime()));
        payload.put("networkType", String.valueOf(session.getNetworkType()));
        payload.put("sdkVersion", session.getVersionName());
        payload.put("os", String.valueOf(Build.VERSION.SDK_INT));
        return payload;
    }

    private static boolean openSession(Session session) {
        if (session == null) return false;
        Result result = new Result();
        ApiRequester.sendData(120, session, describe(session), result);
        if (result.ok) session.setStartTime(session.getStartTime());
        return result.ok;
    }

    /** Sends the session with its compressed records; a session the collector took is deleted. */
    private static boolean closeSession(int type, Session session) {
        if (session == null) return false;
        File data = session.getCompressedFile();
        if (data == null || !data.exists()) return false;
        JsonPayload payload = describe(session);
        payload.put("data", data);
        Result result = new Result();
        ApiRequester.sendData(type, session, payload, result);
        if (result.ok) SessionManager.getInstance().removeSession(session);
        return result.ok;
    }

    private static class Result extends ResponseHandler {
        boolean ok;

        @Override
        public void onSuccess(int status, String body) {
            ok = true;
        }

        @Override
        public void onFailure(int status, String body, Throwable error) {
            ErrorReporter.reportFailure(status, String.valueOf(body));
        }
    }
}
