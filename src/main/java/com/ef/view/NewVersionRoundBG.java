/*
 * Draws the image view's drawable as a bitmap that fills the whole view, with rounded top corners
 * and square bottom corners. onDraw scales the bitmap so it covers the view, paints a rounded
 * rectangle through a BitmapShader, then paints white squares over the two bottom corners.
 * Drawables that are not bitmaps are first drawn into a new bitmap.
 */
package com.ef.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class NewVersionRoundBG extends AppCompatImageView {
    private static final int mBorderRadiusDP = 10;
    private int mBorderRadius;
    private BitmapShader mBitmapShader;
    private Matrix mMatrix;
    private Paint mPaint;

    public NewVersionRoundBG(Context context) {
        this(context, null);

    }

    public NewVersionRoundBG(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewVersionRoundBG(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Converts 10dp to pixels once. For example, at density 3.0 this gives 30px.
        mBorderRadius = dp2px(mBorderRadiusDP);
        mMatrix = new Matrix();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (null == getDrawable()) {
            return;
        }

        // The bitmap and shader are rebuilt on every draw, so a drawable changed later is picked
        // up on the next draw.
        Bitmap bitmap = drawableToBitmap(getDrawable());
        mBitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = 1.0f;
        int bitWidth = bitmap.getWidth();
        int viewWidth = getWidth();
        int bitHeight = bitmap.getHeight();
        int viewHeight = getHeight();

        // Taking the larger of the two scale factors makes the bitmap cover the whole view. For
        // example, a 200x100 bitmap in a 400x300 view gives max(2, 3) = 3, so it becomes 600x300.
        // The matrix has no translation, so the extra 200px on the right is cut off.
        if (bitWidth != viewWidth || bitHeight != viewHeight) {
            float scale1 = getWidth() * 1.0f / bitmap.getWidth();
            float scale2 = getHeight() * 1.0f / bitmap.getHeight();
            scale = Math.max(scale1, scale2);
        }


        mMatrix.setScale(scale, scale);
        mBitmapShader.setLocalMatrix(mMatrix);
        mPaint.setShader(mBitmapShader);

        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, mBorderRadius, mBorderRadius, mPaint);
        //画左下角的直角
        canvas.save();
        // Squares of the radius size, painted white, hide the rounding at the bottom corners, so
        // only the top corners stay rounded.
        canvas.clipRect(0, getHeight() - mBorderRadius, mBorderRadius, getHeight());
        canvas.drawColor(Color.WHITE);
        canvas.restore();
        //画右下角的直角
        canvas.save();
        canvas.clipRect(getWidth() - mBorderRadius, getHeight() - mBorderRadius, getWidth(), getHeight());
        canvas.drawColor(Color.WHITE);
        canvas.restore();
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            return bd.getBitmap();
        }

        // A drawable with no intrinsic size (zero or negative) takes the view's current size
        // instead.
        int w = drawable.getIntrinsicWidth() <= 0 ? getWidth() : drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight() <= 0 ? getHeight() : drawable.getIntrinsicHeight();

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);

        return bitmap;
    }

    private int dp2px(int dpVal) {

        // The cast truncates, so fractional pixel values round down.
        return (int) (dpVal * getContext().getResources().getDisplayMetrics().density);
    }
}
