/*
 * Shows one course's detail screen and drives its video lessons in an Aliyun player. It reads the
 * course id, asks the view model for the course, then fills in the text, the chapter and lesson
 * list, the cover and the like, subscribe and collect counts. Picking a lesson, or tapping the
 * cover to resume the last-watched one, loads its video and its points settings. Player callbacks
 * share startPoint, stopPoint, playTime and mCurrentWatchTime to count watched seconds, to block
 * dragging past the furthest point reached, and to report progress through
 * CSBrowseProgressSimpleManager and CStudyProgressHttpUtils.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aliyun.player.IPlayer;
import com.core.xml.StubObject;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.common.component.share.UshareContentModel;
import com.ef.common.component.share.UshareHelperWrapper;
import com.ef.common.interfaces.share.UshareHelper;
import com.ef.utils.ResStringUtil;
import com.landalin.cscecexam.ui.StudyWriteQuestionActivity;
import com.landalin.cscecstudy.adapter.CStudyClassSectionListAdapter;
import com.landalin.cscecstudy.base.StudyMvvmBaseActivity;
import com.landalin.cscecstudy.bean.ClassSectionItemBean;
import com.landalin.cscecstudy.constants.StudyUrlConstants;
import com.landalin.cscecstudy.http.CStudyProgressHttpUtils;
import com.landalin.cscecstudy.utils.CSBrowseProgressSimpleManager;
import com.landalin.cscecstudy.utils.CStudyMediaFileUtils;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudy.view.CstudyClassVideoCoverView;
import com.landalin.cscecstudy.viewmodel.StudyCourseDetailViewModel;
import com.landalin.cscecstudynews.model.AFFIXBean;
import com.landalin.cscecstudynews.model.CStudyDownloadBean;
import com.landalin.cscecstudynews.model.CourseDetailResponse;
import com.landalin.cscecstudynews.utils.DownloadUtil;
import com.landalin.cscecstudynews.utils.StoreUtil;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivityClassDetailsBinding;
import com.pf.aliyunplayer.AliYunPlayerView;
import com.pf.aliyunplayer.bean.VideoSourceBean;
import com.pf.aliyunplayer.gesture.GestureDialogManager;
import com.pf.aliyunplayer.utils.PlayerUtils;
import com.pf.aliyunplayer.utils.ProxyFactory;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.SizeUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;
import com.utilcode.util.QMUIToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CStudyCourseDetailsActivity extends StudyMvvmBaseActivity<StudyCourseDetailViewModel,CstudyActivityClassDetailsBinding>
        implements View.OnClickListener {
    /**
     * Player height in dp while in portrait, passed to updatePlayerViewMode on resume and on each
     * configuration change.
     */
    private static int portraitHeight = 250;
    private CStudyClassSectionListAdapter cStudyClassSectionListAdapter;
    /**
     * Course id, read from the intent extra or, failing that, from the pushed-message JSON in
     * initDataAndEvent; it is used for every course-level request.
     */
    private String F_GUID;
    /**
     * Chapter holding the lesson to resume; initCourseList sets it and initVideoCover reads it to
     * fill the cover text.
     */
    private CourseDetailResponse.ZjBean lastTimeSeeZJBean;
    /**
     * Lesson whose Zk flag is "1" (the last one seen), or else the first lesson of the first
     * chapter; playing it starts from the cover's start icon.
     */
    private CourseDetailResponse.ZjBean.KeJieBean lastTimeSeeKJBean;
    /**
     * True only when no lesson had Zk "1", so the cover hides its "continue studying" text and
     * offers the first lesson.
     */
    private boolean shouldLoadFirstCaption = false;
    private CstudyClassVideoCoverView coverView;
    /**
     * Lesson now loaded in the player; it is null until a lesson is clicked or the cover is
     * tapped, and the seek guards skip their checks while it is null.
     */
    private ClassSectionItemBean.LessonBean currentPlayKeJieBean;
    private CourseDetailResponse courseDetailResponse;
    private boolean isShowIntroFull;
    private boolean isTeachShowIntroFull;
    /**
     * Furthest playback position reached, in milliseconds, for the current lesson; unfinished
     * lessons cannot be seeked past it.
     */
    private int mCurrentWatchTime = 0;

    /**
     * Points status of the current lesson: "1" lets the points toast show once, and "0" makes the
     * learn label read as already learned.
     */
    private String integralStatus = "0";
    /**
     * Seconds of unbroken playback, measured from startPoint, before the points toast appears;
     * each lesson's getPopUpTime replaces it.
     */
    private int popUpTime = 60;

    private ImageView videoCoverImageView;
    //开始时间，播放时间。
    private int startPoint;
    /**
     * Player position in ms at the end of a watched span; getPlayTime adds stopPoint minus
     * startPoint to playTime.
     */
    private int stopPoint;
    /**
     * Seconds played in the current lesson, skipped spans left out; it is reset to 0 when another
     * lesson is clicked.
     */
    private int playTime;
    private String currentVideoID;
    private String playUrl;
    private String playName;
    /**
     * Whether playUrl already has a download task; it decides if the download button opens the
     * download pages or makes a task.
     */
    private boolean downloaded;
    private UshareHelperWrapper mUshareNewHelperWrapper;

    private CSBrowseProgressSimpleManager mCsBrowseProgressSimpleManager;
    /**
     * Starts this screen with the course id under the "F_GUID" extra, the key initDataAndEvent
     * reads first.
     */
    public static void starter(Context context, String F_GUID) {
        Intent intent = new Intent(context, CStudyCourseDetailsActivity.class);
        intent.putExtra("F_GUID", F_GUID);
        context.startActivity(intent);
    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.cstudy_activity_class_details;
    }

    @Override
    protected Class<StudyCourseDetailViewModel> onBindViewModel() {
        return StudyCourseDetailViewModel.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume so the player gets its portrait height back after returning from
        // another screen or from full screen.
        updatePlayerViewMode(mBinding.aliPlayerView, SizeUtils.dp2px(portraitHeight));
        mBinding.aliPlayerView.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Current position cut to whole seconds, e.g. 95400 ms gives 95, reported as the
            // watched seconds.
            int watchSeconds = mBinding.aliPlayerView.getCurrentPosition()/1000;
            //结束时间
            stopPoint = mBinding.aliPlayerView.getCurrentPosition();
            // Closes the span that began at startPoint, then moves startPoint to the stop position
            // so the same seconds are not counted twice if playback resumes.
            getPlayTime();
            startPoint = stopPoint;
            // Any exception, for example the progress manager not being built yet because the
            // course never loaded, is caught so the player still gets onStop below.
            mCsBrowseProgressSimpleManager.setF_GKSC(watchSeconds);
            mCsBrowseProgressSimpleManager.setF_BFSC(playTime);
        }catch (Exception e){
            e.printStackTrace();
        }
        mBinding.aliPlayerView.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.aliPlayerView.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode(mBinding.aliPlayerView, SizeUtils.dp2px(portraitHeight));
    }

    @Override
    protected void initDataAndEvent() {
        mUshareNewHelperWrapper = UshareHelperWrapper.INSTANCE;
        F_GUID = getIntent().getStringExtra("F_GUID");
        if (StringUtils.isEmpty(F_GUID)) {
            // Fallback for launches from a message: the stubObject extra holds JSON whose
            // "jsonData" object carries F_GUID. If neither source gives an id, F_GUID stays empty
            // and the request is still made.
            StubObject stubObject = (StubObject) getIntent().getExtras().get("stubObject");
            String jsonData = stubObject.getString("StudyMessageData", "");
            if (!StringUtils.isEmpty(jsonData)) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    JSONObject jsonData2 = jsonObject.optJSONObject("jsonData");
                    if (jsonData2 != null) {
                        F_GUID = jsonData2.optString("F_GUID");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Views, the adapter and the request must exist before the listeners go on the player; the
        // observers that set view data are registered through initViewObservable.
        initView();
        initAdpater();
        loadData();
        initListener();
    }

    private void initListener() {
        //设置缓存
        CStudyMediaFileUtils.setPlayerCache(mBinding.aliPlayerView);
        mBinding.aliPlayerView.setOnControlViewVisibilityListener(new AliYunPlayerView.OnControlViewVisibilityListener() {
            @Override
            public void onControlViewVisibility(boolean showing) {
                int currentPosition = mBinding.aliPlayerView.getCurrentPosition();
                // Before playback has moved (position 0) the title bar and full screen are left
                // alone; after that the title bar follows the controls and the screen goes full
                // while the controls are hidden.
                if (currentPosition > 0) {
                    mBinding.rlTitleDetails.setVisibility(showing ? View.VISIBLE : View.GONE);
                    PlayerUtils.full(!showing, CStudyCourseDetailsActivity.this);
                }
            }
        });
        mBinding.aliPlayerView.setPlayerViewListener(new AliYunPlayerView.AliYunPlayerViewListener() {
            @Override
            public void playerPrepareComplete() {
                mBinding.rlTitleDetails.setVisibility(View.VISIBLE);
                mBinding.aliPlayerView.start();
                //重置观看时长
                mCurrentWatchTime = 0;
                startPoint = 0;
                if (currentPlayKeJieBean != null){
                    int durantion = mBinding.aliPlayerView.getDuration();
                    String f_SPSC = (durantion / 1000) + "";
                    // The lesson length is the player duration cut to whole seconds, e.g. 185700
                    // ms gives "185".
                    mCsBrowseProgressSimpleManager.switchKc(currentPlayKeJieBean.getKeJieBean().getF_GUID(), f_SPSC);
                    //视频播放设置上次播放记录
                    try{
                        // 如果已完成播放，就不再记录观看时间
                        if (Objects.equals(currentPlayKeJieBean.getKeJieBean().getF_LLSC(), currentPlayKeJieBean.getKeJieBean().getF_ZSC())) {
                            return;
                        }
                        //视频观看记录时长
                        int lastPositon = Integer.parseInt(currentPlayKeJieBean.getKeJieBean().getF_LLSC())*1000;
                        mCurrentWatchTime = lastPositon;
                        startPoint = lastPositon;
                        LogUtils.e("lastPositon----->"+lastPositon);
                        mBinding.aliPlayerView.seekTo(lastPositon);
                    }catch (Exception e){
                        e.printStackTrace();
                        LogUtils.e("设置播放器进度失败！");
                    }
                }
            }

            @Override
            public void playerEndComplete() {
                mBinding.rlTitleDetails.setVisibility(View.VISIBLE);
                int durantion = mBinding.aliPlayerView.getDuration();
                String f_SPSC = (durantion / 1000) + "";
                mCsBrowseProgressSimpleManager.completeKc(Integer.valueOf(f_SPSC), F_GUID);
                mBinding.progressBar.setProgress(100);
            }

            @Override
            public void getCurrentPositionListener(String currentPosition) {
            }
        });

        mBinding.aliPlayerView.setOnSeekListener(new AliYunPlayerView.OnSeekListener() {
            @Override
            public void onSeekStart() {
            }

            @Override
            public void onSeekEnd(int position) {
                LogUtils.e("onSeekEnd", position);
                getPlayTime();
                startPoint = position;
            }

            @Override
            public void onProgressChange(SeekBar seekBar, int progress, boolean fromUser) {
                // Keeps stopPoint at the position from before the drag, so onSeekEnd counts only
                // the time really played.
                stopPoint = mBinding.aliPlayerView.getCurrentPosition();
                if (fromUser && currentPlayKeJieBean != null && currentPlayKeJieBean.getKeJieBean() != null) {
                    String f_XXZT = currentPlayKeJieBean.getKeJieBean().getF_XXZT();
                    // Lessons marked "FINISHED" may be dragged freely; any other lesson has a drag
                    // beyond mCurrentWatchTime pulled back to it.
                    if (!StringUtils.isTrimEmpty(f_XXZT) && f_XXZT.equals("FINISHED")) {
                        //已经学完的，可以拖动进度条
                    } else if (progress > mCurrentWatchTime) {
                        seekBar.setProgress(mCurrentWatchTime);
                    }
                }
            }

        });
        mBinding.aliPlayerView.setOnHorizontalDistanceListener(new AliYunPlayerView.OnHorizontalDistanceListener() {
            @Override
            public boolean onHorizontalDistance(float movePosition, float currentPosition, int targetPosition, GestureDialogManager mGestureDialogManager) {
                if (currentPlayKeJieBean != null && currentPlayKeJieBean.getKeJieBean() != null) {
                    String f_XXZT = currentPlayKeJieBean.getKeJieBean().getF_XXZT();
                    // Turns the swipe into an absolute target position using the duration and the
                    // current position.
                    int targetPosition2 = PlayerUtils.getTargetPosition(mBinding.aliPlayerView.getDuration(), mBinding.aliPlayerView.getCurrentPosition(), targetPosition);
                    stopPoint = mBinding.aliPlayerView.getCurrentPosition();

                    if (!StringUtils.isTrimEmpty(f_XXZT) && f_XXZT.equals("FINISHED")) {
                        //已经学完的，可以拖动进度条
                    } else {
                        //没有学完的不能拖动
                        if (targetPosition2 > mCurrentWatchTime) {
                            targetPosition2 = mCurrentWatchTime;
                        }
                    }

                    mGestureDialogManager.showSeekDialog(mBinding.aliPlayerView, targetPosition2);
                    mGestureDialogManager.updateSeekDialog(targetPosition2);
                }
                return true;
            }

            @Override
            public boolean onHorizontalDistanceEnd(int targetPosition) {
                // The swipe ends the span at the stopPoint recorded during the gesture and starts
                // a new one at the target.
                getPlayTime();
                startPoint = targetPosition;
                return true;
            }
        });
        mBinding.aliPlayerView.setOnCurrentPositionListener(new AliYunPlayerView.OnCurrentPositionListener() {
            @Override
            public void onCurrentPosition(final int currentPosition) {
                //播放达到popUpTime秒后提示获得积分
               //获得播放时间的差值
                int realWatchTime = (currentPosition - startPoint)/1000;
                if (realWatchTime >= popUpTime) {
                    if("1".equals(integralStatus)) {
                        Toast.makeText(CStudyCourseDetailsActivity.this, "您已获得积分", Toast.LENGTH_SHORT).show();
                        // Setting the status to "0" makes the points toast show once per lesson
                        // load.
                        integralStatus = "0";
                    }
                }
                // Only a new furthest position moves mCurrentWatchTime and the bar, so replaying
                // an earlier part changes neither.
                if (currentPosition <= mCurrentWatchTime) {
                    return;
                }
                mCurrentWatchTime = currentPosition;
                //当学习状态没有播完的时候再更新学习进度
                String f_XXZT = currentPlayKeJieBean.getKeJieBean().getF_XXZT();
                if (StringUtils.isTrimEmpty(f_XXZT) || !f_XXZT.equals("FINISHED")) {
                    // Percent watched is position times 100 divided by duration, e.g. 30000 of
                    // 120000 ms gives 25. A zero duration throws ArithmeticException, which is
                    // caught and leaves the bar as it was.
                    int percentage = currentPosition * 100;
                    try {
                        percentage /= mBinding.aliPlayerView.getDuration();
                        mBinding.progressBar.setProgress(percentage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mBinding.aliPlayerView.setOnErrorListener(new AliYunPlayerView.OnErrorListener() {
            @Override
            public void onError(final int errorCode, final String message) {
                // Shows the title bar again on a player error so the back button can be reached.
                mBinding.rlTitleDetails.setVisibility(View.VISIBLE);
            }
        });
        mBinding.ivMoreDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }
    private void share() {
        // Nothing is shared before the course has loaded, because title, description and create
        // date all come from the response.
        if (courseDetailResponse == null) {
            return;
        }
        UshareContentModel ushareContentModel = UshareContentModel.UshareContentModelBuilder.anUshareContentModel()
                .withShareType("web")
                .withShareTitle(courseDetailResponse.getF_KCMC())
                .withUrl(StudyUrlConstants.KCGL_SHARE_URL + F_GUID)
                .withDescreption(courseDetailResponse.getF_KCDG())
                .withOtherData(mViewModel.isCollection)
                .build();
        mUshareNewHelperWrapper.share(this, ushareContentModel, new UshareHelper.ShareListener() {
            @Override
            public void share(int state, String key, String shareCode) {
                LogUtils.e(state, key, shareCode);
                //分享成功
                if (state == 1) {
                    if ("ushare_collection".equals(key) ) {
                        //收藏
                        mViewModel.collection(F_GUID, "PC_KCGL", courseDetailResponse.getF_CRDATE());
                        ToastUtils.showShort("收藏成功");
                    }
                }

                if (state == 0) {
                    if ("ushare_collection".equals(key) ) {
                        //取消收藏
                        mViewModel.collection(F_GUID, "PC_KCGL", courseDetailResponse.getF_CRDATE());
                        ToastUtils.showShort("取消收藏成功");
                    }
                }
            }
        });
    }

    private void initView() {
        mBinding.ivIntroExpand.setOnClickListener(this);
        mBinding.ivTeacherExpand.setOnClickListener(this);

        // Player setup: accurate seeking, the player's own back icon hidden, and a network timeout
        // of 60000 ms with 3 retries.
        mBinding.aliPlayerView.setStatusView(true);
        mBinding.aliPlayerView.setSeekMode(IPlayer.SeekMode.Accurate);
        mBinding.aliPlayerView.setIvBackVisibility(false);
        mBinding.aliPlayerView.setNetworkTime(60 * 1000, 3);

        mBinding.llCollectionNum.setOnClickListener(this);
        mBinding.llDownload.setOnClickListener(this);
        mBinding.llLikeNum.setOnClickListener(this);
        mBinding.llPlayNum.setOnClickListener(this);
        mBinding.tvSubscribeNum.setOnClickListener(this);
        mBinding.tvSubscribe.setOnClickListener(this);

        mBinding.ivBackDetails.setOnClickListener(this);
        mBinding.tvSave.setOnClickListener(this);
        mBinding.llStartTest.setOnClickListener(this);
        mBinding.tvCourseIntro.setOnClickListener(this);
    }

    private void initAdpater() {
        mBinding.rvClassList.setLayoutManager(new LinearLayoutManager(this));
        cStudyClassSectionListAdapter = new CStudyClassSectionListAdapter();
        mBinding.rvClassList.setAdapter(cStudyClassSectionListAdapter);
        // Lesson taps from the list: the lesson being left is saved first, then the tapped lesson
        // is loaded.
        cStudyClassSectionListAdapter.setOnKeJieClickListener(new CStudyClassSectionListAdapter.OnKeJieClickListener() {
            @Override
            public void onKejieClick(ClassSectionItemBean.LessonBean lessonBean) {
                if (currentPlayKeJieBean != null ) {
                        // Before switching, the current lesson's position is written into its
                        // F_LLSC in seconds, the open span is added to playTime, and a history
                        // request goes out with position, duration and playTime in seconds.
                        stopPoint = mBinding.aliPlayerView.getCurrentPosition();
                        currentPlayKeJieBean.getKeJieBean().setF_LLSC(stopPoint/1000+"");
                        getPlayTime();
                        CStudyProgressHttpUtils.getInstance().studyHistoryRequest(currentPlayKeJieBean.getKeJieBean().getF_GUID(), "PC_KCGL", stopPoint / 1000 + "", mBinding.aliPlayerView.getDuration()/1000+"", playTime + "", courseDetailResponse.getF_CRDATE());
                    }

                    if (coverView!=null){
                        // Hides the resume cover, since a lesson has now been chosen by hand.
                        coverView.setVisibility(View.GONE);
                    }
                    currentPlayKeJieBean = lessonBean;
                    // The new lesson starts its own count of played seconds.
                    playTime = 0;
                    setCurrentProgress(currentPlayKeJieBean.getKeJieBean());
                    String videoUrl = CStudyUtils.getFastdfsMediaUrl(lessonBean.getKeJieBean().getAffix(),"video");
                    // The video URL is sent through the caching proxy; the player then loads the
                    // proxy URL while downloads use the plain URL.
                    String proxyUrl = ProxyFactory.getProxy(CStudyCourseDetailsActivity.this).getProxyUrl(videoUrl);
                    VideoSourceBean videoSourceBean = new VideoSourceBean();
                    videoSourceBean.setPlayUrl(proxyUrl);

                    CourseDetailResponse.ZjBean.KeJieBean keJieBean = lessonBean.getKeJieBean();
                    integralStatus = keJieBean.getIntegralStatus();
                    // Status "0" switches the learn label to its learned text and style; "1"
                    // leaves it as is until the toast fires.
                    if ("0".equals(integralStatus)){
                        mBinding.tvLearnStatus.setText("已学");
                        mBinding.tvLearnStatus.setBackground(getResources().getDrawable(R.drawable.cstudy_learn_yx));
                        mBinding.tvLearnStatus.setTextColor(getResources().getColor(R.color.bx_black));
                    }
                    popUpTime = keJieBean.getPopUpTime();
                    playName = keJieBean.getAffix().getF_NAME();
                    // Loading the source leads to playerPrepareComplete, which starts playback and
                    // restores the saved position.
                    mBinding.aliPlayerView.setLocalSource(videoSourceBean);
                    updateDownload(videoUrl);
            }
        });
    }

    private void loadData() {
        mViewModel.requestCourseDetail(F_GUID);
    }
    @Override
    public void initViewObservable() {
        mViewModel.courseDetailResponseMutableLiveData.observe(this, courseDetailResponse -> {
            // Skeleton and empty views are hidden whether the request worked or not; a null
            // response only shows an error toast and stops.
            hideSkeleton();
            hideEmptyView();
            if (courseDetailResponse == null) {
                QMUIToastUtils.showQMUIToast(this, "课程详情加载失败", 3);
                return;
            }
            this.courseDetailResponse = courseDetailResponse;
            // A new progress manager is made for each response, keyed by course id, type "PC_KCGL"
            // and create date; the player callbacks and onStop use it.
            mCsBrowseProgressSimpleManager = new CSBrowseProgressSimpleManager(CStudyCourseDetailsActivity.this,F_GUID, "PC_KCGL","1",courseDetailResponse.getF_CRDATE());
            //获得积分状态
            List<CourseDetailResponse.ZjBean> zjList = courseDetailResponse.getZj();
            // Points status and popUpTime come from the first lesson of the first chapter, with
            // each guard checked in turn; if any list is missing or empty the defaults "0" and 60
            // remain.
            if (zjList != null && !zjList.isEmpty() && zjList.get(0).getKj() != null && !zjList.get(0).getKj().isEmpty()) {
                integralStatus = zjList.get(0).getKj().get(0).getIntegralStatus();
                popUpTime = zjList.get(0).getKj().get(0).getPopUpTime();
            }
            if ("0".equals(integralStatus)){
                mBinding.tvLearnStatus.setText("已学");
                mBinding.tvLearnStatus.setBackground(getResources().getDrawable(R.drawable.cstudy_learn_yx));
                mBinding.tvLearnStatus.setTextColor(getResources().getColor(R.color.bx_black));
            }
            setViewData();
        });
        mViewModel.dyscStateLiveData.observe(this, dyscStateBean -> {
            // Refreshes like, subscribe and collect state from the view model flags, and the
            // counts from the returned bean through bigNumberFormat.
            mBinding.ivLike.setImageResource(mViewModel.isLink ? R.drawable.cstudy_ic_like_press : R.drawable.cstudy_ic_like_normal);
            mBinding.tvLikeNum.setText(CStudyUtils.bigNumberFormat(dyscStateBean.getDZ_SIZE()));
            mBinding.tvSubscribe.setText(mViewModel.isSub ? "已订阅 " : "+ 订阅 ");
            mBinding.tvSubscribeNum.setText(CStudyUtils.bigNumberFormat(dyscStateBean.getDY_SIZE()));
            mBinding.ivCollection.setImageResource(mViewModel.isCollection ? R.drawable.cstudy_ic_collection_press : R.drawable.cstudy_ic_collection_normal);
            mBinding.tvCollectionNum.setText(CStudyUtils.bigNumberFormat(dyscStateBean.getSC_SIZE()));
        });
    }

    private void setViewData() {
        // Asks for subscribe and collect state, which comes back through dyscStateLiveData, then
        // fills the text fields, putting in placeholder strings when the course or teacher text is
        // blank.
        mViewModel.getDySc(courseDetailResponse.getF_WHRDW(), "PC_KCGL", F_GUID);
        mBinding.tvCourseName.setText(courseDetailResponse.getF_KCMC());
        String f_KCDG = courseDetailResponse.getF_KCDG();
        mBinding.tvCourseIntro.setText(StringUtils.isTrimEmpty(f_KCDG) ? ResStringUtil.getString(R.string.cstudy_no_course_info) : f_KCDG);

        mBinding.tvUsername.setText(courseDetailResponse.getF_KCJS());
        String f_JSJJ = courseDetailResponse.getF_JSJJ();
        mBinding.tvUserinfo2.setText(StringUtils.isTrimEmpty(f_JSJJ) ? ResStringUtil.getString(R.string.cstudy_no_teacher_info) : f_JSJJ);

        mBinding.tvwhdwname.setText(courseDetailResponse.getF_FBDWJC());
        // An empty view count shows "0" instead of being formatted.
        mBinding.tvBofangshu.setText(StringUtils.isTrimEmpty(courseDetailResponse.getLLCS()) ? "0" : CStudyUtils.bigNumberFormat(courseDetailResponse.getLLCS()));

        // initCourseList must run before initVideoCover because it sets the last-seen chapter and
        // lesson that the cover reads.
        initCourseList();
        initVideoCover();
        refreshCourseInfo();
    }

    /**
     * Sets the bar from a lesson's saved data: 100 if its state is "FINISHED", 0 if nothing was
     * watched, else watched over total seconds as a percentage.
     */
    private void setCurrentProgress(CourseDetailResponse.ZjBean.KeJieBean keJieBean) {
        String llsc = keJieBean.getF_LLSC();
        String zsc = keJieBean.getF_ZSC();
        String f_XXZT = keJieBean.getF_XXZT();
        try {
            if (!StringUtils.isEmpty(f_XXZT) && f_XXZT.equals("FINISHED")) {
                mBinding.progressBar.setProgress(100);
            } else if (StringUtils.isTrimEmpty(llsc) || llsc.equals("0")) {
                mBinding.progressBar.setProgress(0);
            } else {
                // e.g. llsc "30" and zsc "120" give 25; llsc "150" and zsc "120" give 125, which
                // the next line clamps to 100. A zsc of "0" or a non-numeric value throws and the
                // catch sets 0.
                int percentage = (int) (Long.valueOf(llsc) * 100 / Long.valueOf(zsc));
                int percentageInt = percentage <= 100 ? percentage : 100;
                mBinding.progressBar.setProgress(percentageInt);
            }
        } catch (Exception e) {
            LogUtils.e("zsc:" + zsc + "------llsc:" + llsc);
            mBinding.progressBar.setProgress(0);
        }
    }

    private void initVideoCover() {
        //取出来上次观看的课节
        if (lastTimeSeeKJBean != null) {
            setCurrentProgress(lastTimeSeeKJBean);
        }
        coverView = new CstudyClassVideoCoverView(CStudyCourseDetailsActivity.this, new CstudyClassVideoCoverView.CStudyVideoCoverCallBack() {
            @Override
            public void onIconClick(ImageView ivStart) {
                ivStart.setVisibility(View.GONE);
                mBinding.aliPlayerView.hideCover();
                coverView.setVisibility(View.GONE);
                if (lastTimeSeeKJBean != null) {
                    currentPlayKeJieBean = new ClassSectionItemBean.LessonBean();
                    currentPlayKeJieBean.setKeJieBean(lastTimeSeeKJBean);
                    setCurrentProgress(lastTimeSeeKJBean);
                    String videoUrl = CStudyUtils.getFastdfsMediaUrl(lastTimeSeeKJBean.getAffix(),"video");
                    String proxyUrl = ProxyFactory.getProxy(CStudyCourseDetailsActivity.this).getProxyUrl(videoUrl);
                    // startPlay goes through the same prepare callback, which resumes from the
                    // saved position.
                    mBinding.aliPlayerView.startPlay(proxyUrl);
                    playName = lastTimeSeeKJBean.getAffix().getF_NAME();
                    integralStatus = lastTimeSeeKJBean.getIntegralStatus();
                    if ("0".equals(integralStatus)){
                        mBinding.tvLearnStatus.setText("已学");
                        mBinding.tvLearnStatus.setBackground(getResources().getDrawable(R.drawable.cstudy_learn_yx));
                        mBinding.tvLearnStatus.setTextColor(getResources().getColor(R.color.bx_black));
                    }
                    popUpTime = lastTimeSeeKJBean.getPopUpTime();
                    updateDownload(videoUrl);
                }
            }
        });

        String coverUrl = "";
        String iconUrl = "";
        List<AFFIXBean> affixList = courseDetailResponse.getAffix();
        // Scans every course affix: EXT_STR02 "image" gives the cover and "head" gives the teacher
        // avatar; if several match, the last one wins, and if none match, the URL stays empty.
        for (int i = 0; i < affixList.size(); i++) {
            if ("image".equals(affixList.get(i).getEXT_STR02())) {
                coverUrl = CStudyUtils.getFastdfsMediaUrl(affixList.get(i),"image");
            } else if ("head".equals(affixList.get(i).getEXT_STR02())) {
                iconUrl = CStudyUtils.getFastdfsMediaUrl(affixList.get(i),"image");
            }
        }
        coverView.setCoverUrl(coverUrl);
        LXGlideImageLoader.getInstance().showUserAvatar(this,mBinding.ivAvatar, iconUrl);

        if (lastTimeSeeZJBean != null) {
            // The "continue studying" text shows only when a lesson was really seen before, not
            // when falling back to the first lesson.
            if (shouldLoadFirstCaption) {
                coverView.getContinueStudyText().setVisibility(View.GONE);
            } else {
                coverView.getContinueStudyText().setVisibility(View.VISIBLE);
            }
            coverView.getTvClassName().setText(lastTimeSeeZJBean.getF_ZJMC());
            if (lastTimeSeeKJBean != null && lastTimeSeeKJBean.getF_MC() != null) {
                coverView.getTvClassDesc().setText(lastTimeSeeKJBean.getF_MC());
            }
            // The start area is shown only when there is a chapter to resume; with no chapters the
            // cover just shows the image.
            coverView.getLlStart().setVisibility(View.VISIBLE);
        }

        mBinding.aliPlayerView.setCustomCoverView(coverView);
    }

    public void loadCover(ImageView ivStart, String cover) {
        ivStart.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LXGlideImageLoader.getInstance().displayImage(CStudyCourseDetailsActivity.this, ivStart, cover);
    }

    /**
     * 初始化课程列表
     */
    private void initCourseList() {
        // The course-level test entry shows when SFKS parses to a number above 0; blank or
        // non-numeric values throw and are caught, leaving the entry hidden.
        try {
            if (Integer.parseInt(courseDetailResponse.getSFKS()) > 0) {
                mBinding.llStartTest.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        List<CourseDetailResponse.ZjBean> zj = courseDetailResponse.getZj();
        // With no chapter list the adapter gets nothing and the resume fields stay as they were.
        if (zj == null) {
            return;
        }
        List<ClassSectionItemBean> itemBeans = new ArrayList<>();
        // Each chapter becomes a collapsed group whose children are its lessons, followed by an
        // extra test item if that chapter's SFKS is above 0.
        for (int i = 0; i < zj.size(); i++) {
            CourseDetailResponse.ZjBean zjBean = zj.get(i);
            ClassSectionItemBean classSectionItemBean = new ClassSectionItemBean();
            classSectionItemBean.setExpanded(false);
            classSectionItemBean.setZjBean(zjBean);
            for (int j = 0; j < zjBean.getKj().size(); j++) {
                ClassSectionItemBean.LessonBean lessonBean = new ClassSectionItemBean.LessonBean();
                lessonBean.setKeJieBean(zjBean.getKj().get(j));
                classSectionItemBean.addChildren(lessonBean);
                //找出最后一次观看的课节
                if ("1".equals(lessonBean.getKeJieBean().getZk())) {
                    lastTimeSeeZJBean = zjBean;
                    lastTimeSeeKJBean = lessonBean.getKeJieBean();
                }
            }
            try {
                if (Integer.parseInt(zjBean.getSFKS()) > 0) {
                    // The test item has no lesson bean, only the test flag and the chapter id.
                    ClassSectionItemBean.LessonBean lessonBean = new ClassSectionItemBean.LessonBean();
                    lessonBean.setTest(true);
                    lessonBean.setZjGUID(zjBean.getF_GUID());
                    classSectionItemBean.getChildrens().add(lessonBean);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            itemBeans.add(classSectionItemBean);
        }
        cStudyClassSectionListAdapter.setList(itemBeans);
        // No lesson marked as last seen means the user has not watched this course, so the first
        // chapter and its first lesson, if there is one, become the resume target.
        if (lastTimeSeeZJBean == null && zj.size() > 0) {
            //这时说明该用户从来没有看过课程
            shouldLoadFirstCaption = true;
            lastTimeSeeZJBean = zj.get(0);
            if (lastTimeSeeZJBean != null && lastTimeSeeZJBean.getKj() != null && lastTimeSeeZJBean.getKj().size() > 0) {
                lastTimeSeeKJBean = lastTimeSeeZJBean.getKj().get(0);
            }
        }
    }

    private void refreshCourseInfo(){
        // Posted so it runs after layout; before that getLayout returns null and the check returns
        // early.
        mBinding.tvCourseIntro.post(new Runnable() {
            @Override
            public void run() {
                if (mBinding.tvCourseIntro.getLayout() == null) {
                    return;
                }
                //获取参数ellipsisCount
                int ellipsisCount = mBinding.tvCourseIntro.getLayout().getEllipsisCount(
                        mBinding.tvCourseIntro.getLineCount() - 1);

                int mEllipsisCount = ellipsisCount;
                int lineCount = mBinding.tvCourseIntro.getLineCount() - 1;
                int ellipsisCount2 = mBinding.tvCourseIntro.getLayout().getEllipsisCount(lineCount);

                //如果有大于0行，说明文本显示不全
                if (mEllipsisCount > 0) {
                    mBinding.ivIntroExpand.setVisibility(View.VISIBLE);

                } else {
                    //文本可以显示全
                    mBinding.ivIntroExpand.setVisibility(View.GONE);
                }
            }
        });
        // Same truncation check for the teacher introduction and its arrow.
        mBinding.tvUserinfo2.post(new Runnable() {
            @Override
            public void run() {
                if (mBinding.tvUserinfo2.getLayout() == null) {
                    return;
                }
                //获取参数ellipsisCount
                int ellipsisCount = mBinding.tvUserinfo2.getLayout().getEllipsisCount(
                        mBinding.tvUserinfo2.getLineCount() - 1);

                int mEllipsisCount = ellipsisCount;
                int lineCount = mBinding.tvUserinfo2.getLineCount() - 1;
                int ellipsisCount2 = mBinding.tvUserinfo2.getLayout().getEllipsisCount(lineCount);

                //如果有大于0行，说明文本显示不全
                if (mEllipsisCount > 0) {
                    mBinding.ivTeacherExpand.setVisibility(View.VISIBLE);

                } else {
                    //文本可以显示全
                    mBinding.ivTeacherExpand.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in full screen only leaves full screen and returns false, so the screen stays open;
        // otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.aliPlayerView != null && mBinding.aliPlayerView.isFullScreen()) {
            mBinding.aliPlayerView.changeScreenMode(false);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_start) {
            mBinding.aliPlayerView.setVisibility(View.VISIBLE);
            mBinding.aliPlayerView.start();
        } else if (id == R.id.ll_start_test) {
            // Opens the exam for this course with type "KC".
            StudyWriteQuestionActivity.star(CStudyCourseDetailsActivity.this, "KC", F_GUID);
        } else if (id == R.id.tv_save) {
            if (courseDetailResponse != null) {
                // The lecture list gets a copy of the affixes keeping only those whose EXT_STR02
                // is blank, which leaves out the cover and avatar images.
                List<AFFIXBean> files = new ArrayList<>();
                if (courseDetailResponse.getAffix() != null) {
                    files.addAll(courseDetailResponse.getAffix());
                }
                for (Iterator<AFFIXBean> iterator = files.iterator(); iterator.hasNext(); ) {
                    AFFIXBean affixBean = iterator.next();
                    if (!"".equals(affixBean.getEXT_STR02().trim())) {
                        iterator.remove();
                    }
                }
                CSLectureListActivity.start(this, files, courseDetailResponse.getF_JYXZ());
            }
        } else if (id == R.id.iv_back_details) {
            if (mBinding.aliPlayerView.isFullScreen()) {
                mBinding.aliPlayerView.changeScreenMode(false);
            } else {
                finish();
            }
        } else if (id == R.id.ll_like_num && courseDetailResponse != null) {
            mViewModel.link(F_GUID, "PC_KCGL", courseDetailResponse.getF_CRDATE());
        } else if (id == R.id.ll_collection_num && courseDetailResponse != null) {
            mViewModel.collection(F_GUID, "PC_KCGL",courseDetailResponse.getF_CRDATE());
        } else if (id == R.id.ll_download) {
            if (downloaded) {
                // An existing task opens the download list when its status is "9" and the download
                // detail page for any other status.
                String queryStatus = DownloadUtil.queryStatus(playUrl);
                if ("9".equals(queryStatus)) {
                    CStudyDownloadListActivity.start(this);
                } else {
                    CStudyDownloadDetailActivity.start(this);
                }
            } else {
                if(!StringUtils.isEmpty(playUrl)) {
                    CStudyDownloadBean csDownloadBean = new CStudyDownloadBean();
                    csDownloadBean.setUrl(playUrl);
                    csDownloadBean.setF_MKFL("继续教育");
                    csDownloadBean.setF_NAME(playName);
                    csDownloadBean.setType("video");
                    if (courseDetailResponse != null) {
                        List<AFFIXBean> files = new ArrayList<>();
                        if (courseDetailResponse.getAffix() != null) {
                            files.addAll(courseDetailResponse.getAffix());
                        }
                        // Here the affixes with blank EXT_STR02 are dropped, so the first tagged
                        // affix (such as the cover image) becomes the thumbnail; with none left,
                        // the thumbnail is empty.
                        for (Iterator<AFFIXBean> iterator = files.iterator(); iterator.hasNext(); ) {
                            AFFIXBean affixBean = iterator.next();
                            if ("".equals(affixBean.getEXT_STR02().trim())) {
                                iterator.remove();
                            }
                        }
                        if (files.size() > 0) {
                            csDownloadBean.setThumbnailUrl(CStudyUtils.getFastdfsUrl(files.get(0)));
                        } else {
                            csDownloadBean.setThumbnailUrl("");
                        }
                    } else {
                        csDownloadBean.setThumbnailUrl("");
                    }
                    DownloadUtil.createTask(this, csDownloadBean);
                    // The label and the flag switch to downloaded as soon as the task is created,
                    // so a second tap opens the download pages.
                    mBinding.ivDownloadtext.setText("已下载");
                    downloaded = true;
                }else{
                    Toast.makeText(CStudyCourseDetailsActivity.this,"请选择要下载的视频文件！",Toast.LENGTH_SHORT).show();
                }
            }
        } else if (id == R.id.iv_intro_expand || id == R.id.tv_course_intro) {
            // Toggles the course introduction: collapsed is two lines with an end ellipsis and a
            // right arrow, expanded has no ellipsis, multiple lines and a down arrow.
            if (isShowIntroFull) {
                mBinding.tvCourseIntro.setEllipsize(TextUtils.TruncateAt.END);
                mBinding.tvCourseIntro.setLines(2);
                mBinding.ivIntroExpand.setImageResource(R.drawable.cstudy_ic_arrow_right);
            } else {
                mBinding.tvCourseIntro.setEllipsize(null);
                mBinding.tvCourseIntro.setSingleLine(false);
                mBinding.ivIntroExpand.setImageResource(R.drawable.cstudy_ic_arrow_down);
            }
            isShowIntroFull = !isShowIntroFull;
        } else if (id == R.id.iv_teacher_expand ) {
            // Same two-line and expanded toggle for the teacher introduction.
            if (isTeachShowIntroFull) {
                mBinding.tvUserinfo2.setEllipsize(TextUtils.TruncateAt.END);
                mBinding.tvUserinfo2.setLines(2);
                mBinding.ivTeacherExpand.setImageResource(R.drawable.cstudy_ic_arrow_right);
            } else {
                mBinding.tvUserinfo2.setEllipsize(null);
                mBinding.tvUserinfo2.setSingleLine(false);
                mBinding.ivTeacherExpand.setImageResource(R.drawable.cstudy_ic_arrow_down);
            }
            isTeachShowIntroFull = !isTeachShowIntroFull;
        } else if (id == R.id.tv_subscribe_num || id == R.id.tv_subscribe) {
            // Subscribing needs the author and unit ids from the response, so before load it only
            // shows an error toast.
            if (courseDetailResponse == null) {
                ToastUtils.showShort(ResStringUtil.getString(R.string.cstudy_course_detail_error));
                return;
            }
            mViewModel.subscribe(courseDetailResponse.getF_OPUSER(), courseDetailResponse.getF_WHRDW(), courseDetailResponse.getF_WHRDWMC());
        }
    }

    /**
     * Adds the span from startPoint to stopPoint to playTime in whole seconds, e.g. 10000 to 25500
     * ms adds 15. Callers move startPoint afterwards; a negative span would take seconds away.
     */
    public void getPlayTime() {
        int differ = stopPoint - startPoint;
        playTime += (differ/1000);
        LogUtils.e("播放时长:",playTime);
    }

    /**
     * Keeps playUrl for the download button and sets the label and the downloaded flag by looking
     * up an existing task for that URL.
     */
    private void updateDownload(String url) {
        // An empty url clears downloaded and playUrl.
        if (StringUtils.isEmpty(url)) {
            downloaded = false;
            playUrl = url;
        } else {
            playUrl = url;
            String downloadId = StoreUtil.queryDownloadTask(url);
            if (!StringUtils.isEmpty(downloadId)) {
                mBinding.ivDownloadtext.setText("已下载");
                downloaded = true;
            } else {
                mBinding.ivDownloadtext.setText("下载");
                downloaded = false;
            }
        }
    }
}
