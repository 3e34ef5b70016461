package com.pf.xmlparse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The display format of one bill (or one of its detail tables): id, caption, the detail table's
 * name and column, its rows, and every attribute of its XML element in the field map.
 */
public class FormatTable {

    private final Map<String, String> fieldMap = new HashMap<>();
    private final List<FormatRow> formatRowList = new ArrayList<>();

    public Map<String, String> getFieldMap() {
        return fieldMap;
    }

    public List<FormatRow> getFormatRowList() {
        return formatRowList;
    }

    public String getId() {
        return fieldMap.get("id");
    }

    public String getCaption() {
        return fieldMap.get("caption");
    }

    public String getDetailName() {
        return fieldMap.get("detailName");
    }

    public String getDetailCol() {
        return fieldMap.get("detailCol");
    }
}
