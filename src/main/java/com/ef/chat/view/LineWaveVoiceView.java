package com.ef.chat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/**
 * Shown while a voice message is recorded: the elapsed time in the middle and, on both sides,
 * bars that follow the loudness (0 to 1) given through setMaxAmp.
 */
public class LineWaveVoiceView extends View {
    private static final int BARS = 12;
    private static final long FRAME_MS = 50;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LinkedList<Float> levels = new LinkedList<>();
    private String text = "";
    private float maxAmp;
    private boolean recording;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            levels.addFirst(maxAmp);
            while (levels.size() > BARS) {
                levels.removeLast();
            }
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public LineWaveVoiceView(Context context) {
        this(context, null);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barPaint.setColor(Color.rgb(0x3A, 0x8E, 0xE6));
        barPaint.setStrokeWidth(2 * density);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.rgb(0x66, 0x66, 0x66));
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public void setMaxAmp(float maxAmp) {
        this.maxAmp = Math.max(0f, Math.min(1f, maxAmp));
    }

    public void startRecord() {
        recording = true;
        levels.clear();
        removeCallbacks(frame);
        post(frame);
    }

    public void stopRecord() {
        recording = false;
        removeCallbacks(frame);
        levels.clear();
        text = "";
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float textHalf = textPaint.measureText(text.isEmpty() ? "00:00" : text) / 2 + barPaint.getStrokeWidth() * 3;
        float step = barPaint.getStrokeWidth() * 3;
        int i = 0;
        for (float level : levels) {
            float h = Math.max(barPaint.getStrokeWidth(), level * cy);
            float dx = textHalf + i * step;
            canvas.drawLine(cx - dx, cy - h, cx - dx, cy + h, barPaint);
            canvas.drawLine(cx + dx, cy - h, cx + dx, cy + h, barPaint);
            i++;
        }
    }
}
