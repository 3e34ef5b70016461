package com.landalin.tpformlib.view;

import android.content.Context;
import android.widget.SeekBar;
import com.landalin.tpformlib.R;
import com.landalin.tpformlib.descriptor.RowDescriptor;
import com.landalin.tpformlib.descriptor.Value;

/**
 * Whole-number row set with a slider (0 to 100).
 */
public class FormIntegerSliderFieldCell extends FormTitleFieldCell {

    private SeekBar seekBar;

    public FormIntegerSliderFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }

    @Override
    protected int getResource() {
        return R.layout.integer_slider_field_cell;
    }

    @Override
    protected void init() {
        super.init();
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    onValueChanged(new Value<Integer>(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    @Override
    protected void update() {
        super.update();
        if (seekBar == null) {
            return;
        }
        Value<?> value = getRowDescriptor().getValue();
        if (value != null && value.getValue() instanceof Number) {
            seekBar.setProgress(((Number) value.getValue()).intValue());
        }
        seekBar.setEnabled(!getRowDescriptor().getDisabled());
    }
}
