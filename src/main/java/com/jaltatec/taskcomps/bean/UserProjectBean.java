/*
 * Holds one user-to-project pairing with its strings and an isChecked flag, and is Serializable so
 * it can be written out as a whole.
 */
package com.jaltatec.taskcomps.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure, and adding
 * or renaming fields changes it.
 */
public class UserProjectBean implements Serializable {
    /**
     * F_ZGBH : 09000000001
     * F_XMBH : 90000000001
     * isChecked : true
     */
    private String F_ZGBH;
    private String F_XMBH;
    private String F_XMMC;
    private String F_JC;
    /**
     * False by default; the accessors isChecked/setChecked name the bean property checked.
     */
    private boolean isChecked;

    public String getF_XMBH() {
        return F_XMBH;
    }

    public void setF_XMBH(String F_XMBH) {
        this.F_XMBH = F_XMBH;
    }

    public String getF_XMMC() {
        return F_XMMC;
    }

    public void setF_XMMC(String F_XMMC) {
        this.F_XMMC = F_XMMC;
    }

    public String getF_JC() {
        return F_JC;
    }

    public void setF_JC(String F_JC) {
        this.F_JC = F_JC;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getF_ZGBH() {
        return F_ZGBH;
    }

    public void setF_ZGBH(String F_ZGBH) {
        this.F_ZGBH = F_ZGBH;
    }
}
