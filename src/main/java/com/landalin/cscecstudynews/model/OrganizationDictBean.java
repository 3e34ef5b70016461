/*
 * Describes one organization entry as string codes and names, plus an int F_JS and a boolean
 * checked that sits outside the F_ naming. All accessors store and return fields unchanged. F_ZJDW
 * is the only field marked @Deprecated, and F_ZJDWMC is a separate, unmarked field.
 */
package com.landalin.cscecstudynews.model;

import java.io.Serializable;

public class OrganizationDictBean implements Serializable {

    private String F_ZZJG;
    @Deprecated
    private String F_ZJDW;
    private String F_ZJDWMC;
    private String F_MX;
    /**
     * A primitive int, so an entry whose F_JS was never set reads as 0 rather than null, unlike
     * the String fields, which stay null.
     */
    private int F_JS;
    private String F_GSBM;
    private String F_MC;
    private String F_GBZPBM;
    /**
     * Defaults to false and is independent of every F_ field; isChecked and setChecked are its
     * only readers and writers here.
     */
    private boolean checked;

    public String getF_ZZJG() {
        return F_ZZJG;
    }

    public void setF_ZZJG(String f_ZZJG) {
        F_ZZJG = f_ZZJG;
    }

    @Deprecated
    public String getF_ZJDW() {
        return F_ZJDW;
    }

    public void setF_ZJDW(String f_ZJDW) {
        F_ZJDW = f_ZJDW;
    }

    public String getF_ZJDWMC() {
        return F_ZJDWMC;
    }

    public void setF_ZJDWMC(String f_ZJDWMC) {
        F_ZJDWMC = f_ZJDWMC;
    }

    public String getF_MX() {
        return F_MX;
    }

    public void setF_MX(String f_MX) {
        F_MX = f_MX;
    }

    public int getF_JS() {
        return F_JS;
    }

    public void setF_JS(int f_JS) {
        F_JS = f_JS;
    }

    public String getF_GSBM() {
        return F_GSBM;
    }

    public void setF_GSBM(String f_GSBM) {
        F_GSBM = f_GSBM;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getF_MC() {
        return F_MC;
    }

    public void setF_MC(String f_MC) {
        F_MC = f_MC;
    }

    public String getF_GBZPBM() {
        return F_GBZPBM;
    }

    public void setF_GBZPBM(String f_GBZPBM) {
        F_GBZPBM = f_GBZPBM;
    }


}
