/*
 * Holds ten string fields: three groups of GUID, SIZE and STATE sharing the prefixes DY, SC and
 * DZ, plus F_YDSL. The groups are independent; setting one group's fields does not touch another,
 * and every getter returns exactly what its setter last stored.
 */
package com.landalin.cscecstudynews.model;

import java.io.Serializable;

/**
 * Every field is a String with no default, so a caller that needs a number or a flag from any of
 * them must handle null and parse the text itself.
 */
public class DyScStateBean implements Serializable{
    private String SC_SIZE;

    private String DY_GUID;

    private String DZ_GUID;

    private String DY_SIZE;

    private String DZ_SIZE;

    private String SC_STATE;

    private String DY_STATE;

    private String SC_GUID;

    private String DZ_STATE;

    private String F_YDSL;


    /**
     * Accessors are grouped by prefix, DY then SC then DZ, not in field declaration order.
     */
    public String getDY_SIZE() {
        return this.DY_SIZE;
    }

    public void setDY_SIZE(String value) {
        this.DY_SIZE = value;
    }

    public String getDY_STATE() {
        return this.DY_STATE;
    }

    public void setDY_STATE(String value) {
        this.DY_STATE = value;
    }

    public String getDY_GUID() {
        return this.DY_GUID;
    }

    public void setDY_GUID(String value) {
        this.DY_GUID = value;
    }

    public String getSC_STATE() {
        return this.SC_STATE;
    }

    public void setSC_STATE(String value) {
        this.SC_STATE = value;
    }

    public String getSC_GUID() {
        return this.SC_GUID;
    }

    public void setSC_GUID(String value) {
        this.SC_GUID = value;
    }

    public String getSC_SIZE() {
        return this.SC_SIZE;
    }

    public void setSC_SIZE(String value) {
        this.SC_SIZE = value;
    }

    public String getDZ_STATE() {
        return this.DZ_STATE;
    }

    public void setDZ_STATE(String value) {
        this.DZ_STATE = value;
    }

    public String getDZ_GUID() {
        return this.DZ_GUID;
    }

    public void setDZ_GUID(String value) {
        this.DZ_GUID = value;
    }

    public String getDZ_SIZE() {
        return this.DZ_SIZE;
    }

    public void setDZ_SIZE(String value) {
        this.DZ_SIZE = value;
    }

    public String getF_YDSL() {
        return this.F_YDSL;
    }

    public void setF_YDSL(String value) {
        this.F_YDSL = value;
    }

}
