/*
 * Overlays a tiled, rotated text watermark on an activity. A single, lazily created Watermark
 * holds the settings, which chained setters change. show copies them into a new WatermarkDrawable
 * and sets it as the background of a full-size FrameLayout appended to the activity's content
 * view, so the text draws above the existing content. Each show call adds another overlay.
 */
package com.ef.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class Watermark {
    private List<String> mText;//多条text
    private int mTextColor;
    private float mTextSize;
    private float mRotation;//旋转角度
    private float mSingleWidth;//一个单元总宽度中包含的单个内容的宽度
    private int mDiagonalProportion;//对角线分割比例
    private int mSpacing;//间隔

    private static Watermark sInstance;

    /**
     * Defaults: the app name (or a fixed fallback) as the only line, a fixed colour, 18 dp text,
     * -25° rotation, a repeat step of two text widths, ten rows per diagonal, and no extra
     * vertical offset.
     */
    private Watermark() {
        String appName = AppUtils.getAppName();
        if (StringUtils.isEmpty(appName)) {
            appName = "OSP Android Application";
        }
        mText = new ArrayList<>();

        mText.add(appName);
        mTextColor = 0xAEAEAEAE;
        mTextSize = 18;
        mRotation = -25;
        mSingleWidth = 2;
        mDiagonalProportion = 10;
        mSpacing = 0;
    }


    public static Watermark getInstance() {
        if (sInstance == null) {
            synchronized (Watermark.class) {
                sInstance = new Watermark();
            }
        }
        return sInstance;
    }

    /**
     * Clears and refills the list in place. show(Activity) hands this same list to its drawable,
     * so text set later also appears in overlays already shown, once they redraw.
     */
    public Watermark setText(List<String> text) {
        mText.clear();
        mText.addAll(text);
        return sInstance;
    }

    public Watermark setTextColor(int colorId) {
        mTextColor = colorId;
        return sInstance;
    }

    /**
     * Interpreted in dp; draw converts it with ConvertUtils.dp2px.
     */
    public Watermark setTextSize(float sizeDP) {
        mTextSize = sizeDP;
        return sInstance;
    }

    /**
     * Rows are spaced by the diagonal length divided by this value with integer division, so it
     * must be positive; a value larger than the diagonal in pixels gives a zero step.
     */
    public Watermark setDiagonalProportion(int diagonalProportion) {
        mDiagonalProportion = diagonalProportion;
        return sInstance;
    }

    public Watermark setSpacing(int spacing) {
        mSpacing = spacing;
        return sInstance;
    }

    /**
     * Horizontal repeat step, in units of the first line's measured width; it must be positive for
     * the row loop to advance.
     */
    public Watermark setSingleWidth(float singleWidth) {
        mSingleWidth = singleWidth;
        return sInstance;
    }

    public Watermark setRotation(float rotation) {
        mRotation = rotation;
        return sInstance;
    }

    public void show(Activity activity) {
        show(activity, mText);
    }

    /**
     * @param activity 你要添加水印显示的Activity，全屏显示
     * @param text     水印内容
     */
    public void show(Activity activity, List<String> text) {
        // All numeric settings are copied, so later setter calls do not change this overlay; the
        // text list, however, is passed by reference.
        WatermarkDrawable drawable = new WatermarkDrawable();
        drawable.mText = text;
        drawable.mTextColor=mTextColor;
        drawable.mTextSize=mTextSize;
        drawable.mRotation=mRotation;
        drawable.mSingleWidth=mSingleWidth;
        drawable.diagonalProportion=mDiagonalProportion;
        drawable.spacing=mSpacing;
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        FrameLayout waterMakeView = new FrameLayout(activity);
        waterMakeView.setLayoutParams(
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        waterMakeView.setBackground(drawable);
        content.addView(waterMakeView);
    }

    private class WatermarkDrawable extends Drawable {
        private Paint mPaint = new Paint();
        private List<String> mText;
        private int mTextColor;
        private float mTextSize;
        private int diagonalProportion;//对角线分割比例
        private float mRotation;//旋转角度
        private float mSingleWidth;//一个单元总宽度中包含的单个内容的宽度
        private int spacing;//间隔


        @Override
        public void draw(Canvas canvas) {
            // Uses right and bottom as the size, which relies on the bounds starting at the
            // origin, as they do for a view background.
            final int width = getBounds().right;
            final int height = getBounds().bottom;
            // Example: a 1080 × 1920 px area has a 2202 px diagonal; with proportion 10, rows fall
            // every 220 px from y = 220 to y = 2200, giving ten rows.
            final int valueOfDiagonal = (int) Math.sqrt(width * width + height * height);//对角线长度

            mPaint.setColor(mTextColor);
            mPaint.setTextSize(ConvertUtils.dp2px(mTextSize));
            mPaint.setAntiAlias(true);
            final float waterWidth = mPaint.measureText(mText.get(0));

            canvas.drawColor(Color.TRANSPARENT);

            // Rotates the whole grid by mRotation degrees about the top-left origin; rows start at
            // x = -width so text is also placed left of the origin before rotation.
            canvas.rotate(mRotation);

            for (int i = 0, y = valueOfDiagonal/diagonalProportion; y <= valueOfDiagonal; i++, y += valueOfDiagonal / diagonalProportion) {
                // 奇数行向右错开一个水印宽度
                for (float x = -width + i % 2 * waterWidth; x < width; x += mSingleWidth * waterWidth) {
                    // Each line of a multi-line watermark is drawn 50 px below the previous one,
                    // starting spacing px below the row's y.
                    int spa = spacing;
                    for (String text : mText) {
                        canvas.drawText(text, x, y + spa, mPaint);
                        spa += 50;
                    }
                }
            }
            canvas.save();
            canvas.restore();
        }

        /**
         * Alpha and colour filters are ignored; translucency comes only from the alpha in
         * mTextColor.
         */
        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
