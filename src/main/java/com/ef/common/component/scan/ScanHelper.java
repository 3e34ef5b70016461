/*
 * Routes the text read from a scanned code to whatever should act on it, and drives a scan screen
 * that is opened by class name. One shared instance from getInstance keeps the caller's context
 * and callback from scan until notifyScanResult or notifyScanCancel, which the capture side must
 * call afterwards to deliver the outcome and clear that state. handlerResult pulls an embedded
 * JSON object out of QRLogin links, offers the text to the registered pre-handlers, and opens web
 * links in a web window class found by reflection. Any other text is parsed as JSON and dispatched
 * on a type field to a registered IScanHandler, a built-in branch, or a fallback result screen.
 * Settings such as setType, setSelfHandler and setCloseScanPage persist across scans because the
 * instance is shared.
 */
package com.ef.common.component.scan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.ef.common.component.webview.WebViewParamBean;
import com.ef.common.interfaces.scan.IScanCodePreHandler;
import com.ef.common.interfaces.scan.IScanHandler;
import com.ef.common.zxing.qrcode.QrScanOtherResultActivity;
import com.ef.frame.utils.EFFrameUtils;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ReflectUtils;
import com.pf.utilcode.util.ToastUtils;
import com.utilcode.util.JFStringUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanHelper {

    /**
     * Only one of the two methods is called for each scan; after either call the helper drops its
     * reference, so a later notify does nothing.
     */
    public interface ScanCallback {
        void onScanResult(String result);

        void onScanCancel();
    }

    private Context context;
    /**
     * Looked up by reflection on every use; its getInstance().pushWindow is called with either a
     * URL string or a WebViewParamBean.
     */
    private final String webClassName = "com.lb.webcore.window.WebWindowManager";
    /**
     * Extra key under which scan passes isCloseScanPage to the capture activity.
     */
    public static final String IS_CLOSE_ACTIVITY = "is_close_activity";
    private List<IScanCodePreHandler> scanCodePreHandlers = new ArrayList<>();
    /**
     * Keyed by the value of the JSON field named by type; registering the same key again replaces
     * the earlier handler.
     */
    private Map<String, IScanHandler> scanHandlerMap = new HashMap<>();
    private ScanCallback scanCallback;
    /**
     * Holds the name of the JSON field to read, not its value: with the default,
     * {"type":"addGroup"} selects the handler registered under "addGroup".
     */
    private String type = "type";
    private boolean isCloseScanPage = true;

    /**
     * One handler object is built by reflection and registered under nine type values. If loading
     * or instantiation fails, the exception is only printed and none of these defaults exist, so
     * those types fall through to the later branches of handlerResult.
     */
    private ScanHelper() {
        try {
            IScanHandler chatQRResultNewHandler = (IScanHandler) ReflectUtils.reflect(
                    Class.forName("com.ef.common.zxing.qrcode.ChatQRResultNewHandler")).newInstance().get();
            registerScanHandler("neikong", chatQRResultNewHandler);
            registerScanHandler("weblogin", chatQRResultNewHandler);
            registerScanHandler("addFriend", chatQRResultNewHandler);
            registerScanHandler("addPublicNum", chatQRResultNewHandler);
            registerScanHandler("addGroup", chatQRResultNewHandler);
            registerScanHandler("qrlogin", chatQRResultNewHandler);
            registerScanHandler("QRLogin", chatQRResultNewHandler);
            registerScanHandler("opLogin", chatQRResultNewHandler);
            registerScanHandler("gathering", chatQRResultNewHandler);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The nested holder creates the instance on the first getInstance call, and class
     * initialization guarantees it is created once.
     */
    private static class Holder {
        private static ScanHelper instance = new ScanHelper();
    }

    public static ScanHelper getInstance() {
        return Holder.instance;
    }
    public ScanHelper setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * When true, notifyScanResult skips handlerResult and only hands the raw text to the callback.
     */
    public ScanHelper setSelfHandler(boolean isSelfHandler) {
        this.isSelfHandler = isSelfHandler;
        return this;
    }

    /**
     * 是否扫码后关闭扫码页面
     *
     * @param isCloseScanPage
     */
    public ScanHelper setCloseScanPage(boolean isCloseScanPage) {
        this.isCloseScanPage = isCloseScanPage;
        return this;
    }

    /**
     * 扫描前处理机制
     *
     * @param scanPreHandler
     */
    public ScanHelper registerScanPreHandler(IScanCodePreHandler scanPreHandler) {
        // Pre-handlers are asked in registration order, and duplicates are not filtered, so a
        // handler added twice is asked twice.
        scanCodePreHandlers.add(scanPreHandler);
        return this;
    }

    /**
     * 注册自定义扫码的具体处理接口 通过设置扫码的二维码内容的type值来进行对应业务的处理
     *
     * @param type
     * @param scanHandler
     */
    public ScanHelper registerScanHandler(String type, IScanHandler scanHandler) {
        scanHandlerMap.put(type, scanHandler);
        return this;
    }

    /**
     * 获取保存的scanhandler
     *
     * @param type
     */
    public IScanHandler getScanHandler(String type) {
        return scanHandlerMap.get(type);
    }

    /**
     * Returns the live map, so changes made by the caller alter dispatch.
     */
    public Map<String, IScanHandler> getScanHandlerMap() {
        return scanHandlerMap;
    }

    public void handlerResult(Context context, String result) {
        try {
            /**从带QRLogin数据的链接中取出其中的JSON内容**/
            if (result.matches("^((https|http|ftp|rtsp|mms)?:\\/\\/)[^\\s].*data.*\\{.*type.*.*QRLogin.*\\}")) {
                if (result.contains("{") && result.contains("}") && result.contains("QRLogin")) {
                    // Keeps everything from the first opening brace through the first closing
                    // brace.
                    int loginStart = result.indexOf("{");
                    int loginEnd = result.indexOf("}") + 1;
                     result = result.substring(loginStart, loginEnd);
                }
            }
            try {
                 // A second pass on URL-decoded text catches links whose braces are
                 // percent-encoded, such as %7B...%7D, which the first pattern missed. The decoded
                 // text replaces result only when it matches; a malformed escape throws and is
                 // just printed, leaving result unchanged.
                 String loginResult = URLDecoder.decode(result,"utf-8");
                if (loginResult.matches("^((https|http|ftp|rtsp|mms)?:\\/\\/)[^\\s].*data.*\\{.*type.*.*QRLogin.*\\}")) {
                    if (loginResult.contains("{") && loginResult.contains("}") && loginResult.contains("QRLogin")) {
                        int loginStart = loginResult.indexOf("{");
                        int loginEnd = loginResult.indexOf("}") + 1;
                        result = loginResult.substring(loginStart, loginEnd);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // The first pre-handler that returns true consumes the content and stops all further
            // routing.
            for (IScanCodePreHandler scanPreHandler : scanCodePreHandlers) {
                if (scanPreHandler.handleQrContent(context, result)) {
                    return;
                }
            }
            // This exact local asset address is opened in the web container just like an http
            // link.
            if ("file:///android_asset/demo/nativeInterAction.html".equals(result)) {
                try {
                    ReflectUtils.reflect(webClassName)
                            .method("getInstance")
                            .method("pushWindow", context, result);
                } catch (ReflectUtils.ReflectException e) {
                    e.printStackTrace();
                    LogUtils.e("容器反射失败");
                    //如果Web容器无法打开该页面 直接跳转系统浏览器或者用户自主选择启动应用
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(result));
                    context.startActivity(intent);
                }
                return;
            }

            //判断是否是链接
            if (JFStringUtil.isHttpUrl(result)) {
                try {
                    ReflectUtils.reflect(webClassName)
                            .method("getInstance")
                            .method("pushWindow", context, result);
                } catch (ReflectUtils.ReflectException e) {
                    e.printStackTrace();
                    LogUtils.e("容器反射失败");
                    //如果Web容器无法打开该页面 直接跳转系统浏览器或者用户自主选择启动应用
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(result));
                    context.startActivity(intent);
                }
                return;
            }
            // Text that is not a JSON object throws JSONException, which the outer catch sends to
            // otherHandler, so plain text ends up on the fallback result screen.
            JSONObject jsonObject = new JSONObject(result);
            // A missing field yields "", which matches no branch unless a handler was registered
            // under "".
            String qrType = jsonObject.optString(type, "");

            //通过registerScanHandler注册的扫码结果处理
            if (scanHandlerMap.containsKey(qrType)) {
                 try {
                     scanHandlerMap.get(qrType).scanHandler(context, result);
                 }catch (Exception e){
                     e.printStackTrace();
                     ToastUtils.showShort("IScanHandler出现异常！！！");
                 }
            } else if (qrType.equals("cnpcBill") || qrType.equals("safp")) {
                startActivity(context, qrType, result);
            } else if (qrType.equals("observeWallet")) {
                handlerObserveWallet(context, jsonObject);
            } else if (qrType.equals("tokenTrade")) {
                handlerTokenTrade(context, jsonObject);
            } else if (qrType.equals("createEosAccount")) {
                try {
                    Bundle bundle = new Bundle();
                    // optString turns any missing key into "", so the bundle always carries all
                    // three keys.
                    bundle.putString("eosActivePublicKey", jsonObject.optString("eosActivePublicKey"));
                    bundle.putString("eosOwnerPublicKey", jsonObject.optString("eosOwnerPublicKey"));
                    bundle.putString("eosAccountName", jsonObject.optString("eosAccountName"));
                    //隐藏标题栏
                    bundle.putBoolean("hide_title_bar", true);
                    // If the fragment class cannot be loaded, the exception is printed and nothing
                    // is shown.
                    EFFrameUtils.pushFragment((Class) Class.forName("com.pf.openplanet.activity.child.HelpCreateEosFragment"), bundle);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else if ("web".equals(qrType)) {
                String url = jsonObject.optString("url");
                String param = jsonObject.optString("param");
                String value = jsonObject.optString("value");
                //利用web容器原生api打开网页
                try {
                    WebViewParamBean bean = new WebViewParamBean();
                    bean.setConfigValue(value);
                    bean.setConfigParam(param);
                    bean.setUrl(url);
                    ReflectUtils.reflect(webClassName)
                            .method("getInstance")
                            .method("pushWindow", context, bean);
                } catch (ReflectUtils.ReflectException e) {
                    e.printStackTrace();
                    LogUtils.e("容器反射失败");
                }
            } else {
                otherHandler(context, result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            otherHandler(context, result);
        }

    }

    /**
     * 其他类型的二维码内容 交给QrScanOtherResultActivity展示
     *
     * @param context
     * @param result
     */
    private void otherHandler(Context context, String result) {
        // Passes the whole scanned text under the key result for display.
        Intent gotoQrResultOtherIntent = new Intent();
        Bundle gotoQrResultOtherBundle = new Bundle();
        gotoQrResultOtherIntent.setClass(context, QrScanOtherResultActivity.class);
        gotoQrResultOtherBundle.putString("result", result);
        gotoQrResultOtherIntent.putExtras(gotoQrResultOtherBundle);
        context.startActivity(gotoQrResultOtherIntent);
    }

    /**
     * A null context returns early and leaves any earlier callback in place. A second scan before
     * a notify replaces the stored callback, so the first caller is never told.
     */
    public void scan(Context context, ScanCallback scanCallback) {
        if (context == null) {
            return;
        }
        // Stored before launching so that notifyScanResult can route with this context after the
        // capture screen reports back.
        this.context = context;
        this.scanCallback = scanCallback;
        try {
            Intent scanIntent = new Intent(context, Class.forName("com.galvolia.zxing.CustomCaptureActivity"));
            scanIntent.putExtra(IS_CLOSE_ACTIVITY, isCloseScanPage);
            context.startActivity(scanIntent);
        } catch (Exception e) {
            // If the capture class is absent, only a toast appears, and the stored callback and
            // context stay set until a notify call.
            ToastUtils.showShort("未添加扫码库");
            e.printStackTrace();
        }
    }

    private boolean isSelfHandler = false;

    /**
     * Acts only while a callback is pending. Routing runs before the callback with the context
     * saved by scan, and both are then cleared, so repeated calls are ignored.
     */
    public void notifyScanResult(String result) {
        if (scanCallback != null) {
            if (!isSelfHandler) {
                handlerResult(context, result);
            }
            scanCallback.onScanResult(result);
            scanCallback = null;
            context = null;
        }
    }

    /**
     * Reports a cancel at most once per scan and clears the same state as a result does.
     */
    public void notifyScanCancel() {
        if (scanCallback != null) {
            scanCallback.onScanCancel();
            scanCallback = null;
            context = null;
        }
    }


    /**
     * 二维码扫描监听钱包
     */
    private static void handlerObserveWallet(Context context, JSONObject jsonObject) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, Class.forName("com.pf.openplanet.activity.child.ChildAcceptSignDetailActivity"));
            intent.putExtra("scanResult", jsonObject.toString());
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 二维码扫描 交易令牌
     */
    private static void handlerTokenTrade(Context context, JSONObject jsonObject) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, Class.forName("com.pf.openplanet.activity.NewTransferActivity"));
            intent.putExtra("tokenTrade", jsonObject.toString());
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动发票扫描页面
     */
    private static void startActivity(Context mContext, String qrType, String result) {
        // An empty type or result launches nothing.
        if (qrType.equals("") || result.equals(""))
            return;
        Intent item;
        Bundle bundle = new Bundle();
        item = new Intent();
        if (qrType.equals("cnpcBill")) {
            // Only the APPID value OSPMobileCSCES sends cnpcBill codes to the list scan screen;
            // every other value goes to the camera capture screen below.
            if (EnvironmentVariable.getProperty("APPID").equals("OSPMobileCSCES")) {
                try {
                    item.setClass(mContext, Class.forName("com.pf.invoiceocrlib.activity.InvoiceListScanActivity"));
                    item.putExtra("qrResult", result);
                    mContext.startActivity(item);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                DisplayMetrics metrics = new DisplayMetrics();
                ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
                int realWidth = metrics.widthPixels;
                int realHeight = metrics.heightPixels;
                try {
                    item.putExtra("result", result);
                    // cnpcBill passes fixed size extras of 210 by 297 along with the raw result.
                    item.putExtra("invoiceWidth", 210);
                    item.putExtra("invoiceHeight", 297);
                    item.setClass(mContext, Class.forName("io.card.payment.CardIOActivity"));
                    item.putExtra("io.card.payment.suppressManual", true)
                            .putExtra("io.card.payment.hideLogo", true)
                            .putExtra("io.card.payment.languageOrLocale", "zh-Hans")
                            .putExtra("io.card.payment.keepApplicationTheme", true)
                            .putExtra("io.card.payment.guideColor", Color.GREEN)
                            .putExtra("io.card.payment.suppressScan", true)
                            .putExtra("io.card.payment.returnCardImage", true);
                    // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of
                    // the target in the task.
                    item.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(item);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }

        } else if (qrType.equals("safp")) {
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
            int realWidth = metrics.widthPixels;
            int realHeight = metrics.heightPixels;
            try {
                item.putExtra("result", result);
                // safp uses 675 by 1181 and adds the intentType OCR extra, and otherwise sends the
                // same capture extras as cnpcBill.
                item.putExtra("invoiceWidth", 675);
                item.putExtra("invoiceHeight", 1181);
                item.setClass(mContext, Class.forName("io.card.payment.CardIOActivity"));
                item.putExtra("io.card.payment.suppressManual", true)
                        .putExtra("io.card.payment.hideLogo", true)
                        .putExtra("io.card.payment.languageOrLocale", "zh-Hans")
                        .putExtra("io.card.payment.keepApplicationTheme", true)
                        .putExtra("io.card.payment.guideColor", Color.GREEN)
                        .putExtra("io.card.payment.suppressScan", true)
                        .putExtra("io.card.payment.returnCardImage", true)
                        .putExtra("intentType", "OCR");
                item.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(item);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

    }
}
