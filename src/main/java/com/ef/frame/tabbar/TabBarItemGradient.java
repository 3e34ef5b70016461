/*
 * Builds one tab as a vertical LinearLayout around a fixed 55 by 49 dp RelativeLayout. That layout
 * holds a ChangeColorIconWithTextView filling it and a CircleTextView badge pinned to its
 * top-right corner. Tab text, size and colours are forwarded to the first view, badge settings to
 * the second, and each field keeps the last value given for its getter. The tab bar calls the
 * protected setters during its style pass and setTabAlpha when the selection changes.
 */
package com.ef.frame.tabbar;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class TabBarItemGradient extends LinearLayout {

    private String text;
    private ChangeColorIconWithTextView changeColorIconWithTextView;

    private int textSize = 15;

    private int tabColor;

    private int tabSelectedColor;

    private CircleTextView indicatorTextView;
    /**
     * 0 means no badge is shown; setIndicatorNumber keeps values of 0 or less hidden.
     */
    private int indicatorNumber = 0;
    private int indicatorTextColor = 0xff000000;
    private int indicatorBackgroundColor = 0xffff0000;
    /**
     * Passed unchanged to the badge's setTextSize.
     */
    private int indicatorTextSize = 11;// 单位sp
    /**
     * Height and width are in dp and fix the inner container's size whatever size the tab bar
     * gives this view.
     */
    private int height = 49;
    private int width = 55;

    public TabBarItemGradient(Context context, String text,
                              Drawable drawable) {
        super(context);
        this.text = text;
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER);

        // Converted to pixels, for example 55 dp at density 2 is 110 px and 49 dp is 98 px.
        int widthN = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, this.getResources().getDisplayMetrics());
        int heightN = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, this.getResources().getDisplayMetrics());
        //tabbar的容器
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(widthN, heightN));

        // The drawable must be a BitmapDrawable, or this cast throws ClassCastException.
        changeColorIconWithTextView = new ChangeColorIconWithTextView(
                context, text, (BitmapDrawable) drawable);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // The badge is added after the icon view, so it is drawn over it in the same corner area.
        relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        changeColorIconWithTextView.setLayoutParams(relativeLayoutParams);

        relativeLayout.addView(changeColorIconWithTextView);

        // 实现指示的数字
        indicatorTextView = new CircleTextView(context);
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        indicatorTextView.setLayoutParams(textLayoutParams);
        relativeLayout.addView(indicatorTextView);
        indicatorTextView.setGravity(Gravity.CENTER);
        // indicatorNumber starts at 0, so this hides the badge until a positive number is set.
        setIndicatorNumber(indicatorNumber);
        indicatorTextView.setTextColor(indicatorTextColor);
        indicatorTextView.setBackgroundColor(indicatorBackgroundColor);

        indicatorTextView.setTextSize(indicatorTextSize);

        this.addView(relativeLayout);
    }

    public int getIndicatorNumber() {
        return indicatorNumber;
    }

    public void setIndicatorNumber(int indicatorNumber) {
        this.indicatorNumber = indicatorNumber;
        // Any value of 0 or less is treated as clearing, so a negative number is stored as 0.
        if (indicatorNumber <= 0) {
            clearIndicator();
        } else {
            indicatorTextView.setNotifiText(indicatorNumber);
            indicatorTextView.setVisibility(View.VISIBLE);

        }
    }

    public void clearIndicator() {
        // INVISIBLE keeps the badge's space in the layout, so the icon does not shift when the
        // badge appears or disappears.
        indicatorTextView.setVisibility(View.INVISIBLE);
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

    public void setTabText(String tabText) {
        this.text = tabText;
        // Only the text view is updated; the tab bar does not rebuild for this.
        changeColorIconWithTextView.setText(tabText);
    }

    public int getTabTextSize() {
        return textSize;
    }

    protected void setTabTextSize(int textSize) {
        this.textSize = textSize;
        changeColorIconWithTextView.setTextSize(textSize);
    }

    public int getTabColor() {
        return tabColor;
    }

    /**
     * Called by the tab bar both when the tab is added and on every style pass.
     */
    protected void setTabColor(int tabColor) {
        this.tabColor = tabColor;
        changeColorIconWithTextView.setIconColor(tabColor);
    }

    protected void setTabSelectedColor(int tabSelectedColor) {
        this.tabSelectedColor = tabSelectedColor;
        changeColorIconWithTextView.setSelectedIconColor(tabSelectedColor);
    }

    /**
     * The alpha is not stored here, so there is no getter; the tab bar passes 1 for the selected
     * tab and 0 for the tab it leaves.
     */
    public void setTabAlpha(float alpha) {
        changeColorIconWithTextView.setIconAlpha(alpha);
    }

}
