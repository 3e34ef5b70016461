/*
 * String keys for attribute and element names used when reading the menu XML files and the stubs
 * built from them. EFAppAccountRegistry uses ATTR_ID to index elements.
 */
package com.ef.frame.xmlparse;

/**
 * description ：解析xml文件常量类
 */
public class EFXmlConstants {
    /**
     * XML配置主要参数
     */
    public final static String  ATTR_VIEW_TYPE = "viewType";//view类型,viewType属性值必须为view_type.xml文件中有定义的值
    public final static String  ATTR_ICON = "icon";
    public final static String  ATTR_LEFT_ICON = "leftIcon";//左侧抽屉菜单icon
    public final static String  ATTR_MENU_ICON = "menuIcon";//侧滑菜单栏icon
    public final static String  ATTR_NORMAL_ICON = "normalIcon";//未点击icon
    /**
     * EFAppAccountRegistry reads ids through this constant, while EFRegistry and EFRegistryUtil
     * use the literal "id".
     */
    public final static String  ATTR_ID = "id";
    public final static String	ATTR_FORM_ID = "formID";//显示form的id
    public final static String	ATTR_MENU_TYPE = "menuType";//menu类型

    public final static String  ATTR_CAPTION = "caption";
    public final static String  ATTR_DESCRIPTION = "description";
    /**
     * EFRegistry.initFragmentPositionStore reads this attribute as the inner position, defaulting
     * to 0.
     */
    public final static String  ATTR_INIT_POSITION = "initPosition";

    public final static String  ATTR_IS_CACHE_FRAGMENT = "isCacheFragment";
    public final static String  ATTR_VISIBLE = "visible";
    public final static String  ATTR_MENU_ID = "menuId";
    public final static String  ATTR_FORM = "form";

    public final static String  ATTR_IS_INIT_ALL_FORM = "isInitAllForm";//是否添加子节点form
    public final static String  ATTR_IS_INIT_ALL_TAB_FRAGMENT = "isInitAllTabFragment";//是否添加子节点TabFragment
    public final static String  ATTR_IS_SHOW_ARCMENU = "isShowArcMenu";//是否显示扇形弹出菜单
    public final static String  ATTR_ATTACH_FORM_ID = "attachFormID";
    public final static String  ATTR_ATTACH_FORM = "attachForm";
    public final static String  ATTR_IS_FULL_SCREEN = "fullScreen";//是否全屏

    /**
     * Same value as EFAppAccountRegistry.ELE_MENU_ROOT and the "menuRoot" literal in EFRegistry.
     */
    public final static String  ELE_MENU_ROOT = "menuRoot";//根元素
    public final static String  ELE_POPUP_MENU = "popupMenu";//弹出菜单
    public final static String ELE_LEFT_DRAWER_MENU = "leftDrawerMenu";

    public final static String FILTER_MODULE = "filterModule";

    public final static String  INTENT_TYPE = "chat";//消息页面

    /*某些属性为写死值*/
    public final static String  ID_MAIN_FRAME = "main_frame";//主界面id值



}
