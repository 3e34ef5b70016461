package com.ef.mobile.imagepicker.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.Serializable;

/** A picked image: its path, name and the time it was added. */
public class ImageItem implements Serializable {

    public String path;
    public String name;
    public long addTime;

    public ImageItem(String path, String name, long addTime) {
        this.path = path;
        this.name = name;
        this.addTime = addTime;
    }

    /** The image decoded from its path (null when it can't be read). */
    public Bitmap getBitmap() {
        return BitmapFactory.decodeFile(path);
    }
}
