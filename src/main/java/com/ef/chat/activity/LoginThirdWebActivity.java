/*
 * Shows a confirmation screen for a scanned QR login and, once the user accepts, sends that login
 * to one of several servers. onCreate builds the views, then initData reads the "result" extra
 * into the json field, checks that it parses as JSON, and shows the current user's avatar and
 * nickname. Accepting calls startLogin, which shows a loading state and picks a route from the
 * JSON "type" field: "opLogin" goes to openPlanetLogin, "qrlogin" goes to zjLogin or gxLogin
 * depending on the APPID property, and any other type goes to weiXinAndShanDaLogin. Each route
 * sends an asynchronous request, and its callbacks end in loginSuccess or loginFailed, which
 * dismiss the loading state.
 */
package com.ef.chat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ef.chat.R;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.User;
import com.ef.util.HomeRouteUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.SPUtils;
import com.pf.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginThirdWebActivity extends BaseChatActivity implements View.OnClickListener {
    private ImageView iv_avatar;
    private TextView tv_nickname, tv_text;
    private TextView tvTitle;
    private ImageView ivBack;
    private User user;
    /**
     * Raw scan result, reused by startLogin and each login route. It becomes null when the intent
     * has no "result" extra.
     */
    private String json = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginweb);
        // initview must run first because initData writes into the TextViews that initview looks
        // up.
        initview();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void initData() {
        // When the extra is missing, json is null and the check below is skipped. In that case
        // startLogin's new JSONObject(null) throws, and the catch there reports a login failure.
        json = getIntent().getStringExtra("result");

        if (json != null) {
            try {
                // 校验扫码结果是否为合法的JSON
                new JSONObject(json);
            } catch (JSONException e) {
                Toast.makeText(this, R.string.wrchatview_qr_code_fail, Toast.LENGTH_SHORT)
                        .show();
                // finish() only schedules the close, so the user lookup and view filling below
                // still run after an invalid scan.
                finish();

            }
        }
        // The chat user id is stored as a string property and parsed to an Integer before the IM
        // user manager looks it up.
        user = IMSDKManager.getIMUserManager().queryUserInfo( Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));
        showUserAvatar(user.getAvatar());
        tv_nickname.setText(user.getNickName().toString());
        tv_text.setText(R.string.wrchatview_request_login);
        tvTitle.setText(R.string.wrchatview_scan_code_login);
    }

    private void initview() {
        iv_avatar = (ImageView) findViewById(R.id.iv_avatar);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        tv_text = (TextView) findViewById(R.id.tv_text);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);

        // Both buttons share this activity's onClick, which tells them apart by view id.
        Button btn_ok = (Button) findViewById(R.id.btn_accept);
        Button btn_cancle = (Button) findViewById(R.id.btn_cancle);
        btn_ok.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);

        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void showUserAvatar(final String head) {
        LXGlideImageLoader.getInstance().showRoundUserAvatar(LoginThirdWebActivity.this, iv_avatar, head, 12);
    }

     @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_accept) {
            startLogin();
        } else if (id == R.id.btn_cancle) {
            finish();
        }
    }

    private void startLogin() {
        // This loading state is dismissed by loginSuccess or loginFailed once a route's callback
        // runs.
        showLoading(ResStringUtil.getString(R.string.wrchatview_requesting_login));
        try {
            // json is parsed a second time here. A missing "type" key makes getString throw, which
            // the catch below turns into loginFailed.
            JSONObject jsonObject = new JSONObject(json);
            String type = jsonObject.getString("type");
            // For example, {"type":"opLogin","client_id":..,"code":..} goes to openPlanetLogin.
            // {"type":"qrlogin","qrcode":..} depends on APPID, and an unmatched APPID fails at
            // once. Any other type, such as one carrying "authId" and "url", goes to
            // weiXinAndShanDaLogin.
            if (type.equals("opLogin")) {
                openPlanetLogin(json);
            } else if (type.equals("qrlogin")) {
                if (EnvironmentVariable.getProperty("APPID").equals("OSPMobileCSCES")) {
                    zjLogin(json);

                } else if (EnvironmentVariable.getProperty("APPID").equals("ZSYGXOSPMobile") || EnvironmentVariable.getProperty("APPID").equals("ZSYGXOSPMobileYS")) {
                    gxLogin(json);
                } else {
                    loginFailed();
                }

            } else {
                weiXinAndShanDaLogin(json);
            }


        } catch (Exception e) {
            LogUtils.e(e);
            loginFailed();
        }
    }

    /**
     * 通过SA服务确认扫码登录
     */
    private void gxLogin(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            jsonObject.getString("type");
            String qrcode = jsonObject.getString("qrcode");

            // Builds the nested body
            // {"Param":{"paramRoot":{"type":"login","username":..,"qrcode":..}}}, which is posted
            // as JSON.
            JSONObject reqRootJson = new JSONObject();
            JSONObject paramRootJson = new JSONObject();
            JSONObject paramJson = new JSONObject();
            paramJson.put("type", "login");
            paramJson.put("username", EnvironmentVariable.getUserName());
            paramJson.put("qrcode", qrcode);
            paramRootJson.put("paramRoot", paramJson);
            reqRootJson.put("Param", paramRootJson);
            //发送post请求
            String url = EnvironmentVariable.getProperty("SARestfulUrl") + "/OpenAPIService/SAQRLoginService?RequestParam=";
            // The log shows the URL followed by the inner paramRoot object only. The request body
            // is the whole reqRootJson.
            LogUtils.d(url+paramRootJson.toString());
            TCommonRequestManager.getInstance(AppContext.getInstance())
                    .requestPostByAsyncWithJSON(TAG, url, reqRootJson.toString(), new BaseRequestManager.ReqCallBack<String>() {
                        @Override
                        public void onReqSuccess(String result) {
                            try {
                                // The reply is parsed with json-lib. Only an ErrorCode string
                                // equal to "0" counts as success; any other value, or a missing
                                // key, is treated as failure.
                                net.sf.json.JSONObject object = net.sf.json.JSONObject.fromObject(result);
                                String success = object.optString("ErrorCode");
                                if (success.equals("0")) {
                                    // Network callbacks can arrive after the screen has closed.
                                    // loginSuccess and loginFailed guard against that with
                                    // isDestroyed.
                                    loginSuccess();
                                } else {
                                    loginFailed();
                                }
                            } catch (Exception e) {
                                LogUtils.e(e);
                                loginFailed();
                            }
                        }

                        @Override
                        public void onReqFailed(String errorMsg) {
                            loginFailed();
                        }
                    });
        } catch (JSONException e) {
            LogUtils.e(e);
            loginFailed();
        }
    }

    /**
     * 通过WebLoginUrl确认扫码登录
     */
    @Deprecated
    private void zjLogin(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            jsonObject.getString("type");
            String qrcode = jsonObject.getString("qrcode");

            // Flat body {"username":..,"qrcode":..} posted to the WebLoginUrl property plus
            // "/rest/qrlogin/login".
            JSONObject reqJson = new JSONObject();
            reqJson.put("username", EnvironmentVariable.getUserName());
            reqJson.put("qrcode", qrcode);
            //发送post请求
            String url = EnvironmentVariable.getProperty("WebLoginUrl") + "/rest/qrlogin/login";
            LogUtils.d(url+reqJson.toString());
            TCommonRequestManager.getInstance(AppContext.getInstance())
                    .requestPostByAsyncWithJSON(TAG, url, reqJson.toString(), new BaseRequestManager.ReqCallBack<String>() {
                        @Override
                        public void onReqSuccess(String result) {
                            try {
                                net.sf.json.JSONObject object = net.sf.json.JSONObject.fromObject(result);
                                // This server reports its status under "code" rather than
                                // "ErrorCode", and "0" means success.
                                String success = object.optString("code");
                                if (success.equals("0")) {
                                    loginSuccess();
                                } else {
                                    loginFailed();
                                }
                            } catch (Exception e) {
                                LogUtils.e(e);
                                loginFailed();
                            }
                        }

                        @Override
                        public void onReqFailed(String errorMsg) {
                            loginFailed();
                        }
                    });
        } catch (JSONException e) {
            LogUtils.e(e);
            loginFailed();
        }

    }

    /**
     * 第三方扫码登录（WX/SD）
     */
    private void weiXinAndShanDaLogin(String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            String type = jsonObject.getString("type");
            // "authId" and "url" must both be present, otherwise getString throws and the outer
            // catch calls loginFailed.
            String authId = jsonObject.getString("authId");
            String urlString = jsonObject.getString("url");

            String userId = EnvironmentVariable.getUserName();
            String userName = IMSDKManager.getIMUserManager().queryUserInfo(Integer.valueOf(EnvironmentVariable.getProperty("chatUserId"))).getNickName();
            final HashMap<String, String> params = new HashMap<>();
            params.put("url", urlString);
            params.put("authId", authId);
            params.put("type", type);
            params.put("userId", userId);
            //根据用户名长度判断来源是WX还是SD
            if (userId.length() >= 25) {
                params.put("idSrc", "WX");

            } else {
                params.put("idSrc", "SD");
            }
            // extraInfo (default "") and the nickname are URL-encoded as UTF-8 before they go into
            // the form parameters.
            params.put("extraInfo", java.net.URLEncoder.encode(EnvironmentVariable.getProperty("extraInfo", ""), "utf-8"));
            params.put("userName", java.net.URLEncoder.encode(userName, "utf-8"));
            //开启开发者模式,使用固定的测试账号
            boolean useDevMode = SPUtils.getInstance().getBoolean("useDevMode", false);
            if (useDevMode) {
                params.put("idSrc", "SD");
                params.put("userName", java.net.URLEncoder.encode("张三", "utf-8"));
                params.put("userId", "200700001234");
                String extraInfo = "{\"type\":\"jzg\",\"info\":{\"gh\":\"200700001234\",\"xm\":\"张三\",\"dwmc\":\"软件学院\",\"xqmc\":\"中心校区\",\"dqzc\":\"教授\"}}";

                params.put("extraInfo", java.net.URLEncoder.encode(extraInfo, "utf-8"));
                ToastUtils.showShort("开发者模式扫码登录已启用！！！");
            }

            String reqUrl = EnvironmentVariable.getProperty("DefaultServerHttpType") + "://"
                    + EnvironmentVariable.getProperty("DefaultServerAddress") + ":"
                    + EnvironmentVariable.getProperty("DefaultServerPort") + "/" + EnvironmentVariable.getProperty("DefaultServerPath") + "/ThirdLoginServlet";

            TCommonRequestManager.getInstance()
                    .requestPostByAsyn(TAG, reqUrl, params, new BaseRequestManager.ReqFullCallBack<String>() {
                        @Override
                        public void onReqFailed(String respString) {
                        }

                        @Override
                        public void onReqFailedWithError(int code, Throwable e, String respString) {
                            loginFailed();
                        }

                        @Override
                        public void onReqSuccess(String response) {
                            loginSuccess();
                        }

                    });
        } catch (Exception e) {
            LogUtils.e(e);
            loginFailed();
        }
    }


    /**
     * 云链登录
     */
    private void openPlanetLogin(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String clientId = jsonObject.getString("client_id");
            String code = jsonObject.getString("code");
            final Map<String, String> params = new HashMap<String, String>();
            // The GET sends the stored tc_access_token together with the code and client_id taken
            // from the QR payload.
            params.put("access_token", EnvironmentVariable.getProperty("tc_access_token"));
            params.put("code", code);
            params.put("client_id", clientId);
            String talkchainUrl = EnvironmentVariable.getProperty("TalkChainUrl") + "/tcserver";
            TCommonRequestManager.getInstance()
                    .requestGetByAsyn(TAG, talkchainUrl + "/oauth/authorizeCode", params, new BaseRequestManager.ReqCodeCallBack<String>() {

                        @Override
                        public void onReqFailed(int errorCode, String errorMsg) {
                            loginFailed();
                        }

                        @Override
                        public void onReqSuccess(String result) {
                            // A null or empty body counts as failure before any parsing happens.
                            if (result == null || "".equals(result)) {
                                loginFailed();
                                return;
                            }
                            try {
                                net.sf.json.JSONObject object = net.sf.json.JSONObject.fromObject(result);
                                // getString throws when "result" is absent, which leads to the
                                // catch below. Only the exact value "success" logs the user in.
                                String success = object.getString("result");
                                if (success.equals("success")) {
                                    loginSuccess();
                                } else {
                                    loginFailed();
                                }
                            } catch (Exception e) {
                                LogUtils.e(e);
                                loginFailed();
                            }
                        }

                        @Override
                        public void onReqFailed(String respString) {
                        }

                    });
        } catch (Exception e) {
            LogUtils.e(e);
            loginFailed();
        }
    }


    /**
     * 登陆成功
     */
    private void loginSuccess() {
        // An asynchronous reply can arrive after the user has left. Returning early avoids
        // touching the loading dialog or showing toasts for a destroyed activity.
        if (isDestroyed()) {//Activity已经销毁，不做任何处理。
            return;
        }
        dismissLoading();
        Toast.makeText(this, R.string.wrchatview_login_success, Toast.LENGTH_SHORT).show();

        Thread.currentThread().getContextClassLoader();
        //进入主页
        HomeRouteUtil.routeToHomeActivity(this, true);
        // The activity finishes after routing to the home screen, so going back does not return to
        // this confirmation.
        finish();
    }

    /**
     * 登陆失败
     */
    private void loginFailed() {
        // Unlike success, failure leaves the screen open, so the user can press accept again or
        // cancel.
        if (isDestroyed()) {//Activity已经销毁，不做任何处理。
            return;
        }
        dismissLoading();
        ToastUtil.showToast(this, R.string.wrchatview_login_fail);
    }


}
