package com.ef.chat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The radar of "add friends nearby": its image with three rings around the centre.
 */
public class RadarImageView extends AppCompatImageView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.rgb(0x4C, 0xAF, 0x50));
        mPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * i / 3f - mPaint.getStrokeWidth(), mPaint);
        }
    }
}
