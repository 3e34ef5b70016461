package com.landalin.tpformlib.descriptor;

import com.landalin.tpformlib.view.Cell;

import java.util.HashMap;

/**
 * An item of a card form (a section or a row): its tag, title, the cell config (text
 * appearances and colours) and the cell that shows it.
 */
public abstract class FormItemDescriptor {

    protected String tag;
    protected String title;
    private HashMap<String, Object> cellConfig;
    private Cell cell;

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public HashMap<String, Object> getCellConfig() {
        return cellConfig;
    }

    public void setCellConfig(HashMap<String, Object> cellConfig) {
        this.cellConfig = cellConfig;
    }

    public Cell getCell() {
        return cell;
    }

    public void setCell(Cell cell) {
        this.cell = cell;
    }
}
