package com.jaltatec.form;

import com.jaltatec.builder.base.data.DataSetEvent;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;

/**
 * A form component bound to a data set of its form's data model (the DataSetComponent).
 */
public interface DMComponent {

    String getDataSetID();

    void setDataSetID(String dataSetID);

    DataSetComponent getDataSetComponent();

    void setDataSetComponent(DataSetComponent dataSetComponent);

    EFDataSet getDataSet();

    void setDataSet(EFDataSet dataSet);

    EFRowSet getMainRowSet();

    void dataSetChanged(DataSetEvent event);
}
