/*
 * Hosts a fill-in-the-blank question by inflating a layout that holds a hidden-style EditText and
 * a FillInBlanksView. Work on the inner view is posted to its message queue, so the text, input
 * and disable calls run after the view is attached, in the order they were called. Text changes
 * from the inner view are relayed to this view's listener, and getAnswer joins the contents of
 * every blank field.
 */
package com.landalin.cscecstudy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.landalin.mobilestudy.R;

/**
 * @Description: 填空题类型对应的view
 */
public class StudySpaceFillingView extends FrameLayout {

    private EditText et_fill;
    private FillInBlanksView fb_view;

    /**
     * Handed to the inner view once, in init; later setSplit calls only change this field.
     */
    private boolean isSplit = true; //输入框是否要分开

    private OnTextChangedListener mOnTextChangedListener;

    public interface OnTextChangedListener {
        void onTextChanged();
    }

    public StudySpaceFillingView(Context context) {
        this(context, null);
    }

    public StudySpaceFillingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudySpaceFillingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with a null root means the layout's own root layout params are not used;
        // addView then applies this FrameLayout's defaults.
        View tv = LayoutInflater.from(context).inflate(R.layout.study_view_space_filling_layout, null);
        et_fill = (EditText) tv.findViewById(R.id.et_fill);
        fb_view = (FillInBlanksView) tv.findViewById(R.id.fb_view);
        fb_view.setSplit(isSplit);
        this.addView(tv);
        // The listener is attached in a posted runnable, so text changes made before it runs are
        // not relayed.
        fb_view.post(new Runnable() {
            @Override
            public void run() {
                fb_view.setOnTextChangedListener(new OnTextChangedListener() {
                    @Override
                    public void onTextChanged() {
                        //接口回调到java代码处，通知发现有数据变化
                        if (mOnTextChangedListener != null) {
                            mOnTextChangedListener.onTextChanged();
                        }
                    }
                });
            }
        });
    }

    public void setText(final String text, final int fontSize, final int txtColor, final int bgColor) {
        fb_view.post(new Runnable() {
            @Override
            public void run() {
                fb_view.setText(text, fontSize, txtColor, bgColor);
                // Passes the EditText from this layout to the inner view right after its text is
                // set, within the same runnable.
                fb_view.initEditView(et_fill);
            }
        });
    }

    /**
     * Queued behind any earlier posted setText, so the first edit text it targets has been set up
     * by then when setText was called first.
     */
    public void setInputText(final String text) {
        fb_view.post(new Runnable() {
            @Override
            public void run() {
                fb_view.getFirstEditText().setText(text);
            }
        });
    }

    public void setDisable() {
        fb_view.post(new Runnable() {
            @Override
            public void run() {
                fb_view.getFirstEditText().setVisibility(View.INVISIBLE);
            }
        });
    }


    /**
     * Runs at once rather than posted, so it only restyles the fields already present in the inner
     * view's list.
     */
    public void setTextWrongColor(int color) {
        for (TextView textView : fb_view.getEditTextList()) {
            textView.setBackgroundResource(R.drawable.study_text_background_wrong);
            textView.setTextColor(color);
        }
    }

    /**
     * Trims each field and joins them with no separator; fields " ab " and "c" give "abc", and an
     * empty list gives "".
     */
    public String getAnswer() {
        StringBuilder builder = new StringBuilder();
        for (TextView textView : fb_view.getEditTextList()) {
            builder.append(textView.getText().toString().trim());
        }
        return builder.toString();
    }

    public boolean isSplit() {
        return isSplit;
    }

    public void setSplit(boolean split) {
        isSplit = split;
    }

    /**
     * 文本框内容改变的回调函数
     */
    public void setOnTextChangedListener(OnTextChangedListener listener) {
        mOnTextChangedListener = listener;
    }
}
