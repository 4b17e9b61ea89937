package com.nornetro.dukkubitwo.Utils;

/** A folder of the device's pictures in the album: its path, name, first picture and count. */
public class ImageFolder {
    private String path;
    private String folderName;
    private int numberOfPics = 0;
    private String firstPic;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public int getNumberOfPics() {
        return numberOfPics;
    }

    public void addPic() {
        numberOfPics++;
    }

    public String getFirstPic() {
        return firstPic;
    }

    public void setFirstPic(String firstPic) {
        this.firstPic = firstPic;
    }
}
