/*
 * Thin host activity for CommonWebCoreFragment. The starters pack a WebViewParamBean, plus
 * optional extra data, into the launch intent under the fragment's keys. The fragment reads them
 * back from this activity's intent when it is created. The lifecycle overrides only forward to the
 * base class.
 */
package com.lb.webcore.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ef.common.component.webview.WebViewParamBean;

import java.io.Serializable;

/**
 * 功能：通用的WebView
 * <br/>
 * 1、{@link #starter(Context, String)} 传入要加载的地址，会自动显示标题栏
 * <br/>
 * 2、自定义{@link com.ef.common.component.webview.WebViewParamBean}，作为{@link CommonWebCoreActivity#starter(Context, WebViewParamBean)}或者
 * {@link #starter(Context, WebViewParamBean, Serializable)}的第二个参数
 */
public class CommonWebCoreActivity extends WebCoreBaseActivity {

    /**
     * 调用活动activity时，传递的请求码
     */
    public static final int REQUEST_CODE = 10001;

    // =============  配置参数  =============
    /** 传递的参数{@link com.ef.common.component.webview.WebViewParamBean} */
    protected WebViewParamBean webViewParamBean;


    /** 直接通过地址，启动WebView，默认展示标题栏 */
    @Deprecated
    public static void starter(Context context, String url) {
        WebViewParamBean paramBean = new WebViewParamBean();
        // The address-only starter always shows the title bar and sets nothing else on the bean.
        paramBean.setShowTitleBar(true);
        paramBean.setUrl(url);
        starter(context, paramBean);
    }


    /** 启动方法 */
    @Deprecated
    public static void starter(Context context, WebViewParamBean paramBean) {
        starter(context, paramBean, null);
    }

    /**
     * 启动方法
     * @param stubObject 额外数据，不为空时放入 EXTRA_DATA
     */
    @Deprecated
    public static void starter(Context context, WebViewParamBean paramBean, Serializable stubObject) {
        Intent starter = new Intent(context, CommonWebCoreActivity.class);
        // CommonWebCoreFragment.initData reads intent extras before fragment arguments, so a bean
        // passed here takes precedence over one in the fragment's arguments.
        starter.putExtra(CommonWebCoreFragment.PARAM_DATA, paramBean);
        if (stubObject != null) {
            starter.putExtra(CommonWebCoreFragment.EXTRA_DATA, stubObject);
        }
        context.startActivity(starter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Supplies the fragment type this activity hosts; its initData consumes the extras packed by
     * the starters.
     */
    @Override
    protected WebCoreBaseFragment createWebCoreFragment() {
        return new CommonWebCoreFragment();
    }
}
