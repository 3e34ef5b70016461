/*
 * Holds the current task user and organisation info in one lazily created instance.
 * getCurrentTaskUser returns the cached user, or else parses the JSON saved under "TaskUser" in
 * SPUtils preferences. If neither gives a user, it starts requestMakeBillUserInfo and returns an
 * empty TaskUserBean. The request's success callback later replaces the cached user.
 * getCurrentUserOrg parses the "dwxx" environment property the same way. getTaskUserId picks the
 * id that the request sends.
 */
package com.jaltatec.taskcomps.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.taskcomps.bean.TaskUserBean;
import com.jaltatec.taskcomps.mvvm.bean.TaskUserOrgInfoBean;
import com.jaltatec.util.StringUtil;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.SPUtils;
import com.pf.utilcode.util.StringUtils;

public class TaskUserUtils {


    private static final String TAG = "TaskUserUtils";

    /**
     * Shared between getCurrentTaskUser and the asynchronous success callback, which overwrites
     * it.
     */
    private TaskUserBean taskUser;

    private static TaskUserUtils taskUserUtils;

    private  TaskUserOrgInfoBean taskUserOrgInfo;

    public static TaskUserUtils getInstance() {
        if (taskUserUtils == null) {
            taskUserUtils = new TaskUserUtils();
        }
        return taskUserUtils;
    }
    private TaskUserUtils(){

    }


    public  TaskUserBean getCurrentTaskUser() {
        try {
            if (taskUser == null) {
                String mineInfo = SPUtils.getInstance().getString("TaskUser","");
                if (!TextUtils.isEmpty(mineInfo)) {
                    taskUser = JSON.parseObject(mineInfo, TaskUserBean.class);
                }

            }
            if (taskUser == null) {
                LogUtils.e("getCurrentCSUser为null,请检查数据获取情况");
                requestMakeBillUserInfo();
                // Because this empty bean is cached, later calls return it without reading
                // preferences or requesting again, until the request callback replaces it.
                taskUser = new TaskUserBean();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse or request-setup failure also caches an empty bean, so the caller always
            // gets a non-null user.
            taskUser = new TaskUserBean();
        }
        return taskUser;
    }

    public  TaskUserOrgInfoBean getCurrentUserOrg() {
        try {
            if (taskUserOrgInfo == null) {
                String mineInfo = EnvironmentVariable.getProperty("dwxx");
                if (!TextUtils.isEmpty(mineInfo)) {
                    taskUserOrgInfo = JSON.parseObject(mineInfo, TaskUserOrgInfoBean.class);
                }

            }
            // The empty fallback is kept in a local and not cached, so the next call tries to
            // parse "dwxx" again.
            TaskUserOrgInfoBean orgInfo = taskUserOrgInfo;
            if (orgInfo == null) {
                LogUtils.e("getCurrentCSUser为null,请检查数据获取情况！！");
                orgInfo = new TaskUserOrgInfoBean();
            }
            return orgInfo;

        } catch (Exception e) {
            e.printStackTrace();
            return new TaskUserOrgInfoBean();
        }
    }

    public String getTaskUserId(){

        // The override applies only when supportChangeUserId is "1" and newUserId is non-empty.
        // For example, "1" with "u42" gives "u42", and "0" falls back to the login user name.
        if (EnvironmentVariable.getProperty("supportChangeUserId","0").equals("1")
                && !StringUtil.isEmpty(EnvironmentVariable.getProperty("newUserId",""))){
            return  EnvironmentVariable.getProperty("newUserId","");
        }
        return EnvironmentVariable.getUserName();
    }

    public void requestMakeBillUserInfo(){
        JSONObject jsonObject = new JSONObject();
        // F_ZGBH carries the user id the server should resolve.
        jsonObject.put("F_ZGBH",getTaskUserId());
        String UserProjeString = EnvironmentVariable.getProperty("UserProject");
        if (!StringUtils.isEmpty(UserProjeString)) {
            // F_XMBH is sent only when UserProject is non-empty and project switching is enabled
            // with "1". Its value is taken from the UserProject JSON.
            if (EnvironmentVariable.getProperty("isSupportChangeProjet","0").equals("1")){
                JSONObject jsonObject1 = JSONObject.parseObject(UserProjeString);
                jsonObject.put("F_XMBH",jsonObject1.getString("F_XMBH"));

            }

        }

        // The call is asynchronous, so the result arrives after getCurrentTaskUser has already
        // returned its empty bean.
        TCommonRequestManager.getInstance().requestPostByAsyncWithJSON(TAG, TaskConstant.getMakeBillUserInfo(), jsonObject.toString(), new BaseRequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                try {
                    JSONObject taskInfoJsonObject = JSON.parseObject(result);
                    // Only code 0 is handled as success; any other code logs the server message
                    // and leaves the cached user unchanged.
                    if (taskInfoJsonObject.getIntValue("code") == 0) {

                        // If "data" is missing, this throws inside the try block and the failure
                        // is only logged.
                        TaskUserBean taskUserBean = JSON.parseObject(taskInfoJsonObject.getJSONObject("data").toJSONString(), TaskUserBean.class);

                        if (taskUserBean != null) {

                            taskUser = taskUserBean;

                            // The raw data JSON goes to the "mineInfo" environment property, not
                            // to the "TaskUser" preference that getCurrentTaskUser reads.
                            EnvironmentVariable.setProperty("mineInfo", taskInfoJsonObject.getJSONObject("data").toJSONString());

                            LogUtils.i("解析制单用户信息保存成功");
                        }


                    } else {
                        LogUtils.e("解析制单用户信息失败", taskInfoJsonObject.getString("message"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("解析制单用户信息失败");

                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                LogUtils.e("请求制单用户信息失败");
            }
        });
    }



}
