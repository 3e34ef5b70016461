/*
 * Shows a quiz dialog built from questions read out of the bundled asset
 * study_video_question.json, but only the first question and its options are ever displayed.
 * onCreate parses the asset, onCreateDialog inflates the layout, and initView binds the title and
 * the options adapter, then registers tap handling through dealOptions. Tapping the correct option
 * sets isQuestionOK, reports STATE_HIDDEN to the registered listener after 500 ms and dismisses
 * the dialog. A wrong tap only marks the row red and leaves the dialog open. The Handler is shared
 * by the tap handler and onDestroy, and each of them clears its pending callbacks.
 */
package com.landalin.cscecstudy.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ef.utils.JfResourceUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landalin.cscecstudy.adapter.VideoTestOptionsAdapter;
import com.landalin.cscecstudy.bean.StudyVideoQuestionBean;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class StudyVideoQuestionFragment extends DialogFragment {

    private TextView mAnalysisContent;//解析内容
    private TextView mAnswer;//答案
    private CardView mLayoutAnalysis;//解析
    private RecyclerView mRvOptions;//题目选项
    private VideoTestOptionsAdapter mOptionsAdapter;
    private TextView showQuestionContent;//题目
    /**
     * Filled once in onCreate; only index 0 is read, so the asset must hold at least one question
     * or initView fails.
     */
    private ArrayList<StudyVideoQuestionBean> mShowQuestionBean;
    private BottomSheetBehavior behavior;//底部Sheet布局行为
    /**
     * The delayed dismiss calls this without a null check, so setBehaviorSate must be called
     * before the user can pick the correct option.
     */
    private BottomSheetStateListener mSheetStateListener = null;//状态监听回调
    private Dialog dialog = null;
    /**
     * Becomes true only on a correct tap and false on a wrong one; the sheet callback in
     * dealBehavior reads it to decide whether a hidden sheet is re-expanded.
     */
    private boolean isQuestionOK = false;
    /**
     * Carries the 500 ms delayed dismiss; every tap and onDestroy remove all its pending
     * callbacks.
     */
    private Handler mHandler = new Handler();

    /**
     * Attaches an empty Bundle, so onCreate's getArguments() returns non-null but carries no
     * values.
     */
    public static StudyVideoQuestionFragment getInstence() {
        StudyVideoQuestionFragment fragment = new StudyVideoQuestionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        String showQuestion = ResourceUtils.readAssets2String("study_video_question.json");
        // The anonymous TypeToken subclass keeps the generic List<StudyVideoQuestionBean> type,
        // which Gson needs to build bean objects rather than maps.
        mShowQuestionBean = new Gson().fromJson(showQuestion, new TypeToken<List<StudyVideoQuestionBean>>() {
        }.getType());
    }


    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Kept in a field so the delayed runnable in dealOptions can dismiss it later.
        dialog = super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.study_question_bottom_layout, null);
        initView(contentView);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 底部Sheet行为参数配置
     */
    private void dealBehavior(FrameLayout view) {
        // Re-expands the sheet whenever it reaches STATE_HIDDEN while isQuestionOK is false, so
        // the sheet cannot be swiped away until the right option has been chosen.
        behavior = BottomSheetBehavior.from(view);

        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN && !isQuestionOK) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);//回复状态
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    private int getHeight() {
        // Falls back to 1920 when there is no Context or no WindowManager; otherwise it returns
        // the default display height in pixels.
        int height = 1920;
        if (getContext() != null) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Point size = new Point();
            if (wm != null) {
                wm.getDefaultDisplay().getSize(size);
                height = size.y;
            }
        }

        return height;
    }

    /**
     * 选择选项答题
     */
    private void dealOptions() {
        mOptionsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The views are looked up inside the tapped row, so only that row's icon and
                // colours change.
                ImageView result = view.findViewById(R.id.result);
                TextView answer = view.findViewById(R.id.answer);
                TextView option = view.findViewById(R.id.option);
                option.setVisibility(View.GONE);//隐藏选项编号
                result.setVisibility(View.VISIBLE);
                // Drops any pending dismiss first, so repeated taps never queue more than one
                // delayed dismiss.
                mHandler.removeCallbacksAndMessages(null);
                // Compares the first question's answer with the tapped item's option value. For
                // example, with answer "B", tapping the row whose option is "B" takes the success
                // branch.
                if (mShowQuestionBean.get(0).getAnswer().equals(mOptionsAdapter.getItem(position).getOption())) {
                    isQuestionOK = true;
                    result.setImageResource(R.drawable.study_icon_success);
                    option.setTextColor(JfResourceUtil.getSkinColor(R.color.btn_green_pressed));
                    answer.setTextColor(JfResourceUtil.getSkinColor(R.color.btn_green_pressed));
                    // The 500 ms delay keeps the success icon visible before the listener is told
                    // and the dialog closes.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSheetStateListener.stateListener(BottomSheetBehavior.STATE_HIDDEN);
                            dialog.dismiss();
                        }
                    }, 500);

                } else {
                    isQuestionOK = false;
                    result.setImageResource(R.drawable.study_icon_error);
                    option.setTextColor(JfResourceUtil.getSkinColor(R.color.btn_logout_pressed));
                    answer.setTextColor(JfResourceUtil.getSkinColor(R.color.btn_logout_pressed));
                }
                // Rebinds every row after the row views have been edited directly.
                mOptionsAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initView(View view) {
        mLayoutAnalysis = view.findViewById(R.id.layout_analysis);
        mAnswer = view.findViewById(R.id.answer);
        mRvOptions = view.findViewById(R.id.list_options);
        showQuestionContent = view.findViewById(R.id.title_content);
        mAnalysisContent = view.findViewById(R.id.analysis_content);
        // Index 0 is the same question whose answer dealOptions checks.
        showQuestionContent.setText(mShowQuestionBean.get(0).getTitle());//显示题目
        mRvOptions.setVisibility(View.VISIBLE);
        mRvOptions.setLayoutManager(new LinearLayoutManager(getContext()));
        mOptionsAdapter = new VideoTestOptionsAdapter(R.layout.study_item_video_question_options, mShowQuestionBean.get(0).getOptions());
        mRvOptions.setAdapter(mOptionsAdapter);

        // Must run after mOptionsAdapter is created, because dealOptions registers its click
        // listener on that adapter.
        dealOptions();
    }


    /**
     * 回调接口
     */
    public interface BottomSheetStateListener {
        void stateListener(int newState);
    }

    /**
     * Stores the callback that receives STATE_HIDDEN after a correct answer.
     */
    public void setBehaviorSate(BottomSheetStateListener sheetStateListener){
        mSheetStateListener = sheetStateListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog = null;
        }
        // Clears a dismiss still pending after destruction, so the runnable cannot reach the
        // listener or the nulled dialog.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }


}
