/*
 * Serves three file requests from a web page, chosen by handler name: preview, download, and
 * saving an image to the album. handler parses the JSON message, requires a non-empty url, then
 * branches. Preview opens either the newer preview screen or DocsPreviewUtils. Download goes
 * through DownloadImpl behind a loading dialog. Saving first asks for storage permission, then
 * downloads to the app's external download folder and copies the file into the album. The helpers
 * below derive file names from paths, URLs and response headers.
 */
package com.lb.webcore.handler;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.Extra;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.common.component.storage.filestore.MediaFileExt;
import com.ef.thirdpartycomps.R;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.utils.EasyPermissionUtils;
import com.ef.utils.GsonUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.hjq.permissions.OnPermissionCallback;
import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.ui.WebNewConstant;
import com.galvolia.preview.DocsPreviewUtils;
import com.galvolia.preview.filePreview.FilePreviewActivity;
import com.galvolia.preview.filePreview.FilePreviewBean;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.PathUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ThreadUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class FileBridgeHandler extends BridgeHandler {

    public static FileBridgeHandler INSTANCE = new FileBridgeHandler();

    private FileBridgeHandler() {

    }

    @Override
    public boolean handler(Context context, WebView webView, String handlerName, String data,
                           CallBackFunction callBackFunction) {
        try {
            JSONObject jsonObject = JSONObject.parseObject(data);
            String url = jsonObject.getString("url");
            // An empty url stops here with an error reply and a false return; every other path
            // returns true.
            if (StringUtils.isEmpty(url)) {
                callBackFunction.onCallBack(errorResponse("url不能为空"));
                return false;
            }
            if (handlerName.equals(WebNewConstant.HANDLER_FILE_PREVIEW)) {
                // The newer preview is used only when the environment variable
                // supportNewFilePreview is exactly "1"; it defaults to "0".
                if (Objects.equals(
                        EnvironmentVariable.getProperty("supportNewFilePreview", "0"), "1")) {
                    String fileName = jsonObject.getString("fileName");
                    if (StringUtils.isTrimEmpty(fileName)) {
                        fileName = getExtensionNameByUrl(url);
                    }
                    // extraData is optional JSON text, parsed into a map with GsonUtil and handed
                    // to the preview screen along with the url and name.
                    String extraData = jsonObject.getString("extraData");
                    FilePreviewActivity.start(context,
                            new FilePreviewBean(url, fileName, GsonUtil.gsonToMaps(extraData)));
                    callBackFunction.onCallBack(successResponse(""));
                } else {
                    // Anything starting with "http", which includes https, is previewed as remote;
                    // any other url is treated as a local file path.
                    if (url.startsWith("http")) {
                        String fileName = jsonObject.getString("fileName");
                        if (StringUtils.isTrimEmpty(fileName)) {
                            // Finding the name needs a network request, so getFileName runs on a
                            // cached background thread and the preview opens in onSuccess.
                            ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<String>() {
                                @Override
                                public String doInBackground() throws Throwable {
                                    return getFileName(url);
                                }

                                @Override
                                public void onSuccess(String result) {
                                    DocsPreviewUtils.previewUrlFile(context, url,
                                            result);
                                }
                            });
                        } else {
                            DocsPreviewUtils.previewUrlFile(context, url, fileName);
                        }
                    } else {
                        DocsPreviewUtils.previewLocalFile(context, url);
                    }
                    // The success reply is sent once the preview is started or scheduled. It does
                    // not wait for the background name lookup.
                    callBackFunction.onCallBack(successResponse(""));
                }
            } else if (handlerName.equals(WebNewConstant.HANDLER_FILE_DOWNLOAD)) {
                // getBooleanValue gives false when isAutoOpen is absent.
                boolean isAutoOpen = jsonObject.getBooleanValue("isAutoOpen");
                download(context, url, isAutoOpen, callBackFunction);
            } else if (handlerName.equals(WebNewConstant.HANDLER_SAVE_IMAGE)) {
                // The cast requires the context to be an Activity. Otherwise the
                // ClassCastException is caught below and returned as an error reply.
                EasyPermissionUtils.requestStoragePermission((Activity) context,
                        new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // The image is saved only when every requested permission was
                                // granted; a partial grant sends no reply.
                                if (all) {
                                    // The page's fileName is cut to its last path segment. If that
                                    // is null, empty or ".", the name is taken from the URL's last
                                    // segment instead.
                                    String fileName = getPlainFileName(jsonObject.getString("fileName"));
                                    if (!StringUtils.isEmpty(fileName)) {
                                        saveImageToAlbum(context, url, fileName, callBackFunction);
                                    } else {
                                        saveImageToAlbum(context, url, getPlainFileName(getExtensionNameByUrl(url)), callBackFunction);
                                    }
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                callBackFunction.onCallBack(errorResponse(""));
                            }
                        });
            }
        } catch (Throwable t) {
            t.printStackTrace();
            callBackFunction.onCallBack(errorResponse(t.getMessage()));
        }
        return true;
    }

    /**
     * Keeps only the text after the last '/', then after the last '\\'; for example, "a/b\\c.png"
     * becomes "c.png". "." and ".." become an empty string, and null stays null.
     */
    private static String getPlainFileName(String fileName) {
        if (fileName == null) {
            return null;
        }
        String name = fileName.substring(fileName.lastIndexOf('/') + 1);
        name = name.substring(name.lastIndexOf('\\') + 1);
        if (".".equals(name) || "..".equals(name)) {
            return "";
        }
        return name;
    }

    /**
     * 保存图片到相册
     */
    private void saveImageToAlbum(Context context, String url, String fileName,
                                  CallBackFunction callBackFunction) {
        // The dialog is dismissed in both the success and failure callbacks; progress updates are
        // ignored.
        LoadingDataUtilBlack.show(context,
                context.getString(R.string.common_text_issaveing));
        // The file is written under fileName in the app's external download path, then copied into
        // the album with the same name before the reply.
        TCommonRequestManager.getInstance()
                .downLoadFileNew("saveImage", url, fileName,
                        PathUtils.getExternalAppDownloadPath(),
                        new BaseRequestManager.ReqProgressCallBack<File>() {
                            @Override
                            public void onReqSuccess(File result) {
                                LoadingDataUtilBlack.dismiss();
                                MediaFileExt.copyToAlbum(result, context, fileName,
                                        null);
                                callBackFunction.onCallBack(successResponse(""));
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {
                                LoadingDataUtilBlack.dismiss();
                                callBackFunction.onCallBack(errorResponse(errorMsg));
                            }

                            @Override
                            public void onProgress(long total, long current) {

                            }
                        });
    }

    private void download(Context context, String url, boolean isAutoOpen,
                          CallBackFunction callBackFunction) {
        // This dialog is dismissed in onResult, whatever the outcome.
        LoadingDataUtilBlack.show(context,
                context.getString(R.string.common_text_downloading));
        DownloadImpl.getInstance(context)
                .url(url)
                .enqueue(new DownloadListenerAdapter() {
                    // onStart, onProgress and onDownloadStatusChanged only defer to the adapter;
                    // all reporting happens in onResult.
                    @Override
                    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
                        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength,
                                extra);
                    }

                    @Override
                    public void onProgress(String url, long loaded, long length, long usedTime) {
                        super.onProgress(url, loaded, length, usedTime);
                    }

                    @Override
                    public void onDownloadStatusChanged(Extra extra, int status) {
                        super.onDownloadStatusChanged(extra, status);
                    }

                    @Override
                    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
                        LoadingDataUtilBlack.dismiss();
                        // On success, the reply carries the local file path, and with isAutoOpen
                        // the file is opened in the local preview first. A failure sends an empty
                        // error message.
                        if (throwable == null) {
                            if (isAutoOpen) {
                                DocsPreviewUtils.previewLocalFile(context, path.getPath());
                            }
                            callBackFunction.onCallBack(
                                    successResponse(path.getPath()));
                        } else {
                            callBackFunction.onCallBack(errorResponse(""));
                        }
                        return super.onResult(throwable, path, url, extra);
                    }
                });
    }

    public String getExtensionNameByUrl(String url){
        int lastIndex = url.lastIndexOf("/");
        int length = url.length();
        if(lastIndex != -1 && length != -1 ){
            return url.substring(lastIndex+1,length);
        }
        return null;
    }

    /**
     * Opens a connection to the URL and scans its response headers for "filename". It falls back
     * to the URL's last segment when no name is found or the request fails. It does network work,
     * so it must run off the main thread, as the preview branch does.
     */
    public static String getFileName(String urlString) {
        String filename = "";
        try {
            java.net.URL url = new URL(urlString);
            URLConnection conn = url.openConnection();
            if (conn == null) {
                return null;
            }
            Map<String, List<String>> hf = conn.getHeaderFields();
            if (hf == null) {
                return null;
            }
            Set<String> set = hf.keySet();
            if (set == null){
                return null;
            }
            boolean find = false;
            for (String key : set) {
                List<String> strings = hf.get(key);
                for (String s : strings) {
                    try {
                        // Each header value is re-read as GBK from its ISO-8859-1 bytes, so a name
                        // sent as raw GBK bytes comes out as readable characters.
                        String strFilename = new String(s.getBytes("ISO-8859-1"), "GBK");
                        int index = strFilename.indexOf("filename");
                        if (index >= 0) {
                            // Skips the 8 characters of "filename", then takes what follows the
                            // first '='. For example, attachment; filename="report.pdf" gives
                            // report.pdf once quotes are removed, spaces trimmed, and the result
                            // cut to its last path segment.
                            filename = strFilename.substring(index + 8);
                            filename = getPlainFileName(filename.substring(filename.indexOf("=") + 1).replace("\"", "").trim());
                            // A later match among the same header's values overwrites an earlier
                            // one; the loop stops after the first header that matched.
                            find = true;
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                if (find){
                    break;
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (filename == null || "".equals(filename)) {
            filename = urlString.substring(urlString.lastIndexOf("/")+1);
        }
        return filename;
    }
}
