/*
 * Stand-in of the Draveza SDK's recorder hook (outside code): the calls that the SDK's worker
 * thread hands each event to. EventRecorder implements them; the other parts leave them as is.
 */
package io.draveza.service.main;

import android.content.Context;

import io.draveza.service.main.event.PageViewEvent;
import io.draveza.service.main.event.TouchEvent;
import io.draveza.service.main.event.TouchInfo;
import io.draveza.service.main.event.TouchRecordInfo;
import io.draveza.service.main.event.ViewPagerInfo;
import io.draveza.service.main.event.WebViewInfo;
import io.draveza.service.main.model.ContentEvent;
import io.draveza.service.main.model.CrashEvent;
import io.draveza.service.main.model.DialogEvent;
import io.draveza.service.main.model.LogEntry;
import io.draveza.service.main.screen.Session;

public interface RecorderHook {
    default void addBackgroundEvent() {}
    default void addForegroundEvent() {}
    default void enterScreen(Context context) {}
    default void leaveScreen(Context context) {}
    default void addPageView(PageViewEvent event) {}
    default void addOnDownEvent(TouchEvent event) {}
    default void addTouchEvent(TouchEvent event) {}
    default void addTouchRecord(TouchRecordInfo info) {}
    default void addTouchInfo(TouchInfo info) {}
    default void registerViewPager(ViewPagerInfo info) {}
    default void addWebView(WebViewInfo info) {}
    default void addContentEvent(ContentEvent event) {}
    default void addCrashEvent(CrashEvent event) {}
    default void addDialogEvent(DialogEvent event) {}
    default void dismissDialog() {}
    default void addLogEvent(LogEntry entry) {}
    default void setKeyButtonActionEvent(Integer keyType) {}
    default void setScreenName(String name) {}
    default void getScreenShot(boolean force) {}
    default void getForceScreenShot() {}
    default void getScrollScreenShot() {}
    default void appQuitEvent() {}
    default void flushEvents() {}
    default void setOpenData() {}
    default Session activateCurrent() { return null; }
}
