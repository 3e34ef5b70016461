package com.landalin.tpformlib.descriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * A section of a card form: an optional title and its rows.
 */
public class SectionDescriptor extends FormItemDescriptor {

    private final List<RowDescriptor> rows = new ArrayList<>();

    public static SectionDescriptor newInstance(String tag, String title) {
        SectionDescriptor section = new SectionDescriptor();
        section.tag = tag;
        section.title = title;
        return section;
    }

    public void addRow(RowDescriptor row) {
        row.setCellConfig(getCellConfig());
        rows.add(row);
    }

    public List<RowDescriptor> getRows() {
        return rows;
    }

    public boolean hasTitle() {
        return title != null && title.length() > 0;
    }
}
