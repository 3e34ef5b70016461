package com.pf.xmlparse;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a bill format table: its columns in order.
 */
public class FormatRow {

    private final List<FormatCol> list = new ArrayList<>();

    public List<FormatCol> getList() {
        return list;
    }
}
