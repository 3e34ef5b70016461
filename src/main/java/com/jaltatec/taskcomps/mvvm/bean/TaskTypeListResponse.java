package com.jaltatec.taskcomps.mvvm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the pending-task type list: code "0" and errorCode 0 on success, and the task types
 * with their counts.
 */
public class TaskTypeListResponse implements Serializable {

    private String code;
    private String message;
    private int errorCode;
    private String errorString;
    private List<TaskTypeItemBean> TaskList;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorString() {
        return errorString;
    }

    public List<TaskTypeItemBean> getTaskList() {
        return TaskList;
    }
}
