package com.landalin.tpformlib.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import com.landalin.tpformlib.descriptor.DataSource;
import com.landalin.tpformlib.descriptor.DataSourceListener;
import com.landalin.tpformlib.descriptor.RowDescriptor;
import com.landalin.tpformlib.descriptor.Value;
import java.util.List;

/**
 * Selector row that opens a list of the choices its data source loads; the choice becomes the
 * value.
 */
public class FormPickerDialogFieldCell extends FormDetailTextInlineFieldCell {

    public FormPickerDialogFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }

    @Override
    public void onCellSelected() {
        super.onCellSelected();
        DataSource dataSource = getRowDescriptor().getDataSource();
        if (dataSource == null) {
            return;
        }
        dataSource.loadData(new DataSourceListener() {
            @Override
            public void onDataSourceLoaded(final List list) {
                CharSequence[] items = new CharSequence[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    items[i] = String.valueOf(list.get(i));
                }
                new AlertDialog.Builder(getContext())
                        .setTitle(getFormItemDescriptor().getTitle())
                        .setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onValueChanged(new Value<Object>(list.get(which)));
                                update();
                            }
                        }).show();
            }
        });
    }
}
