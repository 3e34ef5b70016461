/*
 * Sends a web-login confirmation when the confirm button is pressed. The inherited jsonString is
 * parsed for its qrcode, and that code is posted with the current user name to the WebLoginUrl
 * property plus "/rest/qrlogin/login". The reply's code field then decides between the inherited
 * loginSuccess and loginFailed.
 */
package com.jaltatec.alrovio.activity;

import com.ef.chat.activity.ScanLoginAbstractActivity;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.pf.utilcode.util.LogUtils;

import org.json.JSONObject;

public class ZjScanLoginActivity extends ScanLoginAbstractActivity {

	@Override
	public void confirmButtonClick() {
		zjLogin(jsonString);
	}

	private void zjLogin(String authinfo) {
		try {
			// Bad JSON, or a missing type or qrcode, goes to loginFailed through the catch below. No request
			// is sent, and no loading dialog is shown.
			JSONObject object = new JSONObject(authinfo);
			// 缺少 type 时抛出异常
			object.getString("type");
			String qrcode = object.getString("qrcode");

			// Body sent as {"username": user name, "qrcode": scanned code}.
			JSONObject resObject = new JSONObject();
			resObject.put("username", EnvironmentVariable.getUserName());
			resObject.put("qrcode", qrcode);

			String WebLoginUrl = EnvironmentVariable.getProperty("WebLoginUrl") + "/rest/qrlogin/login";

			showLoading("正在登录...");
			LogUtils.d(WebLoginUrl);
			TCommonRequestManager.getInstance(AppContext.getInstance()).requestPostByAsyncWithJSON(TAG, WebLoginUrl, resObject.toString(),
					new BaseRequestManager.ReqCallBack<String>() {
						@Override
						public void onReqSuccess(String result) {
							try {
								net.sf.json.JSONObject optJsonObject = net.sf.json.JSONObject.fromObject(result);
								// Only the string "0" counts as success; a missing code reads as
								// an empty string and fails.
								if (optJsonObject.optString("code").equals("0")) {
									loginSuccess();
								} else {
									loginFailed("登录失败");
								}
							} catch (Exception e) {
								e.printStackTrace();
								loginFailed("登录异常");
							}
						}

						@Override
						public void onReqFailed(String errorMsg) {
							// The transport error text is shown as is, without the "登录失败" prefix.
							loginFailed(errorMsg);
						}
					});

		} catch (Exception e) {
			e.printStackTrace();
			loginFailed("登录异常");
		}
	}
}
