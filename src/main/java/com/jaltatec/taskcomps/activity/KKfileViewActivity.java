/*
 * Previews a file in an embedded web fragment by pointing it at a preview service. The service
 * base URL comes from the kkFileURL environment property, and the file URL and title come from the
 * launching intent.
 */
package com.jaltatec.taskcomps.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.TextView;

import com.ef.base.PmBaseActivity;
import com.ef.common.component.webview.WebViewParamBean;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.task.CwCommonWebFragment;
import com.jaltatec.taskcomps.R;

import java.net.URLEncoder;
import java.util.Base64;

public class KKfileViewActivity extends PmBaseActivity {

    TextView tvTitle;
    WebView webView;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_activity_affix_preview);
        initView();
        // Both extras may be absent; title then shows nothing, and fileUrl is used without a null
        // check inside the try block.
        initData(getIntent().getStringExtra("title"), getIntent().getStringExtra("url"));
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        webView = findViewById(R.id.webview);
    }



    private void initData(String title, String fileUrl) {
        tvTitle.setText(title);
        String kkFileURL = EnvironmentVariable.getProperty("kkFileURL", "");
        try {
            // java.util.Base64 needs API 26, so on older devices no fragment is added and the web
            // area stays empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 文件地址经Base64编码后再URL编码，拼接到预览服务地址后
                String fileBase64 = Base64.getEncoder().encodeToString(fileUrl.getBytes());
                String url = kkFileURL + URLEncoder.encode(fileBase64, "utf-8");
                CwCommonWebFragment webFragment = new CwCommonWebFragment();
                WebViewParamBean webViewParamBean = new WebViewParamBean();
                webViewParamBean.setUrl(url);
                webViewParamBean.setShowTitleBar(false);
                //设置状态栏显示模式
                webViewParamBean.setStatusBarShowMode(WebViewParamBean.STATUSBAR_TRANSPARENT);
                // The bean is stored in the activity's own intent so the fragment's arguments,
                // copied from its extras, carry it alongside title and url.
                getIntent().putExtra("webViewParamBean", webViewParamBean);
                webFragment.setArguments(getIntent().getExtras());
                // Skips adding when a fragment already occupies the container, such as one
                // restored after the activity is recreated.
                if (getSupportFragmentManager().findFragmentById(R.id.webview) == null) {
                    getSupportFragmentManager().beginTransaction().add(R.id.webview, webFragment).setReorderingAllowed(true).commit();
                }
            }
        } catch (Exception e) {
            // Logs URLEncoder's encoding exception or any other failure while setting up the
            // fragment; nothing is shown to the user.
            Log.e(TAG,"KKfile预览：不支持编码",e);
        }

    }

}
