/*
 * Shows a chat user's profile page and the actions the logged-in user may take on it. The target
 * id comes from the launching intent, either parsed from a message's JSON or read from plain
 * extras. On every resume `initData` reads the user from the local IM store, decides friend and
 * group-member status, draws the header and picks the buttons and menu to show. On create and on
 * pull-to-refresh, `initNetWorkData` asks the server for the user and then calls `getEthUserData`.
 * When enabled, `getEthUserData` merges wallet and key fields, saves the user locally and redraws
 * through `initData`. The fields `userId`, `groupId`, `user`, `isFriend`, `isGroupUser` and
 * `isRefresh` are shared by these steps and by the async callbacks.
 */
package com.ef.chat.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.core.xml.StubObject;
import com.ef.chat.R;
import com.ef.chat.utils.ChatActivitySkipUtil;
import com.ef.chat.utils.GroupNameUtil;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.common.http.OpenEthRequest;
import com.ef.common.popwindow.CommonOtherPopWindow;
import com.ef.frame.utils.EFFrameUtils;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.message.model.User;
import com.ef.util.EnvSupportManager;
import com.ef.util.HomeRouteUtil;
import com.ef.utils.JfResourceUtil;
import com.ef.utils.ResStringUtil;
import com.ef.view.CommonTitleBar;
import com.ef.widget.RoundImageView;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

/**
 * @describe 用户信息展示页
 */

public class JFUserInfo2Activity extends BaseChatActivity {
    private Button btnAddFriends;

    private ConstraintLayout clHeader;
    private RoundImageView ivAvatar;
    private TextView tvUserName;
    private ImageView ivSex;
    private TextView tvUserId;
    private LinearLayoutCompat llCircle;
    private LinearLayoutCompat llCircleImg;
    private LinearLayoutCompat llBottom;

    private LinearLayoutCompat llDoubleLayout;

    private SmartRefreshLayout refreshLayout;

    private Button butSend;
    private Button butSendmessage;

    private CommonTitleBar topBar;

    private int userId;
    private User user;
    private int groupId = -1;//所属群组的id,如果不在群聊中点击头像进入页面，该值为-1
    private boolean isFriend = true;//点击头像的用户是不是登录用户的朋友，
    // true:是朋友关系，false:非好友关系
    private boolean isGroupUser = false;//点击头像的用户是否是群聊中的人
    /**
     * Set true only by the pull-to-refresh listener. It lets failure toasts show for a manual
     * refresh only, and each completion path sets it back to false.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wechatview_activity_jf_userinfo2);
        // Views must be bound first because the network callbacks call
        // `refreshLayout.finishRefresh`. The intent must be read next, so that `userId` is set
        // before the request uses it.
        initView();

        initIntentData();
        //初始化网络数据
        initNetWorkData();
    }

    /**
     * Supports two launch forms. With a `stubObject` extra, the id comes from the JSON body of the
     * wrapped `IMStruct002` message and `groupId` stays -1. If that body fails to parse, the error
     * is only logged and `userId` keeps its int default of 0. Otherwise the plain `id` extra is
     * used, defaulting to 1, along with `groupId`, which defaults to -1.
     */
    private void initIntentData() {
        if (getIntent().hasExtra("stubObject")) {
            // 从消息中解析用户id
            StubObject stubObject = (StubObject) getIntent().getSerializableExtra("stubObject");
            IMStruct002 imStruct002 = (IMStruct002) stubObject.getStubTable().get("imStruct002");
            String message = imStruct002.getMessage();
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(message);
                // `optInt` gives 0 when the key is absent or not numeric, so a message without an
                // id targets user 0.
                userId = jsonObject.optInt("id");
            } catch (Exception e) {
                LogUtils.e(e);
            }
        } else {
            userId = getIntent().getIntExtra("id", 1);
            groupId = getIntent().getIntExtra("groupId", -1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // `isFinishing` is true only when the activity is leaving for good. In that case the
        // pending wallet request is cancelled and the refresh spinner is closed, so no stale
        // callback is left running for this page.
        if (isFinishing()) {
            OpenEthRequest.cannelRequest();
            refreshLayout.finishRefresh(100);
        }
    }

    private void initView() {
        topBar = (CommonTitleBar) findViewById(R.id.top_bar);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        clHeader = (ConstraintLayout) findViewById(R.id.cl_header);
        ivAvatar = (RoundImageView) findViewById(R.id.iv_avatar);
        tvUserName = (TextView) findViewById(R.id.tv_user_name);
        ivSex = (ImageView) findViewById(R.id.iv_sex);
        tvUserId = (TextView) findViewById(R.id.tv_user_id);
        llCircle = (LinearLayoutCompat) findViewById(R.id.ll_circle);
        llCircleImg = (LinearLayoutCompat) findViewById(R.id.ll_circle_img);
        llBottom = (LinearLayoutCompat) findViewById(R.id.ll_bottom);
        llDoubleLayout = findViewById(R.id.ll_double_layout);
        butSend = findViewById(R.id.but_send);
        btnAddFriends = findViewById(R.id.btn_add_friends);
        butSendmessage = findViewById(R.id.but_sendmessage);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setEnableAutoLoadMore(false);//取消自动加载
        refreshLayout.setEnableLoadMore(false);//取消加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The flag is set before the request so that the error callbacks know this round
                // was started by the user.
                isRefresh = true;
                initNetWorkData();
            }
        });
    }

    /**
     * The menu is rebuilt on each tap from the current state. "Delete friend" and "share card"
     * appear only for a friend who is not the logged-in user. The remark entry always appears,
     * with its label depending on group membership. `chatUserId` is parsed with `Integer.valueOf`,
     * so that property must hold a numeric string.
     */
    private void showPopWindow() {
        int chatUserId = Integer.valueOf(EnvironmentVariable.getProperty("chatUserId"));
        CommonOtherPopWindow popWindow = new CommonOtherPopWindow(JFUserInfo2Activity.this);
        if (chatUserId != userId) {
            if (isFriend) {
                popWindow.addMenuButton(ResStringUtil.getString(R.string.chat_delete_friend), R.drawable.icon_top_right_delete_friend).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteFriend();
                        popWindow.dismiss();
                    }
                });
            }
        }

        popWindow.addMenuButton(ResStringUtil.getString(isGroupUser ? R.string.chat_set_group_remark : R.string.chat_update_remark), R.drawable.icon_top_right_change_note).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JFUserInfo2Activity.this, UserRemarkActivity.class);
                intent.putExtra("id", userId);
                // For a group member the group id is passed as well, so the remark screen edits
                // the in-group name instead of the friend remark.
                if (isGroupUser) {
                    intent.putExtra("groupId", groupId);
                }
                startActivity(intent);
                popWindow.dismiss();
            }
        });

        //分享好友名片
        if (chatUserId != userId) {
            if (isFriend) {
                popWindow.addMenuButton(ResStringUtil.getString(R.string.chat_menu_share_to_friend), R.drawable.icon_top_right_share_friend).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(JFUserInfo2Activity.this, ShareNameCardActivity.class);
                        intent.putExtra("id", userId);
                        startActivity(intent);
                        popWindow.dismiss();
                    }
                });
            }
        }
        popWindow.showPopupWindow(topBar.getRightImageView());
    }

    /**
     * Runs from `initData` on every resume and reload. Each `setOnClickListener` call replaces the
     * previous listener, so repeated calls do not stack handlers.
     */
    private void initListener() {

        topBar.getLeftImageView().setOnClickListener(v -> {
            finish();
        });

        //查看用户头像
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full-size viewer opens only when the avatar string contains "http". The view
                // is shared in the transition under the name "avatar". Otherwise a "no avatar set"
                // toast is shown.
                if (user.getAvatar() != null && user.getAvatar().contains("http")) {
                    Intent intent = new Intent(JFUserInfo2Activity.this, ShowBigImageActivity.class);
                    intent.putExtra("path", user.getAvatar());
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(JFUserInfo2Activity.this,
                            ivAvatar, "avatar");
                    ActivityCompat.startActivity(JFUserInfo2Activity.this, intent, options.toBundle());
                } else {
                    ToastUtil.showToast(R.string.chat_user_not_set_head);
                }
            }
        });

        //查看好友动态朋友圈
        llCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("other_user_id", user.getId());
                    bundle.putBoolean("hide_title_bar", true);

                    // The zone fragment is looked up by class name at run time. If it is not
                    // present, the exception is logged and the tap does nothing.
                    Class fragment = Class.forName("com.ef.zone.fragment.MainZoneFragment");
                    EFFrameUtils.pushFragment(fragment, bundle);
                } catch (ClassNotFoundException e) {
                    LogUtils.e(e);
                }
            }
        });


        //加好友或发送消息
        butSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // `butSend` serves two purposes. `initData` labels it "add friend" for non-friends
                // and "send message" for friends, and this branch must follow the same `isFriend`
                // value.
                if (!isFriend) {
                    // 判断id是不是登录用户的id,是的话不能添加自己为好友
                    int chatUserId = Integer.valueOf(EnvironmentVariable.getProperty("chatUserId"));
                    // Guards against adding yourself: for example, with `chatUserId` 42 and
                    // `userId` 42 a toast is shown and no verify screen opens.
                    if (chatUserId == userId) {
                        Toast.makeText(JFUserInfo2Activity.this, R.string.chat_not_add_mine_friend, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    AddUserOrGroupVerifyActivity.start(JFUserInfo2Activity.this, userId, (byte) 0);
                } else {
                    //单聊
                    Intent intent = new Intent();
                    intent.putExtra("id", userId);
                    intent.putExtra("chattype", (byte) 0);
                    ChatActivitySkipUtil.startChatActivity(JFUserInfo2Activity.this, intent);
                    // The profile page is closed after opening the chat, so pressing back from the
                    // chat does not return here.
                    finish();
                }
            }
        });

        // This button and `butSendmessage` belong to `llDoubleLayout`, which `refreshButtonDisPay`
        // shows only for strangers who allow stranger chat.
        btnAddFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddUserOrGroupVerifyActivity.start(JFUserInfo2Activity.this, userId, (byte) 0);
            }
        });

        //发送消息，跳转消息界面
        butSendmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id", userId);
                intent.putExtra("chattype", (byte) 0);
                ChatActivitySkipUtil.startChatActivity(JFUserInfo2Activity.this, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Always reloads `user` from the local IM store, replacing whatever the network callback
     * stored in the field. It tries the friend table first; `getExist` false means not a friend,
     * and the general user record is used instead. In a group context the group-member record
     * replaces both, and its remark becomes the group display name. After that the listeners,
     * buttons and content are refreshed, in that order.
     */
    private void initData() {

        // `isGroupUser` is only ever set to true here, never back to false; -1 is the marker for
        // "not opened from a group".
        if (groupId != -1) {
            isGroupUser = true;
        }
        user = IMSDKManager.getIMUserManager().queryFriendInfo(userId);

        if (!user.getExist()) {//判断userId是否是登录用户的好友
            butSend.setText(R.string.chat_add_friend);
            isFriend = false;
            user = IMSDKManager.getIMUserManager().queryUserInfo(userId);
        } else {
            isFriend = true;
            butSend.setText(R.string.chat_send_message);
        }

        // 针对群聊中处理
        if (isGroupUser) {
            user = GroupNameUtil.getGroupUser(groupId, userId);
            String groupUserName = GroupNameUtil.getGroupUserName(user);
            user.setReMark(groupUserName);
        }

        // `setcontent` sets the same text again later, so this line only matters if the steps in
        // between fail.
        tvUserName.setText(user.getReMark());

        initListener();
        refreshButtonDisPay();
        setcontent(user);
    }

    /**
     * `llDoubleLayout` and `llBottom` are shown one at a time. For example, a stranger who allows
     * stranger chat, is not the logged-in user, and has the feature enabled gets the two-button
     * layout. A friend gets `llBottom`. The second check then hides both when viewing yourself,
     * overriding the first choice.
     */
    private void refreshButtonDisPay() {
        /**如果传入为非好友，并且用户支持陌生人聊天，则显示加好友和发消息*/
        if (!isFriend && user.getAllowStrangerChat() && Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")) != userId && EnvSupportManager.isSupportSetStrangerChat()) {
            llDoubleLayout.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
        } else {
            llDoubleLayout.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        }
        //如果是查看登录用户自己，不显示任何按钮
        if (Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")) == userId) {
            llDoubleLayout.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }

    }

    /**
     * Asks for confirmation before deleting. After the server deletes the friend, a plain profile
     * routes back to the home screen and finishes. A profile opened from a group returns result
     * code 1 with a `delete` extra of 1 to the caller instead.
     */
    private void deleteFriend() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(ResStringUtil.getString(R.string.chat_sure_delete_friend))
                .setTitle(com.ef.thirdpartycomps.R.string.common_text_hint)
                .setNegativeButton(com.ef.thirdpartycomps.R.string.common_text_cancel, null)
                .setPositiveButton(com.ef.thirdpartycomps.R.string.common_text_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        showLoading(ResStringUtil.getString(R.string.chat_deleteing));
                        IMSDKManager.getIMUserManager().requestDeleteUser(userId, new IMValueCallback<String>() {
                            @Override
                            public void onError(int errorCode, String errorMsg) {

                                // Async callbacks may arrive after the page is gone, so UI work is
                                // skipped once the page is destroyed.
                                if (pageDetroyed()) {
                                    return;
                                }
                                dismissLoading();
                                ToastUtil.showToast(R.string.chat_delete_friend_fail);
                            }

                            @Override
                            public void onSuccess(String value) {

                                if (pageDetroyed()) {
                                    return;
                                }
                                dismissLoading();
                                if (!isGroupUser) {
                                    try {
                                        ToastUtil.showToast(R.string.chat_delete_friend_success);
                                        HomeRouteUtil.routeToHomeActivity(JFUserInfo2Activity.this, true);
                                    } catch (Exception e) {
                                        LogUtils.e(e);
                                    }
                                    finish();
                                } else {
                                    // `putExtra` changes the launching intent itself and returns
                                    // it, so the caller gets back the original extras plus
                                    // `delete`.
                                    Intent intent1 = getIntent().putExtra("delete", 1);
                                    setResult(1, intent1);
                                    finish();
                                }

                            }
                        });
                        dialog.dismiss();

                    }
                })
                .show();
        // Button colours are set only after `show()`, because `AlertDialog.getButton` returns null
        // until the dialog has been created.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(com.ef.thirdpartycomps.R.color.common_primary_color));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(com.ef.thirdpartycomps.R.color.common_primary_color));
    }

    /**
     * Fills the header from the given user. This includes the avatar at size 100, the name from
     * the remark, the sex icon, the id line, and whether the top-right menu icon is shown.
     */
    private void setcontent(User user) {
        //加载用户头像
        LXGlideImageLoader.getInstance().showRoundUserAvatar(this, ivAvatar, user.getAvatar(), 100);

        //设置用户名
        tvUserName.setText(user.getReMark());
        // 设置性别
        String sex = user.getSex();
        // Only the exact codes "M" and "F" show an icon. Any other value, including null, hides
        // the sex view.
        if ("M".equals(sex)) {
            ivSex.setImageResource(com.ef.mobilecomps.R.drawable.ic_sex_male);
        } else if ("F".equals(sex)) {
            ivSex.setImageResource(R.drawable.ic_sex_female);
        } else {
            ivSex.setVisibility(View.GONE);
        }
        //设置用户编号
        String id = user.getId() + "";

        // When the `showLoginID` property is "1", the account name is shown instead of the numeric
        // IM id. A missing property counts as "0".
        if ("1".equals(EnvironmentVariable.getProperty("showLoginID", "0"))) {
            String name = user.getName();
            tvUserId.setText(getResources().getText(com.ef.mobilecomps.R.string.login_account_title) + ": " + name);
        } else if (id == null || id.equals("")) {
            tvUserId.setText(getResources().getText(com.ef.mobilecomps.R.string.im_chat_number) + ": " + getResources().getString(R.string.left_fragment_id_unsetting));
        } else {
            tvUserId.setText(getResources().getText(com.ef.mobilecomps.R.string.im_chat_number) + ": " + id);
        }

        // Strangers who are not viewed from a group get no top-right menu, so delete, remark and
        // share are not reachable for them.
        if (isFriend || isGroupUser) {
            //显示右上角菜单
            topBar.getRightImageView().setImageDrawable(JfResourceUtil.getTintDrawable(this, com.ef.mobilecomps.R.drawable.right_top_import_menu,
                    com.ef.thirdpartycomps.R.color.common_navbar_icon_color));
            topBar.getRightImageView().setOnClickListener(v -> {
                showPopWindow();
            });
        } else {
            topBar.getRightImageView().setVisibility(View.GONE);
        }
    }

    /**
     * Both outcomes continue into `getEthUserData`, so the page is redrawn from local data even
     * when the server request fails.
     */
    private void initNetWorkData() {
        IMSDKManager.getIMUserManager().requestUserInfo(userId, new IMValueCallback<User>() {
            @Override
            public void onError(int errorCode, String errorMsg) {

                if (pageDetroyed()) {
                    return;
                }

                // For example, a manual refresh that fails here shows the "try again" toast, then
                // clears `isRefresh`. A later wallet-request failure in the same round therefore
                // shows no second toast.
                if (isRefresh) {
                    ToastUtil.showToast(JFUserInfo2Activity.this, ResStringUtil.getString(R.string.chat_get_info_fail_again));
                }
                isRefresh = false;
                // The spinner is closed here on error because the success path leaves it to
                // `getEthUserData`.
                refreshLayout.finishRefresh(100);
                getEthUserData();
            }

            @Override
            public void onSuccess(User value) {
                if (pageDetroyed()) {
                    return;
                }

                // The server result becomes the target of the wallet-field merge in
                // `getEthUserData`.
                user = value;
                getEthUserData();
            }
        });
    }

    /**
     * Merges wallet data only when the `isShowWalletAddress` property is "1". Otherwise it just
     * redraws from local data and closes the spinner after 200 ms.
     */
    public void getEthUserData() {
        if (EnvironmentVariable.getProperty("isShowWalletAddress", "0").equals("1")) {
            OpenEthRequest.getUserEthByImUserId(this, userId, new OpenEthRequest.EthUserRequestListener() {
                @Override
                public void onSuccess(com.ef.imsdklib.message.model.User infoDTO) {
                    // Five wallet, key and QR fields are copied onto the current `user`. The
                    // record is then saved locally so that the `initData` call below, which
                    // rereads the store, shows them.
                    user.setWalletAddress(infoDTO.getWalletAddress());
                    user.setPublicKey(infoDTO.getPublicKey());
                    user.setRsaPublicKey(infoDTO.getRsaPublicKey());
                    user.setWeixinQrUrl(infoDTO.getWeixinQrUrl());
                    user.setZhifubaoQrUrl(infoDTO.getZhifubaoQrUrl());

                    //本地存储数据
                    IMSDKManager.getIMUserManager().insertOrUpdateUser(user);
                    initData();
                    refreshLayout.finishRefresh(200);
                    isRefresh = false;
                }

                @Override
                public void onSuccess(String ethAddress, String publicKey, String encryPublicKey) {
                }

                @Override
                public void onFail(String error) {
                    refreshLayout.finishRefresh(200);
                    //只在手动刷新的时候才Toast
                    if (isRefresh && !"".equals(error)) {
                        ToastUtil.showToast(JFUserInfo2Activity.this, error + "");
                    }
                    // When the error text matches the localized "user does not exist" string, the
                    // stored wallet and key fields are cleared and saved, so old values are not
                    // shown. Any other error leaves the local record as it was.
                    if (ResStringUtil.getString(R.string.chat_user_not_exist).equals(error)) {
                        user.setWalletAddress(null);
                        user.setPublicKey(null);
                        user.setRsaPublicKey(null);
                        //本地存储数据
                        IMSDKManager.getIMUserManager().insertOrUpdateUser(user);
                        initData();
                    }
                    isRefresh = false;
                }
            }, true);
        } else {
            initData();
            refreshLayout.finishRefresh(200);
            isRefresh = false;
        }
    }
}
