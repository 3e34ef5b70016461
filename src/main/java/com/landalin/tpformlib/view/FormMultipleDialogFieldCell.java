package com.landalin.tpformlib.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import com.landalin.tpformlib.descriptor.DataSource;
import com.landalin.tpformlib.descriptor.DataSourceListener;
import com.landalin.tpformlib.descriptor.RowDescriptor;
import com.landalin.tpformlib.descriptor.Value;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Selector row where several choices can be ticked; the value is the ticked choices joined by
 * commas.
 */
public class FormMultipleDialogFieldCell extends FormDetailTextInlineFieldCell {

    public FormMultipleDialogFieldCell(Context context, RowDescriptor rowDescriptor) {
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
                final CharSequence[] items = new CharSequence[list.size()];
                final boolean[] checked = new boolean[list.size()];
                Value<?> value = getRowDescriptor().getValue();
                List<String> current = value == null || value.getValue() == null
                        ? new ArrayList<String>() : Arrays.asList(value.getValue().toString().split(","));
                for (int i = 0; i < list.size(); i++) {
                    items[i] = String.valueOf(list.get(i));
                    checked[i] = current.contains(items[i].toString());
                }
                new AlertDialog.Builder(getContext())
                        .setTitle(getFormItemDescriptor().getTitle())
                        .setMultiChoiceItems(items, checked, new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                checked[which] = isChecked;
                            }
                        })
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                StringBuilder joined = new StringBuilder();
                                for (int i = 0; i < items.length; i++) {
                                    if (checked[i]) {
                                        joined.append(joined.length() == 0 ? "" : ",").append(items[i]);
                                    }
                                }
                                onValueChanged(new Value<String>(joined.toString()));
                                update();
                            }
                        }).show();
            }
        });
    }
}
