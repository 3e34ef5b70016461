/*
 * Shows the invoices of one folder, read from the FolderBean passed as the "folder" extra, as rows
 * with image, type name, upload tag and capture time. A long press offers a delete entry whose
 * menu order carries the row position; onContextItemSelected hands it to deletePhoto. deletePhoto
 * removes invoices of status 0 or 2 from the local database and sends the others to the cloud
 * delete endpoint, dropping the row only after a "0" reply code. The camera button starts the
 * capture screen and sets addFP so the next onPostResume triggers the refresh layout, and tapping
 * a row opens the invoice pager.
 */
package com.landalin.invoiceocrlib.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.utils.EasyPermissionUtils;
import com.ef.utils.ResStringUtil;
import com.ef.widget.RoundAngleImageView;
import com.jaltatec.constant.EnvironmentVariable;
import com.hjq.permissions.OnPermissionCallback;
import com.landalin.invoiceocrlib.InvoiceConstant;
import com.landalin.invoiceocrlib.R;
import com.landalin.invoiceocrlib.bean.FInvoiceBean;
import com.landalin.invoiceocrlib.bean.FolderBean;
import com.landalin.invoiceocrlib.greendao.DaoSessionUtil;
import com.landalin.invoiceocrlib.utils.InvoiceTimeUtils;
import com.landalin.invoiceocrlib.utils.httpUtils.InvoiceRequestManager;
import com.landalin.invoiceocrlib.widget.WrapContentLinearLayoutManager;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class InvoiceFolderActivity extends InvoiceBaseActivity implements DatePickerDialog.OnDateSetListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private InvoiceListAdapter invoiceListAdapter;
    //当前页码
    private int mCurrentPager = 1;
    private RelativeLayout rlDate;
    private TextView tvDate;
    private TextView tvMonthTotal;
    private ImageView ivNoInvoice;
    private TextView tvNoInvoice;
    private TextView tvNoInvoiceHint;
    private ImageView ivGotoPicArrow;
    private TextView tvTitleRightText;
    private ImageView ivTitleRight;
    private LinearLayout llBottomButtons;
    private LinearLayout llDelete;
    private LinearLayout llMove;
    private LinearLayout llBaoxiao;
    private ImageView ivTakePic;
    private TextView tvTitle;
    /**
     * Filled by initData from the "folder" extra; openCamera reads its name when starting the
     * capture screen.
     */
    FolderBean folderBean;
    /**
     * Set when the capture screen is started and cleared by onPostResume after it has triggered
     * one refresh.
     */
    private boolean addFP = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, because initData writes into tvTitle and the adapter
        // that initView creates; the title set just below is replaced by the folder name once the
        // extra is read.
        setContentView(R.layout.activity_invoice_list);
        initView();
        tvTitle.setText(ResStringUtil.getString(R.string.invoice_photo_title));
        initData();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (addFP) {
            // autoRefresh drives the listener set in initView, whose onRefresh only closes the
            // refresh indicator.
            refreshLayout.autoRefresh();
            addFP = false;
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs on every return from a stopped state, such as coming back from the invoice pager,
        // independent of addFP.
        refreshLayout.autoRefresh();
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
        ivNoInvoice = findViewById(R.id.iv_no_invoice);
        tvNoInvoice = findViewById(R.id.tv_no_invoice);
        tvNoInvoiceHint = findViewById(R.id.tv_no_invoice_hint);
        ivGotoPicArrow = findViewById(R.id.iv_goto_pic_arrow);
        ivTitleRight = findViewById(R.id.iv_right);
        ivTakePic = findViewById(R.id.iv_take_pic);
        recyclerView = findViewById(R.id.invoice_recycler);
        refreshLayout = findViewById(R.id.refreshLayout);

        llBottomButtons = findViewById(R.id.ll_bottom_buttons);
        llDelete = findViewById(R.id.ll_delete);
        llMove = findViewById(R.id.ll_move);
        llBaoxiao = findViewById(R.id.ll_baoxiao);
        // The bottom action bar and its delete, move and reimburse buttons start hidden and
        // nothing here shows them again.
        llBottomButtons.setVisibility(View.GONE);
        llDelete.setVisibility(View.INVISIBLE);
        llMove.setVisibility(View.INVISIBLE);
        llBaoxiao.setVisibility(View.INVISIBLE);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Created with no data; initData supplies the folder's list right after initView returns.
        invoiceListAdapter = new InvoiceListAdapter(R.layout.item_clip_invoice, null);
        recyclerView.setAdapter(invoiceListAdapter);
        // With auto load-more off, load more fires only on an explicit pull-up rather than on
        // scrolling to the end.
        refreshLayout.setEnableAutoLoadMore(false);
        // Both callbacks only close their indicators, so the rows shown always come from the
        // folder extra and are never fetched again here.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //加载更多
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新
                refreshlayout.finishRefresh();
            }
        });

        ivTakePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });
    }

    private void openCamera() {
        // With permission already held this screen finishes after launching; in the request branch
        // it stays open underneath the capture screen.
        if (EasyPermissionUtils.checkHasCameraPermission()) {
            NewInvoiceCameraActivity.start(InvoiceFolderActivity.this, getIntent().getStringExtra("id"), null, folderBean.getFolderName());
            addFP = true;
            finish();
        } else {
            EasyPermissionUtils.requestCameraPermission(InvoiceFolderActivity.this, new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean allGranted) {
                    NewInvoiceCameraActivity.start(InvoiceFolderActivity.this, getIntent().getStringExtra("id"), null, folderBean.getFolderName());
                    addFP = true;
                }
            });
        }

    }

    private void setNoItemVisible() {
        // Shows the empty-state views only when the adapter holds no rows; a non-empty list leaves
        // them as they are, and setNoItemInvisible is what hides them.
        if (invoiceListAdapter.getData().size() == 0) {
            ivNoInvoice.setVisibility(View.VISIBLE);
            tvNoInvoice.setVisibility(View.VISIBLE);
            tvNoInvoiceHint.setVisibility(View.VISIBLE);
            ivGotoPicArrow.setVisibility(View.VISIBLE);
        }
    }

    private void setNoItemInvisible() {
        ivNoInvoice.setVisibility(View.INVISIBLE);
        tvNoInvoice.setVisibility(View.INVISIBLE);
        tvNoInvoiceHint.setVisibility(View.INVISIBLE);
        ivGotoPicArrow.setVisibility(View.INVISIBLE);

    }

    private void initData() {
        try {
            // A missing or wrongly typed extra throws here or at getFolderName, and the catch
            // below clears the list so the screen opens empty.
            folderBean = (FolderBean) getIntent().getSerializableExtra("folder");
            tvTitle.setText(folderBean.getFolderName());
            List<FInvoiceBean> cachedList = folderBean.getImageList();
            // A folder without an image list is shown as empty rather than passing null to the
            // adapter.
            if (cachedList == null) {
                cachedList = new ArrayList<>();
            }
            invoiceListAdapter.setList(cachedList);
        } catch (Exception e) {
            invoiceListAdapter.setList(null);
        }
    }

    /**
     * Groups invoices by F_FILE_ID: items sharing a non-empty id become one folder entry named by
     * that id, and items with a null or empty id become single entries named by their type.
     * Example: A(id "x"), B(null), C(id "x") yield [folder "x" holding A and C, single B].
     */
    private List<FolderBean> sortImage(List<FInvoiceBean> cachedList) {
        Map<String, List<FInvoiceBean>> map = new HashMap<>();
        List<FInvoiceBean> singleList = new ArrayList<>();
        List<FolderBean> sortedList = new ArrayList<>();
        try {
            for (int i = 0; i < cachedList.size(); i++) {
                String fileId = cachedList.get(i).getF_FILE_ID();
                if (fileId == null || "".equals(fileId)) {
                    singleList.add(cachedList.get(i));
                } else {
                    if (map.containsKey(fileId)) {
                        map.get(fileId).add(cachedList.get(i));
                    } else {
                        List<FInvoiceBean> list = new ArrayList<>();
                        list.add(cachedList.get(i));
                        map.put(fileId, list);
                    }
                }
            }
            // HashMap iteration order is undefined, so the order of folder entries can vary, but
            // every folder entry comes before every single entry.
            for (String key : map.keySet()) {
                FolderBean folderBean = new FolderBean();
                folderBean.setFolderName(key);
                folderBean.setFolder(true);
                folderBean.setImageList(map.get(key));
                sortedList.add(folderBean);
            }
            for (FInvoiceBean invoiceBean : singleList) {
                FolderBean folderBean = new FolderBean();
                folderBean.setFolderName(BaoxiaoActivity.getNameByCode(invoiceBean.getF_FPTYPE()));
                folderBean.setFolder(false);
                folderBean.setImage(invoiceBean);
                sortedList.add(folderBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sortedList;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The menu item's order field holds the adapter position, as set when the context menu is
        // built in convert.
        int position = item.getOrder();
        switch (item.getGroupId()) {
            // Group 1 is the delete entry added in convert; any other group is left to default
            // handling.
            case 1:
                deletePhoto(position);
                return true;
            default:
                return false;

        }
    }

    private void deletePhoto(final int position) {
        showLoading(ResStringUtil.getString(R.string.invoice_is_deleting));
        // A position at or past the list size means the row is gone, so the loading dialog is
        // closed and a failure toast shown instead of removing anything.
        if (invoiceListAdapter.getData().size() <= position) {
            dismissLoading();
            ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_delete_fails));
            return;
        }

        // Invoices not yet uploaded or not recognized are only removed locally
        if (invoiceListAdapter.getItem(position).getStatus() == 0 ||
                invoiceListAdapter.getItem(position).getStatus() == 2) {
            // Only invoices that already have a database key are deleted from the DAO; the row is
            // removed either way.
            if (invoiceListAdapter.getItem(position).getInvoiceId() != null) {
                DaoSessionUtil.getInstance(InvoiceFolderActivity.this).getFInvoiceBeanDao().
                        deleteByKey(invoiceListAdapter.getItem(position).getInvoiceId());
            }

            invoiceListAdapter.remove(position);
            dismissLoading();
            return;
        }
        // Every other status, including 1 (uploaded), is deleted through the server.
        final FInvoiceBean item = invoiceListAdapter.getItem(position);
        try {
            MediaType FORM_CONTENT_TYPE
                    = MediaType.parse("application/json; charset=utf-8");
            // Body shape: {"data":[{"F_YXGUID":guid}],"params":{"CCLX":environment
            // value,"SA_QYFP":"00"}}, posted as UTF-8 JSON.
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            JSONObject obj = new JSONObject();
            obj.put("F_YXGUID", item.getF_YXGUID());//发票guid
            jsonArray.put(obj);
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("CCLX", EnvironmentVariable.getProperty("CCLX"));
            jsonObject2.put("SA_QYFP", "00");
            jsonObject.put("data", jsonArray);
            jsonObject.put("params", jsonObject2);
            Request request = new Request.Builder()
                    .url(InvoiceConstant.INVOICE_CLOUD_DELETE)
                    .tag(TAG)
                    .post(RequestBody.create(FORM_CONTENT_TYPE, jsonObject.toString())).build();
            InvoiceRequestManager.getInstance(this).requestAsyn(request, new InvoiceRequestManager.InvoiceRequestCallBack() {
                @Override
                public void success(Response response) {
                    // The loading dialog closes before the reply is parsed, so any parsing failure
                    // below still leaves it dismissed.
                    dismissLoading();
                    try {
                        String result = response.body().string();
                        JSONObject jsonObject1 = new JSONObject(result);
                        // Only code "0" removes the row; a missing "code" key makes getString
                        // throw, which the catch reports as a failed delete.
                        if (jsonObject1.getString("code").equals("0")) {
                            invoiceListAdapter.remove(position);
                        } else {
                            ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_delete_fails));
                        }
                    } catch (Exception e) {
                        ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_delete_fails));
                    }
                }

                @Override
                public void failed() {
                    dismissLoading();
                    ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_http_request_fail_abnormal));
                }
            });
        } catch (Exception e) {
            // Reached when building the JSON body or request fails before anything is sent.
            ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_delete_fails));
            dismissLoading();
            LogUtils.e(e);
        }

    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    }

    /**
     * Binds each FInvoiceBean to item_clip_invoice and wires the tap and long-press actions for
     * that row.
     */
    public class InvoiceListAdapter extends BaseQuickAdapter<FInvoiceBean, BaseViewHolder> {


        public InvoiceListAdapter(int layoutResId, @Nullable List<FInvoiceBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder baseViewHolder, final FInvoiceBean generalInvoiceBean) {
            // The default invoice image serves both as placeholder while loading and as the image
            // on load failure.
            LXGlideImageLoader.getInstance().displayImage(InvoiceFolderActivity.this, (RoundAngleImageView) baseViewHolder.getView(R.id.iv_invoice), generalInvoiceBean.getImgePath(), R.drawable.invoice_default_image, R.drawable.invoice_default_image);
            ((CheckBox) baseViewHolder.getView(R.id.cb_box)).setVisibility(View.INVISIBLE);
            baseViewHolder.setText(R.id.tv_invoice_type, BaoxiaoActivity.getNameByCode(generalInvoiceBean.getF_FPTYPE()));
            dealUpTag(baseViewHolder, generalInvoiceBean);
            try {
                // Any exception while formatting the capture time leaves the time field blank
                // instead of failing the bind.
                baseViewHolder.setText(R.id.tv_take_time, String.format(getString(R.string.invoice_take_pic_time), InvoiceTimeUtils.millis2String(generalInvoiceBean.getCreateTime(), null)));
            } catch (Exception e) {
                baseViewHolder.setText(R.id.tv_take_time, "");
                e.printStackTrace();
            }
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(InvoiceFolderActivity.this, ViewInvoiceViewPagerActivity.class);
                    // The pager receives the "id" extra of this activity's intent as clipId
                    // together with the tapped invoice.
                    intent.putExtra("clipId", getIntent().getStringExtra("id"));
                    intent.putExtra("invoiceBean", generalInvoiceBean);
                    startActivity(intent);
                }
            });
            baseViewHolder.itemView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    // Group 1 marks the delete entry and the order argument carries the row's
                    // adapter position, which onContextItemSelected reads back with getOrder.
                    menu.add(1, v.getId(),
                            baseViewHolder.getAdapterPosition(), getString(R.string.invoice_delete));
                }
            });
        }


        /**
         * Status 0 shows a yellow not-uploaded tag, 1 a green uploaded tag and 2 a red
         * not-recognized tag; any other status leaves the tag's text and color unchanged.
         */
        private void dealUpTag(BaseViewHolder holder, FInvoiceBean generalInvoiceBean) {
            if (generalInvoiceBean.getStatus() == 0) {
                holder.setText(R.id.up_tag, R.string.up_tag_no).setTextColor(R.id.up_tag, Color.YELLOW);
            } else if (generalInvoiceBean.getStatus() == 1) {
                holder.setText(R.id.up_tag, R.string.up_tag_yes).setTextColor(R.id.up_tag, Color.GREEN);
            } else if (generalInvoiceBean.getStatus() == 2) {
                holder.setText(R.id.up_tag, R.string.up_tag_no_Identification).setTextColor(R.id.up_tag, Color.RED);
            }
        }
    }

    /**
     * Passes the folder as the serializable "folder" extra that initData reads back.
     */
    public static void start(Context context, FolderBean folder) {
        Intent intent = new Intent(context, InvoiceFolderActivity.class);
        intent.putExtra("folder", folder);
        context.startActivity(intent);
    }


}
