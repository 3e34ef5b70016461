package com.landalin.tpformlib.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import com.landalin.tpformlib.R;
import com.landalin.tpformlib.descriptor.DataSource;
import com.landalin.tpformlib.descriptor.DataSourceListener;
import com.landalin.tpformlib.descriptor.RowDescriptor;
import com.landalin.tpformlib.descriptor.Value;
import java.util.ArrayList;
import java.util.List;

/**
 * Selector row with a drop-down list of the choices its data source loads.
 */
public class FormSpinnerFieldCell extends FormTitleFieldCell {

    private Spinner spinner;
    private List<Object> choices;

    public FormSpinnerFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }

    @Override
    protected int getResource() {
        return R.layout.spinner_field_cell;
    }

    @Override
    protected void init() {
        super.init();
        spinner = (Spinner) findViewById(R.id.spinner);
        DataSource dataSource = getRowDescriptor().getDataSource();
        if (dataSource != null) {
            dataSource.loadData(new DataSourceListener() {
                @Override
                public void onDataSourceLoaded(List list) {
                    getChoices().clear();
                    getChoices().addAll(list);
                    ArrayAdapter<Object> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, getChoices());
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner.setAdapter(adapter);
                    showSelection();
                }
            });
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Value<?> value = getRowDescriptor().getValue();
                Object chosen = getChoices().get(position);
                if (value == null || !chosen.equals(value.getValue())) {
                    onValueChanged(new Value<Object>(chosen));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private List<Object> getChoices() {
        if (choices == null) {
            choices = new ArrayList<>();
        }
        return choices;
    }

    private void showSelection() {
        Value<?> value = getRowDescriptor().getValue();
        if (value != null && spinner != null) {
            int index = getChoices().indexOf(value.getValue());
            if (index >= 0) {
                spinner.setSelection(index);
            }
        }
    }

    @Override
    protected void update() {
        super.update();
        if (spinner != null) {
            spinner.setEnabled(!getRowDescriptor().getDisabled());
            showSelection();
        }
    }
}
