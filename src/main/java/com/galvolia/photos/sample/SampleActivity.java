/*
 * Demo screen that opens the EasyPhotos camera or album picker, using checkboxes and counters as
 * options, and shows what comes back in a four-column GridImageAdapter. The adapter's capacity is
 * kept equal to the photo maximum plus the video maximum, so the add tile disappears once that
 * total is reached. A result under request code 101 refills resultPhotos, which is the adapter's
 * own list, and the first returned item is then passed to Luban.
 */
package com.galvolia.photos.sample;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ef.utils.luban.CompressionPredicate;
import com.ef.utils.luban.Luban;
import com.galvolia.photos.Builder.AlbumBuilder;
import com.galvolia.photos.EasyPhotos;
import com.galvolia.photos.R;
import com.galvolia.photos.models.album.entity.Photo;
import com.galvolia.photos.ui.widget.FullyGridLayoutManager;
import com.galvolia.photos.ui.widget.GridSpacingItemDecoration;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.LogUtils;

import java.io.IOException;
import java.util.ArrayList;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class SampleActivity extends SwipeBackActivity implements View.OnClickListener {
    private TextView tv_select_num;
    private CheckBox cbCamera, cbUseWidth, cbShowCamera, cbShowGif, cbShowVideo, cbOriginal, cbOnlyVideo;
    private RecyclerView recycler;
    private GridImageAdapter mAdapter;
    /**
     * This same list object is given to the adapter and passed to the album builder as the current
     * selection.
     */
    private ArrayList<Photo> resultPhotos = new ArrayList<>();//选择结果
    private int maxSelectNum = 9;
    private int maxSelectVideoNum = 1;
    private TextView tv_select_video_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photos);
        tv_select_num = findViewById(R.id.tv_select_num);
        tv_select_video_num = findViewById(R.id.tv_select_video_num);
        recycler = findViewById(R.id.recycler);
        cbCamera = findViewById(R.id.cb_camera);
        cbUseWidth = findViewById(R.id.cb_use_width);
        cbShowCamera = findViewById(R.id.cb_show_camera);
        cbOnlyVideo = findViewById(R.id.cb_only_video);
        cbShowGif = findViewById(R.id.cb_show_gif);
        cbOriginal = findViewById(R.id.cb_original);
        cbShowVideo = findViewById(R.id.cb_show_video);
        findViewById(R.id.minus).setOnClickListener(this);
        findViewById(R.id.plus).setOnClickListener(this);
        findViewById(R.id.video_minus).setOnClickListener(this);
        findViewById(R.id.video_plus).setOnClickListener(this);
        // The four columns here match the span of 4 given to GridSpacingItemDecoration below.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(SampleActivity.this, 4, FullyGridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        //关闭条目变更动画
        RecyclerView.ItemAnimator itemAnimator = recycler.getItemAnimator();
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        recycler.addItemDecoration(new GridSpacingItemDecoration(4, ConvertUtils.dp2px(8), false));
        mAdapter = new GridImageAdapter(this, resultPhotos);
        // The defaults give a capacity of 9 + 1 = 10.
        mAdapter.setSelectMax(maxSelectNum + maxSelectVideoNum);
        recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void openPicture() {
                // Camera mode uses only the use-width checkbox; the album options below do not
                // apply.
                if (cbCamera.isChecked()) {
                    EasyPhotos.createCamera(SampleActivity.this, cbUseWidth.isChecked())
                            .start(101);
                } else {
                    AlbumBuilder builder = EasyPhotos.createAlbum(SampleActivity.this, cbShowCamera.isChecked()/*是否显示拍照按钮*/, cbUseWidth.isChecked());
                    // The video maximum is passed before the photo maximum.
                    builder.complexSelector(false, maxSelectVideoNum, maxSelectNum);
                    if (cbOnlyVideo.isChecked()) {
                        builder.onlyVideo();
                    }
                    // Passes the current results into the picker as its starting selection.
                    builder.setSelectedPhotos(resultPhotos, true);
                    builder.setGif(cbShowGif.isChecked());
                    builder.setVideo(cbShowVideo.isChecked());
                    //显示原图选项
                    builder.setOriginalMenu(cbOriginal.isChecked(), cbOriginal.isChecked(), "");
                    // 101 is the request code that onActivityResult checks.
                    builder.start(101);
                }
            }

            @Override
            public void onItemClick(View v, int position) {
            }

        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The counter stops at 1: pressing minus at 1 leaves 1. Plus has no upper limit.
        if (id == R.id.minus) {
            if (maxSelectNum > 1) {
                maxSelectNum--;
            }
            tv_select_num.setText(String.valueOf(maxSelectNum));
            // For example, photo max 8 and video max 1 give capacity 9. setSelectMax sends no
            // notification, so the add tile changes on the next refresh.
            mAdapter.setSelectMax(maxSelectNum + maxSelectVideoNum);
        } else if (id == R.id.plus) {
            maxSelectNum++;
            tv_select_num.setText(String.valueOf(maxSelectNum));
            mAdapter.setSelectMax(maxSelectNum + maxSelectVideoNum);
        } else if (id == R.id.video_minus) {
            if (maxSelectVideoNum > 1) {
                maxSelectVideoNum--;
            }
            tv_select_video_num.setText(String.valueOf(maxSelectVideoNum));
            mAdapter.setSelectMax(maxSelectVideoNum + maxSelectNum);
        } else if (id == R.id.video_plus) {
            maxSelectVideoNum++;
            tv_select_video_num.setText(String.valueOf(maxSelectVideoNum));
            mAdapter.setSelectMax(maxSelectVideoNum + maxSelectNum);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the current grid unchanged.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // 图片、视频选择结果回调
            resultPhotos.clear();
            ArrayList<Photo> parcelableArrayListExtra = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            resultPhotos.addAll(parcelableArrayListExtra);
            mAdapter.notifyDataSetChanged();
            LogUtils.e("onActivityResult-->", mAdapter.getData());
            try {
                // Only the first returned item is loaded, with 100 passed to ignoreBy and the
                // filter below. The return value of get() is not kept.
                Luban.with(this)
                        .load(parcelableArrayListExtra.get(0).uri)
                        .ignoreBy(100)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // For example, "a/B.GIF" gives false because the check is
                                // case-insensitive, and an empty path also gives false.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .get();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
