/*
 * Builds the list of menu entries to show for a registry menu. When the current user's preferences
 * already hold a saved list, that list is checked against the registry: saved entries still listed
 * there are refreshed, and the rest are dropped. Otherwise the list is built from registry entries
 * flagged to show by default. The registry is read at two levels: the menu's own entries, each
 * filtered through AppMenuGnqxUtil.handleGNQXWithNewList, and then the filtered children of each
 * of those entries.
 */
package com.ef.common.editmenu;

import com.alibaba.fastjson.JSONArray;
import com.core.xml.StubObject;
import com.ef.util.AppMenuGnqxUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.service.Registry;
import com.pf.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReadConfigMenuListUtils {

    /**
     * Prefix of the preferences file name, which getAssetMenuKey makes per user by appending the
     * user name.
     */
    private static String ASSET_MENU = "asset_menu";
    /**
     * Preference key under which the JSON array of saved menu entries is stored.
     */
    public static  String DEFAULT_SHOW_MENU = "default_show_menu";

    public static String getAssetMenuKey() {
        return ASSET_MENU + EnvironmentVariable.getUserName();
    }

    /**
     * 去注册表里面获取该menu 的list
     *
     * @param menuName
     * @return 从表中读取到menu list
     */
    public static List<MenuBean> getMenuList(String menuName) {
        List<MenuBean> readListMenu = new ArrayList<>();
        List<MenuBean> menuBeanList = new ArrayList<>();
        menuBeanList.clear();
        List<StubObject> oldList = Registry.getRegEntryList(menuName);
        List<StubObject> gnqx = AppMenuGnqxUtil.handleGNQXWithNewList(oldList);


        // An empty stored string counts as no saved list and leads to the default-show branch.
        if (!SPUtils.getInstance(getAssetMenuKey()).getString(DEFAULT_SHOW_MENU, "").equals("")) {
            List<MenuBean> menuListFromUser = JSONArray.parseArray(SPUtils.getInstance(getAssetMenuKey()).getString(DEFAULT_SHOW_MENU, ""), MenuBean.class);
            for (Iterator<MenuBean> iterator = menuListFromUser.iterator(); iterator.hasNext(); ) {
                MenuBean item = iterator.next();
                String id = item.getId();
                boolean contain = false;

                // When the filtered top-level list is null, an empty list is returned before any
                // saved entry is checked.
                if (gnqx == null) {
                    return readListMenu;
                }


                if (gnqx != null) {
                    // Every child of every group is compared, so if one id appears more than once,
                    // the values of the last match win.
                    for (int i = 0; i < gnqx.size(); i++) {
                        StubObject stubObject = gnqx.get(i);
                        List<StubObject> newList = Registry.getRegEntryList(stubObject.getID());
                        List<StubObject> newGnqx = AppMenuGnqxUtil.handleGNQXWithNewList(newList);
                        if (newGnqx != null) {
                            for (StubObject menuStub :
                                    newGnqx) {
                                String itemId = menuStub.getID();
                                if (id.equals(itemId)) {
                                    contain = true;
                                    //更新一下ICON 跟image

                                    item.setName(menuStub.getCaption());
                                    item.setClassName(menuStub.getString("AndroidShow", ""));
                                    item.setIcon(menuStub.getString("icon", ""));
                                    item.setMultiLanguageKey(menuStub.getString("multiLanguageKey", ""));
                                    item.setStubObject(menuStub);

                                }
                            }
                        }
                    }
                }

                // Saved entries no longer found in the filtered registry are removed through the
                // iterator, which is allowed during iteration.
                if (!contain) {
                    iterator.remove();
                }
                //删除以后别忘了存一下
                SPUtils.getInstance(getAssetMenuKey()).put(DEFAULT_SHOW_MENU, JSONArray.toJSONString(menuListFromUser));
            }
            // The result keeps the saved order, not the registry order.
            readListMenu.addAll(menuListFromUser);
        } else {
            if (gnqx != null) {
                for (int i = 0; i < gnqx.size(); i++) {
                    StubObject stubObject = gnqx.get(i);
                    String objectId = stubObject.getID();
                    List<StubObject> newList = Registry.getRegEntryList(objectId);
                    List<StubObject> newGnqx = AppMenuGnqxUtil.handleGNQXWithNewList(newList);
                    // Entries are added in group order and then in child order within each group.
                    for (int j = 0; j < newGnqx.size(); j++) {
                        StubObject newListObject = newGnqx.get(j);
                        String defaultShow = (String) newListObject.getStubTable().get("defaultShow");
                        if (defaultShow != null) {
                            // Only a "defaultShow" value of exactly "1" counts; entries without
                            // the key or with any other value are skipped.
                            if (defaultShow.equals("1")) {
                                //默认显示的菜单
                                MenuBean menuBean = new MenuBean(
                                        newListObject.getString("icon", "")
                                        , newListObject.getCaption()
                                        , newListObject.getString("AndroidShow", "")
                                        , newListObject.getString("multiLanguageKey", ""));
                                menuBean.setStubObject(newListObject);
                                menuBean.setId(newListObject.getID());
                                readListMenu.add(menuBean);
                            }
                        }
                    }
                }
            }
        }
        return readListMenu;
    }

}
