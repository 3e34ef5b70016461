/*
 * Runs a login screen that works with an SMS code. refreshYzm fetches a captcha image keyed by a
 * fresh random guid. The typed image code is checked against that guid on the server, and only
 * then is the Cydevio SDK asked to send an SMS code, which starts a 60-second resend countdown.
 * Logging in first activates through the SDK with the two text fields, then posts the returned
 * token to a URL chosen from config, and the reply is handed to CSLoginUtils. loginResult keeps
 * the last successful reply so that a later auto-login result can replay it without a network
 * call.
 */
package com.jaltatec.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ef.activity.AbActivity;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.common.component.webview.WebViewParamBean;
import com.ef.common.http.GetHttpUtil;
import com.ef.common.http.RequestHttpDataUtil;
import com.ef.liveapp.R;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.util.LoginManager;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.alrovio.activity.FeedbackActivity;
import com.jaltatec.alrovio.login.XDLoginManager;
import com.jaltatec.alrovio.utils.CSLoginUtils;
import com.jaltatec.util.StringUtil;
import com.google.gson.JsonObject;
import com.lb.webcore.window.WebWindowManager;
import com.pf.utilcode.util.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.cydevio.security.sdk.CydevioSDK;
import com.cydevio.security.sdk.callback.CydevioCallBack;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 验证码登录
 */
public class Login_with_phone extends AbActivity implements View.OnClickListener {

    /**
     * The agreement link and checkbox are visible only when showPolicy is exactly "1"; an unset
     * property hides them.
     */
    private final int SHOW_PROTOCOL = "1".equals(EnvironmentVariable.getProperty("showPolicy")) ? View.VISIBLE : View.GONE;
    /**
     * This is the reverse default: the link is hidden only when showSecret is exactly "0", so an
     * unset property leaves it visible.
     */
    private final int SHOW_SECRET = "0".equals(EnvironmentVariable.getProperty("showSecret")) ? View.GONE : View.VISIBLE;
    /**
     * Fixed at GONE rather than read from config, so the feedback link starts hidden whatever the
     * environment says.
     */
    private final int SHOW_FEEDBACK = View.GONE;

    /**
     * Set by each refreshYzm call and sent with the typed code to judgeCode, so the server checks
     * the code against the image fetched under this same value.
     */
    private String guid;
    /**
     * Holds the raw body of the last successful login reply; doLogin(true) replays it, and it
     * stays null until one arrives.
     */
    private String loginResult;
    /**
     * Filled only when the login button is clicked, and then read by both the manual and the
     * auto-login paths.
     */
    private String userName, passWord;
    private LoginManager loginAction;
    boolean isBroadRegist = false;
    private String XDaccessToken;
    private CheckBox checkBox;
    private EditText userNameEdit;
    private EditText userPwdEdit;

    private TextView tvProtocol, tvSecret, tvFeedback;
    private TextView tvPassLogin;
    private Button login_Button;
    private EditText editText_userName;
    private EditText editText_password;
    private LinearLayout llYzm;
    private EditText etYzm;//图形验证码
    private ImageView ivYzm;
    private TextView tvGetyzm;//短信验证码


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone);
        tvFeedback = findViewById(R.id.tv_feedback);
        tvSecret = findViewById(R.id.tv_secrct);
        checkBox = findViewById(R.id.checkbox_protocol);
        llYzm = findViewById(R.id.ll_yzm);
        etYzm = findViewById(R.id.et_yzm);
        ivYzm = findViewById(R.id.iv_yzm);
        // userNameEdit and editText_userName are looked up from the same view id, as are the two
        // password fields, so text set in onActivityResult is what onClick later reads.
        userNameEdit = (EditText) this.findViewById(R.id.login_usernameEdit);
        userPwdEdit = (EditText) this.findViewById(R.id.login_passwordEdit);
        tvProtocol = findViewById(R.id.tv_protocol);
        tvPassLogin = findViewById(R.id.tv_pass_login);
        tvGetyzm = findViewById(R.id.tv_getyzm);
        tvGetyzm.setOnClickListener(this);
        tvProtocol.setOnClickListener(this);
        tvProtocol.setVisibility(SHOW_PROTOCOL);//是否显示服务协议文本
        tvPassLogin.setOnClickListener(this);
        checkBox.setVisibility(SHOW_PROTOCOL);//是否显示服务协议勾选框
        tvFeedback.setVisibility(SHOW_FEEDBACK);
        tvSecret.setVisibility(SHOW_SECRET);
        tvFeedback.setOnClickListener(this);
        ivYzm.setOnClickListener(this);
        login_Button = (Button) this.findViewById(R.id.login_loginButton);
        login_Button.setOnClickListener(this);
        editText_userName = (EditText) this.findViewById(R.id.login_usernameEdit);
        editText_password = (EditText) this.findViewById(R.id.login_passwordEdit);
        // Loads the first captcha image as soon as the screen is built, so a guid exists before
        // any code can be typed.
        refreshYzm();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.login_loginButton) {//登录按钮
            // The agreement checkbox is enforced only when it is shown; with SHOW_PROTOCOL at
            // GONE, login goes ahead unchecked.
            if (SHOW_PROTOCOL == View.VISIBLE && !checkBox.isChecked()) {
                Toast.makeText(this, "请勾选同意隐私政策", Toast.LENGTH_LONG).show();
                return;
            }
            userName = editText_userName.getText().toString();
            passWord = editText_password.getText().toString();
            doLogin(false);
        } else if (id == R.id.tv_protocol) {
            //用户协议或服务政策
            WebViewParamBean bean = new WebViewParamBean();
            bean.setShowTitleBar(true);
            bean.setTitleText("");
            // With no policy_url configured, the web window is opened with an empty URL.
            bean.setUrl(EnvironmentVariable.getProperty("policy_url", ""));
            bean.setStatusBarShowMode(WebViewParamBean.STATUSBAR_CUSTOM);
            WebWindowManager.getInstance().pushWindow(this, bean);
        } else if (id == R.id.tv_feedback) {
            //意见反馈
            startActivity(new Intent(this, FeedbackActivity.class));
        } else if (id == R.id.iv_yzm) {
            refreshYzm();
        } else if (id == R.id.tv_pass_login) {
            // Only closes this screen, returning to whatever started it.
            finish();
        } else if (id == R.id.tv_getyzm) {
            final String phone = editText_userName.getText().toString();
            // Only a string of exactly 11 digits whose first digit is 1 passes; ten digits, spaces
            // or a leading plus sign all stop here with a toast.
            if (!phone.matches("^1\\d{10}$")) {
                Toast.makeText(this, "当前用户不存在或被禁用", Toast.LENGTH_LONG).show();
                return;
            }
            String code = etYzm.getText().toString();
            if (StringUtil.isEmpty(code)) {
                Toast.makeText(this, "请先输入图形验证码", Toast.LENGTH_LONG).show();
                return;
            }
            JsonObject jsonParam = new JsonObject();
            // guid is the value set by the latest refreshYzm, so refreshing the image after typing
            // makes the old code fail the check.
            jsonParam.addProperty("codeGuid", guid);
            jsonParam.addProperty("code", code);
            String url = EnvironmentVariable.getProperty("csSafePlatBaseUrl") + "rest/appLogin/judgeCode";
            LoadingDataUtilBlack.show(Login_with_phone.this, "正在获取验证码..");
            TCommonRequestManager.getInstance().requestPostByAsyncWithJSON(TAG, url, jsonParam.toString(),
                    new BaseRequestManager.ReqCallBack<String>() {
                        @Override
                        public void onReqSuccess(String result) {
                            // 解析，变成json对象
                            JSONObject object = (JSONObject) JSON.parse(result);
                            Object yzmjg = object.get("code");
                            // Success only when the reply's "code" entry is the string "0"; any
                            // other value ends in the wrong-image-code toast.
                            if ("0".equals(yzmjg)) {
                                // The SMS request is made only after the image code passes, and
                                // the loading dialog stays up until one of this SDK callback's two
                                // methods dismisses it.
                                CydevioSDK.getInstance().getVerifyCode(phone, 2, null, new CydevioCallBack<Boolean>() {
                                    @Override
                                    public void result(Boolean isSuccess) {
                                        LoadingDataUtilBlack.dismiss();
                                        ToastUtils.showShort("短信验证码已发送，请在手机查看");
                                        // A new image and guid are fetched after each send, so a
                                        // further SMS request needs the newly shown image code.
                                        refreshYzm();//刷新图形验证码
                                        // Ticks every 1000 ms for 60000 ms, during which the send
                                        // link stays unclickable.
                                        new MyCountDownTimer(60000, 1000).start();
                                        //显示倒计时
                                    }

                                    @Override
                                    public void error(int resultCode, String desc) {
                                        LoadingDataUtilBlack.dismiss();
                                        // The SDK's resultCode is put into the xd_error string
                                        // format and desc is appended after it.
                                        ToastUtils.showShort(String.format(
                                                getResources().getString(R.string.xd_error), resultCode) + desc);
                                    }
                                });
                            } else {
                                LoadingDataUtilBlack.dismiss();
                                Toast.makeText(Login_with_phone.this, "图形验证码错误", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onReqFailed(String errorMsg) {
                            // Network failure of the image-code check dismisses the dialog, but
                            // the SMS is never requested.
                            LoadingDataUtilBlack.dismiss();
                            Toast.makeText(Login_with_phone.this, "获取验证码失败", Toast.LENGTH_LONG).show();
                        }
                    });
        }
    }

    /**
     * With isAutoLogin true, no request is made and the stored loginResult is passed to
     * CSLoginUtils with the last flag true. Otherwise the SDK activation runs first, and its token
     * drives the request to the URL chosen below.
     */
    private void doLogin(final boolean isAutoLogin) {
        String svrAddrURL = EnvironmentVariable.getProperty("BSServerUrl"); //登录地址
        String userLoginMode = EnvironmentVariable.getProperty("checkLoginDevice", ""); //登录模式
        String requestURL = "";
        // This one account string always uses user/login, whatever checkLoginDevice says.
        if ("60040391".equals(userName)) {
            requestURL = svrAddrURL + "user/login";
        } else if ("1".equals(userLoginMode)) {
            // Only a checkLoginDevice value of exactly "1" picks the versioned path; an unset
            // property falls through to user/login.
            requestURL = svrAddrURL + "USER/v1/login";
        } else {
            requestURL = svrAddrURL + "user/login";
        }
        //显示普通登录等待状态
        LoadingDataUtilBlack.show(Login_with_phone.this, ResStringUtil.getString(com.pm.app.R.string.common_text_islogining));
        // Copied into final locals so the anonymous callbacks below can read them.
        final String finalLoginUrl = requestURL;
        final Context mContext = this;
        BaseRequestManager.ReqFullCallBack<String> reqFullCallBack = new BaseRequestManager.ReqFullCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                LoadingDataUtilBlack.dismiss();
                // Stored before parsing, so a reply that later fails in dealLoginResponse can
                // still be replayed by doLogin(true).
                loginResult = result;
                try {
                    new CSLoginUtils().dealLoginResponse(mContext, 0, result, userName, passWord, 0, false);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures are reported to Bugly as caught exceptions and turned into a
                    // toast instead of crashing the callback.
                    CrashReport.postCatchedException(e);
                    ToastUtils.showLong("登录返回信息解析失败");
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }

            @Override
            public void onReqFailedWithError(int status, Throwable throwable, String errorMsg) {
                LoadingDataUtilBlack.dismiss();
                CrashReport.postCatchedException(throwable);
                // Mode 2 is passed with a readable message built from the network-error string
                // plus the exception message in parentheses, instead of a server body.
                new CSLoginUtils().dealLoginResponse(mContext, 2, ResStringUtil.getString(com.pm.app.R.string.common_text_network_error) + "(" + throwable
                        .getMessage() + ")", userName, passWord, 0, false);
            }
        };

        if (isAutoLogin) {
            //免登录模式
            new CSLoginUtils().dealLoginResponse(this, 0, loginResult, userName, passWord, 0, true);
        } else {
            // The Cydevio activation must succeed first; its token is what loginAlrovio sends to
            // finalLoginUrl. On SDK error the request is never made and only a dialog is shown.
            CydevioSDK.getInstance().activeByPhoneOrEmail(userName, passWord, 2,
                    null, new CydevioCallBack<String>() {
                        @Override
                        public void result(String xdaccessToken) {
                            // Keeps the activation token on the activity, as well as passing it to
                            // loginAlrovio.
                            XDaccessToken = xdaccessToken;
                            // The two empty strings and the 0 are passed as fixed values, and
                            // reqFullCallBack receives the outcome of the request to
                            // finalLoginUrl.
                            new XDLoginManager().loginAlrovio(mContext, xdaccessToken, finalLoginUrl, userName, "", "", 0, reqFullCallBack);

                        }

                        @Override
                        public void error(int resultCode, String desc) {
                            LoadingDataUtilBlack.dismiss();
                            // Shows the SDK's resultCode and desc in a dialog built from the
                            // xd_error string format.
                            new CSLoginUtils().showDialog(mContext, String.format(ResStringUtil.getString(R.string.xd_error), resultCode) + desc);

                        }
                    });
        }
    }

    /**
     * 刷新图形验证码
     */
    private void refreshYzm() {
        /**
         *生成随机数作Guid
         */
        guid = String.valueOf(UUID.randomUUID());

        // The image is fetched on a plain background thread because Android forbids network calls
        // on the main thread. guid is assigned before start, so the request uses the value
        // judgeCode will later send.
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        HttpURLConnection connection = null;
                        try {
                            URL url = new URL(EnvironmentVariable.getProperty("csSafePlatBaseUrl") + "rest/appLogin/createImage?guid=" + guid);
                            connection = (HttpURLConnection) url.openConnection();
                            connection.setRequestMethod("GET");
                            // Only the connection attempt is limited; after 5000 ms without a
                            // connection, the exception lands in the catch and shows the failure
                            // toast.
                            connection.setConnectTimeout(5000);
                            int responseCode = connection.getResponseCode();
                            if (responseCode == HttpURLConnection.HTTP_OK) {
                                InputStream inputStream = connection.getInputStream();
                                // decodeStream gives null for a body it cannot decode, in which
                                // case the image view is simply cleared.
                                final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                inputStream.close();
                                // Views may only be touched on the main thread, so the bitmap is
                                // posted back with runOnUiThread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivYzm.setImageBitmap(bitmap);
                                    }
                                });
                            } else {
                                // Any non-200 status is turned into an exception so it takes the
                                // same failure-toast path as a network error.
                                throw new Exception("Response code is " + responseCode);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(Login_with_phone.this, "刷新图形验证码失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } finally {
                            // Runs on success and failure alike, so the connection is released on
                            // both paths.
                            if (connection != null) {
                                connection.disconnect();
                            }
                        }
                    }
                }
        ).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears any loading dialog whenever the screen loses focus, so none is left over when it
        // returns.
        LoadingDataUtilBlack.dismiss();
        //如果关闭activity的话，直接切断请求
        if (isFinishing()) {
            // Pending requests are cut only when the activity is finishing; a pause for another
            // screen leaves them running.
            GetHttpUtil.cannelRequest();
        }
        isBroadRegist = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (this.isFinishing()) {
            // Same rule as in onPause, for the other request helper, applied once the screen is no
            // longer visible.
            RequestHttpDataUtil.cannelRequest();
        }
    }

    /**
     * An inner class so that it can reach tvGetyzm directly.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetyzm.setClickable(false);
            // Integer division drops the remainder, so 59,999 ms left shows as 59.
            tvGetyzm.setText((millisUntilFinished / 1000) + "s后重发");
        }

        @Override
        public void onFinish() {
            tvGetyzm.setText("获取验证码");
            // Re-enables the link only at the end; until then every tick sets it unclickable
            // again.
            tvGetyzm.setClickable(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    // These locals hide the fields of the same names, so only the text fields
                    // change here, and the fields update on the next login click.
                    String userName = data.getStringExtra("name");
                    String passWord = data.getStringExtra("password");
                    userNameEdit.setText(userName);
                    userPwdEdit.setText(passWord);
                }
                break;
            case 101:
                if (resultCode == RESULT_OK) {
                    //根据是否免登陆
                    boolean autoLogin = data.getBooleanExtra("autoLogin", false);
                    if (autoLogin) {
                        // Replays the stored loginResult; if no login has succeeded in this
                        // activity, that value is still null.
                        doLogin(true);
                    }
                }
                break;
        }
    }

    /**
     * EventBus delivers on the main thread, so the views can be changed directly. Any String event
     * other than "needTuringCode" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSolveEventMessage(String data) {
        if ("needTuringCode".equals(data)) {
            //弹出图形验证码框
            llYzm.setVisibility(View.VISIBLE);
            // A fresh image and guid are loaded each time the row is shown, so a code typed for an
            // older image no longer matches.
            refreshYzm();
        }
    }

    @Override
    protected void onDestroy() {
        // Adds nothing beyond the base class; the requests are cut in onPause and onStop while the
        // activity is finishing.
        super.onDestroy();
    }
}
