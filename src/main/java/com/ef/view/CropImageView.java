package com.ef.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a picture with a crop frame of the chosen shape over it (as large as fits the picture,
 * centred) and crops the picture to the frame.
 */
public class CropImageView extends AppCompatImageView {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private CropModeEnum cropMode = CropModeEnum.FIT_IMAGE;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x88000000);
    }

    public void setCropMode(CropModeEnum cropMode) {
        this.cropMode = cropMode;
        invalidate();
    }

    /**
     * The picture's bounds on screen.
     */
    private RectF imageBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(bounds);
        bounds.offset(getPaddingLeft(), getPaddingTop());
        return bounds;
    }

    /**
     * The frame on screen: the largest rectangle of the mode's ratio inside the picture.
     */
    RectF frame() {
        RectF image = imageBounds();
        if (image == null || cropMode.ratioW <= 0) {
            return image;
        }
        float ratio = cropMode.ratioW / (float) cropMode.ratioH;
        float w = image.width();
        float h = w / ratio;
        if (h > image.height()) {
            h = image.height();
            w = h * ratio;
        }
        return new RectF(image.centerX() - w / 2, image.centerY() - h / 2, image.centerX() + w / 2, image.centerY() + h / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF frame = frame();
        if (frame == null) {
            return;
        }
        canvas.drawRect(0, 0, getWidth(), frame.top, shadePaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
    }

    /**
     * Crops the picture to the frame, at the picture's own resolution, and hands the result to
     * the listener (nothing when no picture is shown).
     */
    public void cropImage(OnCropListener listener) {
        Drawable drawable = getDrawable();
        RectF frame = frame();
        if (drawable == null || frame == null) {
            return;
        }
        Bitmap source = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(source);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        Matrix toImage = new Matrix();
        getImageMatrix().invert(toImage);
        RectF crop = new RectF(frame);
        crop.offset(-getPaddingLeft(), -getPaddingTop());
        toImage.mapRect(crop);
        int left = Math.max(0, Math.round(crop.left));
        int top = Math.max(0, Math.round(crop.top));
        int width = Math.min(source.getWidth() - left, Math.round(crop.width()));
        int height = Math.min(source.getHeight() - top, Math.round(crop.height()));
        listener.onCropFinished(Bitmap.createBitmap(source, left, top, Math.max(1, width), Math.max(1, height)));
    }

    public enum CropModeEnum {
        FIT_IMAGE(1, 0, 0), RATIO_4_3(3, 4, 3), RATIO_3_4(4, 3, 4), SQUARE(5, 1, 1),
        RATIO_16_9(6, 16, 9), RATIO_9_16(7, 9, 16), FREE(8, 0, 0);

        final int id;
        final int ratioW;
        final int ratioH;

        CropModeEnum(int id, int ratioW, int ratioH) {
            this.id = id;
            this.ratioW = ratioW;
            this.ratioH = ratioH;
        }

        /**
         * The mode with that id; an unknown id crops to the whole picture.
         */
        public static CropModeEnum getEnumById(int id) {
            for (CropModeEnum mode : values()) {
                if (mode.id == id) {
                    return mode;
                }
            }
            return FIT_IMAGE;
        }
    }

    public interface OnCropListener {
        void onCropFinished(Bitmap bitmap);
    }
}
