/*
 * Fetches another user's wallet address, public key and RSA public key from the tcserver by IM
 * user id. It copies them, together with stranger-chat, remark and QR code fields, onto the user
 * record read from the local store. Success goes to EthRequestListener.onSuccess with the three
 * keys and, for EthUserRequestListener, also to the user overload. If the request fails, both
 * listener forms are fed from the local record instead, and a tag 400 for the special app id posts
 * a logout event. Requests use the class name as their tag, which cannelRequest cancels by.
 */
package com.ef.common.http;

import android.content.Context;

import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.User;
import com.ef.mobilecomps.R;
import com.ef.model.event.LogoutEvent;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.pf.utilcode.util.LogUtils;

import java.util.HashMap;

import net.sf.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：根据IM用户ID请求用户的钱包地址与公钥<br>
 */
public class OpenEthRequest {
    private static final String TAG = "OpenEthRequest";

    public static void getUserEthByImUserId(Context context, final int imUserId, final EthRequestListener ethRequestListener) {
        getUserEthByImUserId(context, imUserId, ethRequestListener, false);
    }

    /**
     * Always sends the network request; the local record is read only after a response or a
     * failure.
     */
    public static void getUserEthByImUserId(Context context, final int imUserId, final EthRequestListener ethRequestListener, boolean ignoreDB) {

        requestServer(context, imUserId, ethRequestListener);
    }

    /**
     * Reads the user from the IM user manager of IMSDKManager.
     */
    private static com.ef.imsdklib.message.model.User getEthUserByDb(Context context, int imUserId) {
        return IMSDKManager.getIMUserManager().queryUserInfo(imUserId);
    }

    private static void requestServer(Context context, int imUserId, final EthRequestListener ethRequestListener) {
        String url = EnvironmentVariable.getProperty("TalkChainUrl") + "/tcserver/user/getUserByIMUserId";
        HashMap<String, String> params = new HashMap<>();
        // The id is sent as a decimal string under otherIMUserId, together with the stored access
        // token.
        params.put("otherIMUserId", imUserId + "");
        params.put("access_token", EnvironmentVariable.getProperty("tc_access_token"));
        TCommonRequestManager.getInstance(context).requestGetByAsyn("OpenEthRequest", url, params, new BaseRequestManager.ReqCodeCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                try {
                    JSONObject jsonObject = JSONObject.fromObject(result);
                    // Only a result of "success" counts; any other reply goes to onFail with the
                    // server's msg, or with an empty string if msg is missing.
                    if (jsonObject.containsKey("result") && jsonObject.getString("result").equals("success")) {
                        JSONObject user = jsonObject.getJSONObject("user");
                        String ethAddress = null;
                        if (user.containsKey("ethAddress")) {
                            ethAddress = user.getString("ethAddress");
                            //缺少0x前缀时补上
                            if (ethAddress != null && !ethAddress.toLowerCase().startsWith("0x") && !ethAddress.equals("")) {
                                ethAddress = "0x" + ethAddress;
                            }
                        }
                        String ethPublicKey = null;
                        if (user.containsKey("ethPublicKey")) {
                            ethPublicKey = user.getString("ethPublicKey");
                        }
                        String comPublicKey = null;
                        if (user.containsKey("comPublicKey")) {
                            comPublicKey = user.getString("comPublicKey");
                        }
                        //更新用户信息
                        com.ef.imsdklib.message.model.User ethUser = getEthUserByDb(context, imUserId);
                        ethUser.setWalletAddress(ethAddress);
                        ethUser.setPublicKey(ethPublicKey);
                        ethUser.setRsaPublicKey(comPublicKey);

                        // A disableStrangers value of 0, or none at all, allows strangers to chat.
                        // optString keeps the existing remark and QR URLs when their keys are
                        // missing.
                        ethUser.setAllowStrangerChat(user.optInt("disableStrangers", 0) == 0);
                        ethUser.setReMark(user.optString("note", ethUser.getReMark()));
                        ethUser.setWeixinQrUrl(user.optString("weChatQRCode", ethUser.getWeixinQrUrl()));
                        ethUser.setZhifubaoQrUrl(user.optString("aliPayQRCode", ethUser.getZhifubaoQrUrl()));
                        // An EthUserRequestListener gets both onSuccess calls, the three-key one
                        // first.
                        if (ethRequestListener != null) {
                            ethRequestListener.onSuccess(ethAddress, ethPublicKey, comPublicKey);
                        }
                        if (ethRequestListener != null && ethRequestListener instanceof EthUserRequestListener) {
                            ((EthUserRequestListener) ethRequestListener).onSuccess(ethUser);
                        }
                    } else if (ethRequestListener != null) {
                        ethRequestListener.onFail(jsonObject.optString("msg", ""));
                    }
                } catch (Exception e) {
                    // A parse error, a missing user object, a null local record or an exception
                    // from the listener itself all land here and end in onFail with an empty
                    // message.
                    LogUtils.e(e);
                    if (ethRequestListener != null) {
                        ethRequestListener.onFail("");
                    }
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }

            @Override
            public void onReqFailed(int tag, String errorMsg) {
                // On a network failure the listener gets onSuccess, not onFail, with the values
                // last stored locally.
                if (ethRequestListener != null) {
                    LogUtils.e("请求失败，从数据库中查询");
                    com.ef.imsdklib.message.model.User user = getEthUserByDb(context, imUserId);
                    ethRequestListener.onSuccess(user.getWalletAddress(), user.getPublicKey(), user.getRsaPublicKey());
                }
                if (ethRequestListener != null && ethRequestListener instanceof EthUserRequestListener) {
                    com.ef.imsdklib.message.model.User ethUser = getEthUserByDb(context, imUserId);

                    ((EthUserRequestListener) ethRequestListener).onSuccess(ethUser);
                }
                // The logout event is posted after the listeners have run.
                if (tag == 400&&EnvironmentVariable.getProperty("APPID","").equals(AppContext.getInstance().getString(R.string.special_appid))) {
                    EventBus.getDefault().post(new LogoutEvent(LogoutEvent.TYPE_LOGIN_OUT_OF_DATE));
                }
            }
        });
    }

    /**
     * onSuccess may carry null keys when the server omits them.
     */
    public interface EthRequestListener {
        void onSuccess(String address, String publicKey, String rsaPublicKey);

        void onFail(String errorMsg);
    }

    /**
     * Adds an overload that receives the whole updated user record.
     */
    public interface EthUserRequestListener extends EthRequestListener {

        void onSuccess(com.ef.imsdklib.message.model.User user);
    }

    /**
     * Cancels requests tagged with this class's name, the tag that requestServer uses.
     */
    public static void cannelRequest() {
        TCommonRequestManager.cannelRequest("OpenEthRequest");
    }
}
