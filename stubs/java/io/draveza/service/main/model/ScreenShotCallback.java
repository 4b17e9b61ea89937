/* Stand-in of the Draveza SDK's screenshot callback (outside code): the captured images of a screen. */
package io.draveza.service.main.model;

import java.util.ArrayList;
import java.util.List;

public class ScreenShotCallback {
    private String screenKey;
    private List<String> imagePaths = new ArrayList<>();

    public void setScreenKey(String screenKey) { this.screenKey = screenKey; }
    public String getScreenKey() { return screenKey; }
    public void setImagePaths(List<String> imagePaths) { this.imagePaths = imagePaths; }
    public List<String> getImagePaths() { return imagePaths; }
}
