package com.ef.chat.view.voicedictate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Draws the waveform of a voice message (one bar per frame of its SoundFile). */
public class WaveformView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint();
    private SoundFile soundFile;
    private float[] heights;
    private boolean showCenterLine;
    private float density = 1f;

    public WaveformView(Context context) {
        this(context, null);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.rgb(0x3A, 0x8E, 0xE6));
        centerPaint.setColor(Color.rgb(0xBB, 0xBB, 0xBB));
    }

    public void setShowCenterLine(boolean showCenterLine) {
        this.showCenterLine = showCenterLine;
        invalidate();
    }

    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        heights = null;
    }

    /** Scales the bars (0 to 1 of the loudest frame) for the screen density and redraws. */
    public void recomputeHeights(float density) {
        this.density = density;
        if (soundFile == null) {
            heights = null;
        } else {
            int[] gains = soundFile.getFrameGains();
            int max = 1;
            for (int gain : gains) {
                max = Math.max(max, gain);
            }
            heights = new float[gains.length];
            for (int i = 0; i < gains.length; i++) {
                heights[i] = gains[i] / (float) max;
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float mid = getHeight() / 2f;
        if (showCenterLine) {
            canvas.drawLine(0, mid, getWidth(), mid, centerPaint);
        }
        if (heights == null || heights.length == 0) {
            return;
        }
        linePaint.setStrokeWidth(Math.max(1f, density));
        float step = getWidth() / (float) heights.length;
        for (int i = 0; i < heights.length; i++) {
            float x = i * step + step / 2;
            float h = Math.max(density, heights[i] * mid);
            canvas.drawLine(x, mid - h, x, mid + h, linePaint);
        }
    }
}
