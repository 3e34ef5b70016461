package com.jaltatec.taskcomps.mvvm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of one page of bills: code "0" on success, the total count, how bills are shown
 * (mblTaskLoadBill "0" shows them with their flow data) and the page's bills.
 */
public class TaskBillListResponse implements Serializable {

    private String code;
    private String message;
    private int ALLCOUNT;
    private String mblTaskLoadBill;
    private List<TaskListBean> TaskList;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getALLCOUNT() {
        return ALLCOUNT;
    }

    public String getMblTaskLoadBill() {
        return mblTaskLoadBill;
    }

    public List<TaskListBean> getTaskList() {
        return TaskList;
    }
}
