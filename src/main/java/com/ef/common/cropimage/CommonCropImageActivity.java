/*
 * Lets a caller crop an image file and get back the path of the cropped PNG. A caller starts it
 * with startWithResult, passing a crop mode and the source path as extras. initDataAndEvent loads
 * that file into the crop view and applies the mode, and the confirm button runs cropAndSaveImage.
 * The crop view hands the bitmap to a callback that writes it under CROP_IMAGE_DIR, returns the
 * path as the "cropFilePath" extra with RESULT_OK and closes. The back button finishes without
 * setting a result, and a failed crop leaves the screen open with no result set.
 */
package com.ef.common.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import androidx.fragment.app.Fragment;

import com.ef.base.mvvm.BaseMvvmActivity;
import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.mobilecomps.databinding.CompsActivityCommonCropImageBinding;
import com.ef.utils.ResStringUtil;
import com.ef.view.CropImageView;
import com.jaltatec.util.DateUtil;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.ImageUtils;
import com.pf.utilcode.util.PathUtils;
import com.pf.utilcode.util.UriUtils;

import java.io.File;
import java.util.Date;

/**
 * @ClassName: CommonCropImageActivity
 * @Description: 公共图片裁剪activity
 * 使用方式：
 * <p>
 * CommonCropImageActivity.startWithResult(this, CommonCropImageActivity.CROP_MODE_RATIO_3_4, filePath);
 * <p>
 * onActivityResult 中（requestCode 为 CommonCropImageActivity.REQUEST_CODE）：
 * String cropFilePath = data.getStringExtra("cropFilePath");
 */
public class CommonCropImageActivity extends BaseMvvmActivity<BaseViewModel, CompsActivityCommonCropImageBinding> {

    /**
     * Mode ids are read back in initDataAndEvent and turned into a crop mode by
     * CropModeEnum.getEnumById. There is no id 2, and a missing extra falls back to 8, the free
     * mode.
     */
    public static final int CROP_MODE_FIT_IMAGE = 1;
    public static final int CROP_MODE_RATIO_4_3 = 3;
    public static final int CROP_MODE_RATIO_3_4 = 4;
    public static final int CROP_MODE_SQUARE = 5;
    public static final int CROP_MODE_RATIO_16_9 = 6;
    public static final int CROP_MODE_RATIO_9_16 = 7;
    public static final int CROP_MODE_FREE = 8;
    /**
     * Both start methods use this request code, and callers match it in onActivityResult to pick
     * up the cropped path.
     */
    public static final int REQUEST_CODE = 977;
    /**
     * Saved crops go in Pictures/cropImage beneath the path that
     * PathUtils.getFilesPathExternalFirst gives, fixed once when the class loads.
     */
    private static final String CROP_IMAGE_DIR = PathUtils.getFilesPathExternalFirst() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "cropImage";


    /**
     * Starts the crop screen from an activity; the extra keys "cropMode" and "filePath" must match
     * the keys read in initDataAndEvent.
     */
    public static void startWithResult(Activity activity, int mode, String filePath) {
        Intent intent = new Intent(activity, CommonCropImageActivity.class);
        intent.putExtra("cropMode", mode);
        intent.putExtra("filePath", filePath);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * In the fragment variant the result goes to the fragment's onActivityResult, and the intent
     * is built from the fragment's host activity.
     */
    public static void startWithResult(Fragment fragment, int mode, String filePath) {
        Intent intent = new Intent(fragment.getActivity(), CommonCropImageActivity.class);
        intent.putExtra("cropMode", mode);
        intent.putExtra("filePath", filePath);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getContentLayoutId() {
        return com.ef.mobilecomps.R.layout.comps_activity_common_crop_image;
    }

    @Override
    protected Class<BaseViewModel> onBindViewModel() {
        return BaseViewModel.class;
    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        mBinding.commonTitlebar.setCenterTextViewText(ResStringUtil.getString(com.ef.mobilecomps.R.string.comps_image_crop));
        mBinding.commonTitlebar.getRightTextView().setText(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_confirm));
        //左边按钮
        mBinding.commonTitlebar.getLeftImageView().setOnClickListener(v -> finish());
        //右边按钮

        mBinding.commonTitlebar.getRightTextView().setOnClickListener(v -> {
            // A crop failure is printed and shown as a toast. The screen stays open and no result is set.
            try {
                cropAndSaveImage();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast("图片裁剪失败");
            }
        });
        // When the source file is missing, a toast is shown and the method returns before any
        // image or mode is set, though both buttons are already wired.
        String filePath = getIntent().getStringExtra("filePath");
        int mode = getIntent().getIntExtra("cropMode", 8);
        if (!FileUtils.isFileExists(filePath)) {
            ToastUtil.showToast(com.ef.thirdpartycomps.R.string.wechatview_file_not_exist);
            return;
        }
        // Loads the image through a file Uri built from the path checked above.
        mBinding.ivCropimage.setImageURI(UriUtils.file2Uri(new File(filePath)));
        //设置剪切的模式
        mBinding.ivCropimage.setCropMode(CropImageView.CropModeEnum.getEnumById(mode));

    }

    /**
     * Asks the crop view for the cropped bitmap; saving and returning the result happen in the
     * callback once it arrives.
     */
    private void cropAndSaveImage() {
        mBinding.ivCropimage.cropImage(new CropImageView.OnCropListener() {
            @Override
            public void onCropFinished(Bitmap bitmap) {
                // Names the file after the current time to the second, a 14-digit stamp plus .png,
                // so two crops in the same second get the same name.
                String cropFilePath = CROP_IMAGE_DIR + File.separator + DateUtil.getStringByFormat(new Date(), "yyyyMMddHHmmss") + ".png";
                boolean save = ImageUtils.save(bitmap, cropFilePath, Bitmap.CompressFormat.PNG);
                // On success the path goes back under "cropFilePath", the key callers read; on
                // failure a toast is shown and the screen stays open for another try.
                if (save) {
                    Intent intent = new Intent();
                    intent.putExtra("cropFilePath", cropFilePath);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.showToast("图片裁剪失败");
                }


            }
        });
    }
}
