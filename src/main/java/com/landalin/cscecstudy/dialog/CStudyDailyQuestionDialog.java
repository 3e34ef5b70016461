/*
 * Daily-practice dialog that moves through three panels of one layout: a welcome panel with the
 * streak day count, participant total and per-day point tips, an answer panel for one question,
 * and a success panel. The question bean arrives in the arguments Bundle and is read in
 * onCreateView. The welcome confirm button opens the answer panel and fills the options. The
 * answer confirm button grades the choice, reports it to the server and notifies the registered
 * AnswerCallBack. A separate flow posts user feedback about the question, and the isAnswer flag
 * decides in onDismiss whether the host activity is finished too.
 */
package com.landalin.cscecstudy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.common.http.retrofit.RxHelper;
import com.landalin.cscecexam.dialog.StudySubmitErrorHintDialog;
import com.landalin.cscecstudy.adapter.CStudyOptionAdapter;
import com.landalin.cscecstudy.bean.CStudyDailyQuestionBean;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.CSUserNewUtils;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudy.utils.CStudyQuestionUtil;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.ScreenUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

/**
 * 每日一练弹窗
 */
public class CStudyDailyQuestionDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Minimum gap between two accepted taps on the answer confirm button; mLastClickTime starts at
     * 0 so the first tap passes, and a tap 1500 ms after an accepted one is dropped since 1500 <
     * 2000.
     */
    public static final int TIME_INTERVAL = 2000; // # 两次点击间隔不能少于2000ms
    private long mLastClickTime = 0;
    /**
     * Set while an error report request is pending so repeated taps on the hint dialog's right
     * button send only one request; cleared on both success and failure.
     */
    private boolean issubmitErroring = false;
    private StudySubmitErrorHintDialog mSubmitErrorHintDialog;

    private LinearLayout llWelcome;         // 欢迎页容器
    private TextView tvDays, tvTotalNum, tvPoints1, tvPoints2, tvPoints3, tvPoints4, tvPoints5, tvPoints6, tvPointsDoubleValue;
    private TextView tvConfirm, cstudy_textview_dstbc;
    private FrameLayout tvPoints7;
    private ProgressBar progressBar;
    private LinearLayout answerView;        // 作答页容器
    private TextView tv_wrong_tip;
    private TextView tvTopicType, titleContent;
    private NestedScrollView slOption;
    private RecyclerView listOptions;
    private CStudyOptionAdapter adapter;
    private TextView tvAnswerConfirm;
    private QMUIRoundRelativeLayout answerCorrectView;      // 答题正确弹框
    private ImageView ivClose;
    private TextView tv_close;
    private TextView tv_prize;
    /**
     * Question data read from the arguments in initData; every later method reads the question
     * through it, so they rely on initData having run.
     */
    private CStudyDailyQuestionBean dialogBean;
    /**
     * Marks that the dialog may close normally, since onDismiss finishes the host activity while
     * it is false; set on submission, on a successful error report and when the question text is
     * blank.
     */
    private boolean isAnswer;
    /**
     * Result of the last grading in submitQuiz; stays false until a correct answer is submitted,
     * and is also the value the error-report path passes to the callback.
     */
    private boolean isRight;
    private RelativeLayout rlTitle;

    /**
     * 用来回调是否答对的问题
     */
    private AnswerCallBack answerCallBack;


    /**
     * Fragments are recreated by the framework through a public no-argument constructor, so the
     * question travels in the arguments Bundle set by newInstance rather than in fields.
     */
    public CStudyDailyQuestionDialog() {

    }

    public CStudyDailyQuestionDialog(Context context, CStudyDailyQuestionBean dailyQuestionBean) {

    }

    /**
     * Stores the bean under the "dailyQuestion" key that initData reads back.
     */
    public static CStudyDailyQuestionDialog newInstance(CStudyDailyQuestionBean dailyQuestionBean) {
        Bundle args = new Bundle();
        args.putSerializable("dailyQuestion", dailyQuestionBean);
        CStudyDailyQuestionDialog fragment = new CStudyDailyQuestionDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Sizes the window to 80% of the screen width with content-driven height each time the
        // fragment starts; fitHeight later replaces this size once the answer panel is shown.
        int width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        int height = (int) (ScreenUtils.getAppScreenHeight() * 0.8);
        getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.cstudy_dialog_daily_question, container, false);
        //点击弹窗外部不关闭
        getDialog().setCanceledOnTouchOutside(false);
        // initView must run before initData: it resolves the views initData fills, and its
        // hidePointsTip reset has to come before showPointsTip reveals the tip for the current
        // day.
        initView(view);
        initData();
        return view;
    }


    /**
     * For any positive screen size the 80% height is below the full app screen height, so the
     * window ends up 80% of the screen wide and 80% of the app screen tall.
     */
    private void fitHeight() {
        int width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        int height = (int) (ScreenUtils.getAppScreenHeight() * 0.8);
        getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        if (height < ScreenUtils.getAppScreenHeight()) {
            getDialog().getWindow().setLayout(width, height);
        } else {
            getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initView(View view) {
        initWelcomeView(view);
        initAnswerView(view);
        initAnswerCorrectView(view);
    }

    private void initWelcomeView(View view) {
        llWelcome = view.findViewById(R.id.ll_welcome);
        tvDays = view.findViewById(R.id.tv_days);
        tvTotalNum = view.findViewById(R.id.tv_total_num);
        tvPoints1 = view.findViewById(R.id.tv_points_1);
        tvPoints2 = view.findViewById(R.id.tv_points_2);
        tvPoints3 = view.findViewById(R.id.tv_points_3);
        tvPoints4 = view.findViewById(R.id.tv_points_4);
        tvPoints5 = view.findViewById(R.id.tv_points_5);
        tvPoints6 = view.findViewById(R.id.tv_points_6);
        tvPoints7 = view.findViewById(R.id.tv_points_7);
        progressBar = view.findViewById(R.id.progressBar);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvPointsDoubleValue = view.findViewById(R.id.tv_points_double_value);
        tvConfirm.setOnClickListener(this);
        // Seven steps match the seven per-day point tips; ProgressBar clamps larger values to the
        // max, so a streak of 9 shows a full bar.
        progressBar.setMax(7);
        cstudy_textview_dstbc = view.findViewById(R.id.cstudy_textview_dstbc);

        // Resets the tips to the baseline: days one to six hidden and the day-seven tip visible
        // but dimmed to half opacity.
        hidePointsTip();
    }

    private void initAnswerView(View view) {
        answerView = view.findViewById(R.id.nsv_answer);
        tv_wrong_tip = view.findViewById(R.id.tv_wrong_tip);
        tv_wrong_tip.setVisibility(View.GONE);
        tvTopicType = view.findViewById(R.id.topic_type);
        titleContent = view.findViewById(R.id.title_content);
        listOptions = view.findViewById(R.id.list_options);
        slOption = view.findViewById(R.id.sl_option);
        tvAnswerConfirm = view.findViewById(R.id.tv_answer_confirm);
        tvAnswerConfirm.setOnClickListener(this);
        tv_close = view.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
    }

    private void initAnswerCorrectView(View view) {
        answerCorrectView = view.findViewById(R.id.rl_correct);
        tv_prize = view.findViewById(R.id.tv_prize);
        ivClose = view.findViewById(R.id.iv_close);
        // Transparent window background so only the layout's own drawing shows around the panels.
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        ivClose.setOnClickListener(this);
    }

    private void initData() {
        dialogBean = (CStudyDailyQuestionBean) getArguments().getSerializable("dailyQuestion");
        showPointsTip();

        // 欢迎视图
        tvDays.setText(dialogBean.getCONDAY() + "");
        // Concatenating with "" turns the counts into Strings; a bare int passed to setText would
        // be looked up as a string resource id.
        tvTotalNum.setText(dialogBean.getPEOPLECOUNT() + "");
        progressBar.setProgress(dialogBean.getCONDAY());


        // 初始化试题答案选项
        tvTopicType.setText(dialogBean.getTEST().getF_TX());
        // The adapter starts without options; initAnswerData supplies them through setList when
        // the user moves to the answer panel.
        adapter = new CStudyOptionAdapter(getActivity(), null, dialogBean.getTEST().getF_TX(), 0, null);
        listOptions.setLayoutManager(new LinearLayoutManager(getActivity()));
        listOptions.setAdapter(adapter);
        slOption.setVisibility(View.VISIBLE);

        cstudy_textview_dstbc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new hint dialog per tap; its right button sends the typed feedback, its left
                // button only closes it.
                mSubmitErrorHintDialog = new StudySubmitErrorHintDialog(v.getContext());
                mSubmitErrorHintDialog.setOnClickListener(new StudySubmitErrorHintDialog.OnDialogClickListener() {
                    @Override
                    public void left(Dialog dialog, String msg) {
                        dialog.dismiss();
                    }

                    @Override
                    public void right(Dialog dialog, String msg) {
                        if (issubmitErroring) return;
                        issubmitErroring = true;
                        submitErrorToService(msg);
                    }
                });
                mSubmitErrorHintDialog.show();
            }
        });

    }

    /**
     * Posts the current question's fields, the user's identity and organization, and the feedback
     * text as one error report.
     */
    private void submitErrorToService(String feedback) {
        OSPRequestParamsBean paramsBean = new OSPRequestParamsBean.Builder()
                .addParam("F_TX", dialogBean.getTEST().getF_TX())
                .addParam("F_STID", dialogBean.getTEST().getF_GUID())
                .addParam("F_TM", dialogBean.getTEST().getF_TM())
                .addParam("F_SSTKBH", "001")
                .addParam("F_XXA", dialogBean.getTEST().getF_XXA())
                .addParam("F_XXB", dialogBean.getTEST().getF_XXB())
                .addParam("F_XXC", dialogBean.getTEST().getF_XXC())
                .addParam("F_XXD", dialogBean.getTEST().getF_XXD())
                .addParam("F_XXE", dialogBean.getTEST().getF_XXE())
                .addParam("F_XXF", dialogBean.getTEST().getF_XXF())
                .addParam("F_JX", dialogBean.getTEST().getF_JX())
                .addParam("F_DA", dialogBean.getTEST().getF_DA())
                .addParam("F_RYBH", CStudyUtils.getUserId())
                .addParam("F_BCRMC", CSUserNewUtils.getUserCaption())

                .addParam("F_BCRDW", CSUserNewUtils.getInstance().getCurrentCSUser().getCS_MDMGSBM())
                .addParam("F_BCRDWMC", CSUserNewUtils.getInstance().getCurrentCSUser().getCS_ZJDWMC())

                .addParam("F_NRFK", feedback)
                .addParam("F_TMLXBH", dialogBean.getTEST().getF_TMLXBH())
                .addParam("F_TMLXMC", dialogBean.getTEST().getF_TMLXMC())
                .create();
        CStudyRetrofitManager.getInstance().mCStudyAPIService.errortoTestService(paramsBean)
                .compose(RxHelper.io_main())
                .subscribe(response -> {
                            // Cleared before branching so a later report can be sent whichever
                            // outcome follows.
                            issubmitErroring = false;
                            if (response.isSuccess()) {
                                ToastUtils.showShort("报错反馈成功！");
                                // Without a registered callback the method returns here, so
                                // isAnswer is not set and the dialog stays open after the success
                                // toast.
                                if (answerCallBack == null) return;
                                // Reports the current isRight value, which is false unless a
                                // correct answer was already submitted.
                                answerCallBack.answerResultCallBack(isRight);
                                // isAnswer is set before dismiss so onDismiss closes only the
                                // dialog and leaves the host activity running.
                                isAnswer = true;
                                dismiss();
                            } else {
                                ToastUtils.showShort(response.getMessage());
                            }

                        }, throwable -> issubmitErroring = false
                );

    }

    /**
     * Fills the option list, then either shows the question text and resizes the window, or, when
     * the text is blank and there is nothing to answer, marks the dialog answered and closes it
     * without finishing the host activity.
     */
    private void initAnswerData() {

        adapter.setList(CStudyQuestionUtil.getOptionList(dialogBean.getTEST()));
        if (StringUtils.isSpace(dialogBean.getTEST().getF_TM())) {
            isAnswer = true;
            dismiss();
        } else {
            titleContent.setText(dialogBean.getTEST().getF_TM());
            fitHeight();
        }


    }

    private void showPointsTip() {
        // Days 1 to 6 show their own tip, day 7 and any higher count light the day-seven tip at
        // full opacity with the "2积分" label, and zero or negative counts leave the hidePointsTip
        // baseline unchanged.
        switch (dialogBean.getCONDAY()) {
            case 1:
                tvPoints1.setVisibility(View.VISIBLE);
                break;

            case 2:
                tvPoints2.setVisibility(View.VISIBLE);
                break;


            case 3:
                tvPoints3.setVisibility(View.VISIBLE);
                break;

            case 4:
                tvPoints4.setVisibility(View.VISIBLE);
                break;

            case 5:
                tvPoints5.setVisibility(View.VISIBLE);
                break;

            case 6:
                tvPoints6.setVisibility(View.VISIBLE);
                break;

            case 7:
                tvPoints7.setVisibility(View.VISIBLE);
                tvPoints7.setAlpha(1);
                tvPointsDoubleValue.setText("2积分");
                break;

            default:
                if (dialogBean.getCONDAY() > 7) {
                    tvPoints7.setVisibility(View.VISIBLE);
                    tvPoints7.setAlpha(1);
                    tvPointsDoubleValue.setText("2积分");
                }
                break;

        }
    }

    private void hidePointsTip() {
        tvPoints1.setVisibility(View.GONE);
        tvPoints2.setVisibility(View.GONE);
        tvPoints3.setVisibility(View.GONE);
        tvPoints4.setVisibility(View.GONE);
        tvPoints5.setVisibility(View.GONE);
        tvPoints6.setVisibility(View.GONE);
        tvPoints7.setVisibility(View.VISIBLE);
        tvPoints7.setAlpha(0.5f);
    }

    @Override
    public void onClick(View view) {
        // Welcome confirm switches to the answer panel, answer confirm grades under a tap-rate
        // limit, and either close control dismisses.
        int id = view.getId();
        if (id == R.id.tv_confirm) {
            llWelcome.setVisibility(View.GONE);
            answerView.setVisibility(View.VISIBLE);
            initAnswerData();
        } else if (id == R.id.tv_answer_confirm) {
            // Taps closer than TIME_INTERVAL to the last accepted one are ignored; the time is
            // recorded even when submitQuiz rejects an unanswered attempt, so the next tap must
            // also wait.
            if (System.currentTimeMillis() - mLastClickTime >= TIME_INTERVAL) {
                submitQuiz();
                mLastClickTime = System.currentTimeMillis();
            }
        } else if (id == R.id.iv_close || id == R.id.tv_close) {
            // Whether the host activity is also finished is decided by isAnswer in onDismiss.
            dismiss();
        }
    }

    private void submitQuiz() {
        // An unanswered submission only shows a toast and leaves isAnswer false.
        if (!adapter.isAnswered()) {
            ToastUtils.showShort("请先答题再提交");
            return;
        }
        isAnswer = true;
        String result = adapter.getUserAnswer();
        // Grading is an exact string match between the stored answer F_DA and the adapter's answer
        // string.
        isRight = dialogBean.getTEST().getF_DA().equals(result);

        // The result is reported for both right and wrong answers; the callback fires from that
        // request's success handler, not here.
        sendAnswerResult(dialogBean.getTEST().getF_GUID(), result, isRight, dialogBean.getCONDAY());
        if (isRight) {
            answerView.setVisibility(View.GONE);
            answerCorrectView.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.VISIBLE);
        } else {
            tv_wrong_tip.setVisibility(View.VISIBLE);
            tv_close.setVisibility(View.VISIBLE);
            tvAnswerConfirm.setVisibility(View.GONE);

            // Puts the option adapter into status 2 after a wrong answer, alongside the
            // wrong-answer tip and the close text that replaces the confirm button.
            adapter.setNewStatus(2);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Closing before any answer finishes the host activity and returns without calling
        // super.onDismiss; after an answer the normal dismissal runs.
        if (!isAnswer) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        super.onDismiss(dialog);
    }

    /**
     * 用来添加答题结果监听的
     *
     * @param answerCallBack callback
     */
    public void addAnswerCallBack(AnswerCallBack answerCallBack) {

        // Only one listener is kept; a later call replaces the earlier one.
        this.answerCallBack = answerCallBack;
    }

    /**
     * Receives the grading result; it can be called from both the result report and the
     * error-report flow.
     */
    public interface AnswerCallBack {

        void answerResultCallBack(boolean isRight);
    }


    /**
     * 上报每日一练答题结果
     */
    public void sendAnswerResult(String testId, String answerresult, boolean isright, int day) {
        // Sends the user id, organization code, question id, streak day and chosen answer, with
        // YES or NO for correctness.
        OSPRequestParamsBean paramsBean = new OSPRequestParamsBean.Builder()
                .addParam("F_RYBH", CStudyUtils.getUserId())
                .addParam("F_DWBH", CSUserNewUtils.getInstance().getCurrentCSUser().getCS_MDMGSBM())
                .addParam("F_STID", testId)
                .addParam("F_CONDAY", day + "")
                .addParam("F_DA", answerresult)
                .addParam("F_SFZQ", isright ? "YES" : "NO")
                .create();

        // The callback runs whenever the request completes without error, without checking the
        // response body; a failed request does nothing, so the callback is not called then.
        CStudyRetrofitManager.getInstance().mCStudyAPIService.sendDailyQuestionResult(paramsBean)
                .compose(RxHelper.io_main())
                .subscribe(baseResponse -> {
                            if (answerCallBack == null) return;
                            answerCallBack.answerResultCallBack(isright);
                        }, throwable -> {
                        }
                );
    }
}
