/*
 * Hosts an app account's home screen, or hands off to that account's chat screen when the account
 * is not a friend, is a chat with no local folder, or lacks resources. Otherwise setup is a chain:
 * downLoadAppResource checks the server and downloads frame resources, onResourceDownloadSuccess
 * calls downloadMainData, and the MDM data is downloaded or reused. A background thread then loads
 * the registry and the JS engine and posts message 4 to MyHandler. On the UI thread,
 * beginCreateView builds the layout, tab bar, drawer and tab fragments. Pressing back twice within
 * three seconds exits and releases the shared static data through clearData.
 */
package com.ef.frame.activity;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.core.xml.StubObject;
import com.ef.frame.activity.helper.EFAppAccountMainActivityHelper;
import com.ef.frame.activity.manager.EFAppAccountMainActivityDownloadManager;
import com.ef.frame.activity.manager.EFAppAccountMainActivityFragmentManager;
import com.ef.frame.fragment.EFAppAccountPagerSlidingTabFragment;
import com.ef.frame.fragment.EFAppAccountTabFragmentInterface;
import com.ef.frame.manager.AppAccountResDownloader;
import com.ef.frame.tabbar.EFTabBar;
import com.ef.frame.tabbar.EFTabBarItem;
import com.ef.frame.title.EFSimpleTitleView;
import com.ef.frame.utils.EFAppAccountUtils;
import com.ef.frame.utils.EFFrameUtils;
import com.ef.frame.xmlparse.EFAppAccountRegistry;
import com.ef.mobile.imagepicker.AndroidFilePicker;
import com.ef.mobilemanager.R;
import com.ef.util.EnvSupportManager;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.form.application.util.V8Util;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 主要用于管理tabbar,退出应用,抽屉式导航布局,
 * 所有的中间内容区域交给Fragment
 * 注意：Activity作为容器，尽量保持一致性，尽量不要添加新的逻辑，扩展功能交给单独的类处理
 */
public class EFAppAccountMainActivity extends EFWithDrawerActivity implements EFTabBar.OnTabBarItemClickListener, EFAppAccountPagerSlidingTabFragment.OnViewPagerMeasureCompleteDelegate,
        EFAppAccountMainActivityInterface, EFAppAccountPagerSlidingTabFragment.EFAppAccountPagerSlidingTabFragmentListener, AppAccountResDownloader.DownloadAppAccountResourceListener {

    public static final String TAG = "EFAppAccountMainActivity";
    private EFAppAccountMainActivityHelper mainActivityHelper;
    private EFTabBar efTabBar;

    private EFAppAccountMainActivityDownloadManager downloadManager;//下载管理类
    private EFAppAccountMainActivityFragmentManager mainActivityFragmentManager;//Fragment管理类

    /**
     * Menu stubs under "menuRoot", filled by initData on the UI thread; a tab's position is its
     * index in this list.
     */
    private List<StubObject> dataList;
    private boolean isCacheFragment = true;//系统默认设置为系统设置 获取tab菜单的时候会重新设置值，默认　fragment都缓存不会销毁
    private boolean isInitAllTabFragment = false;//默认只初始化第一个
    private boolean isFullScreen = false;//是否全屏
    /**
     * Parsed from the "initPosition" attribute of the "main_frame" stub; a non-numeric value falls
     * back to 0.
     */
    private int initPosition = 0;  //设置默认创建的页面(应用账号启动的首页)

    /**
     * Starts at 0, so the first back press is always more than 3000 ms later and only shows the
     * toast.
     */
    private long systemCurrentTime;//用来作为双次退出时的多参考物，也就是用来做比较的值

    private ProgressDialog progressDialog;
    private Handler handler = new MyHandler(this);//使用静态handler，避免字节泄露注意一定要所引用对象设置为弱引用，否则也会产生内存泄露
    /**
     * Kept so MyHandler can pass it to beginCreateView once the asynchronous setup has finished.
     */
    private Bundle savedInstanceState;
    /**
     * Stays empty unless "main_frame" sets "intentType"; any non-empty value skips the menu and
     * chat checks in beginCreateView.
     */
    private String intentType = "";
    private Fragment reactFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w("--", "EFAppAccountMainActivity-----onCreate--savedInstanceState：" + savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        //增加一个简单的判断，如果不是好友，则直接启动会话界面
        boolean isFriend = getIntent().getBooleanExtra("isFriend",true);
        // Each early return finishes this activity and pushes the chat fragment instead, so none
        // of init or the downloads run.
        if(!isFriend){
            //关闭当前界面，启动聊天界面
            finish();
            gotoChat();
            return;
        }
        //如果是chat 并且 文件夹不存在  则直接启动聊天界面
        String type = getIntent().getStringExtra("type");
        if ("chat".equals(type) && !new File(EFAppAccountUtils.getAppAccountRootPath()).exists()) {
            finish();
            gotoChat();
            return;
        }
        // Either this APPID or an environment with no app-number resources always opens chat
        // instead of the account's home.
        if (EnvironmentVariable.getProperty("APPID", "").equals("OSPOpenPlanet") || !EnvSupportManager.appNumberHasRes()) {
            finish();
            gotoChat();
            return;
        }

        // init must run first, because it creates the download manager that downLoadAppResource
        // uses.
        init();
        downLoadAppResource();
    }

    private void init() {

        //应用账号打开首页不允许使用滑动返回
        getSwipeBackLayout().setEnableGesture(false);
        // A missing id is stored as 0.
        int userId = getIntent().getIntExtra("id", 0);
        String account = getIntent().getStringExtra("nickName");

        EFAppAccountUtils.saveAppAccountID(userId);
        EFAppAccountUtils.saveAppAccountName(account);
        // the account's chat, hosted here or pushed with these extras, is a single chat (as gotoChat's)
        getIntent().putExtra("chattype", (byte) 0x00);

        // These managers are only created here, so the fallback paths in onCreate leave them null.
        mainActivityHelper = new EFAppAccountMainActivityHelper();
        mainActivityFragmentManager = new EFAppAccountMainActivityFragmentManager(getSupportFragmentManager());
        downloadManager = new EFAppAccountMainActivityDownloadManager(this);
        AndroidFilePicker.getInstance().injectFragment(this);
    }

    private void downLoadAppResource() {
        // The frame folder is the first marker checked; when it exists, only the MDM data still
        // has to be checked.
        if (!new File(EFAppAccountUtils.getAppAccountAppFramePath()).exists()) {//如果不存在,先检查地址再下载资源
            // onStart shows the spinner before the check; onSuccess starts the resource download
            // with this activity as listener, which leads back to onResourceDownloadSuccess.
            downloadManager.checkUrl(new EFAppAccountMainActivityDownloadManager.CheckUrlListener() {
                @Override
                public void onStart() {
                    progressDialog = new ProgressDialog(EFAppAccountMainActivity.this);
                    progressDialog.setMessage("正在初始化界面...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setCancelable(true);
                    progressDialog.show();
                    progressDialog.setCancelable(true);
                }

                @Override
                public void onSuccess() {
                    // Dismisses the dialog created in onStart, so onStart is expected to run
                    // before either result callback.
                    progressDialog.dismiss();
                    downloadManager.downloadResource(EFAppAccountMainActivity.this);
                }

                @Override
                public void onFail() {
                    // A failed check falls back to chat, the same as the early exits in onCreate.
                    progressDialog.dismiss();
                    finish();
                    gotoChat();
                }
            });
        } else {
            downloadMainData();
        }
    }

    @Override
    public void onResourceDownloadSuccess() {
        downloadMainData();
    }

    private void downloadMainData() {
        File mdmFile = new File(EFAppAccountUtils.getAppAccountMDMPath());
        // An empty folder counts as missing. For example, a folder with 0 entries skips mkdirs
        // because it exists, then goes to the download.
        if (mdmFile.exists() && mdmFile.list().length != 0) {//如果文件夹存在,则不用再去下载了
            beginCreateViewInThread();//开启子线程,初始化菜单和fragment
        } else {
            if (!mdmFile.exists()) { //如果文件夹不存在，则创建
                mdmFile.mkdirs();
            }
            // The manager gets the handler so that work can be posted back to the UI thread;
            // message 3 in MyHandler starts beginCreateViewInThread.
            downloadManager.downloadMainDataAsync(handler);
        }
    }

    /**
     * 在子线程中处理
     */
    private void beginCreateViewInThread() {
        // Dismissed by the handler's message 4 once the background work ends.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在初始化数据...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.show();

        new Thread() {
            @Override
            public void run() {
                super.run();
                // Permission string from the environment. Null or empty sets a null list. The
                // literal "无" sets an empty list. For example, "a;b" sets the list [a, b].
                String gnqx = EnvironmentVariable.getProperty("gnqx", "");
                List<String> listString = new ArrayList<String>();
                if (gnqx == null || gnqx.equals("")) {
                    EFAppAccountRegistry.setPermissionList(null);
                } else {
                    if ("无".equals(gnqx)) {
                        EFAppAccountRegistry.setPermissionList(listString);
                    } else {
                        String[] strings;
                        strings = gnqx.split(";");
                        for (String str : strings) {
                            listString.add(str);
                        }
                        EFAppAccountRegistry.setPermissionList(listString);
                    }
                }
                try {
                    // The registry must be loaded before beginCreateView reads menus and
                    // "main_frame" from it.
                    mainActivityHelper.initRegistry();
                    // Kept in a static field until clearData releases it; setup run again reuses it.
                    if (EFAppAccountUtils.V8 == null) {
                        EFAppAccountUtils.V8 = V8Util.createV8();//初始化js插件引擎
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Sent in finally, so the dialog is dismissed and the view is built even when
                    // registry or engine setup throws.
                    handler.sendEmptyMessage(4);
                }
            }
        }.start();
    }

    /**
     * 在UI线程中处理
     *
     * @param savedInstanceState
     */
    private void beginCreateView(Bundle savedInstanceState) {
        // The layout is only set here, after the background setup, so no view exists while the
        // data is loading.
        setContentView(R.layout.ef_activity_main);
        initData();
        if(intentType.equals("")){
            List<StubObject> menuTopList = EFAppAccountRegistry.getStubListByElementName("menuRoot");
            // With no menus, the account is shown as a chat: a chat title, and the chat fragment
            // in the content container. The method returns before any tab bar is built.
            if (menuTopList.size() == 0) {
                initChatTitleView(savedInstanceState);
                FragmentManager fm = getSupportFragmentManager();
                try {
                    // The chat fragment class is named by a string resource and created by
                    // reflection; any failure is only printed and leaves the container empty.
                    Class chatClass = Class.forName(EFAppAccountMainActivity.this.getResources().getString(R.string.PUBLIC_CHAT_FRAGMENT_PACKAGE_NAME));
                    Fragment chatFragment = (Fragment) chatClass.newInstance();
                    fm.beginTransaction().replace(R.id.fragment_container, chatFragment).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }


            String type = getIntent().getStringExtra("type");

            // A "chat" launch that does have menus still pushes the chat screen, and the tab UI
            // below is built behind it.
            if("chat".equals(type)){
                gotoChat();
            }
        }

        // The restored position must be set before initTabBar, which selects the tab from the
        // fragment manager's current position.
        if (savedInstanceState != null) {
            int position = savedInstanceState.getInt("currentPosition");
            mainActivityFragmentManager.setCurrentPosition(position);
        }
        initTabBar(mainActivityHelper, dataList);
        mainActivityFragmentManager.setEfTabBar(efTabBar);
        initTitleView(savedInstanceState);
        // Fragments are only created on a fresh start; after recreation the support
        // FragmentManager brings back the ones it had.
        if (savedInstanceState == null) {
            // When every tab is created up front, onViewPagerMeasureComplete later hides all but
            // the current one.
            if (isCacheFragment && isInitAllTabFragment) {//setUseCache设置为true时有效
                mainActivityFragmentManager.initAllTabFragment(this.dataList, initPosition);
            } else {
                mainActivityFragmentManager.showFragment(initPosition, this.dataList.get(initPosition), isCacheFragment);
            }
        }
        // The update check runs last, once the home screen already exists.
        if (AppAccountResDownloader.isNeedUpdate(EFAppAccountUtils.getAppAccountID())) {
            int userId = getIntent().getIntExtra("id", 0);
            AppAccountResDownloader resDownloader = new AppAccountResDownloader(this, userId);
            resDownloader.updateResource();
        }
    }

    private void gotoChat(){
        Bundle bundle = getIntent().getExtras();
        // These extras make up the arguments for the chat fragment: the title takes the nickname,
        // and the left view is shown.
        bundle.putInt("left_visibility", View.VISIBLE);
        // "true" hides the title bar completely; any other value keeps it but makes the right view
        // invisible.
        if (EnvironmentVariable.getProperty("useFragmentTitlrbar","false").equals("true")) {
            bundle.putBoolean("hide_title_bar", true);
        }else{
            bundle.putInt("right_visibility", View.INVISIBLE);

        }
        bundle.putString("titleName", bundle.getString("nickName"));
        bundle.putByte("chattype", (byte) 0x00);

        try {
            EFFrameUtils.pushFragment((Class<? extends Fragment>) Class.forName(EFAppAccountMainActivity.this.getResources().getString(R.string.PUBLIC_CHAT_FRAGMENT_PACKAGE_NAME)), bundle);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        // If "main_frame" is missing, the flags keep their defaults: cache on, only one tab
        // created, not full screen, position 0.
        dataList = EFAppAccountRegistry.getStubListByElementName("menuRoot");
        StubObject fragmentSou = EFAppAccountRegistry.getStubByID("main_frame");
        if (fragmentSou != null) {
            // Only the exact string "1" enables a flag. For example, "true" turns caching off.
            isCacheFragment = fragmentSou.getString("isCacheFragment", "1").equals("1");
            isInitAllTabFragment = fragmentSou.getString("isInitAllTabFragment", "0").equals("1");
            isFullScreen = fragmentSou.getString("fullScreen", "0").equals("1");
            intentType = fragmentSou.getString("intentType", "");
            String position = fragmentSou.getString("initPosition", "0");

            try {
                initPosition = Integer.parseInt(position);
            } catch (NumberFormatException e) {
                // For example, "abc" as initPosition opens tab 0.
                initPosition = 0;
                e.printStackTrace();
            }
        }

    }

    private void initTabBar(EFAppAccountMainActivityHelper mainActivityHelper, List<StubObject> menuList) {
        //初始化TabBar配置
        efTabBar = mainActivityHelper.createTabBar(this, menuList);
        efTabBar.setOnTabBarItemClickListener(this);
        efTabBar.setIndicatorTextColor(ResourcesCompat.getColor(getResources(), R.color.ef_white, null));
        efTabBar.setSelectedTab(mainActivityFragmentManager.getCurrentPosition());
        if (isFullScreen) {//如果设置全屏,则隐藏底部的菜单栏
            efTabBar.setVisibility(View.GONE);
        }
    }

    private void initTitleView(Bundle savedInstanceState) {
        // The tab layout uses no frame title bar, unlike the chat-only layout, which fills it in
        // initChatTitleView.
        hideEFTitleView();

        initDrawerLayout(savedInstanceState);
    }

    private void initChatTitleView(Bundle savedInstanceState){
        EFSimpleTitleView efTitleView = getEFTitleView();
        String nickName = getIntent().getStringExtra("nickName");
        ((TextView)efTitleView.getCenterView()).setText(nickName);
        efTitleView.getRightImageView().setVisibility(View.INVISIBLE);
        ImageView corpImage = efTitleView.getLeftImageView();
        StubObject stubObject = EFAppAccountRegistry.getStubByID("main_frame");
        // Without "main_frame" the icon name is empty, so the path ends in "/" and no image file
        // is named.
        String corpPath = stubObject != null ? stubObject.getString("icon","") : "";
        Drawable drawable = Drawable.createFromPath(EFAppAccountUtils.getAppAccountImagePath()+"/"+corpPath);
        corpImage.setImageDrawable(drawable);
        corpImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The corner image opens the same left drawer that initDrawerLayout fills.
                getDrawerLayout().openDrawer(Gravity.LEFT);
            }
        });
        initDrawerLayout(savedInstanceState);
    }


    private void initDrawerLayout(Bundle savedInstanceState) {
        //设置抽屉菜单拖动是否启用
        getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);
        // The drawer fragment is only added on a fresh start; on recreation the FragmentManager
        // restores it.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            try {
                // Created by reflection from a fixed class name; a failure is printed and leaves
                // the drawer without content.
                Class mClass = Class.forName("com.ef.fragment.AppAccountLeftDrawerFragment");
                Fragment mFragment = (Fragment) mClass.newInstance();

                fm.beginTransaction().replace(getDrawerLayoutLeftLayoutResId(), mFragment).commit();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.w("--", "EFAppAccountMainActivity-----onStart--");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.w("--", "EFAppAccountMainActivity-----onResume--");

    }

    @Override
    protected void onPause() {
        super.onPause();

        Log.w("--", "EFAppAccountMainActivity-----onPause--");

    }

    @Override
    protected void onStop() {
        super.onStop();

        Log.w("--", "EFAppAccountMainActivity-----onStop--");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog's window from outliving the activity. It is null when
        // setup never showed one.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Log.w("--", "EFAppAccountMainActivity-----onDestroy--");

    }

    /**
     * Static, because the registry, the container map and the engine are shared statics. After
     * this call the next setup recreates the engine.
     */
    public static void clearData() {
        EFAppAccountRegistry.clearRegister();
        EFAppAccountUtils.applicationContainerMap.clear();
        if (EFAppAccountUtils.V8 != null) {
            V8Util.releaseV8(EFAppAccountUtils.V8);
            EFAppAccountUtils.V8 = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The manager is null when onCreate took a chat fallback before init, so position 0 is
        // saved instead.
        if (mainActivityFragmentManager != null) {
            outState.putInt("currentPosition", mainActivityFragmentManager.getCurrentPosition());
        } else {
            outState.putInt("currentPosition", 0);
        }
    }

    /**
     * tabBar点击事件，并显示选中的Fragment
     * 否是进行清空角标的判断
     *
     * @param view
     * @param position
     */
    @Override
    public void onTabBarItemClick(EFTabBarItem view, int position) {
        // Tapping the current tab does nothing, so its indicator is not cleared either.
        if (position == mainActivityFragmentManager.getCurrentPosition()) {//如果position相同，则不再继续向下执行
            return;
        }
        efTabBar.clearIndicator(position);//清除集体tab角标
        mainActivityFragmentManager.showFragment(position, dataList.get(position), isCacheFragment);

    }

    /**
     * 在ViewPagerFragment的onActivityCreated中调用 隐藏ViewPager的Item
     *
     * @param position
     */
    @Override
    public void onViewPagerMeasureComplete(int position) {
        // Only applies when all tabs were created at once; with a single created tab there is
        // nothing to hide.
        if (isCacheFragment && isInitAllTabFragment) {//setUseCache设置为true时有效
            if (position != mainActivityFragmentManager.getCurrentPosition()) {//如果相等则不进行隐藏操作，反之执行
                mainActivityFragmentManager.hideFragment(position);
            }
        }
    }

    @Override
    public void gotoFragment(int tabPosition, int wposition) {
        // showFragment returns the tab's fragment as this interface. The instanceof check is also
        // false for null, so a missing result skips the pager jump.
        EFAppAccountTabFragmentInterface efaatfi = mainActivityFragmentManager.showFragment(tabPosition, dataList.get(tabPosition), isCacheFragment);
        if (efaatfi instanceof EFAppAccountTabFragmentInterface) {
            efaatfi.gotoViewPagerFragment(wposition);
        }
    }

    @Override
    public void onClickLeftViewListener(View v) {
        getDrawerLayout().openDrawer(Gravity.LEFT);
    }

    @Override
    public void onBackPressed() {
        exitApp();
    }

    private void exitApp() {
        // For example, a press at t shows the toast and stores t. A press at t+2000 exits, while a
        // press at t+4000 would show the toast again.
        if (System.currentTimeMillis() - systemCurrentTime > 3000) {
            Toast.makeText(this, "再按一次退出应用号", Toast.LENGTH_SHORT).show();
            systemCurrentTime = System.currentTimeMillis();
        } else {
            // The activity is closed first, then the static registry, containers and engine are
            // released.
            super.onBackPressed();
            EFAppAccountMainActivity.clearData();
        }
    }

    /**
     * Static, and it holds the activity only through a WeakReference, so queued messages don't
     * keep a finished activity alive.
     */
    private static class MyHandler extends Handler {
        private WeakReference<EFAppAccountMainActivity> activityWeakReference;

        public MyHandler(EFAppAccountMainActivity mainActivity) {
            activityWeakReference = new WeakReference<EFAppAccountMainActivity>(mainActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EFAppAccountMainActivity mMainActivity = activityWeakReference.get();
            // Once the activity has been collected, pending messages are dropped.
            if (mMainActivity != null) {
                switch (msg.what) {
                    case 3://开始创建fragment
                        mMainActivity.beginCreateViewInThread();
                        break;
                    case 4://开始创建
                        // Relies on beginCreateViewInThread, the only sender of 4, having already
                        // created progressDialog.
                        mMainActivity.progressDialog.dismiss();
                        mMainActivity.beginCreateView(mMainActivity.savedInstanceState);
                        break;
                }
            }
        }
    }
}
