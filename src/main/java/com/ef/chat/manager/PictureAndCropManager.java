/*
 * Launches the camera, the gallery picker and a crop activity from a fragment, or from an activity
 * context if no fragment was given, and tracks where the resulting image file is written.
 * takePicture and getCropIntent each create a fresh file in DEFAULT_PICTURE_DIR and store its path
 * in picturePath, which getPicturePath returns once the result comes back. Each launch uses its
 * own request code so onActivityResult can tell camera, gallery and crop results apart. A typical
 * flow is takePicture or selectPhoto, then startPhotoZoom on the returned image, then
 * getPicturePath.
 */
package com.ef.chat.manager;

import android.app.Activity;
import android.content.Context;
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

import com.ef.mobile.utils.SelectFileProcessor;
import com.ef.mobilemanager.R;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.PathUtils;
import com.pf.utilcode.util.UriUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class PictureAndCropManager {
    /**
     * Request codes returned to onActivityResult: 1 for the camera, 2 for the gallery, 3 for the
     * crop.
     */
    public final static int PHOTO_REQUEST_TAKEPHOTO = 1;// 拍照
    public final static int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    public final static int PHOTO_REQUEST_CUT = 3;// 结果

    public static final String DEFAULT_PICTURE_DIR =
            PathUtils.getFilesPathExternalFirst() + File.separator
                    + Environment.DIRECTORY_PICTURES + File.separator + "CaptureCrop";
    static {
        // Creates the directory when the class loads, before any temp file is made, because
        // File.createTempFile throws IOException if the directory does not exist.
        FileUtils.createOrExistsDir(DEFAULT_PICTURE_DIR);
    }

    private Context context;
    private Fragment fragment;
    /**
     * Path of the last camera or crop output file; each takePicture or getCropIntent call
     * overwrites it, and gallery picks leave it unchanged.
     */
    private String picturePath;

    /**
     * Each constructor sets only one of the two targets. Launches prefer the fragment and
     * otherwise cast context to Activity, so a context given here must be an Activity.
     */
    public PictureAndCropManager(Context context) {
        super();
        this.context = context;
    }

    public PictureAndCropManager(Fragment fragment) {
        super();
        this.fragment = fragment;
    }


    /**
     * 启动相机拍照
     */
    public void takePicture() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File cameraFile = createCameraFile();
            // The path is saved before launching because the camera writes to the EXTRA_OUTPUT
            // file and returns no path of its own.
            picturePath = cameraFile.getAbsolutePath();
            Uri uri = UriUtils.file2Uri(cameraFile);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // The grant flags let the camera app write to and read from the Uri that file2Uri
            // produced.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (fragment != null) {
                fragment.startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
            } else {
                ((Activity) context).startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
            }
        } catch (Exception e) {
            // Any failure, such as file creation failing or no camera app being present, is
            // printed and reported with a toast, and nothing is launched.
            e.printStackTrace();
            ToastUtil.showToast(R.string.tips_camera_not_exist);
        }
    }

    /**
     * 从相册中选择图片
     */
    public void selectPhoto() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");
            if (fragment != null) {
                fragment.startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
            } else {
                ((Activity) context).startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(R.string.chat_photo_open_fail);
        }
    }

    /**
     * 获取图片的路径，当你将图片成功裁剪返回后调用该方法
     *
     * @return 图片路径
     */
    public String getPicturePath() {
        return picturePath;
    }

    /**
     * 裁剪图片
     *
     * @param uri       通过uri获得图片
     * @param outputXY  裁剪的X,Y
     */
    public void startPhotoZoom(Uri uri, int outputXY) {
        // Square crop: for example, 200 gives a 200 by 200 output with a 1:1 frame.
        startPhotoZoom(uri, outputXY, outputXY);
    }

    /**
     * 裁剪图片
     *
     * @param uri  通过uri获得图片
     * @param outputX 裁剪的X
     * @param outputY 裁剪的Y
     */
    public void startPhotoZoom(Uri uri, int outputX, int outputY) {
        try {
            Intent intent = getCropIntent(uri,outputX,outputY);
            if (fragment != null) {
                fragment.startActivityForResult(intent, PHOTO_REQUEST_CUT);
            } else {
                ((Activity) context).startActivityForResult(intent, PHOTO_REQUEST_CUT);
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(R.string.chat_photo_open_fail);
        }
    }
    /**
     * 裁剪图片
     *
     * @param uri 通过uri获得图片
     * @param outputX  裁剪的X
     * @param outputY 裁剪的Y
     */
    public Intent getCropIntent(Uri uri,int outputX,int outputY) throws IOException {
        // Copies the selected image into the app's private temp cache first, so the crop app is
        // handed a Uri for a file this app owns.
        String dataPath = SelectFileProcessor.copyPublicFileToPrivate(uri, SelectFileProcessor.DIR_TEMPCACHE_FILE);
        Uri cropUri = UriUtils.file2Uri(new File(dataPath));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(cropUri, "image/*");// cropUri是已选图片复制后的Uri

        intent.putExtra("crop", true);// 在开启的Intent中设置显示的View可以剪裁
        if (Build.MANUFACTURER.equals("HUAWEI")) {
            // On HUAWEI devices the aspect values are scaled by 5 without changing the ratio; for
            // example, 300 by 200 becomes 1500:1000, which is still 3:2.
            intent.putExtra("aspectX", outputX * 5);// 裁剪框比例
            intent.putExtra("aspectY", outputY * 5);
        } else {
            intent.putExtra("aspectX", outputX);// 裁剪框比例
            intent.putExtra("aspectY", outputY);
        }
        intent.putExtra("outputX", outputX);// 输出图片大小
        intent.putExtra("outputY", outputY);
        // With return-data set to false, the crop app writes to EXTRA_OUTPUT instead of returning
        // a bitmap in the result intent.
        intent.putExtra("return-data", false);

        // Applies from API 24 upward.
        if (Build.VERSION.SDK_INT > 23) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        File cropFile = createCropFile();
        picturePath = cropFile.getAbsolutePath();
        Uri uritempFile = UriUtils.file2Uri(cropFile);
        // 输出Uri的authority前加上当前用户id
        Uri outputUri = uritempFile.buildUpon().encodedAuthority(
                getCallingUserId() + "@"
                        + uritempFile.getEncodedAuthority()
        ).build();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());// 返回格式
        intent.putExtra("noFaceDetection", true);
        // The chooser wraps the crop intent; the permission loop below queries the inner intent,
        // not the chooser.
        Intent chooser = Intent.createChooser(intent, "图片裁剪");
        List<ResolveInfo> resInfoList = AppContext.getInstance().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            // Grants read and write on the output file to every app that can handle the crop
            // intent, because the chooser may pick any of them.
            AppContext.getInstance().grantUriPermission(packageName, uritempFile, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return chooser;
    }

    /**
     * createTempFile adds random digits after the prefix, giving names like
     * Crop_<millis><digits>.png, so two calls in the same millisecond still get distinct files.
     */
    public static File createCropFile() throws IOException {
        File destDir = new File(DEFAULT_PICTURE_DIR);
        return File.createTempFile("Crop_" + System.currentTimeMillis(), ".png", destDir);
    }

    public static File createCameraFile() throws IOException {
        File destDir = new File(DEFAULT_PICTURE_DIR);
        return File.createTempFile("Capture_" + System.currentTimeMillis(), ".png", destDir);

    }

    /**
     * Unlike the two methods above, it catches the IOException itself and returns null on failure.
     */
    public static File createImageFile() {
        File storageDir = new File(DEFAULT_PICTURE_DIR);

        // Create an image file name
        File image = null;
        try {
            image = File.createTempFile(
                    "Image_" + System.currentTimeMillis(),  /* prefix */
                    ".png",         /* suffix */
                    storageDir      /* directory */
            );
        }catch (IOException e){
            e.printStackTrace();
        }

        return image;
    }

    /**
     * Looks up UserHandle.getCallingUserId by reflection and calls it as a static method; any
     * reflection failure is printed and 0 is returned instead.
     */
    private int getCallingUserId(){
        try {
            Method method = UserHandle.class.getMethod("getCallingUserId");
            int userId = (int) method.invoke(UserHandle.class);
            return userId;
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
