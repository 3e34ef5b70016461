/*
 * Logs in through LoginUtil and, on success, applies the server's permission data, stores the chat
 * credentials and group from the response, and may start an APK update check. It first writes the
 * server settings from EnvironmentVariable into static EAI fields. Control then moves to the
 * anonymous LoginUtilInterface, whose callbacks decide the outcome. Two cases post an out-of-date
 * LogoutEvent: a login failure, and a stored chatUserId that equals the given userId.
 */
package com.ef.util;

import android.app.Activity;
import android.widget.Toast;

import com.ef.common.start.APKUpdateManager;
import com.ef.frame.utils.Constants;
import com.ef.interfaces.LoginUtilInterface;
import com.ef.model.event.LogoutEvent;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.eai.EAI;
import com.jaltatec.eai.data.JResponseObject;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;

import java.util.Map;

@Deprecated
public class PoHomeLoginCompatUtil {

    /**
     * username and password go to LoginUtil.start. userId is compared with the stored chatUserId
     * and is used as the key prefix for the workgroup entry. The activity's intent decides whether
     * the update check runs.
     */
    public static void usePoLogin(String username, String password,String userId,Activity activity) {
        //***root登陆所需参数***
        EAI.Protocol = EnvironmentVariable
                .getProperty("DefaultServerHttpType");
        EAI.Server = EnvironmentVariable.getProperty("DefaultServerAddress");
        EAI.Port = EnvironmentVariable.getProperty("DefaultServerPort");
        EAI.Path = EnvironmentVariable.getProperty("DefaultServerPath");
        EAI.Service = Constants.EAI_SERVICE;


        LoginUtil loginUtil = new LoginUtil();
        loginUtil.start(username, password, new LoginUtilInterface() {
            @Override
            public void startProgress() {
            }

            @Override
            public void loginSuccess(JResponseObject responseObject) {
                final Map responseMap = responseObject.getResponseMap();
                // Without a response map nothing is stored and no permission check runs; the user
                // only sees the failure toast.
                if (responseMap == null) {
                    ToastUtil.showToast("登录失败，请联系管理员。");
                    return;
                }
                JResponseObject jresp = (JResponseObject) responseMap.get("pingtai");
                //通过UserID获取用户登录后返回的 环信id，password等信息
                final EFDataSet dataSet = (EFDataSet) responseMap.get("extrawx");
                if (jresp != null) {
                    jresp.getResponseMap();
                }
                // The "pingtai" entry is required: if it is missing, the same failure toast is
                // shown and the "extrawx" data is ignored.
                JResponseObject jresPingTai = (JResponseObject) responseMap.get("pingtai");
                if (jresPingTai != null) {
                    Map map = jresPingTai.getResponseMap();
                    // GNQXSET picks the permission check: "0" checks against the pingtai map, and
                    // "2" checks the whole response. A missing value or any other value skips
                    // both.
                    String gnqxSet = EnvironmentVariable.getProperty("GNQXSET");
                    if (gnqxSet != null && gnqxSet.equals("0")) {
                        LoginManager.checkGNQXBYOSP(map);
                    } else if (gnqxSet != null && gnqxSet.equals("2")) {
                        LoginManager.checkGNQX(responseObject);
                    }
                    if (dataSet != null) {
                        // Only the first row is read. The local password below shadows the method
                        // parameter and holds the chat password from that row, not the login
                        // password.
                        EFRowSet rowSet = (EFRowSet) dataSet.getRowSetArray().get(0);
                        //环信的password
                        String password = rowSet.getString("F_IM_PASSWORD", "");
                        if (!"".equals(userId) && !"".equals(password)) {
                            //判断环信id是否相同
                            String imUserId = EnvironmentVariable.getProperty("chatUserId");
                            // A match posts the out-of-date logout event and returns. The
                            // workgroup, the chat permission check and the update check are all
                            // skipped.
                            if (userId.equals(imUserId)) {
                                //环信IM用户相同，只是token过期
                                // 提示登录
                                try {
                                    LogoutEvent event = new LogoutEvent(LogoutEvent.TYPE_LOGIN_OUT_OF_DATE);
                                    LogOutUtils.getInstance().getLogOutManager().notifyOffline(event);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return;
                            }
                            EnvironmentVariable.setProperty("chatUserId", userId);
                            EnvironmentVariable.setProperty("chatPassword",password);
                        }
                        String group_id = rowSet.getString("group_id", "");
                        // The key joins userId and "workgroup", so userId "u1" stores its group
                        // under "u1workgroup".
                        EnvironmentVariable.setProperty(userId+"workgroup",group_id);
                        LoginManager.checkChatPermission(responseObject);

                    }
                    // An intent carrying the "unDoCheck" extra suppresses the APK version check.
                    if (!activity.getIntent().hasExtra("unDoCheck")){
                        //普通应用在登录时检查更新
                        APKUpdateManager apkUpdateManager = new APKUpdateManager();
                        apkUpdateManager.checkAPKVersion(activity,responseObject,null);
                    }
                } else {
                    ToastUtil.showToast("登录失败，请联系管理员。");
                }
            }

            @Override
            public void loginFailed(String message) {
                try {
                    // The toast uses the application context, so it does not depend on the
                    // activity still being shown.
                    Toast.makeText(AppContext.getInstance(), message, Toast.LENGTH_SHORT).show();
                    LogoutEvent event = new LogoutEvent(LogoutEvent.TYPE_LOGIN_OUT_OF_DATE);
                    LogOutUtils.getInstance().getLogOutManager().notifyOffline(event);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void exception(String message) {
                // On a request exception only the loading dialog is closed and a retry hint is
                // shown; no logout event is posted.
                LoadingDataUtilBlack.dismiss();
                ToastUtil.showToast(message + "，请稍后重试。");
            }
        });
    }
}
