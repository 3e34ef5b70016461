/*
 * An Android Service whose lifetime anchors the approval manager. getTaskApproveManager starts the
 * service if it is not running and returns the singleton. onDestroy then saves unfinished and
 * failed tasks through stopAllTask.
 */
package com.jaltatec.taskcomps.taskapproval;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.jaltatec.util.AppContext;
import com.pf.utilcode.util.ServiceUtils;

/**
 * 审批任务服务，销毁时存储未完成的任务
 * */
public class TaskApprovalService extends Service {
    private static TaskApprovalManager taskApprovalManager;
    public TaskApprovalService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable. The service is only started.
        return null;
    }
    public static TaskApprovalManager getTaskApproveManager(){
        if(!ServiceUtils.isServiceRunning(TaskApprovalService.class)){
            AppContext.getInstance().startService(new Intent(AppContext.getInstance(), TaskApprovalService.class));
        }
        // Recording the manager here is what lets onDestroy know there are tasks to save.
        taskApprovalManager = TaskApprovalManager.getInstance();
        return taskApprovalManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // If getTaskApproveManager was never called, nothing is saved on destroy.
        if(taskApprovalManager !=null) {
            try {
                taskApprovalManager.stopAllTask();
            } catch (Exception e) {
                e.printStackTrace();
            }
            taskApprovalManager = null;
        }
    }
}
