package com.landalin.tpformlib.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import com.landalin.tpformlib.R;
import com.landalin.tpformlib.descriptor.RowDescriptor;

/**
 * Button row: the title is the button's text, and a tap selects the row.
 */
public class FormButtonFieldCell extends FormBaseCell {

    private Button button;

    public FormButtonFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }

    @Override
    protected int getResource() {
        return R.layout.button_field_cell;
    }

    @Override
    protected void init() {
        super.init();
        button = (Button) findViewById(R.id.button);
        setStyleId(button, "FORM_APPEARANCE_BUTTON", "FORM_COLOR_LABEL");
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onCellSelected();
            }
        });
    }

    @Override
    protected void update() {
        button.setText(getFormItemDescriptor().getTitle());
        button.setEnabled(!getRowDescriptor().getDisabled());
    }

    public Button getButton() {
        return button;
    }
}
