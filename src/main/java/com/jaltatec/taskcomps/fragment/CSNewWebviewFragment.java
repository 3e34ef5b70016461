/*
 * Extends the shared web core fragment with app-specific setup. When data is initialised it stores
 * the current IM user's avatar URL as the "im_user_icon" environment property. In debug builds it
 * turns on web debugging, and it uses a blue default progress indicator. When a web download
 * finishes, a file with a resolvable path is opened through TaskDownloadUtils; otherwise the raw
 * URI is offered to other apps.
 */
package com.jaltatec.taskcomps.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.mobile.utils.UriFileProcessor;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.taskcomps.utils.TaskDownloadUtils;
import com.lb.webcore.AgentWeb;
import com.lb.webcore.AgentWebConfig;
import com.lb.webcore.ui.CommonWebCoreFragment;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.LogUtils;

public class CSNewWebviewFragment extends CommonWebCoreFragment {
    @Override
    protected void initData() {
        super.initData();
        setAvatar();
    }

    /**
     * 设置用户头像
     */

    protected void setAvatar() {
        try {
            // Parsing the user ID as an int, the user lookup and reading the avatar all run inside
            // this try. Any exception from them is swallowed, so the property keeps whatever value
            // it had.
            String avatarUrl = IMSDKManager.getIMUserManager().queryUserInfo(Integer.parseInt(EnvironmentVariable.getUserID())).getAvatar();
            EnvironmentVariable.setProperty("im_user_icon",avatarUrl);
        }catch (Exception e){
        }

    }


    @Override
    public String getLoadUrl() {
        return super.getLoadUrl();
    }

    @Override
    protected void initAgentWeb() {
        super.initAgentWeb();
        if (AppUtils.isAppDebug()) {
            AgentWebConfig.debug();
        }
    }

    @Override
    protected AgentWeb.CommonBuilder getCommonBuilderByAgentWebIndicatorBuilder(AgentWeb.IndicatorBuilder indicatorBuilder) {
        return indicatorBuilder.useDefaultIndicator(Color.parseColor("#FF219CF4"));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void webFileDownloadComplete(String mimeType, Uri uri) {
        // The URI is resolved through UriFileProcessor twice: once for the empty check and once
        // for the path that is opened.
        if (!TextUtils.isEmpty(UriFileProcessor.getUriFileBeanByUri(uri).getFilePath())) {
            TaskDownloadUtils.openFile(getActivity(), UriFileProcessor.getUriFileBeanByUri(uri).getFilePath());
        } else {
            LogUtils.e("未获取到文件真实路径");
            if (uri != null) {
                try {
                    // As a fallback, the system is asked to view the URI with the download's MIME
                    // type. startActivity throws if no app can handle it, and that exception is
                    // caught and only printed.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, mimeType);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
