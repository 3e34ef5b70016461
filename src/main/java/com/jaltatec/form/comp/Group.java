/*
 * Lays out child form components in a LinearLayout and can draw a one-colour border around them.
 * Children arrive through addChildComponent, and size, alignment and padding are stored through
 * setters. setLayout then applies them, so padding setters have no visible effect until it runs.
 * setBorder stores a Paint that dispatchDraw uses after the children are drawn, so the border lies
 * on top of them.
 */
package com.jaltatec.form.comp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jaltatec.form.base.IComponent;
import com.jaltatec.form.group.IGroup;
import com.jaltatec.form.util.FormCompUtil;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.StringUtil;

/**
 * 分组组件，内部包含组件，对子组件有统一的边框等控制
 */
public class Group extends LinearLayout implements IComponent, IGroup, IUIComponent {

    private String id;
    private IUIComponent parentComp;
    private int width;
    private int height;
    private int percentWidth;
    private int percentHeight;
    private ViewSize size;
    private float x;
    private float y;
    private String horizontalAlign;//水平对齐方式
    private String verticalAlign;//垂直对齐方式

    private int paddingLeft;  //设置 内间距
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;

    private Paint mPaint;

    public Group() {
        super(AppContext.getInstance());
    }

    public Group(Context context) {
        super(context);
    }

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addChildComponent(IUIComponent comp) {
        // Each component must be a View, or the cast throws.
        addView((View) comp);
    }

    @Override
    public void setLayout() {
        FormCompUtil.setLayoutSize(this);
        setGravity(FormCompUtil.getLayoutGravity(horizontalAlign, verticalAlign));
        setLayoutPadding();
    }


    public void setBorder(int color, int thickness) {
        // A thickness of zero or less returns early and leaves any earlier border in place.
        // Otherwise a new Paint replaces the old one and a redraw is requested.
        if (thickness <= 0) {
            return;
        }

        mPaint = new Paint();
        mPaint.setColor(StringUtil.formColorToColor(color));
        mPaint.setAntiAlias(true);//抗锯齿
        mPaint.setStrokeWidth(thickness);

        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, and without a Paint nothing more is drawn. Each stroke is centred
        // on its edge line, so about half the thickness can fall outside the view: at 4 px,
        // roughly 2 px show inside.
        super.dispatchDraw(canvas);
        if (mPaint == null) {
            return;
        }
        //上方向边框
        canvas.drawLine(0, 0, getWidth(), 0, mPaint);
        //下方向边框
        canvas.drawLine(0, getHeight(), getWidth(), getHeight(), mPaint);
        //左方向边框
        canvas.drawLine(0, 0, 0, getHeight(), mPaint);
        //右方向边框
        canvas.drawLine(getWidth(), 0, getWidth(), getHeight(), mPaint);
    }

    /**
     * Pushes the stored padding fields to the view. getPaddingLeft and the other padding getters
     * return these fields, not the view's actual padding.
     */
    public void setLayoutPadding() {
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    public float getX() {
        return x;
    }

    /**
     * Unlike View.setX, this does not move the view: the value is stored and used as the pivot for
     * scaling and rotation, and getX returns the stored value.
     */
    @Override
    public void setX(float x) {
        this.x = x;
        setPivotX(x);

    }

    @Override
    public float getY() {
        return y;
    }

    /**
     * Same as setX: the value is stored and becomes the vertical pivot instead of translating the
     * view.
     */
    @Override
    public void setY(float y) {
        this.y = y;
        setPivotY(y);

    }

    @Override
    public String getID() {
        return id;
    }

    @Override
    public void setID(String id) {
        this.id = id;
    }

    @Override
    public void setCompWidth(int width) {
        this.width = width;
    }

    @Override
    public int getCompWidth() {
        return width;
    }

    @Override
    public void setCompHeight(int height) {
        this.height = height;
    }

    @Override
    public int getCompHeight() {
        return height;
    }

    @Override
    public void creationComplete() {

    }

    @Override
    public int getPercentWidth() {
        return percentWidth;
    }

    @Override
    public void setPercentWidth(int percentWidth) {
        this.percentWidth = percentWidth;
    }

    @Override
    public int getPercentHeight() {
        return percentHeight;
    }

    @Override
    public void setPercentHeight(int percentHeight) {
        this.percentHeight = percentHeight;
    }

    /**
     * Null until setViewSize is called, since no default ViewSize is created.
     */
    @Override
    public ViewSize getViewSize() {
        return size;
    }

    @Override
    public void setViewSize(ViewSize size) {
        this.size = size;
    }

    public String getHorizontalAlign() {
        return horizontalAlign;
    }

    public void setHorizontalAlign(String horizontalAlign) {
        this.horizontalAlign = horizontalAlign;
    }

    public String getVerticalAlign() {
        return verticalAlign;
    }

    public void setVerticalAlign(String verticalAlign) {
        this.verticalAlign = verticalAlign;
    }

    /**
     * Gap is not supported: the getter always returns 0 and the setter ignores its argument.
     */
    @Override
    public int getGap() {
        return 0;
    }

    @Override
    public void setGap(int gap) {

    }


    @Override
    public int getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    @Override
    public int getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    @Override
    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    @Override
    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    @Override
    public IUIComponent getParentComp() {
        return parentComp;
    }

    @Override
    public void setParentComp(IUIComponent parentComp) {
        this.parentComp = parentComp;
    }

}
