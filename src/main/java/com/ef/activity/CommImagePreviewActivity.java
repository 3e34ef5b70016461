/*
 * Full-screen, swipeable image viewer. showImageWall packs the URL array, the start index and a
 * hasElement flag into the intent. onCreate feeds the URLs to a ViewPager whose adapter builds one
 * zoomable page per URL: URLs starting with http are downloaded through Glide, and other paths are
 * loaded directly. When a shared element is passed, the enter transition is postponed in onCreate
 * and released once the page at the start index is about to draw; both sides use the transition
 * name imageItem. Tapping a photo or pressing back finishes through the reverse transition, and
 * finish drops the default window animation.
 */
package com.ef.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.ef.frame.baseui.EFActivity;
import com.ef.imageloader.GlideImageLoader;
import com.ef.mobilecomps.R;
import com.ef.utils.ResStringUtil;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.QMUILoadingView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:图片浏览
 */
@Deprecated
public class CommImagePreviewActivity extends EFActivity {

    private Button btnSave;
    /**
     * Start index from the intent. The adapter also reads it to decide which page carries the
     * shared-element transition name.
     */
    private int firstPosition = 0;
    /**
     * URL array from the intent, also handed to the adapter, which keeps its own reference.
     */
    private String[] urls;
    private Map<String, String> imageUrlWithPath = new HashMap<String, String>();
    private ViewPager mViewPager;

    /**
     * 打开大图
     *
     * @param activity   activity
     * @param array      图片列表
     * @param position   选中位置
     * @param element    共享动画配置，null：直接加载大图，不共享动画
     */
    public static void showImageWall(Context activity, String[] array, int position, View element) {
        Intent intent = new Intent(activity, CommImagePreviewActivity.class);
        intent.putExtra("urls", array);
        intent.putExtra("position", position);
        // Only this flag travels in the intent, not the View itself; it tells onCreate whether to
        // postpone the enter transition.
        intent.putExtra("hasElement", element != null);
        if (element != null) {
            // The cast requires an Activity context whenever element is non-null. The name
            // imageItem must match the one set on the start page in instantiateItem.
            ActivityOptionsCompat option = ActivityOptionsCompat.makeSceneTransitionAnimation(((Activity) activity), element, "imageItem");
            ActivityCompat.startActivity(activity, intent, option.toBundle());
        } else {
            activity.startActivity(intent);
        }

    }

    /**
     * 打开大图
     *
     * @param activity   activity
     * @param array      图片列表
     * @param position   选中位置
     * @param element    共享动画配置，null：直接加载大图，不共享动画
     */
    public static void showImageWall(Context activity, List<String> array, int position, View element) {
        // A null or empty list opens nothing; the array overload has no such check.
        if (array == null || array.size() == 0) {
            return;
        }
        // Copies the list into an exactly sized array so the array overload can put it in the
        // intent.
        String[] strings = new String[array.size()];
        array.toArray(strings);
        showImageWall(activity, strings, position, element);
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_view_pager);
        setSwipeBackEnable(false);
        // Holds the enter transition until the start page is laid out, so the shared element has a
        // target to animate into. scheduleStartPostponedTransition releases it.
        if (getIntent().getBooleanExtra("hasElement", false)) {
            supportPostponeEnterTransition();
        }
        btnSave = (Button) findViewById(R.id.btn_save);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        urls = getIntent().getStringArrayExtra("urls");
        firstPosition = getIntent().getIntExtra("position", 0);
        mViewPager.setAdapter(new SamplePagerAdapter(this, urls));
        // Converts 12 dp to pixels for the gap between pages, e.g. 36 px at a display density of
        // 3.0.
        int pageMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        mViewPager.setPageMargin(pageMargin);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Set after the adapter is attached, so the pager opens on the requested image rather than
        // the first one.
        mViewPager.setCurrentItem(firstPosition);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void setStatusBarColor() {
        // Hides the status bar instead of colouring it, so the viewer gets the whole screen.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();
    }


    /**
     * A non-static inner adapter, so pages can read firstPosition and call the activity's
     * onBackPressed.
     */
    public class SamplePagerAdapter extends PagerAdapter {
        private Context context;
        private String[] urls;

        public SamplePagerAdapter(Context context, String[] urls) {
            this.context = context;
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.length;
        }



        @Override
        public View instantiateItem(final ViewGroup container, final int position) {
            // Each page is a freshly inflated view holding a loading spinner and a zoomable
            // PhotoView.
            final View contentView = View.inflate(this.context, R.layout.item_comm_image_preview, null);
            final QMUILoadingView qmuiLoadingview = contentView.findViewById(R.id.qmui_loadingview);
            PhotoView photoView = (PhotoView) contentView.findViewById(R.id.iv_pager_item_pic);
            // Only the start page gets the shared transition name, matching the name given in
            // showImageWall, and only that page triggers the postponed-transition release.
            if (position == firstPosition) {
                ViewCompat.setTransitionName(contentView, "imageItem");
                scheduleStartPostponedTransition(contentView);
            }
            // A single tap on the photo closes the viewer through onBackPressed, which plays the
            // return transition.
            photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    onBackPressed();
                }
            });

            // Remote images take this branch. The prefix test also matches https URLs.
            if (urls[position].startsWith("http")) {
                //显示加载中
                qmuiLoadingview.setVisibility(View.VISIBLE);

                // Downloads the image to a file through Glide, without animation, while the
                // spinner is visible. The target below then displays the file.
                Glide.with(CommImagePreviewActivity.this).asFile().apply(new RequestOptions().dontAnimate()).load(urls[position])
                        .listener(new RequestListener<File>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                //加载失败
                                qmuiLoadingview.setVisibility(View.GONE);
                                ToastUtil.showToast(AppContext.getInstance(), ResStringUtil.getString(com.ef.thirdpartycomps.R.string.srl_footer_failed));
                                // Returning false from either callback leaves Glide's normal
                                // delivery to the target. The spinner is hidden in both outcomes,
                                // and a failure also shows a toast.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                qmuiLoadingview.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        // Hands the downloaded file to the shared image loader, which draws it
                        // into this page's PhotoView and shows a placeholder meanwhile.
                        GlideImageLoader.getInstance().displayImage(CommImagePreviewActivity.this, photoView, resource, R.drawable.loading_image_background);
                    }
                });
            } else {
                String uri = urls[position].replace("file://","");
                GlideImageLoader.getInstance().displayImage(CommImagePreviewActivity.this, photoView, uri, R.drawable.loading_image_background);
            }
            // The adapter itself must add the page to the container. The returned view also serves
            // as the key later passed to destroyItem and isViewFromObject.
            container.addView(contentView);
            return contentView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view as its own
            // key.
            return view == object;
        }
    }

    private void scheduleStartPostponedTransition(final View sharedElement) {
        sharedElement.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removes itself first, so the postponed transition starts only once, on
                        // the first pre-draw after the page is attached.
                        sharedElement.getViewTreeObserver().removeOnPreDrawListener(this);
                        supportStartPostponedEnterTransition();
                        // Returning true lets this frame draw normally.
                        return true;
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Runs the shared-element return transition, if one was set up, before finishing, instead
        // of closing at once.
        supportFinishAfterTransition();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees Glide's in-memory cache once the viewer is gone.
        Glide.get(this).clearMemory();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animations replace the default window exit animation, so only the shared-element
        // transition, if any, is seen.
        overridePendingTransition(0, 0);
    }


}
