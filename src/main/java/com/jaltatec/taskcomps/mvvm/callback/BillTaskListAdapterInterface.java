/*
 * Contract for a list adapter of items of type T that its host drives: it registers a
 * PerformCallBack, reads, selects and removes items, shows a dialog for a TaskListBean and
 * refreshes the list.
 */
package com.jaltatec.taskcomps.mvvm.callback;

import com.jaltatec.taskcomps.mvvm.bean.TaskListBean;

import java.util.ArrayList;
import java.util.List;

public interface BillTaskListAdapterInterface<T> {
    //设置点击事件的回调
    void setPerformCallBack(PerformCallBack performCallBack);

    ArrayList<T> getAdapterData();

    void setStateCheckedMap(boolean b);

    boolean hasSPQX();

    void setGroupID(String groupID);

    List<T> getCheckTastListBeanList();

    boolean hasSelected();

    T getItemData(int position);

    void showDialog(TaskListBean bean,String message,String positiveText);

    void removeItem(int position);

    void notifyAdapterDataSetChanged();

}
