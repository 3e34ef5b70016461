/*
 * Holds one invoice record. It has bookkeeping values (a numeric id, an int status, a clip id, an
 * image path, an enable flag and a creation time) plus a long run of String fields named F_*, each
 * with a plain getter and setter. Being Serializable, the whole record can be passed between
 * components or stored as one object. FInvoiceItemAdapter reads and writes these String properties
 * by name while the user edits rows, so the bean is changed in place. The last three methods
 * expose three of the fields through GeneralInvoiceBean.
 */
package com.landalin.invoiceocrlib.bean;

import java.io.Serializable;

/**
 * Implements GeneralInvoiceBean through the three overrides at the end; every other member is
 * plain data.
 */
public class FInvoiceBean implements Serializable, GeneralInvoiceBean {

    /**
     * Changing this value makes previously serialized instances fail to deserialize with an
     * InvalidClassException. Adding or removing fields while keeping it lets old data load, with
     * new fields left at their defaults.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Not a constructor argument below, so it stays null unless setF_YXGUID is called.
     */
    private String F_YXGUID;
    /**
     * Boxed Long, so unlike status it can be null, which is what the no-argument constructor
     * leaves it as.
     */
    private Long invoiceId;
    /**
     * Starts at 0 unless the long constructor passes another value; it is separate from the String
     * F_STATUS field below.
     */
    private int status = 0;
    private String invoiceClipId;
    /**
     * Stored exactly as given; nothing here checks that the path exists.
     */
    private String imgePath;
    /**
     * A primitive, so it is false until set; its getter is getEnable rather than isEnable.
     */
    private boolean enable;//是否可用
    private String createTime;

    /**
     * Every F_* value is a String, so each one can be shown in an EditText and written back from
     * it as text, matching the adapter's write-back with type "String".
     */
    private String F_GFMC;
    private String F_FPDM;
    private String F_GFSH;
    private String F_JYM;
    private String F_FPHM;
    private String F_ANGLE;
    private String F_XFMC;
    private String F_XFSH;
    private String F_KPRQ;
    private String F_JE;
    private String F_STR04;
    /**
     * getInvoiceType returns this field, not invoice_type; the two are stored and set
     * independently.
     */
    private String F_FPTYPE;
    /**
     * Independent of F_FPTYPE; nothing in this class keeps the two in step.
     */
    private String invoice_type;

    /**
     * Returned by getTotal; as a String it carries whatever text was last set, so a caller summing
     * totals must parse it and handle null or blank values.
     */
    private String F_JSHJ;
    private String F_SE;
    private String F_STATUS;
    private String F_STR01;
    private String F_STR02;
    private String F_STR03;
    private String F_STR05;
    private String F_STR06;

    private String F_STR07;
    private String F_STR08;
    private String F_STR09;
    private String F_STR10;
    private String F_STR11;
    private String F_STR12;
    private String F_STR24;
    private String F_STR25;

    private String F_STR26;
    private String F_STR27;
    private String F_STR28;
    private String F_STR13;
    private String F_STR17;
    private String F_STR18;
    private String F_STR19;
    private String F_STR20;

    private String F_STR21;
    private String F_STR22;
    private String F_STR23;
    private String F_STR14;
    private String F_STR15;
    private String F_STR16;
    /**
     * Set only through the long constructor or setF_FILE_ID; like every other reference field, it
     * may be null.
     */
    private String F_FILE_ID;
    private String F_FILE_NAME;

    /**
     * Leaves every field at its default: Strings and invoiceId null, status 0, enable false.
     */
    public FInvoiceBean() {
    }

    /**
     * Assigns every field from its argument except F_YXGUID, following the order in which the
     * fields are declared. Because nearly all parameters are Strings, swapping two adjacent
     * arguments still compiles and stores the values in the wrong fields.
     */
    public FInvoiceBean(Long invoiceId, int status, String invoiceClipId, String imgePath, boolean enable, String createTime, String f_GFMC, String f_FPDM, String f_GFSH, String f_JYM, String f_FPHM, String f_ANGLE, String f_XFMC, String f_XFSH, String f_KPRQ, String f_JE, String f_STR04, String f_FPTYPE, String invoice_type, String f_JSHJ, String f_SE, String f_STATUS, String f_STR01, String f_STR02, String f_STR03, String f_STR05, String f_STR06, String f_STR07, String f_STR08, String f_STR09, String f_STR10, String f_STR11, String f_STR12, String f_STR24, String f_STR25, String f_STR26, String f_STR27, String f_STR28, String f_STR13, String f_STR17, String f_STR18, String f_STR19, String f_STR20, String f_STR21, String f_STR22, String f_STR23, String f_STR14, String f_STR15, String f_STR16, String f_FILE_ID, String f_FILE_NAME) {
        this.invoiceId = invoiceId;
        this.status = status;
        this.invoiceClipId = invoiceClipId;
        this.imgePath = imgePath;
        this.enable = enable;
        this.createTime = createTime;
        F_GFMC = f_GFMC;
        F_FPDM = f_FPDM;
        F_GFSH = f_GFSH;
        F_JYM = f_JYM;
        F_FPHM = f_FPHM;
        F_ANGLE = f_ANGLE;
        F_XFMC = f_XFMC;
        F_XFSH = f_XFSH;
        F_KPRQ = f_KPRQ;
        F_JE = f_JE;
        F_STR04 = f_STR04;
        F_FPTYPE = f_FPTYPE;
        this.invoice_type = invoice_type;
        F_JSHJ = f_JSHJ;
        F_SE = f_SE;
        F_STATUS = f_STATUS;
        F_STR01 = f_STR01;
        F_STR02 = f_STR02;
        F_STR03 = f_STR03;
        F_STR05 = f_STR05;
        F_STR06 = f_STR06;
        F_STR07 = f_STR07;
        F_STR08 = f_STR08;
        F_STR09 = f_STR09;
        F_STR10 = f_STR10;
        F_STR11 = f_STR11;
        F_STR12 = f_STR12;
        F_STR24 = f_STR24;
        F_STR25 = f_STR25;
        F_STR26 = f_STR26;
        F_STR27 = f_STR27;
        F_STR28 = f_STR28;
        F_STR13 = f_STR13;
        F_STR17 = f_STR17;
        F_STR18 = f_STR18;
        F_STR19 = f_STR19;
        F_STR20 = f_STR20;
        F_STR21 = f_STR21;
        F_STR22 = f_STR22;
        F_STR23 = f_STR23;
        F_STR14 = f_STR14;
        F_STR15 = f_STR15;
        F_STR16 = f_STR16;
        F_FILE_ID = f_FILE_ID;
        F_FILE_NAME = f_FILE_NAME;
    }

    /**
     * The adapter casts values it reads by name to String, so if a row pointed at this property
     * and the value came back as a Long, that cast would fail and the row's text would stay
     * unchanged.
     */
    public Long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    /**
     * A plain int, so it always has a value; 0 is both its default and what the no-argument
     * constructor leaves.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInvoiceClipId() {
        return invoiceClipId;
    }

    public void setInvoiceClipId(String invoiceClipId) {
        this.invoiceClipId = invoiceClipId;
    }

    public String getImgePath() {
        return imgePath;
    }

    public void setImgePath(String imgePath) {
        this.imgePath = imgePath;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getF_GFMC() {
        return F_GFMC;
    }

    /**
     * Setters store whatever they are given, null and blank included; no trimming or validation
     * happens anywhere in this bean.
     */
    public void setF_GFMC(String f_GFMC) {
        F_GFMC = f_GFMC;
    }

    public String getF_FPDM() {
        return F_FPDM;
    }

    public void setF_FPDM(String f_FPDM) {
        F_FPDM = f_FPDM;
    }

    public String getF_GFSH() {
        return F_GFSH;
    }

    public void setF_GFSH(String f_GFSH) {
        F_GFSH = f_GFSH;
    }

    public String getF_JYM() {
        return F_JYM;
    }

    public void setF_JYM(String f_JYM) {
        F_JYM = f_JYM;
    }

    public String getF_FPHM() {
        return F_FPHM;
    }

    public void setF_FPHM(String f_FPHM) {
        F_FPHM = f_FPHM;
    }

    public String getF_XFMC() {
        return F_XFMC;
    }

    public void setF_XFMC(String f_XFMC) {
        F_XFMC = f_XFMC;
    }

    public String getF_XFSH() {
        return F_XFSH;
    }

    public void setF_XFSH(String f_XFSH) {
        F_XFSH = f_XFSH;
    }

    public String getF_KPRQ() {
        return F_KPRQ;
    }

    public void setF_KPRQ(String f_KPRQ) {
        F_KPRQ = f_KPRQ;
    }

    public String getF_JE() {
        return F_JE;
    }

    public void setF_JE(String f_JE) {
        F_JE = f_JE;
    }

    public String getF_STR04() {
        return F_STR04;
    }

    public void setF_STR04(String f_STR04) {
        F_STR04 = f_STR04;
    }

    public String getF_FPTYPE() {
        return F_FPTYPE;
    }

    public void setF_FPTYPE(String f_FPTYPE) {
        F_FPTYPE = f_FPTYPE;
    }

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getF_JSHJ() {
        return F_JSHJ;
    }

    public void setF_JSHJ(String f_JSHJ) {
        F_JSHJ = f_JSHJ;
    }

    public String getF_SE() {
        return F_SE;
    }

    public void setF_SE(String f_SE) {
        F_SE = f_SE;
    }

    /**
     * Returns the String status field; the int status has its own accessors, getStatus and
     * setStatus.
     */
    public String getF_STATUS() {
        return F_STATUS;
    }

    public void setF_STATUS(String f_STATUS) {
        F_STATUS = f_STATUS;
    }

    public String getF_STR01() {
        return F_STR01;
    }

    public void setF_STR01(String f_STR01) {
        F_STR01 = f_STR01;
    }

    public String getF_STR02() {
        return F_STR02;
    }

    public void setF_STR02(String f_STR02) {
        F_STR02 = f_STR02;
    }

    public String getF_STR03() {
        return F_STR03;
    }

    public void setF_STR03(String f_STR03) {
        F_STR03 = f_STR03;
    }

    public String getF_STR05() {
        return F_STR05;
    }

    public void setF_STR05(String f_STR05) {
        F_STR05 = f_STR05;
    }

    public String getF_STR06() {
        return F_STR06;
    }

    public void setF_STR06(String f_STR06) {
        F_STR06 = f_STR06;
    }

    public String getF_STR07() {
        return F_STR07;
    }

    public void setF_STR07(String f_STR07) {
        F_STR07 = f_STR07;
    }

    public String getF_STR08() {
        return F_STR08;
    }

    public void setF_STR08(String f_STR08) {
        F_STR08 = f_STR08;
    }

    public String getF_STR09() {
        return F_STR09;
    }

    public void setF_STR09(String f_STR09) {
        F_STR09 = f_STR09;
    }

    public String getF_STR10() {
        return F_STR10;
    }

    public void setF_STR10(String f_STR10) {
        F_STR10 = f_STR10;
    }

    public String getF_STR11() {
        return F_STR11;
    }

    public void setF_STR11(String f_STR11) {
        F_STR11 = f_STR11;
    }

    public String getF_STR12() {
        return F_STR12;
    }

    public void setF_STR12(String f_STR12) {
        F_STR12 = f_STR12;
    }

    public String getF_STR24() {
        return F_STR24;
    }

    public void setF_STR24(String f_STR24) {
        F_STR24 = f_STR24;
    }

    public String getF_STR25() {
        return F_STR25;
    }

    public void setF_STR25(String f_STR25) {
        F_STR25 = f_STR25;
    }

    public String getF_STR26() {
        return F_STR26;
    }

    public void setF_STR26(String f_STR26) {
        F_STR26 = f_STR26;
    }

    public String getF_STR27() {
        return F_STR27;
    }

    public void setF_STR27(String f_STR27) {
        F_STR27 = f_STR27;
    }

    public String getF_STR28() {
        return F_STR28;
    }

    public void setF_STR28(String f_STR28) {
        F_STR28 = f_STR28;
    }

    public String getF_STR13() {
        return F_STR13;
    }

    public void setF_STR13(String f_STR13) {
        F_STR13 = f_STR13;
    }

    public String getF_STR17() {
        return F_STR17;
    }

    public void setF_STR17(String f_STR17) {
        F_STR17 = f_STR17;
    }

    public String getF_STR18() {
        return F_STR18;
    }

    public void setF_STR18(String f_STR18) {
        F_STR18 = f_STR18;
    }

    public String getF_STR19() {
        return F_STR19;
    }

    public void setF_STR19(String f_STR19) {
        F_STR19 = f_STR19;
    }

    public String getF_STR20() {
        return F_STR20;
    }

    public void setF_STR20(String f_STR20) {
        F_STR20 = f_STR20;
    }

    public String getF_STR21() {
        return F_STR21;
    }

    public void setF_STR21(String f_STR21) {
        F_STR21 = f_STR21;
    }

    public String getF_STR22() {
        return F_STR22;
    }

    public void setF_STR22(String f_STR22) {
        F_STR22 = f_STR22;
    }

    public String getF_STR23() {
        return F_STR23;
    }

    public void setF_STR23(String f_STR23) {
        F_STR23 = f_STR23;
    }

    public String getF_STR14() {
        return F_STR14;
    }

    public void setF_STR14(String f_STR14) {
        F_STR14 = f_STR14;
    }

    public String getF_STR15() {
        return F_STR15;
    }

    public void setF_STR15(String f_STR15) {
        F_STR15 = f_STR15;
    }

    public String getF_STR16() {
        return F_STR16;
    }

    public void setF_STR16(String f_STR16) {
        F_STR16 = f_STR16;
    }

    public String getF_YXGUID() {
        return F_YXGUID;
    }

    /**
     * Neither constructor takes this value, so code that builds a bean with the long constructor
     * must call this setter afterwards to fill it.
     */
    public void setF_YXGUID(String f_YXGUID) {
        F_YXGUID = f_YXGUID;
    }

    public String getF_ANGLE() {
        return F_ANGLE;
    }

    public void setF_ANGLE(String f_ANGLE) {
        F_ANGLE = f_ANGLE;
    }

    public String getF_FILE_ID() {
        return F_FILE_ID;
    }

    public void setF_FILE_ID(String f_FILE_ID) {
        F_FILE_ID = f_FILE_ID;
    }

    public String getF_FILE_NAME() {
        return F_FILE_NAME;
    }

    public void setF_FILE_NAME(String f_FILE_NAME) {
        F_FILE_NAME = f_FILE_NAME;
    }


    /** The invoice type code, as the expense bill lists it. */
    @Override
    public String getInvoiceType() {
        // Reads F_FPTYPE; setInvoice_type does not affect what this returns.
        return F_FPTYPE;
    }

    /** The total including tax. */
    @Override
    public String getTotal() {
        // Returns the raw F_JSHJ text; a bean that never had it set returns null.
        return F_JSHJ;
    }

    /** The invoice number, by which the bill service finds the invoice. */
    @Override
    public String getCode() {
        // Returns F_FPHM, not F_FPDM; calling setF_FPHM changes what this reports.
        return F_FPHM;
    }
}
