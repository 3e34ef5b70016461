package com.jaltatec.alrovio.impl;

import com.ef.chat.manager.ChatLogOutManager;
import com.pf.utilcode.util.SPUtils;

/**
 * Logout of this app: the chat logout (services stopped, IM disconnected, login info cleared)
 * plus the safety platform's session: its token, token time and cached user.
 */
public class AlrovioLogoutManager extends ChatLogOutManager {

    @Override
    public void clearLoginInfo() {
        super.clearLoginInfo();
        SPUtils.getInstance().remove("osptoken");
        SPUtils.getInstance().remove("loginTime");
        SPUtils.getInstance().remove("CSUserOther");
    }
}
