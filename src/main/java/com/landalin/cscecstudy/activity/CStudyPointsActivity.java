/*
 * Shows the learner's point total, today's points, points title and a list of point tasks, and
 * sends each task's button to the page where that task is done. Every onResume calls loadData,
 * which fires four view-model requests; results come back through the LiveData observers in
 * initViewObservable, which update the views and refresh the adapter. The adapter is built over
 * the view model's ruledataList. The field disableAnswer is shared by the click handler and the
 * adapter's convert. A daily question request is held in one Disposable, which is disposed before
 * a new request is made and in onDestroy.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.common.component.webview.WebViewParamBean;
import com.ef.common.http.retrofit.RxHelper;
import com.ef.utils.ResStringUtil;
import com.google.gson.reflect.TypeToken;
import com.lb.webcore.ui.CommonWebCoreActivity;
import com.landalin.cscecstudy.base.StudyMvvmBaseActivity;
import com.landalin.cscecstudy.bean.CSIntegrationRuleTaskBean;
import com.landalin.cscecstudy.bean.CStudyDailyQuestionBean;
import com.landalin.cscecstudy.bean.CsPointsTitleBean;
import com.landalin.cscecstudy.constants.StudyUrlConstants;
import com.landalin.cscecstudy.dialog.CStudyDailyQuestionDialog;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.CStudyOspBaseResponse;
import com.landalin.cscecstudy.http.osputils.CStudyOspGsonUtils;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudy.view.CsPointsTitleDialog;
import com.landalin.cscecstudy.viewmodel.StudyPointViewModel;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivityPointsBinding;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * 学习积分
 */
public class CStudyPointsActivity extends StudyMvvmBaseActivity<StudyPointViewModel, CstudyActivityPointsBinding> implements View.OnClickListener {
    /**
     * Lets loadData show the skeleton placeholder on the first load only, so later resumes refresh
     * the data without blanking the list.
     */
    private boolean isFirst = true;
    //是否禁用答题
    private boolean disableAnswer = false;
    private StudyIntegrationRulesAdapter studyIntegrationRulesAdapter;
    /**
     * Worked example: a tap 1500 ms after the last accepted tap is dropped, since 1500 < 2000; a
     * tap 2000 ms or more later goes through.
     */
    public static final int TIME_INTERVAL = 2000;//答题两次点击间隔2秒
    /**
     * Time of the last accepted status tap, shared by all rows. It starts at 0, so the first tap
     * always passes the interval check.
     */
    private long mLastClickTime = 0;

    /**
     * Opens this screen with no extras; every piece of data is fetched in onResume.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CStudyPointsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.cstudy_activity_points;
    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    protected Class<StudyPointViewModel> onBindViewModel() {
        return StudyPointViewModel.class;
    }


    @Override
    public void initViewObservable() {
        // The emitted list itself is unused. The adapter already holds mViewModel.ruledataList, so
        // this refresh only shows new rows once that same list has been filled; it also removes
        // the placeholder shown on first load.
        mViewModel.ruleLiveData.observe(this, cstudyIntegrationRuleTaskBeans -> {
            hideEmptyView();
            hideSkeleton();
            studyIntegrationRulesAdapter.notifyDataSetChanged();
        });

        // The map must hold a "text" entry for the alarm label and a non-null Boolean under
        // "disable", which is unboxed directly into disableAnswer.
        mViewModel.disableAnswerData.observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> map) {
                mBinding.tvAlarmText.setText((CharSequence) map.get("text"));
                disableAnswer = (boolean) map.get("disable");
                studyIntegrationRulesAdapter.notifyDataSetChanged();
            }
        });

        mViewModel.AQ_XXQA_XXJF_LiveData.observe(this, aQ_xxqa_xxjf -> {
            // A null or empty F_FZ shows "0"; the duration for this number view is set to 1000 in
            // initView.
            mBinding.tvPoint.setNumberString(StringUtils.isEmpty(aQ_xxqa_xxjf.getF_FZ()) ? "0" : aQ_xxqa_xxjf.getF_FZ());

        });

        mViewModel.currentDayJf.observe(this, data -> {
            mBinding.tvCurrentDayJf.setText(data + " 积分");

        });

        // Keeps the title string in pointsTitle as well as showing it in the level label.
        mViewModel.points.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                pointsTitle = s;
                mBinding.tvLevel.setText("积分头衔：" + s);
            }
        });

        // Caches the title list for the dialog opened from ivTitle; if the icon is tapped before
        // this arrives, the dialog gets null.
        mViewModel.pointsList.observe(this, new Observer<List<CsPointsTitleBean>>() {
            @Override
            public void onChanged(List<CsPointsTitleBean> s) {
                pointsTitleList = s;
            }
        });

        mBinding.ivTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CsPointsTitleDialog dialog = new CsPointsTitleDialog(CStudyPointsActivity.this, R.style.dialog_style, pointsTitleList);
                dialog.show();
            }
        });
    }

    @Override
    protected void initDataAndEvent() {
        // The adapter must exist before onResume calls loadData, because the skeleton and the
        // observers both use studyIntegrationRulesAdapter.
        initView();
        initAdpater();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume means returning from a task page, a rank list or the daily
        // question refreshes points and task states.
        loadData();
    }

    private String pointsTitle;
    private List<CsPointsTitleBean> pointsTitleList;

    private void initView() {

        mBinding.commonTitleBar.setCenterTextViewText("学习积分");
        mBinding.commonTitleBar.setBackground(null);
        mBinding.commonTitleBar.getLeftImageView().setOnClickListener(view -> finish());

        mBinding.llListCompany.setOnClickListener(this);
        mBinding.llListDept.setOnClickListener(this);
        mBinding.llListBureau.setOnClickListener(this);
        mBinding.tvIntegrationDetail.setOnClickListener(this);


        mBinding.tvPoint.setDuration(1000);
    }

    /**
     * Only starts the requests; each result reaches the screen through its observer, in whatever
     * order it arrives.
     */
    private void loadData() {
        if (isFirst) {
            showRecycleSkeleton(mBinding.rvList, studyIntegrationRulesAdapter, R.layout.skeleton_common_list_item);
            isFirst = false;
        }
        mViewModel.getAQ_XXQA_XXJF();
        mViewModel.getCurrentDayJf();
        mViewModel.requestJIfenRuleList();
        mViewModel.requestDisableAnswer();
    }

    private void initAdpater() {
        studyIntegrationRulesAdapter = new StudyIntegrationRulesAdapter(mViewModel.ruledataList);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvList.setAdapter(studyIntegrationRulesAdapter);
        // Only tv_status is registered for child clicks in the adapter constructor, but the id is
        // checked here anyway.
        studyIntegrationRulesAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_status) {
                CSIntegrationRuleTaskBean itemBean = studyIntegrationRulesAdapter.getItem(position);
                //返回1，则表示已完成。返回0，则表示未完成
                if (disableAnswer || System.currentTimeMillis() - mLastClickTime < TIME_INTERVAL)
                    return;
                // Recorded only after both checks pass, so taps that are rejected do not push back
                // the 2-second window.
                mLastClickTime = System.currentTimeMillis();

                // Unfinished task: the route depends on the task code F_BH. 0001 asks for the
                // daily question, 0002, 0003 and 0007 open web pages under STGL_URL, 0004 opens
                // the article list, and 0005 and 0006 open the same course list with last argument
                // 0 or 1. Any other code does nothing.
                if (!"1".equals(itemBean.getF_WCZT())) {
                    WebViewParamBean webViewParamBean = new WebViewParamBean();
                    webViewParamBean.setShowTitleBar(false);
                    webViewParamBean.setStatusBarShowMode(2);
                    String base_url = StudyUrlConstants.STGL_URL;
                    switch (itemBean.getF_BH()) {
                        case "0001":
                            getDailyQuestion();
                            break;
                        case "0002":
                            webViewParamBean.setUrl(base_url + "/specialType?native=1");
                            CommonWebCoreActivity.starter(this, webViewParamBean);
                            break;
                        case "0003":
                            webViewParamBean.setUrl(base_url + "/challenge?native=1");
                            CommonWebCoreActivity.starter(this, webViewParamBean);
                            break;
                        case "0004":
                            CStudyNewsMoreActivity.start(this, "阅读文章");
                            break;
                        case "0005":
                            CStudyClassMoreActivity.start(this, "热门课程", 0, 0);
                            break;
                        case "0006":
                            CStudyClassMoreActivity.start(this, "热门课程", 0, 1);
                            break;
                        case "0007":
                            webViewParamBean.setUrl(base_url + "/limit?native=1");
                            CommonWebCoreActivity.starter(this, webViewParamBean);
                            break;
                    }
                } else {
                    //如果任务已完成，则继续打开对应答题页面
                    WebViewParamBean webViewParamBean = new WebViewParamBean();
                    // Finished task: only 0002, 0003 and 0007 reopen their pages, which matches
                    // the "继续答题" label convert gives those codes. Other finished tasks ignore the
                    // tap.
                    webViewParamBean.setShowTitleBar(false);
                    webViewParamBean.setStatusBarShowMode(2);
                    String base_url = StudyUrlConstants.STGL_URL;
                    if (itemBean.getF_BH().equals("0002")) {
                        webViewParamBean.setUrl(base_url + "/specialType?native=1");
                        CommonWebCoreActivity.starter(this, webViewParamBean);
                    } else if (itemBean.getF_BH().equals("0003")) {
                        webViewParamBean.setUrl(base_url + "/challenge?native=1");
                        CommonWebCoreActivity.starter(this, webViewParamBean);

                    } else if (itemBean.getF_BH().equals("0007")) {
                        webViewParamBean.setUrl(base_url + "/limit?native=1");
                        CommonWebCoreActivity.starter(this, webViewParamBean);
                    }
                }
            }
        });
    }

    private Disposable mDailyQuestionDisposable;

    /**
     * Sends the user id with empty question, answer and correctness fields to fetch today's
     * question. Any earlier request still pending is disposed first, so only one response can open
     * a dialog. io_main delivers the result on the main thread.
     */
    private void getDailyQuestion() {
        OSPRequestParamsBean requestParamsBean = new OSPRequestParamsBean.Builder().addParam("F_RYBH", CStudyUtils.getUserId())
                .addParam("F_STID", "")
                .addParam("F_DA", "")
                .addParam("F_SFZQ", "")
                .create();
        if (mDailyQuestionDisposable != null)
            mDailyQuestionDisposable.dispose();
        mDailyQuestionDisposable = CStudyRetrofitManager.getInstance().mCStudyAPIService.getDailyQuestion(requestParamsBean)
                .compose(RxHelper.io_main())
                .subscribe(jsonString -> {
                    // The raw JSON string is parsed into the common response wrapper around
                    // CStudyDailyQuestionBean.
                    CStudyOspBaseResponse<CStudyDailyQuestionBean> itemBean = CStudyOspGsonUtils.jsonToBean(jsonString, new TypeToken<CStudyOspBaseResponse<CStudyDailyQuestionBean>>() {
                    }.getType());
                    if (itemBean.isSuccess()) {
                        LogUtils.e("获取每日答题数据成功");
                        // A dialog appears only when TODAYANSWER is "NO" and the question text is
                        // not blank. Any other value is logged as already answered, and a blank
                        // question does nothing.
                        if ("NO".equals(itemBean.getData().getTODAYANSWER())) {
                            //弹窗
                            if (!StringUtils.isSpace(itemBean.getData().getTEST().getF_TM())) {
                                CStudyDailyQuestionDialog questionDialog = CStudyDailyQuestionDialog.newInstance(itemBean.getData());
                                questionDialog.addAnswerCallBack(new CStudyDailyQuestionDialog.AnswerCallBack() {
                                    @Override
                                    public void answerResultCallBack(boolean isSuccess) {
                                        // The answer result is ignored; after any answer the whole
                                        // screen reloads, so the task progress and points update.
                                        loadData();
                                    }
                                });
                                questionDialog.show(getSupportFragmentManager(), "CStudyDailyQuestionDialog");
                            }
                        } else {
                            LogUtils.i("今日已答题");
                        }
                    } else {
                        LogUtils.e("获取每日答题数据失败");
                    }
                }, throwable -> {
                    LogUtils.e("获取每日答题数据失败");
                });
    }

    /**
     * The three ranking rows open the same rank activity with different type strings; the detail
     * link opens the points details screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_list_company) {
            CStudyRankListActivity.start(this, "rank_type_share");

        } else if (id == R.id.ll_list_dept) {
            CStudyRankListActivity.start(this, "rank_type_unit");

        } else if (id == R.id.tv_integration_detail) {//跳转积分详情
            startActivity(new Intent(CStudyPointsActivity.this, CStudyPointsDetailsActivity.class));

        } else if (id == R.id.ll_list_bureau) {
            CStudyRankListActivity.start(this, "rank_type_dept");

        }
    }

    /**
     * An inner, non-static class, so convert can read the activity's disableAnswer and use its
     * resources directly.
     */
    private class StudyIntegrationRulesAdapter extends BaseQuickAdapter<CSIntegrationRuleTaskBean, BaseViewHolder> {

        public StudyIntegrationRulesAdapter(@Nullable List<CSIntegrationRuleTaskBean> data) {
            super(R.layout.cstudy_item_point_task, data);
            addChildClickViewIds(R.id.tv_status);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder baseViewHolder, CSIntegrationRuleTaskBean itemBean) {
            ProgressBar progressBar = (ProgressBar) baseViewHolder.getView(R.id.progressbar);
            // F_FZ is the bar's maximum and F_DF its progress, with empty values as 0; a non-empty
            // value must be an integer string. Example: F_FZ "10" and F_DF "4" give a bar filled 4
            // of 10.
            progressBar.setMax(TextUtils.isEmpty(itemBean.getF_FZ()) ? 0 : Integer.valueOf(itemBean.getF_FZ()));
            progressBar.setProgress(TextUtils.isEmpty(itemBean.getF_DF()) ? 0 : Integer.valueOf(itemBean.getF_DF()));

            baseViewHolder.setText(R.id.tv_title, itemBean.getF_JFFL());
            baseViewHolder.setText(R.id.tv_des, itemBean.getF_NOTE());
            // Fills the resource template with the earned value and the full value, both as
            // strings.
            baseViewHolder.setText(R.id.tv_result, String.format(ResStringUtil.getString(R.string.cstudy_task_complete_info), itemBean.getF_DF() + "", itemBean.getF_FZ() + ""));
            // Styling is applied in layers. A finished task is grey "已完成", but codes 0002, 0003
            // and 0007 switch back to blue "继续答题". An unfinished task is blue "去看看". Then the
            // disabled state below overrides the colours.
            if ("1".equals(itemBean.getF_WCZT())) {
                //任务完成
                baseViewHolder.getView(R.id.tv_status).setBackground(getResources().getDrawable(R.drawable.cstudy_point_task_bg_complete));
                baseViewHolder.setText(R.id.tv_status, "已完成");
                baseViewHolder.setTextColor(R.id.tv_status, getResources().getColor(R.color.common_level4_base_color));
                if (itemBean.getF_BH().equals("0002") || itemBean.getF_BH().equals("0003") || itemBean.getF_BH().equals("0007")) {
                    baseViewHolder.getView(R.id.tv_status).setBackground(getResources().getDrawable(R.drawable.cstudy_point_task_bg));
                    baseViewHolder.setText(R.id.tv_status, "继续答题");
                    baseViewHolder.setTextColor(R.id.tv_status, getResources().getColor(R.color.cstudy_light_blue));
                }
            } else {
                baseViewHolder.getView(R.id.tv_status).setBackground(getResources().getDrawable(R.drawable.cstudy_point_task_bg));
                baseViewHolder.setText(R.id.tv_status, "去看看");
                baseViewHolder.setTextColor(R.id.tv_status, getResources().getColor(R.color.cstudy_light_blue));
            }
            //禁用答题
            if (disableAnswer) {
                baseViewHolder.getView(R.id.tv_status).setBackground(getResources().getDrawable(R.drawable.cstudy_point_task_bg_complete));
                baseViewHolder.setTextColor(R.id.tv_status, getResources().getColor(R.color.common_level4_base_color));
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops a response that arrives after the screen is destroyed from reaching
        // its callbacks and trying to show the dialog.
        if (mDailyQuestionDisposable != null)
            mDailyQuestionDisposable.dispose();
    }

}
