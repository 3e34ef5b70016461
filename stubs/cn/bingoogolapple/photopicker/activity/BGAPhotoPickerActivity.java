// Stand-in for BGAPhotoPickerActivity of the BGA photopicker 2.x library (not served here). It
// shows no grid itself: it hands on to the system's picker (ACTION_GET_CONTENT, images), copies
// the picks into cameraFileDir (or the cache) so each has a file path, and returns at most
// maxChooseCount paths, read with getSelectedPhotos.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class BGAPhotoPickerActivity extends Activity {

    private static final String EXTRA_DIR = "EXTRA_CAMERA_FILE_DIR";
    private static final String EXTRA_MAX = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_SELECTED = "EXTRA_SELECTED_PHOTOS";
    private static final int RC_SYSTEM = 1;

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        /** @param dir where pictures are kept; null keeps them in the cache */
        public IntentBuilder cameraFileDir(File dir) {
            intent.putExtra(EXTRA_DIR, dir);
            return this;
        }

        public IntentBuilder maxChooseCount(int count) {
            intent.putExtra(EXTRA_MAX, count);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selected) {
            intent.putStringArrayListExtra(EXTRA_SELECTED, selected);
            return this;
        }

        public IntentBuilder pauseOnScroll(boolean pause) {
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    /** The paths picked, from the result Intent; empty when there is none. */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        ArrayList<String> photos = intent == null ? null : intent.getStringArrayListExtra(EXTRA_SELECTED);
        return photos == null ? new ArrayList<>() : photos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX, 1) > 1), RC_SYSTEM);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            File dir = (File) getIntent().getSerializableExtra(EXTRA_DIR);
            if (dir == null) {
                dir = new File(getCacheDir(), "bga_photos");
            }
            dir.mkdirs();
            int max = Math.max(1, getIntent().getIntExtra(EXTRA_MAX, 1));
            for (int i = 0; i < uris.size() && paths.size() < max; i++) {
                File file = new File(dir, System.currentTimeMillis() + "_" + i + ".jpg");
                try (InputStream in = getContentResolver().openInputStream(uris.get(i));
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    paths.add(file.getAbsolutePath());
                } catch (IOException | RuntimeException e) {
                    file.delete();
                }
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED, paths));
        }
        finish();
    }
}
