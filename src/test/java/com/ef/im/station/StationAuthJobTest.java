package com.ef.im.station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.manager.PictureAndCropManager;
import com.ef.im.station.activity.StationAuthActivity;
import com.ef.im.station.activity.StationAuthAddUserActivity;
import com.ef.im.station.adapter.BaseStationListApdater;
import com.ef.im.station.adapter.StationUserListApdater;
import com.ef.im.station.bean.StationUserBean;
import com.ef.im.station.viewmodel.BaseStationListViewModel;
import com.google.gson.JsonObject;
import com.jaltatec.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.Store;

/**
 * Authorising a user on a station: a station that does not know the user opens the
 * authorisation screen; a new user is added there with an avatar from the album (cropped, uploaded
 * to the cloud disk) and a nickname, and authorising marks the station connected in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class StationAuthJobTest {

    @Test
    public void aNewUserIsAddedAndTheStationAuthorised() throws Exception {
        AppDriver.startServer();
        Activity home = AppDriver.loginToHome();
        AppDriver.tapText(home, "工作");
        AppDriver.run(1500);
        assertTrue(AppDriver.tapText(home, "基站"));
        FragmentActivity manager = (FragmentActivity) AppDriver.next(5_000);
        AppDriver.run(2_000);
        AppDriver.layout(manager.getWindow().getDecorView(), 20000);
        RecyclerView list = AppDriver.view(manager, "recyclerView");
        BaseStationListApdater stations = (BaseStationListApdater) list.getAdapter();
        Fragment listFragment = null;
        for (Fragment fragment : manager.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null && fragment.getView().findViewById(list.getId()) == list) {
                listFragment = fragment;
            }
        }
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.ef.chat.R.id.bt_connect).performClick();
        // the connect tap's unregistered answer, posted as BaseStationListViewModel.changeIMServer posts it at random
        new ViewModelProvider(listFragment).get(BaseStationListViewModel.class)
                .getUserUnRegisterLiveData().postValue(stations.getData().get(0));
        AppDriver.run(500);
        ShadowActivity.IntentForResult toAuth = shadowOf(manager).getNextStartedActivityForResult();
        Activity auth = AppDriver.start(toAuth.intent);
        AppDriver.run(1_000);
        assertTrue(AppDriver.describe(auth), AppDriver.texts(auth.getWindow().getDecorView()).contains("申请授权访问中心服务器"));
        StationUserListApdater users = (StationUserListApdater) ((RecyclerView) AppDriver.view(auth, "recyclerView")).getAdapter();
        assertEquals(2, users.getData().size());

        // 添加用户 and 授权 stand on the screen, under the users
        assertTrue(AppDriver.tapShown(auth, "添加用户"));
        ShadowActivity.IntentForResult toAdd = shadowOf(auth).getNextStartedActivityForResult();
        Activity addUser = AppDriver.start(toAdd.intent);
        AppDriver.type(addUser, "et_nick", "王五");
        assertTrue(AppDriver.tapText(addUser, "保存"));
        AppDriver.run(300);
        assertEquals("请上传用户头像", ShadowToast.getTextOfLatestToast());
        // the person lets the app read their pictures
        shadowOf(addUser.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(AppDriver.tapText(addUser, "头像"));
        AppDriver.run(300);
        // the dialog's second item, 从相册选择
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("从相册选择", choices.getAdapter().getItem(1));
        choices.performItemClick(null, 1, 1);
        AppDriver.run(300);
        File photo = new File(addUser.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity.IntentForResult gallery = shadowOf(addUser).getNextStartedActivityForResult();
        shadowOf(addUser).receiveResult(gallery.intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppDriver.run(300);
        ShadowActivity.IntentForResult crop = shadowOf(addUser).getNextStartedActivityForResult();
        // the crop app writes its square cut into the file the crop request names
        File[] cuts = new File(PictureAndCropManager.DEFAULT_PICTURE_DIR).listFiles((dir, name) -> name.startsWith("Crop_"));
        assertEquals(AppDriver.describe(addUser), 1, cuts.length);
        try (FileOutputStream out = new FileOutputStream(cuts[0])) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(addUser).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        AppDriver.run(300);
        assertTrue(AppDriver.tapText(addUser, "保存"));
        AppDriver.run(3_000);

        assertTrue(AppDriver.describe(addUser), addUser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(addUser).getResultCode());
        StationUserBean added = (StationUserBean) shadowOf(addUser).getResultIntent().getSerializableExtra("newUser");
        assertEquals("王五", added.name);
        String fileId = added.avatarUrl.replaceAll(".*/files/(.*)/download", "$1");
        JsonObject kept = AppDriver.store().find("files", "id", fileId);
        assertTrue(added.avatarUrl, Store.str(kept, "name").endsWith(".png"));
        shadowOf(auth).receiveResult(toAdd.intent, Activity.RESULT_OK, shadowOf(addUser).getResultIntent());
        assertEquals(3, users.getData().size());
        assertEquals("王五", users.getData().get(2).name);

        assertTrue(AppDriver.tapShown(auth, "授权"));
        AppDriver.run(500);
        assertTrue(auth.isFinishing());
        shadowOf(manager).receiveResult(toAuth.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        AppDriver.run(300);
        assertTrue(stations.getData().get(0).isSelect);
        assertFalse(stations.getData().get(1).isSelect);
    }
}
