/*
 * Runs one exam session: loads a question list from the server, shows each question as a page in a
 * swipeable pager, keeps a per-question answer state, and submits all answers. onCreate reads the
 * launch extras and picks one of two query paths by whether F_BH is blank. handleQuestionView then
 * builds the state entries and the adapter. The page fragments read questions and write answer
 * state back through the StudyWriteQuestionActivityImpl methods. commitPaper checks that every
 * state entry holds an answer, counts the correct ones and posts to the endpoint that matches the
 * query path. mData and mStateBeanMap are shared by index between the activity, its fragments and
 * the answer-card dialog.
 */
package com.landalin.cscecexam.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ef.common.http.retrofit.RxHelper;
import com.ef.utils.JfResourceUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.landalin.cscecexam.bean.CsKstm;
import com.landalin.cscecexam.dialog.StudyAnswerCardDialog;
import com.landalin.cscecexam.dialog.StudyWriteQuestionHintDialog;
import com.landalin.cscecexam.impl.StudyWriteQuestionActivityImpl;
import com.landalin.cscecexam.impl.StudyWriteQuestionFragmentImpl;
import com.landalin.cscecstudy.base.StudyBaseActivity;
import com.landalin.cscecstudy.bean.QuestionStateBean;
import com.landalin.cscecstudy.bean.StudyAnswerResultBean;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.CSUserNewUtils;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudy.utils.IClickListener;
import com.landalin.cscecstudy.view.StudyAnswerCardButton;
import com.landalin.cscecstudy.view.StudyControlViewPager;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.KeyboardUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the pager and acts as the data and navigation source that page fragments call back into.
 * The fragments own no question list of their own.
 */
public class StudyWriteQuestionActivity extends StudyBaseActivity implements StudyWriteQuestionActivityImpl {

    //考试类型
    public static final String KSZL_ZS = "ZS";
    public static final String KSZL_MN = "MN";

    //考试状态
    public static final String KSZT_WCJ = "WCJ";
    public static final String KSZT_YCJ = "YCJ";

    //考试来源
    public static final String LX_KC = "KC";
    public static final String LX_ZJ = "ZJ";

    public static final String F_BH_MR = "0001";
    public static final String F_BH_ZX = "0002";
    public static final String F_BH_TZ = "0003";
    public static final String F_BH_WZ = "0004";
    public static final String F_BH_SPXX = "0005";
    public static final String F_BH_KJXX = "0006";
    public static final String F_BH_XS = "0007";


    /**
     * Replaced wholesale by the server response. The pager adapter reads its size, so the adapter
     * is only created after this is set and checked for null.
     */
    private List<CsKstm> mData = new ArrayList<>();
    /**
     * Keyed 0..n-1 to match the mData indices. The answer card and commitPaper walk it with get(i)
     * for i < size(), which relies on the keys being contiguous from 0.
     */
    private SparseArray<QuestionStateBean> mStateBeanMap = new SparseArray<>();
    private StudyControlViewPager mMainVp;
    private ImageView mBtnLeft;
    private TextView mBtnRight;
    private ConstraintLayout mTopbar;
    private WriteQuestionPagerAdapter mPagerAdapter;
    private Context mContext;
    private StudyAnswerCardButton mAnswerCard;
    /**
     * Start timestamp in milliseconds, set at the end of onCreate. commitPaper subtracts it from
     * the current time to get the time spent answering.
     */
    private Long time;

    /**
     * Filled from the launch intent extras in onCreate. They go into the query, into the
     * submission and into the result screen's extras.
     */
    public String F_LX;
    public String F_GUID;
    public String F_BH;

    /**
     * Passed to fragments and to the answer-card dialog. Both load paths set mKszl to MN. When
     * mKszt equals YCJ, the left button finishes without asking.
     */
    public String mKszl = StudyWriteQuestionActivity.KSZL_MN;
    public String mKszt = StudyWriteQuestionActivity.KSZT_WCJ;

    private FrameLayout mVideoFullContainer;//全屏容器

    /**
     * 启动答题页(F_BH为空)
     *
     * @param context 上下文
     * @param F_LX    课程来源
     * @param F_GUID  课程ID
     */
    public static void star(Context context, String F_LX, String F_GUID) {
        // Delegates with an empty F_BH, which later makes onCreate take the initData query path
        // instead of the F_BH-keyed one.
        star(context, F_LX, F_GUID, "");
    }


    /**
     * The extra keys written here must match the ones onCreate reads back.
     */
    public static void star(Context context, String F_LX, String F_GUID, String F_BH) {
        Intent starter = new Intent(context, StudyWriteQuestionActivity.class);
        starter.putExtra("F_LX", F_LX);
        starter.putExtra("F_GUID", F_GUID);
        starter.putExtra("F_BH", F_BH);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.study_activity_write_question);
        mContext = this;
        setSwipeBackEnable(false);
        F_LX = getIntent().getStringExtra("F_LX");
        F_GUID = getIntent().getStringExtra("F_GUID");
        F_BH = getIntent().getStringExtra("F_BH");
        // The loading indicator stays up until one of the request callbacks dismisses it, whether
        // the request succeeds or fails.
        showLoading(R.string.common_text_please_wait);
        initView();
        initEvent();
        // Blank or whitespace-only F_BH selects the F_LX/F_GUID query. Anything else selects the
        // query keyed only by F_BH. commitPaper repeats this same test to choose its endpoint.
        if (StringUtils.isTrimEmpty(F_BH)) {
            initData();
        } else {
            initJfData();
        }
        time = System.currentTimeMillis();
    }

    @Override
    protected void setStatusBarFontColor() {
        ImmersionBar.with(this).statusBarColorInt(JfResourceUtil.getSkinColor(R.color.common_bg_color)).statusBarDarkFont(true).init();
    }

    private void initView() {
        mMainVp = findViewById(R.id.main_vp);
        mBtnLeft = findViewById(R.id.btn_left);
        mBtnRight = findViewById(R.id.btn_right);
        mTopbar = findViewById(R.id.topbar);
        mVideoFullContainer = findViewById(R.id.video_full_container);
        mAnswerCard = findViewById(R.id.answer_card);
    }

    private void initEvent() {
        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mKszt.equals(KSZT_YCJ)) {
                    finish();
                } else {
                    //提示是否退出
                    mQuitHintDialog = new StudyWriteQuestionHintDialog(mContext);
                    mQuitHintDialog.setOnClickListener(new StudyWriteQuestionHintDialog.OnDialogClickListener() {
                        @Override
                        public void left(Dialog dialog) {
                            finish();
                        }

                        @Override
                        public void right(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    mQuitHintDialog.show();
                    mQuitHintDialog.getDialogTitle().setText(getResources().getString(R.string.study_confirm_exit_mn));
                }
            }
        });

        mBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // instantiateItem returns the fragment already attached for the current
                    // position. Before data arrives mPagerAdapter is null, so this throws and the
                    // click is only logged.
                    StudyWriteQuestionFragmentImpl fragment = (StudyWriteQuestionFragmentImpl) mPagerAdapter.instantiateItem(mMainVp, mMainVp.getCurrentItem());
                    fragment.rightButtonClick();
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        });

        mAnswerCard.setOnClickListener(new IClickListener() {
            @Override
            protected void onIClick(View v) {
                List<QuestionStateBean> list = new ArrayList<>();
                // Copies the state entries in index order, so list position i in the answer card
                // is question i and its click can go straight to setCurrentItem.
                for (int i = 0; i < mStateBeanMap.size(); i++) {
                    list.add(mStateBeanMap.get(i));
                }
                new StudyAnswerCardDialog.Builder()
                        .setData(list)
                        .setKszl(mKszl)
                        .setOnDialogClickListener(new StudyAnswerCardDialog.OnDialogClickListener() {
                            @Override
                            public void click(int position) {
                                try {
                                    mMainVp.setCurrentItem(position);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .builder()
                        .show(getSupportFragmentManager(), "dialog");
            }
        });


        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A height of 0 means the soft keyboard has closed, and only that case is
                // forwarded to the current page.
                if (height == 0) {
                    try {
                        StudyWriteQuestionFragmentImpl fragment = (StudyWriteQuestionFragmentImpl) mPagerAdapter.instantiateItem(mMainVp, mMainVp.getCurrentItem());
                        fragment.onKeyboardHide();
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                }
            }
        });

        /** ViewPager切换监听 */
        mMainVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                /** 切换隐藏键盘 */
                try {
                    // Hides the keyboard and scrolls the new page to the top. Calling
                    // onVpScrollChangeListener(0) then puts the top bar back into its transparent
                    // style, so it matches the reset scroll position instead of the previous
                    // page's.
                    KeyboardUtils.hideSoftInput(mMainVp);
                    StudyWriteQuestionFragmentImpl fragment = (StudyWriteQuestionFragmentImpl) mPagerAdapter.instantiateItem(mMainVp, mMainVp.getCurrentItem());
                    fragment.setNestedScrollViewScrollY(0);
                    onVpScrollChangeListener(0);
                } catch (Exception e) {
                    LogUtils.e(e);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        mKszl = KSZL_MN;
        OSPRequestParamsBean requestParamsBean = new OSPRequestParamsBean.Builder()
                .addParam("F_LX", F_LX)
                .addParam("F_GUID", F_GUID)
                .create();
        // On success the list is stored and the pager is built before the loading indicator is
        // hidden. A server-side failure or a network error shows a toast and closes the screen.
        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.continuingLearningTestQuery(requestParamsBean)
                .compose(RxHelper.io_main())
                .subscribe(data -> {
                    if (data.isSuccess()) {
                        mData = data.getData();
                        handleQuestionView();
                        dismissLoading();
                    } else {
                        ToastUtils.showShort(data.getMessage());
                        dismissLoading();
                        finish();
                    }
                }, throwable -> {
                    ToastUtils.showShort(R.string.common_text_http_request_fail_abnormal);
                    dismissLoading();
                    finish();
                }));
    }



    private void initJfData() {
        mKszl = KSZL_MN;
        OSPRequestParamsBean requestParamsBean = new OSPRequestParamsBean.Builder()
                .addParam("F_BH", F_BH)
                .create();
        // Same handling as initData, but the query is keyed only by F_BH.
        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.integralTestQuery(requestParamsBean)
                .compose(RxHelper.io_main())
                .subscribe(data -> {
                    if (data.isSuccess()) {
                        mData = data.getData();
                        handleQuestionView();
                        dismissLoading();
                    } else {
                        ToastUtils.showShort(data.getMessage());
                        dismissLoading();
                        finish();
                    }
                }, throwable -> {
                    ToastUtils.showShort(R.string.common_text_http_request_fail_abnormal);
                    dismissLoading();
                    finish();
                }));
    }


    private void handleQuestionView() {
        // A null list leaves the pager without an adapter, so the screen stays empty and the
        // button handlers fall into their catch blocks.
        if (null == mData) {
            return;
        }
        // Creates one state entry per question, with its position, question id (from F_GUID) and
        // type (F_TX). The answer fields stay empty until fragments write them through
        // setStateItemData.
        for (int i = 0; i < mData.size(); i++) {
            QuestionStateBean bean = new QuestionStateBean();
            bean.setPosition(i);
            bean.setF_STID(mData.get(i).getF_GUID());
            bean.setF_TX(mData.get(i).getF_TX());
            mStateBeanMap.put(i, bean);
        }
        mPagerAdapter = new WriteQuestionPagerAdapter(getSupportFragmentManager());
        mMainVp.setAdapter(mPagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so nearby fragments keep
        // their state while swiping.
        mMainVp.setOffscreenPageLimit(2);
    }

    @Override
    public void onVpScrollChangeListener(int scrollY) {
        // The threshold is 10dp converted to pixels. At density 3 that is 30px: scrollY 31 gives
        // an opaque bar with a plain-coloured button, while 30 or less gives a transparent bar
        // with a shaped, white-text button.
        if (scrollY > ConvertUtils.dp2px(10)) {
            mTopbar.setBackgroundColor(JfResourceUtil.getSkinColor(R.color.common_bg_color));
            mBtnRight.setBackgroundColor(JfResourceUtil.getSkinColor(R.color.study_transparent));
            mBtnRight.setTextColor(JfResourceUtil.getSkinColor(R.color.common_level2_base_color));
        } else {
            mTopbar.setBackgroundColor(JfResourceUtil.getSkinColor(R.color.study_transparent));
            mBtnRight.setBackground(JfResourceUtil.getSkinDrawable(R.drawable.study_shape_test));
            mBtnRight.setTextColor(JfResourceUtil.getSkinColor(R.color.white));
        }
    }

    @Override
    public String getKszl() {
        return mKszl;
    }

    @Override
    public String getKszt() {
        return mKszt;
    }

    @Override
    public TextView getMenuButton() {
        return mBtnRight;
    }


    @Override
    public StudyControlViewPager getViewPager() {
        return mMainVp;
    }

    @Override
    public void setViewPagerEnableTouch(boolean enable) {
        mMainVp.setEnableTouch(enable);
    }

    @Override
    public List<CsKstm> getTopicData() {
        return mData;
    }

    @Override
    public CsKstm getTopicItemData(int position) {
        CsKstm csKstm = null;
        try {
            // An out-of-range position or a null list is caught and printed, and the method
            // returns null, so callers must handle a null question.
            csKstm = mData.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return csKstm;
    }

    @Override
    public SparseArray<QuestionStateBean> getStateData() {
        return mStateBeanMap;
    }

    @Override
    public QuestionStateBean getStateItemData(int position) {
        // SparseArray.get returns null for a key that was never put.
        return mStateBeanMap.get(position);
    }

    @Override
    public void setStateItemData(int position, QuestionStateBean bean) {
        mStateBeanMap.put(position, bean);
    }


    @Override
    public void nextTopic() {
        try {
            int position = mMainVp.getCurrentItem();
            // On the last page the new index equals the page count, and ViewPager clamps it to the
            // last item, so the pager stays where it is.
            mMainVp.setCurrentItem(position + 1);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public void savePaper() {

    }


    @Override
    public void commitPaper() {
        // Stops at the first entry with a blank answer and reports it 1-based. For example, an
        // empty answer at index 2 shows "第3道题答案为空！" and sends nothing.
        for (int i = 0; i < mStateBeanMap.size(); i++) {
            if (StringUtils.isTrimEmpty(mStateBeanMap.get(i).getF_DA())) {
                ToastUtils.showShort("第" + (i + 1) + "道题答案为空！");
                return;
            }
        }
        showLoading(R.string.common_text_please_wait);
        StudyAnswerResultBean resultBean = new StudyAnswerResultBean();
        // The result bean carries the total question count, the elapsed milliseconds since
        // onCreate and the number of correct answers.
        resultBean.setSizeALL(mStateBeanMap.size());
        resultBean.setTime(System.currentTimeMillis() - time);
        int temp = 0;
        List<QuestionStateBean> list = new ArrayList<>();
        for (int i = 0; i < mStateBeanMap.size(); i++) {
            list.add(mStateBeanMap.get(i));
            // A question counts as correct only when F_SFZQ is exactly "YES". Any other value,
            // including null, is not counted.
            if ("YES".equals(mStateBeanMap.get(i).getF_SFZQ())) {
                temp++;
            }
        }
        resultBean.setSizeSuccess(temp);
        OSPRequestParamsBean requestParamsBean = new OSPRequestParamsBean.Builder()
                .addParam("F_RYBH", CStudyUtils.getUserId())
                .addParam("F_DWBH", CSUserNewUtils.getInstance().getCurrentCSUser().getCS_MDMGSBM())
                .addParam("F_NRID", F_GUID)
                .addParam("F_BH", F_BH)
                .addParam("ANSWER", list)
                .create();
        // The endpoint is chosen by the same blank-F_BH test used in onCreate, so answers go to
        // the service that supplied the questions.
        addDisposable((StringUtils.isTrimEmpty(F_BH) ? CStudyRetrofitManager.getInstance().mCStudyAPIService.continuingLearningTestAnswerSub(requestParamsBean)
                : CStudyRetrofitManager.getInstance().mCStudyAPIService.integralTestAnswerSub(requestParamsBean))
                .compose(RxHelper.io_main())
                .subscribe(data -> {
                    dismissLoading();
                    if (data.isSuccess()) {
                        // Success opens the result screen with the score bean and the source ids,
                        // then closes this screen. A failure only shows a toast, so the answers
                        // remain on screen and can be submitted again.
                        Intent intent = new Intent(mContext, StudyAnswerResultActivity.class);
                        intent.putExtra("data", resultBean);
                        intent.putExtra("F_BH", F_BH);
                        intent.putExtra("F_LX", F_LX).putExtra("F_GUID", F_GUID);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.showShort(data.getMessage());
                    }
                }, throwable -> {
                    dismissLoading();
                    ToastUtils.showShort(R.string.common_text_http_request_fail_abnormal);
                }));
    }

    @Override
    public FrameLayout getVideoFullContainer() {
        return mVideoFullContainer;
    }

    @Override
    public void submitErrorData(CsKstm data, String F_NRFK) {
        // Builds an error report from the question's fields, the current user's id, name and unit,
        // and the feedback text F_NRFK. The response only produces a toast and does not change the
        // answer state.
        OSPRequestParamsBean requestParamsBean = new OSPRequestParamsBean.Builder()
                .addParam("F_TX", data.getF_TX())
                .addParam("F_STID", data.getF_GUID())
                .addParam("F_TM", data.getF_TM())
                .addParam("F_SSTKBH", data.getF_SSTKBH())
                .addParam("F_XXA", data.getF_XXA())
                .addParam("F_XXB", data.getF_XXB())
                .addParam("F_XXC", data.getF_XXC())
                .addParam("F_XXD", data.getF_XXD())
                .addParam("F_XXE", data.getF_XXE())
                .addParam("F_XXF", data.getF_XXF())
                .addParam("F_JX", data.getF_JX())
                .addParam("F_DA", data.getF_DA())
                .addParam("F_RYBH", CStudyUtils.getUserId())
                .addParam("F_BCRMC", CSUserNewUtils.getUserCaption())
                .addParam("F_BCRDW", CSUserNewUtils.getInstance().getCurrentCSUser().getCS_MDMGSBM())
                .addParam("F_BCRDWMC", CSUserNewUtils.getInstance().getCurrentCSUser().getCS_ZJDWMC())
                .addParam("F_NRFK", F_NRFK)
                .addParam("F_TMLXBH", data.getF_TMLXBH())
                .addParam("F_TMLXMC", data.getF_TMLXMC())
                .create();

        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.errortoTestService(requestParamsBean)
                .compose(RxHelper.io_main())
                .subscribe(data2 -> {
                    if (data2.isSuccess()) {
                        ToastUtils.showShort("报错反馈成功！");
                    } else {
                        ToastUtils.showShort(data2.getMessage());
                    }
                }, throwable -> {
                    ToastUtils.showShort(R.string.common_text_http_request_fail_abnormal);
                }));
    }

    private StudyWriteQuestionHintDialog mQuitHintDialog;

    @Override
    public void onBackPressed() {
        //1、当前video是否已经全屏，
        try {
            // First priority: if the current page's player is in full screen, leave full screen
            // and consume the back press.
            StudyWriteQuestionFragmentImpl fragment = (StudyWriteQuestionFragmentImpl) mPagerAdapter.instantiateItem(mMainVp, mMainVp.getCurrentItem());
            if (null != fragment.getAliYunPlayerView() && fragment.getAliYunPlayerView().isFullScreen()) {
                fragment.getAliYunPlayerView().changeScreenMode(false);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        //2、是否需要退出提示
        if (null != mQuitHintDialog && mQuitHintDialog.isShowing()) {
            super.onBackPressed();
        } else {
            mBtnLeft.performClick();
        }
    }

    @Override
    protected void onStop() {
        try {
            // Hides the soft keyboard whenever the activity stops, so it is not left open when
            // returning. Failures are only printed.
            KeyboardUtils.hideSoftInput(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Creates page fragments from their position alone. Each fragment pulls its question and state
     * through the activity interface. FragmentStatePagerAdapter saves the state of pages it
     * discards.
     */
    public class WriteQuestionPagerAdapter extends FragmentStatePagerAdapter {
        private WriteQuestionPagerAdapter(@NonNull FragmentManager fm) {
            // With this behaviour only the visible page is resumed, and the offscreen pages stay
            // in the started state.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return StudyWriteQuestionFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            // Safe to read here because the adapter is only created after handleQuestionView has
            // checked that mData is not null.
            return mData.size();
        }

    }

}
