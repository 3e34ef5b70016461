package com.pf.xmlparse;

import java.util.HashMap;
import java.util.Map;

/**
 * One tab of a bill's tab table: its name, icons and the format table (data-set column id) it
 * opens.
 */
public class FormatColTab {

    private final Map<String, String> fieldMap = new HashMap<>();

    Map<String, String> getFieldMap() {
        return fieldMap;
    }

    public String getTabName() {
        return fieldMap.get("tabName");
    }

    public String getIcon() {
        return fieldMap.get("icon");
    }

    public String getSelectIcon() {
        return fieldMap.get("selectIcon");
    }

    public String getDataSetColID() {
        return fieldMap.get("dataSetColID");
    }
}
