/*
 * Fragment that shows one second-level app page in a WebView. newInstance stores a position and a
 * list of StubObject entries in the arguments, and onCreate reads them back. onCreateView takes
 * the entry at that position and loads its url directly when it starts with "http", otherwise as a
 * local file under the app-account apps directory. The page gets JavaScript, DOM storage and
 * database access, alerts shown as toasts, and an OSPPlugin object built from the current user's
 * name and password.
 */
package com.ef.frame.fragment;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.core.xml.StubObject;
import com.ef.frame.baseui.BaseFragment;
import com.ef.frame.utils.EFAppAccountUtils;
import com.ef.frame.utils.OSPPlugin;
import com.ef.mobilemanager.R;
import com.jaltatec.constant.EnvironmentVariable;

import java.io.Serializable;
import java.util.List;

/**
 * app帐号二级页面--web
 */
public class EFAPPWebFragment extends BaseFragment {

    private WebView webView;

    private int position;
    private List<StubObject> twoLevelStubList;


    /**
     * @param position 默认显示位置
     * @return
     */
    public static EFAPPWebFragment newInstance(int position, List<StubObject> twoLevelStubList) {
        // The list is cast to Serializable, so a list type that is not Serializable throws
        // ClassCastException here.
        EFAPPWebFragment fragment = new EFAPPWebFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("twoLevelStubList", (Serializable) twoLevelStubList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built without newInstance, so this line then
        // throws NullPointerException.
        position = getArguments().getInt("position");
        twoLevelStubList = (List<StubObject>) getArguments().getSerializable("twoLevelStubList");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ef_fragment_webview, container, false);
        webView = view.findViewById(R.id.XWalkView);

        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setAllowFileAccess(true);
        webView.clearCache(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
                view.loadUrl(url);
                //消耗掉该事件
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Returning true marks the alert as handled, so no dialog appears.
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书错误时停止加载
                handler.cancel();
            }
        });


        String url = twoLevelStubList.get(position).getString("url", "");
        if (url.startsWith("http")) {
            webView.loadUrl(url);
            //加载本地H5应用
        } else {
            String realPath = "file://" + EFAppAccountUtils.getAppAccountAppsPath() + "/" + url;
            webView.loadUrl(realPath);
        }

        String name = EnvironmentVariable.getUserName();
        String password = EnvironmentVariable.getPassword();
        //注册到js
        webView.addJavascriptInterface(new OSPPlugin(name, password,getContext()), "OSPPlugin");
        return view;
    }


}
