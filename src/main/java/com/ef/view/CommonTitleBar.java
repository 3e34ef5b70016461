package com.ef.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The common title bar: a back image on the left, the title in the middle, and an image or a
 * text on the right (shown when the layout's ctbRightImage / ctbRightText or the code sets them).
 */
public class CommonTitleBar extends BaseTitleBar {

    private final ImageView leftImageView;
    private final TextView centerTextView;
    private final ImageView rightImageView;
    private final TextView rightTextView;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = dp(48);
        setMinimumHeight(height);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        Drawable leftImage = a.getDrawable(R.styleable.CommonTitleBar_ctbLeftImage);
        String centerText = a.getString(R.styleable.CommonTitleBar_ctbCenterText);
        Drawable rightImage = a.getDrawable(R.styleable.CommonTitleBar_ctbRightImage);
        String rightText = a.getString(R.styleable.CommonTitleBar_ctbRightText);
        a.recycle();

        leftImageView = new ImageView(context);
        leftImageView.setId(R.id.common_title_bar_left_image);
        leftImageView.setImageDrawable(leftImage != null ? leftImage
                : context.getResources().getDrawable(R.drawable.common_title_bar_back));
        leftImageView.setPadding(dp(12), dp(12), dp(12), dp(12));
        leftImageView.setOnClickListener(v -> onAction(v, ACTION_LEFT_BUTTON));
        LayoutParams lp = new LayoutParams(height, height);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(leftImageView, lp);

        centerTextView = new TextView(context);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerTextView.setTextColor(context.getResources().getColor(R.color.common_title_bar_text_color));
        centerTextView.setSingleLine();
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        centerTextView.setGravity(Gravity.CENTER);
        centerTextView.setText(centerText);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        lp.leftMargin = lp.rightMargin = height;
        addView(centerTextView, lp);

        rightImageView = new ImageView(context);
        rightImageView.setPadding(dp(12), dp(12), dp(12), dp(12));
        rightImageView.setImageDrawable(rightImage);
        rightImageView.setVisibility(rightImage != null ? VISIBLE : GONE);
        rightImageView.setOnClickListener(v -> onAction(v, ACTION_RIGHT_BUTTON));
        lp = new LayoutParams(height, height);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(rightImageView, lp);

        rightTextView = new TextView(context);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTextView.setTextColor(context.getResources().getColor(R.color.common_title_bar_text_color));
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setPadding(dp(12), 0, dp(12), 0);
        rightTextView.setText(rightText);
        rightTextView.setVisibility(rightText != null ? VISIBLE : GONE);
        rightTextView.setOnClickListener(v -> onAction(v, ACTION_RIGHT_TEXT));
        // the bar's own height: a match_parent child makes a wrap_content RelativeLayout take the whole screen
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(rightTextView, lp);
    }

    private void onAction(View v, int action) {
        if (listener != null) {
            listener.onClicked(v, action);
        }
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setCenterTextViewText(CharSequence text) {
        centerTextView.setText(text);
    }

    public void setRightImageResource(int resId) {
        rightImageView.setImageResource(resId);
        rightImageView.setVisibility(VISIBLE);
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
        rightTextView.setVisibility(text != null ? VISIBLE : GONE);
    }
}
