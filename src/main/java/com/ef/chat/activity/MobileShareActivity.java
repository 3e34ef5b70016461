/*
 * Lets a logged-in user pick a recipient for shared content and then sends it. After the login
 * check, initData does one of two things: it takes an IMStruct002 passed in for forwarding, or it
 * parses a system share intent into text, web or image content. It then fills the list with three
 * header rows plus one row per stored conversation. Tapping a conversation row, or returning from
 * the friend or group picker through onActivityResult, calls sendMessage, which asks for
 * confirmation in a ShareEnterDialog. On confirmation it either hands images to the chat screen or
 * sends the prepared message directly.
 */
package com.ef.chat.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.R;
import com.ef.chat.adapter.MobileShareFirstAdapter;
import com.ef.chat.model.ShareBean;
import com.ef.chat.model.ShareContent;
import com.ef.chat.struct.StructFactory;
import com.ef.chat.utils.ChatActivitySkipUtil;
import com.ef.chat.utils.ChatTypeUtil;
import com.ef.chat.utils.HandleShareIntentUtil;
import com.ef.chat.widget.ChatTextView;
import com.ef.chat.widget.ShareEnterDialog;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.message.model.Conversation;
import com.ef.mobile.model.UriFileBean;
import com.ef.util.ImageUtil;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.util.LandalinCloudUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机分享页面
 */
public class MobileShareActivity extends BaseChatActivity {
    /**
     * Request code for the friend picker; onActivityResult handles it the same way as SELECT_GROUP
     * and tells user from group by the extra that comes back.
     */
    private static final int SELECT_FRIEND = 88;
    private static final int SELECT_GROUP = 90;
    private static final int SELECT_ZONE = 92;
    private int shareType = 0;//要分享的内容种类   0：文字内容，1：图片，2：网页内容
    private RecyclerView recyclerView;
    private MobileShareFirstAdapter mAdapter;
    private ShareContent shareContent;
    /**
     * Files from an image share; when non-empty, confirming a send hands them to the chat screen
     * instead of sending a message from here.
     */
    private ArrayList<UriFileBean> localPathList;
    private ChatTextView testTextView;
    /**
     * Image messages appended by createImageMessage; sendMessage stamps each one with recipient,
     * sender and time before sending.
     */
    private List<IMStruct002> messageList;
    /**
     * Message to send for a text or web share, or a fresh copy of imStruct002 when forwarding; it
     * stays null for an image share.
     */
    private IMStruct002 preSendIMStruct002;
    /**
     * Message received in the launch intent for forwarding; only its content is copied into new
     * structs, and it is never sent itself.
     */
    private IMStruct002 imStruct002;

    /**
     * Rows shown in the list: the three entries of topList followed by one row per conversation.
     */
    private List<ShareBean> dataList;
    private List<ShareBean> topList;
    /**
     * True when initData took the forwarding branch; sendMessage then copies imStruct002 and opens
     * the chat after sending.
     */
    private boolean sendImStruct002 = false;
    /**
     * When forwarding, a non-empty value is shown as the dialog content; when empty, a summary of
     * the message is used instead.
     */
    private String shareExplain = "";//分享说明内容



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wechatview_activity_mobile_share);
        initView();
        // initView must run first because initData writes to testTextView and recyclerView, which
        // initView looks up.
        checkIsLogin();

    }

    private void checkIsLogin() {
        String user = EnvironmentVariable.getProperty("chatUserId");
        String password = EnvironmentVariable.getProperty("chatPassword");


        // Both stored credentials must be non-null and non-empty; otherwise nothing is loaded and
        // a non-cancelable dialog offers login or back.
        if (user != null
                && !"".equals(user)
                && password != null
                && !"".equals(password)) {//用户已登录
            initData();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(com.ef.thirdpartycomps.R.string.common_text_hint)
                    .setMessage(ResStringUtil.getString(R.string.chat_not_login_after_share))
                    .setCancelable(false)
                    .setPositiveButton(R.string.chat_go_login,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent();
                                    try {
                                        // The login screen is loaded by class name at runtime; if
                                        // the class cannot be found, the error is only logged and
                                        // this activity is not finished.
                                        intent.setClass(MobileShareActivity.this,
                                                Class.forName("com.jaltatec.activity.Login_withTitle"));
                                        startActivity(intent);
                                        finish();
                                    } catch (ClassNotFoundException e) {
                                        LogUtils.e(e);
                                    }
                                }
                            })
                    .setNeutralButton(com.ef.thirdpartycomps.R.string.common_text_back,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                    .show();
        }
    }

    private void initView() {
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(R.string.chat_share);

        // The toolbar's save view is reused as a cancel button that just closes the page.
        TextView tvCancel = findViewById(com.ef.mobilecomps.R.id.tv_save);
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText(com.ef.thirdpartycomps.R.string.common_text_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        testTextView = findViewById(R.id.textview);
        recyclerView = findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        // Created before any branch so that sendMessage can loop over it even when no image
        // messages were added.
        messageList = new ArrayList<>();
        //处理intent
        Intent intent = getIntent();

        // Only the presence of this extra is tested, not its value; a plain share intent forwarded
        // by MobileShareMainActivity lacks it and goes to HandleShareIntentUtil.
        if (intent.hasExtra("sendImStruct002")) {
            sendImStruct002 = true;
            imStruct002 = (IMStruct002) intent.getExtras().get("imStruct002");
        } else {
            // A null result leaves shareContent null; sendMessage then has nothing to send and
            // leaves the dialog content unset.
            shareContent = HandleShareIntentUtil.handleIntent(this, intent);
            if (shareContent != null) {
                shareType = shareContent.getType();
                // Text (0) and web (2) shares build their single message right away; image shares
                // (1) only keep the file list, which is later passed to the chat screen.
                if (shareContent.getType() == 0 || shareContent.getType() == 2) {
                    testTextView.setText(shareContent.getText());
                    createTextMessage();
                } else if (shareContent.getType() == 1) {
                    localPathList = shareContent.getUriFileBeanList();
                }
            }
        }

        if (getIntent().hasExtra("shareExplain")) {
            shareExplain = getIntent().getStringExtra("shareExplain");
        }


        // initShowListData replaces these lists with new ones, so the adapter must be created
        // after that call to receive the filled dataList.
        dataList = new ArrayList<>();
        topList = new ArrayList<>();
        initShowListData();
        mAdapter = new MobileShareFirstAdapter(this, dataList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnitemClickListener(new MobileShareFirstAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ShareBean clickBean) {
                clickItem(position, clickBean);
            }
        });



    }


    private void clickItem(int position, ShareBean clickBean) {
        // Row types come from initShowListData; the "recent" header row matches no branch, so
        // tapping it does nothing.
        if (clickBean.getType().equals("selectFriend")) {//跳转选择朋友页面
            Intent intent = new Intent(this, SelectFriendActivity.class);
            // Single mode makes the picker return one result, which onActivityResult reads as
            // userId or groupId.
            intent.putExtra("isSingleMode",true);
            startActivityForResult(intent, SELECT_FRIEND);
        } else if (clickBean.getType().equals("selectGroup")) {//跳转选择群组页面
            Intent intent = new Intent(this, SelectGroupActivity.class);
            startActivityForResult(intent, SELECT_GROUP);

        } else if (clickBean.getType().equals("chat")) {
            sendMessage(clickBean.getChatId(), clickBean.getChatType());

        }
    }

    /**
     * 发送预发送的消息
     *
     * @param userId
     */
    private void sendMessage(int userId, int chatType) {
        //获取接收人名称
        String chatName;
        // The name for the dialog title is the user's remark for a personal chat; otherwise userId
        // holds a group id and the group's name is used.
        if (chatType == StructFactory.TO_USER_TYPE_PERSONAL) {
            chatName = IMSDKManager.getIMUserManager().queryUserInfo(userId).getReMark();
        } else {
            chatName = IMSDKManager.getIMGroupManager().queryGroupWithoutUser(userId).getGroupName();
        }
        // Sending happens only when the left button is pressed; any other press leaves everything
        // unsent and the page open.
        ShareEnterDialog dialog = new ShareEnterDialog(MobileShareActivity.this, new ShareEnterDialog.OnEnterClick() {
            @Override
            public void buttonClick(boolean isLeft) {
                if (isLeft) {
                    //点击发送
                    if (sendImStruct002) { //1对1分享自定义消息，这里简单的拷贝一次
                        // A new struct is made on each send, so the recipient fields set below
                        // never change imStruct002.
                        preSendIMStruct002 = new IMStruct002();
                        preSendIMStruct002.setMessage(imStruct002.getMessage());
                        preSendIMStruct002.setMessageChildType(imStruct002.getMessageChildType());
                    }

                    // Recipient, sender, chat type and current time are stamped just before
                    // sending, so a message built in initData can go to whichever target is chosen
                    // now. Integer.parseInt throws if the stored user ID is not numeric.
                    if (preSendIMStruct002 != null) {
                        preSendIMStruct002.setToUserId(userId);
                        preSendIMStruct002.setFromUserId(Integer.parseInt(EnvironmentVariable.getUserID()));
                        preSendIMStruct002.setToUserType((byte) chatType);
                        preSendIMStruct002.setTime(System.currentTimeMillis());
                    }

                    for (int i = 0; i < messageList.size(); i++) {
                        messageList.get(i).setToUserId(userId);
                        messageList.get(i).setFromUserId(Integer.parseInt(EnvironmentVariable.getUserID()));
                        messageList.get(i).setToUserType((byte) chatType);
                        messageList.get(i).setTime(System.currentTimeMillis());
                    }

                    //开始发送消息
                    //分享图片和文字
                    if (localPathList != null && localPathList.size() > 0) {
                        // Image shares are not sent here: the files go to the chat screen in the
                        // shareImages extra with share set to "1", and then this page closes. The
                        // loading indicator is dismissed right after that screen is started.
                        LoadingDataUtilBlack.show(MobileShareActivity.this, ResStringUtil.getString(R.string.chat_shareing));
                        Intent intent = new Intent();
                        intent.putExtra("id",userId);
                        intent.putExtra("chattype",(byte)chatType);
                        intent.putExtra("share","1");
                        intent.putExtra("shareImages",localPathList);
                        ChatActivitySkipUtil.startChatActivity(MobileShareActivity.this, intent);
                        LoadingDataUtilBlack.dismiss();
                        finish();

                    } else {//分享其他
                        // This path sends only the prepared message; with no message, for example
                        // an image share with an empty list, the press does nothing.
                        if (preSendIMStruct002 != null) {
                            LoadingDataUtilBlack.show(MobileShareActivity.this, ResStringUtil.getString(R.string.chat_shareing));
                            if (preSendIMStruct002 != null) {
                                // The loading indicator is dismissed as soon as this call returns.
                                JFMessageManager.getInstance().sendMessage(preSendIMStruct002);
                                LoadingDataUtilBlack.dismiss();

                                // Forwarding opens the chat with the recipient and closes this
                                // page; a plain share instead shows a success dialog that lets the
                                // user leave or stay.
                                if (sendImStruct002) { //1对1分享自定义消息的成功之后的回调
                                    Intent intent = new Intent();
                                    intent.putExtra("id",userId);
                                    intent.putExtra("chattype",(byte)chatType);
                                    ChatActivitySkipUtil.startChatActivity(MobileShareActivity.this, intent);
                                    finish();
                                }else{
                                    showAlertDialog(true, ResStringUtil.getString(R.string.chat_share_success), (byte) chatType, userId);
                                }

                            }
                        }

                    }


                }
            }
        });
        // The title is the "send to" text followed directly by the receiver name.
        dialog.setTitle(ResStringUtil.getString(R.string.chat_send_to) + chatName);
        if (sendImStruct002) {
            // This copy, with its recipient fields set, is built only to produce preview text
            // through ChatTypeUtil; it is never sent.
            IMStruct002 shareStruct002 = new IMStruct002();
            shareStruct002.setMessage(imStruct002.getMessage());
            shareStruct002.setMessageChildType(imStruct002.getMessageChildType());

            shareStruct002.setToUserId(userId);
            shareStruct002.setFromUserId(Integer.parseInt(EnvironmentVariable.getUserID()));
            shareStruct002.setToUserType((byte) chatType);
            shareStruct002.setTime(System.currentTimeMillis());

            // Example: when shareExplain is "", the preview comes from ChatTypeUtil for the copy;
            // any other text is shown as it is.
            dialog.setContent(shareExplain.equals("") ? ChatTypeUtil.getMessageByType(this, shareStruct002, "") : shareExplain);
        } else if (shareContent != null) {
            dialog.setContent(shareContent.getText());
        }

        dialog.show();

    }

    /**
     * 初始化展示数据
     */
    private void initShowListData() {
        // Fresh lists are built on each call, so calling again does not duplicate rows.
        dataList = new ArrayList<>();
        topList = new ArrayList<>();
        ShareBean selectFriend = new ShareBean.Builder()
                .name(ResStringUtil.getString(R.string.chat_choose_friend))
                .type("selectFriend")
                .build();
        ShareBean selectGroup = new ShareBean.Builder()
                .name(ResStringUtil.getString(R.string.chat_choose) + getString(R.string.chat_room_name))
                .type("selectGroup")
                .build();
        ShareBean recentChat = new ShareBean.Builder()
                .name(ResStringUtil.getString(R.string.chat_lately))
                .type("recent")
                .build();
        // Header rows come first in a fixed order: choose friend, choose group, then the "recent"
        // label above the conversation rows.
        topList.add(selectFriend);
        topList.add(selectGroup);
        topList.add(recentChat);

        dataList.addAll(topList);
        // If the conversation manager returns null, only the three header rows are shown.
        List<Conversation> conversations = IMSDKManager.getIMConversationManager().queryConversationList();
        if (conversations != null) {
            for (int i = 0; i < conversations.size(); i++) {
                Conversation conversation = conversations.get(i);
                // Each conversation becomes a "chat" row carrying the id and chat type that
                // sendMessage needs; the chat type is narrowed to a byte.
                ShareBean bean = new ShareBean.Builder()
                        .type("chat")
                        .name(conversation.getName())
                        .chatId(conversation.getUserId())
                        .chatType(conversation.getChatType().byteValue())
                        .icon(conversation.getAvatar())
                        .build();
                dataList.add(bean);
            }
        }


    }


    private void createTextMessage() {
        // Reads the shareType set in initData; type 1 builds nothing here. Example: shareType 2
        // with a URL, image URL, subject and text yields one web struct in preSendIMStruct002.
        if (shareType == 0) {
            preSendIMStruct002 = StructFactory.getInstance().createTextStruct(shareContent.getText(),
                    (byte) 0);

        } else if (shareType == 2) {//分享文字带图片
            preSendIMStruct002 = StructFactory.getInstance().createShareWebStruct(
                    shareContent.getUrl(),
                    shareContent.getImgUrl(),
                    shareContent.getSubject(),
                    shareContent.getText(),
                    (byte) 0);
        }
    }

    private void createImageMessage(String filePath) {
        // Also switches shareType to 1, and appends to messageList rather than replacing it;
        // getPicScale supplies the size passed into the image struct.
        shareType=1;
        String size = ImageUtil.getPicScale(filePath);
        IMStruct002 imStruct002 = StructFactory.getInstance().createImageStruct("%s",
                filePath, size, (byte) 0);
        messageList.add(imStruct002);

    }

    private void createImageAndTextMessage(String filePath, String title, String message) {
        shareType=2;
        String size = ImageUtil.getPicScale(filePath);



    }

    @Override
    public void back(View view) {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results from the two pickers are handled; a cancelled picker leaves the
        // page unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_GROUP || requestCode == SELECT_FRIEND) {
                // A userId extra is sent with chat type 0 and a groupId extra with chat type 1; if
                // neither extra is present, nothing happens.
                if (data != null && data.hasExtra("userId")) {
                    sendMessage(data.getIntExtra("userId", 0), 0);
                } else if (data != null && data.hasExtra("groupId")) {
                    sendMessage(data.getIntExtra("groupId", 0), 1);
                }
            }
        }

    }

    /**
     * The back button closes the page. The stay button, added only when isSuccess is true, opens
     * the chat with id, chatType and share flag "1".
     */
    public void showAlertDialog(boolean isSuccess, String title, byte chatType, int id) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(com.ef.thirdpartycomps.R.string.common_text_hint)
                .setMessage(title)
                .setCancelable(false)
                .setNegativeButton(com.ef.thirdpartycomps.R.string.common_text_back, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create();


        // The dialog is created first and shown only in this branch, so the positive button can be
        // added with setButton after create().
        if (isSuccess) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, ResStringUtil.getString(R.string.chat_stay_in) + getString(com.ef.mobilecomps.R.string.app_name),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.putExtra("id",id);
                            intent.putExtra("chattype",chatType);
                            intent.putExtra("share","1");
                            ChatActivitySkipUtil.startChatActivity(MobileShareActivity.this, intent);
                            finish();
                        }
                    });
            dialog.show();
        }
    }


    /**
     * Launches from whatever activity is on top, since no Context is passed in. All three extras
     * are always put, so initData on the receiving side takes the forwarding branch.
     */
    public static void start(boolean sendImStruct002, IMStruct002 imStruct002, String shareExplain) {

        Intent intent = new Intent(ActivityUtils.getTopActivity(), MobileShareActivity.class);
        intent.putExtra("sendImStruct002", sendImStruct002);
        intent.putExtra("imStruct002", imStruct002);
        intent.putExtra("shareExplain", shareExplain);
        ActivityUtils.getTopActivity().startActivity(intent);

    }


    /**
     * Adds no members to LandalinCloudUtil.CloudFile.
     */
    public static class MyFile extends LandalinCloudUtil.CloudFile {

    }
}
