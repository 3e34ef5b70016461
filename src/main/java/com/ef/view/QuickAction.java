package com.ef.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 快捷动作的内容, 包含图标和标题
 */
public class QuickAction {
    /**
     * 内容的图标
     */
    public Drawable mDrawable;

    /**
     * 内容的标题
     */
    public CharSequence mTitle;

    /**
     * 关联的View
     */
    WeakReference<View> mView = null;

    /**
     * 通过资源ID获得Drawable类, 用于图标
     * @param drawableId 图标对应的资源ID
     * @param title 名称
     */
    public QuickAction(Context context, int drawableId, CharSequence title) {
        // The icon is resolved once here with this context; later theme or configuration changes
        // do not update it.
        mDrawable = context.getResources().getDrawable(drawableId);
        mTitle = title;
    }

    /**
     * 直接传入图标和名称
     * @param drawable 图标
     * @param title 名称
     */
    public QuickAction(Drawable drawable, CharSequence title) {
        mDrawable = drawable;
        mTitle = title;
    }

    /**
     * 通过资源ID获得标题
     * @param drawable 图标
     * @param resourceId 名称对应的资源ID
     */
    public QuickAction(Context context, Drawable drawable, int resourceId) {
        mDrawable = drawable;
        // The title becomes a fixed string at construction, so it will not follow a later locale
        // change.
        mTitle = context.getResources().getString(resourceId);
    }

    /**
     * 通过资源ID获得图标和标题
     * @param drawableId 图标对应的资源ID
     * @param titleId 名称对应的资源ID
     */
    public QuickAction(Context context, int drawableId, int titleId) {
        mDrawable = context.getResources().getDrawable(drawableId);
        mTitle = context.getResources().getString(titleId);
    }

    /**
     * 获取图标
     */
    public Drawable getIcon() {
        return mDrawable;
    }

    /**
     * 设置图标
     */
    public void setIcon(Drawable icon) {
        // No null check is made, so callers may clear the icon.
        mDrawable = icon;
    }

    /**
     * 获取标题
     */
    public CharSequence getTitle() {
        return mTitle;
    }

    /**
     * 设置标题
     */
    public void setTitle(CharSequence title) {
        mTitle = title;
    }
}
