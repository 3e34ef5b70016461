/*
 * Feature switches read from EnvironmentVariable properties. Each public method looks up one key
 * and returns true only when its value equals the string "1" exactly, so "true", " 1" or any other
 * value counts as off. Most keys default to "0", which makes the feature opt-in. supportIM,
 * supportChatSetting, showOfficialChatInput, supportPartStorage and showLeftDrawer default to "1"
 * and are on unless set otherwise. Some methods go through checkEnvVariable and others inline the
 * same comparison, with identical results. isSupportIM alone has a side effect: it rewrites stored
 * chat credentials when IM is off.
 */
package com.ef.util;

import com.jaltatec.constant.EnvironmentVariable;

public class EnvSupportManager {
    /**
     * 是否显示群禁言
     *
     * @return
     */
    public static boolean isSupportBanSpeak() {
        return checkEnvVariable("supportBanSpeak", "1", "0");
    }

    /**
     * 群功能是否支持群分享
     *
     * @return
     */

    public static boolean isSupportShareGroup() {
        // The key is spelled supportshareGroup, with a lowercase s after support.
        String supportshareGroup = EnvironmentVariable.getProperty("supportshareGroup", "0");
        return "1".equals(supportshareGroup);
    }

    /**
     * 是否显示群功能的show工作地址
     *
     * @return
     */

    public static boolean isShowGroupWorkAddressMenu() {
        // Reads showGroupWorkAddressMenu, which is off unless set to "1".
        String supportshareGroup = EnvironmentVariable.getProperty("showGroupWorkAddressMenu", "0");
        return "1".equals(supportshareGroup);
    }

    /**
     * 聊天消息撤回
     *
     * @return
     */

    public static boolean isSupportRecallMessage() {
        return checkEnvVariable("supportRecallMessage", "1", "0");
    }

    /**
     * 聊天消息转发
     *
     * @return
     */

    public static boolean isSupportShareMessage() {
        return checkEnvVariable("supportShareMessage", "1", "0");
    }

    /**
     * 聊天消息查询
     *
     * @return
     */

    public static boolean isSupportSearchMessage() {
        return checkEnvVariable("supportSearchMessage", "1", "0");
    }

    /**
     * 是否允许设置陌生人聊天
     *
     * @return
     */

    public static boolean isSupportSetStrangerChat() {
        // The key is supportStrangerChat, without the Set in the method name.
        String strangerChat = EnvironmentVariable.getProperty("supportStrangerChat", "0");
        return "1".equals(strangerChat);
    }

    /**
     * 控制消息拖拽
     *
     * @return
     */

    public static boolean isSupportBadgeDrag() {
        String supportBadgeDrag = EnvironmentVariable.getProperty("supportBadgeDrag", "0");
        return "1".equals(supportBadgeDrag);
    }

    /**
     * 是否支持语音识别
     *
     * @return
     */

    public static boolean isSupportRecognizeVoiceSend() {
        return checkEnvVariable("supportRecognizeVoiceSend", "1", "0");
    }

    /**
     * 是否支持@
     *
     * @return
     */

    public static boolean isSupportMentionSomeone() {
        // The key is the literal "support@", not a name derived from the method.
        return checkEnvVariable("support@", "1", "0");
    }

    /**
     * 是否支持about显示指引
     *
     * @return
     */

    public static boolean isSupportAboutShowGuide() {
        String result = EnvironmentVariable.getProperty("supportAboutShowGuide", "0");
        return "1".equals(result);
    }

    /**
     * 是否显示多设备登录
     *
     * @return
     */

    public static boolean isSupportShowMutiDevice() {
        String isSupportShowMutiDevice = EnvironmentVariable.getProperty("supportShowMutiDevice", "0");
        return "1".equals(isSupportShowMutiDevice);
    }

    /**
     * 是否支持分享网页链接
     *
     * @return
     */

    public static boolean isSupportShareWebUrl() {
        // This key keeps the is prefix, isSupportShareWebUrl, unlike most keys here, which start
        // with support or show.
        String isSupportShareWebUrl = EnvironmentVariable.getProperty("isSupportShareWebUrl", "0");
        return "1".equals(isSupportShareWebUrl);
    }

    /**
     * 是否显示输入状态
     *
     * @return
     */

    public static boolean isSupportShowInputting() {
        // Reads showInputting; the key and the method name differ.
        String isShowInputting = EnvironmentVariable.getProperty("showInputting", "0");
        return "1".equals(isShowInputting);
    }

    /**
     * 是否监听图片截屏
     *
     * @return
     */

    public static boolean isSupportListenScreenShot() {
        // Reads listenScreenShot, which is off by default.
        String isListenScreenShot = EnvironmentVariable.getProperty("listenScreenShot", "0");
        return "1".equals(isListenScreenShot);
    }

    /**
     * 是否显示订单赚积分
     *
     * @return
     */

    public static boolean isSupportShowIntergral() {
        String isShowIntergral = EnvironmentVariable.getProperty("showIntergral", "0");
        return "1".equals(isShowIntergral);
    }

    /**
     * 是否支持CWGX入口
     *
     * @return
     */

    public static boolean isSupportCWGXPage() {
        String isEnterCWGX = EnvironmentVariable.getProperty("supportCWGXPage", "0");
        return "1".equals(isEnterCWGX);
    }

    /**
     * 是否支持多语言
     *
     * @return
     */

    public static boolean isSupportMultiLanguage() {
        String isEnterCWGX = EnvironmentVariable.getProperty("supportMultiLanguage", "0");
        return "1".equals(isEnterCWGX);
    }

    /**
     * 是否支持翻译功能
     *
     * @return
     */

    public static boolean isSupportTranslate() {
        String isEnterCWGX = EnvironmentVariable.getProperty("supportTranslate", "0");
        return "1".equals(isEnterCWGX);
    }

    /**
     * 是否支持通过GooglePlay升级
     *
     * @return
     */

    public static boolean isSupportGooglePlayUpgrade() {
        String result = EnvironmentVariable.getProperty("supportGooglePlayUpgrade", "0");
        return "1".equals(result);
    }

    /**
     * 是否支持IM
     *
     * @return
     */

    public static boolean isSupportIM() {
        // Defaults to "1", so IM counts as on unless the property is set to some other value.
        String isSupportIM = EnvironmentVariable.getProperty("supportIM", "1");
        if ("1".equals(isSupportIM)) {
            return true;
        } else {
            //执行不支持IM功能的操作
            EnvironmentVariable.setProperty("chatUserId", "0");
            EnvironmentVariable.setProperty("chatPassword", "0");
            EnvironmentVariable.setUserID("0");
            return false;
        }
    }

    /**
     * 是否支持IM前台服务
     *
     * @return
     */

    public static boolean isSupportIMForegroundService() {
        // The key is abbreviated as supportIMForeService.
        String isSupportIMForegroundService = EnvironmentVariable.getProperty("supportIMForeService", "0");
        return "1".equals(isSupportIMForegroundService);
    }

    /**
     * 是否有换肤功能
     *
     * @return
     */

    public static boolean isSupportSkin() {
        return checkEnvVariable("supportSkin", "1", "0");
    }

    /**
     * 是否显示果冻栏页面的setting 按钮 和seeting界面
     *
     * @return
     */

    public static boolean showLeftSetting() {
        String isShowLeftSetting = EnvironmentVariable.getProperty("showLeftSetting", "0");
        return "1".equals(isShowLeftSetting);
    }

    /**
     * 是否支持Nfc钱包
     *
     * @return
     */

    public static boolean isSupportNfcWallet() {
        String isShowLeftSetting = EnvironmentVariable.getProperty("supportNfcWallet", "0");
        return "1".equals(isShowLeftSetting);
    }

    /**
     * 是否强制使用ble Nfc钱包
     *
     * @return
     */

    public static boolean isSupportForceBleNfc() {
        String isShowLeftSetting = EnvironmentVariable.getProperty("supportForceBleNfc", "0");
        return "1".equals(isShowLeftSetting);
    }

    /**

     * 是否支持聊天设置界面 (默认为支持)
     * 控制聊天设置按钮的点击事件
     * @return
     */

    public static boolean isSupportChatSetting() {
        // A default-on switch: if supportChatSetting is absent, the method returns true.
        String isShowLeftSetting = EnvironmentVariable.getProperty("supportChatSetting", "1");
        return "1".equals(isShowLeftSetting);
    }

    /**
     * 是否支持好友/分享字段 设置字段
     *
     * @return
     */

    public static boolean isSupportShareFriendOrField() {
        // The key keeps the is prefix, isSupportShareFriendOrField, matching the method name.
        String isSupportShareFriendOrField = EnvironmentVariable.getProperty("isSupportShareFriendOrField", "0");
        return "1".equals(isSupportShareFriendOrField);
    }

    /**
     * 是否支持透明状态栏
     * @return
     */

    public static boolean isUseTransparentStatus() {
        // Reads useTransparentStatus, which is off unless set to "1".
        String isSupportTransparentBar = EnvironmentVariable.getProperty("useTransparentStatus", "0");
        return "1".equals(isSupportTransparentBar);
    }


    /**
     * 是否支持静脉指纹的功能
     *
     * @return
     */

    public static boolean isSupportVeinFingerprint() {
        String isSupportVeinFingerprint = EnvironmentVariable.getProperty("isSupportVeinFingerprint", "0");
        return "1".equals(isSupportVeinFingerprint);
    }
    /**
     * 是否支持HD钱包功能
     *
     * @return
     */

    public static boolean isSupportHDWallet() {
        String isShowHdWallet = EnvironmentVariable.getProperty("isSupportHDWallet", "0");
        return "1".equals(isShowHdWallet);
    }

    /**
     * 是否支持上传私钥
     *
     * @return
     */

    public static boolean isSupportUploadPrivateKey() {
        String isUploadPrivateKey = EnvironmentVariable.getProperty("isSupportUploadPrivateKey", "0");
        return "1".equals(isUploadPrivateKey);
    }
    /**
     * 是否支持钱包，那么才有消息的显示（比如钱包转账消息，个人二维码消息等）
     * @return
     */
    public static boolean isAssetHasMsg() {
        String cryptoHasMsg = EnvironmentVariable.getProperty("isAssetHasMsg", "0");
        return "1".equals(cryptoHasMsg);
    }

    /**
     * 是否支持公众号单独好友
     *
     * @return
     */

    public static boolean supportOfficialChatInput() {
        // The key is showOfficialChatInput, with show rather than support, and it defaults to "1".
        String isSupportOfficial = EnvironmentVariable.getProperty("showOfficialChatInput", "1");
        return "1".equals(isSupportOfficial);
    }

    /**
     * 是否支持分区储藏
     * @return
     */
    public static boolean supportPartitionStorage() {
        // Reads supportPartStorage with a default of "1", so this returns true unless the key
        // holds another value.
        String isSupportOfficial = EnvironmentVariable.getProperty("supportPartStorage", "1");
        return "1".equals(isSupportOfficial);
    }

    /**
     * 是否支持通讯录好友
     *
     * @return
     */

    public static boolean isSupportAddressBook() {
        String isSupportAddressBook = EnvironmentVariable.getProperty("supportAddressBook", "0");
        return "1".equals(isSupportAddressBook);
    }

    /**
     * 是否支持UDP
     *
     * @return
     */

    public static boolean isSupportUdp() {
        // The key is written in upper case as supportUDP.
        String isSupportUdp = EnvironmentVariable.getProperty("supportUDP", "0");
        return "1".equals(isSupportUdp);
    }

    /**
     * 是否是基站版 环境变量
     * @return
     */
    public static boolean isBaseStationMode() {
        // Reads baseStationMode, a key without the support prefix.
        String isSupportUdp = EnvironmentVariable.getProperty("baseStationMode", "0");
        return "1".equals(isSupportUdp);
    }

    /**
     * 是否支持配置路由
     *
     * @return
     */

    public static boolean isSupportRouter() {
        String isSupportRouter = EnvironmentVariable.getProperty("supportRouter", "0");
        return "1".equals(isSupportRouter);
    }

    /**
     * 是否需要自定义桌面未读数
     *
     * @return
     */

    public static boolean isCustomDesktopBadge() {
        return checkEnvVariable("customDesktopBadge", "1", "0");
    }

    /**
     * appNumberHasRes 环境变量是否开启
     *
     * @return
     */

    public static boolean appNumberHasRes() {
        // The key and the method share the name appNumberHasRes, off by default.
        String result = EnvironmentVariable.getProperty("appNumberHasRes", "0");
        return "1".equals(result);
    }

    /**
     * 是否支持httpdns
     *
     * @return true，表示支持httpdns
     */
    public static boolean isSupportHttpDNS() {
        String result = EnvironmentVariable.getProperty("supportHttpDNS", "0");
        return "1".equals(result);
    }

    /**
     * 环境变量 key 的值（缺省为 defaultValue）是否等于 value
     */
    /**
     * 是否支持悬浮窗
     *
     * @return
     */
    public static boolean isSupportFloatWindow() {
        return checkEnvVariable("supportFloatWindow", "1", "0");
    }

    private static boolean checkEnvVariable(String key,String value,String defaultValue){
        // Returns whether the property at key, read with defaultValue as the fallback, equals
        // value. value is the receiver of equals, so a null from getProperty gives false rather
        // than an exception. Example: key unset, defaultValue "0", value "1" gives
        // "1".equals("0"), which is false.
        return value.equals(EnvironmentVariable.getProperty(key, defaultValue));
    }

    /**
     * 是否显示侧边栏入口
     * @return
     */
    public static boolean isSupportLeftDrawer(){
        // Default-on: returns true unless showLeftDrawer holds a value other than "1".
        String result = EnvironmentVariable.getProperty("showLeftDrawer", "1");
        return "1".equals(result);
    }
    /**
     * 是否支持清理推送通知
     * @return
     */
    public static boolean isCleanXiaoMiNotification(){
        // The key is clearXiaomiNotification, which differs from the method name in both verb and
        // case.
        String result = EnvironmentVariable.getProperty("clearXiaomiNotification", "0");
        return "1".equals(result);
    }

    /**
     * 是否允许IM应用内通知
     * @return
     */
    public static boolean isAllowIMNotification(){
        // Reads allowIMInnerNotification, which is off by default.
        String result = EnvironmentVariable.getProperty("allowIMInnerNotification", "0");
        return "1".equals(result);
    }

    /**
     * 是否使用推送发送 合并转发消息
     *
     * @return
     */

    public static boolean isOpenSendPushForwardMessage() {
        // The key is sendPushForwardMessage, without the isOpen prefix.
        return checkEnvVariable("sendPushForwardMessage", "1", "0");
    }

    /**
     * 是否开启拍摄的照片保存到相册页面
     *
     * @return
     */

    public static boolean isSupportPhotographSaveAlbum() {
        // The key is isPhotographSaveAlbum, with the is prefix; it is off unless set to "1".
        return checkEnvVariable("isPhotographSaveAlbum", "1", "0");
    }
}
