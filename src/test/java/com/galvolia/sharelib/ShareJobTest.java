package com.galvolia.sharelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.ef.chat.activity.MobileShareActivity;
import com.ef.common.component.share.ShareActionMenuInfo;
import com.ef.common.component.share.UshareContentModel;
import com.ef.common.component.share.UshareHelperWrapper;
import com.jaltatec.AppDriver;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sharing a web page opens the share board with the default buttons for its
 * type (its "copy link": WebDeviceBridgeJobTest), and WeChat (not on this machine) reports a
 * failure to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {

    private final List<String> results = new ArrayList<>();

    private ListView openBoard(String type, String... menuIds) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UshareContentModel model = UshareContentModel.UshareContentModelBuilder.anUshareContentModel()
                .withShareType(type).withShareTitle("安全通报").withDescreption("").withUrl("http://127.0.0.1/news/1")
                .withMenuIdList(menuIds.length == 0 ? null : Arrays.asList(menuIds)).build();
        UshareHelperWrapper.INSTANCE.share(activity, model, (status, media, info) -> results.add(status + ":" + media));
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        return board.getListView();
    }

    /** The chat's own button sends the page to a friend's chat (the zone's: ChatShareToZoneJobTest). */
    @Test
    public void chatButtonSharesToAFriend() {
        EnvironmentVariable.setProperty("chatUserId", "1001"); // the logged-in IM user sends the card
        ListView board = openBoard("web", ShareActionMenuInfo.FRIEND_SHARE_ID, ShareActionMenuInfo.GRAVITY_FIELD_SHARE_ID);
        assertEquals(2, board.getAdapter().getCount());
        assertTrue(AppDriver.clickItem(board, ShareActionMenuInfo.FOREND_SHARE_NAME));
        Intent friend = shadowOf(AppContext.getInstance()).getNextStartedActivity();
        assertEquals(MobileShareActivity.class.getName(), friend.getComponent().getClassName());
        assertEquals("安全通报", friend.getStringExtra("shareExplain"));
    }

    @Test
    public void textBoardHasNoQqOrCopyAndWeChatFailsWithoutTheApp() {
        ListView board = openBoard("text");
        assertEquals(3, board.getAdapter().getCount());
        assertTrue(AppDriver.clickItem(board, ShareActionMenuInfo.WX_NAME));
        assertTrue(results.toString(), results.get(0).startsWith("2:WEIXIN"));
    }
}
