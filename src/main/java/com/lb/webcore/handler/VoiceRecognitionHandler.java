/*
 * Shows a voice input dialog over the hosting activity and reports its outcome to H5: a submit
 * sends the recognised text and the audio file path, and a cancel sends a result of cancel. The
 * reply comes later from the dialog's listener, not during handlerJsMessage, which returns once
 * the dialog is shown. The incoming data is not read.
 */
package com.lb.webcore.handler;

import android.content.Context;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.jsbridge.core.ChainBridgeHandler;
import com.landalin.cscecstudy.dialog.AlrovioVoiceDialog;

public class VoiceRecognitionHandler extends ChainBridgeHandler {

    private static VoiceRecognitionHandler voiceRecognitionHandler = new VoiceRecognitionHandler();

    public static VoiceRecognitionHandler getInstance() {
        return voiceRecognitionHandler;
    }

    private VoiceRecognitionHandler() {
    }
    @Override
    public boolean handlerJsMessage(Context context, WebView view, String handlerName, String data, CallBackFunction function) {
        try {
            AlrovioVoiceDialog voiceDialog = new AlrovioVoiceDialog(new AlrovioVoiceDialog.OnClickListener() {
                @Override
                public void submit(AlrovioVoiceDialog dialog, String text, String audioFilePath) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // This local data shadows the message parameter of the same name.
                        VoiceRecognitionData data = new VoiceRecognitionData();
                        data.text = text;
                        data.audioPath = audioFilePath;
                        // The reply repeats the values, nested under data as text and audioPath
                        // and at the top level as text and audioFilePath, so pages can read either
                        // shape.
                        jsonObject.put("result", "success");
                        jsonObject.put("data", data);

                        jsonObject.put("text", text);
                        jsonObject.put("audioFilePath", audioFilePath);
                        function.onCallBack(jsonObject.toString());
                    } catch (Throwable e1) {
                        e1.printStackTrace();
                    }
                }

                @Override
                public void cancel(AlrovioVoiceDialog dialog) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Cancel is reported as a plain object with result cancel, not through
                        // errorResponse.
                        jsonObject.put("result", "cancel");
                        function.onCallBack(jsonObject.toString());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }, null);
            // The context must be an AppCompatActivity; otherwise the cast throws and the outer
            // catch sends an error response.
            voiceDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "voiceFragment");
        } catch (Throwable e) {
            e.printStackTrace();
            function.onCallBack(errorResponse(e.getMessage()));
        }
        return true;
    }

    /**
     * Holder for the nested data field; its audioPath name differs from the top-level
     * audioFilePath key.
     */
    class VoiceRecognitionData {
        public String text;
        public String audioPath;
    }
}
