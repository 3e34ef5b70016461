/*
 * Answers a JavaScript voice-input request by showing a voice dialog fragment and returning true
 * at once; the spoken text and recorded file path reach the page later through the callback.
 */
package com.jaltatec.alrovio.bridgehandler;

import android.content.Context;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.jsbridge.core.ChainBridgeHandler;
import com.landalin.cscecstudy.dialog.AlrovioVoiceDialog;

import org.json.JSONObject;

public class CSVoiceRecognitioneHandler extends ChainBridgeHandler {


    @Override
    public boolean handlerJsMessage(Context context, WebView webView, String handlerName, String data, CallBackFunction function) {

        // Each outcome sends one JSON string: {"result":"success","text":...,"audioFilePath":...}
        // on submit, or {"result":"cancel"} on cancel. A put failure is only logged, and the
        // partly filled object is still sent.
        new AlrovioVoiceDialog(new AlrovioVoiceDialog.OnClickListener() {
            @Override
            public void submit(AlrovioVoiceDialog dialog, String text, String audioFilePath) {
                JSONObject object = new JSONObject();
                try {
                    object.put("result", "success");
                    object.put("text", text);
                    object.put("audioFilePath", audioFilePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                function.onCallBack(object.toString());
            }

            @Override
            public void cancel(AlrovioVoiceDialog dialog) {
                JSONObject object = new JSONObject();
                try {
                    object.put("result", "cancel");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                function.onCallBack(object.toString());
            }
        }, null).show(((AppCompatActivity) context).getSupportFragmentManager(), "voiceFragment");

        // True only signals that the dialog was shown; the context must be an AppCompatActivity,
        // since the cast before show would otherwise throw before this point.
        return true;
    }
}
