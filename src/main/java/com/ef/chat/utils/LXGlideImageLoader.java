/*
 * Loads user and group avatars into ImageViews through the inherited Glide loader, using the
 * matching default drawable as both placeholder and error image. String paths are first rewritten
 * by URLModifyDynamic; File sources go straight to displayImage. The round variants pass the
 * source through getImageUrl, which falls back to the default drawable for null or empty input,
 * then hand a Glide request manager and corner radius to showImageByGlide. Each operation comes in
 * Context (deprecated), Fragment and Activity overloads, and the round Fragment and Activity
 * overloads skip loading when the host is null or, for activities, finishing or destroyed. One
 * shared instance is available through getInstance.
 */
package com.ef.chat.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.ef.chat.R;
import com.ef.imageloader.GlideImageLoader;
import com.ef.util.URLModifyDynamic;

import java.io.File;

public class LXGlideImageLoader extends GlideImageLoader {

    /**
     * Radius presets of 10 and 12 that fit the int radius parameter of showRoundUserAvatar and
     * showRoundGrouAvatar.
     */
    public static final int DEFATLT_AVATAR_RADIUS_10 = 10;
    public static final int DEFATLT_AVATAR_RADIUS_12 = 12;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile LXGlideImageLoader lxGlideImageLoader;

    /**
     * Public, so separate instances can still be created besides the shared one from getInstance.
     */
    public LXGlideImageLoader() {
        super();
    }

    /**
     * The unsynchronized null test avoids locking once the instance exists; the second test inside
     * the lock stops two threads that both saw null from each creating an instance.
     */
    public static LXGlideImageLoader getInstance() {
        if (lxGlideImageLoader == null) {
            synchronized (LXGlideImageLoader.class) {
                if (lxGlideImageLoader == null) {
                    lxGlideImageLoader = new LXGlideImageLoader();
                }
            }
        }

        return lxGlideImageLoader;
    }

    /**
     * The path is rewritten by URLModifyDynamic before loading, and the default user drawable
     * serves as both placeholder and error image.
     */
    @Deprecated
    public void showUserAvatar(Context context, ImageView imageView, String path) {
        displayImage(context, imageView, URLModifyDynamic.getInstance().replace(path), R.drawable.default_useravatar, R.drawable.default_useravatar);
    }

    public void showUserAvatar(Fragment fragment, ImageView imageView, String path) {
        displayImage(fragment, imageView, URLModifyDynamic.getInstance().replace(path), R.drawable.default_useravatar, R.drawable.default_useravatar);
    }

    public void showUserAvatar(Activity activity, ImageView imageView, String path) {
        displayImage(activity, imageView, URLModifyDynamic.getInstance().replace(path), R.drawable.default_useravatar, R.drawable.default_useravatar);
    }


    /**
     * Unlike showUserAvatar, a null or empty source is swapped for the default drawable before
     * reaching Glide; this Context overload does no lifecycle check.
     */
    @Deprecated
    public void showRoundUserAvatar(Context context, ImageView imageView, Object source, int radius) {
        Object object = getImageUrl(source, R.drawable.default_useravatar);
        showImageByGlide(context, imageView, object, R.drawable.default_useravatar, R.drawable.default_useravatar, radius);
    }

    public void showRoundUserAvatar(Fragment fragment, ImageView imageView, Object source, int radius) {
        Object object = getImageUrl(source, R.drawable.default_useravatar);
        // Without a fragment there is no Glide.with target, so nothing is loaded and the view
        // keeps whatever image it had.
        if (fragment != null) {
            showImageByGlide(Glide.with(fragment), imageView, object, R.drawable.default_useravatar, R.drawable.default_useravatar, radius);
        }
    }

    public void showRoundUserAvatar(Activity activity, ImageView imageView, Object source, int radius) {
        Object object = getImageUrl(source, R.drawable.default_useravatar);
        // Glide refuses to start a load for a destroyed activity, so loading is skipped once the
        // activity is finishing or destroyed.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            showImageByGlide(Glide.with(activity), imageView, object, R.drawable.default_useravatar, R.drawable.default_useravatar, radius);
        }
    }

    /**
     * @param obj                 图片路径
     * @param defaultRoundResource 默认加载为圆形资源
     */
    private Object getImageUrl(Object obj, int defaultRoundResource) {
        // Only String sources are rewritten; other sources, such as a File, pass through
        // unchanged.
        if (obj != null) {
            //如果头像为String类型  需要更新头像URL
            if (obj instanceof String) {
                obj = URLModifyDynamic.getInstance().replace((String) obj);
            }
        }
        // Checked after rewriting, so both a null source and an empty string end up as the default
        // drawable id, which Glide then loads as a resource.
        if ("".equals(obj) || obj == null) {
            obj = defaultRoundResource;
        }
        return obj;
    }


    @Deprecated
    public void showRoundGrouAvatar(Context context, ImageView imageView, Object source, int radius) {
        // Same flow as showRoundUserAvatar, but with the group default drawable as fallback,
        // placeholder and error image.
        Object object = getImageUrl(source, R.drawable.default_group_avatar);
        showImageByGlide(context, imageView, object, R.drawable.default_group_avatar, R.drawable.default_group_avatar, radius);
    }

    public void showRoundGrouAvatar(Fragment fragment, ImageView imageView, Object source, int radius) {
        Object object = getImageUrl(source, R.drawable.default_group_avatar);
        if (fragment != null) {
            showImageByGlide(Glide.with(fragment), imageView, object, R.drawable.default_group_avatar, R.drawable.default_group_avatar, radius);
        }
    }

    public void showRoundGrouAvatar(Activity activity, ImageView imageView, Object source, int radius) {
        Object object = getImageUrl(source, R.drawable.default_group_avatar);
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            showImageByGlide(Glide.with(activity), imageView, object, R.drawable.default_group_avatar, R.drawable.default_group_avatar, radius);
        }
    }

    @Deprecated
    public void showUserAvatar(Context context, ImageView imageView, File file) {
        // File sources skip URL rewriting and go to displayImage as is.
        displayImage(context, imageView, file, R.drawable.default_useravatar, R.drawable.default_useravatar);
    }

    public void showUserAvatar(Fragment fragment, ImageView imageView, File file) {
        displayImage(fragment, imageView, file, R.drawable.default_useravatar, R.drawable.default_useravatar);
    }

    public void showUserAvatar(Activity activity, ImageView imageView, File file) {
        displayImage(activity, imageView, file, R.drawable.default_useravatar, R.drawable.default_useravatar);
    }


    @Deprecated
    public void showGroupAvatar(Context context, ImageView imageView, String path) {
        // The group path is rewritten like the user variant, but the group default drawable is
        // shown while loading and on error.
        displayImage(context, imageView, URLModifyDynamic.getInstance().replace(path), R.drawable.default_group_avatar, R.drawable.default_group_avatar);
    }

    public void showGroupAvatar(Fragment fragment, ImageView imageView, String path) {
        displayImage(fragment, imageView, URLModifyDynamic.getInstance().replace(path), R.drawable.default_group_avatar, R.drawable.default_group_avatar);
    }

    public void showGroupAvatar(Activity activity, ImageView imageView, String path) {
        displayImage(activity, imageView, URLModifyDynamic.getInstance().replace(path), R.drawable.default_group_avatar, R.drawable.default_group_avatar);
    }


    @Deprecated
    public void showGroupAvatar(Context context, ImageView imageView, File file) {
        displayImage(context, imageView, file, R.drawable.default_group_avatar, R.drawable.default_group_avatar);
    }

    public void showGroupAvatar(Fragment fragment, ImageView imageView, File file) {
        displayImage(fragment, imageView, file, R.drawable.default_group_avatar, R.drawable.default_group_avatar);
    }

    public void showGroupAvatar(Activity activity, ImageView imageView, File file) {
        displayImage(activity, imageView, file, R.drawable.default_group_avatar, R.drawable.default_group_avatar);
    }
}
