/*
 * Stand-in of the Draveza SDK's crash handler (outside code): records an uncaught exception in the
 * running session (which closes it), then hands it on to the handler that was there before.
 */
package io.draveza.service.main;

import io.draveza.service.main.model.CrashEvent;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        if (DravezaSdk.isRunning()) DravezaSdk.getInstance().dispatch(EventThread.CRASH, new CrashEvent(error));
        if (previous != null) previous.uncaughtException(thread, error);
    }
}
