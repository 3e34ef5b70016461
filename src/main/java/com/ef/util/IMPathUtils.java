/*
 * Builds the per-user storage directory paths used by IM features under
 * GlobalAppPathManager.APP_ROOT. Each getter adds a fixed subfolder name to its parent's path.
 * Before returning, it creates that folder and an empty ".nomedia" file inside it, and the
 * returned path ends in "/". The user folder is worked out again on every call: first from the
 * "chatUserId" property, then from IMCommonUtil.getIMUserDirName if the reflective call succeeds,
 * so the paths follow whoever is currently set. A nested getter calls its parent getter first, so
 * getChatFaceTempDir prepares chat/, facePath/ and temp/, each with its own .nomedia.
 */
package com.ef.util;

import com.ef.frame.utils.GlobalAppPathManager;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.ReflectUtils;

/**
 * im通用路径
 */
public class IMPathUtils {

    //用户相关文件目录（仅供IM使用）chatUserId
    protected static String getIMUserDataDir() {
        // This is the fallback path kept when reflection fails; for example, a chatUserId of "42"
        // gives APP_ROOT + "/42/".
        String userDataDir = GlobalAppPathManager.APP_ROOT
                + "/" + EnvironmentVariable.getProperty("chatUserId") + "/";
        try {
            String className = "com.ef.imsdklib.message.utils.IMCommonUtil";
            String methodName = "getIMUserDirName";
            // If the class or the method cannot be found, ReflectUtils throws and the catch below
            // keeps the chatUserId path.
            Object dirName = ReflectUtils.reflect(className).method(methodName).get();
            // String.valueOf turns a null result from the reflected method into the folder name
            // "null".
            userDataDir = GlobalAppPathManager.APP_ROOT
                    + "/" + String.valueOf(dirName) + "/";
        } catch (Throwable throwable) {
            // Throwable is caught, so linkage errors from loading the class also fall back to the
            // chatUserId path instead of failing the caller.
            throwable.printStackTrace();
        }
        return userDataDir;
    }

    // 聊天存放目录
    protected static String getChatDir() {
        String dir = getIMUserDataDir() + "chat/";
        createAndGeneratorNoMedia(dir);
        return dir;
    }

    // 朋友圈存放目录
    protected static String getZoneDir() {
        String dir = getIMUserDataDir() + "zone/";
        createAndGeneratorNoMedia(dir);
        return dir;
    }

    // 聊天中图片存放目录
    public static String getChatImageDir() {
        String dir = getChatDir() + "chatimage/";
        createAndGeneratorNoMedia(dir);
        return dir;
    }

    //加密图片存放目录
    public static String getChatEncryptImageDir(){
        String dir = getChatDir() + ".encryptImg/";
        createAndGeneratorNoMedia(dir);
        return dir;
    }

    //解密图片存放目录
    public static String getChatDecryptImageDir(){
        String dir = getChatDir() + ".decryptImg/";
        createAndGeneratorNoMedia(dir);
        return dir;
    }

    // 聊天中语音存放目录
    public static String getChatAmrDir() {
        String dir = getChatDir() + "chatamr/";
        createAndGeneratorNoMedia(dir);
        return dir;
    }

    // 聊天中视频存放目录
    public static String getChatVideoDir() {
        String dir = getChatDir() + "chatvideo/";
        createAndGeneratorNoMedia(dir);
        return dir;
    }

    // 聊天AR追踪图片存放目录
    public static String getChatFaceDir() {
        String dir = getChatDir() + "facePath/";
        createAndGeneratorNoMedia(dir);
        return dir;
    }

    // 聊天AR追踪图片缓存目录
    public static String getChatFaceTempDir() {
        // Nested under facePath/, so getChatFaceDir runs first and prepares that parent folder.
        String dir = getChatFaceDir() + "temp/";
        createAndGeneratorNoMedia(dir);
        return dir;
    }

    // 聊天AR追踪模型存放目录
    public static String getChatFaceModelDir() {
        String dir = getChatDir() + "faceModelPath/";
        createAndGeneratorNoMedia(dir);
        return dir;
    }

    // 聊天AR追踪模型缓存目录
    public static String getChatFaceModelTempDir() {
        // Nested under faceModelPath/; the parent getter creates that folder and its .nomedia
        // first.
        String dir = getChatFaceModelDir() + "temp/";
        createAndGeneratorNoMedia(dir);
        return dir;
    }

    // 聊天中地图图片存放目录
    public static String getSceneDir() {
        String dir = getChatDir() + "scenePath/";
        createAndGeneratorNoMedia(dir);
        return dir;
    }

    /**
     * Sits directly in the user folder, not under chat/, so it is a sibling of chat/ and zone/.
     */
    public static String getPictureSaveDir() {
        String dir = getIMUserDataDir() + "picture/";
        createAndGeneratorNoMedia(dir);
        return dir;
    }

    //朋友圈 video 目录
    public static String getZoneVideoDir(){
        // Goes through getZoneDir, so zone/ and its .nomedia exist before zoneVideo/ is made.
        String dir = getZoneDir() + "zoneVideo/";
        createAndGeneratorNoMedia(dir);
        return dir;
    }
    //创建目录和，.nomedia文件
    private static void createAndGeneratorNoMedia(String path){
        // The folder must exist before the .nomedia file can be created inside it. Both results
        // are ignored, so the caller still gets the path if creation fails.
        FileUtils.createOrExistsDir(path);
        FileUtils.createOrExistsFile(path+".nomedia");
    }

}
