/*
 * Shows a popup that slides down from the top and lists the media folders a user can browse,
 * headed by a recent-photos row when recent media exist. The folder scan starts once, from the
 * constructor, inside an RxJava Observable. Its result is joined with the recent row, sets the
 * list height and fills the adapter. mHasRecentRow links that result to the click handler, which
 * reports the chosen row's path name and whether it was the recent row. Dismissing the popup
 * notifies the listener, and destroying it disposes the scan.
 */
package com.ef.common.photo;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.common.http.retrofit.RxHelper;
import com.ef.mobile.model.UriFileBean;
import com.ef.mobilecomps.R;
import com.ef.utils.ResStringUtil;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class JFPicturePickerPhotoAlbumPopupWindow  extends BasePopupWindow {

    private RecyclerView mRecyclerView;
    private Disposable mSubscribe;
    private JFPickPhotoAlbumAdapter mJfPickPhotoAlbumAdapter;
    private OnClickListener mOnClickListener;
    private boolean mHasRecentRow;

    public JFPicturePickerPhotoAlbumPopupWindow(Context context) {
        super(context);
        // The content view must be set before initView, which looks up its views with
        // findViewById; initListener comes last because it needs the adapter that initView
        // creates.
        setContentView(createPopupById(R.layout.qq_style_popup_picture_pick_photo_album));
        setBlurBackgroundEnable(false);
        setAlignBackground(true);
        initView();
        initListener();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.select_img_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mJfPickPhotoAlbumAdapter = new JFPickPhotoAlbumAdapter(new ArrayList());
        mRecyclerView.setAdapter(mJfPickPhotoAlbumAdapter);
        // The query runs in an Observable composed with RxHelper.io_main(); mSubscribe is kept so
        // onDestroy can dispose it.
        mSubscribe = Observable.create((ObservableEmitter<ArrayList<PhotoAlbumLVItem>> emitter) -> {
            emitter.onNext(getImagePathsByContentProvider());
            emitter.onComplete();
        }).compose(RxHelper.io_main()).subscribe(new Consumer<ArrayList<PhotoAlbumLVItem>>() {
            @Override
            public void accept(ArrayList<PhotoAlbumLVItem> list) {
                ArrayList<PhotoAlbumLVItem> photoAlbumLVItems = new ArrayList<>();
                // The recent row shows how many items this call returns for a limit argument of
                // 100, and it uses the first of them as its cover.
                ArrayList<UriFileBean> allPicture = JFMessagePicturePickView.getAllPicture(getContext(), 100);
                mHasRecentRow = allPicture.size() > 0;
                if (mHasRecentRow) {
                    photoAlbumLVItems.add(new PhotoAlbumLVItem(ResStringUtil.getString(R.string.wrchatview_recent_photos), allPicture.size(), allPicture.get(0).getFilePath(), allPicture.get(0).getUri()));
                }
                photoAlbumLVItems.addAll(list);
                // Each row counts as 62dp and the list is capped at 66% of screen height: 20 rows
                // at density 3 need 3720 px, so on a 2400 px screen the list is limited to 1584
                // px. Shorter lists keep the layout's own height.
                int height = photoAlbumLVItems.size() * ConvertUtils.dp2px(62);
                int maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.66);
                if (height > maxHeight) {
                    ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
                    layoutParams.height = maxHeight;
                    mRecyclerView.setLayoutParams(layoutParams);
                }
                mJfPickPhotoAlbumAdapter.setList(photoAlbumLVItems);
            }
        });
    }


    private void initListener() {
        mJfPickPhotoAlbumAdapter.setOnItemClickListener(((adapter, view, position) -> {
            PhotoAlbumLVItem item = mJfPickPhotoAlbumAdapter.getItem(position);
            if (mOnClickListener != null) {
                // position == 0 alone is not enough, since without recent media row 0 is a real
                // folder; isRecentPic is true only when row 0 is the recent row.
                mOnClickListener.onSubmit(item.getPathName(), position == 0 && mHasRecentRow);
            }
        }));
    }

    // Collects the folders that contain media matching the current picker mode
    private ArrayList<PhotoAlbumLVItem> getImagePathsByContentProvider() {

        ArrayList<PhotoAlbumLVItem> photoAlbumLVItems = new ArrayList<>();
        ContentResolver mContentResolver = getContext().getContentResolver();
        Cursor cursor;
        // The mode changes only the MEDIA_TYPE filter (images only, images or videos, or else
        // videos only); projection and sort order are the same in each branch.
        if (JFPicturePickPhotoWallActivity.mode == JFPicturePickPhotoWallActivity.MODE_PIC_ONLY) {
            String[] projection = { MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME,
                    MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.MEDIA_TYPE,
                    MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.PARENT};
            String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;

            cursor = mContentResolver.query(MediaStore.Files.getContentUri("external"),
                    projection,
                    selection,
                    null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        } else if (JFPicturePickPhotoWallActivity.mode == JFPicturePickPhotoWallActivity.MODE_PIC_VIDEO) {
            String[] projection = { MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME,
                    MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.MEDIA_TYPE,
                    MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.PARENT};
            String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;

            cursor = mContentResolver.query(MediaStore.Files.getContentUri("external"),
                    projection,
                    selection,
                    null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        } else {
            String[] projection = {
                    MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME,
                    MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.MEDIA_TYPE,
                    MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.PARENT
            };
            String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
            cursor = mContentResolver.query(MediaStore.Files.getContentUri("external"),
                    projection,
                    selection,
                    null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        }

        // A null cursor or an empty result yields an empty list.
        if (cursor != null) {
            // Rows are sorted newest-modified first but read from the last one backwards, so
            // folders are listed in the order of their oldest-modified item.
            if (cursor.moveToLast()) {
                HashSet<String> set = new HashSet<>();
                photoAlbumLVItems = new ArrayList<PhotoAlbumLVItem>();

                do {
                    String pathName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                    File parentFile = new File(pathName).getParentFile();
                    String parentPathName = parentFile != null ? parentFile.getAbsolutePath() : null;
                    // The set keeps each folder to one row, but a folder enters it only after it
                    // yields files, so an empty or failing folder is tried again on later rows.
                    if (!TextUtils.isEmpty(parentPathName) && !set.contains(parentPathName)) {
                        try {
                            // Count and cover come from PhotoUtils.getFolderFiles for the folder
                            // and mode, with the first entry as cover; an exception here is logged
                            // and that row skipped.
                            ArrayList<UriFileBean> uriFileBeans = PhotoUtils.getFolderFiles(parentPathName, JFPicturePickPhotoWallActivity.mode);
                            if (uriFileBeans.size() > 0) {
                                photoAlbumLVItems.add(new PhotoAlbumLVItem(parentPathName, uriFileBeans.size(), uriFileBeans.get(0).getFilePath(), uriFileBeans.get(0).getUri()));
                                set.add(parentPathName);
                            }
                        } catch (Exception e) {
                            LogUtils.e(e);
                        }
                    }
                } while (cursor.moveToPrevious());
            }
            // The cursor is closed after the loop on every path where it is non-null.
            cursor.close();
        }
        return photoAlbumLVItems;
    }

    @Override
    protected View onCreateAnimateView() {
        // Only the content view is animated, sliding in from the top on show and moving back
        // toward the top on dismiss.
        return findViewById(R.id.content);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toShow();
    }

    @Override
    public void dismiss() {
        // The listener hears onDismiss before the popup itself is dismissed.
        if (mOnClickListener != null) {
            mOnClickListener.onDismiss();
        }
        super.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the scan stops its result from reaching the adapter and list of a destroyed
        // popup.
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onSubmit(String pathName, boolean isRecentPic);

        void onDismiss();
    }
}
