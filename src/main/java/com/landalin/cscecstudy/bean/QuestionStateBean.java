/*
 * Tracks the state of one question as a mutable Serializable bean: id and type as text, an answer
 * string, a boolean flag and an int position.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;

public class QuestionStateBean implements Serializable {

    private String F_STID;
    private String F_TX;
    /**
     * F_DA and F_SFZQ start as empty strings, so their getters return "" rather than null until
     * set; a setter given null still stores null.
     */
    private String F_DA = "";
    private boolean isDaAn = false;
    /**
     * Defaults to 0, and isDaAn defaults to false.
     */
    private int position;
    private String F_SFZQ = "";

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getF_STID() {
        return F_STID;
    }

    public void setF_STID(String F_STID) {
        this.F_STID = F_STID;
    }

    public String getF_TX() {
        return F_TX;
    }

    public void setF_TX(String F_TX) {
        this.F_TX = F_TX;
    }

    public String getF_DA() {
        return F_DA;
    }

    public void setF_DA(String F_DA) {
        this.F_DA = F_DA;
    }

    public boolean isDaAn() {
        return isDaAn;
    }

    public void setDaAn(boolean daAn) {
        isDaAn = daAn;
    }

    public String getF_SFZQ() {
        return F_SFZQ;
    }

    public void setF_SFZQ(String f_SFZQ) {
        F_SFZQ = f_SFZQ;
    }
}
