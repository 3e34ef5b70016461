/*
 * Builds a contacts-style main screen: a TabLayout bound to a ViewPager of five
 * XingJiMainFriendsFragment pages titled from mTitle, above a row of entry tiles configured
 * through the Registry entries under "Contacts". initView finds the views and builds the pager.
 * initData then calls loadTopView, which filters the registry list with
 * ContactsFragment.handleGNQX, turns each entry into a ContactTopModel and inflates one tile per
 * model into topContentLayout, so initView must already have run. Tapping a tile opens a fixed
 * activity for the ids xdpy, ql and qtz, and otherwise starts the screen named in the entry
 * through AbFragmentManager.
 */
package com.ef.chat.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.core.xml.StubObject;
import com.ef.chat.R;
import com.ef.chat.activity.ChatRoomActivity;
import com.ef.chat.activity.GroupNotifacationActivity;
import com.ef.chat.activity.NewFriendsActivity;
import com.ef.chat.model.ContactTopModel;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.chat.widget.BadgeView;
import com.ef.frame.baseui.BaseContract;
import com.ef.frame.baseui.BasePresenterFragment;
import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.util.AbFragmentManager;
import com.jaltatec.service.Registry;
import com.google.android.material.tabs.TabLayout;
import com.pf.utilcode.util.LogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class XingJIMainFragment extends BasePresenterFragment {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Indexed by position in getPageTitle, so it needs one title per page; a sixth page without a
     * sixth title would throw ArrayIndexOutOfBoundsException.
     */
    private String[] mTitle = {"好友","群聊","设备","通讯录","公众号"};
    //新的朋友消息数量
    private int newFriendCount = 0;
    //群通知消息数量
    private int groupNotiveCount = 0;

    /**
     * Entries read from the Registry under "Contacts"; when the result is null, no tiles are
     * built.
     */
    List<StubObject> topMenuList = null;
    //头部信息集合
    List<ContactTopModel> topModelList=null;
    LayoutInflater inflater = null;

    private LinearLayout topLayout;
    private LinearLayout topContentLayout;

    private boolean haveConfigMenu = false;//是否有配置menu菜单

    public static XingJIMainFragment newInstance() {
        Bundle args = new Bundle();
        XingJIMainFragment fragment = new XingJIMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates five separate instances of the same fragment class, one per tab. The child fragment
     * manager is used because the pages are nested inside this fragment.
     */
    private void initViewPager() {
        final ArrayList<Fragment> fragmentList=new ArrayList<>();
        fragmentList.add(new XingJiMainFriendsFragment());
        fragmentList.add(new XingJiMainFriendsFragment());
        fragmentList.add(new XingJiMainFriendsFragment());
        fragmentList.add(new XingJiMainFriendsFragment());
        fragmentList.add(new XingJiMainFriendsFragment());
     MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter so the tabs are created from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected BaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        loadTopView();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.espwechatview_fragment_xingji;
    }

    @Override
    protected void initView(View view) {
        tabLayout = (TabLayout)view.findViewById(R.id.tabs);
        viewPager = (ViewPager)view.findViewById(R.id.view_pager);
        // This is the container that addItemView appends the tiles to.
        topContentLayout = view.findViewById(R.id.ll_friend_top_layout);
        initViewPager();
    }

    /**
     * Reads the TabLayout's private mTabStrip field by reflection and gives each tab zero width
     * with weight 1, so the tabs share the width equally, with side margins converted from dip. If
     * the field is missing or unreadable, the error is logged and the tabs are left unchanged.
     */
    public static void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            LogUtils.e(e);
        }

        if (tabStrip != null) {
            tabStrip.setAccessible(true);
        }
        LinearLayout llTab = null;
        if (tabStrip != null) {
            try {
                llTab = (LinearLayout) tabStrip.get(tabs);
            } catch (IllegalAccessException e) {
                LogUtils.e(e);
            }
        }

        // Converted by truncation, for example 10 dip at density 2.75 gives 27.5, which becomes 27
        // px.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);

        if (llTab == null) {
            return;
        }
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so the margins alone control the spacing between tabs.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * 获取屏幕显示参数
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        // The context is cast to Activity, so any other Context throws ClassCastException here and
        // in setIndicator.
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric;
    }

    /**
     * Serves pages from the list passed in and titles from the enclosing fragment's mTitle array,
     * matched by position.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList;

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
            super(fm);
            this.mFragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }




        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle[position];
        }

        @Override
        public int getCount() {
            // The page count comes from the fragment list alone, and mTitle's length is not
            // checked against it.
            return mFragmentList.size();
        }
    }

    /**
     * 加载顶部布局
     */
    private void loadTopView(){
        //初始化，并取出菜单配置信息，获取自定义的菜单
        topMenuList = Registry.getRegEntryList("Contacts");
        // On a null result the method returns before any state changes, so tiles added by an
        // earlier call stay in place.
        if (topMenuList==null) return;
        //初始化信息集合
        inflater = LayoutInflater.from(mActivity);
        haveConfigMenu = true;
        if (topLayout != null) {
            topLayout.removeAllViews();
        }
        //清空集合，重新初始化数据
        topModelList=new ArrayList<>();
        //按照gnqx进行过滤
        ContactsFragment.handleGNQX(topMenuList);
        // Iterates the list after handleGNQX has filtered it. Each entry's caption, id and
        // menuIcon become the model's name, gnbh and image, and the full table is kept for the
        // fallback click path.
        for (StubObject stubObject : topMenuList) {
            Hashtable<String, String> stubTable = stubObject.getStubTable();
            ContactTopModel topModel = new ContactTopModel();
            topModel.setcName(stubTable.get("caption"));
            topModel.setGnbh(stubTable.get("id"));
            topModel.setImage(stubTable.get("menuIcon"));
            //设置消息数量
            topModel.setBadgeNum(0);
            //包含StubTable中的所有数据，便于用户自定义功能
            topModel.setHashtable(stubTable);
            topModelList.add(topModel);
            //设置新的朋友消息数量
            if ("xdpy".equals(stubObject.getString("id", ""))) {
                // Only the xdpy and qtz entries take their badge counts from newFriendCount and
                // groupNotiveCount; every other entry keeps 0.
                topModel.setBadgeNum(newFriendCount);
            } else if ("qtz".equals(stubObject.getString("id", ""))) {
                //设置群通知消息数量
                topModel.setBadgeNum(groupNotiveCount);
            }

        }
        //添加
        for (final ContactTopModel model : topModelList) {
          // Tiles are appended in the order of the filtered registry list.
          addItemView(model, inflater);
        }
    }

    //加载topview
    private void addItemView(final ContactTopModel model, LayoutInflater inflater) {
        // Inflated without a parent; it is attached at the end by topContentLayout.addView.
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.contacts_topview, null, false);
        TextView title = viewGroup.findViewById(R.id.title);
        ImageView avator = viewGroup.findViewById(R.id.avatar);
        title.setText(model.getcName());
        //设置图片加载
        String localPath = GlobalAppPathManager.APP_ROOT + "/res/unzip_res/menuImage/"+model.getImage();
        LXGlideImageLoader.getInstance().showRoundUserAvatar(getActivity(),avator,"file://"+localPath,10);
        // The badge is attached to the avatar and shown only for a nonzero count; with a count of
        // 0 it is set to GONE.
        BadgeView badge = new BadgeView(getActivity(), avator);
        //设置徽章，没有消息数量则不显示
        if (model.getBadgeNum() != 0) {
            badge.setVisibility(View.VISIBLE);
            badge.setBadgeMargin(3);
            badge.setTextSize(13);
            badge.setTag("badge");
            badge.setText(String.valueOf(model.getBadgeNum()));
            badge.setBadgeBackgroundColor(getActivity().getResources().getColor(com.ef.mobilemanager.R.color.chat_badge_color));
            badge.show();
        } else {
            badge.setVisibility(View.GONE);
        }
        viewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fixed ids are matched first; any other gnbh falls through to the configured
                // class.
                if ("xdpy".equals(model.getGnbh())) {
                    Intent intent = new Intent(getActivity(), NewFriendsActivity.class);
                    startActivity(intent);
                } else if ("ql".equals(model.getGnbh())) {
                    Intent intent = new Intent(getActivity(), ChatRoomActivity.class);
                    startActivity(intent);
                } else if ("qtz".equals(model.getGnbh())) {
                    Intent intent = new Intent(getActivity(), GroupNotifacationActivity.class);
                    startActivity(intent);
                } else {//点击顶部view，根据解析的StubTable，通过反射，获取对应的类文件，然后打开
                    // The AndroidShow value is treated as a fully qualified class name and loaded
                    // through the thread's context class loader. If it cannot be found, the tap is
                    // ignored after logging; otherwise the table is wrapped in a new StubObject
                    // and AbFragmentManager starts it with both int arguments 0.
                    Hashtable<String, String> stubTable = model.getHashtable();
                    String utype = stubTable.get("utype");
                    String className = stubTable.get("AndroidShow");
                    String enterName = stubTable.get("enterName");
                    //从StubTable中取出的是全类名
                    ClassLoader localClassLoad = Thread.currentThread().getContextClassLoader();
                    Class clazz = null;
                    try {
                        clazz = localClassLoad.loadClass(className);
                    } catch (ClassNotFoundException e) {
                        LogUtils.e(e);
                    }
                    if (clazz == null) {
                        return;
                    }
                    StubObject stubObject = new StubObject();
                    stubObject.setStubTable((Hashtable) stubTable);
                    try {
                        new AbFragmentManager(getActivity()).startActivity(stubObject, 0, 0);
                    } catch (ClassNotFoundException e) {
                        LogUtils.e(e);
                    }
                }
            }
        });

        // Tiles accumulate in topContentLayout, because loadTopView never clears this container
        // before adding.
        topContentLayout.addView(viewGroup);
    }
}
