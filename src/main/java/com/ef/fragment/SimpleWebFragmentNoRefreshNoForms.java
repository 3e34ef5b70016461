package com.ef.fragment;

import com.lb.webcore.ui.CommonWebCoreFragment;

/**
 * Web page shown as a tab of a tab host: the common web container, without pull-to-refresh or
 * forms, whose title bar the host may hide (the tab strip already names the page).
 */
public class SimpleWebFragmentNoRefreshNoForms extends CommonWebCoreFragment {

    private Boolean titleVisible;

    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
    }

    @Override
    protected void initData() {
        super.initData();
        if (titleVisible != null && webViewParamBean != null) {
            webViewParamBean.setShowTitleBar(titleVisible);
        }
    }
}
