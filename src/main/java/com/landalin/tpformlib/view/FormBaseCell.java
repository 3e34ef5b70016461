package com.landalin.tpformlib.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.landalin.tpformlib.R;
import com.landalin.tpformlib.descriptor.RowDescriptor;
import com.landalin.tpformlib.descriptor.Value;

/**
 * The view of one card-form row: selecting it runs onCellSelected, a changed value goes to the
 * row (and so to the bill row), and a divider separates it from the next row.
 */
public abstract class FormBaseCell extends Cell {

    private View dividerView;

    public FormBaseCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }

    @Override
    protected void init() {
        super.init();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getRowDescriptor().getDisabled()) {
                    onCellSelected();
                }
            }
        });
        if (shouldAddDivider()) {
            dividerView = new View(getContext());
            dividerView.setBackgroundResource(R.color.form_cell_divider);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            addView(dividerView, params);
        }
    }

    public RowDescriptor getRowDescriptor() {
        return (RowDescriptor) getFormItemDescriptor();
    }

    /** The row was tapped. */
    public void onCellSelected() {
        RowDescriptor.OnFormRowClickListener listener = getRowDescriptor().getOnFormRowClickListener();
        if (listener != null) {
            listener.onFormRowClick(getRowDescriptor());
        }
    }

    /** The user changed the value. */
    public void onValueChanged(Value<?> newValue) {
        getRowDescriptor().setValue(newValue);
    }

    /** Shows the row's value again. */
    public void refresh() {
        update();
    }

    /** Indents the divider by the given dp. */
    public void updateDividerViewWidth(int leftDp) {
        if (dividerView != null) {
            LayoutParams params = (LayoutParams) dividerView.getLayoutParams();
            params.leftMargin = (int) (leftDp * getResources().getDisplayMetrics().density);
            dividerView.setLayoutParams(params);
        }
    }

    public boolean shouldAddDivider() {
        return !getRowDescriptor().isLastRowInSection();
    }
}
