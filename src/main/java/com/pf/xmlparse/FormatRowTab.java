package com.pf.xmlparse;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a tab table: its tabs in order.
 */
public class FormatRowTab {

    private final List<FormatColTab> list = new ArrayList<>();

    public List<FormatColTab> getList() {
        return list;
    }
}
