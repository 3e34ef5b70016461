package com.pf.xmlparse;

import java.util.HashMap;
import java.util.Map;

/**
 * One column of a bill format row: which data-set column it shows and how (caption, type,
 * precision, alignment, formats, mask, icon). Every attribute of its XML element is also kept in
 * the field map, and screens may keep their own values there.
 */
public class FormatCol {

    private final Map<String, String> fieldMap = new HashMap<>();

    public Map<String, String> getFieldMap() {
        return fieldMap;
    }

    public String getField(String key, String defaultValue) {
        String value = fieldMap.get(key);
        return value == null ? defaultValue : value;
    }

    public void putField(String key, String value) {
        fieldMap.put(key, value);
    }

    public String getDataSetColID() {
        return fieldMap.get("dataSetColID");
    }

    public String getCaption() {
        return fieldMap.get("caption");
    }

    public String getColumnType() {
        return fieldMap.get("columnType");
    }

    public String getNumberPrecision() {
        return fieldMap.get("numberPrecision");
    }

    public String getTextAlign() {
        return fieldMap.get("textAlign");
    }

    public String getTextFormat() {
        return fieldMap.get("textFormat");
    }

    public String getDateFormat() {
        return fieldMap.get("dateFormat");
    }

    public String getMask() {
        return fieldMap.get("mask");
    }

    public String getIcon() {
        return fieldMap.get("icon");
    }
}
