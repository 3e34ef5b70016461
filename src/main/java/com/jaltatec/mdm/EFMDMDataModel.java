package com.jaltatec.mdm;

import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;

/**
 * The master-data model of a form: one row whose data sets are keyed by their DCT_ID
 * (MDModel sets, reads and serialises them through the row-set members). A set put under a
 * DCT_ID takes it as its table name, as JSONUtil names a row's sub data sets by their key: the
 * help-list field (FormDataSetFieldComboBox) tells its main and option sets apart by that name.
 */
public class EFMDMDataModel extends EFRowSet {

    @Override
    public void setDataSet(String key, EFDataSet dataSet) {
        super.setDataSet(key, dataSet);
        if (dataSet != null) {
            dataSet.setTableName(key);
        }
    }
}
