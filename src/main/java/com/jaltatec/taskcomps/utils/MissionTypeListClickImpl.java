/*
 * Routes a tap on a task-type list item to the screen that item is configured for. onItemClick
 * reads the tapped TaskTypeItemBean. For one fixed business category it asks the server for a page
 * address and opens it in a web view. Every other item is dispatched by its show type to a web
 * list, to a native screen started through AbFragmentManager, or to BillListActivity. The status
 * and the two filter strings given at construction decide which badge count, filter and bill-type
 * arguments reach BillListActivity. Exceptions raised during dispatch end in a short toast and a
 * log entry.
 */
package com.jaltatec.taskcomps.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.core.xml.StubObject;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.common.component.webview.WebViewParamBean;
import com.ef.util.AbFragmentManager;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.mvvm.bean.TaskTypeItemBean;
import com.jaltatec.taskcomps.mvvm.ui.billlist.BillListActivity;
import com.google.gson.JsonObject;
import com.lb.webcore.ui.CommonWebCoreActivity;
import com.pf.utilcode.util.GsonUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * All state is fixed at construction and read on each click; only the tapped position changes
 * between calls.
 */
public class MissionTypeListClickImpl implements OnItemClickListener {
    private Context mContext;
    private AbFragmentManager abFragmentManager;
    /**
     * The values "mybill" and "processed" change the arguments built in toOSPTaskListPage, and any
     * other value takes the pending filter. It must be non-null when that method runs, because
     * equals is called on it.
     */
    private String mStatus;
    /**
     * Sent as ADDWHERE when mStatus is "processed"; addwherePending is sent for every other
     * status.
     */
    private String addwhereProcessed;
    private String addwherePending;
    /**
     * Sent as LoadMyBillType only for "mybill". The four-argument constructor leaves it at "0".
     */
    private String myBillType = "0";


    public MissionTypeListClickImpl(Context mContext, String mStatus, String addwhereProcessed, String addwherePending, String myBillType) {
        this.mContext = mContext;
        this.mStatus = mStatus;
        this.myBillType = myBillType;
        this.addwhereProcessed = addwhereProcessed;
        this.addwherePending = addwherePending;
        // Created once here, so every native navigation reuses the same manager bound to mContext.
        abFragmentManager = new AbFragmentManager(mContext);

    }

    /**
     * Same as the five-argument form, except that myBillType keeps its default "0".
     */
    public MissionTypeListClickImpl(Context mContext, String mStatus, String addwhereProcessed, String addwherePending) {
        this.mContext = mContext;
        this.mStatus = mStatus;
        this.addwhereProcessed = addwhereProcessed;
        this.addwherePending = addwherePending;
        abFragmentManager = new AbFragmentManager(mContext);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // The adapter's items must be TaskTypeItemBean. A failed cast is caught below and
            // shown as the configuration toast.
            TaskTypeItemBean itemBean = (TaskTypeItemBean) adapter.getItem(position);
            // One business category skips the show-type dispatch and opens a page whose address
            // the server supplies.
            if ("10080090".equals(itemBean.getBUSINESS_CATEGORY())) {
                // The endpoint is built from the SARestfulUrl property; when that property is
                // unset, the path is appended to an empty string.
                String url = EnvironmentVariable.getProperty("SARestfulUrl", "") + "/api/get/getCLYHDDUrl";
                JsonObject requestBody = new JsonObject();
                // The body carries the task user id, plus the item's F_DDZZJG value sent under the
                // key F_ZZJG.
                requestBody.addProperty("UserName", TaskUserUtils.getInstance().getTaskUserId());
                requestBody.addProperty("F_ZZJG", itemBean.getF_DDZZJG());
                // The loading overlay goes up before the async request, and each callback
                // dismisses it first.
                LoadingDataUtilBlack.show(mContext, ResStringUtil.getString(R.string.common_text_loading));
                TCommonRequestManager.getInstance().requestPostByAsyncWithJSON("ContentValues", url, requestBody.toString(), new BaseRequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        LoadingDataUtilBlack.dismiss();
                        Object parsed;
                        try {
                            // A reply that cannot be parsed is logged and dropped without any
                            // message to the user.
                            parsed = JSON.parse(result);
                        } catch (Exception e) {
                            LogUtils.e(e);
                            return;
                        }
                        // Only a JSON object is handled; an array or a primitive result is
                        // ignored.
                        if (!(parsed instanceof com.alibaba.fastjson.JSONObject)) {
                            return;
                        }
                        com.alibaba.fastjson.JSONObject jsonObject = (com.alibaba.fastjson.JSONObject) parsed;
                        if (jsonObject.containsKey("data")) {
                            com.alibaba.fastjson.JSONObject dataJson = jsonObject.getJSONObject("data");
                            // The app navigates only when data.DDURL is present, e.g.
                            // {"data":{"DDURL":"..."}}. Any other shape does nothing after the
                            // overlay closes.
                            if (dataJson != null && dataJson.containsKey("DDURL")) {
                                String ddUrl = dataJson.getString("DDURL");
                                WebViewParamBean webViewParamBean = new WebViewParamBean();
                                webViewParamBean.setUrl(ddUrl);
                                webViewParamBean.setShowTitleBar(false);
                                webViewParamBean.setStatusBarShowMode(WebViewParamBean.STATUSBAR_CUSTOM);
                                CommonWebCoreActivity.starter(mContext, webViewParamBean);
                            }
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        LoadingDataUtilBlack.dismiss();
                    }
                });
                // Returning here keeps this category out of the dispatch below. The outer catch
                // does not cover errors raised later inside the callbacks.
                return;
            }
            // A null TYPE becomes an empty string, so the switch falls to default instead of
            // throwing. A null show-type bean throws and lands in the catch.
            String showType = StringUtils.null2Length0(itemBean.getShowTypeBean().getTYPE());
            switch (showType) {
                case "web":
                    toWebBillList(itemBean);
                    break;
                case "native":
                    toNativeBillList(itemBean);
                    break;
                default:
                    // Any type other than "web" or "native", including an empty one, goes to the
                    // generic bill list.
                    toOSPTaskListPage(itemBean);
                    break;
            }
        } catch (Exception e) {
            // Any failure above, such as a missing show-type bean, produces a short toast asking
            // the user to contact staff about the flow's mobile display configuration, and the
            // exception is logged.
            ToastUtils.showShort("该流程的移动端显示配置数据有误，请联系工作人员");
            LogUtils.e(e);
        }
    }


    //打开WEB单据列表页面
    private void toWebBillList(TaskTypeItemBean itemBean) {
        // A null URL makes the StringBuffer constructor throw, and the caller's catch turns that
        // into the configuration toast.
        StringBuffer url = new StringBuffer(itemBean.getShowTypeBean().getURL());
        // An empty URL shows a toast saying the web bill-list address is not configured, and
        // nothing is opened.
        if (TextUtils.isEmpty(url.toString())) {
            QMToastUtils.showQMUIToast(mContext, "未配置WEB单据列表地址", Toast.LENGTH_SHORT);
            return;
        }
        WebViewParamBean webViewParamBean = new WebViewParamBean();
        webViewParamBean.setUrl(url.toString());
        webViewParamBean.setShowTitleBar(false);
        webViewParamBean.setStatusBarShowMode(WebViewParamBean.STATUSBAR_CUSTOM);
        CommonWebCoreActivity.starter(mContext, webViewParamBean);
    }

    //进入原生列表页面
    private void toNativeBillList(TaskTypeItemBean itemBean) {

        // ANDROID_SHOW names the native screen. It is required, and an empty value stops here with
        // a toast.
        String androidShow = itemBean.getShowTypeBean().getANDROID_SHOW();
        if (TextUtils.isEmpty(androidShow)) {
            QMToastUtils.showQMUIToast(mContext, "未配置ANDROID_SHOW", Toast.LENGTH_SHORT);

            return;
        }
        // StubObject carries the launch parameters. flowId and flowName fall back to the business
        // category id and name when the flow fields are empty.
        StubObject stubObject = new StubObject();
        stubObject.setString("AndroidShow", androidShow);
        stubObject.setString("showType", GsonUtils.toJson(itemBean.getShowTypeBean()));
        stubObject.setString("groupId", itemBean.getBUSINESS_CATEGORY());
        stubObject.setString("groupName", itemBean.getBUSINESS_CATEGORY_MC());
        stubObject.setString("flowId", StringUtils.isEmpty(itemBean.getFLOW_ID()) ? itemBean.getBUSINESS_CATEGORY() : itemBean.getFLOW_ID());
        stubObject.setString("flowName", StringUtils.isEmpty(itemBean.getFLOW_MC()) ? itemBean.getBUSINESS_CATEGORY_MC() : itemBean.getFLOW_MC());
        try {
            // Launch errors are caught here, so the toast shows the exception's own message
            // instead of the generic configuration toast.
            abFragmentManager.startActivity(stubObject, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
            QMToastUtils.showQMUIToast(mContext, e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    //进入OSPTask框架的流程任务页面或流程单据列表
    private void toOSPTaskListPage(TaskTypeItemBean item) {
        // Builds the argument map passed to BillListActivity as a Serializable extra; the cast
        // below relies on HashMap being Serializable.
        Map<String, String> map = new HashMap<>();
        map.put("TaskDetail_FLOW_ID", null);
        map.put("task_avatar", "");
        // The badge count comes from getTodoNum for the current status.
        map.put("task_badgeValue", String.valueOf(item.getTodoNum(mStatus)));
        // The category id takes priority here. When both ids are set, task_groupId is filled and
        // task_flowId is left out at this step.
        if (!StringUtils.isEmpty(item.getBUSINESS_CATEGORY())) {
            map.put("task_groupId", item.getBUSINESS_CATEGORY());
            map.put("task_header", item.getBUSINESS_CATEGORY_MC());
        } else {
            map.put("task_flowId", item.getFLOW_ID());
            map.put("task_header", item.getFLOW_MC());
        }
        // Trace with category C and flow F: for "mybill" the map gets task_groupId=C, then
        // task_flowId=F, and task_header ends as F's name. For other statuses the header stays C's
        // name.
        if ("mybill".equals(mStatus)) {
            map.put("LoadMyBillType", myBillType);
            if (!StringUtils.isEmpty(item.getFLOW_ID())) {
                map.put("task_flowId", item.getFLOW_ID());
                map.put("task_header", item.getFLOW_MC());
            }
        } else {
            if (!StringUtils.isEmpty(item.getBUSINESS_CATEGORY())) {
                map.put("task_groupId", item.getBUSINESS_CATEGORY());
                map.put("task_header", item.getBUSINESS_CATEGORY_MC());
            }
        }
        // Exactly one ADDWHERE is sent: the processed filter for "processed", the pending filter
        // otherwise.
        if (mStatus.equals("processed")) {
            map.put("ADDWHERE", addwhereProcessed);
        } else {
            map.put("ADDWHERE", addwherePending);
        }
        // BIZ_FLOW_CENTER is added only when it is non-empty, so the receiver sees no key rather
        // than an empty value.
        if (!StringUtils.isEmpty(item.getBIZ_FLOW_CENTER())) {
            map.put("BIZ_FLOW_CENTER", item.getBIZ_FLOW_CENTER());
        }
        Intent intent = new Intent(mContext, BillListActivity.class);
        intent.putExtra("status", mStatus);
        intent.putExtra("args", (Serializable) map);
        mContext.startActivity(intent);

    }
}
