/*
 * Opens an app account's main screen, first making sure that account's resource package is on the
 * device. onCreate stores the account id and then checks on a background thread whether the
 * resource root exists. If it does, the registry is parsed and the frame settings are read. If
 * not, the remote zip is probed and a download prompt is offered, which downloads and unzips the
 * package before doing the same parsing. Each outcome goes back to the main thread as a Handler
 * message, and message 2 builds the tab bar, the drawer and the first fragment. The tab list, the
 * caching flags and the start position that initData fills are read later by view building, tab
 * clicks and gotoFragment.
 */
package com.ef.frame.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.core.xml.StubObject;
import com.ef.frame.activity.helper.EFAppAccountMainActivityHelper;
import com.ef.frame.activity.manager.EFAppAccountMainActivityFragmentManager;
import com.ef.frame.fragment.EFAppAccountPagerSlidingTabFragment;
import com.ef.frame.fragment.EFAppAccountTabFragmentInterface;
import com.ef.frame.tabbar.EFTabBar;
import com.ef.frame.tabbar.EFTabBarItem;
import com.ef.frame.utils.EFAppAccountUtils;
import com.ef.frame.xmlparse.EFAppAccountRegistry;
import com.ef.mobilemanager.R;
import com.ef.utils.PublicAccoutDown;
import com.ef.utils.PublicAccoutDownInterface;
import com.ef.utils.WithProgressLoadingWithUpdate;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.List;

/**
 * 应用号主界面
 */
public class EFAppAccountMainActivity_old extends EFWithDrawerActivity implements
		EFTabBar.OnTabBarItemClickListener,
		EFAppAccountPagerSlidingTabFragment.OnViewPagerMeasureCompleteDelegate,
		EFAppAccountMainActivityInterface,
		EFAppAccountPagerSlidingTabFragment.EFAppAccountPagerSlidingTabFragmentListener{
	public static final String TAG = "EFAppAccountMainActivity";
	
	private EFTabBar efTabBar;
	private EFAppAccountMainActivityHelper mainActivityHelper;
	private EFAppAccountMainActivityFragmentManager mainActivityFragmentManager;
	private List<StubObject> dataList;
	/**
	 * Time of the last back press that showed the exit hint. It starts at 0, so the first press
	 * always shows the hint.
	 */
	private long systemCurrentTime;
	/**
	 * Kept so that message 2, which may arrive after a download, can still hand the restore bundle
	 * to beginCreateView.
	 */
	private Bundle savedInstanceState;
	/** 是否缓存fragment */
	private boolean isCacheFragment = true;
	/** 初始化所有的tabfragment  */
	private boolean isInitAllTabFragment = false;
	/** 初始的位置  */
	private int initPosition = 0;
	/**
	 * The Handler is created while the activity is being constructed on the main thread, so it
	 * binds to the main looper and handleMessage can touch the UI.
	 */
	private Handler handler = new MyHandler(this);
	private String url;
	/**
	 * Holds the activity only weakly, so queued messages do not keep a destroyed activity alive. A
	 * message that arrives after the activity has been collected is dropped.
	 */
	private static class MyHandler extends Handler {
	    // WeakReference to the outer class's instance.
	    private WeakReference<EFAppAccountMainActivity_old> activityWeakReference;

	    public MyHandler(EFAppAccountMainActivity_old activity) {
	        activityWeakReference = new WeakReference<>(activity);
	    }

	    @Override
	    public void handleMessage(Message msg) {
	        super.handleMessage(msg);
	        EFAppAccountMainActivity_old activity = activityWeakReference.get();
	        if (activity != null) {
	        	switch (msg.what) {
				case 0: // 连接成功则直接下载资源
					activity.progressDialog.dismiss();
					activity.downResourse();

					break;
				case 1: //异常，没有找到url
					activity.progressDialog.dismiss();
					Toast.makeText(activity, "没有该应用号相关资源", Toast.LENGTH_SHORT).show();
					break;
				case 2: //应用号资源已经存在直接显示
					activity.progressDialog.dismiss();
					activity.beginCreateView(activity.savedInstanceState);
					break;

				default:
					break;
				}

	        }
	    }
	}
	/**
	 * One field shared by two dialogs: the start-up dialog shown in onCreate, and the unzip dialog
	 * created in downloadOver. Whichever is current gets dismissed by the handler or by unZIPOVER.
	 */
	private ProgressDialog progressDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.w("--", "EFAppAccountMainActivity-----onCreate--"+"savedInstanceState："+savedInstanceState);
		this.savedInstanceState = savedInstanceState;
		// 保存当前应用号ID
		final int id = getIntent().getIntExtra("id",0);
		// The id defaults to 0 when the intent carries no "id" extra.
		EFAppAccountUtils.saveAppAccountID(id);
		mainActivityHelper = new EFAppAccountMainActivityHelper();
		mainActivityFragmentManager = new EFAppAccountMainActivityFragmentManager(getSupportFragmentManager());
		// The position is restored before the tab bar exists, so that initTabBar selects the tab
		// the user last had.
		if (savedInstanceState != null) {
			int currentPosition  = savedInstanceState.getInt("currentPosition");
			mainActivityFragmentManager.setCurrentPosition(currentPosition);
		}
		setContentView(R.layout.ef_activity_main);
		// 调用处展现进度条
		progressDialog = ProgressDialog.show(this, "请稍候", "正在初始化界面...");
		// 对话框可取消
		progressDialog.setCancelable(true);
		// The file check and the network probe run off the main thread. Their results reach the UI
		// only through handler messages 0, 1 and 2.
		new Thread(){
			@Override
			public void run() {
				// An existing root path means the resources are already unpacked. Registry parsing
				// and initData then run here on the background thread, before message 2 builds the
				// views.
				if(new File(EFAppAccountUtils.getAppAccountRootPath()).exists()){
					mainActivityHelper.initRegistry();
					initData();
					handler.sendEmptyMessage(2);
				}else {
					// The package is named after the account id, so id 12 gives 12.zip.
					// downResourse reads this field later.
					url = "http://appaccount.example/mobile/APPS/"+id+".zip";
					//连接URL下载资源
		        	try {
						//验证连接是否成功
						new URL(url).openStream().close();
						handler.sendEmptyMessage(0);
						System.out.println("连接可用");
					} catch (Exception e) {
						System.out.println("连接打不开!");
						handler.sendEmptyMessage(1);

					}
				}
			}
		}.start();
		
    
	}
	
	/**
	 * 创建视图
	 */
	private void beginCreateView(Bundle savedInstanceState){
		// Order matters here: the tab bar needs dataList from initData, and the fragment manager
		// needs the tab bar before any fragment is shown.
		initTabBar(mainActivityHelper, dataList);
		mainActivityFragmentManager.setEfTabBar(efTabBar);
		initTitleView(savedInstanceState);
		// After a recreation the FragmentManager restores the tab fragments itself, so adding them
		// again would duplicate them.
		if (savedInstanceState == null) {
			// 判断是否初始化所有的tabFragment
			if (isCacheFragment && isInitAllTabFragment) {
				mainActivityFragmentManager.initAllTabFragment(dataList, initPosition);
			} else {
				// Only the start tab is shown. initPosition must be a valid index into dataList.
				mainActivityFragmentManager.showFragment(initPosition, dataList.get(initPosition), isCacheFragment);
			}
		}
	}
	/**
	 * Reads the tab entries from the registry's "menuRoot" elements, then the "main_frame" flags.
	 * A missing flag takes its default: caching on, init-all off, position 0. A non-numeric
	 * initPosition falls back to 0. Without a main_frame entry, the field initial values stay.
	 */
	@SuppressWarnings("unchecked")
	private void initData() {
		// 初始化tabbar的数据
		dataList = EFAppAccountRegistry.getStubListByElementName(
				"menuRoot"
			);

		// 读取主框架配置
		StubObject mainFrameStubObject
			= EFAppAccountRegistry.getStubByID("main_frame");
		if(mainFrameStubObject != null) {
			String strIsCacheFragment = mainFrameStubObject.getString("isCacheFragment", "1");
			isCacheFragment = strIsCacheFragment.equals("1");
			String strIsInitAllTabFragment = mainFrameStubObject.getString("isInitAllTabFragment", "0");
			isInitAllTabFragment = strIsInitAllTabFragment.equals("1");
			String strInitPosition = mainFrameStubObject.getString("initPosition", "0");
			try {
				initPosition = Integer.parseInt(strInitPosition);
			} catch (NumberFormatException e) {
				initPosition = 0;
				e.printStackTrace();
			}
		}

	}
	/**
	 * 初始化TabBar
	 */
	private void initTabBar(EFAppAccountMainActivityHelper mainActivityHelper, List<StubObject> dataList) {
		efTabBar = mainActivityHelper.createTabBar(this, dataList);
		efTabBar.setOnTabBarItemClickListener(this);
			// 初始化为白色indicator
		efTabBar.setIndicatorTextColor(ResourcesCompat.getColor(getResources(), R.color.ef_white, null));
		// Selects tab 0 on a fresh start, or the position restored in onCreate.
		efTabBar.setSelectedTab(mainActivityFragmentManager.getCurrentPosition());
	}
	/**
	 * 初始化标题栏
	 */
	private void initTitleView(Bundle savedInstanceState) {
		hideEFTitleView();
		initDrawerLayout(savedInstanceState);
	}
	/**
	 * 初始化侧滑栏
	 */
	private void initDrawerLayout(Bundle savedInstanceState) {
		// 设置侧滑手势触发位置
		getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);
		/**
		 * 在重新创建activity的时候，fragment会自动恢复。这里则忽略了之前初始化的fragment
		 */
		if (savedInstanceState == null) {
			// Loads the left drawer fragment by class name through reflection. If the class is
			// absent, cannot be instantiated, or the transaction fails, the error is printed and
			// the drawer stays empty.
			try {
				FragmentManager fragmentManager = getSupportFragmentManager();
				Class<?> efAppAccountLeftDrawerFragmentClass = Class.forName("com.ef.fragment.AppAccountLeftDrawerFragment");
				Fragment efAppAccountLeftDrawerFragment = (Fragment) efAppAccountLeftDrawerFragmentClass.newInstance();
				fragmentManager
						.beginTransaction()
						.replace(getDrawerLayoutLeftLayoutResId(),efAppAccountLeftDrawerFragment)
						.commit();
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
		// Clears the registry so that the next launch parses it again for its own account id.
		EFAppAccountRegistry.clearRegister();
		Log.w("--", "EFAppAccountMainActivity-----onDestroy--");
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in onCreate to restore the selected tab.
		outState.putInt("currentPosition", mainActivityFragmentManager.getCurrentPosition());
	}

	@Override
	public void onTabBarItemClick(EFTabBarItem tabItem, int position) {
		// Clicking the tab that is already shown does nothing.
		if (position == mainActivityFragmentManager.getCurrentPosition()) {
			return;
		}
		// 清除efTabBar上的indicator信息
		efTabBar.clearIndicator(position);
		mainActivityFragmentManager.showFragment(position, dataList.get(position), isCacheFragment);
	}

	@Override
	public void onViewPagerMeasureComplete(int position) {
		// When every tab fragment was created up front, each one reports once it has been
		// measured. All except the current tab are hidden, so only the selected one stays visible.
		if (isCacheFragment && isInitAllTabFragment && position != mainActivityFragmentManager.getCurrentPosition()) {
			mainActivityFragmentManager.hideFragment(position);
		}
	}

	@Override
	public void gotoFragment(int viewPagerResId, int fragmentPosition) {
		// The first argument is used as the tab index into dataList. A null result fails the
		// instanceof test and is skipped.
		EFAppAccountTabFragmentInterface tabFragmentInterface = mainActivityFragmentManager.showFragment(viewPagerResId, dataList.get(viewPagerResId), isCacheFragment);
		if (tabFragmentInterface instanceof EFAppAccountTabFragmentInterface) {
			tabFragmentInterface.gotoViewPagerFragment(fragmentPosition);
		}
	}

	@Override
	public void onClickLeftViewListener(View view) {
		getDrawerLayout().openDrawer(Gravity.LEFT);
	}
	
	@Override
	public void onBackPressed() {
		// Two presses within 3000 ms exit the screen. For example, a press at 10000 shows the
		// hint, and a second press at 12000 gives 2000, which is not above 3000, so the screen
		// exits.
		if(System.currentTimeMillis() - systemCurrentTime > 3000){
			Toast.makeText(this, "再按一次退出应用号", Toast.LENGTH_SHORT).show();	
			systemCurrentTime = System.currentTimeMillis(); 
		} else {
			super.onBackPressed();
		}
	}
	/**
	 * Shows the update dialog. The download starts only when its download button is pressed, and
	 * on success it unzips into the apps path and then follows the same parse-and-show path as a
	 * local package.
	 */
	private void downResourse(){
		final PublicAccoutDown publicAccoutDown = new PublicAccoutDown(EFAppAccountMainActivity_old.this);
		//弹出下载弹框
		WithProgressLoadingWithUpdate.show(EFAppAccountMainActivity_old.this);
		WithProgressLoadingWithUpdate.getTitle().setText("示例应用");
		StringBuilder content = new StringBuilder();
		content.append("-界面设计优化\n")
				.append("-页面动态加载\n")
				.append("-数据实时变化");
		WithProgressLoadingWithUpdate.getContent().setText(content);
		WithProgressLoadingWithUpdate.getDown().setOnClickListener(new View.OnClickListener() {//点击下载
			@Override
			public void onClick(View v) {
				// Disables and greys the button so a second tap cannot start another download.
				WithProgressLoadingWithUpdate.getDown().setClickable(false);
				WithProgressLoadingWithUpdate.getDown().setTextColor(Color.parseColor("#A5A5A5"));
				publicAccoutDown.start(url, new PublicAccoutDownInterface() {
					@Override
					public void updateProgress(float progress) {
						//更新进度条
						WithProgressLoadingWithUpdate.getBar().setProgress((int)(progress*100));
						// Progress is treated as a fraction, so 0.42 shows as 42 on the bar and as
						// "42%".
						WithProgressLoadingWithUpdate.getProgresstext().setText((int)(progress*100)+"%");
					}

					@Override
					public void startDown(float progress) {

					}

					@Override
					public void error() {//下载失败
						WithProgressLoadingWithUpdate.dismiss();
						Toast.makeText(EFAppAccountMainActivity_old.this,"下载应用号资源失败",Toast.LENGTH_SHORT).show();
					}

					@Override
					public void downloadOver(String savePath) {//下载成功
						WithProgressLoadingWithUpdate.dismiss();
						// Replaces the shared dialog field so that unZIPOVER dismisses this unzip
						// dialog.
						progressDialog = new ProgressDialog(EFAppAccountMainActivity_old.this);
						progressDialog.setMessage("正在解压...");
						progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
						//开始解压
						progressDialog.show();
						// Takes the last path segment of the URL, for example 12.zip, and uses it
						// as the target name under the apps path.
						String fileName = url.substring(url.lastIndexOf("/")+1);
						publicAccoutDown.unzipAndEncryptFile(savePath,EFAppAccountUtils.getAppAccountAppsPath()+"/"+fileName);
					}

					@Override
					public void unZIPOVER() {//解压完毕
						progressDialog.dismiss();
						System.out.println("-------------下载并解压完成-----------------");
						// Repeats the local-package path: parse the registry, read the frame
						// config, then build the views through message 2.
						mainActivityHelper.initRegistry();//解析xml
						initData();
						handler.sendEmptyMessage(2);//更新xml

					}

					@Override
					public void stop() {

					}
				});

			}
		});
		WithProgressLoadingWithUpdate.getCancle().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WithProgressLoadingWithUpdate.dismiss();
			}
		});
	}
}
