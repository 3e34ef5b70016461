/*
 * Draws a section separator row. It is laid out vertically, cannot be clicked or enabled, has
 * nothing to update, and never adds a divider.
 */
package com.landalin.tpformlib.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.landalin.tpformlib.R;
import com.landalin.tpformlib.descriptor.RowDescriptor;

public class SeperatorSectionCell extends FormBaseCell {
    public SeperatorSectionCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }

    protected int getResource() {
        return R.layout.section_seperator_cell;
    }

    protected void update() {
    }

    public void init() {
        super.init();
        setOrientation(LinearLayout.VERTICAL);
        setClickable(false);
        setEnabled(false);
    }

    public boolean shouldAddDivider() {
        return false;
    }
}
