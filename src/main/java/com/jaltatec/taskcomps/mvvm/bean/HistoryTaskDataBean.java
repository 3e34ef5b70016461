package com.jaltatec.taskcomps.mvvm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The approval history of a bill: its rows in the order the server sends them.
 */
public class HistoryTaskDataBean implements Serializable {

    private int rowCount;
    private String tableName;
    private List<HistoryTaskListItemBean> HistoryTaskList;

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public List<HistoryTaskListItemBean> getHistoryTaskList() {
        return HistoryTaskList;
    }

    public void setHistoryTaskList(List<HistoryTaskListItemBean> historyTaskList) {
        HistoryTaskList = historyTaskList;
    }
}
