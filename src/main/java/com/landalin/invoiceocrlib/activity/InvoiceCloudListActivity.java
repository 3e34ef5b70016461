/*
 * Shows the invoice images a user has in cloud storage as a paged list and opens them in a viewer.
 * getPhoto posts the user name and a page number (10 rows per page) and hands the reply to
 * hundleResult, which turns each row into an FInvoiceBean and either replaces the list (page 1) or
 * appends to it. Refresh and load-more share mCurrentPager, which steps back by one when a request
 * or its parsing fails. In edit mode the adapter shows check boxes whose states live in a
 * position-keyed map; selected rows go to ViewInvoiceViewPagerActivity as a sticky EventBus event.
 * A long-press menu deletes a row on the server and, on success, removes it and shifts the check
 * states to match.
 */
package com.landalin.invoiceocrlib.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.google.gson.Gson;
import com.landalin.invoiceocrlib.InvoiceConstant;
import com.landalin.invoiceocrlib.R;
import com.landalin.invoiceocrlib.bean.FInvoiceBean;
import com.landalin.invoiceocrlib.bean.InvoiceIcloudDataBean;
import com.landalin.invoiceocrlib.bean.InvoiceScanListBean;
import com.landalin.invoiceocrlib.bean.VoiceListViewEvent;
import com.landalin.invoiceocrlib.utils.InvoiceTimeUtils;
import com.landalin.invoiceocrlib.utils.httpUtils.InvoiceRequestManager;
import com.landalin.invoiceocrlib.widget.WrapContentLinearLayoutManager;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 *
 * @Description: 单个夹子中云盘发票列表界面
 */
public class InvoiceCloudListActivity extends InvoiceBaseActivity {

    private TextView tvTitle;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number sent as PAGING_START; reset to 1 on refresh, raised by one before each
     * load-more, lowered again when that load fails.
     */
    private int mCurrentPager = 1;
    /**
     * Bottom action bar, visible only while check boxes are shown; tapping it opens the selected
     * invoices.
     */
    private LinearLayout mUpload;
    private InvoiceListAdapter invoiceListAdapter;
    private ImageView ivTitleRight;
    private TextView tvTitleRightText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_list_cloud);
        initView();

        // The loading dialog is closed in both getPhoto callbacks.
        showLoading(R.string.invoice_saoyisao_get_img);
        //获取图片路径
        getPhoto();
    }

    /**
     * Both ids are passed as String extras; they are copied into every viewer intent and clipId
     * into every row built in hundleResult.
     */
    public static void start(Context context, String clipId, String billId) {
        Intent intent = new Intent(context, InvoiceCloudListActivity.class);
        intent.putExtra("clipId", clipId);
        intent.putExtra("billId", billId);
        context.startActivity(intent);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Every return to the foreground leaves selection mode and clears all check states.
        hideBox();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another activity reloads page 1, so rows deleted or changed elsewhere
        // are reflected.
        refreshLayout.autoRefresh();
    }

    private void initView() {

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitleRightText = (TextView) findViewById(R.id.right_text);

        tvTitle.setVisibility(View.VISIBLE);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView = findViewById(R.id.invoice_recycler);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Load-more runs only on an explicit pull at the bottom, not automatically when the end is
        // reached.
        refreshLayout.setEnableAutoLoadMore(false);
        mUpload = (LinearLayout) findViewById(R.id.upload);
        ivTitleRight = (ImageView) findViewById(R.id.iv_right);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with no data; the first response fills it.
        invoiceListAdapter = new InvoiceListAdapter(R.layout.item_clip_invoice_cloud, null);
        recyclerView.setAdapter(invoiceListAdapter);
        refreshLayout.setFooterHeight(60);
        // The "cancel" text shares the title bar slot with the edit icon; hideBox and showBox show
        // one and hide the other.
        tvTitleRightText.setText(getText(R.string.invoice_cancel));
        tvTitleRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideBox();
            }
        });
        tvTitle.setText("云盘");
        // 编辑按钮：显示多选框
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(this, R.drawable.invoice_edit));
        DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.black_image_tint_white));
        ivTitleRight.setImageDrawable(drawable);
        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBox();
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the page before requesting; on failure the callbacks step it back, so a
                // later pull asks for the same page again.
                mCurrentPager++;
                getPhoto();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mCurrentPager = 1;
                getPhoto();
            }
        });

        mUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indices in the map match positions in getData, so the loop below collects each
                // checked row in list order. Keys that were never set read as false.
                SparseBooleanArray selectedMap = invoiceListAdapter.getStateCheckedMap();
                ArrayList<FInvoiceBean> dataList = new ArrayList<>();
                List<FInvoiceBean> openDoorList = invoiceListAdapter.getData();
                if (openDoorList.size() > 0) {
                    for (int i = 0; i < openDoorList.size(); i++) {
                        if (selectedMap.get(i)) {
                            dataList.add(openDoorList.get(i));
                        }
                    }
                }
                if(dataList.size() > 0){

                    LogUtils.e(selectedMap);
                    Intent intent = new Intent(InvoiceCloudListActivity.this, ViewInvoiceViewPagerActivity.class);
                    intent.putExtra("clipId",getIntent().getStringExtra("clipId"));
                    intent.putExtra("billId",getIntent().getStringExtra("billId"));
                    // Posted as sticky before the activity starts so the viewer can still receive
                    // it when it registers; 0 is the index passed with the list.
                    EventBus.getDefault().postSticky(new VoiceListViewEvent(dataList,0));
                    startActivity(intent);
                }
                else {
                    ToastUtils.showShort(getText(R.string.invoice_please_select_at_least_one_cloud));
                }
            }
        });
    }

    private void getPhoto() {
        try {
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("F_USERNAME", EnvironmentVariable.getUserName());
            // Page size is 10; hundleResult compares the row count with this same number to detect
            // the last page.
            jsonObject.put("PAGING_START", mCurrentPager);
            jsonObject.put("PAGING_SHOWNUM", 10);
            Request request = new Request.Builder()
                    .url(InvoiceConstant.INVOICE_CLOUD_LOAD_URL)
                    .tag(TAG)
                    .post(RequestBody.create(mediaType, jsonObject.toString()))
                    .build();
            InvoiceRequestManager.getInstance(InvoiceCloudListActivity.this).requestAsyn(request, new InvoiceRequestManager.InvoiceRequestCallBack() {
                @Override
                public void success(Response response) {
                    dismissLoading();
                    try {
                        // Reading or parsing failures land in the catch below; hundleResult
                        // catches its own errors, so these come from reading the body.
                        String json = response.body().string();
                        hundleResult(json);
                    } catch (Exception e) {
                        if (mCurrentPager > 1) {
                            // Undoes the increment made in onLoadMore so the failed page is asked
                            // for again; page 1 is never lowered below 1.
                            mCurrentPager--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_http_request_data_fail));
                        e.printStackTrace();
                    }
                    // The empty view is inflated once, after the first reply, so it does not flash
                    // before any data has arrived.
                    if (!invoiceListAdapter.hasEmptyView()) {
                        View view = getLayoutInflater().inflate(R.layout.empty_invoice_list, null);
                        invoiceListAdapter.setEmptyView(view);
                    }
                }

                @Override
                public void failed() {
                    dismissLoading();
                    if (mCurrentPager > 1) {
                        mCurrentPager--;
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_http_request_fail_abnormal));
                    if (!invoiceListAdapter.hasEmptyView()) {
                        View view = getLayoutInflater().inflate(R.layout.empty_invoice_list, null);
                        invoiceListAdapter.setEmptyView(view);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e);
        }
    }

    /**
     * 处理返回结果
     *
     * @param json
     */
    public void hundleResult(String json) {
        try {
            List<FInvoiceBean> dataList = new ArrayList<>();
            InvoiceScanListBean invoiceScanListBean = new Gson().fromJson(json, InvoiceScanListBean.class);
            // If any level of this chain is missing, it throws into the outer catch. The list is
            // left unchanged, a failure toast is shown, and the finally block still stops the
            // indicators.
            List<InvoiceScanListBean.DataBean.ResponseObjectBean.RowSetArrayBeanX> rowSetArrayBeanXList = invoiceScanListBean.getData().getResponseObject().getRowSetArray();
            for (int i = 0; i < rowSetArrayBeanXList.size(); i++) {
                InvoiceIcloudDataBean invoiceIcloudDataBean = rowSetArrayBeanXList.get(i).getDataMap();
                FInvoiceBean fInvoiceBean;
                try {
                    // Invoice details come from the first row of the nested image-invoice set;
                    // when any part is missing the catch uses an empty bean, so the row still
                    // shows its image.
                    fInvoiceBean = rowSetArrayBeanXList.get(i).getDataSetMap().getSYS_IMAGE_INVOICE().getRowSetArray().get(0).getDataMap();
                } catch (Exception e) {
                    fInvoiceBean = new FInvoiceBean();
                }
                // The relative image path from the row is joined to the task image base URL with a
                // slash.
                fInvoiceBean.setImgePath(InvoiceConstant.getTaskImageUrl() + "/" + invoiceIcloudDataBean.getImageUrl());
                fInvoiceBean.setF_YXGUID(invoiceIcloudDataBean.getF_ID());
                fInvoiceBean.setInvoice_type("00000");
                // The date value is kept as a string; the adapter formats it back into a time with
                // millis2String.
                fInvoiceBean.setCreateTime(invoiceIcloudDataBean.getF_CHDATE() + "");
                fInvoiceBean.setInvoiceClipId(getIntent().getStringExtra("clipId"));
                fInvoiceBean.setEnable(true);
                fInvoiceBean.setStatus(1);
                dataList.add(fInvoiceBean);
            }
            // Page 1 replaces the whole list; later pages append. Example: page 3 returning 4 rows
            // adds them and marks no more data, since 4 < 10; a full page of 10 leaves load-more
            // active.
            if (mCurrentPager == 1) {
                invoiceListAdapter.setList(dataList);
            } else {
                invoiceListAdapter.addData(dataList);
                if(rowSetArrayBeanXList.size() < 10){
                    refreshLayout.setNoMoreData(true);
                }
                else {
                    refreshLayout.setNoMoreData(false);
                }
            }
        } catch (Exception e) {
            // A malformed reply is treated like a failed request: the page counter steps back so
            // the same page is retried.
            if (mCurrentPager > 1) {
                mCurrentPager--;
            }
            ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_http_request_data_fail));
            e.printStackTrace();
            LogUtils.e(e);
        } finally {
            // 调用当前加载更多条目刷新结束的方法
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }


    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        try {
            // The order field carries the adapter position and the group id selects the action,
            // both set in convert when the menu is built.
            int position = item.getOrder();
            int groupId = item.getGroupId();
            if (groupId == 1) {
                // Group 1 is the only group added by the item menus; anything else returns false
                // so normal menu handling continues.
                deletePhoto(position);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }

    /**
     * 文件删除
     *
     * @param position
     */
    private void deletePhoto(int position) {
        showLoading(ResStringUtil.getString(R.string.invoice_is_deleting));
        // Taken before the request so the bean stays fixed even if the list changes while waiting.
        FInvoiceBean fInvoiceBean = invoiceListAdapter.getItem(position);
        try {
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject1 = new JSONObject();
            // The body holds a one-element data array with this row's F_YXGUID plus a params
            // object; CCLX comes from the environment properties.
            jsonObject1.put("F_YXGUID", fInvoiceBean.getF_YXGUID());
            jsonArray.put(jsonObject1);

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("CCLX", EnvironmentVariable.getProperty("CCLX"));
            jsonObject2.put("SA_QYFP", "00");
            jsonObject.put("data", jsonArray);
            jsonObject.put("params", jsonObject2);
            Request request = new Request.Builder()
                    .url(InvoiceConstant.INVOICE_CLOUD_DELETE)
                    .tag(TAG)
                    .post(RequestBody.create(mediaType, jsonObject.toString()))
                    .build();
            InvoiceRequestManager.getInstance(InvoiceCloudListActivity.this).requestAsyn(request, new InvoiceRequestManager.InvoiceRequestCallBack() {
                @Override
                public void success(Response response) {
                    dismissLoading();
                    try {
                        String json = response.body().string();
                        JSONObject responseJson = new JSONObject(json);
                        // Only code "0" counts as success; any other code leaves the list
                        // untouched and shows a delete-failed toast.
                        if(responseJson.getString("code").equals("0")){
                            // Check states are keyed by position, so every state after the removed
                            // row moves down one slot. Example: 5 rows, deleting position 1 leaves
                            // 4; the loop copies 2→1, 3→2, 4→3 and key 4 is then deleted.
                            invoiceListAdapter.remove(position);
                            SparseBooleanArray checkedMap = invoiceListAdapter.getStateCheckedMap();
                            int remaining = invoiceListAdapter.getData().size();
                            for (int i = position; i < remaining; i++) {
                                checkedMap.put(i, checkedMap.get(i + 1));
                            }
                            checkedMap.delete(remaining);
                            // Rebinds every row so each check box shows the shifted states.
                            invoiceListAdapter.notifyDataSetChanged();
                        }
                        else {
                            ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_delete_fails));

                        }
                    } catch (Exception e) {
                        ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_http_request_fail));
                        e.printStackTrace();
                    }
                }

                @Override
                public void failed() {
                    dismissLoading();
                    ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_http_request_fail_abnormal));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e);
        }
    }

    private void hideBox() {
        invoiceListAdapter.hideBox();
        // Clears checks only for positions the adapter currently holds.
        invoiceListAdapter.setStateCheckedMap(false);
        ivTitleRight.setVisibility(View.VISIBLE);
        tvTitleRightText.setVisibility(View.GONE);
        mUpload.setVisibility(View.GONE);
    }

    private void showBox() {
        invoiceListAdapter.showBox();
        ivTitleRight.setVisibility(View.GONE);
        tvTitleRightText.setVisibility(View.VISIBLE);
        mUpload.setVisibility(View.VISIBLE);
    }

    /**
     * List adapter with an optional check box per row. Check states live in stateCheckedMap keyed
     * by adapter position, not by item, so the activity must keep them aligned when rows are
     * removed.
     */
    public class InvoiceListAdapter extends BaseQuickAdapter<FInvoiceBean, BaseViewHolder> {

        /**
         * Controls whether convert shows the check boxes and whether a row tap toggles its box or
         * opens the viewer.
         */
        Boolean isShowCheck = false;
        private SparseBooleanArray stateCheckedMap;

        public InvoiceListAdapter(int layoutResId, List<FInvoiceBean> data) {
            super(layoutResId, data);
            List<FInvoiceBean> list = data;
            if (list == null) {
                list = new ArrayList<>();
            }
            // A null list is swapped for an empty one only to size the map; the adapter itself
            // keeps whatever was passed to super.
            stateCheckedMap = new SparseBooleanArray(list.size());
            setStateCheckedMap(false);
        }

        public SparseBooleanArray getStateCheckedMap() {
            return stateCheckedMap;
        }

        /**
         * Sets every position from 0 to getItemCount() - 1 to the same value; the null guard
         * covers calls made before the map exists.
         */
        public void setStateCheckedMap(boolean isChecked) {
            if (stateCheckedMap == null) {
                return;
            }
            for (int i = 0; i < getItemCount(); i++) {
                stateCheckedMap.put(i, isChecked);
            }
        }

        public void hideBox() {
            isShowCheck = false;
            // Full rebind so every visible row picks up the new check-box visibility.
            notifyDataSetChanged();
        }

        public void showBox() {
            isShowCheck = true;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, FInvoiceBean fInvoiceBean) {
            // Rounded image with a 20 corner radius; the default invoice image is used both while
            // loading and on error.
            LXGlideImageLoader.getInstance().displayRoundCornerImage(InvoiceCloudListActivity.this,
                    (ImageView) baseViewHolder.getView(R.id.iv_invoice),
                    fInvoiceBean.getImgePath(), R.drawable.invoice_default_image, R.drawable.invoice_default_image,
                    20);
            CheckBox cbBox = baseViewHolder.getView(R.id.cb_box);
            if (isShowCheck) {
                cbBox.setVisibility(View.VISIBLE);
            } else {
                cbBox.setVisibility(View.GONE);
            }
            // The state is applied before the new listener is attached; a listener left from an
            // earlier bind of this same holder writes back the value just read for the same
            // position.
            cbBox.setChecked(stateCheckedMap.get(baseViewHolder.getPosition()));
            cbBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Reads the holder's position when the click happens, so the state is stored
                    // under the row's current slot.
                    stateCheckedMap.put(baseViewHolder.getPosition(), isChecked);
                }
            });
            // The label comes from the invoice type code in the details; rows built from an empty
            // bean have no code.
            baseViewHolder.setText(R.id.tv_invoice_type, BaoxiaoActivity.getNameByCode(fInvoiceBean.getF_FPTYPE()));
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShowCheck) {
                        // In selection mode a row tap acts like tapping its check box, which also
                        // fires the listener above and updates the map.
                        cbBox.performClick();
                    } else {
                        Intent intent = new Intent(InvoiceCloudListActivity.this, ViewInvoiceViewPagerActivity.class);

                        intent.putExtra("clipId",getIntent().getStringExtra("clipId"));
                        intent.putExtra("billId",getIntent().getStringExtra("billId"));
                        ArrayList<FInvoiceBean> dataList = new ArrayList<>();
                        // Outside selection mode only the tapped invoice is sent to the viewer, at
                        // index 0.
                        dataList.add(fInvoiceBean);
                        EventBus.getDefault().postSticky(new VoiceListViewEvent(dataList,0));
                        startActivity(intent);
                    }
                }
            });
            baseViewHolder.setText(R.id.tv_take_time,
                    String.format(getString(R.string.invoice_take_pic_time), InvoiceTimeUtils.millis2String(fInvoiceBean.getCreateTime(), null)));
            baseViewHolder.itemView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    // Group 1 and the adapter position as order are what onContextItemSelected
                    // reads to find and delete this row.
                    menu.add(1, v.getId(), baseViewHolder.getAdapterPosition(), getString(R.string.invoice_delete));
                }
            });
        }
    }
}
