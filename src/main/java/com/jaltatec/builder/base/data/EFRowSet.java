package com.jaltatec.builder.base.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One row of form or bill data: its column values (dataMap), the child data sets hanging below it
 * by type (dataSetMap, each with this row as parent), its place in the data sets that hold it,
 * and lookup tables from ids to rows and names. A value put into a row that belongs to a data
 * set marks the row updated and tells the data set's listeners (an UPDATE event naming the
 * column).
 */
public class EFRowSet implements ESPRowSet {

    private Map<String, Object> dataMap = new HashMap<>();
    private Map<String, EFDataSet> dataSetMap = new LinkedHashMap<>();
    private EFDataSet dataSet;
    private List<EFDataSet> dataSetManagers = new ArrayList<>();
    private int dataStatus = DATA_STATUS_NORMAL;
    private int level;
    private int rowSetAppType;
    private boolean rowSelected;
    private ESPRowSet next;
    private ESPRowSet prior;
    private Object masterKey;
    private String rowFormula;
    private final Map<String, String> rowColFormulas = new HashMap<>();
    private final Map<String, ESPRowSet> extRowSets = new HashMap<>();
    private Map extPropertys = new HashMap();
    private final Map<String, ESPRowSet> id2RowSet = new HashMap<>();
    private final Map<String, ESPRowSet> id2RowSetFront = new HashMap<>();
    private Map<String, String> frontID2NameMap = new HashMap<>();
    private Map<String, String> backID2NameMap = new HashMap<>();

    public static EFRowSet getInstance() {
        return new EFRowSet();
    }

    // ---- values ----

    public Map<String, Object> getDataMap() {
        return dataMap;
    }

    public void setDataMap(Map<String, Object> dataMap) {
        this.dataMap = dataMap;
    }

    public Object get(String key) {
        return dataMap.get(key);
    }

    /**
     * Stores the value as it is, with no status change and no event (loading data).
     */
    public void put(String key, Object value) {
        dataMap.put(key, value);
    }

    public Set<String> keySet() {
        return dataMap.keySet();
    }

    @Override
    public Object getValue(String key, Object defaultValue) {
        return getObject(key, defaultValue);
    }

    @Override
    public void putObject(String key, Object value) {
        putObject(key, value, false);
    }

    /**
     * defaultInsert: the value is a default filled in with the row, so the row is not marked
     * updated and no event is sent.
     */
    @Override
    public void putObject(String key, Object value, boolean defaultInsert) {
        Object old = dataMap.put(key, value);
        if (defaultInsert || (old == null ? value == null : old.equals(value))) {
            return;
        }
        if (dataStatus == DATA_STATUS_NORMAL) {
            dataStatus = DATA_STATUS_UPDATE;
        }
        if (dataSet != null) {
            DataSetEvent event = new DataSetEvent(dataSet, DataSetEvent.UPDATE);
            event.setEventRowSet(this);
            event.setUpdateFieldName(key);
            dataSet.fireDataSetEvent(event);
        }
    }

    @Override
    public Object getObject(String key, Object defaultValue) {
        Object value = key == null ? null : dataMap.get(key);
        return value == null ? defaultValue : value;
    }

    @Override
    public void putString(String key, String value) {
        putObject(key, value);
    }

    @Override
    public void putString(String key, String value, boolean defaultInsert) {
        putObject(key, value, defaultInsert);
    }

    @Override
    public String getString(String key, String defaultValue) {
        Object value = getObject(key, null);
        return value == null ? defaultValue : value.toString();
    }

    @Override
    public String getStringByTrim(String key, String defaultValue) {
        String value = getString(key, null);
        return value == null ? defaultValue : value.trim();
    }

    @Override
    public void putNumber(String key, Number value) {
        putObject(key, value);
    }

    /**
     * A number, or a text that reads as one; anything else gives defaultValue.
     */
    @Override
    public Number getNumber(String key, Number defaultValue) {
        Object value = getObject(key, null);
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value != null) {
            try {
                String text = value.toString().trim();
                if (text.isEmpty()) {
                    return defaultValue;
                }
                return text.contains(".") || text.contains("e") || text.contains("E")
                        ? (Number) Double.valueOf(text) : (Number) Long.valueOf(text);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    @Override
    public void putDate(String key, Date value) {
        putObject(key, value);
    }

    @Override
    public Date getDate(String key, Date defaultValue) {
        Object value = getObject(key, null);
        return value instanceof Date ? (Date) value : defaultValue;
    }

    @Override
    public void putBoolean(String key, Boolean value) {
        putObject(key, value);
    }

    @Override
    public Boolean getBoolean(String key, Boolean defaultValue) {
        Object value = getObject(key, null);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value == null ? defaultValue : Boolean.valueOf(value.toString().trim());
    }

    // ---- state ----

    @Override
    public void setDataStatus(int dataStatus) {
        this.dataStatus = dataStatus;
    }

    @Override
    public int getDataStatus() {
        return dataStatus;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setRowSetAppType(int appType) {
        this.rowSetAppType = appType;
    }

    @Override
    public int getRowSetAppType() {
        return rowSetAppType;
    }

    public boolean isRowSelected() {
        return rowSelected;
    }

    public void setRowSelected(boolean rowSelected) {
        this.rowSelected = rowSelected;
    }

    @Override
    public void setMasterKey(Object masterKey) {
        this.masterKey = masterKey;
    }

    @Override
    public Object getMasterKey() {
        return masterKey;
    }

    @Override
    public String getRowColFormula(String col) {
        return rowColFormulas.get(col);
    }

    @Override
    public void setRowColFormula(String col, String formula) {
        rowColFormulas.put(col, formula);
    }

    @Override
    public void setRowFormula(String formula) {
        this.rowFormula = formula;
    }

    // ---- chain ----

    @Override
    public ESPRowSet getNext() {
        return next;
    }

    @Override
    public ESPRowSet getPrior() {
        return prior;
    }

    @Override
    public void setNext(ESPRowSet mNext) {
        this.next = mNext;
    }

    @Override
    public void setPrior(ESPRowSet mPrior) {
        this.prior = mPrior;
    }

    @Override
    public ESPRowSet getFirst() {
        ESPRowSet row = this;
        while (row.getPrior() != null && row.getPrior() != this) {
            row = row.getPrior();
        }
        return row;
    }

    @Override
    public ESPRowSet getLast() {
        ESPRowSet row = this;
        while (row.getNext() != null && row.getNext() != this) {
            row = row.getNext();
        }
        return row;
    }

    // ---- data sets ----

    @Override
    public EFDataSet getDataSet() {
        return dataSet;
    }

    @Override
    public void setDataSet(EFDataSet dataSet) {
        this.dataSet = dataSet;
    }

    @Override
    public void insertDataSetManager(EFDataSet dataSet) {
        if (!dataSetManagers.contains(dataSet)) {
            dataSetManagers.add(dataSet);
        }
    }

    /**
     * The row leaves the data set; if that was its own data set, the last other one that still
     * holds it takes its place.
     */
    @Override
    public void removeDataSetManager(EFDataSet dataSet) {
        dataSetManagers.remove(dataSet);
        if (this.dataSet == dataSet) {
            this.dataSet = dataSetManagers.isEmpty() ? null : dataSetManagers.get(dataSetManagers.size() - 1);
        }
    }

    public Map<String, EFDataSet> getDataSetMap() {
        return dataSetMap;
    }

    public void setDataSetMap(Map<String, EFDataSet> dataSetMap) {
        this.dataSetMap = dataSetMap;
    }

    @Override
    public void setDataSet(String key, EFDataSet dataSet) {
        dataSetMap.put(key, dataSet);
        if (dataSet != null) {
            dataSet.setParentRowSet(this);
        }
    }

    @Override
    public EFDataSet getDataSet(String key) {
        return dataSetMap.get(key);
    }

    @Override
    public EFDataSet removeDataSet(String key) {
        return dataSetMap.remove(key);
    }

    @Override
    public String[] getDSTypes() {
        return dataSetMap.keySet().toArray(new String[0]);
    }

    // ---- extensions ----

    @Override
    public void setExtRowSet(String key, ESPRowSet eRowSet) {
        extRowSets.put(key, eRowSet);
    }

    @Override
    public ESPRowSet getExtRowSet(String key, ESPRowSet defaultValue) {
        ESPRowSet row = extRowSets.get(key);
        return row == null ? defaultValue : row;
    }

    @Override
    public Object getExtProperty(Object key, Object defaultValue) {
        Object value = extPropertys.get(key);
        return value == null ? defaultValue : value;
    }

    @Override
    public void setExtProperty(Object key, Object value) {
        extPropertys.put(key, value);
    }

    @Override
    public Map getExtPropertys() {
        return extPropertys;
    }

    @Override
    public void setExtPropertys(Map ep) {
        this.extPropertys = ep;
    }

    // ---- id lookups ----

    private static String idKey(String id, String type) {
        return type + "." + id;
    }

    /**
     * The row registered for id under type; rows set with setID2RowSetFront come first.
     */
    @Override
    public ESPRowSet getID2RowSet(String id, String type) {
        ESPRowSet row = id2RowSetFront.get(idKey(id, type));
        return row != null ? row : id2RowSet.get(idKey(id, type));
    }

    @Override
    public void setID2RowSet(String id, String type, ESPRowSet eRowSet) {
        id2RowSet.put(idKey(id, type), eRowSet);
    }

    @Override
    public void setID2RowSetFront(String id, String type, ESPRowSet eRowSet) {
        id2RowSetFront.put(idKey(id, type), eRowSet);
    }

    /**
     * The name for id under type: a front name first, then a back one, then the aboutType
     * column of the row registered for the id.
     */
    @Override
    public String getID2Name(String id, String type, String aboutType) {
        String key = idKey(id, type);
        String name = frontID2NameMap.get(key);
        if (name == null) {
            name = backID2NameMap.get(key);
        }
        if (name == null && aboutType != null) {
            ESPRowSet row = getID2RowSet(id, type);
            if (row != null) {
                name = row.getString(aboutType, null);
            }
        }
        return name;
    }

    @Override
    public void setID2Name(String id, String type, String name) {
        backID2NameMap.put(idKey(id, type), name);
    }

    public void setID2NameFront(String id, String type, String name) {
        frontID2NameMap.put(idKey(id, type), name);
    }

    public Map<String, String> getFrontID2NameMap() {
        return frontID2NameMap;
    }

    public void setBackID2NameMap(Map<String, String> backID2NameMap) {
        this.backID2NameMap = backID2NameMap;
    }

    @Override
    public String toString() {
        return dataMap.toString();
    }
}
