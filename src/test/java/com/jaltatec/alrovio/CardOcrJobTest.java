package com.jaltatec.alrovio;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Base64;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.jaltatec.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

/**
 * A page asks the app to read an ID or business card: the app registers ocrRecognizeCard
 * at its start (initOCR) and initialises the engine with the deployment's ocrKey. No key is set, so
 * the engine's licence refuses and the page gets the engine's "not initialised" error.
 */
@RunWith(RobolectricTestRunner.class)
public class CardOcrJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void pageAsksForACardAndTheUnlicensedEngineRefuses() {
        Activity home = AppDriver.loginToHome();
        WebView page = AppDriver.webView(AppDriver.openWebPage(home, "http://127.0.0.1:18080/pages/policy.html")
                .getWindow().getDecorView());
        ByteArrayOutputStream card = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, card);
        JSONObject request = new JSONObject();
        request.put("base64str", "data:image/png;base64," + Base64.encodeToString(card.toByteArray(), Base64.NO_WRAP));

        JSONObject answer = AppDriver.callBridge(page, "ocrRecognizeCard", request.toJSONString(), "cb_ocr");

        assertEquals("-1", answer.getString("code"));
        assertEquals("ocr识别失败 -1", answer.getString("message"));
    }
}
