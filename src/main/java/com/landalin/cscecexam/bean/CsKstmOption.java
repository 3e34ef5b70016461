/*
 * Holds one answer choice built by CsKstm.getOptions: its letter label, its text and a selected
 * flag that starts false and changes only through setSelect.
 */
package com.landalin.cscecexam.bean;

public class CsKstmOption {

    private String XH; // A B C
    private String XX; // 选项内容
    private boolean select;

    public String getXH() {
        return XH;
    }

    public void setXH(String XH) {
        this.XH = XH;
    }

    public String getXX() {
        return XX;
    }

    public void setXX(String XX) {
        this.XX = XX;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
