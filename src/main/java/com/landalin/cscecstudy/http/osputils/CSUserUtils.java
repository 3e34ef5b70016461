/*
 * Loads the current safety-platform user into the JSON cached under CSUserOther in SPUtils and
 * reads it back as a CSUser. getCurrentCSUser parses the stored JSON on every call. When nothing
 * usable is stored, it starts requestCsUserInfo in the background and returns an empty CSUser for
 * now. requestCsUserInfo posts a GetLoginParamsPlugin service call and stores the stubMap object
 * from a good reply; any error or failed reply clears the stored string instead.
 */
package com.landalin.cscecstudy.http.osputils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.jaltatec.constant.EnvironmentVariable;
import com.landalin.cscecstudy.bean.CSUser;
import com.landalin.cscecstudy.constants.StudyUrlConstants;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.SPUtils;
import com.pf.utilcode.util.StringUtils;

/**
 * 获取安全平台用户信息工具类
 */
public class CSUserUtils {
    private static final String TAG = "CSUserUtils";
    private static CSUserUtils csUserUtils;

    private CSUserUtils() {
    }

    public static CSUserUtils getInstance() {
        if (csUserUtils == null) {
            csUserUtils = new CSUserUtils();
        }
        return csUserUtils;
    }

    private CSUser currentUser;

    /**
     * 获取当前安全平台用户信息
     */
    public CSUser getCurrentCSUser() {
        // Reset first so that a cleared store never returns a user parsed on an earlier call,
        // unlike CSUserNewUtils.
        currentUser = null;
        //获取当前缓存信息
        String userStr = SPUtils.getInstance().getString("CSUserOther", "");
        if (!TextUtils.isEmpty(userStr)) {
            currentUser = JSON.parseObject(userStr, CSUser.class);
        }
        CSUser user = currentUser;
        if (user == null) {
            //重新请求用户信息
            LogUtils.e("getCurrentCSUser为null,请检查数据获取情况");
            // The request is asynchronous, so this call still gets an empty CSUser; later calls
            // see the stored data once the reply has been saved. Each call made while the store is
            // empty starts another request.
            requestCsUserInfo();
            user = new CSUser();
        }
        return user;
    }

    /**
     * 获取当前用户所属部门级数
     *
     * @return
     */
    public int getCurrentCSUserDeptJS() {
        if (getCurrentCSUser() == null) {
            return 0;
        }
        // getCurrentCSUser runs again here and rereads storage. The level count is the F_SSZZJG
        // length divided by four: 8 characters give 2, and 10 characters also give 2 because
        // integer division drops the rest.
        String f_sszzjg = getCurrentCSUser().getF_SSZZJG();
        return TextUtils.isEmpty(f_sszzjg) ?
                0 : f_sszzjg.length() / 4;
    }

    /**
     * 安全平台用户信息
     */
    public void requestCsUserInfo() {
        String url = StudyUrlConstants.BASE_URL_SAFEPLAT + "rest/safecommon/service";
        String tag = TAG;

        // The body nests ParamRoot inside paramObject, next to serviceType and serviceKey;
        // ParamRoot holds UserName and, when a project is set, ProjectCode.
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("serviceType", "SVR");
        jsonObject.put("serviceKey", "GetLoginParamsPlugin");
        JSONObject paramObject = new JSONObject();
        JSONObject paramRoot = new JSONObject();

        paramRoot.put("UserName", CStudyUtils.getUserId());
        String userProject = EnvironmentVariable.getProperty("UserProject");
        // UserProject is a JSON string whose F_XMBH becomes ProjectCode; parseObject on text that
        // is not JSON throws here, before any request is sent.
        if (!StringUtils.isEmpty(userProject)) {
            JSONObject projectObj = JSONObject.parseObject(userProject);
            paramRoot.put("ProjectCode", projectObj.getString("F_XMBH"));
        }
        paramObject.put("ParamRoot", paramRoot);

        jsonObject.put("paramObject", paramObject);
        String jsonBody = jsonObject.toString();
        TCommonRequestManager.getInstance().requestPostByAsyncWithJSON(
                tag, url, jsonBody,
                new BaseRequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        try {
                            JSONObject jsonObj = JSON.parseObject(result);
                            // Any code other than 1 counts as failure and clears the stored user,
                            // so the next getCurrentCSUser call requests again.
                            if (jsonObj.getIntValue("code") != 1) {
                                LogUtils.e(jsonObj.getString("message"));
                                SPUtils.getInstance().put("CSUserOther", "");
                                return;
                            }
                            // fastjson's getJSONObject returns null for a missing key, so a
                            // missing level ends in a NullPointerException, which the catch below
                            // treats like a parse failure.
                            JSONObject stubMap = jsonObj.getJSONObject("data")
                                    .getJSONObject("responseMap")
                                    .getJSONObject("ProductEnv")
                                    .getJSONObject("stubMap");
                            CSUser user = JSON.parseObject(stubMap.toJSONString(), CSUser.class);
                            if (null != user) {
                                currentUser = user;
                                // The raw stubMap text is stored, not a re-serialized CSUser, so
                                // later reads parse the server fields again. Storage is what
                                // getCurrentCSUser reads, because its reset overwrites
                                // currentUser.
                                SPUtils.getInstance().put("CSUserOther", stubMap.toJSONString());
                                LogUtils.i("请求保存安全平台用户信息成功");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            SPUtils.getInstance().put("CSUserOther", "");
                            LogUtils.e("解析安全平台用户信息失败");
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // A transport failure also clears the cached user rather than keeping the
                        // old data.
                        SPUtils.getInstance().put("CSUserOther", "");
                        LogUtils.e("请求安全平台用户信息失败");
                    }
                }
        );
    }

}
