/*
 * Shows a swipeable full-screen gallery of the image URLs or local paths passed in the intent, and
 * enters it with a shared-element transition into the starting page. Each remote page is
 * downloaded through Glide as a file, copied into the selected-image directory, and recorded in
 * imageUrlWithPath. The save and share actions later read that map. Selecting a page starts an
 * asynchronous QR-code scan of that page's file, and currentScanPath ties each result to the page
 * that asked for it. The save button, share icon and scan button are single views shared by every
 * page, so page callbacks decide when they show.
 */
package com.ef.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ef.chat.R;
import com.ef.chat.struct.StructFactory;
import com.ef.chat.utils.IdentifyQrCodeManager;
import com.ef.common.component.scan.ScanHelper;
import com.ef.common.popwindow.CommonOtherPopWindow;
import com.ef.imageloader.GlideImageLoader;
import com.ef.mobile.utils.SelectFileProcessor;
import com.ef.util.ImageUtil;
import com.ef.utils.ResStringUtil;
import com.ef.utils.Utils;
import com.ef.view.HackyViewPager;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.ImageUtils;
import com.pf.utilcode.util.ScreenUtils;
import com.pf.utilcode.util.UriUtils;
import com.qmuiteam.qmui.widget.QMUILoadingView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片查看界面
 */

public class ViewPagerActivity extends BaseChatActivity {
    private ViewPager mViewPager;
    private String[] urls;
    private Button btnSave;
    private Button btnSacnQrcode;
    private ImageView ivShare;
    /**
     * 第一次图片对应的位置
     */
    private int firstPosition = 0;

    private IdentifyQrCodeManager identifyQrCodeManager=new IdentifyQrCodeManager();
    /**
     * Remote URL to local copy path. An entry is added only after a successful copy in
     * instantiateItem, so sharing a remote image before its copy exists fails.
     */
    private Map<String,String> imageUrlWithPath = new HashMap<>();
    /**
     * Path of the latest scan request; cleared on every page change so older results are
     * discarded.
     */
    private String currentScanPath;
    /**
     * When sharedElement is given, context must be an Activity because of the cast. The name
     * "imageItem" must match the transition name the adapter sets on the starting page.
     */
    public static void showImageWall(Context context, String[] urls, int position, View sharedElement) {
        Intent intent = new Intent(context, ViewPagerActivity.class);
        intent.putExtra("urls", urls);
        intent.putExtra("position", position);
        if (sharedElement != null) {
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, sharedElement, "imageItem");
            ActivityCompat.startActivity(context, intent, optionsCompat.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * A null or empty list returns without opening anything, so the activity never starts with
     * zero pages.
     */
    public static void showImageWall(Context context, List<String> urls, int position, View sharedElement){
        if(urls == null || urls.size()   ==  0){
            return;
        }
        String[] temp = new String[urls.size()];
        urls.toArray(temp);
        showImageWall(context, temp, position, sharedElement);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        //禁用滑动返回
        setSwipeBackEnable(false);
        // The entry transition waits until the starting page's view is about to draw;
        // scheduleStartPostponedTransition resumes it from the page whose position equals
        // firstPosition.
        supportPostponeEnterTransition();
        btnSave =findViewById(R.id.btn_save);
        btnSacnQrcode = findViewById(R.id.btn_sacn_qrcode);
        mViewPager = (HackyViewPager) findViewById(R.id.view_pager);
        ivShare = findViewById(R.id.iv_share_big_image);
        // The intent must carry "urls"; the adapter and page listener index this array directly.
        urls = getIntent().getStringArrayExtra("urls");
        firstPosition = getIntent().getIntExtra("position", 0);
        mViewPager.setAdapter(new SamplePagerAdapter(this ,urls));
        // Converts a 12 dp gap between pages to pixels for the current screen density.
        mViewPager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Hides the button and clears the path before scanning again, so a late success
                // from the previous page fails scanQrcode's path check.
                btnSacnQrcode.setVisibility(View.GONE);
                currentScanPath = null;
                // The scanner needs a file path, so remote images are fetched as a file through
                // Glide first.
                if(urls[position].startsWith("http")){
                    Glide.with(ViewPagerActivity.this)
                            .asFile()
                            .apply(new RequestOptions().dontAnimate())
                            .load(urls[position]).into(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(@NonNull File resource, Transition<? super File> transition) {
                            scanQrcode(resource.getAbsolutePath());

                        }
                    });
                }else {
                    String filePath=urls[position].replace("file://","");
                    scanQrcode(filePath);


                }


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        mViewPager.addOnPageChangeListener(pageChangeListener);
        mViewPager.setCurrentItem(firstPosition);
        // Selecting item 0 on a new pager matches the item it already holds, so no onPageSelected
        // is dispatched; the first page's scan is started by calling the listener directly. Other
        // start positions get the callback from setCurrentItem.
        if (mViewPager.getCurrentItem() == 0 && urls.length > 0) {
            pageChangeListener.onPageSelected(0);
        }


        // Receives the result code from ImageUtil.saveNetWorkImage on the main thread. Code 1
        // shows a message naming the public Pictures directory, 2 and 3 show the failure and
        // already-existing strings, and other codes are ignored.
        Handler mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        Toast.makeText(AppContext.getCurrentActivity(), ResStringUtil.getString(R.string.chat_photo_save_to)
                                 +Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()+ResStringUtil.getString( R.string.chat_under_catalog), Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(AppContext.getCurrentActivity(), ResStringUtil.getString( R.string.chat_photo_save_fail), Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(AppContext.getCurrentActivity(), ResStringUtil.getString( R.string.chat_photo_existed), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

        };

        /**
         * 保存图片的点击事件
         */
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always saves the page currently shown, not the page the activity opened on.
                ImageUtil.saveNetWorkImage(urls[mViewPager.getCurrentItem()], mHandler);
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupWindow(urls[mViewPager.getCurrentItem()]);

            }
        });

    }

    /**
     * Builds a two-entry menu anchored to the share icon; each entry dismisses the menu before
     * sharing.
     */
    private void showPopupWindow(String imagePath) {
        CommonOtherPopWindow commonOtherPopWindow = new CommonOtherPopWindow(this);

        commonOtherPopWindow.addMenuButton(getString(com.ef.thirdpartycomps.R.string.common_share_to_friend), R.drawable.icon_share_to_friend, true).setOnClickListener(v -> {
            commonOtherPopWindow.dismiss();
            shareAppInternal(imagePath);
        });


        commonOtherPopWindow.addMenuButton(getString(com.ef.thirdpartycomps.R.string.common_share_to_other_app), com.ef.thirdpartycomps.R.drawable.icon_share_to_zone, true).setOnClickListener(v -> {
            commonOtherPopWindow.dismiss();
            shareSystem(imagePath);
        });
        commonOtherPopWindow.showPopupWindow(ivShare);

    }

    /**
     * Remote images are shared in-app as an image struct built from the URL, the local copy path
     * and that copy's scale info. Without a recorded copy the share stops with a failure toast.
     * Local images are sent to MobileShareActivity as an ACTION_SEND intent carrying a file Uri.
     */
    private void shareAppInternal(String imagePath) {
        if(imagePath.startsWith("http")){
            if(imageUrlWithPath.get(imagePath) == null){
                ToastUtil.showToast(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_share_failed));
                return;
            }
            String scaleInfo = ImageUtil.getPicScale(imageUrlWithPath.get(imagePath));
            MobileShareActivity.start(true,
                    StructFactory.getInstance().createImageStruct(imagePath,imageUrlWithPath.get(imagePath),scaleInfo,(byte)0),"");
        }else {
            Intent intent = new Intent(ViewPagerActivity.this, MobileShareActivity.class);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//临时授权
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
            startActivity(intent);
        }



    }

    /**
     * 分享到其他应用
     */
    public void shareSystem(String imagePath) {
        Intent share_intent = new Intent(Intent.ACTION_SEND);
        share_intent.setType("image/*");
        share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
        // The remote branch looks up the copy by the current page's URL rather than imagePath. A
        // missing map entry makes new File(null) throw NullPointerException, which the catch turns
        // into a share-failure toast.
        if(imagePath.startsWith("http")){
            try {
                share_intent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(new File(imageUrlWithPath.get(urls[mViewPager.getCurrentItem()]))));//添加分享内容
                startActivity(Intent.createChooser(share_intent, ""));

            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_share_failed));
            }

        }else {
            // The local branch has no try, so an exception from file2Uri or startActivity
            // propagates.
            share_intent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(new File(imagePath)));//添加分享内容
            startActivity(Intent.createChooser(share_intent, ""));
        }
    }


    @Override
    protected void setStatusBarColor() {
        // Hides the status bar so the image fills the screen.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();
    }

    /**
     * Scans asynchronously. A result only counts if its path equals the path most recently
     * scanned for the page shown, so a scan finishing after the user has swiped away cannot show
     * the button on another page.
     */
    public void scanQrcode(String filePath){
        currentScanPath = filePath;
        identifyQrCodeManager.scanImage(filePath, new IdentifyQrCodeManager.ScanCallBack() {
            @Override
            public void scanSuccess(String url, String reult) {
                // url is the path the manager reports for this result; both checks must pass
                // before the button appears.
                if(filePath.equals(url) && filePath.equals(currentScanPath)){
                    btnSacnQrcode.setVisibility(View.VISIBLE);
                    // The click listener is replaced on every accepted success, so it always hands
                    // the latest decoded text to ScanHelper.
                    btnSacnQrcode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ScanHelper.getInstance().handlerResult(ViewPagerActivity.this, reult);

                        }
                    });
                }
            }

            @Override
            public void scanFail() {
               // Unlike success, a failure is not checked against currentScanPath before hiding
               // the button.
               btnSacnQrcode.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds each page from the item layout and gives the starting page the shared-element name.
     * Each page view is its own key object, which is why isViewFromObject compares by identity.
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
        public View instantiateItem(ViewGroup container, int position) {
            final View view = View.inflate(context, R.layout.wechatview_pager_item_pic, null);
            QMUILoadingView qmuiLoadingView = view.findViewById(R.id.qmui_loadingview) ;
            final PhotoView photoView = view.findViewById(R.id.iv_pager_item_pic);
            final SubsamplingScaleImageView imageView = view.findViewById(R.id.imageView);
            // Only the page at firstPosition carries the transition name and resumes the postponed
            // transition.
            if (position == firstPosition) {
                //设置该view对应的共享元素名称
                ViewCompat.setTransitionName(view, "imageItem");
                scheduleStartPostponedTransition(view);
            }
            // Tapping either image view leaves through onBackPressed, which plays the reverse
            // transition.
            photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    onBackPressed();
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            if(urls[position].startsWith("http")){
                // The spinner stays visible until one of the listener callbacks below hides it.
                qmuiLoadingView.setVisibility(View.VISIBLE);
                Glide.with(ViewPagerActivity.this)
                        .asFile()
                        .apply(new RequestOptions().dontAnimate())
                        .load(urls[position]).listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        // ivShare and btnSave are shared by all pages, so only a failure of the
                        // page being shown hides them.
                        if (position == mViewPager.getCurrentItem()) {
                            ivShare.setVisibility(View.GONE);
                            btnSave.setVisibility(View.GONE);
                        }
                        qmuiLoadingView.setVisibility(View.GONE);
                        ToastUtil.showToast(AppContext.getInstance(), ResStringUtil.getString(com.ef.thirdpartycomps.R.string.srl_footer_failed));
                        // Returning false lets Glide continue with its normal failure handling.
                        return  false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        qmuiLoadingView.setVisibility(View.GONE);
                        // Returning false lets Glide go on to deliver the file to the target
                        // below.
                        return false;
                    }
                }).into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, Transition<? super File> transition) {
                        // The copy is named after Glide's file plus an extension from its detected
                        // content type, with PNG used when the type cannot be detected.
                        ImageUtils.ImageType imageType = ImageUtils.getImageType(resource);
                        if(imageType == null){
                            imageType =  ImageUtils.ImageType.TYPE_PNG;
                        }
                        String targetImagePath=SelectFileProcessor.DIR_SELECT_IMAGE+"/"+resource.getName()+"."+imageType.getValue();
                        File targetImageFile=new File(targetImagePath);
                        boolean isCopyed=false;
                        // An existing copy counts as done without copying. The replace listener
                        // returns false, so copy never overwrites.
                        if(targetImageFile.exists()){
                            isCopyed=true;
                        }else {
                            isCopyed=FileUtils.copy(resource,targetImageFile,new FileUtils.OnReplaceListener() {
                                @Override
                                public boolean onReplace(File srcFile, File destFile) {
                                    return false;
                                }
                            });
                        }

                        // The URL is mapped and the shared buttons shown only when a local copy
                        // exists; any page's success shows them, whichever page is current.
                        if(isCopyed){
                            imageUrlWithPath.put(urls[position],targetImagePath);
                            ivShare.setVisibility(View.VISIBLE);
                            btnSave.setVisibility(View.VISIBLE);
                        }
                        // Displays Glide's file itself, so the page shows even when the copy
                        // failed.
                        showFileImage(resource,imageView,photoView);

                    }
                });
            }else {
                // Local pages need no copy, so the shared buttons show at once.
                ivShare.setVisibility(View.VISIBLE);
                btnSave.setVisibility(View.VISIBLE);
                String filePath=urls[position].replace("file://","");
                File resource=new File(filePath);
                showFileImage(resource,imageView,photoView);
            }



            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }
    /**
     * A missing file leaves the page blank. GIFs load into the PhotoView through Glide; other
     * images switch to the SubsamplingScaleImageView with 5x maximum zoom, a 0.8 double-tap scale,
     * and the rotation from Utils.getBitmapDegree.
     */
    private void showFileImage(File resource,final SubsamplingScaleImageView imageView,final  PhotoView photoView){
        if(!resource.exists()){
            return;
        }
        if(ImageUtil.isGifFile(resource)){
            GlideImageLoader.getInstance().displayImage(this,photoView,resource,R.drawable.loading_image_background);
        }else {
            imageView.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.GONE);
            String scale = ImageUtil.getPicScale(resource.getAbsolutePath());
            String[] wandh = scale.split(":");
            int height = Integer.valueOf(wandh[1]).intValue();
            int screenHeight = ScreenUtils.getScreenHeight();
            imageView.setMaxScale(5);
            imageView.setDoubleTapZoomScale((float) 0.8);
            imageView.setOrientation(Utils.getBitmapDegree(resource.getAbsolutePath()));
            imageView.setImage(ImageSource.uri(resource.getAbsolutePath()));
        }
    }
    /**
     * The one-shot pre-draw listener removes itself so it fires once. It then resumes the entry
     * transition, and returning true lets the frame draw.
     */
    private void scheduleStartPostponedTransition(final View sharedElement) {
        sharedElement.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                sharedElement.getViewTreeObserver().removeOnPreDrawListener(this);
                supportStartPostponedEnterTransition();
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Plays the shared-element return animation before finishing, instead of closing at once.
        supportFinishAfterTransition();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees Glide's memory cache for the downloaded full-size images when the viewer closes.
        Glide.get(this).clearMemory();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero resources remove the window animation, so only the shared-element transition is
        // seen.
        overridePendingTransition(0, 0);
    }
}
