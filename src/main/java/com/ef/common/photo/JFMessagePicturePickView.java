/*
 * Shows a horizontal strip of recent device images for picking pictures to send in a message, with
 * controls to open a full album picker, toggle sending originals and send. refreshPickView checks
 * storage permission and then loads the newest images through getAllPicture into rawPictureList,
 * which the adapter displays. The adapter reports selection changes back through dealSelectedList,
 * which adopts the adapter's list as the current selection and updates the send button and the
 * original-image label. Sending hands the selection and the original flag to OnPicSendListener and
 * resets the view, while a PicturePickEvent from EventBus replaces the selection. The
 * original-image choice is also mirrored into the global property picture_pick_is_raw_pic.
 */
package com.ef.common.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.mobile.model.UriFileBean;
import com.ef.mobilecomps.R;
import com.ef.utils.EasyPermissionUtils;
import com.ef.utils.MediaUtils;
import com.ef.utils.ResStringUtil;
import com.ef.utils.Utils;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.hjq.permissions.OnPermissionCallback;
import com.pf.utilcode.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JFMessagePicturePickView extends LinearLayout implements View.OnClickListener {
    /**
     * Passed as the request code whether the picker is launched from the fragment or from the
     * activity, so the host's result handling can tell this picker's result apart.
     */
    public static final int REQUEST_PIC_SELECTE_CODE = 2897;
    private Context context;
    //图片展示
    private RecyclerView recyclerView;
    //选择相册的声明
    private TextView tvAlbum;
    //显示原图
    private TextView tvRawPic;
    //是否发送原图
    private CheckBox cbRawPic;
    //发送图片
    private TextView tvSend;
    /**
     * When set, the album picker is started from this fragment so its result reaches the fragment;
     * otherwise the hosting Activity starts it.
     */
    private Fragment fragment;

    /**
     * Current selection; dealSelectedList replaces this reference with the list the adapter
     * reports, so later clear() calls empty that same list object.
     */
    private LinkedList<UriFileBean> mPictureList = new LinkedList<>();
    /**
     * Recent gallery items shown in the strip; the adapter holds this same list, so it is refilled
     * in place and never reassigned.
     */
    private ArrayList<UriFileBean> rawPictureList = new ArrayList<UriFileBean>();
    private JFPicturePickViewAdapter picturePickViewAdapter;

    public JFMessagePicturePickView(Context context) {
        this(context, null);
    }

    public JFMessagePicturePickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The registration made here is undone in onDetachedFromWindow; while registered,
        // onSolvePicturePick receives posted PicturePickEvent objects.
        EventBus.getDefault().register(this);
        LayoutInflater.from(context).inflate(R.layout.view_message_picture_pick, this);
        recyclerView = findViewById(R.id.recyclerView);
        tvAlbum = findViewById(R.id.tv_album);
        tvRawPic = findViewById(R.id.tv_raw_pic);
        tvSend = findViewById(R.id.tv_send_pic);
        cbRawPic = findViewById(R.id.cb_raw_pic);
        tvAlbum.setOnClickListener(this);
        tvRawPic.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        // The send button starts unclickable and becomes clickable only once dealSelectedList sees
        // at least one selected picture.
        tvSend.setClickable(false);
        cbRawPic.setOnClickListener(this);
        cbRawPic.setChecked(false);
        // Resets the shared original-image flag on every construction, so an earlier choice does
        // not carry over; the checkbox listener keeps it in step afterwards.
        EnvironmentVariable.setProperty("picture_pick_is_raw_pic", "false");
        cbRawPic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The label gets the total file size only when the box is checked and something is
                // selected; unchecking, or an empty selection, restores the plain label.
                if (isChecked && mPictureList.size() > 0) {
                    String totalSize = MediaUtils.getUriListFileSize(mPictureList);
                    tvRawPic.setText(ResStringUtil.getString(R.string.wrchatview_original_image) + "(" + totalSize + ")");
                } else {
                    tvRawPic.setText(R.string.wrchatview_original_image);
                }
                EnvironmentVariable.setProperty("picture_pick_is_raw_pic", String.valueOf(cbRawPic.isChecked()));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // getAllPicture reads this static mode at query time, so setting it here makes the strip
        // load images only.
        JFPicturePickPhotoWallActivity.mode = JFPicturePickPhotoWallActivity.MODE_PIC_ONLY;
        picturePickViewAdapter = new JFPicturePickViewAdapter(context, rawPictureList);
        recyclerView.setAdapter(picturePickViewAdapter);
        picturePickViewAdapter.setOnPicSelectedChangedListener(new JFPicturePickViewAdapter.OnPicSelectedChangedListener() {
            @Override
            public void onPicSelectedChanged(LinkedList<UriFileBean> selectedUriFiles) {
                dealSelectedList(selectedUriFiles);
            }

            @Override
            public void onItemClick(LinkedList<UriFileBean> selectedUriFiles, int index) {
                // Opens the large preview with the current selection and the tapped position; no
                // result is requested.
                Intent intent = new Intent(context, JFBigPicturePickActivity.class);
                intent.putExtra("keyBeforeSelecetedUriFiles", selectedUriFiles);
                intent.putExtra("curIndex", index);
                ((Activity) context).startActivity(intent);
            }
        });
    }

    /**
     * 设置图片的高度
     *
     * @param height
     */
    public void setImageHeight(int height) {
        if (picturePickViewAdapter != null) {
            picturePickViewAdapter.setImageHeight(height);
        }
    }

    /**
     * 添加fragment，用于接收选择图片
     *
     * @param fragment
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    //刷新列表
    public void refreshPickView() {
        // The cast requires the view to live in an Activity. Only the granted callback is handled,
        // so a denial leaves the strip as it was.
        if (!EasyPermissionUtils.checkHasStoragePermission()) {
            EasyPermissionUtils.requestStoragePermission((Activity) getContext(), new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    queryMediaStorage();
                }
            });
        } else {
            queryMediaStorage();
        }
    }

    private void queryMediaStorage() {
        if (rawPictureList != null) {
            // Cleared and refilled in place because the adapter keeps a reference to this list;
            // the limit of 50 keeps only the newest fifty readable images.
            rawPictureList.clear();
            rawPictureList.addAll(getAllPicture(context, 50));
            if (picturePickViewAdapter != null) {
                picturePickViewAdapter.notifyDataSetChanged();
            }
        }
    }


    private void dealSelectedList(LinkedList<UriFileBean> mPictureList) {
        // From here on the view and the adapter share one selection list.
        this.mPictureList = mPictureList;
        // Example: with the box checked and two pictures chosen, the label becomes the
        // original-image text followed by their combined size in brackets.
        if (cbRawPic.isChecked()) {
            String totalSize = MediaUtils.getUriListFileSize(this.mPictureList);
            tvRawPic.setText(ResStringUtil.getString(R.string.wrchatview_original_image) + "(" + totalSize + ")");
        }
        // Example: three selected pictures give the send text followed by (3), the highlighted
        // background and a clickable button; zero grays the button out and also resets the
        // original-image label.
        if (mPictureList.size() > 0) {
            tvSend.setText(ResStringUtil.getString(R.string.wrchatview_send) + "(" + mPictureList.size() + ")");
            tvSend.setBackground(getResources().getDrawable(R.drawable.qq_style_rect_button_shape));
            tvSend.setTextColor(getResources().getColor(R.color.white));
            tvSend.setClickable(true);
        } else {
            tvSend.setText(R.string.wrchatview_send);
            tvSend.setBackground(getResources().getDrawable(R.drawable.qq_style_rect_button_shape_gray));
            tvSend.setTextColor(getResources().getColor(R.color.lightgray));
            tvSend.setClickable(false);
            tvRawPic.setText(R.string.wrchatview_original_image);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        //选择相册
        if (id == R.id.tv_album) {
            Intent intent = new Intent(context, JFPicturePickPhotoWallActivity.class);
            // The current selection goes to the album picker as its preselection, with a limit of
            // 20 and the original-image option shown.
            intent.putExtra("keyBeforeSelecetedUriFiles", mPictureList);
            intent.putExtra("maxNum", 20);
            intent.putExtra("showRawPic", true);
            intent.putExtra("select_mode", 101);
            if (fragment != null) {
                fragment.startActivityForResult(intent, REQUEST_PIC_SELECTE_CODE);
            } else {
                ((Activity) context).startActivityForResult(intent, REQUEST_PIC_SELECTE_CODE);
            }
            // The local selection is emptied after launching, and dealSelectedList resets the
            // button and label; onSolvePicturePick refills it when a PicturePickEvent arrives.
            mPictureList.clear();
            picturePickViewAdapter.notifyDataSetChanged();
            dealSelectedList(mPictureList);
            ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
        //选择原图
        } else if (id == R.id.tv_raw_pic) {
            // Tapping the text toggles the checkbox, which fires its change listener and so
            // updates the label and the shared flag.
            cbRawPic.setChecked(!cbRawPic.isChecked());
        //发送
        } else if (id == R.id.tv_send_pic) {
            // Without a listener the tap does nothing and the selection stays.
            if (onPicSendListener == null) {
                return;
            }
            // The listener receives the same list object that is cleared right after it returns,
            // so it must copy anything it keeps.
            onPicSendListener.onPicSend(mPictureList, cbRawPic.isChecked());
            // Clearing, unchecking and resetting the flag return the view to its empty state;
            // dealSelectedList then grays out the send button.
            mPictureList.clear();
            cbRawPic.setChecked(false);
            EnvironmentVariable.setProperty("picture_pick_is_raw_pic", "false");
            picturePickViewAdapter.notifyDataSetChanged();
            dealSelectedList(mPictureList);
        }
    }


    /**
     * Queries MediaStore in the mode held by JFPicturePickPhotoWallActivity.mode, newest modified
     * first: images, images plus videos, or, for any other mode, the whole video table. Returns at
     * most maxSize readable files, or every one when maxSize is -1.
     */
    public static ArrayList<UriFileBean> getAllPicture(Context context, int maxSize) {
        Cursor cursor = null;
        //根据不同的模式获取图片
        if (JFPicturePickPhotoWallActivity.mode == JFPicturePickPhotoWallActivity.MODE_PIC_ONLY) {
            // Images only: the files table filtered to the image media type.
            cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                    new String[]{MediaStore.Files.FileColumns.DATA,
                            MediaStore.Files.FileColumns.DISPLAY_NAME,
                            MediaStore.Files.FileColumns.DATE_MODIFIED,
                            MediaStore.Files.FileColumns.MEDIA_TYPE,
                            MediaStore.Files.FileColumns.SIZE,
                            MediaStore.Files.FileColumns._ID,
                            MediaStore.Files.FileColumns.MIME_TYPE,
                            MediaStore.Files.FileColumns.PARENT
                    },
                    MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE,
                    null,
                    MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC ");

        } else if (JFPicturePickPhotoWallActivity.mode == JFPicturePickPhotoWallActivity.MODE_PIC_VIDEO) {
            // Images and videos from the files table; DURATION is included so video lengths can
            // come straight from the cursor.
            cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                    new String[]{MediaStore.Files.FileColumns.DATA,
                            MediaStore.Files.FileColumns.DISPLAY_NAME,
                            MediaStore.Files.FileColumns.DATE_MODIFIED,
                            MediaStore.Files.FileColumns.MEDIA_TYPE,
                            MediaStore.Files.FileColumns.SIZE,
                            MediaStore.Files.FileColumns._ID,
                            MediaStore.Files.FileColumns.PARENT,
                            MediaStore.Files.FileColumns.MIME_TYPE,
                            MediaStore.Files.FileColumns.DURATION},
                    MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                            + " OR "
                            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO,

                    null,
                    MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC ");

        } else {
            //搜索所有的视频入库
            cursor = context.getContentResolver().query(MediaStore.Video.Media.getContentUri("external"),
                    new String[]{
                            MediaStore.Video.VideoColumns.DURATION,
                            MediaStore.Video.VideoColumns.DATA,
                            MediaStore.Video.VideoColumns.DISPLAY_NAME,
                            MediaStore.Video.VideoColumns.DATE_MODIFIED,
                            MediaStore.Video.VideoColumns.SIZE,
                            MediaStore.Video.VideoColumns._ID,
                            MediaStore.Video.VideoColumns.MIME_TYPE,},
                    null,
                    null,
                    MediaStore.Video.VideoColumns.DATE_MODIFIED + " DESC ");
        }

        ArrayList<UriFileBean> tmpPictureList = new ArrayList<>();
        // A null cursor from the resolver yields an empty list.
        if (cursor == null) {
            return tmpPictureList;
        }
        try {
        while (cursor.moveToNext()) {
            //文件原始路径
            int idx = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            byte[] bfile = cursor.getBlob(idx);
            // The path column is read as raw bytes and decoded with the default charset, leaving
            // out the blob's final byte.
            String path = new String(bfile, 0, bfile.length - 1);//把中文字符转换正常
            final File file = new File(path);
            // Rows whose path is not an existing regular file are skipped and do not count towards
            // maxSize.
            if (!file.isFile()) {
                continue;
            }
            //文件类型
            int type;
            // The video-table query has no MEDIA_TYPE column, so getColumnIndex returns -1 and the
            // row is taken to be a video.
            if (cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE) != -1) {
                type = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE));
            } else {
                type = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
            }
            String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME));
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
            String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));
            // The limit is checked before adding, so with maxSize 50 the loop stops on reaching
            // the fifty-first readable file; -1 turns the limit off.
            if (maxSize != -1 && tmpPictureList.size() >= maxSize) {
                break;
            }
            UriFileBean imgUri = new UriFileBean();
            imgUri.setDisplayName(displayName)
                    .setType(type)
                    .setId(id)
                    .setFileSize(size)
                    .setFilePath(path)
                    .setMimeType(mimeType)
            ;

            // Image-only mode needs no duration, so this branch is empty.
            if (JFPicturePickPhotoWallActivity.mode == JFPicturePickPhotoWallActivity.MODE_PIC_ONLY) {
            } else if (JFPicturePickPhotoWallActivity.mode == JFPicturePickPhotoWallActivity.MODE_PIC_VIDEO) {
                if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                    if (cursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION) != -1) {
                        // An empty DURATION value becomes null, and the length is then measured by
                        // MediaPlayer through the item's Uri.
                        Long duration = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION)))
                                ? null : cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION));
                        if (duration == null) {
                            imgUri.setVideoDuration(getVideoDuration(imgUri.getUri()));
                        } else {
                            imgUri.setVideoDuration(Utils.formatTime(duration));
                            // Example: a stored duration of 65000 ms is formatted for display,
                            // then stored as 65 seconds by integer division.
                            duration = duration / 1000;
                            imgUri.setDuration(duration);
                        }
                    } else {
                        // Without a DURATION column, the length is measured from the file path
                        // instead.
                        imgUri.setVideoDuration(JFMessagePicturePickView.getVideoDurationByPath(path));
                    }
                }

            } else if (JFPicturePickPhotoWallActivity.mode == JFPicturePickPhotoWallActivity.MODE_VIDEO_ONLY) {
                // Same duration handling as for videos in the mixed mode.
                if (cursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION) != -1) {
                    Long duration = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION)))
                            ? null : cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION));
                    if (duration == null) {
                        imgUri.setVideoDuration(getVideoDuration(imgUri.getUri()));
                    } else {
                        imgUri.setVideoDuration(Utils.formatTime(duration));
                        duration = duration / 1000;
                        imgUri.setDuration(duration);
                    }
                } else {
                    imgUri.setVideoDuration(JFMessagePicturePickView.getVideoDurationByPath(path));
                }

            }
            //添加图片
            tmpPictureList.add(imgUri);
        }
        // The cursor is closed whether or not the loop ends with an exception.
        } finally {
            cursor.close();
        }
        return tmpPictureList;

    }

    /**
     * 发送
     */
    private OnPicSendListener onPicSendListener;

    public void setOnPicSendListener(OnPicSendListener onPicSendListener) {
        this.onPicSendListener = onPicSendListener;
    }

    public interface OnPicSendListener {
        void onPicSend(LinkedList<UriFileBean> uriFileBeans, boolean isRawPic);
    }

    /**
     * Delivered on the main thread, so it can update views directly; it replaces the selection's
     * contents with the event's files and sets the checkbox, whose listener updates the label and
     * the shared flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSolvePicturePick(PicturePickEvent pEvent) {
        mPictureList.clear();
        mPictureList.addAll(pEvent.getUriFileBeans());
        picturePickViewAdapter.notifyDataSetChanged();
        cbRawPic.setChecked(pEvent.isRawPic);
        dealSelectedList(mPictureList);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in the constructor.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取视频时Duration
     * @param file
     * @return
     */
    public static String getVideoDurationByPath(String file) {
        // Prepares the file synchronously to read its length in milliseconds; any exception is
        // logged and yields an empty string, and the player is released in every case.
        MediaPlayer mp = new MediaPlayer();
        try {
            File videoPath = new File(file);
            mp.setDataSource(videoPath.getPath());
            mp.prepare();
            return Utils.formatTime((long) mp.getDuration());
        } catch (Exception e) {
            LogUtils.e(e);
            return "";
        } finally {
            mp.release();
        }

    }
    /**
     * 获取视频时Duration
     *
     * @param uriPath
     * @return
     */
    public static String getVideoDuration(Uri uriPath) {
        // Works like getVideoDurationByPath but opens the Uri through the application context.
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(AppContext.getInstance(), uriPath);
            mp.prepare();
            return Utils.formatTime((long) mp.getDuration());
        } catch (Exception e) {
            LogUtils.e(e);
            return "";
        } finally {
            mp.release();
        }
    }

}
