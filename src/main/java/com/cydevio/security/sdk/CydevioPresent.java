/*
 * Wraps the SDK's server calls for activating this device, sending verification codes, one-time
 * passwords, QR-code login confirmation, push requests and access tokens, and reports each outcome
 * through a CydevioCallBack. Most public methods build an RxJava chain that sends the request on
 * the io scheduler and moves back to the main thread. A filter there passes only responses with
 * status 1000 and reports any other status through callBack.error, and a map and subscriber then
 * hand the response body or a field of it to callBack.result. Thrown errors become codes -5004 or
 * -5005. Methods share state through ShareUtils keys, so their order matters: activation stores
 * the user id before the others can use it, syncEToken stores the clock offset getEToken applies,
 * and refreshToken stores the value getToken reads.
 */
package com.cydevio.security.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.cydevio.security.sdk.bean.ActiveInfo;
import com.cydevio.security.sdk.bean.ApiResponse;
import com.cydevio.security.sdk.bean.GetRefreshToken;
import com.cydevio.security.sdk.bean.HmacBean;
import com.cydevio.security.sdk.bean.ProptiesInfo;
import com.cydevio.security.sdk.bean.RefreshToken;
import com.cydevio.security.sdk.bean.CydevioAuthInfo;
import com.cydevio.security.sdk.bean.CydevioCheckUserInfo;
import com.cydevio.security.sdk.bean.TrusfrotEtoken;
import com.cydevio.security.sdk.callback.CydevioCallBack;
import com.cydevio.cytavio.sdk.ApiV1;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

class CydevioPresent {

    /**
     * Built once per instance from the RetrofitClient singleton; every request method below goes
     * through it.
     */
    private HttpService httpService = RetrofitClient.getInstance().create(HttpService.class);
    /**
     * These strings are sent as the account-type argument, and getActivaErrorTip compares against
     * them to pick the label in its error text.
     */
    private final String TYPE_EMAIL = "email"; //电子邮箱
    private final String TYPE_PHONE = "phone"; //手机号
    private final String TYPE_EMPLOYEE = "employeenum"; //员工编号
    private final String TYPE_EMPLOYEE_PHONE = "employeenumPhone"; //员工编号+手机
    private final String TYPE_EMPLOYEE_EMAIL = "employeenumEmail"; //员工编号 + 邮箱

    /**
     * checkToken sends one of these two as its handle value: CONFIRM for type 1, CANCEL for
     * anything else.
     */
    private final String CONFIRM = "1"; // 接受
    private final String CANCEL = "2"; // 拒绝

    /**
     * 获取服务端注册的配置项
     *
     * @param appid 应用id
     */
    public void getActiveMode(String appid, final CydevioCallBack<ProptiesInfo> callBack) {

        // The configuration body goes to the callback without any status check; only a transport
        // or parsing failure is reported, as -5004 with the exception message.
        httpService.getProptiesInfo(appid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ProptiesInfo>() {
                    @Override
                    public void accept(ProptiesInfo proptiesInfo) throws Exception {
                        callBack.result(proptiesInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.error(-5004, throwable.getMessage());
                    }
                });
    }

    /**
     * 通过员工编号激活
     *
     * @param account  员工编号
     * @param authCode 认证码(密码)
     * @param initpwd  初始密码，为空时使用 "000000"
     */
    public void activeByEmployeenum(final String account, String authCode, String initpwd, final CydevioCallBack<String> callBack) {

        // Both null and "" count as empty here, so either one sends "000000" as the initial
        // password.
        if (TextUtils.isEmpty(initpwd)) {
            initpwd = "000000";
        }

        // The device id argument is null on this path, unlike activeByPhoneOrEmail, which passes
        // the caller's deviceID.
        httpService.activeOnce("", initpwd, "", account, TYPE_EMPLOYEE, authCode, "", null, CydevioSDK.mAppid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<ApiResponse<ActiveInfo>>() {
                    @Override
                    public boolean test(ApiResponse<ActiveInfo> activeInfoApiResponse) throws Exception {
                        // The filter runs after observeOn(mainThread), so the error callback and
                        // the ShareUtils write both happen on the main thread. A rejected response
                        // ends the chain with no further emission, so the callback gets exactly
                        // one error and no result.
                        if (activeInfoApiResponse.status == 1000) {
                            // The user id from activation is persisted under cydevio_userid,
                            // which the TOTP, sync, push and unbind calls read.
                            ShareUtils.saveValue("cydevio_userid", activeInfoApiResponse.response_body.userid);
                            return true;
                        } else {
                            if (callBack != null) {
                                // Passing TYPE_EMPLOYEE makes status 9001, 9002 or 9030 come back
                                // as the password_error text rather than the verification-code
                                // text.
                                callBack.error(activeInfoApiResponse.status, getActivaErrorTip(activeInfoApiResponse.status, TYPE_EMPLOYEE, activeInfoApiResponse.msg));
                            }
                            return false;
                        }
                    }
                }).map(new Function<ApiResponse<ActiveInfo>, ActiveInfo>() {
                    @Override
                    public ActiveInfo apply(ApiResponse<ActiveInfo> activeInfoApiResponse) throws Exception {
                        return activeInfoApiResponse.response_body;
                    }
                }).subscribe(new Consumer<ActiveInfo>() {
                    @Override
                    public void accept(ActiveInfo activeInfo) throws Exception {
                        if (callBack != null) {
                            // Only the access token inside the activation body reaches the caller;
                            // the rest of ActiveInfo is dropped.
                            callBack.result(activeInfo.accessToken.access_token);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack != null) {
                            callBack.error(-5004, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * 通过手机号、邮件或员工编号+手机号/邮箱激活
     * <p>
     * 手机号和邮件调用activeOnce接口激活；员工编号组合方式调用active接口激活，成功后再获取refreshToken并换取access_token
     *
     * @param account    手机号或者邮件
     * @param verifyCode 验证码
     * @param type       1，邮件 2，手机号 4，员工编号+手机号 其他，员工编号+邮箱
     * @param deviceID   设备id
     * @param initpwd    初始密码，为空时使用 "000000"
     */
    public void activeByPhoneOrEmail(final String account, String verifyCode, int type, String deviceID, String initpwd, final CydevioCallBack<String> callBack) {

        // Maps the numeric type to the wire string. For example, 2 gives phone and 4 gives
        // employeenumPhone, while 3, 0 or any other unlisted number falls into the last branch and
        // gives employeenumEmail.
        String typeStr;
        if (type == 2) {
            typeStr = TYPE_PHONE;
        } else if (type == 1) {
            typeStr = TYPE_EMAIL;
        } else if (type == 4) {
            typeStr = TYPE_EMPLOYEE_PHONE;
        } else {
            typeStr = TYPE_EMPLOYEE_EMAIL;
        }

        // Same default as activeByEmployeenum: a null or empty initpwd becomes "000000".
        if (TextUtils.isEmpty(initpwd)) {
            initpwd = "000000";
        }

        // Phone and email accounts finish with one activeOnce call. Both employee-number
        // combinations take the longer active → getRefreshToken → refreshToken chain in the else
        // branch.
        if (TYPE_PHONE.equals(typeStr) || TYPE_EMAIL.equals(typeStr)) {
            httpService.activeOnce("", initpwd, "", account, typeStr, verifyCode, "", deviceID, CydevioSDK.mAppid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new Predicate<ApiResponse<ActiveInfo>>() {
                        @Override
                        public boolean test(ApiResponse<ActiveInfo> activeInfoApiResponse) throws Exception {
                            if (activeInfoApiResponse.status == 1000) {
                                ShareUtils.saveValue("cydevio_userid", activeInfoApiResponse.response_body.userid);
                                return true;
                            } else {
                                if (callBack != null) {
                                    // typeStr is phone or email here, so status 9001, 9002 or 9030
                                    // yields the authcode_error text filled with 手机号 or 邮箱.
                                    callBack.error(activeInfoApiResponse.status, getActivaErrorTip(activeInfoApiResponse.status, typeStr, activeInfoApiResponse.msg));
                                }
                                return false;
                            }
                        }
                    }).map(new Function<ApiResponse<ActiveInfo>, ActiveInfo>() {
                @Override
                public ActiveInfo apply(ApiResponse<ActiveInfo> activeInfoApiResponse) throws Exception {
                    return activeInfoApiResponse.response_body;
                }
            }).subscribe(new Consumer<ActiveInfo>() {
                @Override
                public void accept(ActiveInfo activeInfo) throws Exception {
                    if (callBack != null) {
                        callBack.result(activeInfo.accessToken.access_token);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (callBack != null) {
                        callBack.error(-5004, throwable.getMessage());
                    }
                }
            });
        } else {
            // Three requests run in sequence. Each stage's filter can stop the chain with its own
            // error, and only the final refreshToken response produces callBack.result.
            httpService.active("", initpwd, "", account, typeStr, verifyCode, "", deviceID, CydevioSDK.mAppid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new Predicate<ApiResponse<ActiveInfo>>() {
                        @Override
                        public boolean test(ApiResponse<ActiveInfo> activeInfoApiResponse) throws Exception {
                            if (activeInfoApiResponse.status == 1000) {
                                // Even when the status is 1000, an initstatus of "1" or "2" stops
                                // the chain with 8001 or 8002 before the user id is saved. The
                                // caller must deal with the initial password or the missing
                                // details and then activate again.
                                if ("1".equals(activeInfoApiResponse.response_body.initstatus)) {
                                    if (callBack != null) {
                                        callBack.error(8001, "当前为初始密码");
                                    }
                                    return false;

                                } else if ("2".equals(activeInfoApiResponse.response_body.initstatus)) {
                                    if (callBack != null) {
                                        callBack.error(8002, "需补全信息");
                                    }
                                    return false;
                                } else {
                                    ShareUtils.saveValue("cydevio_userid", activeInfoApiResponse.response_body.userid);
                                    return true;
                                }

                            } else {
                                if (callBack != null) {
                                    callBack.error(activeInfoApiResponse.status, getActivaErrorTip(activeInfoApiResponse.status, typeStr, activeInfoApiResponse.msg));
                                }
                                return false;
                            }
                        }
                    }).observeOn(Schedulers.io()).flatMap(new Function<ApiResponse<ActiveInfo>, ObservableSource<ApiResponse<GetRefreshToken>>>() {
                @Override
                public ObservableSource<ApiResponse<GetRefreshToken>> apply(final ApiResponse<ActiveInfo> activeInfoApiResponse) throws Exception {
                    // The activation body is not used here. The request takes only empty strings,
                    // so which account it serves depends on state held outside this class.
                    return httpService.getRefreshToken("", "");
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<ApiResponse<GetRefreshToken>>() {
                @Override
                public boolean test(ApiResponse<GetRefreshToken> getRefreshTokenApiResponse) throws Exception {
                    // Failures from this second request are passed through with the server's raw
                    // msg, not through getActivaErrorTip.
                    if (getRefreshTokenApiResponse.status == 1000) {
                        return true;
                    } else {
                        if (callBack != null) {
                            callBack.error(getRefreshTokenApiResponse.status, getRefreshTokenApiResponse.msg);
                        }
                        return false;
                    }

                }
            }).observeOn(AndroidSchedulers.mainThread()).map(new Function<ApiResponse<GetRefreshToken>, GetRefreshToken>() {
                @Override
                public GetRefreshToken apply(ApiResponse<GetRefreshToken> getRefreshTokenApiResponse) throws Exception {
                    return getRefreshTokenApiResponse.response_body;
                }
            }).observeOn(Schedulers.io()).flatMap(new Function<GetRefreshToken, ObservableSource<ApiResponse<RefreshToken>>>() {
                @Override
                public ObservableSource<ApiResponse<RefreshToken>> apply(final GetRefreshToken getRefreshToken) throws Exception {
                    // The refresh token from the previous stage goes straight into the next
                    // request. This chain never writes it under cydevio_refreshtoken, so getToken
                    // cannot use it later.
                    String refreshToken = getRefreshToken.refresh_token;
                    // The user id comes back from ShareUtils, not from the activation response.
                    // This works only because the first filter saved it before the chain reached
                    // this stage.
                    String userid = ShareUtils.getValue("cydevio_userid");
                    return httpService.refreshToken("", "", userid, refreshToken, CydevioSDK.mAppid);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<ApiResponse<RefreshToken>>() {
                @Override
                public boolean test(ApiResponse<RefreshToken> refreshTokenApiResponse) throws Exception {
                    if (refreshTokenApiResponse.status == 1000) {
                        return true;
                    } else {
                        if (callBack != null) {
                            callBack.error(refreshTokenApiResponse.status, refreshTokenApiResponse.msg);
                        }
                        return false;
                    }
                }
            }).map(new Function<ApiResponse<RefreshToken>, RefreshToken>() {
                @Override
                public RefreshToken apply(ApiResponse<RefreshToken> refreshTokenApiResponse) throws Exception {


                    return refreshTokenApiResponse.response_body;
                }
            }).subscribe(new Consumer<RefreshToken>() {
                @Override
                public void accept(RefreshToken refreshToken) throws Exception {
                    if (callBack != null) {
                        // The caller receives the access_token from the refresh response, not the
                        // one inside the activation body that the phone and email path returns.
                        callBack.result(refreshToken.access_token);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (callBack != null) {
                        callBack.error(-5004, throwable.getMessage());
                    }
                }
            });

        }
    }

    /**
     * 检查激活用户信息（是否存在补全信息，是否是初始密码等）
     *
     * @param account      手机号或者邮件+员工编号
     * @param verifyCode 验证码
     * @param type         4，员工编号+手机号 其他，员工编号+邮箱
     */
    public void checkUserInfo(final String account, String verifyCode, int type, final CydevioCallBack<CydevioCheckUserInfo> callBack) {
        // Only two values are possible here: 4 gives employeenumPhone, and every other number
        // gives employeenumEmail.
        String typeStr;
        if (type == 4) {
            typeStr = TYPE_EMPLOYEE_PHONE;
        } else {
            typeStr = TYPE_EMPLOYEE_EMAIL;
        }
        httpService.checkUserInfo(account, verifyCode, typeStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<ApiResponse<CydevioCheckUserInfo>>() {
                    @Override
                    public boolean test(ApiResponse<CydevioCheckUserInfo> cydevioCheckUserInfoApiResponse) throws Exception {
                        if (cydevioCheckUserInfoApiResponse.status == 1000) {
                            return true;
                        } else {
                            if (callBack != null) {
                                // The tip is looked up with TYPE_EMPLOYEE rather than typeStr, so
                                // 9001, 9002 and 9030 read as password_error here too.
                                callBack.error(cydevioCheckUserInfoApiResponse.status, getActivaErrorTip(cydevioCheckUserInfoApiResponse.status, TYPE_EMPLOYEE, cydevioCheckUserInfoApiResponse.msg));
                            }
                            return false;
                        }
                    }
                })
                .map(new Function<ApiResponse<CydevioCheckUserInfo>, CydevioCheckUserInfo>() {
                    @Override
                    public CydevioCheckUserInfo apply(ApiResponse<CydevioCheckUserInfo> cydevioCheckUserInfoApiResponse) throws Exception {
                        return cydevioCheckUserInfoApiResponse.response_body;
                    }
                })
                .subscribe(new Consumer<CydevioCheckUserInfo>() {
                    @Override
                    public void accept(CydevioCheckUserInfo cydevioCheckUserInfo) throws Exception {
                        if (callBack != null) {
                            callBack.result(cydevioCheckUserInfo);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack != null) {
                            callBack.error(-5004, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Turns a server status into a user-facing message, using leavel to word the account label for
     * wrong-code statuses. For example, 9002 with phone formats authcode_error with 手机号, while
     * 9002 with employeenum returns password_error. Statuses not listed fall back to the server's
     * msg. leavel is compared with equals, so it must not be null; every caller here passes one of
     * the TYPE constants.
     */
    private String getActivaErrorTip(int status, String leavel, String msg) {
        switch (status) {
            case 9019:
                return CydevioSDK.getContext().getString(R.string.err_account_locked);
            case 9022:
                return CydevioSDK.getContext().getString(R.string.err_account_repet);
            case 9023:
                return CydevioSDK.getContext().getString(R.string.err_account_refuse);
            case 9025:
                return CydevioSDK.getContext().getString(R.string.err_account_device_locked);
            case 9001:
            case 9002:
            case 9030:
                // For these three statuses the employee-number login is reported as a wrong
                // password, and every other type is reported as a wrong verification code for the
                // labelled account.
                if (leavel.equals(TYPE_EMPLOYEE)) {
                    return CydevioSDK.getContext().getString(R.string.password_error);
                } else {
                    String string;
                    switch (leavel) {
                        case TYPE_PHONE:
                            string = "手机号";
                            break;
                        case TYPE_EMAIL:
                            string = "邮箱";
                            break;
                        case TYPE_EMPLOYEE_EMAIL:
                        case TYPE_EMPLOYEE_PHONE:
                            string = "账号";
                            break;
                        default:
                            // A type not matched above gets an empty label inserted into the
                            // format string.
                            string = "";
                            break;
                    }
                    return String.format(CydevioSDK.getContext().getString(R.string.authcode_error), string);
                }
            case 9011:
                return CydevioSDK.getContext().getString(R.string.password_error);
            case 9016:
                return CydevioSDK.getContext().getString(R.string.verify_code_invalid);
            case 9021:
                return CydevioSDK.getContext().getString(R.string.err_account_commit);
            case 9036:
                return CydevioSDK.getContext().getString(R.string.active_type_error);
            // This code has five digits, unlike the four-digit codes above, and is answered with a
            // fixed message instead of a string resource.
            case 90041:
                return "token已过期，请重新验证账号密码";
            default:
                return msg;
        }

    }

    /**
     * 通过手机号或者邮箱发送验证码
     *
     * @param account 手机号或邮箱+员工编号
     * @param type    1，邮件 2，手机号 4，员工编号+手机号 其他，员工编号+邮箱
     */
    public void getVerifyCode(String account, int type, String appid, final CydevioCallBack<Boolean> callBack) {
        // Uses the same type mapping as activeByPhoneOrEmail, so any number other than 1, 2 or 4
        // requests a code for employeenumEmail.
        String typeStr;
        if (type == 2) {
            typeStr = TYPE_PHONE;
        } else if (type == 1) {
            typeStr = TYPE_EMAIL;
        } else if (type == 4) {
            typeStr = TYPE_EMPLOYEE_PHONE;
        } else {
            typeStr = TYPE_EMPLOYEE_EMAIL;
        }

        // Both the caller's appid and the SDK-wide CydevioSDK.mAppid are sent with the request.
        httpService.applyActivce("", "", account, typeStr, appid, CydevioSDK.mAppid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<ApiResponse<String>>() {
                    @Override
                    public boolean test(ApiResponse<String> stringApiResponse) throws Exception {
                        if (stringApiResponse.status == 1000) {
                            return true;
                        } else {
                            if (callBack != null) {
                                callBack.error(stringApiResponse.status, getActivaErrorTip(stringApiResponse.status, typeStr, stringApiResponse.msg));
                            }
                            return false;
                        }
                    }
                })
                .subscribe(new Consumer<ApiResponse<String>>() {
                    @Override
                    public void accept(ApiResponse<String> stringApiResponse) throws Exception {
                        if (callBack != null) {
                            // The response body is not read; reaching this point means the status
                            // was 1000, and the callback only gets true.
                            callBack.result(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack != null) {
                            callBack.error(-5004, throwable.getMessage());
                        }
                    }
                });


    }

    /**
     * 通过SDK生成动态令牌
     *
     * @param step 时间步长（秒）
     */
    public void getEToken(int step, final CydevioCallBack<TrusfrotEtoken> callBack) {
        // The one-time password is computed locally with no network call, from the stored user id
        // and the current time shifted by the offset that syncEToken stored.
        String userid = ShareUtils.getValue("cydevio_userid");
        long delayTime = ShareUtils.getLong("cydevio_delay_time");
        // delayTime is in milliseconds, added to the local clock before dividing by 1000 to get
        // whole server seconds.
        long serverTime = (System.currentTimeMillis() + delayTime) / 1000;
        // step must be non-zero, since long division or remainder by zero throws
        // ArithmeticException. For example, serverTime 1000 with step 30 gives counter 33 and 10
        // seconds already used in the current window.
        long stepBig = serverTime / step;
        long cont = serverTime % step;
        LogUtils.info("etoken serverTime==" + serverTime);
        LogUtils.info("etoken step==" + stepBig);
        LogUtils.info("etoken cont===" + cont);
        // The counter, not the raw time, is passed with a requested length of 6. A status of "0"
        // in the returned map means success and "authcode" holds the code.
        Map<String, String> map = ApiV1.generateTOTP(CydevioSDK.getContext(), userid, stepBig, 6);
        if ("0".equals(map.get("status"))) {
            TrusfrotEtoken trusfrotEtoken = new TrusfrotEtoken();
            trusfrotEtoken.eToken = map.get("authcode");
            // time reports how many seconds have passed in the current step, not how many remain.
            // Its value runs from 0 to step − 1.
            trusfrotEtoken.time = (int) cont;
            if (callBack != null) {
                callBack.result(trusfrotEtoken);
            }
        } else {
            if (callBack != null) {
                callBack.error(-5004, "动态口生成错误");
            }
        }
    }

    /**
     * 同步动态口令
     */
    public void syncEToken(final CydevioCallBack<Boolean> callBack) {

        // A random value of 32 hex characters, made by dropping the dashes from a UUID. It is sent
        // with the request and later joined to the server time to check the reply.
        String random = UUID.randomUUID().toString().replace("-", "");

        // The request, then the stored user id with the HMAC check, and then the saved offset form
        // one chain. Any failure along it, including a thrown exception, reaches the caller as
        // -5004 同步动态口令失败, except for a non-1000 status, which passes through the server's code and
        // msg.
        httpService.totpSync("", random, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<ApiResponse<HmacBean>>() {
                    @Override
                    public boolean test(ApiResponse<HmacBean> hmacBeanApiResponse) throws Exception {
                        if (hmacBeanApiResponse.status == 1000) {
                            return true;
                        } else {
                            if (callBack != null) {
                                callBack.error(hmacBeanApiResponse.status, hmacBeanApiResponse.msg);
                            }
                            return false;
                        }
                    }
                }).map(new Function<ApiResponse<HmacBean>, HmacBean>() {
            @Override
            public HmacBean apply(ApiResponse<HmacBean> hmacBeanApiResponse) throws Exception {
                return hmacBeanApiResponse.response_body;
            }
        }).filter(new Predicate<HmacBean>() {
            @Override
            public boolean test(HmacBean hmacBean) throws Exception {
                String hmac = hmacBean.hmac;
                // A reply shorter than 44 characters has no room for the check value, so it is
                // rejected before substring could throw.
                if (hmac.length() < 44) {
                    if (callBack != null) {
                        callBack.error(-5004, "同步动态口令失败");
                    }
                    return false;
                } else {
                    // 末尾44位为校验值，前面部分为服务器时间
                    String hex1 = hmac.substring(hmac.length() - 44, hmac.length());
                    // Whatever comes before the last 44 characters is taken as the server time.
                    // For example, a 57-character hmac gives a 13-character time and a
                    // 44-character check value.
                    String time = hmac.substring(0, hmac.length() - 44);

                    String userid = ShareUtils.getValue("cydevio_userid");
                    // The expected check value is computed locally over the random value followed
                    // by the server time. It matches only if the reply answers this request's
                    // random value.
                    Map<String, String> map = ApiV1.getUserParamsHmac(CydevioSDK.getContext(), userid, random + time);
                    if ("0".equals(map.get("status"))) {
                        String token = map.get("token");
                        if (hex1.equals(token)) {
                            // Stores server time minus local time in milliseconds, which getEToken
                            // adds back. A non-numeric time makes parseLong throw, and the error
                            // consumer then reports the sync failure.
                            ShareUtils.saveLong("cydevio_delay_time", (Long.parseLong(time) - System.currentTimeMillis()));
                            return true;
                        } else {
                            if (callBack != null) {
                                callBack.error(-5004, "同步动态口令失败");
                            }
                            return false;
                        }

                    } else {
                        if (callBack != null) {
                            callBack.error(-5004, "同步动态口令失败");
                        }
                        return false;
                    }
                }
            }
        }).subscribe(new Consumer<HmacBean>() {
            @Override
            public void accept(HmacBean hmacBean) throws Exception {
                if (callBack != null) {
                    callBack.result(true);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (callBack != null) {
                    callBack.error(-5004, "同步动态口令失败");
                }
            }
        });
    }

    /**
     * 扫描二维码
     */
    public void scanQrCode(String code, CydevioCallBack<String> callBack) {
        // A null map means extractQRCodeData has already reported 解码失败, so returning here avoids
        // sending a second callback.
        Map<String, String> map = extractQRCodeData(code, callBack); // 获取解析出来的二维码URL信息。
        if (map == null) {
            return;
        }
        // A code is accepted only if its op parameter is exactly login and its authcode parameter
        // is non-empty. For example, text?op=login&authcode=abc gives abc to the callback.
        if ("login".equals(map.get("op"))) {
            String pushcode = map.get("authcode");
            if (callBack != null) {
                if (TextUtils.isEmpty(pushcode)) {
                    callBack.error(-5005, "无效二维码");
                } else {
                    callBack.result(pushcode);
                }
            }
        } else {
            if (callBack != null) {
                callBack.error(-5005, "无效二维码");
            }
        }
    }

    /**
     * 提取二维码中的登录信息
     */
    private Map<String, String> extractQRCodeData(String result, CydevioCallBack<String> callBack) {
        Map<String, String> map = new HashMap<>();
        // A null result throws inside this try as well, and is reported as 解码失败 with no map.
        try {

            // With no ? in the text, indexOf gives −1 and the whole string is parsed as the query.
            String queryString = result.substring(result.indexOf("?") + 1);
            // Each &-separated piece must contain an =. A piece without one makes strings[1]
            // throw, and the catch reports the whole code as undecodable.
            String[] param = queryString.split("&");
            for (int i = 0; i < param.length; i++) {
                // Only the text between the first and second = is kept as the value, and a
                // repeated key keeps its last value.
                String[] strings = param[i].split("=");
                map.put(strings[0], strings[1]);
            }
        } catch (Exception e) {
            // No map is returned after a failure, so scanQrCode stops after this error.
            if (callBack != null) {
                callBack.error(-5005, "解码失败");
            }
            e.printStackTrace();
            return null;
        }
        return map;
    }


    /**
     * 获取用户的认证信息
     */
    public void authInfo(String authCode, final CydevioCallBack<CydevioAuthInfo> callBack) {
        // The authCode here is the pushcode that scanQrCode returns, used to fetch the details of
        // the pending login request.
        httpService.pushFetch("", authCode, "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<ApiResponse<CydevioAuthInfo>>() {
                    @Override
                    public boolean test(ApiResponse<CydevioAuthInfo> cydevioAuthInfoApiResponse) throws Exception {
                        if (cydevioAuthInfoApiResponse.status == 1000) {
                            return true;
                        } else {
                            if (callBack != null) {
                                callBack.error(cydevioAuthInfoApiResponse.status, cydevioAuthInfoApiResponse.msg);
                            }
                            return false;
                        }
                    }
                })
                .map(new Function<ApiResponse<CydevioAuthInfo>, CydevioAuthInfo>() {
                    @Override
                    public CydevioAuthInfo apply(ApiResponse<CydevioAuthInfo> cydevioAuthInfoApiResponse) throws Exception {
                        return cydevioAuthInfoApiResponse.response_body;
                    }
                })
                .subscribe(new Consumer<CydevioAuthInfo>() {
                    @Override
                    public void accept(CydevioAuthInfo cydevioAuthInfo) throws Exception {
                        if (callBack != null) {
                            callBack.result(cydevioAuthInfo);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack != null) {
                            // A thrown error here is reported as -5005, not the -5004 used by the
                            // activation and token calls.
                            callBack.error(-5005, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * 处理认证请求（接受或拒绝）
     *
     * @param pushcode 二维码
     * @param type     1，接受 其他，拒绝
     */
    public void checkToken(String pushcode, int type, final CydevioCallBack<Boolean> callBack) {
        String userid = ShareUtils.getValue("cydevio_userid");
        String handle;
        // Any type other than 1, including 0 or negative numbers, sends the reject value.
        if (type == 1) {
            handle = CONFIRM;
        } else {
            handle = CANCEL;
        }
        // The stored user id is sent with the decision. If activation never stored one, the value
        // depends on what ShareUtils returns for a missing key.
        httpService.checkToken("", pushcode, "", handle, "", userid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<ApiResponse<String>>() {
                    @Override
                    public boolean test(ApiResponse<String> stringApiResponse) throws Exception {
                        if (stringApiResponse.status == 1000) {
                            return true;
                        } else {
                            if (callBack != null) {
                                callBack.error(stringApiResponse.status, stringApiResponse.msg);
                            }
                            return false;
                        }
                    }
                })
                .subscribe(new Consumer<ApiResponse<String>>() {
                    @Override
                    public void accept(ApiResponse<String> stringApiResponse) throws Exception {
                        if (callBack != null) {
                            callBack.result(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack != null) {
                            callBack.error(-5005, throwable.getMessage());
                        }
                    }
                });

    }

    /**
     * 解除绑定
     */
    public void deleteBind(final CydevioCallBack<Boolean> callBack) {
        String userid = ShareUtils.getValue("cydevio_userid");
        // The request token comes from ApiV1 for the stored user id. A null or too-short token
        // skips the server call and only clears local state.
        String unbind = ApiV1.getRequestToken(CydevioSDK.getContext(), userid);
        if (unbind != null && unbind.length() > 35) {
            // Sends the 32 characters at offsets 3 to 34 of the token. The length check above
            // ensures that substring cannot throw.
            unbind = unbind.substring(3, 35);
            httpService.devicesDelete("", unbind, "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ApiResponse<String>>() {
                        @Override
                        public void accept(ApiResponse<String> stringApiResponse) throws Exception {
                            // The response status is not checked, so any reply, even an error
                            // status, clears the local binding. Only a thrown error leaves it in
                            // place.
                            clearSDK();
                            if (callBack != null) {
                                callBack.result(true);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (callBack != null) {
                                callBack.error(-5004, throwable.getMessage());
                            }
                        }
                    });

        } else {
            clearSDK();
            if (callBack != null) {
                callBack.result(true);
            }
        }
    }

    private void clearSDK() {
        // The id is read before it is removed, because deactivateUser needs it; swapping these two
        // calls would pass it whatever ShareUtils gives for a missing key.
        String userid = ShareUtils.getValue("cydevio_userid");
        ApiV1.deactivateUser(CydevioSDK.getContext(), userid);
        ShareUtils.removeValue("cydevio_userid");
    }

    /**
     * Runs a countdown of time seconds and then calls back with true. Ticks at 0, 1, …, time
     * seconds are taken, so time 3 completes about 3 seconds after the call. The callback fires
     * only on completion; no per-second values reach the caller.
     */
    public void startCountDown(final Activity activity, final int time, final CydevioCallBack<Boolean> callBack) {
        //time 秒的倒计时，结束后回调
        Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(time + 1)
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        // Filtering drops ticks but does not end the sequence. Completion, and so
                        // the callback, still happens after the full count even if the activity is
                        // finishing.
                        return !activity.isFinishing();
                    }
                })
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // Converts the tick index into the seconds left, so index 0 becomes time
                        // and the last index becomes 0. The value is then ignored by onNext.
                        return time - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (callBack != null)
                            callBack.result(true);
                    }
                });

    }

    /**
     * 获取用户AccessToken
     */
    public void getUserToken(final CydevioCallBack<String> callBack) {
        // Returns only the access_token field of the response. Unlike getToken, it sends no stored
        // user id or refresh token.
        httpService.getUserToken("", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<ApiResponse<RefreshToken>>() {
                    @Override
                    public boolean test(ApiResponse<RefreshToken> refreshTokenApiResponse) throws Exception {
                        if (refreshTokenApiResponse.status == 1000) {
                            return true;
                        } else {
                            if (callBack != null) {
                                callBack.error(refreshTokenApiResponse.status, refreshTokenApiResponse.msg);
                            }
                            return false;
                        }
                    }
                })
                .map(new Function<ApiResponse<RefreshToken>, RefreshToken>() {
                    @Override
                    public RefreshToken apply(ApiResponse<RefreshToken> refreshTokenApiResponse) throws Exception {
                        return refreshTokenApiResponse.response_body;
                    }
                })
                .subscribe(new Consumer<RefreshToken>() {
                    @Override
                    public void accept(RefreshToken refreshToken) throws Exception {
                        if (callBack != null) {
                            callBack.result(refreshToken.access_token);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack != null) {
                            callBack.error(-5004, throwable.getMessage());
                        }
                    }
                });

    }

    /**
     * 刷新并保存refreshToken
     */
    public void refreshToken(final CydevioCallBack<Boolean> callBack) {
        // Status 1000 saves the new refresh token. 90037, 9024 and 9019 get fixed messages, and
        // any other status passes the server's msg through.
        httpService.getRefreshToken("", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<ApiResponse<GetRefreshToken>>() {
                    @Override
                    public boolean test(ApiResponse<GetRefreshToken> getRefreshTokenApiResponse) throws Exception {
                        if (90037 == getRefreshTokenApiResponse.status) {
                            if (callBack != null) {
                                callBack.error(getRefreshTokenApiResponse.status, "token失效");
                            }
                            return false;
                        } else if (9024 == getRefreshTokenApiResponse.status || 9019 == getRefreshTokenApiResponse.status) {
                            if (callBack != null) {
                                callBack.error(getRefreshTokenApiResponse.status, "没有此应用的访问权限");
                            }
                            return false;
                        } else if (1000 == getRefreshTokenApiResponse.status) {
                            return true;
                        } else {

                            if (callBack != null) {
                                callBack.error(getRefreshTokenApiResponse.status, getRefreshTokenApiResponse.msg);
                            }
                            return false;
                        }
                    }
                })
                .subscribe(new Consumer<ApiResponse<GetRefreshToken>>() {
                    @Override
                    public void accept(ApiResponse<GetRefreshToken> getRefreshTokenApiResponse) throws Exception {
                        // Stored under cydevio_refreshtoken, the key getToken reads.
                        ShareUtils.saveValue("cydevio_refreshtoken", getRefreshTokenApiResponse.response_body.refresh_token);
                        if (callBack != null) {
                            callBack.result(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack != null) {
                            callBack.error(-5004, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * 通过refershtoken获取产生的access_token
     */
    public void getToken(final CydevioCallBack<String> callBack) {
        String userid = ShareUtils.getValue("cydevio_userid");
        String refreshToken = ShareUtils.getValue("cydevio_refreshtoken");
        // Both values are checked locally before any request, so a device that was never
        // activated, or never ran refreshToken, gets -5004 without touching the network.
        if (TextUtils.isEmpty(userid)) {
            if (callBack != null) {
                callBack.error(-5004, "userid为空，请重新激活");
            }
            return;
        }

        if (TextUtils.isEmpty(refreshToken)) {
            if (callBack != null) {
                callBack.error(-5004, "refershToken未找到，请重新获取refreshToken");
            }
            return;
        }
        // Same request as the final stage of the employee activation chain, but it uses the
        // refresh token stored under cydevio_refreshtoken.
        httpService.refreshToken("", "", userid, refreshToken, CydevioSDK.mAppid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<ApiResponse<RefreshToken>>() {
                    @Override
                    public boolean test(ApiResponse<RefreshToken> refreshTokenApiResponse) throws Exception {
                        if (refreshTokenApiResponse.status == 1000) {
                            return true;
                        } else {
                            if (callBack != null) {
                                callBack.error(refreshTokenApiResponse.status, refreshTokenApiResponse.msg);
                            }
                            return false;
                        }
                    }
                })
                .map(new Function<ApiResponse<RefreshToken>, RefreshToken>() {
                    @Override
                    public RefreshToken apply(ApiResponse<RefreshToken> refreshTokenApiResponse) throws Exception {
                        return refreshTokenApiResponse.response_body;
                    }
                })
                .subscribe(new Consumer<RefreshToken>() {
                    @Override
                    public void accept(RefreshToken refreshToken) throws Exception {
                        if (callBack != null) {
                            callBack.result(refreshToken.access_token);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack != null) {
                            callBack.error(-5004, throwable.getMessage());
                        }
                    }
                });

    }

    /**
     * 获取推送任务
     */
    public void getPushList(final CydevioCallBack<CydevioAuthInfo> callBack) {
        httpService.getPushList("", "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<ApiResponse<List<CydevioAuthInfo>>>() {
                    @Override
                    public boolean test(ApiResponse<List<CydevioAuthInfo>> listApiResponse) throws Exception {
                        if (listApiResponse.status == 1000) {
                            return true;
                        } else {
                            if (callBack != null) {
                                callBack.error(listApiResponse.status, listApiResponse.msg);
                            }
                            return false;
                        }
                    }
                }).map(new Function<ApiResponse<List<CydevioAuthInfo>>, List<CydevioAuthInfo>>() {
            @Override
            public List<CydevioAuthInfo> apply(ApiResponse<List<CydevioAuthInfo>> listApiResponse) throws Exception {
                // A null body becomes an empty list, so a successful reply with no tasks ends in
                // the 当前没有认证请求 error instead of a null dereference.
                if (listApiResponse.response_body != null) {
                    return listApiResponse.response_body;
                } else {
                    return new ArrayList<>();
                }

            }
        }).subscribe(new Consumer<List<CydevioAuthInfo>>() {
            @Override
            public void accept(List<CydevioAuthInfo> cydevioAuthInfo) throws Exception {
                // Only the first pending request is passed on; any others in the list are ignored
                // by this call.
                if (cydevioAuthInfo.size() > 0) {
                    if (callBack != null)
                        callBack.result(cydevioAuthInfo.get(0));
                } else {
                    callBack.error(-5004, "当前没有认证请求");
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Thrown errors are reported as -5004 with the exception message, the same code
                // used for the empty-list case above.
                if (callBack != null)
                    callBack.error(-5004, throwable.getMessage());
            }
        });

    }
}
