/*
 * Builds the app's side drawer: it inflates a layout, makes this fragment the click listener for
 * each row and sends every click through onClick, which picks a screen, dialog or setting change
 * by view id. onCreateView registers with EventBus, inflates the view and calls initView, and
 * onDestroyView unregisters, so the registration lasts as long as the view. initUserInfo reloads
 * the profile header on every onResume and whenever the fragment becomes visible, and onResume
 * also fetches the cache size asynchronously. Notification switches, avatar shape and theme are
 * stored in RingVibratorUtils, EnvironmentVariable properties and ThemeManager.
 */
package com.jaltatec.alrovio.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.bumptech.glide.Glide;
import com.ef.activity.AboutActivityNew;
import com.ef.activity.BlankActivity;
import com.ef.activity.CommonSettingActivity;
import com.ef.activity.MultiLanguageActivity;
import com.ef.activity.ThemePreferenceActivity;
import com.ef.chat.activity.UserQrCodeCardActivity;
import com.ef.chat.utils.ChatActivitySkipUtil;
import com.ef.chat.utils.RingVibratorUtils;
import com.ef.common.component.webview.WebViewParamBean;
import com.ef.common.start.AppVersionManager;
import com.ef.common.zxing.qrcode.MipcaActivityCapture;
import com.ef.fragment.LeftDrawerFragment;
import com.ef.frame.bean.MyThemeBean;
import com.ef.frame.manager.ThemeManager;
import com.ef.imageloader.GlideImageLoader;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.User;
import com.ef.model.event.ClearCacheEvent;
import com.ef.model.event.LogoutEvent;
import com.ef.router.RouterFactory;
import com.ef.util.AppCacheDirManager;
import com.ef.util.CommonSettingManager;
import com.ef.util.CommonThreadPoolUtils;
import com.ef.util.EnvSupportManager;
import com.ef.util.HomeRouteUtil;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.util.LogOutUtils;
import com.ef.util.LoginManager;
import com.ef.util.WebProxyUtils;
import com.ef.utils.JfResourceUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.alrovio.activity.CSChangePasswordActivity;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.lb.webcore.window.WebWindowManager;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.PathUtils;
import com.pm.app.R;
import com.therouter.TheRouter;
import com.therouter.router.Navigator;
import com.therouter.router.interceptor.NavigationCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.SkinCompatManager;

public class AlrovioLeftDrawerFragment extends LeftDrawerFragment implements
		View.OnClickListener {

	/**
	 * Theme chosen by changeSkin as the target of the latest switch; it is only written there.
	 */
	private MyThemeBean changeTheme;
	private LinearLayout advancedSetting;
	private LinearLayout cleanSession;
	private TextView tvCacheSize;
	private LinearLayout llSetting;
	private LinearLayout llChangepwd;
	private LinearLayout llSwitchChangeSkin;
	private TextView tvSwitchSkin;
	private SwitchCompat switchChangeSkin;
	private LinearLayout llChangeSkin;
	protected View rootView;
	protected ImageView iv_avatar;
	protected ImageView user_sex;
	protected ImageView user_role;
	protected TextView tv_name;
	protected TextView tv_fxid;
	protected SwitchCompat ringSwitch;
	protected SwitchCompat vibratorSwitch;
	protected SwitchCompat noBrotherSwitch;
	/**
	 * Starts empty and is replaced by the chatAvatar property each time initUserInfo runs.
	 */
	protected String avatar = "";
	protected String sex;
	protected String fxid;
	private LinearLayout saoyisao;
	private LinearLayout ll_multi_language;
	protected GlideImageLoader lxGlideImageLoader;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// onCreateView runs again when the view is recreated, and EventBus throws if the same
		// subscriber registers twice, so registration is guarded.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		lxGlideImageLoader = GlideImageLoader.getInstance();
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		rootView = inflater.inflate(com.ef.liveapp.R.layout.alrovio_fragment_left_drawer, container, false);
		// initView and everything it calls look views up on rootView, so it must run after
		// inflation.
		initView();
		return rootView;
	}

	@Override
	protected void initView() {
		// initRingVibrator also reads rootView, so it relies on the inflation done just before
		// initView.
		initRingVibrator();
		LinearLayout re_myinfo = (LinearLayout) rootView
				.findViewById(R.id.re_myinfo);
		re_myinfo.setOnClickListener(this);
		rootView.findViewById(R.id.user_qr_code).setOnClickListener(this);
		iv_avatar = (ImageView) re_myinfo.findViewById(R.id.iv_avatar);
		tv_name = (TextView) re_myinfo.findViewById(R.id.tv_name);
		tv_fxid = (TextView) rootView.findViewById(R.id.tv_fxid);
		user_sex = (ImageView) re_myinfo.findViewById(R.id.iv_sex);
		user_role = (ImageView) re_myinfo.findViewById(R.id.iv_role);
		user_sex.setVisibility(View.VISIBLE);

		advancedSetting = (LinearLayout) rootView
				.findViewById(R.id.drawer_advanced_setting);
		advancedSetting.setOnClickListener(this);
		saoyisao = (LinearLayout) rootView.findViewById(R.id.ll_saoyisao);
		saoyisao.setOnClickListener(this);
		cleanSession = (LinearLayout) rootView
				.findViewById(R.id.drawer_clean_session);
		cleanSession.setOnClickListener(this);
		tvCacheSize = (TextView) rootView.findViewById(R.id.cachesize);

		rootView.findViewById(R.id.ll_check_update).setOnClickListener(this);

		// home_policy defaults to "0", which hides the user policy row; the row gets a click
		// listener only when some other value keeps it visible.
		if ("0".equals(EnvironmentVariable.getProperty("home_policy","0")))
		{
			rootView.findViewById(com.ef.liveapp.R.id.ll_user_policy).setVisibility(View.GONE);
		}
		else
		{
			rootView.findViewById(com.ef.liveapp.R.id.ll_user_policy).setOnClickListener(this);
		}

		LinearLayout aboutSetting = (LinearLayout) rootView
				.findViewById(R.id.setting_about);
		aboutSetting.setOnClickListener(this);
		llChangepwd = (LinearLayout) rootView.findViewById(R.id.ll_changepwd);
		llChangepwd.setOnClickListener(this);
		// The listener is attached either way, but the row becomes visible only when
		// leftSlideShowChangePwd is "1"; otherwise the layout decides its visibility.
		if("1".equals(EnvironmentVariable.getProperty("leftSlideShowChangePwd", "0"))){
			llChangepwd.setVisibility(View.VISIBLE);
		}


		llSetting = (LinearLayout) rootView.findViewById(R.id.ll_setting);
		// The settings row is made clickable only when it is shown.
		if(EnvSupportManager.showLeftSetting()){
			llSetting.setVisibility(View.VISIBLE);
			llSetting.setOnClickListener(this);
		}



//		通用主题切换按钮
		llSwitchChangeSkin = (LinearLayout) rootView.findViewById(R.id.ll_changeSkin);
		switchChangeSkin = (SwitchCompat)rootView.findViewById(R.id.switch_change_skin);
		tvSwitchSkin = (TextView) rootView.findViewById(R.id.tv_switch_skin);

		// The switch is checked when the current skin is not the default type, and the label then
		// shows the daylight string; a default skin gives an unchecked switch and the night
		// string.
		if (EnvSupportManager.isSupportSkin()){
			llSwitchChangeSkin.setVisibility(View.VISIBLE);
			switchChangeSkin.setOnClickListener(this);
			MyThemeBean currentSkin = ThemeManager.getCurrentSkin();
			String mode = currentSkin.getType()==MyThemeBean.TYPE_IN_DEFAULT ?
					ResStringUtil.getString(R.string.skin_mode_night):ResStringUtil.getString(R.string.skin_mode_daylight);
			tvSwitchSkin.setText(mode);
			switchChangeSkin.setChecked(currentSkin.getType()!=MyThemeBean.TYPE_IN_DEFAULT);
		}


		LinearLayout settingTest = (LinearLayout) rootView
				.findViewById(R.id.setting_test);
		settingTest.setOnClickListener(this);
		Button exitButton = (Button) rootView.findViewById(R.id.settings_exit);
		exitButton.setOnClickListener(this);

	}

	/**
	 * Shows the ring, vibrate and no-disturb rows and seeds the switches from RingVibratorUtils.
	 * noBrotherSwitch is checked exactly when ring and vibrate are both off, and onClick restores
	 * that after every toggle. Example: ring on and vibrate off leave noBrotherSwitch unchecked.
	 */
	private void initRingVibrator() {
		rootView.findViewById(R.id.ll_ring).setVisibility(View.VISIBLE);
		rootView.findViewById(R.id.ll_vibrate).setVisibility(View.VISIBLE);
		rootView.findViewById(R.id.ll_no_brother).setVisibility(View.VISIBLE);
		ringSwitch = (SwitchCompat) rootView.findViewById(R.id.switch_ring);
		ringSwitch.setChecked(RingVibratorUtils.isRinging());
		ringSwitch.setOnClickListener(this);

		vibratorSwitch = (SwitchCompat) rootView
				.findViewById(R.id.switch_vibrate);
		vibratorSwitch.setChecked(RingVibratorUtils.isVibrate());
		vibratorSwitch.setOnClickListener(this);

		noBrotherSwitch = (SwitchCompat) rootView
				.findViewById(R.id.switch_no_brother);
		noBrotherSwitch.setChecked(!ringSwitch.isChecked()
				&& !vibratorSwitch.isChecked());
		noBrotherSwitch.setOnClickListener(this);

		RadioGroup rgTX = (RadioGroup) rootView.findViewById(R.id.rg_touxiang);
		RadioButton rbRound = (RadioButton) rootView
				.findViewById(R.id.rb_round);
		RadioButton rbSquare = (RadioButton) rootView
				.findViewById(R.id.rb_square);
		// TX_type defaults to "Square", and any value other than "Round" checks the square button.
		String txType = EnvironmentVariable.getProperty("TX_type", "Square");
		if (txType.equals("Round")) {
			rbRound.setChecked(true);
		} else {
			rbSquare.setChecked(true);
		}

		// The listener is added after the initial setChecked, so seeding the button does not write
		// TX_type back.
		rgTX.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Only two buttons exist, so any id other than square stores "Round".
				if (checkedId == R.id.rb_square) {
					EnvironmentVariable.setProperty("TX_type", "Square");
				} else {
					EnvironmentVariable.setProperty("TX_type", "Round");
				}
			}
		});
	}
	@Override
	public void onResume() {
		// Profile fields are refreshed before super.onResume, each time the fragment resumes.
		initUserInfo();
		super.onResume();
		// The size arrives later on a callback, when the fragment may already be detached or have
		// lost its activity, so the label is written only while both are present; any exception is
		// printed and dropped.
		AppCacheDirManager.getInstance().getAppCacheSizeByAsyn("",
				new AppCacheDirManager.GetCacheSizeCallBack() {
					@Override
					public void getCacheSizeCallBack(String cacheSize) {
						try {
							if (isDetached() || getActivity() == null) {
								return;
							}
							if (tvCacheSize == null) {
								return;
							}
							tvCacheSize.setText(cacheSize);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	@Override
	protected void initUserInfo() {
		// chatUserId must hold a parseable integer, because Integer.valueOf throws
		// NumberFormatException on null or non-numeric text.
		avatar = EnvironmentVariable.getProperty("chatAvatar", "");
		sex = IMSDKManager.getIMUserManager().queryUserInfo(
				Integer.valueOf(EnvironmentVariable.getProperty("chatUserId"))).getSex();
		this.fxid = EnvironmentVariable.getUserID();

		// When showLoginID is "1", fxid is replaced by the user name under the login account
		// label. Otherwise the user id is shown under the chat number label, or the unset string
		// when the id is null or empty.
		if ("1".equals(EnvironmentVariable.getProperty("showLoginID", "0"))) {
			this.fxid = EnvironmentVariable.getUserName();
			tv_fxid.setText(getResources().getText(R.string.login_account_title) + ":"
					+ this.fxid);
		}else {

			if (null == fxid || fxid.equals("")) {
				tv_fxid.setText(getResources().getText(R.string.im_chat_number)
						+ ":"
						+ getResources().getString(
						R.string.left_fragment_id_unsetting));
			} else {
				tv_fxid.setText(getResources().getText(R.string.im_chat_number) + ":"
						+ this.fxid);
			}
		}

		tv_name.setText(EnvironmentVariable.getProperty("NickName", ""));
		lxGlideImageLoader.displayImage(getActivity(),iv_avatar, avatar,
				R.drawable.default_useravatar, R.drawable.default_useravatar);
		// Any value other than "M", null included, shows the female icon.
		if ("M".equals(sex)) {
			user_sex.setImageDrawable(JfResourceUtil
					.getSkinDrawable(R.drawable.chat_image_addfriend_sex_male));
		} else {
			user_sex.setImageDrawable(JfResourceUtil
					.getSkinDrawable(R.drawable.chat_image_addfriend_sex_female));
		}

		((TextView) rootView.findViewById(R.id.drawer_signature))
				.setText("");

	}

	@Override
	public void onClick(View v) {
		// Handles every row and switch that initView wired to this listener, choosing the branch
		// by the clicked view's id.
		int id = v.getId();
		if (id == R.id.re_myinfo) {
			ChatActivitySkipUtil.startMyUserInfoActivity(getActivity());
		} else if (id == R.id.switch_ring) {
			// A SwitchCompat flips its checked state before the click listener runs, so isChecked
			// already holds the new value here.
			RingVibratorUtils.turnOnRing(ringSwitch.isChecked());
			noBrotherSwitch
					.setChecked(!ringSwitch.isChecked()
							&& !vibratorSwitch.isChecked());
		} else if (id == R.id.switch_vibrate) {
			RingVibratorUtils.turnOnVibrator(vibratorSwitch.isChecked());
			noBrotherSwitch
					.setChecked(!ringSwitch.isChecked()
							&& !vibratorSwitch.isChecked());
		} else if (id == R.id.switch_no_brother) {
			// Turning no-disturb on switches ring and vibrate off and saves both; turning it off
			// switches both back on. Example: checking it while ring is on leaves ring and vibrate
			// both off.
			ringSwitch.setChecked(!noBrotherSwitch.isChecked());
			RingVibratorUtils.turnOnRing(ringSwitch.isChecked());
			vibratorSwitch.setChecked(!noBrotherSwitch.isChecked());
			RingVibratorUtils.turnOnVibrator(vibratorSwitch.isChecked());
		} else if (id == R.id.user_qr_code) {
			// Same integer requirement on chatUserId as in initUserInfo.
			String userId = EnvironmentVariable.getProperty("chatUserId");
			User user = IMSDKManager.getIMUserManager().queryUserInfo(
					Integer.valueOf(userId));
			UserQrCodeCardActivity.showUserQrcode(getActivity(), user);
		}
		else if (id == R.id.setting_about) {
			Intent intent = new Intent(getActivity(), AboutActivityNew.class);
			startActivity(intent);
		} else if (id == R.id.settings_exit) {
			new CommonSettingManager(getActivity()).showExitLoginDialog();
		} else if (id == R.id.ll_saoyisao) {
			startActivity(new Intent(getActivity(), MipcaActivityCapture.class));
		} else if (id == R.id.drawer_advanced_setting) {
			// 高级设置无操作
		} else if (id == R.id.drawer_clean_session) {
			// The cache is cleared only after the user confirms. The WebView cache is cleared on
			// the calling thread, while Glide's disk cache, the app cache dirs and the
			// external-first cache path are deleted on a pool thread, since Glide's clearDiskCache
			// must not run on the main thread. The toast, the "0.00B" label and ClearCacheEvent
			// all happen immediately, without waiting for that background work.
			new AlertDialog.Builder(getActivity())
					.setNegativeButton(R.string.common_text_cancel, null)
					.setPositiveButton(R.string.common_text_confirm,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									WebProxyUtils.clearWebViewAllCache(AppContext.getInstance());
									CommonThreadPoolUtils.execute(new Runnable() {
										@Override
										public void run() {
											Glide.get(AppContext.getInstance()).clearDiskCache();
											AppCacheDirManager.getInstance().clearAllCacheDir();
											FileUtils.delete(PathUtils.getCachePathExternalFirst());
										}
									});
									ToastUtil.showToast(
											AppContext.getInstance(),
											getResources()
													.getString(
															R.string.left_fragment_tip_clear_cache_success));
									tvCacheSize.setText("0.00B");
									EventBus.getDefault().post(new ClearCacheEvent());
								}
							}).setTitle(R.string.common_text_hint)
					.setMessage(getResources().
							getString(R.string.left_fragment_tip_clear_cache)).show();
		} else if (id == R.id.ll_check_update) {
			// Builds that support Google Play upgrades check the store; all other builds use
			// innerUpdate.
			if (EnvSupportManager.isSupportGooglePlayUpgrade()) {
				new CommonSettingManager(getActivity()).checkGoogleStoreUpdate();
			} else {
				innerUpdate();
			}
		} else if (id == com.ef.liveapp.R.id.ll_user_policy) {
			// policy_url defaults to an empty string when the property is unset.
			WebViewParamBean bean = new WebViewParamBean();
			bean.setShowTitleBar(true);
			bean.setTitleText("");
			bean.setUrl(EnvironmentVariable.getProperty("policy_url",""));
			//设置状态栏模式为CUSTOM自定义模式
			bean.setStatusBarShowMode(WebViewParamBean.STATUSBAR_CUSTOM);
			WebWindowManager.getInstance().pushWindow(getActivity(), bean);
		} else if (id == R.id.ll_changepwd) {
			// this app's change-password page (the row named another app's class, not in this app)
			startActivity(new Intent(getActivity(), CSChangePasswordActivity.class));
		}
		else if (id == R.id.ll_multi_language) {
			MultiLanguageActivity.start(getActivity());
		}
		else if (id == R.id.ll_change_skin) {
			ThemePreferenceActivity.start(getActivity());
		}
		else if (id == R.id.ll_setting) {
			// When routing is supported, the settings route is resolved by key, and onLost opens
			// CommonSettingActivity, so a missing route still reaches a settings screen.
			if(EnvSupportManager.isSupportRouter()){
				TheRouter.build(RouterFactory.getRouterPath("KEY_SETTING")).navigation(getActivity(), new NavigationCallback() {
					@Override
					public void onArrival(Navigator navigator) {
					}
					@Override
					public void onLost(Navigator navigator, int i) {
						CommonSettingActivity.start(getActivity());
					}
				});
			}else {
				CommonSettingActivity.start(getActivity());
			}

		}
		else if (id == R.id.switch_change_skin) {
			changeSkin();
		}
	}

	private void changeSkin(){
		// At least two themes are needed. The first list entry is the target unless its type
		// matches the current skin, in which case the second is used. Example: list [default,
		// night] with default current gives night, and with night current gives default.
		List<MyThemeBean> skinList = ThemeManager.getThemeList();
		if(skinList.size()<=1){
			return;
		}
		changeTheme= skinList.get(0);
		MyThemeBean currentSkin = ThemeManager.getCurrentSkin();
		if (currentSkin.getType()==changeTheme.getType()){
			changeTheme = skinList.get(1) ;
		}
		ThemeManager.getInstance(getActivity().getApplication())
				.changeSkin(changeTheme, new SkinCompatManager.SkinLoaderListener() {
					@Override
					public void onStart() {
						// The loading overlay shown here is dismissed on failure and on both paths
						// of onSuccess.
						LoadingDataUtilBlack.show(getActivity(),
								ResStringUtil.getString(R.string.common_text_please_wait));
					}

					@Override
					public void onSuccess() {
						// After a successful load the label and switch are re-synced to the new
						// skin, and the home activity is restarted through BlankActivity by its
						// canonical class name.
						MyThemeBean currentSkin = ThemeManager.getCurrentSkin();
						String mode = currentSkin.getType()==MyThemeBean.TYPE_IN_DEFAULT?ResStringUtil.getString(R.string.skin_mode_night):ResStringUtil.getString(R.string.skin_mode_daylight);
						tvSwitchSkin.setText(mode);
						switchChangeSkin.setChecked(currentSkin.getType()!=MyThemeBean.TYPE_IN_DEFAULT);
						try {
							String activity = HomeRouteUtil.getHomeActivityClass().getCanonicalName();
							BlankActivity.start(getActivity(),activity);
							LoadingDataUtilBlack.dismiss();
						} catch (Exception e) {
							e.printStackTrace();
							LoadingDataUtilBlack.dismiss();
						}
					}

					@Override
					public void onFailed(String errMsg) {
						LoadingDataUtilBlack.dismiss();
						ToastUtil.showToast(getActivity().getApplicationContext(),
								R.string.common_text_failed_please_retry);
					}
				});
	}


	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// 可见
			initUserInfo();
		}

	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(LogoutEvent event) {
		// LogoutEvent is delivered on the main thread and handed to the logout manager's
		// notifyOffline.
		LogOutUtils.getInstance().getLogOutManager().notifyOffline(event);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the registration in onCreateView, so events stop once the view is gone.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void innerUpdate() {
		// A LoginType of "0" runs a manual app and resource version check. Any other value, null
		// included, logs in again with the stored user name and password.
		String loginType = EnvironmentVariable.getProperty("LoginType");
		if (loginType != null && loginType.equals("0")) {
			AppVersionManager
					.with(getActivity())
					.checkAppAndResVersion(AppVersionManager.CHECK_TYPE_MANUAL);
		} else {
			// 重新登录一下，检查更新
			LoginManager loginManager = new LoginManager(false);
			loginManager.loginBegin(
					getContext(),
					EnvironmentVariable.getUserName(),
					EnvironmentVariable.getPassword(),
					true);
		}
	}

}
