package com.jaltatec.form;

import com.jaltatec.builder.base.data.EFDataSet;

import java.util.List;

/**
 * A form's data model: holds its data sets and the components bound to them.
 */
public interface DataSetComponent {

    EFDataSet getDataSet(String dataSetID);

    List<String> getDataSetKey();

    List<String> getDOMetaData(String dataSetID);

    List<DMComponent> getDmCompList();

    void setDmCompList(List<DMComponent> list);

    void insertDMComponent(DMComponent comp);

    void removeDMComponent(DMComponent comp);

    Object loadByParam(Object param, Object extra);
}
