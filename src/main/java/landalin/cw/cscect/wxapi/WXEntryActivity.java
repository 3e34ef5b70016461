/*
 * Receives the result of a WeChat card-package pick and turns the chosen invoices into local PDF
 * files. onCreate hands the launching intent to the WeChat API, which calls back onResp. onResp
 * fetches an access token, posts the picked items to the WeChat invoice batch endpoint and
 * collects each returned PDF link into urls. dowloadFiles then downloads those links one after
 * another, with index and filePathList as shared progress, and at the end opens
 * FProcessMultiInvoiceActivity with the saved paths. Each failure path shows a toast and finishes
 * the activity.
 */
package landalin.cw.cscect.wxapi;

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

public class WXEntryActivity extends InvoiceBaseActivity implements IWXAPIEventHandler {
    private ArrayList<String> filePathList = new ArrayList<>();//存放下载好的发票文件路径
    QMUIEmptyView emptyView;
    InvoiceDownloadUtils invoiceDownloadUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_wx_invoice);
        ((TextView) findViewById(R.id.tv_title)).setText("获取微信发票");
        findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
        emptyView = findViewById(R.id.view_empty);
        // No code in this class hides the loading view, so it stays shown until the activity
        // finishes.
        emptyView.show(true, "正在获取发票", "请稍候...", null, null);
        // The app id comes from the WX_APPID property, and handleIntent takes this activity as its
        // handler, so the WeChat result arrives in onReq or onResp.
        IWXAPI api = new RegistWechatInfo().getApi(this, EnvironmentVariable.getProperty("WX_APPID"));
        try {
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        invoiceDownloadUtils = new InvoiceDownloadUtils(this, TAG);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        ToastUtils.showShort("onReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        try {
            // A response of any other Resp type fails this cast and reaches the outer catch, which
            // finishes the activity.
            ChooseCardFromWXCardPackage.Resp chooseCardFromWXCardPackageResp = (ChooseCardFromWXCardPackage.Resp) baseResp;
            // Only errCode 0 starts the token request. Any other code, such as a cancelled pick,
            // closes the activity.
            if (chooseCardFromWXCardPackageResp.errCode == BaseResp.ErrCode.ERR_OK) {
                List<JSONObject> data = new ArrayList<>();
                // cardItemList must be JSON array text, and each element must be an object, or a
                // JSONException or ClassCastException ends in the outer catch.
                JSONArray jsonArray = new JSONArray(chooseCardFromWXCardPackageResp.cardItemList);
                if (jsonArray.length() > 0) {
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jo = (JSONObject) jsonArray.get(j);
                        LogUtils.d("http++++++++", jo.toString());
                        data.add(jo);
                    }
                }
                // The token is fetched first because the batch URL needs it as access_token.
                InvoiceRequestManager.getInstance(this).getWechatToken(TAG, new InvoiceRequestManager.GetWXTokenCallBack() {
                    @Override
                    public void successCallBack(String token) {
                        String url = "https://api.weixin.qq.com/card/invoice/reimburse/getinvoicebatch?access_token=" + token;
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // The picked items go back unchanged, as in
                            // {"item_list":[{...},{...}]}.
                            jsonObject.put("item_list", jsonArray);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        TCommonRequestManager.getInstance().requestPostByAsyncWithJSON(TAG, url, jsonObject.toString(), new BaseRequestManager.ReqCallBack<String>() {
                            @Override
                            public void onReqSuccess(String result) {
                                try {
                                    // A null result, item_list, user_info or pdf_url throws a
                                    // NullPointerException here or below, and the catch shows the
                                    // generic failure toast.
                                    WXInvoiceBean wxInvoiceBean = new Gson().fromJson(result, WXInvoiceBean.class);
                                    if (wxInvoiceBean.getErrcode() == 0) {
                                        if (wxInvoiceBean.getItem_list().size() == 0) {
                                            ToastUtils.showShort("您未选择发票");
                                            finish();
                                        } else {
                                            for (int i = 0; i < wxInvoiceBean.getItem_list().size(); i++) {
                                                String pdf_url = wxInvoiceBean.getItem_list().get(i).getUser_info().getPdf_url().replace("\\", "");
                                                urls.add(pdf_url);
                                            }
                                            dowloadFiles();
                                        }
                                    } else {
                                        ToastUtils.showShort(wxInvoiceBean.getErrmsg());
                                        finish();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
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

                    @Override
                    public void failedCallBack(String error) {
                        // A null or empty error falls back to the default text, so the toast is
                        // never blank.
                        if (error == null || "".equals(error)) {
                            error = "获取列表失败";
                        }
                        ToastUtils.showShort(error);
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
     * Position in urls of the current download. It equals urls.size() once all files are saved.
     */
    int index = 0;

    /**
     * Downloads one link at a time by calling itself again from the success callback. With two
     * links, index 0 downloads and filePathList reaches size 1 > 0, so index becomes 1. The second
     * download gives size 2 > 1, so index becomes 2, which equals urls.size(), and the processing
     * screen opens.
     */
    public void dowloadFiles() {
        if (urls.size() == index) {
            FProcessMultiInvoiceActivity.start(this, "0", filePathList, null,"微信发票");
            finish();
            return;
        }
        // Each file is named from the current time in milliseconds plus .pdf.
        invoiceDownloadUtils.downloadFile(urls.get(index), TimeUtils.getNowMills() + ".pdf", new InvoiceDownloadUtils.DownloadCallback() {
            @Override
            public void downloadSuccess(String path, String message) {
                filePathList.add(path);
                // After the add, the list holds index + 1 paths when each earlier download
                // succeeded once, so this check moves the position forward by one.
                if (filePathList.size() > index) {
                    index++;
                    dowloadFiles();
                }
            }

            @Override
            public void downloadFiled() {
                // A failed download stops the chain and closes the activity.
                ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_download_failed));
                finish();
            }

            @Override
            public void downloadOnProgress() {
            }
        });
    }

    /**
     * Filled in onReqSuccess before dowloadFiles is first called.
     */
    List<String> urls = new ArrayList<>();
}
