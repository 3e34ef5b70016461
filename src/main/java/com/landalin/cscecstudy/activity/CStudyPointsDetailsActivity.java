/*
 * Shows a user's points as a bar chart of daily totals for a date window, with a list below of the
 * point records for one chosen day. onCreate stores today's date in mNowString and mRefreshTime.
 * initView then wires the views, sets up the chart, loads today's records and requests the chart
 * window that ends today. Tapping a bar passes that entry's date string to getJfmxData, and
 * pull-to-refresh reloads whichever day was requested last. The left and right arrows move the
 * window by one step, tracked by weekBefore and by the currentStartTime/currentEndTime pair that
 * requestBarChartData records.
 */
package com.landalin.cscecstudy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.common.http.exception.ApiNetworkError;
import com.ef.common.http.retrofit.RxHelper;
import com.ef.utils.JfResourceUtil;
import com.ef.view.EmptyImageView;
import com.ef.view.StatusPlaceholderView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.landalin.cscecstudy.base.StudyBaseActivity;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.CStudyOspBaseResponse;
import com.landalin.cscecstudy.http.osputils.CStudyOspGsonUtils;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudy.utils.CSDateUtil;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudynews.model.AQ_XXQA_XXJF_JFLS;
import com.landalin.cscecstudynews.model.BarJifenBean;
import com.landalin.cscecstudynews.model.DailyJifenBean;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.TimeUtils;
import com.pf.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 功能说明：积分详情
 */
public class CStudyPointsDetailsActivity extends StudyBaseActivity implements View.OnClickListener {

    private ImageView ivBack;
    private RelativeLayout title;
    private StatusPlaceholderView statusBarView;
    private TextView tvLeftClose;
    private TextView tvTitle;
    private BarChart barChartView;

    /**
     * Bounds of the chart window most recently requested, set by requestBarChartData before its
     * call returns; the arrow handlers derive the next window from them.
     */
    private String currentStartTime;
    private String currentEndTime;
    private SmartRefreshLayout srl;
    private TextView tvPointByDay;
    private TextView tvPointTime;
    private RecyclerView rvList;
    private EmptyImageView emptyView;
    private PointAdapter mAdapter;
    /**
     * Date of the record list most recently requested; pull-to-refresh re-requests this day, which
     * may be a tapped bar's date rather than today.
     */
    private String mRefreshTime;
    /**
     * Today's date as yyyy-MM-dd, used as the end of the first chart window and compared against
     * entry dates so today's bar is labelled 今日.
     */
    private String mNowString;
    private TextView tvSave;
    /**
     * Entries from the latest chart response; the X-axis formatter reads each bar's date from this
     * list by index, so it must match what the chart shows.
     */
    private List<BarEntry> mYVals;
    private ImageView mIvLeft;
    private ImageView mIvRight;
    /**
     * Number of steps the chart window sits behind the current one: 0 hides the right arrow and 52
     * hides the left one.
     */
    private int weekBefore = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cstudy_activity_points_details);
        // Both dates are set before initView because the first getJfmxData call and the axis label
        // formatter read them.
        mNowString = mRefreshTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        initView();
    }

    private void initView() {
        title = (RelativeLayout) findViewById(R.id.title);
        statusBarView = (StatusPlaceholderView) findViewById(R.id.status_bar_view);
        tvLeftClose = (TextView) findViewById(R.id.tv_left_close);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSave = (TextView) findViewById(R.id.tv_save);
        barChartView = (BarChart) findViewById(R.id.chart_abnormal_statistics);
        srl = (SmartRefreshLayout) findViewById(R.id.srl);
        tvPointByDay = (TextView) findViewById(R.id.tv_point_by_day);
        tvPointTime = (TextView) findViewById(R.id.tv_point_time);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        emptyView = (EmptyImageView) findViewById(R.id.empty_view);
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvRight = (ImageView) findViewById(R.id.iv_right);
        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        bindEmptyView(emptyView, rvList);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; getJfmxData fills it with setList.
        mAdapter = new PointAdapter(null);
        rvList.setAdapter(mAdapter);
        // Only pull-to-refresh is used, because a day's records arrive in a single response.
        srl.setEnableLoadMore(false);
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getJfmxData(mRefreshTime);
            }
        });

        // The chart is configured before any request so the tap listener and label formatter are
        // in place when data arrives.
        initbar();
        getJfmxData(mNowString);
        // The first window runs from CSDateUtil.getPastDate(6) to today, and this start value is
        // what the left arrow steps back from.
        currentStartTime = CSDateUtil.getPastDate(6);
        requestBarChartData(currentStartTime, mNowString);

    }

    /**
     * 获取积分明细
     *
     * @param timeDay 日期
     */
    private void getJfmxData(String timeDay) {
        // Recorded before the request, so a later refresh repeats this day even if this request
        // fails.
        mRefreshTime = timeDay;
        tvPointTime.setText(timeDay);
        OSPRequestParamsBean osbp = new OSPRequestParamsBean.Builder()
                .addParam("F_RYBH", CStudyUtils.getUserId())
                .addParam("F_DATE", timeDay)
                .create();
        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.getDayJIfenDetail(osbp)
                .compose(RxHelper.io_main())
                .subscribe(ospBaseResponse -> {
                    // Parses the raw response into a typed bean via a Gson TypeToken, because the
                    // generic type is lost at runtime.
                    CStudyOspBaseResponse<DailyJifenBean> dailyJIfenDetail = CStudyOspGsonUtils.jsonToBean(ospBaseResponse, new TypeToken<CStudyOspBaseResponse<DailyJifenBean>>() {
                    }.getType());
                    // A successful response with non-null records fills the list and the day's
                    // total; any other response clears the list.
                    if (dailyJIfenDetail.isSuccess() && dailyJIfenDetail.getData().getRecords() != null) {
                        hideEmptyView();
                        List<AQ_XXQA_XXJF_JFLS> records = dailyJIfenDetail.getData().getRecords();
                        mAdapter.setList(records);

                        tvPointByDay.setText("" + dailyJIfenDetail.getData().getTodayCount());
                    } else {
                        mAdapter.setList(null);

                    }
                    // Covers both the cleared list and an empty record list: the placeholder is
                    // shown and the total resets to 0.
                    if (mAdapter.getData().size() == 0) {
                        showEmptyView("没有更多数据了", null);
                        tvPointByDay.setText("0");
                    }

                    // finishRefresh runs on every path, including the error handler below, so the
                    // refresh spinner always stops.
                    srl.finishRefresh();
                }, throwable -> {
                    tvPointByDay.setText("0");
                    // With nothing on screen a full network-error view is shown; otherwise only a
                    // toast appears and the current rows stay visible.
                    if (mAdapter.getData().size() == 0) {
                        showNetError(throwable);
                    } else {
                        ApiNetworkError.toastError(null, throwable);
                    }
                    LogUtils.e(throwable);
                    srl.finishRefresh();
                }));
    }

    @Override
    public void onClick(View view) {
        // Left arrow steps back: the new end is the day before the current start, and the new
        // start comes from CSDateUtil.getPastDate(6, newEnd).
        if (view.getId() == R.id.iv_left) {
            weekBefore = weekBefore + 1;
            mIvRight.setVisibility(View.VISIBLE);
            String yesteryDay = CSDateUtil.getYesteryDay(currentStartTime);
            String pastDate = CSDateUtil.getPastDate(6, yesteryDay);
            // After 52 steps back the left arrow is hidden, so the window cannot go further into
            // the past.
            if (weekBefore == 52) {
                mIvLeft.setVisibility(View.GONE);
            }
            // Paired with dismissLoading, which both callbacks of requestBarChartData call.
            showLoading(R.string.common_text_loading);
            requestBarChartData(pastDate, yesteryDay);
        } else if (view.getId() == R.id.iv_right) {
            weekBefore = weekBefore - 1;
            mIvLeft.setVisibility(View.VISIBLE);
            // Right arrow steps forward: the new start comes from getPastDate(-1, currentEndTime)
            // and the new end from getPastDate(-6, newStart).
            String pastDate = CSDateUtil.getPastDate(-1, currentEndTime);
            // Back at step 0 the window is the current one again, so the right arrow is hidden.
            if (weekBefore == 0) {
                mIvRight.setVisibility(View.GONE);
            }
            showLoading(R.string.common_text_loading);
            requestBarChartData(pastDate, CSDateUtil.getPastDate(-6, pastDate));
        }
    }

    /**
     * 图表
     */
    private void initbar() {
        barChartView.clear();
        barChartView.setNoDataText("加载中..");
        barChartView.setExtraLeftOffset(10f);
        barChartView.setExtraRightOffset(10f);

        barChartView.setBackgroundColor(JfResourceUtil.getSkinColor(R.color.common_fg_color));
        barChartView.setDrawGridBackground(false);
        barChartView.setDrawBarShadow(false);
        barChartView.setBorderColor(JfResourceUtil.getSkinColor(R.color.common_level3_base_color));
        barChartView.setTouchEnabled(true); // 设置是否可以触摸
        barChartView.setDragEnabled(true); // 是否可以拖拽
        barChartView.setScaleEnabled(true); // 是否可以缩放
        barChartView.setScaleXEnabled(true);// 是否能够在X轴缩放
        barChartView.setGridBackgroundColor(JfResourceUtil.getSkinColor(R.color.backColor));
        barChartView.setScaleYEnabled(false); //是否可以缩放 仅y轴
        barChartView.setPinchZoom(true);//设置x轴和y轴能否同时缩放。默认是否
        barChartView.setDoubleTapToZoomEnabled(false);// 设置是否可以通过双击屏幕放大图表。默认是true
        barChartView.setDragDecelerationEnabled(true);//拖曳滚动时，手放开是否会持续滚动，默认是true（false是拖到哪是哪，true拖到哪还会继续滚一段）

        barChartView.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                //展示积分明细
                Object data = e.getData();
                // Each entry carries its date string as data (set in requestBarChartData), so
                // tapping a bar loads that day's record list.
                if (data instanceof String) {
                    getJfmxData((String) data);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        barChartView.setDrawBorders(false);
        barChartView.animateY(1000, Easing.Linear);//设置动画效果
        barChartView.animateX(1000, Easing.Linear);//设置动画效果
        Description description = barChartView.getDescription();
        description.setEnabled(false);
        Legend tempLegend = barChartView.getLegend();
        // modify the legend ...
        tempLegend.setForm(Legend.LegendForm.NONE);// 样式（圆形、线性）
        tempLegend.setTextSize(11f);
        tempLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        tempLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        tempLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        tempLegend.setDrawInside(false);
        YAxis leftAxis = barChartView.getAxisLeft();//获取左边Y轴
        YAxis rightAxis = barChartView.getAxisRight();//获取右边Y轴
        leftAxis.setDrawGridLines(false);//左边Y轴的网格线
        leftAxis.setDrawAxisLine(false);
        // The left axis is disabled, so these settings only fix the value range that bars are
        // drawn against.
        leftAxis.setLabelCount(6, true);//设置Y轴坐标个数
        leftAxis.setEnabled(false);
        leftAxis.setAxisMinimum(0f);
        // The range is fixed at 0 to 20 instead of scaling to the data, so bar heights are
        // comparable across windows.
        leftAxis.setAxisMaximum(20);
        leftAxis.setTextColor(JfResourceUtil.getSkinColor(R.color.common_level3_base_color));


        rightAxis.setAxisMinimum(0f);
        rightAxis.setEnabled(false);
        XAxis xAxis = barChartView.getXAxis();//获取X轴
        xAxis.setPosition(XAxis.XAxisPosition.TOP);//设置X轴的位置（默认为上面）
        // Granularity 1 keeps labels on whole indices, each of which maps to one entry in mYVals.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);//X轴网格线
        xAxis.setDrawAxisLine(false);
        xAxis.setLabelCount(7);
        xAxis.setDrawLabels(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The value is the bar's X index. Today's date gives 今日, and any other date drops
                // its first five characters, so yyyy-MM-dd becomes MM-dd. An index past the list
                // or data that is not a string gives an empty label.
                if (mYVals != null && (int) value < mYVals.size()) {
                    Object data = mYVals.get((int) value).getData();
                    if (data instanceof String) {
                        String s = (String) data;
                        if (mNowString.equals(s)) {
                            return "今日";
                        } else {
                            return s.substring(5);
                        }
                    }
                }
                return "";
            }
        });
        xAxis.setTextColor(JfResourceUtil.getSkinColor(R.color.common_level3_base_color));
        leftAxis.setAxisMinimum(0f);
    }

    /**
     * 获取柱状图数据
     */
    private void requestBarChartData(String startDate, String endDate) {
        // The window is stored before the response arrives, so an arrow tap made while this
        // request is in flight steps from the new window.
        currentStartTime = startDate;
        currentEndTime = endDate;
        OSPRequestParamsBean osbp = new OSPRequestParamsBean.Builder()
                .addParam("F_RYBH", CStudyUtils.getUserId())
                .addParam("START_DATE", startDate)
                .addParam("END_DATE", endDate)
                .create();
        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService.queryJIfenAmountBetweenDate(osbp)
                .compose(RxHelper.io_main())
                .subscribe(ospBaseResponse -> {
                    dismissLoading();

                    CStudyOspBaseResponse<List<BarJifenBean>> listCStudyOspBaseResponse = CStudyOspGsonUtils.jsonToBean(ospBaseResponse, new TypeToken<CStudyOspBaseResponse<List<BarJifenBean>>>() {
                    }.getType());
                    // When the parse gives null the old chart and mYVals stay unchanged and only a
                    // toast is shown.
                    if (listCStudyOspBaseResponse == null) {
                        ToastUtils.showShort("获取积分数据失败");
                        return;
                    }

                    // Entry i has x = i, y = the daily amount and data = the date, so the label
                    // formatter and the tap listener can recover the date from a bar.
                    mYVals = new ArrayList<>();
                    // With null data the chart is not updated, although mYVals has already been
                    // replaced with the empty list.
                    if (listCStudyOspBaseResponse.getData() != null) {
                        for (int i = 0; i < listCStudyOspBaseResponse.getData().size(); i++) {
                            BarJifenBean bean = listCStudyOspBaseResponse.getData().get(i);
                            mYVals.add(new BarEntry(i, bean.getDailyAmount(), bean.getDate()));
                        }
                        barChartView.setVisibility(View.VISIBLE);
                        setBarData(mYVals, "");
                    }

                }, throwable -> {
                    dismissLoading();
                    ToastUtils.showShort("获取积分数据失败");
                }));
    }

    /**
     * 图表数据
     *
     * @param yVals1
     */
    private void setBarData(List<BarEntry> yVals1, String name) {
        if (barChartView == null) {
            return;
        }
        // After the first load the existing data set is reused: its values are swapped, then the
        // data, the chart and the view are each notified in turn so the chart redraws.
        if (barChartView.getData() != null && barChartView.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChartView.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            barChartView.getData().notifyDataChanged();
            barChartView.notifyDataSetChanged();
            barChartView.invalidate();
        } else {
            // Only the first load builds the data set, so the colour, value formatter and
            // highlight style are set once.
            BarDataSet set1;
            // 创建一个数据集set对
            set1 = new BarDataSet(yVals1, name);
            // 设置颜色
            set1.setColor(JfResourceUtil.getSkinColor(R.color.cstudy_light_blue), 20);
            set1.setDrawValues(true);
            set1.setValueTextSize(12);
            set1.setValueTextColor(JfResourceUtil.getSkinColor(R.color.common_level4_base_color));
            set1.setFormLineWidth(0.0f);
            set1.setFormSize(15.f);
            set1.setHighlightEnabled(true);
            set1.setHighLightAlpha(255);
            set1.setHighLightColor(getResources().getColor(R.color.cstudy_light_blue));
            set1.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Keeps the text before the decimal point of the float's string form, so 12.0
                    // becomes "12分". If the substring call throws, the result stays "0分".
                    String s = "0分";
                    try {
                        String s_temp = "" + value;
                        s = s_temp.substring(0, s_temp.indexOf('.')) + "分";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return s;
                }
            });
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);//创建一个BarData对象
            // Each bar takes 0.6 of its one-unit X slot, which leaves gaps between adjacent days.
            data.setBarWidth(0.6f);//设置BarEntry的宽度
            barChartView.setData(data);
        }
    }

    /**
     * Binds one point record per row: time, signed points and note.
     */
    private static class PointAdapter extends BaseQuickAdapter<AQ_XXQA_XXJF_JFLS, BaseViewHolder> {

        public PointAdapter(List<AQ_XXQA_XXJF_JFLS> data) {
            super(R.layout.cstudy_item_points_details, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, AQ_XXQA_XXJF_JFLS item) {
            // Shows the first 16 characters of F_CHDATE, so the value must be at least that long
            // or substring throws.
            holder.setText(R.id.tv_time, item.getF_CHDATE().substring(0, 16));
            // Only an F_CZ of exactly "SUB" gets a minus sign; any other value, null included,
            // gets a plus.
            holder.setText(R.id.tv_point, ("SUB".equals(item.getF_CZ()) ? "-" : "+") + item.getF_FZ());
            // A blank or whitespace-only note is shown as an empty string.
            holder.setText(R.id.tv_name, StringUtils.isTrimEmpty(item.getF_NOTE()) ? "" : item.getF_NOTE());
        }
    }

    @Override
    protected void setStatusBarFontColor() {
        // Dark status-bar icons are used because the title bar is drawn under the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void setStatusBarColor() {
    }
}
