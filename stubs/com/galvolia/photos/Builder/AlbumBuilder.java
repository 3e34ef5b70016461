// Stand-in for the album builder of the app's photo-picker module com.galvolia.photos (a renamed
// copy of EasyPhotos; not in the tree, not served): collects the options and starts
// EasyPhotosActivity for a result.
package com.galvolia.photos.Builder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.galvolia.photos.EasyPhotosActivity;
import com.galvolia.photos.models.album.entity.Photo;

import java.util.ArrayList;

public class AlbumBuilder {

    private final Activity activity;
    private final Fragment fragment;
    private final boolean camera;
    private int maxCount = 1;
    private boolean gif;
    private boolean video;
    private boolean onlyVideo;
    private boolean original;

    public AlbumBuilder(Activity activity, Fragment fragment, boolean camera) {
        this.activity = activity;
        this.fragment = fragment;
        this.camera = camera;
    }

    /** @param maxVideo at most this many videos; @param maxCount at most this many items in all */
    public AlbumBuilder complexSelector(boolean selectSingleType, int maxVideo, int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public AlbumBuilder setGif(boolean gif) {
        this.gif = gif;
        return this;
    }

    public AlbumBuilder setVideo(boolean video) {
        this.video = video;
        return this;
    }

    public AlbumBuilder onlyVideo() {
        this.onlyVideo = true;
        return this;
    }

    /** The system picker keeps no selection, so earlier picks aren't shown again. */
    public AlbumBuilder setSelectedPhotos(ArrayList<Photo> selected, boolean isSequence) {
        return this;
    }

    /** @param checked whether "original picture" starts ticked (picks are then marked original) */
    public AlbumBuilder setOriginalMenu(boolean checked, boolean usable, String unusableHint) {
        this.original = checked && usable;
        return this;
    }

    public void start(int requestCode) {
        Activity host = activity != null ? activity : fragment.requireActivity();
        String mime = onlyVideo ? "video/*" : video ? "*/*" : "image/*";
        Intent intent = new Intent(host, EasyPhotosActivity.class)
                .putExtra(EasyPhotosActivity.EXTRA_CAMERA, camera)
                .putExtra(EasyPhotosActivity.EXTRA_MAX, maxCount)
                .putExtra(EasyPhotosActivity.EXTRA_MIME, mime)
                .putExtra(EasyPhotosActivity.EXTRA_GIF, gif)
                .putExtra(EasyPhotosActivity.EXTRA_ORIGINAL, original);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
