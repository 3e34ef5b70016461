/*
 * Decodes an image file into a downscaled RGB_565 Bitmap and returns null if the file is missing
 * or cannot be read or decoded.
 */
package com.ef.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * imageLoader加载图片工具
 */
public class ImageLoaderUtil {

    /**
     * 传入大小，压缩图片
     *
     * @param path
     * @param inSampleSize
     * @return
     */
    public static Bitmap getBitmapfromFilewithoutfixes(String path, int inSampleSize) {
        Bitmap btp = null;
        File file = new File(path);
        // A missing file returns null without opening a stream.
        if (file.exists()) {

            try (FileInputStream is = new FileInputStream(path);) {

                BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
                bitmapFactoryOptions.inTempStorage = new byte[100 * 1024];
                // RGB_565 stores 2 bytes per pixel with no alpha, half of ARGB_8888.
                bitmapFactoryOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                bitmapFactoryOptions.inPurgeable = true;
                // For example, 4 decodes a 4000x3000 image to about 1000x750; Android treats
                // values of 1 or less as 1.
                bitmapFactoryOptions.inSampleSize =inSampleSize;// 压缩成小图
                bitmapFactoryOptions.inInputShareable = true;
                // decodeStream returns null for data it cannot decode, so callers must handle a
                // null result even when the file exists.
                btp = BitmapFactory.decodeStream(is, null, bitmapFactoryOptions);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return btp;
    }

}
