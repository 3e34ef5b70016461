/*
 * Carries a count together with a list of TaskTypeItemBean entries. The list is the caller's own
 * reference and is fixed at construction, while setSize can change the count afterwards.
 */
package com.jaltatec.taskcomps.event;

import com.jaltatec.taskcomps.mvvm.bean.TaskTypeItemBean;

import java.util.List;

public class PendingTaskListSizeEvent {
    int size;
    private final List<TaskTypeItemBean> mData;

    public PendingTaskListSizeEvent(int size,  List<TaskTypeItemBean> data) {
        mData = data;
        this.size = size;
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
