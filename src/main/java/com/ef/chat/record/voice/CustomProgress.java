package com.ef.chat.record.voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The play button of a recorded voice: a ring that fills as playback goes on (progress and total
 * in milliseconds), with a play triangle while stopped (status 2) and a stop square while playing
 * (status 1).
 */
public class CustomProgress extends View {
    public static final int STATUS_PLAYING = 1;
    public static final int STATUS_STOPPED = 2;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int status = STATUS_STOPPED;
    private int totalProgress = 1;
    private int progress;

    public CustomProgress(Context context) {
        this(context, null);
    }

    public CustomProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 3 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.rgb(0x3A, 0x8E, 0xE6));
        iconPaint.setColor(Color.rgb(0x3A, 0x8E, 0xE6));
    }

    public void setStatus(int status) {
        this.status = status;
        if (status == STATUS_STOPPED) {
            progress = 0;
        }
        invalidate();
    }

    /** Whether playback is on (the ring is running). */
    public boolean getIsStart() {
        return status == STATUS_PLAYING;
    }

    public void setmTotalProgress(int totalProgress) {
        this.totalProgress = Math.max(1, totalProgress);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.min(progress, totalProgress);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        oval.set(stroke, stroke, size - stroke, size - stroke);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        canvas.drawArc(oval, -90, 360f * progress / totalProgress, false, progressPaint);
        float c = size / 2;
        float r = size / 5;
        if (status == STATUS_PLAYING) {
            canvas.drawRect(c - r, c - r, c + r, c + r, iconPaint);
        } else {
            Path triangle = new Path();
            triangle.moveTo(c - r * 0.7f, c - r);
            triangle.lineTo(c + r, c);
            triangle.lineTo(c - r * 0.7f, c + r);
            triangle.close();
            canvas.drawPath(triangle, iconPaint);
        }
    }
}
