package com.ef.chat.view.voicedictate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The voice-dictation pop-up's bubble: a rounded white box with a leg (a small triangle) on the
 * side that faces the anchor, at the given offset along that side.
 */
public class BubbleRelativeLayout extends RelativeLayout {

    public enum BubbleLegOrientation {
        TOP, LEFT, RIGHT, BOTTOM, RIGHT_BOTTOM
    }

    private static final float LEG = 16f;
    private static final float RADIUS = 12f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private BubbleLegOrientation orientation = BubbleLegOrientation.LEFT;
    private float legOffset;

    public BubbleRelativeLayout(Context context) {
        this(context, null);
    }

    public BubbleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        setWillNotDraw(false);
        int leg = (int) LEG;
        setPadding(leg, leg, leg, leg);
    }

    public void setBubbleParams(BubbleLegOrientation orientation, float legOffset) {
        this.orientation = orientation;
        this.legOffset = legOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        RectF box = new RectF(LEG, LEG, w - LEG, h - LEG);
        path.reset();
        path.addRoundRect(box, RADIUS, RADIUS, Path.Direction.CW);
        float along = Math.max(LEG + RADIUS, Math.min(legOffset, (orientation == BubbleLegOrientation.LEFT
                || orientation == BubbleLegOrientation.RIGHT ? h : w) - LEG - RADIUS));
        switch (orientation) {
            case TOP:
                leg(along - LEG / 2, LEG, along, 0, along + LEG / 2, LEG);
                break;
            case BOTTOM:
                leg(along - LEG / 2, h - LEG, along, h, along + LEG / 2, h - LEG);
                break;
            case LEFT:
                leg(LEG, along - LEG / 2, 0, along, LEG, along + LEG / 2);
                break;
            case RIGHT:
                leg(w - LEG, along - LEG / 2, w, along, w - LEG, along + LEG / 2);
                break;
            case RIGHT_BOTTOM:
                leg(w - LEG - RADIUS - LEG, h - LEG, w - LEG - RADIUS, h, w - LEG - RADIUS, h - LEG);
                break;
        }
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }

    private void leg(float x1, float y1, float x2, float y2, float x3, float y3) {
        Path legPath = new Path();
        legPath.moveTo(x1, y1);
        legPath.lineTo(x2, y2);
        legPath.lineTo(x3, y3);
        legPath.close();
        path.op(legPath, Path.Op.UNION);
    }
}
