package com.nornetro.dukkubitwo.Utils;

/** One picture of an album folder: its name, path and size as the media store gives them. */
public class pictureFacer {
    private String picturName;
    private String picturePath;
    private String pictureSize;

    public void setPicturName(String picturName) {
        this.picturName = picturName;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public void setPictureSize(String pictureSize) {
        this.pictureSize = pictureSize;
    }
}
