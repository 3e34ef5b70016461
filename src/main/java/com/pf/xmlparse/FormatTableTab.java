package com.pf.xmlparse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The tab table of a bill (id "&lt;flow&gt;_Tab"): the tabs over its detail tables.
 */
public class FormatTableTab {

    private final Map<String, String> fieldMap = new HashMap<>();
    private final List<FormatRowTab> formatRowList = new ArrayList<>();

    Map<String, String> getFieldMap() {
        return fieldMap;
    }

    public List<FormatRowTab> getFormatRowList() {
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
