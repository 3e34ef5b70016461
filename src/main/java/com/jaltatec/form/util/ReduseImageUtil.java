package com.jaltatec.form.util;

import android.graphics.Bitmap;

import com.ef.util.IMPathUtils;
import com.ef.util.ImageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image files the form components upload: a reduced copy of a picked image, and a drawn
 * signature, both written to the chat image directory under their name plus ".pic".
 */
public class ReduseImageUtil {

    private ReduseImageUtil() {
    }

    /** Writes the reduced copy of the image at path (ImageUtil's chat copy). */
    public static String saveNewImage(String path, int width, int height) {
        return ImageUtil.saveNewImage(path, width, height);
    }

    /** The last segment of a "/"-separated path, or null without one. */
    public static String getFileName(String filePath) {
        return ImageUtil.getFileName(filePath);
    }

    /** Writes bitmap as a PNG to the chat image directory as fileName + ".pic". */
    public static void saveFileToPNG(Bitmap bitmap, String fileName) throws IOException {
        File file = new File(IMPathUtils.getChatImageDir() + fileName + ".pic");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
