/*
 * Models the reply to an approval request: an overall error code and text, plus one list of items
 * that succeeded and one of items that failed. Each item holds its own code, text and operation
 * type, and the OBJ_GUID, PFLOW_ID and BIZ_DJBH of the task it refers to. Both lists start empty,
 * so on a new object they read as empty rather than null until a setter replaces them.
 */
package com.jaltatec.taskcomps.mvvm.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskApproveRspBean implements Serializable{

    private String errorString;
    /**
     * errorCode and errorString are lower-case here, unlike the capitalised ErrorCode and
     * ErrorString of the other response beans, while SuccessList and ErrorList keep capitals, so
     * code that handles several of these beans cannot assume one naming scheme.
     */
    private int errorCode;
    private List<ApproveData> SuccessList = new ArrayList<>();   //工作流处理成功列表
    private List<ApproveData> ErrorList = new ArrayList<>();     //工作流处理失败列表

    public String getErrorString() {
        return errorString;
    }

    public void setErrorString(String errorString) {
        this.errorString = errorString;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public List<ApproveData> getSuccessList() {
        return SuccessList;
    }

    public void setSuccessList(List<ApproveData> successList) {
        SuccessList = successList;
    }

    public List<ApproveData> getErrorList() {
        return ErrorList;
    }

    public void setErrorList(List<ApproveData> errorList) {
        ErrorList = errorList;
    }

    /**
     * One processed item. Its errorCode is 0 and its TaskData is null until set, so TaskData has
     * to be checked before its fields are read.
     */
    public static class ApproveData implements Serializable {

        private int errorCode;
        private String errorString;
        private TaskData TaskData;
        private String OP_TYPE;

        public int getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorString() {
            return errorString;
        }

        public void setErrorString(String errorString) {
            this.errorString = errorString;
        }

        public String getOP_TYPE() {
            return OP_TYPE;
        }

        public void setOP_TYPE(String OP_TYPE) {
            this.OP_TYPE = OP_TYPE;
        }

        public TaskApproveRspBean.TaskData getTaskData() {
            return TaskData;
        }

        public void setTaskData(TaskApproveRspBean.TaskData taskData) {
            TaskData = taskData;
        }


    }

    /**
     * Identifies the task an ApproveData refers to; the same three names appear as fields of
     * TaskApproveReqBean.ParamsData.
     */
    public static class TaskData implements Serializable {

        private String OBJ_GUID;
        private String PFLOW_ID;
        private String BIZ_DJBH;

        public String getOBJ_GUID() {
            return OBJ_GUID;
        }

        public void setOBJ_GUID(String OBJ_GUID) {
            this.OBJ_GUID = OBJ_GUID;
        }

        public String getPFLOW_ID() {
            return PFLOW_ID;
        }

        public void setPFLOW_ID(String PFLOW_ID) {
            this.PFLOW_ID = PFLOW_ID;
        }

        public String getBIZ_DJBH() {
            return BIZ_DJBH;
        }

        public void setBIZ_DJBH(String BIZ_DJBH) {
            this.BIZ_DJBH = BIZ_DJBH;
        }
    }



}
