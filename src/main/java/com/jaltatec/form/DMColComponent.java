package com.jaltatec.form;

import com.jaltatec.builder.base.data.EFDataSet;

/**
 * A form component bound to one column of its data set: the column, its type and formats, the
 * data sets it shows values from, and free properties.
 */
public interface DMColComponent {

    void dataChanged(EFDataSet ds);

    String getDataSetColID();

    void setDataSetColID(String dataSetColID);

    String getColumnType();

    void setColumnType(String columnType);

    String getDateFormat();

    void setDateFormat(String dateFormat);

    String getNumberFormat();

    void setNumberFormat(String numberFormat);

    int getNumberPrecision();

    void seNumberPrecision(int numberPrecision);

    String getEditorType();

    void setEditorType(String editorType);

    String getEditMask();

    void setEditMask(String editMask);

    String getInternalDataSetID();

    void setInternalDataSetID(String dataSetID);

    Boolean getIsUserInternalDataSetID();

    void setIsUserInternalDataSetID(Boolean isUserInternalDataSetID);

    String getDataSetNameColID();

    void setDataSetNameColID(String dataSetNameColID);

    String getViewDataSetID();

    void setViewDataSetID(String viewDataSetID);

    String getViewDataSetColID();

    void setViewDataSetColID(String viewDataSetColID);

    String getValueDataSetColID();

    void setValueDataSetColID(String valueDataSetColID);

    String getIdentifier();

    String getFormulaOne();

    void setFormulaOne(String formulaOne);

    String getFkeyID();

    void setFkeyID(String fkeyID);

    String getRlglID();

    void setRlglID(String rlglID);

    Object getPropertyMap();

    void setPropertyMap(Object obj);

    Object getProperty(String propertyName, Object key);

    void setProperty(String propertyName, Object value);
}
