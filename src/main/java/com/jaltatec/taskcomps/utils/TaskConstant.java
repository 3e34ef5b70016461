/*
 * Holds task-module constants and builds the server addresses that the task screens call. Most
 * addresses start from getOSPTaskBaseURl, which reads the OSPTaskURL property with a built-in
 * default, and then append a fixed REST path. The approval action getters instead append a path
 * read from a property of their own. Nothing is cached in this class; each getter reads
 * EnvironmentVariable when it is called.
 */
package com.jaltatec.taskcomps.utils;

import com.jaltatec.constant.EnvironmentVariable;
import com.pf.resmanager.ResFileManager;

public class TaskConstant {

    //返回的业务代码成功
    public static final int REQUEST_SUCCESS = 0;



    /**
     * Values for the my-bill state filter: pending, in flow and finished.
     */
    public static final String TASK_MY_BILL_SHOW_PENDING = "0";
    public static final String TASK_MY_BILL_SHOW_FLOWING = "2";
    public static final String TASK_MY_BILL_SHOW_FINISH = "3";

    // 流程 提交、重置、拿回、回退
    public static final String TASK_PERFORM_TYPE_SUBMIT = "submit";
    public static final String TASK_PERFORM_TYPE_RESET = "reset";
    public static final String TASK_PERFORM_TYPE_RETAKE = "retake";
    public static final String TASK_PERFORM_TYPE_ROLLBACK = "rollback";

    public static final int SELECT_BACK_NODE = 88;


    /**
     * Reads OSPTaskURL and falls back to a fixed default server address when it is unset.
     */
    public static String getOSPTaskBaseURl() {
        return EnvironmentVariable.getProperty("OSPTaskURL", "http://203.0.113.10:10006/BIZPortalServer");
    }

    public static String getImageAttachmentsBaseURl() {
        return EnvironmentVariable.getProperty("OSPTaskImage", "http://203.0.113.5/OSPServer");
    }

    /**
     * getTaskListUrl builds on this by appending "/LoadFlowTask".
     */
    public static String getReqestBaseUrl() {
        return getOSPTaskBaseURl() + "/OpenAPIService";
    }

    /**
     * 流程中心
     */
    public static String getNewTaskDBTypeListUrl() {
        // Either of two APPID values switches to the ZHAQPendingTaskURL property; any other or
        // missing APPID uses PendingTaskURL. Both default to an empty string.
        if("OSPMobileAlrovioSafe".equals(EnvironmentVariable.getProperty("APPID"))||
                "OSPMobileAlrovioSafeGC".equals(EnvironmentVariable.getProperty("APPID"))){
            return EnvironmentVariable.getProperty("ZHAQPendingTaskURL", "");
        }else{
            return EnvironmentVariable.getProperty("PendingTaskURL", "");
        }

    }

    /***
     * 我的单据
     */
    public static String getMyBillUrl() {
        return getOSPTaskBaseURl() + "/rest/load/flowTaskGroup";
    }

    /***
     * 待办 已办 任务列表
     */
    public static String getRestfulTaskListUrl() {
        return getOSPTaskBaseURl() + "/rest/load/LoadTask";
    }

    /***
     * 获取回退节点接口
     */
    public static String getTaskBackNodeUrl() {
        return getOSPTaskBaseURl() + "/rest/load/LoadRollback2NodeTags";
    }


    /**
     * @return 获取当前申请人信息 姓名 部门等
     */
    public static String getMakeBillUserInfo() {
        // No default is given, so the result depends on what getProperty returns for an unset
        // csBZCreateBillServerUrl.
        return EnvironmentVariable.getProperty("csBZCreateBillServerUrl") + "/rest/search/getGRXX";
    }
    /**
     * @return 审批单的 引擎文件（FormatJs）所在的根路径
     */
    public static String getTaskFormXMLDir() {
        // The forms directory sits under the resource manager's unzip directory.
        return ResFileManager.UNZIP_DIR+"/Forms";
    }


    /***
     * 流程 回退节点接口
     */
    @Deprecated
    public static String getTaskBack2nodeUrl() {
        return getOSPTaskBaseURl() + "/rest/do/RollbackFlowTask";
    }


    /**************************下面是废弃的***********************************/
    @Deprecated
    public static String getTaskListUrl() {
        return getReqestBaseUrl() + "/LoadFlowTask";
    }



    /********** 下面是审批流程的一些 操作URL ****************/
    /***
     * 提交审批单
     */
    public static String getTaskApprovalSubmitUrl() {
        // The full address is the task base URL followed by the path configured in
        // TaskApprovalSubmitUrl; the getters below follow the same pattern with their own keys.
        return getOSPTaskBaseURl() + EnvironmentVariable.getProperty("TaskApprovalSubmitUrl");
    }

    /***
     * 指定流程下一用户
     */
    public static String getTaskApprovalSubmitAssignTaskUrl() {
        return getOSPTaskBaseURl() + EnvironmentVariable.getProperty("TaskApprovalSubmitAssignTaskUrl");
    }

    /**
     *  重置流程
     */
    public static String getTaskApprovalResetUrl() {
        return getOSPTaskBaseURl() + EnvironmentVariable.getProperty("TaskApprovalResetUrl");
    }

    /***
     * 拿回流程
     */
    public static String getTaskApprovalRetakeUrl() {
        return getOSPTaskBaseURl() + EnvironmentVariable.getProperty("TaskApprovalRetakeUrl");
    }




}
