package com.jaltatec.taskcomps.activity;

import com.jaltatec.taskcomps.fragment.CSNewWebviewFragment;
import com.lb.webcore.ui.CommonWebCoreActivity;
import com.lb.webcore.ui.WebCoreBaseFragment;

/**
 * The task web page: the common web page with CSNewWebviewFragment, which sets the user's avatar
 * for the page and opens downloaded files through TaskDownloadUtils. The page's
 * WebViewParamBean comes under CommonWebCoreFragment.PARAM_DATA.
 */
public class CSNewWebviewActivity extends CommonWebCoreActivity {

    @Override
    protected WebCoreBaseFragment createWebCoreFragment() {
        return new CSNewWebviewFragment();
    }
}
