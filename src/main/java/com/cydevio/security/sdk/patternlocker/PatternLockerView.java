package com.cydevio.security.sdk.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cydevio.security.moblie.patternlocker.CellBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 pattern pad: touching and moving over cells hits them, lifting the finger completes the
 * pattern, and the pad clears itself shortly after (in the error colour if updateStatus(true)).
 */
public class PatternLockerView extends View {

    private final List<CellBean> cells = new ArrayList<>();
    private final List<Integer> hitIndexList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternChangeListener listener;
    private boolean isError;
    private Runnable pendingClear;

    public PatternLockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternChangedListener(OnPatternChangeListener listener) {
        this.listener = listener;
    }

    public void updateStatus(boolean isError) {
        this.isError = isError;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        cells.clear();
        float step = Math.min(w, h) / 3f;
        for (int i = 0; i < 9; i++) {
            cells.add(new CellBean(i, step * (i % 3) + step / 2, step * (i / 3) + step / 2, step / 6, false));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // the last pattern's clear, if still pending, is done now and not in the middle of this one
                removeCallbacks(pendingClear);
                clear(true);
                hit(event.getX(), event.getY());
                if (listener != null) {
                    listener.onStart(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (hit(event.getX(), event.getY()) && listener != null) {
                    listener.onChange(this, new ArrayList<>(hitIndexList));
                }
                return true;
            case MotionEvent.ACTION_UP:
                hit(event.getX(), event.getY());
                if (!hitIndexList.isEmpty()) {
                    if (listener != null) {
                        listener.onComplete(this, new ArrayList<>(hitIndexList));
                    }
                    postDelayed(pendingClear = new Runnable() {
                        @Override
                        public void run() {
                            clear(true);
                        }
                    }, 500L);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean hit(float x, float y) {
        for (CellBean cell : cells) {
            if (!cell.isHit() && cell.of(x, y, false)) {
                cell.setHit(true);
                hitIndexList.add(cell.getId());
                invalidate();
                return true;
            }
        }
        return false;
    }

    private void clear(boolean notify) {
        for (CellBean cell : cells) {
            cell.setHit(false);
        }
        boolean had = !hitIndexList.isEmpty();
        hitIndexList.clear();
        isError = false;
        invalidate();
        if (notify && had && listener != null) {
            listener.onClear(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int hitColor = isError ? Color.parseColor("#F76260") : Color.parseColor("#2F7CF6");
        for (CellBean cell : cells) {
            paint.setColor(cell.isHit() ? hitColor : Color.LTGRAY);
            canvas.drawCircle(cell.getX(), cell.getY(), cell.getRadius(), paint);
        }
        paint.setColor(hitColor);
        paint.setStrokeWidth(6f);
        for (int i = 1; i < hitIndexList.size(); i++) {
            CellBean a = cells.get(hitIndexList.get(i - 1));
            CellBean b = cells.get(hitIndexList.get(i));
            canvas.drawLine(a.getX(), a.getY(), b.getX(), b.getY(), paint);
        }
    }
}
