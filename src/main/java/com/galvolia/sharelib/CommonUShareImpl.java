/*
 * Implements UshareHelper on top of the UMeng share SDK. share() builds a share board whose
 * buttons come either from a default set filtered by the content's share type or from the caller's
 * ordered menu id list, then opens it. A click either sends the content to WeChat, WeChat Moments
 * or QQ through one of the typed helper methods, or hands it to an IShareActionMenu registered in
 * UshareHelperWrapper. Outcomes reach the caller's ShareListener as code 1 for success, 2 for
 * error or 3 for cancel, coming from umShareListener or from the catch blocks. onActivityResult
 * and release pass straight through to UMShareAPI.
 */
package com.galvolia.sharelib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ef.common.component.share.ShareActionMenuInfo;
import com.ef.common.component.share.UshareContentModel;
import com.ef.common.component.share.UshareHelperWrapper;
import com.ef.common.interfaces.share.IShareActionMenu;
import com.ef.common.interfaces.share.UshareHelper;
import com.ef.utils.JfResourceUtil;
import com.ef.utils.ResStringUtil;
import com.pf.utilcode.util.CollectionUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class CommonUShareImpl implements UshareHelper {
    /**
     * Replaced on every share() call and read only when a callback fires, so results of an earlier
     * share that is still pending go to the listener given last; may be null, and each use checks
     * for that.
     */
    private ShareListener shareListener;

    // result codes: 1 success, 2 error, 3 cancel
    private UMShareListener umShareListener = new UMShareListener() {

        // Reports code 1 with the platform's enum name and no message.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (shareListener != null) {
                shareListener.share(1, platform.name(), null);
            }
        }

        // Reports code 2 with the platform name and the throwable's message.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (shareListener != null) {
                shareListener.share(2, platform.name(), t.getMessage());
            }
        }

        // Reports code 3 with the platform name and no message.
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (shareListener != null) {
                shareListener.share(3, platform.name(), null);
            }
        }

        // Nothing is reported at start; only the three outcomes above reach shareListener.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //分享开始的回调
        }
    };

    /**
     * Fills a ShareAction with buttons, attaches the click dispatcher and opens the board styled
     * by configShareBoard; the content model and listener are captured by the click callback and
     * used only when the user taps a button.
     */
    @Override
    public void share(final Context context, final UshareContentModel ushareContentModel, final ShareListener shareListener) {
        try {
            this.shareListener = shareListener;
            // The context must be an Activity; any other Context throws here and ends in the outer
            // catch, reported as code 2 with an empty platform name.
            ShareAction shareAction = new ShareAction((Activity) context);
            List<String> menuIdList = ushareContentModel.getMenuIdList();
            // Default board, in this order: WeChat and Moments always, then QQ unless the type is
            // text, copy URL unless the type is text or image, and system share unless the type is
            // image. For example, "image" gives WeChat, Moments and QQ; "text" gives WeChat,
            // Moments and system share; "web" gives all five.
            if (CollectionUtils.isEmpty(menuIdList)) {//data为空/null 长度为0
                shareAction.addButton(ShareActionMenuInfo.WX_NAME, ShareActionMenuInfo.WX_ID, "umeng_socialize_wechat", "umeng_socialize_wechat");
                //微信朋友圈
                shareAction.addButton(ShareActionMenuInfo.WX_CIRCLE_NAME, ShareActionMenuInfo.WX_CIRCLE_ID, "umeng_socialize_wxcircle",
                        "umeng_socialize_wxcircle");

                //qq
                if (!ushareContentModel.getShareType().equals("text")) {
                    // A null share type throws on this equals call and is reported through the
                    // outer catch as code 2.
                    shareAction.addButton(ShareActionMenuInfo.QQ_NAME, ShareActionMenuInfo.QQ_ID, "umeng_socialize_qq", "umeng_socialize_qq");
                }

                //复制链接
                if (!Objects.equals(ushareContentModel.getShareType(), "text") && !Objects.equals(ushareContentModel.getShareType(),
                        "image")) {
                    // Copy URL and system share are not handled by the click dispatcher's built-in
                    // branch, so their clicks go to the registered action menu lookup.
                    shareAction.addButton(ShareActionMenuInfo.COPY_URL_NAME, ShareActionMenuInfo.COPY_URL_ID, "umeng_share_copy_url",
                            "umeng_share_copy_url");
                }
                //系统分享
                if (!Objects.equals(ushareContentModel.getShareType(), "image")) {
                    shareAction.addButton(ShareActionMenuInfo.SYSTEM_SHARE_NAME, ShareActionMenuInfo.SYSTEM_SHARE_ID, "umeng_share_system",
                            "umeng_share_system");
                }
            } else {//需要定制
                // Buttons follow the list order; a duplicate id adds the button again, since
                // nothing removes repeats.
                for (String menuId : menuIdList) {//按照顺序填充
                    // Null or empty ids are skipped rather than failing the whole board.
                    if (StringUtils.isEmpty(menuId)) {
                        continue;
                    }
                    if (menuId.equals(ShareActionMenuInfo.WX_ID)) {//微信
                        shareAction.addButton(ShareActionMenuInfo.WX_NAME, ShareActionMenuInfo.WX_ID, "umeng_socialize_wechat",
                                "umeng_socialize_wechat");
                    } else if (menuId.equals(ShareActionMenuInfo.WX_CIRCLE_ID)) {//微信朋友圈
                        shareAction.addButton(ShareActionMenuInfo.WX_CIRCLE_NAME, ShareActionMenuInfo.WX_CIRCLE_ID,
                                "umeng_socialize_wxcircle", "umeng_socialize_wxcircle");
                    } else if (menuId.equals(ShareActionMenuInfo.QQ_ID)) {//qq
                        if (!ushareContentModel.getShareType().equals("text")) {
                            shareAction.addButton(ShareActionMenuInfo.QQ_NAME, ShareActionMenuInfo.QQ_ID, "umeng_socialize_qq",
                                    "umeng_socialize_qq");
                        }
                    } else {
                        // Any id other than the three built-in platforms must be registered in
                        // UshareHelperWrapper; unregistered ids are logged and left off the board.
                        IShareActionMenu actionMenu = UshareHelperWrapper.INSTANCE.getActionMenu(menuId);
                        if (actionMenu != null) {//自定义的
                            shareAction.addButton(actionMenu.getMenuName(ushareContentModel), actionMenu.getMenuId(), actionMenu.getMenuIcon(),
                                    actionMenu.getMenuIcon());
                        } else {
                            LogUtils.e("未注册菜单的Id：" + menuId);
                        }
                    }
                }
            }

            //分享监听点击回调
            shareAction.setShareboardclickCallback(new ShareBoardlistener() {
                // Runs on each tap; the first exception inside it is reported as code 2 with an
                // empty platform name, while the image branch catches its own errors first.
                @Override
                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                    try {
                        // mKeyword carries the id passed as the second addButton argument, which
                        // is how a tap is matched back to a menu entry.
                        String menuId = snsPlatform.mKeyword;
                        // For the three built-in ids the SDK's share_media argument is replaced by
                        // the matching platform, so the share target is chosen by menu id alone.
                        if (menuId.equals(ShareActionMenuInfo.WX_ID) || menuId.equals(ShareActionMenuInfo.WX_CIRCLE_ID) || menuId.equals(ShareActionMenuInfo.QQ_ID)) {
                            if (menuId.equals(ShareActionMenuInfo.WX_ID)) {//微信
                                share_media = SHARE_MEDIA.WEIXIN;
                            } else if (menuId.equals(ShareActionMenuInfo.WX_CIRCLE_ID)) {
                                //微信朋友圈
                                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                            } else if (menuId.equals(ShareActionMenuInfo.QQ_ID)) {
                                //qq
                                share_media = SHARE_MEDIA.QQ;
                            }

                            // Share types other than web, image, text, music and video match no
                            // branch, so nothing is sent and no result is reported.
                            if (Objects.equals(ushareContentModel.getShareType(), "web")) {
                                shareWebUrlByUM(context, share_media, ushareContentModel);
                            } else if (Objects.equals(ushareContentModel.getShareType(), "image")) {
                                // Starts from the URL string and switches to a File-based image
                                // when that string names an existing local file, so a local path
                                // and a remote URL both work.
                                UMImage image = new UMImage(context, ushareContentModel.getUrl());
                                try {
                                    if (!TextUtils.isEmpty(ushareContentModel.getUrl()) && new File(ushareContentModel.getUrl()).exists()) {
                                        image = new UMImage(context, new File(ushareContentModel.getUrl()));
                                    }
                                    // Thumb type 1 uses a resource id, 2 a URL or path string, 0 a
                                    // file; any other value leaves the image without a thumb. The
                                    // web, music and video helpers use the same mapping.
                                    if (ushareContentModel.getThumbType() == 1) {
                                        //资源文件
                                        image.setThumb(new UMImage(context, ushareContentModel.getThumbResId()));
                                    } else if (ushareContentModel.getThumbType() == 2) {
                                        //图片url或者路径
                                        image.setThumb(new UMImage(context, ushareContentModel.getThumbPathOrUrl()));
                                    } else if (ushareContentModel.getThumbType() == 0) {
                                        //文件
                                        image.setThumb(new UMImage(context, new File(ushareContentModel.getThumbPathOrUrl())));
                                    }
                                    shareImageByUM(context, share_media, image);
                                } catch (Exception e) {
                                    // Failures while building the image are reported with the
                                    // platform name but no message.
                                    if (shareListener != null) {
                                        shareListener.share(2, share_media.name(), null);
                                    }
                                }
                            } else if (Objects.equals(ushareContentModel.getShareType(), "text")) {
                                // Sends only the share text; title, URL and thumb are not used for
                                // this type.
                                shareTextUrlByUM(context, share_media, ushareContentModel.getShareText());
                            } else if (Objects.equals(ushareContentModel.getShareType(), "music")) {
                                shareMusicByUM(context, share_media, ushareContentModel);
                            } else if (Objects.equals(ushareContentModel.getShareType(), "video")) {
                                shareVideoByUM(context, share_media, ushareContentModel);
                            }


                        } else {//自定义的
                            // Any id not matched above, including copy URL and system share, is
                            // delegated to its registered action menu; an unregistered id does
                            // nothing.
                            IShareActionMenu actionMenu = UshareHelperWrapper.INSTANCE.getActionMenu(menuId);
                            if (actionMenu != null) {//自定义的
                                // The action menu receives the caller's listener and reports its
                                // own outcome.
                                actionMenu.onClick(context, menuId, ushareContentModel, shareListener);
                            }
                        }
                    } catch (Exception e) {
                        if (shareListener != null) {
                            shareListener.share(2, "", e.getMessage());
                        }
                    }
                }
            }).open(configShareBoard(context));
        } catch (Exception e) {
            // Covers failures while building or opening the board, reported as code 2 with no
            // platform name.
            if (shareListener != null) {
                shareListener.share(2, "", e.getMessage());
            }
        }
    }

    /**
     * Forwards the host activity's result to the UMeng SDK so it can handle what the platform app
     * returned.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Lets the UMeng SDK free what it holds for this context.
     */
    @Override
    public void release(Context context) {
        UMShareAPI.get(context).release();
    }

    /* 文本信息 */
    private void shareTextUrlByUM(final Context context, final SHARE_MEDIA platform, final String shareText) {
        new ShareAction((Activity) context).setPlatform(platform)//传入平台
                .setCallback(umShareListener)//回调监听器
                .withText(shareText)
                .share();
    }

    /* 分享链接 */
    private void shareWebUrlByUM(final Context context, final SHARE_MEDIA platform, UshareContentModel ushareContentModel) {
        // The title is required in practice because it also serves as the description fallback.
        String webUrl = ushareContentModel.getUrl();
        String title = ushareContentModel.getShareTitle();
        String descreption = ushareContentModel.getDescreption();
        UMWeb umWeb = new UMWeb(webUrl);
        umWeb.setTitle(title);
        if (ushareContentModel.getThumbType() == 1) {//资源文件
            umWeb.setThumb(new UMImage(context, ushareContentModel.getThumbResId()));
        } else if (ushareContentModel.getThumbType() == 2) {//图片url或者路径
            umWeb.setThumb(new UMImage(context, ushareContentModel.getThumbPathOrUrl()));
        } else if (ushareContentModel.getThumbType() == 0) {//文件
            umWeb.setThumb(new UMImage(context, new File(ushareContentModel.getThumbPathOrUrl())));
        }

        // An empty or null description falls back to the title, so a card with only a title still
        // shows a line of text.
        if (!TextUtils.isEmpty(descreption)) {
            umWeb.setDescription(descreption);
        } else {
            umWeb.setDescription(title);
        }

        new ShareAction((Activity) context).setPlatform(platform)//传入平台
                .setCallback(umShareListener)//回调监听器
                .withMedia(umWeb)
                .share();
    }

    /* 分享图片
   * */
    private void shareImageByUM(final Context context, final SHARE_MEDIA platform, final UMImage umImage) {
        new ShareAction((Activity) context).setPlatform(platform)//传入平台
                .setCallback(umShareListener)//回调监听器
                .withMedia(umImage)
                .share();
    }

    /* 分享音乐 */
    private void shareMusicByUM(final Context context, final SHARE_MEDIA platform, UshareContentModel ushareContentModel) {
        // The same URL serves as both the music source and its target link set below.
        UMusic uMusic = new UMusic(ushareContentModel.getUrl());
        //音乐标题
        uMusic.setTitle(ushareContentModel.getShareTitle());
        if (ushareContentModel.getThumbType() == 1) {//资源文件
            uMusic.setThumb(new UMImage(context, ushareContentModel.getThumbResId()));
        } else if (ushareContentModel.getThumbType() == 2) {//图片url或者路径
            uMusic.setThumb(new UMImage(context, ushareContentModel.getThumbPathOrUrl()));
        } else if (ushareContentModel.getThumbType() == 0) {//文件
            uMusic.setThumb(new UMImage(context, new File(ushareContentModel.getThumbPathOrUrl())));
        }
        //音乐描述
        uMusic.setDescription(ushareContentModel.getDescreption());
        //音乐中代表的链接
        uMusic.setmTargetUrl(ushareContentModel.getUrl());
        new ShareAction((Activity) context).setPlatform(platform)//传入平台
                .setCallback(umShareListener)//回调监听器
                .withMedia(uMusic)
                .share();
    }

    /* 分享视频 */
    private void shareVideoByUM(final Context context, final SHARE_MEDIA platform, UshareContentModel ushareContentModel) {
        //链接
        UMVideo umVideo = new UMVideo(ushareContentModel.getUrl());
        //缩略图
        if (ushareContentModel.getThumbType() == 1) {//资源文件
            umVideo.setThumb(new UMImage(context, ushareContentModel.getThumbResId()));
        } else if (ushareContentModel.getThumbType() == 2) {//图片url或者路径
            umVideo.setThumb(new UMImage(context, ushareContentModel.getThumbPathOrUrl()));
        } else if (ushareContentModel.getThumbType() == 0) {//文件
            umVideo.setThumb(new UMImage(context, new File(ushareContentModel.getThumbPathOrUrl())));
        }
        //标题
        umVideo.setTitle(ushareContentModel.getShareTitle());
        //描述
        umVideo.setDescription(ushareContentModel.getDescreption());

        new ShareAction((Activity) context).setPlatform(platform)//传入平台
                .setCallback(umShareListener)//回调监听器
                .withMedia(umVideo)
                .share();
    }

    /* 友盟自定义面板
*/
    private ShareBoardConfig configShareBoard(Context context) {
        // Hides the title and indicator and colours the board, the cancel button and the item text
        // from the app's colour resources.
        ShareBoardConfig card = new ShareBoardConfig();
        card.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        card.setTitleVisibility(false);
        card.setIndicatorVisibility(false);
        card.setCancelButtonText(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_cancel));
        // Called after the shape setting above, so this rounded-square setting is the one applied
        // last.
        card.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_ROUNDED_SQUARE, 8);
        card.setShareboardBackgroundColor(JfResourceUtil.getColor(context, R.color.share_board_bg));
        //底部取消的颜色
        card.setCancelButtonBackground(JfResourceUtil.getColor(context, com.ef.thirdpartycomps.R.color.common_fg_color));
        card.setCancelButtonTextColor(JfResourceUtil.getColor(context, com.ef.thirdpartycomps.R.color.common_level2_base_color));
        //item文字颜色
        card.setMenuItemTextColor(JfResourceUtil.getColor(context, com.ef.thirdpartycomps.R.color.common_level2_base_color));
        return card;
    }
}
