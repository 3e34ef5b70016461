/*
 * Holds one question record as twenty-five String fields, each with a plain getter and setter and
 * no logic between them. Nothing links or checks the fields, so any of them can be null and values
 * are kept as text exactly as set. Every field is a String, so the class can go through Java
 * serialization as its Serializable declaration allows.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;

public class CStudyQuestionBean implements Serializable {


    /**
     * Field order here does not match accessor order below, so find members by name rather than by
     * position.
     */
    private String F_CHDATE;
    private String F_WHRMC;
    private String F_XXE;
    private String F_SSTKBH;
    private String F_CRDATE;
    private String F_SYZT;
    private String F_GUID;
    private String F_XXD;
    private String F_WHDWBH;
    private String F_MC;
    private String F_WHR;
    private String F_TM;
    private String F_DA;
    private String F_NOTE;
    private String F_OPNAME;
    private String F_JX;
    private String F_TX;
    private String F_OPUSER;
    private String F_WHDWMC;
    private String F_TMLXBH;
    private String F_TMLXMC;
    /**
     * F_XXA through F_XXF are a run of six fields that differ only in their last letter, with
     * F_XXE declared apart from the others. Each has its own accessor pair and there is no indexed
     * access, so code that walks all six must call each getter by name.
     */
    private String F_XXA;
    private String F_XXB;
    private String F_XXC;
    private String F_XXF;

    public String getF_CHDATE() {
        return F_CHDATE;
    }

    public void setF_CHDATE(String F_CHDATE) {
        this.F_CHDATE = F_CHDATE;
    }

    public String getF_WHRMC() {
        return F_WHRMC;
    }

    public void setF_WHRMC(String F_WHRMC) {
        this.F_WHRMC = F_WHRMC;
    }

    public String getF_OPUSER() {
        return F_OPUSER;
    }

    public void setF_OPUSER(String F_OPUSER) {
        this.F_OPUSER = F_OPUSER;
    }

    public String getF_JX() {
        return F_JX;
    }

    public void setF_JX(String F_JX) {
        this.F_JX = F_JX;
    }

    public String getF_XXE() {
        return F_XXE;
    }

    public void setF_XXE(String F_XXE) {
        this.F_XXE = F_XXE;
    }

    public String getF_SSTKBH() {
        return F_SSTKBH;
    }

    public void setF_SSTKBH(String F_SSTKBH) {
        this.F_SSTKBH = F_SSTKBH;
    }


    public String getF_XXF() {
        return F_XXF;
    }

    public void setF_XXF(String F_XXF) {
        this.F_XXF = F_XXF;
    }

    public String getF_XXC() {
        return F_XXC;
    }

    public void setF_XXC(String F_XXC) {
        this.F_XXC = F_XXC;
    }

    public String getF_CRDATE() {
        return F_CRDATE;
    }

    public void setF_CRDATE(String F_CRDATE) {
        this.F_CRDATE = F_CRDATE;
    }

    public String getF_SYZT() {
        return F_SYZT;
    }

    public void setF_SYZT(String F_SYZT) {
        this.F_SYZT = F_SYZT;
    }

    public String getF_GUID() {
        return F_GUID;
    }

    public void setF_GUID(String F_GUID) {
        this.F_GUID = F_GUID;
    }

    public String getF_XXD() {
        return F_XXD;
    }

    public void setF_XXD(String F_XXD) {
        this.F_XXD = F_XXD;
    }

    public String getF_WHDWBH() {
        return F_WHDWBH;
    }

    public void setF_WHDWBH(String F_WHDWBH) {
        this.F_WHDWBH = F_WHDWBH;
    }

    public String getF_MC() {
        return F_MC;
    }

    public void setF_MC(String F_MC) {
        this.F_MC = F_MC;
    }

    public String getF_XXA() {
        return F_XXA;
    }

    public void setF_XXA(String F_XXA) {
        this.F_XXA = F_XXA;
    }

    public String getF_WHR() {
        return F_WHR;
    }

    public void setF_WHR(String F_WHR) {
        this.F_WHR = F_WHR;
    }

    public String getF_XXB() {
        return F_XXB;
    }

    public void setF_XXB(String F_XXB) {
        this.F_XXB = F_XXB;
    }

    public String getF_TM() {
        return F_TM;
    }

    public void setF_TM(String F_TM) {
        this.F_TM = F_TM;
    }

    public String getF_DA() {
        return F_DA;
    }

    public void setF_DA(String F_DA) {
        this.F_DA = F_DA;
    }

    public String getF_NOTE() {
        return F_NOTE;
    }

    public void setF_NOTE(String F_NOTE) {
        this.F_NOTE = F_NOTE;
    }

    public String getF_OPNAME() {
        return F_OPNAME;
    }

    public void setF_OPNAME(String F_OPNAME) {
        this.F_OPNAME = F_OPNAME;
    }

    public String getF_TX() {
        return F_TX;
    }

    public void setF_TX(String F_TX) {
        this.F_TX = F_TX;
    }

    public String getF_WHDWMC() {
        return F_WHDWMC;
    }

    public void setF_WHDWMC(String F_WHDWMC) {
        this.F_WHDWMC = F_WHDWMC;
    }

    public String getF_TMLXBH() {
        return F_TMLXBH;
    }

    public void setF_TMLXBH(String F_TMLXBH) {
        this.F_TMLXBH = F_TMLXBH;
    }

    public String getF_TMLXMC() {
        return F_TMLXMC;
    }

    public void setF_TMLXMC(String F_TMLXMC) {
        this.F_TMLXMC = F_TMLXMC;
    }
}
