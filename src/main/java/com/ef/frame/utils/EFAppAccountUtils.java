/*
 * Keeps the current app account's id and name as EnvironmentVariable properties and builds each
 * account's directory layout from them. Every path starts at EFConstants.APP_ROOT/<chat user
 * id>/Apps/<account id>, with image (and image/icon), form, json, mdm and app_frame.xml beneath
 * it. The no-argument overloads use the saved account id, and the int overloads use the given one.
 * deleteAppAccountRoot removes an account's whole tree.
 */
package com.ef.frame.utils;

import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.form.application.ApplicationContainer;
import com.jaltatec.frame.utils.EFConstants;
import com.jaltatec.v8.ConcurrentV8;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 【首页】【多账户】  管理工具类
 **/

public class EFAppAccountUtils {
    public static Map<String, ApplicationContainer> applicationContainerMap = new HashMap<>();

   public static ConcurrentV8 V8 ;

    /**
     * 保存 app账户 的ID到 当前Device，表明使用哪个Apps
     */
    public static void saveAppAccountID(int id) {
        // Stored as text; getAppAccountID parses it back.
        EnvironmentVariable.setProperty("app_account_id", id + "");
    }

    /**
     * 保存 app账户 的 NickName
     */
    public static void saveAppAccountName(String appAccountName) {
        EnvironmentVariable.setProperty("app_account_name", appAccountName);
    }

    /**
     * 获取 app账户name
     */
    public static String getAppAccountName() {
        return EnvironmentVariable.getProperty("app_account_name", "");
    }

    /**
     * 获取 app账户ID
     */
    public static int getAppAccountID() {
        // Falls back to 0 when unset. A stored value that is not an integer makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(EnvironmentVariable.getProperty("app_account_id", "0"));
    }

    /**
     * 基于AppID区分
     */
    public static String getAppAccountUniqueTag(int applicationId) {


        // For example, chat user "u1" and applicationId 7 give "res_u1_7".
        return "res_" + EnvironmentVariable.getProperty(Constants.CHAT_USER_ID) +
                "_" + applicationId;
    }


    /**
     * 获取当前登录用户的 NickName
     */
    public static String getNickName() {
        return EnvironmentVariable.getProperty("NickName", "未知");
    }

    public static String getAppAccountAppsPath() {

        // The chat user id is read on every call, so each path follows whichever user is current
        // at that moment.
        String appPath = EFConstants.APP_ROOT + "/" +
                EnvironmentVariable.getProperty(Constants.CHAT_USER_ID)
                + "/Apps";

        return appPath;
    }



    public static String getAppAccountRootPath() {
        // Uses the saved account id, which is 0 if none was saved.
        return getAppAccountRootPath(getAppAccountID());
    }

    public static String getAppAccountRootPath(int id) {
        return getAppAccountAppsPath() + "/" + id;
    }

    public static String getAppAccountImagePath() {
        return getAppAccountRootPath() + "/image";
    }

    public static String getAppAccountImagePath(int id) {
        return getAppAccountRootPath(id) + "/image";
    }

    public static String getAppAccountFormPath() {
        return getAppAccountRootPath() + "/form";
    }

    public static String getAppAccountFormPath(int id) {
        return getAppAccountRootPath(id) + "/form";
    }

    public static String getAppAccountJsonPath() {
        return getAppAccountRootPath() + "/json";
    }


    public static String getAppAccountJsonPath(int id) {
        return getAppAccountRootPath(id) + "/json";
    }

    public static String getAppAccountMDMPath() {
        return getAppAccountRootPath() + "/mdm";
    }
    public static String getAppAccountMDMPath(int id) {
        return getAppAccountRootPath(id) + "/mdm";
    }


    public static String getAppAccountAppFramePath() {
        return getAppAccountRootPath() + "/app_frame.xml";
    }

    public static String getAppAccountAppFramePath(int id) {
        return getAppAccountRootPath(id) + "/app_frame.xml";
    }

    public static String getAppAccountIconPath() {
        return getAppAccountImagePath() + "/icon";
    }

    public static String getAppAccountIconPath(int id) {
        return getAppAccountImagePath(id) + "/icon";
    }

    /**
     * 根据id 删除已下载的 App 资源文件
     */
    public static void deleteAppAccountRoot(int id) {
        String root = getAppAccountRootPath(id);
        File file = new File(root);
        deleteAllFilesOfDir(file);

    }

    /**
     * Depth-first: children are removed before their directory, because File.delete removes only
     * empty directories. A path that does not exist returns at once.
     */
    public static void deleteAllFilesOfDir(File path) {
        if (!path.exists())
            return;
        if (path.isFile()) {
            path.delete();
            return;
        }
        File[] files = path.listFiles();
        for (int i = 0; i < files.length; i++) {
            deleteAllFilesOfDir(files[i]);
        }
        path.delete();
    }

}
