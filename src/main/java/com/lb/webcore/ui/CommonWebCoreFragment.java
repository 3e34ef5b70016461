/*
 * Web page fragment that works out what to load from a WebViewParamBean. initData runs in onCreate
 * and takes the bean from the host activity's intent or from the fragment arguments. getLoadUrl
 * turns the bean into the final address. The resume and hidden-state callbacks reapply the bean
 * through refreshWebViewParams and set its title. The newInstance factories store the bean under
 * the same PARAM_DATA key the activity starters use.
 */
package com.lb.webcore.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.core.xml.StubObject;
import com.ef.common.component.webview.WebViewParamBean;
import com.ef.util.WebParamUtils;

import java.io.Serializable;

/**
 * 功能：通用的WebView Fragment
 */
public class CommonWebCoreFragment extends WebCoreBaseFragment {

    // =============  配置参数  =============
    // 启动时传递数据，key 为 webViewParamBean
    public static String PARAM_DATA = "webViewParamBean";
    // 额外数据，key 为 extraData
    public static String EXTRA_DATA = "extraData";
    // 启动时传递数据，key 为 stubObject
    public static String STUB_DATA = "stubObject";
    // 解析路由地址得到的对象
    protected StubObject stubObject;

    private String url;  //要加载的url
    /**
     * Tracks onHiddenChanged so that onResume skips the refresh while the fragment is hidden.
     */
    private boolean viewHidden;


    public static CommonWebCoreFragment newInstance(String url) {
        WebViewParamBean paramBean = new WebViewParamBean();
        paramBean.setShowTitleBar(true);
        paramBean.setUrl(url);
        return newInstance(paramBean);
    }

    public static CommonWebCoreFragment newInstance(WebViewParamBean paramBean) {
        return newInstance(paramBean, null);
    }

    public static CommonWebCoreFragment newInstance(WebViewParamBean paramBean, Serializable extras) {
        Bundle args = new Bundle();
        CommonWebCoreFragment fragment = new CommonWebCoreFragment();
        args.putSerializable(PARAM_DATA, paramBean);

        if (extras != null) {
            args.putSerializable(EXTRA_DATA, extras);
        }

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!viewHidden && mRootView != null)
            updateStatusBar();

        // A non-empty bean title replaces the title bar text on every resume.
        if (webViewParamBean != null && !TextUtils.isEmpty(webViewParamBean.getTitleText())) {
            tvTitle.setText(webViewParamBean.getTitleText());
        }
    }

    /**
     * Rebuilt from the bean on each call, so repeated calls never stack config parameters; with no
     * bean the page gets an empty address.
     */
    @Override
    public String getLoadUrl() {
        if (webViewParamBean == null) {
            return "";
        }

        url = webViewParamBean.getUrl();
        if (WebParamUtils.disposeWebUrl(url)) {
            url = "http://" + url;
        }

        String param = webViewParamBean.getConfigParam();
        String value = webViewParamBean.getConfigValue();
        // Config parameters are appended only when both name and value are non-empty, joined with
        // the separator that getAppendChar picks for the current address.
        if (param != null && !"".equals(param) && value != null && !"".equals(value)) {
            String urlParam = WebParamUtils.dealUrlParams(param, value);
            String ampMark = WebParamUtils.getAppendChar(url);

            url = url + ampMark + urlParam;
        }
        return url;
    }

    /**
     * Sources are tried in order and only the first match is used: intent PARAM_DATA, argument
     * PARAM_DATA, a plain "url" argument, then a StubObject argument converted by
     * WebViewParamBean. If none is present, the bean stays null and getLoadUrl returns an empty
     * string.
     */
    protected void initData() {
        Intent intent = getActivity().getIntent();

        if (intent.hasExtra(PARAM_DATA)) {
            webViewParamBean = (WebViewParamBean) intent.getSerializableExtra(PARAM_DATA);
        } else if (getArguments() != null && getArguments().getSerializable(PARAM_DATA) != null) {
            webViewParamBean = (WebViewParamBean) getArguments().getSerializable(PARAM_DATA);
        } else if (getArguments() != null && getArguments().getString("url", null) != null) {
            webViewParamBean = new WebViewParamBean();
            webViewParamBean.setShowTitleBar(true);
            webViewParamBean.setUrl(getArguments().getString("url", null));
        } else if (getArguments() != null && getArguments().getSerializable(STUB_DATA) != null) {
            stubObject = (StubObject) getArguments().getSerializable(STUB_DATA);
            webViewParamBean = WebViewParamBean.transFormStubobject(stubObject);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.viewHidden = hidden;
        //可见时刷新状态栏颜色
        if (!hidden && mRootView != null)
            updateStatusBar();
    }

    /**
     * Does nothing until initData has found a bean.
     */
    protected void updateStatusBar() {
        if (webViewParamBean != null)
            refreshWebViewParams(webViewParamBean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
