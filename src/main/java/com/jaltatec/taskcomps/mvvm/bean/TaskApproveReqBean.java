/*
 * Builds the body of an approval request: an EnvRoot describing the user and device, and a list of
 * ParamsData items. Each item groups workflow, node and business identifiers with the operation,
 * opinion and next-handler fields. Callers fill the env with setEnv and add items to the list
 * returned by getData; env is null until set, while data starts as an empty ArrayList. EnvRoot
 * reads device details once, when it is constructed. ParamsData is a plain holder of strings apart
 * from the int BREAK_TASK_TYPE, so no field is checked or filled in here.
 */
package com.jaltatec.taskcomps.mvvm.bean;

import com.pf.utilcode.util.DeviceUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskApproveReqBean implements Serializable {

    private EnvRoot env;
    /**
     * Starts empty rather than null so callers can add to getData() directly; setData replaces the
     * whole list, and it accepts null.
     */
    private List<ParamsData> data = new ArrayList<>();

    public EnvRoot getEnv() {
        return env;
    }

    public void setEnv(EnvRoot env) {
        this.env = env;
    }

    /**
     * Returns the live list, so items appended to it become part of this request.
     */
    public List<ParamsData> getData() {
        return data;
    }

    public void setData(List<ParamsData> data) {
        this.data = data;
    }

    /**
     * User and device context for the request. Every field is a String, and all of them except
     * DeviceType and the three me* fields start null.
     */
    public static class EnvRoot implements Serializable {
        private String Product;
        private String UserName;
        private String UserCaption;
        private String IMUserId;
        private String LoginDate;
        /**
         * Defaults to "Android" for every new instance; setDeviceType can override it.
         */
        private String DeviceType = "Android";
        private String opResource;
        private String opStartTime;
        /**
         * These initialisers call DeviceUtils each time an EnvRoot is constructed and turn every
         * space into a hyphen, so a model string "AB 12 X" is stored as "AB-12-X" and a value
         * without spaces is kept unchanged. A null from any of these calls would make replace
         * throw during construction.
         */
        private String meSysType = DeviceUtils.getModel().replace(" ", "-");
        private String meName = DeviceUtils.getManufacturer().replace(" ", "-");
        private String meSysVer = DeviceUtils.getSDKVersionName().replace(" ", "-");

        public String getProduct() {
            return Product;
        }

        public void setProduct(String Product) {
            this.Product = Product;
        }


        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getUserCaption() {
            return UserCaption;
        }

        public void setUserCaption(String UserCaption) {
            this.UserCaption = UserCaption;
        }

        public String getIMUserId() {
            return IMUserId;
        }

        public void setIMUserId(String IMUserId) {
            this.IMUserId = IMUserId;
        }

        public String getLoginDate() {
            return LoginDate;
        }

        public void setLoginDate(String LoginDate) {
            this.LoginDate = LoginDate;
        }

        public String getDeviceType() {
            return DeviceType;
        }

        public void setDeviceType(String DeviceType) {
            this.DeviceType = DeviceType;
        }

        public String getOpResource() {
            return opResource;
        }

        public void setOpResource(String opResource) {
            this.opResource = opResource;
        }

        public String getMeSysType() {
            return meSysType;
        }

        /**
         * The setters for the me* fields overwrite the device-derived values and do no space
         * replacement, so a value set here is kept exactly as given.
         */
        public void setMeSysType(String meSysType) {
            this.meSysType = meSysType;
        }

        public String getMeName() {
            return meName;
        }

        public void setMeName(String meName) {
            this.meName = meName;
        }

        public String getMeSysVer() {
            return meSysVer;
        }

        public void setMeSysVer(String meSysVer) {
            this.meSysVer = meSysVer;
        }

        /**
         * opStartTime, like LoginDate, is free text; no date format is imposed or checked here.
         */
        public String getOpStartTime() {
            return opStartTime;
        }

        public void setOpStartTime(String opStartTime) {
            this.opStartTime = opStartTime;
        }
    }

    /**
     * One item of the request's data list. Each String field stays null until set, and nothing
     * here validates or links the fields to each other.
     */
    public static class ParamsData implements Serializable {

        private String OBJ_GUID;   //主键
        private String LOOP_ID;
        private String POP_ID;
        private String PFLOW_ID;
        private String MDL_ID;
        private String NODE_ID;
        private String FLEX_PROCESS_FORM;
        private String GWT_PROCESS_FORM;
        private String BIZ_MDL;
        private String BIZ_UNIT;
        private String GRANT_USER;            //下次办理人
        private String BIZ_LOGIN_UNIT;        //计算中使用的本机构单位代码,一般情况下,当前用户所属机构
        private String FLOW_ID;
        private String OP_PROC_NOTE;         //审核意见
        private String PFLOW_NODE_ID;        //流程节点id
        private String BIZ_DATE;             //业务日期
        private String BIZ_DJBH;             //业务单据编号
        private String FORM_SERVER;          //表单生成服务端
        private String PFLOW_EDGE_ID;
        private String OP_USER;             //操作用户
        private String OP_USER_NAME;        //操作用户名称
        private String TASK_UNIT;           //行政单位
        private String OP_LEVEL;            //保密级别
        private String TASK_NAME;           // 流程标题
        private String TASK_UNIT_NAME;      //行政单位名称
        private String OP_ID;               //操作类型
        private String FLOW_NAME;           //流程名称
        private String GRANT_USER_NAME;     //下个节点办理人姓名
        private String COMPLIANCE;          //是否符合性审查
        private String N2N_TASK_TO_USER;    //下个办理人(本节点往本节点,填写后不查找下个节点用户)
        private String N2N_TASK_TO_USER_NAME;//下个办理人姓名(本节点往本节点,填写后不查找下个节点用户名)
        private String RollBack2Node;    //退回节点名称,格式：节点名称1^节点显示名称1@节点名称2^节点显示名称2@节点名称3...
        private String RollBack2Flow;    //退回的指定流程名称，^后面的是显示名称（流程名称1^流程显示名称1@流程名称2^流程显示名称2@流程名称3^流程显示名称3...）
        private int BREAK_TASK_TYPE;

        public String getCOMPLIANCE() {
            return COMPLIANCE;
        }

        public void setCOMPLIANCE(String COMPLIANCE) {
            this.COMPLIANCE = COMPLIANCE;
        }
        public String getGRANT_USER() {
            return GRANT_USER;
        }

        public void setGRANT_USER(String GRANT_USER) {
            this.GRANT_USER = GRANT_USER;
        }

        public String getGRANT_USER_NAME() {
            return GRANT_USER_NAME;
        }

        public void setGRANT_USER_NAME(String GRANT_USER_NAME) {
            this.GRANT_USER_NAME = GRANT_USER_NAME;
        }

        /**
         * N2N_TASK_TO_USER and GRANT_USER are separate fields; this bean does not copy one into
         * the other, so setting one leaves the other as it was.
         */
        public String getN2N_TASK_TO_USER() {
            return N2N_TASK_TO_USER;
        }

        public void setN2N_TASK_TO_USER(String N2N_TASK_TO_USER) {
            this.N2N_TASK_TO_USER = N2N_TASK_TO_USER;
        }

        public String getN2N_TASK_TO_USER_NAME() {
            return N2N_TASK_TO_USER_NAME;
        }

        public void setN2N_TASK_TO_USER_NAME(String N2N_TASK_TO_USER_NAME) {
            this.N2N_TASK_TO_USER_NAME = N2N_TASK_TO_USER_NAME;
        }


        /**
         * Stored as one raw string with no parsing or validation. Under the format in the field
         * comment, "a^A@b^B" describes two nodes, a shown as A and b shown as B.
         */
        public String getRollBack2Node() {
            return RollBack2Node;
        }

        public void setRollBack2Node(String rollBack2Node) {
            RollBack2Node = rollBack2Node;
        }

        public String getRollBack2Flow() {
            return RollBack2Flow;
        }

        /**
         * Handled the same way as RollBack2Node: "f1^F1@f2^F2" names two flows, and the bean never
         * splits or checks the string.
         */
        public void setRollBack2Flow(String rollBack2Flow) {
            RollBack2Flow = rollBack2Flow;
        }



        /**
         * OP_PROC_NOTE is kept as given; nothing here trims it or defaults it, so an empty string
         * and null stay distinct.
         */
        public String getOP_PROC_NOTE() {
            return OP_PROC_NOTE;
        }

        public void setOP_PROC_NOTE(String OP_PROC_NOTE) {
            this.OP_PROC_NOTE = OP_PROC_NOTE;
        }

        public String getFLOW_ID() {
            return FLOW_ID;
        }

        public void setFLOW_ID(String FLOW_ID) {
            this.FLOW_ID = FLOW_ID;
        }



        /**
         * The NODE_TAG field is declared after these accessors, which Java allows. Like the other
         * String fields, it stays null until set.
         */
        public String getNODE_TAG() {
            return NODE_TAG;
        }
        public void setNODE_TAG(String NODE_TAG) {
            this.NODE_TAG = NODE_TAG;
        }

        private String NODE_TAG;
        /**
         * TaskApproveRspBean.TaskData has fields of the same names OBJ_GUID, PFLOW_ID and
         * BIZ_DJBH, so those three values appear on both the request and the response side.
         */
        public String getOBJ_GUID() {
            return OBJ_GUID;
        }

        public void setOBJ_GUID(String OBJ_GUID) {
            this.OBJ_GUID = OBJ_GUID;
        }

        public String getMDL_ID() {
            return MDL_ID;
        }

        public void setMDL_ID(String MDL_ID) {
            this.MDL_ID = MDL_ID;
        }

        public String getBIZ_MDL() {
            return BIZ_MDL;
        }

        public void setBIZ_MDL(String BIZ_MDL) {
            this.BIZ_MDL = BIZ_MDL;
        }

        public String getBIZ_UNIT() {
            return BIZ_UNIT;
        }

        public void setBIZ_UNIT(String BIZ_UNIT) {
            this.BIZ_UNIT = BIZ_UNIT;
        }

        /**
         * BIZ_DATE is held as text, so its format is whatever the caller writes.
         */
        public String getBIZ_DATE() {
            return BIZ_DATE;
        }

        public void setBIZ_DATE(String BIZ_DATE) {
            this.BIZ_DATE = BIZ_DATE;
        }

        public String getBIZ_DJBH() {
            return BIZ_DJBH;
        }

        public void setBIZ_DJBH(String BIZ_DJBH) {
            this.BIZ_DJBH = BIZ_DJBH;
        }

        /**
         * OP_ID is a String rather than an enum or int, so any value is accepted here.
         */
        public String getOP_ID() {
            return OP_ID;
        }

        public void setOP_ID(String OP_ID) {
            this.OP_ID = OP_ID;
        }

        public String getTASK_UNIT() {
            return TASK_UNIT;
        }

        public void setTASK_UNIT(String TASK_UNIT) {
            this.TASK_UNIT = TASK_UNIT;
        }

        /**
         * FLEX_PROCESS_FORM and GWT_PROCESS_FORM are independent strings; setting one does not
         * clear the other.
         */
        public String getFLEX_PROCESS_FORM() {
            return FLEX_PROCESS_FORM;
        }

        public void setFLEX_PROCESS_FORM(String FLEX_PROCESS_FORM) {
            this.FLEX_PROCESS_FORM = FLEX_PROCESS_FORM;
        }

        public String getGWT_PROCESS_FORM() {
            return GWT_PROCESS_FORM;
        }

        public void setGWT_PROCESS_FORM(String GWT_PROCESS_FORM) {
            this.GWT_PROCESS_FORM = GWT_PROCESS_FORM;
        }

        public String getFORM_SERVER() {
            return FORM_SERVER;
        }

        public void setFORM_SERVER(String FORM_SERVER) {
            this.FORM_SERVER = FORM_SERVER;
        }

        public String getOP_USER() {
            return OP_USER;
        }

        public void setOP_USER(String OP_USER) {
            this.OP_USER = OP_USER;
        }

        public String getOP_USER_NAME() {
            return OP_USER_NAME;
        }

        public void setOP_USER_NAME(String OP_USER_NAME) {
            this.OP_USER_NAME = OP_USER_NAME;
        }

        /**
         * PFLOW_EDGE_ID, PFLOW_ID and PFLOW_NODE_ID are stored separately, with no check that they
         * belong together.
         */
        public String getPFLOW_EDGE_ID() {
            return PFLOW_EDGE_ID;
        }

        public void setPFLOW_EDGE_ID(String PFLOW_EDGE_ID) {
            this.PFLOW_EDGE_ID = PFLOW_EDGE_ID;
        }

        public String getPFLOW_ID() {
            return PFLOW_ID;
        }

        public void setPFLOW_ID(String PFLOW_ID) {
            this.PFLOW_ID = PFLOW_ID;
        }

        public String getPFLOW_NODE_ID() {
            return PFLOW_NODE_ID;
        }

        public void setPFLOW_NODE_ID(String PFLOW_NODE_ID) {
            this.PFLOW_NODE_ID = PFLOW_NODE_ID;
        }

        public String getNODE_ID() {
            return NODE_ID;
        }

        public void setNODE_ID(String NODE_ID) {
            this.NODE_ID = NODE_ID;
        }

        public String getBIZ_LOGIN_UNIT() {
            return BIZ_LOGIN_UNIT;
        }

        public void setBIZ_LOGIN_UNIT(String BIZ_LOGIN_UNIT) {
            this.BIZ_LOGIN_UNIT = BIZ_LOGIN_UNIT;
        }

        /**
         * Returns 0 when never set, because the field is a primitive int; that is
         * indistinguishable from an explicit 0.
         */
        public int getBREAK_TASK_TYPE() {
            return BREAK_TASK_TYPE;
        }

        public void setBREAK_TASK_TYPE(int BREAK_TASK_TYPE) {
            this.BREAK_TASK_TYPE = BREAK_TASK_TYPE;
        }

        /**
         * OP_LEVEL holds the level as a String with no range check.
         */
        public String getOP_LEVEL() {
            return OP_LEVEL;
        }

        public void setOP_LEVEL(String OP_LEVEL) {
            this.OP_LEVEL = OP_LEVEL;
        }


        public String getTASK_NAME() {
            return TASK_NAME;
        }

        public void setTASK_NAME(String TASK_NAME) {
            this.TASK_NAME = TASK_NAME;
        }


        public String getTASK_UNIT_NAME() {
            return TASK_UNIT_NAME;
        }

        public void setTASK_UNIT_NAME(String TASK_UNIT_NAME) {
            this.TASK_UNIT_NAME = TASK_UNIT_NAME;
        }


        public String getFLOW_NAME() {
            return FLOW_NAME;
        }

        public void setFLOW_NAME(String FLOW_NAME) {
            this.FLOW_NAME = FLOW_NAME;
        }
        /**
         * LOOP_ID and POP_ID are plain strings like the other identifiers, null until set.
         */
        public String getLOOP_ID() {
            return LOOP_ID;
        }

        public void setLOOP_ID(String LOOP_ID) {
            this.LOOP_ID = LOOP_ID;
        }

        public String getPOP_ID() {
            return POP_ID;
        }

        public void setPOP_ID(String POP_ID) {
            this.POP_ID = POP_ID;
        }
    }


}
