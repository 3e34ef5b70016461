package com.ef.chat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Covers an image or video that is being sent or loaded with a dark veil and the percentage done
 * (0 to 100).
 */
public class SendImgProgressView extends View {
    private final Paint veilPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public SendImgProgressView(Context context) {
        this(context, null);
    }

    public SendImgProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        veilPaint.setColor(Color.argb(0x88, 0, 0, 0));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // the part still to go stays veiled, from the top down
        float covered = getHeight() * (100 - progress) / 100f;
        canvas.drawRect(0, 0, getWidth(), covered, veilPaint);
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", getWidth() / 2f, y, textPaint);
    }
}
