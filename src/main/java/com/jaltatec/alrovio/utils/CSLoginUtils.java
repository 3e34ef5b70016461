/*
 * Turns the login server's reply into stored app state and navigation. On failure,
 * dealLoginResponse leads to a new-device verification page, a weak-password prompt, an error
 * dialog or a forced logout. On success it stores user, IM, project, server and permission data in
 * EnvironmentVariable and, for password login, opens the home page. If the profile is incomplete
 * it first runs a version check and then calls itself again with isCheckedVersion true. CheckIM
 * fills instance fields, and static helpers build a device description and decide whether 4A login
 * is on.
 */
package com.jaltatec.alrovio.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.common.start.AppVersionManager;
import com.ef.common.start.OnAppCheckVersionCallBack;
import com.ef.mobile.event.GnqxRefreshEvent;
import com.ef.model.event.LogoutEvent;
import com.ef.util.BeforeLoginCheckUtils;
import com.ef.util.HomeRouteUtil;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.util.LogOutUtils;
import com.ef.utils.ResStringUtil;
import com.jaltatec.activity.Login_withTitle;
import com.jaltatec.activity.Login_with_phone;
import com.jaltatec.activity.QrVerifyLoginActivity;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.alrovio.activity.CSChangePasswordActivity;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.BaseDeviceUtils;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.DeviceUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;
import com.pm.app.R;
import com.therouter.router.Navigator;
import com.therouter.router.interceptor.NavigationCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * describe:中建登录工具类
 *
 */
public class CSLoginUtils{

	/**
	 * Set by CheckIM from the login reply's IM user id and password; kept per instance.
	 */
	private String chatUserID;
	private String chatPassword;
	/**
	 * The last successful login reply, parsed again by CheckIM and checkGNQX during the same call.
	 */
	private String loginSuccessResponse;
	/**连接异常*/
	public static final int RESPONSE_NUM_NETWORK_ERROR = 2;

	/**
	 * Only this code leads to parsing the reply; codes 2 and 3 show a dialog for password login,
	 * and any other code does nothing.
	 */
	public static final int RESPONSE_NUM_SUCCESS = 0;

	/**未设置登陆地址*/
	public static final int RESPONSE_NUM_NO_URL = 3;

	/**
	 * 处理登录返回结果
	 * @param responsenum   网络连接是否正常
	 * @param response      登录接口response信息
	 * @param loginUserName 用户名
	 * @param loginPassWord 用户密码
	 * @param loginType     登录方式：0，正常密码登录
	 * @param isCheckedVersion  判断是否检查过版本是否需要更新了，  true表示已经校验了版本更新
	 */
	public void dealLoginResponse(Context context, int responsenum, String response, String loginUserName
			, String loginPassWord, int loginType, boolean isCheckedVersion) {

		// loginType 0 is password login. It is the only type that shows failure dialogs and the
		// only one that opens the home page.
		if(responsenum == RESPONSE_NUM_SUCCESS){
			JSONObject jsonObject = JSON.parseObject(response);

			// The success branch below runs when result is "success" or when isCheckedVersion is
			// true; the re-run after the version check always passes true, so it lands there.
			if (!jsonObject.getString("result").equals("success") && !isCheckedVersion) {

				/*判断是否出现新设备登录情况*/
				if (jsonObject.containsKey("isNewDevice")//第一步判断是否包含该id
						&& "1".equals(jsonObject.getString("isNewDevice"))) {
					// On the password-login page, verification uses the name the user typed, and
					// the device name stays empty when "data" is missing.
					if (context instanceof Login_withTitle) {
						JSONObject data = jsonObject.getJSONObject("data");
						String deviceName = "";
						if(data!=null){
							deviceName = data.getString("deviceName");
						}
						QrVerifyLoginActivity.start(context,loginUserName,deviceName);
					} else if (context instanceof Login_with_phone) {
						// On the phone-login page, verification uses the server's userId, and
						// nothing opens when "data" is missing.
						JSONObject data = jsonObject.getJSONObject("data");
						if(data!=null){
							String deviceName = data.getString("deviceName");
							String userId = data.getString("userId");

							QrVerifyLoginActivity.start(context,userId,deviceName);
						}
					} else {
						//toast提示用户新设备登录
						ToastUtils.showLong("当前账号已在新设备登录,请重新登录！");
						// Any other caller gets a toast and an offline notice instead of a
						// verification page.
						LogoutEvent logoutEvent = new LogoutEvent(LogoutEvent.TYPE_LOGIN_OUT_OF_DATE);
						LogOutUtils.getInstance().getLogOutManager().notifyOffline(logoutEvent);
					}

					// The new-device case ends handling, so the captcha, weak-password and message
					// checks do not run.
					return;
				}

				//判断是否需要验证码验证
				if (jsonObject.containsKey("needTuringCode")) {
					// Only the presence of the key matters; the plain string is posted and
					// handling goes on to the checks below.
					EventBus.getDefault().post("needTuringCode");
				}

				// 判断是否是弱密码
				if ("1".equals(jsonObject.getString("isWeakPass"))) {
					// Weak password: the typed user name and password are stored only when the
					// user confirms, just before the change-password page (which reads them)
					// opens. The error message below is skipped.
					new AlertDialog.Builder(context)
							.setMessage(jsonObject.getString("msg"))
							.setTitle(R.string.common_text_hint)
							.setPositiveButton(R.string.common_text_confirm,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											EnvironmentVariable.setUserName(loginUserName);
											EnvironmentVariable.setPassword(loginPassWord);
											context.startActivity(new Intent(context,CSChangePasswordActivity.class));
											dialog.dismiss();
										}
									}).show();
					return;
				}
				// 登录错误错误信息提示
				if (loginType == 0) {
					// A missing or empty message falls back to a generic failure text.
					String toastString = jsonObject.getString("msg");
					if (toastString != null && !toastString.equals("")) {
						showDialog(context, "" + toastString);
					} else {
						showDialog(context, ResStringUtil.getString(R.string.common_text_login_fail_please_wait));
					}
				} else {
					String msg = jsonObject.getString("msg");
					String errorMessage = "" + msg;

					// For other login types only these two exact messages force a relogin; any
					// other message is ignored.
					if ("用户不存在或密码错误".equals(errorMessage) || "用户被禁用".equals(errorMessage)) {
						try {
							ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_relogin) + ":" + errorMessage);
							LogoutEvent logoutEvent = new LogoutEvent(LogoutEvent.TYPE_LOGIN_OUT_OF_DATE);
							LogOutUtils.getInstance().getLogOutManager().notifyOffline(logoutEvent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
			else {
				//记录登录成功返回信息
				loginSuccessResponse = response;

				// "user" is itself JSON text and is parsed again below to read the user id, name,
				// unit data and IM credentials.
				String userString = jsonObject.getString("user");
				String flowServerToken = jsonObject.getString("flowServerToken");
				// 服务器 id
				String eai = jsonObject.getString("EAI");
				String userInfo = jsonObject.getString("userInfo");//用户信息json字符串

				// dwxx holds the unit and project data and may be null; both setDefaultProject and
				// the dwxx property step allow for that.
				JSONObject userJson = JSON.parseObject(userString);
				//获取用户单位信息的jsonObject
				JSONObject jsonObject1 = (JSONObject) userJson.get("dwxx");
				// 密码登录时校验IM信息
				if(loginType == 0 ){
					// Password login stops here if the reply lacks IM credentials; CheckIM has
					// already shown the dialog.
					if(!CheckIM(context, loginSuccessResponse)){
						return;
					}
				}
				String userId = userJson.getString("userId");
				String userCaption = userJson.getString("userName");
				// 判断用户信息是否完善，若没完善则 检测版本
				if (!isCheckedVersion && !BeforeLoginCheckUtils.checkProfileisFull()) {
					// When the profile is incomplete and no version check has run, nothing is
					// stored yet. Once the check finishes, the whole method runs again with
					// isCheckedVersion true, which skips this branch and stores the data.
					// onCheckFails and onCustomHandler do nothing, so the re-run comes only
					// through onCheckFinish.
					AppVersionManager.with(context).checkAppAndResVersion(AppVersionManager.CHECK_TYPE_LOGIN,new OnAppCheckVersionCallBack() {

						@Override
						public void onCheckFails(String errorMsg) {

						}

						@Override
						public boolean onCustomHandler(String data) {
							return false;
						}

						@Override
						public void onCheckFinish() {
							dealLoginResponse(context,responsenum,response,loginUserName,loginPassWord,loginType,true);
						}
					});
				}else {
					// 存储登录信息
					EnvironmentVariable.setProperty("UserCaption", userCaption);
					// Both the "UserName" property and the stored user name get the server's
					// userId, not the typed login name; the typed password is stored as is.
					EnvironmentVariable.setProperty("UserName", userId);
					EnvironmentVariable.setUserName(userId);
					// 存储密码
					EnvironmentVariable.setPassword(loginPassWord);
					if (jsonObject1 != null) {
						EnvironmentVariable.setProperty("dwxx", jsonObject1.toJSONString());
					}
					// userInfo and the whole reply are stored as raw JSON text without being
					// checked.
					EnvironmentVariable.setProperty("alrovioUserInfo", userInfo);
					// 存储 登录返回的信息   全部信息
					EnvironmentVariable.setProperty("LoginInfo", response);

					// 存流程中心认证的token
					if (!StringUtils.isEmpty(flowServerToken)) {
						LogUtils.e("流程中心认证token：" + flowServerToken);
						EnvironmentVariable.setProperty("flowtoken", flowServerToken);
					}
					// TalkChain's own token (tc_access_token, which its requests carry), for this user's IM account,
					// and the wallet's private key (the pair of its comPublicKey), which opens secret messages' passwords
					java.util.HashMap<String, String> tcParams = new java.util.HashMap<>();
					// The request is asynchronous, so the home page below may open before these
					// tokens are stored, and a failed request leaves them unset.
					tcParams.put("imUserId", userJson.getString("imUserId"));
					tcParams.put("passWord", userJson.getString("imUserPassWord"));
					TCommonRequestManager.getInstance().requestGetByAsyn("CSLoginUtils", EnvironmentVariable.getProperty("TalkChainUrl")
							+ "/tcserver/user/login", tcParams, new BaseRequestManager.ReqCallBack<String>() {
						@Override
						public void onReqSuccess(String result) {
							JSONObject tcLogin = JSON.parseObject(result);
							EnvironmentVariable.setProperty("tc_access_token", tcLogin.getString("access_token"));
							EnvironmentVariable.setProperty(com.ef.chat.utils.RSAUtil.getCurrentPrivateKey(), tcLogin.getString("comPrivateKey"));
						}

						@Override
						public void onReqFailed(String errorMsg) {
						}
					});
					// 存储服务器id
					setServerIDToEnv(eai);
					//设置默认项目
					setDefaultProject(jsonObject1, userId);
					//保存功能权限
					checkGNQX(loginSuccessResponse);
					// Other login types store everything but stay on the current screen.
					if (loginType == 0) {
						startMainActivity(context);
					}
				}
			}
		}else if(responsenum == RESPONSE_NUM_NETWORK_ERROR){
			// For a network error, response carries the text shown in the dialog rather than JSON.
			if (loginType == 0){
				showDialog(context,""+response);
			}
		}else if(responsenum == RESPONSE_NUM_NO_URL){
			if (loginType == 0)
			showDialog(context,"请设置登录地址");
		}
	}

	/**
	 * description: 存储服务器id
	 * @param eai 服务器信息
	 */
	private void setServerIDToEnv(String eai) {

		// Each array entry is stored under its own "id" value. For example, an entry
		// {"id":"p1",...} becomes property "p1" holding that entry's JSON. Entries without an id
		// are skipped, and a parse error is only printed.
		try {
			JSONArray objects = JSON.parseArray(eai);
			if (objects == null) {
				return;
			}
			for (int i = 0; i < objects.size(); i++) {
				JSONObject jsonObject = objects.getJSONObject(i);
				String productId = jsonObject.getString("id");
				if (!StringUtils.isEmpty(productId)) {
					EnvironmentVariable.setProperty(productId, jsonObject.toString());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置用户默认项目
	 */
	private void setDefaultProject(JSONObject dwxx, String userId) {
		// The previous project is kept only when switching is enabled ("1") and its F_ZGBH equals
		// this user id. Otherwise it is rebuilt from dwxx's CS_XMBH, CS_XMMC and CS_XMJC fields as
		// F_XMBH, F_XMMC and F_JC.
		if (dwxx == null) {
			return;
		}
		String aUserProject = EnvironmentVariable.getProperty("UserProject");
		if (!StringUtils.isEmpty(aUserProject)) {
			//存在上次登录时的项目，且允许用户切换项目
			String supportChangeProject = EnvironmentVariable.getProperty("isSupportChangeProjet","0");
			if (supportChangeProject.equals("1")) {
				//用户id一样，直接返回
				JSONObject oldUserJson = JSON.parseObject(aUserProject);
				if (oldUserJson.getString("F_ZGBH").equals(userId)) {
					return;
				}
			}
		}
		if (dwxx == null) {
			EnvironmentVariable.setProperty("UserProject","");
			return;
		}
		JSONObject project = new JSONObject();
		project.put("F_XMBH", dwxx.getString("CS_XMBH"));
		project.put("F_XMMC", dwxx.getString("CS_XMMC"));
		project.put("F_JC", dwxx.getString("CS_XMJC"));
		project.put("F_ZGBH", userId);
		EnvironmentVariable.setProperty("UserProject", project.toString());
	}

	/**
	 * description: 登录 成功后，判断是否包含用户的通讯id
	 * @param context  上下文对象
	 * @param loginSuccessResponse      登录接口response信息
	 */
	private boolean CheckIM(Context context, String loginSuccessResponse) {
		// Returns false and shows a dialog if imUserId is empty or imUserPassWord is null. The IM
		// id and password reach EnvironmentVariable only when both are present.
		JSONObject loginSuccessInfo = JSON.parseObject(loginSuccessResponse);
		String user = loginSuccessInfo.getString("user");
		JSONObject userinfo = JSON.parseObject(user);
		// 登录信息中包含通讯id 标识
		String imUserId = userinfo.getString("imUserId");
		if(StringUtils.isEmpty(imUserId)){
			// 登录失败，无法获取imUserID  通讯id 信息
			showDialog(context,ResStringUtil.getString(R.string.login_user_not_exist));
			return false;
		}
		String imUserPassWord = userinfo.getString("imUserPassWord");
		chatUserID = imUserId;
		chatPassword = imUserPassWord;
		if(imUserPassWord == null){
			showDialog(context,"登录失败,IM用户信息缺失(imUserPassWord)");
			return false;
		}
		EnvironmentVariable.setUserID(imUserId);
		EnvironmentVariable.setProperty("chatUserId", chatUserID);
		EnvironmentVariable.setProperty("chatPassword", chatPassword);
		return true;
	}



	/**
	 * 启动主界面
	 *
	 */
	private void startMainActivity(Context context) {
		// The loading overlay is dismissed first, and the login Activity finishes only when
		// routing reports arrival; any exception is printed.
		try {
			LoadingDataUtilBlack.dismiss();
			/*跳转到homeActivity*/
			HomeRouteUtil.routeToHomeActivity(context, true, new NavigationCallback() {
				@Override
				public void onArrival(Navigator navigator) {
					((Activity) context).finish();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 *  检查功能权限 并缓存在 本地
	 * @param loginSuccessResponse  登录接口返回信息
	 */
	private void checkGNQX(String loginSuccessResponse) {
		// Permissions become one string that starts with "无;" and adds each limit followed by ";",
		// so ["A","B"] gives "无;A;B;". An empty or missing list stores null and posts no refresh
		// event, and a parse error stores "无".
		try {
			JSONObject jsonObject = JSON.parseObject(loginSuccessResponse);
			JSONObject   user =(JSONObject)jsonObject.get("user");
			JSONArray limits =(JSONArray) user.get("limits");
			if(limits==null||limits.size()==0){
				EnvironmentVariable.setProperty("gnqx",null);
			}else{
				String gnqx = "无;";
				for (int i = 0; i < limits.size(); i++) {
					gnqx +=limits.getString(i)+";";
				}
				EnvironmentVariable.setProperty("gnqx",gnqx);
				//发送刷新权限事件
				EventBus.getDefault().post(new GnqxRefreshEvent(1));
			}

		} catch (Exception e) {
			e.printStackTrace();
			EnvironmentVariable.setProperty("gnqx","无");
		}
	}


	/**
	 * 显示提示弹出框
	 */
	public void showDialog(Context context, String text) {
		// A null context, or an Activity that is finishing or destroyed, shows nothing;
		// non-Activity contexts go on to build the dialog. Both buttons only close it.
		if(context == null){
			return;
		}
		if(context instanceof Activity){
			Activity activity = (Activity) context;
			if(activity.isFinishing()){
				return;
			}
			if(activity.isDestroyed()){
				return;
			}
		}
		new AlertDialog.Builder(context)
				.setMessage(text)
				.setTitle(R.string.common_text_hint)
				// 添加取消按钮
				.setNegativeButton(R.string.common_text_cancel, null)
				.setPositiveButton(R.string.common_text_confirm, null)
				.show();
	}


	/**
	 * Builds "deviceVersion:…;deviceCompany:…;deviceModel:…;appVersion:…;deviceId:…;" with a
	 * trailing ";". Spaces in the SDK name, maker, model and device id become "-", so a maker "Foo
	 * Bar" gives "Foo-Bar". The app version is used as is, and a null device id becomes empty.
	 */
	public static String getDeviceInfo() {
		String versioninfo = DeviceUtils.getSDKVersionName();
		versioninfo= versioninfo.replace(" ","-");
		String deviceCompany = DeviceUtils.getManufacturer();
		deviceCompany = deviceCompany.replace(" ","-");
		String deviceModel =  DeviceUtils.getModel();
		deviceModel = deviceModel.replace(" ","-");
		String appversion = AppUtils.getAppVersionName();
		String deviceID = null;
		deviceID = BaseDeviceUtils.getUniqueId(AppContext.getInstance());
		if (deviceID==null){
			deviceID="";
		}else{
			deviceID= deviceID.replace(" ","-");
		}
		StringBuffer contant = new StringBuffer();
		contant.append("deviceVersion:");
		contant.append(versioninfo);
		contant.append(";");
		contant.append("deviceCompany:");
		contant.append(deviceCompany);
		contant.append(";");
		contant.append("deviceModel:");
		contant.append(deviceModel);
		contant.append(";");
		contant.append("appVersion:");
		contant.append(appversion);
		contant.append(";");
		contant.append("deviceId:");
		contant.append(deviceID);
		contant.append(";");
		return contant.toString();
	}

	/**
	 * When xdExpiredTime is set and numeric it decides alone: 4A login is on while the current
	 * time in milliseconds is below it. If it is empty or not a number, the "xdsdkLogin" flag
	 * decides, and login is on only when that flag is "1".
	 */
	public static boolean isOpenXD(){
		String time = EnvironmentVariable.getProperty("xdExpiredTime", "");
		long l = System.currentTimeMillis();
		LogUtils.e("4A时间"+time);
		try {
			if (!StringUtils.isEmpty(time)){
				long l1 = Long.parseLong(time.trim());
				if (l<l1) {
					LogUtils.e("通过接口判断开启4A登录");
					return true;
				}else {
					LogUtils.e("通过接口判断关闭4A登录");
					return false;
				}
			}
		}catch (Exception ex){
			ex.printStackTrace();
		}

		String b = EnvironmentVariable.getProperty("xdsdkLogin", "0");
		return b.equals("1");
	}

}
