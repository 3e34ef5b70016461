/*
 * Drives a side drawer that shows the signed-in user's profile summary above a list of settings
 * rows. onCreateView registers the fragment with EventBus, inflates the layout and calls initView,
 * which wires click listeners and reveals optional rows according to environment flags. onResume
 * and setUserVisibleHint rebuild the profile text from EnvironmentVariable, and onResume also
 * requests the cache size asynchronously. onClick dispatches on the clicked view's id to
 * activities, dialogs, cache clearing, update checks or the two-theme skin toggle. The EventBus
 * registration made in onCreateView is undone in onDestroyView.
 */
package com.ef.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.bumptech.glide.Glide;
import com.ef.activity.AboutActivityNew;
import com.ef.activity.BlankActivity;
import com.ef.activity.CommonSettingActivity;
import com.ef.activity.MultiLanguageActivity;
import com.ef.activity.ThemePreferenceActivity;
import com.ef.common.start.AppVersionManager;
import com.ef.common.zxing.qrcode.MipcaActivityCapture;
import com.ef.frame.baseui.BaseFragment;
import com.ef.frame.bean.MyThemeBean;
import com.ef.frame.manager.ThemeManager;
import com.ef.imageloader.GlideImageLoader;
import com.ef.mobilecomps.R;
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
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.PathUtils;
import com.pf.utilcode.util.ReflectUtils;
import com.therouter.TheRouter;
import com.therouter.router.Navigator;
import com.therouter.router.interceptor.NavigationCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.SkinCompatManager;

public class LeftDrawerFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout cleanSession;
    private LinearLayout advancedSetting;
    protected String sex;
    /**
     * Starts empty and is overwritten from the "chatAvatar" property on every initUserInfo call.
     */
    protected String avatar = "";

    /**
     * Holds the user ID, or the user name when the "showLoginID" property is "1", as last chosen
     * by initUserInfo.
     */
    protected String fxid;

    /**
     * Set in onCreateView; initView and initUserInfo look up children from it, so neither can run
     * before inflation.
     */
    protected View rootView;

    protected ImageView iv_avatar;
    protected TextView tv_name;
    protected TextView tv_fxid;
    // 性别
    protected ImageView user_sex;
    // 角色
    protected ImageView user_role;
    protected SwitchCompat noBrotherSwitch;
    // 铃声
    protected SwitchCompat ringSwitch;
    // 震动
    protected SwitchCompat vibratorSwitch;
    //扫一扫
    private LinearLayout saoyisao;
    /**
     * Written both by the asynchronous cache-size callback and directly after a cache clear.
     */
    private TextView tvCacheSize;

    private LinearLayout llChangepwd;

    private LinearLayout llSetting;

    /**
     * Obtained in onCreateView and used by initUserInfo to load the avatar.
     */
    protected GlideImageLoader lxGlideImageLoader;
    private LinearLayout llSwitchChangeSkin;
    private SwitchCompat switchChangeSkin;
    private TextView tvSwitchSkin;
    /**
     * Target theme chosen by changeSkin; it is kept in a field so it outlives the asynchronous
     * skin load.
     */
    private MyThemeBean changeTheme;
    //多语言切换
    private LinearLayout ll_multi_language;
    //皮肤更换
    private LinearLayout llChangeSkin;

    /**
     * The isRegistered guard matters because EventBus throws if the same subscriber registers
     * twice. onDestroyView unregisters, so a view recreated for the same fragment instance
     * registers again here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // 开启EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        lxGlideImageLoader = GlideImageLoader.getInstance();
        rootView = inflater.inflate(R.layout.fragment_left_drawer, container,
                false);
        initView();
        return rootView;
    }

    /**
     * Finds every view the fragment keeps and attaches this fragment as click listener. Avatar,
     * name, sex and role views are searched under the profile row, while the ID text is searched
     * from the root.
     */
    protected void initView() {

        LinearLayout re_myInfo = (LinearLayout) rootView
                .findViewById(R.id.re_myinfo);
        re_myInfo.setOnClickListener(this);

        //二维码按钮
        ImageView btnQrCode = (ImageView) rootView.findViewById(R.id.user_qr_code);
        btnQrCode.setOnClickListener(this);

        iv_avatar = (ImageView) re_myInfo.findViewById(R.id.iv_avatar);
        tv_name = (TextView) re_myInfo.findViewById(R.id.tv_name);
        tv_fxid = (TextView) rootView.findViewById(R.id.tv_fxid);
        user_sex = (ImageView) re_myInfo.findViewById(R.id.iv_sex);
        user_sex.setVisibility(View.VISIBLE);
        user_role = (ImageView) re_myInfo.findViewById(R.id.iv_role);

        advancedSetting = (LinearLayout) rootView
                .findViewById(R.id.drawer_advanced_setting);
        advancedSetting.setOnClickListener(this);
        saoyisao = (LinearLayout) rootView.findViewById(R.id.ll_saoyisao);
        saoyisao.setOnClickListener(this);
        cleanSession = (LinearLayout) rootView
                .findViewById(R.id.drawer_clean_session);
        cleanSession.setOnClickListener(this);
        tvCacheSize = rootView.findViewById(R.id.cachesize);

        rootView.findViewById(R.id.ll_check_update).setOnClickListener(this);


        // 关于
        LinearLayout setting_about = (LinearLayout) rootView
                .findViewById(R.id.setting_about);
        setting_about.setOnClickListener(this);
        //修改密码按钮
        llChangepwd = (LinearLayout) rootView.findViewById(R.id.ll_changepwd);
        llChangepwd.setOnClickListener(this);
        // The row is made visible only when the property is exactly "1"; with the default "0" its
        // visibility stays as inflated.
        if ("1".equals(EnvironmentVariable.getProperty("leftSlideShowChangePwd", "0"))) {
            llChangepwd.setVisibility(View.VISIBLE);
        }
        //通用设置
        llSetting = (LinearLayout) rootView.findViewById(R.id.ll_setting);
        // The listener is attached only when the row is shown, so a row left hidden never reaches
        // onClick.
        if (EnvSupportManager.showLeftSetting()) {
            llSetting.setVisibility(View.VISIBLE);
            llSetting.setOnClickListener(this);
        }

        //是否支持切换皮肤
        llSwitchChangeSkin = (LinearLayout) rootView.findViewById(R.id.ll_changeSkin);
        switchChangeSkin = rootView.findViewById(R.id.switch_change_skin);
        tvSwitchSkin = rootView.findViewById(R.id.tv_switch_skin);
        // Label and switch reflect the current skin: the default type shows the night-mode label
        // with the switch unchecked, and any other type shows the daylight label with it checked.
        // changeSkin's onSuccess repeats this mapping after a switch.
        if (EnvSupportManager.isSupportSkin()) {
            llSwitchChangeSkin.setVisibility(View.VISIBLE);
            switchChangeSkin.setOnClickListener(this);
            MyThemeBean skin = ThemeManager.getCurrentSkin();
            String skinName = skin.getType() == MyThemeBean.TYPE_IN_DEFAULT ?
                    ResStringUtil.getString(com.ef.thirdpartycomps.R.string.skin_mode_night) :
                    ResStringUtil.getString(com.ef.thirdpartycomps.R.string.skin_mode_daylight);

            tvSwitchSkin.setText(skinName);
            switchChangeSkin.setChecked(skin.getType() != MyThemeBean.TYPE_IN_DEFAULT);
        }

        // app测试
        LinearLayout setting_test = (LinearLayout) rootView
                .findViewById(R.id.setting_test);
        setting_test.setOnClickListener(this);

        // 设置注销监听
        Button settings_exit = (Button) rootView
                .findViewById(R.id.settings_exit);
        settings_exit.setOnClickListener(this);

    }


    @Override
    public void onResume() {
        // The profile is refreshed before super.onResume, so the views already hold current data
        // when the fragment resumes.
        initUserInfo();
        super.onResume();

        /**
         * 获取缓存大小
         */
        AppCacheDirManager.getInstance().getAppCacheSizeByAsyn("", new AppCacheDirManager.GetCacheSizeCallBack() {
            @Override
            public void getCacheSizeCallBack(String cacheSize) {
                try {
                    // Skips the update when the fragment is no longer attached, so a late callback
                    // cannot touch a dead screen; any other exception is only printed.
                    if (isDetached() || getActivity() == null) {
                        return;
                    }
                    if (null == tvCacheSize) {
                        return;
                    }
                    tvCacheSize.setText(cacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获得个人资料
     */
    protected void initUserInfo() {
        // 用户头像地址
        avatar = EnvironmentVariable.getProperty("chatAvatar", "");
        // 用户ID
        fxid = EnvironmentVariable.getUserID();
        // For example, with "showLoginID" unset and user ID "1001" the line reads the chat-number
        // label, a colon and "1001"; an empty or null ID shows the "not set" text instead.
        if ("1".equals(EnvironmentVariable.getProperty("showLoginID", "0"))) {
            fxid = EnvironmentVariable.getUserName();
            tv_fxid.setText(getResources().getText(
                    R.string.login_account_title)
                    + ":" + fxid);
        } else {
            if (fxid == null || fxid.equals("")) {
                tv_fxid.setText(getResources().getText(
                        R.string.im_chat_number)
                        + ":"
                        + getResources().getString(
                        R.string.left_fragment_id_unsetting));
            } else {
                tv_fxid.setText(getResources().getText(
                        R.string.im_chat_number)
                        + ":" + fxid);
            }
        }

        tv_name.setText(EnvironmentVariable.getProperty("NickName", ""));

        // The same default avatar drawable is passed for both drawable arguments.
        lxGlideImageLoader.displayImage(getActivity(), iv_avatar, avatar, R.drawable.default_useravatar, R.drawable.default_useravatar);

        // 用户性别
        if ("M".equals(sex)) {
            user_sex.setImageDrawable(JfResourceUtil.getSkinDrawable(R.drawable.chat_image_addfriend_sex_male));
        } else {
            user_sex.setImageDrawable(JfResourceUtil.getSkinDrawable(R.drawable.chat_image_addfriend_sex_female));
        }

        TextView drawer_signature = (TextView) rootView
                .findViewById(R.id.drawer_signature);
        // The signature line is always cleared here; nothing in this class fills it.
        drawer_signature.setText("");
    }

    @Override
    public void onClick(View v) {
        // Each branch compares the clicked view's id with one row; ids that match no branch are
        // ignored.
        int id = v.getId();
        if (id == R.id.setting_about) {// 关于
            startActivity(new Intent(getActivity(), AboutActivityNew.class));

        } else if (id == R.id.settings_exit) {
            // The exit confirmation dialog and logout are handled by CommonSettingManager.
            new CommonSettingManager(getActivity()).showExitLoginDialog();

        } else if (id == R.id.ll_saoyisao) { //扫一扫

            startActivity(new Intent(getActivity(),
                    MipcaActivityCapture.class));

        } else if (id == R.id.drawer_advanced_setting) {
            // 高级设置暂不处理
        } else if (id == R.id.drawer_clean_session) {

            // Confirming clears WebView caches on the current thread, then runs the disk deletions
            // on a pool thread. The toast, the "0.00B" label and ClearCacheEvent follow at once,
            // without waiting for the background deletion to finish.
            new AlertDialog.Builder(getActivity())
                    .setNegativeButton(com.ef.thirdpartycomps.R.string.common_text_cancel, null)
                    .setPositiveButton(com.ef.thirdpartycomps.R.string.common_text_confirm,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                    WebProxyUtils.clearWebViewAllCache(AppContext.getInstance());
                                    CommonThreadPoolUtils.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Glide requires clearDiskCache to run off the main
                                            // thread, which is why these deletions are inside the
                                            // Runnable.
                                            Glide.get(AppContext.getInstance()).clearDiskCache();
                                            AppCacheDirManager.getInstance().clearAllCacheDir();
                                            FileUtils.delete(PathUtils.getCachePathExternalFirst());
                                        }
                                    });
                                    ToastUtil.showToast(AppContext.getInstance(),
                                            getResources()
                                                    .getString(
                                                            R.string.left_fragment_tip_clear_cache_success));
                                    tvCacheSize.setText("0.00B");
                                    EventBus.getDefault().post(new ClearCacheEvent());

                                }
                            }).setTitle(com.ef.thirdpartycomps.R.string.common_text_hint)
                    .setMessage(
                            getResources().getString(
                                    R.string.left_fragment_tip_clear_cache))
                    .show();
        } else if (id == R.id.ll_check_update) {//检测更新
            // Depending on environment support, the update check goes either to the store flow or
            // to innerUpdate.
            if (EnvSupportManager.isSupportGooglePlayUpgrade()) {
                new CommonSettingManager(getActivity()).checkGoogleStoreUpdate();
            } else {
                innerUpdate();
            }
        } else if (id == R.id.ll_changepwd) {
            //开启修改密码
            try {
                // The activity is reached by class name through reflection; if the class or its
                // start method cannot be resolved, the exception is printed and the click has no
                // visible effect.
                ReflectUtils.reflect("com.pf.openplanet.activity.ChangePasswordActivity")
                        .method("start", getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.ll_multi_language) {
            //多语言切换
            MultiLanguageActivity.start(getActivity());
        } else if (id == R.id.ll_change_skin) {
            ThemePreferenceActivity.start(getActivity());
        } else if (id == R.id.ll_setting) {
            //通用设置
            if (EnvSupportManager.isSupportRouter()) {
                // When routing is supported, a lost route falls back to CommonSettingActivity, so
                // the settings screen still opens; a successful arrival needs no further action.
                TheRouter.build(RouterFactory.getRouterPath("KEY_SETTING"))
                        .navigation(getActivity(), new NavigationCallback() {
                            @Override
                            public void onArrival(Navigator navigator) {

                            }

                            @Override
                            public void onLost(Navigator navigator, int resultCode) {
                                CommonSettingActivity.start(getActivity());
                            }
                        });
            } else {
                CommonSettingActivity.start(getActivity());
            }

        } else if (id == R.id.switch_change_skin) {
            changeSkin();
        }

    }


    /**
     * Toggles between the first two entries of the theme list by type. For example, with list [A
     * (default), B]: a current default skin selects B, a current skin of B's type selects A, and a
     * current skin matching neither selects A. With fewer than two themes nothing happens.
     */
    private void changeSkin() {
        List<MyThemeBean> themeList = ThemeManager.getThemeList();
        if (themeList.size() <= 1) {
            return;
        }
        changeTheme = themeList.get(0);
        MyThemeBean currentSkin = ThemeManager.getCurrentSkin();
        if (currentSkin.getType() == changeTheme.getType()) {
            changeTheme = themeList.get(1);
        }
        // onStart shows a wait dialog, and both onSuccess and onFailed dismiss it on every path.
        ThemeManager.getInstance(getActivity().getApplication()).changeSkin(changeTheme, new SkinCompatManager.SkinLoaderListener() {
            @Override
            public void onStart() {
                LoadingDataUtilBlack.show(getActivity(), ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_please_wait));
            }

            @Override
            public void onSuccess() {
                // The label and switch are re-derived from the skin now in effect instead of from
                // changeTheme, so they match whatever actually loaded.
                MyThemeBean currentSkin = ThemeManager.getCurrentSkin();
                String skinName = currentSkin.getType() == MyThemeBean.TYPE_IN_DEFAULT ?
                        ResStringUtil.getString(com.ef.thirdpartycomps.R.string.skin_mode_night) :
                        ResStringUtil.getString(com.ef.thirdpartycomps.R.string.skin_mode_daylight);

                tvSwitchSkin.setText(skinName);
                switchChangeSkin.setChecked(currentSkin.getType() != MyThemeBean.TYPE_IN_DEFAULT);
                try {
                    // Hands the home activity's canonical name to BlankActivity once the skin has
                    // loaded. An exception from resolving or starting it is logged and the wait
                    // dialog is still closed.
                    String canonicalName = HomeRouteUtil.getHomeActivityClass().getCanonicalName();
                    BlankActivity.start(getActivity(), canonicalName);
                    LoadingDataUtilBlack.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadingDataUtilBlack.dismiss();
                }
            }

            @Override
            public void onFailed(String errMsg) {
                LoadingDataUtilBlack.dismiss();
                // Only a retry toast is shown; the label is not changed here.
                ToastUtil.showToast(getActivity().getApplicationContext(), com.ef.thirdpartycomps.R.string.common_text_failed_please_retry);
            }

        });
    }

    /**
     * The profile is refreshed each time the fragment becomes visible to the user, in addition to
     * the onResume refresh.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 当Fragment被显示时，刷新个人资料
        if (isVisibleToUser) {
            initUserInfo();
        }
    }

    // 退出应用刷新界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutEvent event) {
        // 通知下线
        LogOutUtils.getInstance().getLogOutManager().notifyOffline(event);
    }


    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so no events are delivered while the view
        // is gone.
        super.onDestroyView();
        // 注销EventBus
        EventBus.getDefault().unregister(this);
    }


    /**
     * Only delegates to the superclass; no resources are released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }




    /**
     * A "LoginType" of exactly "0" runs a manual check of app and resource versions. Any other
     * value, including a missing property, logs in again with the stored user name and password.
     */
    private void innerUpdate() {


        String loginType = EnvironmentVariable.getProperty("LoginType");
        // LoginType为0时直接检查应用和资源版本，否则重新登录
        if (loginType != null && loginType.equals("0")) {
            AppVersionManager.with(getActivity()).checkAppAndResVersion(AppVersionManager.CHECK_TYPE_MANUAL);

        } else {
            /********************
             * 后台管理用户登录
             ********************************************/
            LoginManager loginManager = new LoginManager(false);
            // A new LoginManager is created for each check, with false passed to its constructor
            // and true as the last loginBegin argument.
            loginManager.loginBegin(getContext(), EnvironmentVariable
                    .getUserName(), EnvironmentVariable.getPassword(), true);
        }

    }


}
