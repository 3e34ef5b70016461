package com.ef.util;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.ef.common.start.APKUpdateManager;
import com.ef.frame.utils.Constants;
import com.ef.interfaces.LoginUtilInterface;
import com.ef.model.event.LogoutEvent;
import com.ef.thirdpartycomps.R;
import com.ef.utils.ResStringUtil;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.eai.EAI;
import com.jaltatec.eai.data.JResponseObject;
import com.jaltatec.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * The login at the EAI back end (LoginType other than "0"; "0" is LoginByRestFulManager's REST
 * login). LoginUtil checks the user; the answer's platform data ("pingtai"), IM account
 * ("extrawx"), function permissions (as GNQXSET says where they are) and chat permissions are
 * stored, then the home screen opens, or, for a login that only checks for updates, the app's
 * update is checked against the answer.
 */
public class LoginManager {

    /** True for a login the user started: loading and failures are shown to them. */
    private final boolean isManual;

    public LoginManager(boolean isManual) {
        this.isManual = isManual;
    }

    public void loginBegin(final Context context, final String userName, final String passWord,
                           final boolean checkUpdateOnly) {
        EAI.Protocol = EnvironmentVariable.getProperty("DefaultServerHttpType");
        EAI.Server = EnvironmentVariable.getProperty("DefaultServerAddress");
        EAI.Port = EnvironmentVariable.getProperty("DefaultServerPort");
        EAI.Path = EnvironmentVariable.getProperty("DefaultServerPath");
        EAI.Service = Constants.EAI_SERVICE;
        new LoginUtil().start(userName, passWord, new LoginUtilInterface() {
            @Override
            public void startProgress() {
                if (isManual) {
                    LoadingDataUtilBlack.show(context, ResStringUtil.getString(R.string.common_text_islogining));
                }
            }

            @Override
            public void loginSuccess(JResponseObject responseObject) {
                LoadingDataUtilBlack.dismiss();
                JResponseObject pingtai = (JResponseObject) responseObject.getResponseMap().get("pingtai");
                if (pingtai == null) {
                    loginFailed("");
                    return;
                }
                EnvironmentVariable.setUserName(userName);
                EnvironmentVariable.setPassword(passWord);
                String gnqxSet = EnvironmentVariable.getProperty("GNQXSET");
                if ("0".equals(gnqxSet)) {
                    checkGNQXBYOSP(pingtai.getResponseMap());
                } else if ("2".equals(gnqxSet)) {
                    checkGNQX(responseObject);
                }
                EFRowSet imUser = firstRow((EFDataSet) responseObject.getResponseMap().get("extrawx"));
                if (imUser != null) {
                    String imUserId = imUser.getString("F_IM_USERID", "");
                    EnvironmentVariable.setUserID(imUserId);
                    EnvironmentVariable.setChatUserId(imUserId);
                    EnvironmentVariable.setChatPassword(imUser.getString("F_IM_PASSWORD", ""));
                    EnvironmentVariable.setProperty(imUserId + "workgroup", imUser.getString("group_id", ""));
                }
                checkChatPermission(responseObject);
                if (checkUpdateOnly) {
                    new APKUpdateManager().checkAPKVersion(context, responseObject, null);
                } else {
                    HomeRouteUtil.routeToHomeActivity(context, true);
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            }

            @Override
            public void loginFailed(String msg) {
                LoadingDataUtilBlack.dismiss();
                if (isManual) {
                    new AlertDialog.Builder(context)
                            .setTitle(R.string.common_text_hint)
                            .setMessage(msg == null || msg.isEmpty()
                                    ? ResStringUtil.getString(R.string.common_text_login_fail_please_wait) : msg)
                            .setPositiveButton(R.string.common_text_confirm, null)
                            .show();
                } else {
                    // A login in the background that is refused means the stored login ran out.
                    try {
                        LogOutUtils.getInstance().getLogOutManager()
                                .notifyOffline(new LogoutEvent(LogoutEvent.TYPE_LOGIN_OUT_OF_DATE));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void exception(String msg) {
                LoadingDataUtilBlack.dismiss();
                if (isManual) {
                    ToastUtil.showToast(msg + "，请稍后重试。");
                }
            }
        });
    }

    /**
     * Permissions as the platform (OSP) gives them: map "GNQX" holds the function codes the user
     * may use. They become the permission map and the "gnqx" setting ("无;A;B;"); none clears it.
     */
    public static void checkGNQXBYOSP(Map map) {
        Map<String, Object> limits = map == null ? null : (Map<String, Object>) map.get("GNQX");
        EnvironmentVariable.setPowerMap(limits);
        if (limits == null || limits.isEmpty()) {
            EnvironmentVariable.setProperty("gnqx", null);
            return;
        }
        StringBuilder gnqx = new StringBuilder("无;");
        for (String code : limits.keySet()) {
            gnqx.append(code).append(';');
        }
        EnvironmentVariable.setProperty("gnqx", gnqx.toString());
    }

    /**
     * Permissions from the login answer's data set "gnqx", one function code (F_GNBH) a row,
     * stored in the "gnqx" setting ("无;A;B;"); none clears it.
     */
    public static void checkGNQX(JResponseObject responseObject) {
        List rows = rows((EFDataSet) responseObject.getResponseMap().get("gnqx"));
        if (rows == null || rows.isEmpty()) {
            EnvironmentVariable.setProperty("gnqx", null);
            return;
        }
        StringBuilder gnqx = new StringBuilder("无;");
        for (Object row : rows) {
            gnqx.append(((EFRowSet) row).getString("F_GNBH", "")).append(';');
        }
        EnvironmentVariable.setProperty("gnqx", gnqx.toString());
    }

    /**
     * Chat permissions from the login answer's data set "chatpermission" (F_USERID, F_TYPE,
     * F_CONTENT a row), stored as {"chatPermission":[{"userID","type","content"}]} in the
     * "chatpermission" setting that the chat screen reads; none stores "".
     */
    public static void checkChatPermission(JResponseObject responseObject) {
        List rows = rows((EFDataSet) responseObject.getResponseMap().get("chatpermission"));
        if (rows == null || rows.isEmpty()) {
            EnvironmentVariable.setProperty("chatpermission", "");
            return;
        }
        try {
            JSONArray array = new JSONArray();
            for (Object row : rows) {
                EFRowSet rowSet = (EFRowSet) row;
                array.put(new JSONObject()
                        .put("userID", rowSet.getString("F_USERID", ""))
                        .put("type", rowSet.getString("F_TYPE", ""))
                        .put("content", rowSet.getString("F_CONTENT", "")));
            }
            EnvironmentVariable.setProperty("chatpermission",
                    new JSONObject().put("chatPermission", array).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static List rows(EFDataSet dataSet) {
        return dataSet == null ? null : dataSet.getRowSetArray();
    }

    private static EFRowSet firstRow(EFDataSet dataSet) {
        List rows = rows(dataSet);
        return rows == null || rows.isEmpty() ? null : (EFRowSet) rows.get(0);
    }
}
