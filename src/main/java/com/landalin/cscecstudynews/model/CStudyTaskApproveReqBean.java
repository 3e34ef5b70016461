/*
 * Carries a request as two parts: an EnvRoot holding the caller's session fields, and a list of
 * ParamsData rows. A caller fills an EnvRoot and one or more ParamsData through their setters. It
 * then attaches them with setEnv, and either adds rows to the list from getData() or swaps the
 * list with setData(). Every class here implements Serializable and holds only strings, one int, a
 * nested object and a list. The whole object graph can therefore go through Java serialization as
 * long as the list stays a serializable implementation.
 */
package com.landalin.cscecstudynews.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Nothing is validated: env stays null until setEnv is called and nothing checks that data is
 * non-empty, so whatever the caller put in is exactly what any reader sees.
 */
public class CStudyTaskApproveReqBean implements Serializable {
    /**
     * Starts null; code that reads getEnv() before any setEnv call must handle that.
     */
    private EnvRoot env;
    /**
     * Starts as an empty ArrayList so getData().add(...) works without a prior setData; ArrayList
     * is itself Serializable, which keeps the outer bean serializable.
     */
    private List<ParamsData> data = new ArrayList<>();

    /**
     * Static nested, so it is created without an outer instance as new
     * CStudyTaskApproveReqBean.EnvRoot(); it has to stay Serializable because the outer bean holds
     * it in a field that Java serialization walks.
     */
    public static class EnvRoot implements Serializable{
        /**
         * The getters and setters use the same capitalised spelling as the fields, and every
         * setter stores its argument as given, with no trimming or null check.
         */
        private String Product;

        private String UserName;

        private String UserCaption;

        private String IMUserId;


        private String LoginDate;

        /**
         * The only preset value in this file: a new EnvRoot already reports "Android" from
         * getDeviceType(), and any setDeviceType call, including one with null, replaces it.
         */
        private String DeviceType="Android";


        public String getProduct() {
            return this.Product;
        }

        public void setProduct(String value) {
            this.Product = value;
        }

        public String getUserName() {
            return this.UserName;
        }

        public void setUserName(String value) {
            this.UserName = value;
        }

        public String getUserCaption() {
            return this.UserCaption;
        }

        public void setUserCaption(String value) {
            this.UserCaption = value;
        }

        public String getIMUserId() {
            return this.IMUserId;
        }

        public void setIMUserId(String value) {
            this.IMUserId = value;
        }

        public String getLoginDate() {
            return this.LoginDate;
        }

        public void setLoginDate(String value) {
            this.LoginDate = value;
        }

        public String getDeviceType() {
            return this.DeviceType;
        }

        public void setDeviceType(String value) {
            this.DeviceType = value;
        }

    }
    /**
     * Static nested row type for the data list; its accessors below are in a different order from
     * the field declarations, so find them by name rather than position when adding a field.
     */
    public static class ParamsData implements Serializable {
        /**
         * Every field except BREAK_TASK_TYPE is a String with no default, so an unset field stays
         * null.
         */
        private String FLOW_ID;

        private String BIZ_MDL;

        private String BIZ_UNIT;

        private String BIZ_DATE;

        private String BIZ_DJBH;

        private String OP_PROC_NOTE;

        private String OP_ID;

        private String TASK_UNIT;

        private String FLEX_PROCESS_FORM;

        private String GWT_PROCESS_FORM;

        private String FORM_SERVER;

        private String OP_USER;

        private String OP_USER_NAME;

        private String PFLOW_EDGE_ID;

        private String POP_ID;

        private String PFLOW_ID;

        private String PFLOW_NODE_ID;

        private String NODE_ID;

        /**
         * The only primitive field in the row: it reads 0 when never set, while the String fields
         * read null, so 0 cannot be told apart from unset.
         */
        private int BREAK_TASK_TYPE;

        private String OP_LEVEL;

        private String NODE_TAG;

        private String OBJ_GUID;

        private String MDL_ID;

        private String TASK_NAME;

        private String TASK_UNIT_NAME;

        private String FLOW_NAME;

        private String BIZ_LOGIN_UNIT;

        private String LOOP_ID;


        public String getOP_PROC_NOTE() {
            return this.OP_PROC_NOTE;
        }

        public void setOP_PROC_NOTE(String value) {
            this.OP_PROC_NOTE = value;
        }

        public String getFLOW_ID() {
            return this.FLOW_ID;
        }

        public void setFLOW_ID(String value) {
            this.FLOW_ID = value;
        }

        public String getNODE_TAG() {
            return this.NODE_TAG;
        }

        public void setNODE_TAG(String value) {
            this.NODE_TAG = value;
        }

        public String getOBJ_GUID() {
            return this.OBJ_GUID;
        }

        public void setOBJ_GUID(String value) {
            this.OBJ_GUID = value;
        }

        public String getMDL_ID() {
            return this.MDL_ID;
        }

        public void setMDL_ID(String value) {
            this.MDL_ID = value;
        }

        public String getBIZ_MDL() {
            return this.BIZ_MDL;
        }

        public void setBIZ_MDL(String value) {
            this.BIZ_MDL = value;
        }

        public String getBIZ_UNIT() {
            return this.BIZ_UNIT;
        }

        public void setBIZ_UNIT(String value) {
            this.BIZ_UNIT = value;
        }

        public String getBIZ_DATE() {
            return this.BIZ_DATE;
        }

        public void setBIZ_DATE(String value) {
            this.BIZ_DATE = value;
        }

        public String getBIZ_DJBH() {
            return this.BIZ_DJBH;
        }

        public void setBIZ_DJBH(String value) {
            this.BIZ_DJBH = value;
        }

        public String getOP_ID() {
            return this.OP_ID;
        }

        public void setOP_ID(String value) {
            this.OP_ID = value;
        }

        public String getTASK_UNIT() {
            return this.TASK_UNIT;
        }

        public void setTASK_UNIT(String value) {
            this.TASK_UNIT = value;
        }

        public String getFLEX_PROCESS_FORM() {
            return this.FLEX_PROCESS_FORM;
        }

        public void setFLEX_PROCESS_FORM(String value) {
            this.FLEX_PROCESS_FORM = value;
        }

        public String getGWT_PROCESS_FORM() {
            return this.GWT_PROCESS_FORM;
        }

        public void setGWT_PROCESS_FORM(String value) {
            this.GWT_PROCESS_FORM = value;
        }

        public String getFORM_SERVER() {
            return this.FORM_SERVER;
        }

        public void setFORM_SERVER(String value) {
            this.FORM_SERVER = value;
        }

        public String getOP_USER() {
            return this.OP_USER;
        }

        public void setOP_USER(String value) {
            this.OP_USER = value;
        }

        public String getOP_USER_NAME() {
            return this.OP_USER_NAME;
        }

        public void setOP_USER_NAME(String value) {
            this.OP_USER_NAME = value;
        }

        public String getPFLOW_EDGE_ID() {
            return this.PFLOW_EDGE_ID;
        }

        public void setPFLOW_EDGE_ID(String value) {
            this.PFLOW_EDGE_ID = value;
        }

        public String getPFLOW_ID() {
            return this.PFLOW_ID;
        }

        public void setPFLOW_ID(String value) {
            this.PFLOW_ID = value;
        }

        public String getPFLOW_NODE_ID() {
            return this.PFLOW_NODE_ID;
        }

        public void setPFLOW_NODE_ID(String value) {
            this.PFLOW_NODE_ID = value;
        }

        public String getNODE_ID() {
            return this.NODE_ID;
        }

        public void setNODE_ID(String value) {
            this.NODE_ID = value;
        }

        public String getBIZ_LOGIN_UNIT() {
            return this.BIZ_LOGIN_UNIT;
        }

        public void setBIZ_LOGIN_UNIT(String value) {
            this.BIZ_LOGIN_UNIT = value;
        }

        public int getBREAK_TASK_TYPE() {
            return this.BREAK_TASK_TYPE;
        }

        public void setBREAK_TASK_TYPE(int value) {
            this.BREAK_TASK_TYPE = value;
        }

        public String getOP_LEVEL() {
            return this.OP_LEVEL;
        }

        public void setOP_LEVEL(String value) {
            this.OP_LEVEL = value;
        }

        public String getTASK_NAME() {
            return this.TASK_NAME;
        }

        public void setTASK_NAME(String value) {
            this.TASK_NAME = value;
        }

        public String getTASK_UNIT_NAME() {
            return this.TASK_UNIT_NAME;
        }

        public void setTASK_UNIT_NAME(String value) {
            this.TASK_UNIT_NAME = value;
        }

        public String getFLOW_NAME() {
            return this.FLOW_NAME;
        }

        public void setFLOW_NAME(String value) {
            this.FLOW_NAME = value;
        }

        public String getLOOP_ID() {
            return this.LOOP_ID;
        }

        public void setLOOP_ID(String value) {
            this.LOOP_ID = value;
        }

        public String getPOP_ID() {
            return this.POP_ID;
        }

        public void setPOP_ID(String value) {
            this.POP_ID = value;
        }

    }

    public EnvRoot getEnv() {
        return this.env;
    }

    /**
     * Stores the reference without copying, so later changes to that EnvRoot object show up
     * through this bean as well.
     */
    public void setEnv(EnvRoot value) {
        this.env = value;
    }

    /**
     * Returns the live list, not a copy, so additions or removals through the returned reference
     * change this bean directly.
     */
    public List<ParamsData> getData() {
        return this.data;
    }

    /**
     * Replaces the list outright; passing null makes later getData() calls return null, and a
     * non-serializable List implementation makes Java serialization of the bean fail.
     */
    public void setData(List<ParamsData> value) {
        this.data = value;
    }

}
