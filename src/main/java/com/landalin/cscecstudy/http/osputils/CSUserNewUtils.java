/*
 * Reads the current safety-platform user from the JSON stored under CSUserOther in SPUtils and
 * parses it with Gson into CSUserDataBean. It shares that key with CSUserUtils, which writes it
 * after fetching user info; this class only reads it.
 */
package com.landalin.cscecstudy.http.osputils;

import android.text.TextUtils;

import com.jaltatec.constant.EnvironmentVariable;
import com.landalin.cscecstudy.bean.CSUserDataBean;
import com.pf.utilcode.util.GsonUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.SPUtils;

/**
 * 获取安全平台用户信息工具类
 * 使用这个方式获取
 */
public class CSUserNewUtils {

    private static CSUserNewUtils csUserUtils;

    public static CSUserNewUtils getInstance() {
        if (csUserUtils == null) {
            csUserUtils = new CSUserNewUtils();
        }
        return csUserUtils;
    }

    public static String getUserCaption() {
        // Returns "" rather than null when the UserCaption property is missing or empty.
        return TextUtils.isEmpty(EnvironmentVariable.getProperty("UserCaption")) ? "" : EnvironmentVariable.getProperty("UserCaption");
    }

    private CSUserDataBean currentUser;

    /**
     * 获取当前安全平台用户信息
     */
    public CSUserDataBean getCurrentCSUser() {
        //获取当前缓存信息
        String userStr = SPUtils.getInstance().getString("CSUserOther");
        // An empty stored string keeps the user parsed on an earlier call, so a cleared store
        // still returns the last known user.
        if (!TextUtils.isEmpty(userStr)) {
            currentUser = GsonUtils.fromJson(
                    userStr, CSUserDataBean.class);
        }
        CSUserDataBean user = currentUser;
        // Never returns null: with nothing stored or parsed, an empty bean is returned.
        if (user == null) {
            LogUtils.e("getCurrentCSUser为null,请检查数据获取情况");
            user = new CSUserDataBean();
        }
        return user;
    }


    /**
     * 获取当前用户所属部门级数
     *
     * @return
     */
    @Deprecated
    public int getCurrentCSUserDeptJS() {
        if (getCurrentCSUser() == null) {
            return 0;
        }
        String f_sszzjg = getCurrentCSUser().getCS_ZJDW();
        // The level count is the code length in groups of four, e.g. a 12-character CS_ZJDW gives
        // 3; an empty code gives 0.
        return TextUtils.isEmpty(f_sszzjg) ?
                0 : f_sszzjg.length() / 4;
    }

}
