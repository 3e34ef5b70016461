package com.jaltatec.builder.base.data;

import java.util.EventObject;

/**
 * A change of an EFDataSet. The event type is UPDATE (0, a value of a row changed: see
 * getUpdateFieldName), INSERT (1), DELETE (-1) or CURSOR (2); firstRow/lastRow give the rows.
 */
public class DataSetEvent extends EventObject {

    public static final int ALL_COLUMNS = -1;
    public static final int UPDATE = 0;
    public static final int INSERT = 1;
    public static final int DELETE = -1;
    public static final int CURSOR = 2;

    public int firstRow;
    public int lastRow;
    protected int column;
    protected int eventType;
    private int oldCursor = -1;
    private int newCursor = -1;
    private ESPRowSet eventRowSet;
    private String updateFieldName;

    public DataSetEvent(EFDataSet dataSet, int eventType) {
        this(dataSet, 0, Integer.MAX_VALUE, ALL_COLUMNS, eventType);
    }

    public DataSetEvent(EFDataSet dataSet, int firstRow, int lastRow, int column, int eventType) {
        super(dataSet);
        this.firstRow = firstRow;
        this.lastRow = lastRow;
        this.column = column;
        this.eventType = eventType;
    }

    public EFDataSet getDataSet() {
        return (EFDataSet) getSource();
    }

    public int getEventType() {
        return eventType;
    }

    public void setOldCursor(int oldCursor) {
        this.oldCursor = oldCursor;
    }

    public int getNewCursor() {
        return newCursor;
    }

    public void setNewCursor(int newCursor) {
        this.newCursor = newCursor;
    }

    public ESPRowSet getEventRowSet() {
        return eventRowSet;
    }

    public void setEventRowSet(ESPRowSet eventRowSet) {
        this.eventRowSet = eventRowSet;
    }

    /**
     * The column whose value changed, for an UPDATE event.
     */
    public String getUpdateFieldName() {
        return updateFieldName;
    }

    void setUpdateFieldName(String updateFieldName) {
        this.updateFieldName = updateFieldName;
    }
}
