package com.ef.util;

import android.text.TextUtils;

import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;

import java.util.Arrays;
import java.util.List;

/**
 * 登录前检查工具类
 *
 * 登录前的本地检测放在这个地方，例如检测包资源是否完整，检测本地是否存在帐号。
 *
 */
public class BeforeLoginCheckUtils {
    /**
     * 检测本地包资源是否完整
     */
    public static boolean checkProfileisFull(){
        return PackgeFileCheckUtil.checkFileIsFull(AppContext.getInstance());
    }

    /**
     * 检测是否存在IM帐号，
     *
     */
    public static boolean checkHasIMUserAccount(){
        //不支持IM时不需要检测IM帐号
        if(!EnvSupportManager.isSupportIM()){

            // Without IM support the check always passes.
            return true;
        }

        String chatUserId = EnvironmentVariable.getProperty("chatUserId");
        String chatPassword = EnvironmentVariable.getProperty("chatPassword"); // 获取聊天密码

        // An account needs both a non-empty chat user id and a non-empty chat password.
        if(TextUtils.isEmpty(chatPassword) || TextUtils.isEmpty(chatUserId)) {
            //当前不存在IM帐号
            return false;
        }else if(!TextUtils.isEmpty(chatUserId) && "0".equals(chatUserId)) {
            //IM帐号为0时视为无效帐号
            return false;
        }
        return true;
    }

    /**
     * 判断是否存在账号
     * @return 如果存在账户密码返回true, 不存在返回false
     */
    public static boolean checkHasLoginAccount(){

        // Both the password and the user name must be non-empty.
        String password = EnvironmentVariable.getPassword();
        String userId = EnvironmentVariable.getUserName();
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(userId)) {
            //当前不存在登录帐号
            return false;
        }
        return true;
    }

    /**
     * 检测是是否存在某些登录信息的配置，例如，单点登录，cas等等
     *
     * @param keys
     * @return
     */
    public static boolean checkHasOtherLoginInfo(String... keys){
        // Every key must map to a non-empty property; checking stops at the first missing one, and
        // no keys at all returns true.
        List<String> stringList = Arrays.asList(keys);

        for (int i= 0;i<stringList.size();i++){
            String key = stringList.get(i);
            String tokenKey = EnvironmentVariable.getProperty(key);
            if(TextUtils.isEmpty(tokenKey)){
                return false;
            }
        }
        return true;
    }
}
