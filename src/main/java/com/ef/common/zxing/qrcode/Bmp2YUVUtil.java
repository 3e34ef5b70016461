/*
 * Converts an ARGB Bitmap into an NV21-style byte array, a full Y plane followed by interleaved V
 * and U samples, one pair per 2x2 block. getBitmapYUVBytes sizes the buffer, reads the pixels and
 * calls encodeYUV420SP to fill it. It returns null for a null bitmap or one taller than 5000
 * pixels. The input bitmap is recycled, so callers must not use it afterwards.
 */
package com.ef.common.zxing.qrcode;

import android.graphics.Bitmap;

public class Bmp2YUVUtil {
    public Bmp2YUVUtil() {
    }
    public static byte[] getBitmapYUVBytes(Bitmap bitmap) {
        byte[] mBitmapBytes=null;
        if (bitmap != null) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            if(bitmapHeight>5000){
                return null;
            }
            int totalPixelSize = bitmapWidth * bitmapHeight;
            int[] argb = new int[totalPixelSize];
            bitmap.getPixels(argb, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
            // Width and height are rounded up to even, and half of that area holds the chroma; for
            // a 3x3 bitmap this gives 9 Y bytes plus 16/2 = 8 VU bytes, which is 17 in total.
            int size = (bitmapWidth % 2 == 0 ? bitmapWidth : bitmapWidth + 1) * (bitmapHeight % 2 == 0 ? bitmapHeight : bitmapHeight + 1);
            mBitmapBytes = new byte[totalPixelSize + (size >> 1)];
            encodeYUV420SP(mBitmapBytes, argb, bitmapWidth, bitmapHeight);
            bitmap.recycle();
        }
        return mBitmapBytes;
    }
    private static void encodeYUV420SP(byte[] yuv420, int[] argb, int width, int height) {
        int frameSize = width * height;
        int index = 0;
        int yIndex = 0;
        int uvIndex = frameSize;
        for (int j = 0; j < height; ++j) {
            for (int i = 0; i < width; ++i) {
                // Masks pull the red, green and blue channels out of each packed ARGB int; the
                // alpha channel is ignored.
                int R = (argb[index] & 16711680) >> 16;
                int G = (argb[index] & '\uff00') >> 8;
                int B = (argb[index] & 255) >> 0;
                // Integer BT.601 coefficients with rounding (+128, >>8) plus the 16 and 128
                // offsets; results are then clamped to 0..255.
                int Y = (66 * R + 129 * G + 25 * B + 128 >> 8) + 16;
                int U = (-38 * R - 74 * G + 112 * B + 128 >> 8) + 128;
                int V = (112 * R - 94 * G - 18 * B + 128 >> 8) + 128;
                Y = Math.max(0, Math.min(Y, 255));
                U = Math.max(0, Math.min(U, 255));
                V = Math.max(0, Math.min(V, 255));
                yuv420[yIndex++] = (byte) Y;
                // Chroma comes from the top-left pixel of each 2x2 block without averaging, and is
                // written V before U.
                if (j % 2 == 0 && i % 2 == 0) {
                    yuv420[uvIndex++] = (byte) V;
                    yuv420[uvIndex++] = (byte) U;
                }
                ++index;
            }
        }
    }

}
