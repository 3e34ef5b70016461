/*
 * Callback contract with six methods: one keyed by list position, three taking a TaskListBean plus
 * strings, and two batch methods taking a single string.
 */
package com.jaltatec.taskcomps.mvvm.callback;

import com.jaltatec.taskcomps.mvvm.bean.TaskListBean;

public interface PerformCallBack {
    void toDetalisCallBack(int position);

    void resetCallBack(TaskListBean bean, String pc_url);

    void retakeCallBack(TaskListBean bean, String pc_url);

    void submitCallBack(TaskListBean bean, String resultState, String result, String condition);

    void batchSubmitCallBack(String resultState);

    void batchResetCallBack(String pc_url);
}
