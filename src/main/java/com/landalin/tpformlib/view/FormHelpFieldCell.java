package com.landalin.tpformlib.view;

import android.content.Context;
import com.landalin.tpformlib.descriptor.RowDescriptor;

/**
 * Help-list row: picks its value from the lookup list.
 */
public class FormHelpFieldCell extends FormUserHelpFieldCell {

    public FormHelpFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }
}
