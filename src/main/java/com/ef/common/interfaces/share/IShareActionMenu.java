/*
 * Describes one share menu entry: its id and icon, a name that can depend on the shared content,
 * and a click action that gets that content and a ShareListener.
 */
package com.ef.common.interfaces.share;

import android.content.Context;

import com.ef.common.component.share.UshareContentModel;

public interface IShareActionMenu {

    public String getMenuId();

    public String getMenuName(UshareContentModel contentModel);

    public String getMenuIcon();

    public void onClick(Context context, String menuId, UshareContentModel contentModel, UshareHelper.ShareListener shareListener);
}
