package com.jaltatec.form.comp.sign;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The signature pad: strokes drawn with a finger on a white board of a given size. undo() takes
 * the last stroke back, redo() clears the board; the strokes drawn so far are in getSavePath().
 */
public class GraffitiView extends View {

    private static final List<Path> savePath = new ArrayList<>();
    private final Bitmap bitmap;
    private final Canvas canvas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path;

    public GraffitiView(Context context, int width, int height) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setStrokeCap(Paint.Cap.ROUND);
        savePath.clear();
        redraw();
    }

    public static List<Path> getSavePath() {
        return savePath;
    }

    /** The board as drawn. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Takes the last stroke back. */
    public void undo() {
        if (!savePath.isEmpty()) {
            savePath.remove(savePath.size() - 1);
            redraw();
        }
    }

    /** Clears the board. */
    public void redo() {
        savePath.clear();
        redraw();
    }

    private void redraw() {
        canvas.drawColor(Color.WHITE);
        for (Path p : savePath) {
            canvas.drawPath(p, paint);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas c) {
        c.drawBitmap(bitmap, 0, 0, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path = new Path();
                path.moveTo(event.getX(), event.getY());
                savePath.add(path);
                break;
            case MotionEvent.ACTION_MOVE:
                if (path != null) {
                    path.lineTo(event.getX(), event.getY());
                    canvas.drawPath(path, paint);
                    invalidate();
                }
                break;
            default:
                path = null;
                break;
        }
        return true;
    }
}
