/*
 * Shows one exam question at a fixed pager position and records the user's answer to it in the
 * per-position state that the hosting activity keeps through StudyWriteQuestionActivityImpl.
 * onCreateView loads the question and its state bean, initView renders either an option list or a
 * fill-in view depending on F_TX, and initEvent wires the listeners. Option clicks, fill-in text
 * changes and the activity's right button all lead to calculationAnswer, which grades the answer,
 * writes the state back and then calls onCurrentVisible. onCurrentVisible, also run on every
 * resume, decides the text and intent of the activity's menu button, whether the pager may swipe
 * right, and whether to auto-advance. mBtnRightIntent selects what rightButtonClick does, and
 * mBtnRightClick blocks repeated presses until some later step reopens it.
 */
package com.landalin.cscecexam.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ef.frame.baseui.BaseFragment;
import com.ef.utils.JfResourceUtil;
import com.landalin.cscecexam.adapter.QuestionOptionsAdapter;
import com.landalin.cscecexam.bean.CsKstm;
import com.landalin.cscecexam.bean.CsKstmOption;
import com.landalin.cscecexam.dialog.StudyAnalysisBottomDialog;
import com.landalin.cscecexam.dialog.StudySubmitErrorHintDialog;
import com.landalin.cscecexam.impl.StudyWriteQuestionActivityImpl;
import com.landalin.cscecexam.impl.StudyWriteQuestionFragmentImpl;
import com.landalin.cscecexam.utils.StudyUtils;
import com.landalin.cscecstudy.bean.QuestionStateBean;
import com.landalin.cscecstudy.view.StudySpaceFillingView;
import com.landalin.mobilestudy.R;
import com.pf.aliyunplayer.AliYunPlayerView;
import com.pf.utilcode.util.KeyboardUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;

import java.util.List;

public class StudyWriteQuestionFragment extends BaseFragment implements StudyWriteQuestionFragmentImpl {

    /**
     * 可见拉起滑动监听可见 VIEW
     */
    public static final int VISIBLE_INTENT_TYPE_VIEW = 10;

    /**
     * 可见拉起滑动监听可见 COUNT
     */
    public static final int VISIBLE_INTENT_TYPE_COUNT = 11;

    /**
     * 按钮意图 下一题
     */
    public static final int BTN_INTENT_NEXT = 0;

    /**
     * 按钮意图 确认提交
     */
    public static final int BTN_INTENT_CONFIRM = 1;

    /**
     * 按钮意图 正常提交
     */
    public static final int BTN_INTENT_SUBMIT = 2;

    /**
     * 提交按钮防重复点击间隔(毫秒)
     */
    public static final int TIME_INTERVAL = 2000;

    /**
     * Tag under which the analysis bottom dialog is shown in this fragment's child fragment
     * manager.
     */
    private final String BOTTOM_DIALOG_TAG = "bottom_dialog";
    /**
     * Global View
     */
    private View mView;
    private StudySpaceFillingView mSsfTopicFillVacancy;
    private FrameLayout mVideoFullContainer;
    private TextView mBtnSubmiError;
    private TextView mTopicType;
    private TextView mSizeCurrent;
    private TextView mSizeAll;
    private TextView mTitleContent;
    private RecyclerView mListOptions;
    private TextView mSeeHint;
    private CardView mLayoutAnalysis;
    private TextView mAnswer;
    private TextView mAnalysisContent;
    private LinearLayout mSubView;
    private NestedScrollView mRootView;
    private AliYunPlayerView mAliPlayerView;
    private ImageView mIvSample;


    /**
     * Index of this question in the activity's topic and state lists, and also its page in the
     * activity's ViewPager.
     */
    private int mPosition;
    private CsKstm mShowQuestionBean;
    private StudyWriteQuestionActivityImpl mActivityImpl;
    private QuestionOptionsAdapter mOptionsAdapter;
    private StudySubmitErrorHintDialog mSubmitErrorHintDialog;
    /**
     * Time of the last accepted submit; starting at 0 means the first submit always passes the
     * interval check.
     */
    private long mLastClickTime = 0;
    /**
     * Holds one of the BTN_INTENT_* values; it starts at 0, so the button acts as next until
     * onCurrentVisible chooses otherwise.
     */
    private int mBtnRightIntent = 0;
    /**
     * Gate for rightButtonClick: set false when a press starts and set true again by whichever
     * path lets the user press once more.
     */
    private boolean mBtnRightClick = true;

    /**
     * The position goes into the arguments Bundle, which Android keeps when it recreates the
     * fragment, and onCreateView reads it back from there.
     */
    public static StudyWriteQuestionFragment newInstance(int pos) {
        Bundle args = new Bundle();
        StudyWriteQuestionFragment fragment = new StudyWriteQuestionFragment();
        args.putInt("pos", pos);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called by the activity when its menu button is pressed; what happens depends on
     * mBtnRightIntent, and presses made while the gate is closed are ignored.
     */
    @Override
    public void rightButtonClick() {
        // 是否点击了操作按钮
        if (mBtnRightClick) {
            mBtnRightClick = false;
        } else {
            return;
        }

        // Confirm grades with show=true, so an empty fill-in answer is refused with a toast
        // instead of being graded.
        if (mBtnRightIntent == BTN_INTENT_CONFIRM) {
            // 确认 显示答案
            calculationAnswer(true);
            mBtnRightClick = true;
        } else if (mBtnRightIntent == BTN_INTENT_NEXT) {
            // In ZS mode the user may move on without answering.
            if (mActivityImpl.getKszl().equals("ZS")) {
                mActivityImpl.nextTopic();
            } else {
                // 下一题 //校验数据,必须查询到之后才能进行下一题
                if (StringUtils.isEmpty(mActivityImpl.getStateItemData(mPosition).getF_DA()) && mActivityImpl.getKszt().equals("WCJ")) {
                    // In WCJ state outside ZS mode, moving on needs a stored answer; the gate is
                    // reopened so the user can press again after answering.
                    ToastUtils.showShort(R.string.study_none_toast);
                    mBtnRightClick = true;
                } else {
                    // The gate stays closed here; onCurrentVisible with VISIBLE_INTENT_TYPE_VIEW
                    // reopens it when a page resumes as the current item.
                    mActivityImpl.nextTopic();
                }
            }

        } else if (mBtnRightIntent == BTN_INTENT_SUBMIT) {
            // 提交
            if (System.currentTimeMillis() - mLastClickTime >= TIME_INTERVAL) {
                // Throttled to one commit per TIME_INTERVAL: with the last commit at 10000 ms, a
                // press at 11500 ms is ignored and one at 12000 ms commits.
                mActivityImpl.commitPaper();
                mLastClickTime = System.currentTimeMillis();
            }
            mBtnRightClick = true;
        }

    }

    @Override
    public void setNestedScrollViewScrollY(int scrollY) {
        // Lets the activity set this page's scroll position, for example to keep a focused field
        // visible.
        mRootView.setScrollY(scrollY);
    }

    @Override
    public void onKeyboardHide() {
        try {
            // mRootView is still null when onCreateView returned early on missing data, so the
            // call is guarded.
            mRootView.setScrollY(0);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public AliYunPlayerView getAliYunPlayerView() {
        return mAliPlayerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.study_fragment_write_question, null);

        // Position, question and state must all be read before initView, which uses them
        // throughout.
        mPosition = getArguments().getInt("pos");
        mActivityImpl = (StudyWriteQuestionActivityImpl) getActivity();
        QuestionStateBean stateItemData = mActivityImpl.getStateItemData(mPosition);
        mShowQuestionBean = mActivityImpl.getTopicItemData(mPosition);

        // On missing data the inflated but unbound layout is returned, and no views are looked up
        // and no listeners are set.
        if (mShowQuestionBean == null || stateItemData == null) {
            ToastUtils.showShort("数据请求异常,请稍后再试");
            return mView;
        }

        // initView must run first, because initEvent attaches listeners to the views it looks up.
        initView();

        initEvent();

        return mView;
    }


    /**
     * 当前Visible回调 和 发送Postion
     */
    private void onCurrentVisible(int visibleType) {
        // 刷新按钮状态
        if (mActivityImpl.getViewPager().getCurrentItem() != mPosition) {
            // Pages kept alive off screen by the pager also resume, so only the page currently
            // shown may change the shared menu button and pager state.
            return;
        }

        // A page that becomes visible reopens the button gate and, after 150 ms, re-enables pager
        // touch that an earlier auto-advance turned off.
        if (visibleType == VISIBLE_INTENT_TYPE_VIEW) {
            mBtnRightClick = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mActivityImpl.setViewPagerEnableTouch(true);
                }
            }, 150);
        }


        if (mActivityImpl != null) {
            // The analysis card is shown only when the stored state has its DaAn flag set.
            if (mSeeHint != null && mActivityImpl.getStateItemData(mPosition) != null && mActivityImpl.getStateItemData(mPosition).isDaAn()) {
                mSeeHint.setVisibility(View.GONE);
                mLayoutAnalysis.setVisibility(View.VISIBLE);
            }
        }

        // 如果是末尾则 显示提交
        if (mPosition == mActivityImpl.getTopicData().size() - 1) {
            // 考试+模式+未完成=提交
            if (mActivityImpl.getKszl().equals("MN") && mActivityImpl.getKszt().equals("WCJ")) {
                // On the last page in MN/WCJ, the button becomes submit only once F_SFZQ is
                // non-empty, meaning the question has been graded; the return keeps the
                // type-specific logic below from overwriting it.
                if (!"".equals(mActivityImpl.getStateItemData(mPosition).getF_SFZQ())) {
                    mActivityImpl.getMenuButton().setVisibility(View.VISIBLE);
                    mActivityImpl.getMenuButton().setText(getResources().getString(R.string.study_text_submit));

                    // 2 is BTN_INTENT_SUBMIT.
                    mBtnRightIntent = 2;
                    return;
                }
            } else if (mActivityImpl.getKszl().equals("ZS") && mActivityImpl.getKszt().equals("WCJ")) {
                // 练习+模式+未完成=提交
                mActivityImpl.getMenuButton().setVisibility(View.VISIBLE);
                // In ZS/WCJ the last page always shows submit, whether or not it was answered.
                mActivityImpl.getMenuButton().setText(getResources().getString(R.string.study_text_submit));

                mBtnRightIntent = 2;
                return;
            }  else if (mActivityImpl.getKszt().equals("YCJ")) {
                // 通用+已完成=无需显示
                mActivityImpl.getMenuButton().setVisibility(View.GONE);
            }
        }

        // 模拟加入滑动功能：答对后滑动到下一题
        if (visibleType == VISIBLE_INTENT_TYPE_COUNT) {
            // COUNT is sent only by calculationAnswer; in MN mode a correct answer locks touch and
            // the button, then moves to the next page after 150 ms.
            if (mActivityImpl.getKszl().equals("MN") && "YES".equals(mActivityImpl.getStateItemData(mPosition).getF_SFZQ())) {
                mActivityImpl.setViewPagerEnableTouch(false);
                mBtnRightClick = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The bound check stops the last page from moving past the end; that
                            // page's lock is lifted again through the VISIBLE_INTENT_TYPE_VIEW
                            // path.
                            if (mPosition < mActivityImpl.getTopicData().size() - 1) {
                                int i = mActivityImpl.getViewPager().getCurrentItem();
                                mActivityImpl.getViewPager().setCurrentItem(i + 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 150);

                // Returning skips the button setup, since this page is about to leave the screen.
                return;
            }
        }

        if (mActivityImpl.getKszl().equals("ZS")) {
            // ZS mode may always swipe right; other modes only once F_SFZQ shows the question was
            // graded.
            mActivityImpl.getViewPager().setGoRight(true);
        } else {
            if (mActivityImpl.getStateItemData(mPosition) != null) {
                // 模拟+是否正确有值 ==== 是否点击了选项
                if (!"".equals(mActivityImpl.getStateItemData(mPosition).getF_SFZQ())) {
                    // 模拟模式:如果选项已经回答客可以进行滑动.
                    mActivityImpl.getViewPager().setGoRight(true);
                } else {
                    mActivityImpl.getViewPager().setGoRight(false);
                }
            } else {
                //获取不到数据的时候.
                mActivityImpl.getViewPager().setGoRight(false);
            }
        }

        // 显示按钮
        if (mShowQuestionBean != null && mShowQuestionBean.getF_TX() != null) {
            // 练习模式 默认显示 下一题(带确认)
            // 考试模式 判断选项框是否被回答 回答显示下一题未回答不显示按钮
            switch (mShowQuestionBean.getF_TX()) {
                // Type "6" is the one rendered through the fill-in view, so it is graded only on
                // confirm or by typing in ZS mode.
                case "6":

                    // 练习模式 显示 下一题
                    if (mActivityImpl.getKszl().equals("ZS")) {

                        mActivityImpl.getMenuButton().setVisibility(View.VISIBLE);
                        mActivityImpl.getMenuButton().setText(getResources().getString(R.string.study_text_next));

                        // 0 is BTN_INTENT_NEXT.
                        mBtnRightIntent = 0;
                    } else if (mActivityImpl.getKszl().equals("MN") && "".equals(mActivityImpl.getStateItemData(mPosition).getF_SFZQ())) {
                        // 模拟模式 显示 确认
                        mActivityImpl.getMenuButton().setVisibility(View.VISIBLE);
                        mActivityImpl.getMenuButton().setText(getResources().getString(R.string.study_text_confirm));
                        // 1 is BTN_INTENT_CONFIRM, which makes rightButtonClick grade the typed
                        // text.
                        mBtnRightIntent = 1;

                    } else {

                        // 已经回答的话则显示下一题.
                        if (StringUtils.isEmpty(mActivityImpl.getStateItemData(mPosition).getF_DA())) {
                            // No button while nothing is stored, so the user cannot skip an
                            // unanswered question here.
                            mActivityImpl.getMenuButton().setVisibility(View.GONE);
                        } else {
                            mActivityImpl.getMenuButton().setVisibility(View.VISIBLE);
                            mActivityImpl.getMenuButton().setText(getResources().getString(R.string.study_text_next));

                            try {
                                // Once answered, the keyboard is hidden, the page scrolled to the
                                // top and the fill-in view disabled; the try keeps a failure here
                                // from stopping the button setup.
                                KeyboardUtils.hideSoftInput(getActivity());
                                mRootView.setScrollY(0);
                                mSsfTopicFillVacancy.setDisable();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mBtnRightIntent = 0;
                        }

                    }

                    // 模拟,已完成 操作 禁用交互
                    if (mActivityImpl.getKszl().equals("MN") || mActivityImpl.getKszt().equals("YCJ")) {
                        //如果是0错误则不进行右滑动作
                        if ("NO".equals(mActivityImpl.getStateItemData(mPosition).getF_SFZQ())) {
                            // A wrong answer keeps the button usable and colours the filled text
                            // with the wrong-answer colour.
                            mBtnRightClick = true;
                            int color = JfResourceUtil.getSkinColor(R.color.btn_logout_pressed);
                            mSsfTopicFillVacancy.setTextWrongColor(color);
                        }
                    }
                    break;
                // The three option-list types share this branch and are split again below by the
                // same F_TX value.
                case "\u5355\u9009\u9898":
                case "\u591a\u9009\u9898":
                case "\u5224\u65ad\u9898":
                    switch (mShowQuestionBean.getF_TX()) {
                        case "\u5224\u65ad\u9898":  // 判断
                        case "\u5355\u9009\u9898":   // 单选
                            // 练习模式 显示 下一题
                            if (mActivityImpl.getKszl().equals("ZS")) {
                                mActivityImpl.getMenuButton().setVisibility(View.VISIBLE);
                                mActivityImpl.getMenuButton().setText(getResources().getString(R.string.study_text_next));

                                mBtnRightIntent = 0;
                            } else if ("".equals(mActivityImpl.getStateItemData(mPosition).getF_SFZQ())) {
                                mActivityImpl.getMenuButton().setVisibility(View.GONE);
                            } else {
                                // 模拟模式 显示 下一题
                                mActivityImpl.getMenuButton().setVisibility(View.VISIBLE);
                                mActivityImpl.getMenuButton().setText(getResources().getString(R.string.study_text_next));

                                mBtnRightIntent = 0;
                            }
                            break;
                        // Multi-select needs an explicit confirm in MN mode, because toggling an
                        // option there does not grade.
                        case "\u591a\u9009\u9898":  // 多选
                            // 练习模式 显示 下一题
                            if (mActivityImpl.getKszl().equals("ZS")) {
                                mActivityImpl.getMenuButton().setVisibility(View.VISIBLE);
                                mActivityImpl.getMenuButton().setText(getResources().getString(R.string.study_text_next));

                                mBtnRightIntent = 0;
                            } else if (mActivityImpl.getKszl().equals("MN") && "".equals(mActivityImpl.getStateItemData(mPosition).getF_SFZQ())) {
                                // 模拟模式 显示 确认
                                mActivityImpl.getMenuButton().setVisibility(View.VISIBLE);
                                mActivityImpl.getMenuButton().setText(getResources().getString(R.string.study_text_confirm));

                                // 1 is BTN_INTENT_CONFIRM, which grades the current selection with
                                // show=true.
                                mBtnRightIntent = 1;
                            } else {
                                // 已经回答的话则显示下一题.
                                if (StringUtils.isEmpty(mActivityImpl.getStateItemData(mPosition).getF_DA())) {
                                    mActivityImpl.getMenuButton().setVisibility(View.GONE);
                                } else {
                                    // 模拟模式 显示 下一题
                                    mActivityImpl.getMenuButton().setVisibility(View.VISIBLE);
                                    mActivityImpl.getMenuButton().setText(getResources().getString(R.string.study_text_next));

                                    mBtnRightIntent = 0;
                                }
                            }


                            //如果是0错误则不进行右滑动作
                            if ("NO".equals(mActivityImpl.getStateItemData(mPosition).getF_SFZQ())) {
                                // A wrong multi-select answer leaves the button usable; a right
                                // one in MN mode was already handled by the auto-advance return.
                                mBtnRightClick = true;
                            }

                            break;
                    }
                    break;
            }

        }

    }


    @Override
    public void onResume() {
        super.onResume();

        // Every resume counts as the page becoming visible, which also sets the menu button, since
        // the button belongs to the activity and is shared by all pages.
        onCurrentVisible(VISIBLE_INTENT_TYPE_VIEW);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mAliPlayerView) {
            // Stops playback when the page is paused, so video does not keep playing off screen.
            mAliPlayerView.onStop();
        }
    }

    private void initView() {
        mBtnSubmiError = mView.findViewById(R.id.cstudy_textview_stbc);
        mTopicType = mView.findViewById(R.id.topic_type);
        mSizeCurrent = mView.findViewById(R.id.size_current);
        mSizeAll = mView.findViewById(R.id.size_all);
        mTitleContent = mView.findViewById(R.id.title_content);
        mListOptions = mView.findViewById(R.id.list_options);
        mSeeHint = mView.findViewById(R.id.see_hint);
        mLayoutAnalysis = mView.findViewById(R.id.layout_analysis);
        mAnswer = mView.findViewById(R.id.answer);
        mAnalysisContent = mView.findViewById(R.id.analysis_content);
        mRootView = mView.findViewById(R.id.root_view);
        mSubView = mView.findViewById(R.id.ll_sub_view);
        mAliPlayerView = mView.findViewById(R.id.ali_player_view);
        mIvSample = mView.findViewById(R.id.mIvSample);
        mVideoFullContainer = mView.findViewById(R.id.fl_video_container);
        mSsfTopicFillVacancy = mView.findViewById(R.id.ssf_topic_fill_vacancy);

        // Header shows the type label, the position counted from 1 and the total: position 4 of 20
        // reads "5" and "/20".
        mTopicType.setText(StudyUtils.getTopicTypeString(getContext(), mShowQuestionBean.getF_TX()));
        mSizeCurrent.setText("" + (mPosition + 1));
        mSizeAll.setText("/" + mActivityImpl.getTopicData().size());
        // The analysis text falls back to a placeholder when blank or whitespace only.
        mAnalysisContent.setText(StringUtils.isTrimEmpty(mShowQuestionBean.getF_JX()) ? "暂无解析" : mShowQuestionBean.getF_JX());
        mAnswer.setText(mShowQuestionBean.getF_DA());

        switch (mShowQuestionBean.getF_TX()) {
            case "\u5355\u9009\u9898":
            case "\u591a\u9009\u9898":
            case "\u5224\u65ad\u9898":
                // For option types the stored answer is comma-separated, shown with spaces: "A,C"
                // displays as "A C".
                mAnswer.setText(mShowQuestionBean.getF_DA().replaceAll(",", " "));
                mTitleContent.setText(mShowQuestionBean.getF_TM());
                initOptions();
                break;
            case "6":
                // ---title
                String[] answerParts = mShowQuestionBean.getF_DA().split(",");
                // The title is split on each literal "[]" blank marker, and each blank becomes
                // "&n&", where n is the length of the matching answer part.
                String[] titleParts = mShowQuestionBean.getF_TM().split("\\[]");
                StringBuilder builder = new StringBuilder();

                for (int i = 0; i < answerParts.length; i++) {
                    if (mShowQuestionBean.getF_TM().startsWith("\\[]")) {
                        builder.append("&");
                        builder.append(answerParts[i].length());
                        builder.append("&");
                        builder.append(titleParts[i]);
                    } else {
                        // Example: title "A[]B[]C" with answer "xy,z" gives parts A, B, C and
                        // builds "A&2&B&1&".
                        builder.append(titleParts[i]);
                        builder.append("&");
                        builder.append(answerParts[i].length());
                        builder.append("&");
                    }
                }

                // Text after the last blank is appended when the title ends with it, turning the
                // example into "A&2&B&1&C"; a title ending in "[]" has that trailing empty part
                // dropped by split, so nothing is appended.
                if (mShowQuestionBean.getF_TM().endsWith(titleParts[titleParts.length - 1])) {
                    builder.append(titleParts[titleParts.length - 1]);
                }

                mTitleContent.setVisibility(View.GONE);
                mSsfTopicFillVacancy.setVisibility(View.VISIBLE);
                // Passes the marked-up text, a size of 16 and two skin colours to the fill-in
                // view, which creates the blanks from the "&n&" markers.
                mSsfTopicFillVacancy.setText(builder.toString(), 16, JfResourceUtil.getSkinColor(R.color.common_level2_base_color), JfResourceUtil.getSkinColor(R.color.common_navbar_bg_color));

                //填过的答案重新回显
                QuestionStateBean stateItemData = mActivityImpl.getStateItemData(mPosition);
                // A stored answer is restored without its commas, for example "xy,z" as "xyz", and
                // in MN mode the view is locked because that answer is final.
                if (!StringUtils.isEmpty(stateItemData.getF_DA())) {
                    mSsfTopicFillVacancy.setInputText(stateItemData.getF_DA().replaceAll(",", ""));
                    if (mActivityImpl.getKszl().equals("MN")) {
                        // 禁用操作
                        mSsfTopicFillVacancy.setDisable();
                    }
                }

                // In YCJ state the fill-in view is always read only, whether or not an answer was
                // stored.
                if (mActivityImpl.getKszt().equals("YCJ")) {
                    // 禁用操作
                    mSsfTopicFillVacancy.setDisable();
                }
                break;
        }
    }

    private void initEvent() {
        mBtnSubmiError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error-report dialog is created fresh on every tap.
                mSubmitErrorHintDialog = new StudySubmitErrorHintDialog(v.getContext());
                mSubmitErrorHintDialog.setOnClickListener(new StudySubmitErrorHintDialog.OnDialogClickListener() {
                    @Override
                    public void left(Dialog dialog, String content) {
                        dialog.dismiss();
                    }

                    @Override
                    public void right(Dialog dialog, String content) {
                        // Confirming a report marks the question wrong, stores the state, sends
                        // the report text for this question and moves to the next topic.
                        QuestionStateBean bean = mActivityImpl.getStateItemData(mPosition);

                        bean.setF_SFZQ("NO");
                        mActivityImpl.setStateItemData(mPosition, bean);
                        mActivityImpl.submitErrorData(mShowQuestionBean, content);
                        mActivityImpl.nextTopic();
                    }
                });
                mSubmitErrorHintDialog.show();
            }
        });

        mSeeHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the analysis for this question in a bottom dialog hosted by this fragment.
                new StudyAnalysisBottomDialog.Builder()
                        .setData(mShowQuestionBean)
                        .builder()
                        .show(StudyWriteQuestionFragment.this.getChildFragmentManager(), BOTTOM_DIALOG_TAG);
            }
        });

        mRootView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滑动监听
                mActivityImpl.onVpScrollChangeListener(scrollY);
            }
        });

        // 填空题
        mSsfTopicFillVacancy.setOnTextChangedListener(new StudySpaceFillingView.OnTextChangedListener() {
            @Override
            public void onTextChanged() {
                // 如果是填空实时回答问题
                if (mActivityImpl.getKszl().equals("ZS")) {
                    calculationAnswer();
                }
            }
        });

    }

    private void initOptions() {
        mListOptions.setVisibility(View.VISIBLE);
        mListOptions.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the correct answer, mode and state so it can mark options, plus the
        // current grade through setIsSuccess.
        mOptionsAdapter = new QuestionOptionsAdapter(mShowQuestionBean.getF_TX(), mShowQuestionBean.getF_DA(), mActivityImpl.getKszl(), mActivityImpl.getKszt(), null);
        mOptionsAdapter.setIsSuccess(mActivityImpl.getStateItemData(mPosition).getF_SFZQ());
        mListOptions.setAdapter(mOptionsAdapter);

        String f_da = mActivityImpl.getStateItemData(mPosition).getF_DA();
        List<CsKstmOption> list = mShowQuestionBean.getOptions();
        for (int i = 0; i < list.size(); i++) {
            // Options whose XH occurs in the stored answer start selected; with stored "AC",
            // options A and C are marked.
            if (f_da.contains(list.get(i).getXH())) {
                list.get(i).setSelect(true);
            }
        }
        mOptionsAdapter.setList(list);
        mOptionsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 模拟考试的话则应该校验访客,已经是否回答了问题
                if (mActivityImpl.getKszl().equals("MN") && !"".equals(mOptionsAdapter.getIsSuccess())) {
                    return;
                } else if (mActivityImpl.getKszt().equals("YCJ")) {
                    return;
                }

                CsKstmOption item = mOptionsAdapter.getItem(position);
                int size = mOptionsAdapter.getData().size();
                switch (mShowQuestionBean.getF_TX()) {
                    case "\u5355\u9009\u9898":     // 单选题
                        // Single-choice clears every option, selects the tapped one and grades at
                        // once.
                        for (int i = 0; i < size; i++) {
                            mOptionsAdapter.getData().get(i).setSelect(false);
                        }
                        mOptionsAdapter.getData().get(position).setSelect(true);
                        calculationAnswer();
                        break;
                    case "\u591a\u9009\u9898":     // 多选题
                        // Multi-select toggles the tapped option; only ZS mode grades on each
                        // toggle, MN waits for confirm.
                        mOptionsAdapter.getData().get(position).setSelect(!item.isSelect());
                        // 如果是练习则需要实时计算成绩
                        if (mActivityImpl.getKszl().equals("ZS")) {
                            calculationAnswer();
                        }
                        break;
                    case "\u5224\u65ad\u9898":     // 判断题
                        for (int i = 0; i < size; i++) {
                            mOptionsAdapter.getData().get(i).setSelect(false);
                        }
                        mOptionsAdapter.getData().get(position).setSelect(true);
                        calculationAnswer();
                        break;

                }
                // Redraws all rows, since the selection of several options may have changed.
                mOptionsAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Grades without show, so an empty fill-in answer is still graded rather than refused.
     */
    private void calculationAnswer() {
        calculationAnswer(false);
    }

    /**
     * Grades the current answer into the state bean, stores it and then refreshes the page through
     * onCurrentVisible; when show is true an empty fill-in answer is refused.
     */
    private void calculationAnswer(boolean show) {
        QuestionStateBean stateBean = mActivityImpl.getStateItemData(mPosition);
        if (mShowQuestionBean.getF_TX().equals("6")) {
            String answer = mSsfTopicFillVacancy.getAnswer();
            // 不能为空
            if (StringUtils.isEmpty(answer) && show) {
                ToastUtils.showShort(R.string.study_none_text_toast);
                mBtnRightClick = true;
                return;
            }

            // 比对答案 参数=目标
            if (answer.replaceAll(",", "").equals(mShowQuestionBean.getF_DA().replaceAll(",", ""))) {
                // 答对了
                stateBean.setF_SFZQ("YES");
                stateBean.setDaAn(false);
            } else {
                // 答错了
                stateBean.setF_SFZQ("NO");
                // For the fill-in type DaAn is set only on a wrong answer, so the analysis card
                // opens only then.
                stateBean.setDaAn(true);
            }

            // 按每个空的长度切分已填答案, 以逗号分隔保存
            String[] split = mShowQuestionBean.getF_DA().split(",");
            StringBuilder builder = new StringBuilder();
            // Cuts the typed text into pieces as long as the correct parts, each followed by a
            // comma: typed "xyz" against "xy,z" gives "xy,z,"; if the text runs short, the failing
            // slice is caught and the rest is appended, so "xy" plus "q" against "xy,zz" gives
            // "xy,q".
            for (int i = 0, j = 0; (i < split.length && j < answer.length()); i++, j = j + split[i - 1].length()) {
                try {
                    builder.append(answer, j, j + split[i].length());
                    builder.append(",");
                } catch (Exception e) {
                    builder.append(answer, j, answer.length());
                }
            }

            stateBean.setF_DA(builder.toString());
        } else {
            // 计算已经答题答案
            int size = mOptionsAdapter.getData().size();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < size; i++) {
                if (mOptionsAdapter.getData().get(i).isSelect()) {
                    builder.append(mOptionsAdapter.getData().get(i).getXH());
                }
            }

            // In MN mode an empty selection is refused and the button gate reopened; in ZS mode it
            // is stored and graded as wrong.
            if (StringUtils.isEmpty(builder.toString()) && mActivityImpl.getKszl().equals("MN")) {
                ToastUtils.showShort(R.string.study_none_toast);
                mBtnRightClick = true;
                return;
            }

            //回答答案
            stateBean.setF_DA(builder.toString());

            //计算正确答案
            if (mShowQuestionBean.getF_DA().replaceAll(",", "").equals(builder.toString())) {
                stateBean.setF_SFZQ("YES");
                mOptionsAdapter.setIsSuccess("YES");
                stateBean.setDaAn(true);
            } else {
                stateBean.setF_SFZQ("NO");
                mOptionsAdapter.setIsSuccess("NO");
                stateBean.setDaAn(true);
            }
            mOptionsAdapter.notifyDataSetChanged();
        }

        // ZS mode always clears DaAn, so the analysis card is never opened automatically there.
        if (mActivityImpl.getKszl().equals("ZS")) {
            stateBean.setDaAn(false);
        }

        // The state bean is written back before onCurrentVisible runs, which reads F_SFZQ and F_DA
        // again from the activity to pick the button and the auto-advance.
        mActivityImpl.setStateItemData(mPosition, stateBean);

        // 发送答题完成动作
        onCurrentVisible(VISIBLE_INTENT_TYPE_COUNT);
    }

    @Override
    public void onDestroyView() {
        // Releases the player before the view hierarchy is torn down.
        if (null != mAliPlayerView) {
            mAliPlayerView.onDestroy();
        }
        super.onDestroyView();
    }
}
