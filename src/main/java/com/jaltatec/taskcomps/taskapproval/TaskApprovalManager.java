/*
 * A process-wide singleton that coordinates approval tasks. excuteTask runs one bean on a fresh
 * thread. Batch beans go into workDeque: addTask starts a chain when none is running, and each
 * finished queue-type ApprovalTask calls excuteNextApprovalTask, which polls the next bean or ends
 * the chain. Results return through dispatchSuccess and dispatchFail, which maintain errorList and
 * notify listeners. stopAllTask saves queued and failed beans under the current user, and
 * recoverTask feeds them back through addTask.
 */
package com.jaltatec.taskcomps.taskapproval;

import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.taskcomps.mvvm.bean.TaskApproveRspBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 *任务提交调用管理类
 * 1.支持任务执行回调
 * 2.支持单独任务执行和队列排队执行
 * 3.支持任务中断关闭服务时存储异常任务，重启后可恢复
 * */
public class TaskApprovalManager {
    private LinkedBlockingDeque<ApprovalTaskBean> workDeque;//处理任务队列
    /**
     * Failed beans, at most one per task id after each dispatch. A later success with the same id
     * removes its entry.
     */
    private List<ApprovalTaskBean> errorList = new ArrayList<>();//异常任务队列
    /**
     * Set only for queued tasks, in doApprovalTask. excuteTask does not update it.
     */
    private ApprovalTask currentTask;//当前执行任务
    /**
     * True while a poll has returned a task. It becomes false when a poll finds the deque empty.
     */
    private boolean chainRunning;//队列任务链是否在执行
    private List<OnTaskListener> onTaskListenerList;//任务监听

    private TaskApprovalManager(){
        workDeque = new LinkedBlockingDeque<>();
    }

    private static class TaskApprovalHolder{
        /**
         * The holder class is initialized on the first getInstance call, so the instance is
         * created once and lazily.
         */
        private static TaskApprovalManager instance = new TaskApprovalManager();
    }

    public static TaskApprovalManager getInstance(){
        return TaskApprovalHolder.instance;
    }

    /**
     * Returns this for chaining. Adding the same listener twice makes it receive each event twice.
     */
    public TaskApprovalManager setOnTaskListener(OnTaskListener contentListener){
        if(onTaskListenerList ==null) onTaskListenerList = new ArrayList<>();
        onTaskListenerList.add(contentListener);
        return this;
    }

    public void removeTaskListener(OnTaskListener contentListener){
        // List.remove drops only the first occurrence.
        if(onTaskListenerList !=null && onTaskListenerList.contains(contentListener))
        onTaskListenerList.remove(contentListener);
    }
    /**
     * 执行单个
     **/

    public void excuteTask(ApprovalTaskBean taskBean) {
        // Bypasses the deque and currentTask. Whether the task later advances the chain depends
        // only on the bean's operationType.
        Thread thread = new Thread(new ApprovalTask(taskBean));
        thread.start();
    }

    /**
     * 添加待处理任务
     */
    public synchronized void addTask(List<ApprovalTaskBean> tasks) {
        if(workDeque != null) {
            // A chain is started only when no chain is running. Otherwise the
            // appended tasks are picked up by the chain already polling.
            if(!chainRunning) {
                workDeque.addAll(tasks);
                excuteNextApprovalTask();
            } else{
                workDeque.addAll(tasks);
            }
        }
    }
    /**
     * 判断任务情况
     * */
    public boolean checkTask(){
        // Counts only waiting beans, not the one currently running.
        return workDeque !=null && workDeque.size() >0;
    }

    /**
     * 执行下一个任务
     * */
    public synchronized void excuteNextApprovalTask() {
        // poll does not block and returns null on an empty deque. After the last task finishes,
        // chainRunning becomes false and doApprovalTask returns at once, so the next addTask
        // starts a new chain.
        ApprovalTaskBean next = workDeque.poll();
        chainRunning = next != null;
        doApprovalTask(next);
    }

    /**
     * 恢复存储的任务列表
     * */
    public void recoverTask() {
        List<ApprovalTaskBean> beanList = TaskApprovalUtils.getSavedTask();
        if(beanList !=null) {
            addTask(beanList);
        }
    }

    /**
     * 存储待执行的任务列表
     */
    public void stopAllTask() {
        List<ApprovalTaskBean> saveList = new ArrayList<>();
        // The running bean is added to the saved list only when isCanceled() already reports true.
        if(currentTask!=null && currentTask.isCanceled()) {
            currentTask.cancel();
            saveList.add(currentTask.getCurrentTaskBean());
        }
        // Saved in this order: the running bean, then queued beans, then failed beans. recoverTask
        // restores them all as one queue.
        saveList.addAll(workDeque);
        saveList.addAll(errorList);
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = JSONArray.fromObject(saveList);
        // Tagged with the user name so that getSavedTask can refuse a queue saved by another user.
        jsonObject.put("TaskUser",EnvironmentVariable.getProperty("UserName"));
        jsonObject.put("TaskQueue",jsonArray);
        EnvironmentVariable.setProperty("ApprovalTaskQueue",jsonObject.toString());
    }

    /**
     * @param taskBean:请求参数，包括请求类型，请求URL
     * */
    private void doApprovalTask(ApprovalTaskBean taskBean){
        if(taskBean == null) return;
        currentTask = new ApprovalTask(taskBean);
        Thread thread = new Thread(currentTask);
        thread.start();
    }

    /**
     * 通知监听成功结果
     * */
    public void dispatchSuccess(TaskApproveRspBean errorBean,ApprovalTaskBean currentTask){
        for(int i=0;i<errorList.size();i++){
            // Drops the stored failure for this task id, since the task has now succeeded.
            if(errorList.get(i).getTaskId().equals(currentTask.getTaskId())) {
                errorList.remove(i);
            }
        };
       if(onTaskListenerList !=null) {
           for(OnTaskListener listener: onTaskListenerList){
               if(listener ==null) continue;
               // Listeners receive only the state message, not the response bean.
               listener.onSuccess(currentTask.getTaskStateMsg());
           }
       }
    }

    /**
     * 通知监听失败结果
     * */
    public void dispatchFail(TaskApproveRspBean errorBean,ApprovalTaskBean currentTask){
        for(int i=0;i<errorList.size();i++){
            if(errorList.get(i).getTaskId().equals(currentTask.getTaskId())) {
                errorList.remove(i);
            }
        };
        // The older entry with the same id is removed first, so a retried failure replaces it
        // rather than adding a duplicate.
        errorList.add(currentTask);
        if(onTaskListenerList !=null) {
            for(OnTaskListener listener: onTaskListenerList){
                if(listener ==null) continue;
                listener.onFail(currentTask.getTaskStateMsg());
            }
        }
    }

    /**
     * 提供错误待办，列表
     * */
    public List<ApprovalTaskBean> getErrorList() {
        // Returns the live list, not a copy.
        return errorList;
    }

    /**
     * Both callbacks carry just the bean's state message.
     */
    public interface OnTaskListener<T extends ApprovalTaskBean>{
        void onSuccess(String msg);
        void onFail(String msg);
    }


}
