/*
 * Shows the images attached to one bill, whose GUID comes from a JSON QR result passed in the
 * intent. onCreate parses the GUID, builds the views and posts it to the bill-image endpoint;
 * hundleResult maps the response into FInvoiceBean items that feed the inner adapter and the count
 * header. Pull-to-refresh, and onRestart through autoRefresh, repeat the same fetch. A long-press
 * context menu deletes one image on the server, then drops it from the list and shifts the
 * per-position checkbox states to match. The bottom buttons open the camera or cloud picker for
 * the same bill.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceListScanActivity extends InvoiceBaseActivity {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private InvoiceListAdapter invoiceListAdapter;
    /**
     * Rebuilt by hundleResult on each fetch and trimmed by deleteBillPhoto; its size drives the
     * header count and the range the delete button scans for ticks.
     */
    private List<FInvoiceBean> items = new ArrayList<>();//列表展示数据
    private TextView tvTitle;//标题
    private TextView tvTitleRightText;//右边文字
    private ImageView ivTitleRight;//右边图标
    private RelativeLayout rlDate;//日期选择
    private LinearLayout llBottomButtons;//底部按钮布局
    private TextView tvDate;//上月、下月
    private TextView tvMonthTotal;//上个月、下个月总支出
    private LinearLayout llMove;//移动（隐藏）
    private LinearLayout llDelete;//删除
    private TextView mInvoice_no;//单据号
    private TextView mInvoice_num;
    private LinearLayout tv_invoice_cloud;
    private LinearLayout tv_take_pic;
    /**
     * Fixed clip id passed to the camera, cloud and viewer screens and stamped on every bean built
     * here.
     */
    private String clipId = "9999";
    /**
     * Bill GUID from the QR JSON, or an empty string when the extra is missing, empty or not valid
     * JSON; sent as F_DJGUID in both the list and delete requests.
     */
    private String billId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_list_scan);
        initIntent();
        initView();
        // The loading dialog shown here is dismissed by either callback of getBillPhoto.
        showLoading(R.string.invoice_saoyisao_get_img);
        getBillPhoto(true);
        mInvoice_no.setText(billId);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // autoRefresh fires the refresh listener set in initView, so the list is fetched again
        // after returning from the camera, cloud or viewer screens.
        refreshLayout.autoRefresh();//获取列表数据，并刷新列表
    }

    private void initIntent() {
        // Reads the extra stored by start. For a QR result of {"GUID":"abc"}, billId becomes
        // "abc"; optString yields an empty string when the key is absent.
        String initString = getIntent().getStringExtra("qrResult");
        if (initString != null && !initString.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(initString);
                billId = jsonObject.optString("GUID");
            } catch (JSONException e) {
                billId = "";
                e.printStackTrace();
            }
        } else {
            billId = "";//单据号
        }
    }

    /**
     * Launch helper; the raw QR string is stored unparsed and only read later by initIntent.
     */
    public static void start(Context context, String result) {
        Intent intent = new Intent(context, InvoiceListScanActivity.class);
        intent.putExtra("qrResult", result);
        context.startActivity(intent);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Every resume leaves selection mode, so checkboxes are hidden and all ticks are cleared.
        hideBox();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvTitleRightText = findViewById(R.id.right_text);
        tvTitle.setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlDate = findViewById(R.id.rl_date);
        tvDate = findViewById(R.id.tv_date);
        tvMonthTotal = findViewById(R.id.tv_month_total);
        ivTitleRight = findViewById(R.id.iv_right);
        recyclerView = findViewById(R.id.invoice_recycler);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Only pull-to-refresh is used; automatic and manual load-more are both turned off.
        refreshLayout.setEnableAutoLoadMore(false);
        llBottomButtons = findViewById(R.id.ll_bottom_buttons);
        llDelete = findViewById(R.id.ll_delete);
        llMove = findViewById(R.id.ll_move);
        mInvoice_no = findViewById(R.id.invoice_no);
        mInvoice_num = findViewById(R.id.invoice_num);
        tv_invoice_cloud = findViewById(R.id.tv_invoice_cloud);
        findViewById(R.id.ll_bottom_buttons_2).setVisibility(View.VISIBLE);
        tv_take_pic = findViewById(R.id.tv_take_pic);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Created with null data; the constructor then sizes its tick map for an empty list.
        invoiceListAdapter = new InvoiceListAdapter(R.layout.item_clip_invoice_scan, null);
        recyclerView.setAdapter(invoiceListAdapter);
        refreshLayout.setFooterHeight(60);
        tvTitleRightText.setText(getText(R.string.invoice_cancel));
        tvTitleRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideBox();
            }
        });
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.invoice_edit);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.black_image_tint_white));
        ivTitleRight.setImageDrawable(drawable);
        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBox();
            }
        });
        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scans positions 0 to items.size()-1; SparseBooleanArray.get returns false for
                // keys never set.
                SparseBooleanArray stateCheckedMap = invoiceListAdapter.getStateCheckedMap();
                boolean existChecked = false;
                if (items != null && items.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        if (stateCheckedMap.get(i)) {
                            existChecked = true;
                        }
                    }
                }
                // With at least one row ticked, selection mode is left through hideBox, which also
                // unticks every row; with none, a toast asks for a selection.
                if (existChecked) {
                    hideBox();
                } else {
                    ToastUtils.showShort(getText(R.string.invoice_please_select_at_least_one));
                }
            }
        });
        // The move action is hidden and gets no listener.
        llMove.setVisibility(View.GONE);

        //刷新监听
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getBillPhoto(true);
            }
        });
        tv_take_pic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both entry buttons hand the same clipId and billId to the next screen.
                NewInvoiceCameraActivity.start(InvoiceListScanActivity.this, clipId, billId);
            }
        });

        tv_invoice_cloud.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                InvoiceCloudListActivity.start(InvoiceListScanActivity.this, clipId, billId);
            }
        });

        // The month bar is hidden, so the date and month-total views are looked up but never
        // filled.
        rlDate.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.invoice_scan_title));


    }

    /**
     * Posts {"F_DJGUID": billId} as JSON to the bill-image URL, tagged with TAG. Both callbacks
     * dismiss the loading dialog and end the refresh animation.
     */
    private void getBillPhoto(final boolean loadMore) {
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            JSONObject json = new JSONObject();
            json.put("F_DJGUID", billId);
            Request request = new Request.Builder()
                    .url(InvoiceConstant.INVOICE_BILL_IMAGE_URL)
                    .tag(TAG)
                    .post(RequestBody.create(JSON, json.toString()))
                    .build();
            InvoiceRequestManager.getInstance(this).requestAsyn(request, new InvoiceRequestManager.InvoiceRequestCallBack() {
                @Override
                public void success(Response response) {
                    dismissLoading();
                    try {
                        // The body can be read only once, so the string is kept and passed on
                        // whole.
                        String result = response.body().string();

                        // hundleResult catches its own exceptions and shows a failure toast, so a
                        // malformed body leaves the list as it was.
                        hundleResult(result);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Rebinds every row after the list is replaced, which also redraws
                        // checkboxes from the tick map.
                        invoiceListAdapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_http_request_fail));
                        e.printStackTrace();
                    }
                    // The empty view is attached after the first response, success or failure, and
                    // hasEmptyView keeps it from being inflated again on later fetches.
                    if (!invoiceListAdapter.hasEmptyView()) {
                        View view = getLayoutInflater().inflate(R.layout.empty_invoice_list, null);
                        invoiceListAdapter.setEmptyView(view);
                    }
                }

                @Override
                public void failed() {
                    dismissLoading();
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
        }
    }

    /**
     * Maps each record of data.responseObject.rowSetArray to one FInvoiceBean. Invoice fields come
     * from the record's first SYS_IMAGE_INVOICE row; image path, creation time and image id come
     * from the record's own dataMap. The list is replaced only after the whole response is walked.
     */
    public void hundleResult(String result) {
        try {
            // Any missing level in the response throws here. A record with no SYS_IMAGE_INVOICE
            // row shows with a blank invoice. The exception is caught below, a failure toast is
            // shown, and the adapter and header are then not updated.
            InvoiceScanListBean photoListBean = new Gson().fromJson(result, InvoiceScanListBean.class);

            List<InvoiceScanListBean.DataBean.ResponseObjectBean.RowSetArrayBeanX> rowSetArray = photoListBean.getData().getResponseObject().getRowSetArray();
            items.clear();
            for (int i = 0; i < rowSetArray.size(); i++) {
                FInvoiceBean bean = null;
                InvoiceIcloudDataBean acticleBean = rowSetArray.get(i).getDataMap();
                // Only the first image row of each record is used. A record without one gets a
                // blank bean, so its picture still shows.
                try {
                    bean = rowSetArray.get(i).getDataSetMap().getSYS_IMAGE_INVOICE().getRowSetArray().get(0).getDataMap();
                } catch (Exception e) {
                    bean = new FInvoiceBean();
                }
                // The task image base and the record's file name are joined with a slash, so base
                // B and file a.jpg give B/a.jpg.
                bean.setImgePath(InvoiceConstant.getTaskImageUrl() + "/" + acticleBean.getImageUrl());//图片路径
                // Every item gets the same invoice_type code, status 1 and the enabled flag,
                // whatever the server row holds.
                bean.setInvoice_type("00000");

                // Stored as text and later passed to InvoiceTimeUtils.millis2String in convert to
                // show the capture time.
                bean.setCreateTime(acticleBean.getF_CHDATE() + "");
                bean.setInvoiceClipId(clipId);
                bean.setEnable(true);//是否可编辑
                // The record id becomes F_YXGUID, which deleteBillPhoto sends to name the image to
                // remove.
                bean.setF_YXGUID(acticleBean.getF_ID());
                bean.setStatus(1);

                items.add(bean);
            }
            invoiceListAdapter.setList(items);
            setHeader();
        } catch (Exception e) {
            ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_http_request_fail));
            e.printStackTrace();
        }
    }

    /**
     * Updates the count label and the title suffix: 3 items give the scan title followed by
     * "(3张)", and 0 items give the bare title.
     */
    private void setHeader() {
        mInvoice_num.setText(items.size() + "");
        if (items.size() > 0) {
            tvTitle.setText(getResources().getString(R.string.invoice_scan_title) + "(" + items.size() + "张)");
        } else {
            tvTitle.setText(getResources().getString(R.string.invoice_scan_title));
        }
    }



    /**
     * Leaves selection mode: the adapter hides checkboxes, every current position is set false,
     * and the cancel text and bottom bar are hidden.
     */
    private void hideBox() {
        invoiceListAdapter.hideBox();
        invoiceListAdapter.setStateCheckedMap(false);
        tvTitleRightText.setVisibility(View.GONE);
        llBottomButtons.setVisibility(View.GONE);
    }

    /**
     * Enters selection mode without resetting ticks; hideBox is what clears them.
     */
    private void showBox() {
        invoiceListAdapter.showBox();
        tvTitleRightText.setVisibility(View.VISIBLE);
        llBottomButtons.setVisibility(View.VISIBLE);
    }


    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The row's context menu stores its adapter position in the item's order field; group 1
        // marks the delete entry.
        int position = item.getOrder(); //注意：获取菜单position的方式
        switch (item.getGroupId()) {
            case 1:
                deleteBillPhoto(position);
                return true;
            default:
                return false;
        }
    }

    /**
     * Looks the item up by position before the request, then posts
     * {"data":[{"F_DJGUID","F_YXGUID"}],"params":{"CCLX","SA_QYFP":"00"}}, with CCLX read from
     * EnvironmentVariable. The list changes only when the server answers code "0".
     */
    private void deleteBillPhoto(final int position) {
        showLoading(ResStringUtil.getString(R.string.invoice_is_deleting));
        final FInvoiceBean invoice = invoiceListAdapter.getItem(position);
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            JSONArray images = new JSONArray();
            JSONObject image = new JSONObject();
            JSONObject params = new JSONObject();
            image.put("F_DJGUID", billId);
            image.put("F_YXGUID", invoice.getF_YXGUID());
            images.put(image);
            params.put("CCLX", EnvironmentVariable.getProperty("CCLX"));
            params.put("SA_QYFP", "00");
            JSONObject body = new JSONObject();
            body.put("data", images);
            body.put("params", params);
            Request request = new Request.Builder()
                    .url(InvoiceConstant.INVOICE_BILL_IMAGE_DELETE_URL)
                    .tag(TAG)
                    .post(RequestBody.create(JSON, body.toString()))
                    .build();
            InvoiceRequestManager.getInstance(this).requestAsyn(request, new InvoiceRequestManager.InvoiceRequestCallBack() {
                @Override
                public void success(Response response) {
                    dismissLoading();
                    try {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        // Any other code keeps the list and shows a delete-failure toast; a body
                        // that is not JSON or has no code lands in the catch below.
                        if (code.equals("0")) {
                            invoiceListAdapter.remove(position);
                            // The item is also dropped from items by object, so the header count
                            // and the delete button's scan range stay in step.
                            items.remove(invoice);
                            SparseBooleanArray checkedMap = invoiceListAdapter.getStateCheckedMap();
                            int remaining = invoiceListAdapter.getData().size();
                            // Shifts ticks down one slot past the removed row. With 4 rows and
                            // position 1 removed, remaining is 3: slot 1 takes slot 2, slot 2
                            // takes slot 3, then key 3 is deleted, so each tick stays with its
                            // row.
                            for (int i = position; i < remaining; i++) {
                                checkedMap.put(i, checkedMap.get(i + 1));
                            }
                            checkedMap.delete(remaining);
                            invoiceListAdapter.notifyDataSetChanged();
                            setHeader();
                        } else {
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

    //adapter区域
    public class InvoiceListAdapter extends BaseQuickAdapter<FInvoiceBean, BaseViewHolder> {

        /**
         * Keyed by adapter position; deleteBillPhoto must shift it whenever a row is removed.
         */
        private SparseBooleanArray stateCheckedMap;

        public InvoiceListAdapter(int layoutResId, @Nullable List<FInvoiceBean> data) {
            super(layoutResId, data);
            List<FInvoiceBean> itemList = data;
            if (data == null) {
                itemList = new ArrayList<>();
            }
            stateCheckedMap = new SparseBooleanArray(itemList.size());
            setStateCheckedMap(false);
        }

        public SparseBooleanArray getStateCheckedMap() {
            return stateCheckedMap;
        }

        /**
         * Writes b for positions 0 to getItemCount()-1 only; keys past that range are left
         * untouched.
         */
        public void setStateCheckedMap(boolean b) {
            if (stateCheckedMap == null)
                return;
            for (int i = 0; i < getItemCount(); i++) {
                stateCheckedMap.put(i, b);
            }
        }

        /**
         * Read on every bind; hideBox and showBox flip it and rebind all rows so each checkbox
         * follows.
         */
        Boolean isShowCheck = false;

        public void hideBox() {
            isShowCheck = false;
            notifyDataSetChanged();
        }

        public void showBox() {
            isShowCheck = true;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(final BaseViewHolder helper, final FInvoiceBean item) {

            // Rounded-corner load with radius 20, using the default invoice image as both
            // placeholder and error image.
            LXGlideImageLoader.getInstance().displayRoundCornerImage(InvoiceListScanActivity.this, helper.getView(R.id.iv_invoice), item.getImgePath(), R.drawable.invoice_default_image, R.drawable.invoice_default_image, 20);
            final CheckBox cbBox = helper.getView(R.id.cb_box);
            if (isShowCheck) {
                cbBox.setVisibility(View.VISIBLE);
            } else {
                cbBox.setVisibility(View.GONE);
            }
            // The box is set from the map first; the new listener then writes any change back
            // under the holder's position at the moment of the change.
            cbBox.setChecked(stateCheckedMap.get(helper.getPosition()));
            cbBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    stateCheckedMap.put(helper.getPosition(), isChecked);
                }
            });
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShowCheck) {
                        // In selection mode a row tap toggles its checkbox, whose listener records
                        // the new state in the map.
                        cbBox.performClick();
                    } else {//跳转到发票查看页
                        Intent intent = new Intent(InvoiceListScanActivity.this, ViewInvoiceViewPagerActivity.class);
                        intent.putExtra("clipId", clipId);
                        intent.putExtra("billId", billId);
                        intent.putExtra("isFromBillEdit", true);//是否从单据编辑页跳转的

                        // 传递集合
                        List<FInvoiceBean> items = new ArrayList<>();
                        items.add(item);
                        EventBus.getDefault().postSticky(new VoiceListViewEvent(items, 0));
                        startActivity(intent);
                    }
                }
            });
            helper.itemView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    // Group 1 and the order set to the adapter position are what
                    // onContextItemSelected reads back to delete this row.
                    menu.add(1, v.getId(), helper.getAdapterPosition(), getString(R.string.invoice_delete));
                }
            });

            //拍照时间
            ((TextView) helper.getView(R.id.tv_take_time)).setText(String.format(getString(R.string.invoice_take_pic_time), InvoiceTimeUtils.millis2String(item.getCreateTime(), null)));
            //发票类型
            ((TextView) helper.getView(R.id.tv_invoice_type)).setText(BaoxiaoActivity.getNameByCode(item.getF_FPTYPE()));

        }

    }
}
