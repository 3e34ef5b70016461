/*
 * Verifies a login from a new device in one of two ways: by a QR code that the user's current
 * device scans, or by an SMS code sent to the user's phone. onCreate reads the user id and current
 * device name from the launching intent, then initView wires the views and tab switching, and
 * initData builds the QR payload and fetches the phone number. The QR tab starts timerLogin, which
 * polls checkBind every five seconds; the SMS tab stops that polling and shows the code entry and
 * accept button. Either path, on server code "0", sets RESULT_OK with an autoLogin extra and
 * finishes, and both timers are cancelled in onDestroy.
 */
package com.jaltatec.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ef.base.PmBaseActivity;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.common.zxing.qrcode.QRCode;
import com.ef.utils.ResStringUtil;
import com.ef.view.CommonTitleBar;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.BaseDeviceUtils;
import com.google.android.material.tabs.TabLayout;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.HashMap;

import net.sf.json.JSONObject;

/**
 * Handles its own clicks; the shared fields usrId, deviceId and phoneid are filled during onCreate
 * and the phone lookup, then read by every later request builder.
 */
public class QrVerifyLoginActivity extends PmBaseActivity implements View.OnClickListener {

    private CommonTitleBar commonTitleBar;
    private TabLayout tabLayout;
    private LinearLayout ll_erweima;
    private LinearLayout ll_duanxin;
    private TextView tvtip;
    private ImageView ivErweima;

    /**
     * User whose new device is being authorised, taken from the "userId" extra and sent in every
     * request.
     */
    private String usrId;
    private String currentDeviceName;
    /**
     * Identifier of this device from BaseDeviceUtils.getUniqueId; it is placed in the QR payload
     * and checked by checkBind, so both must use the same value.
     */
    private String deviceId;
    /**
     * deviceNo and deviceName hold the same brand-plus-model string but are sent under different
     * keys.
     */
    private String deviceNo;
    private String deviceName;

    private TextView tv_phoneNumber;
    private QMUIRoundButton bt_getPhoneNumber;
    private EditText et_code;
    private Button bt_getCode;

    private String phoneNumber;
    /**
     * Server-side phone id; the SMS path cannot proceed while it is empty, even if phoneNumber is
     * shown.
     */
    private String phoneid;

    private Button btn_accept;

    /**
     * Set while a checkBind request is in flight so timer ticks do not stack requests.
     */
    private boolean isLoading = false;
    /**
     * False until the user taps the retry button; it then stays true, so later lookup failures
     * parsed from a response are toasted.
     */
    private boolean isToast = false;

    /**
     * Launches with request code 101 only from the two login screens, so they receive the
     * autoLogin result; from any other context the activity is started without a result channel.
     */
    public static void start(Context context, String userId, String currentDevice) {
        Intent intent = new Intent(context, QrVerifyLoginActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("currentDevice", currentDevice);
        if (context instanceof Login_withTitle) {
            ((Login_withTitle) context)
                    .startActivityForResult(intent, 101);
        } else if (context instanceof Login_with_phone) {
            ((Login_with_phone) context)
                    .startActivityForResult(intent, 101);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ef.liveapp.R.layout.activity_qr_verify_login);
        // Both extras may be null if the launcher omitted them; the null is then sent to the
        // server and shown in the tip text as is.
        usrId = getIntent().getStringExtra("userId");
        currentDeviceName = getIntent().getStringExtra("currentDevice");
        initView();
        initData();
    }

    private void initData() {
        tabLayout.addTab(tabLayout.newTab()
                .setText(ResStringUtil.getString(com.ef.liveapp.R.string.login_QRVerifyLogin)));
        tabLayout.addTab(tabLayout.newTab()
                .setText(ResStringUtil.getString(com.ef.liveapp.R.string.login_MessageVerifyLogin)));

        // Built as brand + " " + model, for example a brand "X" and model "Y1" give "X Y1".
        deviceNo = BaseDeviceUtils.getDeviceBrand() + " " + BaseDeviceUtils.getDeviceModel();
        deviceName = BaseDeviceUtils.getDeviceBrand() + " " + BaseDeviceUtils.getDeviceModel();
        // The current device name is spliced into the HTML unescaped, so markup characters in it
        // are interpreted by Html.fromHtml.
        String text = "<font color=\"#8f8f8f\">您当前正在使用新设备登录,请用设备</font>" +
                "<font color=\"#1e90ff\">" + currentDeviceName + "</font>" +
                "<font color=\"#8f8f8f\">扫一扫该二维码登录</font>";
        tvtip.setText(Html.fromHtml(text));
        deviceId = BaseDeviceUtils.getUniqueId(this);
        // The QR payload carries everything the scanning device needs to approve this device for
        // this user.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "newDeviceLogin");
            jsonObject.put("userId", usrId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("deviceNo", deviceNo);
            jsonObject.put("deviceName", deviceName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Encodes the JSON text into a 500 by 500 pixel bitmap.
        Bitmap bitmap = QRCode.setQRcode(jsonObject.toString(), 500, 500);
        ivErweima.setImageBitmap(bitmap);

        // Called with isToast still false, so a non-"0" response or parse error stays silent on
        // first load; only a network failure toasts.
        getPhoneNumber();
    }

    private void initView() {
        // View ids come from two different R classes, so the layout must define each id under the
        // package used here.
        commonTitleBar = findViewById(com.pm.app.R.id.commonTitleBar);
        commonTitleBar
                .setCenterTextViewText(ResStringUtil.getString(com.ef.liveapp.R.string.login_VerifyLogin));
        commonTitleBar.getLeftImageView().setOnClickListener(this);
        tabLayout = findViewById(com.pm.app.R.id.tablayout);

        ll_erweima = findViewById(com.ef.liveapp.R.id.ll_erweima);
        ll_duanxin = findViewById(com.ef.liveapp.R.id.ll_duanxin);
        tvtip = findViewById(com.pm.app.R.id.tv_tip);
        tv_phoneNumber = findViewById(com.ef.liveapp.R.id.tv_phoneNumber);
        btn_accept = findViewById(com.pm.app.R.id.btn_accept);
        btn_accept.setOnClickListener(this);
        ivErweima = findViewById(com.pm.app.R.id.iv_erweima);
        et_code = findViewById(com.ef.liveapp.R.id.et_code);
        bt_getPhoneNumber = findViewById(com.ef.liveapp.R.id.bt_getPhoneNumber);
        bt_getPhoneNumber.setOnClickListener(this);
        bt_getCode = findViewById(com.ef.liveapp.R.id.bt_getCode);
        bt_getCode.setOnClickListener(this);
        // Registered before initData adds the tabs; adding the first tab selects it and fires
        // onTabSelected for position 0, which starts polling without a user tap.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the QR tab added first in initData; any other position is treated
                // as the SMS tab.
                if (tab.getPosition() == 0) {
                    ll_erweima.setVisibility(View.VISIBLE);
                    ll_duanxin.setVisibility(View.GONE);
                    btn_accept.setVisibility(View.GONE);
                    timerLogin.start();
                } else {
                    // The retry button decision here uses phoneid, while the lookup callback uses
                    // phoneNumber.
                    if (StringUtils.isEmpty(phoneid)) {
                        bt_getPhoneNumber.setVisibility(View.VISIBLE);
                    } else {
                        bt_getPhoneNumber.setVisibility(View.GONE);
                    }
                    ll_erweima.setVisibility(View.GONE);
                    ll_duanxin.setVisibility(View.VISIBLE);
                    btn_accept.setVisibility(View.VISIBLE);
                    // Polling is cancelled while on the SMS tab and restarted from the beginning
                    // when the QR tab is selected again.
                    timerLogin.cancel();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Compared against the title bar's left image view, the back control, which closes without
        // setting a result.
        if (v.getId() == commonTitleBar.getLeftImageView().getId()) {
            finish();
        } else if (v.getId() == com.ef.liveapp.R.id.bt_getCode) {
            // Without a phone id the server cannot send a code, so no countdown or request is
            // started.
            if (StringUtils.isEmpty(phoneid)) {
                ToastUtils.showShort("未获取到手机号,请联系管理员处理!");
                return;
            }
            // The button is disabled and the countdown started before the request; every failure
            // path in getPhoneCode calls timer.onFinish to undo this.
            bt_getCode.setEnabled(false);
            timer.start();
            getPhoneCode();
        } else if (v.getId() == com.pm.app.R.id.btn_accept) {
            if (StringUtils.isEmpty(phoneid)) {
                ToastUtils.showShort("未获取到手机号,请联系管理员处理!");
                return;
            }
            bindNewDevice();
        } else if (v.getId() == com.ef.liveapp.R.id.bt_getPhoneNumber) {
            // Turns on error toasts for this and every later lookup.
            isToast = true;
            getPhoneNumber();
        }
    }

    /**
     * Posts an empty body with the user id in the query string, then fills phoneNumber and phoneid
     * from the "data" object on code "0".
     */
    private void getPhoneNumber() {
        String url = EnvironmentVariable.getProperty("WebLoginUrl")
                + "/rest/message/getPhoneByUser?userid=" + usrId;
        TCommonRequestManager.getInstance().requestPostByAsyncWithJSON(TAG, url, "",
                new BaseRequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        try {
                            JSONObject jsonObject = JSONObject.fromObject(result.trim());
                            if ("0".equals(jsonObject.optString("code"))) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                // optString returns an empty string for a missing key, so the
                                // empty checks elsewhere cover an absent phone.
                                phoneNumber = data.optString("phone");
                                phoneid = data.optString("phoneid");
                                // The retry button is only needed while no phone number is known
                                if (StringUtils.isEmpty(phoneNumber)) {
                                    bt_getPhoneNumber.setVisibility(View.VISIBLE);
                                } else {
                                    bt_getPhoneNumber.setVisibility(View.GONE);
                                }
                                tv_phoneNumber.setText(phoneNumber);
                            } else if (isToast) {
                                ToastUtils.showLong("获取用户手机号失败:" + jsonObject.optString("message"));
                            }
                        } catch (Exception e) {
                            if (isToast) {
                                ToastUtils.showLong("获取用户手机号失败:" + e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // Network failures toast even when isToast is false.
                        ToastUtils.showLong("获取用户手机号失败:" + errorMsg);
                    }
                });
    }

    /**
     * Sends the typed SMS code with the device details as GET parameters; an empty code is
     * rejected before any request is made.
     */
    private void bindNewDevice() {
        String messageCode = et_code.getText().toString();
        if (StringUtils.isEmpty(messageCode)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }

        String bindDeviceUrl = EnvironmentVariable.getProperty("BSServerUrl") + "/USER/v1/authorize";
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", usrId);
        // The current device id is sent empty because this path authorises by SMS code, not by
        // another device.
        params.put("currentDeviceId", "");
        params.put("newDeviceId", deviceId);
        params.put("deviceType", deviceNo);
        params.put("deviceName", deviceName);
        params.put("messageCode", messageCode);
        TCommonRequestManager.getInstance()
                .requestGetByAsyn(TAG, bindDeviceUrl, params,
                        new BaseRequestManager.ReqCallBack<String>() {
                            @Override
                            public void onReqSuccess(String result) {
                                try {
                                    JSONObject jsonObject = JSONObject.fromObject(result.trim());
                                    // Code "0" means the device is authorised; the result tells
                                    // the caller to log in automatically.
                                    if ("0".equals(jsonObject.optString("code"))) {
                                        ToastUtils.showShort(
                                                ResStringUtil.getString(com.ef.liveapp.R.string.login_AuthLogin_Success));
                                        Intent intent = new Intent();
                                        intent.putExtra("autoLogin", true);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    } else {
                                        ToastUtils.showShort(
                                                ResStringUtil.getString(com.ef.liveapp.R.string.login_AuthLogin_Failed) +
                                                        jsonObject.optString("msg"));
                                    }
                                } catch (Exception e) {
                                    ToastUtils.showShort(
                                            ResStringUtil.getString(com.ef.liveapp.R.string.login_AuthLogin_Failed) +
                                                    e.getMessage());
                                }
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {
                                ToastUtils.showShort(
                                        ResStringUtil.getString(com.ef.liveapp.R.string.login_AuthLogin_Failed) +
                                                errorMsg);
                            }
                        });
    }

    /**
     * Asks the server to send an SMS code to the phone identified by phoneid, posting a JSON body.
     */
    private void getPhoneCode() {
        String bindDeviceUrl =
                EnvironmentVariable.getProperty("BSServerUrl") + "/USER/v1/sendMessageCode";
        JSONObject params = new JSONObject();
        params.put("phoneid", phoneid);
        params.put("userId", usrId);
        TCommonRequestManager.getInstance()
                .requestPostByAsyncWithJSON(TAG, bindDeviceUrl, params.toString(),
                        new BaseRequestManager.ReqCallBack<String>() {
                            @Override
                            public void onReqSuccess(String result) {
                                try {
                                    if (StringUtils.isEmpty(result)) {
                                        ToastUtils.showLong(
                                                ResStringUtil.getString(com.ef.liveapp.R.string.login_getVerificationCode_Failed) +
                                                        "请求未正常响应");
                                        // onFinish is called directly to re-enable the button and
                                        // reset its text at once; cancel then stops further ticks,
                                        // which would otherwise overwrite the text with seconds
                                        // again.
                                        timer.onFinish();
                                        timer.cancel();
                                        return;
                                    }
                                    JSONObject jsonObject = JSONObject.fromObject(result.trim());
                                    // On success the countdown keeps running, so the button stays
                                    // disabled until it ends.
                                    if ("0".equals(jsonObject.optString("code"))) {
                                        ToastUtils.showLong(ResStringUtil
                                                .getString(com.ef.liveapp.R.string.login_sendVerificationCode));
                                    } else {
                                        ToastUtils.showLong(
                                                ResStringUtil.getString(com.ef.liveapp.R.string.login_getVerificationCode_Failed) +
                                                        jsonObject.optString("msg"));
                                        timer.onFinish();
                                        timer.cancel();
                                    }

                                } catch (Exception e) {
                                    ToastUtils.showLong(
                                            ResStringUtil.getString(com.ef.liveapp.R.string.login_getVerificationCode_Failed) +
                                                    e.getMessage());
                                    timer.onFinish();
                                    timer.cancel();
                                }
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {
                                timer.onFinish();
                                timer.cancel();
                                ToastUtils.showLong(
                                        ResStringUtil.getString(com.ef.liveapp.R.string.login_getVerificationCode_Failed) +
                                                errorMsg);
                            }
                        });
    }

    // Polls the server every 5 seconds to see whether the QR code has been confirmed
    CountDownTimer timerLogin = new CountDownTimer(600000000, 5000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick asks the server whether the QR code was confirmed; the 600000000 ms span
            // at 5000 ms per tick allows about 120000 polls, roughly six to seven days.
            checkBind();
        }

        @Override
        public void onFinish() {
            // Reached only when the long span runs out, not on cancel.
            ToastUtils.showShort("停止轮询登录");
        }
    };

    private void checkBind() {
        // If the previous check has not answered within the 5 second tick, this tick is skipped
        // rather than queued.
        if (isLoading) {
            return;
        }
        isLoading = true;
        String bindDeviceUrl =
                EnvironmentVariable.getProperty("BSServerUrl") + "/USER/v1/checkBind";
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("userId", usrId);
        TCommonRequestManager.getInstance()
                .requestGetByAsyn(TAG, bindDeviceUrl, params,
                        new BaseRequestManager.ReqCallBack<String>() {
                            @Override
                            public void onReqSuccess(String result) {
                                // Cleared before parsing so a parse error does not block later
                                // polls.
                                isLoading = false;
                                try {
                                    JSONObject jsonObject = JSONObject.fromObject(result.trim());
                                    // Any other code means not yet confirmed and polling simply
                                    // continues.
                                    if ("0".equals(jsonObject.optString("code"))) {
                                        Intent intent = new Intent();
                                        intent.putExtra("autoLogin", true);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                } catch (Exception e) {
                                    ToastUtils.showLong(
                                            ResStringUtil.getString(com.ef.liveapp.R.string.login_getVerificationCode_Failed) +
                                                    e.getMessage());
                                }
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {
                                isLoading = false;
                                ToastUtils.showLong("获取绑定关系失败:" + errorMsg);
                                // A network failure stops polling for good; it resumes only if the
                                // user switches to the SMS tab and back, since reselecting the
                                // same tab does nothing.
                                timerLogin.cancel();
                            }
                        });
    }

    String countDownTimeStr;
    /**
     * Read once at construction; countDownTimeStr keeps the raw text, and a non-numeric property
     * makes parseInt throw and the activity fail to construct.
     */
    int countDownTime = Integer.parseInt(countDownTimeStr = EnvironmentVariable.getProperty("messageCountDownTime", "60"));
    /**
     * With the default "60" this runs for 60000 ms ticking every 1000 ms.
     */
    CountDownTimer timer = new CountDownTimer(1000L * countDownTime, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds by integer division, for example 42500 ms left shows "42秒".
            bt_getCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Restores the button so a new code can be requested.
            bt_getCode.setEnabled(true);
            bt_getCode.setText("获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled so no tick touches views or starts requests after the activity
        // is gone.
        timer.cancel();
        timerLogin.cancel();
    }
}
