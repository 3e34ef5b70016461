/*
 * Shows a splash image chosen by screen aspect ratio, then after 1.5 s fades and enlarges it to
 * reveal the main container. That container holds a title bar, the user's avatar, a grid menu and
 * a news fragment. initDataAndEvent drives setup in order: it registers with EventBus, builds the
 * views, requests user info, picks the splash image, starts downloads and posts the animation. Two
 * EventBus subscribers refresh the grid menu on the main thread. onDestroy unregisters, balancing
 * the registration.
 */
package com.landalin.smartsafe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.common.editmenu.EventMenuBean;
import com.ef.common.editmenu.MenuBean;
import com.ef.common.editmenu.MenuRecyclerView;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.User;
import com.ef.mobile.event.GnqxRefreshEvent;
import com.jaltatec.constant.EnvironmentVariable;
import com.landalin.cscecstudy.activity.CsMineActivity;
import com.landalin.cscecstudy.base.StudyMvvmBaseActivity;
import com.landalin.cscecstudy.http.osputils.CSUserUtils;
import com.landalin.cscecstudy.viewmodel.StudyCourseMainViewModel;
import com.landalin.cscecstudynews.ui.fragment.CStudyHotNewstemFragment;
import com.landalin.cscecstudynews.utils.DownloadUtil;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CsActivitySmartSafeMainBinding;
import com.pf.utilcode.util.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base class gets the layout from getContentLayoutId and the view model type from
 * onBindViewModel.
 */
public class SmartSafeMainActivity extends StudyMvvmBaseActivity<StudyCourseMainViewModel, CsActivitySmartSafeMainBinding>
        implements View.OnClickListener {

    @Override
    protected int getContentLayoutId() {
        return R.layout.cs_activity_smart_safe_main;
    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }


    @Override
    protected Class<StudyCourseMainViewModel> onBindViewModel() {
        return StudyCourseMainViewModel.class;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        // Registering must be balanced by the unregister in onDestroy so the bus does not keep
        // holding this activity.
        EventBus.getDefault().register(this);
        initView();

        CSUserUtils.getInstance().requestCsUserInfo();
        // The ratio is height divided by width. For example, 2340x1080 gives about 2.17 and uses
        // launch_new3, 2160x1080 gives 2.0 and uses launch_new2, and 1920x1080 gives about 1.78
        // and uses launch_new1.
        double ratio = (float) ScreenUtils.getScreenHeight() / ScreenUtils.getScreenWidth();
        if (ratio > 2.1) {
            mBinding.ivPlaceholder.setImageResource(R.drawable.alrovio_study_launch_new3);
        } else if (ratio <= 2.1 && ratio >= 1.95) {
            mBinding.ivPlaceholder.setImageResource(R.drawable.alrovio_study_launch_new2);
        } else {
            mBinding.ivPlaceholder.setImageResource(R.drawable.alrovio_study_launch_new1);
        }

       initAdpater();
        loadData();

        // A Handler built with no arguments posts to the current thread's looper, so the animation
        // starts on the UI thread 1500 ms later.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                AnimatorSet aniSet = new AnimatorSet();
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mBinding.ivPlaceholder, "alpha", 1f, 0f);
                ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(mBinding.ivPlaceholder, "scaleX", 1f, 1.2f);
                ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(mBinding.ivPlaceholder, "scaleY", 1f, 1.2f);
                // The 200 ms duration and the interpolator set on the AnimatorSet apply to all
                // three child animators.
                aniSet.setDuration(200);
                aniSet.setInterpolator(new AccelerateInterpolator());
                // Chaining with() starts the fade and both scale animators together.
                aniSet.play(objectAnimator2).with(objectAnimator3).with(objectAnimator);
                aniSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        // The container becomes visible only after the fade ends, so it stays
                        // hidden while the splash image shows.
                        mBinding.ivPlaceholder.setVisibility(View.GONE);
                        mBinding.flContainer.setVisibility(View.VISIBLE);

                    }
                });
                aniSet.start();
            }
        }, 1500);
    }
    private void initView() {

        mBinding.tvTitle.setText("智慧安全");
        mBinding.ivBack.setOnClickListener(view -> {finish();});
        mBinding.ivAvatar.setOnClickListener(view -> {
            CsMineActivity.start(SmartSafeMainActivity.this);
        });

        // Integer.parseInt throws NumberFormatException if the stored user ID is not a decimal
        // integer.
        User currentUser = IMSDKManager.getIMUserManager().
                queryUserInfo(Integer.parseInt(EnvironmentVariable.getUserID()));
        LXGlideImageLoader.getInstance().showUserAvatar(this, mBinding.ivAvatar, currentUser.getAvatar());

        mBinding.rvGridMenu.setRecyclerViewData("StudyStrongSafeRoot", 5, 3);
        mBinding.rvGridMenu.setOnMenuItemClickListener(new MenuRecyclerView.OnMenuItemClickListener() {
            @Override
            public boolean OnMenuItemClick(View view, MenuBean menu, int position) {
                return false;
            }
        });
        // replace swaps any fragment already in fm_news for the news fragment, and commit applies
        // the change asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.fm_news, CStudyHotNewstemFragment.newInstance("", "", "1", "SPTG", "", true)).commit();
    }


    private void initAdpater() {


    }

    private void loadData() {
        // Starts every pending download task through DownloadUtil.
        DownloadUtil.startAllTask(this, false);
    }

    @Override
    protected void commonNetworkErrorListener(Throwable throwable) {
        // The base handler runs first, then the network-error view is shown.
        super.commonNetworkErrorListener(throwable);
        showNetError();
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void initViewObservable() {

    }


    /**
     * 刷新顶部菜单功能
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTopMenu(EventMenuBean event) {
        // The event is null-checked, and only type 0 refreshes the menu; other types are ignored.
        if (event != null && event.type == 0) {
            mBinding.rvGridMenu.notifyItemChange();
        }
    }

    /**
     * 刷新菜单功能
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMenuList(GnqxRefreshEvent event) {
        // Only code 1 refreshes the menu; the event is not null-checked here.
        if (event.getCode() == 1) {
            //表示已经刷新了 更新UI
            mBinding.rvGridMenu.notifyItemChange();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in initDataAndEvent, so no events reach this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
