/*
 * Process-wide singleton that runs image, photo and file picking for a FragmentActivity. Each pick
 * method finds or attaches the headless PickerFragment through PickerFragment.bindActivity and
 * hands it the caller's listener, so results arrive through that fragment's activity-result
 * handling rather than the caller's. pickSingle and pickMulti first write the select mode and
 * camera flag into this instance, and the fragment reads them back when it builds the gallery
 * intent. The nested listener interfaces define three result shapes: a list of ImageItem, a Uri
 * with a crop flag, or a plain file Uri.
 */
package com.ef.mobile.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.ef.mobile.imagepicker.bean.ImageItem;
import com.ef.mobile.imagepicker.fragment.PickerFragment;

import java.io.File;
import java.util.List;

/**
 * @description 项目中统一的图片，文件等选择处理框架。仅支持在activity使用
 */
public class AndroidFilePicker {
    private static final String TAG = "AndroidImagePicker";
    /**
     * Public flag that pickSingle and pickMulti reset to false before each gallery pick.
     */
    public boolean cropMode = false;
    /**
     * Only matters in MODE_MULTI, because startPickWithBGA replaces it with 1 when the mode is
     * MODE_SINGLE.
     */
    private int selectLimit = 9;    //选中数量限制
    /**
     * Shared with PickerFragment and overwritten by every pickSingle or pickMulti call, so the
     * most recent call decides the mode the fragment sees.
     */
    private int selectMode = Select_Mode.MODE_MULTI;    //选中模式
    private boolean shouldShowCamera = true;
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private volatile static AndroidFilePicker mInstance;    //单例

    // 单例模式中获取唯一的ImagePicker实例
    public static AndroidFilePicker getInstance() {
        // The first null check skips the lock once the instance exists. The second check, inside
        // the lock, stops two threads that both saw null from each creating an instance.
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
     * 获取最大的选择数量
     */
    public int getSelectLimit() {
        return selectLimit;
    }

    /**
     * 配置选择数量的上限
     */
    public void setSelectLimit(int selectLimit) {
        // No range check is made here, and the value goes straight to the picker's maxChooseCount
        // in multi-select mode.
        this.selectLimit = selectLimit;
    }

    /**
     * 获取选择模式
     */
    public int getSelectMode() {
        return selectMode;
    }

    /**
     * 配置选择模式 Select_Mode.MODE_MULTI or Select_Mode.MODE_SINGLE
     */
    private void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * 是否应该显示相机（BGA选择时使用）
     */
    public boolean isShouldShowCamera() {
        return shouldShowCamera;
    }

    /**
     * 设置是否显示相机
     */
    private void setShouldShowCamera(boolean shouldShowCamera) {
        this.shouldShowCamera = shouldShowCamera;
    }

    /**
     * 通知媒体扫描，将图片添加到MediaStore
     *
     * @param imagePath 图片路径
     */
    public static void galleryAddPic(Context context, String imagePath) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(imagePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
        Log.i(TAG, "=====MediaScan:" + imagePath);
    }

    /**
     * 外部传递fragmentActivity的注入方法
     */
    public void injectFragment(FragmentActivity activity) {
        // Only attaches the fragment ahead of time. bindActivity reuses a tagged fragment if one
        // exists, so later pick calls find this same instance instead of adding another.
        PickerFragment.bindActivity(activity);
    }

    /**
     * 选择平台自带的单选图片
     *
     * @param showCamera 是否显示拍照按钮
     */
    public void pickSingle(Activity activity, boolean showCamera, OnImagePickCompleteListener onImagePickCompleteListener) {
        // The mode and camera flag must be stored before startPickWithBGA runs, because that
        // method reads them back from this singleton to size the picker and to decide on the
        // camera button.
        setSelectMode(Select_Mode.MODE_SINGLE);
        setShouldShowCamera(showCamera);
        cropMode = false;
        //这里使用Fragment注入的方式
        PickerFragment pickerFragment = (PickerFragment) PickerFragment.bindActivity((FragmentActivity) activity);
        if (pickerFragment != null) {
            pickerFragment.startPickWithBGA(onImagePickCompleteListener);
        }
    }

    /**
     * 选择平台自带的多选图片
     */
    public void pickMulti(Activity activity, boolean showCamera, OnImagePickCompleteListener onImagePickCompleteListener) {
        // Same setup as pickSingle but with MODE_MULTI, so the picker allows up to selectLimit
        // images (9 unless changed).
        setSelectMode(Select_Mode.MODE_MULTI);
        setShouldShowCamera(showCamera); // 是否显示拍照按钮
        cropMode = false;
        //这里使用Fragment注入的方式
        PickerFragment pickerFragment = (PickerFragment) PickerFragment.bindActivity((FragmentActivity) activity);
        if (pickerFragment != null) {
            pickerFragment.startPickWithBGA(onImagePickCompleteListener);
        }
    }

    /**
     * 自定义的照相机
     */
    public void customCameraTake(Activity activity, int maxSize, int type, OnImagePickCompleteListener onImagePickCompleteListener) {
        // Bypasses the singleton's mode and limit. maxSize and type go straight to the camera
        // route as its maxSize and mode extras, and results arrive as an ImageItem list.
        PickerFragment pickerFragment = (PickerFragment) PickerFragment.bindActivity((FragmentActivity) activity);
        if (pickerFragment != null) {
            pickerFragment.customCameraTake(maxSize, type, onImagePickCompleteListener);
        }
    }

    /**
     * 调用系统拍照进行拍照
     *
     * @param withCrop 是否需要裁剪,true 使用 startPhotoZoom进行接收返回的图片
     *                 false，使用OnNativePickCompleteListener，其中2个参数分别为是否让后续使用裁剪和选择的图片如果是裁剪的请直接使用
     */
    public void natvieTakePicture(Activity activity, boolean withCrop, int imageSize, OnNativePickCompleteListener nativePickCompleteListener) {
        // When withCrop is true, the captured photo goes through the crop step at imageSize before
        // the listener fires. When it is false, the listener receives the raw capture Uri.
        PickerFragment pickerFragment = (PickerFragment) PickerFragment.bindActivity((FragmentActivity) activity);
        if (pickerFragment != null) {
            pickerFragment.startNativeTakePhoto(withCrop, imageSize, nativePickCompleteListener);
        }
    }

    /**
     * 调用系统拍照进行拍照
     */
    public void natvieTakePicture(Activity activity, OnNativePickCompleteListener nativePickCompleteListener) {
        PickerFragment pickerFragment = (PickerFragment) PickerFragment.bindActivity((FragmentActivity) activity);
        if (pickerFragment != null) {
            // Same as the overload with withCrop false. The imageSize of 0 is stored but only used
            // when cropping.
            pickerFragment.startNativeTakePhoto(false, 0, nativePickCompleteListener);
        }
    }

    /**
     * 调用系统相册进行单选
     *
     * @param withCrop 是否需要裁剪,true 使用 startPhotoZoom进行接收返回的图片
     *                 false，使用OnNativePickCompleteListener，其中2个参数分别为是否让后续使用裁剪和选择的图片如果是裁剪的请直接使用
     */
    public void nativePickPhoto(Activity activity, boolean withCrop, int imageSize, OnNativePickCompleteListener nativePickCompleteListener) {
        PickerFragment pickerFragment = (PickerFragment) PickerFragment.bindActivity((FragmentActivity) activity);
        if (pickerFragment != null) {
            // Storage permission is requested first if it is missing. The chosen Uri is then
            // either cropped or returned directly, depending on withCrop.
            pickerFragment.startNativePickPhoto(withCrop, imageSize, nativePickCompleteListener);
        }
    }

    /**
     * 调用系统相册进行单选
     */
    public void nativePickPhoto(Activity activity, OnNativePickCompleteListener nativePickCompleteListener) {
        PickerFragment pickerFragment = (PickerFragment) PickerFragment.bindActivity((FragmentActivity) activity);
        if (pickerFragment != null) {
            // Uncropped gallery pick; the listener receives the chosen image Uri as it is.
            pickerFragment.startNativePickPhoto(false, 0, nativePickCompleteListener);
        }
    }

    /**
     * 调用系统自带的文件选择器进行单选
     */
    public void nativePickFile(Activity activity, OnNativeFilePickCompleteListener filePickCompleteListener) {
        PickerFragment pickerFragment = (PickerFragment) PickerFragment.bindActivity((FragmentActivity) activity);
        if (pickerFragment != null) {
            // Opens the system document picker for any MIME type. The listener gets the chosen
            // Uri, and nothing is called if the user cancels.
            pickerFragment.startNativePickFile(filePickCompleteListener);
        }
    }

    /**
     * 选择模式的集合
     */
    public interface Select_Mode {
        /**
         * 单选
         */
        int MODE_SINGLE = 0;
        /**
         * 多选
         */
        int MODE_MULTI = 1;

    }

    /**
     * 图片选择完成的回调
     */
    public interface OnImagePickCompleteListener {
        /**
         * Receives one ImageItem per selected path or capture, with only the path set.
         */
        void onImagePickComplete(List<ImageItem> items);
    }

    /**
     * 平台拍照完成的回调
     */
    public interface OnNativePickCompleteListener {
        /**
         * withCrop echoes the flag passed to the pick call. When it is true, file points to the
         * cropped image at the manager's picture path.
         */
        void onNativePickComplete(boolean withCrop, Uri file);
    }

    /**
     * 系统文件选择完成的回调
     */
    public interface OnNativeFilePickCompleteListener {
        void onNativePickComplete(Uri fileUri);
    }
}
