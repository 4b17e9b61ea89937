/* Stand-in of the Draveza SDK's element info (outside code): a view of a screen, its id, place and size. */
package io.draveza.service.main.model;

import android.graphics.Bitmap;

public class ElementInfo {
    private final String screenPath;
    private final String id;
    private final String name;
    private final int width, height, y, x;
    private String text = "";
    private Bitmap bitmap;
    private boolean forced;

    public ElementInfo(String screenPath, String id, String name, int width, int height, int y, int x) {
        this.screenPath = screenPath;
        this.id = id;
        this.name = name;
        this.width = width;
        this.height = height;
        this.y = y;
        this.x = x;
    }

    public String getScreenPath() { return screenPath; }
    public String getId() { return id; }
    public String getName() { return name; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getX() { return x; }
    public int getY() { return y; }
    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }
    public void setForced(boolean forced) { this.forced = forced; }
}
