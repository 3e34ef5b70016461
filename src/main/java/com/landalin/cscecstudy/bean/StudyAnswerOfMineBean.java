/*
 * Holds one record as a Serializable bean with six int fields, among them F_KSSC, F_ZF and F_JGF,
 * and text for the rest. Values move only through plain getters and setters, and toString renders
 * every field in declaration order as one line of text.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;

public class StudyAnswerOfMineBean implements Serializable {

    /**
     * Int fields default to 0, so an unset value and a stored 0 look the same; String fields
     * default to null.
     */
    private int F_KSSC;
    private int F_KSCS;
    private String F_KSZL;
    private int F_ZF;
    private String F_KSMC;
    private String F_DJBH;
    private String F_DLMS;
    private String F_KSZT;
    private String F_SFTG;
    private String F_GUID;
    private String F_MC;
    private String F_KQXZ;
    private String F_KSKSSJ;
    private String F_KSJSSJ;
    /**
     * Declared after F_KSJSSJ, which is where toString places it, even though its accessors come
     * first in the class.
     */
    private int F_SFBCST;
    private String F_XSFS;
    private int F_JGF;
    /**
     * F_DF is text while F_ZF and F_JGF are ints, so any numeric comparison between them needs a
     * parse first, and that parse throws NumberFormatException on non-numeric text.
     */
    private String F_DF;
    private int F_ZKJJSJ;
    private String F_SFFB;
    private String F_SJID;
    private String F_SCKSSJ;

    /**
     * The accessor pairs are plain pass-throughs; no setter checks ranges, so negative ints are
     * stored as given.
     */
    public int getF_SFBCST() {
        return F_SFBCST;
    }

    public void setF_SFBCST(int F_SFBCST) {
        this.F_SFBCST = F_SFBCST;
    }

    public int getF_KSSC() {
        return F_KSSC;
    }

    public void setF_KSSC(int F_KSSC) {
        this.F_KSSC = F_KSSC;
    }

    public int getF_KSCS() {
        return F_KSCS;
    }

    public void setF_KSCS(int F_KSCS) {
        this.F_KSCS = F_KSCS;
    }

    public String getF_KSZL() {
        return F_KSZL;
    }

    public void setF_KSZL(String F_KSZL) {
        this.F_KSZL = F_KSZL;
    }

    public int getF_ZF() {
        return F_ZF;
    }

    public void setF_ZF(int F_ZF) {
        this.F_ZF = F_ZF;
    }

    public String getF_KSMC() {
        return F_KSMC;
    }

    public void setF_KSMC(String F_KSMC) {
        this.F_KSMC = F_KSMC;
    }

    public String getF_DJBH() {
        return F_DJBH;
    }

    public void setF_DJBH(String F_DJBH) {
        this.F_DJBH = F_DJBH;
    }

    public String getF_DLMS() {
        return F_DLMS;
    }

    public void setF_DLMS(String F_DLMS) {
        this.F_DLMS = F_DLMS;
    }

    public String getF_KSZT() {
        return F_KSZT;
    }

    public void setF_KSZT(String F_KSZT) {
        this.F_KSZT = F_KSZT;
    }

    public String getF_SFTG() {
        return F_SFTG;
    }

    public void setF_SFTG(String F_SFTG) {
        this.F_SFTG = F_SFTG;
    }

    public String getF_GUID() {
        return F_GUID;
    }

    public void setF_GUID(String F_GUID) {
        this.F_GUID = F_GUID;
    }

    public String getF_MC() {
        return F_MC;
    }

    public void setF_MC(String F_MC) {
        this.F_MC = F_MC;
    }

    public String getF_KQXZ() {
        return F_KQXZ;
    }

    public void setF_KQXZ(String F_KQXZ) {
        this.F_KQXZ = F_KQXZ;
    }

    /**
     * F_KSKSSJ, F_KSJSSJ and F_SCKSSJ are kept as raw text; nothing here parses or compares them.
     */
    public String getF_KSKSSJ() {
        return F_KSKSSJ;
    }

    public void setF_KSKSSJ(String F_KSKSSJ) {
        this.F_KSKSSJ = F_KSKSSJ;
    }

    public String getF_KSJSSJ() {
        return F_KSJSSJ;
    }

    public void setF_KSJSSJ(String F_KSJSSJ) {
        this.F_KSJSSJ = F_KSJSSJ;
    }

    public String getF_XSFS() {
        return F_XSFS;
    }

    public void setF_XSFS(String F_XSFS) {
        this.F_XSFS = F_XSFS;
    }

    public int getF_JGF() {
        return F_JGF;
    }

    public void setF_JGF(int F_JGF) {
        this.F_JGF = F_JGF;
    }

    public String getF_DF() {
        return F_DF;
    }

    public void setF_DF(String F_DF) {
        this.F_DF = F_DF;
    }

    public int getF_ZKJJSJ() {
        return F_ZKJJSJ;
    }

    public void setF_ZKJJSJ(int F_ZKJJSJ) {
        this.F_ZKJJSJ = F_ZKJJSJ;
    }

    public String getF_SFFB() {
        return F_SFFB;
    }

    public void setF_SFFB(String F_SFFB) {
        this.F_SFFB = F_SFFB;
    }

    public String getF_SJID() {
        return F_SJID;
    }

    public void setF_SJID(String F_SJID) {
        this.F_SJID = F_SJID;
    }

    public String getF_SCKSSJ() {
        return F_SCKSSJ;
    }

    public void setF_SCKSSJ(String F_SCKSSJ) {
        this.F_SCKSSJ = F_SCKSSJ;
    }

    /**
     * Builds StudyAnswerOfMineBean{field=value, ...}, with int values bare and String values
     * inside single quotes. A null String prints as 'null', so it cannot be told apart from the
     * literal text null. For example, with F_KSSC set to 30 and everything else unset, the output
     * begins StudyAnswerOfMineBean{F_KSSC=30, F_KSCS=0, F_KSZL='null', F_ZF=0, and ends
     * F_SCKSSJ='null'}.
     */
    @Override
    public String toString() {
        return "StudyAnswerOfMineBean{" +
                "F_KSSC=" + F_KSSC +
                ", F_KSCS=" + F_KSCS +
                ", F_KSZL='" + F_KSZL + '\'' +
                ", F_ZF=" + F_ZF +
                ", F_KSMC='" + F_KSMC + '\'' +
                ", F_DJBH='" + F_DJBH + '\'' +
                ", F_DLMS='" + F_DLMS + '\'' +
                ", F_KSZT='" + F_KSZT + '\'' +
                ", F_SFTG='" + F_SFTG + '\'' +
                ", F_GUID='" + F_GUID + '\'' +
                ", F_MC='" + F_MC + '\'' +
                ", F_KQXZ='" + F_KQXZ + '\'' +
                ", F_KSKSSJ='" + F_KSKSSJ + '\'' +
                ", F_KSJSSJ='" + F_KSJSSJ + '\'' +
                ", F_SFBCST=" + F_SFBCST +
                ", F_XSFS='" + F_XSFS + '\'' +
                ", F_JGF=" + F_JGF +
                ", F_DF='" + F_DF + '\'' +
                ", F_ZKJJSJ=" + F_ZKJJSJ +
                ", F_SFFB='" + F_SFFB + '\'' +
                ", F_SJID='" + F_SJID + '\'' +
                ", F_SCKSSJ='" + F_SCKSSJ + '\'' +
                '}';
    }
}
