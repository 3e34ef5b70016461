/*
 * Holds one record of five text fields behind plain getters and setters; every field is null until
 * its setter runs, and nothing is checked or converted. The class implements Serializable and
 * holds only Strings, so an instance can go through standard Java serialization as it stands.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;

public class CsPersonalLicensedBean implements Serializable {

    private String F_ZGBH;
    private String F_BH;
    private String F_MC;
    private String F_JZSJ;
    private String F_ZSBH;

    public String getF_ZGBH() {
        return F_ZGBH;
    }

    public void setF_ZGBH(String F_ZGBH) {
        this.F_ZGBH = F_ZGBH;
    }

    public String getF_BH() {
        return F_BH;
    }

    public void setF_BH(String F_BH) {
        this.F_BH = F_BH;
    }

    public String getF_MC() {
        return F_MC;
    }

    public void setF_MC(String F_MC) {
        this.F_MC = F_MC;
    }

    public String getF_JZSJ() {
        return F_JZSJ;
    }

    public void setF_JZSJ(String F_JZSJ) {
        this.F_JZSJ = F_JZSJ;
    }

    public String getF_ZSBH() {
        return F_ZSBH;
    }

    public void setF_ZSBH(String F_ZSBH) {
        this.F_ZSBH = F_ZSBH;
    }
}
