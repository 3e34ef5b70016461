package com.ef.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ef.mobilecomps.R;
import com.jaltatec.AppDriver;
import com.pf.utilcode.util.PathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * Job 2.6 (clear the app cache by group): the screen lists the four cache groups with their
 * sizes; ticking the picture group and tapping clear deletes only that group's files and shows
 * the new sizes. Its only caller is the web pages' cacheManage bridge (WebPageServicesBridgeTest),
 * so it is started as that handler starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheCleanJobTest {

    @Test
    public void clearingTheTickedGroupDeletesOnlyItsFiles() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        File picture = file(PathUtils.getInternalAppCachePath() + "/image_manager_disk_cache/p.jpg", 2048);
        File download = file(PathUtils.getInternalAppCachePath() + "/download/d.bin", 1024);

        CommonSpaceManagerActivity activity = (CommonSpaceManagerActivity) AppDriver.start(
                new Intent(RuntimeEnvironment.getApplication(), CommonSpaceManagerActivity.class));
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
