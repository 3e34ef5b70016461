/*
 * Runs as a view-less fragment attached to the caller's activity so it can start picker activities
 * and receive their results in onActivityResult. AndroidFilePicker obtains it through bindActivity
 * and calls one start method; each start method stores its listener and, for camera and gallery,
 * the crop flag and size, then launches the request, and onActivityResult dispatches on the
 * request code to the matching listener. The stored listener, withCrop and imageSize are shared
 * between a start call and its later result, so a new start call replaces what an earlier pending
 * request will report to. pictureAndCropManager, created in onCreate, is asked to take, select and
 * crop pictures and holds the picture path that camera and crop results are read from.
 */
package com.galvolia.photos.pick;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ef.frame.baseui.BaseFragment;
import com.galvolia.photos.Builder.AlbumBuilder;
import com.galvolia.photos.EasyPhotos;
import com.galvolia.photos.models.album.entity.Photo;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.PermissionUtils;
import com.pf.utilcode.util.ToastUtils;
import com.pf.utilcode.util.UriUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片拍摄、剪裁、上传的Fragment
 */

public class PickerFragment extends BaseFragment {


    private static final String TAG_PICK = "PickerFragment";
    /**
     * These codes differ from 1, 2 and 3, which onActivityResult treats as camera, gallery and
     * crop results, so the branches cannot collide.
     */
    private static final int RC_CHOOSE_PHOTO = 1432;
    private static final int RC_CHOOSE_FILE = 1434;
    private static final int RC_CUSTOM_CAMERA = 1435;

    private SystemPhotoAndCropManager pictureAndCropManager;
    /**
     * Set by each native take or pick call and read when the result returns; true routes camera
     * and gallery results through startPhotoZoom before the listener is called.
     */
    private boolean withCrop = false;
    /**
     * Size handed to startPhotoZoom (the picker's maxNum); it is read only when withCrop is true.
     */
    private int imageSize = 200;


    /**
     * One slot per kind of request; each start call overwrites it, so only the latest listener of
     * that kind receives a result.
     */
    private AndroidFilePicker.OnCustomMediaPickCompleteListener onCustomMediaPickCompleteListener;

    private AndroidFilePicker.OnNativePickCompleteListener nativePickCompleteListener;

    private AndroidFilePicker.OnNativeFilePickCompleteListener filePickCompleteListener;


    /**
     * Reuses the fragment already added under TAG_PICK, so repeated calls on one activity share
     * one fragment and its stored state; whatever fragment is found under that tag is returned as
     * is.
     */
    public static Fragment bindActivity(FragmentActivity activity) {
        if (activity == null) return null;
        Fragment fragment = activity.getSupportFragmentManager().
                findFragmentByTag(TAG_PICK);
        if (fragment == null) {
            fragment = PickerFragment.newInstance();
            activity.getSupportFragmentManager().beginTransaction()
                    .add(fragment, TAG_PICK).commit();
            // Runs the add immediately rather than later, so when the activity is already created,
            // onCreate has run and pictureAndCropManager exists before the caller invokes a start
            // method on the returned fragment.
            activity.getSupportFragmentManager().executePendingTransactions();
        }
        return fragment;
    }

    /**
     * 无界面的Fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public static PickerFragment newInstance() {
        PickerFragment fragment = new PickerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The manager is given this fragment and must exist before any native take or pick call
        // uses it.
        pictureAndCropManager = new SystemPhotoAndCropManager(this);

        getArguments();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The album's photo list is read from the extra keyOfEasyPhotosResult; a cancelled album
        // result matches none of the branches, so the custom listener is not called.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            //以下是输出图片的地址
            ArrayList<Photo> resultPhotos = intent.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            onCustomMediaPickCompleteListener.onComplete(resultPhotos);
        } else if (requestCode == RC_CHOOSE_FILE) {
            if (resultCode == Activity.RESULT_OK) {
                if (filePickCompleteListener != null) {
                    filePickCompleteListener.onNativePickComplete(intent.getData());
                }
            }
        } else if (requestCode == 1) {
            // 系统相机拍照
            if (resultCode == Activity.RESULT_CANCELED) {
                // On cancel, the file at the picture path is deleted, since no photo is reported
                // for it.
                FileUtils.delete(pictureAndCropManager.getPicturePath());
            } else if (resultCode == Activity.RESULT_OK) {
                // Example: nativeTakePicture(activity, true, 300, l) stores withCrop true and
                // imageSize 300, so the captured file goes to startPhotoZoom with 300 and l is
                // called only after the crop result; with false, l gets the file uri at once.
                if (withCrop) {
                    pictureAndCropManager.startPhotoZoom(UriUtils.file2Uri(new File(pictureAndCropManager.getPicturePath()))
                            , imageSize);
                } else {
                    if (nativePickCompleteListener != null) {
                        nativePickCompleteListener.onNativePickComplete(withCrop,
                                UriUtils.file2Uri(new File(pictureAndCropManager.getPicturePath())));
                    }
                }
            }
        } else if (requestCode == 2) {
            // 系统相册选图
            if (resultCode == Activity.RESULT_OK) {
                if (withCrop) {
                    pictureAndCropManager.startPhotoZoom(intent.getData(), imageSize);
                } else {
                    if (nativePickCompleteListener != null) {
                        // Without crop the uri comes straight from the gallery's result intent,
                        // not from the picture path.
                        nativePickCompleteListener.onNativePickComplete(withCrop, intent.getData());
                    }
                }
            }
        } else if (requestCode == 3) {
            // 系统剪裁
            if (resultCode == Activity.RESULT_OK) {
                // The crop result is reported as the file at the picture path, with withCrop as
                // stored; a cancelled or failed crop deletes that file and calls nothing.
                if (nativePickCompleteListener != null) {
                    nativePickCompleteListener.onNativePickComplete(withCrop, UriUtils.file2Uri(new File(pictureAndCropManager
                            .getPicturePath())));
                }
            } else {
                FileUtils.delete(pictureAndCropManager.getPicturePath());
            }
        }
    }

    /**
     * 自定义图片选择器
     *
     * @param onMediaPickCompleteListener
     */
    public void startPickByCustom(AndroidFilePicker.OnCustomMediaPickCompleteListener onMediaPickCompleteListener) {
        this.onCustomMediaPickCompleteListener = onMediaPickCompleteListener;
        // Limit and mode come from the AndroidFilePicker singleton, which pickSingle or pickMulti
        // set just before; in single mode the stored limit is overridden, so a stored 9 still
        // yields 1.
        int maxCount = AndroidFilePicker.getInstance().getSelectLimit();
        if (AndroidFilePicker.getInstance().getSelectMode() == AndroidFilePicker.Select_Mode.MODE_SINGLE) {
            maxCount = 1;
        }

        AlbumBuilder album = EasyPhotos.createAlbum(this,
                false,
                false);
        album.complexSelector(false, 0, maxCount).setGif(true)
                .setVideo(false).setOriginalMenu(true, true, "");

        // The album returns under RC_CHOOSE_PHOTO, where onActivityResult passes its photo list to
        // the listener stored above.
        album.start(RC_CHOOSE_PHOTO);
    }


    /**
     * 拍照上传
     *
     * @param withCrop            是否裁剪
     * @param imageSize         图像大小
     * @param onNativePickCompleteListener uri回调地址
     */
    public void startNativeTakePhoto(boolean withCrop, int imageSize,
                                     AndroidFilePicker.OnNativePickCompleteListener onNativePickCompleteListener) {
        // State is stored before the permission check, so even if camera permission is denied
        // these values replace those of any earlier request.
        this.nativePickCompleteListener = onNativePickCompleteListener;
        this.withCrop = withCrop;
        this.imageSize = imageSize;
        nativeTakePhoto();
    }

    protected void nativeTakePhoto() {
        // If permission is denied only a toast appears, and the listener is never called for this
        // request.
        if (PermissionUtils.isGranted("CAMERA")) {
            pictureAndCropManager.takePicture();
        } else {
            PermissionUtils.permission("CAMERA")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            pictureAndCropManager.takePicture();
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showShort("请授予相机权限");
                        }
                    })
                    .request();
        }
    }

    /**
     * @param withCrop            是否裁剪
     * @param imageSize         图像大小
     * @param onNativePickCompleteListener uri回调地址
     */
    public void startNativePickPhoto(boolean withCrop,int imageSize,
                                     AndroidFilePicker.OnNativePickCompleteListener onNativePickCompleteListener) {
        // Unlike the camera path, state is stored only once permission is held: on grant the
        // method calls itself with the same arguments, passes this check and then stores them.
        if (!PermissionUtils.isGranted("STORAGE")) {
            PermissionUtils.permission("STORAGE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            startNativePickPhoto(withCrop, imageSize, onNativePickCompleteListener);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showShort("请授予存储权限");
                        }
                    })
                    .request();
            return;
        }

        this.nativePickCompleteListener = onNativePickCompleteListener;
        this.withCrop = withCrop;
        this.imageSize = imageSize;
        pictureAndCropManager.selectPhoto();
    }

    public void startNativePickFile(AndroidFilePicker.OnNativeFilePickCompleteListener onNativeFilePickCompleteListener) {
        if (!PermissionUtils.isGranted("STORAGE")) {
            PermissionUtils.permission("STORAGE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            startNativePickFile(onNativeFilePickCompleteListener);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showShort("请授予存储权限");
                        }
                    })
                    .request();
            return;
        }

        this.filePickCompleteListener = onNativeFilePickCompleteListener;
        // File picks never crop, so withCrop is reset; the result comes back under RC_CHOOSE_FILE
        // rather than through pictureAndCropManager.
        this.withCrop = false;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, RC_CHOOSE_FILE);
    }


    /**
     * Shares the custom listener slot with startPickByCustom, so whichever of the two ran last
     * receives the next RC_CHOOSE_PHOTO album result.
     */
    public void customCameraTake(int mode, int maxNum, AndroidFilePicker.OnCustomMediaPickCompleteListener pickCompleteListener) {
        this.onCustomMediaPickCompleteListener = pickCompleteListener;
    }
}
