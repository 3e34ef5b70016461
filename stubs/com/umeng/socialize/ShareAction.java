// Stand-in for the Umeng share SDK (U-Share, an outside service not served here): the share board
// is a plain list dialog of the added buttons; sending to WeChat or QQ needs their apps, which
// this machine lacks, so a send reports an error to the listener.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {

    private final Activity activity;
    private final List<SnsPlatform> buttons = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private String text;
    private BaseMediaObject media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        SnsPlatform button = new SnsPlatform();
        button.mShowWord = showWord;
        button.mKeyword = keyword;
        buttons.add(button);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    /** Shows the added buttons; a tap hands the button to the board listener. */
    public void open(ShareBoardConfig config) {
        String[] words = new String[buttons.size()];
        for (int i = 0; i < words.length; i++) {
            words[i] = buttons.get(i).mShowWord;
        }
        new AlertDialog.Builder(activity)
                .setItems(words, (dialog, which) -> {
                    if (boardListener != null) {
                        boardListener.onclick(buttons.get(which), null);
                    }
                })
                .setNegativeButton(config.getCancelButtonText(), null)
                .show();
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    /** The platform's app is not on this machine: the send fails. */
    public void share() {
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, new IllegalStateException("未安装" + platform + "客户端"));
        }
    }
}
