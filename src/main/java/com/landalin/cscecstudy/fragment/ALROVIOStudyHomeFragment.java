/*
 * Builds the study home screen: onCreateView inflates the layout, wires the views, sets up a
 * banner carousel, a four-item grid menu and a two-tab news pager, then starts three network
 * requests. Each request is registered through addDisposable and switched to the main thread by
 * RxHelper.io_main. The raw string is parsed with CStudyOspGsonUtils into a CStudyOspBaseResponse,
 * and views are updated only when isSuccess holds. The daily-question request can chain into a
 * forbid-status query that shows an answer dialog, and the dialog's callback refreshes the points
 * text. Banner lists are cached as JSON in SPUtils store "csbanner" under key "banners" and read
 * back before and after the network call. The isDark flag is set by the app bar listener and
 * chooses the status bar font each time the fragment becomes visible.
 */
package com.landalin.cscecstudy.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.common.component.webview.WebViewParamBean;
import com.ef.common.http.retrofit.RxHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lb.webcore.ui.CommonWebCoreActivity;
import com.lb.webcore.window.WebWindowManager;
import com.landalin.cscecstudy.AppBarStateChangeListener;
import com.landalin.cscecstudy.activity.CStudyCourseMainActivity;
import com.landalin.cscecstudy.activity.CStudyRulesActivity;
import com.landalin.cscecstudy.activity.CStudySearchActivity;
import com.landalin.cscecstudy.activity.CStudySystemDocumentActivity;
import com.landalin.cscecstudy.activity.CStudyWarningActivity;
import com.landalin.cscecstudy.adapter.CStudyBannerAdapter;
import com.landalin.cscecstudy.bean.CStudyDailyQuestionBean;
import com.landalin.cscecstudy.bean.CStudyHomeGridBean;
import com.landalin.cscecstudy.constants.StudyUrlConstants;
import com.landalin.cscecstudy.dialog.CStudyDailyQuestionDialog;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.CStudyOspBaseResponse;
import com.landalin.cscecstudy.http.osputils.CStudyOspGsonUtils;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudynews.model.AQ_XXQA_LBT;
import com.landalin.cscecstudynews.model.AQ_XXQA_XXJF;
import com.landalin.cscecstudynews.model.ForbidBean;
import com.landalin.cscecstudynews.ui.activity.CStudyNewsDetailsActivity;
import com.landalin.cscecstudynews.ui.fragment.CStudyHotNewstemFragment;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.SPUtils;
import com.pf.utilcode.util.StringUtils;
import com.utilcode.util.StatusBarUtil;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：首页
 */
public class ALROVIOStudyHomeFragment extends CStudyBaseFragment implements View.OnClickListener {

    /**
     * Grid menu adapter created in initGridMenu; its item positions drive the navigation in the
     * click listener.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Collapsing header whose offset listener, added in initView, switches the toolbar background
     * and sets isDark.
     */
    public AppBarLayout ablBar;
    private LinearLayout ll_search;
    private Toolbar mToolbar;
    private Banner banner;
    private ImageView ivBack;
    private TextView tvPoints;
    private RecyclerView rvGridMenu;
    private ImageView ivLogo;
    /**
     * tvIntegral receives the points value loaded by getAQ_XXQA_XXJF; tvIntegralTitle is only
     * looked up.
     */
    private TextView tvIntegral, tvIntegralTitle;
    private LinearLayout ll_integral;
    /**
     * True after the app bar reports COLLAPSED and false after EXPANDED or IDLE; only onVisible
     * reads it, so a change reaches the status bar the next time the fragment becomes visible.
     */
    private boolean isDark;

    /**
     * 安全新闻分类
     */
    private final static String AQXW_TYPE = "AQQY";

    /**
     * 安全头条分类
     */
    private final static String AQTT_TYPE = "AQTT";


    /**
     * Filled in initView and connected to each other in initNews.
     */
    private ViewPager vPager;
    private TabLayout tabLayout;
    private FrameLayout fmNews;
    private NewsPagerAdapter newsPagerAdapter;

    /**
     * Lets the first onResume skip the points request, since onCreateView has already sent one;
     * every later resume reloads the points.
     */
    private boolean isFirst = true;

    /**
     * Dark status bar font when the toolbar has its opaque collapsed background, light font over
     * the transparent expanded header.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        if (isDark) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(false).init();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view's layout_width and layout_height are not
        // turned into LayoutParams here; the container applies its own when the view is attached.
        View view = inflater.inflate(R.layout.cstudy_fragment_home, null);
        // Must run first: the init methods and the request callbacks below use the view fields it
        // assigns.
        initView(view);
        initBanner();
        initGridMenu();
        initNews();
        // The three requests are independent of each other and may complete in any order.
        getDailyQuestion();
        getAQ_XXQA_XXJF();
        requestBannerList();
        return view;
    }


    /***
     * 获取每日一答基本信息
     */
    private void getDailyQuestion() {
        // Only F_RYBH carries a value, the current user id; the other three fields are sent as
        // empty strings.
        OSPRequestParamsBean paramsBean = new OSPRequestParamsBean.Builder()
                .addParam("F_RYBH", CStudyUtils.getUserId())
                .addParam("F_STID", "")
                .addParam("F_DA", "")
                .addParam("F_SFZQ", "")
                .create();
        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.getDailyQuestion(paramsBean)
                .compose(RxHelper.io_main())
                .subscribe(s -> {
                    // The TypeToken keeps the full generic type, so Gson builds a
                    // CStudyDailyQuestionBean for getData instead of a plain map.
                    CStudyOspBaseResponse<CStudyDailyQuestionBean> response = CStudyOspGsonUtils.jsonToBean(s, new TypeToken<CStudyOspBaseResponse<CStudyDailyQuestionBean>>() {
                    }.getType());
                    if (response.isSuccess()) {
                        LogUtils.e("获取每日答题数据成功");
                        // The dialog path needs TODAYANSWER to equal exactly "NO" and the question
                        // text F_TM to be non-blank; any other TODAYANSWER value only logs.
                        if ("NO".equals(response.getData().getTODAYANSWER())) {//当天未答题
                            if (!StringUtils.isSpace(response.getData().getTEST().getF_TM())) {//题目内容不为空
                                requestDisableAnswer(response.getData());
                            }
                        } else {
                            LogUtils.i("今日已答题");
                        }
                    } else {
                        LogUtils.e("获取每日答题数据失败");
                    }
                }, throwable -> LogUtils.e("获取每日答题数据失败")));
    }

    /**
     * 查询答题是否封禁
     */
    private void requestDisableAnswer(CStudyDailyQuestionBean dailyQuestionBean) {
        // The dialog appears only when this query succeeds with non-null data and an
        // integralStatus other than "0"; a "0" status, null data, an unsuccessful response or an
        // error shows nothing.
        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.queryForbidStatus()
                .compose(RxHelper.io_main())
                .subscribe(s -> {
                    CStudyOspBaseResponse<ForbidBean> response = CStudyOspGsonUtils.jsonToBean(s, new TypeToken<CStudyOspBaseResponse<ForbidBean>>() {
                    }.getType());
                    if (response.isSuccess()) {
                        if (response.getData() == null) {
                            return;
                        }
                        if ("0".equals(response.getData().getIntegralStatus())) {
                            return;
                        }
                        // The callback ignores isAnswerTrue and reloads the points from the server
                        // whether the answer was right or wrong.
                        CStudyDailyQuestionDialog studyDailyQuestionDialog = CStudyDailyQuestionDialog.newInstance(dailyQuestionBean);
                        studyDailyQuestionDialog.addAnswerCallBack(new CStudyDailyQuestionDialog.AnswerCallBack() {
                            @Override
                            public void answerResultCallBack(boolean isAnswerTrue) {
                                getAQ_XXQA_XXJF();
                            }
                        });
                        // Shown through the fragment manager that holds this fragment, under a
                        // fixed tag.
                        studyDailyQuestionDialog.show(getFragmentManager(), "CStudyDailyQuestionDialog");
                    }
                }, throwable -> LogUtils.e(throwable.getMessage())));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
            return;
        }
        // Later resumes refresh the points, so the value is reloaded when the user comes back from
        // another screen such as the points web page.
        getAQ_XXQA_XXJF();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Loads the points account for the current user and writes F_FZ into tvIntegral; it is public
     * and is called from onCreateView, onResume and the daily-question callback.
     */
    public void getAQ_XXQA_XXJF() {
        OSPRequestParamsBean paramsBean = new OSPRequestParamsBean.Builder().addParam("F_RYBH", CStudyUtils.getUserId()).create();
        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.getJifenAccount(paramsBean)
                .compose(RxHelper.io_main())
                .subscribe(s -> {
                    CStudyOspBaseResponse<AQ_XXQA_XXJF> response = CStudyOspGsonUtils.jsonToBean(s, new TypeToken<CStudyOspBaseResponse<AQ_XXQA_XXJF>>() {
                    }.getType());
                    if (response.isSuccess()) {
                        if (response.getData() == null) {
                            return;
                        }
                        // An empty F_FZ is shown as "0"; a value such as "120" is shown unchanged.
                        // An unsuccessful response or null data leaves the previous text.
                        String integral = StringUtils.isEmpty(response.getData().getF_FZ()) ? "0" : response.getData().getF_FZ();
                        tvIntegral.setText(integral);
                    }
                }, throwable -> LogUtils.e(throwable)));
    }

    /**
     * 请求广告数据
     */
    private void requestBannerList() {
        // Cached banners are shown before the request goes out, so the carousel has content while
        // it is in flight.
        loadCacheBannerDataOrNullData();
        OSPRequestParamsBean paramsBean = new OSPRequestParamsBean.Builder().create();
        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.loadBannerList(paramsBean)
                .compose(RxHelper.io_main())
                .subscribe(s -> {
                    CStudyOspBaseResponse<List<AQ_XXQA_LBT>> response = CStudyOspGsonUtils.jsonToBean(s, new TypeToken<CStudyOspBaseResponse<List<AQ_XXQA_LBT>>>() {
                    }.getType());
                    if (response.isSuccess()) {
                        // On success the fresh list replaces the displayed one and is then written
                        // to the cache as a fastjson string, the format that JSONObject.parseArray
                        // reads back.
                        dataToBanner(response.getData());
                        SPUtils.getInstance("csbanner").put("banners", JSON.toJSONString(response.getData()));
                    } else {
                        // On an unsuccessful response or an error the cache is loaded again, so
                        // the same cached list can be handed to dataToBanner twice in one load.
                        loadCacheBannerDataOrNullData();
                    }
                }, throwable -> {
                    loadCacheBannerDataOrNullData();
                }));
    }

    /**
     * 加载Banner缓存数据,异常则加载本地数据
     */
    private void loadCacheBannerDataOrNullData() {
        // A blank cached string sets nothing, and the banner keeps whatever it already shows.
        try {
            if (!StringUtils.isTrimEmpty(SPUtils.getInstance("csbanner").getString("banners"))) {
                List<AQ_XXQA_LBT> cacheList = JSONObject.parseArray(SPUtils.getInstance("csbanner").getString("banners"), AQ_XXQA_LBT.class);
                dataToBanner(cacheList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            List<AQ_XXQA_LBT> list = new ArrayList<>();
            list.add(new AQ_XXQA_LBT("WDZ"));
            list.add(new AQ_XXQA_LBT("WDZ"));
            list.add(new AQ_XXQA_LBT("WDZ"));
            dataToBanner(list);
        }
    }

    private void initNews() {
        // The child fragment manager makes the news pages children of this fragment, so their
        // lifecycle follows it.
        NewsPagerAdapter adapter = new NewsPagerAdapter(getChildFragmentManager());
        vPager.setAdapter(adapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager creates the tabs and takes their labels from getPageTitle; MODE_FIXED
        // spreads the two tabs across the width.
        tabLayout.setupWithViewPager(vPager);
    }


    private void initGridMenu() {
        // List order sets each item's position in the click listener below (0 to 3), so adding,
        // removing or reordering items must be matched there.
        List<CStudyHomeGridBean> gridBeans = new ArrayList<>();
        gridBeans.add(new CStudyHomeGridBean("法规标准", R.drawable.cstudy_ic_rules));
        gridBeans.add(new CStudyHomeGridBean("制度文件", R.drawable.cstudy_ic_file));
        gridBeans.add(new CStudyHomeGridBean("警钟长鸣", R.drawable.cstudy_ic_wornning));
        gridBeans.add(new CStudyHomeGridBean("继续教育", R.drawable.cstudy_ic_edu));
        mAdapter = new BaseQuickAdapter<CStudyHomeGridBean, BaseViewHolder>(R.layout.cstudy_item_home_menu, gridBeans) {
            @Override
            protected void convert(BaseViewHolder helper, CStudyHomeGridBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setImageResource(R.id.iv_img, item.getIcon());
            }
        };
        // Disabled so the grid does not send nested scroll events to the enclosing scrolling
        // layout.
        rvGridMenu.setNestedScrollingEnabled(false);
        // Four columns put all four items on one row.
        rvGridMenu.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvGridMenu.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 opens the rules list, 1 opens the system documents, 2 starts
                // CStudyWarningActivity with 2 and its title, and 3 opens the course main screen.
                if (position == 0) {
                    Intent intent = new Intent(getContext(), CStudyRulesActivity.class);
                    getContext().startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent(getContext(), CStudySystemDocumentActivity.class);
                    getContext().startActivity(intent);
                } else if (position == 2) {
                    CStudyWarningActivity.start(getContext(), 2, "警钟长鸣");
                } else if (position == 3) {
                    CStudyCourseMainActivity.start(getActivity());
                } else if (position == 4) {
                    WebViewParamBean webViewParamBean = new WebViewParamBean();
                    webViewParamBean.setShowTitleBar(false);
                    webViewParamBean.setUrl(StudyUrlConstants.AQRY_URL);
                    webViewParamBean.setStatusBarShowMode(WebViewParamBean.STATUSBAR_CUSTOM);
                    WebWindowManager.getInstance().pushWindow(getContext(), webViewParamBean);
                }

            }
        });
    }

    private void initBanner() {
        banner.getIndicatorConfig();
        // The adapter starts with null data; real items arrive only through dataToBanner.
        banner.setAdapter(new CStudyBannerAdapter(null));
        // Registers the banner with this fragment's lifecycle and uses a circle indicator.
        banner.addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getContext()));
    }

    /**
     * Each call replaces the data, applies the indicator size, margins and colors again, and
     * restarts autoplay; a single load can call it up to three times.
     */
    private void dataToBanner(List<AQ_XXQA_LBT> data) {
        banner.setDatas(data);
        banner.setIndicatorGravity(1);
        banner.setIndicatorWidth(10, 10);
        banner.setIndicatorHeight(10);
        IndicatorConfig.Margins margins = new IndicatorConfig.Margins(0, 0, 0, 10);
        banner.setIndicatorMargins(margins);
        banner.setIndicatorSelectedColor(Color.parseColor("#FFFFFF"));
        banner.setIndicatorNormalColor(Color.parseColor("#888888"));
        banner.start();
        // With one item a plain click listener on the banner view always opens index 0; otherwise
        // OnBannerListener passes the tapped position, so tapping the second of three slides calls
        // startActionByType(data, 1). Each handler captures this call's list, so a later call
        // installs handlers for the new list.
        if (data.size() == 1) {
            banner.setOnClickListener(v -> startActionByType(data, 0));
        } else {
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object bannerData, int position) {
                    startActionByType(data, position);
                }
            });
        }
    }


    /***
     * 根据接口返回banner的type不同点击 跳转不同的逻辑
     * @param position 当前的位置
     */
    private void startActionByType(List<AQ_XXQA_LBT> data, int position) {
        // Dispatches on F_DZLX: "WDZ" does nothing, "DKWY" opens F_WYLJ in CommonWebCoreActivity
        // when it is non-blank and logs otherwise, and AQXW_TYPE or "XWZX" open the news detail
        // for F_XQID. Any other type falls through with no action.
        AQ_XXQA_LBT aq_xxqa_lbt = data.get(position);
        if (aq_xxqa_lbt.getF_DZLX().equals("WDZ")) {//是否有动作发生 有动作才允许点击 WDZ：无动作
            return;
        } else if (aq_xxqa_lbt.getF_DZLX().equals("DKWY")) {//打开网页
            if (!StringUtils.isTrimEmpty(aq_xxqa_lbt.getF_WYLJ())) {
                CommonWebCoreActivity.starter(requireContext(), aq_xxqa_lbt.getF_WYLJ());
            } else {
                LogUtils.e("banner图未配置网页链接");
            }
        } else if (AQXW_TYPE.equals(aq_xxqa_lbt.getF_DZLX())) {//安全新闻 跳转至安全新闻详情页
            CStudyNewsDetailsActivity.start(getActivity(), aq_xxqa_lbt.getF_XQID());
        } else if (AQXW_TYPE.equals(aq_xxqa_lbt.getF_DZLX())) {
            CStudyNewsDetailsActivity.start(getActivity(), aq_xxqa_lbt.getF_XQID());
        } else if ("XWZX".equals(aq_xxqa_lbt.getF_DZLX())) {//跳转至新闻详情页
            CStudyNewsDetailsActivity.start(getActivity(), aq_xxqa_lbt.getF_XQID());
        }
    }

    private void initView(View v) {
        ablBar = v.findViewById(R.id.abl_bar);
        // View casts must match the widget types declared in cstudy_fragment_home, or a
        // ClassCastException is thrown here.
        banner = (Banner) v.findViewById(R.id.banner);
        ivBack = (ImageView) v.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tvPoints = (TextView) v.findViewById(R.id.tv_points);
        rvGridMenu = (RecyclerView) v.findViewById(R.id.rv_grid_menu);
        ivLogo = (ImageView) v.findViewById(R.id.iv_logo);
        tvIntegral = (TextView) v.findViewById(R.id.tv_integral);
        tvIntegralTitle = (TextView) v.findViewById(R.id.tv_integral_title);
        ll_search = (LinearLayout) v.findViewById(R.id.ll_search);
        ll_integral = (LinearLayout) v.findViewById(R.id.ll_integral);
        tabLayout = v.findViewById(R.id.newsTablayout);
        vPager = v.findViewById(R.id.vPager);
        ll_search.setOnClickListener(this);
        ll_integral.setOnClickListener(this);
        mToolbar = v.findViewById(R.id.toolbar);
        // The toolbar is sized to exactly the status bar height, so it works as a strip behind the
        // status bar that becomes opaque when the header collapses.
        ViewGroup.LayoutParams layoutParams = mToolbar.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(getContext());
        mToolbar.setLayoutParams(layoutParams);
        ablBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

                // Only the background and isDark change here; the status bar font itself changes
                // in onVisible.
                if (state == State.EXPANDED || state == State.IDLE) {
                    mToolbar.setBackgroundResource(R.color.transparent);
                    isDark = false;
                } else if (state == State.COLLAPSED) {
                    mToolbar.setBackgroundResource(R.color.common_fg_color);
                    isDark = true;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The points area opens SCORE_URL in a web window without a title bar and with the custom
        // status bar mode, search starts CStudySearchActivity, and the back icon finishes the host
        // activity.
        int i = v.getId();
        if (i == R.id.ll_integral) {
            WebViewParamBean webViewParamBean = new WebViewParamBean();
            webViewParamBean.setShowTitleBar(false);
            webViewParamBean.setUrl(StudyUrlConstants.SCORE_URL);
            webViewParamBean.setStatusBarShowMode(WebViewParamBean.STATUSBAR_CUSTOM);
            WebWindowManager.getInstance().pushWindow(getContext(), webViewParamBean);

        } else if (i == R.id.ll_search) {
            CStudySearchActivity.start(getActivity());
        } else if (i == R.id.iv_back) {
            getActivity().finish();

        }
    }


    /**
     * Serves two fixed news pages. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on
     * screen reaches RESUMED and the other is held at STARTED.
     */
    public class NewsPagerAdapter extends FragmentPagerAdapter {

        public NewsPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gets AQTT_TYPE with an empty status; any other position gets AQXW_TYPE
            // with status "SPTG". The remaining arguments are empty strings and false.
            String type = "";
            String status = "";
            if (position == 0) {
                type = AQTT_TYPE;
            } else {
                type = AQXW_TYPE;
                status = "SPTG";
            }

            return CStudyHotNewstemFragment.newInstance(type, "", "", status,
                    "", false);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles must stay in the same order as the pages built in getItem.
            return position == 0 ? "安全头条" : "安全强音";
        }

        @Override
        public int getCount() {
            // Fixed at two pages; getItem's else branch covers every position except 0, so a
            // larger count would add more AQXW_TYPE pages.
            return 2;
        }
    }

}
