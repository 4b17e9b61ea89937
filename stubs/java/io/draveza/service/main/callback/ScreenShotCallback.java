/* Stand-in of the Draveza SDK's scroll screenshot callback (outside code). */
package io.draveza.service.main.callback;

public class ScreenShotCallback extends io.draveza.service.main.model.ScreenShotCallback {
}
