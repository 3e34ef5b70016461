/*
 * A search box that inflates a fixed layout into itself. It applies optional XML colors to the
 * background, the search icon, the end icon and the text. Every constructor runs through the
 * three-argument one, which reads the attributes before initView so the color fields are set when
 * the views are styled. Callers then restyle it through the setters, or take the child views from
 * the getters to attach their own listeners.
 */
package com.landalin.cscecstudy.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.graphics.drawable.DrawableCompat;

import com.ef.utils.JfResourceUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.landalin.mobilestudy.R;

public class CsSearchView extends LinearLayout {
    private int bgColor;
    private int searchIconColor;
    private int textColor;
    private int textHintColor;
    private LinearLayout llParent;
    private ImageView ivContentSearch;
    private EditText etSearch;
    private ImageView ivSearchClose;
    private TextInputLayout tilInput;


    public CsSearchView(Context context) {
        this(context, null);
    }

    public CsSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CsSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CsSearchView);

        // Every color defaults to 0, which initView treats as not set. A color attribute given as
        // fully transparent (0) is therefore ignored as well.
        bgColor = typedArray.getColor(R.styleable.CsSearchView_cs_search_bg_color, 0);
        searchIconColor = typedArray.getColor(R.styleable.CsSearchView_cs_search_icon_color, 0);
        textColor = typedArray.getColor(R.styleable.CsSearchView_cs_text_color, 0);
        textHintColor = typedArray.getColor(R.styleable.CsSearchView_cs_text_hint_color, 0);

        typedArray.recycle();

        initView();

    }

    private void initView() {
        // Inflating with this as the root attaches the layout's views as children, so the
        // findViewById calls below search inside this view.
        View.inflate(getContext(), R.layout.study_view_custom_search_view, this);
        llParent = findViewById(R.id.ll_parent);
        ivContentSearch = findViewById(R.id.iv_content_search);
        etSearch = findViewById(R.id.et_search);
        ivSearchClose = findViewById(R.id.iv_search_close);
        tilInput = findViewById(R.id.til_input);

        if (bgColor != 0) {
            setSearchBackGroundColor(bgColor);
        }

        if (searchIconColor != 0) {
            // mutate gives this icon its own drawable state, so the tint does not spread to other
            // views that share the same drawable resource.
            Drawable iconDrawable = DrawableCompat.wrap(ivContentSearch.getDrawable()).mutate();
            DrawableCompat.setTint(iconDrawable, searchIconColor);
            ivContentSearch.setImageDrawable(iconDrawable);
            // The end icon takes searchIconColor and is tinted only when searchIconColor is set.
            tilInput.setEndIconTintList(ColorStateList.valueOf(searchIconColor));
        }
        if (textColor != 0) {
            etSearch.setTextColor(textColor);
        }
        if (textHintColor != 0) {
            etSearch.setHintTextColor(textHintColor);
        }
    }

    /**
     * Builds a ColorStateList with one empty state set, which matches every state, so the color
     * applies whether the view is pressed, focused or idle. It relies on llParent having been set
     * by initView.
     */
    public void setSearchBackGroundColor(int color) {
        ColorStateList colorStateList;
        int[] boxBackgoundColor = new int[]{color};
        int[][] states = new int[][]{
                new int[]{}
        };
        colorStateList = new ColorStateList(states, boxBackgoundColor);
        llParent.setBackgroundTintList(colorStateList);
    }

    /**
     * Replaces the icon with the drawable JfResourceUtil returns for tintColor. Unlike the XML
     * path, this leaves the end icon untouched.
     */
    public void setSearchIconTint(int tintColor) {
        Drawable drawable = JfResourceUtil.getTintDrawable(getContext(),
                ivContentSearch.getDrawable(), tintColor);
        ivContentSearch.setImageDrawable(drawable);
    }

    /**
     * Passing true changes nothing and leaves focus as the layout and the system set it.
     */
    public void setDefaultShowKeyBorard(boolean show) {
        if (!show) {
            // 让父布局获取焦点，输入框默认不获取焦点
            llParent.setFocusable(true);
            llParent.setFocusableInTouchMode(true);
        }
    }

    /**
     * The getters hand out the inner views so callers can add text watchers or click handlers to
     * them.
     */
    public LinearLayout getLlParent() {
        return llParent;
    }

    public ImageView getIvContentSearch() {
        return ivContentSearch;
    }

    public EditText getEtSearch() {
        return etSearch;
    }

    public ImageView getIvSearchClose() {
        return ivSearchClose;
    }
}
