/*
 * Builds one tab as a vertical stack: a fixed-size box holding a centred icon with a
 * CircleTextView badge pinned to its top-right corner, and a text label below. EFTabBar pushes
 * colour and text size in through the protected setters, and changeColor tints the label and the
 * icon with the same colour. The badge setters store each value and apply it to the badge view at
 * once. A count of zero or less hides the badge.
 */
package com.ef.frame.tabbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Description:
 */
public class EFTabBarItem extends LinearLayout {
    //图标
    private ImageView imageView;
    //默认字体大小
    private int textSize = 15;
    //Indicator 提示显示
    private CircleTextView indicatorTextView;
    /**
     * Badge count; 0 means the badge is hidden.
     */
    private int indicatorNumber = 0;
    private int indicatorTextColor = Color.BLACK;
    private int indicatorBackgroundColor = Color.RED;
    private int indicatorTextSize = 11;

    //定义文字
    private TextView tabTextView;
    //默认tab图片的宽度和高度
    private int imageWidth = 30;
    private int imageHeight = 30;
    /**
     * Zero until EFTabBar first calls setTabColor.
     */
    private int tabColor;
    private String text;

    public EFTabBarItem(Context context, String text, Drawable drawable) {
        super(context);
        this.text = text;
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        // dp values become pixels through the screen density, e.g. 38dp at density 2 gives 76 px.
        final int paddingWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imageWidth+8,
                getResources().getDisplayMetrics());
        final int paddingHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imageHeight+2,
                getResources().getDisplayMetrics());
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(paddingWidth, paddingHeight));

        final int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imageWidth,
                getResources().getDisplayMetrics());
        final int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imageHeight,
                getResources().getDisplayMetrics());
        //设置图标
        imageView = new ImageView(context);

        // Without a drawable the ImageView stays empty but still takes its 30 x 30 dp space.
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(width, height);
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(imageParams);
        relativeLayout.addView(imageView);

        indicatorTextView = new CircleTextView(context);
        RelativeLayout.LayoutParams indicatorLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        indicatorLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        indicatorLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        indicatorTextView.setLayoutParams(indicatorLayoutParams);

        relativeLayout.addView(indicatorTextView);
        indicatorTextView.setGravity(Gravity.CENTER);

        // Runs with the initial count of 0, so every item starts with its badge hidden.
        setIndicatorNumber(indicatorNumber);
        indicatorTextView.setTextColor(indicatorTextColor);
        indicatorTextView.setBackgroundColor(indicatorBackgroundColor);
        indicatorTextView.setTextSize(indicatorTextSize);
        addView(relativeLayout);
        //添加文字
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tabTextView = new TextView(context);
        tabTextView.setLayoutParams(textViewParams);
        tabTextView.setText(text);
        tabTextView.setGravity(Gravity.CENTER);
        addView(tabTextView);
    }

    public EFTabBarItem(Context context, String text) {
        this(context, text, null);
    }

    public int getIndicatorNumber() {
        return indicatorNumber;
    }

    public void setIndicatorNumber(int indicatorNumber) {
        this.indicatorNumber = indicatorNumber;
        // Zero or negative hides the badge, and clearIndicator stores 0 in place of a negative
        // value.
        if (indicatorNumber <= 0) {
            clearIndicator();
        } else {
            indicatorTextView.setNotifiText(indicatorNumber);
            indicatorTextView.setVisibility(VISIBLE);
        }
    }

    public void clearIndicator() {
        // INVISIBLE hides the badge while keeping its layout space.
        indicatorTextView.setVisibility(INVISIBLE);
        indicatorNumber = 0;
    }

    public int getIndicatorTextColor() {
        return indicatorTextColor;
    }

    public void setIndicatorTextColor(int indicatorTextColor) {
        this.indicatorTextColor = indicatorTextColor;
        indicatorTextView.setTextColor(indicatorTextColor);
    }

    public int getIndicatorBackgroundColor() {
        return indicatorBackgroundColor;
    }

    public void setIndicatorBackgroundColor(int indicatorBackgroundColor) {
        this.indicatorBackgroundColor = indicatorBackgroundColor;
        indicatorTextView.setBackgroundColor(indicatorBackgroundColor);
    }

    public int getIndicatorTextSize() {
        return indicatorTextSize;
    }

    public void setIndicatorTextSize(int indicatorTextSize) {
        this.indicatorTextSize = indicatorTextSize;
        indicatorTextView.setTextSize(indicatorTextSize);
    }

    public String getTabText() {
        return text;
    }

    public void setTabText(String text) {
        this.text = text;
        this.tabTextView.setText(text);
    }

    public int getTabTextSize() {
        return textSize;
    }

    protected void setTabTextSize(int textSize) {
        this.textSize = textSize;
        // TextView.setTextSize takes scaled pixels, so EFTabBar's tabTextSize is in sp.
        this.tabTextView.setTextSize(textSize);
    }

    public int getTabColor() {
        return tabColor;
    }

    /**
     * Protected, so colour changes come through EFTabBar in this package or through a subclass.
     */
    protected void setTabColor(int tabColor) {
        this.tabColor = tabColor;
        changeColor(tabColor);
    }

    /**
     * 设置 tab 文字和图标颜色
     *
     * @param color
     */
    private void changeColor(int color) {
        tabTextView.setTextColor(color);

        // SRC_IN replaces the colour of each icon pixel while keeping its alpha, so the icon shape
        // shows in one flat colour matching the label.
        ColorFilter colorFilter = new PorterDuffColorFilter(color,
                PorterDuff.Mode.SRC_IN);
        imageView.setColorFilter(colorFilter);
    }
}
