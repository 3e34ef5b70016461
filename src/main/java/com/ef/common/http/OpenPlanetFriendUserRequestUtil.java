/*
 * Loads the logged-in user's address-list friends with an async GET to the TalkChain server,
 * passing the stored access token. Each JSON entry becomes a User, with defaults for absent
 * optional fields. Users and friend rows are then written to the IM user store on a pool thread.
 * The caller's callback gets "success" or "fail". Any non-success status shows a toast, and a 400
 * under the special app id also posts a login-expired LogoutEvent.
 */
package com.ef.common.http;

import android.content.Context;

import com.ef.chat.R;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.core.db.entity.FriendTable;
import com.ef.imsdklib.message.model.User;
import com.ef.model.event.LogoutEvent;
import com.ef.util.CommonThreadPoolUtils;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 通讯录好友数据请求
 */
public class OpenPlanetFriendUserRequestUtil {

    public static final String TAG = "OpenPlanetFriendUserRequestUtil";

    /**
     * 通讯录好友
     *
     * @param context
     * @param callBack
     */
    public static void getFriendData(final Context context, final GetHttpUtil.ReqCallBack callBack) {
        // Built per call on the response thread, then read by the pool runnable once the loop has
        // finished filling it.
        final List<User> users = new ArrayList<>();
        // Parsed with Integer.valueOf for every entry, so a missing or non-numeric chat user id
        // throws inside the parse and the whole request reports "fail".
        final String userid = EnvironmentVariable.getProperty("chatUserId");
        String urlCheckUserId = EnvironmentVariable.getProperty("TalkChainUrl")
                + "/tcserver/user/friendAddressList";
        HashMap<String, String> param = new HashMap<>();
        param.put("access_token",
                EnvironmentVariable.getProperty("tc_access_token"));
        // Failures are handled in the overload that receives the HTTP status code; the
        // single-argument overload does nothing here.
        TCommonRequestManager.getInstance().requestGetByAsyn(TAG, urlCheckUserId, param, new BaseRequestManager.ReqCodeCallBack<String>() {
            @Override
            public void onReqFailed(String errorMsg) {

            }

            @Override
            public void onReqFailed(int code, String errorMsg) {
                // The toast is shown for every failing status before the caller is told, not only
                // for the session-expiry case.
                ToastUtil.showToast(context, R.string.Network_error);
                if (callBack != null) {
                    callBack.onReqFailed("fail");
                }
                // APPID defaults to an empty string so the equals call has a non-null receiver;
                // only status 400 combined with the special app id forces logout.
                if (code == 400 && EnvironmentVariable.getProperty("APPID", "").equals(AppContext.getInstance().getString(com.ef.mobilecomps.R.string.special_appid))) {//会话过期
                    EventBus.getDefault().post(new LogoutEvent(LogoutEvent.TYPE_LOGIN_OUT_OF_DATE));
                }
            }

            @Override
            public void onReqSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // A missing addressList throws and goes to the fail path. An empty array
                    // yields zero users, yet still reports success and schedules an empty write.
                    JSONArray jsonUserArray = jsonObject.getJSONArray("addressList");

                    for (int m = 0; m < jsonUserArray.length(); m++) {
                        // The cast, and the required fields below (imUserId, userId, and userName
                        // when nickName is absent), throw on a malformed entry. One bad entry
                        // therefore fails the whole list, and because the write is scheduled after
                        // the loop, nothing is stored.
                        final JSONObject jsonUserObject = (JSONObject) jsonUserArray.get(m);
                        User user = new User();
                        user.setLoginUserId(Integer.valueOf(userid));
                        user.setId(jsonUserObject.getInt("imUserId"));
                        user.setName(jsonUserObject.getString("userId"));

                        if (jsonUserObject.has("nickName")) {
                            user.setNickName(jsonUserObject.getString("nickName"));
                        } else {
                            user.setNickName(jsonUserObject.getString("userName"));
                        }
                        if (jsonUserObject.has("sex")) {
                            user.setSex(jsonUserObject.getString("sex"));
                        } else {
                            user.setSex("M");
                        }
                        if (jsonUserObject.has("phone")) {
                            user.setPhone(jsonUserObject.getString("phone"));
                        } else {
                            user.setPhone("");
                        }
                        if (jsonUserObject.has("mobilePhone")) {
                            user.setMobilePhone(jsonUserObject.getString("mobilePhone"));
                        } else {
                            user.setMobilePhone("");
                        }
                        if (jsonUserObject.has("email")) {
                            user.setEmail(jsonUserObject.getString("email"));
                        } else {
                            user.setEmail("");
                        }
                        if (jsonUserObject.has("userType")) {
                            // userType arrives as a string and is parsed; a non-numeric value
                            // aborts the whole list the same way.
                            user.setType(Integer.valueOf(jsonUserObject.getString("userType")));
                        } else {
                            user.setType(0);
                        }
                        if (jsonUserObject.has("avatar")) {
                            if (!jsonUserObject.getString("avatar").equals("") && jsonUserObject.getString("avatar").contains("http")) {
                                user.setAvatar(jsonUserObject.getString("avatar"));
                            } else {
                                user.setAvatar("");
                            }
                        } else {
                            user.setAvatar("");
                        }
                        if (jsonUserObject.has("note")) {
                            user.setReMark(jsonUserObject.getString("note"));
                        } else {
                            user.setReMark("");
                        }
                        if (jsonUserObject.has("sign")) {
                            user.setSigNature(jsonUserObject.getString("sign"));
                        } else {
                            user.setSigNature("");
                        }

                        // optString gives the string form, so both "1" and the number 1 mean true;
                        // absent defaults to "0", i.e. false.
                        user.setTop("1".equals(jsonUserObject.optString("isTop", "0")));
                        user.setBother("1".equals(jsonUserObject.optString("isBother", "0")));
                        // The flag is inverted: disableStrangers 0 or absent allows stranger chat,
                        // any other value disallows it.
                        user.setAllowStrangerChat(jsonUserObject.optInt("disableStrangers", 0) == 0);
                        user.setRsaPublicKey(jsonUserObject.optString("comPublicKey"));
                        String walletAddress = jsonUserObject.optString("ethAddress", "");
                        // The prefix check is case-insensitive: "ab12" becomes "0xab12", "0XAB12"
                        // is left as is, and an absent address stays empty.
                        if (!walletAddress.isEmpty() && !walletAddress.toLowerCase().startsWith("0x")) {
                            walletAddress = "0x" + walletAddress;
                        }
                        user.setWalletAddress(walletAddress);
                        user.setPublicKey(jsonUserObject.optString("ethPublicKey"));
                        // The fallback is the User's own current value, so an absent QR field
                        // keeps whatever the fresh User already holds.
                        user.setWeixinQrUrl(jsonUserObject.optString("weChatQRCode", user.getWeixinQrUrl()));
                        user.setZhifubaoQrUrl(jsonUserObject.optString("aliPayQRCode", user.getZhifubaoQrUrl()));
                        user.setPlanet(jsonUserObject.optString("planet", ""));
                        user.setDeptId(0);
                        user.setImportantContacts(false);

                        users.add(user);
                    }

                    // The database write runs off the response thread; the runnable captures the
                    // finished users list.
                    CommonThreadPoolUtils.execute(new Runnable() {
                        @Override
                        public void run() {
                            FriendTable[] friendArray = new FriendTable[users.size()];

                            // friendArray keeps the same order as users, one FriendTable per User.
                            for (int m = 0; m < users.size(); m++) {
                                friendArray[m] = users.get(m).toFriend();
                            }
                            User[] userArray = users.toArray(new User[users.size()]);
                            // User rows are written before the friend rows that refer to them.
                            IMSDKManager.getIMUserManager().insertOrUpdateUser(userArray);
                            IMSDKManager.getIMUserManager().insertOrUpdateFriend(friendArray);
                        }
                    });
                    // Called right after the write is submitted, so the caller may run before the
                    // rows are actually stored.
                    if (callBack != null) {
                        callBack.onReqSuccess("success");
                    }
                } catch (Exception e) {
                    LogUtils.e(e);
                    if (callBack != null) {
                        callBack.onReqFailed("fail");
                    }
                }
            }

        });

    }
}
