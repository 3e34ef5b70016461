package com.jaltatec.alrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.jaltatec.AppDriver;
import com.landalin.cscecstudy.dialog.AlrovioVoiceDialog;
import com.lb.webcore.ui.WebNewConstant;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;

/**
 * Voice input: after login, a page in the app's browser asks for voice input; the
 * voice dialog listens, shows what was recognised, and on submit the text goes back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceInputJobTest {

    private static final String PAGE = "http://127.0.0.1:18080/pages/policy.html";

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void pageAsksForVoiceAndGetsTheRecognisedText() {
        // the device has a speech recognition service
        ComponentName recogniser = new ComponentName("com.example.speech", "com.example.speech.Recogniser");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addServiceIfNotPresent(recogniser);
        packages.addIntentFilterForService(recogniser, new IntentFilter(RecognitionService.SERVICE_INTERFACE));

        Activity home = AppDriver.loginToHome();
        assertNotNull(home);
        Activity web = AppDriver.openWebPage(home, PAGE);
        WebView page = AppDriver.webView(web.getWindow().getDecorView());

        AppDriver.sendBridgeMessage(page, WebNewConstant.HANDLER_VOICE_RECOGNITION, "{}", "cb_voice");
        AppDriver.run(500);

        AlrovioVoiceDialog dialog = (AlrovioVoiceDialog) ((FragmentActivity) web).getSupportFragmentManager()
                .findFragmentByTag("voiceFragment");
        assertNotNull(dialog);
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(java.util.List.of("明天上午检查脚手架")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        AppDriver.run(200);
        assertTrue(AppDriver.describe(web), AppDriver.describe(web).contains("明天上午检查脚手架"));
        dialog.requireView().findViewById(web.getResources().getIdentifier("btn_submit", "id", web.getPackageName()))
                .performClick();
        AppDriver.run(500);

        JSONObject data = AppDriver.answerToPage(page, "cb_voice");
        assertEquals("success", data.getString("result"));
        assertEquals("明天上午检查脚手架", data.getString("text"));
    }

    /** The browser turned (re-created) while the voice dialog shows comes back with the dialog showing. */
    @Test
    public void voiceDialogShowsAgainAfterTheBrowserTurns() {
        Activity web = AppDriver.openWebPage(AppDriver.loginToHome(), PAGE);
        AppDriver.sendBridgeMessage(AppDriver.webView(web.getWindow().getDecorView()), WebNewConstant.HANDLER_VOICE_RECOGNITION, "{}", "cb_voice");
        AppDriver.run(500);
        web.recreate();
        AppDriver.run(500);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
