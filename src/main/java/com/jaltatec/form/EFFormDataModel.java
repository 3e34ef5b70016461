package com.jaltatec.form;

import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;

/**
 * The data of one form: the bill's main data set, and its other data sets by name (the detail
 * tables, attachments) as an EFRowSet holds them.
 */
public class EFFormDataModel extends EFRowSet {

    private EFDataSet billDataSet;

    public EFDataSet getBillDataSet() {
        return billDataSet;
    }

    public void setBillDataSet(EFDataSet billDataSet) {
        this.billDataSet = billDataSet;
    }

    /** The bill's GUID: F_GUID of the bill data set's first row, "" without one. */
    public String getBIZ_GUID() {
        if (billDataSet == null || billDataSet.getRowSetList() == null || billDataSet.getRowSetList().isEmpty()) {
            return "";
        }
        return ((EFRowSet) billDataSet.getRowSetList().get(0)).getString("F_GUID", "");
    }
}
