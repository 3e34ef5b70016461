/*
 * Shows one news item as a detail screen: a header with title, publisher and date, the article
 * page in a WebView, a subscribe/like/browse counter bar, and an optional audio player driven by a
 * bound floating-window service. The item bean and a status string arrive through fragment
 * arguments in onCreate, and every later step reads from that bean. Scrolling the WebView shows or
 * hides the top and bottom bars and advances a browse progress bar; when that bar completes, a
 * study-history request is sent. Audio state is shared through audioPlayBinder and
 * isBindAudioService, which the service connection sets; the playing indicator changes only when
 * the service's current URL matches this item's media URL.
 */
package com.landalin.cscecstudynews.ui.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.WebSettings;

import com.ef.common.component.webview.WebViewParamBean;
import com.landalin.cscecstudy.bean.CSBillInfoBean;
import com.landalin.cscecstudy.constants.StudyUrlConstants;
import com.landalin.cscecstudy.fragment.CStudyCommonWebFragment;
import com.landalin.cscecstudy.http.CStudyProgressHttpUtils;
import com.landalin.cscecstudy.utils.CSBrowseProgressSimpleManager;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudy.view.voiceplayfloatwindow.VoicePlayFloatWindowService;
import com.landalin.cscecstudynews.constants.CStudyXWZXContants;
import com.landalin.cscecstudynews.model.AQ_XXQA_XWZX;
import com.landalin.cscecstudynews.viewmodel.CStudyNewsDetailsViewModel;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyFragmentNewsDetailsLayoutBinding;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

import java.util.Objects;

public class CStudyNewsDetailsFragment extends CStudyNewsDetailsBaseFragment<CStudyNewsDetailsViewModel, CstudyFragmentNewsDetailsLayoutBinding> {

    /**
     * Item being shown; every view, URL and request below reads its fields, so it must be set
     * before initView runs.
     */
    private AQ_XXQA_XWZX studyBailingItemBean = null;
    /**
     * Set only in onServiceConnected; stays null until the asynchronous bind completes.
     */
    private VoicePlayFloatWindowService.AudioPlayBinder audioPlayBinder;
    private boolean isBindAudioService = false;
    /**
     * Spinning-record animation while this item plays; at most one is kept, and the previous one
     * is cancelled before a new one starts.
     */
    private ObjectAnimator playingAnimator;
    /**
     * Scrollable distance in pixels, recomputed on each scroll event; see the scroll listener for
     * a worked value.
     */
    private float webviewContentHeight = 0;
    private String STATUS = "";

    /**
     * Convenience factory with no bill info, empty category and type, and position -1.
     */
    public static CStudyNewsDetailsFragment newInstance(AQ_XXQA_XWZX studyBailingItemBean) {
        return newInstance(studyBailingItemBean, null, "", "", -1);
    }

    /**
     * The category goes under the key "product" and the type under "RESR_STATUS"; of these keys,
     * onCreate here reads only "bean" and "RESR_STATUS".
     */
    public static CStudyNewsDetailsFragment newInstance(AQ_XXQA_XWZX bean, CSBillInfoBean billInfoBean, String category, String type, int position) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putString("product", category);
        args.putInt("position", position);
        args.putString("RESR_STATUS", type);
        args.putSerializable("billInfoBean", billInfoBean);
        CStudyNewsDetailsFragment fragment = new CStudyNewsDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            studyBailingItemBean = (AQ_XXQA_XWZX) getArguments().getSerializable("bean");
            STATUS = getArguments().getString("RESR_STATUS");
            // Builds a browse-progress manager for this fragment from the item id, the module code
            // derived from F_MKFL, "0" and the creation date; the instance is not kept in a field.
            new CSBrowseProgressSimpleManager(this, studyBailingItemBean.getF_GUID(), CStudyXWZXContants.getMkflBh(studyBailingItemBean.getF_MKFL()), "0", studyBailingItemBean.getF_CRDATE());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindAudioPlayService();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbind whenever a bind may still be registered; unbindService throws for a connection
        // that is no longer registered, which is caught below.
        if (audioPlayBinder != null) {
            // Detaches the callback so the service no longer calls updatePlayingImage on a view
            // that is being torn down.
            audioPlayBinder.setPlayerCallback(null);
        }
        try {
            getActivity().unbindService(serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        isBindAudioService = false;
        // Stops the infinite rotation so it does not keep running against the destroyed binding.
        if (playingAnimator != null) {
            playingAnimator.cancel();
            playingAnimator = null;
        }
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        // Stays invisible until the first subscription state arrives in initViewObservable.
        mBinding.llSubscribe.setVisibility(View.INVISIBLE);
        // An integral status of "0" switches the badge to the alternative text, background and
        // colour.
        if ("0".equals(studyBailingItemBean.getIntegralStatus())) {
            mBinding.tvLearnStatus.setText("已学");
            mBinding.tvLearnStatus.setBackground(getResources().getDrawable(R.drawable.cstudy_learn_yx));
            mBinding.tvLearnStatus.setTextColor(getResources().getColor(R.color.bx_black));
        }
        // For the "pending" and "processed" statuses the badge is hidden entirely, whatever the
        // integral status.
        if ("pending".equals(STATUS) || "processed".equals(STATUS)) {
            mBinding.tvLearnStatus.setVisibility(View.GONE);
        }
        mBinding.tvSubTitle.setText(studyBailingItemBean.getF_BT());
        mBinding.tvPublisher.setText(studyBailingItemBean.getF_FBDWJC());
        mBinding.tvSendTime.setText(studyBailingItemBean.getF_CRDATE());

        WebSettings settings = webView.getSettings();
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // Appends a fixed suffix to the WebView's default user agent rather than replacing it.
        settings.setUserAgentString(settings.getUserAgentString() + " /15E148 AliApp(DingTalk/4.5.15) cn.xuexi.qg/12015956 Channel/201200 Device/XueXi XueXi/2.6.1 language/zh-Hans-CN WK");
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);//是提高网页渲染的优先级
        settings.setDomStorageEnabled(true);//适合H5
        settings.setAllowFileAccess(true);//避免读取不了文件
        // The table name depends on F_MKFL: "AQRY" selects AQ_XXQA_AQRY and any other value, null
        // included, selects AQ_XXQA_XWZX; the raw F_MKFL is also sent as mkfl.
        String url = StudyUrlConstants.XWZX_ZW_URL + studyBailingItemBean.getF_GUID() + "&tablename=" + ("AQRY".equals(studyBailingItemBean.getF_MKFL()) ? "AQ_XXQA_AQRY" : "AQ_XXQA_XWZX") + "&mkfl=" + studyBailingItemBean.getF_MKFL();
        webView.loadUrl(url);
        webView.setOnCustomScrollChangeListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Scaled content height minus view height, truncated to int; for example, content 2000
            // at scale 1.5 in an 800 px view gives 2200.
            webviewContentHeight = (int) ((webView.getContentHeight() * webView.getScale()) - (webView.getHeight()));
            //底部
            if (!webView.canScrollVertically(1)) {
                if (showBottom) {
                    ll_bottom_meta.setVisibility(View.VISIBLE);
                    setProgress(false);
                    mBinding.webWrapper.setPadding(0, 0, 0, mBinding.llBottomMeta.getHeight());
                }
            } else {
                //还剩一个评论的距离
                if (webviewContentHeight - oldScrollY >= mBinding.llBottomMeta.getHeight()+20) {
                    ll_bottom_meta.setVisibility(View.GONE);
                    mBinding.webWrapper.setPadding(0, 0, 0, 0);
                }
            }

            topHeight = ll_view_top.getHeight();
            //顶部
            if (!webView.canScrollVertically(-1)) {
                // At the top, the header reappears only on an upward move that ends within the
                // header's height; oldScrollY != 0 ignores the first event from the initial
                // position.
                if (scrollY < oldScrollY && scrollY <= topHeight && oldScrollY != 0) {
                    ll_view_top.setVisibility(View.VISIBLE);
                }
            } else {
                // Away from the top, the header hides on a downward move once scrollY passes the
                // header's height.
                if (scrollY > oldScrollY && scrollY > topHeight && oldScrollY != 0) {
                    ll_view_top.setVisibility(View.GONE);
                }
            }
        });
        // Also hosts the article in a child web fragment; its URL uses the same table choice but
        // carries no mkfl parameter.
        CStudyCommonWebFragment cStudyCommonWebFragment = new CStudyCommonWebFragment();
        WebViewParamBean webViewParamBean = new WebViewParamBean();
        webViewParamBean.setUrl(StudyUrlConstants.XWZX_ZW_URL + studyBailingItemBean.getF_GUID() + "&tablename=" + (!"AQRY".equals(studyBailingItemBean.getF_MKFL()) ? "AQ_XXQA_XWZX" : "AQ_XXQA_AQRY"));
        webViewParamBean.setShowTitleBar(false);
        webViewParamBean.setStatusBarShowMode(1);
        if (ActivityUtils.isActivityAlive(getActivity())) {
            // The parameter bean is put into the activity's intent, and the child receives those
            // intent extras as its arguments.
            getActivity().getIntent().putExtra("webViewParamBean", webViewParamBean);
            cStudyCommonWebFragment.setArguments(getActivity().getIntent().getExtras());
            // Adds the child only when the container is empty, so a recreated view does not stack
            // a second web fragment.
            if (getChildFragmentManager().findFragmentById(R.id.ll_webView) == null) {
                getChildFragmentManager().beginTransaction().add(R.id.ll_webView, cStudyCommonWebFragment).setReorderingAllowed(true).commit();
            }
        }

        //音频控件
        if (StringUtils.isTrimEmpty(studyBailingItemBean.getF_PATHNAME()) || StringUtils.isTrimEmpty(studyBailingItemBean.getF_FILENAME())) {
            mBinding.ivAudio.setVisibility(View.GONE);
        }
        mBinding.tvTitle.setText(CStudyXWZXContants.getTitle(studyBailingItemBean.getF_MKFL()));
    }

    private VoicePlayFloatWindowService.PlayerCallback playerCallback = new VoicePlayFloatWindowService.PlayerCallback() {
        @Override
        public void onstartPlay() {
            updatePlayingImage(true);
        }

        @Override
        public void onPauseOrPlay() {
            // Asks the binder for the real state, because this event covers both pausing and
            // resuming.
            updatePlayingImage(audioPlayBinder.isPlaying());
        }

        @Override
        public void onplayComplete() {
            updatePlayingImage(false);
        }

        // The floating window was closed, so the indicator is reset and the connection is dropped;
        // a later tap on the audio icon binds again.
        @Override
        public void onCloseClick() {
            updatePlayingImage(false);
            try {
                getActivity().unbindService(serviceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
            isBindAudioService = false;
        }
    };

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Runs asynchronously after bindService; until then audioPlayBinder stays null and the
            // audio methods skip their work.
            audioPlayBinder = (VoicePlayFloatWindowService.AudioPlayBinder) service;
            audioPlayBinder.setPlayerCallback(playerCallback);
            isBindAudioService = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.e("onServiceDisconnected" + name.getClassName());
            // Only the flag is cleared; the binder reference is kept.
            isBindAudioService = false;
        }
    };

    /**
     * Returns true when the WebView consumed back by navigating to its previous page, and false to
     * let the caller handle back itself.
     */
    public boolean onBackPress() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return false;
    }

    /**
     * Starts the floating service and then binds to it; the connection arrives later through
     * serviceConnection.
     */
    private void bindAudioPlayService() {
        VoicePlayFloatWindowService.startFloatService(getActivity());
        VoicePlayFloatWindowService.bindService(getActivity(), serviceConnection);
    }

    private void updatePlayingImage(boolean isPlaying) {
        try {
            // Ignores callbacks about audio from another item, so this screen's indicator reflects
            // only its own media URL.
            if (!CStudyUtils.getFastdfsMediaUrl(studyBailingItemBean.getF_GROUP(), studyBailingItemBean.getF_PATHNAME(), studyBailingItemBean.getF_FILENAME(), "image").equals(audioPlayBinder.getAudioUrl())) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (playingAnimator != null) {
            playingAnimator.cancel();
            playingAnimator = null;
        }
        if (!isPlaying) {
            mBinding.ivAudio.setVisibility(View.VISIBLE);
            mBinding.flPlaying.setVisibility(View.GONE);
        } else {
            mBinding.ivAudio.setVisibility(View.GONE);
            mBinding.flPlaying.setVisibility(View.VISIBLE);

            // One turn from 0 to 359 degrees every 3000 ms with a linear interpolator, restarted
            // forever, so the spin speed stays even.
            ObjectAnimator anim = ObjectAnimator.ofFloat(mBinding.ivLiushengji, "rotation", 0f, 359.0f);
            anim.setRepeatMode(ValueAnimator.RESTART);
            anim.setInterpolator(new LinearInterpolator());
            anim.setRepeatCount(ObjectAnimator.INFINITE);
            anim.setDuration(3000);
            anim.start();
            playingAnimator = anim;
        }
    }

    /**
     * If the service already holds this item's URL, playback is toggled; otherwise the service is
     * started with this item, its title and URL. Nothing happens while the binder is still null.
     */
    private void startPlayOrPauseAudio() {
        String audioUrl = CStudyUtils.getFastdfsMediaUrl(studyBailingItemBean.getF_GROUP(), studyBailingItemBean.getF_PATHNAME(), studyBailingItemBean.getF_FILENAME(), "image");
        if (audioPlayBinder != null) {
            if (Objects.equals(audioPlayBinder.getAudioUrl(), audioUrl)) {
                audioPlayBinder.playOrPause();
            } else {
                VoicePlayFloatWindowService.startFloatService(getActivity(), studyBailingItemBean, studyBailingItemBean.getF_BT(), audioUrl);
            }
        }
    }

    @Override
    protected void getWebViewHeightNotify() {
        super.getWebViewHeightNotify();
        // Once the page height is known, the progress bar advances by its first step; setProgress
        // returns early while the height is still 0.
        setProgress(false);
    }

    @Override
    public void collectionClick() {
        mViewModel.collection(studyBailingItemBean.getF_GUID(), CStudyXWZXContants.getMkflBh(studyBailingItemBean.getF_MKFL()), studyBailingItemBean.getF_CRDATE());
    }

    /**
     * Each non-final call adds webViewHeight / 5 + 1 to the position, capped at webViewHeight;
     * with a height of 1000 the steps are 201, 402, 603, 804 and then 1000, because 804 + 201 =
     * 1005 exceeds the maximum.
     */
    private void setProgress(boolean isFinish) {
        if (!isFinish) {
            if (webViewHeight == 0)
                return;
            // The bar is configured for a 30-second total duration, and its maximum is the page
            // height in pixels.
            mBinding.progressView.setTotalDuration(30 * 1000);
            mBinding.progressView.setMaxProgress((int) webViewHeight);
            if ((mBinding.progressView.getCurrentPosition() + (int) webViewHeight / 5 + 1) > webViewHeight) {
                mBinding.progressView.setCurrentProgress((int) webViewHeight, true);
            } else {
                mBinding.progressView.setCurrentProgress(mBinding.progressView.getCurrentPosition() + (int) webViewHeight / 5 + 1, true);
            }
        } else {
            mBinding.progressView.setCurrentProgress((int) webViewHeight, true);
        }
        // The finish listener is set again on every call; when the bar completes it sends the
        // study-history request for this item with the fixed values "30", "0" and "0".
        mBinding.progressView.setOnBrowseProgressFinishListener(() -> CStudyProgressHttpUtils.getInstance().studyHistoryRequest(studyBailingItemBean.getF_GUID(), CStudyXWZXContants.getMkflBh(studyBailingItemBean.getF_MKFL()), "30", "0", "0", studyBailingItemBean.getF_CRDATE()));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.cstudy_fragment_news_details_layout;
    }

    @Override
    public Class onBindViewModel() {
        return CStudyNewsDetailsViewModel.class;
    }

    @Override
    public void initViewObservable() {
        mViewModel.dyscStateLiveData.observe(this, dyScStateBean -> {
            // The subscribed state uses a white fill with a level-4 stroke and fixed text; the
            // unsubscribed state uses a light-blue style and appends the formatted subscriber
            // count.
            if (mViewModel.isSub) {
                QMUIRoundButtonDrawable bg = new QMUIRoundButtonDrawable();
                bg.setBgData(ColorStateList.valueOf(getResources().getColor(R.color.white_text_color)));
                bg.setStrokeData(ConvertUtils.dp2px(1), ColorStateList.valueOf(getResources().getColor(R.color.common_level4_base_color)));
                QMUIViewHelper.setBackground(mBinding.llSubscribe, bg);
                tvDingyueCount.setText("已订阅");
                tvDingyueCount.setTextColor(_mActivity.getResources().getColor(R.color.common_level4_base_color));
            } else {
                QMUIRoundButtonDrawable bg = new QMUIRoundButtonDrawable();
                bg.setBgData(ColorStateList.valueOf(getResources().getColor(R.color.cstudy_task_blue_light)));
                bg.setStrokeData(ConvertUtils.dp2px(1), ColorStateList.valueOf(getResources().getColor(R.color.cstudy_light_blue)));
                QMUIViewHelper.setBackground(mBinding.llSubscribe, bg);
                tvDingyueCount.setText("+订阅 " + CStudyUtils.bigNumberFormat(dyScStateBean.getDY_SIZE()));
                tvDingyueCount.setTextColor(_mActivity.getResources().getColor(R.color.cstudy_light_blue));
            }
            // The subscribe bar is revealed here only when isCheck is false; otherwise it keeps
            // the INVISIBLE state set in initView.
            if (!isCheck) {
                mBinding.llSubscribe.setVisibility(View.VISIBLE);//新闻默认显示
            }

            mBinding.tvLikeNum.setText(CStudyUtils.bigNumberFormat(dyScStateBean.getDZ_SIZE()));
            mBinding.ivLike.setImageResource(mViewModel.isLink ? R.drawable.cstudy_ic_like_press : R.drawable.cstudy_ic_like_normal);
            mBinding.tvBrowerNum.setText(CStudyUtils.bigNumberFormat(dyScStateBean.getF_YDSL()));
        });
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        // Loads the subscription, like and view counts that feed dyscStateLiveData.
        mViewModel.getDySc(studyBailingItemBean.getF_WHRDW(), CStudyXWZXContants.getMkflBh(studyBailingItemBean.getF_MKFL()), studyBailingItemBean.getF_GUID());

        mBinding.ivAudio.setOnClickListener(v -> {
            // Does nothing without overlay permission, because the player runs in a floating
            // window.
            if (VoicePlayFloatWindowService.checkOverLayPermission(getActivity())) {
                if (isBindAudioService) {
                    startPlayOrPauseAudio();
                } else {
                    bindAudioPlayService();
                    // Binding completes asynchronously, so the play call waits 200 ms for
                    // onServiceConnected; if the connection has not arrived by then, the binder is
                    // still null and the tap has no effect.
                    mBinding.ivAudio.postDelayed(() -> startPlayOrPauseAudio(), 200);
                }
            }
        });
        mBinding.flPlaying.setOnClickListener(v -> startPlayOrPauseAudio());
        ivAvatar.setOnClickListener(v -> {

        });

        // Subscribes using the item's operator, maintaining unit and unit name.
        tvDingyueCount.setOnClickListener(v -> mViewModel.subscribe(studyBailingItemBean.getF_OPUSER(), studyBailingItemBean.getF_WHRDW(), studyBailingItemBean.getF_WHRDWMC()));
        mBinding.llLink.setOnClickListener(v -> {
            mViewModel.link(studyBailingItemBean.getF_GUID(), CStudyXWZXContants.getMkflBh(studyBailingItemBean.getF_MKFL()), studyBailingItemBean.getF_CRDATE());
        });
        // Passes the current collection flag so the share menu can show the matching state.
        mBinding.ivMore.setOnClickListener(v -> share(mViewModel.isCollection, studyBailingItemBean));

        // Restore the playing indicator if this item's audio is already playing
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (audioPlayBinder != null && audioPlayBinder.isPlaying() && CStudyUtils.getFastdfsMediaUrl(studyBailingItemBean.getF_GROUP(), studyBailingItemBean.getF_PATHNAME(), studyBailingItemBean.getF_FILENAME(), "image").equals(audioPlayBinder.getAudioUrl())) {
                    updatePlayingImage(true);
                }
            }
        }, 200);
    }

    @Override
    public int onBindVariableId() {
        return 0;
    }
}
