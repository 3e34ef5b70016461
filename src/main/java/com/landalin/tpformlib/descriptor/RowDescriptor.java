package com.landalin.tpformlib.descriptor;

import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.form.model.Column;
import com.landalin.tpformlib.view.Cell;
import com.landalin.tpformlib.view.FormBaseCell;

/**
 * One row of a card form: the kind of cell (rowType), its value, and the bill row (EFRowSet) and
 * form column it is bound to. Setting the value writes it into the bill row under the row's tag.
 */
public class RowDescriptor extends FormItemDescriptor {

    public interface OnFormRowClickListener {
        void onFormRowClick(RowDescriptor rowDescriptor);
    }

    private String rowType;
    private Value<?> value;
    private EFRowSet rowSet;
    private Column column;
    private boolean disabled;
    private String hint;
    private DataSource dataSource;
    private boolean lastRowInSection;
    private OnFormRowClickListener onFormRowClickListener;

    public static RowDescriptor newInstance(String tag, String rowType) {
        return newInstance(tag, rowType, null, null, null, null);
    }

    public static RowDescriptor newInstance(String tag, String rowType, String title, Value<?> value) {
        return newInstance(tag, rowType, title, value, null, null);
    }

    public static RowDescriptor newInstance(String tag, String rowType, String title, Value<?> value,
                                            EFRowSet rowSet, Column column) {
        RowDescriptor row = new RowDescriptor();
        row.tag = tag;
        row.rowType = rowType;
        row.title = title;
        row.value = value;
        row.rowSet = rowSet;
        row.column = column;
        return row;
    }

    public String getRowType() {
        return rowType;
    }

    public Value<?> getValue() {
        return value;
    }

    /** Sets the value and writes it into the bound bill row. */
    public void setValue(Value<?> value) {
        this.value = value;
        if (rowSet != null && tag != null) {
            rowSet.putObject(tag, value == null ? null : value.getValue());
        }
    }

    /**
     * Sets a looked-up value: the row shows showValue, the bill row keeps realValue (for example
     * a person's name is shown and the person's number is stored).
     */
    public void setValueObjectValue(Object showValue, Object realValue) {
        this.value = new Value<>(showValue);
        if (rowSet != null && tag != null) {
            if (realValue != null && showValue != null) {
                rowSet.setID2NameFront(String.valueOf(realValue), tag, String.valueOf(showValue));
            }
            rowSet.putObject(tag, realValue);
        }
        refreshCell();
    }

    /** Reads the value again from the bound bill row (a looked-up id shows as its name) and redraws the cell. */
    public void reLoadRow() {
        if (rowSet != null && tag != null) {
            Object stored = rowSet.getObject(tag, null);
            String name = stored == null ? null : rowSet.getID2Name(String.valueOf(stored), tag, null);
            value = new Value<>(name != null ? name : stored);
        }
        refreshCell();
    }

    private void refreshCell() {
        Cell cell = getCell();
        if (cell instanceof FormBaseCell) {
            ((FormBaseCell) cell).refresh();
        }
    }

    public EFRowSet getRowSet() {
        return rowSet;
    }

    public Column getColumn() {
        return column;
    }

    public boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public boolean isLastRowInSection() {
        return lastRowInSection;
    }

    public void setLastRowInSection(boolean lastRowInSection) {
        this.lastRowInSection = lastRowInSection;
    }

    public OnFormRowClickListener getOnFormRowClickListener() {
        return onFormRowClickListener;
    }

    public void setOnFormRowClickListener(OnFormRowClickListener listener) {
        this.onFormRowClickListener = listener;
    }
}
