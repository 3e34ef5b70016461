/*
 * Builds the bottom tab bar of the app account main screen, with one item per sub-tab stub. Each
 * item takes its caption and an icon loaded from the app account image directory, falling back to
 * the launcher icon. The bar is styled and added to R.id.tabbarLayout. initRegistry points
 * EFAppAccountRegistry at the app account frame path.
 */
package com.ef.frame.activity.helper;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.core.xml.StubObject;
import com.ef.frame.tabbar.EFTabBar;
import com.ef.frame.tabbar.EFTabBarItem;
import com.ef.frame.utils.EFAppAccountUtils;
import com.ef.frame.utils.EFDrawableUtils;
import com.ef.frame.xmlparse.EFAppAccountRegistry;
import com.ef.mobilemanager.R;

import java.util.ArrayList;
import java.util.List;

public class EFAppAccountMainActivityHelper {

    /**
     * The activity's layout must contain R.id.tabbarLayout, or the cast target is null and addView
     * fails. The bar is returned after it has been added, so the caller can attach listeners.
     */
    public EFTabBar createTabBar(Activity activity, List<StubObject> subTabList) {
        LinearLayout tabbarLayout = (LinearLayout) activity.findViewById(R.id.tabbarLayout);

        // Items keep list order, so tab index i corresponds to subTabList.get(i).
        List<EFTabBarItem> ITEMS = createTabBarItems(activity, subTabList);
        // initialize the tabBar
        EFTabBar efTabBar = new EFTabBar(activity, ITEMS);

        // set some styles
        efTabBar.setTabSelectedColor(ResourcesCompat.getColor(activity.getResources(), com.ef.thirdpartycomps.R.color.common_primary_color, null));
        efTabBar.setTabColor(ResourcesCompat.getColor(activity.getResources(), R.color.ef_gray_dark, null));
        efTabBar.setTabPadding(20);
        efTabBar.setTabTextSize(13);
        efTabBar.setTabPadding(0);
        efTabBar.setTabBackgroundColor(activity.getResources().getColor(R.color.ef_white)); // 背景颜色
        tabbarLayout.addView(efTabBar);
        return efTabBar;
    }

    /**
     * 创建tabbaritem
     *
     * @param activity
     * @param subTabList
     * @return
     */
    private List<EFTabBarItem> createTabBarItems(Activity activity, List<StubObject> subTabList) {
        List<EFTabBarItem> items = new ArrayList<>();
        StubObject subTabStub = null;
        for (int i = 0; i < subTabList.size(); i++) {
            subTabStub = subTabList.get(i);
            // A stub without "caption" gets an empty label rather than failing.
            String itemText = subTabStub.getString("caption", "");
            items.add(new EFTabBarItem(activity, itemText, getTabItemDrawable(activity, subTabStub)));
        }
        return items;
    }

    /**
     * 获取底部按钮图标
     */
    private Drawable getTabItemDrawable(Activity activity, StubObject subTabStub) {
        // "normalIcon" is a path relative to the app account image directory; a missing key yields
        // an empty path.
        String imagePath = subTabStub.getString("normalIcon", "");
        // 获取图片目录
        String dir = EFAppAccountUtils.getAppAccountImagePath();
        Drawable drawable = EFDrawableUtils.getDrawableFromConfigurationFile(dir, imagePath);

        // A null result, such as a missing file or an empty path, falls back to the launcher icon,
        // so every tab item gets a drawable.
        return drawable == null ? ResourcesCompat.getDrawable(activity.getResources(), com.ef.thirdpartycomps.R.drawable.ic_launcher, null) : drawable;
    }

    /**
     * Loads the registry from the app account frame path, so the stub lookups made through
     * EFAppAccountRegistry read from that configuration.
     */
    public void initRegistry(){
        EFAppAccountRegistry.init(EFAppAccountUtils.getAppAccountAppFramePath());
    }
}
