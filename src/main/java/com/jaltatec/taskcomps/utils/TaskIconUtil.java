/*
 * Resolves a workflow icon name to an http URL as given, to a file in the app's image directory if
 * it exists there, or otherwise to a URL under the flowIconService property.
 */
package com.jaltatec.taskcomps.utils;

import android.text.TextUtils;

import com.ef.frame.utils.GlobalAppPathManager;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.FileUtils;
import com.utilcode.util.JFStringUtil;

/**
 * 流程图标
 */
public class TaskIconUtil {
    /**
     * 流程图标文件夹路径
     *
     * @return
     */
    public static String getTaskIconDir() {
        return GlobalAppPathManager.IMAGE_DIR;
    }

    /**
     * 获取流程图标
     * <p>
     * http 地址直接返回；本地图标目录下存在该文件时返回本地路径，
     * 否则拼接 flowIconService 配置的地址
     *
     * @param iconName
     * @return
     */
    public static String getFlowIconPath(String iconName) {
        // Empty names and the name "normal_gzmx.png" give an empty path.
        if (TextUtils.isEmpty(iconName) || "normal_gzmx.png".equals(iconName)) {
            return "";
        }
        //http
        if (JFStringUtil.isHttpUrl(iconName)) {
            return iconName;
        }
        //file://
        if (iconName.startsWith("file://")) {
            iconName = iconName.replace("file://", "");
        }
        String iconPath = "";
        String iconDir = getTaskIconDir();
        //绝对路径
        if (iconName.startsWith("/")) {
            iconPath = iconDir + iconName;
        } else {
            iconPath = iconDir + "/" + iconName;
        }
        if (FileUtils.isFileExists(iconPath)) {
            return iconPath;
        } else {
            // Without a local copy, the name is appended to the flowIconService property, and the
            // default "0" is used as the prefix when that property is unset.
            String flowIconRoute = EnvironmentVariable.getProperty("flowIconService", "0");
            return flowIconRoute + "/" + iconName.replace("file://", "");
        }
    }


}
