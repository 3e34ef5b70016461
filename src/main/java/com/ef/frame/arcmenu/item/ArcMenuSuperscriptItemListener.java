/*
 * Callback that receives a superscript number reported by a menu item.
 */
package com.ef.frame.arcmenu.item;

public interface ArcMenuSuperscriptItemListener {
    /**
     * @param number 红色小条数量
     */
    void onSuperscriptItemAddNumber(int number);
}
