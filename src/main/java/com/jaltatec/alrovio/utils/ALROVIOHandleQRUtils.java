/*
 * Handles the text of a scanned QR code according to its "type" field. scanHandler parses the text
 * as JSON and stores the type. handleQrType then starts the page for that type (scan login,
 * invoice scanning or new-device login) and passes the whole raw text to it as an extra. Text that
 * is not JSON, or a type with no matching case, opens nothing, and errors are only printed.
 */
package com.jaltatec.alrovio.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ef.common.interfaces.scan.IScanHandler;
import com.jaltatec.activity.QrAuthLoginActivity;
import com.jaltatec.alrovio.activity.ZjScanLoginActivity;
import com.landalin.invoiceocrlib.activity.InvoiceListScanActivity;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;

import org.json.JSONObject;

/**
 * describe:中建处理二维码处类
 *
 */
public class ALROVIOHandleQRUtils implements IScanHandler {
    /**
     * Overwritten on each scan, so it holds only the type of the latest code this instance parsed.
     */
    String type = "";
    /**
     * These three constants are the values of the code's "type" field that handleQrType accepts.
     */
    public static final String QR_TYPE_ALROVIO_NEW_DEVICE = "newDeviceLogin";//新设备登录
    public static final String QR_TYPE_ALROVIO = "qrlogin";//登录类型
    public static final String QR_TYPE_ALROVIO_SCAN_BILL = "cnpcBill";//扫一扫拍发票

    @Override
    public void scanHandler(Context context, String result) {
        LogUtils.i("中建处理QR", "ALROVIOHandleQRUtils");
        try {
            // A result that is not JSON throws here and is caught below, so no page is opened.
            JSONObject jsonObject = new JSONObject(result);
            type = jsonObject.optString("type");
            handleQrType(context,type,result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The extra key differs by target: the login page reads "result", while the invoice and
     * new-device pages read "qrResult". Renaming a key means changing the receiving page too.
     */
    private void handleQrType(Context context, String type, String result) {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (type) {
            case QR_TYPE_ALROVIO:
                //登录
                try {
                    intent.setClass(context, ZjScanLoginActivity.class);
                    bundle.putString("result", result);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case QR_TYPE_ALROVIO_SCAN_BILL:
                //启动对应的扫一扫拍发票
                try {
                    intent.setClass(context, InvoiceListScanActivity.class);
                    bundle.putString("qrResult", result);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case QR_TYPE_ALROVIO_NEW_DEVICE:
                //新设备登录
                try {
                intent.setClass(context, QrAuthLoginActivity.class);
                if (StringUtils.isEmpty(result)) {
                    ToastUtils.showShort("未获取到新设备信息!");
                    return;
                }
                intent.putExtra("qrResult", result);
                context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


}
