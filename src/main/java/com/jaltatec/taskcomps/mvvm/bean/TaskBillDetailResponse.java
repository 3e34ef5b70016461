/*
 * Holds a bill-detail reply: an error code and text, a message, a string code, and a list of
 * TaskListBean entries. The constructor starts that list as an empty ArrayList, so getTaskList
 * returns a list until setTaskList stores null.
 */
package com.jaltatec.taskcomps.mvvm.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskBillDetailResponse implements Serializable {

    private int ErrorCode;

    private String ErrorString;

    private List<TaskListBean> TaskList;

    /**
     * Nothing links message and code to ErrorCode and ErrorString, and code is a String rather
     * than an int.
     */
    private String message;
    private String code;


    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public String getErrorString() {
        return ErrorString;
    }

    public void setErrorString(String errorString) {
        ErrorString = errorString;
    }

    public List<TaskListBean> getTaskList() {
        return TaskList;
    }

    public void setTaskList(List<TaskListBean> taskList) {
        TaskList = taskList;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public TaskBillDetailResponse() {
        TaskList = new ArrayList<TaskListBean>();
    }
}
