/*
 * Holds one rule entry as nine String fields and one Object field, F_BQMC. Each String field has a
 * plain getter and setter. F_BQMC is handled differently: its setter takes any Object, and its
 * getter turns the stored value into a new List of String. The getter falls back to an empty list
 * when the value is null, has empty text, or is not a collection. StringUtils from the utilcode
 * library supplies the empty-text check.
 */
package com.landalin.cscecstudy.bean;

import com.pf.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CStudyRulsBean implements Serializable{


    private String F_SSSJ;
    private String F_FBDWJC;
    private String F_FBSJ;
    private String F_OPNAME;
    private String F_BT;
    private String F_GUID;
    private String FGMK;
    /**
     * Kept as Object so whatever shape was set can be stored. getF_BQMC decides at read time
     * whether the value can be treated as a collection.
     */
    private Object F_BQMC;
    private String F_CRDATE;
    private String doc_highlight;

    public String getF_SSSJ() {
        return F_SSSJ;
    }

    public void setF_SSSJ(String F_SSSJ) {
        this.F_SSSJ = F_SSSJ;
    }

    public String getF_FBDWJC() {
        return F_FBDWJC;
    }

    public void setF_FBDWJC(String F_FBDWJC) {
        this.F_FBDWJC = F_FBDWJC;
    }

    public String getF_FBSJ() {
        return F_FBSJ;
    }

    public void setF_FBSJ(String F_FBSJ) {
        this.F_FBSJ = F_FBSJ;
    }

    public String getF_OPNAME() {
        return F_OPNAME;
    }

    public void setF_OPNAME(String F_OPNAME) {
        this.F_OPNAME = F_OPNAME;
    }

    public String getF_BT() {
        return F_BT;
    }

    public void setF_BT(String F_BT) {
        this.F_BT = F_BT;
    }

    public String getF_GUID() {
        return F_GUID;
    }

    public void setF_GUID(String F_GUID) {
        this.F_GUID = F_GUID;
    }

    public String getFGMK() {
        return FGMK;
    }

    public void setFGMK(String FGMK) {
        this.FGMK = FGMK;
    }


    /**
     * Builds a fresh ArrayList on each call, so changes to the returned list never reach the
     * stored field. Null, or a value whose toString is empty, gives an empty list. Otherwise the
     * value is cast to a collection and its elements are copied in. For example, a list holding
     * "a" and "b" prints as "[a, b]", which is not empty, so the result has two items. A plain
     * String "x" passes the empty check but fails the cast; the catch prints the stack trace and
     * returns the still-empty list.
     */
    public List<String> getF_BQMC() {
        List<String> strings = new ArrayList<>();
        try {
            if (F_BQMC == null || StringUtils.isEmpty(F_BQMC.toString())) {
                return strings;
            } else {
                // The cast checks only that the value is a Collection, because generic element
                // types are erased at run time. An empty collection prints as "[]", so it reaches
                // this line and adds nothing.
                strings.addAll((Collection<String>) F_BQMC);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strings;
    }

    public void setF_BQMC(Object F_BQMC) {
        this.F_BQMC = F_BQMC;
    }

    public String getDoc_highlight() {
        return doc_highlight;
    }

    public void setDoc_highlight(String doc_highlight) {
        this.doc_highlight = doc_highlight;
    }

    public String getF_CRDATE() {
        return F_CRDATE;
    }

    public void setF_CRDATE(String F_CRDATE) {
        this.F_CRDATE = F_CRDATE;
    }
}
