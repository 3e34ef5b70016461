package com.ef.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ef.common.photo.JFPicturePickBigPictureActivity;
import com.ef.common.photo.JFPicturePickPhotoWallActivity;
import com.jaltatec.AppDriver;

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

/**
 * Helper jobs of com.ef.common: 4.3 picking photos on the photo wall and its big preview.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonHelpersJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** The device's media store: one image row for each file in files, newest first. */
    public static class MediaStoreRows extends ContentProvider {
        static final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(columns);
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                Object[] row = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    switch (columns[c]) {
                        // the platform's cursor hands a text column's blob with its closing NUL
                        case MediaStore.Files.FileColumns.DATA: row[c] = (file.getPath() + "\0").getBytes(StandardCharsets.UTF_8); break;
                        case MediaStore.Files.FileColumns.DISPLAY_NAME: row[c] = file.getName(); break;
                        case MediaStore.Files.FileColumns.MEDIA_TYPE: row[c] = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE; break;
                        case MediaStore.Files.FileColumns.SIZE: row[c] = file.length(); break;
                        case MediaStore.Files.FileColumns._ID: row[c] = i + 1; break;
                        case MediaStore.Files.FileColumns.MIME_TYPE: row[c] = "image/png"; break;
                        default: row[c] = 0;
                    }
                }
                rows.addRow(row);
            }
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Job 4.3: the photo wall lists the media store's pictures; one is picked on the wall, one in
     * the big preview, a third is refused over the limit, and sending hands the two back.
     */
    @Test
    public void twoPicturesPickedOnTheWallAndPreviewAreHandedBack() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM");
        dir.mkdirs();
        MediaStoreRows.files.clear();
        for (String name : new String[]{"c.png", "b.png", "a.png"}) {
            File file = new File(dir, name);
            Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
            MediaStoreRows.files.add(file);
        }
        Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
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

    /** The grid's cell showing position, laid out as the screen shows it. */
    private static View cell(GridView grid, int position) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }
}
