/*
 * Opens the screen for a workflow task, either as a native page through AbFragmentManager or as a
 * web page through CommonWebCoreActivity. routerRedirect takes the route from the
 * "taskFlowRouters" registry entry that matches the task's flow id. taskRouter takes it from a
 * "showType" object inside the task data itself. In both, the caller's StubObject either carries
 * the chosen page name or is handed to the web activity. false is returned when no route applies
 * or, in routerRedirect, when the native start throws.
 */
package com.jaltatec.taskcomps.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.core.xml.StubObject;
import com.ef.common.component.webview.WebViewParamBean;
import com.ef.util.AbFragmentManager;
import com.jaltatec.service.Registry;
import com.jaltatec.taskcomps.R;
import com.lb.webcore.ui.CommonWebCoreActivity;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;

import java.util.List;

import net.sf.json.JSONObject;

public class TaskFlowMsgRouterManager {

    private static final String TAG = "TaskFlowMsgRouterManage";

    /**
     * 按注册表 taskFlowRouters 中与流程 ID 对应的配置跳转（native 或 web 页面）
     */
    public static boolean routerRedirect(Context context, JSONObject data, StubObject stubObject) {
        if (data == null) {
            return false;
        }
        // The config is looked up first; with no matching registry entry the method returns false
        // without touching stubObject.
        StubObject stubObject1 = getConfigRouter(data);
        String flowId = getFlowId(data);
        if (stubObject1 == null) {
            return false;
        }
        String showType = stubObject1.getString("showType", "");
        // For native pages, the configured AndroidShow class name is written into the caller's
        // stub table, which AbFragmentManager then starts with slide animations; a throw while
        // starting yields false.
        if ("native".equals(showType)) {
            String androidPage = stubObject1.getString("AndroidShow", "");
            if (TextUtils.isEmpty(androidPage)) {
                LogUtils.e("流程" + flowId + "未配置AndroidShow！！！！！");
                return false;
            }
            stubObject.getStubTable().put("AndroidShow", androidPage);
            AbFragmentManager fragmentManager = new AbFragmentManager(context);
            try {
                fragmentManager.startActivity(stubObject, R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            } catch (Exception e) {
                LogUtils.e(e);
                return false;
            }
        } else if ("web".equals(showType)) {
            String url = stubObject1.getString("url", "");
            String paramsStr = stubObject1.getString("params", "");
            String[] params = paramsStr.split(";");
            String symbol = "";
            boolean containParams = stubObject1.getString("containParams", "0").equals("1") ? true : false;

            for (int i = 0; i < params.length; i++) {
                if (i == 0 && !containParams) {
                    symbol = "?";
                } else {
                    symbol = "&";
                }
                url = url + symbol + params[i] + "=" + data.optString(params[i], "");
            }
            Log.i(TAG, "流程路径url为 " + url);
            WebViewParamBean webViewParamBean = new WebViewParamBean();
            webViewParamBean.setUrl(url);
            // Boolean flags use "1" for true, and statusBarShowMode is parsed as an integer.
            webViewParamBean.setShowTitleBar(stubObject1.getString("showTitleBar", "0").equals("1") ? true : false);
            webViewParamBean.setStatusBarShowMode(Integer.parseInt(stubObject1.getString("statusBarShowMode", "0")));
            webViewParamBean.setStatusBarColor(stubObject1.getString("statusBarColor", ""));
            webViewParamBean.setTitleBarTintColor(stubObject1.getString("titleBarTintColor", ""));
            webViewParamBean.setTitleBarBgColor(stubObject1.getString("titleBarBgColor", ""));
            CommonWebCoreActivity.starter(context, webViewParamBean, stubObject);
        } else {
            return false;
        }
        return true;
    }


    /**
     * Scans the list in order and returns the first entry whose flowId equals the given id; null
     * when the registry returns no list, no entry matches or the lookup throws.
     */
    private static StubObject getConfigRouter(String flowId) {
        try {
            List<StubObject> entryList = Registry.getRegEntryList("taskFlowRouters");
            if(entryList == null){
                return null;
            }
            for (int i = 0; i < entryList.size(); i++) {
                StubObject stubObject = entryList.get(i);
                String mId = stubObject.getString("flowId", "");
                if (mId.equals(flowId)) {
                    return stubObject;
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return null;
    }

    private static StubObject getConfigRouter(JSONObject taskData) {
        String flowId = getFlowId(taskData);
        return getConfigRouter(flowId);
    }

    /**
     * Prefers PFLOW_ID and falls back to FLOW_ID when that is null or empty; a null taskData gives
     * null, which matches no registry entry.
     */
    private static String getFlowId(JSONObject taskData) {
        String flowId = null;
        if (taskData != null) {
            flowId = taskData.optString("PFLOW_ID");
            if (flowId == null || flowId.equals("")) {
                flowId = taskData.optString("FLOW_ID");
            }
        }
        return flowId;
    }


    /**
     * The route comes from the task's own "showType" object rather than the registry; a missing
     * object or empty type returns false, and taskData itself must not be null.
     */
    public static boolean taskRouter(Context context, JSONObject taskData, StubObject stubObject) {
        JSONObject showType = taskData.optJSONObject("showType");
        if (showType == null || StringUtils.isEmpty(showType.optString("type"))) {
            return false;
        }
        String type = showType.optString("type");
        if ("web".equals(type)) {
            // The web URL is used as given, with no task fields appended.
            String url = showType.optString("url");
            LogUtils.i("流程路径url为 " + url);
            WebViewParamBean webViewParamBean = new WebViewParamBean();
            webViewParamBean.setUrl(url);
            webViewParamBean.setShowTitleBar(showType.optString("showTitleBar", "0").equals("1") ? true : false);
            webViewParamBean.setStatusBarShowMode(Integer.parseInt(showType.optString("statusBarShowMode", "0")));
            webViewParamBean.setStatusBarColor(showType.optString("statusBarColor", ""));
            webViewParamBean.setTitleBarTintColor(showType.optString("titleBarTintColor", ""));
            webViewParamBean.setTitleBarBgColor(showType.optString("titleBarBgColor", ""));
            CommonWebCoreActivity.starter(context, webViewParamBean, stubObject);

            return true;
        } else if ("native".equals(type)) {
            String androidShow = showType.optString("AndroidShow");
            if(TextUtils.isEmpty(androidShow)){
                return false;
            }
            androidShow = androidShow.trim();
            // Requests for ApproveDetailsActivity are redirected to
            // BillDetailWithApprovalActivity; any other name is used as given after trimming.
            if("com.jaltatec.taskcomps.activity.ApproveDetailsActivity".equals(androidShow)){
                androidShow = "com.jaltatec.taskcomps.mvvm.ui.billapproval.BillDetailWithApprovalActivity";
            }

            // Unlike routerRedirect, the page is set through setString, and the task's TaskData
            // string is passed along under StudyMessageData for the started page.
            stubObject.setString("AndroidShow", androidShow);
            stubObject.setString("StudyMessageData", taskData.optString("TaskData"));
            // TaskData  任务列表的数据
            AbFragmentManager fragmentManager = new AbFragmentManager(context);
            try {
                // A failure to start is shown as a toast with the exception message, and the
                // method still returns true.
                fragmentManager.startActivity(stubObject, R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            } catch (Exception e) {
                e.printStackTrace();
                QMToastUtils.showQMUIToast(context, e.getMessage(), Toast.LENGTH_SHORT);
            }
            return true;
        }
        return false;
    }


}
