/*
 * Holds one task record as a flat set of mutable properties, each kept in a private field and
 * reached only through a matching get/set pair. Values go in through the setters and come out
 * through the getters unchanged: nothing is validated, converted or derived, and no method reads
 * any property other than its own. Most properties are Strings; OP_ORDER, AUTO_TIME and EXT_NUM02
 * to EXT_NUM10 are int, while EXT_NUM01 and OP_TIME are double. Because the class is Serializable
 * and no field is transient, default Java serialization writes and restores every field of an
 * instance.
 */
package com.jaltatec.taskcomps.mvvm.bean;

import java.io.Serializable;

/**
 * With no declared constructor, the compiler's public no-argument constructor is the only way to
 * create an instance. A new instance has every String set to null and every int or double set to 0
 * until a setter runs. No equals, hashCode or toString is declared, so Object's identity-based
 * versions apply. Two instances holding the same values are therefore not equal, and a hash-based
 * collection treats each as distinct. No serialVersionUID is declared, so the runtime computes one
 * from the class structure. Adding, removing or retyping a field or accessor changes it, and data
 * serialized under the earlier shape will fail to deserialize.
 */
public class TaskDataBean implements Serializable {

    /**
     * Fields are declared in two groups, a few here and the rest after all the accessors. Java
     * lets a method use a field declared below it, so moving a declaration changes nothing any
     * accessor returns.
     */
    private String FLEX_PROCESS_FORM;

    private  String TASK_SHOW;

    private String TASK_VIRTUAL;

    private String GWT_PROCESS_FORM;

    private String PROCESS_FORM;

    private String PAD_PROCESS_FORM;

    private String PHONE_PROCESS_FORM;

    /**
     * This is a String, unlike OP_ORDER below, so code that compares or sorts by it must parse it
     * first. Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private String OP_LEVEL;

    private String POP_PROC_NOTE;

    private String PHONE_FORM_URL;

    private String NODE_TAG_NAME;

    /**
     * This is a primitive, so it can never hold null. An instance whose order was never set reads
     * 0, which looks the same as an explicit 0.
     */
    private int OP_ORDER;

    private String TASK_WEIGHT;

    /**
     * This is one of only two camelCase fields, userCode and userName. Its accessors expose a
     * property named userCode rather than an uppercase name, so code that matches properties by
     * name must use this casing.
     */
    private String userCode;

    private String userName;

    private String LOOP_ID;

    private String OP_EDGES;

    private String TASK_SJYS;

    private String TASK_YWSJ;

    private String TASK_EDYS;

    private String PNODE_OP_ID;

    private String RESR_STATUS;

    private String RESR_IN_CAUSE;

    private String RESR_OUT_CAUSE;

    private String CHILD_TASK_TO_GW;

    private String CHILD_PNODE_ID;

    /**
     * This getter sits above the field it reads, which Java allows. Under JavaBeans introspection,
     * a name whose first two letters are uppercase keeps its case, so this pair exposes a property
     * named FROMFLOW_ID. Renaming any accessor renames the property that introspection-based code
     * sees.
     */
    public String getFROMFLOW_ID() {
        return FROMFLOW_ID;
    }

    private String FROMFLOW_ID;

    private String AUTO_SUBMIT_OP_ID;

    private String TASK_JSSJ;

    private String TASK_CBSJ;

    /**
     * Any int is accepted, including negative values and 0. A value above 2147483647 cannot be
     * held here, and a caller casting a larger long down would store a wrapped number instead.
     */
    private int AUTO_TIME;

    /**
     * Returns whatever was last passed to setUserCode, or null if it was never called.
     */
    public String getUserCode() {
        return userCode;
    }

    /**
     * Stores the argument as given, including null or an empty string. No check is made and no
     * other field changes.
     */
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setFROMFLOW_ID(String FROMFLOW_ID) {
        // The parameter has the same name as the field, so the this. qualifier is what makes the
        // assignment reach the field. Without it, the line would assign the parameter to itself
        // and the field would stay null.
        this.FROMFLOW_ID = FROMFLOW_ID;
    }

    public String getPHONE_FORM_URL() {
        return PHONE_FORM_URL;
    }

    /**
     * The value is plain text. Nothing checks that it is a well-formed URL, so malformed or empty
     * values come back from the getter unchanged.
     */
    public void setPHONE_FORM_URL(String PHONE_FORM_URL) {
        this.PHONE_FORM_URL = PHONE_FORM_URL;
    }

    public String getCHILD_PNODE_ID() {
        return CHILD_PNODE_ID;
    }

    public void setCHILD_PNODE_ID(String CHILD_PNODE_ID) {
        this.CHILD_PNODE_ID = CHILD_PNODE_ID;
    }

    /**
     * The EXT_STR accessor pairs are not in numeric order in this file. Each pair touches only its
     * own field, so their position carries no meaning.
     */
    public String getEXT_STR18() {
        return EXT_STR18;
    }

    public void setEXT_STR18(String EXT_STR18) {
        this.EXT_STR18 = EXT_STR18;
    }

    public String getUNIT_ID() {
        return UNIT_ID;
    }

    public void setUNIT_ID(String UNIT_ID) {
        this.UNIT_ID = UNIT_ID;
    }

    public String getEXT_STR19() {
        return EXT_STR19;
    }

    public void setEXT_STR19(String EXT_STR19) {
        this.EXT_STR19 = EXT_STR19;
    }

    public String getEXT_STR16() {
        return EXT_STR16;
    }

    public void setEXT_STR16(String EXT_STR16) {
        this.EXT_STR16 = EXT_STR16;
    }

    public String getEXT_STR17() {
        return EXT_STR17;
    }

    public void setEXT_STR17(String EXT_STR17) {
        this.EXT_STR17 = EXT_STR17;
    }


    /**
     * RESR_IN_CAUSE and RESR_OUT_CAUSE are separate fields with no link between them. Setting one
     * leaves the other as it was.
     */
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

    public String getEXT_STR11() {
        return EXT_STR11;
    }

    public void setEXT_STR11(String EXT_STR11) {
        this.EXT_STR11 = EXT_STR11;
    }

    public String getEXT_STR14() {
        return EXT_STR14;
    }

    public void setEXT_STR14(String EXT_STR14) {
        this.EXT_STR14 = EXT_STR14;
    }

    public String getEXT_STR15() {
        return EXT_STR15;
    }

    public void setEXT_STR15(String EXT_STR15) {
        this.EXT_STR15 = EXT_STR15;
    }

    public String getPFLOW_NODE_ID() {
        return PFLOW_NODE_ID;
    }

    public void setPFLOW_NODE_ID(String PFLOW_NODE_ID) {
        this.PFLOW_NODE_ID = PFLOW_NODE_ID;
    }

    public String getEXT_STR12() {
        return EXT_STR12;
    }

    public void setEXT_STR12(String EXT_STR12) {
        this.EXT_STR12 = EXT_STR12;
    }

    public String getEXT_STR13() {
        return EXT_STR13;
    }

    public void setEXT_STR13(String EXT_STR13) {
        this.EXT_STR13 = EXT_STR13;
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
     * This reads only PROCESS_FORM. The FLEX_, GWT_, PAD_ and PHONE_ variants are distinct fields
     * set through their own setters, and none of them changes this value.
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

    /**
     * The whole value is one String. No method here splits or joins it, so whatever format the
     * caller writes passes through untouched.
     */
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

    public String getTASK_TO_GW() {
        return TASK_TO_GW;
    }

    public void setTASK_TO_GW(String TASK_TO_GW) {
        this.TASK_TO_GW = TASK_TO_GW;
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

    /**
     * Any text is accepted, since no enum or allowed-value set is enforced. The same holds for
     * RESR_STATUS and OP_RESULT_STATUS, which are separate fields that never update this one.
     */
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

    /**
     * The EXT_DAT values are Strings, not date types, so nothing parses or checks them. Text comes
     * back exactly as it was set, including null.
     */
    public String getEXT_DAT10() {
        return EXT_DAT10;
    }

    public void setEXT_DAT10(String EXT_DAT10) {
        this.EXT_DAT10 = EXT_DAT10;
    }

    /**
     * There is no fallback. If only PROCESS_FORM was set, this still returns null, so a caller
     * wanting a default must check for null itself.
     */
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

    public String getUNIQUE_ID() {
        return UNIQUE_ID;
    }

    public void setUNIQUE_ID(String UNIQUE_ID) {
        this.UNIQUE_ID = UNIQUE_ID;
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

    public String getGRANT_USER() {
        return GRANT_USER;
    }

    public void setGRANT_USER(String GRANT_USER) {
        this.GRANT_USER = GRANT_USER;
    }

    /**
     * Name fields and the fields they sit beside are kept independently: GRANT_USER with
     * GRANT_USER_NAME, TAKE_TASK_USER with TAKE_TASK_USER_NAME, OP_USER with OP_USER_NAME,
     * NODE_SRC with NODE_SRC_NAME, and NODE_TAG with NODE_TAG_NAME. Setting one of a pair never
     * touches the other, so a caller that wants them to agree must set both.
     */
    public String getGRANT_USER_NAME() {
        return GRANT_USER_NAME;
    }

    public void setGRANT_USER_NAME(String GRANT_USER_NAME) {
        this.GRANT_USER_NAME = GRANT_USER_NAME;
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

    public int getOP_ORDER() {
        return OP_ORDER;
    }

    /**
     * Any int is stored as given, including negatives and duplicates of another instance's order.
     * Nothing keeps the value in a range.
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

    public String getEXT_STR20() {
        return EXT_STR20;
    }

    public void setEXT_STR20(String EXT_STR20) {
        this.EXT_STR20 = EXT_STR20;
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

    public String getTASK_TO_GW_UNIT() {
        return TASK_TO_GW_UNIT;
    }

    public void setTASK_TO_GW_UNIT(String TASK_TO_GW_UNIT) {
        this.TASK_TO_GW_UNIT = TASK_TO_GW_UNIT;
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

    public String getOP_PROC_NOTE() {
        return OP_PROC_NOTE;
    }

    public void setOP_PROC_NOTE(String OP_PROC_NOTE) {
        this.OP_PROC_NOTE = OP_PROC_NOTE;
    }

    /**
     * The value is a double, so it can carry a fraction; it reads 0.0 until set. The other fields
     * with TIME in their names differ: TAKE_TIME and OP_PROC_TIME are Strings, and AUTO_TIME is an
     * int.
     */
    public double getOP_TIME() {
        return OP_TIME;
    }

    public void setOP_TIME(double OP_TIME) {
        this.OP_TIME = OP_TIME;
    }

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
     * This reads 0 when never set, like every int EXT_NUM field. A stored 0 and an absent value
     * cannot be told apart.
     */
    public int getEXT_NUM10() {
        return EXT_NUM10;
    }

    public void setEXT_NUM10(int EXT_NUM10) {
        this.EXT_NUM10 = EXT_NUM10;
    }

    public String getFROM_TASK_UNIT() {
        return FROM_TASK_UNIT;
    }

    public void setFROM_TASK_UNIT(String FROM_TASK_UNIT) {
        this.FROM_TASK_UNIT = FROM_TASK_UNIT;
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

    public String getNODE_TYPE() {
        return NODE_TYPE;
    }

    public void setNODE_TYPE(String NODE_TYPE) {
        this.NODE_TYPE = NODE_TYPE;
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

    public int getEXT_NUM05() {
        return EXT_NUM05;
    }

    public void setEXT_NUM05(int EXT_NUM05) {
        this.EXT_NUM05 = EXT_NUM05;
    }

    public int getEXT_NUM06() {
        return EXT_NUM06;
    }

    public void setEXT_NUM06(int EXT_NUM06) {
        this.EXT_NUM06 = EXT_NUM06;
    }

    public int getEXT_NUM07() {
        return EXT_NUM07;
    }

    public void setEXT_NUM07(int EXT_NUM07) {
        this.EXT_NUM07 = EXT_NUM07;
    }

    /**
     * EXT_NUM01 is the only EXT_NUM property typed double; EXT_NUM02 through EXT_NUM10 are int. A
     * caller holding 2.7 for one of those must narrow it first, and (int) 2.7 stores 2.
     */
    public double getEXT_NUM01() {
        return EXT_NUM01;
    }

    /**
     * An int argument widens automatically, so setEXT_NUM01(3) stores 3.0 and the getter returns
     * 3.0.
     */
    public void setEXT_NUM01(double EXT_NUM01) {
        this.EXT_NUM01 = EXT_NUM01;
    }

    public int getEXT_NUM02() {
        return EXT_NUM02;
    }

    public void setEXT_NUM02(int EXT_NUM02) {
        this.EXT_NUM02 = EXT_NUM02;
    }

    public String getTASK_WEIGHT() {
        return TASK_WEIGHT;
    }

    public void setTASK_WEIGHT(String TASK_WEIGHT) {
        this.TASK_WEIGHT = TASK_WEIGHT;
    }

    public int getEXT_NUM03() {
        return EXT_NUM03;
    }

    public void setEXT_NUM03(int EXT_NUM03) {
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

    /**
     * AUTO_SUBMIT_OP_ID and OP_SUBMIT_OP_ID are separate fields. Neither setter copies into the
     * other, and OP_ID, POP_ID and PNODE_OP_ID are likewise independent.
     */
    public String getAUTO_SUBMIT_OP_ID() {
        return AUTO_SUBMIT_OP_ID;
    }

    public void setAUTO_SUBMIT_OP_ID(String AUTO_SUBMIT_OP_ID) {
        this.AUTO_SUBMIT_OP_ID = AUTO_SUBMIT_OP_ID;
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

    public String getTASK_DIS_MODE() {
        return TASK_DIS_MODE;
    }

    public void setTASK_DIS_MODE(String TASK_DIS_MODE) {
        this.TASK_DIS_MODE = TASK_DIS_MODE;
    }

    public String getTASK_EDYS() {
        return TASK_EDYS;
    }

    public void setTASK_EDYS(String TASK_EDYS) {
        this.TASK_EDYS = TASK_EDYS;
    }

    public String getOP_IMUSER() {
        return OP_IMUSER;
    }

    public void setOP_IMUSER(String OP_IMUSER) {
        this.OP_IMUSER = OP_IMUSER;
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

    public String getEDGE_ID() {
        return EDGE_ID;
    }

    public void setEDGE_ID(String EDGE_ID) {
        this.EDGE_ID = EDGE_ID;
    }

    /**
     * The value is held as a single String, not a collection, so no method here counts, splits or
     * deduplicates entries. It is also not linked to TASK_TO_USER.
     */
    public String getTASK_TO_USER_LIST() {
        return TASK_TO_USER_LIST;
    }

    public void setTASK_TO_USER_LIST(String TASK_TO_USER_LIST) {
        this.TASK_TO_USER_LIST = TASK_TO_USER_LIST;
    }

    public String getOP_SUBMIT_OP_ID() {
        return OP_SUBMIT_OP_ID;
    }

    public void setOP_SUBMIT_OP_ID(String OP_SUBMIT_OP_ID) {
        this.OP_SUBMIT_OP_ID = OP_SUBMIT_OP_ID;
    }

    /**
     * Each field from here to the end is read and written only by the accessor pair above that
     * bears its name.
     */
    private String GRANT_USER_NAME;

    private String EXT_STR16;
    private String EXT_STR19;
    private String EXT_STR18;

    private String EXT_STR17;

    private String EXT_STR14;
    private String EXT_STR15;

    private String EXT_STR10;
    private String EXT_STR11;
    private String EXT_DAT10;
    private String EXT_STR12;
    private String EXT_STR13;

    private String EXT_STR08;
    private String EXT_STR09;
    private String EXT_DAT09;
    private String EXT_DAT08;

    private String EXT_STR06;
    private String EXT_STR07;
    private String EXT_DAT07;
    private String EXT_DAT06;

    private String EXT_STR04;
    private String EXT_STR05;
    private String EXT_DAT05;
    private String EXT_DAT04;

    private String EXT_STR02;
    private String EXT_STR03;
    private String EXT_DAT03;
    private String EXT_DAT02;

    private String EXT_STR20;

    private String EXT_STR01;
    private String EXT_DAT01;

    private String BIZ_SUBMIT_UNIT;

    private String BIZ_SUBMIT_USER;

    private String UNIT_ID;

    private String PFLOW_NODE_ID;

    private String PFLOW_EDGE_ID;

    private String PFLOW_ID;

    private String EDGE_ID;

    private String OP_RESULT_STATUS;

    private String OBJ_GUID;

    private String TAKE_TASK_USER_NAME;

    private String TAKE_TASK_USER;

    private String TAKE_TIME;

    private String FORM_SERVER;

    private String NODE_TYPE;

    private String NODE_SRC_NAME;

    private String NODE_SRC;

    private String NODE_TAG;

    private String MDL_ID;

    private String OP_USER;

    private String OP_USER_NAME;

    private String FLOW_NAME;

    private String FLOW_ID;

    /**
     * These are declared out of numeric order and are mixed in type. Changing any type alters the
     * getter and setter signatures and the serialized form, so all three must change together.
     * Previously serialized data stops deserializing when that happens.
     */
    private int EXT_NUM09;
    private int EXT_NUM08;
    private int EXT_NUM10;
    private double EXT_NUM01;
    private int EXT_NUM02;
    private int EXT_NUM07;
    private int EXT_NUM06;
    private int EXT_NUM03;
    private int EXT_NUM05;
    private int EXT_NUM04;

    private String OP_MODE;

    private String UNIQUE_ID;

    private String OP_GUID;

    private String OP_GNBH;

    private double OP_TIME;

    private String BIZ_DATE;

    private String FROM_TASK_UNIT;

    private String OP_ID;

    private String OP_PROC_NAME;

    private String OP_PROC_NOTE;

    private String OP_PROC_TIME;

    private String OP_PROC_USER;

    private String OP_SUBMIT_USER;

    private String OP_SUBMIT_NAME;

    private String OP_SUBMIT_NODE_SRC;

    private String OP_SUBMIT_OP_ID;

    private String OP_RULE;


    private String OP_SUBMIT_IMUSER;

    private String OP_PROC_IMUSER;

    private String OP_IMUSER;

    private String PREVIEW_SUBMIT;

    /**
     * No method keeps TASK_UNIT, TASK_UNIT_NAME and FROM_TASK_UNIT in step. Each holds only what
     * its own setter last received.
     */
    private String TASK_UNIT;

    private String TASK_UNIT_NAME;

    private String TASK_TYPE;

    private String TASK_STATUS;

    private String TASK_DIS_MODE;

    private String POP_ID;

    private String BIZ_DJBH;

    private String BIZ_UNIT;

    private String TASK_NAME;

    private String TASK_TO_USER_LIST;

    private String GRANT_USER;

    private String TASK_TO_USER;

    private String TASK_TO_UNIT_NAME;

    private String TASK_TO_UNIT;

    /**
     * TASK_TO_GW_UNIT, TASK_TO_GW and CHILD_TASK_TO_GW are three unrelated fields as far as this
     * class goes. Setting one leaves the others at their previous values, or null if they were
     * never set.
     */
    private String TASK_TO_GW_UNIT;

    private String TASK_TO_GW;
}
