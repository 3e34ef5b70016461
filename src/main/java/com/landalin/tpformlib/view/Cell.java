package com.landalin.tpformlib.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landalin.tpformlib.descriptor.FormItemDescriptor;

import java.util.HashMap;

/**
 * The view of one card-form item. It inflates its layout (getResource), binds its views (init,
 * afterInit) and shows the item (update). Text looks come from the form's cell config.
 */
public abstract class Cell extends LinearLayout {

    private final FormItemDescriptor formItemDescriptor;

    public Cell(Context context, FormItemDescriptor formItemDescriptor) {
        super(context);
        this.formItemDescriptor = formItemDescriptor;
        formItemDescriptor.setCell(this);
        init();
        afterInit();
        update();
    }

    protected abstract int getResource();

    protected abstract void update();

    protected void init() {
        setOrientation(VERTICAL);
        int resource = getResource();
        if (resource != 0) {
            LayoutInflater.from(getContext()).inflate(resource, this, true);
        }
    }

    protected void afterInit() {
    }

    public FormItemDescriptor getFormItemDescriptor() {
        return formItemDescriptor;
    }

    private Object config(String key) {
        HashMap<String, Object> cellConfig = formItemDescriptor.getCellConfig();
        return cellConfig == null ? null : cellConfig.get(key);
    }

    /** Gives textView the text appearance and the colour that the cell config names. */
    public void setStyleId(TextView textView, String appearanceKey, String colorKey) {
        if (textView == null) {
            return;
        }
        Object appearance = config(appearanceKey);
        if (appearance instanceof Integer) {
            textView.setTextAppearance(getContext(), (Integer) appearance);
        }
        setTextColor(textView, colorKey);
    }

    /** Gives textView the colour that the cell config names, if it names one. */
    public void setTextColor(TextView textView, String colorKey) {
        Object color = config(colorKey);
        if (textView != null && color instanceof Integer) {
            textView.setTextColor((Integer) color);
        }
    }
}
