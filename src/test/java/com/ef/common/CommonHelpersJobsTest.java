package com.ef.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ef.chat.activity.WeChatViewFileDetailActivity;
import com.ef.chat.item.FileMessageItem;
import com.ef.common.http.GetHttpUtil;
import com.ef.common.http.OpenPlanetFriendUserRequestUtil;
import com.ef.common.photo.JFBigPicturePickActivity;
import com.ef.common.photo.JFMessagePicturePickView;
import com.ef.common.photo.JFPicturePickBigPictureActivity;
import com.ef.common.photo.JFPicturePickPhotoWallActivity;
import com.ef.imsdklib.IMRelationsJobTest;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.util.LandalinCloudUtil;
import com.jaltatec.AppDriver;
import com.jaltatec.TestMediaStore;
import com.jaltatec.constant.EnvironmentVariable;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.ImClient;

/**
 * Helper jobs of com.ef.common: picking photos (the photo wall and its big preview, the chat's
 * picture strip and its big preview); downloading a received chat file in the background;
 * the TalkChain friend list.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonHelpersJobsTest {
    private static final int ME = 10001;
    private static final int LISI = 10002;

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /**
     * The photo wall lists the media store's pictures; one is picked on the wall, one in
     * the big preview, a third is refused over the limit, and sending hands the two back.
     */
    @Test
    public void twoPicturesPickedOnTheWallAndPreviewAreHandedBack() throws Exception {
        threePicturesInTheMediaStore();
        // as the chat's album button asks: a limit, the raw-picture option, pictures only
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), JFPicturePickPhotoWallActivity.class)
                .putExtra(JFPicturePickPhotoWallActivity.MAX_NUM, 2).putExtra(JFPicturePickPhotoWallActivity.SHOW_RAW_PIC, true);
        ActivityController<JFPicturePickPhotoWallActivity> screen = Robolectric.buildActivity(JFPicturePickPhotoWallActivity.class, pick).setup();
        Activity wall = screen.get();
        AppDriver.run(1000);
        GridView grid = AppDriver.view(wall, "photo_wall_grid");
        assertEquals(3, grid.getAdapter().getCount());

        cell(grid, 0).findViewById(com.ef.mobilecomps.R.id.tv_number_top).performClick();
        assertTrue(AppDriver.describe(wall), AppDriver.describe(wall).contains("(1)"));
        cell(grid, 1).findViewById(com.ef.mobilecomps.R.id.photo_wall_item_photo).performClick();
        screen.pause().stop();
        Activity preview = AppDriver.next(3000);
        assertTrue(String.valueOf(preview), preview instanceof JFPicturePickBigPictureActivity);
        AppDriver.run(300);
        assertTrue(AppDriver.describe(preview), AppDriver.describe(preview).contains("2/3"));
        AppDriver.tap(preview, "tv_number");
        assertEquals("2", AppDriver.<TextView>view(preview, "tv_number").getText().toString());
        preview.finish();
        screen.restart().start().resume();
        AppDriver.run(300);

        cell(grid, 2).findViewById(com.ef.mobilecomps.R.id.tv_number_top).performClick();
        assertEquals("", ((TextView) cell(grid, 2).findViewById(com.ef.mobilecomps.R.id.tv_number)).getText().toString());
        assertTrue(AppDriver.describe(wall), AppDriver.describe(wall).contains("(2)"));
        AppDriver.tap(wall, "tv_send_pic");
        assertTrue(wall.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wall).getResultCode());
        ArrayList<Uri> picked = shadowOf(wall).getResultIntent()
                .getParcelableArrayListExtra(JFPicturePickPhotoWallActivity.KEY_RESULT_IMAGE_URIS);
        assertEquals(2, picked.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build(), picked.get(0));
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("2").build(), picked.get(1));
    }

    /**
     * The raw-picture box ticked in the wall's big preview (the box itself, not its
     * label) is still ticked on the wall, and the pictures go back as raw pictures.
     */
    @Test
    public void rawPictureTickedInThePreviewIsSentRaw() throws Exception {
        threePicturesInTheMediaStore();
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), JFPicturePickPhotoWallActivity.class)
                .putExtra(JFPicturePickPhotoWallActivity.MAX_NUM, 2).putExtra(JFPicturePickPhotoWallActivity.SHOW_RAW_PIC, true);
        ActivityController<JFPicturePickPhotoWallActivity> screen = Robolectric.buildActivity(JFPicturePickPhotoWallActivity.class, pick).setup();
        Activity wall = screen.get();
        AppDriver.run(1000);
        GridView grid = AppDriver.view(wall, "photo_wall_grid");
        cell(grid, 0).findViewById(com.ef.mobilecomps.R.id.tv_number_top).performClick();
        cell(grid, 0).findViewById(com.ef.mobilecomps.R.id.photo_wall_item_photo).performClick();
        screen.pause().stop();
        Activity preview = AppDriver.next(3000);
        AppDriver.run(300);
        AppDriver.tap(preview, "cb_raw_pic");
        preview.finish();
        screen.restart().start().resume();
        AppDriver.run(300);

        assertTrue(AppDriver.<android.widget.CheckBox>view(wall, "cb_raw_pic").isChecked());
        AppDriver.tap(wall, "tv_send_pic");
        assertTrue(shadowOf(wall).getResultIntent().getBooleanExtra("isRawPic", false));
    }

    /**
     * An album of the wall's list (its title's drop-down) counts and lists only its own
     * pictures, not those of its subfolders.
     */
    @Test
    public void albumListsOnlyItsOwnPictures() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        File album = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Pictures");
        File[] pictures = {new File(album, "Screenshots/s.png"), new File(album, "a.png")};
        for (File file : pictures) {
            file.getParentFile().mkdirs();
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        TestMediaStore.hold(pictures);
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), JFPicturePickPhotoWallActivity.class)
                .putExtra(JFPicturePickPhotoWallActivity.MAX_NUM, 2);
        Activity wall = Robolectric.buildActivity(JFPicturePickPhotoWallActivity.class, pick).setup().get();
        AppDriver.run(1000);
        AppDriver.tap(wall, "tv_title");
        AppDriver.run(1000);
        View albums = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        androidx.recyclerview.widget.RecyclerView rows = albums.findViewById(com.ef.mobilecomps.R.id.select_img_list);
        // each row fills the list's height: scrolled down to the album's row
        for (int i = 0; i < rows.getAdapter().getItemCount() && !AppDriver.texts(rows).contains("Pictures("); i++) {
            rows.scrollToPosition(i);
            AppDriver.layout(albums, 1500);
        }
        assertTrue(AppDriver.texts(rows), AppDriver.texts(rows).contains("Pictures(1)"));
        assertTrue(AppDriver.tapText(albums, "Pictures(1)"));
        AppDriver.run(1000);
        GridView grid = AppDriver.view(wall, "photo_wall_grid");
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Pictures", AppDriver.<TextView>view(wall, "tv_title").getText().toString());
    }

    /** Three pictures on the device, readable with the storage permission the app asks for. */
    private static void threePicturesInTheMediaStore() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM");
        dir.mkdirs();
        File[] pictures = {new File(dir, "c.png"), new File(dir, "b.png"), new File(dir, "a.png")};
        for (File file : pictures) {
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        TestMediaStore.hold(pictures);
    }

    /**
     * Picking photos from the chat's picture strip (JFMessagePicturePickView): a picture opened in the
     * big preview (JFBigPicturePickActivity) and chosen there comes back to the strip and is sent.
     */
    @Test
    public void pictureChosenInTheBigPreviewIsSentFromTheChatStrip() throws Exception {
        // the chat with 王五: the messages of the chat with 李四 are read by the file test
        Activity chat = AppDriver.openChat(IMRelationsJobTest.loginWithIm(), "王五");
        threePicturesInTheMediaStore();
        AppDriver.tap(chat, "aurora_menuitem_ib_photo");
        AppDriver.run(500);
        JFMessagePicturePickView strip = AppDriver.view(chat, "aurora_view_selectphoto1");
        androidx.recyclerview.widget.RecyclerView list = strip.findViewById(com.ef.mobilecomps.R.id.recyclerView);
        AppDriver.layout(list, 600);
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(1).findViewById(com.ef.mobilecomps.R.id.iv_preview).performClick();

        // the system hands the extras on through a parcel (the selected LinkedList comes as a list)
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        android.os.Parcel parcel = android.os.Parcel.obtain();
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Activity preview = AppDriver.start(Intent.CREATOR.createFromParcel(parcel));
        parcel.recycle();
        assertTrue(String.valueOf(preview), preview instanceof JFBigPicturePickActivity);
        AppDriver.run(500);
        assertTrue(AppDriver.describe(preview), AppDriver.describe(preview).contains("2/3"));
        AppDriver.tap(preview, "tv_number");
        AppDriver.tap(preview, "tv_send_pic");
        assertTrue(preview.isFinishing());
        AppDriver.run(300);
        strip.findViewById(com.ef.mobilecomps.R.id.tv_send_pic).performClick();
        List<IMStruct002> messages = new ArrayList<>();
        for (int i = 0; i < 100 && messages.isEmpty(); i++) {
            AppDriver.run(100);
            messages = JFMessageManager.getInstance().getMessageList(10003, IMStruct002.TO_USER_TYPE_PERSONAL);
        }
        IMStruct002 picture = messages.get(messages.size() - 1);
        assertEquals(AppDriver.describe(chat), 1, (int) picture.getMessageChildType());
        // the second picture of the store (b.png) is the one sent
        assertTrue(picture.getMessage(), picture.getMessage().contains("/b.png\""));
    }

    /**
     * A file 李四 sends into the chat is opened from its bubble; the detail screen
     * downloads it from the cloud disk in the background and opens the downloaded file.
     */
    @Test
    public void receivedFileIsDownloadedAndOpened() throws Exception {
        Activity home = IMRelationsJobTest.loginWithIm();
        AppDriver.run(2000);
        // 李四's app uploads the file to the cloud disk and sends its message (child type 5)
        File sent = new File(RuntimeEnvironment.getApplication().getCacheDir(), "周报.txt");
        Files.write(sent.toPath(), "本周完成三项检查".getBytes(StandardCharsets.UTF_8));
        String[] url = new String[1];
        LandalinCloudUtil.getCloudRes(sent.getPath(), (ok, httpUrl) -> url[0] = httpUrl);
        for (int i = 0; i < 50 && url[0] == null; i++) {
            AppDriver.run(100);
        }
        assertNotNull("the upload did not finish", url[0]);
        String fileId = url[0].replaceAll(".*/files/([^/]+)/download", "$1");
        JSONObject file = new JSONObject().put("FileId", fileId).put("url", url[0])
                .put("FileLocalPath", "/storage/emulated/0/Download/周报.txt").put("FileSize", "24B")
                .put("FileName", "周报.txt").put("FileType", "txt");
        byte[] body = file.toString().getBytes(StandardCharsets.UTF_8);
        try (ImClient lisi = ImClient.connect(EnvironmentVariable.getProperty("IMBaseUrl") + "/IMServer/", LISI, "im10002")) {
            lisi.send(ME, 7, (short) 5, body);
            boolean arrived = false;
            for (int i = 0; i < 100 && !arrived; i++) {
                AppDriver.run(100);
                for (IMStruct002 m : JFMessageManager.getInstance().getMessageList(LISI, IMStruct002.TO_USER_TYPE_PERSONAL)) {
                    arrived |= m.getMessageChildType() == 5;
                }
            }
            assertTrue("the file message did not arrive", arrived);
        }

        Activity chat = AppDriver.openChat(home, "李四");
        FileMessageItem bubble = AppDriver.find(chat.getWindow().getDecorView(), FileMessageItem.class);
        assertNotNull("no file bubble in the chat", bubble);
        bubble.performClick();
        Activity detail = AppDriver.next(5000);
        assertTrue(String.valueOf(detail), detail instanceof WeChatViewFileDetailActivity);
        assertTrue(AppDriver.describe(detail), AppDriver.describe(detail).contains("周报.txt"));
        AppDriver.tap(detail, "btn_file_submit");
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            AppDriver.run(100);
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(AppDriver.describe(detail), opened);
        // the downloaded file is what opens (a document viewer or another app)
        String what = Uri.decode(opened.getDataString()) + opened.getExtras();
        assertTrue(what, what.contains("周报.txt"));
        File kept = new File(com.ef.chat.utils.IMStruct002Util.getLocalFilePath(
                JFMessageManager.getInstance().getMessageList(LISI, IMStruct002.TO_USER_TYPE_PERSONAL).get(0)));
        // the download may still be writing its copy (DownloadTask.moveFile) when the viewer opens
        for (int i = 0; i < 50 && kept.length() < 24; i++) {
            AppDriver.run(100);
        }
        assertEquals("本周完成三项检查", new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * The TalkChain friend list (OpenPlanetFriendUserRequestUtil) keeps each friend
     * of the user with their own wallet address.
     */
    @Test
    public void talkChainFriendListKeepsEachFriendsWalletAddress() {
        IMRelationsJobTest.loginWithIm();
        AppDriver.run(1000);
        String[] answer = new String[1];
        OpenPlanetFriendUserRequestUtil.getFriendData(RuntimeEnvironment.getApplication(), new GetHttpUtil.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                answer[0] = result;
            }

            @Override
            public void onReqFailed(String errorMsg) {
                answer[0] = errorMsg;
            }
        });
        String wallet = null;
        for (int i = 0; i < 50 && wallet == null; i++) {
            AppDriver.run(100);
            wallet = IMSDKManager.getIMUserManager().queryUserInfo(LISI).getWalletAddress();
        }
        assertEquals("success", answer[0]);
        assertTrue(String.valueOf(wallet), String.valueOf(wallet).matches("0x[0-9a-f]{40}"));
        // each friend is kept as a friend with their own wallet
        String other = IMSDKManager.getIMUserManager().queryFriendInfo(10003).getWalletAddress();
        assertTrue(String.valueOf(other), String.valueOf(other).matches("0x[0-9a-f]{40}") && !other.equals(wallet));
    }

    /** The grid's cell showing position, laid out as the screen shows it. */
    private static View cell(GridView grid, int position) {
        AppDriver.layout(grid, 4000);
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }
}
