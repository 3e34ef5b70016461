package com.ef.chat.ui.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;


import com.ef.chat.activity.ShareNameCardActivity;
import com.ef.chat.input.ChatInputView;
import com.ef.chat.item.VideoMessageItem;
import com.ef.chat.model.ChatMenuModel;
import com.ef.chat.utils.TextFormatMessageUtil;
import com.ef.chat.widget.MovieRecorderView;
import com.ef.chat.struct.StructFactory;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ef.chat.view.voicedictate.VoiceDictatePopManager;
import com.ef.common.zxing.qrcode.QrScanOtherResultActivity;
import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.imsdklib.IMRelationsJobTest;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.core.db.MessageDBManager;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.mobile.utils.SelectFileProcessor;
import com.jaltatec.AppDriver;
import com.pf.utilcode.util.UriUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.ImClient;
import server.StubServer;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * A chat through the conversation screen: from the app's start (张三 logged in, home's message
 * service connected), the chat with a friend opens from the contacts as a user opens it;
 * text with emoji typed and sent there goes through the IM socket and reaches the friend (here a
 * second IM client), whose reply shows in the chat. The same for a picture and a
 * file handed to the chat as the pickers hand them back (uploaded to the cloud disk, the
 * friend downloads them), a contact card sent into the chat, voice held to talk and voice
 * dictated to text, and the actions of a message's long-press menu (delete, copy,
 * recall, forward, translate, multi-select, save a picture, read the QR code in one). Also a
 * short video recorded, reviewed and sent, the friend's video played, a tapped
 * picture opened in the viewer, and secret letters, pictures and files sent sealed and
 * opened on the friend's phone (张三 logs out, 李四 logs in).
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationJobTest {
    private static final int ME = 10001;
    private static final int LISI = 10002;
    /** A friend whom no test reads, so nothing is left waiting for 李四's client. */
    static final int WANGWU = 10003;
    static final byte PERSONAL = IMStruct002.TO_USER_TYPE_PERSONAL;

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
    }

    @Before
    public void setUp() {
        // the app's folders and the file provider's roots are each worked out once a JVM, as once a
        // run on a phone: worked out in the same test, the app's files stay inside the roots
        for (String folder : new String[]{GlobalAppPathManager.APP_ROOT, SelectFileProcessor.DIR_SELECT_IMAGE}) {
            UriUtils.file2Uri(new File(folder));
        }
    }

    /** 李四's notification service, where a test runs it. */
    private org.robolectric.android.controller.ServiceController<com.ef.chat.service.SystemInfoService> notifier;

    @After
    public void tearDown() {
        if (notifier != null) {
            notifier.destroy();
            // 李四's phone leaves the IM server (as her logout does), so that what later tests send her reaches their client of hers
            IMRelationsJobTest.answer(c -> IMSDKManager.getInstance().logout(c));
        }
        IMSDKManager.getInstance().unInitSdk();
        // nor does the next test's chat, on a phone of its own, hold this one's messages
        JFMessageManager.release();
    }

    @Test
    public void textSentInAChatReachesTheFriendAndTheReplyShowsInTheChat() throws Exception {
        Activity chat = openChat("李四");
        send(chat, "晚上一起吃饭吗？\uD83D\uDE00");

        try (ImClient lisi = connect(LISI, "im10002")) {
            DataInputStream in = lisi.in;
            receiveText(in, PERSONAL, "晚上一起吃饭吗？\uD83D\uDE00");

            IMStruct002 reply = TextFormatMessageUtil.getSendTextImStruct("好的，七点见", PERSONAL);
            lisi.send(ME, 9, reply.getMessageChildType(), reply.getBody());
            String shown = null;
            for (int i = 0; i < 100 && shown == null; i++) {
                AppDriver.run(100);
                List<IMStruct002> list = JFMessageManager.getInstance().getMessageList(LISI, PERSONAL);
                IMStruct002 last = list.isEmpty() ? null : list.get(list.size() - 1);
                if (last != null && last.getFromUserId() == LISI) {
                    shown = TextFormatMessageUtil.disposeJsonTextMessage(last);
                }
            }
            assertEquals("好的，七点见", shown);
        }
    }

    @Test
    public void pickedPictureReachesTheFriend() throws Exception {
        Activity chat = openChat("李四");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        sendPicture(chat, bitmap);

        try (ImClient lisi = connect(LISI, "im10002")) {
            String body = new String(next(lisi.in, (short) 1), StandardCharsets.UTF_8);
            String url = body.substring(body.indexOf("http"), body.indexOf("/download") + "/download".length());
            assertTrue(body, AppDriver.fetch("GET", url, null).length > 0);
        }
    }

    @Test
    public void chosenFileReachesTheFriend() throws Exception {
        Activity chat = openChat("李四");
        File file = new File(chat.getCacheDir(), "周报.txt");
        Files.write(file.toPath(), "本周完成三项检查".getBytes(StandardCharsets.UTF_8));
        // as the file picker hands back its choice (ChatMenuManager's "file", request code 6)
        conversation(chat).onActivityResult(6, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppDriver.run(3000);

        try (ImClient lisi = connect(LISI, "im10002")) {
            String body = new String(next(lisi.in, (short) 5), StandardCharsets.UTF_8);
            assertEquals("本周完成三项检查", new String(AppDriver.fetch("GET", new JSONObject(body).getString("url"), null), StandardCharsets.UTF_8));
        }
    }

    /** The chat menu's 视频 records while the shoot button is held; the reviewed clip reaches the friend. */
    @Test
    public void recordedVideoReachesTheFriend() throws Exception {
        Activity chat = openChat("李四");
        // the chat's more menu (JFChatMenuManager) has no 视频: the item as the unused ChatMenuManager builds it
        ((ConversationWithRecyclerviewFragment) conversation(chat)).clickMoreMenuItem(new ChatMenuModel(2,
                chat.getString(com.ef.chat.R.string.wechatview_attach_video), com.ef.chat.R.drawable.icon_chat_vedio));
        Intent toRecorder = shadowOf(chat).getNextStartedActivityForResult().intent;
        Activity recorder = AppDriver.start(toRecorder);
        View shoot = AppDriver.view(recorder, "shoot_button");
        shoot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        AppDriver.run(2500);
        // the camera (a device): what it filmed lands in the recorder's file
        byte[] clip = clip(2);
        Files.write(((MovieRecorderView) AppDriver.view(recorder, "movieRecorderView")).getmRecordFile().toPath(), clip);
        shoot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        AppDriver.run(500);
        Intent toReview = shadowOf(recorder).getNextStartedActivityForResult().intent;
        Activity review = AppDriver.start(toReview);
        AppDriver.tap(review, "confirmIv");
        shadowOf(recorder).receiveResult(toReview, shadowOf(review).getResultCode(), shadowOf(review).getResultIntent());
        shadowOf(chat).receiveResult(toRecorder, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        AppDriver.run(3000);

        try (ImClient lisi = connect(LISI, "im10002")) {
            JSONObject video = new JSONObject(new String(next(lisi.in, (short) 3), StandardCharsets.UTF_8));
            assertTrue(video.toString(), java.util.Arrays.equals(clip, AppDriver.fetch("GET", video.getString("url"), null)));
        }
    }

    /** A clip the camera left all but empty is refused as a failed recording, and the next clip held goes to review. */
    @Test
    public void recordingAgainAfterAFailedClipIsReviewed() throws Exception {
        Activity chat = openChat("李四");
        ((ConversationWithRecyclerviewFragment) conversation(chat)).clickMoreMenuItem(new ChatMenuModel(2,
                chat.getString(com.ef.chat.R.string.wechatview_attach_video), com.ef.chat.R.drawable.icon_chat_vedio));
        Activity recorder = AppDriver.start(shadowOf(chat).getNextStartedActivityForResult().intent);
        View shoot = AppDriver.view(recorder, "shoot_button");
        MovieRecorderView camera = AppDriver.view(recorder, "movieRecorderView");
        for (byte[] filmed : new byte[][]{new byte[100], clip(2)}) {
            shoot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
            Files.write(camera.getmRecordFile().toPath(), filmed);
            for (int i = 0; i < 100 && camera.getTimeCount() < 2; i++) {
                AppDriver.run(100);
            }
            shoot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
            AppDriver.run(500);
            if (filmed.length == 100) {
                assertEquals(recorder.getString(com.ef.chat.R.string.wrchatview_record_fail), ShadowToast.getTextOfLatestToast());
                assertNull(review(recorder));
            }
        }
        assertEquals(camera.getmRecordFile().getAbsolutePath(), review(recorder).getStringExtra("videoFilePath"));
    }

    /** The review screen the recorder started since last asked (it asks for the camera first), or null. */
    private static Intent review(Activity recorder) {
        for (org.robolectric.shadows.ShadowActivity.IntentForResult started; (started = shadowOf(recorder).getNextStartedActivityForResult()) != null; ) {
            if (started.intent.getComponent() != null && started.intent.getComponent().getClassName().endsWith(".VideoReviewActivity")) {
                return started.intent;
            }
        }
        return null;
    }

    /** A video from the friend (uploaded by their phone) shows in the chat; tapped, it plays from the cloud disk. */
    @Test
    public void videoFromTheFriendPlaysInTheChat() throws Exception {
        Activity chat = openChat("李四");
        String url = cloudUrl(clip(3));
        try (ImClient lisi = connect(LISI, "im10002")) {
            IMStruct002 film = StructFactory.getInstance().createVideoStruct(url, "/storage/emulated/0/DCIM/VID_1.mp4", "3", PERSONAL);
            lisi.send(ME, 19, film.getMessageChildType(), film.getBody());
            RecyclerView messages = AppDriver.view(chat, "chatListView");
            VideoMessageItem video = null;
            for (int i = 0; i < 100 && video == null; i++) {
                AppDriver.run(100);
                video = AppDriver.find(messages.getChildAt(messages.getChildCount() - 1), VideoMessageItem.class);
            }
            video.performClick();
        }
        Intent play = shadowOf(chat).getNextStartedActivity();
        assertEquals(url, play.getStringExtra("videoPath"));
        PlayerView player = AppDriver.view(AppDriver.start(play), "player_view");
        for (int i = 0; i < 100 && player.getPlayer().getDuration() <= 0; i++) {
            AppDriver.run(100);
        }
        assertEquals(3000, player.getPlayer().getDuration());
    }

    /** A video whose message carries only its address (no path on the sender's phone) opens the player too. */
    @Test
    public void videoWithOnlyItsAddressOpensThePlayer() throws Exception {
        Activity chat = openChat("李四");
        String url = cloudUrl(clip(1));
        AppDriver.received(chat, AppDriver.imMessage(LISI, ME, PERSONAL, 3, "{\"url\":\"" + url + "\",\"time\":\"1\"}"),
                23, VideoMessageItem.class).performClick();
        assertEquals(url, shadowOf(chat).getNextStartedActivity().getStringExtra("videoPath"));
    }

    /** The chat turned with the phone, so made anew from its saved state, shows its conversation once. */
    @Test
    public void turnedChatShowsOneConversation() {
        Activity chat = openChat("李四");
        chat.recreate();
        AppDriver.run(1500);
        FragmentActivity turned = (FragmentActivity) com.pf.utilcode.util.ActivityUtils.getTopActivity();
        assertTrue(String.valueOf(turned), turned != chat && turned instanceof ConversationActivity);
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConversationWithRecyclerviewFragment).count());
    }

    /**
     * The chat menu's 密信 sends a letter sealed for the friend; on her phone 李四 taps its
     * bubble and gives her login password, and the wallet key her login brought opens its password,
     * shown once, then the letter.
     */
    @Test
    public void secretLetterOpensOnTheFriendsPhone() throws Exception {
        Activity home = IMRelationsJobTest.loginWithIm();
        Activity chat = AppDriver.openChat(home, "李四");
        AppDriver.tapChatMenuItem(chat, "密信");
        Activity letter = AppDriver.next(5000);
        AppDriver.run(1500);
        AppDriver.type(letter, "et_letter_password", "jx2026");
        AppDriver.type(letter, "et_secert_letter", "三号井今晚八点停电检修");
        AppDriver.tap(letter, "tv_send");
        AppDriver.run(2000);

        Activity lisi = lisiOpensTheChat(home);
        for (int i = 0; i < 100 && !AppDriver.tapShown(lisi, "密信"); i++) {
            AppDriver.run(100);
        }
        Activity shown = openSecret(lisi, "jx2026");
        assertEquals("三号井今晚八点停电检修", ((android.widget.TextView) AppDriver.view(shown, "tv_secret_letter")).getText().toString());
    }

    /**
     * 张三 logs out (home's drawer, 退出) and 李四 logs in to the app that starts again; 通讯录 is not
     * among her rights, so she opens 张三's chat from the notification of his message: the chat.
     */
    private Activity lisiOpensTheChat(Activity home) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppDriver.tap(home, "settings_exit");
        assertTrue(AppDriver.tapText(home, "退出"));
        AppDriver.run(500);
        Activity lisi = AppDriver.logIn(AppDriver.loginPage(AppDriver.next(5000)), "lisi", "Ls123456");
        for (int i = 0; i < 100 && !com.ef.imsdklib.message.api.IMBaseManager.getInstance().isInit(); i++) {
            AppDriver.run(100);
        }
        // the system runs the services her home started (the notifications' first, so they take what the
        // connection brings) and lists her app's task as running, which Robolectric leaves to the test
        notifier = org.robolectric.Robolectric.buildService(com.ef.chat.service.SystemInfoService.class).create().startCommand(0, 1);
        IMRelationsJobTest.withIm(lisi);
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.baseActivity = lisi.getComponentName();
        shadowOf((android.app.ActivityManager) lisi.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        android.app.NotificationManager shown = (android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 100 && shadowOf(shown).size() == 0; i++) {
            AppDriver.run(100);
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(shown).getAllNotifications().get(0).contentIntent.send();
        Activity chat = null;
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            chat = AppDriver.start(started);
        }
        assertTrue(String.valueOf(chat), chat instanceof ConversationActivity);
        AppDriver.run(1500);
        return chat;
    }

    /** The chat menu's 密图 and 密件 send a picture and a file, each sealed for the friend; on her phone they open, as the letter does, in their viewers. */
    @Test
    public void secretImageAndFileOpenOnTheFriendsPhone() throws Exception {
        Activity home = IMRelationsJobTest.loginWithIm();
        Activity chat = AppDriver.openChat(home, "李四");
        AppDriver.tapChatMenuItem(chat, "密图");
        Intent toImage = shadowOf(chat).getNextStartedActivityForResult().intent;
        Activity image = AppDriver.start(toImage);
        AppDriver.run(1500);
        // the grid's add cell opens the photo wall, which hands back the chosen picture
        ((android.widget.GridView) AppDriver.view(image, "gridView")).performItemClick(null, 0, 0);
        Bitmap sent = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        sent.eraseColor(Color.rgb(200, 30, 30));
        shadowOf(image).receiveResult(shadowOf(image).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                AppDriver.photoWallResult(image, "site.png", sent));
        seal(chat, toImage, image, "tp51");
        AppDriver.tapChatMenuItem(chat, "密件");
        Intent toFile = shadowOf(chat).getNextStartedActivityForResult().intent;
        Activity file = AppDriver.start(toFile);
        AppDriver.run(1500);
        // the user lets the app read the phone's storage
        shadowOf(file.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        File chosen = new File(file.getCacheDir(), "巡检记录.txt");
        Files.write(chosen.toPath(), "二号泵房阀门渗漏".getBytes(StandardCharsets.UTF_8));
        // the system's file picker hands back the chosen file
        AppDriver.tap(file, "bt_select_pic");
        shadowOf(file).receiveResult(shadowOf(file).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(chosen)));
        seal(chat, toFile, file, "wj62");

        Activity lisi = lisiOpensTheChat(home);
        RecyclerView messages = AppDriver.view(lisi, "chatListView");
        View picture = null;
        View document = null;
        for (int i = 0; i < 100 && document == null; i++) {
            AppDriver.run(100);
            picture = AppDriver.find(messages, com.ef.chat.messageview.item.SecretPictureMessageItem.class);
            document = AppDriver.find(messages, com.ef.chat.messageview.item.SecretFileMessageItem.class);
        }
        picture.performClick();
        android.widget.ImageView photo = AppDriver.view(openSecret(lisi, "tp51"), "photo_view");
        for (int i = 0; i < 50 && photo.getDrawable() == null; i++) {
            AppDriver.run(100);
        }
        assertEquals(Color.rgb(200, 30, 30), ((android.graphics.drawable.BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(0, 0));

        document.performClick();
        Activity display = openSecret(lisi, "wj62");
        assertEquals("巡检记录.txt", ((android.widget.TextView) AppDriver.view(display, "tv_secret_file_name")).getText().toString());
        AppDriver.tap(display, "bt_secret_file_display_button");
        AppDriver.run(3000);
        try (InputStream in = display.getContentResolver().openInputStream(shadowOf(display).getNextStartedActivity().getData())) {
            assertEquals("二号泵房阀门渗漏", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Types the password on a secret page (密图, 密件), sends, and hands the page's result back to the chat. */
    private static void seal(Activity chat, Intent toPage, Activity page, String password) {
        AppDriver.type(page, "et_password", password);
        AppDriver.tap(page, "tv_send");
        AppDriver.run(3000);
        shadowOf(chat).receiveResult(toPage, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        AppDriver.run(3000);
    }

    /**
     * On 李四's phone, a tapped secret message from 张三: after her login password her wallet key
     * opens its password, shown once after the safety notice; the page the message opens in.
     */
    private static Activity openSecret(Activity chat, String password) {
        AppDriver.run(300);
        View dialog = ShadowDialog.getLatestDialog().findViewById(com.ef.chat.R.id.but_enter).getRootView();
        ((android.widget.EditText) dialog.findViewById(com.ef.chat.R.id.et_password)).setText("Ls123456");
        dialog.findViewById(com.ef.chat.R.id.but_enter).performClick();
        AppDriver.run(1500);
        ShadowDialog.getLatestDialog().findViewById(com.ef.chat.R.id.but_enter).performClick();
        AppDriver.run(300);
        assertTrue(AppDriver.describe(chat), AppDriver.describe(chat).contains(password));
        ShadowDialog.getLatestDialog().findViewById(com.ef.chat.R.id.but_enter).performClick();
        return AppDriver.next(3000);
    }

    /** The friend's phone uploads a file to the cloud disk as the chat does; the cloud disk's link to it. */
    private static String cloudUrl(byte[] file) throws Exception {
        File sent = new File(RuntimeEnvironment.getApplication().getCacheDir(), "upload" + System.nanoTime());
        Files.write(sent.toPath(), file);
        String[] url = new String[1];
        com.ef.util.LandalinCloudUtil.getCloudRes(sent.getPath(), (ok, httpUrl) -> url[0] = httpUrl);
        assertTrue("the upload did not finish", AppDriver.waitFor(() -> url[0] != null));
        return url[0];
    }

    /** So many seconds of 8 kHz mono 16-bit sound as a WAV file: what the stand-in camera films. */
    private static byte[] clip(int seconds) {
        int size = seconds * 16000;
        ByteBuffer wav = ByteBuffer.allocate(44 + size).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + size).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(size);
        return wav.array();
    }

    /** The chat menu's 名片 sends the card of a friend picked there into the chat. */
    @Test
    public void contactCardSentIntoTheChatReachesTheFriend() throws Exception {
        Activity chat = openChat("李四");
        AppDriver.tapChatMenuItem(chat, "名片");
        Activity share = AppDriver.next(5000);
        assertTrue(String.valueOf(share), share instanceof ShareNameCardActivity);
        AppDriver.run(500);
        RecyclerView targets = AppDriver.view(share, "recycleview");
        targets.findViewHolderForAdapterPosition(0).itemView.findViewById(com.ef.chat.R.id.ll_menu).performClick();
        // the friend picker's answer: 王五's card
        shadowOf(share).receiveResult(shadowOf(share).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("userId", 10003).putExtra("nickName", "王五"));
        AppDriver.run(300);
        ShadowDialog.getLatestDialog().findViewById(com.ef.chat.R.id.tv_send).performClick();
        AppDriver.run(2000);

        try (ImClient lisi = connect(LISI, "im10002")) {
            JSONObject card = new JSONObject(new String(next(lisi.in, (short) 62), StandardCharsets.UTF_8));
            assertEquals("王五", card.getString("title"));
            assertTrue(card.getString("content"), card.getString("content").endsWith(":10003"));
        }
    }

    /** The list pulled down at its top shows the older messages stored on the phone in front. */
    @Test
    public void pullDownShowsEarlierMessages() {
        Activity home = IMRelationsJobTest.loginWithIm();
        for (int i = 1; i <= 25; i++) {
            IMStruct002 old = TextFormatMessageUtil.getSendTextImStruct("第" + i + "条", PERSONAL);
            old.setFromUserId(WANGWU);
            old.setToUserId(ME);
            old.setMessageID("history-" + i);
            old.setLocalTime(1767225600000L + i * 60000L);
            old.setEnable(true);
            MessageDBManager.getInstance().insert(old);
        }
        Activity chat = AppDriver.openChat(home, "王五");
        RecyclerView messages = AppDriver.view(chat, "chatListView");
        SmartRefreshLayout refresh = AppDriver.view(chat, "refreshLayout");
        assertSame(refresh, messages.getParent());
        assertEquals(20, messages.getAdapter().getItemCount());
        messages.scrollToPosition(0);
        AppDriver.run(300);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 400; y += 20) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 400, 0));
        AppDriver.run(3000);
        assertEquals(25, messages.getAdapter().getItemCount());
        assertEquals("第1条", TextFormatMessageUtil.disposeJsonTextMessage(
                JFMessageManager.getInstance().getMessageList(WANGWU, PERSONAL).get(0)));
    }

    /** A long press on a sent message offers delete, which takes it out of the chat. */
    @Test
    public void messageMenuDeletesTheMessage() {
        Activity chat = openChat("王五");
        send(chat, "会议改到四点");
        List<IMStruct002> list = JFMessageManager.getInstance().getMessageList(WANGWU, PERSONAL);
        int before = list.size();

        longPressLastMessage(chat);
        assertTrue(pressItem("删除"));
        AppDriver.run(1000);
        assertEquals(before - 1, list.size());
    }

    /** Copy puts the text of the message on the clipboard. */
    @Test
    public void messageMenuCopiesTheText() {
        Activity chat = openChat("王五");
        send(chat, "安全帽编号A-17");
        longPressLastMessage(chat);
        assertTrue(pressItem("复制"));
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("安全帽编号A-17", clipboard.getText().toString());
    }

    /** Recall marks my message recalled and tells the friend's client which one. */
    @Test
    public void messageMenuRecallsTheMessageAtTheFriend() throws Exception {
        Activity chat = openChat("王五");
        send(chat, "这条发错了");
        IMStruct002 sent = last(WANGWU);
        longPressLastMessage(chat);
        assertTrue(pressItem("撤回"));
        AppDriver.run(1000);
        assertTrue(sent.isRecall());
        try (ImClient wangwu = connect(WANGWU, "im10003")) {
            JSONObject recall = new JSONObject(new String(next(wangwu.in, (short) 103), StandardCharsets.UTF_8));
            assertEquals("recallMessage", recall.getString("CMD"));
            assertEquals(sent.getMessageID(), recall.getString("messageID"));
        }
    }

    /** Forward opens the share page with the message; the chosen friend gets it. */
    @Test
    public void messageMenuForwardsTheMessageToAnotherFriend() throws Exception {
        Activity chat = openChat("王五");
        send(chat, "请转告李四：明早七点集合");
        longPressLastMessage(chat);
        assertTrue(pressItem("转发给好友"));
        Activity share = AppDriver.start(shadowOf(chat).getNextStartedActivity());
        RecyclerView targets = AppDriver.view(share, "recycleview");
        targets.findViewHolderForAdapterPosition(0).itemView.findViewById(com.ef.chat.R.id.ll_menu).performClick();
        // the friend picker's answer: 李四
        shadowOf(share).receiveResult(shadowOf(share).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("userId", LISI));
        ShadowDialog.getLatestDialog().findViewById(com.ef.chat.R.id.tv_send).performClick();
        AppDriver.run(2000);

        try (ImClient lisi = connect(LISI, "im10002")) {
            receiveText(lisi.in, PERSONAL, "请转告李四：明早七点集合");
        }
    }

    /** Translate asks the translation service and shows its answer under the text. */
    @Test
    public void messageMenuTranslatesTheText() {
        Activity chat = openChat("王五");
        send(chat, "注意高空作业安全");
        longPressLastMessage(chat);
        assertTrue(pressItem("翻译"));
        AppDriver.run(2000);
        String translated = (String) last(WANGWU).getExtra("translate");
        assertTrue(translated, translated.endsWith("] 注意高空作业安全"));
        assertTrue(AppDriver.describe(chat).contains(translated));
    }

    /** Multi-select turns the list into check mode; a tapped message is checked. */
    @Test
    public void messageMenuMultiSelectChecksTappedMessages() {
        Activity chat = openChat("王五");
        send(chat, "第一条");
        longPressLastMessage(chat);
        assertTrue(pressItem("多选"));
        AppDriver.run(500);
        assertEquals(View.GONE, AppDriver.view(chat, "chat_input_view").getVisibility());
        RecyclerView messages = AppDriver.view(chat, "chatListView");
        ConversationAdapter adapter = (ConversationAdapter) messages.getAdapter();
        ((MessageBaseViewHolder) messages.findViewHolderForAdapterPosition(adapter.getItemCount() - 1))
                .getMessageBaseView().performClick();
        assertEquals(java.util.Collections.singletonList(last(WANGWU)), adapter.getCheckedMessage());
    }

    /** Save image puts a received picture into the phone's pictures. */
    @Test
    public void messageMenuSavesThePicture() throws Exception {
        Activity chat = openChat("王五");
        sendPicture(chat, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        longPressLastMessage(chat);
        assertTrue(pressItem("保存图片"));
        AppDriver.run(3000);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(
                chat.getString(com.ef.chat.R.string.chat_photo_save_to)));
    }

    /** A picture holding a QR code gets "scan the QR" in its menu, which opens the result. */
    @Test
    public void messageMenuReadsTheQrCodeInAPicture() throws Exception {
        Activity chat = openChat("王五");
        BitMatrix code = new QRCodeWriter().encode("XJ-2026-015 pump station", BarcodeFormat.QR_CODE, 300, 300);
        int[] pixels = new int[300 * 300];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = code.get(i % 300, i / 300) ? Color.BLACK : Color.WHITE;
        }
        sendPicture(chat, Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888));
        longPressLastMessage(chat);
        AppDriver.run(3000);
        assertTrue(pressItem("识别图中二维码"));
        Intent shown = shadowOf(chat).getNextStartedActivity();
        assertEquals(QrScanOtherResultActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("XJ-2026-015 pump station", shown.getStringExtra("result"));
    }

    /** A held talk button records; released, the voice is uploaded and reaches the friend. */
    @Test
    public void heldVoiceReachesTheFriend() throws Exception {
        Activity chat = openChat("李四");
        AppDriver.tap(chat, "aurora_menuitem_ib_voice");
        View talk = AppDriver.view(chat, "iv_record");
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        AppDriver.run(1500);
        // the microphone (a device): what it heard lands in the recorder's file
        Object recorder = ReflectionHelpers.getField(AppDriver.view(chat, "voiceVoiew"), "voiceManager");
        File recorded = ReflectionHelpers.getField(recorder, "recordFile");
        Files.write(recorded.toPath(), "#!AMR\nvoice".getBytes(StandardCharsets.UTF_8));
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        AppDriver.run(3000);

        friendGetsTheVoice();
    }

    /** A talk press slid onto the delete target, then back past where it began and released away from both targets, is sent. */
    @Test
    public void voiceSlidOffTheDeleteTargetReachesTheFriend() throws Exception {
        Activity chat = openChat("李四");
        AppDriver.tap(chat, "aurora_menuitem_ib_voice");
        View talk = AppDriver.view(chat, "iv_record");
        int[] at = new int[2];
        talk.getLocationOnScreen(at);
        float x = at[0] + talk.getWidth() / 2f;
        float y = at[1] + talk.getHeight() / 2f;
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        AppDriver.run(1500);
        Object recorder = ReflectionHelpers.getField(AppDriver.view(chat, "voiceVoiew"), "voiceManager");
        File recorded = ReflectionHelpers.getField(recorder, "recordFile");
        Files.write(recorded.toPath(), "#!AMR\nvoice".getBytes(StandardCharsets.UTF_8));
        View delete = AppDriver.view(chat, "ll_delete");
        delete.getLocationOnScreen(at);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE,
                at[0] + delete.getWidth() / 2f, at[1] + delete.getHeight() / 2f, 0));
        AppDriver.run(300);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x - 20, y, 0));
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x - 20, y, 0));
        AppDriver.run(3000);

        friendGetsTheVoice();
    }

    /** 李四 gets a voice message whose upload holds what the microphone heard. */
    private static void friendGetsTheVoice() throws Exception {
        try (ImClient lisi = connect(LISI, "im10002")) {
            String body = new String(next(lisi.in, (short) 2), StandardCharsets.UTF_8);
            String url = body.substring(body.indexOf("http"), body.indexOf("/download") + "/download".length());
            assertEquals("#!AMR\nvoice", new String(AppDriver.fetch("GET", url, null), StandardCharsets.UTF_8));
        }
    }

    /** A press the system takes back (a cancel, not a release) stops the microphone and drops what it heard. */
    @Test
    public void cancelledTalkPressStopsTheMicrophone() throws Exception {
        Activity chat = openChat("李四");
        AppDriver.tap(chat, "aurora_menuitem_ib_voice");
        View talk = AppDriver.view(chat, "iv_record");
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        AppDriver.run(1500);
        Object recorder = ReflectionHelpers.getField(AppDriver.view(chat, "voiceVoiew"), "voiceManager");
        File recorded = ReflectionHelpers.getField(recorder, "recordFile");
        Files.write(recorded.toPath(), "#!AMR\nvoice".getBytes(StandardCharsets.UTF_8));
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 5, 5, 0));
        AppDriver.run(500);
        assertNull(ReflectionHelpers.getField(recorder, "recorder"));
        assertFalse(recorded.exists());
        assertEquals(chat.getString(com.ef.chat.R.string.wrchatview_hold_and_talk),
                AppDriver.<android.widget.TextView>view(chat, "tv_record").getText().toString());
    }

    /** Voice-to-text: what the recogniser heard is sent as text with its voice. */
    @Test
    public void dictatedVoiceReachesTheFriendAsText() throws Exception {
        // the device has a speech recognition service
        ComponentName recogniser = new ComponentName("com.example.speech", "com.example.speech.Recogniser");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addServiceIfNotPresent(recogniser);
        packages.addIntentFilterForService(recogniser, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        Activity chat = openChat("李四");
        AppDriver.tap(chat, "aurora_menuitem_iv_voicedictate");
        AppDriver.run(300);
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("明天上午检查脚手架")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        AppDriver.run(300);
        VoiceDictatePopManager dictate = ReflectionHelpers.getField(AppDriver.view(chat, "chat_input_view"), "voiceDictatePopManager");
        dictate.getPop().getContentView().findViewById(com.ef.chat.R.id.tv_voice_dictate_send).performClick();
        AppDriver.run(3000);

        try (ImClient lisi = connect(LISI, "im10002")) {
            String body = new String(next(lisi.in, (short) 10), StandardCharsets.UTF_8);
            assertTrue(body, body.contains("明天上午检查脚手架"));
        }
    }

    /** A dictation wave laid out as high as its fixed offset (70 px) draws. */
    @Test
    public void dictationWaveAsHighAsItsOffsetDraws() {
        VoiceDictatePopManager dictate = openDictation(openChat("李四"));
        AppDriver.run(300);
        View wave = dictate.getPop().getContentView().findViewById(com.ef.chat.R.id.view_voice_dictate_wave);
        wave.layout(0, 0, wave.getWidth(), 70);
        wave.draw(new android.graphics.Canvas(Bitmap.createBitmap(wave.getWidth(), 70, Bitmap.Config.ARGB_8888)));
    }

    /** Voice heard before the dictation bubble is first laid out (its wave 0 px wide) is taken, and the recogniser's call returns. */
    @Test
    public void voiceHeardBeforeTheDictationBubbleIsLaidOutIsTaken() throws Exception {
        VoiceDictatePopManager dictate = openDictation(openChat("李四"));
        List<Short> wave = ReflectionHelpers.getField(dictate, "buf");
        while (wave.size() < 3000) {
            Thread.sleep(10);
        }
        com.ef.common.interfaces.ifly.SpeechRecognitionCallBack recogniser = ReflectionHelpers.getField(dictate, "speechRecognitionCallBack");
        java.util.concurrent.FutureTask<Void> heard = new java.util.concurrent.FutureTask<>(() -> recogniser.onVolumeChanged(0, new byte[640]), null);
        Thread thread = new Thread(heard);
        thread.setDaemon(true);
        thread.start();
        heard.get(5, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** Partial dictation results place the bubble at its next layout, and leave no layout listener behind. */
    @Test
    public void partialDictationResultsLeaveNoLayoutListener() {
        VoiceDictatePopManager dictate = openDictation(openChat("李四"));
        AppDriver.run(300);
        View text = dictate.getPop().getContentView().findViewById(com.ef.chat.R.id.tv_dictate_content);
        int listeners = layoutListeners(text);
        for (String partial : new String[]{"明天", "明天上午", "明天上午检查脚手架和塔吊的安全防护"}) {
            Bundle heard = new Bundle();
            heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(partial)));
            shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnPartialResults(heard);
            AppDriver.run(200);
        }
        // the layout a second line brings on a phone (Robolectric breaks no lines)
        text.requestLayout();
        AppDriver.run(200);
        assertEquals(listeners, layoutListeners(text));
    }

    /** With the device's speech recognition service, the chat's dictation bubble opened (not yet laid out). */
    private static VoiceDictatePopManager openDictation(Activity chat) {
        ComponentName recogniser = new ComponentName("com.example.speech", "com.example.speech.Recogniser");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addServiceIfNotPresent(recogniser);
        packages.addIntentFilterForService(recogniser, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        AppDriver.tap(chat, "aurora_menuitem_iv_voicedictate");
        return ReflectionHelpers.getField(AppDriver.view(chat, "chat_input_view"), "voiceDictatePopManager");
    }

    /** The global layout listeners on the view's window. */
    private static int layoutListeners(View view) {
        Object listeners = ReflectionHelpers.getField(view.getViewTreeObserver(), "mOnGlobalLayoutListeners");
        return listeners == null ? 0 : ReflectionHelpers.<Integer>callInstanceMethod(listeners, "size");
    }

    private static IMStruct002 last(int chatId) {
        List<IMStruct002> list = JFMessageManager.getInstance().getMessageList(chatId, PERSONAL);
        return list.get(list.size() - 1);
    }

    /** A picture handed to the chat as the photo wall hands back the chosen ones (JFMessagePicturePickView's request code). */
    static void sendPicture(Activity chat, Bitmap bitmap) throws Exception {
        File picture = new File(chat.getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(picture));
        conversation(chat).onActivityResult(2897, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("resultUris", uris).putExtra("isRawPic", false));
        AppDriver.run(3000);
    }

    /** A long press on the newest message of the chat's list opens its menu. */
    private static void longPressLastMessage(Activity chat) {
        RecyclerView messages = AppDriver.view(chat, "chatListView");
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(longPress(messages.getChildAt(messages.getChildCount() - 1), shown));
        AppDriver.run(500);
    }

    /** Long-presses the views of the row until one opens a new menu dialog. */
    private static boolean longPress(View view, android.app.Dialog shown) {
        if (view.isLongClickable()) {
            view.performLongClick();
            if (ShadowDialog.getLatestDialog() != shown) {
                return true;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (longPress(((ViewGroup) view).getChildAt(i), shown)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Picks the item of the latest menu dialog. */
    private static boolean pressItem(String title) {
        return AppDriver.clickItem(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), title);
    }

    private static Fragment conversation(Activity chat) {
        return ((FragmentActivity) chat).getSupportFragmentManager().getFragments().get(0);
    }

    /** From the app's start (home's message service connected), the chat with this friend. */
    static Activity openChat(String name) {
        return AppDriver.openChat(IMRelationsJobTest.loginWithIm(), name);
    }

    private static void send(Activity chat, String text) {
        ChatInputView input = AppDriver.view(chat, "chat_input_view");
        input.getInputView().setText(text);
        AppDriver.tap(chat, "btn_chat_send");
        AppDriver.run(2000);
        assertEquals("", input.getInputView().getText().toString());
    }

    /**
     * Reads my chat texts (child type 11) of the given kind until this one (the friend's test
     * client confirms nothing, so earlier tests' messages come again); times out if it never comes.
     */
    private static void receiveText(DataInputStream in, byte toUserType, String text) throws Exception {
        IMStruct002 message = new IMStruct002();
        message.setMessageChildType((short) 11);
        do {
            message.setBody(next(in, toUserType, (short) 11));
        } while (!text.equals(TextFormatMessageUtil.disposeJsonTextMessage(message)));
    }

    private static byte[] next(DataInputStream in, short childType) throws Exception {
        return next(in, PERSONAL, childType);
    }

    /** The body of the next message from me of the given kind and child type. */
    private static byte[] next(DataInputStream in, byte toUserType, short childType) throws Exception {
        while (true) {
            byte[] read = ImClient.frame(in);
            if (read[0] != 2) {
                continue;
            }
            ByteBuffer frame = ByteBuffer.wrap(read, 1, read.length - 1);
            frame.getShort();
            int from = frame.getInt();
            frame.position(frame.position() + 4 + 8 + 8 + 4);
            byte kind = frame.get();
            short child = frame.getShort();
            byte[] body = new byte[frame.getInt()];
            frame.get(body);
            if (from == ME && kind == toUserType && child == childType) {
                return body;
            }
        }
    }

    private static ImClient connect(int userId, String password) throws Exception {
        return ImClient.connect("http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/IMServer/", userId, password);
    }
}
