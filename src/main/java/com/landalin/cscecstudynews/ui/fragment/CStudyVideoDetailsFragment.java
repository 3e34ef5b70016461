/*
 * Shows one study news item as a video player above its article body, which is loaded into a
 * WebView and also handed to a child web fragment, with download, like, subscribe, collect and
 * share actions. newInstance packs the list item into arguments, and initView reads it back to set
 * up the player, the header style and the article URL. initDataAndEvent then asks the view model
 * for subscribe and like counts, works out whether the video is already downloaded, and wires the
 * click and player listeners. initViewObservable repaints the counts each time the LiveData emits.
 * The lifecycle and configuration callbacks pass through to the player and resize it for the
 * current orientation.
 */
package com.landalin.cscecstudynews.ui.fragment;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ef.common.component.webview.WebViewParamBean;
import com.gyf.immersionbar.ImmersionBar;
import com.landalin.cscecstudy.activity.CStudyDownloadDetailActivity;
import com.landalin.cscecstudy.activity.CStudyDownloadListActivity;
import com.landalin.cscecstudy.bean.CSBillInfoBean;
import com.landalin.cscecstudy.constants.StudyUrlConstants;
import com.landalin.cscecstudy.fragment.CStudyCommonWebFragment;
import com.landalin.cscecstudy.fragment.StudyVideoQuestionFragment;
import com.landalin.cscecstudy.utils.CSBrowseProgressSimpleManager;
import com.landalin.cscecstudy.utils.CStudyMediaFileUtils;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudy.view.voiceplayfloatwindow.VoicePlayFloatWindowService;
import com.landalin.cscecstudynews.constants.CStudyXWZXContants;
import com.landalin.cscecstudynews.model.AQ_XXQA_XWZX;
import com.landalin.cscecstudynews.model.CStudyDownloadBean;
import com.landalin.cscecstudynews.utils.DownloadUtil;
import com.landalin.cscecstudynews.utils.StoreUtil;
import com.landalin.cscecstudynews.viewmodel.CStudyNewsDetailsViewModel;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.StudyFragmentVideoDetailsBinding;
import com.pf.aliyunplayer.AliYunPlayerView;
import com.pf.aliyunplayer.bean.VideoSourceBean;
import com.pf.aliyunplayer.utils.PlayerUtils;
import com.pf.aliyunplayer.utils.ProxyFactory;
import com.pf.aliyunplayer.utils.ScreenUtils;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ServiceUtils;
import com.pf.utilcode.util.StringUtils;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

/**
 * description: 详情界面
 */

public class CStudyVideoDetailsFragment extends CStudyNewsDetailsBaseFragment<CStudyNewsDetailsViewModel, StudyFragmentVideoDetailsBinding> {
    /**
     * Looked up by id in initView even though the binding also exposes it, so aliPlayerView and
     * mBinding.aliPlayerView are used interchangeably for the same view.
     */
    private AliYunPlayerView aliPlayerView;//播放器view
    private ImageView ivMore;//分享按钮
    /**
     * Set in initView from the "bean" argument; every later handler reads it without its own null
     * check.
     */
    private AQ_XXQA_XWZX studyBailingItemBean;//列表传过来的model
    private ImageView ivBack;
    /**
     * Compared as a string with each position the player reports; it is blanked after the first
     * match, so the question dialog can open only once per fragment instance.
     */
    private String tagTime = "00:10";//打标的时间点

    private CSBrowseProgressSimpleManager mCsBrowseProgressSimpleManager; //浏览进度管理类
    /**
     * Threshold for the integral toast, compared against the progress manager's stopwatch time
     * divided by 1000.
     */
    private int popUpTime;
    /**
     * Starts as the item's status; "1" enables the one-time integral toast and it is switched to
     * "0" once that toast has shown.
     */
    private String integralStatus;
    private String playUrl;
    /**
     * True when a download task for playUrl was found in initDataAndEvent or created by the
     * download click; it decides whether a click opens a download screen or starts a new task.
     */
    private boolean downloaded;
    /**
     * Recomputed on each WebView scroll as scaled content height minus visible height, i.e. the
     * largest vertical scroll offset.
     */
    private float webviewContentHeight = 0.0F;


    /**
     * Uses no bill info, empty product and status, and position -1.
     */
    public static CStudyVideoDetailsFragment newInstance(AQ_XXQA_XWZX listItemBean) {
        return newInstance(listItemBean, null, "", "", -1);
    }

    /**
     * Only "bean" is read back in this class; the other arguments end up in the fragment's
     * argument bundle.
     */
    public static CStudyVideoDetailsFragment newInstance(AQ_XXQA_XWZX listItemBean, CSBillInfoBean billInfoBean, String product, String RESR_STATUS, int position) {
        Bundle args = new Bundle();
        args.putSerializable("bean", listItemBean);
        args.putSerializable("billInfoBean", billInfoBean);
        args.putString("product", product);
        args.putInt("position", position);
        args.putString("RESR_STATUS", RESR_STATUS);
        CStudyVideoDetailsFragment fragment = new CStudyVideoDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        if (getArguments() != null) {
            studyBailingItemBean = (AQ_XXQA_XWZX) getArguments().getSerializable("bean");
            integralStatus = studyBailingItemBean.getIntegralStatus();
            popUpTime = studyBailingItemBean.getPopUpTime();
            // The progress manager is built only when arguments exist; the player listener checks
            // it for null before reading its stopwatch.
            mCsBrowseProgressSimpleManager = new CSBrowseProgressSimpleManager(this, studyBailingItemBean.getF_GUID(), CStudyXWZXContants.getMkflBh(studyBailingItemBean.getF_MKFL()), studyBailingItemBean.getIntegralStatus(), studyBailingItemBean.getF_CRDATE());
        }
        // Stops the floating voice playback service before this video starts, since the player is
        // set to autoplay.
        ServiceUtils.stopService(VoicePlayFloatWindowService.class);
        mBinding.llSubscribe.setVisibility(View.INVISIBLE);
        aliPlayerView = view.findViewById(R.id.ali_player_view);
        ivMore = view.findViewById(R.id.iv_more_details);
        ivBack = view.findViewById(R.id.iv_back_details);
        aliPlayerView.setIvBackVisibility(false);//去掉返回按钮
        aliPlayerView.setFullScreenVisibility(true);//全屏按键
        aliPlayerView.setMoreViewVisibility(false);//去掉更多按钮
        aliPlayerView.setTitleVisibility(false);//不使用播放器自带的标题
        aliPlayerView.setStatusView(true);
        aliPlayerView.setAutoPlay(true);
        aliPlayerView.setNetworkTime(60 * 1000, 3);//检测超时时间
        CStudyMediaFileUtils.setPlayerCache(mBinding.aliPlayerView);
        VideoSourceBean videoSourceBean = new VideoSourceBean();
        String videoUrl = studyBailingItemBean.getMediaUrl();
        if (!TextUtils.isEmpty(videoUrl)) {
            // The media URL goes through the player library's proxy, and the proxied URL is what
            // the player is given as a local source.
            videoSourceBean.setPlayUrl(ProxyFactory.getProxy(_mActivity).getProxyUrl(videoUrl));
            videoSourceBean.setTitle(studyBailingItemBean.getF_BT());
            aliPlayerView.setLocalSource(videoSourceBean);
            // On a playback error the title bar is shown again and the activity leaves fullscreen,
            // so the user can still get back.
            aliPlayerView.setOnErrorListener((errorCode, errorEvent) -> {
                LogUtils.e(errorCode, errorEvent);
                mBinding.title.setVisibility(View.VISIBLE);
                PlayerUtils.full(false, _mActivity);
            });
        } else {
            // With no media URL the player is removed, the scroll view is re-anchored below the
            // title bar, and the header is painted white with dark icons and text for a plain
            // article page.
            aliPlayerView.setVisibility(View.GONE);
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.nestScrollView.getLayoutParams();
            layoutParams.topToBottom = R.id.title;
            mBinding.nestScrollView.setLayoutParams(layoutParams);
            mBinding.statusBarView.setBackgroundResource(R.color.white);
            mBinding.title.setBackgroundResource(R.color.white);
            ivBack.setColorFilter(getResources().getColor(R.color.common_level2_base_color));
            ivMore.setColorFilter(getResources().getColor(R.color.common_level2_base_color));
            mBinding.titleIn.setTextColor(getResources().getColor(R.color.common_level2_base_color));
            mBinding.titleIn.setText(CStudyXWZXContants.getTitle(studyBailingItemBean.getF_MKFL()));
        }
        // Status "0" marks the item as already learned, so the badge changes to the learned text,
        // background and color.
        if ("0".equals(studyBailingItemBean.getIntegralStatus())) {
            mBinding.tvLearnStatus.setText("已学");
            mBinding.tvLearnStatus.setBackground(getResources().getDrawable(R.drawable.cstudy_learn_yx));
            mBinding.tvLearnStatus.setTextColor(getResources().getColor(R.color.bx_black));
        }


        mBinding.tvSubTitle.setText(studyBailingItemBean.getF_BT());
        mBinding.tvPublisher.setText(studyBailingItemBean.getF_FBDWJC());
        mBinding.tvSendTime.setText(studyBailingItemBean.getF_CRDATE());

        WebSettings webSettings = webView.getSettings();
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        webSettings.setDomStorageEnabled(true);//开启DOM storage API 功能
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        studyBailingItemBean.getF_ZW();

        String url;

        // The module code picks the table: "AQRY" maps to AQ_XXQA_AQRY, and every other value,
        // null included, maps to AQ_XXQA_XWZX.
        url = StudyUrlConstants.XWZX_ZW_URL + studyBailingItemBean.getF_GUID() +
                "&tablename=" + ("AQRY".equals(studyBailingItemBean.getF_MKFL()) ? "AQ_XXQA_AQRY" : "AQ_XXQA_XWZX");
        webView.loadUrl(url);


        //滚动监听
        webView.setOnCustomScrollChangeListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Example: content height 2000 at scale 1.5 in a 1200-pixel-high view gives 2000 * 1.5
            // - 1200 = 1800.
            webviewContentHeight = ((int) (webView.getContentHeight() * webView.getScale() - webView.getHeight()));
            // At the bottom the bottom meta bar is shown only when showBottom allows it, and the
            // wrapper gets bottom padding equal to the bar's height so the bar does not cover the
            // last lines.
            if (!webView.canScrollVertically(1)) {//到底
                if (showBottom) {
                    ll_bottom_meta.setVisibility(View.VISIBLE);
                    mBinding.webWrapper.setPadding(0, 0, 0, mBinding.llBottomMeta.getHeight());
                }
            } else {
                // The bar is hidden again only when the previous scroll offset is at least the bar
                // height plus 20 pixels above the bottom; with a 100-pixel bar and 1800 of scroll
                // range that means oldScrollY up to 1680.
                if (webviewContentHeight - oldScrollY >= (mBinding.llBottomMeta.getHeight() + 20)) {
                    ll_bottom_meta.setVisibility(View.GONE);
                    mBinding.webWrapper.setPadding(0, 0, 0, 0);
                }
            }

            // The top block is hidden while scrolling down past its own height and shown again
            // once scrolling up reaches the top; oldScrollY != 0 keeps the first scroll event from
            // toggling it.
            topHeight = ll_view_top.getHeight();
            if (!webView.canScrollVertically(-1)) {//到顶
                if (scrollY < oldScrollY && scrollY <= topHeight && oldScrollY != 0) {
                    ll_view_top.setVisibility(View.VISIBLE);
                }
            } else {
                if (scrollY > oldScrollY && scrollY > topHeight && oldScrollY != 0) {
                    ll_view_top.setVisibility(View.GONE);
                }

            }
        });
        CStudyCommonWebFragment documentFragment = new CStudyCommonWebFragment();
        WebViewParamBean webViewParamBean = new WebViewParamBean();
        // The same URL, with its tablename parameter, as the one loaded into webView above.
        webViewParamBean.setUrl(url);
        webViewParamBean.setShowTitleBar(false);
        webViewParamBean.setStatusBarShowMode(1);
        // The parameter bean is written into the host activity's intent, and that intent's extras
        // become the child fragment's arguments.
        getActivity().getIntent().putExtra("webViewParamBean", webViewParamBean);
        documentFragment.setArguments(getActivity().getIntent().getExtras());
        // The child is added only when the container is empty, so calling initView again does not
        // stack a second web fragment.
        if (getChildFragmentManager().findFragmentById(R.id.ll_webView) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.ll_webView, documentFragment).setReorderingAllowed(true).commit();
        }
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        // Requests the subscribe, like and read counts that initViewObservable later renders.
        mViewModel.getDySc(studyBailingItemBean.getF_WHRDW(), CStudyXWZXContants.getMkflBh(studyBailingItemBean.getF_MKFL()), studyBailingItemBean.getF_GUID());

        if (studyBailingItemBean != null) {
            playUrl = studyBailingItemBean.getMediaUrl();
            if (StringUtils.isEmpty(playUrl)) {
                mBinding.llDownload.setVisibility(View.GONE);
            } else {
                // A non-empty stored task for playUrl counts as downloaded, which sets the label
                // and the downloaded flag.
                boolean isExistTask = !StringUtils.isEmpty(StoreUtil.queryDownloadTask(playUrl));
                if (isExistTask) {
                    mBinding.ivDownloadtext.setText("已下载");
                    downloaded = true;
                } else {
                    mBinding.ivDownloadtext.setText("下载");
                    downloaded = false;
                }
            }
        } else {
            mBinding.llDownload.setVisibility(View.GONE);
        }
        ivAvatar.setOnClickListener(v -> {
        });
        //订阅数
        tvDingyueCount.setOnClickListener(v -> mViewModel.subscribe(studyBailingItemBean.getF_OPUSER(), studyBailingItemBean.getF_WHRDW(), studyBailingItemBean.getF_WHRDWMC()));
        //点赞数
        mBinding.llLink.setOnClickListener(v -> mViewModel.link(studyBailingItemBean.getF_GUID(), CStudyXWZXContants.getMkflBh(studyBailingItemBean.getF_MKFL()), studyBailingItemBean.getF_CRDATE()));
        //下载
        mBinding.llDownload.setOnClickListener(v -> {
            if (downloaded) {
                // Status "9" opens the download list and any other status, including null, opens
                // the download detail screen.
                if ("9".equals(DownloadUtil.queryStatus(playUrl))) {

                    CStudyDownloadListActivity.start(requireContext());
                } else {
                    CStudyDownloadDetailActivity.start(requireContext());
                }
            } else {
                String url = playUrl;
                if (!StringUtils.isEmpty(url)) {
                    // The bean carries the module title instead of the raw module code, the media
                    // name, the fixed type "video" and the thumbnail URL.
                    CStudyDownloadBean bean = new CStudyDownloadBean();
                    bean.setUrl(url);
                    bean.setF_MKFL(CStudyXWZXContants.getTitle(studyBailingItemBean.getF_MKFL()));
                    bean.setF_NAME(studyBailingItemBean.getMediaName());
                    bean.setType("video");
                    bean.setThumbnailUrl(studyBailingItemBean.getThumbnailUrl());
                    DownloadUtil.createTask(getContext(), bean);
                    // The label and flag are set right after the task is created, so a second
                    // click opens a download screen instead of creating another task.
                    mBinding.ivDownloadtext.setText("已下载");
                    downloaded = true;
                } else {
                    Toast.makeText(getContext(), "请选择要下载的视频文件！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The title bar follows the player's control overlay, and the activity enters fullscreen
        // while the controls are hidden and leaves it when they show.
        aliPlayerView.setOnControlViewVisibilityListener(isShow -> {
            mBinding.title.setVisibility(isShow ? View.VISIBLE : View.GONE);
            PlayerUtils.full(!isShow, _mActivity);
        });
        aliPlayerView.setPlayerViewListener(new AliYunPlayerView.AliYunPlayerViewListener() {
            @Override
            public void playerEndComplete() {
                // When playback ends the title comes back and fullscreen is left, the same way as
                // after an error.
                mBinding.title.setVisibility(View.VISIBLE);
                PlayerUtils.full(false, _mActivity);
            }

            @Override
            public void getCurrentPositionListener(String CurrentPosition) {
                // Clears tagTime after the first exact match, so "00:10" can match at most once.
                // At the marked point the video stops at its question and goes on once it is answered right.
                if (tagTime.equals(CurrentPosition)) {
                    tagTime = "";
                    aliPlayerView.onStop();
                    StudyVideoQuestionFragment question = StudyVideoQuestionFragment.getInstence();
                    question.setBehaviorSate(newState -> aliPlayerView.start());
                    question.show(getChildFragmentManager(), "videoQuestion");
                }
                // Example: with popUpTime 30, a stopwatch value of 29999 divides to 29 and does
                // nothing, while 30000 gives 30 and shows the toast once if the status is still
                // "1".
                if (mCsBrowseProgressSimpleManager != null) {
                    long l = mCsBrowseProgressSimpleManager.getmStopWatch().getTime() / 1000;
                    if (l >= popUpTime && "1".equals(integralStatus)) {
                        Toast.makeText(getContext(), "您已获得积分", Toast.LENGTH_SHORT).show();
                        integralStatus = "0";
                    }
                }

            }

            @Override
            public void playerPrepareComplete() {
            }

        });

        // The share action passes the view model's current collection flag, so the share panel
        // reflects the latest collect state.
        ivMore.setOnClickListener(view -> share(mViewModel.isCollection, studyBailingItemBean));

        ivBack.setOnClickListener(view -> {
            // In fullscreen, back only returns the player to normal size; otherwise it finishes
            // the host activity.
            if (mBinding.aliPlayerView != null && mBinding.aliPlayerView.isFullScreen()) {
                mBinding.aliPlayerView.changeScreenMode(false);
            } else {
                getActivity().finish();
            }
        });
    }

    @Override
    public void collectionClick() {
        // Collecting is keyed by the item GUID, the module number derived from the module code,
        // and the creation date, the same keys used for likes.
        mViewModel.collection(
                studyBailingItemBean.getF_GUID(), CStudyXWZXContants.getMkflBh(studyBailingItemBean.getF_MKFL()), studyBailingItemBean.getF_CRDATE()
        );
    }

    @Override
    public void initViewObservable() {
        // Every emission repaints the subscribe button from mViewModel.isSub: an outlined button
        // reading "已订阅", or a filled blue one showing "+订阅" and the formatted subscriber count.
        mViewModel.dyscStateLiveData.observe(this, dyScStateBean -> {
            if (mViewModel.isSub) {
                QMUIRoundButtonDrawable subPressBGStyleBean = new QMUIRoundButtonDrawable();
                subPressBGStyleBean.setBgData(ColorStateList.valueOf(getResources().getColor(R.color.white_text_color)));
                subPressBGStyleBean.setStrokeData(ConvertUtils.dp2px(1f), ColorStateList.valueOf(getResources().getColor(R.color.common_level4_base_color)));
                QMUIViewHelper.setBackground(mBinding.llSubscribe, subPressBGStyleBean);
                tvDingyueCount.setText("已订阅");
                tvDingyueCount.setTextColor(_mActivity.getResources().getColor(R.color.common_level4_base_color));
            } else {
                QMUIRoundButtonDrawable subNormalBGStyleBean = new QMUIRoundButtonDrawable();
                subNormalBGStyleBean.setBgData(ColorStateList.valueOf(getResources().getColor(R.color.cstudy_task_blue_light)));
                subNormalBGStyleBean.setStrokeData(ConvertUtils.dp2px(1f), ColorStateList.valueOf(getResources().getColor(R.color.cstudy_light_blue)));
                QMUIViewHelper.setBackground(mBinding.llSubscribe, subNormalBGStyleBean);
                tvDingyueCount.setText("+订阅 " + CStudyUtils.bigNumberFormat(dyScStateBean.getDY_SIZE()));
                tvDingyueCount.setTextColor(_mActivity.getResources().getColor(R.color.cstudy_light_blue));
            }
            // The subscribe row was made invisible in initView and becomes visible here only when
            // isCheck is false.
            if (!isCheck) {
                mBinding.llSubscribe.setVisibility(View.VISIBLE);
            }
            mBinding.tvLikeNum.setText(CStudyUtils.bigNumberFormat(dyScStateBean.getDZ_SIZE()));
            // Like count and read count are formatted with the same helper, and the like icon
            // follows mViewModel.isLink.
            mBinding.ivLike.setImageResource(mViewModel.isLink ? R.drawable.cstudy_ic_like_press : R.drawable.cstudy_ic_like_normal);
            mBinding.tvBrowerNum.setText(CStudyUtils.bigNumberFormat(dyScStateBean.getF_YDSL()));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sizing the player before resuming it means that returning in either orientation shows
        // the correct layout before playback continues.
        updatePlayerViewMode();
        //这里注意考虑生命周期
        if (aliPlayerView != null) {
            aliPlayerView.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (aliPlayerView != null) {
            // Forwarded so playback stops when the fragment is no longer visible; onResume
            // restarts it.
            aliPlayerView.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (aliPlayerView != null) {
            aliPlayerView.onDestroy();
        }
    }


    /**
     * 横竖屏切换时更新播放器的UI高度
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    /**
     * 更新播放器模式
     */
    private void updatePlayerViewMode() {
        if (aliPlayerView != null) {
            // Reads the current resource configuration, so onResume and onConfigurationChanged
            // produce the same layout for the same orientation.
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //转为竖屏了。
                //显示状态栏
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                aliPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                //设置view的布局，宽高之类
                ConstraintLayout.LayoutParams aliVideoViewLayoutParams = (ConstraintLayout.LayoutParams) aliPlayerView.getLayoutParams();
                // In portrait the player keeps a 16:9 box across the screen width; a width of 1080
                // gives 1080 * 9 / 16 = 607.5, stored as 607.
                aliVideoViewLayoutParams.height = (int) (((float) ScreenUtils.getWidth(getActivity())) * 9.0f / 16.0f);
                aliVideoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //转到横屏了。
                //隐藏状态栏
                if (!isStrangePhone()) {
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    //各参数的含义:
                    // 1.隐藏导航栏
                    //2.需要触摸屏幕,才能退出沉浸模式.
                    //3.从上到下滑动,显示导航栏,保持沉浸模式
                    //4.保持稳定模式
                    aliPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);


                }
                //设置view的布局，宽高
                ConstraintLayout.LayoutParams aliVideoViewLayoutParams = (ConstraintLayout.LayoutParams) aliPlayerView.getLayoutParams();
                aliVideoViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                aliVideoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    /**
     * 是否是很奇怪的手机
     * 有的手机改变了source的值，无法隐藏虚拟按键
     *
     * @return boolean
     */
    protected boolean isStrangePhone() {
        // Matches Build.DEVICE against a fixed list, ignoring case; two entries also require a
        // matching Build.MANUFACTURER.
        return "mx5".equalsIgnoreCase(Build.DEVICE) || "Redmi Note2".equalsIgnoreCase(Build.DEVICE) ||
                "Z00A_1".equalsIgnoreCase(Build.DEVICE) || "hwH60-L02".equalsIgnoreCase(Build.DEVICE) ||
                "hermes".equalsIgnoreCase(Build.DEVICE) || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER)) ||
                ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
    }


    @Override
    public int onBindVariableId() {
        return 0;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.study_fragment_video_details;
    }

    @Override
    public Class onBindViewModel() {
        return CStudyNewsDetailsViewModel.class;
    }


    /**
     * Returns false when the binding or the player view is absent, so callers can ask before the
     * view exists.
     */
    public boolean isFullScreen() {
        if (mBinding == null || mBinding.aliPlayerView == null)
            return false;

        return mBinding.aliPlayerView.isFullScreen();
    }

    /**
     * Only ever switches out of fullscreen, since it always passes false.
     */
    public void changeScreenMode() {
        if (mBinding.aliPlayerView != null) {
            mBinding.aliPlayerView.changeScreenMode(false);
        }
    }
}
