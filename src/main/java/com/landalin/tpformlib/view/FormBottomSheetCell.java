package com.landalin.tpformlib.view;

import android.content.Context;
import com.landalin.tpformlib.descriptor.RowDescriptor;

/**
 * Selector row whose choices open in a list from the bottom.
 */
public class FormBottomSheetCell extends FormPickerDialogFieldCell {

    public FormBottomSheetCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }
}
