/*
 * Shows the detail page of one rule document. It works out the module key and the rule bean from
 * the launch intent or from a message payload, then asks the view model for details. The body is
 * rendered either as inline HTML in the WebView or as a preview page in an embedded web fragment.
 * The page also drives the subscribe button, the attachment dialog and a title-bar popup that
 * offers share and download. Each tap on the right icon runs downloadMainBody, which sets
 * zwDownloadUrl and zwDownloadFileName; the popup's download action and its "already downloaded"
 * label then read those two fields.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.core.xml.StubObject;
import com.ef.common.TCommonRequestManager;
import com.ef.common.component.share.UshareContentModel;
import com.ef.common.component.share.UshareHelperWrapper;
import com.ef.common.component.webview.WebViewParamBean;
import com.ef.common.interfaces.share.UshareHelper;
import com.landalin.cscecstudy.base.StudyMvvmBaseActivity;
import com.landalin.cscecstudy.bean.CStudyRuleDetailsBean;
import com.landalin.cscecstudy.bean.CStudyRulsBean;
import com.landalin.cscecstudy.dialog.CSFileHandlerDialog;
import com.landalin.cscecstudy.dialog.CSRuleDetailsAttachDialog;
import com.landalin.cscecstudy.dialog.RulesDetailPopup;
import com.landalin.cscecstudy.fragment.CStudyCommonWebFragment;
import com.landalin.cscecstudy.http.osputils.CSUserUtils;
import com.landalin.cscecstudy.utils.CSBrowseProgressSimpleManager;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudy.viewmodel.CStudyRulesDetailsViewModel;
import com.landalin.cscecstudynews.model.DyScStateBean;
import com.landalin.cscecstudynews.utils.DownloadUtil;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivityRulesDetailsBinding;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.EncodeUtils;
import com.pf.utilcode.util.GsonUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Base64;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 知识：法规详情
 * </pre>
 */
public class CStudyRulesDetailsActivity extends StudyMvvmBaseActivity<CStudyRulesDetailsViewModel, CstudyActivityRulesDetailsBinding> {
    /**
     * Holds the same instance as mViewModel once initDataAndEvent runs; the anonymous popup and
     * download listeners call downloads through it.
     */
    public CStudyRulesDetailsViewModel detailsViewModel;
    /**
     * Marker in the decoded source URL; downloadMainBody takes the file name from the text after
     * it.
     */
    private static final String FILENAME_PREFIX = "fullfilename=";
    /**
     * Marker in the preview URL; the encoded source URL starts right after it.
     */
    private static final String DIRECT_URL_PREFIX = "?url=";
    /**
     * Written only by downloadMainBody. It stays null until a preview URL containing the "?url="
     * marker has been parsed, and it keeps its old value when a later URL lacks the marker.
     */
    private String zwDownloadUrl;
    /**
     * The file name cut from the decoded URL, kept to at most its last 128 characters.
     */
    private String zwDownloadFileName;
    /**
     * Collect module id, worked out once in initDataAndEvent and passed to the browse-progress
     * upload.
     */
    private String F_MKFL;
    /**
     * Built lazily on the first tap of the right icon and reused after that, so whether the
     * download entry is hidden is decided only at that first tap.
     */
    private RulesDetailPopup mRulesDetailPopup = null;
    /**
     * Typed as LifecycleOwner so the anonymous Observer can hand this activity to
     * CSBrowseProgressSimpleManager.
     */
    private final LifecycleOwner context = this;
    protected UshareHelperWrapper ushareNewHelperWrapper;

    /**
     * Passing a non-empty MKFL makes initDataAndEvent read ruleBean from this extra instead of
     * from a message payload.
     */
    public static void start(Context context, String MKFL, CStudyRulsBean ruleBean) {
        Intent intent = new Intent(context, CStudyRulesDetailsActivity.class);
        intent.putExtra("M_MKFL", MKFL);
        intent.putExtra("ruleBean", ruleBean);
        context.startActivity(intent);
    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.cstudy_activity_rules_details;
    }

    @Override
    protected Class onBindViewModel() {
        return CStudyRulesDetailsViewModel.class;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();

        // Asks for the current user's info as soon as the page opens.
        CSUserUtils.getInstance().requestCsUserInfo();
        detailsViewModel = mViewModel;
        mViewModel.M_MKFL = getIntent().getStringExtra("M_MKFL");
        // An empty module key means the page was opened from a message. initMessageData then
        // forces M_MKFL to "M_FGBZ" and builds the bean from the payload, and the page closes if
        // no bean could be built.
        if (StringUtils.isEmpty(mViewModel.M_MKFL)) {
            initMessageData();
            if (mViewModel.ruleBean == null) {
                finish();
                return;
            }
        } else {
            mViewModel.ruleBean = (CStudyRulsBean) getIntent().getSerializableExtra("ruleBean");
        }
        // For M_FGBZ the collect id comes from the bean's FGMK (for example "M_FLFG"); otherwise
        // it comes from M_MKFL itself.
        F_MKFL = mViewModel.M_MKFL.equals("M_FGBZ") ? CStudyUtils.getCollectMKID(mViewModel.ruleBean.getFGMK())
                : CStudyUtils.getCollectMKID(mViewModel.M_MKFL);
        // initWebView must run before initData, because initData starts the request whose observer
        // loads the WebView and uses the empty view bound there.
        initWebView();
        initData();
        initListener();

    }

    /**
     * Reads the JSON string stored under StudyMessageData in the StubObject extra. The short mklx
     * code is mapped to its M_-prefixed key, and jsonData is parsed with Gson into the rule bean.
     * Malformed JSON is caught and leaves ruleBean null, so the caller finishes.
     */
    private void initMessageData() {
        mViewModel.M_MKFL = "M_FGBZ";
        StubObject so = (StubObject) getIntent().getExtras().get("stubObject");
        String StudyMessageData = so.getString("StudyMessageData", "");
        JSONObject json = null;
        try {
            json = new JSONObject(StudyMessageData);
            String mklx = json.optString("mklx");
            if (!StringUtils.isEmpty(mklx)) {
                // For example "fgjd" becomes "M_FGJD"; a code not listed, such as "abc", is kept
                // unchanged.
                switch (mklx) {
                    case "flfg":
                        mklx = "M_FLFG";
                        break;
                    case "fgjd":
                        mklx = "M_FGJD";
                        break;
                    case "bzgf":
                        mklx = "M_BZGF";
                        break;
                    case "fgbz":
                        mklx = "M_FGBZ";
                        break;
                    case "zdwj":
                        mklx = "M_ZDWJ";
                        break;
                    default:
                        break;
                }
            }
            mViewModel.ruleBean = GsonUtils.fromJson(json.optString("jsonData"), CStudyRulsBean.class);
            // Overwrites FGMK with the mapped key; initData uses it to pick the title and
            // initDataAndEvent uses it for the collect id.
            mViewModel.ruleBean.setFGMK(mklx);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        // The dialog gets the attachment list that the details observer fills.
        mBinding.llAttachment.setOnClickListener(v -> CSRuleDetailsAttachDialog.newInstance(mViewModel.affixBeanList).show(getSupportFragmentManager(), TAG));
        mBinding.tvDingyueCount.setOnClickListener(v->{
            // Subscribing sends the publisher fields from the loaded details; the tap does nothing
            // while details are absent.
            if (mViewModel.ruleDetailsLiveData.getValue().getDETAILS()!=null) {
                mViewModel.subscribe(mViewModel.ruleDetailsLiveData.getValue().getDETAILS().getF_OPUSER(),mViewModel.ruleDetailsLiveData.getValue().getDETAILS().getF_WHRDW(),mViewModel.ruleDetailsLiveData.getValue().getDETAILS().getF_WHRDWMC());
            }
        });
    }

    private void initData() {
        // The skeleton stays until the details observer, the error observer or the network error
        // listener hides it.
        showViewSkeleton(mBinding.flContainer, R.layout.cstudy_skeleton_details);
        mViewModel.getRuleDetails();

        String title = "";
        // M_ZDWJ and any key other than M_FGBZ get fixed titles. Under M_FGBZ the title follows
        // FGMK, and an FGMK outside the three listed cases leaves it empty.
        if (mViewModel.M_MKFL.equals("M_ZDWJ")) {
            title = "制度文件";
        } else if (mViewModel.M_MKFL.equals("M_FGBZ")) {
            switch (mViewModel.ruleBean.getFGMK()) {
                case "M_FLFG":
                    title = "法律法规";
                    break;
                case "M_FGJD":
                    title = "法规解读";
                    break;
                case "M_BZGF":
                    title = "标准规范";
                    break;
                default:
                    break;
            }
        } else {
            title = "文件详情";
        }
        ushareNewHelperWrapper = UshareHelperWrapper.INSTANCE;
        mBinding.commonTitleBar.setCenterTextViewText(title);
        mBinding.commonTitleBar.getLeftImageView().setOnClickListener(v -> finish());
        // The URL is parsed again on every tap, so the download fields always follow the latest
        // loaded details.
        mBinding.commonTitleBar.getRightImageView().setOnClickListener(view -> {
            String esurl = Objects.requireNonNull(mViewModel.ruleDetailsLiveData.getValue()).getESURL();
            if(!StringUtils.isEmpty(esurl)) {
                // Swaps the preview host prefix for the image-preview one before parsing; the
                // observer applies the same rewrite when it loads the fragment.
                esurl=esurl.replaceAll("https://preview.example/preview/onlinePreview","https://preview-image.example/preview/onlinePreview");
            }
            downloadMainBody(esurl);
            if (mRulesDetailPopup == null) {
                mRulesDetailPopup = new RulesDetailPopup(this);
                // The download entry is hidden for M_FGJD documents or when there is no ESURL;
                // this is checked only when the popup is first built.
                if ((mViewModel.ruleBean!=null&&"M_FGJD".equals(mViewModel.ruleBean.getFGMK())) || StringUtils.isEmpty(esurl)) {
                    mRulesDetailPopup.isShowDownload(false);
                }
                mRulesDetailPopup.setActionListener(v -> {
                    if (v.getId() == R.id.share_icon) {
                        share(CStudyRulesDetailsActivity.this, mViewModel.isCollection, mViewModel.M_MKFL, mViewModel.ruleBean);
                    } else if (v.getId() == R.id.download_icon) {
                        if (mViewModel.ruleDetailsLiveData != null && mViewModel.ruleDetailsLiveData.getValue() != null && mViewModel.ruleDetailsLiveData.getValue().getDETAILS() != null) {
                            // A null download flag counts as "1" (allowed). Any other value,
                            // including an empty string, shows the not-allowed toast instead.
                            String  sfxz=mViewModel.ruleDetailsLiveData.getValue().getDETAILS().getF_SFXZ()==null?"1":mViewModel.ruleDetailsLiveData.getValue().getDETAILS().getF_SFXZ();
                            if(!StringUtils.isEmpty(sfxz)&&"1".equals(sfxz)) {
                                detailsViewModel.downLoad(TAG, zwDownloadUrl, zwDownloadFileName, mViewModel.ruleBean.getF_BT(), CStudyRulesDetailsActivity.this);
                            }else{
                                ToastUtils.showShort("此文件不允许下载!");
                            }
                        }
                    }
                    // The popup closes after any action click, whichever view was tapped.
                    mRulesDetailPopup.dismiss();
                });
            }

            // Checked each time the popup opens, so the label switches to the open option once the
            // file exists in the download directory.
            if (TCommonRequestManager.downLoadFileExist(zwDownloadUrl, zwDownloadFileName, DownloadUtil.getCsDownLoadFileDir())) {
                mRulesDetailPopup.setDownloadText("已下载,打开");
            } else {
                mRulesDetailPopup.setDownloadText("正文下载");
            }
            // The negative y offset lifts the popup 10dp toward the icon.
            mRulesDetailPopup.showAsDropDown(mBinding.commonTitleBar.getRightImageView(), 0, -ConvertUtils.dp2px(10));
        });
        mBinding.commonTitleBar.getRightImageView().setPadding(25, 25, 25, 25);
        mBinding.commonTitleBar.getRightImageView().setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_text_color)));
        // Stays hidden until dyscStateLiveData first emits, so the popup cannot be opened before
        // that state has loaded.
        mBinding.commonTitleBar.getRightImageView().setVisibility(View.GONE);
    }

    @Override
    protected void commonNetworkErrorListener(Throwable throwable) {
        super.commonNetworkErrorListener(throwable);
        // On a network failure the skeleton gives way to the error view.
        hideSkeleton();
        showNetError(throwable);
    }

    @Override
    public void initViewObservable() {
        mViewModel.ruleDetailsLiveData.observe(this, new Observer<CStudyRuleDetailsBean>() {
            @Override
            public void onChanged(CStudyRuleDetailsBean bean) {
                hideSkeleton();
                // A null bean or missing DETAILS shows the no-data view instead.
                if (bean!=null&&bean.getDETAILS()!=null) {
                    //上传浏览进度
                    new CSBrowseProgressSimpleManager(context,
                            mViewModel.ruleBean.getF_GUID(),
                            F_MKFL,
                            "0",
                            bean.getDETAILS().getF_CRDATE());
                    // Loads the subscribe state; its observer then reveals the subscribe button
                    // and the right icon.
                    mViewModel.getDySc();
                    hideEmptyView();
                    // M_BZGF documents show the standard name field instead of the title.
                    mBinding.tvTitle.setText("M_BZGF".equals(mViewModel.ruleBean.getFGMK()) ? bean.getDETAILS().getF_BZHMC() : bean.getDETAILS().getF_BT());
                    mBinding.tvPublisher.setText(bean.getDETAILS().getF_FBDWJC());
                    mBinding.tvSendTime.setText(bean.getDETAILS().getF_SSSJ());
                    if (bean.getAFFIX() != null) {
                        // Attachments are appended to the list the attachment dialog reads.
                        mViewModel.affixBeanList.addAll(bean.getAFFIX());
                    }
                    String sr = bean.getDETAILS().getF_ZW();
                    // The token is removed before the emptiness check, so a body made only of it
                    // falls through to the ESURL branch.
                    if (!StringUtils.isEmpty(sr) && sr.contains("IA==")) {
                        sr = sr.replace("IA==", "");
                    }
                    // A non-empty body is wrapped in a page with a null base URL; its style sets
                    // images to 98% width with 1% side margins.
                    if (!StringUtils.isEmpty(sr)) {
                        mBinding.webView.setVisibility(View.VISIBLE);
                        mBinding.llWebView.setVisibility(View.GONE);
                        mBinding.webView.loadDataWithBaseURL(null, "<!DOCTYPE html>\n" +
                                "<html lang=\"en\">\n" +
                                "    <head>\n" +
                                "        <meta charset=\"UTF-8\">\n" +
                                "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no, minimum-scale=1.0, maximum-scale=1.0\">\n" +
                                "        <meta name=\"apple-mobile-web-app-capable\" content=\"yes\">\n" +
                                "        <meta name=\"apple-mobile-web-app-status-bar-style\" content=\"black\">\n" +
                                "        <meta content=\"telephone=no\" name=\"format-detection\">\n" +
                                "        <title></title>\n" +
                                "    <style>\n" +
                                "       body{ margin:0; border:0;font-family:\"SimSun\",sans-serif;\n}\n" +
                                "       img{width:98%;\n" +
                                "       \tmargin-left:1%;\n" +
                                "       \tmargin-right:1%;\n" +
                                "       }\n" +
                                "   </style>" +
                                "    </head>\n" +
                                "    <body>" + sr + "</body>\n" +
                                "</html>", "text/html", "utf-8", null);
                    } else if (!StringUtils.isEmpty(bean.getESURL())) {
                        // With no body but an ESURL, the preview page is shown in
                        // CStudyCommonWebFragment inside llWebView instead.
                        mBinding.webView.setVisibility(View.GONE);
                        mBinding.llWebView.setVisibility(View.VISIBLE);
                        CStudyCommonWebFragment webViewFragment = new CStudyCommonWebFragment();
                        WebViewParamBean webViewParamBean = new WebViewParamBean();
                        webViewParamBean.setUrl(bean.getESURL().replaceAll("https://preview.example/preview/onlinePreview","https://preview-image.example/preview/onlinePreview"));
                        webViewParamBean.setShowTitleBar(false);
                        webViewParamBean.setStatusBarShowMode(1);
                        // The param bean is put into the activity's own extras, and the whole
                        // extras bundle then becomes the fragment's arguments, so the fragment
                        // also receives M_MKFL and ruleBean.
                        getIntent().putExtra("webViewParamBean", webViewParamBean);
                        webViewFragment.setArguments(getIntent().getExtras());
                        getSupportFragmentManager()
                                .beginTransaction()
                                .add(R.id.ll_webView, webViewFragment)
                                .setReorderingAllowed(true)
                                .commit();
                    }

                    // The attachment row and its divider show only when the list is non-empty.
                    if (mViewModel.affixBeanList.size() == 0) {
                        mBinding.llAttachment.setVisibility(View.GONE);
                        mBinding.viewLine.setVisibility(View.GONE);
                    } else {
                        mBinding.llAttachment.setVisibility(View.VISIBLE);
                        mBinding.viewLine.setVisibility(View.VISIBLE);
                    }
                }else{
                    showNoDatas();
                }
            }
        });
        mViewModel.dyscStateLiveData.observe(this, new Observer<DyScStateBean>() {
            @Override
            public void onChanged(DyScStateBean dyScStateBean) {
                mBinding.llSubscribe.setVisibility(View.VISIBLE);
                mBinding.commonTitleBar.getRightImageView().setVisibility(View.VISIBLE);
                // The look depends on the view model's isSub flag, not on the emitted bean. The
                // not-subscribed state shows DY_SIZE formatted by bigNumberFormat.
                if (mViewModel.isSub) {
                    //已订阅
                    QMUIRoundButtonDrawable drawable = new QMUIRoundButtonDrawable();
                    drawable.setBgData(ColorStateList.valueOf(getResources().getColor(R.color.white_text_color)));
                    drawable.setStrokeData(ConvertUtils.dp2px(1),ColorStateList.valueOf(getResources().getColor(R.color.common_level4_base_color)));
                    QMUIViewHelper.setBackground(mBinding.llSubscribe, drawable);
                    mBinding.tvDingyueCount.setText("已订阅");
                    mBinding.tvDingyueCount.setTextColor(getResources().getColor(R.color.common_level4_base_color));
                } else {
                    QMUIRoundButtonDrawable drawable = new QMUIRoundButtonDrawable();
                    drawable.setBgData(ColorStateList.valueOf(getResources().getColor(R.color.cstudy_task_blue_light)));
                    drawable.setStrokeData(ConvertUtils.dp2px(1),ColorStateList.valueOf(getResources().getColor(R.color.cstudy_light_blue)));
                    QMUIViewHelper.setBackground(mBinding.llSubscribe, drawable);
                    mBinding.tvDingyueCount.setText("+订阅 " + CStudyUtils.bigNumberFormat(dyScStateBean.getDY_SIZE()));
                    mBinding.tvDingyueCount.setTextColor(getResources().getColor(R.color.cstudy_light_blue));
                }
            }
        });
        // Emits the downloaded file, and the handler dialog opens for it.
        mViewModel.fileLiveData.observe(this, new Observer<File>() {
            @Override
            public void onChanged(File file) {
                showFileHandlerDialog(file);
            }
        });
        mViewModel.errorMsgLiveData.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable e) {
                hideSkeleton();
                // View-model errors show their message in the empty view.
                showEmptyView(e.getMessage(),null);
            }
        });
    }

    private void showFileHandlerDialog(File file) {
        new CSFileHandlerDialog(this, file).build().show();
    }

    /**
     * For a URL such as ".../onlinePreview?url=XYZ", the text after the first "?url=" is taken. On
     * API 26 and above it is Base64-decoded as UTF-8; below that it is used as is. It must then
     * start with "http" (any case) and is URL-decoded into zwDownloadUrl. An empty URL, or one
     * without the marker, changes nothing.
     */
    public void downloadMainBody(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        int url_idx = url.indexOf(DIRECT_URL_PREFIX);
        if (-1 != url_idx) {
            String key_OPSourceUrl = url.substring(url_idx + DIRECT_URL_PREFIX.length());
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    key_OPSourceUrl = new String(Base64.getDecoder().decode(key_OPSourceUrl.getBytes()), "utf-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    ToastUtils.showShort("不合法的下载链接");
                    return;
                }
            }

            if (!key_OPSourceUrl.toLowerCase().startsWith("http")) {
                ToastUtils.showShort("不合法的下载链接");
                return;
            }

            zwDownloadUrl = (EncodeUtils.urlDecode(key_OPSourceUrl));
            int filename_idx = zwDownloadUrl.indexOf(FILENAME_PREFIX);
            if (-1 != filename_idx) {
                zwDownloadFileName = (zwDownloadUrl.substring(filename_idx + FILENAME_PREFIX.length()));
                if (zwDownloadFileName.length() > 128) {
                    // Keeps the tail so the extension survives: a 200-character name keeps
                    // characters 72 to 199.
                    zwDownloadFileName = zwDownloadFileName.substring(zwDownloadFileName.length() - 128);
                }
                Log.d(TAG, "下载的文件名:" + zwDownloadFileName);
            }
        }
    }

    private void initWebView() {
        // Binds the empty view over llContent; the observers' empty, no-data and error views use
        // this binding.
        bindEmptyView(mBinding.emptyView,mBinding.llContent);
        mBinding.webView.setHorizontalScrollBarEnabled(false);
        mBinding.webView.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = mBinding.webView.getSettings();
        // Cache-first loading. JavaScript and DOM storage are on for the inline body, and pinch
        // zoom works without on-screen controls.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);  //设置与缓存交互方式
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true); //自适应手机屏幕大小
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        // Setting a WebViewClient makes links in the body load inside this WebView rather than in
        // an outside browser.
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // Handles downloads started from links inside the inline body. The link must use an http
        // scheme, and the name taken from Content-Disposition serves as both file name and title.
        mBinding.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                if (!url.toLowerCase().startsWith("http")) {
                    ToastUtils.showShort("不合法的下载链接");
                    return;
                }
                String fileName = CStudyUtils.getFileNameByContentDisposition(contentDisposition);
                Log.d(TAG, "下载的文件名:" + fileName);
                LogUtils.e(TAG, url);
                detailsViewModel.downLoad(TAG, url, fileName, fileName, CStudyRulesDetailsActivity.this);
            }
        });
    }

    /**
     * 分享
     */
    protected void share(Context context, boolean isCollection, String screenType, CStudyRulsBean ruleBean) {
        // Does nothing until details have loaded.
        if (mViewModel.ruleDetailsLiveData.getValue() == null) {
            return;
        }
        String zw = mViewModel.ruleDetailsLiveData.getValue().getDETAILS().getF_ZW();
        // The body HTML is reduced to plain text for the description; an empty result makes the
        // description fall back to the title.
        String desc = StringUtils.isEmpty(zw) ? "" : Html.fromHtml(zw).toString().trim();;
        String f_ZW = "M_BZGF".equals(mViewModel.ruleBean.getFGMK()) ?
                mViewModel.ruleDetailsLiveData.getValue().getDETAILS().getF_BZHMC() : mViewModel.ruleDetailsLiveData.getValue().getDETAILS().getF_BT();
        UshareContentModel ushareContentModel = UshareContentModel.UshareContentModelBuilder.anUshareContentModel()
                .withShareType("web")
                .withShareTitle(f_ZW)
                .withUrl(CStudyUtils.getFGBZShareUrl(ruleBean.getF_GUID(), ruleBean.getFGMK(), screenType))
                .withDescreption(desc.equals("") ? f_ZW : desc)
                .withOtherData(isCollection)
                .build();
        // Result code 1 and code 0 with "ushare_collection" both call collection(); only the toast
        // text differs between them.
        ushareNewHelperWrapper.share(context, ushareContentModel, new UshareHelper.ShareListener() {
            @Override
            public void share(int i, String msg, String msg2) {
                LogUtils.e(i, msg, msg2);
                if (i == 1) {
                    if ("ushare_collection".equals(msg)) {
                        mViewModel.collection();
                        ToastUtils.showShort("收藏成功");
                    }
                } else if (i == 0) {
                    if ("ushare_collection".equals(msg)) {
                        mViewModel.collection();
                        ToastUtils.showShort("取消收藏成功");
                    }
                }
            }
        });
    }
}
