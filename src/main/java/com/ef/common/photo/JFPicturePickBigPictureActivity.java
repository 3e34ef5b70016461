/*
 * Shows picked media full-screen in a swipeable pager, lets the user select or unselect the item
 * on screen, and toggles the original-picture option before returning the result to the caller.
 * The pages come from the shared static selectedPics list when the intent carries
 * "selectedPreview", or from a sticky ShowBigPictureEvent handled in onEvent. Selection state
 * lives in static fields of JFPicturePickPhotoWallActivity (selectedPics, maxNum, showRawPic), so
 * every change made here is also seen by that activity. The raw-picture flag is kept in the
 * EnvironmentVariable property "picture_pick_is_raw_pic" and is reset to "false" whenever a result
 * is sent. The shared-element enter transition is postponed until the opening page is about to
 * draw.
 */
package com.ef.common.photo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ef.base.PmBaseActivity;
import com.ef.imageloader.GlideImageLoader;
import com.ef.mobile.model.UriFileBean;
import com.ef.mobilecomps.R;
import com.ef.utils.MediaUtils;
import com.ef.utils.ResStringUtil;
import com.ef.view.HackyViewPager;
import com.jaltatec.constant.EnvironmentVariable;
import com.github.chrisbanes.photoview.PhotoView;
import com.pf.utilcode.util.ToastUtils;
import com.utilcode.util.StatusBarUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.ef.common.photo.JFPicturePickPhotoWallActivity.maxNum;
import static com.ef.common.photo.JFPicturePickPhotoWallActivity.selectedPics;
import static com.ef.common.photo.JFPicturePickPhotoWallActivity.showRawPic;

/**
 * 微信大图预览：所有图片、选定图片浏览
 */
public class JFPicturePickBigPictureActivity extends PmBaseActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate and looked up again in onEvent before the adapter is built.
     */
    ViewPager mViewPager;
    private SamplePagerAdapter adapter;
    private CheckBox cbRawPic;
    private TextView tvRawPic, tvSend, tvNumber, tvNumberOf;
    /**
     * The list the pager shows; the adapter keeps this same instance, so its contents are the
     * pages.
     */
    private ArrayList<UriFileBean> urls = new ArrayList<>();
    /**
     * Page to open on; the adapter also compares against it to decide which page takes part in the
     * enter transition.
     */
    private int firstPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_picture_pick);
        // Held back until the opening page's PhotoView reaches its pre-draw pass (see
        // scheduleStartPostponedTransition).
        ActivityCompat.postponeEnterTransition(this);
        setSwipeBackEnable(false);//禁止滑动返回

        tvRawPic = (TextView) findViewById(R.id.tv_raw_pic);
        tvSend = (TextView) findViewById(R.id.tv_send_pic);
        cbRawPic = (CheckBox) findViewById(R.id.cb_raw_pic);
        if (!showRawPic) {//不显示原图
            // INVISIBLE rather than GONE, so the bottom bar layout keeps its spacing.
            cbRawPic.setVisibility(View.INVISIBLE);
            tvRawPic.setVisibility(View.INVISIBLE);
        }
        tvNumber = (TextView) findViewById(R.id.tv_number);
        tvNumberOf = (TextView) findViewById(R.id.tv_numberOf);

        tvNumber.setOnClickListener(this);
        tvRawPic.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        cbRawPic.setOnClickListener(this);

        // Only the exact string "true" checks the box. The change listener is attached later, so
        // setupRawPic is called by hand here.
        cbRawPic.setChecked(EnvironmentVariable.getProperty("picture_pick_is_raw_pic", "false").equals("true") ? true : false);
        if (cbRawPic.isChecked()) {
            setupRawPic();
        }
        mViewPager = (HackyViewPager) findViewById(R.id.view_pager);
        // Only the presence of "selectedPreview" matters. The preview then pages through a copy of
        // the current selection, opening at "curIndex" (default 0).
        if (getIntent().getExtras() != null) {
            Object obj = getIntent().getExtras().get("selectedPreview");
            if (obj != null) {
                urls.clear();
                urls.addAll(selectedPics);
                firstPosition = getIntent().getIntExtra("curIndex", 0);
                initViewPager();
            }
        }

        setupButton();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows a one-based counter, e.g. position 2 of 5 items shows "3/5".
                tvNumberOf.setText((position + 1) + "/" + urls.size());
                // The badge shows the item's one-based rank in the selection, e.g. index 0 shows
                // "1". An unselected item gets an empty circle.
                int i = selectedPics.indexOf(urls.get(position));
                if (i == -1) {
                    tvNumber.setText("");
                    tvNumber.setBackground(getResources().getDrawable(R.drawable.jf_circle_no_number_bg));
                } else {
                    tvNumber.setText(i + 1 + "");
                    tvNumber.setBackground(getResources().getDrawable(R.drawable.qq_style_circle_number_bg));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Attached after the initial setChecked so that call does not fire it. It also fires when
        // tv_raw_pic toggles the box in code.
        cbRawPic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setupRawPic();
            }
        });
        // Registered last because a pending sticky ShowBigPictureEvent is delivered to onEvent
        // during registration, and onEvent needs the views and listeners above.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setStatusBarFontColor() {
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        adapter = new SamplePagerAdapter(this, urls);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(firstPosition);
        // Converts a 12 dp gap between pages to pixels for the current screen density.
        mViewPager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
        tvNumberOf.setText((firstPosition + 1) + "/" + urls.size());

        // When called from onCreate the page listener is not attached yet, so the counter and
        // badge of the opening page must be set here.
        int i = selectedPics.indexOf(urls.get(firstPosition));
        if (i == -1) {
            tvNumber.setText("");
            tvNumber.setBackground(getResources().getDrawable(R.drawable.jf_circle_no_number_bg));
        } else {
            tvNumber.setText(i + 1 + "");
            tvNumber.setBackground(getResources().getDrawable(R.drawable.qq_style_circle_number_bg));
        }
    }

    /**
     * 接收Event请求预览大图
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ShowBigPictureEvent event) {
        // Removing the sticky event stops it from being delivered again to a later instance. The
        // work is done only if one was still pending.
        ShowBigPictureEvent stickyEvent = EventBus.getDefault().removeStickyEvent(ShowBigPictureEvent.class);
        if (stickyEvent != null) {
            urls.clear();
            urls.addAll(event.getmFiles());
            firstPosition = event.getPosition();
            mViewPager = (HackyViewPager) findViewById(R.id.view_pager);
            initViewPager();
        }
    }

    @Override
    public void onClick(View v) {
        // tv_number toggles selection of the current item, both raw-picture views change the
        // persisted flag, and tv_send_pic returns the result.
        int id = v.getId();
        if (id == R.id.tv_number) {//序号
            if (urls.isEmpty()) {
                return;
            }
            // After the selection changes, the raw-picture size and the send-button count are
            // refreshed, because both depend on selectedPics.
            setupNumIndicator(mViewPager.getCurrentItem());//设置数量
            setupRawPic();
            setupButton();

        } else if (id == R.id.tv_raw_pic) {//原图
            // Setting the checkbox fires its OnCheckedChangeListener, which updates the label. The
            // new state is then saved.
            cbRawPic.setChecked(!cbRawPic.isChecked());
            EnvironmentVariable.setProperty("picture_pick_is_raw_pic", String.valueOf(cbRawPic.isChecked()));

        } else if (id == R.id.cb_raw_pic) {//原图勾选框
            // The click has already toggled the checkbox, so its current state is what gets saved.
            EnvironmentVariable.setProperty("picture_pick_is_raw_pic", String.valueOf(cbRawPic.isChecked()));

        } else if (id == R.id.tv_send_pic) {//发送
            if (selectedPics.size() == 0 && urls.isEmpty()) {
                return;
            }
            Intent resultIntent = new Intent();
            // With nothing selected, only the item on screen is sent. An image is returned with
            // the same extras as a multi-selection, and a video only as "selectedVideo".
            if (selectedPics.size() == 0) {//当前点的图片或者视频没有放入到选中的数组中;
                UriFileBean uriFileBean = urls.get(mViewPager.getCurrentItem());
                if (uriFileBean.getType() == 1) {//图片
                    ArrayList<UriFileBean> selectedPreviewPics = new ArrayList<>();
                    selectedPreviewPics.add(uriFileBean);

                    //最终返回ArrayList<Uri>
                    ArrayList<Uri> resultUris = new ArrayList<>();
                    resultUris.add(uriFileBean.getUri());
                    resultIntent.putParcelableArrayListExtra("resultUris", resultUris);
                    //最终返回mSelectedPics
                    resultIntent.putExtra("mSelectedPics", selectedPreviewPics);
                    resultIntent.putExtra("isRawPic", cbRawPic.isChecked());
                } else {//视频
                    //最终返回selectedVideo
                    resultIntent.putExtra("selectedVideo", uriFileBean);
                }
            } else {
                //最终返回ArrayList<Uri>
                ArrayList<Uri> resultUris = new ArrayList<>();
                for (int i = 0; i < selectedPics.size(); i++) {
                    resultUris.add(selectedPics.get(i).getUri());
                }
                resultIntent.putParcelableArrayListExtra("resultUris", resultUris);
                //最终返回mSelectedPics
                resultIntent.putExtra("mSelectedPics", selectedPics);
                resultIntent.putExtra("isRawPic", cbRawPic.isChecked());
            }
            // Lines after finish() still run, so the flag is reset to "false" and the next picker
            // session starts with the box unchecked.
            setResult(RESULT_OK, resultIntent);
            finish();
            EnvironmentVariable.setProperty("picture_pick_is_raw_pic", "false");
        }
    }

    /**
     * 预览图
     */
    public class SamplePagerAdapter extends PagerAdapter {

        private Context context;
        private ArrayList<UriFileBean> urls;

        /**
         * Keeps the list reference it is given rather than a copy, so changes to the activity's
         * urls show up in getCount.
         */
        public SamplePagerAdapter(Context context, ArrayList<UriFileBean> urls) {
            this.context = context;
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // Only the opening page gets the transition name "imageItem" and starts the postponed
            // enter transition, so the animation targets that page.
            if (position == firstPosition) {
                ViewCompat.setTransitionName(photoView, "imageItem");
                scheduleStartPostponedTransition(photoView);
            }
            // Shows the loading background until the image at this Uri is loaded.
            GlideImageLoader.getInstance().displayImage(context, photoView, urls.get(position).getUri(), R.drawable.loading_image_background);
            // Type 1 is an image; any other type gets a play icon overlaid in a frame with the page.
            if (urls.get(position).getType() != 1) {//视频类型添加中间的播放图标
                // The PhotoView and a centered play icon are stacked in a frame. The frame is what
                // gets returned, so isViewFromObject and destroyItem work on it.
                FrameLayout frameLayout = new FrameLayout(context);
                frameLayout.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageView imageView = new ImageView(context);
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.vedio_bg));
                frameLayout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                container.addView(frameLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return frameLayout;
            }
            // Images are added full width with wrap_content height.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned for this position, which is either
            // the PhotoView or its frame.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


    }

    /**
     * A one-shot pre-draw listener removes itself and then starts the postponed transition, so the
     * transition begins once the view has its layout. Returning true lets that frame draw.
     */
    private void scheduleStartPostponedTransition(final View sharedElement) {
        sharedElement.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        sharedElement.getViewTreeObserver().removeOnPreDrawListener(this);
                        ActivityCompat.startPostponedEnterTransition(
                                JFPicturePickBigPictureActivity.this);
                        return true;
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so the shared-element return transition is used
        // when leaving.
        ActivityCompat.finishAfterTransition(JFPicturePickBigPictureActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees Glide's in-memory image cache from the full-size previews, then stops receiving
        // events.
        Glide.get(this).clearMemory();//清理Glide内存
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置序号指示器和选择图片数量
     *
     * @param index 索引位置
     */
    private void setupNumIndicator(int index) {

        // Images toggle in and out of the selection. A video instead ends the screen at once with
        // that video as the result.
        if (urls.get(index).getType() == 1) {//1为图片,2为视频;
            int currentIndex = selectedPics.indexOf(urls.get(index));
            if (currentIndex == -1) {//如果没选中，那就选中
                // A maxNum of 0 means no limit. For example, with maxNum 9 and 9 already selected,
                // a toast is shown and nothing is added.
                if (maxNum != 0 && selectedPics.size() >= maxNum) {//判断最大数量
                    ToastUtils.showShort(String.format(ResStringUtil.getString(cn.bingoogolapple.photopicker.R.string.bga_pp_toast_photo_picker_max), maxNum));
                } else {
                    // The item is added at the end, so the new list size is also its one-based
                    // rank on the badge.
                    selectedPics.add(urls.get(index));
                    tvNumber.setText(selectedPics.size() + "");//设置数量
                    tvNumber.setBackground(getResources().getDrawable(R.drawable.qq_style_circle_number_bg));
                }
            } else {//取消选中
                // Removing shifts the rank of each later item down by one. Their badges are
                // recomputed when their pages are selected.
                selectedPics.remove(currentIndex);
                tvNumber.setText("");//设置数量
                tvNumber.setBackground(getResources().getDrawable(R.drawable.jf_circle_no_number_bg));
            }

        } else {//视频
            // A video can only be returned when no images are selected. Otherwise a toast explains
            // why it can't be chosen.
            if (selectedPics.size() == 0) {//没选中的图像的时候,可以选择视频
                //最终返回selectedVideo
                Intent resultIntent = new Intent();
                resultIntent.putExtra("selectedVideo", urls.get(index));
                setResult(RESULT_OK, resultIntent);
                finish();
                EnvironmentVariable.setProperty("picture_pick_is_raw_pic", "false");
            } else {
                ToastUtils.showShort(R.string.wechatview_image_video_not_selected);
            }
        }

    }

    /**
     * 设置原图或者原图大小
     */
    private void setupRawPic() {
        // Primary color while checked, white when unchecked.
        tvRawPic.setTextColor(getResources().getColor(com.ef.thirdpartycomps.R.color.common_primary_color));
        if (cbRawPic.isChecked()) {
            if (selectedPics.size() > 0) {
                // When checked with a selection, the label gets the combined file size of all
                // selected items in parentheses.
                String rawPicSize = MediaUtils.getUriListFileSize(selectedPics);
                tvRawPic.setText(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_raw_pic) + "(" + rawPicSize + ")");
            } else {
                tvRawPic.setText(com.ef.thirdpartycomps.R.string.common_text_raw_pic);
            }
        } else {
            tvRawPic.setTextColor(getResources().getColor(R.color.white));
            tvRawPic.setText(com.ef.thirdpartycomps.R.string.common_text_raw_pic);
        }
    }

    /**
     * 设置按钮状态
     */
    private void setupButton() {
        // The count is appended in parentheses, e.g. 3 selected items show the confirm text
        // followed by "(3)".
        if (selectedPics.size() > 0) {
            tvSend.setText(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_confirm) + "(" + selectedPics.size() + ")");
        } else {
            tvSend.setText(com.ef.thirdpartycomps.R.string.common_text_confirm);
        }
    }

}
