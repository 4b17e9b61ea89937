/* Stand-in of the Draveza SDK's screenshot worker (outside code): takes the current screen's shot. */
package io.draveza.service.main.screen;

public class ScreenShotWorker {
    private static final ScreenShotWorker INSTANCE = new ScreenShotWorker();

    public static ScreenShotWorker getInstance() {
        return INSTANCE;
    }

    public void process() {
        ScreenManager.getInstance().takeScreenShot(false);
    }
}
