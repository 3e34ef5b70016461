/*
 * Shows a configurable title-bar menu icon and decides what a tap on it does, driven by fields of
 * a StubObject. configMenu sets the icon and a click listener. On each tap, clickMenu branches on
 * menuType: "menu" builds or toggles a popup list, and "menuMessage" opens a chat page. The popup
 * is built once from the registry entries under menuId and then kept in the popupMenu field. Its
 * item listener holds the same stub list, so a tapped row's position selects the matching stub,
 * which is then opened by its viewType.
 */
package com.ef.frame.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.core.xml.StubObject;
import com.ef.frame.utils.EFAppAccountUtils;
import com.ef.frame.utils.EFDrawableUtils;
import com.ef.frame.utils.EFFrameUtils;
import com.ef.frame.utils.EFViewTypeUtils;
import com.ef.frame.widget.EFPopupMenu;
import com.ef.frame.xmlparse.EFAppAccountRegistry;
import com.ef.mobilemanager.R;
import com.jaltatec.frame.utils.EFConstants;
import com.jaltatec.util.AppContext;

import java.util.List;

public class EFAppAccountPagerSlidingTabFragmentMenuManager {

    /**
     * Created lazily on the first "menu" tap and reused afterwards, so its items reflect the
     * menuId of that first tap only.
     */
    private EFPopupMenu popupMenu;

    /**
     * Must be called before the icon can respond to taps. menuType and menuId are read here once
     * and captured by the listener, so changing the stub later has no effect on clicks.
     */
    public void configMenu(final ImageView menuImageView, StubObject stubObject) {
        final String menuType = stubObject.getString("menuType", "");
        final String menuId = stubObject.getString("menuId", "");
        //图标
        String menuIcon = stubObject.getString("menuIcon", "");
        // The icon file is looked up under the app-account image folder; when it cannot be loaded
        // (for example, menuIcon is empty), the built-in "add" drawable is used instead.
        Drawable drawable = EFDrawableUtils.getDrawableFromConfigurationFile(EFAppAccountUtils.getAppAccountImagePath() + "/", menuIcon);
        if (drawable == null) {
            drawable = ResourcesCompat.getDrawable(menuImageView.getResources(), R.drawable.ef_title_view_add, null);
        }
        menuImageView.setImageDrawable(drawable);

        menuImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickMenu(menuImageView, menuType, menuId);
            }
        });
    }

    /**
     * Dispatches on the exact menuType string; any other value, including the empty default, does
     * nothing.
     */
    private void clickMenu(ImageView menuImageView, String menuType, String menuId) {
        if ("menu".equals(menuType)) {
            createMenu(menuImageView, menuId);
        } else if ("weather".equals(menuType)) {

        } else if ("menuMessage".equals(menuType)) {
            try {
                // The opened page takes the current activity's intent extras, with both side
                // visibility flags added and the "nickName" extra used as its title.
                Bundle bundle = EFFrameUtils.getCurrentActivity().getIntent().getExtras();
                bundle.putInt("left_visibility", View.VISIBLE);
                bundle.putInt("right_visibility", View.INVISIBLE);
                bundle.putString("titleName", bundle.getString("nickName"));
                // The target fragment class is named by a string resource and loaded by
                // reflection, so a bad name only prints the ClassNotFoundException and nothing is
                // pushed.
                EFFrameUtils.pushFragment((Class)
                        Class.forName(
                                AppContext.getInstance().getResources().getString(R.string.PUBLIC_CHAT_FRAGMENT_PACKAGE_NAME)), bundle);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * First call: builds the popup and shows it. Later calls: dismiss it if it is showing,
     * otherwise show it again, so repeated taps toggle it.
     */
    private void createMenu(View menuView, String menuId) {

        if (popupMenu == null) {
            List<StubObject> menuStubList = EFAppAccountRegistry.getStubListByElementName(menuId);
            popupMenu = new EFPopupMenu(menuView.getContext());
            // Items are added in list order, which keeps a popup row's position equal to its index
            // in menuStubList for the click listener.
            for (StubObject stubObject : menuStubList) {
                EFPopupMenu.PopupMenuItemModel popupMenuItemModel = popupMenu.new PopupMenuItemModel();
                String normalIcon = stubObject.getString("normalIcon", "");
                // Item icons are resolved under EFConstants.IMAGE_DIR, unlike the title icon,
                // which uses the app-account image path.
                popupMenuItemModel.setImagePath(EFConstants.IMAGE_DIR + "/" + normalIcon);
                popupMenuItemModel.setText(stubObject.getCaption());
                popupMenu.addItem(popupMenuItemModel);
            }
            popupMenu.show(menuView);
            popupMenu.setOnItemClickListener(new OnMenuItemClickListener(menuStubList));
        } else if (popupMenu.isShowing()) {
            popupMenu.dismiss();
        } else {
            popupMenu.show(menuView);
        }
    }

    /**
     * Turns a popup row tap into navigation to the page configured by that row's viewType.
     */
    private class OnMenuItemClickListener implements AdapterView.OnItemClickListener {

        private List<StubObject> menuStubList;

        public OnMenuItemClickListener(List<StubObject> stubList) {
            this.menuStubList = stubList;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The popup is closed before navigating, so it is not left open over the pushed page.
            popupMenu.dismiss();
            StubObject stubObject = menuStubList.get(position);
            String viewType = stubObject.getString("viewType", "");

            // A blank viewType only logs an error and stops, and an unresolvable one returns
            // silently at the null check below.
            if (viewType.trim().equals("")) {
                Log.e("--", "view_type.xml中viewType没有配置，或配置为空");
                return;
            }

            Class fragmentClass = EFViewTypeUtils.getActivityOrFragmentClass(viewType);

            if (fragmentClass == null) return;

            //将对象传递给activity
            Bundle bundle = new Bundle();
            // The same stub is stored under two keys so the pushed page can read it as either
            // "menuStub" or "stubObject".
            bundle.putSerializable("menuStub", stubObject);
            // the pages it pushes read their entry as stubObject
            bundle.putSerializable("stubObject", stubObject);
            EFFrameUtils.push(fragmentClass, bundle);
        }
    }

}
