package com.landalin.tpformlib.view;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import com.landalin.tpformlib.R;
import com.landalin.tpformlib.descriptor.RowDescriptor;
import com.landalin.tpformlib.descriptor.Value;

/**
 * Check-box row: checked is stored as "1", unchecked as "0".
 */
public class FormCheckFieldCell extends FormBaseCell {

    private CheckBox checkBox;

    public FormCheckFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }

    @Override
    protected int getResource() {
        return R.layout.check_field_cell;
    }

    @Override
    protected void init() {
        super.init();
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        setStyleId(checkBox, "FORM_APPEARANCE_TEXT_LABEL", "FORM_COLOR_LABEL");
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onValueChanged(new Value<String>(isChecked ? "1" : "0"));
            }
        });
    }

    @Override
    protected void update() {
        checkBox.setText(getFormItemDescriptor().getTitle());
        checkBox.setEnabled(!getRowDescriptor().getDisabled());
        Value<?> value = getRowDescriptor().getValue();
        checkBox.setChecked(value != null && "1".equals(String.valueOf(value.getValue())));
    }
}
