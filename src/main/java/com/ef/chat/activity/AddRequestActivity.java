/*
 * Shows one friend request or group-join request and lets the current user accept or refuse it.
 * Callers open it through one of the two start overloads, which put either a "user" or a
 * "groupNotice" extra plus a list "position". The presence of the "user" extra picks the mode in
 * initData and again in onClick, so display and action stay in step. onCreate binds views in
 * initView before initData fills them. Accept and refuse call the IM SDK asynchronously, and on
 * success return the request object and the same position with RESULT_OK so the caller can update
 * that row.
 */
package com.ef.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ef.chat.R;
import com.ef.chat.struct.StructFactory;
import com.ef.chat.utils.ChatActivitySkipUtil;
import com.ef.chat.utils.GroupOperationHelper;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.message.model.GroupNotice;
import com.ef.imsdklib.message.model.User;
import com.ef.utils.ResStringUtil;
import com.ef.widget.RoundImageView;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.LogUtils;

/**
 * 添加好友或者群请求界面
 */
public class AddRequestActivity extends BaseChatActivity implements View.OnClickListener {

    private ImageView ivBack;
    private ImageView ivClose;
    private TextView tvTitle;
    private RelativeLayout rlTop;
    private RoundImageView ivAvatar;
    private TextView tvFriendName;
    private TextView tvFriendId;
    private ImageView ivArrow;
    private TextView tvLeaveMessage;
    private LinearLayout llDoubleLayout;
    private Button butCancel;
    private Button butAgree;
    private TextView tvBottom;

    /**
     * Applicant shown on the page; in group mode it is the user taken from the group notice, so
     * the profile click and the group refusal both use that user's id.
     */
    private User user;
    /**
     * Set only in group mode; it stays null when the page was opened for a friend request.
     */
    private GroupNotice groupNotice;
    /**
     * Both start overloads launch with this code, so the caller's onActivityResult must match 110
     * to receive the updated request.
     */
    public static final int REQUEST_CODE = 110;

    /**
     * context must be an Activity or the cast below throws ClassCastException; position is only
     * carried through and echoed back in the result.
     */
    public static void start(Context context, User user, int position) {
        Intent intent = new Intent(context, AddRequestActivity.class);
        intent.putExtra("user", user);
        intent.putExtra("position", position);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Group variant; it puts no "user" extra, and that absence is what makes the page take the
     * group branches.
     */
    public static void start(Context context, GroupNotice groupNotice, int position) {
        Intent intent = new Intent(context, AddRequestActivity.class);
        intent.putExtra("groupNotice", groupNotice);
        intent.putExtra("position", position);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wechatview_activity_add_request);
        // Views must be bound before initData writes text and visibility into them.
        initView();
        initData();
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivClose = findViewById(R.id.iv_close);
        tvTitle = findViewById(R.id.tv_title);
        rlTop = findViewById(R.id.rl_top);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvFriendName = findViewById(R.id.tv_friend_name);
        ivArrow = findViewById(R.id.iv_arrow);
        tvLeaveMessage = findViewById(R.id.tv_leave_message);
        llDoubleLayout = findViewById(R.id.ll_double_layout);
        butCancel = findViewById(R.id.but_cancel);
        butAgree = findViewById(R.id.but_agree);
        tvBottom = findViewById(R.id.tv_bottom);
        tvFriendId = findViewById(R.id.tv_friend_id);

        rlTop.setOnClickListener(this);
        butAgree.setOnClickListener(this);
        butCancel.setOnClickListener(this);
    }

    private void initData() {
        if (getIntent().hasExtra("user")) {
            //添加好友
            initAddUserData();
        } else {
            //添加群组
            initAddGroupData();
        }
    }

    private void initAddGroupData() {
        groupNotice = (GroupNotice) getIntent().getSerializableExtra("groupNotice");
        tvTitle.setText(R.string.im_add_group_request);
        // The applicant comes from the notice, so later actions on this page use this user.
        user = groupNotice.getUser();
        tvFriendName.setText(user.getNickName());
        // The id is turned into a string first, so the im_user_id format is filled with a string
        // argument.
        tvFriendId.setText(String.format(ResStringUtil.getString(R.string.im_user_id), user.getId() + ""));
        // An empty leave message is replaced by the "no validation info" text.
        tvLeaveMessage.setText(groupNotice.getLeaveMessage()
                .equals("") ? ResStringUtil.getString(R.string.chat_no_validation_info)
                : groupNotice.getLeaveMessage());
        if (user.getAvatar() == null || !user.getAvatar().contains("http")) {
            LXGlideImageLoader.getInstance().showUserAvatar(this, ivAvatar, "");
        } else {
            LXGlideImageLoader.getInstance().showUserAvatar(this, ivAvatar, user.getAvatar());
        }
        int state = groupNotice.getState();
        // Only state 0 shows the two action buttons; every other value shows tvBottom instead, and
        // a value outside 1 to 4 shows it without setting its text.
        if (state == 0) {
            // 未处理状态
            llDoubleLayout.setVisibility(View.VISIBLE);
        } else {
            tvBottom.setVisibility(View.VISIBLE);
            if (state == 1) {
                // 已同意该请求
                tvBottom.setText(R.string.chat_agree_this_request);
            } else if (state == 3) {
                // 已拒绝该请求
                tvBottom.setText(R.string.chat_refuse_this_request);
            } else if (state == 2) {
                // 已发送该请求
                tvBottom.setText(R.string.chat_send_this_request);
            } else if (state == 4) {
                // 该请求已被拒绝
                tvBottom.setText(R.string.chat_this_request_be_refused);
            }
        }
    }

    /**
     * Same display rules as the group branch, but the applicant, leave message and state all come
     * straight from the User extra.
     */
    private void initAddUserData() {
        //添加好友
        tvTitle.setText(R.string.chat_friend_request);
        user = (User) getIntent().getSerializableExtra("user");
        tvFriendName.setText(user.getNickName());
        tvFriendId.setText(String.format(ResStringUtil.getString(R.string.im_user_id), user.getId() + ""));
        tvLeaveMessage.setText(user.getLeaveMessage());
        tvLeaveMessage.setText(user.getLeaveMessage()
                .equals("") ? ResStringUtil.getString(R.string.chat_no_validation_info) : user.getLeaveMessage());
        if (user.getAvatar() == null || !user.getAvatar().contains("http")) {
            LXGlideImageLoader.getInstance().showUserAvatar(this, ivAvatar, "");
        } else {
            LXGlideImageLoader.getInstance().showUserAvatar(this, ivAvatar, user.getAvatar());
        }
        // Same state mapping as initAddGroupData: buttons only for 0, a status line for 1 to 4.
        int state = user.getState();
        if (state == 0) {
            // 未处理状态
            llDoubleLayout.setVisibility(View.VISIBLE);
        } else {
            tvBottom.setVisibility(View.VISIBLE);
            if (state == 1) {
                // 已同意该请求
                tvBottom.setText(R.string.chat_agree_this_request);
            } else if (state == 3) {
                // 已拒绝该请求
                tvBottom.setText(R.string.chat_refuse_this_request);
            } else if (state == 2) {
                // 已发送该请求
                tvBottom.setText(R.string.chat_send_this_request);
            } else if (state == 4) {
                // 该请求已被拒绝
                tvBottom.setText(R.string.chat_this_request_be_refused);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_top) {
            //查看用户信息
            Intent intent = new Intent();
            // The profile opens for the applicant in both modes, and always with the personal chat
            // type.
            intent.putExtra("id", user.getId());
            intent.putExtra("chattype", StructFactory.TO_USER_TYPE_PERSONAL);//0是个人，1是群聊
            ChatActivitySkipUtil.startUserInfoActivity(this, intent);
        } else if (id == R.id.but_agree) {
            //同意添加好友或者群
            if (getIntent().hasExtra("user")) {
                //同意好友
                aggreeFriend(user, butAgree);
            } else {
                //同意群
                aggreeGroupApply(groupNotice, butAgree);
            }
        } else if (id == R.id.but_cancel) {
            //拒绝添加好友或者群
            if (getIntent().hasExtra("user")) {
                //拒绝好友
                refuseFriend();
            } else {
                //拒绝群
                refuseAddGroup();
            }
        }
    }

    /**
     * Refuses the friend request with an empty reason while a loading dialog is shown.
     */
    private void refuseFriend() {
        this.showLoading(com.ef.thirdpartycomps.R.string.common_text_please_wait);
        IMSDKManager.getIMUserManager()
                .requestRejectAddFriend(user.getId(), "", new IMValueCallback<String>() {
                    @Override
                    public void onError(int error, String msg) {
                        // The callback can arrive after the page is gone; when pageDetroyed() is
                        // true it returns before touching views or setting a result.
                        if (pageDetroyed()) {
                            return;
                        }
                        dismissLoading();
                        LogUtils.e(msg);
                        ToastUtil.showToast(R.string.chat_operation_fail);
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (pageDetroyed()) {
                            return;
                        }
                        ToastUtil.showToast(R.string.chat_operation_success);
                        Intent intent = new Intent();
                        intent.putExtra("user", user);
                        // The original list position is echoed back, 0 if it was absent, so the
                        // caller knows which row changed.
                        intent.putExtra("position", getIntent().getIntExtra("position", 0));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

    }

    /**
     * Accepts the friend request and, once the server confirms, sends the new friend a text
     * message built from the chat_become_friend_chat string.
     */
    private void aggreeFriend(User applyUser, Button butAgree) {
        this.showLoading(com.ef.thirdpartycomps.R.string.common_text_please_wait);
        IMSDKManager.getIMUserManager().requestAgreeAddFriend(applyUser.getId(), new IMValueCallback<String>() {
            @Override
            public void onError(int error, String msg) {
                if (pageDetroyed()) {
                    return;
                }
                dismissLoading();
                Toast.makeText(AddRequestActivity.this, R.string.chat_operation_fail, Toast.LENGTH_SHORT)
                        .show();
            }

            @Override
            public void onSuccess(String data) {
                if (pageDetroyed()) {
                    return;
                }

                IMStruct002 structText = StructFactory.getInstance()
                        .createTextStruct(ResStringUtil.getString(R.string.chat_become_friend_chat),
                                (byte) 0);

                structText.setToUserId(applyUser.getId());
                // The sender id is parsed from the chatUserId property; Integer.parseInt throws
                // NumberFormatException if it is absent or not numeric, which stops before the
                // result is set.
                structText.setFromUserId(Integer.parseInt(EnvironmentVariable.getProperty("chatUserId")));
                // The message is handed off without waiting for a reply, and the page finishes
                // right after setting the result.
                JFMessageManager.getInstance().sendMessage(structText);

                Intent intent = new Intent();
                intent.putExtra("user", applyUser);
                intent.putExtra("position", getIntent().getIntExtra("position", 0));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 同意群聊验证信息
     */
    private void aggreeGroupApply(final GroupNotice groupNotice, Button butAgree) {
        // Adds the applicant named in the notice to the group; this SDK call takes the user id as
        // a string.
        this.showLoading(com.ef.thirdpartycomps.R.string.common_text_please_wait);
        IMSDKManager.getIMGroupManager()
                .requestAddUserToGroup(groupNotice.getGroupId(), groupNotice.getUserId().toString(), new IMValueCallback<String>() {
                    @Override
                    public void onError(int error, String msg) {
                        if (pageDetroyed()) {
                            return;
                        }
                        dismissLoading();
                        Toast.makeText(AppContext.getInstance(), R.string.chat_operation_fail, Toast.LENGTH_SHORT)
                                .show();
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (pageDetroyed()) {
                            return;
                        }
                        dismissLoading();
                        // Builds the announcement from the group id and applicant, then posts it
                        // as a notification addressed to the group id so it appears in the group
                        // chat.
                        String newMessage = GroupOperationHelper.getAgreeToGroupMesage(groupNotice.getGroupId(), groupNotice.getUser());
                        IMStruct002 struct = StructFactory.getInstance()
                                .createCommonNotificationImstruct002("notification", newMessage, null, (byte) 1);
                        struct.setToUserId(groupNotice.getGroupId());// 发送到群聊中
                        struct.setFromUserId(Integer.parseInt(EnvironmentVariable.getProperty("chatUserId")));
                        JFMessageManager.getInstance().sendMessage(struct);

                        Intent intent = new Intent();
                        intent.putExtra("groupNotice", groupNotice);
                        // Position is echoed back with the notice so the caller can update the
                        // same row.
                        intent.putExtra("position", getIntent().getIntExtra("position", 0));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    /**
     * 拒绝加群
     */
    private void refuseAddGroup() {
        // Refuses the join with an empty reason, using the notice's group id and the applicant id
        // set from groupNotice.getUser() in initAddGroupData.
        this.showLoading(com.ef.thirdpartycomps.R.string.common_text_please_wait);
        IMSDKManager.getIMGroupManager()
                .requestRejectUserAddGroup(groupNotice.getGroupId(), user.getId(), "",
                        new IMValueCallback<String>() {
                            @Override
                            public void onError(int error, String msg) {
                                if (pageDetroyed()) {
                                    return;
                                }
                                dismissLoading();
                                ToastUtil.showToast(AddRequestActivity.this, R.string.chat_operation_fail);
                            }

                            @Override
                            public void onSuccess(String data) {
                                if (pageDetroyed()) {
                                    return;
                                }
                                dismissLoading();
                                Intent intent = new Intent();
                                // The same notice object goes back in the result for the caller to
                                // mark as handled.
                                intent.putExtra("groupNotice", groupNotice);
                                intent.putExtra("position", getIntent().getIntExtra("position", 0));
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
    }
}
