/*
 * Draws a tab icon with a label under it and cross-fades both from a base colour to a selected
 * colour, driven by one fade value between 0 and 1. onMeasure fits a square icon rectangle above
 * the text. Each onDraw paints the base icon and base text at 255 minus the fade alpha, then the
 * selected-colour text. Last it paints an offscreen bitmap holding the icon's silhouette filled
 * with the selected colour at the fade alpha. setIconAlpha drives the fade, and the setters only
 * store values and request a redraw from whatever thread calls them.
 */
package com.ef.frame.tabbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

/**
 * Description:Tab中的颜色渐变图标控件
 */
public class ChangeColorIconWithTextView extends View {
    //利用一张图，动态改变透明度
    private Paint mPaint;
    private Bitmap mBitmap;
    private Bitmap mIconBitmap;
    private Rect mIconRect;
    /**
     * Sentinel for mColor: while it is set, the base icon is drawn untinted.
     */
    public static final int KEEP_ORIGINAL_COLOR = 0x00000000;

    private int mTextSize;
    private Rect mTextBound;
    private Paint mTextPaint;
    private static final String INSTANCE_STATE = "instance_state";
    private static final String STATE_ALPHA = "state_alpha";

    private Canvas mCanvas;

    // 默认保持图标原色
    private int mColor = KEEP_ORIGINAL_COLOR;
    /**
     * 默认绿色的选中色
     */
    private int mSelectedColor = 0xFF00FF00;
    /**
     * Fade amount: 0 shows only the base colour, 1 only the selected colour; it survives
     * instance-state saving.
     */
    private float mAlpha = 0f;
    private String mText = "微信";

    public ChangeColorIconWithTextView(Context context, String text, BitmapDrawable bitmapDrawable) {
        super(context);
        mIconRect = new Rect();
        mIconBitmap = bitmapDrawable.getBitmap();

        mText = text;
        mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics());

        mTextBound = new Rect();
        mTextPaint = new Paint();
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mColor);
        // The bounds are measured once here with the constructor's text at 10sp; onMeasure and
        // both text draws use them for sizing and centring.
        mTextPaint.getTextBounds(mText, 0, mText.length(), mTextBound);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The icon is a square, as large as the content width or the height left after the text,
        // whichever is smaller. For a 100x120 px view with no padding and a 20 px text height:
        // min(100, 100) = 100. left = 50 - 50 = 0 and top = (120 - 20)/2 - 50 = 0, so the icon
        // fills 0..100 and the text gets the last 20 px.
        int iconWidth = Math.min(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),
                getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - mTextBound.height());

        //调整Rect的基准 初始化Bitmap
        int left = getMeasuredWidth() / 2 - iconWidth / 2;
        int top = (getMeasuredHeight() - mTextBound.height()) / 2 - iconWidth / 2;
        mIconRect.left = left;
        mIconRect.top = top;
        mIconRect.right = left + iconWidth;
        mIconRect.bottom = top + iconWidth;

        Log.i("tag", "---------------------------onGlobalLayout--bitmapWidth:" + iconWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Maps the 0..1 fade to 0..255, rounding up: 0.5 gives ceil(127.5) = 128, so the selected
        // layers get 128 and the base layers 127.
        int alpha = (int) Math.ceil((255 * mAlpha));


        // 1.绘制原图
        setupSrcBitmap(canvas, alpha);
        //2.绘制变色后的bitmap
        setupTargetBitmap(alpha);

        drawSourceText(canvas, alpha);
        drawTargetText(canvas, alpha);

        // 3.将塑造后的bitmap绘制出来
        canvas.drawBitmap(mBitmap, 0, 0, null);
    }

    /**
     * 原图标的绘制
     *
     * @param canvas
     * @param alpha
     */
    private void setupSrcBitmap(Canvas canvas, int alpha) {
        mPaint = new Paint();
        // With a real base colour, the icon is recoloured with SRC_IN and fades out as the fade
        // alpha rises. With KEEP_ORIGINAL_COLOR the paint stays plain, so the original icon
        // remains fully opaque under the tint.
        if (mColor != KEEP_ORIGINAL_COLOR) {
            mPaint.setColor(mColor);
            mPaint.setAlpha(255 - alpha);
            ColorFilter mColorFilter = new PorterDuffColorFilter(mColor,
                    PorterDuff.Mode.SRC_IN);
            mPaint.setColorFilter(mColorFilter);
        }

        canvas.drawBitmap(mIconBitmap, null, mIconRect, mPaint);
    }

    /**
     * 目标Bitmap的绘制
     *
     * @param alpha
     */
    private void setupTargetBitmap(int alpha) {
        mBitmap = Bitmap.createBitmap(getMeasuredWidth(),
                getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        mPaint = new Paint();
        mPaint.setColor(mSelectedColor);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setAlpha(alpha);
        // First a solid selected-colour square is drawn at the fade alpha. Then DST_IN with the
        // icon at full alpha keeps that colour only where the icon has pixels, leaving a tinted
        // silhouette.
        mCanvas.drawRect(mIconRect, mPaint);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mPaint.setAlpha(255);
        mCanvas.drawBitmap(mIconBitmap, null, mIconRect, mPaint);

    }

    /**
     * 原生文字的颜色渐变部分
     *
     * @param canvas
     * @param alpha
     */
    private void drawSourceText(Canvas canvas, int alpha) {
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mColor);
        // Alpha is applied after the colour, so with KEEP_ORIGINAL_COLOR (all channels zero) the
        // base text is drawn black at 255 minus the fade alpha.
        mTextPaint.setAlpha(255 - alpha);
        // Centred horizontally under the icon, with the baseline one text height below the icon's
        // bottom edge.
        canvas.drawText(mText, mIconRect.left + mIconRect.width() / 2 - mTextBound.width() / 2, mIconRect.bottom + mTextBound.height(), mTextPaint);
    }

    /**
     * 目标文字的颜色渐变部分
     *
     * @param canvas
     * @param alpha
     */
    private void drawTargetText(Canvas canvas, int alpha) {
        mTextPaint.setColor(mSelectedColor);
        mTextPaint.setAlpha(alpha);
        canvas.drawText(mText, mIconRect.left + mIconRect.width() / 2 - mTextBound.width() / 2, mIconRect.bottom + mTextBound.height(), mTextPaint);
    }

    /**
     * 设置透明度
     *
     * @param alpha
     */
    public void setIconAlpha(float alpha) {
        this.mAlpha = alpha;
        invalidateView();
    }

    private void invalidateView() {
        // invalidate must run on the UI thread; from any other thread, postInvalidate queues the
        // redraw instead.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    public void setIconColor(int color) {
        this.mColor = color;
        invalidateView();
    }

    public void setSelectedIconColor(int color) {
        this.mSelectedColor = color;
        invalidateView();
    }

    public void setIcon(int iconResId) {
        mIconBitmap = BitmapFactory.decodeResource(getResources(), iconResId);
        if (mIconRect != null) {
            invalidateView();
        }
    }

    public void setIcon(Bitmap mIconBitmap) {
        this.mIconBitmap = mIconBitmap;
        if (mIconRect != null) {
            invalidateView();
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The superclass state is wrapped in a Bundle next to the fade so onRestoreInstanceState
        // can unwrap both; a non-Bundle state goes straight to the superclass.
        bundle.putParcelable(INSTANCE_STATE, super.onSaveInstanceState());
        bundle.putFloat(STATE_ALPHA, mAlpha);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            mAlpha = bundle.getFloat(STATE_ALPHA);
            super.onRestoreInstanceState(bundle.getParcelable(INSTANCE_STATE));
        } else {
            super.onRestoreInstanceState(state);
        }

    }

    public void setText(String text) {
        this.mText = text;
        invalidateView();
    }

    public void setTextSize(int textSize) {
        // Converted from sp like the constructor's default; the new size is set on the paint at
        // the next drawSourceText.
        this.mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                getResources().getDisplayMetrics());
        invalidateView();
    }

    public int getIconWidth() {
        // Zero until the first measure pass has sized mIconRect.
        return mIconRect.width();
    }

    public int getIconHeight() {
        return mIconRect.height();
    }
}
