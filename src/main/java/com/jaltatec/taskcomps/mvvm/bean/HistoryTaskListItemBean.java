/*
 * Carries one row of a history task list as plain mutable state. Each value lives in its own
 * private field, is read back by a getter that returns it unchanged, and is replaced by a setter
 * that assigns its argument with no checks, conversion or side effects. No method touches more
 * than one field, so fields may be filled in any order and any subset may stay unset. String
 * fields start as null, int and double fields as 0 and 0.0, and the single long field as 0L.
 * Because the class implements Serializable and no field is transient or static, default Java
 * serialization writes every field.
 */
package com.jaltatec.taskcomps.mvvm.bean;

import java.io.Serializable;

/**
 * 任务列表的数据解析实体
 */
public class HistoryTaskListItemBean implements Serializable {
    /**
     * Held under the name TASK_TO_USER_PENDING, but its accessors are spelled
     * getTAST_TO_USER_PENDING and setTAST_TO_USER_PENDING. A tool that binds by field name sees
     * the key TASK_TO_USER_PENDING. A tool that binds through JavaBeans accessors sees the
     * property TAST_TO_USER_PENDING. Keep both spellings in mind when renaming either one.
     */
    private String TASK_TO_USER_PENDING;
    private String UNIT_ID;
    private String RESR_OUT_CAUSE;
    /**
     * Its accessors sit at the end of the class as getCompliance and setCompliance, not in the
     * upper-case style used elsewhere. JavaBeans introspection therefore reports the property as
     * compliance, while the field itself is COMPLIANCE. For example, a field-based mapper expects
     * the key COMPLIANCE, and an accessor-based one expects compliance.
     */
    private String COMPLIANCE;
    /**
     * The EXT_STR01 to EXT_STR10 fields are all String and are declared out of numeric order. Each
     * stays null until its own setter runs, and no setter falls back from one to another.
     */
    private String EXT_STR10;
    private String PFLOW_NODE_ID;
    private String TAKE_TASK_USER;
    private String NODE_TAG;
    private String TASK_TYPE;
    private String PROCESS_FORM;
    private String PFLOW_EDGE_ID;
    private String OP_EDGES;
    private String EXT_STR07;
    private String EXT_STR08;
    private String EXT_STR05;
    private String EXT_STR06;
    private String EXT_STR09;
    private String OP_SUBMIT_IMUSER;
    private String EXT_STR03;
    private String EXT_STR04;
    private String EXT_STR01;
    private String EXT_STR02;
    private String LOOP_ID;
    private String OP_PROC_NAME;
    private String OP_USER_NAME;
    private String OP_RESULT_STATUS;
    private String NODE_TAG_NAME;
    private String MDL_ID;
    private String TASK_STATUS;
    private String TASK_JSSJ;
    private String OP_ID;
    /**
     * EXT_DAT01 to EXT_DAT10 are declared as String, not as a date type. The bean stores and
     * returns whatever text it is given, without parsing or format checks, so any date handling
     * belongs to the caller.
     */
    private String EXT_DAT10;
    private String PHONE_PROCESS_FORM;
    private String PREVIEW_SUBMIT;
    private String RESR_IN_CAUSE;
    private String TASK_TO_UNIT_NAME;
    private String BIZ_SUBMIT_USER;
    private String FLEX_PROCESS_FORM;
    private String TASK_UNIT;
    /**
     * As a primitive int, OP_ORDER reads 0 both when it was never set and when it was set to 0.
     * The bean cannot tell the two cases apart.
     */
    private int OP_ORDER;
    private String OP_PROC_IMUSER;
    private String EXT_DAT09;
    private String OP_LEVEL;
    private String EXT_DAT07;
    private String EXT_DAT08;
    private String OP_SUBMIT_NAME;
    private String PNODE_OP_ID;
    private String OP_SUBMIT_NODE_SRC;
    private String OP_RULE;
    private String TASK_VIRTUAL;
    private String POP_PROC_NOTE;
    private String PAD_PROCESS_FORM;
    private String TASK_TO_USER_NAME;
    private String TASK_SJYS;
    private String OBJ_GUID;
    private String TASK_TO_UNIT;
    private String FLOW_NAME;
    private String TAKE_TASK_USER_NAME;
    private String NODE_BAK_BILL;
    private String OP_PROC_NOTE;
    /**
     * The only long field in the class. It defaults to 0L, whereas the other time-named fields,
     * such as TAKE_TIME and OP_PROC_TIME, are Strings that default to null.
     */
    private long OP_TIME;
    private String OP_USER;
    private String EXT_DAT05;
    private String EXT_DAT06;
    private String EXT_DAT03;
    private String OP_SUBMIT_USER;
    private String EXT_DAT04;
    private String EXT_DAT01;
    private String TASK_NAME;
    private String EXT_DAT02;
    private String NODE_SRC;
    private String OP_MODE;
    private String TAKE_TIME;
    /**
     * The EXT_NUM group mixes types: EXT_NUM04, 08, 09 and 10 are int, while EXT_NUM01, 02, 03,
     * 05, 06 and 07 are double. A caller holding a double for an int member must cast it, and Java
     * truncates toward zero, so (int) 2.9 stores 2.
     */
    private int EXT_NUM10;
    private String GWT_PROCESS_FORM;
    private String TASK_UNIT_NAME;
    private String BIZ_DJBH;
    /**
     * A primitive int, so it reads 0 until set, unlike the String fields near it, which read null.
     */
    private int AUTO_TIME;
    private String FORM_SERVER;
    private int EXT_NUM08;
    private int EXT_NUM09;
    private String TASK_YWSJ;
    private String OP_GUID;
    private String TASK_TO_USER;
    private String RESR_STATUS;
    private String TASK_SHOW;
    private int EXT_NUM04;
    private String BIZ_DATE;
    /**
     * Double fields such as this one default to 0.0 and accept any double, including negative
     * values, NaN and infinities, because the setter does no range check.
     */
    private double EXT_NUM05;
    private double EXT_NUM06;
    private double EXT_NUM07;
    private double EXT_NUM01;
    private double EXT_NUM02;
    private String TASK_WEIGHT;
    private double EXT_NUM03;
    private String NODE_SRC_NAME;
    private String OP_PROC_USER;
    private String OP_GNBH;
    private String OP_PROC_TIME;
    private String FLOW_ID;
    private String POP_ID;
    private String BIZ_SUBMIT_UNIT;
    private String TASK_CBSJ;
    private String OP_IMUSER;
    private String TASK_EDYS;
    private String PFLOW_ID;
    /**
     * CHILD_TASK_TO_GW, TASK_TO_GW and TASK_TO_GW_UNIT are separate Strings. Setting one never
     * fills or clears the others.
     */
    private String CHILD_TASK_TO_GW;
    private String BIZ_UNIT;
    /**
     * Held as one String, not as a collection. The bean does no splitting or joining, so any
     * delimiter inside it is interpreted by the caller.
     */
    private String TASK_TO_USER_LIST;
    private String TASK_TO_GW;
    private String TASK_TO_GW_UNIT;
    private String FROM_TASK_UNIT;
    private String NODE_TYPE;
    private String AUTO_SUBMIT_OP_ID;
    private String EDGE_ID;
    private String GROUP_ID;
    private String GROUP_GUID;
    private String OP_RESOURCE;
    private String OP_SUBMIT_OP_ID;
    private String ROLL_RETAKE_FLAG;
    /**
     * Independent of TASK_TO_USER_PENDING. Updating either field leaves the other unchanged.
     */
    private String TASK_TO_USER_PENDING_ZZJGMC;
    /**
     * The only field in mixed case. Introspection keeps the property name IMuserID as written,
     * because its first two letters are upper case. The class declares no serialVersionUID, so the
     * JVM derives one from the class structure. Adding, removing or retyping any field changes
     * that value, and objects serialized before the change then fail to deserialize.
     */
    private String IMuserID;

    /**
     * Returns the field itself. Since String is immutable, the caller cannot alter the stored
     * value through the result, and the result is null if nothing was set.
     */
    public String getTAST_TO_USER_PENDING() {
        return TASK_TO_USER_PENDING;
    }

    /**
     * Overwrites any earlier value, null included. Passing null makes the matching getter return
     * null again.
     */
    public void setTAST_TO_USER_PENDING(String TASK_TO_USER_PENDING) {
        this.TASK_TO_USER_PENDING = TASK_TO_USER_PENDING;
    }

    /**
     * From here on, each getter returns its field directly and each setter assigns its argument
     * with no validation. The same null and default rules as above apply to every member.
     */
    public String getUNIT_ID() {
        return UNIT_ID;
    }

    public void setUNIT_ID(String UNIT_ID) {
        this.UNIT_ID = UNIT_ID;
    }

    public String getRESR_OUT_CAUSE() {
        return RESR_OUT_CAUSE;
    }

    public void setRESR_OUT_CAUSE(String RESR_OUT_CAUSE) {
        this.RESR_OUT_CAUSE = RESR_OUT_CAUSE;
    }

    public String getEXT_STR10() {
        return EXT_STR10;
    }

    public void setEXT_STR10(String EXT_STR10) {
        this.EXT_STR10 = EXT_STR10;
    }

    public String getPFLOW_NODE_ID() {
        return PFLOW_NODE_ID;
    }

    public void setPFLOW_NODE_ID(String PFLOW_NODE_ID) {
        this.PFLOW_NODE_ID = PFLOW_NODE_ID;
    }

    public String getTAKE_TASK_USER() {
        return TAKE_TASK_USER;
    }

    public void setTAKE_TASK_USER(String TAKE_TASK_USER) {
        this.TAKE_TASK_USER = TAKE_TASK_USER;
    }

    public String getNODE_TAG() {
        return NODE_TAG;
    }

    public void setNODE_TAG(String NODE_TAG) {
        this.NODE_TAG = NODE_TAG;
    }

    public String getTASK_TYPE() {
        return TASK_TYPE;
    }

    public void setTASK_TYPE(String TASK_TYPE) {
        this.TASK_TYPE = TASK_TYPE;
    }

    /**
     * PROCESS_FORM, PHONE_PROCESS_FORM, PAD_PROCESS_FORM, FLEX_PROCESS_FORM and GWT_PROCESS_FORM
     * are stored separately. Setting one gives no value to the others, so a caller that wants a
     * fallback has to check each one itself.
     */
    public String getPROCESS_FORM() {
        return PROCESS_FORM;
    }

    public void setPROCESS_FORM(String PROCESS_FORM) {
        this.PROCESS_FORM = PROCESS_FORM;
    }

    public String getPFLOW_EDGE_ID() {
        return PFLOW_EDGE_ID;
    }

    public void setPFLOW_EDGE_ID(String PFLOW_EDGE_ID) {
        this.PFLOW_EDGE_ID = PFLOW_EDGE_ID;
    }

    public String getOP_EDGES() {
        return OP_EDGES;
    }

    public void setOP_EDGES(String OP_EDGES) {
        this.OP_EDGES = OP_EDGES;
    }

    public String getEXT_STR07() {
        return EXT_STR07;
    }

    public void setEXT_STR07(String EXT_STR07) {
        this.EXT_STR07 = EXT_STR07;
    }

    public String getEXT_STR08() {
        return EXT_STR08;
    }

    public void setEXT_STR08(String EXT_STR08) {
        this.EXT_STR08 = EXT_STR08;
    }

    public String getEXT_STR05() {
        return EXT_STR05;
    }

    public void setEXT_STR05(String EXT_STR05) {
        this.EXT_STR05 = EXT_STR05;
    }

    public String getEXT_STR06() {
        return EXT_STR06;
    }

    public void setEXT_STR06(String EXT_STR06) {
        this.EXT_STR06 = EXT_STR06;
    }

    public String getEXT_STR09() {
        return EXT_STR09;
    }

    public void setEXT_STR09(String EXT_STR09) {
        this.EXT_STR09 = EXT_STR09;
    }

    public String getOP_SUBMIT_IMUSER() {
        return OP_SUBMIT_IMUSER;
    }

    public void setOP_SUBMIT_IMUSER(String OP_SUBMIT_IMUSER) {
        this.OP_SUBMIT_IMUSER = OP_SUBMIT_IMUSER;
    }

    public String getEXT_STR03() {
        return EXT_STR03;
    }

    public void setEXT_STR03(String EXT_STR03) {
        this.EXT_STR03 = EXT_STR03;
    }

    public String getEXT_STR04() {
        return EXT_STR04;
    }

    public void setEXT_STR04(String EXT_STR04) {
        this.EXT_STR04 = EXT_STR04;
    }

    public String getEXT_STR01() {
        return EXT_STR01;
    }

    public void setEXT_STR01(String EXT_STR01) {
        this.EXT_STR01 = EXT_STR01;
    }

    public String getEXT_STR02() {
        return EXT_STR02;
    }

    public void setEXT_STR02(String EXT_STR02) {
        this.EXT_STR02 = EXT_STR02;
    }

    public String getLOOP_ID() {
        return LOOP_ID;
    }

    public void setLOOP_ID(String LOOP_ID) {
        this.LOOP_ID = LOOP_ID;
    }

    public String getOP_PROC_NAME() {
        return OP_PROC_NAME;
    }

    public void setOP_PROC_NAME(String OP_PROC_NAME) {
        this.OP_PROC_NAME = OP_PROC_NAME;
    }

    public String getOP_USER_NAME() {
        return OP_USER_NAME;
    }

    public void setOP_USER_NAME(String OP_USER_NAME) {
        this.OP_USER_NAME = OP_USER_NAME;
    }

    public String getOP_RESULT_STATUS() {
        return OP_RESULT_STATUS;
    }

    public void setOP_RESULT_STATUS(String OP_RESULT_STATUS) {
        this.OP_RESULT_STATUS = OP_RESULT_STATUS;
    }

    public String getNODE_TAG_NAME() {
        return NODE_TAG_NAME;
    }

    public void setNODE_TAG_NAME(String NODE_TAG_NAME) {
        this.NODE_TAG_NAME = NODE_TAG_NAME;
    }

    public String getMDL_ID() {
        return MDL_ID;
    }

    public void setMDL_ID(String MDL_ID) {
        this.MDL_ID = MDL_ID;
    }

    public String getTASK_STATUS() {
        return TASK_STATUS;
    }

    public void setTASK_STATUS(String TASK_STATUS) {
        this.TASK_STATUS = TASK_STATUS;
    }

    public String getTASK_JSSJ() {
        return TASK_JSSJ;
    }

    public void setTASK_JSSJ(String TASK_JSSJ) {
        this.TASK_JSSJ = TASK_JSSJ;
    }

    public String getOP_ID() {
        return OP_ID;
    }

    public void setOP_ID(String OP_ID) {
        this.OP_ID = OP_ID;
    }

    public String getEXT_DAT10() {
        return EXT_DAT10;
    }

    public void setEXT_DAT10(String EXT_DAT10) {
        this.EXT_DAT10 = EXT_DAT10;
    }

    public String getPHONE_PROCESS_FORM() {
        return PHONE_PROCESS_FORM;
    }

    public void setPHONE_PROCESS_FORM(String PHONE_PROCESS_FORM) {
        this.PHONE_PROCESS_FORM = PHONE_PROCESS_FORM;
    }

    public String getPREVIEW_SUBMIT() {
        return PREVIEW_SUBMIT;
    }

    public void setPREVIEW_SUBMIT(String PREVIEW_SUBMIT) {
        this.PREVIEW_SUBMIT = PREVIEW_SUBMIT;
    }

    public String getRESR_IN_CAUSE() {
        return RESR_IN_CAUSE;
    }

    public void setRESR_IN_CAUSE(String RESR_IN_CAUSE) {
        this.RESR_IN_CAUSE = RESR_IN_CAUSE;
    }

    public String getTASK_TO_UNIT_NAME() {
        return TASK_TO_UNIT_NAME;
    }

    public void setTASK_TO_UNIT_NAME(String TASK_TO_UNIT_NAME) {
        this.TASK_TO_UNIT_NAME = TASK_TO_UNIT_NAME;
    }

    public String getBIZ_SUBMIT_USER() {
        return BIZ_SUBMIT_USER;
    }

    public void setBIZ_SUBMIT_USER(String BIZ_SUBMIT_USER) {
        this.BIZ_SUBMIT_USER = BIZ_SUBMIT_USER;
    }

    public String getFLEX_PROCESS_FORM() {
        return FLEX_PROCESS_FORM;
    }

    public void setFLEX_PROCESS_FORM(String FLEX_PROCESS_FORM) {
        this.FLEX_PROCESS_FORM = FLEX_PROCESS_FORM;
    }

    public String getTASK_UNIT() {
        return TASK_UNIT;
    }

    public void setTASK_UNIT(String TASK_UNIT) {
        this.TASK_UNIT = TASK_UNIT;
    }

    /**
     * Returns the stored int, 0 by default. For example, after setOP_ORDER(3) it returns 3, and on
     * a fresh bean it returns 0.
     */
    public int getOP_ORDER() {
        return OP_ORDER;
    }

    /**
     * Takes a primitive int, so a boxed null Integer passed here throws NullPointerException
     * during unboxing before the assignment runs.
     */
    public void setOP_ORDER(int OP_ORDER) {
        this.OP_ORDER = OP_ORDER;
    }

    public String getOP_PROC_IMUSER() {
        return OP_PROC_IMUSER;
    }

    public void setOP_PROC_IMUSER(String OP_PROC_IMUSER) {
        this.OP_PROC_IMUSER = OP_PROC_IMUSER;
    }

    public String getEXT_DAT09() {
        return EXT_DAT09;
    }

    public void setEXT_DAT09(String EXT_DAT09) {
        this.EXT_DAT09 = EXT_DAT09;
    }

    public String getOP_LEVEL() {
        return OP_LEVEL;
    }

    public void setOP_LEVEL(String OP_LEVEL) {
        this.OP_LEVEL = OP_LEVEL;
    }

    public String getEXT_DAT07() {
        return EXT_DAT07;
    }

    public void setEXT_DAT07(String EXT_DAT07) {
        this.EXT_DAT07 = EXT_DAT07;
    }

    public String getEXT_DAT08() {
        return EXT_DAT08;
    }

    public void setEXT_DAT08(String EXT_DAT08) {
        this.EXT_DAT08 = EXT_DAT08;
    }

    public String getOP_SUBMIT_NAME() {
        return OP_SUBMIT_NAME;
    }

    public void setOP_SUBMIT_NAME(String OP_SUBMIT_NAME) {
        this.OP_SUBMIT_NAME = OP_SUBMIT_NAME;
    }

    public String getPNODE_OP_ID() {
        return PNODE_OP_ID;
    }

    public void setPNODE_OP_ID(String PNODE_OP_ID) {
        this.PNODE_OP_ID = PNODE_OP_ID;
    }

    public String getOP_SUBMIT_NODE_SRC() {
        return OP_SUBMIT_NODE_SRC;
    }

    public void setOP_SUBMIT_NODE_SRC(String OP_SUBMIT_NODE_SRC) {
        this.OP_SUBMIT_NODE_SRC = OP_SUBMIT_NODE_SRC;
    }

    public String getOP_RULE() {
        return OP_RULE;
    }

    public void setOP_RULE(String OP_RULE) {
        this.OP_RULE = OP_RULE;
    }

    public String getTASK_VIRTUAL() {
        return TASK_VIRTUAL;
    }

    public void setTASK_VIRTUAL(String TASK_VIRTUAL) {
        this.TASK_VIRTUAL = TASK_VIRTUAL;
    }

    public String getPOP_PROC_NOTE() {
        return POP_PROC_NOTE;
    }

    public void setPOP_PROC_NOTE(String POP_PROC_NOTE) {
        this.POP_PROC_NOTE = POP_PROC_NOTE;
    }

    public String getPAD_PROCESS_FORM() {
        return PAD_PROCESS_FORM;
    }

    public void setPAD_PROCESS_FORM(String PAD_PROCESS_FORM) {
        this.PAD_PROCESS_FORM = PAD_PROCESS_FORM;
    }

    public String getTASK_TO_USER_NAME() {
        return TASK_TO_USER_NAME;
    }

    public void setTASK_TO_USER_NAME(String TASK_TO_USER_NAME) {
        this.TASK_TO_USER_NAME = TASK_TO_USER_NAME;
    }

    public String getTASK_SJYS() {
        return TASK_SJYS;
    }

    public void setTASK_SJYS(String TASK_SJYS) {
        this.TASK_SJYS = TASK_SJYS;
    }

    public String getOBJ_GUID() {
        return OBJ_GUID;
    }

    public void setOBJ_GUID(String OBJ_GUID) {
        this.OBJ_GUID = OBJ_GUID;
    }

    public String getTASK_TO_UNIT() {
        return TASK_TO_UNIT;
    }

    public void setTASK_TO_UNIT(String TASK_TO_UNIT) {
        this.TASK_TO_UNIT = TASK_TO_UNIT;
    }

    public String getFLOW_NAME() {
        return FLOW_NAME;
    }

    public void setFLOW_NAME(String FLOW_NAME) {
        this.FLOW_NAME = FLOW_NAME;
    }

    public String getTAKE_TASK_USER_NAME() {
        return TAKE_TASK_USER_NAME;
    }

    public void setTAKE_TASK_USER_NAME(String TAKE_TASK_USER_NAME) {
        this.TAKE_TASK_USER_NAME = TAKE_TASK_USER_NAME;
    }

    public String getNODE_BAK_BILL() {
        return NODE_BAK_BILL;
    }

    public void setNODE_BAK_BILL(String NODE_BAK_BILL) {
        this.NODE_BAK_BILL = NODE_BAK_BILL;
    }

    public String getOP_PROC_NOTE() {
        return OP_PROC_NOTE;
    }

    public void setOP_PROC_NOTE(String OP_PROC_NOTE) {
        this.OP_PROC_NOTE = OP_PROC_NOTE;
    }

    /**
     * Returns the long as stored, 0L on a fresh bean. No conversion to or from any time type
     * happens here.
     */
    public long getOP_TIME() {
        return OP_TIME;
    }

    /**
     * Accepts any long, including negative values and zero, with no check.
     */
    public void setOP_TIME(long OP_TIME) {
        this.OP_TIME = OP_TIME;
    }

    /**
     * OP_USER and OP_USER_NAME are set independently. Changing one does not update the other, so
     * callers that need both to match must set both.
     */
    public String getOP_USER() {
        return OP_USER;
    }

    public void setOP_USER(String OP_USER) {
        this.OP_USER = OP_USER;
    }

    public String getEXT_DAT05() {
        return EXT_DAT05;
    }

    public void setEXT_DAT05(String EXT_DAT05) {
        this.EXT_DAT05 = EXT_DAT05;
    }

    public String getEXT_DAT06() {
        return EXT_DAT06;
    }

    public void setEXT_DAT06(String EXT_DAT06) {
        this.EXT_DAT06 = EXT_DAT06;
    }

    public String getEXT_DAT03() {
        return EXT_DAT03;
    }

    public void setEXT_DAT03(String EXT_DAT03) {
        this.EXT_DAT03 = EXT_DAT03;
    }

    public String getOP_SUBMIT_USER() {
        return OP_SUBMIT_USER;
    }

    public void setOP_SUBMIT_USER(String OP_SUBMIT_USER) {
        this.OP_SUBMIT_USER = OP_SUBMIT_USER;
    }

    public String getEXT_DAT04() {
        return EXT_DAT04;
    }

    public void setEXT_DAT04(String EXT_DAT04) {
        this.EXT_DAT04 = EXT_DAT04;
    }

    public String getEXT_DAT01() {
        return EXT_DAT01;
    }

    public void setEXT_DAT01(String EXT_DAT01) {
        this.EXT_DAT01 = EXT_DAT01;
    }

    public String getTASK_NAME() {
        return TASK_NAME;
    }

    public void setTASK_NAME(String TASK_NAME) {
        this.TASK_NAME = TASK_NAME;
    }

    public String getEXT_DAT02() {
        return EXT_DAT02;
    }

    public void setEXT_DAT02(String EXT_DAT02) {
        this.EXT_DAT02 = EXT_DAT02;
    }

    public String getNODE_SRC() {
        return NODE_SRC;
    }

    public void setNODE_SRC(String NODE_SRC) {
        this.NODE_SRC = NODE_SRC;
    }

    public String getOP_MODE() {
        return OP_MODE;
    }

    public void setOP_MODE(String OP_MODE) {
        this.OP_MODE = OP_MODE;
    }

    public String getTAKE_TIME() {
        return TAKE_TIME;
    }

    public void setTAKE_TIME(String TAKE_TIME) {
        this.TAKE_TIME = TAKE_TIME;
    }

    /**
     * Returns an int. Unlike getEXT_NUM05 and its double siblings, it can never return a
     * fractional value.
     */
    public int getEXT_NUM10() {
        return EXT_NUM10;
    }

    public void setEXT_NUM10(int EXT_NUM10) {
        this.EXT_NUM10 = EXT_NUM10;
    }

    public String getGWT_PROCESS_FORM() {
        return GWT_PROCESS_FORM;
    }

    public void setGWT_PROCESS_FORM(String GWT_PROCESS_FORM) {
        this.GWT_PROCESS_FORM = GWT_PROCESS_FORM;
    }

    public String getTASK_UNIT_NAME() {
        return TASK_UNIT_NAME;
    }

    public void setTASK_UNIT_NAME(String TASK_UNIT_NAME) {
        this.TASK_UNIT_NAME = TASK_UNIT_NAME;
    }

    public String getBIZ_DJBH() {
        return BIZ_DJBH;
    }

    public void setBIZ_DJBH(String BIZ_DJBH) {
        this.BIZ_DJBH = BIZ_DJBH;
    }

    /**
     * Returns the int as stored, 0 when never set. The bean gives this value no unit.
     */
    public int getAUTO_TIME() {
        return AUTO_TIME;
    }

    public void setAUTO_TIME(int AUTO_TIME) {
        this.AUTO_TIME = AUTO_TIME;
    }

    public String getFORM_SERVER() {
        return FORM_SERVER;
    }

    public void setFORM_SERVER(String FORM_SERVER) {
        this.FORM_SERVER = FORM_SERVER;
    }

    public int getEXT_NUM08() {
        return EXT_NUM08;
    }

    public void setEXT_NUM08(int EXT_NUM08) {
        this.EXT_NUM08 = EXT_NUM08;
    }

    public int getEXT_NUM09() {
        return EXT_NUM09;
    }

    public void setEXT_NUM09(int EXT_NUM09) {
        this.EXT_NUM09 = EXT_NUM09;
    }

    public String getTASK_YWSJ() {
        return TASK_YWSJ;
    }

    public void setTASK_YWSJ(String TASK_YWSJ) {
        this.TASK_YWSJ = TASK_YWSJ;
    }

    public String getOP_GUID() {
        return OP_GUID;
    }

    public void setOP_GUID(String OP_GUID) {
        this.OP_GUID = OP_GUID;
    }

    public String getTASK_TO_USER() {
        return TASK_TO_USER;
    }

    public void setTASK_TO_USER(String TASK_TO_USER) {
        this.TASK_TO_USER = TASK_TO_USER;
    }

    public String getRESR_STATUS() {
        return RESR_STATUS;
    }

    public void setRESR_STATUS(String RESR_STATUS) {
        this.RESR_STATUS = RESR_STATUS;
    }

    public String getTASK_SHOW() {
        return TASK_SHOW;
    }

    public void setTASK_SHOW(String TASK_SHOW) {
        this.TASK_SHOW = TASK_SHOW;
    }

    public int getEXT_NUM04() {
        return EXT_NUM04;
    }

    public void setEXT_NUM04(int EXT_NUM04) {
        this.EXT_NUM04 = EXT_NUM04;
    }

    public String getBIZ_DATE() {
        return BIZ_DATE;
    }

    public void setBIZ_DATE(String BIZ_DATE) {
        this.BIZ_DATE = BIZ_DATE;
    }

    /**
     * Returns the stored double, exactly as passed to setEXT_NUM05, or 0.0 on a fresh bean.
     */
    public double getEXT_NUM05() {
        return EXT_NUM05;
    }

    public void setEXT_NUM05(double EXT_NUM05) {
        this.EXT_NUM05 = EXT_NUM05;
    }

    public double getEXT_NUM06() {
        return EXT_NUM06;
    }

    public void setEXT_NUM06(double EXT_NUM06) {
        this.EXT_NUM06 = EXT_NUM06;
    }

    public double getEXT_NUM07() {
        return EXT_NUM07;
    }

    public void setEXT_NUM07(double EXT_NUM07) {
        this.EXT_NUM07 = EXT_NUM07;
    }

    public double getEXT_NUM01() {
        return EXT_NUM01;
    }

    public void setEXT_NUM01(double EXT_NUM01) {
        this.EXT_NUM01 = EXT_NUM01;
    }

    public double getEXT_NUM02() {
        return EXT_NUM02;
    }

    public void setEXT_NUM02(double EXT_NUM02) {
        this.EXT_NUM02 = EXT_NUM02;
    }

    public String getTASK_WEIGHT() {
        return TASK_WEIGHT;
    }

    public void setTASK_WEIGHT(String TASK_WEIGHT) {
        this.TASK_WEIGHT = TASK_WEIGHT;
    }

    /**
     * The getter returns double. The first setter below takes int, and the double overload after
     * it shares the getter's type.
     */
    public double getEXT_NUM03() {
        return EXT_NUM03;
    }

    /**
     * An int argument widens exactly to double, so setEXT_NUM03(7) stores 7.0 and getEXT_NUM03
     * returns 7.0. Java picks this overload for int, short, byte and char arguments. A long
     * argument cannot narrow to int, so it goes to the double overload instead.
     */
    public void setEXT_NUM03(int EXT_NUM03) {
        this.EXT_NUM03 = EXT_NUM03;
    }

    /**
     * Stores the double as given. A long passed here is widened to double, which can round values
     * above 2^53: for example, 9007199254740993L is stored as 9007199254740992.0.
     */
    public void setEXT_NUM03(double EXT_NUM03) {
        this.EXT_NUM03 = EXT_NUM03;
    }

    public String getNODE_SRC_NAME() {
        return NODE_SRC_NAME;
    }

    public void setNODE_SRC_NAME(String NODE_SRC_NAME) {
        this.NODE_SRC_NAME = NODE_SRC_NAME;
    }

    public String getOP_PROC_USER() {
        return OP_PROC_USER;
    }

    public void setOP_PROC_USER(String OP_PROC_USER) {
        this.OP_PROC_USER = OP_PROC_USER;
    }

    public String getOP_GNBH() {
        return OP_GNBH;
    }

    public void setOP_GNBH(String OP_GNBH) {
        this.OP_GNBH = OP_GNBH;
    }

    public String getOP_PROC_TIME() {
        return OP_PROC_TIME;
    }

    public void setOP_PROC_TIME(String OP_PROC_TIME) {
        this.OP_PROC_TIME = OP_PROC_TIME;
    }

    public String getFLOW_ID() {
        return FLOW_ID;
    }

    public void setFLOW_ID(String FLOW_ID) {
        this.FLOW_ID = FLOW_ID;
    }

    public String getPOP_ID() {
        return POP_ID;
    }

    public void setPOP_ID(String POP_ID) {
        this.POP_ID = POP_ID;
    }

    public String getBIZ_SUBMIT_UNIT() {
        return BIZ_SUBMIT_UNIT;
    }

    public void setBIZ_SUBMIT_UNIT(String BIZ_SUBMIT_UNIT) {
        this.BIZ_SUBMIT_UNIT = BIZ_SUBMIT_UNIT;
    }

    public String getTASK_CBSJ() {
        return TASK_CBSJ;
    }

    public void setTASK_CBSJ(String TASK_CBSJ) {
        this.TASK_CBSJ = TASK_CBSJ;
    }

    public String getOP_IMUSER() {
        return OP_IMUSER;
    }

    public void setOP_IMUSER(String OP_IMUSER) {
        this.OP_IMUSER = OP_IMUSER;
    }

    public String getTASK_EDYS() {
        return TASK_EDYS;
    }

    public void setTASK_EDYS(String TASK_EDYS) {
        this.TASK_EDYS = TASK_EDYS;
    }

    public String getPFLOW_ID() {
        return PFLOW_ID;
    }

    public void setPFLOW_ID(String PFLOW_ID) {
        this.PFLOW_ID = PFLOW_ID;
    }

    public String getCHILD_TASK_TO_GW() {
        return CHILD_TASK_TO_GW;
    }

    public void setCHILD_TASK_TO_GW(String CHILD_TASK_TO_GW) {
        this.CHILD_TASK_TO_GW = CHILD_TASK_TO_GW;
    }

    public String getBIZ_UNIT() {
        return BIZ_UNIT;
    }

    public void setBIZ_UNIT(String BIZ_UNIT) {
        this.BIZ_UNIT = BIZ_UNIT;
    }

    /**
     * Returns the single stored String, not a list. An empty or null value means whatever the
     * caller decides.
     */
    public String getTASK_TO_USER_LIST() {
        return TASK_TO_USER_LIST;
    }

    public void setTASK_TO_USER_LIST(String TASK_TO_USER_LIST) {
        this.TASK_TO_USER_LIST = TASK_TO_USER_LIST;
    }

    public String getTASK_TO_GW() {
        return TASK_TO_GW;
    }

    public void setTASK_TO_GW(String TASK_TO_GW) {
        this.TASK_TO_GW = TASK_TO_GW;
    }

    public String getTASK_TO_GW_UNIT() {
        return TASK_TO_GW_UNIT;
    }

    public void setTASK_TO_GW_UNIT(String TASK_TO_GW_UNIT) {
        this.TASK_TO_GW_UNIT = TASK_TO_GW_UNIT;
    }

    public String getFROM_TASK_UNIT() {
        return FROM_TASK_UNIT;
    }

    public void setFROM_TASK_UNIT(String FROM_TASK_UNIT) {
        this.FROM_TASK_UNIT = FROM_TASK_UNIT;
    }

    public String getNODE_TYPE() {
        return NODE_TYPE;
    }

    public void setNODE_TYPE(String NODE_TYPE) {
        this.NODE_TYPE = NODE_TYPE;
    }

    public String getAUTO_SUBMIT_OP_ID() {
        return AUTO_SUBMIT_OP_ID;
    }

    public void setAUTO_SUBMIT_OP_ID(String AUTO_SUBMIT_OP_ID) {
        this.AUTO_SUBMIT_OP_ID = AUTO_SUBMIT_OP_ID;
    }

    public String getEDGE_ID() {
        return EDGE_ID;
    }

    public void setEDGE_ID(String EDGE_ID) {
        this.EDGE_ID = EDGE_ID;
    }

    public String getGROUP_ID() {
        return GROUP_ID;
    }

    public void setGROUP_ID(String GROUP_ID) {
        this.GROUP_ID = GROUP_ID;
    }

    public String getGROUP_GUID() {
        return GROUP_GUID;
    }

    public void setGROUP_GUID(String GROUP_GUID) {
        this.GROUP_GUID = GROUP_GUID;
    }

    public String getOP_RESOURCE() {
        return OP_RESOURCE;
    }

    public void setOP_RESOURCE(String OP_RESOURCE) {
        this.OP_RESOURCE = OP_RESOURCE;
    }

    public String getOP_SUBMIT_OP_ID() {
        return OP_SUBMIT_OP_ID;
    }

    public void setOP_SUBMIT_OP_ID(String OP_SUBMIT_OP_ID) {
        this.OP_SUBMIT_OP_ID = OP_SUBMIT_OP_ID;
    }

    public String getROLL_RETAKE_FLAG() {
        return ROLL_RETAKE_FLAG;
    }

    public void setROLL_RETAKE_FLAG(String ROLL_RETAKE_FLAG) {
        this.ROLL_RETAKE_FLAG = ROLL_RETAKE_FLAG;
    }

    /**
     * Reads only TASK_TO_USER_PENDING_ZZJGMC and never falls back to TASK_TO_USER_PENDING when
     * this field is null.
     */
    public String getTASK_TO_USER_PENDING_ZZJGMC() {
        return TASK_TO_USER_PENDING_ZZJGMC;
    }

    public void setTASK_TO_USER_PENDING_ZZJGMC(String TASK_TO_USER_PENDING_ZZJGMC) {
        this.TASK_TO_USER_PENDING_ZZJGMC = TASK_TO_USER_PENDING_ZZJGMC;
    }

    /**
     * Returns IMuserID unchanged, or null if setIMuserID was never called.
     */
    public String getIMuserID() {
        return IMuserID;
    }

    public void setIMuserID(String IMuserID) {
        this.IMuserID = IMuserID;
    }

    /**
     * 合规值字段
     * @return
     */
    public String getCompliance() {
        // Returns COMPLIANCE, or null until setCompliance runs. Introspection lists this as the
        // property compliance.
        return COMPLIANCE;
    }
    /**
     * Last accessor in the class. The class overrides neither equals nor hashCode, so two beans
     * holding identical values are still different keys in a HashMap or HashSet and compare
     * unequal with equals.
     */
    public void setCompliance(String compliance) {
        this.COMPLIANCE = compliance;
    }

}
