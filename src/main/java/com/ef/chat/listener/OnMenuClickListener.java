package com.ef.chat.listener;

import android.view.View;

import com.ef.chat.model.ChatMenuModel;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.mobile.model.UriFileBean;

import java.util.List;

/**
 * 聊天界面下方的菜单点击回调
 */

public interface OnMenuClickListener {
    /**
     * 发送文本消息
     * @param text
     * @return boolean 发送成功true,失败false
     */
    boolean onSendTextMessage(CharSequence text);

    /**
     *
     * 切换到相册按钮回调
     * @return boolean 切换成功true,失败false
     */
    boolean switchToGalleryMode();

    /**
     * 切换到Emoji按钮回调
     *
     * @return boolean 切换成功true,失败false
     */
    boolean switchToEmojiMode();

    /**
     * 发送一个结构体消息
     * @param message
     * @return
     */
    boolean onSendStruct002Message(IMStruct002 message);

    /**
     * 弹出加号菜单
     * @param pMenuMode 是否是语音模式
     * @param anchor
     * @param message
     */
    void onAddIconClick(boolean pMenuMode, View anchor, int message);

    /**
     * 点击发送界抖动动画
     * @param message
     */
    void onSendShakeAnim(String message);

    /**
     * 选中的文件列表发送回调
     * @param fileList 选中的文件列表
     * @param isOriginalPic 是否选中了原图发送
     */
    void onSendFiles(List<UriFileBean> fileList, boolean isOriginalPic);

    /**
     * 点击更多中的菜单项回调
     * @param menuModel
     */
    void clickMoreMenuItem(ChatMenuModel menuModel);
}
