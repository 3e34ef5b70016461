/*
 * Web page fragment that, after the base setup, copies the IM user's avatar into the im_user_icon
 * environment property. It also enables web-core debugging in debug builds and draws the default
 * load indicator in blue.
 */
package com.jaltatec.alrovio.fragment;

import android.graphics.Color;

import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.User;
import com.jaltatec.constant.EnvironmentVariable;
import com.lb.webcore.AgentWeb;
import com.lb.webcore.AgentWebConfig;
import com.lb.webcore.ui.CommonWebCoreFragment;
import com.pf.utilcode.util.AppUtils;

public class CSXWebviewFragment extends CommonWebCoreFragment {

    @Override
    protected void initData() {
        super.initData();
        setAvatar();
    }


    protected void setAvatar() {
        try {
            String chatUserId = EnvironmentVariable.getUserID();
            // A non-numeric user id, an unknown user or any other failure is swallowed, leaving
            // im_user_icon unchanged.
            User user = IMSDKManager.getIMUserManager().queryUserInfo(Integer.parseInt(chatUserId));
            EnvironmentVariable.setProperty("im_user_icon", user.getAvatar());
        } catch (Exception e) {
            // avatar is optional; ignore lookup failures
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
    protected AgentWeb.CommonBuilder getCommonBuilderByAgentWebIndicatorBuilder(AgentWeb.IndicatorBuilder builder) {
        // parseColor reads "#AARRGGBB", so the leading FF makes the indicator fully opaque.
        return builder.useDefaultIndicator(Color.parseColor("#FF219CF4"));
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
