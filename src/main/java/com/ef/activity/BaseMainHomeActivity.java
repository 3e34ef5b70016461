/*
 * Builds the main home screen and hosts one tab's fragment at a time in the main content
 * container. After restoring the tab index, it loads the menu registry, checks the packaged
 * resources and the stored user name, and then builds a bottom navigation bar from the registry's
 * menu entries. Tab changes go from the bar's listener to showMenuByIndex, which either launches
 * an activity for the entry or calls showFragment. showFragment reuses a cached fragment, recovers
 * one by its index tag, or creates and adds one, then hides the previous tab and shows the new
 * one. cachedFragments, currentTabIndex and mainMenuList are shared state that refreshUi rebuilds,
 * and EventBus subscriptions drive UI reloads and badge refreshes.
 */
package com.ef.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.core.xml.StubObject;
import com.ef.base.BaseApp;
import com.ef.common.badge.BadgeManager;
import com.ef.common.floatwindow.FloatWindowService;
import com.ef.common.interfaces.web.IWebCoreUiActivity;
import com.ef.common.interfaces.web.IWebCoreUiFragment;
import com.ef.common.start.AppAuthAndUpgradeManager;
import com.ef.fragment.LeftDrawerFragment;
import com.ef.frame.activity.PushMsgForwardActivity;
import com.ef.frame.baseui.BaseFragment;
import com.ef.frame.manager.UriSchemeHelper;
import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.interfaces.IBaseMainHome;
import com.ef.mobile.utils.DesktopBadgeManager;
import com.ef.mobilecomps.R;
import com.ef.model.event.ClearBadgeEvent;
import com.ef.model.event.CommonEvent;
import com.ef.model.event.LogoutEvent;
import com.ef.model.event.RefreshViewEvent;
import com.ef.model.event.UpdateBadgeViewEvent;
import com.ef.util.AbFragmentManager;
import com.ef.util.EnvSupportManager;
import com.ef.util.LogOutUtils;
import com.ef.util.MenuGnqxUtil;
import com.ef.util.MyStaticWebView;
import com.ef.util.PackgeFileCheckUtil;
import com.ef.util.PoHomeLoginCompatUtil;
import com.ef.utils.ResStringUtil;
import com.ef.view.EFBottomNavigationView;
import com.ef.view.ESPWebView;
import com.ef.view.titlebar.AbBottomBar;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.service.Registry;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.pf.resmanager.ResLoadManager;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.FragmentUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ReflectUtils;
import com.pf.utilcode.util.ToastUtils;
import com.pf.xmlparse.OptionParser;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.SkinCompatManager;

/**
 * 主页Activity
 */
public class BaseMainHomeActivity extends AbActivity implements IBaseMainHome, IWebCoreUiActivity,
        EFBottomNavigationView.OnCurrentTabChangedListener {

    /**
     * 当前显示页面的indext
     */
    protected int currentTabIndex;
    /**
     * 主菜单list
     */
    protected List<StubObject> mainMenuList;
    /**
     * Fragment管理器
     */
    protected FragmentManager fragmentManager;
    /**
     * 需要隐藏的Fragment
     */
    private BaseFragment willHideFragment;
    /**
     * 需要显示的Fragment
     */
    private BaseFragment willShowFragment;
    /**
     * 上次按返回键的时间
     */
    private long lastClickBackTime;
    /**
     * 通过反射创建的PushManager
     */
    protected ReflectUtils reflectPushManager;

    /**
     * Holds one slot per menu entry and is allocated in makeMainMenu. A slot stays null for tabs
     * that open an activity or have not been shown yet, and getCurrentFragment reads it directly.
     */
    protected BaseFragment[] cachedFragments;

    /**
     * Set by refreshUi and cleared by releaseOutDateFragments. While true, showFragment ignores
     * fragments found by tag and initDrawerLayout replaces the drawer fragment. It survives
     * recreation through the saved instance state.
     */
    protected boolean isReloadUi = false;

    /**
     * Read from environment properties in onCreate and passed to PoHomeLoginCompatUtil in
     * checkUpdateAndGnqx.
     */
    protected String chatUserID;
    protected String chatPassword;

    protected EFBottomNavigationView bottomNavigationView;
    protected AbBottomBar mBottomBar;
    /**
     * Every fragment attached when refreshUi starts; releaseOutDateFragments removes them once the
     * rebuilt UI has shown its first tab.
     */
    protected List<FragmentUtils.FragmentNode> outDateFragments;
    protected TabBottomActivityResultListener onTabBottomActivityResultListener; // 这里使用监听器，因为我们使用命令模式，这里无法使用startActivityForResult

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The registry must be loaded before the layout and menu are built. Either check can
        // return early, and then the activity never creates fragmentManager, registers with
        // EventBus or builds the menu.
        super.onCreate(savedInstanceState);
        // A restored non-zero tab index within the menu skips the default-tab selection in
        // loadBottomBar.
        if (savedInstanceState != null) {
            currentTabIndex = savedInstanceState.getInt("currentTabIndex", 0);
            isReloadUi = savedInstanceState.getBoolean("isReloadUi", false);
        }
        //初始化   Registry模块
        loadXmlMenuFiles();

        //前置组件加载 （非插件）
        doBeforeSetContentView();
        // 设置contentView 然后就可以执行findviewbyid()
        setAbContentView(R.layout.tab_bottom_n);

        // 登录
        chatUserID = EnvironmentVariable.getProperty("chatUserId", "");
        chatPassword = EnvironmentVariable.getProperty("chatPassword", "");

        if (!checkProfileIsFull()) {
            return;
        }
        if (!checkUserValid()) {
            return;
        }
        // Crash reports are tagged with the user name only after checkUserValid has confirmed that
        // one exists.
        CrashReport.setUserId(EnvironmentVariable.getUserName());
        initOtherParams();
        generaterMenuView();
        checkUpdateAndGnqx();
        initHuaweiPush();
        BadgeManager.getInstance().initBadgeMenu();
        refreshBadgeCount();
    }


    @Override
    public void doBeforeSetContentView() {
        getSwipeBackLayout().setEnableGesture(false);
    }

    @Override
    public void loadXmlMenuFiles() {
        // Every later Registry lookup, including the menu and isActivity entries, depends on this
        // initialization.
        Registry.init(GlobalAppPathManager.PACKAGE_DIR);
    }

    /**
     * 初始化其他参数
     */
    protected void initOtherParams() {
        // Hardware volume keys adjust media volume while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // 考虑到防止程序结束后，从最近列表进入程序，有的空间未初始化的问题。这里初始化 fragmentManager
        fragmentManager = getSupportFragmentManager();

        // The shared static web view is set up here unless the isLoadStaticWebView property is
        // exactly "1".
        if (!"1".equals(EnvironmentVariable.getProperty("isLoadStaticWebView"))) {
            initWebView();
        }
        // EventBus rejects registering the same subscriber twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public boolean isAllowLeftDrawer() {
        return EnvSupportManager.isSupportLeftDrawer();
    }

    @Override
    public BaseFragment getLeftDrawerFragment() {
        return new LeftDrawerFragment();
    }
    /********************* 以下是生命周期函数 *********************/

    @Override
    public void refreshUi() {
        // Rebuilds the UI in place. Because isReloadUi is set, the first tab the new bar shows
        // also replaces the drawer fragment and removes the fragments captured below.
        isReloadUi = true;
        Registry.clearRegistry();
        OptionParser.getInstance().release();

        // Nulling the list makes generaterMenuView read the menu again instead of reusing the old
        // one.
        mainMenuList = null;
        loadXmlMenuFiles();

        // Captured before generaterMenuView adds new fragments, so only the old ones are removed
        // later.
        outDateFragments = FragmentUtils.getAllFragments(fragmentManager);

        generaterMenuView();
        BadgeManager.getInstance().initBadgeMenu();
        refreshBadgeCount();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //检测是否初始化了PushManager,没有抛出异常
        initPush();
        initFloatWindow();
        initDrawerLayout();
        checkUnUseIntentMessage();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The visible web fragment gets each key first; the activity handles the key only if the
        // fragment does not consume it.
        if (getWebViewCoreFragment() != null) {
            if (getWebViewCoreFragment().onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Fragments pushed by jumpAndStoreStack are popped one at a time before the exit logic
        // applies.
        if (fragmentManager.getBackStackEntryCount() != 0) {
            fragmentManager.popBackStack();
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Two presses within 3000 ms send the task to the background instead of finishing it. For
        // example, presses at 0 and 2000 ms move it back, while presses at 0 and 3500 ms only show
        // the toast again and restart the window.
        if (currentTime - lastClickBackTime > 3000) {

            ToastUtils.showShort(R.string.mobile_lib_press_back_again_exit);
            lastClickBackTime = currentTime;
        } else {
            //后台运行
            moveTaskToBack(true);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore the selected tab and a pending reload after recreation.
        outState.putInt("currentTabIndex", currentTabIndex);
        outState.putBoolean("isReloadUi", isReloadUi);
    }

    @Override
    public void onCurrentTabChanged(int position) {
        showMenuByIndex(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results reach the registered tab listener; result code 2019 instead
        // retries starting the float window.
        if (resultCode == RESULT_OK) {
            if (onTabBottomActivityResultListener != null) {
                onTabBottomActivityResultListener.onTabBottomActivityResult(requestCode, resultCode, data);
            }
        } else if (resultCode == 2019) {
            initFloatWindow();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /*****************  以下是拆分的方法 *****************/

    protected void initDrawerLayout() {
        // Runs on every resume and after a reload. The drawer fragment is replaced only when none
        // is attached under its tag or a reload is in progress, so an ordinary resume keeps the
        // existing one.
        if (!isAllowLeftDrawer()) {
            return;
        }
        getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);
        if (getSupportFragmentManager().findFragmentByTag("tag_LeftDrawerFragment") == null || isReloadUi) {
            getSupportFragmentManager().beginTransaction().replace(getDrawerLayoutLeftLayoutResId(), getLeftDrawerFragment(), "tag_LeftDrawerFragment").commit();
        }

    }

    /**
     * 检测是否初始化了PushManager,没有抛出异常
     */
    protected void initPush() {
        // PushManager is created by class name through reflection and kept in reflectPushManager,
        // which initHuaweiPush shares. Any exception here is only logged.
        try {
            if (reflectPushManager == null) {
                reflectPushManager = ReflectUtils.reflect("com.ef.push.PushManager").newInstance(this);
            }
            // Called again on every resume.
            reflectPushManager.method("getFCMPushToken");
        } catch (Exception e) {
            LogUtils.e("PushManager初始化失败，可能不支持推送");
        }

    }

    protected void initHuaweiPush() {

        // Uses the same lazy creation as initPush, but calls initPushTokenAndConnect from
        // onCreate, and any exception is ignored without logging.
        try {
            if (reflectPushManager == null) {
                reflectPushManager = ReflectUtils.reflect("com.ef.push.PushManager").newInstance(this);
            }
            reflectPushManager.method("initPushTokenAndConnect");
        } catch (Exception e) {

        }
    }

    /**
     * 生成界面
     */
    protected void generaterMenuView() {
        // The menu is read from the registry only when it is not already loaded; after refreshUi
        // it always needs reading.
        if (mainMenuList == null) {
            mainMenuList = getMainMenuList();
        }
        makeMainMenu();
    }

    /**
     * webview的配置
     */
    protected void initWebView() {
        MyStaticWebView.newInstance(getApplicationContext());
        // The HTML5 initialization callback is left empty.
        MyStaticWebView.getWv().setJsToandroidCallBack(new ESPWebView.JsToandroidCallBack() {

            @Override
            public void html5initover() {
            }
        });
        MyStaticWebView.getWv().setEspContext(this);
    }


    /**
     * 通过配置表制作主菜单
     */
    private void makeMainMenu() {
        // Without a menu the home screen cannot be built, so it shows a request-failure toast and
        // finishes.
        if (mainMenuList == null) {
            Toast.makeText(this,
                    ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_http_request_data_fail), Toast.LENGTH_SHORT)
                    .show();
            LogUtils.e("未读取到tab_menu.xml配置文件", "请检查资源文件完整性");
            finish();
            return;
        }
        //初始化缓存Fragment的数组
        cachedFragments = new BaseFragment[mainMenuList.size()];
        loadBottomBar(mainMenuList);
    }

    /**
     * 自定义底部导航栏
     *
     * @param gloableMenus
     */
    private void loadBottomBar(List<StubObject> gloableMenus) {
        bottomNavigationView = new EFBottomNavigationView(this, gloableMenus);

        //判断是否使用凸起布局
        if (bottomNavigationView.getTopOutPosition() != -1) {
            // A getTopOutPosition of -1 means no raised item; any other value adjusts the bar
            // height before the bar is added.
            changeNavigationHeightNew();
        }
        mBottomBar = getBottomBar();
        // The container is emptied first so that a reload replaces the old bar instead of adding a
        // second one.
        this.mBottomBar.removeAllViews();
        mBottomBar.setVisibility(View.VISIBLE);
        this.mBottomBar.addView(bottomNavigationView);
        bottomNavigationView.setOnCurrentTabChangedListener(this);
        // A value of 0 covers both a fresh start and a restored tab 0; both take the configured
        // default, as does an index past a reloaded, shorter menu. For example, a default of 4
        // with three menu items becomes 0.
        if (currentTabIndex == 0 || currentTabIndex > mainMenuList.size() - 1) {
            //不在销毁中恢复状态的话走此处
            currentTabIndex = getDefaultDisplayIndex();
            //后台配置的首页索引是否大于主页选项数量，如果是重置为0
            if (currentTabIndex > mainMenuList.size() - 1) {
                currentTabIndex = 0;
            }
        }
        // An intent carrying shareToZone forces the second tab, overriding both the restored and
        // the default index. This relies on the menu having a second entry.
        if (getIntent().hasExtra("shareToZone")) {
            bottomNavigationView.setSelectedMenuPosition(1);
            currentTabIndex = 1;
        }
        // Commits the first fragment transaction for the chosen tab.
        showMenuByIndex(currentTabIndex);
    }

    protected int getDefaultDisplayIndex() {
        // The default comes from the navigation view's configuration and can exceed the menu size;
        // loadBottomBar clamps it.
        int homeIndex = bottomNavigationView.getDefaultSelectedTab();
        return homeIndex;
    }

    /**
     * 根据index 确定 单击activity / Fragment
     */
    protected void showMenuByIndex(int tabIndex) {
        // An empty menu shows nothing.
        if (mainMenuList.size() == 0) {
            return;
        }
        StubObject stub = mainMenuList.get(tabIndex);
        // Entries flagged isActivity launch the first registry child of the entry as an activity
        // instead of a tab fragment. currentTabIndex and cachedFragments stay unchanged, and
        // launch errors are only printed.
        if ("1".equals(stub.getString("isActivity", "0"))) { // 对应后台的isActivity是否勾选
            try {
                List<StubObject> menuList = Registry.getRegEntryList(stub.getID());
                // Activity的ID
                StubObject menu = menuList.get(0);
                AbFragmentManager abFragmentManager = new AbFragmentManager(this);
                abFragmentManager.startActivity(menu, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showFragment(tabIndex);
        }
    }

    /**
     * 显示选项卡
     *
     * @param tabIndex
     */
    public void showFragment(int tabIndex) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Looks in the in-memory cache first, then for a fragment the manager kept under the index
        // tag, and otherwise adds a new fragment to mainContent. During a reload the tag lookup is
        // skipped, because tagged fragments belong to the old menu and are about to be removed.
        BaseFragment fragment = cachedFragments[tabIndex];
        if (fragment != null) {
            willShowFragment = fragment;
        } else if (fragmentManager.findFragmentByTag("" + tabIndex) != null && !isReloadUi) {
            willShowFragment = (BaseFragment) fragmentManager.findFragmentByTag("" + tabIndex);
            cachedFragments[tabIndex] = willShowFragment;
        } else {
            willShowFragment = initAndCacheFragment(tabIndex);
            transaction.add(R.id.mainContent, willShowFragment, "" + tabIndex);
        }

        showTab(transaction, tabIndex);

        // The first tab shown after a reload completes it. The drawer is replaced while the flag
        // is still set, and then the old fragments are removed and the flag is cleared.
        if (isReloadUi) {
            initDrawerLayout();
            releaseOutDateFragments();
        }
    }

    protected void releaseOutDateFragments() {
        isReloadUi = false;
        if (outDateFragments != null) {
            for (int i = 0; i < outDateFragments.size(); i++) {
                // Each removal is attempted separately so that one failure does not stop the rest.
                try {
                    FragmentUtils.remove(outDateFragments.get(i).getFragment());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            outDateFragments = null;
        }
    }

    public Fragment getCurrentFragment() {
        // Returns null when the current tab opens an activity or its fragment has not been
        // created.
        return cachedFragments[currentTabIndex];
    }

    /**
     * 初始化fragment,并放入fragments集合中
     *
     * @param tabIndex
     * @return
     */
    private BaseFragment initAndCacheFragment(int tabIndex) {
        StubObject stubObject = mainMenuList.get(tabIndex);
        AbFragmentManager mFragmentManager = new AbFragmentManager(this);

        // AbFragmentManager chooses the fragment type from the menu entry. Its badge type is the
        // tab index as text, for example "2" for the third tab.
        BaseFragment fragment = mFragmentManager.getFragment(stubObject);
        fragment.setBadgeType("" + tabIndex);
        cachedFragments[tabIndex] = fragment;
        fragment.setAlone(false);
        return fragment;
    }

    private void showTab(FragmentTransaction transaction, int tabIndex) {
        willShowFragment = cachedFragments[tabIndex];
        // currentTabIndex still holds the previous tab here, so it selects the fragment to hide;
        // it is updated only after the commit. Selecting the same tab again just shows it.
        willHideFragment = cachedFragments[currentTabIndex];
        if (willHideFragment != null && !willShowFragment.equals(willHideFragment)) {
            transaction.hide(willHideFragment);
        }
        if (willShowFragment != null) {
            transaction.show(willShowFragment);
        }
        // commitAllowingStateLoss lets a tab switch proceed even after the state has been saved,
        // but the switch may not survive recreation.
        transaction.commitAllowingStateLoss();
        currentTabIndex = tabIndex;
        // Keeps the bar in sync when the switch starts in code rather than from the bar.
        bottomNavigationView.setSelectedMenuPosition(tabIndex);
    }

    public void jumpAndStoreStack(Fragment storeFragment) {
        if (storeFragment == null) {
            return;
        }
        FragmentTransaction jumpTransaction = fragmentManager.beginTransaction();
        // Added on top of the tab fragments under its class name and pushed onto the back stack,
        // so onBackPressed pops it before any exit handling.
        jumpTransaction.add(R.id.mainContent, storeFragment, storeFragment.getClass().getName());
        jumpTransaction.addToBackStack(null);
        jumpTransaction.commit();
    }

    public void popBackStack() {
        fragmentManager.popBackStack();
    }


    /**
     * 获取主页菜单 和 状态
     *
     * @return
     */
    @Override
    public List<StubObject> getMainMenuList() {
        // Uses the menuRoot entries and falls back to DefaultOpenMenu only when menuRoot is
        // absent. The list is then filtered by permission and cut to its first five entries once
        // it has more than MAX_BOTTOM_ITEMS.
        List<StubObject> tempList = Registry.getRegEntryList("menuRoot");
        // 默认的
        List<StubObject> defaultList = Registry.getRegEntryList("DefaultOpenMenu");
        // 更换国家语言
        ResLoadManager.loadMultiLanguageMenu();
        if (tempList == null && defaultList != null) {
            // 如果只包含DefaultOpenMenu,也获取进来
            tempList = defaultList;
        }

        mainMenuList = tempList;

        // 处理权限
        mainMenuList = MenuGnqxUtil.handleGNQXWithNewList(tempList);
        // 如果超过5个只取5个
        if (mainMenuList.size() > EFBottomNavigationView.MAX_BOTTOM_ITEMS) {
            mainMenuList = mainMenuList.subList(0, 5);
        }
        return mainMenuList;
    }

    private void initFloatWindow() {
        // The home float service starts only when the overlay permission check passes.
        if (FloatWindowService.checkOverLayPermission(this, true)) {
            FloatWindowService.startHomeFloatService(this);
        }
    }


    protected boolean checkProfileIsFull() {
        /**
         * 检查资源文件是否完整
         * 如果不完整，清空密码并重启app
         */
        if (!PackgeFileCheckUtil.checkFileIsFull(AppContext.getInstance())) {
            LogUtils.e("默认资源文件不完整，请检查资源文件或者重写checkProfileIsFull方法");
            ToastUtil.showToast("资源文件不完整");
            try {
                EnvironmentVariable.setPassword("");
                AppUtils.relaunchApp(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        return true;
    }


    protected boolean checkUserValid() {
        // A missing user name reports an out-of-date login to the logout manager and returns false
        // so that onCreate stops. If that notification throws, the method falls through and
        // returns true.
        if (TextUtils.isEmpty(EnvironmentVariable.getUserName())) {
            // 退出账号

            try {
                LogUtils.e("checkUserValid 用户名不存在");
                LogoutEvent event = new LogoutEvent(LogoutEvent.TYPE_LOGIN_OUT_OF_DATE);
                LogOutUtils.getInstance().getLogOutManager().notifyOffline(event);
                return false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public void checkUpdateAndGnqx() {
        String netUserName = EnvironmentVariable.getUserName();
        String netPassWord = EnvironmentVariable.getPassword();
        // LoginType "0" runs a silent login and version check unless the launching intent carries
        // unDoCheck. Any other login type goes through PoHomeLoginCompatUtil with the stored
        // credentials and chat user ID.
        if ("0".equals(EnvironmentVariable.getProperty("LoginType"))) {
            // 带有unDoCheck标记时跳过静默登录和版本检查
            if (getIntent().hasExtra("unDoCheck")) ;
            else {
                AppAuthAndUpgradeManager.with(this).silentLoginAndCheckVersion();
            }
        } else {
            PoHomeLoginCompatUtil.usePoLogin(netUserName, netPassWord, chatUserID, this);
        }
    }

    @Override
    public IWebCoreUiFragment getWebViewCoreFragment() {
        // Based on the fragment showFragment last chose, so key events reach the current tab only
        // when it is a web fragment.
        if (willShowFragment instanceof IWebCoreUiFragment) {
            return (IWebCoreUiFragment) willShowFragment;
        }
        return null;
    }


    public void setOnTabBottomActivityResultListener(TabBottomActivityResultListener onTabBottomActivityResultListener) {
        this.onTabBottomActivityResultListener = onTabBottomActivityResultListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void refreshViewEvent(RefreshViewEvent event) {
        // Only refresh events aimed at this home screen reload it. If mobile.skin exists in the
        // skin directory, it is applied before the rebuild.
        if (event.getRefreshViewID() == RefreshViewEvent.VIEW_TABOTTOMACTIVITY) {
            if (new File(GlobalAppPathManager.SKIN_DIR, "mobile.skin").exists()) {
                SkinCompatManager.getInstance().loadSkin("mobile.skin", null, Integer.MAX_VALUE);
            }
            refreshUi();
        }
    }

    /**
     * The event is sticky, so a SystemInitOver event posted before registration is still delivered
     * when registration happens. It refreshes the badges and marks the application as initialized.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent commonEvent) {
        // 系统初始化完成
        if ("SystemInitOver".equals(commonEvent.msg)) {
            refreshBadgeCount();
            ((BaseApp) getApplicationContext()).setSystemInited(true);
        }
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onClearBadgeEvent(ClearBadgeEvent clearBadgeEvent) {
        // Handled off the main thread.
        BadgeManager.getInstance().clearBadge(clearBadgeEvent.getNodeId());
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onSolveMessageEvent(UpdateBadgeViewEvent updateBadgeViewEvent) {
        refreshBadgeCount();
    }


    /**
     * 刷新所有badge view
     * ui线程
     */
    protected void refreshBadgeCount() {
        // Does nothing before a menu exists. Each of the first five entries gets its own
        // asynchronous count. Each callback sets that item's count, then sums the counts on every
        // bar item for the launcher badge unless custom desktop badges are enabled. For example,
        // counts of 3, 0 and 2 give a desktop badge of 5.
        if (mainMenuList == null) return;
        for (int i = 0; i < mainMenuList.size(); i++) {
            if (i >= 5) {
                //只处理前五个
                return;
            }
            String index = mainMenuList.get(i).getID();
            BadgeManager.getInstance().getBadgeCount(this, index, (badgeCount, index1) -> {
                // index1 is used as the bar position of the item to update.
                bottomNavigationView.getNavigationItemView(index1).setBadgeCount(badgeCount);
                //汇总全部消息数量，用于桌面角标
                int totalBadgeCount = 0;
                for (int j = 0; j < mainMenuList.size(); j++) {
                    totalBadgeCount += bottomNavigationView.getNavigationItemView(j).getBadgeCount();
                }

                if (!EnvSupportManager.isCustomDesktopBadge()) {
                    DesktopBadgeManager.setDesktopBadgeCount(getApplicationContext(), totalBadgeCount);
                }
            }, i);

        }
    }


    protected void checkUnUseIntentMessage() {
        // bottomNavigationView stays null until the menu has been built.
        if (bottomNavigationView != null) {
            //延时1.5秒看一下是否有未处理的deeplink
            bottomNavigationView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // On each resume, after 1.5 s, a deep-link intent still held by
                    // UriSchemeHelper is redirected to PushMsgForwardActivity. It is cleared only
                    // after startActivity returns, so a failed launch leaves it for the next
                    // resume.
                    if (UriSchemeHelper.getWaitUseIntent() != null) {
                        LogUtils.i("========存在未处理的intent消息=====");
                        try {
                            Intent intent = UriSchemeHelper.getWaitUseIntent();
                            intent.setClass(BaseMainHomeActivity.this, PushMsgForwardActivity.class);
                            startActivity(intent);
                            //清空WaitUseIntent
                            UriSchemeHelper.clearWaitUseIntent();
                        } catch (Exception e) {
                            LogUtils.e(e);
                        }
                    }
                }
            }, 1500);

        }
    }


    @Override
    public Activity getWebCoreActivity() {
        return this;
    }

    /**
     * Lets a tab component receive activity results through the setter. Only one listener is held
     * at a time, and only RESULT_OK results are forwarded.
     */
    public interface TabBottomActivityResultListener {
        void onTabBottomActivityResult(int requestCode, int resultCode, Intent data);
    }

}
