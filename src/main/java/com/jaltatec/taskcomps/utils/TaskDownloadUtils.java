/*
 * Downloads task attachments into the app's download directory while a horizontal progress dialog
 * shows the progress in kilobytes. It also supplies static helpers that open a local file, format
 * money strings, recognise image paths and build attachment and image download URLs. An instance
 * owns one progress dialog and one request tag. downloadFile shows the dialog and starts a request
 * under that tag, and cancelDownLoad, or the dialog's cancel button, dismisses the dialog and asks
 * the request manager to cancel requests made under the tag. Results reach the caller only through
 * DownloadCallback, and the static helpers share no state with the instance.
 */
package com.jaltatec.taskcomps.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.tbs.DisplayFileWithTbsUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.taskcomps.R;
import com.galvolia.preview.pdf.PdfPriviewActivity;
import com.jaltatec.taskcomps.bean.TaskListDataBean;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.ImageUtils;
import com.pf.utilcode.util.ToastUtils;
import com.utilcode.util.FileIntentUtils;

import java.io.File;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;

import org.json.JSONObject;

/**
 * Cancelling goes by tag, so the tag given to the constructor is what ties cancelDownLoad to the
 * downloads this instance started.
 */
public class TaskDownloadUtils {

    private Context mContext;
    private String tag;
    private ProgressDialog mProgressDialog;

    /**
     * The dialog is built once here and reused by every downloadFile call; its number format
     * prints the kilobyte values that onProgress gets by dividing byte counts by 1024.
     */
    public TaskDownloadUtils(Context context, String tag) {
        this.mContext = context;
        this.tag = tag;
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setProgressNumberFormat("%1d KB/%2d KB");
    }

    /**
     * Dismisses the dialog only if it is showing, then cancels requests under this instance's tag,
     * so it can be called whether or not a download is running.
     */
    public void cancelDownLoad() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        TCommonRequestManager.getInstance(mContext).cannelOkHttpRequest(tag);
    }

    /**
     * The file is saved as fileName in GlobalAppPathManager.DOWN_LOAD, and the directory is
     * created first if absent; callback may be null, in which case only the dialog reflects the
     * outcome.
     */
    public void downloadFile(String url, String downLoadUrl, String fileName, final DownloadCallback callback) {
        final String fileSaveDir = GlobalAppPathManager.DOWN_LOAD;
        FileUtils.createOrExistsDir(fileSaveDir);

        mProgressDialog.setTitle(ResStringUtil.getString(R.string.common_text_isdownload));
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        // The negative button goes through cancelDownLoad, so pressing it both closes the dialog
        // and stops the request.
        mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, ResStringUtil.getString(R.string.common_text_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        cancelDownLoad();
                    }
                });

        mProgressDialog.show();

        TCommonRequestManager.getInstance().downLoadFileNew(tag, url,
                fileName, fileSaveDir, new BaseRequestManager.ReqProgressCallBack<File>() {
                    @Override
                    public void onProgress(long total, long current) {
                        if (callback != null) {
                            callback.downloadOnProgress();
                        }
                        // Max and progress are set again on every tick in kilobytes, e.g.
                        // 2,097,152 of 5,242,880 bytes shows as 2048 KB/5120 KB.
                        if(mProgressDialog != null){
                            mProgressDialog.setMax((int)total/1024);
                            mProgressDialog.setProgress((int)current/1024);
                        }
                    }

                    @Override
                    public void onReqSuccess(File file) {
                        // Dismisses the dialog first, then hands the callback the downloaded
                        // file's absolute path.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        if (callback != null) {
                            callback.downloadSuccess(file.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // errorMsg is not passed on; the callback only learns that the download
                        // failed.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        if (callback != null) {
                            callback.downloadFiled();
                        }
                    }
                });
    }

    /**
     * 附件预览
     */
    public static void openFile(Context context, String filePath) {
        // The TBS in-app preview is tried first, and the code falls back only when it returns
        // false; an exception from any of the three openers leads to the no-app toast.
        try {
            if (!DisplayFileWithTbsUtil.previewLocalFile(context, filePath)) {
                // pdf 用内置页面打开，其余交给系统应用
                if (filePath != null && (filePath.endsWith("pdf") || filePath.endsWith("PDF"))) {
                    // The suffix test is case-sensitive apart from the two spellings checked:
                    // "report.PDF" opens here, while "report.Pdf" goes on to FileIntentUtils.
                    PdfPriviewActivity.start(context, "", "file", filePath, 0);
                    return;
                }
                FileIntentUtils.openFileByPath(context, filePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            QMToastUtils.showQMUIToast(context, ResStringUtil.getString(R.string.task_list_common_text_unfind_app), Toast.LENGTH_SHORT);
        }
    }

    /**
     * bit is the number of decimal places. Null, blank or the text "null" give "", as do a
     * negative bit and a moneyStr or bit that does not parse. DecimalFormat rounds half-even by
     * default, so "1234567.891" gives "1,234,568" for bit "" or "0" and "1,234,567.89" for bit
     * "2".
     */
    public static String bigDecimalMoney(String moneyStr, String bit) {
        if (null != moneyStr && !"".equals(moneyStr.trim()) && moneyStr != null && !moneyStr.equals("null")) {
            try {
                BigDecimal num = new BigDecimal(moneyStr);
                if ("".equals(bit)) { //小数点后几位
                    DecimalFormat df = new DecimalFormat(",###,###");
                    String s = df.format(num);
                    return s; //转换成 每3位自动加”，“，保留0位小数，自动四舍五入（）
                }
                int a = Integer.parseInt(bit);
                if (a == 0) {
                    DecimalFormat df = new DecimalFormat(",###,##0");
                    String s = df.format(num);
                    return s; //转换成 每3位自动加”，“，保留0位小数，自动四舍五入
                } else if (a > 0) {
                    String ging = ""; //拼接DecimalFormat的小数点后面要保留的位数
                    // One '0' is added per decimal place, e.g. bit "3" makes the pattern
                    // ",###,##0.000", which always prints three decimals.
                    for (int i = 0; i < a; i++) {
                        ging = ging + "0";
                    }
                    DecimalFormat df = new DecimalFormat(",###,##0." + ging);
                    String s = df.format(num);
                    return s; //保留x位小数
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";

    }

    /**
     * Extensions are matched anywhere in the path and case-sensitively, so "photo.jpg.txt" counts
     * and "PHOTO.JPG" depends on ImageUtils.isImage; a null path throws NullPointerException.
     */
    public static boolean isPicture(String path) {
        return path.contains(".png") || path.contains(".jpg")
                || path.contains(".jpeg") || path.contains(".gif")
                || path.contains(".svg") || ImageUtils.isImage(path);
    }
    /**
     * 获取附件下载链接
     * @param globalKey 服务器配置的键
     *@param fileItem 附件信息
     * @param tblName  表名
     */
    public static String getAffixDownloadUrl(String globalKey, TaskListDataBean.TaskListBean.AffixDataBean.AffixListBean fileItem, String tblName) {

        // URLEncoder.encode throws on a null name, and the catch below turns that into the failure
        // toast and an empty result.
        String fileName =  fileItem.getF_NAME();

        // Both branches append to this one buffer and differ only in where the server prefix comes
        // from: a JSON config when TaskUtils.isAlrovioAPP() is true, and flat environment
        // properties with built-in defaults otherwise.
        StringBuffer endCon = new StringBuffer();

        String url = "";
        if (TaskUtils.isAlrovioAPP()) {
            try {
                String osp = EnvironmentVariable.getProperty(globalKey);
                JSONObject jsonObj = new JSONObject(osp);
                StringBuffer fileUrl = endCon;
                fileUrl.append(jsonObj.getString("protocol") + "://" + jsonObj.getString("host"));
                String port = jsonObj.optString("port", "");
                if (!port.equals("")) {
                    fileUrl.append(":" + jsonObj.getString("port"));
                }

                // The affix table name is derived from tblName, e.g. "T1" gives affixTable
                // SYS_MDL_AFFIX_T1; only FileName is URL-encoded, and the other item fields are
                // appended as they are.
                fileUrl.append("/" + jsonObj.getString("path") + "/CtrlService?action=loadFile&fwk=FormAffixService&iom=loadAffixData")
                        .append("&PO=" + "DataBaseName=" + jsonObj.getString("DataBaseName"))
                        .append("&DBNO=" + jsonObj.getString("DBNO"))
                        .append("&FileName=" + URLEncoder.encode(fileName, "utf-8"))
                        .append("&GUID="+fileItem.getF_GUID())
                        .append("&MDLID=" + tblName)
                        .append("&affixTable=" + "SYS_MDL_AFFIX_" + tblName)
                        .append("&affixTableB=sys_affix")
                        .append("&CCLX="+fileItem.getF_CCLX())
                        .append("&SWF_FILE=0")
                        .append("&WJLX="+fileItem.getF_WJLX())
                        .append("&PATH=&AFFIX_WHERE=&F_FLFCT=&F_FLBH=")
                        .append("&ORDE="+fileItem.getF_ORDE());//排序号
                url = fileUrl.toString();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_download_failed));
                return "";
            }
        } else {
            try {
                StringBuffer osp = endCon;
                // Server root, database name and DBNO each come from an environment property, with
                // a built-in default passed for when the property is absent.
                osp.append(EnvironmentVariable.getProperty("OSPTaskAffix", "http://203.0.113.5/OSPServer") + "/CtrlService?action=loadFile&fwk=FormAffixService&iom=loadAffixData")
                        .append("&PO=" + "DataBaseName=" + EnvironmentVariable.getProperty("AffixUploadDataBaseName", "CWGXDB"))
                        .append("&DBNO=" + EnvironmentVariable.getProperty("AffixUploadDBNO", "CWGXDB"))
                        .append("&FileName=" + URLEncoder.encode(fileName, "utf-8"))
                        .append("&GUID="+fileItem.getF_GUID())
                        .append("&MDLID=" + tblName)
                        .append("&affixTable=" + "SYS_MDL_AFFIX_" + tblName)
                        .append("&affixTableB=sys_affix")
                        .append("&CCLX="+fileItem.getF_CCLX())
                        .append("&SWF_FILE=0")
                        .append("&WJLX="+fileItem.getF_WJLX())
                        .append("&PATH=&AFFIX_WHERE=&F_FLFCT=&F_FLBH=")
                        .append("&ORDE="+fileItem.getF_ORDE());//排序号
                url = osp.toString();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_download_failed));
                return "";
            }
        }
        return url;
    }

    /**
     * Returns "" when the object id is null or the text "null". Unlike
     * TaskImageAffixUtils.getImageUrl, CCLX comes from the environment property and the file name
     * is URL-encoded. If anything in the try throws, the part of the URL built so far is returned.
     */
    public static String getImageDownloadUrl(TaskListDataBean.TaskListBean.ImageDataBean.ImageListBean  fileItem) {
        String F_OBJECTID = TaskStringUtil.null2Length0(fileItem.getF_OBJECTID());
        String F_GROUPID =  TaskStringUtil.null2Length0(fileItem.getF_GROUPID());
        if (F_OBJECTID.equals("")) {
            return "";
        }
        String fileName =  TaskStringUtil.null2Length0(fileItem.getF_MC());
        StringBuffer url = new StringBuffer();
        try {
            url.append(TaskConstant.getImageAttachmentsBaseURl());
            url.append("/CtrlService?action=loadImage&ServiceKey=SYS_IMAGE_DOWNLOAD");
            url.append("&F_OBJECTID=");
            url.append(F_OBJECTID);
            url.append("&F_GROUPID=");
            url.append(F_GROUPID);
            url.append("&CCLX=");
            url.append(EnvironmentVariable.getProperty("CCLX"));
            url.append("&FileName=");
            url.append(URLEncoder.encode(fileName, "utf-8"));
        }catch (Exception e) {
            e.printStackTrace();
        }
        return url.toString();
    }

    /**
     * Receives downloadFile's results; downloadOnProgress carries no figures and fires on every
     * progress tick, and downloadFiled signals a failed request.
     */
    public interface DownloadCallback {
        void downloadSuccess(String path);

        void downloadFiled();

        void downloadOnProgress();
    }

}
