/*
 * Builds a QR code bitmap at the highest error correction level and, when a logo is given, paints
 * it scaled into the centre. The high correction level lets the code still scan with its middle
 * covered. createQRCode converts the ZXing matrix to black and white pixels. addLogo then copies
 * the code onto a new bitmap and draws the logo under a canvas scale so it spans one fifth of the
 * code's width.
 */
package com.ef.common.zxing.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeEncodingWithLogoUtils {
    //1.通过zxing生成基础的二维码
    //2、对获得的二维码添加logo
    public static Bitmap createQRCode(String url, int width, int height, Bitmap iconBitmap) {
        try {
            // Null or empty url returns null. No margin hint is set, so ZXing's default quiet zone
            // applies.
            if (url == null || "".equals(url)) {
                return null;
            }            //配置参数
            Map<EncodeHintType, Object> hst = new HashMap<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);// H为最高纠错等级
            // 按给定的宽高构造二维码
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            BitMatrix bt = qrCodeWriter.encode(url, BarcodeFormat.QR_CODE, width, height, hst);// 生成二维码矩阵信息
            // 开始利用二维码数据创建Bitmap图片，分别设为黑白
            int[] pixels = new int[width * height];//宽*高 个像素
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bt.get(x, y)) {//返回是否位true,说明该处为黑色点
                        pixels[y * width + x] = 0xff000000;//重新设置该点的颜色值
                    } else pixels[y * width + x] = 0xffffffff;
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);


            // Without an icon, the plain code is returned.
            if (iconBitmap != null) {
                bitmap = addLogo(bitmap, iconBitmap);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    //往二维码的中间添加logo
    private static Bitmap addLogo(Bitmap qrBitmap, Bitmap logoBitmap) {
        // Zero-sized inputs follow the same rule as nulls: a missing QR bitmap gives null, and an
        // unusable logo returns the QR bitmap unchanged.
        if (qrBitmap == null) {
            return null;
        }
        if (logoBitmap == null) {
            return qrBitmap;
        }
        int qrBitmapWidth = qrBitmap.getWidth();
        int qrBitmapHeight = qrBitmap.getHeight();
        int logoBitmapWidth = logoBitmap.getWidth();
        int logoBitmapHeight = logoBitmap.getHeight();
        if (qrBitmapWidth == 0 || qrBitmapHeight == 0) {
            return null;
        }
        if (logoBitmapWidth == 0 || logoBitmapHeight == 0) {
            return qrBitmap;
        }
        //计算图片的缩放值，logo宽为二维码宽的1/5
        float scaleSize = 1.0f * qrBitmapWidth / 5 / logoBitmapWidth;
        //开始合成图案
        Bitmap bitmap = Bitmap.createBitmap(qrBitmapWidth, qrBitmapHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrBitmap, 0, 0, null);
            //设置缩放
            canvas.scale(scaleSize, scaleSize, qrBitmapWidth / 2, qrBitmapHeight / 2);
            // The scale is centred on the code's midpoint and the logo is drawn centred in
            // unscaled coordinates, so it stays centred after scaling. For example, a 500 px code
            // and a 200 px logo give a scale of 0.5. The logo is drawn at 150 and shrinks to 100
            // px around 250.
            canvas.drawBitmap(logoBitmap, (qrBitmapWidth - logoBitmapWidth) / 2, (qrBitmapHeight - logoBitmapHeight) / 2, null);
            //保存
            canvas.saveLayer(0, 0, qrBitmapWidth, qrBitmapHeight, null, Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        } catch (Exception e) {
            // On any drawing exception the result is null, not the plain code.
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }
}
