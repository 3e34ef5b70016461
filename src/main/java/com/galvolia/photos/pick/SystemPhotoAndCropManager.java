/*
 * Builds and launches the system camera, gallery-pick and crop intents from a host Fragment, and
 * tags each launch with request code 1, 2 or 3 so the Fragment's onActivityResult can tell the
 * replies apart. Camera capture and crop each write to a new temp file in a cache pictures folder
 * that is created when the class loads. Each stores that file's absolute path in picturePath, so
 * getPicturePath reports whichever of takePicture or getCropIntent ran last. If a launch fails,
 * the exception is caught and a short toast is shown.
 */
package com.galvolia.photos.pick;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.UserHandle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.PathUtils;
import com.pf.utilcode.util.ToastUtils;
import com.pf.utilcode.util.UriUtils;
import com.pf.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

class SystemPhotoAndCropManager {
    /**
     * Computed once at class load: the external-first cache path plus the standard Pictures
     * subfolder name.
     */
    public final static String DEFAULT_PICTURE_DIR = PathUtils.getCachePathExternalFirst() + File.separator + Environment.DIRECTORY_PICTURES;
    public final static int PHOTO_REQUEST_TAKEPHOTO = 1;// 拍照
    public final static int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    public final static int PHOTO_REQUEST_CUT = 3;// 裁剪
    static {
        // File.createTempFile throws IOException when its directory does not exist, so the folder
        // is made here before any of the create methods can run.
        FileUtils.createOrExistsDir(DEFAULT_PICTURE_DIR);
    }

    /**
     * May be null; every launch is then skipped, but picturePath is still overwritten.
     */
    private Fragment fragment;

    public SystemPhotoAndCropManager(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Written by both takePicture and getCropIntent before the intent is started, so it changes
     * even when no activity is launched.
     */
    private String picturePath;

    /**
     * 拍照获取图片
     */
    public void takePicture() {
        // An IOException from createCameraFile and an ActivityNotFoundException from
        // startActivityForResult both end in the camera toast below.
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = createCameraFile();
            picturePath = file.getAbsolutePath();
            // With EXTRA_OUTPUT the camera app writes the full image into this file instead of
            // returning a thumbnail in the result.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.file2Uri(file));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (fragment != null) {
                fragment.startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("相机硬件不存在！");
        }
    }

    /**
     * 从相册选取图片
     */
    public void selectPhoto() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Limits the picker to images in the external media store; the chosen item comes back
            // under request code 2.
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            if (fragment != null) {
                fragment.startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("相册打开失败");
        }
    }

    /**
     * 最近一次拍照或裁剪输出文件的路径
     */
    public String getPicturePath() {
        return picturePath;
    }

    /**
     * 剪切
     *
     * @param fromFile
     * @param size
     */

    public void startPhotoZoom(Uri fromFile, int size) {
        // Square crop: size 300 gives aspect 300:300 and output 300×300.
        startPhotoZoom(fromFile, size, size);
    }

    public void startPhotoZoom(Uri fromFile, int width, int height) {
        try {
            Intent intent = getCropIntent(fromFile, width, height);
            if (fragment != null) {
                fragment.startActivityForResult(intent, PHOTO_REQUEST_CUT);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("文件裁剪失败");
        }
    }


    /**
     * Returns a chooser that wraps the crop intent, and moves picturePath to the new crop output
     * file as a side effect. Throws IOException if that file cannot be created.
     */
    public Intent getCropIntent(Uri fromFile, int width, int height) throws IOException {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(fromFile, "image/*");
        intent.putExtra("crop", true);
        // aspectX aspectY 是宽高的比例
        // 华为设备上比例放大5倍
        if (Build.MANUFACTURER.equals("HUAWEI")) {
            intent.putExtra("aspectX", 5 * width);
            intent.putExtra("aspectY", 5 * height);
        } else {
            intent.putExtra("aspectX", width);
            intent.putExtra("aspectY", height);
        }
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        // Leaves the cropped bitmap out of the result extras; the image is written to the
        // EXTRA_OUTPUT file instead.
        intent.putExtra("return-data", false);
        // Read and write flags are added only above API 23, and only when the source URI text
        // contains "utilcode".
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && fromFile.toString().contains("utilcode")) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        File file = createCropFile();
        picturePath = file.getAbsolutePath();
        Uri uri = UriUtils.file2Uri(file);
        // 输出地址的 authority 前加上当前用户 id
        Uri authorityUri = uri.buildUpon().encodedAuthority("" + getCallingUserId() + "@" + uri.getEncodedAuthority()).build();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, authorityUri);
        // PNG matches the ".png" suffix that createCropFile gives the output file.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", true);

        Intent cropIntent = Intent.createChooser(intent, "图片裁剪");
        // 授权所有能处理裁剪的应用读写输出文件
        List<ResolveInfo> resInfoList =
                Utils.getApp().getPackageManager()
                        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Queries the inner crop intent, not the chooser, and grants each package that can handle
        // it read and write access to the unprefixed output uri.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            Utils.getApp()
                    .grantUriPermission(packageName, uri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return cropIntent;
    }

    /**
     * 在缓存图片目录中创建裁剪输出文件
     */
    static public File createCropFile() throws IOException {
        File storageDir = new File(DEFAULT_PICTURE_DIR);
        File imageFile = File.createTempFile(
                "Crop_" + System.currentTimeMillis(),  /* prefix */
                ".png",         /* suffix */
                storageDir      /* directory */
        );
        return imageFile;
    }

    /**
     * 在缓存图片目录中创建文件,用于拍照缓存
     */
    static public File createCameraFile() throws IOException {
        File storageDir = new File(DEFAULT_PICTURE_DIR);
        File imageFile = File.createTempFile(
                "Capture_" + System.currentTimeMillis(),
                ".png",
                storageDir
        );
        return imageFile;
    }

    /**
     * 在缓存图片目录中创建图片文件,失败时返回 null
     */
    static public File createImageFile() {
        File storageDir = new File(DEFAULT_PICTURE_DIR);
        File imageFile = null;
        try {
            imageFile = File.createTempFile(
                    "Image_" + System.currentTimeMillis(),  /* prefix */
                    ".png",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFile;
    }


    /**
     * UserHandle.getCallingUserId is hidden, so it is called by reflection. For a static method
     * the receiver passed to invoke is ignored, and the Integer result is unboxed. Any of the
     * three caught reflection failures returns 0.
     */
    private int getCallingUserId() {
        try {
            // 通过反射调用隐藏的 UserHandle.getCallingUserId
            Method callingMethod = UserHandle.class.getMethod("getCallingUserId");
            return (int) callingMethod.invoke(UserHandle.class);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
