package com.ef.util;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.ef.frame.utils.GlobalAppPathManager;
import com.jaltatec.util.AppContext;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.PathUtils;
import com.pf.utilcode.util.ThreadUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registry of cache directories, each under one of the four fixed groups and reachable by a tag.
 * Registering, measuring and clearing go through the maps below.
 */
public class AppCacheDirManager {
    //缓存分组，调用registerCacheDir()注册时作为第一个参数使用
    public static final String GROUP_IMAGE = "groupImage";              //缓存组名称,图片分组
    public static final String GROUP_WEBVIEW = "groupWebview";         //缓存组名称,WEBVIEW分组
    public static final String GROUP_DOWNLOAD = "groupDownload";       //缓存组名称,下载分组
    public static final String GROUP_OTHER = "groupOther";             //缓存组名称,其余分组

    //每个Tag只对应一个目录
    private final String CACHE_KEY_DOWNLOAD = "DownloadCache";   //下载的缓存Key

    public static final String SIZE_TYPE_KB = "KB";
    public static final String SIZE_TYPE_MB = "MB";
    public static final String SIZE_TYPE_GB = "GB";
    /**
     * An empty unit selects automatic units, B through GB, with a suffix. The other units return a
     * bare number.
     */
    public static final String SIZE_TYPE_AUTO = "";
    /**
     * HashMap的第一个key代表分组名称,第二个key代表tag,第一个key是只能是常量
     */
    private HashMap<String, Map<String/*Tag*/, String/*缓存目录*/>> cacheGroupMap;
    /**
     * Reverse index from tag to group. A tag registered again in another group points here to the
     * newer group, while the older group's map still keeps its entry.
     */
    private HashMap<String/*Tag*/, String/*GroupName*/> tagGroup=new HashMap<>();
    private volatile static AppCacheDirManager cacheManager;
    private Handler mainHandler=new Handler(Looper.getMainLooper());
    /**
     * Double-checked locking; it relies on cacheManager being volatile so a half-built instance is
     * never seen.
     */
    public static AppCacheDirManager getInstance() {//获取CacheManager唯一实例
        if (cacheManager == null)
            synchronized (AppCacheDirManager.class) {
                if (cacheManager == null)
                    cacheManager = new AppCacheDirManager();
            }
        return cacheManager;
    }

    /**
     * Registration creates every directory on disk, so the first getInstance call does file I/O on
     * the calling thread.
     */
    public AppCacheDirManager() {
        //初始化缓存目录组(绝对路径)
        cacheGroupMap = new LinkedHashMap<String, Map<String, String>>();
        // LinkedHashMap keeps groups in this insertion order when sizes are summed or caches
        // cleared.
        cacheGroupMap.put(GROUP_IMAGE, new HashMap<String, String>());//图片保存目录
        cacheGroupMap.put(GROUP_WEBVIEW, new HashMap<String, String>());//WebView保存目录
        cacheGroupMap.put(GROUP_DOWNLOAD, new HashMap<String, String>());//应用的下载目录
        cacheGroupMap.put(GROUP_OTHER, new HashMap<String, String>());//其余类型的缓存目录

        /**----------初始化并且注册要管理的缓存目录----------**/

        registerCacheDir(GROUP_WEBVIEW, "agentweb", WebProxyUtils.getCachePath(AppContext.getInstance()));//第三方WebView目录
        registerCacheDir(GROUP_OTHER, "agentwebext", WebProxyUtils.getExternalCachePath(AppContext.getInstance()));//第三方WebView目录

        registerCacheDir(GROUP_DOWNLOAD, CACHE_KEY_DOWNLOAD, PathUtils.getExternalAppDownloadPath());//应用下载管理
        registerCacheDir(GROUP_WEBVIEW, "systemAppWebview", PathUtils.getInternalAppDataPath()+ File.separator+"app_webview");//系统WebView目录
        registerCacheDir(GROUP_WEBVIEW, "systemCacheWebview", PathUtils.getInternalAppCachePath()+File.separator+"WebView");//系统WebView目录
        registerCacheDir(GROUP_IMAGE, "glideCache", PathUtils.getInternalAppCachePath()+File.separator+"image_manager_disk_cache");//Glide缓存目录
        registerCacheDir(GROUP_IMAGE, "frescoCache", PathUtils.getInternalAppCachePath()+File.separator+"image_cache");//Fresco缓存目录
        registerCacheDir(GROUP_IMAGE, "lubanCompressCache", PathUtils.getCachePathExternalFirst()+File.separator+"luban_disk_cache");//Luban压缩图片的临时保存目录
        registerCacheDir(GROUP_OTHER, "ad", PathUtils.getExternalAppCachePath()+File.separator+"ad");//广告缓存目录
        registerCacheDir(GROUP_OTHER, "tempDownLoad", PathUtils.getExternalAppCachePath()+File.separator+Environment.DIRECTORY_DOWNLOADS);//临时文件的保存目录
        registerCacheDir(GROUP_OTHER, "lbLog", PathUtils.getExternalAppFilesPath()+File.separator+"log");//日志目录缓存
        registerCacheDir(GROUP_OTHER, "tbsLog", PathUtils.getExternalAppFilesPath()+File.separator+"tbslog");//腾讯内核日志缓存

        registerCacheDir(GROUP_OTHER, "cacheDownload", PathUtils.getInternalAppCachePath()+File.separator+"download");//下载缓存目录

        registerCacheDir(GROUP_DOWNLOAD, "app_download", GlobalAppPathManager.DOWN_LOAD);//应用下载目录
        registerCacheDir(GROUP_DOWNLOAD, "appmeeting", GlobalAppPathManager.MEETING);//会议内容保存目录
    }

    /**
     * 注册要管理的缓存目录
     *
     * @param groupKey 目录归属组的分组,使用类对象常量中的分组key,例如AppCacheDirManager.GROUP_OTHER
     * @param tag      标记此缓存目录,通过Tag可以获取目录地址,此key需要唯一,不能跟其余类别组中的key重复
     * @param cacheDir 缓存目录的绝对地址
     */
    public void registerCacheDir(String groupKey,String tag,String cacheDir){
        // Only the four GROUP_ constants are accepted; any other group is logged and ignored, and
        // nothing is created.
        if(!cacheGroupMap.containsKey(groupKey)){
            LogUtils.e("缓存管理不存在该group");
            return;
        }
        //判断目录是否存在,不存在则创建
        FileUtils.createOrExistsDir(cacheDir);
        //把创建的目录作为子目录,添加到对应的缓存组
        cacheGroupMap.get(groupKey).put(tag,cacheDir);
        tagGroup.put(tag,groupKey);
    }

    /**
     * 获取管理的缓存目录的缓存总大小,以特定单位返回,例如获取到的系统WebView的大小为3500B
     * 当unit为自动时将会自动匹配单位,返回为3.5KB,目前只实现了B、KB、MB、GB
     *
     * @param unit 需要转换的单位
     * @return 缓存大小,例如3.5KB
     */
    public String getAppFormatCacheSize(String unit){
        return getFormatSize(getAllCacheSize(),unit);
    }

    /**
     * 获取管理的目录的某几个缓存目录的缓存总大小以特定单位返回
     * @param unit 转换单位
     * @param cacheDirs 需要获取的目录
     * @return 例如3.5KB
     */
    public String getAppFormatCacheSize(String unit,String ...cacheDirs){
        // With no directories given this returns "0KB" whatever the unit, though KB/MB/GB results
        // otherwise have no suffix.
        if(cacheDirs==null||cacheDirs.length==0) return "0KB";
        long size=0;
        for (int i = 0; i < cacheDirs.length; i++) {
            size+=getCacheSize(cacheDirs[i]);
        }
        return getFormatSize(size,unit);
    }

    /**
     * 获取管理的缓存目录的缓存总大小,以特定单位返回,例如获取到的系统WebView的大小为3500B
     * 当unit为自动时将会自动匹配单位,返回为3.5KB,目前只实现了B、KB、MB、GB
     * 异步执行,执行完毕后在主线程回调
     * @param unit 需要转换的单位
     * @param getCacheSizeCallBack 回调,参数为缓存大小,例如3.5KB
     */
    public void getAppCacheSizeByAsyn(final String unit, final GetCacheSizeCallBack getCacheSizeCallBack){
        // Walking the directories can be slow, so it runs on the IO pool. The result is posted to
        // the main thread, and a null callback is skipped.
        ThreadUtils.getIoPool().execute(new Runnable() {
            @Override
            public void run() {
                final String formatSize=getAppFormatCacheSize(unit);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(getCacheSizeCallBack!=null){
                            getCacheSizeCallBack.getCacheSizeCallBack(formatSize);
                        }
                    }
                });
            }
        });

    }

    /**
     * 根据tag获取对应的缓存目录
     * @param tag
     * @return
     */
    public String getCacheDirByTag(String tag){
        // The tag must be registered; for an unknown tag the group lookup yields null and the
        // second get throws NullPointerException.
        return cacheGroupMap.get(tagGroup.get(tag)).get(tag);
    }

    /**
     * 获取group中缓存目录的缓存总大小,自动匹配单位返回,例如获取到的系统WebView的大小为3500B
     * 将返回为3.5KB,目前只实现了B、KB、MB、GB
     *
     * @param groupKey 分组名称
     * @return 缓存大小,例如3.5KB
     */
    public String getCacheDirByGroupKey(String groupKey){
        // Despite the name, this returns the group's formatted total size, always in automatic
        // units.
        if(!cacheGroupMap.containsKey(groupKey)) return "0KB";
        return getFormatSize(getGroupCacheSize(groupKey),SIZE_TYPE_AUTO);
    }

    /**
     * 把数字转换成特定单位,只有自动匹配单位时返回值才带单位
     * @param size
     * @param unit
     * @return
     */
    private static String getFormatSize(long size,String unit){
        // "#.00" always prints two decimals and no leading zero below 1. Examples: 3500 bytes as
        // KB is "3.42", and 512 bytes as KB is ".50".
        DecimalFormat df = new DecimalFormat("#.00");
        // Returned unchanged for an unrecognised unit or when formatting throws.
        String fileSizeString = "0KB";
        try {
            if (SIZE_TYPE_KB.equals(unit)) {
                fileSizeString = df.format((double) size / 1024);
            } else if (SIZE_TYPE_MB.equals(unit)) {
                fileSizeString = df.format((double) size / 1048576);
            } else if (SIZE_TYPE_GB.equals(unit)) {
                fileSizeString = df.format((double) size / 1073741824);
            } else if (SIZE_TYPE_AUTO.equals(unit)) {
                fileSizeString=byte2FitMemorySize(size);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return fileSizeString;
    }
    /**
     * byte(字节)根据长度转成kb(千字节)和mb(兆字节)
     *
     * @param byteNum 字节
     * @return 自动转换的格式，
     * 不足1KB以B显示,大于1KB的以KB,大于1MB的以MB,大于1G的以GB,带单位，小数点后两位
     */
    private static String byte2FitMemorySize(long byteNum) {
        // String.format uses the default locale, so the decimal separator can be a comma. Example:
        // 3500 gives "3.42KB" and 1536000 gives "1.46MB".
        if (byteNum < 0) {
            return "shouldn't be less than zero!";
        } else if (byteNum < 1024) {
            return String.format("%.2fB", (double)byteNum);
        } else if (byteNum < 1024 * 1024) {
            return String.format("%.2fKB", (double)byteNum / 1024);
        } else if (byteNum < 1024 * 1024 * 1024) {
            return String.format("%.2fMB", (double)byteNum / (1024 * 1024));
        } else {
            return String.format("%.2fGB", (double)byteNum / (1024 * 1024 * 1024));
        }
    }

    /*---------------------------Private Method-------------------------------*/
    /**
     * 计算总的缓存大小
     * @return
     */
    private long getAllCacheSize(){
        long allSize=0;
        if(cacheGroupMap==null||cacheGroupMap.isEmpty()) return allSize;
        try {
            // An exception in any group stops the loop and leaves the partial sum from earlier
            // groups.
            for (String groupKey : cacheGroupMap.keySet()){
                allSize+=getGroupCacheSize(groupKey);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A negative total, for example from long overflow, is reported as 0.
        return allSize>=0?allSize:0;
    }

    /**
     * 获取group中缓存目录的缓存总大小,单位为字节
     *
     * @param groupKey 全组名称
     * @return 缓存大小(字节)
     */
    private long getGroupCacheSize(String groupKey){
        long groupCacheSize=0;
        Map<String/*tag*/, String/*缓存目录*/> groupCacheMap=cacheGroupMap.get(groupKey);
        //判断组里面所有的目录是否存在,不存在则创建
        for (String tagKey : groupCacheMap.keySet()){
            // Measuring has a side effect: missing directories are recreated before their size is
            // read.
            FileUtils.createOrExistsDir(groupCacheMap.get(tagKey));
            groupCacheSize+=FileUtils.getLength(groupCacheMap.get(tagKey));
        }
        return groupCacheSize;
    }


    /**
     * 获取单个缓存目录的缓存大小,如果不存在则自动创建
     * @param cacheDir
     * @return
     */
    private long getCacheSize(String cacheDir){
        //判断目录是否存在,不存在则创建
        FileUtils.createOrExistsDir(cacheDir);
        //得到该目录中子文件夹的大小
        return FileUtils.getLength(cacheDir);
    }

    /*------------------------------Clear Cache    start--------------------------------*/

    /**
     * 清除指定缓存目录
     */
    public void clearCacheDir(String cacheDir){
        // Only the contents are deleted; the directory itself is kept so later sizing and writes
        // still find it.
        FileUtils.deleteAllInDir(cacheDir);
    }

    /**
     * 根据Tag清除一个缓存目录
     * @param tag
     */
    public void clearCacheDirByTag(String tag){
        try{
            // An unregistered tag throws inside the try and is only printed, so nothing is
            // deleted.
            FileUtils.deleteAllInDir(cacheGroupMap.get(tagGroup.get(tag)).get(tag));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 清除属于指定Group组的所有缓存目录
     */
    public void clearCacheDirByGroupKey(String groupKey){
        try{
            Map<String/*tag*/, String/*缓存目录*/> groupCacheMap=cacheGroupMap.get(groupKey);

            for (String tagKey : groupCacheMap.keySet()){
                FileUtils.deleteAllInDir(groupCacheMap.get(tagKey));
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 删除Cache目录组中所有的目录
     */
    public void clearAllCacheDir(){
        if(cacheGroupMap==null||cacheGroupMap.isEmpty()) return;
        try{
            // Clears every registered directory; a failure in one stops the rest, because the
            // catch is outside both loops.
            for (String groupKey : cacheGroupMap.keySet()){
                Map<String/*tag*/, String/*缓存目录*/> groupCacheMap=cacheGroupMap.get(groupKey);

                for (String tagKey : groupCacheMap.keySet()){
                    FileUtils.deleteAllInDir(groupCacheMap.get(tagKey));
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 删除指定文件夹中的所有内容
     * @param cacheDir 要清空的文件夹的绝对路径
     */
    private void deleteDir(String cacheDir)  {
        LogUtils.e("删除缓存目录：",cacheDir);
        FileUtils.deleteAllInDir(cacheDir);
    }

    /**
     * 开启线程,清空所有分组的缓存目录
     */
    public void clearAllCacheAsync(){
        // Runs on a cached pool with no completion callback, so callers cannot tell when clearing
        // has finished.
        ThreadUtils.getCachedPool().execute(new Runnable() {
            @Override
            public void run() {
                clearAllCacheDir();
            }
        });
    }

    public interface GetCacheSizeCallBack{
        /**回调当前格式化的缓存大小*/
        void getCacheSizeCallBack(String currentSize);
    }


}
