/*
 * Base screen for picking a chat to share into. After the layout is set, it checks the stored chat
 * credentials and then either builds the list or shows a login prompt. The list starts with three
 * fixed entries (choose friend, choose group, recent), followed by one entry for each stored
 * conversation; a subclass can drop public-account conversations. Tapping a fixed entry opens the
 * friend or group picker for a result. Tapping a conversation, or getting a picker result, turns
 * the choice into a ShareBean of type "chat" and hands it to the subclass through
 * completeSelected.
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
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.Conversation;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply only showPublicNumberUser and completeSelected; loading, listing and dispatch
 * all start from onCreate.
 */
public abstract class SelectBaseActivity extends BaseChatActivity {
    /**
     * Both request codes go to startActivityForResult, yet onActivityResult handles them the same
     * way and tells friend from group by the returned extras.
     */
    private static final int SELECT_FRIEND = 88;
    private static final int SELECT_GROUP = 90;

    private TextView tvTitle;
    private TextView tvCancel;
    private RecyclerView recyclerView;
    private MobileShareFirstAdapter mAdapter;
    private List<ShareBean> dataList;
    private List<ShareBean> topList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.wechatview_activity_select_base);
        // initView must come first: initShowListData sets the adapter on recyclerView, which stays
        // null until initView looks it up.
        this.initView();
        this.checkIsLogin();
    }


    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        // The cancel action reuses a view id from another module's layout resources; here it is
        // shown, relabelled and made to just close the screen.
        tvCancel = (TextView) findViewById(com.ef.mobilecomps.R.id.tv_save);
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText(com.ef.thirdpartycomps.R.string.common_text_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 设置标题
     */
    public void setBaseTitle(String content) {
        tvTitle.setText(content);
    }

    private void checkIsLogin() {
        String userId = EnvironmentVariable.getProperty("chatUserId");
        String userPwd = EnvironmentVariable.getProperty("chatPassword");
        // Both values must be non-null and non-empty, otherwise the list is never built and only
        // the dialog appears.
        if (userId != null && !"".equals(userId) && userPwd != null && !"".equals(userPwd)) {
            this.initShowListData();
        } else {
            // Not cancelable, so the user must pick a button: back finishes the screen, and login
            // finishes it once the login screen has started.
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(com.ef.thirdpartycomps.R.string.common_text_hint).setMessage(ResStringUtil.getString(R.string.chat_not_login_after_share)).setCancelable(false);
            builder.setPositiveButton(R.string.chat_go_login, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent();

                    try {
                        // The login activity is looked up by class name at runtime; if it is not
                        // found the error is only logged and this screen stays open with no list.
                        intent.setClass(SelectBaseActivity.this, Class.forName("com.jaltatec.activity.Login_withTitle"));
                        SelectBaseActivity.this.startActivity(intent);
                        SelectBaseActivity.this.finish();
                    } catch (ClassNotFoundException e) {
                        LogUtils.e(e);
                    }

                }
            }).setNeutralButton(com.ef.thirdpartycomps.R.string.common_text_back, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    SelectBaseActivity.this.finish();
                }
            }).show();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Builds both lists anew on each call. Example: with three conversations, one of them a type 0
     * chat with a type 1 user while showPublicNumberUser returns false, dataList ends with 3 fixed
     * entries plus 2 conversations, 5 in all.
     */
    protected void initShowListData() {
        dataList = new ArrayList<>();
        topList = new ArrayList<>();
        ShareBean bean1 = (new ShareBean.Builder()).name(ResStringUtil.getString(R.string.chat_choose_friend)).type("selectFriend").build();
        ShareBean bean2 = (new ShareBean.Builder()).name(ResStringUtil.getString(R.string.chat_choose) + getString(R.string.chat_room_name)).type("selectGroup").build();
        ShareBean bean3 = (new ShareBean.Builder()).name(ResStringUtil.getString(R.string.chat_lately)).type("recent").build();
        topList.add(bean1);
        topList.add(bean2);
        topList.add(bean3);
        dataList.addAll(topList);
        // A null result from the IM SDK leaves only the three fixed entries.
        List<Conversation> allConversation = IMSDKManager.getIMConversationManager().queryConversationList();
        if (allConversation != null) {
            for (int i = 0; i < allConversation.size(); i++) {
                Conversation item = allConversation.get(i);
                // A conversation is skipped only when all of these hold: chat type 0, a non-null
                // user of type 1, and the subclass hides public accounts; every other conversation
                // is listed.
                if (item.getChatType() == 0 && item.getUser() != null && item.getUser().getType() == 1 && !showPublicNumberUser()) {
                    //去掉公共号的会话
                } else {
                    // Type "chat" makes clickItem send these entries straight to completeSelected
                    // with the stored id, chat type and avatar.
                    ShareBean bean = (new ShareBean.Builder()).type("chat").name(item.getName()).chatId(item.getUserId()).chatType(item.getChatType()).icon(item.getAvatar()).build();
                    dataList.add(bean);
                }
            }
        }
        mAdapter = new MobileShareFirstAdapter(this, dataList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnitemClickListener(new MobileShareFirstAdapter.OnItemClickListener() {
            public void onItemClick(int position, ShareBean bean) {
                SelectBaseActivity.this.clickItem(position, bean);
            }
        });
    }



    /**
     * Dispatches on the bean's type string; the "recent" entry matches no branch, so tapping it
     * does nothing.
     */
    protected void clickItem(int position, ShareBean bean) {
        if (bean.getType().equals("selectFriend")) {
            Intent intent = new Intent(this, SelectFriendActivity.class);
            // Single mode makes the friend picker return as soon as one user is chosen.
            intent.putExtra("isSingleMode", true);
            startActivityForResult(intent, SELECT_FRIEND);
        } else if (bean.getType().equals("selectGroup")) {
            Intent intent = new Intent(this, SelectGroupActivity.class);
            startActivityForResult(intent, SELECT_GROUP);
        } else if (bean.getType().equals("chat")) {
            completeSelected(bean);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns without RESULT_OK is ignored.
        if (resultCode == RESULT_OK && (requestCode == SELECT_GROUP || requestCode == SELECT_FRIEND)) {
            if (data != null && data.hasExtra("userId")) {
                // Friend result: the id and nickname put by SelectFriendActivity, with chat type
                // 0, the type the conversation filter pairs with a user.
                ShareBean bean = new ShareBean.Builder().name(data.getStringExtra("nickName")).type("chat").chatId(data.getIntExtra("userId", 0)).chatType(0).build();
                completeSelected(bean);
            } else if (data != null && data.hasExtra("groupId")) {
                // Group result: the id and name put by SelectGroupActivity, with chat type 1.
                ShareBean bean = new ShareBean.Builder().name(data.getStringExtra("groupName")).type("chat").chatId(data.getIntExtra("groupId", 0)).chatType(1).build();
                completeSelected(bean);
            }
        }
    }

    /**
     * 是否显示公众号
     *
     * @return
     */
    public abstract boolean showPublicNumberUser();

    /**
     * 完成选中
     *
     * @param bean
     */
    public abstract void completeSelected(ShareBean bean);


}
