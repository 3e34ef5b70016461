package com.galvolia.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONArray;
import com.jaltatec.AppDriver;
import com.lb.webcore.ui.WebNewConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

/**
 * Picking from the album: a page in the app's browser asks for a multi-pick; the album
 * hands back at most the limit of pictures, and the page gets each picture's content.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickJobTest {

    @Test
    public void multiPickGivesThePageAtMostTheLimit() throws Exception {
        AppDriver.startServer();
        Activity host = AppDriver.openWebPage(AppDriver.launch(), "http://127.0.0.1:18080/pages/policy.html");
        WebView page = AppDriver.webView(host.getWindow().getDecorView());
        AppDriver.sendBridgeMessage(page, WebNewConstant.HANDLER_FILE_PICKER, "{\"type\":\"multi\",\"isShowCamera\":false,\"limit\":2}", "cb_1");
        AppDriver.run(200);
        Intent albumRequest = shadowOf(host).getNextStartedActivityForResult().intent;

        Activity album = Robolectric.buildActivity(EasyPhotosActivity.class, albumRequest).setup().get();
        Intent systemRequest = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, systemRequest.getAction());
        ClipData chosen = ClipData.newRawUri("a", picture(host, "a.jpg", "first"));
        chosen.addItem(new ClipData.Item(picture(host, "b.jpg", "second")));
        chosen.addItem(new ClipData.Item(picture(host, "c.jpg", "third")));
        Intent systemResult = new Intent();
        systemResult.setClipData(chosen);
        shadowOf(album).receiveResult(systemRequest, Activity.RESULT_OK, systemResult);
        assertTrue(album.isFinishing());

        shadowOf(host).receiveResult(albumRequest, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        JSONArray picked = AppDriver.answerToPage(page, "cb_1").getJSONArray("data");
        Set<String> contents = new HashSet<>();
        for (int i = 0; i < picked.size(); i++) {
            contents.add(new String(Base64.decode(picked.getJSONObject(i).getString("base64"), Base64.DEFAULT), StandardCharsets.UTF_8));
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList("first", "second")), contents);
    }

    private static Uri picture(Activity activity, String name, String content) throws Exception {
        File file = new File(activity.getFilesDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return Uri.fromFile(file);
    }
}
