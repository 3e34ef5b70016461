/*
 * Reads tab and menu settings from a StubObject's string keys, with defaults, and applies them to
 * a tab navigator, the tab indicator's size and color, and a corner menu icon. A value of "0" or
 * empty means not set and falls back to an EnvironmentVariable property or an app resource.
 * Numeric values are taken as dp and converted to pixels. The menu icon setup also loads the icon
 * image and opens the item's target on click.
 */
package com.ef.util;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.core.xml.StubObject;
import com.ef.imageloader.GlideImageLoader;
import com.ef.thirdpartycomps.R;
import com.ef.utils.JfResourceUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.pf.resmanager.ResFileManager;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.SizeUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class PageSlideTabHelper {

    public static void updatecommonNavigatorAdjustMode(StubObject stubObject, CommonNavigator commonNavigator) {
        if (commonNavigator == null) {
            return;
        }
        // Only "1" turns adjust mode on; any other value leaves the navigator's mode as it was.
        String tabAdjustMode = stubObject.getString("tabAdjustMode", "0");
        if ("1".equals(tabAdjustMode)) {
            commonNavigator.setAdjustMode(true);
        }
    }


    public static int getTabIndicatorHeight(StubObject stubObject) {
        String indicatorHeight = stubObject.getString("indicatorHeight", "0");
        // "0" means not set: a showTabIndicator property of "1" gives a 2 dp height, and anything
        // else gives the sliding_indicator_height dimension.
        if ("0".equals(indicatorHeight)) {
            String showTabIndicator = EnvironmentVariable.getProperty("showTabIndicator", "0");
            if (showTabIndicator.equals("1")) {
                return SizeUtils.dp2px(2);
            }
            return AppContext.getInstance().getResources().getDimensionPixelSize(R.dimen.sliding_indicator_height);

        }
        // For example "4" becomes dp2px(4); a value that is not an integer makes parseInt throw
        // NumberFormatException.
        return SizeUtils.dp2px(Integer.parseInt(indicatorHeight));
    }

    public static int getTabIndicatorWidth(StubObject stubObject) {
        String indicatorWidth = stubObject.getString("indicatorWidth", "0");
        if ("0".equals(indicatorWidth)) {
            return AppContext.getInstance().getResources().getDimensionPixelSize(R.dimen.sliding_indicator_width);

        }
        return SizeUtils.dp2px(Integer.parseInt(indicatorWidth));

    }

    public static int getTabIndicatorColor(StubObject stubObject) {
        String indicatorColor = stubObject.getString("indicatorColor", "");
        // A set value must be a color string that Color.parseColor accepts, such as "#FF0000"; an
        // empty value uses the skin color.
        if (!indicatorColor.equals("")) {
            return Color.parseColor(stubObject.getString("indicatorColor", ""));
        } else {
            return JfResourceUtil.getSkinColor(R.color.common_navtabs_indicator_color);
        }
    }

    /**
     * 设置右上左 分页 有通知功能
     */
    public static void updateRightTopLeftMenu(final Activity activity, final StubObject itemMenu,
                                              ImageView menuIcon, FrameLayout flMenuIcon,
                                              ImageView imageNotice, int position) {
        if (itemMenu == null) {
            flMenuIcon.setVisibility(View.GONE);
            imageNotice.setVisibility(View.GONE);
            return;

        } else {
            // Positions 3 and above remove the notice badge from layout (GONE); lower positions
            // keep its space but hide it (INVISIBLE).
            if (position >= 3) {
                imageNotice.setVisibility(View.GONE);
            } else {
                imageNotice.setVisibility(View.INVISIBLE);
            }
        }
        flMenuIcon.setVisibility(View.VISIBLE);

        // Padding and scale are set on every call, so the icon has no padding unless
        // iconAddPadding is "1", which adds 0.5 dp on each side.
        menuIcon.setPadding(0, 0, 0, 0);
        menuIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String value = EnvironmentVariable.getProperty("iconAddPadding", "");
        if (value.equals("1")) {
            int padding = ConvertUtils.dp2px(0.5f);
            menuIcon.setPadding(padding, padding, padding, padding);
        }
        String menuIconpath = itemMenu.getString("menuIcon", "");
        // With no menuIcon the image view keeps whatever it showed before; otherwise the file is
        // loaded from ResFileManager.IMAGE_DIR with icon_right_top_left as placeholder.
        if (!TextUtils.isEmpty(menuIconpath)) {
            menuIconpath = ResFileManager.IMAGE_DIR + "/" + menuIconpath;
            GlideImageLoader.getInstance().displayImage(activity, menuIcon,
                    menuIconpath, com.ef.mobilecomps.R.drawable.icon_right_top_left);
        }

        if (itemMenu != null) {
            menuIcon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // A click opens the item through AbFragmentManager; any failure is printed and
                    // the click does nothing else.
                    AbFragmentManager abFragmentManager = new AbFragmentManager(
                            activity);
                    try {
                        abFragmentManager.startActivity(itemMenu, 0, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }


}
