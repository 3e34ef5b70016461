/*
 * Shows one quiz result. getInstance stores the bean in the arguments, onCreate reads it back, and
 * onCreateView inflates the layout, binds and fills the views, then wires the clicks. The bean
 * must be read before onCreateView, since initView fills the views at once. A missing bean leaves
 * the views as the layout defines them.
 */
package com.landalin.cscecexam.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ef.frame.baseui.BaseFragment;
import com.landalin.cscecexam.impl.StudyWriteResultActivityImpl;
import com.landalin.cscecexam.utils.StudyUtils;
import com.landalin.cscecstudy.bean.StudyAnswerResultBean;
import com.landalin.mobilestudy.R;

import java.text.NumberFormat;

/**
 * 问答结果界面
 */
public class StudyAnswerResultFragment extends BaseFragment {

    /**
     * Stays null when no arguments were set or the stored bean was null; setDataToView then skips
     * filling.
     */
    private StudyAnswerResultBean mResultBean;
    private static final String RESULT_RESULT_TAG = "result_bean";
    private ImageView ivToolbarBackBtn;
    private TextView tvBackBtn;
    private TextView tvDoAgainBtn;
    private TextView tvIntegralShow;
    private TextView tvUseTimeShow;
    private TextView tvWrongPercentShow;
    private TextView tvCorrectPercentShow;
    private TextView tvCurrentNumResultShow;
    private TextView tvToolbarTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.study_answer_result_layout, null);
        initView(view);
        dealClick();
        return view;
    }

    public static StudyAnswerResultFragment getInstance(StudyAnswerResultBean bean) {
        StudyAnswerResultFragment result = new StudyAnswerResultFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments so the fragment can recreate it after a configuration change.
        bundle.putSerializable(RESULT_RESULT_TAG, bean);
        result.setArguments(bundle);
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mResultBean = (StudyAnswerResultBean) getArguments().getSerializable(RESULT_RESULT_TAG);
        }
    }

    private void setDataToView() {
        if (null != mResultBean) {
            tvUseTimeShow.setText(StudyUtils.formatTime(mResultBean.getTime()));
            // Shows the correct rate, for example 7 of 10 giving "70%".
            tvCorrectPercentShow.setText(dealPercent(mResultBean.getSizeSuccess(), mResultBean.getSizeALL()));
            int sizeALL = mResultBean.getSizeALL();
            int sizeSuccess = mResultBean.getSizeSuccess();
            // Shows a count, not a percent: 10 total minus 7 correct gives "3".
            tvWrongPercentShow.setText(String.valueOf(sizeALL - sizeSuccess));

            tvCurrentNumResultShow.setText(String.valueOf(mResultBean.getSizeSuccess()));
        }
    }

    /**
     * 处理正确率百分比, 不保留小数
     *
     * @param currentNum 答对的题目个数
     * @param totalNum   总共的题目个数
     */
    private String dealPercent(int currentNum, int totalNum) {
        // Uses the default locale's format, and with zero fraction digits it rounds half-even. So
        // 2 of 3 (66.67) gives "67%" and 1 of 8 (12.5) gives "12%". A zero total makes the float
        // division NaN rather than throwing.
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(0);
        return numberFormat.format((float) currentNum / (float) totalNum * 100) + "%";
    }

    /**
     * 处理所有点击事件，返回按钮什么的
     */
    private void dealClick() {
        // The text back button and the toolbar back icon both just close the host activity.
        tvBackBtn.setOnClickListener(v -> getActivity().finish());

        // Only works if the host activity implements StudyWriteResultActivityImpl; otherwise the
        // cast throws ClassCastException.
        tvDoAgainBtn.setOnClickListener(v -> ((StudyWriteResultActivityImpl) getActivity()).doAgain());
        ivToolbarBackBtn.setOnClickListener(v -> getActivity().finish());
    }

    private void initView(View view) {
        ivToolbarBackBtn = (ImageView) view.findViewById(R.id.iv_back);

        tvToolbarTitle = (TextView) view.findViewById(R.id.tv_title);
        tvToolbarTitle.setText(getResources().getString(R.string.study_answer_result_title));
        tvDoAgainBtn = (TextView) view.findViewById(R.id.do_again_tv_btn);
        tvBackBtn = (TextView) view.findViewById(R.id.back_tv_btn);
        tvIntegralShow = (TextView) view.findViewById(R.id.jifen_show);
        tvUseTimeShow = (TextView) view.findViewById(R.id.use_time_show);
        tvWrongPercentShow = (TextView) view.findViewById(R.id.wrong_show);
        tvCorrectPercentShow = (TextView) view.findViewById(R.id.correct_show);
        tvCurrentNumResultShow = (TextView) view.findViewById(R.id.study_result_show);
        // Runs last, because it writes into the views found above.
        setDataToView();
    }
}
