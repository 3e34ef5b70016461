/*
 * Shows device photos and videos in a grid, lets the user pick several images (optionally as
 * originals), preview them, send their URIs back to the caller, take a new photo, or pick a single
 * video within size and duration limits. onCreate reads the launch extras into fields, builds the
 * views and the grid adapter, then asks for storage permission and loads media on a pool thread,
 * posting the list back to the UI thread. Selection state lives in the public static selectedPics
 * list, so it outlives one instance and is visible to other classes. The raw-picture checkbox
 * state is persisted under the "picture_pick_is_raw_pic" property and reset to "false" on each
 * exit path defined here.
 */
package com.ef.common.photo;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.RotateDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.ef.base.PmBaseActivity;
import com.ef.mobile.imagepicker.AndroidFilePicker;
import com.ef.mobile.model.UriFileBean;
import com.ef.mobile.utils.UriFileProcessor;
import com.ef.mobilecomps.R;
import com.ef.util.CommonThreadPoolUtils;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.utils.EasyPermissionUtils;
import com.ef.utils.JfResourceUtil;
import com.ef.utils.MediaUtils;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.hjq.permissions.OnPermissionCallback;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ToastUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Click handling for every tappable view is routed through the single onClick below, which
 * dispatches on the view id.
 */
public class JFPicturePickPhotoWallActivity extends PmBaseActivity implements View.OnClickListener {

    public static final String SELECTED_VIDEO = "selectedVideo";//选中的视频
    public static final String SHOW_RAW_PIC = "showRawPic";//是否显示原图
    public static final String SELECT_MODE = "select_mode";//选择模式
    public static final String WITH_TAKE_PIC = "take_pic";//拍摄照片
    public static final String MAX_NUM = "maxNum";
    public static final String KEY_BEFROE_SELECTED_URIFILES = "keyBeforeSelecetedUriFiles";
    /**
     * Values accepted for the SELECT_MODE extra and stored in mode; any extra value is stored as
     * is, with no range check here.
     */
    public static final int MODE_PIC_VIDEO = 101;//图片和视频
    public static final int MODE_PIC_ONLY = 102;//照片
    public static final int MODE_VIDEO_ONLY = 103;//视频
    public static final String KEY_REQUEST_IMAGE_URIS = "selectedUris";//已选中的照片集合
    public static final String KEY_RESULT_IMAGE_URIS = "resultUris";//选中的照片集合
    public static final String KEY_SEND_BUTTON_NAME = "sendBtnName";//发送按钮名称
    public static final String MAX_VIDEO_SIZE = "maxVideoSize";//可传视频大小
    public static final String MAX_VIDEO_DURATION = "maxVideoDuration";//可传视频时长

    /**
     * Static, so it keeps the last launch's value; initIntent rewrites it on every launch, falling
     * back to MODE_PIC_ONLY when no mode extra is given.
     */
    public static int mode = MODE_PIC_ONLY;//设置默认图片模式（101：图片视频都有，102：只有图片，103：只有视频）
    public static boolean showRawPic = true;
    /**
     * Shared selection of chosen media; initIntent appends to it, and the send, take-photo and
     * back paths clear it after finishing.
     */
    public static LinkedList<UriFileBean> selectedPics = new LinkedList<>();

    private GridView mPhotoWall;
    private LinearLayoutCompat mLlTitle;
    private TextView titleTV;//头部标题

    private TextView tvPreview;//预览选中图片

    private TextView tvRawPic;//原图

    private TextView tvSend;//发送选中照片

    private ArrayList<UriFileBean> mediaFileList = new ArrayList<>();
    /**
     * Load token: each load bumps it and captures the new value, and its UI callback drops the
     * result if a newer load has started since. Example: loadPhotoData takes 1, the user picks a
     * folder (2), then the first result arrives, sees 1 != 2 and is discarded.
     */
    private int loadGeneration;

    private JFPicturePickPhotoWallAdapter adapter;

    private CheckBox cbRawPic;

    private JFPicturePickerPhotoAlbumPopupWindow mJfPicturePickerPhotoAlbumPopupWindow;
    /**
     * Static and only assigned when MAX_NUM is present, so without that extra it keeps the value
     * from an earlier launch (0 at first).
     */
    public static int maxNum;
    private boolean isWithTakePic = false;
    private String sendBtnName = "";//发送文字按钮自定义
    /**
     * Duration limit in seconds: onVideoSelected compares getDuration() against videoDuration *
     * 1000, so 120 allows videos up to 120000 ms.
     */
    public static int videoDuration = 120; //可选视频时间
    /**
     * Size limit in megabytes: 20 becomes 20 * 1024 * 1024 = 20971520 bytes in onVideoSelected.
     */
    public static int videoSize = 20;  //可选视频大小


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qq_style_activity_picture_pick_photo_wall);
        setSwipeBackEnable(false);
        // Must run first, since initView reads sendBtnName and showRawPic, and setUpAdapter reads
        // isWithTakePic.
        initIntent();
        initView();
        // Needs tvPreview and tvSend from initView; it sets the bottom bar to match any selection
        // passed in through the intent.
        dealWithPicSelectChange();//处理图片
        dealWithRawPicSelected();//处理原图
        setUpAdapter();
        EasyPermissionUtils.requestStoragePermission(this, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Media is loaded only when every requested permission is granted; otherwise the
                // grid stays empty.
                if (all) {
                    loadPhotoData();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the grid and bottom bar from the shared static selection and re-reads the
        // persisted raw flag when the screen comes back to the front.
        adapter.notifyDataSetChanged();
        dealWithPicSelectChange();//处理图片
        //原图按钮选中状态
        cbRawPic.setChecked(EnvironmentVariable.getProperty("picture_pick_is_raw_pic", "false").equals("true"));
    }

    private void initIntent() {
        // The URI list takes precedence; the bean list is read only when no URI list was passed.
        if (getIntent().getExtras() != null && getIntent().getExtras().get(KEY_REQUEST_IMAGE_URIS) != null) {
            List<Parcelable> sel = getIntent().getParcelableArrayListExtra(KEY_REQUEST_IMAGE_URIS);
            for (int i = 0; i < sel.size(); i++) {
                Uri sel_url = (Uri) sel.get(i);
                try {
                    // A URI that cannot be turned into a bean is logged and skipped, so the
                    // selection may end up shorter than the passed list.
                    UriFileBean uriFileBean = UriFileProcessor.getUriFileBeanByUri(sel_url);
                    selectedPics.add(uriFileBean);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        } else if (getIntent().getExtras() != null && getIntent().getExtras().get(KEY_BEFROE_SELECTED_URIFILES) != null) {
            ArrayList<UriFileBean> uriFileBeanArrayList = (ArrayList<UriFileBean>) (getIntent().getExtras().get(KEY_BEFROE_SELECTED_URIFILES));
            if (uriFileBeanArrayList.size() > 0) {
                selectedPics.addAll(uriFileBeanArrayList);
            }
        }

        // Without extras only mode is reset; the other static settings keep their previous values.
        if (getIntent().getExtras() == null) {
            mode = MODE_PIC_ONLY;
            return;
        }
        if (getIntent().getExtras().containsKey(MAX_NUM)) {
            maxNum = getIntent().getIntExtra(MAX_NUM, 0);
        }
        if (getIntent().getExtras().containsKey(SHOW_RAW_PIC)) {
            showRawPic = getIntent().getExtras().getBoolean(SHOW_RAW_PIC);
        }
        if (getIntent().getExtras().containsKey(KEY_SEND_BUTTON_NAME)) {
            sendBtnName = getIntent().getStringExtra(KEY_SEND_BUTTON_NAME);
        }
        if (getIntent().getExtras().containsKey(SELECT_MODE)) {
            mode = getIntent().getIntExtra(SELECT_MODE, MODE_PIC_ONLY);
        } else {
            mode = MODE_PIC_ONLY;
        }
        if (getIntent().getExtras().containsKey(MAX_VIDEO_SIZE)) {
            videoSize = getIntent().getIntExtra(MAX_VIDEO_SIZE, 20);
        }
        if (getIntent().getExtras().containsKey(MAX_VIDEO_DURATION)) {
            videoDuration = getIntent().getIntExtra(MAX_VIDEO_DURATION, 20);
        }
        // Only the presence of the key matters; its value is never read.
        if (getIntent().getExtras().containsKey(WITH_TAKE_PIC)) {
            isWithTakePic = true;
        }
    }

    private void initView() {
        ((ConstraintLayout) findViewById(R.id.cl_bottom)).setOnClickListener(this);
        mLlTitle = (LinearLayoutCompat) findViewById(R.id.ll_title);
        titleTV = findViewById(R.id.tv_title);
        titleTV.setText(ResStringUtil.getString(R.string.wrchatview_recent_photos));
        titleTV.setOnClickListener(this);
        tvPreview = findViewById(R.id.tv_preview);
        tvRawPic = findViewById(R.id.tv_raw_pic);
        tvSend = findViewById(R.id.tv_send_pic);
        // An empty name keeps the label from the layout.
        if (!sendBtnName.equals("")) {
            tvSend.setText(sendBtnName);
        }
        cbRawPic = findViewById(R.id.cb_raw_pic);
        if (!showRawPic) {
            cbRawPic.setVisibility(View.INVISIBLE);
            tvRawPic.setVisibility(View.INVISIBLE);
        }

        tvPreview.setOnClickListener(this);
        tvRawPic.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        // Stays disabled until dealWithPicSelectChange sees at least one selected item.
        tvSend.setEnabled(false);//默认不可点击

        cbRawPic.setOnClickListener(this);
        // The saved state is applied before the listener is attached, so restoring it does not
        // trigger a refresh or rewrite the property.
        cbRawPic.setChecked(EnvironmentVariable.getProperty("picture_pick_is_raw_pic", "false").equals("true"));
        cbRawPic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dealWithRawPicSelected();
                // Persists every toggle so onResume and a later launch restore it.
                EnvironmentVariable.setProperty("picture_pick_is_raw_pic", String.valueOf(cbRawPic.isChecked()));
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(this);

        // Mutated so animating this copy's level does not change other users of the same drawable.
        final RotateDrawable titleArrow = (RotateDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.qq_style_title_arrow, null).mutate();
        // setCompoundDrawables uses the drawable's own bounds, so they must be set: 8dp wide,
        // spanning 2dp to 8dp vertically.
        titleArrow.setBounds(0, ConvertUtils.dp2px(2), ConvertUtils.dp2px(8), ConvertUtils.dp2px(8));
        titleTV.setCompoundDrawables(null, null, titleArrow, null);
        mJfPicturePickerPhotoAlbumPopupWindow = new JFPicturePickerPhotoAlbumPopupWindow(this);
        mJfPicturePickerPhotoAlbumPopupWindow.setOnClickListener(new JFPicturePickerPhotoAlbumPopupWindow.OnClickListener() {
            @Override
            public void onSubmit(String dirPath, boolean isRecent) {
                // The grid is reloaded before the popup is dismissed, so the dismiss animation
                // plays while loading.
                updateView(dirPath, isRecent);
                mJfPicturePickerPhotoAlbumPopupWindow.dismiss();
            }

            @Override
            public void onDismiss() {
                // Showing moves the level from 0 to 5000 and dismissing from 5000 to 10000, so
                // each half of the RotateDrawable's 0 to 10000 level range covers one step of the
                // arrow's turn.
                ObjectAnimator animator = ObjectAnimator.ofInt(titleArrow, "level", 5000, 10000);
                animator.setDuration(300);
                animator.setInterpolator(new LinearInterpolator());
                animator.start();
            }
        });
        mJfPicturePickerPhotoAlbumPopupWindow.setOnPopupWindowShowListener(() -> {
            ObjectAnimator animator = ObjectAnimator.ofInt(titleArrow, "level", 0, 5000);
            animator.setDuration(300);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        });

    }

    /**
     * 显示适配器
     */
    private void setUpAdapter() {
        mPhotoWall = (GridView) findViewById(R.id.photo_wall_grid);
        adapter = new JFPicturePickPhotoWallAdapter(this, mediaFileList, isWithTakePic);
        mPhotoWall.setAdapter(adapter);
        adapter.setOnPicSelectedChangedListener(new JFPicturePickPhotoWallAdapter.OnPicSelectedChangedListener() {
            @Override
            public void onPicSelectedChanged() {
                dealWithPicSelectChange();//处理图片
                dealWithRawPicSelected();//处理原图
            }
        });
        adapter.setOnVideoSelectedListener(new JFPicturePickPhotoWallAdapter.OnVideoSelectedListener() {
            @Override
            public void onVideoSelected(int position) {
                //选中视频发送
                if (mediaFileList.get(position).getFileSize() > videoSize * 1024 * 1024) {
                    ToastUtils.showShort(ResStringUtil.getString(R.string.wrchatview_video_than) + videoSize + ResStringUtil.getString(R.string.wrchatview_m_select));
                    return;
                }
                long duration = mediaFileList.get(position).getDuration();
                if (duration > videoDuration * 1000) {
                    ToastUtils.showShort(ResStringUtil.getString(R.string.wrchatview_video_than) + videoDuration + ResStringUtil.getString(R.string.wrchatview_s_select));
                    return;
                }
                Intent intent = new Intent();
                // The bean is passed as a Serializable extra, and the duration as a string in the
                // same milliseconds that were checked.
                intent.putExtra(SELECTED_VIDEO, (Serializable) (mediaFileList.get(position)));
                intent.putExtra("videoTime", duration + "");
                setResult(RESULT_OK, intent);
                finish();
                // finish() only schedules closing, so these lines still run after it.
                EnvironmentVariable.setProperty("picture_pick_is_raw_pic", "false");
                overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);//退出动画
            }
        });
        adapter.setOnTakePicSectedListener(new JFPicturePickPhotoWallAdapter.OnTakePicSectedListener() {
            @Override
            public void onTakePic() {
                startTakePhoto();
            }
        });

    }

    private void startTakePhoto() {
        // With camera permission the native capture starts directly; otherwise permission is
        // requested and this method runs again once granted, which checks again.
        if (EasyPermissionUtils.checkHasCameraPermission()) {
            AndroidFilePicker.getInstance().natvieTakePicture(this, new AndroidFilePicker.OnNativePickCompleteListener() {
                @Override
                public void onNativePickComplete(boolean success, Uri imgs) {
                    // The single captured URI is wrapped in a list under the same key the send
                    // button uses, so the caller reads both results alike.
                    ArrayList<Uri> result = new ArrayList<>();
                    result.add(imgs);
                    Intent intent = new Intent();
                    intent.putExtra(KEY_RESULT_IMAGE_URIS, result);
                    intent.putExtra("isRawPic", cbRawPic.isChecked());
                    setResult(RESULT_OK, intent);
                    finish();
                    // Cleared after building the result, because the shared list would otherwise
                    // carry over to the next launch.
                    selectedPics.clear();
                    EnvironmentVariable.setProperty("picture_pick_is_raw_pic", "false");
                    overridePendingTransition(com.ef.mobilecomps.R.anim.push_bottom_in, com.ef.mobilecomps.R.anim.push_bottom_out);//退出动画
                }
            });

        } else {
            EasyPermissionUtils.requestCameraPermission(this, new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> list, boolean b) {
                    startTakePhoto();
                }
            });

        }
    }

    /**
     * loading photos from the local media storage
     * 从设备媒体存储中读取数据加载到适配器
     */
    private void loadPhotoData() {
        getIntent().getIntExtra("code", -1);
        // Dismissed in the UI callback of whichever load is current, not necessarily this one.
        LoadingDataUtilBlack.show(this, ResStringUtil.getString(R.string.wrchatview_read_photos));
        final int generation = ++loadGeneration;
        CommonThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the pool thread; only the UI-thread callback touches mediaFileList and
                // the adapter.
                final ArrayList<UriFileBean> temp = JFMessagePicturePickView.getAllPicture(JFPicturePickPhotoWallActivity.this, -1);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A newer load has started, so this result is dropped and the newer
                        // callback dismisses the dialog instead.
                        if (generation != loadGeneration) {
                            return;
                        }
                        if (temp != null) {
                            // A null result leaves the list empty but still dismisses the dialog.
                            mediaFileList.addAll(temp);
                        }
                        LoadingDataUtilBlack.dismiss();
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });

    }

    private void backAction() {
        // Leaving clears the shared selection and the persisted raw flag and returns
        // RESULT_CANCELED with a "cancel" extra.
        selectedPics.clear();
        Intent intent = new Intent();
        intent.putExtra("cancel", true);
        setResult(RESULT_CANCELED, intent);
        EnvironmentVariable.setProperty("picture_pick_is_raw_pic", "false");
        finish();
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);//退出动画
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, and onBackPressed leads to the same backAction, so both
        // routes behave identically.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAction();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 更新图片加载适配器
     *
     * @param dirPath  需要加载图片的地址
     * @param isRecent 是否是最近图片
     */
    private void updateView(String dirPath, boolean isRecent) {
        // Cleared and redrawn at once so the old album vanishes while the new one loads.
        mediaFileList.clear();//清空之前的图片集合
        adapter.notifyDataSetChanged();
        // Claiming a new generation makes any earlier load that is still running discard its
        // result.
        final int generation = ++loadGeneration;
        if (isRecent) {
            titleTV.setText(ResStringUtil.getString(R.string.wrchatview_recent_photos));
            CommonThreadPoolUtils.execute(new Runnable() {
                @Override
                public void run() {
                    final ArrayList<UriFileBean> temp = JFMessagePicturePickView.getAllPicture(JFPicturePickPhotoWallActivity.this, -1);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (generation != loadGeneration) {
                                return;
                            }
                            if (temp != null) {
                                mediaFileList.addAll(temp);
                            }
                            LoadingDataUtilBlack.dismiss();
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        } else {
            // Takes the last path segment as the title, for example "/storage/DCIM/Camera" gives
            // "Camera"; with no separator, lastIndexOf returns -1 and the whole string is used.
            String fileName = dirPath.substring(dirPath.lastIndexOf(File.separator) + 1);
            titleTV.setText(fileName);
            CommonThreadPoolUtils.execute(new Runnable() {
                @Override
                public void run() {
                    // Folder contents are filtered by the current mode; the recent branch calls
                    // getAllPicture instead.
                    final ArrayList<UriFileBean> temp = PhotoUtils.getFolderFiles(dirPath, mode);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (generation != loadGeneration) {
                                return;
                            }
                            if (temp != null && temp.size() > 0) {
                                mediaFileList.addAll(temp);
                            }
                            LoadingDataUtilBlack.dismiss();
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        }
        if (mediaFileList.size() > 0) {
            mPhotoWall.smoothScrollToPosition(0);
        }
    }

    /**
     * 根据图片选择的变化，处理当前Activity状态变化
     */
    private void dealWithPicSelectChange() {
        // The count is appended to the send label, for example three selected items give "Send(3)"
        // or "<custom name>(3)".
        if (selectedPics.size() > 0) {
            tvPreview.setTextColor(JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_primary_color));
            tvPreview.setClickable(true);
            if (!sendBtnName.equals("")) {
                tvSend.setText(sendBtnName + "(" + selectedPics.size() + ")");
            } else {
                tvSend.setText(ResStringUtil.getString(R.string.wrchatview_send) + "(" + selectedPics.size() + ")");
            }
            tvSend.setEnabled(true);
        } else {
            // setClickable(false) is applied after initView attached the listener, so with no
            // selection the preview label ignores taps.
            tvPreview.setClickable(false);
            tvPreview.setTextColor(JfResourceUtil.getSkinColor(R.color.gray));
            if (!sendBtnName.equals("")) {
                tvSend.setText(sendBtnName);
            } else {
                tvSend.setText(ResStringUtil.getString(R.string.wrchatview_send));
            }
            tvSend.setEnabled(false);
            // Drops any size suffix from the raw label when nothing is selected.
            tvRawPic.setText(ResStringUtil.getString(R.string.wrchatview_original_image));
        }
    }

    /**
     * 根据原图按钮状态来处理原图文件大小
     */
    private void dealWithRawPicSelected() {
        // When checked, the label shows the total size of all selected items as formatted by
        // MediaUtils.getUriListFileSize; when unchecked it is plain and gray.
        if (cbRawPic.isChecked()) {
            tvRawPic.setTextColor(JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_primary_color));
            if (selectedPics.size() > 0) {
                String size = MediaUtils.getUriListFileSize(selectedPics);
                tvRawPic.setText(ResStringUtil.getString(R.string.wrchatview_original_image) + "(" + size + ")");
            } else {
                tvRawPic.setText(ResStringUtil.getString(R.string.wrchatview_original_image));
            }
        } else {
            tvRawPic.setText(ResStringUtil.getString(R.string.wrchatview_original_image));
            tvRawPic.setTextColor(JfResourceUtil.getSkinColor(R.color.gray));
        }
    }

    @Override
    public void onBackPressed() {
        backAction();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            backAction();
        } else if (id == R.id.tv_title) {
            mJfPicturePickerPhotoAlbumPopupWindow.showPopupWindow(mLlTitle);
        } else if (id == R.id.tv_raw_pic) {
            // Toggling the checkbox fires its change listener, which refreshes the label and saves
            // the flag.
            cbRawPic.setChecked(!cbRawPic.isChecked());
        } else if (id == R.id.tv_preview) {
            Intent intent = new Intent(this, JFPicturePickBigPictureActivity.class);
            intent.putExtra("selectedPreview", true);//预览选中过的图片
            // Opens the preview at the last selected item; this path runs only with at least one
            // selection, because the label is unclickable when the list is empty.
            intent.putExtra("curIndex", selectedPics.size() - 1);
            startActivityForResult(intent, 0x0b51);
        } else if (id == R.id.tv_send_pic) {//传递数据
            Intent intent = new Intent();
            ArrayList<Parcelable> result = new ArrayList<>();
            for (int i = 0; i < selectedPics.size(); i++) {
                // Only the URIs go under KEY_RESULT_IMAGE_URIS; the full beans follow under
                // "mSelectedPics".
                result.add(selectedPics.get(i).getUri());
            }
            intent.putParcelableArrayListExtra(KEY_RESULT_IMAGE_URIS, result);
            intent.putExtra("mSelectedPics", selectedPics);//原始数据
            // The raw flag goes to the caller before the persisted property is reset below.
            intent.putExtra("isRawPic", cbRawPic.isChecked());
            setResult(RESULT_OK, intent);
            finish();
            selectedPics.clear();//清空选中图片
            EnvironmentVariable.setProperty("picture_pick_is_raw_pic", "false");
            overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);//退出动画
        }

    }


}
