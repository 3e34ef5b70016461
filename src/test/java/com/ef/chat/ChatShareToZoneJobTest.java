package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ef.chat.activity.ShareToZoneActivity;
import com.ef.common.component.share.ShareActionMenuInfo;
import com.ef.common.component.share.UshareContentModel;
import com.ef.common.share.GravityFieldShareActionMenu;
import com.jaltatec.constant.EnvironmentVariable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/**
 * Job 5.25 (share into the app), to the zone: a web page shared through the share menu's zone
 * entry is posted, with the user's words, to the zone server as the signed-in IM account.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatShareToZoneJobTest {

    @Test
    public void aSharedWebPageIsPostedToTheZone() throws Exception {
        StubServer server = StubServer.start(0);
        EnvironmentVariable.setProperty("OSPMZOneURL", "http://127.0.0.1:" + server.port() + "/mzone/");
        EnvironmentVariable.setProperty("chatUserId", "10001");
        EnvironmentVariable.setProperty("chatPassword", "im10001");
        Activity web = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UshareContentModel page = new UshareContentModel();
        page.setShareTitle("冬季施工安全提示");
        page.setUrl("https://example.com/news/N002");
        new GravityFieldShareActionMenu().onClick(web, ShareActionMenuInfo.GRAVITY_FIELD_SHARE_ID, page, null);
        Intent open = shadowOf(web).getNextStartedActivity();
        assertEquals(ShareToZoneActivity.class.getName(), open.getComponent().getClassName());

        Activity zone = Robolectric.buildActivity(ShareToZoneActivity.class, open).setup().get();
        assertEquals("冬季施工安全提示", ((TextView) zone.findViewById(R.id.tvTitle)).getText().toString());
        ((EditText) zone.findViewById(R.id.et_input)).setText("请大家注意防寒防滑");
        zone.findViewById(com.ef.mobilecomps.R.id.tv_save).performClick();
        Dialog done = null;
        for (int i = 0; i < 200 && (done == null || done.findViewById(android.R.id.message) == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            done = ShadowDialog.getLatestDialog();
        }
        String posts = server.store().list("zonePosts").toString();
        server.stop();
        assertEquals(zone.getString(R.string.chat_publish_ss_success),
                ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        assertTrue(posts.contains("\"text\":\"请大家注意防寒防滑\"") && posts.contains("https://example.com/news/N002"));
    }
}
