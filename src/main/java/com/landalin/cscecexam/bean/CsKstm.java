/*
 * Holds one exam question record as plain string fields with getters and setters, and is
 * Serializable so the whole record can be passed along. The raw option fields F_XXA to F_XXF are
 * turned by getOptions into a fresh list of CsKstmOption items for display.
 * StudyAnalysisBottomDialog reads the analysis text F_JX from this record. No field is filled or
 * checked here beyond what callers set.
 */
package com.landalin.cscecexam.bean;

import com.pf.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述 : 考试题目 试题记录
 */
public class CsKstm implements Serializable {

    /*考试题目内部GUID*/
    private String F_GUID;
    /*题目类型编号*/
    private String F_TMLXBH;
    /*题目类型名称*/
    private String F_TMLXMC;
    private String F_SSTKBH;
    /*题目*/
    private String F_TM;
    /*题目答案*/
    private String F_DA;
    /*题目选项 A*/
    private String F_XXA;
    /*题目选项 B*/
    private String F_XXB;
    /*题目选项 C*/
    private String F_XXC;
    /*题目选项 D*/
    private String F_XXD;
    /*题目选项 E*/
    private String F_XXE;
    /*题目选项 F*/
    private String F_XXF;
    /*试题分析*/
    private String F_JX;
    /**
     * Like every other field these are kept as raw strings; nothing in this class parses or
     * validates any field value.
     */
    private String F_MC;
    private String F_TX;
    private String F_SYZT;
    private String F_CHDATE;
    private String F_NOTE;
    /*录入时间*/
    private String F_CRDATE;
    /*录入人*/
    private String F_WHR;
    /*录入人名称*/
    private String F_WHRMC;
    /*录入单位编号*/
    private String F_WHDWBH;
    /*录入单位名称*/
    private String F_WHDWMC;
    /*操作员姓名*/
    private String F_OPNAME;
    /*操作员名称*/
    private String F_OPUSER;

    //下面是转换各种选项
    public List<CsKstmOption> getOptions() {
        // A new list with new option objects is built on every call, so select flags set on one
        // result never carry over to the next call; a caller that tracks selections must keep the
        // list it got.
        List<CsKstmOption> list = new ArrayList<>();
        // Options are checked in fixed order A to F, and a null or blank one is skipped without
        // relabelling the rest. With A, C and D filled the list has three items labelled A, C, D;
        // with none filled it is empty.
        if (!StringUtils.isTrimEmpty(F_XXA)) {
            CsKstmOption option = new CsKstmOption();
            // The label is the fixed letter of the source field, not the index in the list, so it
            // stays matched to its option field whatever was skipped before it.
            option.setXH("A");
            option.setXX(F_XXA);
            list.add(option);
        }
        if (!StringUtils.isTrimEmpty(F_XXB)) {
            CsKstmOption option = new CsKstmOption();
            option.setXH("B");
            option.setXX(F_XXB);
            list.add(option);
        }
        if (!StringUtils.isTrimEmpty(F_XXC)) {
            CsKstmOption option = new CsKstmOption();
            option.setXH("C");
            option.setXX(F_XXC);
            list.add(option);
        }
        if (!StringUtils.isTrimEmpty(F_XXD)) {
            CsKstmOption option = new CsKstmOption();
            option.setXH("D");
            option.setXX(F_XXD);
            list.add(option);
        }
        if (!StringUtils.isTrimEmpty(F_XXE)) {
            CsKstmOption option = new CsKstmOption();
            option.setXH("E");
            option.setXX(F_XXE);
            list.add(option);
        }
        if (!StringUtils.isTrimEmpty(F_XXF)) {
            CsKstmOption option = new CsKstmOption();
            option.setXH("F");
            option.setXX(F_XXF);
            list.add(option);
        }
        // Every returned option has select at its default false.
        return list;
    }

    /**
     * The accessors below read or write one field directly, with no checks or conversion, so null
     * and blank values pass through unchanged; only getOptions filters them.
     */
    public String getF_CHDATE() {
        return F_CHDATE;
    }

    public void setF_CHDATE(String f_CHDATE) {
        this.F_CHDATE = f_CHDATE;
    }

    public String getF_WHRMC() {
        return F_WHRMC;
    }

    public void setF_WHRMC(String f_WHRMC) {
        this.F_WHRMC = f_WHRMC;
    }

    public String getF_OPUSER() {
        return F_OPUSER;
    }

    public void setF_OPUSER(String f_OPUSER) {
        this.F_OPUSER = f_OPUSER;
    }

    public String getF_JX() {
        return F_JX;
    }

    public void setF_JX(String f_JX) {
        this.F_JX = f_JX;
    }

    public String getF_XXE() {
        return F_XXE;
    }

    public void setF_XXE(String f_XXE) {
        this.F_XXE = f_XXE;
    }

    public String getF_SSTKBH() {
        return F_SSTKBH;
    }

    public void setF_SSTKBH(String f_SSTKBH) {
        this.F_SSTKBH = f_SSTKBH;
    }

    public String getF_XXF() {
        return F_XXF;
    }

    public void setF_XXF(String f_XXF) {
        this.F_XXF = f_XXF;
    }

    public String getF_XXC() {
        return F_XXC;
    }

    public void setF_XXC(String f_XXC) {
        this.F_XXC = f_XXC;
    }

    public String getF_CRDATE() {
        return F_CRDATE;
    }

    public void setF_CRDATE(String f_CRDATE) {
        this.F_CRDATE = f_CRDATE;
    }

    public String getF_SYZT() {
        return F_SYZT;
    }

    public void setF_SYZT(String f_SYZT) {
        this.F_SYZT = f_SYZT;
    }

    public String getF_GUID() {
        return F_GUID;
    }

    public void setF_GUID(String f_GUID) {
        this.F_GUID = f_GUID;
    }

    public String getF_XXD() {
        return F_XXD;
    }

    public void setF_XXD(String f_XXD) {
        this.F_XXD = f_XXD;
    }

    public String getF_WHDWBH() {
        return F_WHDWBH;
    }

    public void setF_WHDWBH(String f_WHDWBH) {
        this.F_WHDWBH = f_WHDWBH;
    }

    public String getF_MC() {
        return F_MC;
    }

    public void setF_MC(String f_MC) {
        this.F_MC = f_MC;
    }

    public String getF_XXA() {
        return F_XXA;
    }

    public void setF_XXA(String f_XXA) {
        this.F_XXA = f_XXA;
    }

    public String getF_WHR() {
        return F_WHR;
    }

    public void setF_WHR(String f_WHR) {
        this.F_WHR = f_WHR;
    }

    public String getF_XXB() {
        return F_XXB;
    }

    public void setF_XXB(String f_XXB) {
        this.F_XXB = f_XXB;
    }

    public String getF_TM() {
        return F_TM;
    }

    public void setF_TM(String f_TM) {
        this.F_TM = f_TM;
    }

    public String getF_DA() {
        return F_DA;
    }

    public void setF_DA(String f_DA) {
        this.F_DA = f_DA;
    }

    public String getF_NOTE() {
        return F_NOTE;
    }

    public void setF_NOTE(String f_NOTE) {
        this.F_NOTE = f_NOTE;
    }

    public String getF_OPNAME() {
        return F_OPNAME;
    }

    public void setF_OPNAME(String f_OPNAME) {
        this.F_OPNAME = f_OPNAME;
    }

    public String getF_TX() {
        return F_TX;
    }

    public void setF_TX(String f_TX) {
        this.F_TX = f_TX;
    }

    public String getF_WHDWMC() {
        return F_WHDWMC;
    }

    public void setF_WHDWMC(String f_WHDWMC) {
        this.F_WHDWMC = f_WHDWMC;
    }

    public String getF_TMLXBH() {
        return F_TMLXBH;
    }

    public void setF_TMLXBH(String f_TMLXBH) {
        this.F_TMLXBH = f_TMLXBH;
    }

    public String getF_TMLXMC() {
        return F_TMLXMC;
    }

    public void setF_TMLXMC(String f_TMLXMC) {
        this.F_TMLXMC = f_TMLXMC;
    }
}
