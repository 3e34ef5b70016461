/*
 * Holds the server endpoint URLs for the invoice features, each built by appending a REST path to
 * a base address read from EnvironmentVariable, plus a builder for image download links. The
 * static fields are evaluated once, when the class is first initialized, so they keep the property
 * values in effect at that moment. Later property changes reach only getTaskImageUrl and
 * getShowImgUrl, which read the properties on every call.
 */
package com.landalin.invoiceocrlib;

import com.jaltatec.constant.EnvironmentVariable;

import java.net.URLEncoder;

public class InvoiceConstant {

    /**
     * 获取发票列表图片地址
     */
    static public final String INVOICE_BILL_IMAGE_URL = getTaskImageUrl() + "/rest/image/bill/loadData";

    /**
     * 图片识别接口
     */
    public static final String OCR_RECOGNIZE_URL =  getTaskImageUrl() + "/rest/image/ocr/recognize";

    /**
     *
     * 上传发票请求接口
     */
    public static final String INVOICE_CLOUD_UPLOAD_URL =  getTaskImageUrl() + "/rest/image/cloud/upload";


    /**
     * 获取可选发票加载接口
     */
    public static final String INVOICE_CLOUD_LOAD_URL =  getTaskImageUrl() + "/rest/image/cloud/load";


    /**
     * 选择发票后上传接口
     */
    public static final String INVOICE_BILL_IMAGE_UPLOAD_URL = getTaskImageUrl() + "/rest/image/ocr/upload";

    /**
     * 云发票删除接口
     */
    public static final String INVOICE_CLOUD_DELETE = getTaskImageUrl() + "/rest/image/cloud/delete";
    /**
     * 手机端发票删除接口
     */
    public static final String INVOICE_BILL_IMAGE_DELETE_URL = getTaskImageUrl() + "/rest/image/bill/delete";

    /**
     * 发票修正信息编辑接口
     */
    public static final String INVOICE_IMAGE_EDIT_URL = getTaskImageUrl() + "/rest/image/edit";

        /**
     * 微信配置SDK，获取sign
     */
    public static final String INVOICE_GET_WECHAT_SIGN_URL =  EnvironmentVariable.getProperty("WECHAT_TOKEN_URL")+"/rest/weixin/getTicket";
    /**
     * 微信配置SDK，获取token
     */
    public static final String INVOICE_GET_WECHAT_TOKEN_URL = EnvironmentVariable.getProperty("WECHAT_TOKEN_URL")+"/rest/weixin/getToken";

    /**
     * 获取微信发票列表
     */
        public static final String INVOICE_GET_WECHAT_LIST_URL = "https://api.weixin.qq.com/card/invoice/reimburse/getinvoicebatch?access_token=";

    public static String getTaskImageUrl(){
        return EnvironmentVariable.getProperty("OSPTaskImage");
    }

    /**
     * 获取影像文件地址
     *
     * @param objectId
     * @param groupId
     * @param fileName
     */
    public static String getShowImgUrl(String objectId, String groupId, String fileName) {
        // Only fileName is URL-encoded as UTF-8; objectId and groupId go into the query as given.
        // Any exception, such as the one URLEncoder throws for a null fileName, makes the method
        // return an empty string.
        try {
            return getTaskImageUrl() + "/CtrlService?action=loadImage&ServiceKey=SYS_IMAGE_DOWNLOAD&F_OBJECTID=" + objectId + "&F_GROUPID=" + groupId + "&CCLX=" + EnvironmentVariable.getProperty("CCLX") + "&FileName=" + URLEncoder.encode(fileName, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
