/*
 * Builds download URLs for task attachments and images by appending query parameters to a base
 * server address taken from environment properties. Attachment URLs get their base from one of two
 * sources, chosen by TaskUtils.isAlrovioAPP(). Image URLs get their base from TaskConstant. Each
 * builder logs its result while the static showLog flag is set. An empty string means no URL could
 * be built.
 */
package com.jaltatec.taskcomps.mvvm.utils;

import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.mvvm.bean.AffixDataBean;
import com.jaltatec.taskcomps.mvvm.bean.ImageDataBean;
import com.jaltatec.taskcomps.utils.TaskConstant;
import com.jaltatec.taskcomps.utils.TaskStringUtil;
import com.jaltatec.taskcomps.utils.TaskUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 附件、影像下载地址工具
 */
public class TaskFileUrlUtil {
    //日志开关
    private static boolean showLog = true;
    //TAG
    private static final String TAG = "TaskFileUrlUtil";


    /**
     * 附件下载地址拼接
     * 中建系APP从 okhttp_server 对应的配置中取服务地址，其他APP从 OSPTaskAffix 等配置中取
     */
    public static String getAffixDownloadUrl(String okhttp_server,
                AffixDataBean.AffixListItemBean affixListItemBean,String serverKey){
        // Stays empty unless every append succeeds, so on any exception the caller gets "" after
        // the failure toast.
        String targetUrl = "";
        StringBuffer buffer = new StringBuffer();
        // In this branch the okhttp_server argument is a property key whose value must be a JSON
        // object holding protocol, host, path, DataBaseName and DBNO. A missing key throws from
        // getString and ends in the catch.
        if (TaskUtils.isAlrovioAPP()){
            try {
                String okhttp = EnvironmentVariable.getProperty(okhttp_server);
                JSONObject okhttpObject = new JSONObject(okhttp);
                buffer.append(okhttpObject.getString("protocol") + "://" + okhttpObject.getString
                        ("host"));
                if (!okhttpObject.optString("port", "").equals("")) {
                    buffer.append(":" + okhttpObject.getString("port"));
                }
                buffer.append("/"+okhttpObject.getString("path") +
                        "/CtrlService?action=loadFile&fwk=FormAffixService&iom=loadAffixData");
                buffer.append("&PO=DataBaseName=" + okhttpObject.getString("DataBaseName"));
                buffer.append("&DBNO=" + okhttpObject.getString("DBNO"));
                // Only the file name is URL-encoded as UTF-8; GUID, serverKey and the other item
                // fields are appended as they are.
                buffer.append("&FileName=" + URLEncoder.encode(affixListItemBean.getF_NAME(),
                        "utf-8"));
                buffer.append("&GUID=" + affixListItemBean.getF_GUID());
                buffer.append("&MDLID=" + serverKey);
                // serverKey serves both as MDLID and as the suffix of the attachment table name.
                buffer.append("&affixTable=SYS_MDL_AFFIX_" + serverKey);
                buffer.append("&affixTableB=sys_affix");
                buffer.append("&CCLX=" + affixListItemBean.getF_CCLX());
                buffer.append("&SWF_FILE=0");
                buffer.append("&WJLX=" + affixListItemBean.getF_WJLX());
                buffer.append("&PATH=&AFFIX_WHERE=&F_FLFCT=&F_FLBH=");
                buffer.append("&ORDE=" + affixListItemBean.getF_ORDE());
                targetUrl = buffer.toString();
            }catch (Exception e){
                e.printStackTrace();
                ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_download_failed));
            }
        }else {
            try {
                // Here the base address, database name and DBNO come from separate properties,
                // each with its own default value when unset.
                buffer.append(EnvironmentVariable.getProperty("OSPTaskAffix","http://203.0.113.5/OSPServer") +
                        "/CtrlService?action=loadFile&fwk=FormAffixService&iom=loadAffixData");
                buffer.append("&PO=DataBaseName=" + EnvironmentVariable.getProperty("AffixUploadDataBaseName","CWGXDB"));
                buffer.append("&DBNO=" + EnvironmentVariable.getProperty("AffixUploadDBNO","CWGXDB"));
                buffer.append("&FileName=" + URLEncoder.encode(affixListItemBean.getF_NAME(),
                        "utf-8"));
                buffer.append("&GUID=" + affixListItemBean.getF_GUID());
                buffer.append("&MDLID=" + serverKey);
                buffer.append("&affixTable=SYS_MDL_AFFIX_" + serverKey);
                buffer.append("&affixTableB=sys_affix");
                buffer.append("&CCLX=" + affixListItemBean.getF_CCLX());
                buffer.append("&SWF_FILE=0");
                buffer.append("&WJLX=" + affixListItemBean.getF_WJLX());
                buffer.append("&PATH=&AFFIX_WHERE=&F_FLFCT=&F_FLBH=");
                buffer.append("&ORDE=" + affixListItemBean.getF_ORDE());
                targetUrl = buffer.toString();
            }catch (Exception e){
                e.printStackTrace();
                ToastUtils.showShort(ResStringUtil.getString(R.string.common_text_download_failed));
            }

        }
        //日志
        if (showLog) {
            LogUtils.d("附件下载地址为:" + targetUrl);
        }
        return targetUrl;
    }


    /**
     * 影像下载地址（原图）
     */
    public static String getImageDownloadUrl(ImageDataBean.ImageListItemBean imageListItemBean) {
        return getImageDownloadUrl(imageListItemBean, false);
    }

    /**
     * 影像下载地址，isThumb 为 true 时取缩略图
     */
    public static String getImageDownloadUrl(ImageDataBean.ImageListItemBean
                                                     imageListItemBean, boolean isThumb) {
        String objectId = TaskStringUtil.null2Length0(imageListItemBean.getF_OBJECTID());
        if (isThumb) {
            objectId = TaskStringUtil.null2Length0(imageListItemBean.getF_THUMB());
        }
        String groupId = TaskStringUtil.null2Length0(imageListItemBean.getF_GROUPID());

        if (objectId.equals("")) {
            return "";
        }

        String fileName = TaskStringUtil.null2Length0(imageListItemBean.getF_MC());
        StringBuffer buffer = new StringBuffer();
        try {
            buffer.append(TaskConstant.getImageAttachmentsBaseURl());
            buffer.append("/CtrlService?action=loadImage&ServiceKey=SYS_IMAGE_DOWNLOAD");
            buffer.append("&F_OBJECTID=");
            buffer.append(objectId);
            buffer.append("&F_GROUPID=");
            buffer.append(groupId);
            buffer.append("&CCLX=");
            // The CCLX value is read from the environment properties, not from the image item.
            buffer.append(EnvironmentVariable.getProperty("CCLX"));
            buffer.append("&FileName=");
            buffer.append(URLEncoder.encode(fileName, "utf-8"));
            //功能扩展,如果有FDFS_SERVER值 需要传到后台做处理
            if (!StringUtils.isEmpty(imageListItemBean.getFDFS_SERVER())) {
                buffer.append("&FDFS_SERVER=");
                buffer.append(imageListItemBean.getFDFS_SERVER());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String targetUrl = buffer.toString();
        //日志
        if (showLog) {
            LogUtils.d("影像下载地址为:" + targetUrl);
        }
        return targetUrl;
    }


}
