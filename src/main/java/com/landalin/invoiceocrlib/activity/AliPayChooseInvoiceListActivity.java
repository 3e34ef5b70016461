/*
 * Lets the user pick Alipay invoices issued within a date range and passes the chosen invoice
 * images on for processing. The screen loads invoices from the server for the selected dates into
 * a paged, pull-to-refresh list in which each row carries a checkbox. The adapter keeps the
 * checked state per row position. Confirming collects the image URLs of the checked rows and
 * downloads them one after another; once all are saved, it opens FProcessMultiInvoiceActivity with
 * the local file paths and closes. A server reply with a code other than "0" sends the user to an
 * Alipay authorization page instead.
 */
package com.landalin.invoiceocrlib.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.google.gson.Gson;
import com.landalin.invoiceocrlib.R;
import com.landalin.invoiceocrlib.bean.AliInvoiceDetailsBean;
import com.landalin.invoiceocrlib.utils.InvoiceDownloadUtils;
import com.landalin.invoiceocrlib.utils.UrlUtils;
import com.pf.utilcode.util.TimeUtils;
import com.pf.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class AliPayChooseInvoiceListActivity extends InvoiceBaseActivity implements View.OnClickListener {

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView rightText, tvSearch;
    private ImageView ivRight;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout rlDate;
    private TextView tvStartDate;
    private ImageView ivDownArrowStart;
    private TextView tvEndDate;
    private ImageView ivDownArrowEnd;
    private TextView tvMonthTotal;
    private RecyclerView invoiceRecycler;
    /**
     * Page requested last. A refresh sets it to 1; a load-more raises it before the request and
     * lowers it again if the request or parsing fails, so a failed page is asked for again next
     * time.
     */
    int pageNum = 1;
    /**
     * Shared by the default range and the date picker: after setup it sits on the start date, and
     * each picked date stays in it, so the next picker opens on the last chosen day.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    String startDate = "", endData = "";
    InvoiceListAdapter invoiceListAdapter;
    /**
     * Local paths of downloaded images, in download order; this code only appends to it, so paths
     * from an earlier partial run stay in it.
     */
    private ArrayList<String> filePathList = new ArrayList<>();
    InvoiceDownloadUtils invoiceDownloadUtils;
    private List<String> urls = new ArrayList<>();
    /**
     * Position in urls of the next file to download; it advances only after a success and is never
     * reset, so downloads resume where they stopped.
     */
    int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alipay_activity_invoice_list);
        // initView must run first because the date setup writes into the text views it looks up,
        // and the first load reads the dates that the setup leaves.
        initView();
        initDatePicker();
        initData();
        getData(true);
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        rightText = (TextView) findViewById(R.id.right_text);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        rlDate = (LinearLayout) findViewById(R.id.rl_date);
        tvStartDate = (TextView) findViewById(R.id.tv_start_date);
        ivDownArrowStart = (ImageView) findViewById(R.id.iv_down_arrow_start);
        tvEndDate = (TextView) findViewById(R.id.tv_end_date);
        ivDownArrowEnd = (ImageView) findViewById(R.id.iv_down_arrow_end);
        tvMonthTotal = (TextView) findViewById(R.id.tv_month_total);
        invoiceRecycler = (RecyclerView) findViewById(R.id.invoice_recycler);
        invoiceRecycler.setLayoutManager(new LinearLayoutManager(this));
        invoiceListAdapter = new InvoiceListAdapter(null);
        invoiceRecycler.setAdapter(invoiceListAdapter);
        rightText.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        ivDownArrowStart.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        ivDownArrowEnd.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        invoiceDownloadUtils = new InvoiceDownloadUtils(this,TAG);
        bindRefresh();
        initListItemOnclick();
    }

    private void initListItemOnclick() {
        invoiceListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the stored state and the visible checkbox together, so the row shows the
                // change without a rebind and convert later restores the same value.
                CheckBox check = view.findViewById(R.id.cb_check);
                if (check.isChecked()) {
                    invoiceListAdapter.setCheckedByPos(position, false);
                    check.setChecked(false);
                } else {
                    invoiceListAdapter.setCheckedByPos(position, true);
                    check.setChecked(true);
                }
            }
        });
    }

    private void initDatePicker() {
        // The default range ends today and starts on the same day one month back; Calendar clamps
        // the day of the month when the earlier month is shorter.
        endData = format.format(calendar.getTime());
        tvEndDate.setText(endData);
        calendar.add(Calendar.MONTH, -1);
        startDate = format.format(calendar.getTime());
        tvStartDate.setText(startDate);
    }

    private void initData() {
        tvTitle.setText("请选择发票");
        tvTitle.setVisibility(View.VISIBLE);
        rightText.setText("确认");
        rightText.setVisibility(View.VISIBLE);
    }

    /**
     * Loads one page for startDate to endData and the current user. With isRefresh the list is
     * replaced from page 1; otherwise the next page is appended. Both callbacks stop the loading
     * dialog and the refresh and load-more animations before doing anything else.
     */
    private void getData(boolean isRefresh) {
        if (!isRefresh) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        showLoading("请稍候...");
        HashMap<String, String> params = new HashMap<>();
        params.put("start_invoice_date", startDate);
        params.put("end_invoice_date", endData);
        params.put("pageNum", pageNum + "");
        params.put("userid", EnvironmentVariable.getUserName());
        TCommonRequestManager.getInstance().requestGetByAsyn(TAG, EnvironmentVariable.getProperty("WECHAT_TOKEN_URL") + "/rest/alipay/getInvoiceList", params, new BaseRequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                dismissLoading();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                try {
                    JSONObject object = new JSONObject(result);
                    // Only code "0" is parsed as invoice data; any other code leads to the Alipay
                    // authorization page in the else branch.
                    if ("0".equals(object.optString("code"))) {
                        String text = object.optString("data");
                        Gson gson = new Gson();
                        // The data field is itself a JSON string that Gson maps onto the bean; a
                        // malformed value throws and ends in the catch below.
                        AliInvoiceDetailsBean resultBean = gson.fromJson(object.optString("data"), AliInvoiceDetailsBean.class);
                        //数据刷新
                        if (resultBean != null) {
                            // A null list stops here with a toast. A refresh empties the list,
                            // so rows of the previous range are not kept; a load-more leaves it.
                            if (resultBean.getAlipay_ebpp_invoice_taxno_batchquery_response().getInvoice_element_list() == null) {
                                if (isRefresh) {
                                    invoiceListAdapter.setList(new ArrayList<>());
                                }
                                ToastUtils.showShort("没有更多发票了");
                                return;
                            }
                            if (isRefresh) {
                                invoiceListAdapter.setList(resultBean.getAlipay_ebpp_invoice_taxno_batchquery_response().getInvoice_element_list());
                            } else {
                                invoiceListAdapter.addData(resultBean.getAlipay_ebpp_invoice_taxno_batchquery_response().getInvoice_element_list());
                            }
                        }
                    } else {
                        // Opens the Alipay app on an authorization page whose state is the user
                        // name and whose redirect address comes from AliCallBackUrl. That page
                        // address is URL-encoded so it stays one parameter of the alipays URI, and
                        // this screen closes afterwards.
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" +
                                        UrlUtils.encode("https://openauth.alipay.com/oauth2/publicAppAuthorize.htm?state=" + EnvironmentVariable.getUserName() + "&app_id=" + EnvironmentVariable.getProperty("AliAppId") + "&scope=auth_invoice_per&redirect_uri=" + EnvironmentVariable.getProperty("AliCallBackUrl"))));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        AliPayChooseInvoiceListActivity.this.finish();
                    }
                } catch (Exception e) {
                    if (!isRefresh) {
                        pageNum--;
                    }
                    // 解析数据异常
                    ToastUtils.showShort("未能查询到发票");
                    e.printStackTrace();
                }

            }

            @Override
            public void onReqFailed(String errorMsg) {
                if (!isRefresh) {
                    pageNum--;
                }
                dismissLoading();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                ToastUtils.showShort("接口请求失败，请检查网络");
            }
        });
    }

    private void bindRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The date text and its arrow open the same picker; the search button reloads from page 1
        // with the dates currently shown.
        int id = v.getId();
        if (id == R.id.tv_start_date || id == R.id.iv_down_arrow_start) {
            initTimeView(true);
        } else if (id == R.id.tv_end_date || id == R.id.iv_down_arrow_end) {
            initTimeView(false);
        } else if (id == R.id.tv_search) {
            getData(true);
        } else if (id == R.id.right_text) {
            // Collects the image URLs of every checked row before the sequential download starts.
            // A confirm after a failed download collects them afresh and goes on from index.
            urls.clear();
            urls.addAll(invoiceListAdapter.getDownloadUrls());
            dowloadFiles();
        }
    }

    /**
     * The dialog opens on the shared calendar's date; isStart decides which end of the range the
     * picked date replaces.
     */
    private void initTimeView(boolean isStart) {
        new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Writes the choice into the shared calendar first, because updateTime
                        // formats the calendar rather than the dialog's values.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateTime(isStart);
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        ).show();
    }

    private void updateTime(boolean isStart) {
        if (isStart) {
            startDate = format.format(calendar.getTime());
            tvStartDate.setText(startDate);
        } else {
            endData = format.format(calendar.getTime());
            tvEndDate.setText(endData);
        }
    }

    /**
     * Keeps a checked flag per row in stateCheckedMap, keyed by row position from 0 upward. Keys
     * are always appended in order, so a key equals its index in the map. This lets
     * setCheckedByPos address entries by index while getDownloadUrls reads them by key.
     */
    private class InvoiceListAdapter extends BaseQuickAdapter<AliInvoiceDetailsBean.AlipayEbppInvoiceTaxnoBatchqueryResponseBean.InvoiceElementListBean, BaseViewHolder> {

        private SparseBooleanArray stateCheckedMap = new SparseBooleanArray();

        public InvoiceListAdapter(List<AliInvoiceDetailsBean.AlipayEbppInvoiceTaxnoBatchqueryResponseBean.InvoiceElementListBean> data) {
            super(R.layout.item_alipay_choose_invoice, data);
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    stateCheckedMap.append(i, false);
                }
            }
        }

        /**
         * Walks every position in order and returns the image URL of each checked row, so the URLs
         * follow list order; with nothing checked the result is empty.
         */
        private List<String> getDownloadUrls() {
            List<String> urls = new ArrayList<>();
            if (stateCheckedMap != null && stateCheckedMap.size() > 0) {
                for (int i = 0; i < stateCheckedMap.size(); i++) {
                    if (stateCheckedMap.get(i)) {
                        urls.add(getData().get(i).getInvoice_img_url());
                    }
                }
            }
            return urls;
        }

        public void setCheckedByPos(int position, boolean isChecked) {
            try {
                stateCheckedMap.setValueAt(position, isChecked);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public void setList(@Nullable Collection<? extends AliInvoiceDetailsBean.AlipayEbppInvoiceTaxnoBatchqueryResponseBean.InvoiceElementListBean> list) {
            // A new list drops every earlier flag and starts all rows unchecked; a null list
            // leaves the flags as they were.
            super.setList(list);
            if (list != null) {
                stateCheckedMap.clear();
                for (int i = 0; i < list.size(); i++) {
                    stateCheckedMap.append(i, false);
                }
            }
        }

        @Override
        public void addData(@NonNull Collection<? extends AliInvoiceDetailsBean.AlipayEbppInvoiceTaxnoBatchqueryResponseBean.InvoiceElementListBean> newData) {
            super.addData(newData);
            if (newData != null) {
                // New rows take keys after the existing ones: with 10 rows present and 5 added,
                // keys 10 to 14 are appended as unchecked.
                int startSize = stateCheckedMap.size();
                for (int i = 0; i < newData.size(); i++) {
                    stateCheckedMap.append(startSize + i, false);
                }
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, AliInvoiceDetailsBean.AlipayEbppInvoiceTaxnoBatchqueryResponseBean.InvoiceElementListBean item) {
            helper.setText(R.id.tv_invoice_title, item.getPayee_name());
            helper.setText(R.id.tv_account, item.getInvoice_amount());
            helper.setText(R.id.tv_date, item.getInvoice_date());
            CheckBox tvAdapter = helper.getView(R.id.cb_check);
            // Views are recycled, so the checkbox is set from the map on every bind in both
            // directions; setting it only when checked would leave stale ticks on reused rows.
            if (stateCheckedMap.get(helper.getAdapterPosition())) {
                tvAdapter.setChecked(true);
            } else {
                tvAdapter.setChecked(false);
            }

        }
    }

    /**
     * Downloads urls one at a time starting from index, and each success starts the next download
     * through recursion. When index reaches urls.size(), the collected paths go to
     * FProcessMultiInvoiceActivity and this screen closes. With no rows checked, urls is empty and
     * index 0 already equals its size, so processing opens at once with no new files.
     */
    public void dowloadFiles() {
        if (urls.size() == index) {
            FProcessMultiInvoiceActivity.start(this, "0", filePathList, null, "支付宝发票");
            finish();// 下载完毕后退出
            return;
        }
        invoiceDownloadUtils.downloadFile(urls.get(index), TimeUtils.getNowMills() + ".jpg", new InvoiceDownloadUtils.DownloadCallback() {

                    @Override
                    public void downloadSuccess(String filePath, String fileName) {
                        filePathList.add(filePath);
                        // Example with two URLs: the first success gives one path against index 0,
                        // so index becomes 1 and the second download starts. The second success
                        // gives two paths against index 1, so index becomes 2, equal to
                        // urls.size(), and the next call passes the paths on.
                        if (filePathList.size() > index) {
                            index++;
                            dowloadFiles();
                        }
                    }

                    @Override
                    public void downloadFiled() {
                        // A failure only shows a toast: index stays on the failed URL, and no
                        // further download starts until the user confirms again.
                        ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_download_failed));
                    }

                    @Override
                    public void downloadOnProgress() {

                    }
                }
        );
    }


}
