package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ef.chat.activity.LuckMoneyDetailActivity;
import com.ef.chat.activity.LoginThirdWebActivity;
import com.ef.chat.activity.LuckMoneyHistoryActivity;
import com.ef.chat.activity.NeiKongUploadImageActivity;
import com.ef.chat.activity.OtherUserMoneyCodeActivity;
import com.ef.chat.activity.SetMyReceiveMoneyCodeActivity;
import com.ef.chat.item.RedPackageItem;
import com.ef.chat.manager.PictureAndCropManager;
import com.ef.chat.activity.MyUserInfoActivity;
import com.ef.common.component.scan.ScanHelper;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ef.imsdklib.IMRelationsJobTest;
import com.jaltatec.AppDriver;
import com.jaltatec.constant.EnvironmentVariable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import server.Store;

/**
 * The chat's jobs on the TalkChain server (TalkChainUrl), from the app's start (the seeded user 张三
 * logs in and home's message service connects the IM): a red packet 李四 sends into their chat is opened from its bubble,
 * grabbed, shown with its amount and listed in the user's red packet records; a WeChat
 * receive code picked as a picture is checked to be a QR code, uploaded and set, and a friend's chat
 * menu 收款码 then opens that user's code page, which reads it back; a scanned third-party
 * ("opLogin") code is confirmed once; pictures of a bill whose code was scanned are uploaded and earn points.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTalkChainJobsTest {
    private static final int LISI = 10002;

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** A request to the stand-in's TalkChain server (TalkChainUrl), its JSON answer. */
    private static JsonObject talkChain(String path, String query) throws Exception {
        return AppDriver.json("GET", EnvironmentVariable.getProperty("TalkChainUrl") + "/tcserver/" + path + "?" + query, null);
    }

    @Test
    public void redPacketFromAFriendIsGrabbedShownAndRecorded() throws Exception {
        Activity home = IMRelationsJobTest.loginWithIm();
        AppDriver.run(2000);
        // 李四's wallet sends the packet into their chat with 张三
        JsonObject sent = talkChain("redpacket/sendRedPacket", "imUserId=" + LISI + "&passWord=im10002&toUserId=10001"
                + "&toUserType=0&totalMoney=8.88&count=1&luckMode=1&assetUnit=PWR&remarks="
                + java.net.URLEncoder.encode("恭喜发财", StandardCharsets.UTF_8));
        assertEquals(sent.toString(), "success", sent.get("result").getAsString());
        boolean arrived = false;
        for (int i = 0; i < 100 && !arrived; i++) {
            AppDriver.run(100);
            for (IMStruct002 m : JFMessageManager.getInstance().getMessageList(LISI, IMStruct002.TO_USER_TYPE_PERSONAL)) {
                arrived |= m.getMessageChildType() == 9;
            }
        }
        assertTrue("the red packet message did not arrive", arrived);

        Activity chat = AppDriver.openChat(home, "李四");
        RedPackageItem bubble = AppDriver.find(chat.getWindow().getDecorView(), RedPackageItem.class);
        assertNotNull("no red packet bubble in the chat", bubble);
        assertEquals("恭喜发财", ((TextView) bubble.findViewById(com.ef.chat.R.id.tv_message)).getText().toString());
        bubble.performClick();
        AppDriver.run(1500);
        DialogFragment open = (DialogFragment) ((FragmentActivity) chat).getSupportFragmentManager().findFragmentByTag("RedPackageItem");
        assertNotNull("the packet's open dialog did not show", open);
        open.getView().findViewById(com.ef.chat.R.id.but_open).performClick();
        AppDriver.run(1000);

        Activity detail = AppDriver.next(5000);
        assertTrue(String.valueOf(detail), detail instanceof LuckMoneyDetailActivity);
        AppDriver.run(1500);
        assertEquals("8.88000", AppDriver.<TextView>view(detail, "tv_money").getText().toString());
        assertEquals("恭喜发财", AppDriver.<TextView>view(detail, "tv_leave_message").getText().toString());
        // a second look grabs nothing more: the server answers "already grabbed" with the same share
        JsonObject again = talkChain("redpacket/grabRedPacket", "userId=zhangsan&packetId=" + sent.get("packetId").getAsString());
        assertEquals(-1.0, again.get("data").getAsDouble(), 0);
        assertEquals(1, again.getAsJsonArray("list").size());

        AppDriver.tap(detail, "tv_save");
        Activity history = AppDriver.next(5000);
        assertTrue(String.valueOf(history), history instanceof LuckMoneyHistoryActivity);
        AppDriver.run(2000);
        Fragment received = ((FragmentActivity) history).getSupportFragmentManager().getFragments().get(0);
        assertEquals("1", ((TextView) received.getView().findViewById(com.ef.chat.R.id.tv_money)).getText().toString());
        assertTrue(AppDriver.describe(history), AppDriver.describe(history).contains("8.88000 PWR"));
    }

    @Test
    public void paymentCodeSetAsAPictureIsShownOnTheUsersCodePage() throws Exception {
        // the code page shows the chat partner's code: 李四 sets hers and logs out, then 张三 opens it from their chat
        Activity home = AppDriver.loginToHome("lisi", "Ls123456");
        AppDriver.run(2000);
        assertTrue(AppDriver.tapText(home, "我的"));
        AppDriver.run(1500);
        AppDriver.tap(home, "re_myinfo");
        Activity profile = AppDriver.next(5000);
        assertTrue(String.valueOf(profile), profile instanceof MyUserInfoActivity);
        AppDriver.tap(profile, "re_moneycode");
        Activity codes = AppDriver.next(5000);
        assertTrue(String.valueOf(codes), codes instanceof SetMyReceiveMoneyCodeActivity);
        AppDriver.run(1500);
        Fragment weixin = ((FragmentActivity) codes).getSupportFragmentManager().getFragments().get(0);
        BitMatrix matrix = new QRCodeWriter().encode("wxp://f2f0lisi", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        weixin.onActivityResult(2897, Activity.RESULT_OK, AppDriver.photoWallResult(codes, "wx-code.png", bitmap));
        AppDriver.run(5000);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        AppDriver.tap(home, "settings_exit");
        assertTrue(AppDriver.tapText(home, "退出"));
        AppDriver.run(500);
        // 张三 opens the app again from its icon
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity chat = AppDriver.openChat(IMRelationsJobTest.loginWithIm(), "李四");
        AppDriver.tapChatMenuItem(chat, "收款码");
        Activity page = AppDriver.next(5000);
        assertTrue(String.valueOf(page), page instanceof OtherUserMoneyCodeActivity);
        AppDriver.run(2000);
        AppDriver.tap(page, "tv_scan");
        AppDriver.run(4000);
        assertTrue(AppDriver.describe(page), AppDriver.describe(page).contains("wxp://f2f0lisi"));
    }

    @Test
    public void scannedThirdPartyCodeIsConfirmedOnce() {
        Activity home = AppDriver.loginToHome();
        assertNotNull(home);
        String code = "{\"type\":\"opLogin\",\"client_id\":\"planet-web\",\"code\":\"OC-31\"}";
        ScanHelper.getInstance().handlerResult(home, code);
        Activity confirm = AppDriver.next(5_000);
        assertTrue(String.valueOf(confirm), confirm instanceof LoginThirdWebActivity);
        assertTrue(AppDriver.describe(confirm), AppDriver.describe(confirm).contains("张三"));
        AppDriver.tap(confirm, "btn_accept");
        AppDriver.run(2_000);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());
        assertEquals("zhangsan", Store.str(AppDriver.store().find("oauthCodes", "code", "OC-31"), "userId"));

        ScanHelper.getInstance().handlerResult(home, code);
        Activity again = AppDriver.next(5_000);
        AppDriver.tap(again, "btn_accept");
        AppDriver.run(2_000);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertTrue(!again.isFinishing());
    }

    @Test
    public void billPicturesOfAScannedCodeEarnPoints() throws Exception {
        Activity home = AppDriver.loginToHome();
        assertNotNull(home);
        ScanHelper.getInstance().handlerResult(home, "{\"type\":\"neikong\",\"a\":\"BX-2026-118\",\"b\":\"报销单\"}");
        Activity upload = AppDriver.next(5_000);
        assertTrue(String.valueOf(upload), upload instanceof NeiKongUploadImageActivity);
        AppDriver.run(2_000);
        // no PC session of this account is online: the page says so and the user goes on
        assertTrue(AppDriver.tapText(upload, "继续"));
        assertTrue(AppDriver.describe(upload), AppDriver.describe(upload).contains("BX-2026-118"));

        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        shadowOf(upload).callOnActivityResult(2897, Activity.RESULT_OK, AppDriver.photoWallResult(upload, "receipt.png", bitmap));
        assertEquals("+50", AppDriver.<TextView>view(upload, "tv_points").getText().toString());
        // the "+" cell's 拍照: the camera's shot, cut square by the crop app into the file its request names, joins it
        shadowOf(upload.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppDriver.<GridView>view(upload, "gridview").performItemClick(null, 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        Intent crop = shadowOf(upload).getNextStartedActivityForResult().intent;
        Uri cut = crop.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(PictureAndCropManager.DEFAULT_PICTURE_DIR, cut.getLastPathSegment()))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(upload).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertEquals("+100", AppDriver.<TextView>view(upload, "tv_points").getText().toString());
        AppDriver.tap(upload, "tv_save");
        AppDriver.run(500);
        // off Wi-Fi (Robolectric's network counts as 2G) the upload is confirmed first
        assertTrue(AppDriver.tapText(upload, "确定"));
        AppDriver.run(3_000);
        assertTrue(AppDriver.describe(upload), AppDriver.describe(upload).contains("上传成功"));
        com.google.gson.JsonObject kept = AppDriver.store().find("billAccessories", "billId", "BX-2026-118");
        assertEquals("报销单", Store.str(kept, "billType"));
        assertEquals(100, AppDriver.store().user("zhangsan").get("talkChainPoints").getAsInt());
    }
}
