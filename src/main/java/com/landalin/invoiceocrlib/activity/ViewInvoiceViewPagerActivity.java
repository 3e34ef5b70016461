/*
 * Shows a swipeable pager of invoice detail pages and, on confirmation, sends the shown invoices
 * to a server. The invoice list is filled either by a sticky EventBus event delivered when the
 * activity registers or by a single bean from the launch intent. The pager adapter, the local
 * delete and the three request builders all read that same list. A billId extra switches the
 * screen into bill mode, which sets the save button label and decides which request the confirm
 * dialog's positive button fires. Each request reports its result with a toast and closes the
 * screen when the server's response code is "0".
 */
package com.landalin.invoiceocrlib.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.google.gson.Gson;
import com.landalin.invoiceocrlib.InvoiceConstant;
import com.landalin.invoiceocrlib.R;
import com.landalin.invoiceocrlib.bean.FInvoiceBean;
import com.landalin.invoiceocrlib.bean.VoiceListViewEvent;
import com.landalin.invoiceocrlib.fragment.FDisplayInvoiceInfoFragment;
import com.landalin.invoiceocrlib.greendao.DaoSessionUtil;
import com.landalin.invoiceocrlib.utils.Base64Encoder;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description:票据详情展示界面
 */

public class ViewInvoiceViewPagerActivity extends InvoiceBaseActivity implements View.OnClickListener {

    private ViewPager viewPager;

    private ImageView ivBack;
    private TextView rightText, title;
    private ConstraintLayout clSave;

    private TextView tvSave;
    /**
     * Page to show first. Only onEvent changes it from 0, and initView reads it once, when it
     * calls setCurrentItem.
     */
    private int firstPosition = 0;
    private InvoiceVPAdapter adapter;
    /**
     * Backing list for the adapter, deleteData and every request. The adapter reads its size and
     * items directly, so each change after setup is followed by adapter.notifyDataSetChanged.
     */
    private List<FInvoiceBean> generalInvoiceBeans = new ArrayList<>();
    /**
     * Non-empty only in bill mode. uploadToBill sends it as F_DJGUID, which ties every uploaded
     * image row to this bill.
     */
    private String billId;
    private String beanString = "";
    /**
     * Set in initData when billId is present. isFromBillEdit is read from the intent only in that
     * case, so it stays false outside bill mode.
     */
    private boolean isFromScan = false;
    private boolean isFromBillEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_edit_invoice);
        // Registering before initView matters. A sticky event posted earlier is delivered here on
        // the main thread, so the list and firstPosition are already filled when the pager is
        // built.
        EventBus.getDefault().register(this);
        initView();
        setStatusBar();
        // Runs after initView because it uses adapter and tvSave. Called earlier, those fields
        // would still be null.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //禁用滑动返回功能
        setSwipeBackEnable(false);
    }

    /**
     * 沉浸式状态栏：先把底部 inset 交给根视图自身处理，
     * 再只返回顶部 inset
     */
    private void setStatusBar() {
        // The root view takes only the bottom system inset for itself. The insets the listener
        // returns are passed on, so descendants see only the top inset. For example, top 72 and
        // bottom 48 give the root (0,0,0,48) and the rest of the layout (0,72,0,0).
        findViewById(R.id.root_view).setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                // 注意，返回值中对bottom不进行设置！！！
                v.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom()));
                return insets.replaceSystemWindowInsets(0, insets.getSystemWindowInsetTop(), 0, 0);
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(VoiceListViewEvent event) {

        // Removing the sticky event stops it from being delivered again to a later registration.
        // The list is replaced only when a sticky copy was actually pending.
        VoiceListViewEvent stickyEvent = EventBus.getDefault().removeStickyEvent(VoiceListViewEvent.class);
        if (stickyEvent != null) {
            generalInvoiceBeans.clear();
            // The event's files replace the whole list, so duplicates from an earlier delivery
            // cannot build up.
            generalInvoiceBeans.addAll(event.getmFiles());
            firstPosition = event.getPosition();
        }
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        title = findViewById(R.id.tv_title);
        title.setVisibility(View.VISIBLE);
        title.setText(ResStringUtil.getString(R.string.invoice_bill));
        rightText = findViewById(R.id.right_text);
        rightText.setVisibility(View.GONE);
        clSave = findViewById(R.id.cl_save);
        tvSave = findViewById(R.id.tv_save);
        ivBack.setOnClickListener(this);
        rightText.setOnClickListener(this);
        clSave.setOnClickListener(this);
        viewPager = findViewById(R.id.view_pager);
        adapter = new InvoiceVPAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // The counter in the title is set only by the page-change listener added below, which is
        // registered after this call. The first page therefore shows the plain title until the
        // user swipes.
        viewPager.setCurrentItem(firstPosition);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (generalInvoiceBeans.size() > 1) {
                    // Builds a counter from the one-based current page and the list size. Page
                    // index 1 of 5 shows "（2/5)". With a single invoice the counter is left off.
                    title.setText(ResStringUtil.getString(R.string.invoice_bill) + "（" +
                            (viewPager.getCurrentItem() + 1) + "/" + generalInvoiceBeans.size() + ")");
                } else {
                    title.setText(ResStringUtil.getString(R.string.invoice_bill));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


    }

    private void initData() {
        // A non-empty billId means bill mode. In that mode the list is expected to come from the
        // sticky event rather than from the intent.
        billId = getIntent().getStringExtra("billId");
        if (!TextUtils.isEmpty(billId)) {
            isFromScan = true;
            isFromBillEdit = getIntent().getBooleanExtra("isFromBillEdit", false);
        } else {
            // 预览照片
            generalInvoiceBeans.clear();
            // Preview mode shows exactly one bean, taken from the "invoiceBean" extra, and
            // notifies the adapter because the pager is already attached.
            generalInvoiceBeans.add((FInvoiceBean) getIntent().getSerializableExtra("invoiceBean"));
            adapter.notifyDataSetChanged();
        }

        // Three possible labels. Bill edit gets "save", bill mode without edit gets "upload
        // image", and everything else gets "upload to cloud". These match the positive buttons
        // chosen in showConfirmDialog.
        if (isFromBillEdit) {
            tvSave.setText(ResStringUtil.getString(R.string.invoice_save));
        } else {
            tvSave.setText(ResStringUtil.getString(isFromScan ? R.string.invoice_upload_image : R.string.invoice_upload_cloud));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.right_text) {
            deleteData();
        } else if (id == R.id.cl_save) {
            showConfirmDialog();
        }
    }

    private void deleteData() {
        // Deletes the bean on the current page from the local greenDAO table by its invoiceId
        // before touching the list, so the stored row is gone even when the screen then closes.
        FInvoiceBean deleteBean = generalInvoiceBeans.get(viewPager.getCurrentItem());
        DaoSessionUtil.getInstance(ViewInvoiceViewPagerActivity.this).getFInvoiceBeanDao().deleteByKey(deleteBean.getInvoiceId());

        ToastUtils.showShort(R.string.invoice_delete_success_hint);
        // With more than one bean, the deleted one leaves the list and pages are rebuilt. Deleting
        // the last one closes the screen instead of showing an empty pager.
        if (generalInvoiceBeans.size() > 1) {
            generalInvoiceBeans.remove(deleteBean);
            adapter.notifyDataSetChanged();
        } else {
            finish();
        }
    }

    private void showConfirmDialog() {
        final AlertDialog al = new AlertDialog.Builder(this).create();
        // Picks the positive action. Bill edit calls saveBillImgData, bill mode calls
        // uploadToBill, and outside bill mode the first bean's status decides between
        // updateToCloud (status 1) and uploadToCloud (any other status).
        if (isFromScan) {
            if (isFromBillEdit) {
                al.setButton(AlertDialog.BUTTON_POSITIVE, ResStringUtil.getString(R.string.invoice_save), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        saveBillImgData();
                    }
                });
            } else {
                al.setButton(AlertDialog.BUTTON_POSITIVE, ResStringUtil.getString(R.string.invoice_upload_image), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        uploadToBill();
                    }
                });
            }
        } else {
            // Only the first bean's status is checked, which matches the two cloud paths: both
            // send only generalInvoiceBeans.get(0).
            if (generalInvoiceBeans.size() > 0 && generalInvoiceBeans.get(0).getStatus() == 1) {

                al.setButton(AlertDialog.BUTTON_POSITIVE, ResStringUtil.getString(R.string.invoice_save_cload), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        updateToCloud();
                    }
                });

            } else {
                al.setButton(AlertDialog.BUTTON_POSITIVE, ResStringUtil.getString(R.string.invoice_upload_cloud), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        uploadToCloud();
                    }
                });
            }

        }
        al.setTitle(R.string.invoice_hint);
        al.setMessage(ResStringUtil.getString(R.string.invoice_whether_save_edit_data));
        // Cancelling also closes the screen, so declining to save discards the edits rather than
        // returning to the pager.
        al.setButton(AlertDialog.BUTTON_NEGATIVE, ResStringUtil.getString(R.string.invoice_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        al.show();
    }

    private void saveBillImgData() {
        // Saving from bill edit uses the same edit request as updating a cloud invoice.
        updateToCloud();
    }


    /**
     * 上传票据影像至单据
     */
    private void uploadToBill() {
        // An empty list sends nothing and shows a "no image to save" toast.
        if (generalInvoiceBeans.size() <= 0) {
            dismissLoading();
            ToastUtils.showShort(ResStringUtil.getString(R.string.invoice_no_image_need_save));
            return;
        }
        showLoading(ResStringUtil.getString(R.string.common_text_uploading));
        JSONArray dataSetMapArray = new JSONArray();
        JSONObject jsonRequest = new JSONObject();
        JSONObject imageData = new JSONObject();
        JSONObject params = new JSONObject();

        for (int i = 0; i < generalInvoiceBeans.size(); i++) {
            generalInvoiceBeans.get(i).getImgePath();
            JSONObject dataMap = new JSONObject();
            JSONObject dataSetMap = new JSONObject();
            dataMap.put("F_SOURCE", "cloud");
            // Each row gets a unique file name from the current time in milliseconds plus the row
            // index, such as "<millis>_0.png" and "<millis>_1.png" in one loop.
            dataMap.put("F_MC", System.currentTimeMillis() + "_" + i + ".png");
            dataMap.put("F_DJGUID", billId);
            // The image is referenced by its F_YXGUID, sent both as F_ID and as cloudImageID.
            // imgBase64 is sent empty because no file content goes with this request.
            dataMap.put("F_ID", generalInvoiceBeans.get(i).getF_YXGUID());
            /*******云端图片上传需要传入cloudImageID***********/
            dataMap.put("cloudImageID", generalInvoiceBeans.get(i).getF_YXGUID());
            dataMap.put("imgBase64", "");
            dataSetMap.put("dataMap", dataMap);
            JSONObject subTabMap = new JSONObject();
            JSONObject subTabJson = new JSONObject();
            JSONArray rowSetJsonArray = new JSONArray();
            JSONObject entryJsonObject = new JSONObject();
            FInvoiceBean subTabBean = generalInvoiceBeans.get(i);
            // The bean is embedded as a Gson JSON string under dataMap, nested as
            // dataSetMap.SYS_IMAGE_INVOICE.rowSetArray.
            entryJsonObject.put("dataMap", new Gson().toJson(subTabBean));
            rowSetJsonArray.add(entryJsonObject);
            subTabJson.put("rowSetArray", rowSetJsonArray);
            subTabMap.put("SYS_IMAGE_INVOICE", subTabJson);
            dataSetMap.put("dataSetMap", subTabMap);
            dataSetMapArray.add(dataSetMap);
        }
        imageData.put("rowSetArray", dataSetMapArray);
        // Connection and user fields come from EnvironmentVariable properties. F_DJBH and SA_QYFP
        // are fixed values.
        params.put("CCLX", EnvironmentVariable.getProperty("CCLX"));
        params.put("F_DJBH", "0001");
        params.put("SA_QYFP", "00");

        params.put("DBNO", EnvironmentVariable.getProperty("ImageUploadDBNO"));
        params.put("DataBaseName", EnvironmentVariable.getProperty("ImageUploadDataBaseName"));
        params.put("UserName", EnvironmentVariable.getUserName());
        params.put("UserCaption", EnvironmentVariable.getProperty("UserCaption"));

        jsonRequest.put("imageData", imageData);
        jsonRequest.put("params", params);
        String url = InvoiceConstant.INVOICE_BILL_IMAGE_UPLOAD_URL;

        TCommonRequestManager.getInstance(AppContext.getInstance()).requestPostByAsyncWithJSON(TAG, url, jsonRequest.toString(), new BaseRequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                LogUtils.d("result", result);
                dismissLoading();
                try {
                    // Success means the response's "code" field equals "0". A body that is not a
                    // JSON object throws and falls into the fail toast below.
                    if (JSONObject.fromObject(result).optString("code").equals("0")) {

                        ToastUtils.showShort(R.string.invoice_upload_tip_success);
                        finish();
                    } else {
                        ToastUtils.showShort(R.string.invoice_upload_tip_fail);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.invoice_upload_tip_fail);
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                dismissLoading();
                ToastUtils.showShort(R.string.invoice_upload_tip_fail);
            }
        });
    }


    /**
     * 仅上传至云端
     */
    private void uploadToCloud() {
        showLoading("正在上传...");
        JSONArray dataSetMapArray = new JSONArray();
        JSONObject jsonRequest = new JSONObject();
        JSONObject imageData = new JSONObject();
        JSONObject params = new JSONObject();
        if (generalInvoiceBeans == null || generalInvoiceBeans.size() <= 0) {
            dismissLoading();
            return;
        }
        // Only the first bean is uploaded, since in this mode the list holds the single bean from
        // the intent.
        FInvoiceBean upLoadBean = generalInvoiceBeans.get(0);
        JSONObject dataSetMap = new JSONObject();
        JSONObject dataSetMap_SYS_IMAGE_INVOICE = new JSONObject();
        JSONObject dataSetMap_rowSetArray_rowSet = new JSONObject();

        //上传图片
        String imgPath = upLoadBean.getImgePath();
        JSONObject dataMap = new JSONObject();
        try {
            File file = new File(imgPath);
            // If the image file is missing, the loading indicator is dismissed and the method
            // returns without any message or request.
            if (!file.exists()) {
                //原始图片路径不存在
                dismissLoading();
                return;
            }
            dataMap.put("F_SOURCE", "local");
            // The name is the path's last segment. "/a/b/inv.png" gives "inv.png", and a path with
            // no "/" is used whole, because lastIndexOf returns -1.
            dataMap.put("F_MC", imgPath.substring(imgPath.lastIndexOf("/") + 1, imgPath.length()));
            try {
                // The file bytes are sent as a PNG data URI. An encoding failure is only logged,
                // and the row is then sent without imgBase64.
                dataMap.put("imgBase64", "data:image/png;base64," + Base64Encoder.encode(FProcessMultiInvoiceActivity.fileToByte(imgPath)));
            } catch (Exception e) {
                e.printStackTrace();
            }

            /**********************票据图片数据开始***************************/

            JSONArray rowSetJsonArray = new JSONArray();
            JSONObject entryJsonObject = new JSONObject();
            // The row layout matches uploadToBill, except that F_SOURCE is "local" and the image
            // content is inline.
            entryJsonObject.put("dataMap", new Gson().toJson(upLoadBean));
            rowSetJsonArray.add(entryJsonObject);
            dataSetMap_rowSetArray_rowSet.put("rowSetArray", rowSetJsonArray);

            dataSetMap_SYS_IMAGE_INVOICE.put("SYS_IMAGE_INVOICE", dataSetMap_rowSetArray_rowSet);

            dataSetMap.put("dataSetMap", dataSetMap_SYS_IMAGE_INVOICE);
            dataSetMap.put("dataMap", dataMap);
            dataSetMapArray.add(dataSetMap);

            /***********************票据图片数据结束*****************************/

            imageData.put("rowSetArray", dataSetMapArray);

            params.put("DBNO", EnvironmentVariable.getProperty("ImageUploadDBNO"));
            params.put("CCLX", EnvironmentVariable.getProperty("CCLX"));
            params.put("DataBaseName", EnvironmentVariable.getProperty("ImageUploadDataBaseName"));
            params.put("UserName", EnvironmentVariable.getUserName());
            params.put("UserCaption", EnvironmentVariable.getProperty("UserCaption"));

            jsonRequest.put("imageData", imageData);
            jsonRequest.put("params", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = InvoiceConstant.INVOICE_CLOUD_UPLOAD_URL;

        TCommonRequestManager.getInstance(AppContext.getInstance()).requestPostByAsyncWithJSON(TAG, url, jsonRequest.toString(), new BaseRequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                try {
                    dismissLoading();
                    LogUtils.d("result", result);

                    if (JSONObject.fromObject(result).optString("code").equals("0")) {

                        ToastUtils.showShort(R.string.invoice_upload_tip_success);
                        //删除已上传的发票
                        deleteUploadSuccessed();
                        finish();
                    } else {
                        ToastUtils.showShort(R.string.invoice_upload_tip_fail);
                    }
                } catch (Exception e) {
                    dismissLoading();
                    ToastUtils.showShort(R.string.invoice_upload_tip_fail);
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                dismissLoading();
                ToastUtils.showShort(R.string.invoice_upload_tip_fail);
            }
        });


    }

    /**
     * 删除已上传的发票
     */
    private void deleteUploadSuccessed() {
        if (generalInvoiceBeans == null || generalInvoiceBeans.size() <= 0) {
            return;
        }
        // Deletes each bean in the list by invoiceId, even though uploadToCloud sent only the
        // first one.
        for (FInvoiceBean bean : generalInvoiceBeans) {
            DaoSessionUtil.getInstance(this).getFInvoiceBeanDao().deleteByKey(bean.getInvoiceId());
        }
    }


    /**
     * 更新已上传的票据数据
     */
    private void updateToCloud() {

        try {
            showLoading("正在保存...");
            //修改票据
            org.json.JSONObject rootJson = new org.json.JSONObject();

            org.json.JSONObject paramsJson = new org.json.JSONObject();
            //票据信息
            paramsJson.put("SAVETOTAX", "0");
            // The server row is keyed by the bean's F_YXGUID. SAVETOTAX "0" is sent together with
            // it.
            paramsJson.put("F_ID", generalInvoiceBeans.get(0).getF_YXGUID());
            String subTabBean = new Gson().toJson(generalInvoiceBeans.get(0));

            // Unlike the two upload paths, the bean goes in as a parsed JSON object, not as a
            // string.
            org.json.JSONObject subTabBeanJsonObject = new org.json.JSONObject(subTabBean);
            org.json.JSONObject billMatchData_dataMap = new org.json.JSONObject();
            billMatchData_dataMap.put("dataMap", subTabBeanJsonObject);
            org.json.JSONArray dataSetMapArray = new org.json.JSONArray();
            dataSetMapArray.put(billMatchData_dataMap);
            org.json.JSONObject billMatchData_rowSetArray = new org.json.JSONObject();
            billMatchData_rowSetArray.put("rowSetArray", dataSetMapArray);
            org.json.JSONObject dataSetMap = new org.json.JSONObject();

            dataSetMap.put("SYS_IMAGE_INVOICE", billMatchData_rowSetArray);

            org.json.JSONObject dataMap = new org.json.JSONObject();
            dataMap.put("dataMap", paramsJson);

            dataMap.put("dataSetMap", dataSetMap);
            org.json.JSONArray rowSetArray = new org.json.JSONArray();
            rowSetArray.put(dataMap);

            // Only imageData is sent. This request has no params block.
            org.json.JSONObject imageData = new org.json.JSONObject();
            imageData.put("rowSetArray", rowSetArray);
            rootJson.put("imageData", imageData);


            //发送请求
            TCommonRequestManager.getInstance(AppContext.getInstance()).requestPostByAsyncWithJSON(TAG, InvoiceConstant.INVOICE_IMAGE_EDIT_URL, rootJson.toString(), new BaseRequestManager.ReqCallBack<String>() {
                @Override
                public void onReqSuccess(String result) {
                    try {
                        dismissLoading();
                        LogUtils.d("result", result);
                        if (JSONObject.fromObject(result).optString("code").equals("0")) {
                            ToastUtils.showShort(R.string.invoice_upload_tip_success);
                            finish();
                        } else {
                            ToastUtils.showShort(R.string.invoice_upload_tip_fail);
                        }
                    } catch (Exception e) {
                        ToastUtils.showShort(R.string.invoice_upload_tip_fail);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    dismissLoading();
                    ToastUtils.showShort(R.string.invoice_upload_tip_fail);
                }
            });
        } catch (Exception e) {
            dismissLoading();
            e.printStackTrace();
            ToastUtils.showShort(R.string.invoice_upload_tip_fail);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same handler as the toolbar back icon, so it closes the screen
        // without asking about unsaved edits.
        ivBack.performClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber that onCreate registered, so later events are not delivered
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    public class InvoiceVPAdapter extends FragmentStatePagerAdapter {

        public InvoiceVPAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A fresh fragment is built from the bean and its F_FPTYPE on each call, so pages
            // always reflect the list's current contents.
            FInvoiceBean invoiceBean = generalInvoiceBeans.get(position);
            return FDisplayInvoiceInfoFragment.newInstance(invoiceBean.getF_FPTYPE(), invoiceBean);
        }

        @Override
        public int getCount() {
            return generalInvoiceBeans.size();
        }

        /**
         * 返回 POSITION_NONE，使 notifyDataSetChanged 时重建所有页面
         */
        @Override
        public int getItemPosition(Object object) {
            // After deleteData removes index 1 of 3, the page at index 1 then shows the former
            // third bean rather than a cached fragment.
            return POSITION_NONE;
        }
    }

}
