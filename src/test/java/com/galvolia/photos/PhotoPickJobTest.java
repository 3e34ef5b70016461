package com.galvolia.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.galvolia.photos.models.album.entity.Photo;
import com.galvolia.photos.pick.AndroidFilePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 23.1 (pick from the album): a multi-pick through AndroidFilePicker hands back at most the
 * limit of pictures, each with a readable file path.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickJobTest {

    @Test
    public void multiPickReturnsAtMostTheLimitWithFilePaths() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<Photo> picked = new ArrayList<>();
        AndroidFilePicker.getInstance().pickMulti(host, 2, false, picked::addAll);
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
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, picked.size());
        assertEquals("second", new String(Files.readAllBytes(new File(picked.get(1).path).toPath()), StandardCharsets.UTF_8));
    }

    private static Uri picture(Activity activity, String name, String content) throws Exception {
        File file = new File(activity.getFilesDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return Uri.fromFile(file);
    }
}
