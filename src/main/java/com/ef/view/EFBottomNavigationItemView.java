/*
 * Builds one bottom navigation tab, a vertical layout holding an icon and a one-line caption, from
 * a configuration object. The constructor first resolves icon paths and flags from the
 * configuration in init(). generatorView() then creates the views, attaches a badge to the icon
 * and shows the unselected state. An icon path may be a skin-specific name from
 * getLocalIconFileName, a file under the image directory, or an http URL loaded through Glide.
 * setMenuSelected swaps between the two paths and caption colors, and a completed badge drag posts
 * a ClearBadgeEvent carrying the item's id.
 */
package com.ef.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.core.xml.StubObject;
import com.ef.frame.bean.MyThemeBean;
import com.ef.frame.manager.ThemeManager;
import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.imageloader.GlideApp;
import com.ef.model.event.ClearBadgeEvent;
import com.ef.util.EnvSupportManager;
import com.ef.utils.JfResourceUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.resmanager.ResFileManager;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.SizeUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

@SuppressLint("ViewConstructor")
public class EFBottomNavigationItemView extends LinearLayout {

    /**
     * Sizes in dp, holding the last values given to setImageViewSize and setTextSize.
     */
    public int myTextSize = 11;
    public int myImageSize = 32;
    protected TextView textView;
    protected ImageView imageView;
    // 导航栏未选中的图标
    protected String normalMenuIconPath;
    // 导航栏选中的图标
    protected String selectedaMenuIconPath;
    // 导航项的配置数据
    private StubObject itemStubObject;
    protected boolean menuIsSelected;
    protected QBadgeView qBadgeView;
    protected String nodeId;
    // 默认文字和图标大小dp
    public static final int DEFAULT_TEXT_SIZE_DP = 11;
    public static final int DEFAULT_IMAGE_SIZE_DP = 32;
    // 对应RES/eftabs 中的topOut 字段,用来配置form那种突出的图标
    protected boolean hasLargerImage = false;
    // 是否给图标着色，对应EFTabs 中的tint 字段，默认是true 全部着色，值为0的时候不着色
    protected boolean isShouldTintIcon = true;
    /**
     * Set from the badgeDraggable entry; a drag listener is attached only when this flag and the
     * environment switch are both true.
     */
    protected boolean badgeCanDraggable = false;
    protected boolean hasBadgeView = false;

    /**
     * Mirrors the last number passed to setBadgeCount, so callers can read it back without
     * querying the badge view.
     */
    protected int badgeCount = 0;

    public EFBottomNavigationItemView(Context context, StubObject object) {
        super(context);
        setPadding(0, 0, 0, 0);
        itemStubObject = object;
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        // init must run before generatorView, because the view code reads the icon paths and the
        // large-icon, tint and drag flags that init sets.
        init();
        generatorView();

    }

    public static EFBottomNavigationItemView createItemView(Context context, StubObject object) {
        return new EFBottomNavigationItemView(context, object);
    }

    /**
     * 初始化，设置一些属性
     */
    protected void init() {
        //根据主题设置选中和未选中图标
        String localIconFileName = getLocalIconFileName(itemStubObject, true);
        // Each state tries the resolved name under the image directory, both as given and with
        // .png appended. If neither exists, the bare name is kept as the path, and showMenuImage
        // can still load it when it is an http URL.
        String path = GlobalAppPathManager.IMAGE_DIR + "/" + localIconFileName;
        File file = getIconFileByPath(path);
        if (file != null) {
            normalMenuIconPath = file.getAbsolutePath();
        } else {
            LogUtils.e("导航栏未选中状态图标不存在:" + path);
            normalMenuIconPath = localIconFileName;
        }

        localIconFileName = getLocalIconFileName(itemStubObject, false);
        path = GlobalAppPathManager.IMAGE_DIR + "/" + localIconFileName;
        file = getIconFileByPath(path);
        if (file != null) {
            selectedaMenuIconPath = file.getAbsolutePath();
        } else {
            LogUtils.e("导航栏选中状态图标不存在:" + path);
            selectedaMenuIconPath = localIconFileName;
        }

        String isTopOut = itemStubObject.getString("topOut", "");
        // Only the strings "true" and "1" turn on the large icon; any other value, including a
        // missing entry, leaves it off.
        if ("true".equals(isTopOut) || "1".equals(isTopOut)) {
            hasLargerImage = true;
        }
        String tint = itemStubObject.getString("tint", "1");
        // Tinting is on only for exactly "1". The default is "1", so a missing entry tints, while
        // "true" or "0" do not.
        isShouldTintIcon = tint.equals("1");
        String badgeDaggable = itemStubObject.getString("badgeDraggable", "0");
        badgeCanDraggable = "true".equals(badgeDaggable) || "1".equals(badgeDaggable);
        // obtain nodeId
        nodeId = itemStubObject.getID();
    }

    /**
     * 根据配置，生成布局
     */
    private void generatorView() {
        removeAllViews();
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // This must come before the large-icon branch below, which casts and edits the image's
        // layout params. setImageViewSize is what creates those params for the new ImageView, so
        // calling it later would leave them null there.
        setImageViewSize(myImageSize);

        textView = new TextView(getContext());
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setPadding(0, 0, 0, 10);

        String caption = itemStubObject.getString("caption", "");
        textView.setText(caption);

        setTextSize(DEFAULT_TEXT_SIZE_DP);

        // A large icon is added without the caption, so that tab shows no text. The text view is
        // still created, so setMenuSelected can color it without a null check.
        if (hasLargerImage) {
            // 处理特殊下大图标的情况
            LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
            // 是否居中显示
            if (itemStubObject.getString("isIconCenter", "").equals("true") || itemStubObject.getString("isIconCenter", "").equals("1")) {
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                // The centered variant keeps the width from setImageViewSize (52dp for the default
                // 32) and raises only the height to 50dp. The other variant makes a 60dp square
                // with a 3dp bottom margin.
                imageView.getLayoutParams().height = SizeUtils.dp2px(50f);
                imageView.setLayoutParams(layoutParams);
                imageView.setPadding(15, 15, 15, 15);
            } else {
                layoutParams.height = SizeUtils.dp2px(60f);
                layoutParams.width = SizeUtils.dp2px(60f);
                layoutParams.bottomMargin = SizeUtils.dp2px(3f);
                imageView.setLayoutParams(layoutParams);
                imageView.setPadding(15, 15, 15, 15);
            }
            addView(imageView);
        } else {
            addView(imageView);
            addView(textView);
        }

        // The badge is bound only once the image view exists. setMenuSelected(false) comes last so
        // a new tab starts with the unselected icon and caption color.
        setBadgeView();
        setMenuSelected(false);
    }

    /**
     * 设置角标的宽高padding和位置
     * 支持手势拖拽删除角标
     */
    @SuppressLint("RestrictedApi")
    protected void setBadgeView() {
        qBadgeView = new QBadgeView(getContext());
        qBadgeView.bindTarget(imageView);
        qBadgeView.setBadgeTextSize(SizeUtils.dp2px(10), false);
        qBadgeView.setBadgeBackgroundColor(JfResourceUtil.getSkinColor(com.ef.mobilemanager.R.color.chat_badge_color));

        qBadgeView.setGravityOffset(0, 0, true);
        // Without both the environment support and this item's permission, no listener is attached
        // and dragging never posts a ClearBadgeEvent.
        if (EnvSupportManager.isSupportBadgeDrag() && badgeCanDraggable) {
            qBadgeView.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                @Override
                public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                    // Only a completed drag posts the event; other drag states are ignored.
                    if (Badge.OnDragStateChangedListener.STATE_SUCCEED == dragState) {
                        EventBus.getDefault().post(new ClearBadgeEvent(nodeId));
                    }
                }
            });
        }
    }

    /**
     * 设置选中和未选中状态
     *
     * @param selected
     */
    public void setMenuSelected(boolean selected) {
        // The state is stored before drawing, so getMenuIsSelected reflects it even if the icon
        // fails to load.
        menuIsSelected = selected;
        if (selected) {
            showMenuImage(selectedaMenuIconPath, selected);
            textView.setTextColor(JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_tabar_text_select_color));
        } else {
            showMenuImage(normalMenuIconPath, selected);
            textView.setTextColor(JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_tabar_text_unselect_color));
        }

    }

    /**
     * 获取本item是否选中
     *
     * @return
     */
    public boolean getMenuIsSelected() {
        return menuIsSelected;
    }

    /**
     * 设置角标
     *
     * @param badgeNumber
     */
    public void setBadgeCount(int badgeNumber) {
        badgeCount = badgeNumber;
        // qBadgeView is created in generatorView, which the constructor always runs, so this can
        // be called right after construction.
        qBadgeView.setBadgeNumber(badgeNumber);
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    /**
     * 获取本地的icon文件名，当前皮肤有对应图标时返回皮肤图标名
     *
     * @param normalIcon
     * @return
     */
    public static String getLocalIconFileName(StubObject stubObject, boolean normalIcon) {
        // Example with a non-default skin named "dark.zip": the theme name becomes "dark", so
        // "home.png" becomes "home_dark.png" and "home" becomes "home_dark". The skin name is
        // returned only if that file exists under the resource image directory; otherwise, and for
        // the default skin, the configured name is returned unchanged.
        MyThemeBean currentSkin = ThemeManager.getCurrentSkin();
        String icon = "";
        if (normalIcon) {
            icon = stubObject.getString("normalIcon", "");
        } else {
            icon = stubObject.getString("selectedIcon", "");
        }

        // 非默认皮肤
        if (currentSkin.getType() != MyThemeBean.TYPE_IN_DEFAULT) {
            String themeName = currentSkin.getThemeName();
            try {
                // For a theme name without a dot, indexOf returns -1 and substring throws; the
                // catch then keeps the full name.
                themeName = themeName.substring(0, themeName.indexOf("."));
            } catch (Exception e) {
                // 主题名不含"."时保持原样
            }
            // 看看是否有符合皮肤的图标
            String localIcon = icon + "_" + themeName;
            if (icon.contains(".")) {
                localIcon = icon.substring(0, icon.indexOf(".")) + "_" + themeName
                        + icon.substring(icon.indexOf("."));
            }
            File iconfile = new File(ResFileManager.IMAGE_DIR + "/" + localIcon);
            if (iconfile.exists()) {
                icon = localIcon;
            }
        }
        return icon;
    }

    protected File getIconFileByPath(String path) {
        File file = new File(path);
        // For "icons/home" this checks "icons/home" and then "icons/home.png", and returns null if
        // neither exists.
        if (file.exists() == false) {
            file = new File(path + ".png");
        }
        if (file.exists() == false) {
            return null;
        }
        return file;
    }

    private static Drawable tintDrawable(Drawable drawable, int color) {
        // mutate gives the wrapped drawable its own state, so the tint does not spread to other
        // drawables that share the same constant state.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        final Drawable mutableDrawable = wrappedDrawable.mutate();
        DrawableCompat.setTint(mutableDrawable, color);
        return mutableDrawable;
    }

    /**
     * 设置imageView的大小
     *
     * @param size dp
     */
    public void setImageViewSize(int size) {
        myImageSize = size;
        if (imageView != null) {
            LayoutParams params = (LayoutParams) imageView.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(0, 0);
            }
            // The width gets 20dp more than the height; for the default 32 the view is 52dp by
            // 32dp before conversion to pixels.
            params.width = SizeUtils.dp2px(myImageSize + 20);
            params.height = SizeUtils.dp2px(myImageSize);
            String iconAddPadding = EnvironmentVariable.getProperty("iconAddPadding", "");
            // With iconAddPadding set to "1", 5dp of padding goes on the left, top and right but
            // not the bottom, shrinking the drawn icon inside the same bounds.
            if (iconAddPadding.equals("1")) {
                int padding = ConvertUtils.dp2px(5);
                imageView.setPadding(padding, padding, padding, 0);
            }
            imageView.setLayoutParams(params);
        }
    }

    /**
     * 设置text的大小
     *
     * @param size dp
     */
    public void setTextSize(int size) {
        myTextSize = size;
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, myTextSize);
        }
    }

    /**
     * 设置图片
     *
     * @param imageResourcePath 图片的地址
     */
    protected void showMenuImage(String imageResourcePath, boolean isSelected) {
        if (imageView == null) {
            return;
        }
        // Any path starting with http, in any letter case, goes through Glide. Everything else is
        // treated as a local file path and decoded into a BitmapDrawable.
        if (imageResourcePath != null && imageResourcePath.toLowerCase().startsWith("http")) {
            GlideApp.with(getContext()).asDrawable().load(imageResourcePath).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning true tells Glide the listener has handled the resource, so Glide
                    // does not set it itself and the possibly tinted drawable is applied here
                    // instead. A failed load returns false, which leaves handling to Glide's
                    // target.
                    showWithTintDrawable(resource, isSelected);
                    return true;
                }
            }).into(imageView);
        } else {
            try {
                BitmapDrawable drawable = new BitmapDrawable(getContext().getResources(), imageResourcePath);
                showWithTintDrawable(drawable, isSelected);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void showWithTintDrawable(Drawable drawable, boolean selected) {
        Drawable bottomItemDrawable = drawable;
        // Only a selected, tint-enabled, normal-size icon is tinted with the skin's select color;
        // unselected icons and large icons keep their own colors.
        if (isShouldTintIcon && selected && hasLargerImage == false) {
            int selectedColor = JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_tabar_icon_select_tint_color);
            bottomItemDrawable = tintDrawable(drawable, selectedColor);
        }
        if (bottomItemDrawable != null) {
            imageView.setImageDrawable(bottomItemDrawable);
        }
    }
}
