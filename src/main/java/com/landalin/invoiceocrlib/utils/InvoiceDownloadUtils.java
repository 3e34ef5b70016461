/*
 * Downloads a file by URL, showing progress in a horizontal dialog, and hands a local image path
 * to a DownloadCallback. Image downloads are passed through as is. Other downloads have their
 * pages rendered with PdfRenderer, and the first page is written out as a JPEG. The tag given to
 * the constructor names the network request so cancelDownLoad can stop it. The class also has
 * static helpers to open or classify a local file.
 */
package com.landalin.invoiceocrlib.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.tbs.DisplayFileWithTbsUtil;
import com.ef.utils.ResStringUtil;
import com.galvolia.preview.pdf.PdfPriviewActivity;
import com.landalin.invoiceocrlib.R;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.ImageUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ToastUtils;
import com.utilcode.util.FileIntentUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class InvoiceDownloadUtils {
    /**
     * Created once in the constructor and reused by every downloadFile call on this instance.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Passed to each download request and to the cancel call, so only requests made with this tag
     * are cancelled.
     */
    private String tag;
    private Context mContext;

    /**
     * @param context
     * @param tag 标识
     */
    public InvoiceDownloadUtils(Context context, String tag) {
        mContext = context;
        this.tag = tag;
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Progress values are set in kilobytes, which this format labels.
        mProgressDialog.setProgressNumberFormat("%1d KB/%2d KB");
    }

    public interface DownloadCallback {
        void downloadSuccess(String localfile, String urlToCheck);

        void downloadOnProgress();

        void downloadFiled();
    }

    public void cancelDownLoad() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Cancels the pending request through the request manager, so neither the success nor the
        // failure callback should follow.
        TCommonRequestManager.getInstance(mContext).cannelOkHttpRequest(tag);
    }

    public void downloadFile(final String urlToCheck, String filename, final DownloadCallback downloadCallback) {
        // Files are stored under the shared download directory, which is created first if it is
        // missing.
        final String localFile = GlobalAppPathManager.DOWN_LOAD + "/";

        FileUtils.createOrExistsDir(localFile);
        LogUtils.d("下载地址", localFile);

        mProgressDialog.setTitle(ResStringUtil.getString(R.string.common_text_isdownload));
        // The back key cannot dismiss the dialog, so the negative button is the only way for the
        // user to abort.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, ResStringUtil.getString(R.string.common_text_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mProgressDialog.dismiss();
                cancelDownLoad();
            }
        });
        mProgressDialog.show();

        TCommonRequestManager.getInstance().downLoadFileNew(tag, urlToCheck, filename, localFile, new BaseRequestManager.ReqProgressCallBack<File>() {
            @Override
            public void onProgress(long total, long current) {
                if (downloadCallback != null) {
                    downloadCallback.downloadOnProgress();
                }
                // Values are cast to int before dividing, so they are shown in whole kilobytes;
                // for example, a total of 2,048,000 bytes gives a maximum of 2000.
                mProgressDialog.setMax((int) total / 1024);
                mProgressDialog.setProgress((int) current / 1024);
            }

            @Override
            public void onReqSuccess(File file) {
                mProgressDialog.dismiss();
                final String mFileName = FileUtils.getFileName(file);
                // A name ending in "jpg", "jpeg" or "png" (any letter case) is passed through as is. Any other file is treated as a
                // PDF: its pages are rendered and only the first is saved as a JPEG. The callback
                // gets that JPEG path, or "" if no page was rendered or saving failed.
                String mLowerName = mFileName.toLowerCase();
                // PDF rendering and JPEG encoding run inside this callback. They use the top
                // activity for screen density, so a running activity is needed when a non-image
                // file arrives.
                String mPath = (mLowerName.endsWith("jpg") || mLowerName.endsWith("jpeg") || mLowerName.endsWith("png")) ? file.getAbsolutePath() : saveImageToGallery(ActivityUtils.getTopActivity(),pdfToBitmap(ActivityUtils.getTopActivity(),file));
                if (downloadCallback != null) {
                    downloadCallback.downloadSuccess(mPath,urlToCheck);
                }

            }

            @Override
            public void onReqFailed(String errorMsg) {
                // Dismissed before the callback so the dialog is gone whatever the callback does.
                mProgressDialog.dismiss();
                if (downloadCallback != null) {
                    downloadCallback.downloadFiled();
                }
            }
        });
    }


    /**
     * 打开文件
     *
     * @param filePath
     */
    public static void openFile(Context context,String filePath) {
        try {


            // The TBS preview is tried first, and the fallbacks run only when it reports that it
            // could not show the file.
            if (!DisplayFileWithTbsUtil.previewLocalFile(context, filePath)) {
                // The suffix check is case-sensitive, so ".PDF" goes to the generic file intent
                // instead of the PDF viewer.
                if (filePath != null && filePath.endsWith("pdf")) {
                    Intent intent = new Intent(context, PdfPriviewActivity.class);
                    intent.putExtra("sourceType", "file");
                    intent.putExtra("source", filePath);
                    // NEW_TASK allows the viewer to be started when the context is not an
                    // activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ActivityUtils.startActivity(intent);
                } else {
                    FileIntentUtils.openFileByPath(context, filePath);
                }
            }
        } catch (Exception e) {
            // Any failure while opening is only printed, and the caller is not told.
            e.printStackTrace();
        }
    }


    /**
     * 是否是图片
     */
    public static boolean isPicture(String filePath) {
     return    ImageUtils.isImage(filePath);
    }

    /**
     * Renders every page into its own ARGB_8888 bitmap in page order. On any exception it returns
     * the pages rendered so far, possibly an empty list.
     */
    private ArrayList<android.graphics.Bitmap> pdfToBitmap(Context mContext,File mFile) {

        ArrayList<android.graphics.Bitmap> mList = new ArrayList<>();
        ParcelFileDescriptor fd = null;
        PdfRenderer pdfRenderer = null;
        PdfRenderer.Page page = null;
        try {
            fd = ParcelFileDescriptor.open(mFile, ParcelFileDescriptor.MODE_READ_ONLY);
            pdfRenderer = new PdfRenderer(fd);
            int size = pdfRenderer.getPageCount();
            Log.e("test_sign", "图片de 张数： " + size);
            for (int i = 0; i < size; i++) {
                page = pdfRenderer.openPage(i);
                // The scale factor uses integer division, so a 440 dpi screen gives 440/72 = 6,
                // and a 595-point-wide page becomes 3570 pixels wide.
                int width = page.getWidth() * (mContext.getResources().getDisplayMetrics().densityDpi / 72);
                int height = page.getHeight() * (mContext.getResources().getDisplayMetrics().densityDpi / 72);
                android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // The white fill makes areas the page leaves transparent come out white when the
                // bitmap is saved as JPEG.
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(bitmap, 0, 0, null);
                // 最后一个参数为渲染模式：RENDER_MODE_FOR_DISPLAY 或 RENDER_MODE_FOR_PRINT
                page.render(bitmap, new Rect(0, 0, width, height), null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // RENDER_MODE_FOR_DISPLAY 用于显示渲染时.
                // RENDER_MODE_FOR_PRINT 用于打印的渲染。
                mList.add(bitmap);
                // PdfRenderer permits only one open page at a time, so each page is closed before
                // the next is opened.
                page.close();
                page = null;
            }
            // Reset to null after closing so the finally block does not close it a second time;
            // the same holds for page.
            pdfRenderer.close();
            pdfRenderer = null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (page != null) {
                page.close();
            }
            if (pdfRenderer != null) {
                pdfRenderer.close();
            }
            if (fd != null) {
                try {
                    fd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return mList;
    }

    /**
     * 保存bitmap到本地
     *
     * @param context
     * @param mBitmap
     */
    private String saveImageToGallery(Context context, ArrayList<android.graphics.Bitmap> mBitmap) {
        String filePath = "";
        if (mBitmap != null && mBitmap.size() > 0) {
            File appDir = new File(GlobalAppPathManager.DOWN_LOAD);
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            // A millisecond timestamp is used as the name, so each conversion writes a new file
            // rather than overwriting an earlier one.
            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(appDir, fileName);
            Log.e("test_sign", "图片全路径localFile = " + appDir.getAbsolutePath() + "/" + fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // Only the first bitmap, the first PDF page, is written, at the maximum JPEG
                // quality of 100.
                boolean saved = mBitmap.get(0).compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                // The path is set only when compress reports success; otherwise a toast is shown
                // and "" is kept.
                if (saved) {
                    filePath = appDir.getAbsolutePath() + "/" + fileName;
                } else {
                    ToastUtils.showShort("保存到相册失败！");
                }
            } catch (FileNotFoundException e) {
                ToastUtils.showShort("保存到相册失败！");
                e.printStackTrace();
            } catch (IOException e) {
                ToastUtils.showShort("保存到相册失败！");
                e.printStackTrace();
            } finally {
                if (null != fos) {
                    try {
                        fos.close();
                        // The first bitmap is recycled once the stream is closed, so it must not
                        // be drawn afterwards.
                        mBitmap.get(0).recycle();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // 保存成功时返回目标路径，否则返回空字符串
                return filePath;
            }
        } else {
            ToastUtils.showShort("未获取到发票信息！");
        }
        // Reached only when no bitmaps were supplied, and returns "".
        return filePath;
    }
}
