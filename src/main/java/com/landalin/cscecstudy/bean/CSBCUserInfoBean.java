/*
 * Serializable record of four strings with matching getters and setters, and no defaults or
 * validation.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;

/**
 * Java serialization records these field names, so renaming any of them changes the serialized
 * form.
 */
public class CSBCUserInfoBean  implements Serializable {
    /**
     * 姓名
     */
    private String  F_MC;
    /**
     * 车载ID
     */
    private String  F_SBBH;
    /**
     * 通道编号
     */
    private String  F_TDBH;
    /**
     * 编号
     */
    private String  F_BH;

    public String getF_MC() {
        return F_MC;
    }

    public void setF_MC(String value) {
        this.F_MC = value;
    }

    public String getF_SBBH() {
        return F_SBBH;
    }

    public void setF_SBBH(String value) {
        this.F_SBBH = value;
    }

    public String getF_TDBH() {
        return F_TDBH;
    }

    public void setF_TDBH(String value) {
        this.F_TDBH = value;
    }

    public String getF_BH() {
        return F_BH;
    }

    public void setF_BH(String value) {
        this.F_BH = value;
    }
}
