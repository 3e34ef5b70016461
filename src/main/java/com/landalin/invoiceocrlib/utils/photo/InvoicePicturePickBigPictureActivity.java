/*
 * Shows a swipeable full-screen preview of picked media and lets the user select or deselect the
 * current item. Its selection state is the static selectedPics list, the maxNum limit and the
 * showRawPic flag of JFPicturePickPhotoWallActivity, so changes made here are seen by that screen.
 * The pages come from one of two sources: an intent carrying "selectedPreview" copies
 * selectedPics, or a sticky ShowBigPictureEvent delivered when onCreate registers with EventBus.
 * The enter transition is postponed in onCreate and started only once the page at firstPosition is
 * about to draw, so the shared-element animation has a real target.
 */
package com.landalin.invoiceocrlib.utils.photo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.common.photo.JFPicturePickPhotoWallActivity;
import com.ef.common.photo.ShowBigPictureEvent;
import com.ef.mobile.model.UriFileBean;
import com.github.chrisbanes.photoview.PhotoView;
import com.landalin.invoiceocrlib.R;
import com.landalin.invoiceocrlib.activity.InvoiceBaseActivity;
import com.landalin.invoiceocrlib.widget.HackyViewPager;
import com.pf.utilcode.util.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoicePicturePickBigPictureActivity extends InvoiceBaseActivity implements View.OnClickListener {

    ViewPager mViewPager;


    private TextView tvNumberOf;
    private TextView tvNumber;
    private TextView tvRawPic;
    private TextView tvSend;
    private CheckBox cbRawPic;
    private ConstraintLayout cl_bottom;

    private SamplePagerAdapter adapter;
    //传递进来是数据
    private ArrayList<UriFileBean> urls = new ArrayList<>();
    /**
     * Index of the page opened first; it also picks which page receives the shared-element
     * transition name.
     */
    private int firstPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_picture_pick_invoice);
        // Postponed until scheduleStartPostponedTransition sees the first page ready to draw,
        // since the images load only later.
        ActivityCompat.postponeEnterTransition(this);
        // 滑动返回是否可用
        setSwipeBackEnable(false);
        tvRawPic = (TextView) findViewById(R.id.tv_raw_pic);
        tvSend = (TextView) findViewById(R.id.tv_send_pic);
        tvSend.setVisibility(View.GONE);
        cbRawPic = (CheckBox) findViewById(R.id.cb_raw_pic);
        cl_bottom = (ConstraintLayout) findViewById(R.id.cl_bottom);
        cl_bottom.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the hidden checkbox and label taking up space, so the
        // bottom layout does not shift.
        if (!JFPicturePickPhotoWallActivity.showRawPic) {
            cbRawPic.setVisibility(View.INVISIBLE);
            tvRawPic.setVisibility(View.INVISIBLE);
        }
        tvNumber = (TextView) findViewById(R.id.tv_number);
        tvNumberOf = (TextView) findViewById(R.id.tv_numberOf);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tvNumber.setVisibility(View.GONE);
        tvNumber.setOnClickListener(this);
        tvRawPic.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        cbRawPic.setOnClickListener(this);
        mViewPager = (HackyViewPager) findViewById(R.id.view_pager);
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras.get("selectedPreview") != null) {
                this.urls.clear();
                this.urls.addAll(JFPicturePickPhotoWallActivity.selectedPics);
                firstPosition = getIntent().getIntExtra("curIndex", 0);

                // The pager is only set up when the intent carries "selectedPreview"; otherwise it
                // waits for the sticky event.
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
                // For example, position 2 in a list of 5 shows "3/5".
                tvNumberOf.setText((position + 1) + "/" + urls.size());
                // The badge shows the item's place in the selection order, found through
                // UriFileBean equality; the second picked item shows "2", and an unpicked one
                // shows an empty circle.
                int i = JFPicturePickPhotoWallActivity.selectedPics.indexOf(urls.get(position));
                if (i == -1) {
                    tvNumber.setText("");
                    tvNumber.setBackground(getResources().getDrawable(R.drawable.jf_circle_no_number_bg));
                } else {
                    tvNumber.setText("" + (i + 1));
                    tvNumber.setBackground(getResources().getDrawable(R.drawable.qq_style_circle_number_bg));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A ShowBigPictureEvent posted before this screen opened is delivered to onEvent during
        // this call, so the views it uses are already bound by now.
        EventBus.getDefault().register(this);

    }

    /**
     * urls must be non-empty and firstPosition a valid index into it, because
     * urls.get(firstPosition) is called below to set the badge.
     */
    private void initViewPager() {
        adapter = new SamplePagerAdapter(this, urls);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(firstPosition);
        // Converts 12dp to pixels for the gap between pages; on a screen of density 3.0 that gives
        // 36 px.
        mViewPager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
        tvNumberOf.setText((firstPosition + 1) + "/" + urls.size());
        int i = JFPicturePickPhotoWallActivity.selectedPics.indexOf(urls.get(firstPosition));
        if (i == -1) {
            tvNumber.setText("");
            tvNumber.setBackground(getResources().getDrawable(R.drawable.jf_circle_no_number_bg));
        } else {
            tvNumber.setText("" + (i + 1));
            tvNumber.setBackground(getResources().getDrawable(R.drawable.qq_style_circle_number_bg));
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ShowBigPictureEvent event) {
        // The sticky event is removed so it is not handed again to this or any later subscriber;
        // only if it was still present are the pages rebuilt.
        ShowBigPictureEvent stickyEvent = EventBus.getDefault().removeStickyEvent(ShowBigPictureEvent.class);
        if (stickyEvent != null) {
            this.urls.clear();
            this.urls.addAll(event.getmFiles());
            firstPosition = event.getPosition();
            mViewPager = (HackyViewPager) findViewById(R.id.view_pager);
            initViewPager();
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_send_pic) {
            Intent intent = new Intent();
            // With nothing selected, only the current page is returned, and only when its type is
            // 1; any other type leaves the result intent without extras.
            if (JFPicturePickPhotoWallActivity.selectedPics.size() == 0) {
                UriFileBean uriFileBean = urls.get(mViewPager.getCurrentItem());
                if (uriFileBean.getType() == 1) {
                    ArrayList<Uri> uris = new ArrayList<>();
                    uris.add(uriFileBean.getUri());
                    intent.putExtra("selectedUris", uris);
                    intent.putExtra("isRawPic", cbRawPic.isChecked());
                }
            } else {
                ArrayList<Uri> uris = new ArrayList<>();
                for (int i = 0; i < JFPicturePickPhotoWallActivity.selectedPics.size(); i++) {
                    uris.add(JFPicturePickPhotoWallActivity.selectedPics.get(i).getUri());
                }
                intent.putExtra("selectedUris", uris);
                intent.putExtra("isRawPic", cbRawPic.isChecked());
            }
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.tv_number) {
            // Toggles the current page's selection, then refreshes the send button so its count
            // matches.
            setupNumIndicator(mViewPager.getCurrentItem());
            setupButton();
        }

    }

    private void scheduleStartPostponedTransition(final View sharedElement) {
        sharedElement.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first so the transition starts only once, and
                // returning true lets this frame draw.
                sharedElement.getViewTreeObserver().removeOnPreDrawListener(this);
                ActivityCompat.startPostponedEnterTransition(InvoicePicturePickBigPictureActivity.this);
                return true;
            }
        });
    }


    public class SamplePagerAdapter extends PagerAdapter {

        private Context context;
        private ArrayList<UriFileBean> urls;

        public SamplePagerAdapter(Context context, ArrayList<UriFileBean> urls) {
            this.context = context;
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();

        }

        @Override
        public View instantiateItem(ViewGroup viewGroup, int position) {
            PhotoView photoView = new PhotoView(viewGroup.getContext());
            // Only the first page carries the "imageItem" transition name, so the enter animation
            // links to it alone.
            if (position == firstPosition) {
                ViewCompat.setTransitionName(photoView, "imageItem");
                scheduleStartPostponedTransition(photoView);
            }
            // 加载图片
            LXGlideImageLoader.getInstance().displayImage(context, photoView, urls.get(position).getFilePath(), R.drawable.invoice_default_image);
            viewGroup.addView(photoView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            urls.get(position).getType();

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the PhotoView returned by instantiateItem, which is why
            // isViewFromObject can compare by identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears Glide's memory cache of the full-size images; unregistering matches the register
        // call in onCreate.
        Glide.get(this).clearMemory();
        EventBus.getDefault().unregister(this);
    }

    private void setupNumIndicator(int index) {
        // Only type 1 items can be toggled; any other type takes the single-item path below.
        if (urls.get(index).getType() == 1) {
            int indexOf = JFPicturePickPhotoWallActivity.selectedPics.indexOf(urls.get(index));
            if (indexOf == -1) {
                // A maxNum of 0 means no limit; with maxNum 9 and nine items already chosen, a
                // toast shows and nothing is added.
                if (JFPicturePickPhotoWallActivity.maxNum != 0 &&
                        JFPicturePickPhotoWallActivity.selectedPics.size() >= JFPicturePickPhotoWallActivity.maxNum) {
                    ToastUtils.showShort("最多可选择" + JFPicturePickPhotoWallActivity.maxNum + "张图片");
                    return;
                }
                // Appending puts the item last, so its badge number equals the new list size; for
                // example, selecting with two chosen already shows "3".
                JFPicturePickPhotoWallActivity.selectedPics.add(urls.get(index));
                tvNumber.setText("" + JFPicturePickPhotoWallActivity.selectedPics.size());
                tvNumber.setBackground(getResources().getDrawable(R.drawable.qq_style_circle_number_bg));
            } else {
                // Removing shifts every later item one place down in selectedPics, so their
                // numbers fall by one the next time their page is shown.
                JFPicturePickPhotoWallActivity.selectedPics.remove(indexOf);
                tvNumber.setText("");
                tvNumber.setBackground(getResources().getDrawable(R.drawable.jf_circle_no_number_bg));
            }

        } else {
            // With nothing selected, the screen closes with RESULT_OK and an empty intent; once
            // items are selected, a toast says photos and videos cannot be chosen together.
            if (JFPicturePickPhotoWallActivity.selectedPics.size() == 0) {
                Intent intent = new Intent();
                UriFileBean uriFileBean = urls.get(index);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtils.showShort("照片和视频不能同时选中");
            }
        }

    }

    private void setupButton() {
        if (JFPicturePickPhotoWallActivity.selectedPics.size() > 0) {
            // Shows the selected count in the label, for example "确定(3)"; with none selected it
            // falls back to the plain string resource.
            tvSend.setText("确定(" + JFPicturePickPhotoWallActivity.selectedPics.size() + ")");
        } else {
            tvSend.setText(R.string.invoice_ok);
        }
    }
}
