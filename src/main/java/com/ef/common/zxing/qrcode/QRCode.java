/*
 * Renders text into black-and-white bitmaps with ZXing: createQRCode builds a QR code, and
 * setBarcode builds a CODE_128 barcode with its text drawn beneath it. Each encoder turns the
 * BitMatrix into an ARGB array with one opaque black or white int per pixel and copies it into a
 * bitmap. With a zero margin, the QR path first crops the matrix to its dark area with
 * deleteWhite, so the bitmap can be smaller than requested. The barcode path renders its caption
 * through an off-screen TextView and joins the two images with mixtureBitmap.
 */
package com.ef.common.zxing.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QRCode {

	public static Bitmap setQRcode(String content, int width, int height) {
		// A margin of 4 modules matches ZXing's default quiet zone for QR codes.
		return createQRCode(content, width, height, 4);
	}

	public static Bitmap createQRCode(String content, int width, int height, int margin){
		try {
			// Null or empty content returns null without encoding.
			if (content != null && !"".equals(content) && content.length() >= 1) {
				Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
				hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
				// ErrorCorrectionLevel是纠错等级，分为L、M、Q、H。纠错等级越高，扫描速度越慢
				hints.put(EncodeHintType.ERROR_CORRECTION,
						ErrorCorrectionLevel.Q);
				hints.put(EncodeHintType.MARGIN, margin);

				QRCodeWriter writer = new QRCodeWriter();
				BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE,
						width, height, hints);// BarcodeFormat.QR_CODE 为二维码类型

				// Even with margin 0, ZXing pads the code when the size is not a whole multiple of
				// the module count. For example, a 21-module code at 100 px uses a scale of 4, so
				// 84 px, leaving 8 px on each side. Cropping yields 84 by 84, and width and height
				// are reset so the pixel loop matches.
				if (margin == 0) {
					// 删除白边
					matrix = deleteWhite(matrix);
					width = matrix.getWidth();
					height = matrix.getHeight();
				}

				// Row-major layout: pixel (x, y) sits at y * width + x, which is what setPixels
				// expects with a stride of width.
				int[] pixels = new int[width * height];
				for (int y = 0; y < height; y++) {
					for (int x = 0; x < width; x++) {
						if (matrix.get(x, y)) {
							pixels[y * width + x] = 0xff000000;
						} else {
							pixels[y * width + x] = 0xffffffff;
						}
					}
				}

				Bitmap bitmap = Bitmap.createBitmap(width, height,
						Bitmap.Config.ARGB_8888);
				bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
				return bitmap;
			}
		} catch (WriterException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * @param content
	 *            Content
	 * @param widthPix
	 *            Image's Width
	 * @param heightPix
	 *            Image's Height
	 * **/
	public static Bitmap setBarcode(Context context, String content, int widthPix, int heightPix) {
		// The caption bitmap is 40 px wider than the barcode and is placed at y = heightPix,
		// directly below it.
		if (content != null && !"".equals(content) && content.length() >= 1) {
			Bitmap code = encodeAsBitmap(content, BarcodeFormat.CODE_128, widthPix,
					heightPix);
			Bitmap text = creatCodeBitmap(context, content, widthPix + 40, heightPix);
			return mixtureBitmap(code, text,
					new PointF(0, heightPix));
		}
		return null;
	}

	/**
	 * No hints are passed, so MultiFormatWriter uses its defaults. For CODE_128, the matrix can be
	 * wider than widthPix when the code needs more modules, and the bitmap takes the matrix size.
	 */
	private static Bitmap encodeAsBitmap(String str, BarcodeFormat format,
			int widthPix, int heightPix) {
		Bitmap bitmap = null;
		BitMatrix result = null;
		MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
		try {
			result = multiFormatWriter.encode(str, format, widthPix, heightPix,
					null);
		} catch (WriterException e) {
			e.printStackTrace();
		}
		int width = result.getWidth();
		int height = result.getHeight();
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			int offset = y * width;
			for (int x = 0; x < width; x++) {
				pixels[offset + x] = (result.get(x, y) ? 0xff000000 : 0xffffffff);
			}
		}

		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	/**
	 * setWidth and setHeight pin both the minimum and maximum size, so measuring with UNSPECIFIED
	 * still yields width by height. The returned bitmap is the view's own drawing cache.
	 */
	private static Bitmap creatCodeBitmap(Context context, String contents, int width, int
			height) {
		TextView tv = new TextView(context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		tv.setLayoutParams(layoutParams);
		tv.setText(contents);
		tv.setHeight(height);
		tv.setTextSize(24);
		tv.setGravity(Gravity.CENTER_HORIZONTAL);
		tv.setWidth(width);
		tv.setDrawingCacheEnabled(true);
		tv.setTextColor(Color.BLACK);
		tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

		tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());

		tv.buildDrawingCache();
		Bitmap bitmapCode = tv.getDrawingCache();
		return bitmapCode;
	}

	/**
	 * The output is 20 px wider than first, with first drawn at x = 20, second at fromPoint, and a
	 * height equal to the sum of both heights. For example, an 80 px-high barcode and an 80
	 * px-high caption give a 160 px-high ARGB_4444 bitmap, and any area left undrawn stays
	 * transparent.
	 */
	private static Bitmap mixtureBitmap(Bitmap first, Bitmap second, PointF fromPoint) {
		if (first == null || second == null || fromPoint == null) {
			return null;
		}
		int width = first.getWidth() + 20;
		int height = first.getHeight() + second.getHeight();
		Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
		Canvas cv = new Canvas(newBitmap);
		cv.drawBitmap(first, 20, 0, null);
		cv.drawBitmap(second, fromPoint.x, fromPoint.y, null);
		cv.save();
		cv.restore();
		return newBitmap;
	}

	// 删除白边
	private static BitMatrix deleteWhite(BitMatrix matrix) {
		// getEnclosingRectangle gives {left, top, width, height} of the set bits. Every bit in
		// that box, extended by one column and one row, is copied to the origin of a new matrix.
		int[] rec = matrix.getEnclosingRectangle();
		int resWidth = rec[2] + 1;
		int resHeight = rec[3] + 1;

		BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
		resMatrix.clear();
		for (int i = 0; i < resWidth; i++) {
			for (int j = 0; j < resHeight; j++) {
				if (matrix.get(i + rec[0], j + rec[1]))
					resMatrix.set(i, j);
			}
		}
		return resMatrix;
	}
}
