/*
 * Handles WebView download requests by queueing them with the system DownloadManager into the
 * public Downloads directory. Each request first checks storage permission; if it is missing,
 * permission is requested on the top activity and onDownloadStart re-runs once granted. Non-http
 * URLs are rejected with a toast. The file name comes from URLUtil.guessFileName, with a fallback
 * to parsing Content-Disposition when the guess ends in .bin. DownloadCompleteReceiver is a
 * separate abstract receiver that subclasses register to learn the MIME type and content URI of
 * finished downloads.
 */
package com.lb.webcore.custom;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.ef.utils.EasyPermissionUtils;
import com.jaltatec.util.AppContext;
import com.hjq.permissions.OnPermissionCallback;
import com.lb.webcore.R;
import com.pf.utilcode.util.ActivityUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 系统WebView下载监听处理
 */
public class SystemWebDownloadListener implements DownloadListener {
    private static final String TAG="SysWebDownloadListener";
    // 用于从Content-Disposition中获取文件名，包含*符号
    private static Pattern DISPOSITION_PATTERN = Pattern.compile("attachment;\\s*filename\\*\\s*=\\s*\"*([^\"]*)'\\S*'([^\"]*)\"*");
    // 用于从Content-Disposition中获取文件名，不包含*符号
    private static final Pattern CONTENT_DISPOSITION_WITHOUT_ASTERISK_PATTERN = Pattern.compile("attachment;\\s*filename\\s*=\\s*\"*([^\"\\n]*)\"*");
    private Context mContext;
    /**
     * 下载的文件路径，有默认值，也可通过setDownloadDir设置
     */
    private String  downloadDir;

    /***
     *
     * @param mContext 用于在弹出toast时的上下文，为空时使用应用上下文
     */
    public SystemWebDownloadListener(Context mContext) {
        // A null context falls back to the AppContext instance, so toasts and the service lookup
        // still have a context.
        if (mContext==null){
            mContext=AppContext.getInstance();
        }
        this.mContext=mContext;

        try {

            // getExternalFilesDir returns null when shared storage is unavailable; the resulting
            // exception is caught and downloadDir stays null.
            downloadDir=mContext.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
    /**
     * 下载的文件路径，有默认值，也可通过此方法设置
     */
    public void setDownloadDir(String downloadDir) {
        this.downloadDir = downloadDir;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // 检查是否有权限存储权限
        if(!EasyPermissionUtils.checkHasStoragePermission()){
            // Only onGranted is overridden, so a grant re-runs this method with the same
            // arguments, which then passes the permission check.
            EasyPermissionUtils.requestStoragePermission(ActivityUtils.getTopActivity(), new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    onDownloadStart( url,  userAgent,  contentDisposition,  mimetype,  contentLength);
                }
            });
            return;
        }


        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The case-insensitive prefix test admits both http and https; schemes such as ftp or data
        // get the illegal-URL toast.
        if (!url.toLowerCase().startsWith("http")) {
            Toast.makeText(mContext, R.string.agentweb_illegal_download_url, Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(mContext, R.string.agentweb_coming_soon_download, Toast.LENGTH_LONG).show();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        // The system notification shows progress and stays after completion; Wi-Fi, mobile,
        // metered and roaming networks are all permitted.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setAllowedOverMetered(true);
        request.setVisibleInDownloadsUi(true);
        request.setAllowedOverRoaming(true);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        // 如果文件名是.bin结尾的，并且contentDisposition包含文件名，则使用contentDisposition中的文件名
        if(fileName.endsWith(".bin")){
            // Slashes and backslashes become underscores so the header name stays a single path
            // segment, and names made only of dots, such as "..", are rejected; an empty parse
            // result keeps the guessed name.
            String dispositionFileName=getFileNameByContentDisposition(contentDisposition).replaceAll("[/\\\\]", "_");
            if (!TextUtils.isEmpty(dispositionFileName) && !dispositionFileName.matches("\\.+")) {
                fileName=dispositionFileName;
            }
        }
        Log.d(TAG,"下载的文件名:"+fileName);
        // 指定下载到公共下载目录下
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        //获取下载管理器
        DownloadManager downloadManager = (DownloadManager) mContext.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        //将下载任务加入下载队列，否则不会进行下载
        long downloadId = downloadManager.enqueue(request);
        Log.d(TAG,"downloadId:"+downloadId);

    }



    /**
     * 从contentDisposition 中获取文件名，格式如：attachment;filename*=utf-8'zh_cn'sdca.rar
     */
     String getFileNameByContentDisposition(String contentDisposition) {
        // Null or empty headers return "", which the caller treats as no name found.
        if (TextUtils.isEmpty(contentDisposition)) {
            return "";
        }

        try {
            String fileName;
            // Tries the filename* form first: group 1 is the charset and group 2 the
            // percent-encoded name, with the language tag between single quotes skipped. For
            // attachment;filename*=utf-8'zh_cn'a%20b.rar this returns "a b.rar". An unknown
            // charset throws UnsupportedEncodingException, which jumps to the final empty return
            // without trying the plain form.
            Matcher m = DISPOSITION_PATTERN.matcher(contentDisposition);
            if (m.find()) {
                String charset = m.group(1);
                fileName = URLDecoder.decode(m.group(2), charset);
                return  fileName;
            }

            // Plain form: group 1 takes everything after filename= up to a quote or newline. For
            // attachment;filename=a.rar;size=3 the group is a.rar;size=3, cut at the first
            // semicolon to a.rar; single quotes are stripped only in that semicolon case.
            m = CONTENT_DISPOSITION_WITHOUT_ASTERISK_PATTERN.matcher(contentDisposition);
            if (m.find()) {
                fileName = m.group(1);
                if (fileName.contains(";")) {
                    fileName = fileName.split(";")[0];
                    if (fileName.contains("'")) {
                        fileName = fileName.replace("'", "");
                    }
                }
                return  fileName;
            }
        } catch (IllegalStateException | UnsupportedEncodingException ignore) {
        }
        return "";
    }



   /**
    * Listens for completion broadcasts through the application context; unRegister must get the
    * instance that was registered, since unregistering an unregistered receiver throws
    * IllegalArgumentException.
    */
   public abstract static   class DownloadCompleteReceiver extends BroadcastReceiver {
        public void register(Context context){
            IntentFilter intentFilter=new IntentFilter();
            intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            context.getApplicationContext().registerReceiver(this,intentFilter);
        }
        public void unRegister(Context context){
            context.getApplicationContext().unregisterReceiver(this);
        }
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent!=null){
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())){
                    //获取下载任务的id
                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    String mimeTypeForDownloadedFile =  downloadManager.getMimeTypeForDownloadedFile(
                            downloadId);
                    Log.d(TAG,"getMimeTypeForDownloadedFile:"+mimeTypeForDownloadedFile);
                    if (TextUtils.isEmpty(mimeTypeForDownloadedFile)){
                        mimeTypeForDownloadedFile="*/*";
                    }
                    Uri uriForDownloadedFile = downloadManager.getUriForDownloadedFile( downloadId);
                    // A null URI is treated as a failed download: it is logged and the subclass is
                    // not notified.
                    if(uriForDownloadedFile==null){
                        Log.e(TAG,"文件下载失败，uri为null，downloadId="+downloadId);
                        return;
                    }
                    Toast.makeText(context, R.string.agentweb_file_download_complete, Toast.LENGTH_SHORT).show();
                    onWebFileDownloadComplete(mimeTypeForDownloadedFile, uriForDownloadedFile);


                }
            }
        }
       /**
        * Called after the completion toast with a non-empty MIME type and a non-null content URI.
        */
       public abstract void onWebFileDownloadComplete(String mimeTypeForDownloadedFile, Uri uriForDownloadedFile) ;
    }
}
