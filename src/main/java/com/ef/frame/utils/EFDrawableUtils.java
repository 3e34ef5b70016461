/*
 * Loads a Drawable from an image file on disk, found either in EFConstants.IMAGE_DIR or in a given
 * directory. It returns null instead of decoding when the file does not exist.
 */
package com.ef.frame.utils;

import android.graphics.drawable.Drawable;

import com.jaltatec.frame.utils.EFConstants;

import java.io.File;

public class EFDrawableUtils {

    public static Drawable getDrawableFromConfigurationFile(String fileName) {
        String longPath = EFConstants.IMAGE_DIR + "/" + fileName;
        if(new File(longPath).exists())
            return Drawable.createFromPath(longPath);
        else
            return null;
    }

    public static Drawable getDrawableFromConfigurationFile(String dir,String fileName) {
        String longPath = dir + "/" + fileName;
        if(new File(longPath).exists())
            return Drawable.createFromPath(longPath);
        else
            return null;
    }
}
