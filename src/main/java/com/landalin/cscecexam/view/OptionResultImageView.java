package com.landalin.cscecexam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.landalin.mobilestudy.R;

/**
 * An answer option's verdict mark (result in cstudy_item_question_options): once an option is
 * chosen and graded, QuestionOptionsAdapter hides its letter (option) and shows the right or wrong
 * mark in its place; the mark carries that letter, so the chosen options keep it.
 */
public class OptionResultImageView extends AppCompatImageView {

    private final Paint letter = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OptionResultImageView(Context context) {
        this(context, null);
    }

    public OptionResultImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        letter.setColor(Color.WHITE);
        letter.setTextAlign(Paint.Align.CENTER);
        letter.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View row = (View) getParent();
        TextView option = row == null ? null : row.findViewById(R.id.option);
        if (option == null || option.getVisibility() != GONE || getDrawable() == null) {
            return;
        }
        // the label reads "A. ": the mark shows the key alone
        String key = option.getText().toString().replace(".", "").trim();
        letter.setTextSize(getHeight() * 0.6f);
        float baseline = getHeight() / 2f - (letter.descent() + letter.ascent()) / 2f;
        canvas.drawText(key, getWidth() / 2f, baseline, letter);
    }
}
