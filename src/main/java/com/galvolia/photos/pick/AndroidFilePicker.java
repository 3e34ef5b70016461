/*
 * Gives app code one shared entry point for picking media: a lazily created singleton whose
 * methods cast the caller's activity to a FragmentActivity, attach the view-less PickerFragment to
 * it through bindActivity, and forward the request with its listener. Album picks also use the
 * singleton's own state: pickSingle and pickMulti write selectMode, selectLimit and
 * shouldShowCamera before starting, and PickerFragment reads selectMode and selectLimit back when
 * it opens the album. Native camera, gallery and file requests carry their options as arguments
 * and report a single uri. galleryAddPic is a standalone static helper that asks the media scanner
 * to index one file.
 */
package com.galvolia.photos.pick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.galvolia.photos.models.album.entity.Photo;

import java.io.File;
import java.util.List;

/**
 *
 * Android调用系统相册、相机拍摄、剪裁的单例类
 */
public class AndroidFilePicker {

    /**
     * 选择的模式
     */
    public interface Select_Mode {
        /**
         * 单选
         */
        int MODE_SINGLE = 0x0;
        /**
         * 多选
         */
        int MODE_MULTI = 0x1;
    }

    /**
     * 自定义相册 选择媒体返回的回调接口
     */
    public interface OnCustomMediaPickCompleteListener {
        /**
         * 选择完成
         *
         * @param mediaList
         */
        void onComplete(List<Photo> mediaList);
    }

    /**
     * Receives the single result of a system camera or gallery pick; withCrop echoes the crop flag
     * PickerFragment stored for that request, and uri is either a file uri for the captured or
     * cropped picture or the uri the gallery returned.
     */
    public interface OnNativePickCompleteListener {
        void onNativePickComplete(boolean withCrop, Uri uri);
    }

    /**
     * Receives the uri chosen in the system file picker; it is called only when that picker
     * returns a successful result.
     */
    public interface OnNativeFilePickCompleteListener {
        void onNativePickComplete(Uri uri);
    }

    private static final String TAG = "AndroidImagePicker";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile AndroidFilePicker mInstance = null;

    /**
     * 调用本地相机时是否需要裁剪
     */
    public boolean cropMode = false;
    /**
     * 选择图片模式,默认为多选
     */
    private int selectMode = 1;
    /**
     * 多选模式时，最多可选择图片的张数，默认9张
     */
    private int selectLimit = 9;
    /**
     * 是否显示相机
     */
    private boolean shouldShowCamera = true;

    /**
     * 单例模式
     */
    public static AndroidFilePicker getInstance() {
        // The unlocked null test skips synchronization once the instance exists; the second test
        // inside the lock stops two threads that both saw null from each creating an instance.
        if (mInstance == null) {
            synchronized (AndroidFilePicker.class) {
                if (mInstance == null) {
                    mInstance = new AndroidFilePicker();
                }
            }
        }
        return mInstance;
    }

    /**
     * @return 最多可选择图片的张数
     */
    public int getSelectLimit() {
        return selectLimit;
    }

    /**
     * @param selectLimit 最多可选择图片的张数
     */
    public void setSelectLimit(int selectLimit) {
        // There is no range check; PickerFragment.startPickByCustom uses this value as the album's
        // maximum count in multi mode and ignores it in single mode.
        this.selectLimit = selectLimit;
    }

    /**
     * @return 返回图片选择模式
     */
    public int getSelectMode() {
        return selectMode;
    }

    /**
     * @param selectMode 设置图片选择模式
     */
    private void setSelectMode(int selectMode) {
        // Private, so the mode changes only through pickSingle and pickMulti.
        this.selectMode = selectMode;
    }

    public boolean isShouldShowCamera() {
        return shouldShowCamera;
    }

    private void setShouldShowCamera(boolean shouldShowCamera) {
        this.shouldShowCamera = shouldShowCamera;
    }

    /**
     * 通知系统加载图片
     *
     * @param mContext
     * @param path
     */
    public static void galleryAddPic(Context mContext, String path) {
        // Builds a file uri from the path and broadcasts a media-scanner scan request for it, so
        // the system media store can pick up that one file.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        mContext.sendBroadcast(mediaScanIntent);
        Log.i(TAG, "=====MediaScan:" + path);
    }


    /**
     * 调用自定义图片选择器，获取图片
     *
     * @param mActivity
     * @param shouldShowCamera 是否显示拍照
     * @param pickCompleteListener 返回选中图片集合的回调
     */
    public void pickSingle(Activity mActivity, boolean shouldShowCamera,
                                   OnCustomMediaPickCompleteListener pickCompleteListener) {
        // Settings go into the shared singleton before the fragment starts, because
        // startPickByCustom reads them back through getInstance; single mode leaves selectLimit as
        // it was and the fragment forces a limit of 1 instead.
        setSelectMode(Select_Mode.MODE_SINGLE);
        setShouldShowCamera(shouldShowCamera);
        cropMode = false;

        // mActivity must be a FragmentActivity or the cast throws; bindActivity returns null only
        // for a null activity, in which case nothing starts and the listener is never called.
        PickerFragment mFragment = (PickerFragment) PickerFragment.bindActivity((FragmentActivity)mActivity);

        if (mFragment != null) {
            mFragment.startPickByCustom(pickCompleteListener);
        }
    }

    /**
     * 调用自定义图片选择器，获取图片
     *
     * @param mActivity
     * @param maxNum 一次最多获取多张
     * @param shouldShowCamera 是否显示拍照
     * @param pickCompleteListener 返回选中图片集合的回调
     */
    public void pickMulti(Activity mActivity, int maxNum, boolean shouldShowCamera,
                                   OnCustomMediaPickCompleteListener pickCompleteListener) {
        setSelectMode(Select_Mode.MODE_MULTI);
        setShouldShowCamera(shouldShowCamera);
        // Example: pickMulti(activity, 5, true, l) stores mode 1 and limit 5, so the album opens
        // with a maximum of 5; a later pickSingle keeps 5 stored but the fragment uses 1.
        setSelectLimit(maxNum);
        cropMode = false;

        PickerFragment mFragment = (PickerFragment) PickerFragment.bindActivity((FragmentActivity)mActivity);

        if (mFragment != null) {
            mFragment.startPickByCustom(pickCompleteListener);
        }
    }

    /**
     * 调用自定义相机拍摄
     *
     * @param mActivity
     * @param mode
     * @param maxNum
     * @param pickCompleteListener 返回选中图片集合的回调
     */
    public void customCameraTake(Activity mActivity, int mode, int maxNum,
                                                                    OnCustomMediaPickCompleteListener pickCompleteListener) {
        // Unlike pickSingle and pickMulti, this leaves the singleton's selectMode, selectLimit and
        // cropMode unchanged.
        PickerFragment mFragment = (PickerFragment) PickerFragment.bindActivity((FragmentActivity)mActivity);

        if (mFragment != null) {
            mFragment.customCameraTake(mode, maxNum, pickCompleteListener);
        }
    }

    /**
     * 调用系统相机，拍摄照片
     *
     * @param mActivity
     * @param cropMode               是否剪裁照片
     * @param maxNum                   图片最大的边
     * @param pickCompleteListener 返回图片uri的回调
     */
    public void nativeTakePicture(Activity mActivity, boolean cropMode, int maxNum,
                                           OnNativePickCompleteListener pickCompleteListener) {
        // The cropMode parameter shadows the public field and only goes to the fragment; maxNum
        // becomes the fragment's imageSize for the crop step.
        PickerFragment mFragment = (PickerFragment) PickerFragment.bindActivity((FragmentActivity)mActivity);

        if (mFragment != null) {
            mFragment.startNativeTakePhoto(cropMode, maxNum, pickCompleteListener);
        }
    }

    /**
     * 调用系统相机，拍摄照片
     *
     * @param mActivity
     * @param pickCompleteListener 返回图片uri的回调
     */
    public void nativeTakePicture(Activity mActivity,
                                           OnNativePickCompleteListener pickCompleteListener) {
        // Passes crop off and size 0; with crop off the fragment never reads the size, so the
        // listener gets the captured file's uri directly.
        PickerFragment mFragment = (PickerFragment) PickerFragment.bindActivity((FragmentActivity)mActivity);

        if (mFragment != null) {
            mFragment.startNativeTakePhoto(false, 0, pickCompleteListener);
        }
    }


    /**
     * 调用系统图片选择器，选择图片，剪裁
     *
     * @param mActivity
     * @param cropMode               是否剪裁照片
     * @param maxNum                   图片最大的边
     * @param pickCompleteListener 返回图片uri的回调
     */
    public void nativePickPhoto(Activity mActivity, boolean cropMode, int maxNum,
                                           OnNativePickCompleteListener pickCompleteListener) {
        // The fragment checks storage permission first; if it is denied, a toast is shown and the
        // listener is not called.
        PickerFragment mFragment = (PickerFragment) PickerFragment.bindActivity((FragmentActivity)mActivity);

        if (mFragment != null) {
            mFragment.startNativePickPhoto(cropMode, maxNum, pickCompleteListener);
        }
    }


    /**
     * 调用系统图片选择器，获取图片
     *
     * @param mActivity
     * @param pickCompleteListener 返回图片uri的回调
     */
    public void nativePickPhoto(Activity mActivity,
                                           OnNativePickCompleteListener pickCompleteListener) {
        // Same as above with crop off, so the listener receives the uri the gallery returned.
        PickerFragment mFragment = (PickerFragment) PickerFragment.bindActivity((FragmentActivity)mActivity);

        if (mFragment != null) {
            mFragment.startNativePickPhoto(false, 0, pickCompleteListener);
        }
    }

    /**
     * 调用系统文件选择器，获取文件
     *
     * @param mActivity
     * @param pickCompleteListener 返回文件uri的回调
     */
    public void nativePickFile(Activity mActivity, OnNativeFilePickCompleteListener pickCompleteListener) {
        // Cancelling the system picker calls nothing; only a successful result reaches the
        // listener.
        PickerFragment mFragment = (PickerFragment) PickerFragment.bindActivity((FragmentActivity)mActivity);

        if (mFragment != null) {
            mFragment.startNativePickFile(pickCompleteListener);
        }
    }

}
