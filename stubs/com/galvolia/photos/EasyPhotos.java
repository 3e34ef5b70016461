// Stand-in for the entry point of the app's photo-picker module com.galvolia.photos (a renamed copy
// of the EasyPhotos library; not in the tree, not served). The album and the camera hand on to the
// system's picker and camera through EasyPhotosActivity; the preview to the system viewer.
package com.galvolia.photos;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.galvolia.photos.Builder.AlbumBuilder;
import com.galvolia.photos.models.album.entity.Photo;

import java.util.ArrayList;

public class EasyPhotos {

    /** The result extra: an ArrayList of {@link Photo}. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, boolean useWidth) {
        return new AlbumBuilder(null, fragment, false);
    }

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth) {
        return new AlbumBuilder(activity, null, false);
    }

    public static AlbumBuilder createCamera(Activity activity, boolean useWidth) {
        return new AlbumBuilder(activity, null, true);
    }

    /** Shows photos.get(position) in the system's viewer. */
    public static void startPreview(Activity activity, ArrayList<Photo> photos, int position) {
        Photo photo = photos.get(position);
        String mime = "video".equals(photo.type) ? "video/*" : "image/*";
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(photo.uri, mime)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
