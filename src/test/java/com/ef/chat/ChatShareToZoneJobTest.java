package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ef.chat.activity.ShareToZoneActivity;
import com.ef.common.component.share.ShareActionMenuInfo;
import com.jaltatec.AppDriver;
import com.lb.webcore.ui.WebNewConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sharing into the app, to the zone: a web page shared through the share menu's zone
 * entry is posted, with the user's words, to the zone server as the signed-in IM account.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatShareToZoneJobTest {

    @Test
    public void aSharedWebPageIsPostedToTheZone() throws Exception {
        AppDriver.startServer();
        Activity home = AppDriver.loginToHome();
        String url = "http://127.0.0.1:18080/pages/policy.html";
        Activity web = AppDriver.openWebPage(home, url);
        WebView page = AppDriver.webView(web.getWindow().getDecorView());
        AppDriver.sendBridgeMessage(page, WebNewConstant.HANDLER_WEB_SHARE, "{\"shareData\":{\"type\":\"web\",\"url\":\"" + url
                + "\",\"title\":\"冬季施工安全提示\",\"menuIds\":[\"" + ShareActionMenuInfo.GRAVITY_FIELD_SHARE_ID + "\"]}}", "cb_1");
        AppDriver.run(300);
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.clickItem(board.getListView(), ShareActionMenuInfo.GRAVITY_FIELD_SHARE_NAME));
        Activity zone = AppDriver.next(5_000);
        assertTrue(String.valueOf(zone), zone instanceof ShareToZoneActivity);

        assertEquals("冬季施工安全提示", ((TextView) zone.findViewById(R.id.tvTitle)).getText().toString());
        ((EditText) zone.findViewById(R.id.et_input)).setText("请大家注意防寒防滑");
        zone.findViewById(com.ef.mobilecomps.R.id.tv_save).performClick();
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != board
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(zone.getString(R.string.chat_publish_ss_success),
                ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        String posts = AppDriver.store().list("zonePosts").toString();
        assertTrue(posts, posts.contains("\"text\":\"请大家注意防寒防滑\"") && posts.contains(url));
    }
}
