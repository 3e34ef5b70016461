/*
 * Sends workflow approval actions (submit, send back, retake) to REST endpoints, for one task or a
 * batch, and runs the lookups those actions depend on. The approval entry points pick a URL. When
 * that URL contains "submit", they first ask the node-compliance service, whose "1" or "0" answer
 * is written into each task's COMPLIANCE field. initParamsData then maps the task JSON onto a
 * request entry, which is wrapped with user and session data. Every request goes through
 * processTasksByRestful or processTasks, which show a loading dialog on the current activity while
 * the call runs. Results come back asynchronously through the two callback interfaces, whose
 * onSuccess carries either the server reply or a "1"/"0" flag.
 */
package com.jaltatec.taskcomps.utils;

import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.frame.baseui.EFActivity;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.bean.TaskListDataBean.TaskListBean.ShowClientBean;
import com.jaltatec.taskcomps.mvvm.bean.TaskApproveReqBean;
import com.jaltatec.taskcomps.mvvm.bean.TaskDataBean;
import com.jaltatec.taskcomps.mvvm.bean.TaskListBean;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.DateUtil;
import com.jaltatec.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pf.utilcode.util.GsonUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Static helpers only, with no fields, so each call reads the current activity and environment
 * properties afresh.
 */
public class TaskRequestUtils {

    /**
     * Entry point for approving one task: TASK_TYPE picks the endpoint, then sendApproveData adds
     * a compliance lookup if the chosen URL contains "submit". TAG is passed through unchanged to
     * the request manager.
     */
    public static void submitTask(String TAG, JSONObject finalTaskData, String yj,
                                  String product, TaskRequestUtils.ProgressCallback callback) {
        // Type "6" tasks stop here with a toast, and no callback method is invoked for them.
        if ("6".equals(finalTaskData.optString("TASK_TYPE"))) { // 类型为6的待办不能审批
            ToastUtils.showShort(ResStringUtil.getString(R.string.task_cannotapprove));
            return;
        }
        String submitUrl = TaskConstant.getTaskApprovalSubmitUrl();
        // Type "2" goes to the assign-task endpoint. Any other type, including a missing TASK_TYPE
        // for which optString gives an empty string, keeps the default approval URL.
        if (finalTaskData.optString("TASK_TYPE").equals("2")) { // isAssignTask
            submitUrl = TaskConstant.getTaskApprovalSubmitAssignTaskUrl();
        }
        sendApproveData(submitUrl, TAG, finalTaskData, yj, product, callback);
    }


    /**
     * Sends the task back through the reset endpoint, with the same type "6" guard as submitTask.
     * Whether a compliance lookup runs still depends on whether that URL contains "submit".
     */
    public static void backTask(String TAG, JSONObject finalTaskData, String yj, String product,
                                TaskRequestUtils.ProgressCallback callback) {
        if ("6".equals(finalTaskData.optString("TASK_TYPE"))) { // 类型为6的待办不能审批
            ToastUtils.showShort(ResStringUtil.getString(R.string.task_cannotapprove));
            return;
        }
        sendApproveData(TaskConstant.getTaskApprovalResetUrl(), TAG, finalTaskData, yj, product, callback);
    }


    /**
     * Retake has no TASK_TYPE guard, so type "6" tasks go straight on to sendApproveData.
     */
    public static void retakeTask(String TAG, JSONObject finalTaskData, String yj, String product,
                                  TaskRequestUtils.ProgressCallback callback) {
        sendApproveData(TaskConstant.getTaskApprovalRetakeUrl(), TAG, finalTaskData, yj, product, callback);
    }


    /**
     * 发送请求   单个待办审批
     *
     * @param url　           审批url
     * @param TAG
     * @param opProcNote      审批意见
     * @param isHaveComplance 节点是否有合规
     */
    public static void sendApproveDataCallBack(String url, String TAG, JSONObject finalTaskData, String opProcNote, String product,
                                               TaskRequestUtils.ProgressCallback callback, String isHaveComplance) {
        // The compliance flag is written into finalTaskData itself, so the caller's JSON object is
        // changed. initParamsData then reads the flag back from that object.
        TaskApproveReqBean taskApproveReqBean = new TaskApproveReqBean();
        TaskApproveReqBean.EnvRoot envRoot = new TaskApproveReqBean.EnvRoot();
        // Only the exact string "1" counts as compliant; null, "0" or any other text stores "0".
        if ("1".equals(isHaveComplance)) {
            // 合规.有合规节点
            finalTaskData.put("COMPLIANCE","1");
        } else {
            finalTaskData.put("COMPLIANCE", "0");
        }
        // clear() runs before the single add, so the request carries just this task's entry.
        taskApproveReqBean.getData().clear();
        taskApproveReqBean.getData().add(initParamsData(finalTaskData, opProcNote, url));
        // UserName and UserCaption default to empty strings, while chatUserId is read with no
        // default.
        envRoot.setUserName(EnvironmentVariable.getProperty("UserName", ""));
        envRoot.setUserCaption(EnvironmentVariable.getProperty("UserCaption", ""));
        envRoot.setIMUserId(EnvironmentVariable.getProperty("chatUserId"));
        // LoginDate is today's date in eight-digit yyyyMMdd form.
        envRoot.setLoginDate(DateUtil.getCurrentDate("yyyyMMdd"));
        envRoot.setProduct(product);
        // APP_SINGLE marks a one-task request; the batch path sends APP_BATCH instead.
        envRoot.setOpResource("APP_SINGLE");
        // Start time is epoch milliseconds written as a decimal string.
        envRoot.setOpStartTime(String.valueOf(new Date().getTime()));
        taskApproveReqBean.setEnv(envRoot);
        try {
            // Adapts the two-outcome request callback to ProgressCallback. A reply with code "-1"
            // is stopped inside processTasksByRestful and never reaches this callback; other
            // replies arrive raw through onSuccess.
            processTasksByRestful(TAG, url,
                    GsonUtils.toJson(taskApproveReqBean), new TaskRequestUtils.ProcessTasksCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            if (callback != null)
                                callback.onSuccess(result);
                        }

                        @Override
                        public void onFail(String mes) {
                            if (callback != null)
                                callback.onFail(mes);
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while building or starting the request land here and become
            // onDataError. Failures of the asynchronous call itself come back through onFail.
            e.printStackTrace();
            if (callback != null)
                callback.onDataError(e.toString());
        }
    }


    /**
     * 发送请求   单个待办审批
     *
     * @param url　           审批url
     * @param TAG
     * @param finalTaskData
     * @param opProcNote      审批意见
     */
    public static void sendApproveData(final String url, final String TAG, JSONObject finalTaskData, final String opProcNote,
                                       final String product, final TaskRequestUtils.ProgressCallback callback) {
        // Only URLs containing "submit" get the compliance lookup; other actions are sent straight
        // away with "0".
        if (url.contains("submit")) {
            TaskDataBean taskDataBean = new TaskDataBean();
            // getString throws when a key is absent, unlike optString. A task JSON missing any of
            // these five fields fails here, before any request is sent or any callback runs.
            taskDataBean.setFLOW_ID(finalTaskData.getString("FLOW_ID"));
            taskDataBean.setFORM_SERVER(finalTaskData.getString("FORM_SERVER"));
            taskDataBean.setNODE_TAG(finalTaskData.getString("NODE_TAG"));
            taskDataBean.setPFLOW_ID(finalTaskData.getString("PFLOW_ID"));
            taskDataBean.setPFLOW_NODE_ID(finalTaskData.getString("PFLOW_NODE_ID"));
            // The approval is posted from inside the lookup's onSuccess, so it waits for the
            // compliance answer. Lookup failures are forwarded to the caller and nothing is
            // posted.
            loadNodeCompliance(taskDataBean, new ProgressCallback() {
                @Override
                public void onSuccess(String result) {
                    sendApproveDataCallBack(url, TAG, finalTaskData, opProcNote, product, callback, result);
                }

                @Override
                public void onFail(String mes) {
                    if (callback != null)
                        callback.onFail(mes);
                }

                @Override
                public void onDataError(String mes) {
                    if (callback != null)
                        callback.onDataError(mes);
                }
            });
        } else {
            // Non-submit actions skip the lookup and mark the task as having no compliance node.
            sendApproveDataCallBack(url, TAG, finalTaskData, opProcNote, product, callback, "0");
        }

    }

    /**
     * 发送请求    批量审批
     *
     * @param url
     * @param TAG
     * @param taskListBeans   选中的待办
     * @param opProcNote      审批意见
     * @param isHaveComplance
     */
    private static void sendApproveDataCallBack(String url, final String TAG, List<TaskListBean> taskListBeans,
                                                final String opProcNote, String product, final TaskRequestUtils.ProgressCallback callback, String isHaveComplance) {
        // Builds one request holding an entry per selected task, all carrying the same compliance
        // flag.
        TaskApproveReqBean taskApproveReqBean = new TaskApproveReqBean();
        TaskApproveReqBean.EnvRoot envRoot = new TaskApproveReqBean.EnvRoot();
        for (int i = 0; i < taskListBeans.size(); i++) {
            TaskListBean taskListBean = taskListBeans.get(i);
            try {
                // Each bean's task data is round-tripped through Gson into a json-lib object so
                // initParamsData can read it by key. A bean that fails to convert is logged and
                // skipped, so the request may hold fewer entries than were selected, or none.
                JSONObject json = JSONObject.fromObject(new Gson()
                        .toJson(taskListBean.getTaskData()));
                // The flag comes from the single lookup made by the public batch method and is
                // applied to every entry alike.
                if ("1".equals(isHaveComplance)) {
                    // 合规.有合规节点
                    json.put("COMPLIANCE","1");
                } else {
                    json.put("COMPLIANCE", "0");
                }

                TaskApproveReqBean.ParamsData paramsData = initParamsData(json, opProcNote, url);
                taskApproveReqBean.getData().add(paramsData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        envRoot.setUserName(EnvironmentVariable.getProperty("UserName", ""));
        envRoot.setUserCaption(EnvironmentVariable.getProperty("UserCaption", ""));
        envRoot.setIMUserId(EnvironmentVariable.getProperty("chatUserId"));
        envRoot.setLoginDate(DateUtil.getCurrentDate("yyyyMMdd"));
        envRoot.setProduct(product);
        // APP_BATCH tells the server the entries came from a multi-select approval.
        envRoot.setOpResource("APP_BATCH");
        envRoot.setOpStartTime(String.valueOf(new Date().getTime()));
        taskApproveReqBean.setEnv(envRoot);
        try {
            // Same adapter as the single path: success and failure are forwarded, and exceptions
            // raised while starting the request become onDataError.
            processTasksByRestful(TAG, url,
                    GsonUtils.toJson(taskApproveReqBean), new TaskRequestUtils.ProcessTasksCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            if (callback != null)
                                callback.onSuccess(result);
                        }

                        @Override
                        public void onFail(String mes) {
                            if (callback != null)
                                callback.onFail(mes);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null)
                callback.onDataError(e.toString());
        }


    }

    /**
     * 发送请求    批量审批
     *
     * @param url
     * @param TAG
     * @param taskListBeanList 选中的待办
     * @param opProcNote       审批意见
     */
    public static void sendApproveData(String url, final String TAG, List<TaskListBean> taskListBeanList, final String opProcNote,
                                       final String product, final TaskRequestUtils.ProgressCallback callback) {
        // For submit URLs, compliance is looked up for the first selected task only, and that
        // answer is applied to every entry. get(0) requires a non-empty list.
        if (url.contains("submit")) {
            loadNodeCompliance(taskListBeanList.get(0).getTaskData(), new ProgressCallback() {
                @Override
                public void onSuccess(String result) {
                    sendApproveDataCallBack(url, TAG, taskListBeanList, opProcNote, product, callback, result);
                }

                @Override
                public void onFail(String mes) {
                    if (callback != null)
                        callback.onFail(mes);
                }

                @Override
                public void onDataError(String mes) {
                    if (callback != null)
                        callback.onDataError(mes);
                }
            });
        } else {
            // Non-submit batch actions send "0" for every entry without a lookup.
            sendApproveDataCallBack(url, TAG, taskListBeanList, opProcNote, product, callback, "0");
        }

    }


    /**
     * 初始化 审批参数
     *
     * @param taskData
     * @param opProcNote 审批意见
     * @param url
     * @return
     */
    private static TaskApproveReqBean.ParamsData initParamsData(JSONObject taskData, String opProcNote, String url) {
        // Copies task fields onto the request entry. Keys absent from taskData become empty
        // strings through optString.
        TaskApproveReqBean.ParamsData paramsData = new TaskApproveReqBean.ParamsData();
        String op_level = taskData.optString("OP_LEVEL") == null ? "0" : taskData.optString("OP_LEVEL");

        // getString throws if COMPLIANCE is absent; both shown callers put it first. Only "1" sets
        // the field; otherwise it keeps the ParamsData default.
        if ("1".equals(taskData.getString("COMPLIANCE"))) { // 合规.有合规节点
            paramsData.setCOMPLIANCE("1");
        }

        paramsData.setOP_PROC_NOTE(opProcNote);
        paramsData.setFLOW_ID(taskData.optString("FLOW_ID"));
        paramsData.setNODE_TAG(taskData.optString("NODE_TAG"));
        paramsData.setOBJ_GUID(taskData.optString("OBJ_GUID"));
        paramsData.setMDL_ID(taskData.optString("MDL_ID"));
        // BIZ_MDL reuses MDL_ID. Further down, NODE_ID reuses NODE_TAG and BIZ_LOGIN_UNIT reuses
        // BIZ_UNIT.
        paramsData.setBIZ_MDL(taskData.optString("MDL_ID"));
        paramsData.setBIZ_UNIT(taskData.optString("BIZ_UNIT"));
        paramsData.setBIZ_DATE(taskData.optString("BIZ_DATE"));
        paramsData.setBIZ_DJBH(taskData.optString("BIZ_DJBH"));
        paramsData.setOP_ID(taskData.optString("OP_ID"));
        paramsData.setTASK_UNIT(taskData.optString("TASK_UNIT"));
        paramsData.setFLEX_PROCESS_FORM(taskData.optString("FLEX_PROCESS_FORM"));
        paramsData.setGWT_PROCESS_FORM(taskData.optString("GWT_PROCESS_FORM"));
        paramsData.setFORM_SERVER(taskData.optString("FORM_SERVER"));
        paramsData.setOP_USER(taskData.optString("OP_USER"));
        paramsData.setOP_USER_NAME(taskData.optString("OP_USER_NAME"));
        paramsData.setPFLOW_EDGE_ID(taskData.optString("PFLOW_EDGE_ID"));
        // For URLs containing the retake or new-reset endpoint from the environment, an empty
        // PFLOW_ID falls back to FROMFLOW_ID. For example, PFLOW_ID "" with FROMFLOW_ID "F1" sends
        // "F1", while any other action would send "".
        if (url.contains(EnvironmentVariable.getProperty("TaskApprovalRetakeUrl")) || url.contains(EnvironmentVariable.getProperty("TaskApprovalNewResetUrl"))) {
            paramsData.setPFLOW_ID(StringUtils.isEmpty(taskData.optString("PFLOW_ID")) ? taskData.optString("FROMFLOW_ID")
                    : taskData.optString("PFLOW_ID"));
        } else {
            paramsData.setPFLOW_ID(taskData.optString("PFLOW_ID"));
        }
        paramsData.setPFLOW_NODE_ID(taskData.optString("PFLOW_NODE_ID"));

        paramsData.setNODE_ID(taskData.optString("NODE_TAG"));
        paramsData.setBIZ_LOGIN_UNIT(taskData.optString("BIZ_UNIT"));
        // BREAK_TASK_TYPE is always 0 for entries built here.
        paramsData.setBREAK_TASK_TYPE(0);
        paramsData.setOP_LEVEL(op_level);
        paramsData.setTASK_NAME(taskData.optString("TASK_NAME"));
        paramsData.setTASK_UNIT_NAME(taskData.optString("TASK_UNIT_NAME"));
        paramsData.setGRANT_USER(taskData.optString("GRANT_USER"));
        paramsData.setGRANT_USER_NAME(taskData.optString("GRANT_USER_NAME"));
        paramsData.setFLOW_NAME(taskData.optString("FLOW_NAME"));
        paramsData.setLOOP_ID(taskData.optString("LOOP_ID"));
        paramsData.setPOP_ID(taskData.optString("POP_ID"));
        paramsData.setRollBack2Node(taskData.optString("RollBack2Node"));
        paramsData.setRollBack2Flow(taskData.optString("RollBack2Flow"));
        // The node-to-node target user comes from the lower-case userCode and userName keys, not
        // from upper-case task fields.
        paramsData.setN2N_TASK_TO_USER(taskData.optString("userCode"));
        paramsData.setN2N_TASK_TO_USER_NAME(taskData.optString("userName"));
        return paramsData;
    }


    /**
     * 执行待办 get 请求
     *
     * @param TAG
     * @param url
     * @param params
     * @param callBack
     */
    public static void processTasks(String TAG, String url, HashMap<String, String> params, final TaskRequestUtils.ProcessTasksCallBack callBack) {
        // The loading dialog is attached to whichever activity is current when the call starts. It
        // is dismissed on either outcome before the callback runs, and any exception from dismiss
        // is ignored.
        final QMUITipDialog qmuiTipDialog = new QMUITipDialog.Builder(AppContext.getCurrentActivity())
                .setTipWord(ResStringUtil.getString(R.string.task_list_common_text_is_processing))
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        qmuiTipDialog.show();

        // GET with query params. The reply goes to callBack without inspection, unlike in the POST
        // variant below.
        TCommonRequestManager.getInstance().requestGetByAsyn(TAG, url, params, new BaseRequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
                    try {
                        qmuiTipDialog.dismiss();
                    } catch (Exception e) {
                    }
                }

                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
                    try {
                        qmuiTipDialog.dismiss();
                    } catch (Exception e) {
                    }
                }
                if (callBack != null)
                    callBack.onFail(errorMsg);
            }
        });
    }

    /**
     * 执行待办 post 请求   RestFul风格
     *
     * @param TAG
     * @param url
     * @param json
     * @param callBack
     */
    public static void processTasksByRestful(String TAG, String url, String json, final TaskRequestUtils.ProcessTasksCallBack callBack) {
        // Same loading-dialog handling as processTasks, but the body is posted as a JSON string.
        final QMUITipDialog qmuiTipDialog = new QMUITipDialog.Builder(AppContext.getCurrentActivity())
                .setTipWord(ResStringUtil.getString(R.string.task_list_common_text_is_processing))
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        qmuiTipDialog.show();

        TCommonRequestManager.getInstance().requestPostByAsyncWithJSON(TAG, url, json, new BaseRequestManager.ReqCallBack<String>() {

            @Override
            public void onReqSuccess(String result) {
                // The reply is inspected only while the dialog is still showing. If the dialog was
                // already closed, the reply goes straight to callBack.
                if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
                    try {
                        qmuiTipDialog.dismiss();
                        JSONObject jsonObject = JSONObject.fromObject(result);
                        // A reply whose code is "-1" shows its message and returns without calling
                        // callBack, so neither onSuccess nor onFail fires. A missing code defaults
                        // to "0" and passes. For example, {"code":"-1","message":"m"} only toasts
                        // "m".
                        if (jsonObject.optString("code", "0").equals("-1")) {
                            ToastUtils.showShort(jsonObject.optString("message"));
                            return;
                        }
                    } catch (Exception e) {
                    }
                }
                // A reply that is not valid JSON is swallowed by the empty catch and is still
                // handed to onSuccess.
                if (callBack != null)
                    callBack.onSuccess(result);
            }

            @Override
            public void onReqFailed(String errorMsg) {
                if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
                    try {
                        qmuiTipDialog.dismiss();
                    } catch (Exception e) {
                    }
                }
                if (callBack != null)
                    callBack.onFail(errorMsg);
            }
        });
    }

    /**
     * 加载前台展示待办人
     *
     * @param taskDataBean
     * @param taskListBean
     * @param callback
     */
    public static void loadShowClientInfo(TaskDataBean taskDataBean, TaskListBean taskListBean, final ProgressCallback callback) {
        // The request body identifies the task; FORM_SERVER is sent under the Product key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MDL_ID", taskDataBean.getMDL_ID());
            jsonObject.put("OBJ_GUID", taskDataBean.getOBJ_GUID());
            jsonObject.put("RESR_STATUS", taskDataBean.getRESR_STATUS());
            jsonObject.put("FLOW_ID", taskDataBean.getFLOW_ID());
            jsonObject.put("NODE_TAG", taskDataBean.getNODE_TAG());
            jsonObject.put("BIZ_UNIT", taskDataBean.getBIZ_UNIT());
            jsonObject.put("Product", taskDataBean.getFORM_SERVER());
            // The endpoint is the OSPTaskURL property plus a fixed path; an unset property leaves
            // just the path.
            String loadTaskInfoUrl = EnvironmentVariable.getProperty("OSPTaskURL", "") + "/rest/load/LoadShowClientInfo";
            // The request TAG is the current activity's simple class name.
            TaskRequestUtils.processTasksByRestful(AppContext.getCurrentActivity().getClass().getSimpleName(), loadTaskInfoUrl, jsonObject.toString(), new TaskRequestUtils.ProcessTasksCallBack() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = JSONObject.fromObject(result);
                        // Only code "0" counts as success. Any other code reports the server
                        // message through onDataError and also shows it in a toast.
                        if ("0".equals(jsonObject.optString("code"))) {
                            JSONArray taskList = jsonObject.optJSONArray("TASK_LIST");
                            if (taskList != null && taskList.size() > 0) {
                                // Just the first TASK_LIST entry is used.
                                JSONObject taskInfo = taskList.optJSONObject(0);
                                if (taskInfo != null) {
                                    if (taskInfo.optJSONObject("ShowClient") != null) {
                                        JSONObject showClient = taskInfo.optJSONObject("ShowClient");
                                        // The flag is "1" only when a ShowClient with a non-empty
                                        // userMask array is found. Every missing piece along the
                                        // way (no list, no entry, no ShowClient, empty userMask)
                                        // yields "0".
                                        if (showClient.optJSONArray("userMask") != null && showClient.optJSONArray("userMask").size() > 0) {
                                            // Results are written into taskListBean itself,
                                            // creating its ShowClient holder on first use. The
                                            // caller reads the node name and users from there
                                            // after "1".
                                            if (taskListBean.getShowClient() == null) {
                                                taskListBean.setShowClient(new ShowClientBean());
                                            }
                                            taskListBean.getShowClient().setNodeName(showClient.optString("nodeName"));

                                            // userMask is parsed with Gson through a TypeToken
                                            // because the target is a generic list of beans.
                                            List<ShowClientBean.UserMaskBean> userMaskBeans = GsonUtils.fromJson(showClient.optJSONArray("userMask").toString(), new TypeToken<List<ShowClientBean.UserMaskBean>>() {
                                            }.getType());
                                            taskListBean.getShowClient().setUserMask(userMaskBeans);
                                            if (callback != null)
                                                callback.onSuccess("1");
                                        } else {
                                            if (callback != null)
                                                callback.onSuccess("0");
                                        }
                                    } else {
                                        if (callback != null)
                                            callback.onSuccess("0");
                                    }
                                } else {
                                    if (callback != null)
                                        callback.onSuccess("0");
                                }
                            } else {
                                if (callback != null)
                                    callback.onSuccess("0");
                            }
                        } else {
                            if (callback != null)
                                callback.onDataError(jsonObject.optString("message"));
                            ToastUtil.showToast("获取前台展示待办人失败:" + jsonObject.optString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Parse errors also close the current activity's loading view; the cast
                        // requires that activity to be an EFActivity.
                        if (callback != null)
                            callback.onDataError(e.getMessage());
                        ((EFActivity) AppContext.getCurrentActivity()).dismissLoading();
                        ToastUtil.showToast("获取前台展示待办人失败:" + e.getMessage());
                    }
                }

                @Override
                public void onFail(String mes) {
                    ((EFActivity) AppContext.getCurrentActivity()).dismissLoading();
                    if (callback != null)
                        callback.onFail(mes);
                    ToastUtil.showToast("获取前台展示待办人失败:" + mes);
                }
            });
        } catch (Exception e) {
            // Only exceptions raised while building or starting the request land here. They are
            // just logged, and the callback is not called.
            e.printStackTrace();
        }

    }


    /**
     * 加载节点合规（多个）
     *
     * @param taskListBeans
     * @param callback
     */
    public static void loadNodeCompliances(List<TaskListBean> taskListBeans, final ProgressCallback callback) {
        // Sends one checkNodes entry per selected task so the server reports compliance for all of
        // them in one call; an empty list sends an empty array.
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (TaskListBean taskListBean : taskListBeans) {
            JSONObject object = new JSONObject();
            TaskDataBean taskDataBean = taskListBean.getTaskData();
            object.put("flowId", taskDataBean.getFLOW_ID());
            object.put("nodeId", taskDataBean.getNODE_TAG());
            object.put("sysId", taskDataBean.getFORM_SERVER());
            object.put("pflowId", taskDataBean.getPFLOW_ID());
            object.put("pnodeId", taskDataBean.getPFLOW_NODE_ID());
            jsonArray.add(object);

        }
        jsonObject.put("checkNodes", jsonArray);
        try {
            String nodeComplianceUrl = EnvironmentVariable.getProperty("OSPTaskURL", "") + "/rest/bizapi/QueryNodeComplianceService";
            // This dialog is separate from the one processTasksByRestful shows. Both are closed
            // once the request finishes, whether it succeeds or fails.
            final QMUITipDialog qmuiTipDialog = new QMUITipDialog.Builder(AppContext.getCurrentActivity())
                    .setTipWord(ResStringUtil.getString(R.string.task_list_common_text_is_processing))
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
            qmuiTipDialog.show();
            TaskRequestUtils.ProcessTasksCallBack requestCallBack = new TaskRequestUtils.ProcessTasksCallBack() {
                @Override
                public void onSuccess(String result) {
                    if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
                        qmuiTipDialog.dismiss();
                    }
                    try {
                        JSONObject jsonObject = JSONObject.fromObject(result);
                        if ("0".equals(jsonObject.optString("code"))) {
                            // If data is missing, optJSONObject returns null. The resulting
                            // exception is caught below and reported through onDataError.
                            JSONArray rowSetArray = jsonObject.optJSONObject("data").optJSONArray("rowSetArray");
                            if (rowSetArray != null && !rowSetArray.isEmpty()) {
                                // Counts rows whose dataMap.compliance is true; rows without a
                                // dataMap count as not compliant.
                                int isComplianceCount = 0;
                                int complianceCount = rowSetArray.size();
                                for (int i = 0; i < rowSetArray.size(); i++) {
                                    JSONObject complianceObj = rowSetArray.optJSONObject(i);
                                    if (complianceObj != null) {
                                        if (complianceObj.optJSONObject("dataMap") != null) {
                                            boolean compliance = complianceObj.optJSONObject("dataMap").optBoolean("compliance");
                                            if (compliance) {
                                                isComplianceCount++;
                                            }
                                        }
                                    }
                                }
                                // All compliant gives "1" and none gives "0". A mix returns a
                                // user-facing message instead of a flag: for example, 5 rows with
                                // 2 compliant yields a message naming 5 and 2. Callers must tell
                                // this message apart from "1" and "0".
                                if (isComplianceCount == complianceCount) {
                                    if (callback != null)
                                        callback.onSuccess("1");
                                } else if (isComplianceCount == 0) {
                                    if (callback != null)
                                        callback.onSuccess("0");
                                } else {

                                    if (callback != null)
                                        callback.onSuccess("您选择批量审批的" + complianceCount + "张单据中存在" + isComplianceCount + "张单据需判断业务是否合规，此类" + isComplianceCount + "张单据请单独选择批量审批！");
                                }


                            } else {
                                // An empty or missing rowSetArray means no compliance node, so
                                // "0".
                                if (callback != null)
                                    callback.onSuccess("0");
                            }
                        } else {
                            // A non-"0" code reports the server message through onDataError and a
                            // toast.
                            if (callback != null)
                                callback.onDataError(jsonObject.optString("message"));
                            ToastUtil.showToast("获取合规节点失败:" + jsonObject.optString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null)
                            callback.onDataError(e.getMessage());
                        ((EFActivity) AppContext.getCurrentActivity()).dismissLoading();
                        ToastUtil.showToast("获取合规节点失败:" + e.getMessage());
                    }
                }

                @Override
                public void onFail(String mes) {
                    if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
                        qmuiTipDialog.dismiss();
                    }
                    ((EFActivity) AppContext.getCurrentActivity()).dismissLoading();
                    // Request failures close both this dialog and the activity's loading view
                    // before reporting.
                    if (callback != null)
                        callback.onFail(mes);
                    ToastUtil.showToast("获取合规节点失败:" + mes);
                }
            };
            TaskRequestUtils.processTasksByRestful(AppContext.getCurrentActivity().getClass().getSimpleName(), nodeComplianceUrl, jsonObject.toString(), requestCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载节点合规(单个)
     *
     * @param taskDataBean
     * @param callback
     */
    public static void loadNodeCompliance(TaskDataBean taskDataBean, final ProgressCallback callback) {
        // Builds the same request as loadNodeCompliances, but with a single checkNodes entry from
        // one task.
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject object = new JSONObject();
        object.put("flowId", taskDataBean.getFLOW_ID());
        object.put("nodeId", taskDataBean.getNODE_TAG());
        object.put("sysId", taskDataBean.getFORM_SERVER());
        object.put("pflowId", taskDataBean.getPFLOW_ID());
        object.put("pnodeId", taskDataBean.getPFLOW_NODE_ID());
        jsonArray.add(object);
        jsonObject.put("checkNodes", jsonArray);
        try {
            String nodeComplianceUrl = EnvironmentVariable.getProperty("OSPTaskURL", "") + "/rest/bizapi/QueryNodeComplianceService";
            final QMUITipDialog qmuiTipDialog = new QMUITipDialog.Builder(AppContext.getCurrentActivity())
                    .setTipWord(ResStringUtil.getString(R.string.task_list_common_text_is_processing))
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
            qmuiTipDialog.show();
            TaskRequestUtils.ProcessTasksCallBack requestCallBack = new TaskRequestUtils.ProcessTasksCallBack() {
                @Override
                public void onSuccess(String result) {
                    if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
                        qmuiTipDialog.dismiss();
                    }
                    try {
                        JSONObject jsonObject = JSONObject.fromObject(result);
                        if ("0".equals(jsonObject.optString("code"))) {
                            // A missing data object throws here and ends in onDataError through
                            // the catch below.
                            JSONArray rowSetArray = jsonObject.optJSONObject("data").optJSONArray("rowSetArray");
                            if (rowSetArray != null && !rowSetArray.isEmpty()) {
                                // Only the first row decides. The result is "1" when its
                                // dataMap.compliance is true, and "0" when it is false, when
                                // dataMap or the row is missing, or when the array is empty.
                                JSONObject complianceObj = rowSetArray.optJSONObject(0);
                                if (complianceObj != null) {
                                    if (complianceObj.optJSONObject("dataMap") != null) {
                                        boolean compliance = complianceObj.optJSONObject("dataMap").optBoolean("compliance");
                                        if (compliance) {
                                            if (callback != null)
                                                callback.onSuccess("1");
                                        } else {
                                            if (callback != null)
                                                callback.onSuccess("0");
                                        }

                                    } else {
                                        if (callback != null)
                                            callback.onSuccess("0");
                                    }
                                } else {
                                    if (callback != null)
                                        callback.onSuccess("0");
                                }


                            } else {
                                if (callback != null)
                                    callback.onSuccess("0");
                            }
                        } else {
                            // A non-"0" code reports the server message through onDataError and a
                            // toast. sendApproveData forwards that error and posts nothing.
                            if (callback != null)
                                callback.onDataError(jsonObject.optString("message"));
                            ToastUtil.showToast("获取合规节点失败:" + jsonObject.optString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null)
                            callback.onDataError(e.getMessage());
                        ((EFActivity) AppContext.getCurrentActivity()).dismissLoading();
                        ToastUtil.showToast("获取合规节点失败:" + e.getMessage());
                    }
                }

                @Override
                public void onFail(String mes) {
                    if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
                        qmuiTipDialog.dismiss();
                    }
                    ((EFActivity) AppContext.getCurrentActivity()).dismissLoading();
                    // sendApproveData forwards this failure to its own caller and does not send
                    // the approval.
                    if (callback != null)
                        callback.onFail(mes);
                    ToastUtil.showToast("获取合规节点失败:" + mes);
                }
            };
            TaskRequestUtils.processTasksByRestful(AppContext.getCurrentActivity().getClass().getSimpleName(), nodeComplianceUrl, jsonObject.toString(), requestCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Outcome of a raw request: onSuccess gets the reply body and onFail gets the request
     * manager's error message.
     */
    public static interface ProcessTasksCallBack {
        void onSuccess(String result);

        void onFail(String mes);
    }

    /**
     * Outcome of the higher-level operations. onSuccess carries the approval reply or a lookup's
     * flag or message; onDataError reports a bad reply or an exception, and onFail a failed
     * request.
     */
    public static interface ProgressCallback {
        void onSuccess(String result);

        void onDataError(String mes);

        void onFail(String mes);
    }
}
