package com.landalin.cscecstudy.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.KeyboardUtils;
import com.pf.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Flexbox of text pieces and blank boxes. Characters typed into one external EditText are mirrored
 * into the boxes in order.
 */
public class FillInBlanksView extends FlexboxLayout {
    private Context context;

    private TextPaint paint;
    /**
     * 完整的文字
     */
    private List<String> fillTexts;
    /**
     * 填空挖去的文字
     */
    private List<String> nullTexts;
    /**
     * 填空挖空的View
     */
    private List<TextView> editTextList = new ArrayList<>();
    /**
     * 第一个输入框
     */
    private EditText firstEditText;

    public FillInBlanksView(Context context) {
        this(context, null);
    }

    private float mOneWidth;
    //是否拆分填空字符
    private boolean isSplit = false;
    private StudySpaceFillingView.OnTextChangedListener mOnTextChangedListener;


    public FillInBlanksView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new TextPaint();
        // 横向排列
        this.setFlexDirection(FlexDirection.ROW);
        //是否可以换行
        this.setFlexWrap(FlexWrap.WRAP);
        // 子控件垂直居中
        this.setAlignItems(AlignItems.CENTER);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    public void setText(String str, int textSize, int normalColor, int errorColor) {
        // mOneWidth is one CJK character in pixels. It sets the blank width and the split unit.
        // The paint is then left at the unscaled size.
        mOneWidth = getTextWidth("测", textSize);
        paint.setTextSize(textSize);
        fillTexts = new ArrayList<>();
        nullTexts = new ArrayList<>();
        if (isSplit) {
            // Split format: even parts are text, odd parts are blank counts. For example, "今天&2&好"
            // gives "今天", two blanks, then "好". A count that is not a number gives no blanks.
            String[] filStr = str.split("&");
            for (int i = 0; i < filStr.length; i++) {
                if (i % 2 > 0) {
                    int length = 0;
                    try {
                        length = Integer.parseInt(filStr[i]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    for (int j = 0; j < length; j++) {
                        fillTexts.add("");
                        nullTexts.add("");
                    }
                } else {
                    splitStr(filStr[i]);
                }
            }
        } else {
            // Without splitting, nullTexts stays empty, so initEditView limits the input to 0
            // characters. An empty str here becomes a single blank box.
            fillTexts.add(str);
        }

        for (int i = 0; i < fillTexts.size(); i++) {
            // An empty string marks a blank. splitStr never adds empty pieces.
            if (fillTexts.get(i).equals("")) {
                // Box width is 20px plus one character, for example 20 + 42 = 62px.
                float wordWidth = 20;
                //给空加边距，所以需要加上20
                wordWidth += mOneWidth;
                TextView textView = new TextView(getContext());
                textView.setTextSize(textSize);
                textView.setPadding(0, 0, 0, 0);
                textView.setTextColor(errorColor);
                textView.setSingleLine(true);
                textView.setCursorVisible(false);
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundResource(R.drawable.study_text_background_normal);
                textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
                MarginLayoutParams marginLayoutParams = new MarginLayoutParams((int) wordWidth, LayoutParams.WRAP_CONTENT);
                int topMargin = ConvertUtils.dp2px(2);
                int leftMargin = ConvertUtils.dp2px(4);
                marginLayoutParams.setMargins(leftMargin, topMargin, leftMargin, topMargin);
                textView.setLayoutParams(marginLayoutParams);
                editTextList.add(textView);
                addView(textView);
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps go to the shared EditText, so initEditView must already have run.
                        KeyboardUtils.showSoftInput(firstEditText);
                    }
                });
            } else {
                String textStr = fillTexts.get(i);
                getTextWidth(textStr, textSize);

                TextView textView = new TextView(getContext());
                textView.setText(textStr);
                textView.setPadding(0, 0, 0, 0);
                textView.setLayoutParams(new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                textView.setTextSize(textSize);
                textView.setTextColor(normalColor);
                addView(textView);
            }
        }

    }

    public void initEditView(EditText editText) {
        firstEditText = editText;
        // The input holds at most one character per blank.
        firstEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(nullTexts.size())});
        firstEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.e("onTextChanged--->" + s.toString());
                char[] chars = s.toString().toCharArray();
                // Every change clears all boxes and refills them from the start. It stops at the
                // end of the input or at the first whitespace, so "ab c" fills only two boxes.
                for (int i = 0; i < editTextList.size(); i++) {
                    TextView textView = editTextList.get(i);
                    textView.setBackgroundResource(R.drawable.study_text_background_normal);
                    textView.setText("");
                    if (chars.length < i + 1) {
                        break;
                    }
                    if (Character.isSpace(chars[i])) {
                        break;
                    }
                    textView.setText(chars[i] + "");
                    textView.setBackgroundResource(R.drawable.study_text_background_press);
                }
                // Keep the caret at the end so input always appends.
                firstEditText.setSelection(firstEditText.getText().length());

                if (mOnTextChangedListener != null) {
                    mOnTextChangedListener.onTextChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //设置文字大小，并且获得画笔测量文字的像素
    public float getTextWidth(String text, int textSize) {
        // textSize is in sp. Scaling gives pixels, for example 16sp × 2.0 = 32px.
        float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(scale * textSize);
        return paint.measureText(text);
    }

    public List<TextView> getEditTextList() {
        return editTextList;
    }

    public void splitStr(String str) {
        if (str.equals("")) {
            return;
        }
        // This needs the view already measured at least five characters wide. Otherwise ceil is 0
        // and the division below fails.
        int totalLineHeight = getMeasuredWidth();
        float oneLineHeight = mOneWidth;
        int wordCount = (int) (totalLineHeight / oneLineHeight);
        // Chunk length is a fifth of one line's characters. For example, 1000px / 40px gives 25
        // characters and chunks of 5, so 12 characters become 5, 5, 2.
        int ceil = wordCount / 5;
        if (str.length() > ceil) {
            int floor = (str.length() / ceil);
            for (int i = 0; i < floor + 1; i++) {
                int end;
                if ((i + 1) * ceil >= str.length()) {
                    end = str.length();
                } else {
                    end = (i + 1) * ceil;
                }
                String string = str.substring(i * ceil, end);
                // When the length is an exact multiple, such as 10 with ceil 5, the last slice is
                // empty and ends the loop.
                if (string.equals("")) {
                    return;
                } else {
                    fillTexts.add(string);
                }

            }
        } else {
            fillTexts.add(str);
        }

    }

    public boolean isSplit() {
        return isSplit;
    }

    public void setSplit(boolean split) {
        isSplit = split;
    }

    public EditText getFirstEditText() {
        return firstEditText;
    }

    public void setOnTextChangedListener(StudySpaceFillingView.OnTextChangedListener onTextChangedListener) {
        this.mOnTextChangedListener = onTextChangedListener;
    }
}
