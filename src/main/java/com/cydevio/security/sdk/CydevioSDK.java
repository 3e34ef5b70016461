/*
 * Public facade of the SDK: it holds process-wide static state (the Application, appId, server URL
 * and debug flag) and a lazily created singleton that forwards calls. init stores the context and
 * appId, initialises ApiV1 and, when a url is given, makes it end with "/" and sets up
 * RetrofitClient. Other methods rely on that state; for example, isUserInit and the encryption
 * helpers use the stored context. Network operations go to a CydevioPresent after light argument
 * checks, which report -5004 through the callback. UI operations go to a CydevioViewPresent, which
 * starts activities and forwards events to a registered ActivityCallBack.
 */
package com.cydevio.security.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.cydevio.security.sdk.bean.ProptiesInfo;
import com.cydevio.security.sdk.bean.CydevioAuthInfo;
import com.cydevio.security.sdk.bean.CydevioCheckUserInfo;
import com.cydevio.security.sdk.bean.TrusfrotEtoken;
import com.cydevio.security.sdk.callback.ActivityCallBack;
import com.cydevio.security.sdk.callback.CydevioCallBack;
import com.cydevio.security.sdk.exception.FingerType;
import com.cydevio.security.sdk.exception.GestureType;
import com.cydevio.security.sdk.exception.OTPTIME;
import com.cydevio.security.sdk.exception.CydevioSDKException;
import com.cydevio.cytavio.sdk.ApiV1;

public class CydevioSDK {

    private static volatile CydevioSDK cydevioSDK;
    /**
     * Assigned by the three-argument init from its appId argument, even when the appId check there
     * fails.
     */
    public static String mAppid;
    /**
     * Null until an init overload runs; getContext, isUserInit and the ApiV1 helpers read it, and
     * CydevioMtdSDK.initEnv returns early while it is null.
     */
    private static Application ctx;
    /**
     * Both presenters are created on first use by the private getters and then kept by the
     * singleton.
     */
    private CydevioPresent cydevioPresent;
    private CydevioViewPresent cydevioViewPresent;
    /**
     * This constant, not the appId given to init, is what ApiV1.initEnv and CydevioMtdSDK pass to
     * PluginAgent.initSdk.
     */
    public static final String APPID = "com.example.demo";//用户填项目包名
    /**
     * Codes accepted by the activation checks: without an imsi only 1 or 2 pass, with an imsi only
     * 4 or 5, and checkUserInfo takes only 4 or 5; no code 3 is defined.
     */
    public static final int TYPE_EMAIL = 1;//邮箱激活
    public static final int TYPE_PHONE = 2;//短信激活
    public static final int TYPE_TYPE_EMPLOYEE_AND_PHONE = 4;//员工号加手机验证名
    public static final int TYPE_TYPE_EMPLOYEE_AND_EMAIL = 5;//员工号加邮箱验证名
    private static boolean isDebug;
    /**
     * 服务器地址
     */
    public static String serverUrl;

    /**
     * Stores only the context; ApiV1, appId, serverUrl and RetrofitClient are left untouched, so
     * network calls still need the three-argument init.
     */
    public static void init(Application context) {
        ctx = context;
    }

    /**
     * Passes a null url, so the url check prints an exception; ApiV1 is still initialised, but
     * serverUrl and RetrofitClient are not set.
     */
    public static void init(Application context, String appid) {
        init(context, null, appid);
    }

    /**
     * @param context
     * @param url       服务器地址
     * @param appId
     */
    public static void init(Application context, final String url, String appId) {
        // Failed checks are only printed, never thrown, and execution continues, so even a null
        // context or an empty appId is stored.
        try {
            if (context == null) {
                throw new CydevioSDKException("init context为空");
            }
            if (TextUtils.isEmpty(url)) {
                throw new CydevioSDKException("init url为空");
            }
            if (TextUtils.isEmpty(appId)) {
                throw new CydevioSDKException("appid 为空");
            }
        } catch (CydevioSDKException e) {
            e.printStackTrace();
        }
        ctx = context;
        mAppid = appId;

        // Runs before the url handling and receives the APPID constant, not the appId argument.
        ApiV1.initEnv(context, CydevioSDK.APPID);

        // Only null is skipped here; an empty string passes and becomes "/".
        if (url != null) {

            // Ending the base with a slash lets relative paths such as
            // CydevioMtdSDK.DEFAULT_MTD_URL be appended directly; for example, "srv/api" becomes
            // "srv/api/", and "srv/api/" is kept as it is.
            if (!url.endsWith("/")) {
                serverUrl = url + "/";
            } else {
                serverUrl = url;
            }

            /**
             * 连接初始化
             */
            RetrofitClient.getInstance().init(serverUrl);
        }


    }


    public static void setDebug(boolean isDebug) {
        CydevioSDK.isDebug = isDebug;
    }

    public static boolean getDebug() {
        return isDebug;
    }


    /**
     * 返回上下文
     * 未调用init时为null
     *
     * @return
     */
    public static Context getContext() {

        // A missing context is only logged and printed; null is still returned, so callers must
        // handle it, as CydevioMtdSDK.initEnv does.
        try {
            if (ctx == null) {
                throw new CydevioSDKException("未调用TrusfortSDK的init方法或传入的context为null");
            }
        } catch (Exception e) {
            LogUtils.info(e.getMessage());
            e.printStackTrace();
        }
        return ctx;

    }

    /**
     * Private, so instances come only from getInstance.
     */
    private CydevioSDK() {


    }

    /**
     * 获取实例
     */
    public static CydevioSDK getInstance() {
        // Double-checked locking: the inner check under the class lock prevents a second instance
        // when two threads pass the outer check together, and volatile publishes the built object.
        if (cydevioSDK == null) {
            synchronized (CydevioSDK.class) {
                if (cydevioSDK == null) {
                    cydevioSDK = new CydevioSDK();
                }
            }
        }
        return cydevioSDK;
    }


    /**
     * 检查用户是否已经初始化
     *
     * @return true 已初始化, false 未初始化
     */
    public boolean isUserInit() {
        // Returns true only when a userid is stored and ApiV1 reports it initialised. It returns
        // false after clearLoaclData, which removes cydevio_userid.
        String userid = ShareUtils.getValue("cydevio_userid");
        if (TextUtils.isEmpty(userid)) {
            return false;
        }
        // Reads ctx directly rather than through getContext, so nothing is logged here when init
        // was not called.
        return ApiV1.isUserInitialized(ctx, userid);
    }


    /**********************************************************接口********************************************************************/

    private CydevioPresent getCydevioPresent() {
        // Created once and reused, so every network call goes through the same CydevioPresent.
        if (cydevioPresent == null) {
            cydevioPresent = new CydevioPresent();
        }
        return cydevioPresent;
    }

    /**
     * This single view presenter holds the registered ActivityCallBack, so registration and the
     * later UI calls must all reach it through this same singleton.
     */
    private CydevioViewPresent getCydevioViewPresent() {
        if (cydevioViewPresent == null) {
            cydevioViewPresent = new CydevioViewPresent();
        }
        return cydevioViewPresent;
    }

    /**
     * @param account  账号：手机号或邮箱账号
     * @param response 回调
     *                 获取激活方式
     */
    public void getActiveMode(String account, CydevioCallBack<ProptiesInfo> response) {
        // Forwarded without any argument check.
        getCydevioPresent().getActiveMode(account, response);
    }

    /**
     * @param loginAccount  用户名
     * @param loginPassword 密码
     * @param response      回调
     *                      员工号激活方式
     */
    public void activeByEmployeenum(String loginAccount, String loginPassword, CydevioCallBack<String> response) {
        activeByEmployeenum(loginAccount, loginPassword, null, response);
    }

    public void activeByEmployeenum(String loginAccount, String loginPassword, String imsi, CydevioCallBack<String> response) {
        // Input errors are reported only when a callback is given, and the request is then not
        // forwarded to the presenter.
        if (response != null) {
            if (TextUtils.isEmpty(loginAccount)) {
                response.error(-5004, "用户名为空");
                return;
            }
            if (TextUtils.isEmpty(loginPassword)) {
                response.error(-5004, "密码为空");
                return;
            }
        }

        getCydevioPresent().activeByEmployeenum(loginAccount, loginPassword, imsi, response);
    }

    //手机号，邮箱
    public void activeByPhoneOrEmail(String account, String token, int type, String imsi, CydevioCallBack<String> response) {
        // Delegates with a null employee number.
        activeByPhoneOrEmail(account, token, type, imsi, null, response);
    }


    /**
     * @param account  手机号或者邮箱
     * @param token    验证码
     * @param type     TYPE_EMAIL 邮箱激活方式，TYPE_PHONE 手机激活方式 , TYPE_TYPE_EMPLOYEE_AND_PHONE 工号加手机激活方式 ,TYPE_TYPE_EMPLOYEE_AND_EMAIL 工号加邮箱激活方式
     * @param response 回调
     *                 短信激活、邮箱激活
     */
    public void activeByPhoneOrEmail(String account, String token, int type, String imsi, String employeeNum, CydevioCallBack<String> response) {
        if (response != null) {
            if (TextUtils.isEmpty(account)) {
                response.error(-5004, "用户名为空");
                return;
            }

            if (TextUtils.isEmpty(token)) {
                response.error(-5004, "验证码为空");
                return;
            }
            // The imsi decides which codes are valid: with an empty imsi only TYPE_PHONE or
            // TYPE_EMAIL pass, otherwise only the employee types 4 or 5; for example, type 2 with
            // a non-empty imsi is rejected with -5004.
            if (TextUtils.isEmpty(imsi)) {
                if (type != CydevioSDK.TYPE_PHONE && type != CydevioSDK.TYPE_EMAIL) {
                    response.error(-5004, "传入激活类型错误");
                    return;
                }
            } else {
                if (type != CydevioSDK.TYPE_TYPE_EMPLOYEE_AND_PHONE && type != CydevioSDK.TYPE_TYPE_EMPLOYEE_AND_EMAIL) {
                    response.error(-5004, "传入激活类型错误");
                    return;
                }
            }
        }
        // Reached directly when response is null, so in that case the arguments are forwarded
        // without any check.
        getCydevioPresent().activeByPhoneOrEmail(account, token, type, imsi, employeeNum, response);
    }

    /**
     * @param account  手机号或者邮箱
     * @param verify   验证码
     * @param type     TYPE_TYPE_EMPLOYEE_AND_PHONE 工号加手机激活方式，TYPE_TYPE_EMPLOYEE_AND_EMAIL 工号加邮箱激活方式
     * @param response 回调
     *                 检查校验用户信息
     */
    public void checkUserInfo(String account, String verify, int type, CydevioCallBack<CydevioCheckUserInfo> response) {
        if (response != null) {
            if (TextUtils.isEmpty(account)) {
                response.error(-5004, "用户名为空");
                return;
            }

            if (TextUtils.isEmpty(verify)) {
                response.error(-5004, "密码为空");
                return;
            }
            // Only the employee types 4 and 5 are accepted here; 1 and 2 are rejected, although
            // activeByPhoneOrEmail accepts them without an imsi.
            if (type != CydevioSDK.TYPE_TYPE_EMPLOYEE_AND_EMAIL && type != CydevioSDK.TYPE_TYPE_EMPLOYEE_AND_PHONE) {
                response.error(-5004, "传入激活类型错误");
                return;
            }
        }
        getCydevioPresent().checkUserInfo(account, verify, type, response);
    }


    /**
     * @param result 回调
     *               获取Push列表
     */
    public void getPushList(CydevioCallBack<CydevioAuthInfo> result) {
        getCydevioPresent().getPushList(result);
    }


    /**
     * @param result 回调
     *               刷新Token
     */
    public void refreshToken(CydevioCallBack<Boolean> result) {
        getCydevioPresent().refreshToken(result);
    }


    /**
     * @param result 回调
     *               获取Token
     */
    public void getToken(CydevioCallBack<String> result) {
        getCydevioPresent().getToken(result);
    }


    /**
     * @param account  用户名
     * @param type     TYPE_EMAIL 邮箱激活方式，TYPE_PHONE 手机激活方式
     * @param response 回调
     *                 获取验证码
     */
    public void getVerifyCode(String account, int type, String imsi, CydevioCallBack<Boolean> response) {
        // Unlike the activation methods, these checks do not return, so the presenter is called
        // even after an error is reported; an empty account together with a wrong type gives two
        // error calls.
        if (response != null) {
            if (TextUtils.isEmpty(account)) {
                response.error(-5004, "用户名为空");
            }
            if (TextUtils.isEmpty(imsi)) {
                if (type != CydevioSDK.TYPE_PHONE && type != CydevioSDK.TYPE_EMAIL) {
                    response.error(-5004, "传入激活类型错误");
                }
            } else {
                if (type != CydevioSDK.TYPE_TYPE_EMPLOYEE_AND_PHONE && type != CydevioSDK.TYPE_TYPE_EMPLOYEE_AND_EMAIL) {
                    response.error(-5004, "传入激活类型错误");
                }
            }
        }

        getCydevioPresent().getVerifyCode(account, type, imsi, response);
    }


    /**
     * @param timeCalibration 时间校准
     * @param response        回调
     *                        获取EToken
     */
    public void getEToken(int timeCalibration, CydevioCallBack<TrusfrotEtoken> response) {
        // The calibration value is passed on unchanged.
        getCydevioPresent().getEToken(timeCalibration, response);
    }


    /**
     * @param result 回调
     *               同步Token时间
     */
    public void syncEToken(CydevioCallBack<Boolean> result) {
        getCydevioPresent().syncEToken(result);
    }


    /**
     * @param data   二维码内容
     * @param result 回调
     *               扫描二维码
     */
    public void scanQrCode(String data, CydevioCallBack<String> result) {
        // The check does not return, so the presenter still receives the empty data after the
        // error is reported.
        if (result != null) {
            if (TextUtils.isEmpty(data)) {
                result.error(-5004, "二维码信息为空");
            }
        }
        getCydevioPresent().scanQrCode(data, result);
    }


    /**
     * @param pid
     * @param response 回调
     *                 获取Push信息
     */
    public void authInfo(String pid, CydevioCallBack<CydevioAuthInfo> response) {
        // Same pattern: the error is reported and the empty pid is still forwarded.
        if (response != null) {
            if (TextUtils.isEmpty(pid)) {
                response.error(-5004, "参数token为空");
            }
        }
        getCydevioPresent().authInfo(pid, response);
    }

    /**
     * Forwards the activity and the count value unchanged.
     */
    public void startCountDown(Activity activity, int i, CydevioCallBack<Boolean> response) {
        getCydevioPresent().startCountDown(activity, i, response);
    }


    /**
     * @param action   token
     * @param fromCode 校验来源，1 或 2
     * @param response 回调
     *                 扫描二维码、Push校验信息
     */
    public void checkToken(String action, int fromCode, CydevioCallBack<Boolean> response) {
        // Both checks run independently and neither returns, so an empty action with fromCode 3
        // produces two error calls before the presenter is invoked.
        if (response != null) {
            if (TextUtils.isEmpty(action)) {
                response.error(-5004, "参数token为空");
            }

            if (fromCode != 1 && fromCode != 2) {
                response.error(-5004, "传入激活类型错误");
            }

        }
        getCydevioPresent().checkToken(action, fromCode, response);
    }


    /**
     * @param response 回调
     *                 删除绑定信息
     */
    public void deleteBind(CydevioCallBack<Boolean> response) {
        getCydevioPresent().deleteBind(response);
    }

    /**
     * @param result 回调
     *               获取用户唯一标识 userid
     */
    public void getUserToken(CydevioCallBack<String> result) {
        getCydevioPresent().getUserToken(result);
    }


    /**********************************************************接口********************************************************************/

    /********************************************************UI层接口******************************************************************/
    /**
     * @param activityCallBack 注册回调
     */
    public void registerActivityCallBack(ActivityCallBack activityCallBack) {
        // Replaces any callback registered before.
        getCydevioViewPresent().registerActivityCallBack(activityCallBack);
    }

    /**
     * 注销
     */
    public void unRegisterActivityCallBack() {
        getCydevioViewPresent().unRegisterActivityCallBack();
    }

    /**
     * @param activity
     * @Description 启动入口
     */
    public void openIndexAct(Activity activity) {
        getCydevioViewPresent().startIndexAct(activity);
    }

    /**
     * @Description 手势清除
     */
    public void clearGesture() {
        getCydevioViewPresent().clearGesture();
    }

    /**
     * @Description 指纹清除
     */
    public void clearFinger() {
        getCydevioViewPresent().clearFinger();
    }


    /**
     * 清除账户数据
     */
    public void clearLoaclData() {
        getCydevioViewPresent().clearLocalData();
    }

    /**
     * 指纹是否可用
     *
     * @return
     */
    public boolean isFingerCanUse() {
        return getCydevioViewPresent().isFingerCanUser();
    }


    /**
     * @return 保护方式 0:未设置 1:手势 2:指纹 3:指纹 + 手势
     */
    public int protectTypeSetting() {
        // Derived from the stored protect_type value; 0 when nothing is stored.
        return getCydevioViewPresent().protectTypeSetting();
    }

    /**
     * @param token    传递token信息
     * @param activity 当前运行界面
     *                 激活回调（token）
     */
    public void activeToken(String token, Activity activity) {
        // Delivered through the registered callback's onDataCallBack, the same path verifySuccess
        // uses; without a registered callback the token is dropped.
        getCydevioViewPresent().activeToken(token, activity);
    }


    /**
     * @param data     验证成功后回传信息
     * @param activity 当前运行界面
     *                 验证成功后通过回调返回此次验证结果信息
     */
    public void verifySuccess(String data, Activity activity) {
        getCydevioViewPresent().verifySuccess(data, activity);
    }


    /**
     * @param data 明文value字符串
     * @return String
     */
    public String encryptValue(String data) {
        // Goes through getContext, so a missing init is logged before ApiV1 receives a null
        // context.
        return ApiV1.commonEncryptData(getContext(), data);
    }

    /**
     * 解密
     *
     * @param data 密文value字符串
     * @return String
     */
    public String decrypValue(String data) {
        return ApiV1.commonDecryptData(getContext(), data);
    }

    /**
     * 获取设备id
     *
     * @return String
     */
    public String getDeviceId() {
        return ApiV1.getDeviceId(getContext());
    }


    /**
     * @param activity 根据type启动对应的手势界面，未设置手势时触发回调
     */
    public void openGestureAct(Activity activity, GestureType type) {
        getCydevioViewPresent().toGestureAct(activity, type);
    }


    /**
     * @param activity
     * @param type
     */
    public void openFingerAct(Activity activity, FingerType type) {
        getCydevioViewPresent().toFingerAct(activity, type);
    }

    /**
     * @param activity
     * @param data     token
     */
    public void openAuthAct(Activity activity, String data) {
        getCydevioViewPresent().toAuthAct(activity, data);
    }


    /**
     * @param activity
     * @param time
     */
    public void openOTPAct(Activity activity, OTPTIME time) {
        // TIME_30 maps to 30, and any other value, including null, maps to 60.
        getCydevioViewPresent().toOTPAct(activity, time == OTPTIME.TIME_30 ? 30 : 60);
    }


    /**
     * @param act      触发Action
     * @param activity 当前activity
     */
    public void handlerAction(int act, Activity activity) {
        // The action code reaches the callback's onActivityHandler unchanged; nothing happens when
        // no callback is registered.
        getCydevioViewPresent().handlerAction(act, activity);
    }


    /**********************************************************UI层接口******************************************************************/



}
