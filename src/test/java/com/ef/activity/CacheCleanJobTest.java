package com.ef.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ef.mobilecomps.R;
import com.jaltatec.AppDriver;
import com.lb.webcore.ui.WebNewConstant;
import com.pf.utilcode.util.PathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * Clearing the app cache by group: the screen lists the four cache groups with their
 * sizes; ticking the picture group and tapping clear deletes only that group's files and shows
 * the new sizes. Its only caller is the web pages' cacheManage bridge: a page in the app's browser
 * calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheCleanJobTest {

    @Test
    public void clearingTheTickedGroupDeletesOnlyItsFiles() throws Exception {
        AppDriver.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);

        Activity web = AppDriver.openWebPage(AppDriver.launch(), "http://127.0.0.1:18080/pages/policy.html");
        File picture = file(PathUtils.getInternalAppCachePath() + "/image_manager_disk_cache/p.jpg", 2048);
        File download = file(PathUtils.getInternalAppCachePath() + "/download/d.bin", 1024);
        AppDriver.sendBridgeMessage(AppDriver.webView(web.getWindow().getDecorView()), WebNewConstant.HANDLER_CACHE_MANAGE, "{}", "cb_1");
        Activity activity = AppDriver.next(5_000);
        assertTrue(String.valueOf(activity), activity instanceof CommonSpaceManagerActivity);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4);
        TextView pictureSize = list.getChildAt(0).findViewById(R.id.tv_cache_size);
        assertTrue(pictureSize.getText().toString(), pictureSize.getText().toString().startsWith("2"));

        list.getChildAt(0).performClick();
        activity.findViewById(R.id.ll_clear).performClick();
        AppDriver.waitFor(() -> !picture.exists() && ((TextView) list.getChildAt(0).findViewById(R.id.tv_cache_size))
                .getText().toString().startsWith("0"));
        assertFalse(picture.exists());
        assertTrue(download.exists());
        assertEquals(4, list.getAdapter().getItemCount());
    }

    private static File file(String path, int size) throws Exception {
        File file = new File(path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
        return file;
    }
}
