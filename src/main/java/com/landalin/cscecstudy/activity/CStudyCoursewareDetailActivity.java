/*
 * Shows one courseware record: its header, its attachment list and a web preview of the first
 * attachment, plus subscribe, share and collection actions. The record comes from the "data"
 * intent extra; if that is absent, loadData requests it by the "F_BH" extra, and the detail
 * observer stores the reply and runs loadData and initWebView again, this time taking their
 * populated branches. loadData fills the header, filters the attachments, starts browse tracking
 * and fires the like-state and course-detail requests, whose replies arrive through the LiveData
 * observers. initWebView configures the WebView and, when attachments remain, adds a
 * CStudyCommonWebFragment into its container. Sharing goes through UshareHelperWrapper, and a back
 * press ends browse tracking before leaving.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.common.component.share.UshareContentModel;
import com.ef.common.component.share.UshareHelperWrapper;
import com.ef.common.component.webview.WebViewParamBean;
import com.ef.common.interfaces.share.UshareHelper;
import com.landalin.cscecstudy.base.StudyMvvmBaseActivity;
import com.landalin.cscecstudy.bean.CStudySearchResultCoursewareListItemBean;
import com.landalin.cscecstudy.constants.StudyUrlConstants;
import com.landalin.cscecstudy.dialog.CSFileHandlerDialog;
import com.landalin.cscecstudy.dialog.CSKJDetailsAttachDialog;
import com.landalin.cscecstudy.fragment.CStudyCommonWebFragment;
import com.landalin.cscecstudy.utils.CSBrowseProgressSimpleManager;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudy.viewmodel.StudyPPTDetailViewModel;
import com.landalin.cscecstudynews.model.AFFIXBean;
import com.landalin.cscecstudynews.model.CStudyDownloadBean;
import com.landalin.cscecstudynews.model.DyScStateBean;
import com.landalin.cscecstudynews.utils.DownloadUtil;
import com.landalin.cscecstudynews.utils.StoreUtil;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivityCoursewareDetailBinding;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ToastUtils;
import com.utilcode.util.QMUIToastUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * Binds StudyPPTDetailViewModel and the courseware detail binding through the base activity's
 * generics; the click handler it implements only tests the search icon id.
 */
public class CStudyCoursewareDetailActivity extends StudyMvvmBaseActivity<StudyPPTDetailViewModel, CstudyActivityCoursewareDetailBinding> implements View.OnClickListener {
    /**
     * Null until set from the intent extra or from the detail response; the click listeners and
     * loadData check it before use.
     */
    private CStudySearchResultCoursewareListItemBean itemBean;
    /**
     * Assigned only in the populated branch of loadData, so a share tap before the record arrives
     * returns early.
     */
    protected UshareHelperWrapper ushareNewHelperWrapper;
    /**
     * Created each time loadData runs with a record, keyed by F_BH, module "PC_KJGL" and the
     * creation date; onBackPressed calls its onDestroy.
     */
    private CSBrowseProgressSimpleManager mCSBrowseProgressSimpleManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.cstudy_activity_courseware_detail;
    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    protected Class<StudyPPTDetailViewModel> onBindViewModel() {
        return StudyPPTDetailViewModel.class;
    }

    @Override
    public void initViewObservable() {
        // Reply to requestPPTDetail, sent only when the activity started without a record; a null
        // reply shows a failure toast and leaves the page empty.
        mViewModel.PPTDetailResponseMutableLiveData.observe(this, response -> {
            hideSkeleton();
            hideEmptyView();
            if (response == null) {
                QMUIToastUtils.showQMUIToast(this, "课程详情加载失败", 3);
                return;
            }
            // Storing the record first makes the repeated loadData and initWebView calls skip the
            // request branch and build the page.
            this.itemBean = response;
            loadData();
            initWebView();
        });
        mViewModel.coursewareResponseMutableLiveData.observe(this, response -> {
            // Integral status "0" turns the label into the learned style; any other value leaves
            // the label as the layout defines it.
            if ("0".equals(response.getIntegralStatus())) {
                mBinding.tvLearnStatus.setText("已学");
                mBinding.tvLearnStatus.setBackground(getResources().getDrawable(R.drawable.cstudy_learn_yx));
                mBinding.tvLearnStatus.setTextColor(getResources().getColor(R.color.bx_black));
            }
        });

        //点赞等状态
        mViewModel.dyscStateLiveData.observe(this, new Observer<DyScStateBean>() {
            @Override
            public void onChanged(DyScStateBean dyScStateBean) {
            }
        });
    }


    @Override
    protected void initDataAndEvent() {
        initView();
        // The extra may be missing when the caller passed only F_BH; loadData then starts the
        // request path. initView runs first so the listeners exist before any data arrives.
        itemBean = (CStudySearchResultCoursewareListItemBean) getIntent().getSerializableExtra("data");
        loadData();
        initWebView();
    }

    /**
     * 初始化view
     **/
    private void initView() {
        mBinding.commonTitleBar.setCenterTextViewText("课件详情");
        mBinding.commonTitleBar.getRightImageView().setPadding(25,25,25,25);
        mBinding.commonTitleBar.getRightImageView().setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this,R.color.white_text_color)));
        mBinding.commonTitleBar.getLeftImageView().setOnClickListener(view -> onBackPressed());
        mBinding.llSubscribe.setOnClickListener(view -> {
            if (itemBean == null) {
                return;
            }
            // Subscribes to the record's publishing user and unit, sending both the unit id and
            // the unit name.
            mViewModel.subscribe(itemBean.getF_OPUSER(), itemBean.getF_WHRDW(), itemBean.getF_WHRDWMC());
        });
        //收藏
        mBinding.commonTitleBar.getRightImageView().setOnClickListener(view -> {
            mViewModel.collection(itemBean.getF_BH(), "PC_KJGL", itemBean.getF_CRDATE());
        });

        mBinding.commonTitleBar.getRightImageView().setOnClickListener(view -> {
            // The share panel needs both the record and the wrapper, and loadData sets the wrapper
            // only once a record is present.
            if (itemBean == null || ushareNewHelperWrapper == null) {
                return;
            }
            // Passes the view model's current isCollection flag so the share panel can show the
            // collection state.
            share(this, mViewModel.isCollection, "PC_KJGL", itemBean);
        });

    }

    /**
     * Puts both extras in the Intent; itemBean may be null, and F_BH is then the key used to fetch
     * the record.
     */
    public static void starter(Context context, CStudySearchResultCoursewareListItemBean itemBean, String F_BH) {
        Intent intent = new Intent(context, CStudyCoursewareDetailActivity.class);
        intent.putExtra("data", itemBean);
        intent.putExtra("F_BH", F_BH);
        context.startActivity(intent);
    }

    private void loadData() {
        if (itemBean == null) {
            // Fallback path: the record is requested by F_BH, and the detail observer calls this
            // method again with the result.
            String keyword = getIntent().getStringExtra("F_BH");
            mViewModel.requestPPTDetail(keyword);
            return;
        }
        mCSBrowseProgressSimpleManager = new CSBrowseProgressSimpleManager(this, itemBean.getF_BH(), "PC_KJGL", "0", itemBean.getF_CRDATE());
        mBinding.tvTitle.setText(itemBean.getF_KJMC());
        mBinding.tvPublisher.setText(itemBean.getF_FBDWJC());
        try {
            // Keeps the first 19 characters, the length of a "yyyy-MM-dd HH:mm:ss" timestamp; a
            // shorter or null date throws, is caught, and leaves the field as it was.
            mBinding.tvSendTime.setText(itemBean.getF_CRDATE().substring(0, 19));
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<AFFIXBean> mAffix = itemBean.getAffix();
        String imgUrl = "";
        // The loop does not stop at a match, so when several attachments are tagged "head" the
        // last one supplies the avatar URL.
        for (int i = 0; mAffix != null && i < mAffix.size(); i++) {
            if ("head".equals(mAffix.get(i).getEXT_STR02())) {
                imgUrl = CStudyUtils.getFastdfsMediaUrl(mAffix.get(i), "image");
            }
        }
        if (imgUrl != "") {
            LXGlideImageLoader.getInstance().showUserAvatar(this,
                    mBinding.ivAvatar, imgUrl);
        }
        // Filtering runs before the visibility check, so a record whose attachments all have type
        // "1" ends up with the attachment row and divider hidden.
        filterData();
        if (itemBean.getAffix() == null || itemBean.getAffix().size() == 0) {
            mBinding.llAttachment.setVisibility(View.GONE);
            mBinding.viewLine.setVisibility(View.GONE);
        } else {
            mBinding.llAttachment.setVisibility(View.VISIBLE);
            mBinding.viewLine.setVisibility(View.VISIBLE);
        }

        // Requests the like and collection state for this record, keyed by maintaining unit,
        // module "PC_KJGL" and F_BH.
        mViewModel.getDySc(itemBean.getF_WHRDW(), "PC_KJGL", itemBean.getF_BH());

        mBinding.llAttachment.setOnClickListener(view -> {
            // The dialog receives the filtered list together with the F_KJXZ value of the record.
            CSKJDetailsAttachDialog.newInstance(itemBean.getAffix(), itemBean.getF_KJXZ())
                    .show(getSupportFragmentManager(), TAG);
        });
        ushareNewHelperWrapper = UshareHelperWrapper.INSTANCE;
        // The reply reaches the coursewareResponse observer, which updates the learned label.
        mViewModel.getCourseDetails(itemBean.getF_BH());
    }

    /**
     * 过滤数据 去除文件类型为"1"的附件
     **/
    private void filterData() {
        if (itemBean.getAffix() != null && itemBean.getAffix().size() > 0) {
            // Removing through the iterator avoids a ConcurrentModificationException and edits the
            // record's own list in place, so every later reader of getAffix, including the web
            // preview, sees the filtered list.
            final Iterator<AFFIXBean> iterator = itemBean.getAffix().iterator();
            while (iterator.hasNext()) {
                AFFIXBean bean = iterator.next();
                // Null entries are kept; only entries whose F_WJLX equals "1" are removed.
                if (bean != null && "1".equals(bean.getF_WJLX())) {
                    iterator.remove();
                }
            }
        }
    }

    public void downLoad(AFFIXBean item) {
        // The loading overlay is dismissed in both the success and the failure callback.
        showLoading("正在下载...");
        TCommonRequestManager.getInstance().downLoadFileNew(TAG,
                CStudyUtils.getFastdfsUrl(item),
                item.getF_NAME(),
                DownloadUtil.getCsDownLoadFileDir(),
                new BaseRequestManager.ReqProgressCallBack<File>() {
                    @Override
                    public void onReqSuccess(File result) {
                        // A download record is stored only after the file is saved, tagged with
                        // the module name, type "file" and status "9".
                        CStudyDownloadBean downloadBean = new CStudyDownloadBean();
                        downloadBean.setUrl(CStudyUtils.getFastdfsUrl(item));
                        downloadBean.setF_MKFL("继续教育");
                        // The display name drops the extension, for example "plan.pdf" becomes
                        // "plan".
                        downloadBean.setF_NAME(FileUtils.getFileNameNoExtension(item.getF_NAME()));
                        // The stored file name is the one the download saved, which the file
                        // list matches against the folder.
                        downloadBean.setFileName(result.getName());
                        downloadBean.setType("file");
                        downloadBean.setStatus("9");
                        StoreUtil.insertDownloadTask(downloadBean);
                        dismissLoading();
                        // Opens a dialog over the saved file, which the dialog receives directly.
                        new CSFileHandlerDialog(CStudyCoursewareDetailActivity.this, result).build().show();
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        dismissLoading();
                        ToastUtils.showShort(R.string.common_text_download_failed);
                    }

                    @Override
                    public void onProgress(long total, long current) {

                    }
                });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_content_search) {


        }
    }

    @Override
    protected void commonNetworkErrorListener(Throwable error) {

    }

    private void initWebView() {
        // Links the empty view to the content layout so the base class can swap between them.
        bindEmptyView(mBinding.emptyView, mBinding.llContent);
        mBinding.webView.setHorizontalScrollBarEnabled(false);
        mBinding.webView.setVerticalScrollBarEnabled(false);
        final WebSettings settings = mBinding.webView.getSettings();
        settings.setDisplayZoomControls(false);
        // Wide viewport together with overview mode scales pages down to the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //在默认UA后追加自定义标识
        settings.setUserAgentString(settings.getUserAgentString() + " /15E148 AliApp(DingTalk/4.5.15) cn.xuexi.qg/12015956 Channel/201200 Device/XueXi XueXi/2.6.1 language/zh-Hans-CN WK");
        //提高渲染的优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //启用DOM存储
        settings.setDomStorageEnabled(true);
        //设置允许访问文件 (file://XXXXX)
        settings.setAllowFileAccess(true);

        //用第一个附件的预览地址加载网页碎片
        if (itemBean != null && itemBean.getAffix() != null && itemBean.getAffix().size() > 0) {
            // On the request path the first call finds itemBean null and adds no fragment; the
            // second call, made from the observer, adds it.
            final CStudyCommonWebFragment fragment = new CStudyCommonWebFragment();
            final WebViewParamBean mWebViewParamBean = new WebViewParamBean();
            // Uses the first attachment left after filterData, so a removed type-"1" entry is
            // never previewed.
            mWebViewParamBean.setUrl(CStudyUtils.getFastdfsPreviewUrl(itemBean.getAffix().get(0)));
            mWebViewParamBean.setShowTitleBar(false);
            mWebViewParamBean.setStatusBarShowMode(1);
            // The parameter bean is added to the activity's own Intent, and the whole extras
            // bundle becomes the fragment's arguments, so the fragment also receives "data" and
            // "F_BH".
            getIntent().putExtra("webViewParamBean", mWebViewParamBean);
            fragment.setArguments(getIntent().getExtras());
            // The fragment is placed inside the container whose id is R.id.webView.
            getSupportFragmentManager().beginTransaction().add(R.id.webView, fragment).setReorderingAllowed(true).commit();
        }
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });

        mBinding.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Empty URLs are ignored; the check is case-insensitive, so both "http" and
                // "https" links pass, and other schemes only show a toast.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                if (!url.toLowerCase().startsWith("http")) {
                    ToastUtils.showShort("不合法的下载链接");
                    return;
                }
                // The file name comes from the Content-Disposition header and is written to the
                // log together with the URL.
                String fileName = CStudyUtils.getFileNameByContentDisposition(contentDisposition);
                Log.d(TAG, "下载的文件名:" + fileName);
                LogUtils.e(TAG, url);
            }
        });
    }


    /**
     * ushare分享
     *
     * @param context
     * @param isCollection  是否收藏
     * @param moduleType
     * @param item
     */
    protected void share(Context context,
                         boolean isCollection,
                         String moduleType,
                         CStudySearchResultCoursewareListItemBean item) {
        // Concatenating "" keeps the argument to fromHtml non-null; markup is stripped and
        // surrounding whitespace trimmed to form the share description.
        String desc = Html.fromHtml(item.getF_FLMC()+"").toString().trim();
        UshareContentModel model = UshareContentModel.UshareContentModelBuilder.anUshareContentModel()
                                                                               .withShareType("web")
                                                                               .withShareTitle(item.getF_KJMC())
                                                                               .withUrl(StudyUrlConstants.PPT_SHARE_URL + item.getF_BH())
                                                                               .withDescreption(desc)
                                                                               .withOtherData(isCollection)
                                                                               .build();
        ushareNewHelperWrapper.share(context, model, new UshareHelper.ShareListener() {
            @Override
            public void share(int resultCode, String channelName, String resultMsg) {
                LogUtils.e(resultCode, channelName, resultMsg);
                // A result code of 1 or 0 on the "ushare_collection" channel sends the same
                // collection request; only the toast text differs between the two codes.
                if (resultCode == 1) {
                    if ("ushare_collection".equals(channelName)) {
                        mViewModel.collection(itemBean.getF_BH(), "PC_KJGL",itemBean.getF_CRDATE());
                        ToastUtils.showShort("收藏成功");
                    }
                } else if (resultCode == 0) {
                    if ("ushare_collection".equals(channelName)) {
                        mViewModel.collection(itemBean.getF_BH(), "PC_KJGL",itemBean.getF_CRDATE());
                        ToastUtils.showShort("取消收藏成功");
                    }
                }
            }
        });
    }

    /**
     * 自定义适配器列表
     */
    private class AffixListAdpater extends BaseQuickAdapter<AFFIXBean, BaseViewHolder> {

        /**
         * Each row uses the news-details item layout, and only the attachment name is bound in
         * convert.
         */
        public AffixListAdpater(List<AFFIXBean> list) {
            super(R.layout.cstudy_item_news_details_list, list);
            // Registering the download and browse views lets their taps reach the adapter's
            // child-click listener instead of the row click.
            addChildClickViewIds(R.id.tv_download); //在线下载
            addChildClickViewIds(R.id.tv_online_browse); //在线浏览
        }

        @Override
        protected void convert(BaseViewHolder helper, AFFIXBean item) {
            helper.setText(R.id.tv_title, item.getF_NAME());
        }
    }

    @Override
    public void onBackPressed() {
        // The manager is null when no record was ever loaded, so browse tracking is ended only if
        // it was started.
        if (mCSBrowseProgressSimpleManager != null) {
            mCSBrowseProgressSimpleManager.onDestroy();
        }
        super.onBackPressed();
    }
}
