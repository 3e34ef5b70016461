package com.ef.common.component.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ef.common.interfaces.share.IShareActionMenu;
import com.ef.common.interfaces.share.UshareHelper;
import com.pf.utilcode.util.ClipboardUtils;
import com.pf.utilcode.util.ToastUtils;
import com.pf.utilcode.util.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's share entry: shares through the share library's board (com.galvolia.sharelib) and
 * keeps the board's extra buttons: copy link, system share, collect (the page's "isCollection"
 * param; its listener collects on 1 and uncollects on 0), open in the browser, and the chat's
 * friend and zone shares when the chat module is in the app.
 */
public class UshareHelperWrapper implements UshareHelper {

    private static final String SHARE_IMPL = "com.galvolia.sharelib.CommonUShareImpl";
    private static final String[] CHAT_MENUS = {"com.ef.common.share.FriendShareActionMenu",
            "com.ef.common.share.GravityFieldShareActionMenu"};

    public static final UshareHelperWrapper INSTANCE = new UshareHelperWrapper();

    private final Map<String, IShareActionMenu> actionMenus = new LinkedHashMap<>();
    private UshareHelper shareImpl;

    private UshareHelperWrapper() {
        addActionMenu(new TextActionMenu(ShareActionMenuInfo.COPY_URL_ID, ShareActionMenuInfo.COPY_URL_NAME));
        addActionMenu(new TextActionMenu(ShareActionMenuInfo.SYSTEM_SHARE_ID, ShareActionMenuInfo.SYSTEM_SHARE_NAME));
        addActionMenu(new TextActionMenu(ShareActionMenuInfo.COLLECTION_ID, ShareActionMenuInfo.COLLECTION_NAME));
        addActionMenu(new TextActionMenu(ShareActionMenuInfo.OPEN_BROWSER_ID, ShareActionMenuInfo.OPEN_BROWSER_NAME));
        for (String name : CHAT_MENUS) {
            try {
                addActionMenu((IShareActionMenu) Class.forName(name).newInstance());
            } catch (Exception | LinkageError e) {
                // The chat module is not in this app.
            }
        }
    }

    public void addActionMenu(IShareActionMenu menu) {
        actionMenus.put(menu.getMenuId(), menu);
    }

    public IShareActionMenu getActionMenu(String menuId) {
        return actionMenus.get(menuId);
    }

    /** The app's icon, the default thumbnail of a share. */
    public int getAppIcon() {
        return Utils.getApp().getApplicationInfo().icon;
    }

    private UshareHelper impl() {
        if (shareImpl == null) {
            try {
                shareImpl = (UshareHelper) Class.forName(SHARE_IMPL).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("share library missing", e);
            }
        }
        return shareImpl;
    }

    @Override
    public void share(Context context, UshareContentModel contentModel, ShareListener shareListener) {
        impl().share(context, contentModel, shareListener);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        impl().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void release(Context context) {
        impl().release(context);
    }

    /** Copy link / system share / open in the browser of the content's url (or text); collect. */
    private static final class TextActionMenu implements IShareActionMenu {
        private final String id;
        private final String name;

        TextActionMenu(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String getMenuId() {
            return id;
        }

        @Override
        public String getMenuName(UshareContentModel contentModel) {
            return ShareActionMenuInfo.COLLECTION_ID.equals(id) && collected(contentModel) ? "取消" + name : name;
        }

        private static boolean collected(UshareContentModel contentModel) {
            return Boolean.TRUE.equals(contentModel.getParams().get("isCollection"));
        }

        @Override
        public String getMenuIcon() {
            return ShareActionMenuInfo.COPY_URL_ID.equals(id) ? "umeng_share_copy_url" : "umeng_share_system";
        }

        @Override
        public void onClick(Context context, String menuId, UshareContentModel contentModel, ShareListener shareListener) {
            String text = contentModel.getUrl() != null ? contentModel.getUrl() : contentModel.getShareText();
            if (ShareActionMenuInfo.COLLECTION_ID.equals(menuId)) {
                if (shareListener != null) {
                    shareListener.share(collected(contentModel) ? 0 : ShareListener.SHARE_STATUS_SUCCESS, menuId, "");
                }
                return;
            } else if (ShareActionMenuInfo.OPEN_BROWSER_ID.equals(menuId)) {
                if (text == null) {
                    return;
                }
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text)));
            } else if (ShareActionMenuInfo.COPY_URL_ID.equals(menuId)) {
                ClipboardUtils.copyText(text);
                ToastUtils.showShort("已复制");
            } else {
                SystemShareHelper.shareText(context, text);
            }
            if (shareListener != null) {
                shareListener.share(ShareListener.SHARE_STATUS_SUCCESS, name, "");
            }
        }
    }
}
