package com.pf.xmlparse;

import java.util.HashMap;
import java.util.Map;

/**
 * All bill formats read from the mobile_fmt files, by id.
 */
public class FormatSet {

    private final Map<String, FormatTable> tables = new HashMap<>();
    private final Map<String, FormatTableTab> tabTables = new HashMap<>();

    void putFormatTable(FormatTable table) {
        tables.put(table.getId(), table);
    }

    void putFormatTableTab(FormatTableTab table) {
        tabTables.put(table.getId(), table);
    }

    /** The format table of that id, or null. */
    public FormatTable getFormatTableById(String id) {
        return tables.get(id);
    }

    /** The tab table of that id, or null. */
    public FormatTableTab getFormatTableTabById(String id) {
        return tabTables.get(id);
    }
}
