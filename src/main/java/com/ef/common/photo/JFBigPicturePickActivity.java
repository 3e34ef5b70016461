/*
 * Full-screen picture pager for picking images. It loads all device pictures on a worker thread,
 * then builds the pager on the UI thread. mPictureList is the ordered selection: it starts from
 * the intent extra, and the numbered badge shows each picture's place in it. The "original
 * picture" choice is kept in the EnvironmentVariable property picture_pick_is_raw_pic. Send and
 * back both post a PicturePickEvent with the selection and that flag over EventBus. The enter
 * transition is postponed until the PhotoView for the starting page is about to draw.
 */
package com.ef.common.photo;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.ef.util.CommonThreadPoolUtils;
import com.ef.utils.MediaUtils;
import com.ef.utils.ResStringUtil;
import com.ef.view.HackyViewPager;
import com.jaltatec.constant.EnvironmentVariable;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JFBigPicturePickActivity extends PmBaseActivity implements View.OnClickListener {
    ViewPager mViewPager;
    private TextView tvRawPic;
    private TextView tvSend;
    private CheckBox cbRawPic;
    private TextView tvNumber;
    private TextView tvNumberOf;
    private SamplePagerAdapter adapter;
    /**
     * Every picture shown in the pager, in the order getAllPicture returns them. It is filled on
     * the worker thread before the adapter is created, and the adapter keeps this same list
     * reference.
     */
    private ArrayList<UriFileBean> urls = new ArrayList<>();
    private int firstPosition = 0;
    /**
     * Selected pictures in the order they were picked. The badge number shown is index + 1.
     */
    private LinkedList<UriFileBean> mPictureList = new LinkedList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_picture_pick);
        // Paired with scheduleStartPostponedTransition. The shared-element animation waits until
        // the first page's PhotoView exists.
        ActivityCompat.postponeEnterTransition(this);


        Bundle extras = getIntent().getExtras();
        ArrayList<UriFileBean> beforeSelectedUriFiles = (ArrayList<UriFileBean>) extras.get("keyBeforeSelecetedUriFiles");

        firstPosition = getIntent().getIntExtra("curIndex", 0);
        mPictureList.addAll(beforeSelectedUriFiles);

        tvRawPic = (TextView) findViewById(R.id.tv_raw_pic);
        tvSend = (TextView) findViewById(R.id.tv_send_pic);
        cbRawPic = (CheckBox) findViewById(R.id.cb_raw_pic);
        tvNumber = (TextView) findViewById(R.id.tv_number);
        tvNumberOf = (TextView) findViewById(R.id.tv_numberOf);
        tvNumber.setOnClickListener(this);
        tvRawPic.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        cbRawPic.setOnClickListener(this);
        // The checkbox is set here, before its change listener is attached, so no callback fires.
        // That is why setupRawPic is called by hand just below.
        cbRawPic.setChecked(EnvironmentVariable.getProperty("picture_pick_is_raw_pic", "false").equals("true"));
        if (cbRawPic.isChecked()) {
            setupRawPic();
        }
        mViewPager = (HackyViewPager) findViewById(R.id.view_pager);
        // Converts a 12dp gap between pages into pixels for the current screen density.
        mViewPager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
        CommonThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                List<UriFileBean> allpictures = JFMessagePicturePickView.getAllPicture(JFBigPicturePickActivity.this, -1);
                for (UriFileBean uriFileBean : allpictures) {
                    urls.add(uriFileBean);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread because it touches views. Example: firstPosition 2
                        // with 10 pictures gives "3/10".
                        adapter = new SamplePagerAdapter(JFBigPicturePickActivity.this, urls);
                        mViewPager.setAdapter(adapter);
                        mViewPager.setCurrentItem(firstPosition);
                        tvNumberOf.setText((firstPosition + 1) + "/" + urls.size());
                        // indexOf uses UriFileBean.equals. A picture that was passed in as already
                        // selected therefore shows its selection number, or an empty badge if it
                        // is not selected.
                        int i = mPictureList.indexOf(urls.get(firstPosition));
                        if (i == -1) {
                            tvNumber.setText("");
                            tvNumber.setBackground(getResources().getDrawable(R.drawable.jf_circle_no_number_bg));
                        } else {
                            tvNumber.setText((i + 1) + "");
                            tvNumber.setBackground(getResources().getDrawable(R.drawable.qq_style_circle_number_bg));
                        }
                    }
                });
            }
        });
        setupButton();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every page change updates the counter and the badge the same way as the first
                // display.
                tvNumberOf.setText((position + 1) + "/" + urls.size());
                int i = mPictureList.indexOf(urls.get(position));
                if (i == -1) {
                    tvNumber.setText("");
                    tvNumber.setBackground(getResources().getDrawable(R.drawable.jf_circle_no_number_bg));
                } else {
                    tvNumber.setText((i + 1) + "");
                    tvNumber.setBackground(getResources().getDrawable(R.drawable.qq_style_circle_number_bg));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Both the tv_raw_pic toggle and a direct checkbox tap end up here, so the size label
        // refreshes in either case.
        cbRawPic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setupRawPic();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id, so one listener serves all four controls.
        int id = v.getId();
        if (id == R.id.tv_number) {
            //设置编号指示
            setupNumIndicator(mViewPager.getCurrentItem());
            setupRawPic();
            setupButton();
        } else if (id == R.id.tv_raw_pic) {
            // setChecked fires onCheckedChanged, which redraws the label. The new state is then
            // saved in the property.
            cbRawPic.setChecked(!cbRawPic.isChecked());
            EnvironmentVariable.setProperty("picture_pick_is_raw_pic", String.valueOf(cbRawPic.isChecked()));
        } else if (id == R.id.cb_raw_pic) {
            // The checkbox has already toggled itself by the time onClick runs, so only saving the
            // state is needed here.
            EnvironmentVariable.setProperty("picture_pick_is_raw_pic", String.valueOf(cbRawPic.isChecked()));
        } else if (id == R.id.tv_send_pic) {
            // With nothing selected, send falls back to the page on screen, so the event always
            // carries at least one picture.
            if (mPictureList.size() == 0) {
                mPictureList.add(urls.get(mViewPager.getCurrentItem()));
            }
            EventBus.getDefault().post(new PicturePickEvent(mPictureList, cbRawPic.isChecked()));
            finish();
            // Sets the raw flag back to false, so the next time the picker opens it starts
            // unchecked.
            EnvironmentVariable.setProperty("picture_pick_is_raw_pic", "false");
            mPictureList.clear();
        }
    }

    /**
     * Starts the postponed enter transition on the view's first pre-draw. The listener removes
     * itself, so the transition is started only once.
     */
    private void scheduleStartPostponedTransition(final View sharedElement) {
        sharedElement.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        sharedElement.getViewTreeObserver().removeOnPreDrawListener(this);
                        ActivityCompat.startPostponedEnterTransition(JFBigPicturePickActivity.this);
                        return true;
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first. The current selection and raw flag are then posted,
        // just as on send but without the empty-selection fallback.
        super.onBackPressed();
        EventBus.getDefault().post(new PicturePickEvent(mPictureList, cbRawPic.isChecked()));
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees Glide's in-memory image cache, which these full-size pages fill.
        Glide.get(JFBigPicturePickActivity.this).clearMemory();
    }

    /**
     * Pages are plain PhotoViews, made for each position and removed again when the ViewPager
     * drops them.
     */
    public class SamplePagerAdapter extends PagerAdapter {
        private ArrayList<UriFileBean> urls;
        private Context context;

        public SamplePagerAdapter(Context context, ArrayList<UriFileBean> urls) {
            this.context = context;
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // Only the starting page gets the shared transition name "imageItem" and schedules the
            // postponed transition.
            if (position == firstPosition) {
                ViewCompat.setTransitionName(photoView, "imageItem");
                scheduleStartPostponedTransition(photoView);
            }
            GlideImageLoader.getInstance()
                    .displayImage(context, photoView,
                            urls.get(position).getUri(),
                            R.drawable.loading_image_background);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so a reference check is
            // enough.
            return view == object;
        }
    }

    private void setupNumIndicator(int currentItem) {
        // Example: the selection is [A, B] and the current page shows C, so C is added and the
        // badge shows 3. If the current page shows A, A is removed and B moves to index 0. B's
        // badge then reads 1 the next time its page is selected.
        int i = mPictureList.indexOf(urls.get(currentItem));
        if (i == -1) {
            mPictureList.add(urls.get(currentItem));
            tvNumber.setText(mPictureList.size() + "");
            tvNumber.setBackground(getResources().getDrawable(R.drawable.qq_style_circle_number_bg));
        } else {
            mPictureList.remove(i);
            tvNumber.setText("");
            tvNumber.setBackground(getResources().getDrawable(R.drawable.jf_circle_no_number_bg));
        }
    }

    private void setupRawPic() {
        // The primary color is set first and stays only while the raw option is checked. The
        // unchecked branch below replaces it with white.
        tvRawPic.setTextColor(getResources().getColor(com.ef.thirdpartycomps.R.color.common_primary_color));
        if (cbRawPic.isChecked()) {
            // The total file size is added only when something is selected. An empty selection
            // shows the plain label.
            if (mPictureList.size() > 0) {
                String uriListFileSize = MediaUtils.getUriListFileSize(mPictureList);
                tvRawPic.setText(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_raw_pic) + "(" + uriListFileSize + ")");
            } else {
                tvRawPic.setText(com.ef.thirdpartycomps.R.string.common_text_raw_pic);
            }
        } else {
            tvRawPic.setTextColor(getResources().getColor(R.color.white));
            tvRawPic.setText(com.ef.thirdpartycomps.R.string.common_text_raw_pic);
        }
    }

    private void setupButton() {
        // The send button shows how many pictures are selected, for example "(3)". With no
        // selection it shows the plain confirm text.
        if (mPictureList.size() > 0) {
            tvSend.setText(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_confirm) + "(" + mPictureList.size() + ")");
        } else {
            tvSend.setText(com.ef.thirdpartycomps.R.string.common_text_confirm);
        }
    }
}
