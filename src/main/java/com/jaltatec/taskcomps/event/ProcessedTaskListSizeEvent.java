/*
 * Carries a count together with a list of TaskTypeItemBean entries. The list reference is stored
 * as given and cannot be replaced; only the count can be changed through setSize.
 */
package com.jaltatec.taskcomps.event;

import com.jaltatec.taskcomps.mvvm.bean.TaskTypeItemBean;

import java.util.List;

public class ProcessedTaskListSizeEvent {
    int size;
    private final List<TaskTypeItemBean> mData;

    public ProcessedTaskListSizeEvent(int size,  List<TaskTypeItemBean> data) {
        this.size = size;
        mData = data;
    }

    public int getSize() {
        return size;
    }

    public List<TaskTypeItemBean> getDataList() {
        return mData;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
