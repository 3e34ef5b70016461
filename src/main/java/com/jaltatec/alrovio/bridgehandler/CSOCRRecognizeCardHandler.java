/*
 * Bridges a JavaScript request carrying a base64 image data URI to card OCR. The handler parses
 * the JSON payload, decodes the image into a Bitmap, and runs recognition on a pooled thread.
 * Results go back through the bridge callback as a JSON string with a string code of "0" or "-1",
 * a message and, on success, the recognized text under data. The handler returns before
 * recognition ends, so the callback fires later from the recognizer's listener.
 */
package com.jaltatec.alrovio.bridgehandler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.webkit.WebView;

import com.jaltatec.util.StringUtil;
import com.pelrofen.sdk.vpumorecardpicprekv.utils.ICCardUtil;
import com.pelrofen.sdk.vpumorecardpicprekv.utils.IRecogStatusListener;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.jsbridge.core.ChainBridgeHandler;
import com.landalin.invoiceocrlib.utils.ThreadPoolUtil;

import org.json.JSONObject;

public class CSOCRRecognizeCardHandler extends ChainBridgeHandler {

    /**
     * Eagerly created shared instance handed out by getInstance; the handler keeps no per-call
     * fields, so one instance can serve all messages.
     */
    private static CSOCRRecognizeCardHandler csocrRecognizeCardHandler = new CSOCRRecognizeCardHandler();

    public static CSOCRRecognizeCardHandler getInstance() {
        return csocrRecognizeCardHandler;
    }

    @Override
    public boolean handlerJsMessage(Context context, WebView webView, String handlerName, String data, CallBackFunction callBackFunction) {
        // Any exception in parsing, decoding or building the reply, such as malformed JSON, lands
        // in the catch below. That catch sends the bare exception message, not JSON, and returns
        // false.
        try {
            JSONObject object = new JSONObject(data);
            String base64Str = object.optString("base64str", "");
            if (!StringUtil.isEmpty(base64Str)) {
                // expects a data URI: the payload follows the first comma
                String imageBase64 = base64Str.split(",")[1];
                // For "data:image/png;base64,XYZ" the split yields "XYZ"; input without a comma
                // makes index 1 throw and falls to the outer catch.
                byte[] decode = Base64.decode(imageBase64, Base64.DEFAULT);
                // BitmapFactory returns null rather than throwing when the bytes are not a
                // decodable image.
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                ThreadPoolUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        ICCardUtil.recognizeCardBmp(bitmap, null, new IRecogStatusListener() {
                            @Override
                            public void onRecognizeError(int errorCode) {
                                try {
                                    JSONObject object1 = new JSONObject();
                                    object1.put("code", "-1");
                                    object1.put("message", "ocr识别失败 " + errorCode);
                                    callBackFunction.onCallBack(object1.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callBackFunction.onCallBack(e.getMessage());
                                }
                            }

                            @Override
                            public void onRecognizeSuccess(String str) {
                                try {
                                    JSONObject object1 = new JSONObject();
                                    object1.put("code", "0");
                                    object1.put("message", "识别成功");
                                    object1.put("data", str);
                                    callBackFunction.onCallBack(object1.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callBackFunction.onCallBack(e.getMessage());
                                }
                            }
                        });
                    }
                });
            } else {
                JSONObject object1 = new JSONObject();
                object1.put("code", "-1");
                object1.put("message", "base64str不能为空！");
                callBackFunction.onCallBack(object1.toString());
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            callBackFunction.onCallBack(e.getMessage());
            return false;
        }
    }
}
