/*
 * Wraps whatever layout or view a subclass passes to setContentView in a shared frame that holds a
 * title container, a content container and a DrawerLayout with left and right drawer panels. Each
 * setContentView call first runs initContentView, which rebuilds the frame, adds a default
 * EFSimpleTitleView whose left image finishes the activity, and then runs initDrawerLayout, before
 * placing the caller's content. The drawers start locked closed. A right fling on the root content
 * layout finishes the activity while isCanRightSlideBack is true. The two EFRegistry maps are
 * written to the saved-state bundle and read back on recreation only when the in-memory maps are
 * empty.
 */
package com.ef.frame.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ef.frame.baseui.EFActivity;
import com.ef.frame.listener.EFOnTouchUDLRFlingListener;
import com.ef.frame.title.EFSimpleTitleView;
import com.ef.frame.title.EFTitleView;
import com.ef.frame.title.EFTitleViewInterface;
import com.ef.frame.utils.DrawerUtils;
import com.ef.frame.xmlparse.EFRegistry;
import com.ef.mobilemanager.R;

import java.io.Serializable;
import java.util.Map;

public class EFWithDrawerActivity extends EFActivity implements EFTitleViewInterface {

    private LinearLayout drawerLayout_contentLayout;
    private RelativeLayout drawerLayout_leftLayout;
    private RelativeLayout drawerLayout_rightLayout;
    private DrawerLayout drawerLayout;

    /**
     * Read only inside initDrawerLayout, so it must be set before setContentView; clearing it
     * later leaves an already attached fling listener in place.
     */
    private boolean isCanRightSlideBack = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //重建时，若注册表为空则从保存的状态中恢复
        if (savedInstanceState != null) {
            // The bundle copy is used only when the static store is empty, so a registry still
            // held in memory is not overwritten; the keys match those written in
            // onSaveInstanceState.
            if (EFRegistry.getRegistryStore().size() == 0) {
                EFRegistry.setRegistryStore((Map) savedInstanceState.get("registryStore"));
            }
            if (EFRegistry.getAllRegistryStore().size() == 0) {
                EFRegistry.setAllRegistryStore((Map) savedInstanceState.get("allRegistryStore"));
            }
        }
    }

    @Override
    protected void setStatusBarColor() {
        if (immersionBarEnabled()) {
            initImmersionBar();
        } else {
            super.setStatusBarColor();
        }
    }

    @Override
    public void fixInputWithImmersion() {
        // contentContainer exists only after setContentView has inflated ef_activity_frame into
        // the window content.
        setApplyWindowInsets((ViewGroup) findViewById(R.id.contentContainer));
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initContentView() {
        FrameLayout content_fl = (FrameLayout) findViewById(android.R.id.content);
        // Each call clears android.R.id.content, so calling setContentView again discards the
        // earlier content and any replaced title and builds a fresh frame.
        content_fl.removeAllViews();
        getLayoutInflater().inflate(R.layout.ef_activity_frame, content_fl, true);
        LinearLayout titleContainer = (LinearLayout) findViewById(R.id.titleContainer);
        EFSimpleTitleView efSimpleTitleView = new EFSimpleTitleView(this);
        // The default title becomes child 0 of titleContainer, which is the position
        // getEFTitleView reads.
        titleContainer.addView(efSimpleTitleView);
        //给左边的返回图标添加一个点击事件
        efSimpleTitleView.getLeftImageView()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Must run after the inflate above, because every drawer view is looked up inside the
        // newly inflated frame.
        initDrawerLayout();
    }

    private void initDrawerLayout() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        drawerLayout_contentLayout = (LinearLayout) drawerLayout.findViewById(R.id.rootLayout);
        if (isCanRightSlideBack) {
            // Asks the parents, including the DrawerLayout, not to intercept touch events, so the
            // fling listener on this layout gets the gesture.
            drawerLayout_contentLayout.requestDisallowInterceptTouchEvent(true);
            EFOnTouchUDLRFlingListener onTouchUDLRFlingListener = new EFOnTouchUDLRFlingListener(EFWithDrawerActivity.this);
            drawerLayout_contentLayout.setOnTouchListener(onTouchUDLRFlingListener);
            onTouchUDLRFlingListener.setOnFlingRightListener(new EFOnTouchUDLRFlingListener.OnFlingRightListener() {
                @Override
                public void onFlingRight(View v, MotionEvent event) {
                    finish();
                }
            });
        }
        drawerLayout_leftLayout = (RelativeLayout) drawerLayout.findViewById(R.id.left_drawer_layout);
        drawerLayout_rightLayout = (RelativeLayout) drawerLayout.findViewById(R.id.right_drawer_layout);

        // One-shot listener: it unregisters itself on the first layout pass and closes the drawers
        // once the views have been laid out.
        drawerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                drawerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                drawerLayout.closeDrawers();
            }
        });
        // LOCKED_CLOSED stops the user from opening either drawer by swiping; the app can still
        // open one in code through getDrawerLayout.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //设置DrawerLayout子类的添加监听
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                //DrawerSlide回调，随滑动调整DrawerContent
                DrawerUtils.changeDrawerLayoutContentView(drawerLayout, drawerView, slideOffset);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Fragments are found by the ids of their drawer containers, and either may be
                // absent. Both are marked visible whenever any drawer opens, whichever drawerView
                // it was.
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                Fragment left_frame = supportFragmentManager
                        .findFragmentById(R.id.left_drawer_layout);
                Fragment right_frame = supportFragmentManager
                        .findFragmentById(R.id.right_drawer_layout);
                if (left_frame != null)
                    left_frame.setUserVisibleHint(true);
                if (right_frame != null)
                    right_frame.setUserVisibleHint(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Mirrors onDrawerOpened: both drawer fragments lose their visible hint when any
                // drawer closes.
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                Fragment left_frame = supportFragmentManager
                        .findFragmentById(R.id.left_drawer_layout);
                Fragment right_frame = supportFragmentManager
                        .findFragmentById(R.id.right_drawer_layout);
                if (left_frame != null)
                    left_frame.setUserVisibleHint(false);
                if (right_frame != null)
                    right_frame.setUserVisibleHint(false);
            }
        });
    }

    @Override
    public void setContentView(int resourceId) {
        //替换整个主Activity中的view
        //添加标题的控件、及刚刚xml的空白区域
        initContentView();
        LinearLayout contentContainer = (LinearLayout) findViewById(R.id.contentContainer);
        getLayoutInflater().inflate(resourceId, contentContainer,
                true);
    }

    @Override
    public void setContentView(View view) {
        //替换整个主Activity中的view
        initContentView();
        LinearLayout contentContainer = (LinearLayout) findViewById(R.id.contentContainer);
        // MATCH_PARENT in both directions makes the passed view fill contentContainer.
        contentContainer.addView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public EFSimpleTitleView getEFTitleView() {
        //获取标题栏
        LinearLayout titleContainer = (LinearLayout) findViewById(R.id.titleContainer);
        // Holds only while child 0 is an EFSimpleTitleView; after replaceEFTitleView puts another
        // type there, this cast throws ClassCastException.
        return (EFSimpleTitleView) titleContainer.getChildAt(0);
    }


    /**
     * 替换默认的标题栏视图
     */
    public EFTitleView replaceEFTitleView(EFTitleView efTitleView) {
        LinearLayout titleContainer = (LinearLayout) findViewById(R.id.titleContainer);
        // Clearing first makes the new view the only title and leaves it at child 0.
        titleContainer.removeAllViews();
        titleContainer.addView(efTitleView);
        return efTitleView;
    }

    /**
     * 替换默认的标题栏视图 并返回替换后的view
     */
    public View replaceEFTitleView(View titleView) {
        LinearLayout titleContainer = (LinearLayout) findViewById(R.id.titleContainer);
        titleContainer.removeAllViews();
        titleContainer.addView(titleView);
        return titleView;
    }

    /**
     * 隐藏标题栏视图
     */
    public void hideEFTitleView() {
        // GONE takes the title out of layout entirely, so it keeps no space, unlike INVISIBLE.
        findViewById(R.id.titleContainer).setVisibility(View.GONE);
    }

    /**
     * 显示标题栏视图
     */
    public void showEFTitleView() {
        findViewById(R.id.titleContainer).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match the ones onCreate reads when the activity is recreated.
        outState.putSerializable("registryStore", (Serializable) EFRegistry.getRegistryStore());
        outState.putSerializable("allRegistryStore", (Serializable) EFRegistry.getAllRegistryStore());
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    public LinearLayout getDrawerLayoutContentLayout() {
        return drawerLayout_contentLayout;
    }

    /**
     * These id getters return container ids that can be used to place fragments in the panels; the
     * drawer listener finds fragments by the left and right ids.
     */
    public int getDrawerLayoutContentLayoutResId() {
        return R.id.rootLayout;
    }

    public RelativeLayout getDrawerLayoutLeftLayout() {
        return drawerLayout_leftLayout;
    }

    public int getDrawerLayoutLeftLayoutResId() {
        return R.id.left_drawer_layout;
    }

    public RelativeLayout getDrawerLayoutRightLayout() {
        return drawerLayout_rightLayout;
    }

    public int getDrawerLayoutRightLayoutResId() {
        return R.id.right_drawer_layout;
    }

    public boolean isCanRightSlideBack() {
        return isCanRightSlideBack;
    }

    public void setCanRightSlideBack(boolean canRightSlideBack) {
        isCanRightSlideBack = canRightSlideBack;
    }

}
