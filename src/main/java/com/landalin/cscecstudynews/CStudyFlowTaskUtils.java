/*
 * Sends workflow actions for a task record to a flow-center service. submitTask and backTask each
 * copy fields from the task JSON into a paramRoot object. They add an envRoot holding the login
 * date, user settings from EnvironmentVariable, the caller's product and the fixed source
 * "Android", and wrap both objects under "Param". That map is URL-encoded into one RequestParam
 * value and handed to processTasks, which shows a loading dialog on the top activity until the
 * request ends either way. Outcomes return through ProcessTasksCallBack into the caller's
 * ProgressCallback, whose onDataError is used only when building the request throws.
 */
package com.landalin.cscecstudynews;

import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.util.DatesUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.DateUtil;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import net.sf.json.JSONObject;

public class CStudyFlowTaskUtils {

    /**
     * 提交流程
     */
    public static void submitTask(String tag, JSONObject taskBean, String procNote, String product, ProgressCallback callback) {
        // 先判断是否为打回单据
        String taskType = taskBean.optString("TASK_TYPE");

        // TASK_TYPE "6" stops the action before anything is built: the user sees a toast and the
        // callback is never invoked, so a caller waiting on it gets no signal.
        if ("6".equals(taskType)) {
            ToastUtils.showShort("此单据是通过“退回不重走流程”退回的单据，请在PC端修改后提交流程！");
            return;
        }
        JSONObject poEnvCaption = new JSONObject();
        JSONObject paramRoot = new JSONObject();
        JSONObject poParam = new JSONObject();

        String oP_LEVEL;
        if (taskBean.optString("OP_LEVEL") != null) {
            oP_LEVEL = taskBean.optString("OP_LEVEL");
        } else {
            oP_LEVEL = "";
        }
        try {
            // optString gives an empty string for any key missing from taskBean, so every
            // paramRoot field is sent even when the task lacks it.
            paramRoot.put("FLOW_NAME", taskBean.optString("FLOW_NAME")); //流程名称
            paramRoot.put("TASK_NAME", taskBean.optString("TASK_NAME")); //任务名称
            paramRoot.put("FLOW_ID", taskBean.optString("FLOW_ID")); //流程id
            // The task's NODE_TAG goes out under the name NODE_ID, and MDL_ID is sent twice, as
            // MDL_ID and BIZ_MDL.
            paramRoot.put("NODE_ID", taskBean.optString("NODE_TAG")); //节点id
            paramRoot.put("OBJ_GUID", taskBean.optString("OBJ_GUID")); //业务数据Guid
            paramRoot.put("MDL_ID", taskBean.optString("MDL_ID")); //模块id
            paramRoot.put("BIZ_MDL", taskBean.optString("MDL_ID")); //模块id
            paramRoot.put("BIZ_UNIT", taskBean.optString("BIZ_UNIT")); //业务单位
            paramRoot.put("BIZ_DATE", taskBean.optString("BIZ_DATE")); //业务日期
            paramRoot.put("BIZ_DJBH", taskBean.optString("BIZ_DJBH")); //单据编号
            paramRoot.put("OP_PROC_NOTE", procNote); //处理意见
            paramRoot.put("OP_ID", taskBean.optString("OP_ID")); //任务id（op_id）
            paramRoot.put("FLEX_PROCESS_FORM", taskBean.optString("FLEX_PROCESS_FORM")); //可视化表单模板名称
            paramRoot.put("TASK_UNIT", taskBean.optString("TASK_UNIT")); //任务企业


            //传了这个参数 意思是审批提交后自动指派给谁
            if (taskBean.has("userCode")) {
                // Only the presence of userCode is checked; userName is read with optString, so a
                // missing name is sent as an empty string.
                paramRoot.put("N2N_TASK_TO_USER", taskBean.optString("userCode"));
                paramRoot.put("N2N_TASK_TO_USER_NAME", taskBean.optString("userName"));
            }

            // UserName and UserCaption fall back to an empty string when unset, while chatUserId
            // is read with no default.
            poEnvCaption.put("LoginDate", DateUtil.getCurrentDate("yyyyMMdd"));// YYYYMMDD
            poEnvCaption.put("UserName", EnvironmentVariable.getProperty("UserName", "")); // 工号
            poEnvCaption.put("IMUserId", EnvironmentVariable.getProperty("chatUserId")); // 用户id
            poEnvCaption.put("Product", product); // 产品名称
            poEnvCaption.put("OP_RESOURCE", "Android"); // 来源
            poEnvCaption.put("UserCaption", EnvironmentVariable.getProperty("UserCaption", ""));

            poParam.put("envRoot", poEnvCaption);
            poParam.put("paramRoot", paramRoot);

            HashMap<String, String> pMap = new HashMap<>();
            HashMap<String, String> dataMap = new HashMap<>();
            pMap.put("Param", poParam.toString());
            // Starts empty so that, if encoding throws, the request still goes out with an empty
            // RequestParam.
            String param = "";
            try {
                // The whole map's toString is encoded; for this one-entry HashMap that is
                // {Param=<json>}, so the server receives that text percent-encoded rather than a
                // bare JSON object.
                param = URLEncoder.encode(pMap.toString(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            dataMap.put("RequestParam", param);

            // With csSafePlatFlowCenterUrl unset the URL is just the relative path. TASK_TYPE "2"
            // switches to SubmitAssignTask; any other type keeps SubmitTask.
            String url = EnvironmentVariable.getProperty("csSafePlatFlowCenterUrl", "") + "/OpenAPIService/SubmitTask";
            //转办任务
            if (taskBean.optString("TASK_TYPE").equals("2")) {
                url = EnvironmentVariable.getProperty("csSafePlatFlowCenterUrl", "") + "/OpenAPIService/SubmitAssignTask";
            }

            // The inner callback only forwards, so with a null callback the request still fires
            // but nobody is told the result.
            processTasks(tag, url, dataMap, new ProcessTasksCallBack() {
                @Override
                public void onSuccess(String result) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }

                @Override
                public void onFail(String error) {
                    if (callback != null) {
                        callback.onFail(error);
                    }
                }
            });

        } catch (Exception e) {
            // Exceptions while building paramRoot, envRoot or the URL, or thrown synchronously by
            // processTasks, arrive as onDataError; onFail is kept for request failures.
            e.printStackTrace();
            if (callback != null) {
                callback.onDataError(e.toString());
            }
        }
    }

    /**
     * 流程退回接口
     */
    public static void backTask(String tag, JSONObject taskBean, String procNote, String product, ProgressCallback callback) {
        // 先判断是否为被打回的单据
        String taskType = taskBean.optString("TASK_TYPE");

        // Same TASK_TYPE "6" guard as submitTask, with a different message; no request and no
        // callback.
        if ("6".equals(taskType)) {
            ToastUtils.showShort("此单据为退回单据，请在PC端修改单据后操作");
            return;
        }
        JSONObject poEnvCaption = new JSONObject();
        JSONObject paramRoot = new JSONObject();
        JSONObject poParam = new JSONObject();

        // Sent as OP_LEVEL below; optString yields an empty string when taskBean has no OP_LEVEL.
        String opLevel = "0";
        if (taskBean.optString("OP_LEVEL") != null) {
            opLevel = taskBean.optString("OP_LEVEL");
        }
        try {
            // The return request also carries LOOP_ID, OP_USER, OP_USER_NAME and the PFLOW_
            // fields, which submitTask does not send.
            paramRoot.put("LOOP_ID", taskBean.optString("LOOP_ID"));
            paramRoot.put("OP_USER", taskBean.optString("OP_USER"));
            paramRoot.put("OP_USER_NAME", taskBean.optString("OP_USER_NAME"));
            paramRoot.put("PFLOW_EDGE_ID", taskBean.optString("PFLOW_EDGE_ID"));
            paramRoot.put("PFLOW_ID", taskBean.optString("PFLOW_ID"));
            paramRoot.put("FLOW_ID", taskBean.optString("FLOW_ID")); //流程id
            paramRoot.put("NODE_ID", taskBean.optString("NODE_TAG")); //节点id
            paramRoot.put("OBJ_GUID", taskBean.optString("OBJ_GUID")); //业务数据Guid
            paramRoot.put("MDL_ID", taskBean.optString("MDL_ID")); //模块id
            paramRoot.put("BIZ_MDL", taskBean.optString("MDL_ID")); //模块id
            paramRoot.put("BIZ_UNIT", taskBean.optString("BIZ_UNIT")); //操作单位
            paramRoot.put("OP_ID", taskBean.optString("OP_ID")); //任务id（op_id）
            paramRoot.put("BIZ_DATE", taskBean.optString("BIZ_DATE")); //业务日期
            paramRoot.put("BIZ_DJBH", taskBean.optString("BIZ_DJBH")); //单据编号
            // BREAK_TASK_TYPE is always the number 0, not a string, and BIZ_UNIT is sent a second
            // time as BIZ_LOGIN_UNIT.
            paramRoot.put("BREAK_TASK_TYPE", 0);
            paramRoot.put("TASK_UNIT", taskBean.optString("TASK_UNIT")); //任务单位
            paramRoot.put("FLEX_PROCESS_FORM", taskBean.optString("FLEX_PROCESS_FORM")); //可视化表单模板名称
            paramRoot.put("TASK_NAME", taskBean.optString("TASK_NAME")); //任务名称
            paramRoot.put("TASK_UNIT_NAME", taskBean.optString("TASK_UNIT_NAME")); //任务单位名称
            paramRoot.put("FLOW_NAME", taskBean.optString("FLOW_NAME")); //流程名称
            paramRoot.put("BIZ_LOGIN_UNIT", taskBean.optString("BIZ_UNIT")); //业务登录单位
            paramRoot.put("OP_LEVEL", opLevel);
            paramRoot.put("OP_PROC_NOTE", procNote); //处理意见

            poEnvCaption.put("LoginDate", DatesUtil.getCurrentDate("yyyyMMdd"));// YYYYMMDD
            poEnvCaption.put("UserName", EnvironmentVariable.getProperty("UserName", "")); // 工号
            poEnvCaption.put("IMUserId", EnvironmentVariable.getProperty("chatUserId")); // 用户id
            poEnvCaption.put("Product", product); // 产品名称
            poEnvCaption.put("OP_RESOURCE", "Android"); // 来源
            poEnvCaption.put("UserCaption", EnvironmentVariable.getProperty("UserCaption", ""));

            poParam.put("envRoot", poEnvCaption);
            poParam.put("paramRoot", paramRoot);

            HashMap<String, String> pMap = new HashMap<>();
            HashMap<String, String> dataMap = new HashMap<>();
            pMap.put("Param", poParam.toString());
            String param = "";
            try {
                param = URLEncoder.encode(pMap.toString(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            dataMap.put("RequestParam", param);

            // Returns always go to BreakTask; unlike submitTask there is no URL switch on
            // TASK_TYPE.
            processTasks(tag, EnvironmentVariable.getProperty("csSafePlatFlowCenterUrl", "") + "/OpenAPIService/BreakTask", dataMap, new ProcessTasksCallBack() {
                @Override
                public void onSuccess(String result) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }

                @Override
                public void onFail(String error) {
                    if (callback != null) {
                        callback.onFail(error);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onDataError(e.toString());
            }
        }
    }

    /**
     * Shows a loading tip dialog on the activity that is on top at call time, then starts the
     * request with tag, url and dataMap through the request manager bound to that same activity.
     * The dialog is dismissed before the callback runs on both success and failure, so callers
     * never close it themselves; callBack may be null.
     */
    public static void processTasks(String tag, String url, HashMap<String, String> dataMap, ProcessTasksCallBack callBack) {

        QMUITipDialog tipDialog = new QMUITipDialog.Builder(ActivityUtils.getTopActivity())
                .setTipWord(ResStringUtil.getString(R.string.cstudy_is_processing))
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();

        tipDialog.show();

        TCommonRequestManager.getInstance(ActivityUtils.getTopActivity()).requestGetByAsyn(tag, url, dataMap, new BaseRequestManager.ReqCallBack<String>() {

            @Override
            public void onReqSuccess(String result) {

                tipDialog.dismiss();
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                tipDialog.dismiss();
                if (callBack != null) {
                    callBack.onFail(errorMsg);
                }
            }
        });
    }

    public interface ProcessTasksCallBack {
        void onSuccess(String response);

        void onFail(String errorMsg);
    }

    /**
     * Caller-facing result for submitTask and backTask: onSuccess and onFail mirror the request
     * outcome, and onDataError reports an exception while the request was being built.
     */
    public interface ProgressCallback {
        void onSuccess(String result);

        void onFail(String error);

        void onDataError(String error);
    }
}
