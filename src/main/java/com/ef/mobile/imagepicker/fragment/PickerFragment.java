/*
 * Headless fragment, attached to a FragmentActivity under a fixed tag, that launches pickers for
 * AndroidFilePicker and turns their activity results into listener calls. Each start method stores
 * its listener in a field, along with the crop flag and size for photo flows, then starts an
 * activity with a request code. onActivityResult routes on that code and reads those fields back.
 * Camera and gallery photos go through PictureAndCropManager, which owns the picture path and the
 * crop step. Cropping adds a second round trip through PHOTO_REQUEST_CUT before the listener is
 * called. The next start call of the same kind replaces a stored listener, so only the latest
 * request is answered.
 */
package com.ef.mobile.imagepicker.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.ef.chat.manager.PictureAndCropManager;
import com.ef.frame.baseui.BaseFragment;
import com.ef.frame.bean.CameraResultBean;
import com.ef.mobile.imagepicker.AndroidFilePicker;
import com.ef.mobile.imagepicker.bean.ImageItem;
import com.ef.utils.EasyPermissionUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.UriUtils;
import com.therouter.TheRouter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 扫描图片帮助类的fragment形式注入
 */
public class PickerFragment extends BaseFragment {
    /**
     * Tag that bindActivity uses to look up and add the fragment, which keeps one instance per
     * activity fragment manager.
     */
    private static final String TAG_PICK = "PickerFragment";
    //图像选择
    private static final int RC_CHOOSE_PHOTO = 1432;
    /**
     * Request codes that onActivityResult tells apart. They must stay distinct from each other and
     * from the PictureAndCropManager codes checked in the same if-chain.
     */
    private static final int RC_CHOOSE_FILE = 1434;
    private static final int RC_CUSTOM_CAMERA = 1435;
    /**
     * Held between a start call and its result. A crop flow reuses it later, for the
     * PHOTO_REQUEST_CUT result.
     */
    private AndroidFilePicker.OnNativePickCompleteListener nativePickCompleteListener;
    /**
     * Shared by the gallery picker and the custom camera, so starting either one replaces the
     * other's pending listener.
     */
    private AndroidFilePicker.OnImagePickCompleteListener onImagePickCompleteListener;
    private AndroidFilePicker.OnNativeFilePickCompleteListener filePickCompleteListener;
    private PictureAndCropManager pictureAndCropManager;
    /**
     * Read in onActivityResult to decide whether a camera or gallery result goes to cropping.
     * startNativePickFile resets it to false.
     */
    private boolean withCrop = false;   //平台图像选择返回时需要裁剪
    /**
     * Passed to startPhotoZoom as the crop size. The photo start methods overwrite the default of
     * 200.
     */
    private int imageSize = 200;    //裁剪图片尺寸

    /**
     * 绑定上下文
     */
    public static Fragment bindActivity(FragmentActivity activity) {
        if (activity == null) {
            return null;
        }
        // Reusing the tagged fragment keeps the stored listeners and pictureAndCropManager in one
        // place per activity.
        Fragment pickFragment = activity.getSupportFragmentManager().findFragmentByTag(TAG_PICK);
        if (pickFragment == null) {
            pickFragment = newInstance();
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(pickFragment, TAG_PICK)
                    .commit();

            // Runs the add at once, so the fragment is attached before the caller starts a pick on
            // it. The native photo flows need pictureAndCropManager, which onCreate creates.
            activity.getSupportFragmentManager()
                    .executePendingTransactions();
        }

        return pickFragment;
    }

    public static PickerFragment newInstance() {
        PickerFragment fragment = new PickerFragment();
        Bundle bundle = new Bundle();
        // Empty arguments Bundle; onCreate calls getArguments but uses no value from it.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null leaves the fragment without a view. It exists only to start activities
        // and receive their results.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built with this fragment. Its request codes are the ones handled in onActivityResult.
        pictureAndCropManager = new PictureAndCropManager(this);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery picker returns the selected paths, which are converted to ImageItem objects.
        // A cancelled pick falls through the chain without matching any branch, so no listener is
        // called.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            ArrayList<String> images = BGAPhotoPickerActivity.getSelectedPhotos(data);
            List<ImageItem> results = transgerToImageItem(images);
            if (onImagePickCompleteListener != null) {
                onImagePickCompleteListener.onImagePickComplete(results);
            }
        } else
        /**----------------------------------------自定义功能部分-----------------------------------------------------*/
            //相机拍照返回
            if (requestCode == PictureAndCropManager.PHOTO_REQUEST_TAKEPHOTO) {
                // On RESULT_CANCELED the file prepared for the capture is deleted.
                if (resultCode == Activity.RESULT_CANCELED) {
                    FileUtils.delete(pictureAndCropManager.getPicturePath());
                } else if (resultCode == Activity.RESULT_OK) {
                    // When cropping, the listener is called only later, from the crop result under
                    // PHOTO_REQUEST_CUT.
                    if (withCrop) {
                        // The PHOTO_REQUEST_CUT branch later reports getPicturePath, so the crop
                        // result is read from that same path.
                        pictureAndCropManager.startPhotoZoom(UriUtils.file2Uri(new File(pictureAndCropManager.getPicturePath())), imageSize);
                    } else {
                        if (nativePickCompleteListener != null) {
                            // withCrop is false here, so the listener receives the Uri of the
                            // capture file directly.
                            nativePickCompleteListener.onNativePickComplete(withCrop, UriUtils.file2Uri(new File(pictureAndCropManager.getPicturePath())));
                        }
                    }
                }
            } else
                //从相册中返回数据
                if (requestCode == PictureAndCropManager.PHOTO_REQUEST_GALLERY) {
                    // A cancelled gallery pick calls no listener.
                    if (resultCode == Activity.RESULT_OK) {
                        if (withCrop) {
                            // data.getData() is the chosen image's Uri. When cropping, it is
                            // handed to the crop step instead of being returned.
                            pictureAndCropManager.startPhotoZoom(data.getData(), imageSize);
                        } else {
                            if (nativePickCompleteListener != null) {
                                nativePickCompleteListener.onNativePickComplete(withCrop, data.getData());
                            }
                        }
                    }
                } else
                //裁剪图片后返回数据
                if (requestCode == PictureAndCropManager.PHOTO_REQUEST_CUT) {
                    if (resultCode == Activity.RESULT_OK) {
                        if (nativePickCompleteListener != null) {
                            // This branch is only reached after camera or gallery picks that had
                            // withCrop true, since only those paths call startPhotoZoom.
                            nativePickCompleteListener.onNativePickComplete(withCrop, UriUtils.file2Uri(new File(pictureAndCropManager.getPicturePath())));
                        }
                    } else {
                        // Any result other than RESULT_OK from the crop removes the file at
                        // getPicturePath.
                        FileUtils.delete(pictureAndCropManager.getPicturePath());
                    }

                } else if (requestCode == RC_CHOOSE_FILE) {
                    if (resultCode == Activity.RESULT_OK) {
                        if (filePickCompleteListener != null) {
                            // Delivers the Uri chosen in the document picker unchanged.
                            filePickCompleteListener.onNativePickComplete(data.getData());
                        }
                    }
                } else if (requestCode == RC_CUSTOM_CAMERA) {
                    if (resultCode == Activity.RESULT_OK) {
                        // The camera screen returns its captures as CameraResultBean items under
                        // the file_data extra. Each one becomes an ImageItem holding only its file
                        // path.
                        ArrayList<CameraResultBean> results = data.getParcelableArrayListExtra("file_data");
                        ArrayList<ImageItem> imageResults = new ArrayList<>();
                        for (int i = 0; i < results.size(); i++) {
                            ImageItem item = new ImageItem(results.get(i).getFilePath(), null, 0);
                            imageResults.add(item);
                        }
                        if (onImagePickCompleteListener != null) {
                            onImagePickCompleteListener.onImagePickComplete(imageResults);
                        }
                    }
                }
    }

    /**
     * 使用BGA图片选择器进行选择
     */
    public void startPickWithBGA(AndroidFilePicker.OnImagePickCompleteListener onImagePickCompleteListener) {
        this.onImagePickCompleteListener = onImagePickCompleteListener;
        // Reads the limit and mode the singleton set just before. For example, pickSingle forces
        // 1, while pickMulti with the default limit allows 9.
        int maxChooseCount = AndroidFilePicker.getInstance().getSelectLimit();
        if (AndroidFilePicker.getInstance().getSelectMode() == AndroidFilePicker.Select_Mode.MODE_SINGLE) {
            maxChooseCount = 1;
        }
        // createCaptureFileDir runs only when the camera should be shown, so no folder is created
        // otherwise.
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(getActivity())
                .cameraFileDir(AndroidFilePicker.getInstance().isShouldShowCamera() ? createCaptureFileDir() : null) // 拍照后照片的存放目录，设置了才会显示相机按钮
                .maxChooseCount(maxChooseCount) // 图片选择张数的最大值
                .selectedPhotos(null) // 当前已选中的图片路径集合，可以传null
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build();
        // The result comes back to onActivityResult under RC_CHOOSE_PHOTO.
        startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
    }

    /**
     * The fields are stored before the permission check, so the camera result can use them even
     * when the capture starts after a permission prompt.
     */
    public void startNativeTakePhoto(boolean withCrop, int imageSize, AndroidFilePicker.OnNativePickCompleteListener nativePickCompleteListener) {
        this.nativePickCompleteListener = nativePickCompleteListener;
        this.withCrop = withCrop;
        this.imageSize = imageSize;
        nativeTakePhoto();
    }

    /**
     * 申请相机权限后调用相机拍照
     */
    protected void nativeTakePhoto() {
        // Without permission, the capture starts only from onGranted, so a refusal starts nothing.
        if (EasyPermissionUtils.checkHasCameraPermission()) {
            pictureAndCropManager.takePicture();
        } else {
            EasyPermissionUtils.requestCameraPermission(getActivity(), new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    pictureAndCropManager.takePicture();
                }
            });
        }
    }


    public void startNativePickPhoto(boolean withCrop, int imageSize, AndroidFilePicker.OnNativePickCompleteListener nativePickCompleteListener) {
        // Unlike the camera path, the fields are stored only once permission is held. After a
        // grant, the method calls itself to check again and take the else branch.
        if (!EasyPermissionUtils.checkHasStoragePermission()) {
            EasyPermissionUtils.requestStoragePermission(getActivity(), new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    startNativePickPhoto(withCrop, imageSize, nativePickCompleteListener);
                }
            });
        } else {
            this.nativePickCompleteListener = nativePickCompleteListener;
            this.withCrop = withCrop;
            this.imageSize = imageSize;
            pictureAndCropManager.selectPhoto();
        }
    }

    public void startNativePickFile(AndroidFilePicker.OnNativeFilePickCompleteListener filePickCompleteListener) {
        // Same permission retry as startNativePickPhoto. The listener is stored only once storage
        // permission is held.
        if (!EasyPermissionUtils.checkHasStoragePermission()) {
            EasyPermissionUtils.requestStoragePermission(getActivity(), new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    startNativePickFile(filePickCompleteListener);
                }
            });
        } else {
            this.filePickCompleteListener = filePickCompleteListener;
            // Clears any crop flag left over from an earlier photo flow.
            this.withCrop = false;
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            // Accepts any MIME type, and CATEGORY_OPENABLE limits the choices to items that can be
            // opened as a stream.
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, RC_CHOOSE_FILE);
        }
    }


    /**
     * 创建拍照图片存放的文件夹
     */
    private File createCaptureFileDir() {
        String path = PictureAndCropManager.DEFAULT_PICTURE_DIR;
        // From Android 11 (API 30), the public Pictures folder is used instead of
        // PictureAndCropManager's default directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        }
        File cameraFileDir = new File(path);
        // mkdirs also creates any missing parent folders. The File is returned either way.
        if (!cameraFileDir.exists()) {
            cameraFileDir.mkdirs();
        }
        return cameraFileDir;
    }

    /**
     * 将String集合转为ImageItem集合
     */
    private List<ImageItem> transgerToImageItem(List<String> images) {
        List<ImageItem> networkMedias = new ArrayList<>();
        // Keeps the input order. Each ImageItem gets only the path, with null and 0 for its other
        // constructor arguments.
        for (int i = 0; i < images.size(); i++) {
            ImageItem imageItem = new ImageItem(images.get(i), null, 0);
            networkMedias.add(imageItem);
        }
        return networkMedias;
    }

    /**
     * 打开自定义相机
     */
    public void customCameraTake(int imageNum, int imageType, AndroidFilePicker.OnImagePickCompleteListener onImagePickCompleteListener) {
        this.onImagePickCompleteListener = onImagePickCompleteListener;
        try {
            // Opens the camera screen by route, passing imageNum as maxSize and imageType as mode.
            // If building or starting the intent throws, the error is only printed and no listener
            // is called.
            startActivityForResult(TheRouter.build("/camera/commonCameraActivity")
                    .withInt("maxSize", imageNum)
                    .withInt("mode", imageType)
                    .createIntent(getActivity()), RC_CUSTOM_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
