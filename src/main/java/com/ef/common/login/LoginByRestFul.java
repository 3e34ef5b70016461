/*
 * Runs a username and password login over HTTP and sets up the session from the server's JSON
 * reply. loginBegin stores the context and credentials, adds appId and deviceType, and sends an
 * asynchronous GET. Every outcome goes through parseRestfulLoginResponse, which dismisses the
 * loading dialog, copies the user fields into EnvironmentVariable and, once the profile is
 * complete, posts message 2 to checkVersionHandler. That handler then stores the function
 * permissions and, for a manual login, checks the IM account and posts to mHandler, which saves
 * the chat credentials and opens the home screen. All of this state lives in instance fields, so
 * each login needs its own instance.
 */
package com.ef.common.login;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.common.start.AppVersionManager;
import com.ef.model.event.LogoutEvent;
import com.ef.thirdpartycomps.R;
import com.ef.util.BeforeLoginCheckUtils;
import com.ef.util.EnvSupportManager;
import com.ef.util.HomeRouteUtil;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.util.LogOutUtils;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;

import java.util.HashMap;

import net.sf.json.JSONObject;

/**
 * login by http
 */
public class LoginByRestFul implements LoginByRestFulInterface {
    /**
     * Internal flags that tell parseRestfulLoginResponse which kind of outcome it received:
     * success, network error, or no login URL.
     */
    private static final int RESPONSE_NUM_SUCCESS = 0;
    private static final int RESPONSE_NUM_NETWORK_ERROR = 2;
    private static final int RESPONSE_NUM_NO_URL = 3;

    /**
     * The Constant TYPE_LOGIN.
     * 登录方式，手动登录，自动登录
     */
    public static final int TYPE_LOGIN = 0;// 手动登录
    public static final int TYPE_NOT_LOGIN = 1;// 欢迎页面，自动登录

    /**
     * Created when the instance is built, so it is bound to the looper of the thread that
     * constructs this object.
     */
    protected CheckVersionHandler checkVersionHandler = new CheckVersionHandler();//网络检查版本的方式


    private int loginType;
    /**
     * Set by loginBegin and used for dialogs, loading and navigation. showDialog and
     * startMainActivity need loginBegin to have run first, and startMainActivity needs this to be
     * an Activity.
     */
    private Context mContext;
    private String chatUserID, chatPassword, userName, passWord;//登录使用
    /**
     * Ignores msg.what. Any message stores the chat account and opens the home screen, so it must
     * only be posted after chatUserID and chatPassword have been set or deliberately left as they
     * are.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            EnvironmentVariable.setUserID(chatUserID);
            EnvironmentVariable.setProperty("chatUserId", chatUserID);
            EnvironmentVariable.setProperty("chatPassword", chatPassword);
            Log.i("------", "EnvironmentVariable------" + EnvironmentVariable.getProperty("chatUserId"));
            // Logs only whether a chat password exists, masking it, and never logs the value
            // itself.
            Log.i("------", "EnvironmentVariable------"
                    + (EnvironmentVariable.getProperty("chatPassword") != null ? "******" : null));
            //切换到默认主界面
            startMainActivity();

        }
    };
    /**
     * Raw JSON of the last successful login. checkVersionHandler reads it later to get the IM
     * account and the permissions, so it must be set before message 2 is sent.
     */
    private String loginSuccessResponse;//登录成功返回的字段

    /**
     * Instantiates a new app login.
     */
    public LoginByRestFul(int loginType) {
        this.loginType = loginType;

    }

    @Override
    public void loginBegin(Context context, final String loginUrl, final String userId, final String passWord) {
        // Wraps the two credentials under the userId and passWord keys that the map overload
        // expects.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("passWord", passWord);
        loginBegin(context, loginUrl, params);
    }

    @Override
    public void loginBegin(Context context, final String loginUrl, final HashMap<String, String> params) {
        mContext = context;
        userName = params.get("userId");
        passWord = params.get("passWord");
        // Without a userId key the login stops here: no request is sent and no loading dialog is
        // shown.
        if (userName == null) {
            LogUtils.e("登录的用户名必须使用 key =userId这个字段名！！！");
            return;
        }
        // Overwrites any appId or deviceType the caller put in the map.
        params.put("appId", EnvironmentVariable.getProperty("APPID"));
        //当前手机的运行环境：为安卓
        params.put("deviceType", "android");
        showLoginLoading();
        loginByRestFul(context, loginUrl, params);

    }

    /**
     * 展示登录动画
     */
    protected void showLoginLoading() {
        if (loginType == TYPE_LOGIN) {
            LoadingDataUtilBlack.show(mContext, ResStringUtil.getString(R.string.common_text_islogining));
        }
    }

    /**
     * restful 登录
     *
     */
    public void loginByRestFul(final Context context, final String url, final HashMap<String, String> params) {
        // An empty or null URL never reaches the network and goes straight to the no-URL dialog.
        if (StringUtils.isEmpty(url)) {
            parseRestfulLoginResponse(RESPONSE_NUM_NO_URL, "请设置登录地址");
            return;
        }

        BaseRequestManager.ReqFullCallBack reqFullCallBack = new BaseRequestManager.ReqFullCallBack<String>() {

            @Override
            public void onReqFailedWithError(int errorCode, Throwable error, String msg) {
                // The server's error text is replaced by the localized network-error string.
                parseRestfulLoginResponse(RESPONSE_NUM_NETWORK_ERROR, ResStringUtil.getString(R.string.common_text_network_error));
            }

            @Override
            public void onReqSuccess(String result) {
                parseRestfulLoginResponse(RESPONSE_NUM_SUCCESS, result);
            }

            // Only onReqFailedWithError and onReqSuccess feed parseRestfulLoginResponse; a failure
            // reported through this method takes no action here.
            @Override
            public void onReqFailed(String errorMsg) {
            }

        };
        TCommonRequestManager.getInstance().requestGetByAsyn("RequestHttpDataUtil", url, params, reqFullCallBack);

    }


    private class CheckVersionHandler extends Handler {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            int what = msg.what;

            // This class only sends 2. Message 1 leads to the same steps.
            if (what == 1 || what == 2) {
                //如果是登录方式，判断是否需要IM登录
                if (loginType == TYPE_LOGIN) {
                    // Shows the loading dialog again for the IM and permission steps, because
                    // parseRestfulLoginResponse has already dismissed it.
                    LoadingDataUtilBlack.show(mContext);
                    if (EnvSupportManager.isSupportIM()) {
                        CheckIM(loginSuccessResponse);
                    } else {
                        // Permissions are stored before the navigation message is posted, so gnqx
                        // is set when the home screen opens. chatUserID and chatPassword keep
                        // whatever isIMUser last stored, which is null on a new instance.
                        checkGNQX(loginSuccessResponse);
                        mHandler.sendEmptyMessage(0);
                    }
                } else {
                    //自动登录方式，只需要检测功能权限
                    checkGNQX(loginSuccessResponse);
                }

            }
        }

    }


    /**
     * parse restful login response.
     *
     * @param flag 响应类型
     * @param result 服务器返回的结果字符串或错误信息
     */
    private void parseRestfulLoginResponse(int flag, String result) {
        // Dismissed first for every outcome, so the branches below that end early leave no loading
        // dialog on screen.
        LoadingDataUtilBlack.dismiss();
        if (flag == RESPONSE_NUM_SUCCESS) {
            JSONObject response = null;
            try {
                response = JSONObject.fromObject(result);
            } catch (Exception e) {
                e.printStackTrace();
                // A reply that is not valid JSON ends the login with no dialog and no callback.
                return;
            }
            // A missing result key counts as fail, so only an explicit success value moves on.
            if (response.optString("result", "fail").equals("success")) {
                EnvironmentVariable.setProperty("LoginInfo", result);
                loginSuccessResponse = result;
                if (response.containsKey("user")) {
                    // Parses the user object again with fastjson and copies its ext fields into
                    // the environment.
                    gxVariable(com.alibaba.fastjson.JSON.parseObject(response.optString("user", "")));
                }
                if (response.containsKey("extraInfo")) {
                    //多组织 单用户账号登录时，extraInfo会返回
                    EnvironmentVariable.setProperty("extraInfo", response.optString("extraInfo", ""));
                }else{
                    // Clears extraInfo when it is absent, so a value from an earlier login is not
                    // kept.
                    EnvironmentVariable.setProperty("extraInfo","");
                }
                if(!BeforeLoginCheckUtils.checkProfileisFull()){
                    ToastUtils.showLong("资源文件不完整,请更新资源文件后再尝试登录！");
                    // With an incomplete profile the login is stopped: the session data above
                    // stays stored, but the version check is started instead of entering the app.
                    AppVersionManager.with(mContext)
                            .checkAppAndResVersion(AppVersionManager.CHECK_TYPE_LOGIN);
                    return;
                }
                checkVersionHandler.sendEmptyMessage(2);
            } else {
                loginFail(response.optString("msg",""));
            }

        } else if (flag == RESPONSE_NUM_NETWORK_ERROR) {
            if (loginType == TYPE_LOGIN) {
                // An auto login with a network error shows nothing and stays where it is.
                showDialog("" + result);
            }

        } else if (flag == RESPONSE_NUM_NO_URL) {
            showDialog("请设置登录地址");
        }
    }

    /**
     * 登录失败
     */
    protected void loginFail(String msg) {
        if (loginType == TYPE_LOGIN) {
            if (!TextUtils.isEmpty(msg)) {
                showDialog(msg + "");
            } else {
                showDialog(ResStringUtil.getString(R.string.common_text_login_fail_please_wait));
            }

        } else {
            try {
                // An auto login with wrong or expired credentials is turned into a logout event of
                // type TYPE_LOGIN_OUT_OF_DATE. Errors while sending it are only printed.
                LogoutEvent logoutEvent = new LogoutEvent(LogoutEvent.TYPE_LOGIN_OUT_OF_DATE);
                LogOutUtils.getInstance().getLogOutManager().notifyOffline(logoutEvent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void CheckIM(String loginRestfulResult) {
        // When there is no IM account, isIMUser has already shown a dialog, so nothing further
        // happens and the user stays on the login screen.
        if (isIMUser(loginRestfulResult)) {

            checkGNQX(loginRestfulResult);

            mHandler.sendEmptyMessage(0);
        }
    }

    private boolean isIMUser(String loginRestfulResult) {
        // Parses the whole reply and then its user field. A reply without a user object makes jobj
        // null and the next line throws inside the handler.
        com.alibaba.fastjson.JSONObject jobj = com.alibaba.fastjson.JSON.parseObject(
                com.alibaba.fastjson.JSON.parseObject(loginRestfulResult).getString("user"));
        String imUserId = jobj.getString("imUserId");
        if (imUserId == null || imUserId.equals("")) {
            LoadingDataUtilBlack.dismiss();
            showDialog(ResStringUtil.getString(com.ef.mobilecomps.R.string.login_user_not_exist));
            return false;
        }
        String imPassword = jobj.getString("imUserPassWord");
        chatUserID = imUserId;
        chatPassword = imPassword;
        String userId = jobj.getString("userId");
        String userName = jobj.getString("userName");
        chatPassword = imPassword;
        // Stores the user id typed at login (this.userName), not the userName field of the reply,
        // along with the typed password.
        EnvironmentVariable.setUserName(this.userName);
        EnvironmentVariable.setProperty("UserName", this.userName);
        EnvironmentVariable.setPassword(passWord);
        // Runs gxVariable again with the same user object, writing the same ext values that
        // parseRestfulLoginResponse already stored.
        gxVariable(jobj);
        return true;
    }

    private void gxVariable(com.alibaba.fastjson.JSONObject jobj) {
        // Copies ext0 through ext23 of the user object into fixed environment keys. A missing ext
        // key stores null for its property.
        EnvironmentVariable.setProperty("F_UNITID", jobj.getString("ext0"));
        EnvironmentVariable.setProperty("UNITID_MC", jobj.getString("ext1"));
        EnvironmentVariable.setProperty("F_BMBH", jobj.getString("ext2"));
        EnvironmentVariable.setProperty("BMMC", jobj.getString("ext3"));
        EnvironmentVariable.setProperty("F_ZZJG", jobj.getString("ext4"));
        EnvironmentVariable.setProperty("ZZJGMC", jobj.getString("ext5"));
        EnvironmentVariable.setProperty("F_SYZT", jobj.getString("ext6"));
        EnvironmentVariable.setProperty("F_CRDATE", jobj.getString("ext7"));
        EnvironmentVariable.setProperty("F_OPNAME", jobj.getString("ext8"));
        EnvironmentVariable.setProperty("F_OPUSER", jobj.getString("ext9"));
        EnvironmentVariable.setProperty("F_NOTE", jobj.getString("ext10"));
        EnvironmentVariable.setProperty("F_SEX", jobj.getString("ext11"));
        EnvironmentVariable.setProperty("F_TEL", jobj.getString("ext12"));
        EnvironmentVariable.setProperty("F_EMAIL", jobj.getString("ext13"));
        EnvironmentVariable.setProperty("F_FAX", jobj.getString("ext14"));
        EnvironmentVariable.setProperty("F_POSTCODE", jobj.getString("ext15"));
        EnvironmentVariable.setProperty("F_ADDRESS", jobj.getString("ext16"));
        EnvironmentVariable.setProperty("F_XZQH", jobj.getString("ext17"));
        EnvironmentVariable.setProperty("F_ZGLX", jobj.getString("ext18"));
        EnvironmentVariable.setProperty("F_BXJB", jobj.getString("ext19"));
        EnvironmentVariable.setProperty("F_GRZH", jobj.getString("ext20"));
        EnvironmentVariable.setProperty("F_HRBH", jobj.getString("ext21"));
        EnvironmentVariable.setProperty("F_ID", jobj.getString("ext22"));
        EnvironmentVariable.setProperty("F_HF", jobj.getString("ext23"));
    }

    private void startMainActivity() {
        try {
            LoadingDataUtilBlack.dismiss();
            //打开默认主页面
            HomeRouteUtil.routeToHomeActivity(mContext,true);
            ((Activity)mContext).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据返回的功能权限信息，保存当前用户的功能权限
     *
     * @param jobj 登录返回的结果字符串
     */
    private void checkGNQX(String jobj) {
        // An absent or empty limits field, or an empty array, sets gnqx to null, so later readers
        // can tell "no permissions" apart from an empty list.
        String limits = com.alibaba.fastjson.JSON.parseObject(jobj).getString("limits");
        if (limits == null || limits.equals("")) {
            EnvironmentVariable.setProperty("gnqx", null);
            return;
        }
        JSONArray jsonObject;
        jsonObject = JSONArray.parseArray(limits);
        if (jsonObject.size() == 0) {
            EnvironmentVariable.setProperty("gnqx", null);
            return;
        }
        // Starts with the localized login_nothing text and appends each entry followed by a
        // semicolon; limits ["A","B"] give that text followed by A;B;.
        StringBuffer gnqx = new StringBuffer(ResStringUtil.getString(com.ef.mobilecomps.R.string.login_nothing));
        for (int i = 0; i < jsonObject.size(); i++) {
            gnqx.append(jsonObject.getString(i)).append(";");
        }
        EnvironmentVariable.setProperty("gnqx", gnqx.toString());
    }


    /**
     * Show dialog.
     *
     */
    public void showDialog(String msg) {
        // Both buttons have null listeners, so either one only closes the dialog. This needs
        // mContext to be able to host a dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext).setMessage(msg)
                .setTitle(R.string.common_text_hint).setNegativeButton(R.string.common_text_cancel, null);
        dialog.setPositiveButton(R.string.common_text_confirm, null);
        dialog.show();
    }
}
