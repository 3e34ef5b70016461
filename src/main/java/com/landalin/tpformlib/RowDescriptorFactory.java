package com.landalin.tpformlib;

import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.form.model.Column;
import com.landalin.tpformlib.descriptor.RowDescriptor;
import com.landalin.tpformlib.descriptor.Value;

/**
 * Makes the row of a card form for one form column over one bill row: the column's component
 * type is the row type ("detail" when it has none), its header is the title, its data-set column
 * is the tag, and the bill row's value there is the value. A column that can't be edited gives a
 * disabled row.
 */
public class RowDescriptorFactory {

    private RowDescriptorFactory() {
    }

    public static RowDescriptor getRowDescriptor(Column column, EFRowSet rowSet) {
        String rowType = column.getComponentType();
        if (rowType == null || rowType.length() == 0) {
            rowType = "detail";
        }
        String tag = column.getDataSetColID();
        Object value = rowSet == null || tag == null ? null : rowSet.getObject(tag, null);
        RowDescriptor row = RowDescriptor.newInstance(tag, rowType, column.getHeaderText(),
                new Value<>(value), rowSet, column);
        row.setDisabled(!column.isEditable());
        return row;
    }
}
