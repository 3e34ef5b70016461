/*
 * Holds one record of named values as a mutable JavaBean. The fields are plain slots, each with a
 * public getter that returns it and a public setter that overwrites it. Nothing validates,
 * converts, defaults or links values across fields. State lives only in the instance fields, so
 * there is no required call order: any setter may be called at any time, and the last write wins.
 * A fresh instance from the no-argument constructor has every String field null and every numeric
 * field zero. Data enters through setters and leaves through getters or through Java
 * serialization, which the class takes part in by implementing Serializable.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;

/**
 * The class is Serializable but declares no serialVersionUID, so the JVM derives the stream
 * identifier from the class shape: its name, fields and method signatures. Adding, removing,
 * renaming or retyping a member therefore changes that identifier, and streams written before the
 * change fail to deserialize with InvalidClassException. equals, hashCode and toString come from
 * Object, so two instances holding identical values are still unequal and act as distinct keys in
 * hash-based collections. The fields are unsynchronized, so an instance passed between threads
 * needs the caller to supply the happens-before ordering.
 */
public class CSBillInfoBean implements Serializable{
	/**
	 * Declared apart from the main field block but handled the same way. It is a String that
	 * starts as null and is read and written only through getBIZ_RULE and setBIZ_RULE further
	 * down.
	 */
	private String BIZ_RULE;
	
	/**
	 * The EXT_STR18 accessors sit ahead of the field list. Java lets methods refer to fields
	 * declared later, so their position has no effect. Under java.beans.Introspector naming the
	 * property is EXT_STR18, because a name whose first two letters are uppercase is not
	 * decapitalized.
	 */
	public String getEXT_STR18() {
		return EXT_STR18;
	}

	/**
	 * Stores the argument as given, including null or an empty string. Nothing trims it, checks
	 * its length or copies it; a copy is not needed because Strings are immutable.
	 */
	public void setEXT_STR18(String eXT_STR18) {
		EXT_STR18 = eXT_STR18;
	}

	/**
	 * The fields follow in no particular order. Every field is a String except the int and long
	 * ones marked below. Any number, date or flag kept in a String field is therefore parsed and
	 * formatted by callers, never here.
	 */
	private String RESR_OUT_CAUSE;
	/**
	 * EXT_DAT01 to EXT_DAT10 are all typed String, and this class imposes no format on them. Two
	 * callers storing the same moment in different text forms would not be reconciled.
	 */
	private String EXT_DAT04;
	/**
	 * EXT_STR01 through EXT_STR20 are scattered through this block rather than kept in numeric
	 * order. Each has its own getter and setter, and none is derived from or copied into another.
	 */
	private String EXT_STR17;
	/**
	 * CHILD_OP_GNBH and OP_GNBH are separate fields, and setting one leaves the other unchanged.
	 */
	private String CHILD_OP_GNBH;
	private String OP_MODE;
	private String EXT_STR16;
	private String EXT_STR19;
	private String TASK_SPLIT_GROUP;
	private String TASK_ADD_DATA;
	private String EXT_STR14;
	private String EXT_STR15;
	private String EXT_STR18;
	/**
	 * ROLL_RETAKE_FLAG is a String rather than a boolean. It carries whatever text the caller sets
	 * and is null until then.
	 */
	private String ROLL_RETAKE_FLAG;
	private String EXT_STR12;
	private String EXT_STR13;
	private String EXT_STR10;
	private String EXT_STR11;
	private String EXT_DAT03;
	/**
	 * FLOW_ID, TOFLOW_ID, FROMFLOW_ID, PFLOW_ID and GROUP_FLOW_ID are independent slots. The class
	 * never copies one into another, so a caller that needs them consistent must set each one
	 * itself.
	 */
	private String FLOW_ID;
	private String BIZ_SUBMIT_USER;
	private String OP_SUBMIT_NAME;
	private String PFLOW_EDGE_ID;
	private String RESR_STATUS;
	private String TASK_SHOW;
	private String OP_GNBH;
	private String CHILD_OP_RULE;
	/**
	 * UNIT_ID has its getter and setter far apart in the file. Bean tools pair accessors by method
	 * name, not by position, so the split does not affect reflection.
	 */
	private String UNIT_ID;
	private String EXT_STR07;
	private String EXT_STR08;
	private String EXT_DAT01;
	private String EXT_STR05;
	private String EXT_STR06;
	private String EXT_STR09;
	private String TASK_TO_GW_UNIT;
	private String EXT_STR03;
	private String EXT_STR04;
	private String TASK_NAME;
	private String EXT_STR01;
	private String EXT_STR02;
	private String BIZ_UNIT;
	private String BIZ_DJBH;
	private String EDGE_ID;
	private String PFLOW_ID;
	private String PNODE_OP_ID;
	private String OP_LEVEL;
	private String TASK_UNIT_NAME;
	private String TASK_DIS_MODE;
	private String AUTO_SUBMIT_OP_ID;
	private String NODE_SRC;
	private String OP_TYPE;
	/**
	 * AUTO_TIME is an int that defaults to 0, so a reader cannot tell an unset value from an
	 * explicit zero. No unit or range is enforced.
	 */
	private int AUTO_TIME;
	private String FORM_URL;
	/**
	 * FORM_PARAM and its PHONE_, PAD_, FLEX_ and GWT_ variants are five separate Strings. When one
	 * is null its getter returns null and does not fall back to another variant.
	 */
	private String PHONE_FORM_PARAM;
	private String OP_USER_NAME;
	private String TOFLOW_ID;
	private String OP_PROC_NOTE;
	/**
	 * OP_PROC_TIME is text while OP_TIME is a long. Nothing converts between them, so the two can
	 * disagree.
	 */
	private String OP_PROC_TIME;
	private String OP_RESOURCE;
	private String TASK_JSSJ;
	private String FLOW_NAME;
	private String OP_PROC_USER;
	private String OP_EDGES;
	/**
	 * The PROCESS_FORM and PREPARE_FORM families (plain, PAD_, PHONE_, FLEX_ and GWT_) follow the
	 * same pattern as the form parameters: separate Strings with no fallback between variants.
	 */
	private String PAD_PROCESS_FORM;
	private String PHONE_PROCESS_FORM;
	private String FLEX_PREPARE_FORM;
	private String PAD_FORM_PARAM;
	private String FLEX_FORM_PARAM;
	private String OP_ID;
	private String FROMFLOW_NAME;
	private String NODE_TYPE;
	private String TASK_TYPE;
	private String GWT_PREPARE_FORM;
	private String OP_IMUSER;
	private String OP_RESULT_STATUS;
	private String OP_GUID;
	private String BIZ_DATE;
	/**
	 * SUBMIT_TASK_IN_DB is text, not a boolean. Any test of it, including a null check, happens in
	 * calling code.
	 */
	private String SUBMIT_TASK_IN_DB;
	private String TAKE_TASK_USER;
	private String GROUP_GUID;
	private String FROM_SPLIT_SRC_KEY;
	private String SPLIT_SRC_KEY;
	private String PAD_PREPARE_FORM;
	private String GROUP_FLOW_ID;
	private String NODE_TAG;
	private String OP_SUBMIT_OP_ID;
	private String PREPARE_FORM;
	private String TASK_UNIT;
	private String TASK_WEIGHT;
	private String TASK_YWSJ;
	private String NODE_SRC_NAME;
	private String PHONE_PREPARE_FORM;
	private String OP_SUBMIT_IMUSER;
	/**
	 * IS_IN_GROUP is also a String. A caller comparing it with a constant should call equals on
	 * the constant, so that no NullPointerException is thrown while the field is still unset.
	 */
	private String IS_IN_GROUP;
	private String OP_SUBMIT_NODE_SRC;
	private String GROUP_ID;
	private String BIZ_SUBMIT_UNIT;
	private String EXT_DAT10;
	private String TASK_STATUS;
	private String LOOP_ID;
	private String TASK_TO_USER_NAME;
	private String NODE_TAG_NAME;
	private String TASK_TO_UNIT_NAME;
	private String TASK_TO_GW;
	private String CHILD_TASK_TO_GW;
	private String FROMFLOW_ID;
	private String CHILD_PNODE_ID;
	private String TASK_GW_FLTITEM;
	private String OP_PROC_NAME;
	private String POP_PROC_NOTE;
	private String POP_ID;
	private String GWT_FORM_PARAM;
	private String GWT_PROCESS_FORM;
	private String CHILD_BIZ_RULE;
	private String EXT_DAT02;
	private String MDL_ID;
	/**
	 * OP_ORDER is an int defaulting to 0. If callers sort records by it, every record never given
	 * an order lands at 0, together with records explicitly set to 0.
	 */
	private int OP_ORDER;
	private String CHILD_PNODE_OP_ID;
	private String TASK_CBSJ;
	private String OP_SUBMIT_USER;
	private String TASK_TO_USER;
	private String NODE_BAK_BILL;
	private String OBJ_GUID;
	private String EXT_DAT08;
	private String EXT_DAT09;
	private String FORM_PARAM;
	private String EXT_DAT05;
	private String EXT_DAT06;
	private String EXT_DAT07;
	private String FORM_SERVER;
	private String TASK_SJYS;
	private String TASK_EDYS;
	private String OP_USER;
	/**
	 * OP_TIME is the only long field and defaults to 0L. The class fixes no epoch or unit, and any
	 * long, including a negative one, is stored as given.
	 */
	private long OP_TIME;
	private String OP_RULE;
	private String TASK_VIRTUAL;
	private String RESR_IN_CAUSE;
	/**
	 * EXT_NUM01 to EXT_NUM10 are ints defaulting to 0, and their setters accept any int without a
	 * range check. Arithmetic on them by callers wraps on overflow because Java int is 32-bit:
	 * 2147483647 plus 1 becomes -2147483648.
	 */
	private int EXT_NUM08;
	private int EXT_NUM06;
	private int EXT_NUM07;
	private int EXT_NUM04;
	private int EXT_NUM05;
	private int EXT_NUM02;
	private int EXT_NUM03;
	private int EXT_NUM01;
	private int EXT_NUM10;
	private int EXT_NUM09;
	/**
	 * TASK_TO_USER_LIST is held as a single String. This class neither splits nor joins it, so any
	 * separator inside it is a convention of the callers.
	 */
	private String TASK_TO_USER_LIST;
	private String EXT_STR20;
	private String FLEX_PROCESS_FORM;
	private String FROM_TASK_UNIT;
	private String OP_NOTE;
	private String PFLOW_NODE_ID;
	private String PREVIEW_SUBMIT;
	private String PROCESS_FORM;
	private String TASK_TO_UNIT;

	/**
	 * super() only runs Object's constructor, and no field is assigned, so all Strings start null
	 * and all numbers start at zero. Reflective bean creation, such as
	 * Class.getDeclaredConstructor().newInstance(), relies on this public no-argument constructor.
	 * Java deserialization does not call it; it runs only the no-argument constructor of the first
	 * non-serializable superclass, here Object.
	 */
	public CSBillInfoBean(){
		super();
	}

	/**
	 * @return the oP_EDGES
	 */
	public String getOP_EDGES() {
		// Returns the stored reference directly. Because String is immutable, a caller cannot
		// alter this bean's state through the returned value.
		return OP_EDGES;
	}

	/**
	 * @param oP_EDGES the oP_EDGES to set
	 */
	public void setOP_EDGES(String oP_EDGES) {
		// Overwrites the field unconditionally. There is no change tracking or listener, so other
		// code sees the new value only when it calls the getter again.
		OP_EDGES = oP_EDGES;
	}

	/**
	 * @return the eXT_DAT10
	 */
	public String getEXT_DAT10() {
		// Returns null until setEXT_DAT10 has been called, even if sibling EXT fields have already
		// been filled.
		return EXT_DAT10;
	}

	/**
	 * @param eXT_DAT10 the eXT_DAT10 to set
	 */
	public void setEXT_DAT10(String eXT_DAT10) {
		EXT_DAT10 = eXT_DAT10;
	}
	
	/**
	 * This accessor pair has no Javadoc but behaves exactly like the documented pairs: the getter
	 * returns the field and the setter assigns it.
	 */
	public String getCHILD_OP_GNBH() {
		return CHILD_OP_GNBH;
	}

	public void setCHILD_OP_GNBH(String cHILD_OP_GNBH) {
		CHILD_OP_GNBH = cHILD_OP_GNBH;
	}

	/**
	 * Getter for UNIT_ID; its setter appears later in the file, after the BIZ_DJBH pair.
	 */
	public String getUNIT_ID() {
		return UNIT_ID;
	}

	public String getOP_TYPE() {
		return OP_TYPE;
	}

	public void setOP_TYPE(String oP_TYPE) {
		OP_TYPE = oP_TYPE;
	}

	public String getPHONE_PROCESS_FORM() {
		return PHONE_PROCESS_FORM;
	}

	public void setPHONE_PROCESS_FORM(String pHONE_PROCESS_FORM) {
		PHONE_PROCESS_FORM = pHONE_PROCESS_FORM;
	}

	/**
	 * Returns TASK_SPLIT_GROUP as stored. Nothing here relates it to SPLIT_SRC_KEY or
	 * FROM_SPLIT_SRC_KEY.
	 */
	public String getTASK_SPLIT_GROUP() {
		return TASK_SPLIT_GROUP;
	}

	public void setTASK_SPLIT_GROUP(String tASK_SPLIT_GROUP) {
		TASK_SPLIT_GROUP = tASK_SPLIT_GROUP;
	}
	
	/**
	 * @return the bIZ_DJBH
	 */
	public String getBIZ_DJBH() {
		return BIZ_DJBH;
	}

	/**
	 * @param bIZ_DJBH the bIZ_DJBH to set
	 */
	public void setBIZ_DJBH(String bIZ_DJBH) {
		BIZ_DJBH = bIZ_DJBH;
	}

	/**
	 * Completes the UNIT_ID pair. Introspection treats it and getUNIT_ID as one read-write
	 * property despite the distance between them.
	 */
	public void setUNIT_ID(String uNIT_ID) {
		UNIT_ID = uNIT_ID;
	}

	public String getEXT_STR19() {
		return EXT_STR19;
	}

	public void setEXT_STR19(String eXT_STR19) {
		EXT_STR19 = eXT_STR19;
	}
	
	public String getEXT_STR16() {
		return EXT_STR16;
	}

	public void setEXT_STR16(String eXT_STR16) {
		EXT_STR16 = eXT_STR16;
	}

	public String getEXT_STR17() {
		return EXT_STR17;
	}

	public void setEXT_STR17(String eXT_STR17) {
		EXT_STR17 = eXT_STR17;
	}

	/**
	 * RESR_OUT_CAUSE and RESR_IN_CAUSE are stored independently, and setting one never clears the
	 * other. Neither setter updates RESR_STATUS.
	 */
	public String getRESR_OUT_CAUSE() {
		return RESR_OUT_CAUSE;
	}

	public void setRESR_OUT_CAUSE(String rESR_OUT_CAUSE) {
		RESR_OUT_CAUSE = rESR_OUT_CAUSE;
	}

	public String getFORM_PARAM() {
		return FORM_PARAM;
	}

	public void setFORM_PARAM(String fORM_PARAM) {
		FORM_PARAM = fORM_PARAM;
	}


	public String getEXT_STR10() {
		return EXT_STR10;
	}

	public void setEXT_STR10(String eXT_STR10) {
		EXT_STR10 = eXT_STR10;
	}

	public String getEXT_STR11() {
		return EXT_STR11;
	}

	public void setEXT_STR11(String eXT_STR11) {
		EXT_STR11 = eXT_STR11;
	}

	public String getEXT_STR14() {
		return EXT_STR14;
	}

	public void setEXT_STR14(String eXT_STR14) {
		EXT_STR14 = eXT_STR14;
	}

	public String getEXT_STR15() {
		return EXT_STR15;
	}

	public void setEXT_STR15(String eXT_STR15) {
		EXT_STR15 = eXT_STR15;
	}

	/**
	 * The parameter name differs in case from the field, so the bare assignment still targets the
	 * field. A parameter named exactly ROLL_RETAKE_FLAG would shadow the field, and the assignment
	 * would then need "this".
	 */
	public void setROLL_RETAKE_FLAG(String roll_retake_flag) {
		ROLL_RETAKE_FLAG=roll_retake_flag;
	}
	
	/**
	 * @return the rOLL_RETAKE_FLAG
	 */
	public String getROLL_RETAKE_FLAG() {
		// The getter is placed after its setter; order in the file matters neither to the compiler
		// nor to bean introspection.
		return ROLL_RETAKE_FLAG;
	}

	public String getPFLOW_NODE_ID() {
		return PFLOW_NODE_ID;
	}

	public void setPFLOW_NODE_ID(String pFLOW_NODE_ID) {
		PFLOW_NODE_ID = pFLOW_NODE_ID;
	}

	public String getEXT_STR12() {
		return EXT_STR12;
	}

	public void setEXT_STR12(String eXT_STR12) {
		EXT_STR12 = eXT_STR12;
	}

	public String getEXT_STR13() {
		return EXT_STR13;
	}

	public void setEXT_STR13(String eXT_STR13) {
		EXT_STR13 = eXT_STR13;
	}

	public String getTAKE_TASK_USER() {
		return TAKE_TASK_USER;
	}

	public void setTAKE_TASK_USER(String tAKE_TASK_USER) {
		TAKE_TASK_USER = tAKE_TASK_USER;
	}

	public String getNODE_TAG() {
		return NODE_TAG;
	}

	public void setNODE_TAG(String nODE_TAG) {
		NODE_TAG = nODE_TAG;
	}

	public String getTASK_TYPE() {
		return TASK_TYPE;
	}

	public void setTASK_TYPE(String tASK_TYPE) {
		TASK_TYPE = tASK_TYPE;
	}

	public String getPROCESS_FORM() {
		return PROCESS_FORM;
	}

	public void setPROCESS_FORM(String pROCESS_FORM) {
		PROCESS_FORM = pROCESS_FORM;
	}

	/**
	 * @return the pFLOW_EDGE_ID
	 */
	public String getPFLOW_EDGE_ID() {
		return PFLOW_EDGE_ID;
	}

	/**
	 * @param pFLOW_EDGE_ID the pFLOW_EDGE_ID to set
	 */
	public void setPFLOW_EDGE_ID(String pFLOW_EDGE_ID) {
		PFLOW_EDGE_ID = pFLOW_EDGE_ID;
	}

	public String getFLEX_PREPARE_FORM() {
		return FLEX_PREPARE_FORM;
	}

	public void setFLEX_PREPARE_FORM(String fLEX_PREPARE_FORM) {
		FLEX_PREPARE_FORM = fLEX_PREPARE_FORM;
	}

	public String getEXT_STR07() {
		return EXT_STR07;
	}

	public void setEXT_STR07(String eXT_STR07) {
		EXT_STR07 = eXT_STR07;
	}

	public String getEXT_STR08() {
		return EXT_STR08;
	}

	public void setEXT_STR08(String eXT_STR08) {
		EXT_STR08 = eXT_STR08;
	}

	public String getEXT_STR05() {
		return EXT_STR05;
	}

	public void setEXT_STR05(String eXT_STR05) {
		EXT_STR05 = eXT_STR05;
	}

	public String getEXT_STR06() {
		return EXT_STR06;
	}

	public void setEXT_STR06(String eXT_STR06) {
		EXT_STR06 = eXT_STR06;
	}

	public String getEXT_STR09() {
		return EXT_STR09;
	}

	public void setEXT_STR09(String eXT_STR09) {
		EXT_STR09 = eXT_STR09;
	}

	public String getOP_RESULT_STATUS() {
		return OP_RESULT_STATUS;
	}

	/**
	 * The parameter psOpStatus follows a different naming style, but the effect is the same as in
	 * the other setters. The bean property name comes from the method name, giving
	 * OP_RESULT_STATUS, not from the parameter.
	 */
	public void setOP_RESULT_STATUS(String psOpStatus) {
		this.OP_RESULT_STATUS = psOpStatus;
	}

	public String getOP_NOTE() {
		return OP_NOTE;
	}

	/**
	 * OP_NOTE, OP_PROC_NOTE and POP_PROC_NOTE are three distinct fields, and this setter writes
	 * only OP_NOTE.
	 */
	public void setOP_NOTE(String psOpNote) {
		this.OP_NOTE = psOpNote;
	}

	public String getOP_PROC_USER() {
		return OP_PROC_USER;
	}

	/**
	 * Writes OP_PROC_USER only. OP_PROC_NAME is set separately and is not looked up from the user
	 * value.
	 */
	public void setOP_PROC_USER(String psProcUser) {
		this.OP_PROC_USER = psProcUser;
	}

	public String getOP_PROC_NAME() {
		return OP_PROC_NAME;
	}

	public void setOP_PROC_NAME(String psProcName) {
		this.OP_PROC_NAME = psProcName;
	}

	public String getOP_PROC_TIME() {
		return OP_PROC_TIME;
	}

	/**
	 * Stores the text as given without parsing it, so a malformed value is kept and returned
	 * unchanged. OP_TIME is not updated.
	 */
	public void setOP_PROC_TIME(String psProcTime) {
		this.OP_PROC_TIME = psProcTime;
	}

	public String getOP_USER_NAME() {
		return OP_USER_NAME;
	}

	public void setOP_USER_NAME(String oP_USER_NAME) {
		OP_USER_NAME = oP_USER_NAME;
	}

	public String getTOFLOW_ID() {
		return TOFLOW_ID;
	}

	public void setTOFLOW_ID(String tOFLOW_ID) {
		TOFLOW_ID = tOFLOW_ID;
	}

	public String getFLOW_ID() {
		return FLOW_ID;
	}

	/**
	 * Sets FLOW_ID alone. FLOW_NAME is a separate field and is not derived from the id.
	 */
	public void setFLOW_ID(String fLOW_ID) {
		FLOW_ID = fLOW_ID;
	}

	/**
	 * @return the tASK_GW_FLTITEM
	 */
	public String getTASK_GW_FLTITEM() {
		return TASK_GW_FLTITEM;
	}

	/**
	 * @param tASK_GW_FLTITEM the tASK_GW_FLTITEM to set
	 */
	public void setTASK_GW_FLTITEM(String tASK_GW_FLTITEM) {
		TASK_GW_FLTITEM = tASK_GW_FLTITEM;
	}

	public String getAUTO_SUBMIT_OP_ID() {
		return AUTO_SUBMIT_OP_ID;
	}

	public void setAUTO_SUBMIT_OP_ID(String aUTO_SUBMIT_OP_ID) {
		AUTO_SUBMIT_OP_ID = aUTO_SUBMIT_OP_ID;
	}

	public String getPOP_ID() {
		return POP_ID;
	}

	public void setPOP_ID(String pOP_ID) {
		POP_ID = pOP_ID;
	}

	public String getBIZ_SUBMIT_UNIT() {
		return BIZ_SUBMIT_UNIT;
	}

	/**
	 * BIZ_SUBMIT_UNIT and BIZ_UNIT are separate fields, and neither setter writes the other.
	 */
	public void setBIZ_SUBMIT_UNIT(String bIZ_SUBMIT_UNIT) {
		BIZ_SUBMIT_UNIT = bIZ_SUBMIT_UNIT;
	}

	public String getTASK_CBSJ() {
		return TASK_CBSJ;
	}

	public void setTASK_CBSJ(String tASK_CBSJ) {
		TASK_CBSJ = tASK_CBSJ;
	}

	public String getFROMFLOW_ID() {
		return FROMFLOW_ID;
	}

	public void setFROMFLOW_ID(String fROMFLOW_ID) {
		FROMFLOW_ID = fROMFLOW_ID;
	}

	public String getTASK_DIS_MODE() {
		return TASK_DIS_MODE;
	}

	public void setTASK_DIS_MODE(String tASK_DIS_MODE) {
		TASK_DIS_MODE = tASK_DIS_MODE;
	}

	public String getTASK_EDYS() {
		return TASK_EDYS;
	}

	public void setTASK_EDYS(String tASK_EDYS) {
		TASK_EDYS = tASK_EDYS;
	}

	public String getOP_IMUSER() {
		return OP_IMUSER;
	}

	public void setOP_IMUSER(String oP_IMUSER) {
		OP_IMUSER = oP_IMUSER;
	}

	public String getPHONE_PREPARE_FORM() {
		return PHONE_PREPARE_FORM;
	}

	public void setPHONE_PREPARE_FORM(String pHONE_PREPARE_FORM) {
		PHONE_PREPARE_FORM = pHONE_PREPARE_FORM;
	}

	public String getPFLOW_ID() {
		return PFLOW_ID;
	}

	public void setPFLOW_ID(String pFLOW_ID) {
		PFLOW_ID = pFLOW_ID;
	}

	public String getCHILD_TASK_TO_GW() {
		return CHILD_TASK_TO_GW;
	}

	public void setCHILD_TASK_TO_GW(String cHILD_TASK_TO_GW) {
		CHILD_TASK_TO_GW = cHILD_TASK_TO_GW;
	}

	public String getBIZ_UNIT() {
		return BIZ_UNIT;
	}

	public void setBIZ_UNIT(String bIZ_UNIT) {
		BIZ_UNIT = bIZ_UNIT;
	}

	public String getEDGE_ID() {
		return EDGE_ID;
	}

	public void setEDGE_ID(String eDGE_ID) {
		EDGE_ID = eDGE_ID;
	}

	/**
	 * Returns the list text exactly as stored. An empty string and null are different values here,
	 * and callers must handle both.
	 */
	public String getTASK_TO_USER_LIST() {
		return TASK_TO_USER_LIST;
	}

	public void setTASK_TO_USER_LIST(String tASK_TO_USER_LIST) {
		TASK_TO_USER_LIST = tASK_TO_USER_LIST;
	}

	public String getOP_SUBMIT_OP_ID() {
		return OP_SUBMIT_OP_ID;
	}

	public void setOP_SUBMIT_OP_ID(String oP_SUBMIT_OP_ID) {
		OP_SUBMIT_OP_ID = oP_SUBMIT_OP_ID;
	}

	public String getOP_SUBMIT_IMUSER() {
		return OP_SUBMIT_IMUSER;
	}

	public void setOP_SUBMIT_IMUSER(String oP_SUBMIT_IMUSER) {
		OP_SUBMIT_IMUSER = oP_SUBMIT_IMUSER;
	}

	public String getEXT_STR03() {
		return EXT_STR03;
	}

	public void setEXT_STR03(String eXT_STR03) {
		EXT_STR03 = eXT_STR03;
	}

	public String getEXT_STR04() {
		return EXT_STR04;
	}

	public void setEXT_STR04(String eXT_STR04) {
		EXT_STR04 = eXT_STR04;
	}

	public String getEXT_STR01() {
		return EXT_STR01;
	}

	public void setEXT_STR01(String eXT_STR01) {
		EXT_STR01 = eXT_STR01;
	}

	public String getEXT_STR02() {
		return EXT_STR02;
	}

	public void setEXT_STR02(String eXT_STR02) {
		EXT_STR02 = eXT_STR02;
	}

	public String getGROUP_ID() {
		return GROUP_ID;
	}

	public void setGROUP_ID(String gROUP_ID) {
		GROUP_ID = gROUP_ID;
	}

	public String getLOOP_ID() {
		return LOOP_ID;
	}

	public void setLOOP_ID(String lOOP_ID) {
		LOOP_ID = lOOP_ID;
	}

	public String getTASK_TO_GW() {
		return TASK_TO_GW;
	}

	public void setTASK_TO_GW(String tASK_TO_GW) {
		TASK_TO_GW = tASK_TO_GW;
	}

	public String getNODE_TAG_NAME() {
		return NODE_TAG_NAME;
	}

	public void setNODE_TAG_NAME(String nODE_TAG_NAME) {
		NODE_TAG_NAME = nODE_TAG_NAME;
	}

	public String getMDL_ID() {
		return MDL_ID;
	}

	public void setMDL_ID(String mDL_ID) {
		MDL_ID = mDL_ID;
	}

	public String getTASK_STATUS() {
		return TASK_STATUS;
	}

	public void setTASK_STATUS(String tASK_STATUS) {
		TASK_STATUS = tASK_STATUS;
	}

	public String getTASK_JSSJ() {
		return TASK_JSSJ;
	}

	public void setTASK_JSSJ(String tASK_JSSJ) {
		TASK_JSSJ = tASK_JSSJ;
	}

	public String getOP_ID() {
		return OP_ID;
	}

	public void setOP_ID(String oP_ID) {
		OP_ID = oP_ID;
	}

	public String getCHILD_PNODE_OP_ID() {
		return CHILD_PNODE_OP_ID;
	}

	public void setCHILD_PNODE_OP_ID(String cHILD_PNODE_OP_ID) {
		CHILD_PNODE_OP_ID = cHILD_PNODE_OP_ID;
	}

	public String getFROMFLOW_NAME() {
		return FROMFLOW_NAME;
	}

	public void setFROMFLOW_NAME(String fROMFLOW_NAME) {
		FROMFLOW_NAME = fROMFLOW_NAME;
	}

	public String getPREVIEW_SUBMIT() {
		return PREVIEW_SUBMIT;
	}

	public void setPREVIEW_SUBMIT(String pREVIEW_SUBMIT) {
		PREVIEW_SUBMIT = pREVIEW_SUBMIT;
	}

	public String getRESR_IN_CAUSE() {
		return RESR_IN_CAUSE;
	}

	public void setRESR_IN_CAUSE(String rESR_IN_CAUSE) {
		RESR_IN_CAUSE = rESR_IN_CAUSE;
	}

	public String getTASK_TO_UNIT_NAME() {
		return TASK_TO_UNIT_NAME;
	}

	public void setTASK_TO_UNIT_NAME(String tASK_TO_UNIT_NAME) {
		TASK_TO_UNIT_NAME = tASK_TO_UNIT_NAME;
	}

	public String getBIZ_SUBMIT_USER() {
		return BIZ_SUBMIT_USER;
	}

	public void setBIZ_SUBMIT_USER(String bIZ_SUBMIT_USER) {
		BIZ_SUBMIT_USER = bIZ_SUBMIT_USER;
	}

	public String getFLEX_PROCESS_FORM() {
		return FLEX_PROCESS_FORM;
	}

	public void setFLEX_PROCESS_FORM(String fLEX_PROCESS_FORM) {
		FLEX_PROCESS_FORM = fLEX_PROCESS_FORM;
	}

	public String getTASK_UNIT() {
		return TASK_UNIT;
	}

	public void setTASK_UNIT(String tASK_UNIT) {
		TASK_UNIT = tASK_UNIT;
	}

	/**
	 * Returns 0 for a fresh instance because OP_ORDER is a primitive int, so there is no null
	 * case.
	 */
	public int getOP_ORDER() {
		return OP_ORDER;
	}

	/**
	 * Accepts any int, including negatives and values repeated across instances; no uniqueness is
	 * checked.
	 */
	public void setOP_ORDER(int oP_ORDER) {
		OP_ORDER = oP_ORDER;
	}

	public String getEXT_DAT09() {
		return EXT_DAT09;
	}

	public void setEXT_DAT09(String eXT_DAT09) {
		EXT_DAT09 = eXT_DAT09;
	}

	public String getOP_LEVEL() {
		return OP_LEVEL;
	}

	public void setOP_LEVEL(String oP_LEVEL) {
		OP_LEVEL = oP_LEVEL;
	}

	public String getPHONE_FORM_PARAM() {
		return PHONE_FORM_PARAM;
	}

	public void setPHONE_FORM_PARAM(String pHONE_FORM_PARAM) {
		PHONE_FORM_PARAM = pHONE_FORM_PARAM;
	}

	public String getEXT_DAT07() {
		return EXT_DAT07;
	}

	public void setEXT_DAT07(String eXT_DAT07) {
		EXT_DAT07 = eXT_DAT07;
	}

	public String getEXT_DAT08() {
		return EXT_DAT08;
	}

	public void setEXT_DAT08(String eXT_DAT08) {
		EXT_DAT08 = eXT_DAT08;
	}

	public String getOP_SUBMIT_NAME() {
		return OP_SUBMIT_NAME;
	}

	public void setOP_SUBMIT_NAME(String oP_SUBMIT_NAME) {
		OP_SUBMIT_NAME = oP_SUBMIT_NAME;
	}

	public String getBIZ_RULE() {
		return BIZ_RULE;
	}

	public void setBIZ_RULE(String bIZ_RULE) {
		BIZ_RULE = bIZ_RULE;
	}

	public String getPNODE_OP_ID() {
		return PNODE_OP_ID;
	}

	public void setPNODE_OP_ID(String pNODE_OP_ID) {
		PNODE_OP_ID = pNODE_OP_ID;
	}

	public String getOP_SUBMIT_NODE_SRC() {
		return OP_SUBMIT_NODE_SRC;
	}

	public void setOP_SUBMIT_NODE_SRC(String oP_SUBMIT_NODE_SRC) {
		OP_SUBMIT_NODE_SRC = oP_SUBMIT_NODE_SRC;
	}

	public String getOP_RULE() {
		return OP_RULE;
	}

	public void setOP_RULE(String oP_RULE) {
		OP_RULE = oP_RULE;
	}

	public String getEXT_STR20() {
		return EXT_STR20;
	}

	public void setEXT_STR20(String eXT_STR20) {
		EXT_STR20 = eXT_STR20;
	}

	public String getTASK_VIRTUAL() {
		return TASK_VIRTUAL;
	}

	public void setTASK_VIRTUAL(String tASK_VIRTUAL) {
		TASK_VIRTUAL = tASK_VIRTUAL;
	}

	public String getPOP_PROC_NOTE() {
		return POP_PROC_NOTE;
	}

	public void setPOP_PROC_NOTE(String pOP_PROC_NOTE) {
		POP_PROC_NOTE = pOP_PROC_NOTE;
	}

	public String getGROUP_GUID() {
		return GROUP_GUID;
	}

	public void setGROUP_GUID(String gROUP_GUID) {
		GROUP_GUID = gROUP_GUID;
	}

	public String getFLEX_FORM_PARAM() {
		return FLEX_FORM_PARAM;
	}

	public void setFLEX_FORM_PARAM(String fLEX_FORM_PARAM) {
		FLEX_FORM_PARAM = fLEX_FORM_PARAM;
	}

	public String getGWT_PREPARE_FORM() {
		return GWT_PREPARE_FORM;
	}

	public void setGWT_PREPARE_FORM(String gWT_PREPARE_FORM) {
		GWT_PREPARE_FORM = gWT_PREPARE_FORM;
	}

	public String getPAD_PROCESS_FORM() {
		return PAD_PROCESS_FORM;
	}

	public void setPAD_PROCESS_FORM(String pAD_PROCESS_FORM) {
		PAD_PROCESS_FORM = pAD_PROCESS_FORM;
	}

	public String getTASK_TO_USER_NAME() {
		return TASK_TO_USER_NAME;
	}

	public void setTASK_TO_USER_NAME(String tASK_TO_USER_NAME) {
		TASK_TO_USER_NAME = tASK_TO_USER_NAME;
	}

	public String getTASK_TO_GW_UNIT() {
		return TASK_TO_GW_UNIT;
	}

	public void setTASK_TO_GW_UNIT(String tASK_TO_GW_UNIT) {
		TASK_TO_GW_UNIT = tASK_TO_GW_UNIT;
	}

	public String getGWT_FORM_PARAM() {
		return GWT_FORM_PARAM;
	}

	public void setGWT_FORM_PARAM(String gWT_FORM_PARAM) {
		GWT_FORM_PARAM = gWT_FORM_PARAM;
	}

	public String getCHILD_PNODE_ID() {
		return CHILD_PNODE_ID;
	}

	public void setCHILD_PNODE_ID(String cHILD_PNODE_ID) {
		CHILD_PNODE_ID = cHILD_PNODE_ID;
	}

	public String getTASK_SJYS() {
		return TASK_SJYS;
	}

	public void setTASK_SJYS(String tASK_SJYS) {
		TASK_SJYS = tASK_SJYS;
	}

	public String getOBJ_GUID() {
		return OBJ_GUID;
	}

	public void setOBJ_GUID(String oBJ_GUID) {
		OBJ_GUID = oBJ_GUID;
	}

	public String getTASK_TO_UNIT() {
		return TASK_TO_UNIT;
	}

	public void setTASK_TO_UNIT(String tASK_TO_UNIT) {
		TASK_TO_UNIT = tASK_TO_UNIT;
	}

	public String getFLOW_NAME() {
		return FLOW_NAME;
	}

	public void setFLOW_NAME(String fLOW_NAME) {
		FLOW_NAME = fLOW_NAME;
	}

	public String getNODE_BAK_BILL() {
		return NODE_BAK_BILL;
	}

	public void setNODE_BAK_BILL(String nODE_BAK_BILL) {
		NODE_BAK_BILL = nODE_BAK_BILL;
	}

	public String getOP_RESOURCE() {
		return OP_RESOURCE;
	}

	public void setOP_RESOURCE(String oP_RESOURCE) {
		OP_RESOURCE = oP_RESOURCE;
	}

	public String getOP_PROC_NOTE() {
		return OP_PROC_NOTE;
	}

	public void setOP_PROC_NOTE(String oP_PROC_NOTE) {
		OP_PROC_NOTE = oP_PROC_NOTE;
	}

	/**
	 * Returns 0L when never set. As a primitive it is never null, unlike the String getters.
	 */
	public long getOP_TIME() {
		return OP_TIME;
	}

	/**
	 * Stores the long as given with no clamping. The value is serialized along with the other
	 * non-transient fields.
	 */
	public void setOP_TIME(long oP_TIME) {
		OP_TIME = oP_TIME;
	}

	public String getOP_USER() {
		return OP_USER;
	}

	public void setOP_USER(String oP_USER) {
		OP_USER = oP_USER;
	}

	public String getEXT_DAT05() {
		return EXT_DAT05;
	}

	public void setEXT_DAT05(String eXT_DAT05) {
		EXT_DAT05 = eXT_DAT05;
	}

	public String getGROUP_FLOW_ID() {
		return GROUP_FLOW_ID;
	}

	public void setGROUP_FLOW_ID(String gROUP_FLOW_ID) {
		GROUP_FLOW_ID = gROUP_FLOW_ID;
	}

	public String getEXT_DAT06() {
		return EXT_DAT06;
	}

	public void setEXT_DAT06(String eXT_DAT06) {
		EXT_DAT06 = eXT_DAT06;
	}

	public String getFORM_URL() {
		return FORM_URL;
	}

	public void setFORM_URL(String fORM_URL) {
		FORM_URL = fORM_URL;
	}

	public String getEXT_DAT03() {
		return EXT_DAT03;
	}

	public void setEXT_DAT03(String eXT_DAT03) {
		EXT_DAT03 = eXT_DAT03;
	}

	public String getOP_SUBMIT_USER() {
		return OP_SUBMIT_USER;
	}

	public void setOP_SUBMIT_USER(String oP_SUBMIT_USER) {
		OP_SUBMIT_USER = oP_SUBMIT_USER;
	}

	public String getEXT_DAT04() {
		return EXT_DAT04;
	}

	public void setEXT_DAT04(String eXT_DAT04) {
		EXT_DAT04 = eXT_DAT04;
	}

	public String getCHILD_OP_RULE() {
		return CHILD_OP_RULE;
	}

	public void setCHILD_OP_RULE(String cHILD_OP_RULE) {
		CHILD_OP_RULE = cHILD_OP_RULE;
	}

	public String getEXT_DAT01() {
		return EXT_DAT01;
	}

	public void setEXT_DAT01(String eXT_DAT01) {
		EXT_DAT01 = eXT_DAT01;
	}

	public String getPAD_PREPARE_FORM() {
		return PAD_PREPARE_FORM;
	}

	public void setPAD_PREPARE_FORM(String pAD_PREPARE_FORM) {
		PAD_PREPARE_FORM = pAD_PREPARE_FORM;
	}

	public String getTASK_NAME() {
		return TASK_NAME;
	}

	public void setTASK_NAME(String tASK_NAME) {
		TASK_NAME = tASK_NAME;
	}

	public String getEXT_DAT02() {
		return EXT_DAT02;
	}

	public void setEXT_DAT02(String eXT_DAT02) {
		EXT_DAT02 = eXT_DAT02;
	}

	public String getSUBMIT_TASK_IN_DB() {
		return SUBMIT_TASK_IN_DB;
	}

	public void setSUBMIT_TASK_IN_DB(String sUBMIT_TASK_IN_DB) {
		SUBMIT_TASK_IN_DB = sUBMIT_TASK_IN_DB;
	}

	public String getCHILD_BIZ_RULE() {
		return CHILD_BIZ_RULE;
	}

	public void setCHILD_BIZ_RULE(String cHILD_BIZ_RULE) {
		CHILD_BIZ_RULE = cHILD_BIZ_RULE;
	}

	public String getPAD_FORM_PARAM() {
		return PAD_FORM_PARAM;
	}

	public void setPAD_FORM_PARAM(String pAD_FORM_PARAM) {
		PAD_FORM_PARAM = pAD_FORM_PARAM;
	}

	public String getNODE_SRC() {
		return NODE_SRC;
	}

	public void setNODE_SRC(String nODE_SRC) {
		NODE_SRC = nODE_SRC;
	}

	public String getOP_MODE() {
		return OP_MODE;
	}

	public void setOP_MODE(String oP_MODE) {
		OP_MODE = oP_MODE;
	}

	/**
	 * Like the other EXT_NUM getters, this returns 0 until its setter is called.
	 */
	public int getEXT_NUM10() {
		return EXT_NUM10;
	}

	public void setEXT_NUM10(int eXT_NUM10) {
		EXT_NUM10 = eXT_NUM10;
	}

	public String getSPLIT_SRC_KEY() {
		return SPLIT_SRC_KEY;
	}

	/**
	 * Writes SPLIT_SRC_KEY only; FROM_SPLIT_SRC_KEY keeps its previous value, so any link between
	 * the two keys is for the caller to maintain.
	 */
	public void setSPLIT_SRC_KEY(String sPLIT_SRC_KEY) {
		SPLIT_SRC_KEY = sPLIT_SRC_KEY;
	}

	public String getFROM_TASK_UNIT() {
		return FROM_TASK_UNIT;
	}

	public void setFROM_TASK_UNIT(String fROM_TASK_UNIT) {
		FROM_TASK_UNIT = fROM_TASK_UNIT;
	}

	public String getGWT_PROCESS_FORM() {
		return GWT_PROCESS_FORM;
	}

	public void setGWT_PROCESS_FORM(String gWT_PROCESS_FORM) {
		GWT_PROCESS_FORM = gWT_PROCESS_FORM;
	}

	public String getTASK_UNIT_NAME() {
		return TASK_UNIT_NAME;
	}

	public void setTASK_UNIT_NAME(String tASK_UNIT_NAME) {
		TASK_UNIT_NAME = tASK_UNIT_NAME;
	}

	/**
	 * Returns the stored int, which is 0 both before any set and after setAUTO_TIME(0).
	 */
	public int getAUTO_TIME() {
		return AUTO_TIME;
	}

	public void setAUTO_TIME(int aUTO_TIME) {
		AUTO_TIME = aUTO_TIME;
	}

	public String getTASK_ADD_DATA() {
		return TASK_ADD_DATA;
	}

	public void setTASK_ADD_DATA(String tASK_ADD_DATA) {
		TASK_ADD_DATA = tASK_ADD_DATA;
	}

	public String getFORM_SERVER() {
		return FORM_SERVER;
	}

	public void setFORM_SERVER(String fORM_SERVER) {
		FORM_SERVER = fORM_SERVER;
	}

	public int getEXT_NUM08() {
		return EXT_NUM08;
	}

	public void setEXT_NUM08(int eXT_NUM08) {
		EXT_NUM08 = eXT_NUM08;
	}

	public int getEXT_NUM09() {
		return EXT_NUM09;
	}

	public void setEXT_NUM09(int eXT_NUM09) {
		EXT_NUM09 = eXT_NUM09;
	}

	public String getNODE_TYPE() {
		return NODE_TYPE;
	}

	public void setNODE_TYPE(String nODE_TYPE) {
		NODE_TYPE = nODE_TYPE;
	}

	/**
	 * Returns the stored text, null until set; no boolean conversion happens here.
	 */
	public String getIS_IN_GROUP() {
		return IS_IN_GROUP;
	}

	public void setIS_IN_GROUP(String iS_IN_GROUP) {
		IS_IN_GROUP = iS_IN_GROUP;
	}

	public String getTASK_YWSJ() {
		return TASK_YWSJ;
	}

	public void setTASK_YWSJ(String tASK_YWSJ) {
		TASK_YWSJ = tASK_YWSJ;
	}

	public String getOP_GUID() {
		return OP_GUID;
	}

	/**
	 * Stored as given. There is no uniqueness or format check, and no id is generated when the
	 * value is null; the same holds for OBJ_GUID and GROUP_GUID.
	 */
	public void setOP_GUID(String oP_GUID) {
		OP_GUID = oP_GUID;
	}

	public String getFROM_SPLIT_SRC_KEY() {
		return FROM_SPLIT_SRC_KEY;
	}

	public void setFROM_SPLIT_SRC_KEY(String fROM_SPLIT_SRC_KEY) {
		FROM_SPLIT_SRC_KEY = fROM_SPLIT_SRC_KEY;
	}

	public String getTASK_TO_USER() {
		return TASK_TO_USER;
	}

	public void setTASK_TO_USER(String tASK_TO_USER) {
		TASK_TO_USER = tASK_TO_USER;
	}

	public String getRESR_STATUS() {
		return RESR_STATUS;
	}

	public void setRESR_STATUS(String rESR_STATUS) {
		RESR_STATUS = rESR_STATUS;
	}

	public String getTASK_SHOW() {
		return TASK_SHOW;
	}

	public void setTASK_SHOW(String tASK_SHOW) {
		TASK_SHOW = tASK_SHOW;
	}

	public int getEXT_NUM04() {
		return EXT_NUM04;
	}

	public void setEXT_NUM04(int eXT_NUM04) {
		EXT_NUM04 = eXT_NUM04;
	}

	public String getBIZ_DATE() {
		return BIZ_DATE;
	}

	public void setBIZ_DATE(String bIZ_DATE) {
		BIZ_DATE = bIZ_DATE;
	}

	public int getEXT_NUM05() {
		return EXT_NUM05;
	}

	public void setEXT_NUM05(int eXT_NUM05) {
		EXT_NUM05 = eXT_NUM05;
	}

	public int getEXT_NUM06() {
		return EXT_NUM06;
	}

	public void setEXT_NUM06(int eXT_NUM06) {
		EXT_NUM06 = eXT_NUM06;
	}

	public int getEXT_NUM07() {
		return EXT_NUM07;
	}

	public void setEXT_NUM07(int eXT_NUM07) {
		EXT_NUM07 = eXT_NUM07;
	}

	public int getEXT_NUM01() {
		return EXT_NUM01;
	}

	public void setEXT_NUM01(int eXT_NUM01) {
		EXT_NUM01 = eXT_NUM01;
	}

	public int getEXT_NUM02() {
		return EXT_NUM02;
	}

	public void setEXT_NUM02(int eXT_NUM02) {
		EXT_NUM02 = eXT_NUM02;
	}

	/**
	 * TASK_WEIGHT is kept as a String, so comparing weights as text puts "10" before "9". Numeric
	 * use needs parsing by the caller.
	 */
	public String getTASK_WEIGHT() {
		return TASK_WEIGHT;
	}

	public void setTASK_WEIGHT(String tASK_WEIGHT) {
		TASK_WEIGHT = tASK_WEIGHT;
	}

	public int getEXT_NUM03() {
		return EXT_NUM03;
	}

	public void setEXT_NUM03(int eXT_NUM03) {
		EXT_NUM03 = eXT_NUM03;
	}

	public String getNODE_SRC_NAME() {
		return NODE_SRC_NAME;
	}

	public void setNODE_SRC_NAME(String nODE_SRC_NAME) {
		NODE_SRC_NAME = nODE_SRC_NAME;
	}

	public String getPREPARE_FORM() {
		return PREPARE_FORM;
	}

	public void setPREPARE_FORM(String pREPARE_FORM) {
		PREPARE_FORM = pREPARE_FORM;
	}

	/**
	 * The last accessor pair; like every other pair it reads or writes one field and touches
	 * nothing else.
	 */
	public String getOP_GNBH() {
		return OP_GNBH;
	}

	public void setOP_GNBH(String oP_GNBH) {
		OP_GNBH = oP_GNBH;
	}
}
