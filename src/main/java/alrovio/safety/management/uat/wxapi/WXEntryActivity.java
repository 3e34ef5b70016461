/*
 * Takes the result WeChat returns after the user picks invoices from the card package and turns it
 * into local PDF files for multi-invoice processing. onCreate passes the launching intent to the
 * WeChat API, which calls back into onResp. onResp fetches an access token, posts the chosen card
 * items to WeChat's invoice batch endpoint and collects one PDF URL per returned invoice into
 * urls. dowloadFiles then fetches those URLs one at a time, using index as a shared cursor and
 * filePathList as the growing result. It hands the paths on only after every download succeeds,
 * and every failure path ends the activity with finish().
 */
package alrovio.safety.management.uat.wxapi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.google.gson.Gson;
import com.landalin.invoiceocrlib.R;
import com.landalin.invoiceocrlib.activity.FProcessMultiInvoiceActivity;
import com.landalin.invoiceocrlib.activity.InvoiceBaseActivity;
import com.landalin.invoiceocrlib.bean.WXInvoiceBean;
import com.landalin.invoiceocrlib.utils.InvoiceDownloadUtils;
import com.landalin.invoiceocrlib.utils.RegistWechatInfo;
import com.landalin.invoiceocrlib.utils.httpUtils.InvoiceRequestManager;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.TimeUtils;
import com.pf.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信返回结果
 */
public class WXEntryActivity extends InvoiceBaseActivity
        implements IWXAPIEventHandler {

    /**
     * Loading placeholder, shown in onCreate and not hidden in this class, since each outcome ends
     * in finish().
     */
    QMUIEmptyView emptyView;
    /**
     * Local paths of downloaded PDFs, appended in the same order as urls and passed as a whole to
     * the processing screen.
     */
    private ArrayList<String> filePathList = new ArrayList<>();
    InvoiceDownloadUtils invoiceDownloadUtils;
    /**
     * Position in urls of the download in flight; it equals urls.size() once every file is
     * fetched.
     */
    int index = 0;
    /**
     * PDF URLs from the batch response, filled completely before dowloadFiles first runs.
     */
    List<String> urls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_wx_invoice);
        ((TextView) findViewById(R.id.tv_title)).setText("获取微信发票");
        findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
        emptyView = findViewById(R.id.view_empty);
        emptyView.show(true, "正在获取发票", "请稍候...", null, null);
        // The app id is read from the environment properties under WX_APPID. handleIntent decodes
        // the intent WeChat started this activity with and dispatches it to onReq or onResp on
        // this handler.
        IWXAPI api = new RegistWechatInfo().getApi(this, EnvironmentVariable
                .getProperty("WX_APPID"));//WX_APPID为您申请的APPID
        try {
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The downloader is first used in dowloadFiles, which is reached only after both the token
        // request and the batch request answer.
        invoiceDownloadUtils = new  InvoiceDownloadUtils(this,TAG);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are only acknowledged with a short toast.
        ToastUtils.showShort("onReq");
    }

    @Override
    public void onResp(BaseResp resp) {
        try {
            // Only choose-card results are expected here; any other response type fails this cast
            // and lands in the catch below, which finishes.
            ChooseCardFromWXCardPackage.Resp cardResp = (ChooseCardFromWXCardPackage.Resp) resp;
            // Any code other than ERR_OK, such as a cancelled selection, closes the activity with
            // no message.
            if (cardResp.errCode == BaseResp.ErrCode.ERR_OK) {
                final List<JSONObject> cardList = new ArrayList<>();
                // cardItemList is JSON array text describing the selected cards; malformed text
                // throws JSONException, which is caught below.
                JSONArray cardItemArray = new JSONArray(cardResp.cardItemList);
                if (cardItemArray.length() > 0) {
                    for (int i = 0; i < cardItemArray.length(); i++) {
                        JSONObject jsonObject = (JSONObject) cardItemArray.get(i);
                        LogUtils.d("http++++++++", jsonObject.toString());
                        cardList.add(jsonObject);
                    }
                }
                // The token is fetched first because the batch endpoint takes it as a query
                // parameter.
                InvoiceRequestManager.getInstance(this).getWechatToken(TAG, new InvoiceRequestManager.GetWXTokenCallBack() {
                    //请求token成功的回调
                    @Override
                    public void successCallBack(String access_token) {
                        String invoiceActionProductFrom = "https://api.weixin.qq.com/card/invoice/reimburse/getinvoicebatch?access_token=" + access_token;
                        JSONObject jsonParm = new JSONObject();
                        try {
                            // The card items are sent back unchanged as {"item_list": [...]} so
                            // WeChat returns the matching invoices.
                            jsonParm.put("item_list", cardItemArray);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        TCommonRequestManager.getInstance().requestPostByAsyncWithJSON(TAG, invoiceActionProductFrom, jsonParm.toString(), new BaseRequestManager.ReqCallBack<String>() {
                            @Override
                            public void onReqSuccess(String result) {
                                try {
                                    WXInvoiceBean bean = new Gson().fromJson(result, WXInvoiceBean.class);
                                    // An errcode of 0 means success; any other value shows
                                    // WeChat's errmsg and finishes.
                                    if (bean.getErrcode() == 0) {
                                        // An empty item_list means no invoice came back, which is
                                        // reported as nothing selected.
                                        if (bean.getItem_list().size() == 0) {
                                            ToastUtils.showShort("您未选择发票");
                                            finish();
                                        } else {
                                            for (int i = 0; i < bean.getItem_list().size(); i++) {
                                                String pdf_url = bean.getItem_list().get(i).getUser_info().getPdf_url().replace("\\", "");
                                                urls.add(pdf_url);
                                            }
                                            // Downloading starts only once urls holds every
                                            // invoice, so index walks a fixed list.
                                            dowloadFiles();
                                        }
                                    } else {
                                        ToastUtils.showShort(bean.getErrmsg());
                                        finish();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    ToastUtils.showShort("获取列表失败");
                                    finish();
                                }
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {
                                ToastUtils.showShort("获取列表失败");
                                finish();
                            }
                        });
                    }

                    //请求token失败的回调
                    @Override
                    public void failedCallBack(String msg) {
                        if (msg == null || "".equals(msg)) {
                            ToastUtils.showShort("获取列表失败");
                        } else {
                            ToastUtils.showShort(msg);
                        }
                        finish();
                    }
                });
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }


    /**
     * Downloads urls one after another by recursion: each success advances index and calls this
     * method again, and the base case launches processing. For two URLs, index 0 is fetched and
     * stored, index becomes 1, the second is fetched and stored, and index becomes 2. That equals
     * urls.size(), so both paths go to FProcessMultiInvoiceActivity.
     */
    public void dowloadFiles() {
        // Reached only after every URL has a stored path.
        if (urls.size() == index) {
            FProcessMultiInvoiceActivity
                    .start(this, "0", filePathList, null, "微信发票");
            finish();
            return;
        }
        // Each file is named from the current time in milliseconds plus ".pdf".
        invoiceDownloadUtils.downloadFile(urls.get(index), TimeUtils.getNowMills() + ".pdf", new InvoiceDownloadUtils.DownloadCallback() {
            @Override
            public void downloadSuccess(String path, String fileName) {
                filePathList.add(path);
                // After the add, filePathList holds index + 1 paths, so this check passes and the
                // next URL is requested.
                if (filePathList.size() > index) {
                    index++;
                    dowloadFiles();
                }
            }

            @Override
            public void downloadFiled() {
                // One failed download aborts the batch; paths already saved are not handed on.
                ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_download_failed));
                finish();
            }

            // Progress events are ignored, and the loading view stays as it is.
            @Override
            public void downloadOnProgress() {

            }
        });
    }
}
