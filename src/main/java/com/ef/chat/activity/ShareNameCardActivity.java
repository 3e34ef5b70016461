/*
 * Shows a screen for picking a chat, builds a name-card IMStruct002 message, and sends it after a
 * confirm dialog. initIntentData picks one of two modes from the intent. If the intent has an "id"
 * extra, the card for shareUserId is sent to the picked chat: a group card when shareAddress is
 * "group_setting", otherwise a personal card. If it has no "id" extra, the picked contact or group
 * becomes the card, and it is sent to the conversation given by the stubObject's toUserId and
 * chatType. In every branch of completeSelected the struct gets a recipient and goes to a preview
 * dialog, and only confirming it sends through JFMessageManager and finishes the activity.
 */
package com.ef.chat.activity;

import android.os.Bundle;

import com.core.xml.StubObject;
import com.ef.chat.model.ShareBean;
import com.ef.chat.struct.StructFactory;
import com.ef.chat.widget.ShareNameCardDialog;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.message.model.User;
import com.ef.utils.ResStringUtil;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;

/**
 * 发送名片
 */
public class ShareNameCardActivity extends SelectBaseActivity {

    /**
     * Recipient conversation used only when the intent has no "id" extra; it stays 0 in the other
     * mode because initIntentData never sets it there.
     */
    private int toUserId;
    private byte chatType;
    /**
     * True only when the intent has an "id" extra; completeSelected reads it to decide whether the
     * picked chat is the recipient or the card being shared.
     */
    private boolean isFromUserInfo;
    //要分享的用户或群的id
    private int shareUserId;
    //分享的来源，群设置为 group_setting
    private String shareAddress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any selection arrives, because completeSelected and the dialogs read the
        // fields it fills.
        initIntentData();
        setBaseTitle(ResStringUtil.getString(com.ef.chat.R.string.wechatview_share_name_card_title));
    }

    private void initIntentData() {
        // The mode depends on whether the "id" key is present, not on its value; getIntExtra falls
        // back to 0 if the key holds no int.
        if (getIntent().hasExtra("id")) {
            isFromUserInfo = true;
            shareUserId = getIntent().getIntExtra("id", 0);
            shareAddress = getIntent().getStringExtra("shareAddress");
        } else {
            StubObject stubObject = (StubObject) getIntent().getSerializableExtra
                    ("stubObject");
            // The stub holds numbers as strings, so a missing key gives "0" and so 0. Non-numeric
            // text makes Integer.valueOf or Byte.valueOf throw NumberFormatException, and
            // Byte.valueOf also throws outside -128..127.
            toUserId = Integer.valueOf(stubObject.getString("toUserId", "0"));
            chatType = Byte.valueOf(stubObject.getString("chatType", "0"));
        }
    }

    @Override
    public void completeSelected(final ShareBean shareBean) {
        // In this mode the picked chat is the recipient; in the else branch the picked chat is the
        // content of the card.
        if (isFromUserInfo) {
            //显示群名片
            if (shareAddress != null && shareAddress.equals("group_setting")) {
                final IMStruct002 struct002 = createShareGroupMessage(shareUserId);
                // The null check guards against the factory returning null, and a toast is shown
                // in place of the dialog.
                if (struct002 != null) {
                    struct002.setToUserId(shareBean.getChatId());
                    // The chat type is narrowed to a byte to match setToUserType, for example 1
                    // for a group.
                    struct002.setToUserType((byte) shareBean.getChatType());
                    showGroupTipDialog(struct002, shareBean);
                } else {
                    ToastUtil.showToast(AppContext.getInstance(), com.ef.thirdpartycomps.R.string
                            .common_text_app_is_wrong);
                }
            } else {
                //显示个人名片
                User user = IMSDKManager.getIMUserManager().queryUserInfo(shareUserId);
                // The last argument is true for a personal card; the group calls in this class
                // pass false.
                final IMStruct002 struct002 = StructFactory.getInstance().createShareNameCardStruct
                        (
                                user.getNickName(), user.getAvatar(), user.getId(), true);
                struct002.setToUserId(shareBean.getChatId());
                struct002.setToUserType((byte) shareBean.getChatType());
                showShareOneUserTipDialog(struct002, shareBean);
            }
        } else {
            //把选中的联系人或群名片发送给当前会话
            final IMStruct002 struct002 = createShareMessage(shareBean);
            if (struct002 != null) {

                // The recipient comes from the intent, not from the selection, which here is only
                // the card content.
                struct002.setToUserId(toUserId);
                struct002.setToUserType(chatType);
                showTipDialog(struct002, shareBean);
            } else {
                ToastUtil.showToast(AppContext.getInstance(), com.ef.thirdpartycomps.R.string.common_text_app_is_wrong);
            }
        }
    }

    /**
     * 显示分享名片提示
     *
     * @param struct002
     * @param shareBean
     */
    private void showShareOneUserTipDialog(final IMStruct002 struct002, ShareBean shareBean) {
        //获取要分享的名片
        String headUrl;
        String title;
        String info;
        String chatName;
        // The same user is queried again, as in completeSelected, so the preview shows the card's
        // subject: avatar, nickname and a chat-number line built from the id.
        User user = IMSDKManager.getIMUserManager().queryUserInfo(shareUserId);
        headUrl = user.getAvatar();
        title = user.getNickName();
        info = ResStringUtil.getString(com.ef.mobilecomps.R.string.im_chat_number) + ":" + user.getId();

        // Type 0 is treated as a single chat and titled with the friend's remark; any other value
        // is looked up as a group.
        if (shareBean.getChatType() == 0) {
            chatName = IMSDKManager.getIMUserManager().queryFriendInfo(struct002.getToUserId()).getReMark();

        } else {
            //群聊
            Group group = IMSDKManager.getIMGroupManager()
                    .queryGroupWithoutUser(struct002.getToUserId());
            chatName = group.getGroupName();

        }
        // Only a confirm sends. A false result does nothing here, so the activity stays open.
        final ShareNameCardDialog tipDialog = new ShareNameCardDialog(this, new
                ShareNameCardDialog.OnEnterClick() {
                    @Override
                    public void buttonClick(boolean confirm) {
                        if (confirm) {
                            JFMessageManager.getInstance().sendMessage(struct002);
                            // This is the only dialog of the three that shows a success toast
                            // before finishing.
                            ToastUtil.showToast(AppContext.getInstance(), com.ef.chat.R.string
                                    .chat_share_success);
                            finish();
                        }
                    }
                });
        tipDialog.setTitle(ResStringUtil.getString(com.ef.chat.R.string.chat_send_to) + chatName);
        tipDialog.showAvatar(headUrl);
        tipDialog.setUserName(title);
        tipDialog.setInfo(info);
        tipDialog.show();
    }

    /**
     * 发送名片提示dialog
     *
     * @param struct002
     */
    private void showTipDialog(final IMStruct002 struct002, ShareBean shareBean) {
        String headUrl;
        String title;
        String info;
        String chatName;

        // In this mode the preview describes the selected contact or group, because that selection
        // is the card being shared.
        if (shareBean.getChatType() == 0) {
            //单聊
            //查询好友信息
            User user = IMSDKManager.getIMUserManager().queryFriendInfo(shareBean.getChatId());
            headUrl = user.getAvatar();
            title = user.getNickName();
            info = ResStringUtil.getString(com.ef.mobilecomps.R.string.im_chat_number) + ":" + user.getId();
        } else {
            //群聊
            Group group = IMSDKManager.getIMGroupManager()
                    .queryGroupWithoutUser(shareBean.getChatId());
            headUrl = group.getAvatar();
            title = group.getGroupName();
            // The group's info line shows its creator's nickname, found through getCreateId.
            User user = IMSDKManager.getIMUserManager().queryUserInfo(group.getCreateId());
            info = ResStringUtil.getString(com.ef.chat.R.string.wechatview_create_user_name) + ":" + user
                    .getNickName();
        }

        // The title names the intent's conversation. This check compares against
        // StructFactory.TO_USER_TYPE_PERSONAL, while the other checks use the literal 0.
        if (chatType == StructFactory.TO_USER_TYPE_PERSONAL) {
            chatName = IMSDKManager.getIMUserManager().queryFriendInfo(toUserId).getReMark();
        } else {
            //群聊
            Group group = IMSDKManager.getIMGroupManager().queryGroupWithoutUser(toUserId);
            chatName = group.getGroupName();
        }

        final ShareNameCardDialog tipDialog = new ShareNameCardDialog(this, new
                ShareNameCardDialog.OnEnterClick() {
                    @Override
                    public void buttonClick(boolean confirm) {
                        if (confirm) {
                            JFMessageManager.getInstance().sendMessage(struct002);
                            finish();
                        }
                    }
                });
        tipDialog.setTitle(ResStringUtil.getString(com.ef.chat.R.string.chat_send_to) + chatName);
        tipDialog.showAvatar(headUrl);
        tipDialog.setUserName(title);
        tipDialog.setInfo(info);
        tipDialog.show();
    }

    /**
     * group dialog
     *
     * @param struct002
     * @param shareBean
     */
    private void showGroupTipDialog(final IMStruct002 struct002, ShareBean shareBean) {
        String headUrl;
        String title;
        String info;
        String chatName;
        //群聊
        Group group = IMSDKManager.getIMGroupManager()
                .queryGroupWithoutUser(shareUserId);
        // The preview describes the group whose card is shared (shareUserId from the "id" extra),
        // not the recipient.
        headUrl = group.getAvatar();
        title = group.getGroupName();
        User user = IMSDKManager.getIMUserManager().queryUserInfo(group.getCreateId());
        info = ResStringUtil.getString(com.ef.chat.R.string.wechatview_create_user_name) + ":" + user
                .getNickName();

        // For a single-chat recipient, the title uses the name carried by the ShareBean, with no
        // remark lookup.
        if (shareBean.getChatType() == 0) {
            chatName = shareBean.getName();
        } else {
            //群聊
            Group groupWithMember = IMSDKManager.getIMGroupManager().queryGroupWithoutUser(shareBean.getChatId());
            chatName = groupWithMember.getGroupName();
        }

        final ShareNameCardDialog tipDialog = new ShareNameCardDialog(this, new
                ShareNameCardDialog.OnEnterClick() {
                    @Override
                    public void buttonClick(boolean confirm) {
                        if (confirm) {
                            JFMessageManager.getInstance().sendMessage(struct002);
                            finish();
                        }
                    }
                });
        tipDialog.setTitle(ResStringUtil.getString(com.ef.chat.R.string.chat_send_to) + chatName);
        tipDialog.showAvatar(headUrl);
        tipDialog.setUserName(title);
        tipDialog.setInfo(info);
        tipDialog.show();
    }

    /**
     * 创建分享信息
     *
     * @param shareBean
     * @return
     */
    private IMStruct002 createShareMessage(ShareBean shareBean) {

        // For example, chatType 1 with chatId 42 builds a card from group 42's name, avatar and id
        // with the personal flag false. chatType 0 builds a user card with the flag true.
        if (shareBean.getChatType() == 0) {
            User user = IMSDKManager.getIMUserManager().queryUserInfo(shareBean.getChatId());
            //获取朋友的名字，头像，userId
            return StructFactory.getInstance().createShareNameCardStruct(user.getNickName(), user
                    .getAvatar(), user.getId(), true);

        } else if (shareBean.getChatType() == 1) {
            Group group = IMSDKManager.getIMGroupManager().queryGroupWithoutUser(shareBean
                    .getChatId());
            return StructFactory.getInstance().createShareNameCardStruct(group.getGroupName(),
                    group.getAvatar(), group.getGroupId(), false);
        }
        // Reached for any chat type other than 0 or 1; callers show the error toast on null.
        return null;
    }

    /**
     * 创建分享的群名片Struct
     *
     * @return
     */
    private IMStruct002 createShareGroupMessage(int id) {
        // Here id is the group id taken from the "id" extra.
        Group group = IMSDKManager.getIMGroupManager().queryGroupWithoutUser(id);
        return StructFactory.getInstance().createShareNameCardStruct(group.getGroupName(),
                group.getAvatar(), group.getGroupId(), false);
    }

    /**
     * This activity answers false to the SelectBaseActivity hook for public-number users.
     */
    @Override
    public boolean showPublicNumberUser() {
        return false;
    }
}
