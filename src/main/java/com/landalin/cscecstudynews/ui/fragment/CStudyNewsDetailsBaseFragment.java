/*
 * Shows a news article in a WebView and adapts its surrounding chrome to scrolling and to whether
 * the screen is opened for approval. onCreate reads the fragment arguments and sets isCheck, which
 * initView later reads, so arguments must be in place before the view is built. In approval mode
 * the reject and agree buttons open a task dialog, and its callbacks send the serialized bill
 * through CStudyFlowTaskUtils. On success the screen posts EventBus refresh events and finishes
 * its activity. Sharing builds a share model with a tag-stripped description, and the collection
 * menu item calls back into the subclass's collectionClick.
 */
package com.landalin.cscecstudynews.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.component.share.ShareActionMenuInfo;
import com.ef.common.component.share.UshareContentModel;
import com.ef.common.component.share.UshareHelperWrapper;
import com.ef.common.interfaces.share.UshareHelper;
import com.google.gson.Gson;
import com.landalin.cscecstudy.base.CStudyBaseMvvmFragment;
import com.landalin.cscecstudy.bean.CSBillInfoBean;
import com.landalin.cscecstudy.constants.StudyUrlConstants;
import com.landalin.cscecstudynews.CStudyFlowTaskUtils;
import com.landalin.cscecstudynews.event.CStudyTaskListRefreshEvent;
import com.landalin.cscecstudynews.model.AQ_XXQA_XWZX;
import com.landalin.cscecstudynews.view.CStudyTaskPerformDialog;
import com.landalin.cscecstudynews.view.ScrollLinearLayout;
import com.landalin.cscecstudynews.view.ScrollWebView;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses supply the view model and binding types. The bound layout must contain web_container,
 * ll_webView, ll_examine, ll_bottom_meta, btn_reject and btn_agree, because these are used without
 * null checks, while ll_subscribe, iv_more and iv_more_details are optional.
 */
public abstract class CStudyNewsDetailsBaseFragment<VM extends BaseViewModel, V extends ViewDataBinding>
        extends CStudyBaseMvvmFragment<VM, V> {

    protected QMUIRadiusImageView ivAvatar;

    protected TextView tvDingyueCount;

    protected FrameLayout fl_comment_icon;

    protected LinearLayout ll_bottom_meta;

    protected LinearLayout ll_view_top;

    /**
     * Holds the height of ll_view_top, re-read on every scroll event. It is the threshold for
     * hiding and showing the header.
     */
    protected int topHeight = 0;

    /**
     * Cleared in approval mode so that reaching the bottom of the page does not bring the meta bar
     * back over the approve and reject buttons.
     */
    protected boolean showBottom = true;

    protected ScrollWebView webView;

    protected ScrollLinearLayout llwebView;

    // 是否为审核
    protected CSBillInfoBean billInfoBean;
    /**
     * True only when a bill was passed and RESR_STATUS is exactly "pending"; any other status, or
     * a missing bill, leaves the normal reading layout.
     */
    protected boolean isCheck;
    protected LinearLayout llExamine;
    protected Button btnReject;
    protected Button btnAgree;

    public float webViewHeight = 0.0f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            billInfoBean = (CSBillInfoBean) getArguments().getSerializable("billInfoBean");
        }
        // Reads RESR_STATUS only after billInfoBean is non-null, and a non-null bill implies
        // getArguments() returned a bundle.
        if( billInfoBean!=null && "pending".equals(getArguments().getString("RESR_STATUS"))){
            isCheck = true;
        }else {
            isCheck = false;
        }

    }


    protected abstract void collectionClick();

    @SuppressLint("ClickableViewAccessibility")
    protected void initView(View view) {
        fl_comment_icon = view.findViewById(R.id.fl_comment_icon);
        ivAvatar = view.findViewById(R.id.iv_avatar);
        tvDingyueCount = view.findViewById(R.id.tv_dingyue_count);
        ll_bottom_meta = view.findViewById(R.id.ll_bottom_meta);
        ll_view_top = view.findViewById(R.id.ll_view_top);
        llExamine = view.findViewById(R.id.ll_examine);
        btnReject = view.findViewById(R.id.btn_reject);
        btnAgree = view.findViewById(R.id.btn_agree);

        // Order matters: addWebViewToList assigns webView, and both setupWebView and initListener
        // dereference it.
        addWebViewToList(view);
        setupWebView();
        initListener();
        // Approval mode swaps the bottom meta bar for the approve and reject buttons and hides the
        // subscribe and more controls. INVISIBLE rather than GONE keeps their space in the layout.
        if (isCheck) { // 判断是审核才显示按钮
            llExamine.setVisibility(View.VISIBLE);
            ll_bottom_meta.setVisibility(View.GONE);
            showBottom = false;
            // These views exist only in some subclass layouts, so each lookup is null-checked
            // before use.
            if (view.findViewById(R.id.ll_subscribe) != null) {
                view.findViewById(R.id.ll_subscribe).setVisibility(View.INVISIBLE);
            }
            if (view.findViewById(R.id.iv_more) != null) {
                view.findViewById(R.id.iv_more).setVisibility(View.INVISIBLE);
            }
            if (view.findViewById(R.id.iv_more_details) != null) {
                view.findViewById(R.id.iv_more_details).setVisibility(View.INVISIBLE);
            }

        } else {
            llExamine.setVisibility(View.GONE);
            ll_bottom_meta.setVisibility(View.VISIBLE);
            if (view.findViewById(R.id.ll_subscribe) != null) {
                view.findViewById(R.id.ll_subscribe).setVisibility(View.VISIBLE);
            }
            if (view.findViewById(R.id.iv_more) != null) {
                view.findViewById(R.id.iv_more).setVisibility(View.VISIBLE);
            }
            if (view.findViewById(R.id.iv_more_details) != null) {
                view.findViewById(R.id.iv_more_details).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Restores the normal-mode visibility set in initView. It looks views up through mBinding's
     * root, so it works any time after the binding exists, for example after an approval action
     * completes.
     */
    protected void hideApproveButton() {

        llExamine.setVisibility(View.GONE);
        ll_bottom_meta.setVisibility(View.VISIBLE);
        if (mBinding.getRoot().findViewById(R.id.ll_subscribe) != null) {
            mBinding.getRoot().findViewById(R.id.ll_subscribe).setVisibility(View.VISIBLE);
        }
        if (mBinding.getRoot().findViewById(R.id.iv_more) != null) {
            mBinding.getRoot().findViewById(R.id.iv_more).setVisibility(View.VISIBLE);
        }
        if (mBinding.getRoot().findViewById(R.id.iv_more_details) != null) {
            mBinding.getRoot().findViewById(R.id.iv_more_details).setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        // initView must run before the click listeners below, because it is what assigns btnReject
        // and btnAgree.
        initView(mBinding.getRoot());
        // share relies on this field, so sharing is only possible after initDataAndEvent has run.
        ushareNewHelperWrapper = UshareHelperWrapper.INSTANCE;
        // Reject opens the dialog in BACK mode and agree in CONFORM mode. Which callback the
        // dialog fires determines whether resetTask or submitTask runs.
        btnReject.setOnClickListener(v -> {
            showApproveTipDialog(CStudyTaskPerformDialog.BACK);
        });
        btnAgree.setOnClickListener(v -> {
            showApproveTipDialog(CStudyTaskPerformDialog.CONFORM);
        });
    }

    @Override
    public void initViewObservable() {

    }



    private void addWebViewToList(View view) {
        webView = view.findViewById(R.id.web_container);
        llwebView = view.findViewById(R.id.ll_webView);
        // JavaScript is enabled here so the page can call the "MyApp" interface registered in
        // setupWebView.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
    }

    @SuppressLint("JavascriptInterface")
    private void  setupWebView() {
        // Replaces the plain WebViewClient set in addWebViewToList. Links therefore keep loading
        // inside this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // Exposes this fragment to page scripts as window.MyApp. Only methods annotated with
        // @JavascriptInterface, such as resize, are reachable from the page.
        webView.addJavascriptInterface(this, "MyApp");
    }

    @JavascriptInterface
    public void resize(final float height) {

    }

    private void initListener() {
        // canScrollVertically(1) is false only at the bottom of the content. There the meta bar
        // reappears, unless showBottom is false; anywhere else it is hidden.
        webView.setOnCustomScrollChangeListener((xx,yy,oldx,oldy) -> {

             if (!webView.canScrollVertically(1)) {
                 if (showBottom) {
                     ll_bottom_meta.setVisibility(View.VISIBLE);
                 }
            } else {
                ll_bottom_meta.setVisibility(View.GONE);

            }

            if (ll_view_top != null) {
                topHeight  = ll_view_top.getHeight();
            }
            // At the top edge, the header is shown when scrolling upward into the header zone, for
            // example oldy 90 to yy 40 with topHeight 120. Below the top, it hides when scrolling
            // down past that zone, for example oldy 300 to yy 350. The oldy != 0 check skips the
            // first event from the initial position.
            if (!webView.canScrollVertically(-1)) {
                if (yy < oldy && yy <= topHeight) {
                    if (oldy != 0) {
                        ll_view_top.setVisibility(View.VISIBLE);
                    }

                }
            } else {
                if (yy > oldy && yy > topHeight) {
                    if (oldy != 0) {
                        ll_view_top.setVisibility(View.GONE);
                    }
                }

            }
        });

    }

    protected void getWebViewHeightNotify() {

    }

    /**
     * Each dialog callback maps to one action: confirm submits the bill, backBill returns it, and
     * retake calls quhuiTask.
     */
    private void showApproveTipDialog(int resultType) {
        new CStudyTaskPerformDialog(getContext(), R.style.dialog_style, resultType, new CStudyTaskPerformDialog.CallBack() {
            @Override
            public void confirm(String remarks) {
                submitTask(remarks);
            }

            @Override
            public void backBill(String remark) {
                resetTask(remark);
            }

            @Override
            public void retake(String remark) {
                quhuiTask(remark);
            }
        }).show();
    }

    private void quhuiTask(String remark) {

    }

    /**
     * Converts the bill to JSON with Gson and then into a net.sf.json object for
     * CStudyFlowTaskUtils. The "product" argument selects the flow. The reply is parsed with
     * org.json, where errorCode "0" means success.
     */
    private void submitTask(String remark) {
        Gson gson = new Gson();
        String json = gson.toJson(billInfoBean);

        JSONObject billJson = JSONObject.fromObject(json);

        CStudyFlowTaskUtils.submitTask(TAG, billJson, remark, getArguments().getString("product"), new CStudyFlowTaskUtils.ProgressCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    org.json.JSONObject js = new org.json.JSONObject(json);
                    //errorCode  errorString 0 为成功
                    if (js.opt("errorCode").toString().equals("0")) {
                        // The list-refresh event is posted before finish(), so the previous screen
                        // can drop the item while this one closes.
                        sendRemoveItemEvent();
                        ToastUtils.showShort("提交成功");
                        getActivity().finish();
                    } else {
                        // Any non-zero errorCode keeps the screen open and shows the server's
                        // errorString in a simple dismiss-only dialog.
                        new AlertDialog.Builder(getContext())
                                .setMessage(js.opt("errorString").toString())
                                .setTitle(R.string.common_text_hint)
                                .setPositiveButton(R.string.common_text_confirm,
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("提交失败");
                }
            }

            @Override
            public void onDataError(String error) {
                ToastUtils.showShort(error);
            }

            @Override
            public void onFail(String exception) {
                ToastUtils.showShort(exception);
            }
        });
    }

    /**
     * Mirrors submitTask, but sends the bill back through backTask and uses the return-specific
     * toasts.
     */
    private void resetTask(String remark) {
        Gson gson = new Gson();
        String json = gson.toJson(billInfoBean);

        JSONObject billJson = JSONObject.fromObject(json);

        CStudyFlowTaskUtils.backTask(TAG,billJson, remark, getArguments().getString("product"), new CStudyFlowTaskUtils.ProgressCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    org.json.JSONObject js = new org.json.JSONObject(json);
                    //errorCode  errorString 0 为成功
                    if (js.opt("errorCode").toString().equals("0")) {
                        sendRemoveItemEvent();
                        ToastUtils.showShort("退回成功");
                        getActivity().finish();
                    } else {
                        new AlertDialog.Builder(getContext())
                                .setMessage(js.opt("errorString").toString())
                                .setTitle(R.string.common_text_hint)
                                .setPositiveButton(R.string.common_text_confirm,
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("退回失败");
                }
            }

            @Override
            public void onDataError(String error) {
                ToastUtils.showShort(error);
            }

            @Override
            public void onFail(String exception) {
                ToastUtils.showShort(exception);
            }
        });
    }


    protected UshareHelperWrapper ushareNewHelperWrapper;

    protected void share(boolean isCollection, AQ_XXQA_XWZX recordsBean) {

        // A null record produces no share sheet at all.
        if(recordsBean == null){
            return;
        }
        // F_ZW is rich text, so its tags are stripped before it is used as the plain share
        // description.
        String replaceHtml = replaceHtml(recordsBean.getF_ZW());

        UshareContentModel ushareContentModel = UshareContentModel.UshareContentModelBuilder.anUshareContentModel()
                .withShareType("web")
                .withShareTitle(recordsBean.getF_BT())
                .withUrl(StudyUrlConstants.XWZX_SHARE_URL+recordsBean.getF_GUID())
                .withDescreption(replaceHtml)
                .withMenuIdList(getMenuIdList())
                .withThumbType(2)
                .withThumbPathOrUrl(recordsBean.getThumbnailUrl())
                .withParams("isCollection",isCollection)
                .build();

        ushareNewHelperWrapper.share(getActivity(), ushareContentModel, new UshareHelper.ShareListener() {

            @Override
            public void share(int state, String menuId, String errorMessage) {
                LogUtils.e(state,menuId,errorMessage);
                // State 1 and state 0 both call collectionClick, and only the toast differs. The
                // subclass's collectionClick therefore has to toggle the collection state itself.
                if (state == 1) {
                    if ("ushare_collection".equals(menuId)) {
                        collectionClick();
                        ToastUtils.showShort("收藏成功");
                    }
                } else if(state == 0) {
                    if ("ushare_collection".equals(menuId)) {
                        collectionClick();
                        ToastUtils.showShort("取消收藏成功");
                    }
                }
            }

        });

    }

    /**
     * The sheet's menu items follow this list's order. Subclasses can override it, but share only
     * reacts to "ushare_collection".
     */
    protected List<String> getMenuIdList() {
        List<String> menuIdList = new ArrayList<>();
        menuIdList.add(ShareActionMenuInfo.WX_ID);
        menuIdList.add(ShareActionMenuInfo.WX_CIRCLE_ID);
        menuIdList.add(ShareActionMenuInfo.QQ_ID);
        menuIdList.add("ushare_collection");
        menuIdList.add(ShareActionMenuInfo.COPY_URL_ID);
        menuIdList.add(ShareActionMenuInfo.SYSTEM_SHARE_ID);
        menuIdList.add("ushare_open_browber");
        return menuIdList;
    }

    /**
     * Bundle.getInt returns 0 when "position" is absent. The second post, the plain string
     * "refreshBadge", is for subscribers that listen for String events.
     */
    protected void sendRemoveItemEvent(){
        LogUtils.e("sendRemoveItemEvent",getArguments().getInt("position"));
        CStudyTaskListRefreshEvent event = new CStudyTaskListRefreshEvent();
        event.setPosition(getArguments().getInt("position"));
        EventBus.getDefault().post(event);
        EventBus.getDefault().post("refreshBadge");
    }


    /**
     *  去除富文本的标签
     */
    public static String replaceHtml(String html) {
        // Null and empty input are returned unchanged.
        if (StringUtils.isEmpty(html)) {
            return html;
        }
        // The lazy pattern removes each tag as soon as it meets the first closing bracket, for
        // example "<p>Hi <b>there</b></p>" becomes "Hi there". Because "." needs at least one
        // character and never matches a newline, "<>" and tags spanning lines survive this pass.
        // The second pattern, whose [^>] also matches newlines, removes those.
        String regEx = "<.+?>";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(html);
        String s = m.replaceAll("");
        Pattern p_html1 = Pattern.compile("<[^>]*>");
        Matcher m_html1 = p_html1.matcher(s);
        s = m_html1.replaceAll("");
        return s;
    }

}
