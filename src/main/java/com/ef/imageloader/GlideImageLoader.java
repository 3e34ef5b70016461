package com.ef.imageloader;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 以Glide作为加载的实现类
 */
public class GlideImageLoader extends AbstractImageLoader {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private static volatile GlideImageLoader glideImageLoader;

    /**
     * Creates one shared loader lazily. The second null check inside the lock stops two threads
     * that both passed the first check from each creating a loader.
     */
    public static GlideImageLoader getInstance() {
        if(glideImageLoader == null){
            synchronized (GlideImageLoader.class){
                if(glideImageLoader == null){
                    glideImageLoader = new GlideImageLoader();
                }
            }
        }
        return glideImageLoader;
    }

    @Override
    @Deprecated
    public void displayImage(Context context, ImageView target, Object source, int resErrorId, int resDefaultId) {
        // A null context returns without loading, so the target keeps whatever it showed before.
        if (context == null) return;
        RequestManager requestManager = Glide.with(context);
        showImageByGlide(requestManager, target, source, resErrorId, resDefaultId, 0);
    }

    @Override
    public void displayImage(Fragment fragment, ImageView target, Object source, int resErrorId, int resDefaultId) {
        if (fragment == null) return;
        RequestManager requestManager = Glide.with(fragment);
        showImageByGlide(requestManager, target, source, resErrorId, resDefaultId, 0);
    }


    @Override
    public void displayImage(Activity activity, ImageView target, Object source, int resErrorId, int resDefaultId) {
        // Glide.with throws for a destroyed Activity, so finishing or destroyed activities are
        // skipped silently.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        RequestManager requestManager = Glide.with(activity);
        showImageByGlide(requestManager, target, source, resErrorId, resDefaultId, 0);
    }


    /**
     * 不建议使用此方法
     *
     * @param context
     * @param target
     * @param source
     * @param resErrorId
     * @param resDefaultId
     * @param isCacheInDisk
     */
    @Deprecated
    public void displayImage(Context context, ImageView target, Object source, int resErrorId, int resDefaultId, boolean isCacheInDisk) {
        if (context == null) return;
        RequestManager requestManager = Glide.with(context);
        // Memory caching stays on here; only the disk cache is selectable.
        showImageByGlide(requestManager, target, source, resErrorId, resDefaultId, 0, isCacheInDisk, true);
    }


    @Deprecated
    public void displayImage(Context context, ImageView target, Object source, int resErrorId, int resDefaultId, boolean isCacheInDisk, boolean isMemoryCache) {
        if (context == null) return;
        RequestManager requestManager = Glide.with(context);
        showImageByGlide(requestManager, target, source, resErrorId, resDefaultId, 0, isCacheInDisk, isMemoryCache);
    }

    @Deprecated
    protected void showImageByGlide(Context context, ImageView target, Object source, int resErrorId, int resDefaultId, int radius) {
        if (context == null) return;
        //获取Glide的请求对象
        RequestManager requestManager = Glide.with(context);
        showImageByGlide(requestManager, target, source, resErrorId, resDefaultId, radius);
    }

    /**
     * 通过Glide的方式来显示图片，默认缓存到磁盘和内存
     *
     * @param requestManager
     * @param target         显示图片的控件
     * @param source         图片的地址
     * @param resErrorId     失败时候显示的图片
     * @param resDefaultId   默认的图片资源
     * @param radius         圆角半径，100时为圆形
     */
    protected void showImageByGlide(RequestManager requestManager, ImageView target, Object source, int resErrorId, int resDefaultId, int radius) {
        showImageByGlide(requestManager, target, source, resErrorId, resDefaultId, radius, true, true);
    }

    /**
     * Every loading path ends here. A resource id of 0 leaves the placeholder, error or fallback
     * unset. For radius, 100 means a circle, other positive values are a corner radius, and 0 or
     * less means no cropping. For example, 8 gives RoundedCorners(8), while 100 gives circleCrop,
     * so a corner radius of exactly 100 cannot be requested.
     */
    protected void showImageByGlide(RequestManager requestManager, ImageView target, Object source, int resErrorId, int resDefaultId, int radius, boolean isCacheInDisk, boolean isMemoryCache) {
        RequestOptions requestOptions = new RequestOptions();
        //加载过程中使用
        if (0 != resDefaultId) {
            requestOptions.placeholder(resDefaultId);
        }
        //加载失败时候使用
        if (0 != resErrorId) {
            requestOptions.error(resErrorId);
        }
        //resource为null的时候使用
        if (0 != resErrorId) {
            // The fallback reuses the error drawable, so a null source looks the same as a failed
            // load.
            requestOptions.fallback(resErrorId);
        }
        if (radius > 0 && 100 != radius) {
            //圆角
            requestOptions.transform(new RoundedCorners(radius));
        } else if (100 == radius) {
            //设置圆形
            requestOptions.circleCrop();
        }
        // 默认设置全部都缓存
        if (isCacheInDisk && isMemoryCache) {
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        }

        if (!isCacheInDisk) {
            //不缓存文件
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        if (!isMemoryCache) {
            //跳过内存缓存
            requestOptions.skipMemoryCache(true);
        }
        // Addresses on these hosts are replaced so they are never fetched. Only String sources are
        // checked, so a Uri or URL object pointing to the same host still loads.
        if(source != null && source instanceof String){
            //这些服务器上的图片不加载
            if(source.toString().startsWith("https://files.vendor.example/store")
                || source.toString().contains("relay.vendor.example/store")
                || source.toString().startsWith("http://files.vendor.example:9692/store")){
                source = "";
            }
        }
        // into(ImageView) must run on the main thread, as Glide requires.
        requestManager.load(source).apply(requestOptions).into(target);
    }


    /**
     * 通过Glide的方式来显示圆角图片
     *
     * @param context
     * @param target         显示图片的控件
     * @param source         图片的地址
     * @param resDefaultId   默认的图片资源
     * @param resErrorId     失败时候显示的图片
     * @param corner         圆角半径，100时为圆形
     */
    @Deprecated
    public void displayRoundCornerImage(Context context, ImageView target, Object source, int resErrorId, final int resDefaultId, final int corner) {
        if (context == null) return;
        RequestManager requestManager = Glide.with(context);
        showImageByGlide(requestManager, target, source, resErrorId, resDefaultId, corner);
    }

    /**
     * 通过Glide的方式来显示圆角图片
     *
     * @param fragment
     * @param target         显示图片的控件
     * @param source         图片的地址
     * @param resDefaultId   默认的图片资源
     * @param resErrorId     失败时候显示的图片
     * @param corner         圆角半径，100时为圆形
     */
    public void displayRoundCornerImage(Fragment fragment, ImageView target, Object source, int resErrorId, final int resDefaultId, final int corner) {
        if (fragment == null) return;
        RequestManager requestManager = Glide.with(fragment);
        showImageByGlide(requestManager, target, source, resErrorId, resDefaultId, corner);
    }

    /**
     * 通过Glide的方式来显示圆角图片
     *
     * @param activity
     * @param target         显示图片的控件
     * @param source         图片的地址
     * @param resDefaultId   默认的图片资源
     * @param resErrorId     失败时候显示的图片
     * @param corner         圆角半径，100时为圆形
     */
    public void displayRoundCornerImage(Activity activity, ImageView target, Object source, int resErrorId, final int resDefaultId, final int corner) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        //获取Glide的请求对象
        RequestManager requestManager = Glide.with(activity);
        showImageByGlide(requestManager, target, source, resErrorId, resDefaultId, corner);
    }


}
