/*
 * Submits a saved form record into a workflow task. doAction goes ahead only when the model's data
 * container holds a saveResult and its stored saveData string equals the form's current data JSON.
 * It then reads the task from that save result, builds an env/data submit payload, and passes it
 * to isNeedNodeSetting. That method asks the server whether the node needs an assignee-selection
 * step. If so, it opens a settings activity that carries the payload; if not, submitTask posts the
 * payload directly. Both requests are asynchronous and report through toasts, and they use
 * AppContext's current activity for the loading indicator and for launching.
 */
package com.jaltatec.form.action;

import android.content.Intent;

import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.frame.baseui.EFActivity;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.form.model.JSONFormModel;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.DateUtil;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.LogUtils;
import com.utilcode.util.QMUIToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormSubmitAction extends ActionComponent {

    /**
     * Must be set before doAction, which dereferences it without a check; its data container
     * supplies the save state and the Product value.
     */
    private JSONFormModel formModel;
    private String actionText;
    private String actionIcon;

    public FormSubmitAction() {
    }

    public JSONFormModel getFormModel() {
        return formModel;
    }

    public void setFormModel(JSONFormModel formModel) {
        this.formModel = formModel;
    }


    @Override
    public void creationComplete() {

    }

    @Override
    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    @Override
    public String getActionText() {
        return actionText;
    }

    @Override
    public void setActionIcon(String actionIcon) {
        this.actionIcon = actionIcon;
    }

    @Override
    public String getActionIcon() {
        return actionIcon;
    }

    @Override
    public void doAction() {
        String recordGUID = (String) formModel.getDataContainer().getValue("GUID", "");
        String mddlId = (String) formModel.getDataContainer().getValue("MDL_ID", "");
        String flowId = (String) formModel.getDataContainer().getValue("FLOW_ID", "");
        String nodeId = (String) formModel.getDataContainer().getValue("NODE_ID", "");
        // product is used three times: as FORM_SERVER in the data row, as Product in env, and as
        // an argument to the node-setting query.
        String product = (String) formModel.getDataContainer().getValue("Product", "");
        JSONObject env = new JSONObject();
        JSONObject dataObject = new JSONObject();
        JSONObject submitData = new JSONObject();
        JSONArray dataArray = new JSONArray();
        // A null default marks a record that was never saved, which leads to the save-first toast
        // in the else branch.
        String saveResult = (String) formModel.getDataContainer().getValue("saveResult", null);
        String currentDataJson = formModel.convert2DataJSON();
        String saveDataJson = (String) formModel.getDataContainer().getValue("saveData", "");
        // The comparison is exact string equality. For example, saveData {"a":1} against a current
        // {"a":2} fails, so a form edited after saving cannot be submitted until it is saved
        // again.
        if (saveResult != null && saveDataJson.equals(currentDataJson)) {
            try {
                JSONObject object = new JSONObject(saveResult);
                // getJSONObject throws if "data" or FLOW_TASK_LIST is missing; the catch below
                // turns that into the failure toast.
                JSONObject dataJSON = object.getJSONObject("data");
                JSONObject task = dataJSON.getJSONObject("FLOW_TASK_LIST");
                //数据结构可能有两种格式，所以需要兼容
                JSONObject dataMapObject = null;
                //兼容rowSet下的dataMap数据结构
                if(task.optJSONObject("rowSet")!=null && task.optJSONObject("rowSet").optJSONObject("dataMap")!=null ){
                    dataMapObject = task.optJSONObject("rowSet").optJSONObject("dataMap");
                }
                //兼容rowSetArray下的dataMap数据结构
                if(dataMapObject==null){
                    // If rowSetArray is absent or empty, this chain dereferences null. The
                    // exception is caught below and shows the failure toast.
                    dataMapObject = task.optJSONArray("rowSetArray").optJSONObject(0).optJSONObject("dataMap");
                }
                // Row-level values come from dataMap, while task-level values come from the task
                // object under lower-case-first keys. optString gives "" for any missing key.
                String mddlId_task = dataMapObject.optString("MDL_ID");
                String recordGUID_task = dataMapObject.optString("OBJ_GUID");
                String flowId_task = task.optString("fLOW_ID");
                String nodeId_task = dataMapObject.optString("NODE_TAG");
                String bizUnit_task = task.optString("bIZ_UNIT");
                dataObject.put("FLOW_NAME", dataMapObject.optString("FLOW_NAME"));
                dataObject.put("TASK_NAME", dataMapObject.optString("TASK_NAME"));
                dataObject.put("FLOW_ID", flowId_task);
                dataObject.put("NODE_ID", task.optString("nODE_ID"));
                dataObject.put("OBJ_GUID", recordGUID_task);
                dataObject.put("MDL_ID", mddlId_task);
                // BIZ_MDL receives the same dataMap MDL_ID that is already stored as MDL_ID.
                dataObject.put("BIZ_MDL", dataMapObject.optString("MDL_ID"));
                dataObject.put("BIZ_UNIT", bizUnit_task);
                dataObject.put("BIZ_DATE", task.optString("bIZ_DATE"));
                dataObject.put("BIZ_DJBH", task.optString("bIZ_DJBH"));
                // Fixed processing note that marks the submission as coming from the Android app.
                dataObject.put("OP_PROC_NOTE", "提交(来自Android手机APP)");
                dataObject.put("OP_ID", task.optString("oP_ID"));
                dataObject.put("FLEX_PROCESS_FORM", dataMapObject.optString("FLEX_PROCESS_FORM"));
                dataObject.put("TASK_UNIT", dataMapObject.optString("TASK_UNIT"));
                // OP_LEVEL is always the constant "00".
                dataObject.put("OP_LEVEL", "00");
                dataObject.put("NODE_TAG", nodeId_task);
                dataObject.put("GWT_PROCESS_FORM", dataMapObject.optString("GWT_PROCESS_FORM"));
                dataObject.put("FORM_SERVER", product);

                // Today's date as eight digits, year then month then day.
                env.put("LoginDate", DateUtil.getCurrentDate("yyyyMMdd"));
                env.put("UserName", EnvironmentVariable.getProperty("UserName", ""));
                // Read without a default, unlike the other env properties.
                env.put("IMUserId", EnvironmentVariable.getProperty("chatUserId"));
                env.put("Product", product);
                env.put("UserCaption", EnvironmentVariable.getProperty("UserCaption", ""));

                //提交的数据格式
                submitData.put("env", env);
                // The payload has the shape {"env":{...},"data":[row]} with exactly one row.
                dataArray.put(dataObject);
                submitData.put("data", dataArray);

                // Sent as RESR_STATUS in the node-setting query, not in the submit payload.
                String type = "pending";//提交

                // Every identifier here comes from the saved task, not from the container values
                // read at the top of doAction.
                isNeedNodeSetting(mddlId_task, recordGUID_task, type, flowId_task, nodeId_task, bizUnit_task, product, submitData.toString());
            }catch (Exception e){
                e.printStackTrace();
                QMUIToastUtils.showQMUIToast(ActivityUtils.getTopActivity(),"提交失败,获取保存参数失败",3);
            }
        }else {
            // Nothing is sent on this path.
            ToastUtil.showToast(AppContext.getInstance(), "请保存后再提交！");
        }

    }

    /**
     * 需要显示前台展示待办人配置界面的,根据配置信息展示待办人配置.如果没有待办配置人,直接提交
     */
    private void isNeedNodeSetting(String modelID, String objGuid, String resrStatus, String flowID, String nodeTag,
                                          String bizUnit, String product,final String submitDta){
        // This small query body only asks about the node. The full payload travels separately in
        // submitDta.
        JSONObject submitData = new JSONObject();
        try {
            submitData.put("MDL_ID", modelID);
            submitData.put("OBJ_GUID", objGuid);
            submitData.put("RESR_STATUS", resrStatus);
            submitData.put("FLOW_ID", flowID);
            submitData.put("NODE_TAG", nodeTag);
            submitData.put("BIZ_UNIT", bizUnit);
            submitData.put("Product", product);
            // With no OSPTaskApproveURL property set, only the bare path remains.
            String url = EnvironmentVariable.getProperty("OSPTaskApproveURL", "") + "/rest/load/LoadShowClientInfo";
            TCommonRequestManager taskCommonReqManager = TCommonRequestManager.getInstance(AppContext.getInstance());
            // The simple class name of the current activity serves as the request tag.
            taskCommonReqManager.requestPostByAsyncWithJSON(AppContext.getCurrentActivity().getClass().getSimpleName(), url, submitData.toString(),
                    new BaseRequestManager.ReqCallBack<String>() {
                        @Override
                        public void onReqSuccess(String result) {
                            try {
                                JSONObject resultJson = new JSONObject(result);
                                String code = resultJson.optString("code");
                                // Any code other than "0" stops here and shows the server's
                                // message.
                                if("0".equals(code)){
                                    JSONArray taskList = resultJson.optJSONArray("TASK_LIST");
                                    // A missing or empty TASK_LIST means no assignee step, so the
                                    // payload is submitted at once.
                                    if(taskList !=null && taskList.length()>0){

                                        JSONObject task = taskList.optJSONObject(0);
                                        // Only the first task is inspected.
                                        if(task !=null && task.has("ShowClient")){
                                            //部分前台有展示待办人,有ShowClient 字段,需要展示选择待办人界面
                                            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
                                            try {
                                                // Loaded by name, so there is no compile-time
                                                // reference to that activity. If the class is
                                                // absent, the exception is logged, a failure toast
                                                // is shown and nothing is submitted.
                                                Class<?> aClass = classLoader.loadClass("com.landalin.tpformlib.activity.ApproveNodeSettingActivity");
                                                Intent intent = new Intent(AppContext.getCurrentActivity(), aClass);
                                                // ShowClient must be an array. Otherwise toString is
                                                // called on null, and the outer catch shows the
                                                // failure toast.
                                                intent.putExtra("nodeData", task.optJSONArray("ShowClient").toString());
                                                intent.putExtra("submitData",submitDta);
                                                // Request code 99. The result goes to the current
                                                // activity, not to this class, and this class does
                                                // not submit on this path.
                                                AppContext.getCurrentActivity().startActivityForResult(intent,99);
                                            } catch (ClassNotFoundException e) {
                                                e.printStackTrace();
                                                ToastUtil.showToast(AppContext.getInstance(), "提交失败:"+e.getMessage());
                                            }
                                        }else {
                                            //直接提交
                                            submitTask(submitDta);
                                        }
                                    }else {
                                        //直接提交
                                        submitTask(submitDta);
                                    }
                                }else {
                                    ToastUtil.showToast(AppContext.getInstance(),"获取前台展示待办人失败:"+resultJson.optString("message"));
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                ((EFActivity)AppContext.getCurrentActivity()).dismissLoading();
                                ToastUtil.showToast(AppContext.getInstance(), "提交失败:"+e.getMessage());
                            }
                        }

                        @Override
                        public void onReqFailed(String errorMsg) {
                            ((EFActivity)AppContext.getCurrentActivity()).dismissLoading();
                            ToastUtil.showToast(AppContext.getInstance(), "提交失败");
                        }

    });
        } catch (JSONException e) {
            // A JSON error while building the query is only printed; the user sees nothing.
            e.printStackTrace();
        }
    }
    /**
     * Posts the env/data payload to the workflow submit endpoint and reports the outcome.
     */
    private void submitTask(String jsonData) {
        String url = EnvironmentVariable.getProperty("OSPTaskApproveURL", "") + "/rest/flowtask/v1/submit";


        ((EFActivity)AppContext.getCurrentActivity()).showLoading("提交中...");

        // The whole payload is logged at error level.
        LogUtils.e("提交参数========================="+jsonData);
        TCommonRequestManager taskCommonReqManager = TCommonRequestManager.getInstance(AppContext.getInstance());
        taskCommonReqManager.requestPostByAsyncWithJSON(AppContext.getCurrentActivity().getClass().getSimpleName(), url, jsonData,
                new BaseRequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        try {
                            ((EFActivity)AppContext.getCurrentActivity()).dismissLoading();
                            JSONObject resultJson = new JSONObject(result);
                            // When code is absent it counts as "0", so only an explicit "-1" ends
                            // early with the server message.
                            String resultCode = resultJson.optString("code", "0");
                            if (resultCode.equals("-1")) {
                                ToastUtil.showToast(AppContext.getInstance(),  resultJson.optString("message"));
                                return;
                            }
                            JSONArray errorList = resultJson.optJSONArray("ErrorList");
                            // Only the first entry's errorString is shown, even if several errors
                            // come back.
                            if (errorList != null && errorList.length() > 0) {
                                JSONObject error = errorList.optJSONObject(0);
                                ToastUtil.showToast(AppContext.getInstance(), "提交失败:" + error.optString("errorString"));
                            } else {
                                ToastUtil.showToast(AppContext.getInstance(), "提交成功");
                                // On success, the activity that is current when the callback runs
                                // is finished.
                                ActivityUtils.finishActivity(AppContext.getCurrentActivity());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ((EFActivity)AppContext.getCurrentActivity()).dismissLoading();
                            ToastUtil.showToast(AppContext.getInstance(), "提交失败:"+e.getMessage());
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        ((EFActivity)AppContext.getCurrentActivity()).dismissLoading();
                        ToastUtil.showToast(AppContext.getInstance(), "提交失败");
                    }
                });

    }

    // the id a form names it by (XML2Forms keys its components, and puts them into the scripts, by their ids)
    private String id;

    @Override
    public String getID() {
        return id;
    }

    @Override
    public void setID(String id) {
        this.id = id;
    }


    @Override
    public void doUpdate() {

    }
}
