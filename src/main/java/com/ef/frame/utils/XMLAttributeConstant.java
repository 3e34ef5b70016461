/*
 * String constants used as attribute keys, each pairing a Java name with its literal key text, for
 * icons, caption, and the right-top button with its menu item icon and type.
 */
package com.ef.frame.utils;

public class XMLAttributeConstant {
    /**
     * 图标
     */
    public static final String NORMALICON = "normalIcon";
    /**
     * 选中后的图标
     */
    public static final String SELECTEDICON = "selectedIcon";
    /**
     * 标题
     */
    public static final String CAPTION = "caption";
    /**
     * Key for the flag that turns the right-top button on or off.
     */
    public static final String SHOW_RIGHT_TOP_BUTTON = "showRightTopButton";
    public static final String RIGHT_TOP_ITEM_MENU_ICON = "itemMenuIcon";

    /**
     * 菜单其他属性
     * 如 type
     */
    public static final String RIGHT_TOP_ITEM_MENU_TYPE = "itemMenuType";
}
