package com.jaltatec.form.model;

import com.jaltatec.form.base.DataComponent;

/**
 * A group of columns over one data-set column (a detail table shown as a group of cells).
 */
public class ColumnGroup extends DataComponent {

    private String dataSetColID;

    public String getDataSetColID() {
        return dataSetColID;
    }

    public void setDataSetColID(String dataSetColID) {
        this.dataSetColID = dataSetColID;
    }
}
