/*
 * Decides whether a file can be previewed through Tencent's TBS SDK, and hands it off if so. Both
 * preview methods first check two configuration flags, then classify the file by extension.
 * Documents go to FileDisplayActivity and videos to the TBS player. For local files only, any
 * other type goes to QQ Browser's file reader when that app is installed. Each method returns true
 * only when a handoff happened. Any exception is swallowed and yields false, so callers can fall
 * back to another viewer.
 */
package com.ef.tbs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.SPUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsVideo;

public class DisplayFileWithTbsUtil {

    @Deprecated
    public static boolean displayFile(Context context, final String filePath){
       // Same result as previewLocalFile, kept under the older name.
       return previewLocalFile(context,filePath);
    }

    /**
     * 是否支持TBS解析
     */
    public static boolean supportTbs(){
        // Both flags must pass: the "initTbs" property must not be "0", and the "tbsLoadResult"
        // preference in the "EnvironmentVariable" store must not be "false". A missing value
        // counts as failing.
        if (EnvironmentVariable.getProperty("initTbs", "0").equals("0")) {
            return false;
        }
        if (SPUtils.getInstance("EnvironmentVariable").getString("tbsLoadResult", "false").equals("false")) {
            return false;
        }
        return true;
    }
    /**
     * 解析本地文件
     */
    public static boolean previewLocalFile(Context context, final String filePath){
        try {
            if(!supportTbs()){
                return false;
            }
            // 获取扩展名
            String fileExtension = FileUtils.getFileExtension(filePath);

            // A path with no extension is rejected here, before any classification.
            if (TextUtils.isEmpty(fileExtension)){
                return false;
            }
            //文档交给自定义Activity解析
            if (isDocument(filePath)) {
                // Returns true once the activity is started, whether or not it can later render
                // the file.
                FileDisplayActivity.show(context, filePath);
                return true;
                //播放器模块
            }else if(isVideo(filePath)){
                // If the TBS player is unavailable, a video returns false. It is never passed to
                // the QQ Browser branch.
                if (TbsVideo.canUseTbsPlayer(context)) {
                    Bundle localBundle = new Bundle();
                    localBundle.putString("screenMode", "101");
                    TbsVideo.openVideo(context, filePath, localBundle);
                    return true;
                }
            }else if (installedQQBrowser(context)) {
                int result = QbSdk.openFileReader(context, filePath, null, null);
                // Only results 1 and 2 count as opened. Any other result falls through to false.
                if (result == 1 || result == 2) {
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 解析网络文件
     */
    public static boolean previewFileByUrl(Context context,final String url,final String fileName){
        try {
            if(!supportTbs()){
                return false;
            }
            // Type is judged from fileName, not from the URL. Remote files have no QQ Browser
            // fallback.
            if (isDocument(fileName)) {
                FileDisplayActivity.show(context, url,fileName);
                return true;
            }
            if(isVideo(fileName)){
                if(TbsVideo.canUseTbsPlayer(context)){
                    TbsVideo.openVideo(context, url);
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 当前支持播放的视频类型
     */
    public static boolean isVideo(String filePath) {
        String fileExtension = FileUtils.getFileExtension(filePath);
        if (TextUtils.isEmpty(fileExtension)){
            return false;
        }
        // The match ignores case. For example, "clip.MP4" gives extension "MP4", which becomes
        // "mp4" and matches.
        return "mp4".equals(fileExtension.toLowerCase())
                || "avi".equals(fileExtension.toLowerCase())
                || "rmvb".equals(fileExtension.toLowerCase())
                || "3gp".equals(fileExtension.toLowerCase())
                || "mpg".equals(fileExtension.toLowerCase())
                || "mpeg".equals(fileExtension.toLowerCase());
    }
    /**
     * 当前支持解析的文档类型
     */
    public static boolean isDocument(String filePath) {
        String fileExtension = FileUtils.getFileExtension(filePath);
        if (TextUtils.isEmpty(fileExtension)){
            return false;
        }
        // Nine extensions, compared without regard to case. These same types decide routing to
        // FileDisplayActivity in both preview methods.
        if (fileExtension.toLowerCase().equals("pdf") ||
                fileExtension.toLowerCase().equals("txt") ||
                fileExtension.toLowerCase().equals("epub") ||
                fileExtension.toLowerCase().equals("docx") ||
                fileExtension.toLowerCase().equals("doc") ||
                fileExtension.toLowerCase().equals("xls") ||
                fileExtension.toLowerCase().equals("xlsx") ||
                fileExtension.toLowerCase().equals("ppt") ||
                fileExtension.toLowerCase().equals("pptx")) {
            return true;
        }
        return false;
    }

    public static boolean installedQQBrowser(Context context) {
        PackageInfo packageInfo = null;
        try {
            // An app that is not installed throws NameNotFoundException. The empty catch then
            // leaves packageInfo null, so the method returns false.
            packageInfo = context.getPackageManager().getPackageInfo(
                    "com.tencent.mtt", 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return (packageInfo != null);
    }

}
