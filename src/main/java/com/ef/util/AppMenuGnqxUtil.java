package com.ef.util;

import com.core.xml.StubObject;
import com.jaltatec.constant.EnvironmentVariable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 按功能权限过滤菜单
 */
public class AppMenuGnqxUtil {
    //如果使用此方法,该方法会直接修改传过来的List,可能对后续流程造成影响(如果有多个线程进行操作)
    //以后不再使用此方法，替换为返回新列表的方法
    @Deprecated
    public static List<StubObject> handleGNQX(List<StubObject> menuList) {
        return handleGNQX(menuList, "gnqx", false);
    }

    //此方法返回一个新的列表
    public static List<StubObject> handleGNQXWithNewList(List<StubObject> menuList) {
        return handleGNQX(menuList, "gnqx", true);
    }

    /**
     * With isNewList false, entries are removed from the caller's list in place; with true, a copy
     * is filtered and the caller's list is left untouched.
     */
    public static List<StubObject> handleGNQX(List<StubObject> menuList,String property,boolean isNewList) {
        if(menuList==null){
            return new ArrayList<>();
        }
        if(isNewList){
            List<StubObject> menuListNew=new ArrayList<>();
            menuListNew.addAll(menuList);
            menuList=menuListNew;
        }
        Iterator<StubObject> iterator = menuList.iterator();

        String gnqxProperty = EnvironmentVariable.getProperty(property, "");
        if (gnqxProperty == null) {
            return menuList;
        }
        // An empty property splits into one empty code, which matches no non-empty permission, so
        // every menu that declares a permission is removed.
        String[] gnqxdmLs = gnqxProperty.split(";");
        String configGnqx = "";
        while (iterator.hasNext()) {
            StubObject stubObject = iterator.next();
            configGnqx = stubObject.getString("permission", "");

            // 如果配置文件中没有配置相关权限则默认为有权限
            if (configGnqx.equals("")) {
                // Menus without a "permission" value are always kept.
                continue;
            }

            // Codes are compared ignoring case; a menu is removed only after the last code has
            // failed to match.
            for (int i = 0; i < gnqxdmLs.length; i++) {
                // 如果gnqxdmLs中没有对应权限则删除
                if (gnqxdmLs[i].equalsIgnoreCase(configGnqx)) {
                    break;
                }
                if (i == gnqxdmLs.length - 1) {
                    iterator.remove();
                }
            }
        }

        return menuList;
    }
}
