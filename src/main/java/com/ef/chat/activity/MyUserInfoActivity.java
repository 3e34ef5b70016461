/*
 * Shows the signed-in user's chat profile and lets them change the avatar, sex, password,
 * nickname, signature and whether strangers may message them. Each onResume reloads the user from
 * IMSDKManager by the "chatUserId" property, and refreshUserData copies its fields into the views.
 * Every clickable row shares the MyListener class, which dispatches on the view id to a dialog,
 * another activity or an update method. The update methods send one field name and value through
 * requestUpdateUserInfo. On success they patch the cached user and the views; on failure they
 * restore the last confirmed value. Their callbacks return early once pageDetroyed() reports the
 * page gone.
 */
package com.ef.chat.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.ef.chat.R;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.model.User;
import com.ef.mobile.imagepicker.AndroidFilePicker;
import com.ef.mobile.utils.SelectFileProcessor;
import com.ef.router.RouterFactory;
import com.ef.util.EnvSupportManager;
import com.ef.util.LandalinCloudUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.NetworkUtils;
import com.therouter.TheRouter;

/** 用户信息页面
 **/
public class MyUserInfoActivity extends BaseChatActivity {

	/** 头像 */
	private RelativeLayout re_avatar;
	/** 昵称 */
	private RelativeLayout re_name;
	/** 微信号 */
	private RelativeLayout re_fxid;
	/** 性别 */
	private RelativeLayout re_sex;
	/** 地区 */
	private RelativeLayout re_region;
	/** 个性签名 */
	private RelativeLayout re_sign;
	/** 用户二维码 */
	private RelativeLayout re_erweima;
	/** 修改信息 */
	private RelativeLayout re_userInfo;
	/** 修改密码 */
	private RelativeLayout re_alterPassword;
	/** 收款码 */
	private RelativeLayout re_moneycode;
	/** 非好友仍可发消息 */
	private RelativeLayout rlStrangerChat;

	private String hxid;
	private String nick;
	private String fxid;
	private String sex;
	/**
	 * Last confirmed sex, "M" or "F", set from the user on refresh and after a successful update;
	 * the sex dialog compares against it and failure paths rebuild the label from it.
	 */
	private String sign;
	/**
	 * Avatar URL from the last refresh, used to redraw the old picture when an upload fails.
	 */
	private String avatar;
	private User user;
	private ImageView iv_avatar;
	private TextView tv_name;
	private TextView tv_fxid;
	private TextView tv_sex;
	private TextView tv_sign;
	private TextView tv_userId;
	private SwitchCompat switchAllowChat;

	private int userId;
	/**
	 * Trimmed URL returned by the cloud upload; it is sent as the new "avatar" value and read
	 * again in the success callback.
	 */
	private String pictureUrlPath;

	/**
	 * The intent carries only the target class and no extras; the page finds its user through
	 * EnvironmentVariable instead.
	 */
	public static void start(Context context, String chatUserID) {
		Intent it = new Intent(context, MyUserInfoActivity.class);
		context.startActivity(it);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myinfo);
		// initView must run before initData, because initData changes the visibility of views that
		// initView looks up.
		initView();
		initData();
		AndroidFilePicker.getInstance().injectFragment(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here rather than in onCreate lets edits made in UpdatePersonalInfoActivity
		// appear on return. Integer.valueOf throws NumberFormatException if the property is absent
		// or not numeric.
		user = IMSDKManager.getIMUserManager().queryUserInfo(Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));
		refreshUserData();
	}

	private void initView() {
		((TextView) findViewById(R.id.tv_title)).setText(R.string.chat_user_info);
		re_avatar = (RelativeLayout) findViewById(R.id.re_avatar);
		re_name = (RelativeLayout) findViewById(R.id.re_name);
		re_fxid=(RelativeLayout) findViewById(R.id.re_fxid);
		re_sex=(RelativeLayout) findViewById(R.id.re_sex);
		re_region=(RelativeLayout) findViewById(R.id.re_region);
		re_sign=(RelativeLayout) findViewById(R.id.re_sign);
		re_erweima = (RelativeLayout) findViewById(R.id.re_erweima);
		re_userInfo = (RelativeLayout) findViewById(R.id.re_alterUserInforData);
		re_alterPassword = (RelativeLayout) findViewById(R.id.re_alterpassword);
		re_moneycode=(RelativeLayout) findViewById(R.id.re_moneycode);
		re_erweima.setOnClickListener(new MyListener());
		re_avatar.setOnClickListener(new MyListener());
		re_name.setOnClickListener(new MyListener());
		re_fxid.setOnClickListener(new MyListener());
		re_sex.setOnClickListener(new MyListener());
		re_region.setOnClickListener(new MyListener());
		re_sign.setOnClickListener(new MyListener());
		re_alterPassword.setOnClickListener(new MyListener());
		re_userInfo.setOnClickListener(new MyListener());
		re_moneycode.setOnClickListener(new MyListener());

		iv_avatar = (ImageView) findViewById(R.id.iv_avatar);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_fxid=(TextView) findViewById(R.id.tv_fxid);
		tv_sex=(TextView) findViewById(R.id.tv_sex);
		tv_sign=(TextView) findViewById(R.id.tv_sign);
		tv_userId = (TextView) findViewById(R.id.tv_userId);
		rlStrangerChat=findViewById(R.id.rl_stranger_chat);
		switchAllowChat=findViewById(R.id.switch_allow_chat);
	}

	private void initData() {
		// Shown only for the exact value "1"; any other value leaves the row at its layout
		// visibility.
		if ("1".equals(EnvironmentVariable.getProperty("isShowMoneyCode"))) {
			re_moneycode.setVisibility(View.VISIBLE);
		}
		// Only the exact value "0" hides the row, so a missing property shows it.
		if ("0".equals(EnvironmentVariable.getProperty("allowChangePwd"))) {
			re_alterPassword.setVisibility(View.GONE);
		} else {
			re_alterPassword.setVisibility(View.VISIBLE);
		}
		// The switch gets its click listener only here, so the switch branch in MyListener can
		// fire only when this support check passes.
		if(EnvSupportManager.isSupportSetStrangerChat()){
			rlStrangerChat.setVisibility(View.VISIBLE);
			switchAllowChat.setOnClickListener(new MyListener());
		}
		if ("OSPMobileTZu".equals(EnvironmentVariable.getProperty("APPID"))) {
			re_userInfo.setVisibility(View.VISIBLE);
		} else {
			re_userInfo.setVisibility(View.GONE);
		}

	}
		
	private void refreshUserData() {
		nick = user.getNickName();
		fxid = EnvironmentVariable.getUserName();
		sex = user.getSex();
		sign = user.getSigNature();
		avatar = user.getAvatar();
		// setChecked does not trigger the switch's OnClickListener, so showing the stored value
		// here sends no update.
		if(user.getAllowStrangerChat()){
			switchAllowChat.setChecked(true);
		}else{
			switchAllowChat.setChecked(false);
		}
		tv_userId.setText(EnvironmentVariable.getProperty("chatUserId"));
		tv_name.setText(nick);
		// Null and empty both show the "not set" text.
		tv_fxid.setText(fxid != null && !"".equals(fxid) ? fxid : ResStringUtil.getString(R.string.chat_not_set));
		// Any value other than "M", including null, is shown as female.
		tv_sex.setText(ResStringUtil.getString("M".equals(sex) ? R.string.chat_male : R.string.chat_female));
		tv_sign.setText(sign != null && !sign.equals("") ? sign : ResStringUtil.getString(R.string.chat_unfilled));

		showUserAvatar(avatar);
	}
	/**
	 * 头像选择对话框
	 */
	private void showPhotoDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(MyUserInfoActivity.this);
		builder.setItems(com.ef.thirdpartycomps.R.array.pick_photo_types, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Item 0 takes a new photo and every other item picks from the gallery; both
				// report to onNativePickCompleteListener.
				if (which == 0) {
					AndroidFilePicker.getInstance().natvieTakePicture(MyUserInfoActivity.this, true, 300, onNativePickCompleteListener);
				} else {
					AndroidFilePicker.getInstance().nativePickPhoto(MyUserInfoActivity.this, true, 300, onNativePickCompleteListener);
				}
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
	/**
	 * 选择性别对话框
	 */
	private void showSexDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(MyUserInfoActivity.this);
		builder.setItems(R.array.sex_types, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The request is made only when the choice differs from the current value. The
				// label changes at once, before the server answers.
				if (which == 0) {
					if (!"M".equals(sex)) {
						tv_sex.setText(R.string.chat_male);
						updateSex("M");
					}
				} else {
					if (!"F".equals(sex)) {
						tv_sex.setText(R.string.chat_female);
						updateSex("F");
					}
				}
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	private void showUserAvatar(String url) {
		LXGlideImageLoader.getInstance().
				showRoundUserAvatar(this, iv_avatar, url, 10);
	}
	/**
	 * 拍照/选图完成监听
	 */
	protected AndroidFilePicker.OnNativePickCompleteListener onNativePickCompleteListener
			= new AndroidFilePicker.OnNativePickCompleteListener() {
		@Override
		public void onNativePickComplete(boolean isSuccess, Uri uri) {
			Log.i(TAG, "onNativePickComplete:uri=" + uri.toString());
			// Copies the picked file into the app's private image directory under a
			// millisecond-timestamp ".png" name; the upload reads this copy.
			String toPath = SelectFileProcessor.copyPublicFileToPrivate(
					uri,
					SelectFileProcessor.DIR_SELECT_IMAGE,
					System.currentTimeMillis() + ".png");
			// Without a network the method returns before showing the loading dialog, so nothing
			// needs dismissing.
			if (!NetworkUtils.isConnected()) {
				ToastUtil.showToast(AppContext.getInstance(), com.ef.thirdpartycomps.R.string.common_text_network_error_please_again);
				return;
			}
			showLoading(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_uploading));
			try {
				// Two-step flow: upload the file to get a URL, then store that URL as the user's
				// avatar.
				LandalinCloudUtil.getCloudRes(toPath, new LandalinCloudUtil.UpLoadListener() {
					@Override
					public void getHttpUrl(Boolean state, String url) {
						if (state) {
							Log.i("MyUserInfoActivity", ResStringUtil.getString(R.string.chat_path_of_head) + url);
							pictureUrlPath = url;
							pictureUrlPath = pictureUrlPath.trim();

							IMSDKManager.getIMUserManager().requestUpdateUserInfo("avatar", pictureUrlPath, new IMValueCallback<String>() {
								@Override
								public void onSuccess(String result) {
									// Once the page is destroyed, the method skips the view
									// updates and the dismissal of the loading dialog.
									if (pageDetroyed()) return;
									showUserAvatar(pictureUrlPath);
									user.setAvatar(pictureUrlPath);
									dismissLoading();
									ToastUtil.showToast(com.ef.thirdpartycomps.R.string.common_text_upload_success);
								}

								@Override
								public void onError(int code, String reason) {
									if (pageDetroyed()) return;
									dismissLoading();
									ToastUtil.showToast(com.ef.thirdpartycomps.R.string.common_text_upload_fail_again);
								}
							});
						} else {
							// The upload failed, so the last confirmed avatar is drawn again.
							showUserAvatar(avatar);
							dismissLoading();
							ToastUtil.showToast(com.ef.thirdpartycomps.R.string.common_text_upload_fail_again);
						}
					}
				});
			} catch (Exception e) {
				// Catches exceptions thrown while the upload is being started.
				LogUtils.e(e);
				dismissLoading();
				ToastUtil.showToast(com.ef.thirdpartycomps.R.string.common_text_upload_fail_again);
			}
		}
	};

	/**
	 * Sends "sex" with "M" or "F". On success it records the value in the sex field, the label and
	 * the cached user. On error the label is rebuilt from the unchanged sex field. Example: sex is
	 * "M" and the user picks female; the label shows female and updateSex("F") runs; if it fails,
	 * sex is still "M", so the label returns to male.
	 */
	public void updateSex(final String sexnum) {
		showLoading(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_please_wait));
		try {
			IMSDKManager.getIMUserManager().requestUpdateUserInfo("sex", sexnum, new IMValueCallback<String>() {
				@Override
				public void onSuccess(String result) {
					if (pageDetroyed()) return;
					dismissLoading();
					sex = sexnum;
					if (sexnum.equals("M")) {
						tv_sex.setText(R.string.chat_male);
					} else {
						tv_sex.setText(R.string.chat_female);
					}
					user.setSex(sexnum);
					ToastUtil.showToast(MyUserInfoActivity.this, R.string.chat_update_success);
				}

				@Override
				public void onError(int i, String s) {
					if (pageDetroyed()) return;
					dismissLoading();
					tv_sex.setText("M".equals(sex) ? R.string.chat_male : R.string.chat_female);
					ToastUtil.showToast(MyUserInfoActivity.this, R.string.chat_update_fail);
				}
			});
		} catch (Exception e) {
			LogUtils.e(e);
			dismissLoading();
			tv_sex.setText("M".equals(sex) ? R.string.chat_male : R.string.chat_female);
		}
	}

	public void updateAllowStrangerChat(final boolean allow) {
		showLoading(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_please_wait));
		// The server field is inverted: allowing strangers sends "0", blocking them sends "1".
		String disableStrangers = allow ? "0" : "1";
		IMSDKManager.getIMUserManager().requestUpdateUserInfo("disableStrangers", disableStrangers, new IMValueCallback<String>() {
			@Override
			public void onSuccess(String result) {
				if (pageDetroyed()) return;
				dismissLoading();
				user.setAllowStrangerChat(allow);
				ToastUtil.showToast(MyUserInfoActivity.this, R.string.chat_update_success);
			}

			@Override
			public void onError(int i, String s) {
				if (pageDetroyed()) return;
				dismissLoading();
				// The click has already toggled the switch, so flipping it restores the old state.
				// Example: the switch was off; a tap makes it checked and sends "0"; on failure it
				// goes back to unchecked.
				switchAllowChat.setChecked(!switchAllowChat.isChecked());
				ToastUtil.showToast(MyUserInfoActivity.this, R.string.chat_update_fail);
			}
		});
	}

	/**
	 * Holds no state, so each row can get its own instance; it branches on the id of the clicked
	 * view.
	 */
	class MyListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.re_avatar) {
				showPhotoDialog();
			} else if (id == R.id.re_name) {
				if (EnvironmentVariable.getProperty("APPID").equals("OSPMobileSD")) {
					return;
				}
				//IM配置 此选项，可以禁止修改昵称
				if("0".equals(EnvironmentVariable.getProperty("canEditNickName","1"))){
					return;
				}
				startActivity(new Intent(MyUserInfoActivity.this,UpdatePersonalInfoActivity.class).putExtra("type","nickName"));
			} else if (id == R.id.re_sex) {
				showSexDialog();
			} else if (id == R.id.re_sign) {
				startActivity(new Intent(MyUserInfoActivity.this, UpdatePersonalInfoActivity.class).putExtra("type","sigNature"));
			} else if (id == R.id.re_erweima) {
				// Passes the user loaded in onResume.
				UserQrCodeCardActivity.showUserQrcode(MyUserInfoActivity.this, user);
			} else if (id == R.id.re_alterpassword) {
				// Only LoginType "0" uses the RESTful screen or its router path; any other value,
				// including null, opens AlterPassWordActivity.
				String obj = EnvironmentVariable.getProperty("LoginType");
				if (obj != null && obj.equals("0")) {
					if(EnvSupportManager.isSupportRouter()){
						TheRouter.build(RouterFactory.getRouterPath("KEY_CHANGE_PWD")).navigation();
					}else {
						startActivity(new Intent(MyUserInfoActivity.this, AlterPassWordByRestFulActivity.class));
					}
				} else {
					startActivity(new Intent(MyUserInfoActivity.this, AlterPassWordActivity.class));
				}
			} else if (id == R.id.re_moneycode) {
				startActivity(new Intent(MyUserInfoActivity.this, SetMyReceiveMoneyCodeActivity.class));
			} else if (id == R.id.switch_allow_chat) {
				// By the time onClick runs, isChecked already reports the new state the user
				// chose.
				updateAllowStrangerChat(switchAllowChat.isChecked());
			}

		}
	}
}
