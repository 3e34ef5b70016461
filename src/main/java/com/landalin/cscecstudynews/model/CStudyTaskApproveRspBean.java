/*
 * Holds a reply split into an overall errorCode and two lists of ApproveData, SuccessList and
 * ErrorList. Each ApproveData carries its own OP_TYPE, errorCode and errorString, plus a TaskData
 * with three string fields that may be null. A reader checks the top-level code and then walks
 * whichever list it needs.
 */
package com.landalin.cscecstudynews.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CStudyTaskApproveRspBean implements Serializable{
    /**
     * Primitive int, so an unset code reads 0.
     */
    private int errorCode;
    /**
     * Both lists start empty rather than null, so iterating getSuccessList() or getErrorList() on
     * a bean whose setters never ran yields zero items instead of throwing.
     */
    private List<ApproveData> SuccessList = new ArrayList<>();
    private List<ApproveData> ErrorList = new ArrayList<>();

    public static class TaskData implements Serializable{
        private String BIZ_DJBH;

        private String OBJ_GUID;

        private String PFLOW_ID;


        public String getOBJ_GUID() {
            return this.OBJ_GUID;
        }

        public void setOBJ_GUID(String value) {
            this.OBJ_GUID = value;
        }

        public String getPFLOW_ID() {
            return this.PFLOW_ID;
        }

        public void setPFLOW_ID(String value) {
            this.PFLOW_ID = value;
        }

        public String getBIZ_DJBH() {
            return this.BIZ_DJBH;
        }

        public void setBIZ_DJBH(String value) {
            this.BIZ_DJBH = value;
        }

    }
    public static class ApproveData implements Serializable{
        private String OP_TYPE;

        /**
         * The field shares its name with its type; Java reads TaskData as the class in
         * declarations and as the field in expressions, so this.TaskData in the getter is the
         * field.
         */
        private TaskData TaskData;

        private int errorCode;

        private String errorString;

        public int getErrorCode() {
            return this.errorCode;
        }

        public void setErrorCode(int value) {
            this.errorCode = value;
        }

        public String getErrorString() {
            return this.errorString;
        }

        public void setErrorString(String value) {
            this.errorString = value;
        }

        public String getOP_TYPE() {
            return this.OP_TYPE;
        }

        public void setOP_TYPE(String value) {
            this.OP_TYPE = value;
        }

        public TaskData getTaskData() {
            return this.TaskData;
        }

        public void setTaskData(TaskData value) {
            this.TaskData = value;
        }

    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(int value) {
        this.errorCode = value;
    }

    public List<ApproveData> getSuccessList() {
        return this.SuccessList;
    }

    public void setSuccessList(List<ApproveData> value) {
        this.SuccessList = value;
    }

    public List<ApproveData> getErrorList() {
        return this.ErrorList;
    }

    public void setErrorList(List<ApproveData> value) {
        this.ErrorList = value;
    }

}
