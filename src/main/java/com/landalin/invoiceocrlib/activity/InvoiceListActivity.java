/*
 * Shows the images of one invoice clip as a list in which folders come first and loose images
 * follow, merging server pages with unsynced records kept in the local database. initData reloads
 * the local records for the clip id passed as the "id" extra and then requests the current page.
 * dealResult turns the server rows into FInvoiceBean objects, and sortImage groups them by
 * F_FILE_ID through folderMap, which persists across pages. Deletion starts from a context menu
 * whose item order holds the row index. Local records are removed from the database, and server
 * records go through the delete endpoint. The title icon opens a popup for creating a folder or
 * importing invoices.
 */
package com.landalin.invoiceocrlib.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.chat.utils.DateUtils;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.utils.EasyPermissionUtils;
import com.ef.utils.ResStringUtil;
import com.ef.widget.RoundAngleImageView;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.landalin.invoiceocrlib.InvoiceConstant;
import com.landalin.invoiceocrlib.R;
import com.landalin.invoiceocrlib.bean.FInvoiceBean;
import com.landalin.invoiceocrlib.bean.FolderBean;
import com.landalin.invoiceocrlib.bean.InvoiceIcloudDataBean;
import com.landalin.invoiceocrlib.bean.InvoiceScanListBean;
import com.landalin.invoiceocrlib.greendao.DaoSessionUtil;
import com.landalin.invoiceocrlib.greendao.FInvoiceBeanDao;
import com.landalin.invoiceocrlib.utils.InvoiceTimeUtils;
import com.landalin.invoiceocrlib.utils.RegistWechatInfo;
import com.landalin.invoiceocrlib.utils.httpUtils.InvoiceRequestManager;
import com.landalin.invoiceocrlib.widget.WrapContentLinearLayoutManager;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The clip id arrives as the "id" extra set by start. It filters the local records, tags new
 * folders and is passed on to the camera and viewer screens.
 */
public class InvoiceListActivity extends InvoiceBaseActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * Holds the 1-based page sent as PAGING_START. onRefresh resets it to 1 and onLoadMore raises
     * it. Whether it equals 1 decides, in dealResult and sortImage, whether local records are
     * merged, folderMap is cleared and the list is replaced rather than appended.
     */
    private int mCurrentPager = 1;

    /**
     * 按文件夹整理的图片
     */
    NewInvoiceListAdapter newInvoiceListAdapter;

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout rlDate;
    private TextView tvDate;
    private TextView tvMonthTotal;

    //无数据布局中的控件
    private ImageView ivNoInvoice;
    private TextView tvNoInvoice;
    private TextView tvNoInvoiceHint;
    private ImageView ivGotoPicArrow;


    //标题栏控件
    private ImageView ivTitleRight;
    private TextView tvTitle;
    private TextView tvTitleRightText;


    /**
     * initView hides the bottom bar and its three buttons, and no other code in this class makes
     * them visible.
     */
    private LinearLayout llBottomButtons;
    private LinearLayout llDelete;
    private LinearLayout llMove;
    private LinearLayout llBaoxiao;

    private ImageView ivTakePic;
    private ImageView ivAdd;
    private TextView tvAdd;

    /**
     * The dialog's text watcher writes this name on every change. The confirm action refuses an
     * empty value, and createNewFolder uses it both as the folder's display name and as its
     * F_FILE_ID.
     */
    String newFolderName = "";

    /**
     * Holds the records for this clip with Enable true, re-read by each initData. sortImage
     * appends them only to page 1 results. If the query throws, the previous contents are kept.
     */
    List<FInvoiceBean> locolList = new ArrayList<>();

    /**
     * Maps a folder id (F_FILE_ID) to its image list. Folder rows are handed these same list
     * objects, so adding an image here on a later page also grows the row already on screen. It is
     * cleared only when page 1 is parsed.
     */
    Map<String, List<FInvoiceBean>> folderMap = new HashMap<>();

    /**
     * Set when the camera screen is opened. onPostResume uses it to refresh once after returning,
     * then clears it.
     */
    private boolean addFP = false;

    //启动发票列表页面
    public static void start(Context context, String id) {
        // The id extra put here is read back through getIntent() wherever the clip id is needed.
        Intent starter = new Intent(context, InvoiceListActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_list);
        // Views and the adapter must exist before initData runs, because its error path and the
        // request callbacks touch the adapter and the refresh layout.
        initView();
        tvTitle.setText(ResStringUtil.getString(R.string.invoice_photo_title));
        // Either request callback in getDataFromServer dismisses this loading dialog.
        showLoading(R.string.invoice_yunpan_get_img);
        initData();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // After the camera screen was opened, the first resume triggers one pull-to-refresh, which
        // goes through onRefresh and reloads from page 1. Clearing the flag stops later resumes
        // from repeating it.
        if (addFP) {
            refreshLayout.autoRefresh();
            addFP = false;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Every return from the stopped state reloads page 1 through the refresh listener, so
        // records added or removed on other screens show up.
        refreshLayout.autoRefresh();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvTitleRightText = findViewById(R.id.right_text);
        tvTitle.setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // Both ivAdd and ivTitleRight are looked up from R.id.iv_right, so both refer to the title
        // bar's right icon. That icon is the one wired below to open the add menu.
        ivAdd = findViewById(R.id.iv_right);
        ivTakePic = findViewById(R.id.iv_take_pic);
        recyclerView = findViewById(R.id.invoice_recycler);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Load more happens only when the user pulls up, not automatically when the list is
        // scrolled to its end.
        refreshLayout.setEnableAutoLoadMore(false);

        llBottomButtons = findViewById(R.id.ll_bottom_buttons);
        llDelete = findViewById(R.id.ll_delete);
        llMove = findViewById(R.id.ll_move);
        llBaoxiao = findViewById(R.id.ll_baoxiao);

        llBottomButtons.setVisibility(View.GONE);
        llDelete.setVisibility(View.INVISIBLE);
        llMove.setVisibility(View.INVISIBLE);
        llBaoxiao.setVisibility(View.INVISIBLE);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts with no data. Each row is a FolderBean, which is either a folder holding an image
        // list or a single image.
        newInvoiceListAdapter = new NewInvoiceListAdapter(R.layout.item_clip_invoice, null);
        recyclerView.setAdapter(newInvoiceListAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. It is stepped back if the request fails,
                // or if dealResult finds that page empty or cannot parse it.
                mCurrentPager++;
                getDataFromServer();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts over at page 1 and re-reads the local records before fetching, so
                // dealResult replaces the whole list.
                mCurrentPager = 1;
                initData();
            }
        });

        ivTakePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });


        ivAdd.setVisibility(View.VISIBLE);
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow(v);
            }
        });

    }

    /*
     * @Description: 启动扫描页面
     */
    private void openCamera() {

        // With permission already held, the camera screen opens at once. Otherwise it opens only
        // from the grant callback, and no denial handler is given here. In both paths addFP is set
        // so the list refreshes on return.
        if (EasyPermissionUtils.checkHasCameraPermission()) {
            NewInvoiceCameraActivity.start(this,getIntent().getStringExtra("id"), null);
            addFP = true;
        }else {
            EasyPermissionUtils.requestCameraPermission(this, new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    //打开扫描页面
                    NewInvoiceCameraActivity.start(InvoiceListActivity.this,getIntent().getStringExtra("id"), null);
                    addFP = true;
                }
            });
        }
    }

    private void setNoItemVisible() {
        // Shows the empty-state views only when the adapter holds no rows. This method never hides
        // them; setNoItemInvisible does that.
        if (newInvoiceListAdapter.getData().size() == 0) {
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
        // Local records are read before the server request so that sortImage can append them to
        // the page 1 result when it arrives.
        String id = getIntent().getStringExtra("id");
        //清空缓存
        DaoSessionUtil.getInstance(this).clear();
        try {
//            获取本地未同步图片，追加到默认的文件夹
            locolList = DaoSessionUtil.getInstance(this).getFInvoiceBeanDao()
                    .queryBuilder()
                    .where(FInvoiceBeanDao.Properties.Enable.eq(true),  //删除的不显示
                            FInvoiceBeanDao.Properties.InvoiceClipId.eq(id)) //对应剪贴id
                    .list();

        } catch (Exception e) {
//            失败情况下清空adapter
            newInvoiceListAdapter.setList(null);
        }
        // The server request is sent even when the local query failed. In that case locolList
        // keeps whatever it held before.
        getDataFromServer();
    }

    /**
     * Stores an empty folder as a local record so it survives a reload. Because F_FILE_ID is set,
     * sortImage later makes it a folder row. Because the image path is null, sortImage adds no
     * image to that folder.
     */
    private void createNewFolder() {
        try {
            FInvoiceBean fInvoiceBean = new FInvoiceBean();
            fInvoiceBean.setStatus(2);
            // The typed name doubles as the folder id. sortImage groups by this value, and
            // deleteFolder matches database rows against the folder name, which equals it.
            fInvoiceBean.setF_FILE_ID(newFolderName);
            fInvoiceBean.setInvoiceClipId(getIntent().getStringExtra("id"));
            fInvoiceBean.setImgePath(null);
            fInvoiceBean.setEnable(true);
            DaoSessionUtil.getInstance(this).getFInvoiceBeanDao().insert(fInvoiceBean);

            // The new folder row is placed ahead of every row already shown. folderMap is not
            // touched here, so the id enters the map only on the next reload from the database.
            List<FolderBean> folderBeans = new ArrayList<>();

            FolderBean folderBean = new FolderBean();
            folderBean.setFolderName(newFolderName);
            folderBean.setFolder(true);
            String time = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
            fInvoiceBean.setCreateTime(time);
            folderBean.setImageList(new ArrayList<>());
            folderBeans.add(folderBean);

            folderBeans.addAll(newInvoiceListAdapter.getData());
            newInvoiceListAdapter.setList(folderBeans);

        } catch (Exception e) {
            // Any failure is only printed, and the caller still closes the dialog.
            e.printStackTrace();
        }
    }

    /**
     * Posts a page request for the current user with page mCurrentPager, 10 rows per page, newest
     * F_CRDATE first. Both callbacks end the refresh or load-more animation and dismiss the
     * loading dialog. Success passes the body to dealResult.
     */
    private void getDataFromServer() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("F_USERNAME", EnvironmentVariable.getUserName());
            jsonObject.put("PAGING_START", mCurrentPager);
            // This size of 10 matches the check in dealResult, where a later page with fewer than
            // 10 rows ends load more.
            jsonObject.put("PAGING_SHOWNUM", 10);
            jsonObject.put("ORDER_BY", "F_CRDATE DESC");
        } catch (JSONException e) {
            // If putting a field fails, the request is still sent with the fields put so far.
            e.printStackTrace();
        }
        TCommonRequestManager.getInstance(AppContext.getInstance()).requestPostByAsyncWithJSON(TAG,
                InvoiceConstant.INVOICE_CLOUD_LOAD_URL,
                jsonObject.toString(),
                new BaseRequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        dismissLoading();
                        dealResult(result);
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        dismissLoading();
                        // Undoes the increment from onLoadMore so the next pull asks for the same
                        // page. Page 1 is never lowered.
                        if (mCurrentPager > 1) {
                            mCurrentPager--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The empty-state views appear only if the list is still empty; rows from
                        // earlier pages stay on screen.
                        setNoItemVisible();
                        ToastUtils.showShort(R.string.invoice_download_tip_fail);
                    }
                });
    }

    /**
     * @param result :
     * @Description: 拼接服务器返回数据以及本地未上传数据的List
     */
    private void dealResult(String result) {
        // Any failure while parsing leaves the shown list unchanged and shows a failure toast.
        try {
            // Each server row becomes one FInvoiceBean. It is the nested image record when
            // present, otherwise a blank bean, and is then filled from the row's data map. For
            // example, a row whose image url is "a.jpg" gets the path getTaskImageUrl() + "/a.jpg"
            // and status 1.
            List<FInvoiceBean> serviceCall = new ArrayList<>();
            //获取的到所有的数据
            List<InvoiceScanListBean.DataBean.ResponseObjectBean.RowSetArrayBeanX> dataMapList =
                    (new Gson().fromJson(result, InvoiceScanListBean.class))
                            .getData()
                            .getResponseObject()
                            .getRowSetArray();
            //把获取集团接口的获取到的数据集合来遍历赋值
            for (int i = 0; i < dataMapList.size(); i++) {
                InvoiceIcloudDataBean invoiceScan = dataMapList.get(i).getDataMap();
                FInvoiceBean fInvoiceBean;
                try {
//                    如果接口拿到的图片信息有有部分缺失，就赋默认值
                    fInvoiceBean = dataMapList.get(i)
                            .getDataSetMap()
                            .getSYS_IMAGE_INVOICE()
                            .getRowSetArray()
                            .get(0)
                            .getDataMap();

                } catch (Exception e) {
                    // A row missing any level of the nested image data gets an empty bean, so only
                    // the fields set below carry values.
                    fInvoiceBean = new FInvoiceBean();
                }
                fInvoiceBean.setImgePath(InvoiceConstant.getTaskImageUrl() + "/" + invoiceScan.getImageUrl());
                fInvoiceBean.setF_YXGUID(invoiceScan.getF_ID());
                fInvoiceBean.setInvoice_type("00000");
                fInvoiceBean.setF_FILE_ID(invoiceScan.getF_FILE_ID());
                fInvoiceBean.setF_FILE_NAME(invoiceScan.getF_FILE_NAME());
                // String concatenation yields text for any value; a null date becomes the text
                // "null" rather than a null field.
                fInvoiceBean.setCreateTime(invoiceScan.getF_CHDATE() + "");
                fInvoiceBean.setInvoiceClipId(getIntent().getStringExtra("clipId"));
                fInvoiceBean.setEnable(true);
                // Status 1 marks server records. deleteSinglePhoto sends these to the delete
                // endpoint instead of only dropping them locally.
                fInvoiceBean.setStatus(1);
                serviceCall.add(fInvoiceBean);
            }

            //把本次接口返回的数据整理成需要的格式
            // Page 1 starts the folders afresh; later pages add their images to the folders
            // already shown.
            if (mCurrentPager == 1) {
                folderMap.clear();
            }
            // This must run after the page 1 clear above, because sortImage both reads and fills
            // folderMap.
            List<FolderBean> folders = sortImage(serviceCall);

            //重新刷新页面数据
            if (mCurrentPager == 1) {
                // Page 1 replaces every row and always re-enables load more, even when it returned
                // fewer than 10 rows.
                newInvoiceListAdapter.setList(folders);
                refreshLayout.setNoMoreData(false);
            } else {
                // Later pages append only the rows for folders first seen in this load, plus the
                // loose images. sortImage adds no local records past page 1, so serviceCall.size()
                // here is the server's row count. A page of 7 rows turns load more off. A page of
                // 0 rows also steps the page back, so the next pull repeats it.
                newInvoiceListAdapter.addData(folders);
                if (serviceCall.size() < 10) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    refreshLayout.setNoMoreData(false);
                }
                if (serviceCall.size() < 1) {
                    mCurrentPager--;
                }
            }


            // The empty-state views follow the adapter's size after the update, so a page that
            // adds rows hides them again.
            if (newInvoiceListAdapter.getData().size() <= 0) {
                setNoItemVisible();
            } else {
                setNoItemInvisible();
            }

        } catch (Exception e) {
            LogUtils.e(e);
            ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_http_request_data_fail));
            // The page step made by onLoadMore is undone here, as it is on a failed request.
            if (mCurrentPager > 1) {
                mCurrentPager--;
            }
        }
    }

    /**
     * Splits records into folder rows and loose image rows by F_FILE_ID. A null or empty id makes
     * a loose image, with one row each. Otherwise the record joins folderMap under its id, and a
     * record with a null image path only ensures the folder exists. For example, with an empty
     * map, ids [A, "", A, B] and all paths set give folder A with 2 images, folder B with 1, then
     * one loose row.
     */
    private List<FolderBean> sortImage(List<FInvoiceBean> serviceCall) {

        // Local records are appended after the server records only on page 1, so each full load
        // adds them exactly once.
        if (locolList != null) {
            if (mCurrentPager == 1) {
//                第一页的时候附加到后面走正常流程
                serviceCall.addAll(locolList);
            }
        }
        List<FInvoiceBean> unfold = new ArrayList<>();
        List<String> newIds = new ArrayList<>();
        List<FolderBean> beans = new ArrayList<>();
        try {
            for (int i = 0; i < serviceCall.size(); i++) {
                String id = serviceCall.get(i).getF_FILE_ID();
                if (id == null || "".equals(id)) {
//                    未分类
                    unfold.add(serviceCall.get(i));
                } else {
//                    分类
                    if (folderMap.containsKey(id)) {
//                        文件夹id已被添加过
                        if (serviceCall.get(i).getImgePath() != null) {
                            // An existing folder's list is also held by its row on screen, so this
                            // add shows up in that row without a new row being made.
                            folderMap.get(id).add(serviceCall.get(i));
                        }
                    } else {
                        List<FInvoiceBean> serviceCalls = new ArrayList<>();
                        if (serviceCall.get(i).getImgePath() != null) {
                            serviceCalls.add(serviceCall.get(i));
                        }
                        // The folder is registered even when this record has no image, so an empty
                        // folder still gets a row with an empty list.
                        folderMap.put(id, serviceCalls);
                        newIds.add(id);
                    }
                }
            }
            // Only folders first met in this call become rows, in the order met, all of them
            // before the loose images. A folder already shown shares its list with the map, so
            // images of a later page join its row.
            for (String key : newIds) {
                try {
                    FolderBean folderBean = new FolderBean();
                    folderBean.setFolderName(key);
                    folderBean.setFolder(true);
                    folderBean.setImageList(folderMap.get(key));
                    beans.add(folderBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            for (FInvoiceBean unfolded : unfold) {
                try {
                    FolderBean folderBean = new FolderBean();
                    // The loose row's title is the name that getNameByCode returns for the invoice
                    // type code. NewInvoiceListAdapter shows a fixed fallback label when this is
                    // null or empty.
                    folderBean.setFolderName(BaoxiaoActivity.getNameByCode((unfolded).getF_FPTYPE()));
                    folderBean.setFolder(false);
                    folderBean.setImage(unfolded);
                    beans.add(folderBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // An error inside the grouping loop ends sorting before any row is built, so the
            // result is empty, but folderMap keeps the entries added before the error.
            e.printStackTrace();
        }
        return beans;
    }


    //     页面单个删除事件Menu DeletePopwindow
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Both adapters add the delete item in group 1 with its order set to the row position, so
        // the order read here is the index to delete. Items from other groups return false and are
        // left unhandled here.
        int index = item.getOrder();
        switch (item.getGroupId()) {
            case 1:
                deletePhoto(index);
                return true;
        }


        return false;
    }

    /**
     * @param index :
     * @Description: 删除
     */
    private void deletePhoto(int index) {
        // The loading dialog opens here for both paths. Each path dismisses it when it finishes,
        // whether locally or in its request callback.
        showLoading(ResStringUtil.getString(R.string.invoice_is_deleting));

        // Guards against a position that no longer exists, for example when the list was reloaded
        // or shortened after the menu opened.
        if (newInvoiceListAdapter.getData().size() <= index) {
            dismissLoading();
            ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_delete_fails));
            return;
        }

        // Loose image rows and folder rows are deleted differently: a single image by its status,
        // a folder together with every record it holds.
        if (!newInvoiceListAdapter.getData().get(index).isFolder()) {
            deleteSinglePhoto(index);
        } else {
//            删除文件夹
            deleteFolder(index);
        }
    }

    //删除文件夹
    private void deleteFolder(int index) {
        showLoading(ResStringUtil.getString(R.string.invoice_is_deleting));
        // The row's image list is taken before any database change. For folder rows built by
        // sortImage, this is the same list that folderMap holds.
        List<FInvoiceBean> images = newInvoiceListAdapter.getData().get(index).getImageList();


//            删除数据库中存的文件夹数据
        DaoSessionUtil.getInstance(this).getFInvoiceBeanDao().deleteInTx(
                DaoSessionUtil.getInstance(this).getFInvoiceBeanDao().queryBuilder()
                        .where(FInvoiceBeanDao.Properties.Enable.eq(true),
                                FInvoiceBeanDao.Properties.InvoiceClipId.eq(getIntent().getStringExtra("id")),
                                FInvoiceBeanDao.Properties.F_FILE_ID.eq(newInvoiceListAdapter.getData().get(index).getFolderName()))
                        .list()
        );

//            空文件夹直接移除
        if (images == null || images.size() == 0) {
            // An empty folder needs no server call; removing its database record above and its row
            // here is enough.
            dismissLoading();
            newInvoiceListAdapter.remove(index);
            return;
        }

//        本地图片删除数据库数据，其余走删除接口
        JSONArray jsonArray = new JSONArray();
        // A record with a local key (invoiceId) is deleted from the database only. The others are
        // collected by F_YXGUID for a single server call. If every record was local, the row is
        // removed at once without a request.
        for (FInvoiceBean item : images) {

            if (item.getInvoiceId() != null) {
                DaoSessionUtil.getInstance(this).getFInvoiceBeanDao().deleteByKey(item.getInvoiceId());
            } else {
                try {
                    JSONObject invoice = new JSONObject();
                    invoice.put("F_YXGUID", item.getF_YXGUID());
                    jsonArray.put(invoice);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (jsonArray.length() == 0) {
            dismissLoading();
            newInvoiceListAdapter.remove(index);
            return;
        }

        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            // The body has the shape {"data": [{"F_YXGUID": ...}, ...], "params": {"CCLX": ...,
            // "SA_QYFP": "00"}}, the same shape deleteSinglePhoto sends for one image.
            JSONObject request = new JSONObject();
            JSONObject params = new JSONObject();
            params.put("CCLX", EnvironmentVariable.getProperty("CCLX"));
            params.put("SA_QYFP", "00");

            request.put("data", jsonArray);
            request.put("params", params);

            Request request1 = new Request.Builder()
                    .url(InvoiceConstant.INVOICE_CLOUD_DELETE)
                    .tag(TAG)
                    .post(RequestBody.create(JSON, request.toString()))
                    .build();
            InvoiceRequestManager.getInstance(this).requestAsyn(request1, new InvoiceRequestManager.InvoiceRequestCallBack() {
                @Override
                public void success(Response response) {
                    dismissLoading();
                    try {
                        String result = response.body().string();
                        JSONObject res = new JSONObject(result);
                        // Only a response code of "0" removes the row. Any other code, an
                        // unreadable body or a failed call leaves the row in place and shows a
                        // toast.
                        if (res.getString("code").equals("0")) {
                            newInvoiceListAdapter.remove(index);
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
            ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_delete_fails));
            dismissLoading();
            LogUtils.e(e);
        }
    }


    //删除单张图片
    private void deleteSinglePhoto(int index) {
        //状态0或2时，直接删除，其他状态走接口请求进行删除
        FInvoiceBean invoiceBean = newInvoiceListAdapter.getData().get(index).getImage();
        // Status 0 or 2 means the image exists only locally: its database row, when it has a key,
        // and its list row are removed at once. Other statuses, such as 1 set by dealResult for
        // server records, go through the delete call. In that case the row leaves only when the
        // server answers code "0".
        if (invoiceBean.getStatus() == 0 || invoiceBean.getStatus() == 2) {
            if (invoiceBean.getInvoiceId() != null)
                DaoSessionUtil.getInstance(this).getFInvoiceBeanDao().deleteByKey(invoiceBean.getInvoiceId());
            newInvoiceListAdapter.remove(index);
            dismissLoading();
        } else {
            //走删除接口
            try {
                MediaType JSON = MediaType.parse("application/json; charset=utf-8");

                JSONObject request = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                JSONObject invoice = new JSONObject();
                // Only F_YXGUID identifies the image to the server, so a server record must carry
                // the id that dealResult copied from the row's F_ID.
                invoice.put("F_YXGUID", invoiceBean.getF_YXGUID());
                jsonArray.put(invoice);
                JSONObject params = new JSONObject();
                params.put("CCLX", EnvironmentVariable.getProperty("CCLX"));
                params.put("SA_QYFP", "00");

                request.put("data", jsonArray);
                request.put("params", params);

                Request request1 = new Request.Builder()
                        .url(InvoiceConstant.INVOICE_CLOUD_DELETE)
                        .tag(TAG)
                        .post(RequestBody.create(JSON, request.toString()))
                        .build();
                InvoiceRequestManager.getInstance(this).requestAsyn(request1, new InvoiceRequestManager.InvoiceRequestCallBack() {
                    @Override
                    public void success(Response response) {
                        dismissLoading();
                        try {
                            String result = response.body().string();
                            JSONObject res = new JSONObject(result);
                            if (res.getString("code").equals("0")) {
                                newInvoiceListAdapter.remove(index);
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
                ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_delete_fails));
                dismissLoading();
                LogUtils.e(e);
            }
        }
    }

    /**
     * popwindow创建
     *
     * @param v
     */
    @SuppressWarnings("deprecation")
    public void showPopWindow(View v) {
        // 利用layoutInflater获得View
        PopupWindow popupWindow = new PopupWindow(this);
        // A new popup is built on every tap of the title icon, and each option dismisses it before
        // acting.
        View view = ((LayoutInflater) InvoiceListActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.invoice_list_menu, null);
        RelativeLayout rlAddFolder = view.findViewById(R.id.rl_add_folder);
        RelativeLayout rlGetBillFromWx = view.findViewById(R.id.rl_get_bill_form_wx);
        RelativeLayout rlGetBillFromAlipay = view.findViewById(R.id.rl_get_bill_form_alipay);

        //新建文件夹
        rlAddFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The watcher keeps newFolderName in step with the typed text. Confirm refuses an
                // empty name and leaves the dialog open; otherwise it creates the folder and
                // closes. The dialog cannot be cancelled by touching outside it.
                new QMUIDialog.EditTextDialogBuilder(InvoiceListActivity.this)
                        .setTitle(ResStringUtil.getString(R.string.invoice_please_input_folder_name))
                        .setTextWatcher(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                newFolderName = s.toString();
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        })
                        .addAction(ResStringUtil.getString(R.string.common_text_cancel),
                                new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                }).setCancelable(false)
                        .addAction(ResStringUtil.getString(R.string.common_text_confirm),
                                new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        if (newFolderName == null || "".equals(newFolderName)) {
                                            ToastUtils.showShort(ResStringUtil.getString(R.string.invoice_please_input_folder_name));
                                            return;
                                        }
                                        createNewFolder();
                                        dialog.dismiss();
                                    }
                                }).setCancelable(false).show();
            }
        });

        //从微信获取发票夹功能
        rlGetBillFromWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Asks the sign service for a signature using values from the app settings. The
                // returned signature, nonce and timestamp then go into a request that opens the
                // WeChat card package for choosing several invoices at once.
                HashMap<String, String> par = new HashMap<>();
                par.put("access_user", EnvironmentVariable.getProperty("WECHAT_APPID"));
                par.put("access_token", EnvironmentVariable.getProperty("WECHAT_APPSECRET"));
                par.put("ticket_url", "https://api.weixin.qq.com/cgi-bin/ticket/getticket");
                TCommonRequestManager.getInstance().requestGetByAsyn(TAG, InvoiceConstant.INVOICE_GET_WECHAT_SIGN_URL,
                        par, new BaseRequestManager.ReqCallBack<String>() {
                            @Override
                            public void onReqSuccess(String result) {
                                // An empty response ends silently, as does a failed request, since
                                // onReqFailed has an empty body.
                                if (result == null || "".equals(result)) {
                                    return;
                                }
                                try {
                                    JSONObject resultJson = new JSONObject(result);
                                    // Code "0" means success. data is read as text and parsed
                                    // again, so it works whether it arrives as an object or as a
                                    // JSON string. Any other code shows the server's message
                                    // field.
                                    if ("0".equals(resultJson.optString("code"))) {
                                        JSONObject data = new JSONObject(resultJson.optString("data"));

                                        ChooseCardFromWXCardPackage.Req req = new ChooseCardFromWXCardPackage.Req();
                                        req.appId = EnvironmentVariable.getProperty("WX_APPID");
                                        req.cardType = "INVOICE";
                                        req.cardSign = data.optString("signature");
                                        req.nonceStr = data.optString("nonceStr");
                                        req.timeStamp = data.optString("timestamp");
                                        req.canMultiSelect = "1";
                                        req.signType = "sha1";

                                        // checkArgs validates the request fields. If it fails,
                                        // nothing is sent and no message is shown.
                                        if (req.checkArgs()) {
                                            RegistWechatInfo registWechatInfo = new RegistWechatInfo();
                                            registWechatInfo.getApi(getApplicationContext(), EnvironmentVariable.getProperty("WX_APPID")).sendReq(req);
                                        }
                                    } else {
                                        ToastUtils.showShort(resultJson.optString("message"));
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.showShort("请求失败，请联系工作人员");
                                }

                            }

                            @Override
                            public void onReqFailed(String errorMsg) {

                            }
                        });
            }
        });
        rlGetBillFromAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                //支付宝拉取发票夹
                Intent intent = new Intent(InvoiceListActivity.this, AliPayChooseInvoiceListActivity.class);
                startActivity(intent);
            }
        });

        //是否支持微信拉取发票夹功能
        String isSupportWechatInvoice = EnvironmentVariable.getProperty("IsSupportWechatInvoice", "0");
        if ("0".equals(isSupportWechatInvoice)) {
            rlGetBillFromWx.setVisibility(View.GONE);
        }
        String isSupportAliInvoice = EnvironmentVariable.getProperty("IsSupportAliInvoice", "0");
        if ("0".equals(isSupportAliInvoice)) {
            rlGetBillFromAlipay.setVisibility(View.GONE);
        }


        // Wrap-content size fits the popup to the inflated menu. Focusable and outside-touchable
        // let a tap outside close it.
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获得焦点
        popupWindow.setFocusable(true);
        // 设置弹出窗体外部可触摸
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        //设置背景色为透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 设置弹出窗体显示时的动画
        popupWindow.setAnimationStyle(R.style.AnimationPreview);

        // 在锚点控件下方显示
        popupWindow.showAsDropDown(v, 0, 0);
    }

    /**
     * Binds one FInvoiceBean per row: the image, the type name from getNameByCode, the upload
     * status tag and the capture time. A tap opens the viewer with the clip id and the bean, and a
     * long press offers delete.
     */
    public class InvoiceListAdapter extends BaseQuickAdapter<FInvoiceBean, BaseViewHolder> {

        public InvoiceListAdapter(int layoutResId, List<FInvoiceBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FInvoiceBean item) {

            LXGlideImageLoader.getInstance().displayImage(InvoiceListActivity.this,
                    (RoundAngleImageView) helper.getView(R.id.iv_invoice),
                    item.getImgePath(),
                    R.drawable.invoice_default_image,
                    R.drawable.invoice_default_image);
            CheckBox checkBox = helper.getView(R.id.cb_box);
            // The selection checkbox stays hidden; this list has no selection mode.
            checkBox.setVisibility(View.INVISIBLE);
            helper.setText(R.id.tv_invoice_type, BaoxiaoActivity.getNameByCode(item.getF_FPTYPE()));
            dealUpTag(helper, item);

            try {
                helper.setText(R.id.tv_take_time, String.format(getString(R.string.invoice_take_pic_time),
                        String.format(getString(R.string.invoice_take_pic_time),
                                InvoiceTimeUtils.millis2String(item.getCreateTime(), null))));
            } catch (Exception e) {
                helper.setText(R.id.tv_take_time, "");
                e.printStackTrace();
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(InvoiceListActivity.this, ViewInvoiceViewPagerActivity.class);
                    intent.putExtra("clipId", getIntent().getStringExtra("id"));
                    intent.putExtra("invoiceBean", item);
                    startActivity(intent);
                }
            });

            // Group 1 is what onContextItemSelected checks to route the item to deletePhoto.
            helper.itemView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    // order 保存条目位置，供删除时使用
                    menu.add(1, v.getId(), helper.getAdapterPosition(),
                            InvoiceListActivity.this.getString(R.string.invoice_delete));
                }
            });


        }


        /**
         * Statuses 0, 1 and 2 each get their own text and colour. Any other status leaves the tag
         * view as it was.
         */
        private void dealUpTag(BaseViewHolder helper, FInvoiceBean item) {
            if (item.getStatus() == 0) {
                helper.setText(R.id.up_tag, R.string.up_tag_no).setTextColor(R.id.up_tag, 0xffffff00);
            } else if (item.getStatus() == 1) {
                helper.setText(R.id.up_tag, R.string.up_tag_yes).setTextColor(R.id.up_tag, 0xff00ff00);
            } else if (item.getStatus() == 2) {
                helper.setText(R.id.up_tag, R.string.up_tag_no_Identification).setTextColor(R.id.up_tag, 0xffff0000);
            }
        }
    }

    /**
     * Binds each FolderBean row. Folders show the fixed folder drawable and open
     * InvoiceFolderActivity with the bean. Single images load their path with a default
     * placeholder and open ViewInvoiceViewPagerActivity with the clip id and the image.
     */
    public class NewInvoiceListAdapter extends BaseQuickAdapter<FolderBean, BaseViewHolder> {

        public NewInvoiceListAdapter(int layoutResId, List<FolderBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FolderBean generalInvoiceBean) {


            if (generalInvoiceBean.isFolder()) {
                LXGlideImageLoader.getInstance().displayImage(InvoiceListActivity.this,
                        (RoundAngleImageView) helper.getView(R.id.iv_invoice),
                        null,
                        R.drawable.folder,
                        R.drawable.folder);
            } else {
                LXGlideImageLoader.getInstance().displayImage(InvoiceListActivity.this,
                        (RoundAngleImageView) helper.getView(R.id.iv_invoice),
                        generalInvoiceBean.getImage().getImgePath(),
                        R.drawable.invoice_default_image,
                        R.drawable.invoice_default_image);
            }
            CheckBox checkBox = helper.getView(R.id.cb_box);
            checkBox.setVisibility(View.INVISIBLE);
            // Folder rows use the folder id as their title, and loose images use the type name set
            // in sortImage. Null or empty falls back to a fixed label.
            String type = generalInvoiceBean.getFolderName();
            if (type == null || "".equals(type)) {
                type = "其他";
            }
            helper.setText(R.id.tv_invoice_type, type);

            try {
                // The text comes from DateUtils.getTodayDate, which takes no item data, so every
                // row shows the same value.
                helper.setText(R.id.tv_take_time, DateUtils.getTodayDate());
            } catch (Exception e) {
                helper.setText(R.id.tv_take_time, "");
                e.printStackTrace();
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (generalInvoiceBean.isFolder()) {
                        InvoiceFolderActivity.start(InvoiceListActivity.this, generalInvoiceBean);
                    } else {
                        Intent intent = new Intent(InvoiceListActivity.this, ViewInvoiceViewPagerActivity.class);
                        intent.putExtra("clipId", getIntent().getStringExtra("id"));
                        intent.putExtra("invoiceBean", generalInvoiceBean.getImage());
                        startActivity(intent);
                    }
                }
            });

            // The position is read when the menu is created, so it matches the row as laid out at
            // that moment.
            helper.itemView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    // order 保存条目位置，供删除时使用
                    menu.add(1, v.getId(), helper.getAdapterPosition(),
                            InvoiceListActivity.this.getString(R.string.invoice_delete));
                }
            });

        }

        private void dealUpTag(BaseViewHolder helper, FInvoiceBean item) {
            if (item.getStatus() == 0) {
                helper.setText(R.id.up_tag, R.string.up_tag_no).setTextColor(R.id.up_tag, 0xffffff00);
            } else if (item.getStatus() == 1) {
                helper.setText(R.id.up_tag, R.string.up_tag_yes).setTextColor(R.id.up_tag, 0xff00ff00);
            } else if (item.getStatus() == 2) {
                helper.setText(R.id.up_tag, R.string.up_tag_no_Identification).setTextColor(R.id.up_tag, 0xffff0000);
            }
        }
    }

    /**
     * Required by DatePickerDialog.OnDateSetListener; the body does nothing.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

    }


}
