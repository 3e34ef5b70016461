package com.landalin.tpformlib.descriptor;

import com.jaltatec.builder.base.data.EFRowSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A card form: its sections, the cell config every item uses, and its values.
 */
public class FormDescriptor {

    private String tag;
    private final List<SectionDescriptor> sections = new ArrayList<>();
    private HashMap<String, Object> cellConfig;

    public static FormDescriptor newInstance() {
        return new FormDescriptor();
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCellConfig(HashMap<String, Object> cellConfig) {
        this.cellConfig = cellConfig;
        for (SectionDescriptor section : sections) {
            applyCellConfig(section);
        }
    }

    public HashMap<String, Object> getCellConfig() {
        return cellConfig;
    }

    public void addSection(SectionDescriptor section) {
        applyCellConfig(section);
        sections.add(section);
    }

    private void applyCellConfig(SectionDescriptor section) {
        section.setCellConfig(cellConfig);
        for (RowDescriptor row : section.getRows()) {
            row.setCellConfig(cellConfig);
        }
    }

    public List<SectionDescriptor> getSections() {
        return sections;
    }

    /** The rows' values by tag. */
    public Map<String, Object> getFormValues() {
        Map<String, Object> values = new LinkedHashMap<>();
        for (SectionDescriptor section : sections) {
            for (RowDescriptor row : section.getRows()) {
                if (row.getTag() != null) {
                    values.put(row.getTag(), row.getValue() == null ? null : row.getValue().getValue());
                }
            }
        }
        return values;
    }

    /** The bill rows the form's rows are bound to, each once. */
    public List<EFRowSet> getFormEFValues() {
        List<EFRowSet> rowSets = new ArrayList<>();
        for (SectionDescriptor section : sections) {
            for (RowDescriptor row : section.getRows()) {
                if (row.getRowSet() != null && !rowSets.contains(row.getRowSet())) {
                    rowSets.add(row.getRowSet());
                }
            }
        }
        return rowSets;
    }
}
