/*
 * Decides how to open a document: a local PDF goes to an in-app viewer when the viewer library is
 * on the classpath and no viewer holds the lock, and any other file goes to a file intent. Remote
 * files are first downloaded to the app's external download directory behind a loading dialog,
 * then take the local route. Extension checks sort names into video, document or PDF. Separate
 * checks report whether tbs is enabled and loaded, and whether a given browser package is
 * installed.
 */
package com.galvolia.preview;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.tbs.TbsNotSupportThrowable;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.galvolia.preview.pdf.PdfPreviewActivityLock;
import com.galvolia.preview.pdf.PdfPriviewActivity;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.PathUtils;
import com.pf.utilcode.util.SPUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.utilcode.util.FileIntentUtils;

import java.io.File;

/**
 * 预览doc, pdf, video等
 */
public class DocsPreviewUtils {

    /**
     * Returns true only when initTbs is not "0" and the stored tbsLoadResult is not "false"; both
     * defaults make it false.
     */
    public static boolean supportTbs(){
        String initTbs = EnvironmentVariable.getProperty("initTbs", "0");
        //为零不预览
        if (initTbs.equals("0")){
            return false;
        }
        String tbsLoadResult = SPUtils.getInstance("EnvironmentVariable").getString("tbsLoadResult", "false");
        if (tbsLoadResult.equals("false")){
            //发送异常
            CrashReport.postCatchedException(new TbsNotSupportThrowable("该用户设备不支持tbs"));
            return false;
        }
        return true;
    }
    /**
     * 预览本地文件
     * @param url 本地文件路径
     */
    public static void previewLocalFile(Context context, String url) {
        // Both conditions must hold; a PDF without the viewer library falls through to the generic
        // file intent.
        if (isPdf(url) && pdfViewComponentExist()) {//pdf
            // While the lock is held, a further PDF request is dropped without falling back to the
            // intent.
            if (!PdfPreviewActivityLock.isLocked()) {
                //lock the PdfPreviewActivity to ensure there's only one PdfPreviewActivity in the activityStack;
                PdfPreviewActivityLock.lock();

                String fileName = FileUtils.getFileName(url);
                PdfPriviewActivity.start(context, fileName, "file", url, 0);
            }
        } else {
            FileIntentUtils.openFileByPath(context, url);
        }
    }

    /**
     * The callback runs after the download finishes, so the context may no longer be alive by
     * then.
     */
    public static void previewUrlFile(Context context, String url, String fileName){
            //下载到外置存储下载目录
            String path = PathUtils.getExternalAppDownloadPath();
            LoadingDataUtilBlack.show(context, ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_downloading));
            TCommonRequestManager.getInstance().downLoadFileNew("previewDownLoad", url, fileName, path, new BaseRequestManager.ReqProgressCallBack<File>() {
                @Override
                public void onReqSuccess(File result) {
                    // Returns before dismissing or previewing, so nothing is done against a dead
                    // screen.
                    if (!ActivityUtils.isActivityAlive(context)){
                        return;
                    }
                    LoadingDataUtilBlack.dismiss();
                    // Preview errors are caught and only printed, so this callback never throws.
                    try {
                        previewLocalFile(context, result.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    if (!ActivityUtils.isActivityAlive(context)){
                        return;
                    }
                    // On failure the dialog is dismissed and errorMsg is not shown to the user.
                    LoadingDataUtilBlack.dismiss();
                }

                @Override
                public void onProgress(long currentBytes, long totalBytes) {

                }
            });
    }

    /**
     * 是否是视频
     */
    public static boolean isVideo(String name) {
        String suffix = FileUtils.getFileExtension(name);
        // A name with no extension returns false before any comparison; the matches below ignore
        // case, so "CLIP.MP4" counts.
        if (TextUtils.isEmpty(suffix)) {
            return false;
        }
        return "mp4".equalsIgnoreCase(suffix) || "avi".equalsIgnoreCase(suffix)
                || "rmvb".equalsIgnoreCase(suffix) || "3gp".equalsIgnoreCase(suffix)
                || "mpg".equalsIgnoreCase(suffix) || "mpeg".equalsIgnoreCase(suffix)
                ;
    }

    /**
     * 是否是文档
     */
    public static boolean isDocument(String name) {
        String suffix = FileUtils.getFileExtension(name);
        if (TextUtils.isEmpty(suffix)) {
            return false;
        }
        // Only these nine extensions count, and pdf counts here as well as in isPdf.
        return suffix.equalsIgnoreCase("pdf")
                || suffix.equalsIgnoreCase("txt")
                || suffix.equalsIgnoreCase("epub")
                || suffix.equalsIgnoreCase("docx")
                || suffix.equalsIgnoreCase("doc")
                || suffix.equalsIgnoreCase("xls")
                || suffix.equalsIgnoreCase("xlsx")
                || suffix.equalsIgnoreCase("ppt")
                || suffix.equalsIgnoreCase("pptx")
                ;
    }

    public static boolean installedQQBrowser(Context context) {
        PackageInfo qqBrowser = null;
        try {
            //com.tencent.mtt是Android QQ浏览器的applicationId
            qqBrowser = context.getPackageManager().getPackageInfo("com.tencent.mtt", 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // getPackageInfo throws NameNotFoundException for an absent package; the empty catch
        // leaves qqBrowser null, so the method returns false.
        return qqBrowser != null;
    }

    /**
     * 是否是pdf文件
     */
    public static boolean isPdf(String fileUrl) {
        String suffix = FileUtils.getFileExtension(fileUrl);
        if (TextUtils.isEmpty(suffix)) {
            return false;
        }
        // Case is ignored, so "a.PDF" returns true.
        return "pdf".equalsIgnoreCase(suffix);
    }
    /**
     * pdf预览组件是否已经配置了
     */
    public static boolean pdfViewComponentExist() {
        try {
            // Only checks that the viewer class can be loaded; a missing class logs a warning on
            // every call.
            Class.forName("com.github.barteksc.pdfviewer.PDFView");
            return true;
        } catch (ClassNotFoundException e) {
            LogUtils.w("未集成com.github.barteksc.pdfviewer.PDFView组件");
            return false;
        }
    }
}
