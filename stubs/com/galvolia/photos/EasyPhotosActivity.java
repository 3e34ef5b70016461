// Stand-in for the album and camera screens of the app's photo-picker module com.galvolia.photos
// (a renamed copy of EasyPhotos; not in the tree, not served). It shows nothing itself: it hands on
// to the system's picker (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE), copies what comes
// back into the cache so each Photo has a file path, and returns the Photos under
// EasyPhotos.RESULT_PHOTOS.
package com.galvolia.photos;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.galvolia.photos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class EasyPhotosActivity extends Activity {

    public static final String EXTRA_CAMERA = "easy_photos_camera";
    public static final String EXTRA_MAX = "easy_photos_max";
    public static final String EXTRA_MIME = "easy_photos_mime";
    public static final String EXTRA_GIF = "easy_photos_gif";
    public static final String EXTRA_ORIGINAL = "easy_photos_original";
    private static final int RC_SYSTEM = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent in = getIntent();
        Intent system;
        if (in.getBooleanExtra(EXTRA_CAMERA, false)) {
            system = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            system = new Intent(Intent.ACTION_GET_CONTENT).setType(in.getStringExtra(EXTRA_MIME))
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, in.getIntExtra(EXTRA_MAX, 1) > 1);
        }
        try {
            startActivityForResult(system, RC_SYSTEM);
        } catch (RuntimeException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Photo> photos = resultCode == RESULT_OK && data != null ? toPhotos(data) : new ArrayList<>();
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        }
        finish();
    }

    private ArrayList<Photo> toPhotos(Intent data) {
        Intent in = getIntent();
        int max = Math.max(1, in.getIntExtra(EXTRA_MAX, 1));
        boolean gif = in.getBooleanExtra(EXTRA_GIF, false);
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<Photo> photos = new ArrayList<>();
        File dir = new File(getCacheDir(), "easyphotos");
        dir.mkdirs();
        try {
            if (uris.isEmpty() && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                photos.add(photo(file, "image/jpeg"));
            }
            for (Uri uri : uris) {
                String type = getContentResolver().getType(uri);
                if (photos.size() >= max || (!gif && "image/gif".equals(type))) {
                    continue;
                }
                String name = uri.getLastPathSegment() == null ? "file" : new File(uri.getLastPathSegment()).getName();
                File file = new File(dir, System.currentTimeMillis() + "_" + photos.size() + "_" + name);
                try (InputStream is = getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = is.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                photos.add(photo(file, type));
            }
        } catch (IOException | RuntimeException e) {
            return new ArrayList<>();
        }
        return photos;
    }

    private Photo photo(File file, String type) {
        Photo photo = new Photo(file.getName(), Uri.fromFile(file), file.getAbsolutePath(),
                file.lastModified(), 0, 0, 0, file.length(), 0, type);
        photo.selectedOriginal = getIntent().getBooleanExtra(EXTRA_ORIGINAL, false);
        return photo;
    }
}
