/*
 * Shows the profile page of a public account and lets the viewer follow or unfollow it, open it,
 * and set its notification and pin switches. onCreate finds the account either from a passed
 * "user" extra or from an "id" extra looked up in the local IM store. In the id case it may wait
 * for a network refresh behind a spinner before building the page. initView, initAvatar and
 * initData run in that order only once `user` is set, because initView reads the user's flags and
 * setcontent writes into views that initView binds. The follow state is kept in isAttention, which
 * decides the title-bar menu entries and whether the notification rows are visible.
 */
package com.ef.chat.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.ef.chat.R;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.common.popwindow.CommonOtherPopWindow;
import com.ef.frame.activity.EFAppAccountMainActivity;
import com.ef.frame.manager.AppAccountResDownloader;
import com.ef.frame.utils.EFAppAccountUtils;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.api.handler.IMConversationHelper;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.model.User;
import com.ef.util.HomeRouteUtil;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.utils.ResStringUtil;
import com.ef.view.CommonTitleBar;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.LogUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class PublicNumerInfoActivity extends BaseChatActivity implements View.OnClickListener {
    /**
     * The account being shown. It is replaced after a successful refresh, and every click handler
     * reads its current value.
     */
    private User user;
    private RelativeLayout rlHistoryMessage;
    ImageView iv_avata;
    TextView tv_name;
    Button btn_sendmsg;
    ImageView iv_sex;
    LinearLayout middleArea;
    ImageView iv_switch_open_islocationable;
    ImageView iv_switch_close_islocationable;
    /**
     * Captured in onCreate. initData builds the displayed name and number from these two fields
     * rather than from `user`.
     */
    private int pubNumId;
    private String pubNumName;
    private SwitchCompat switchNotification;
    private SwitchCompat switchTop;
    private CommonTitleBar commonTitleBar;
    private TextView tvUserid;
    /**
     * Starts true. It becomes false only in the "id" path when the friend record reports that it
     * does not exist. A successful immediate follow sets it back to true.
     */
    private boolean isAttention = true;
    /**
     * Only created when the cached nickname still equals the numeric id. It stays null otherwise,
     * and both refresh callbacks check for that.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publicnuminfo);
        //获得点击发送消息的用户名，和对应的id
        if (getIntent().hasExtra("user")) {
            // When a User object is passed in, it is used as is and isAttention keeps its default
            // of true.
            user = (User) getIntent().getExtras().get("user");
            pubNumId = user.getId();
            pubNumName = user.getNickName();
            initView();
            initAvatar();
            initData();
        } else if (getIntent().hasExtra("id")) {
            pubNumId = getIntent().getIntExtra("id", 1);
            user = IMSDKManager.getIMUserManager().queryUserInfo(pubNumId);
            // Follow state comes from the friend table, not the user table: a missing friend entry
            // means the viewer does not follow this account.
            User user1 = IMSDKManager.getIMUserManager().queryFriendInfo(pubNumId);
            if (!user1.getExist()) {
                isAttention = false;
            }
            // Asks the server for fresh profile data. Both callbacks rebuild the page, so the
            // views reflect whichever record is current when the reply arrives.
            IMSDKManager.getIMUserManager().requestUserInfo(pubNumId, new IMValueCallback<User>() {
                @Override
                public void onSuccess(User data) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Re-reads the local record, which the request is expected to have updated,
                    // before binding it to the views.
                    user = IMSDKManager.getIMUserManager().queryUserInfo(user1.getId());
                    initView();
                    initAvatar();
                    initData();

                }

                @Override
                public void onError(int errCode, String msg) {
                    // The page is built here only if a spinner was shown; without a spinner, the
                    // else branch below has already built it.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        initView();
                        initAvatar();
                        initData();
                    }
                }
            });
            // Marks the local copy as a public account (type 1) before it is shown or handed to
            // other screens.
            user.setType(1);
            pubNumName = user.getNickName();

            // A nickname equal to the id, e.g. id 1024 with nickname "1024", is treated as profile
            // data not yet filled in. The page then waits behind the spinner for the refresh
            // callback instead of showing the number as a name.
            if (String.valueOf(pubNumId).equals(user.getNickName())) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_please_wait));
                progressDialog.show();
            } else {
                initView();
                initAvatar();
                initData();
            }
        }
    }

    /**
     * Builds a display-only User from the id and name, with two remark labels (function
     * introduction, customer phone) whose values are empty. The LinkedHashMap keeps those labels
     * in insertion order.
     */
    private void initData() {
        User newUser = new User();
        newUser.setNickName(pubNumName);
        newUser.setId(pubNumId);
        Map<String, String> remarkmap = new LinkedHashMap<>();
        remarkmap.put(ResStringUtil.getString(R.string.chat_function_introduce), "");
        remarkmap.put(ResStringUtil.getString(R.string.chat_customer_phone), "");
        newUser.setRemarkmap(remarkmap);
        setcontent(newUser);

    }

    /**
     * Binds views and wires listeners. It must run after `user` is assigned, because it reads
     * getBother, getTop and, through the listeners, the user's id and nickname.
     */
    private void initView() {
        commonTitleBar = (CommonTitleBar) findViewById(R.id.commonTitleBar);
        rlHistoryMessage = (RelativeLayout) findViewById(R.id.rl_history_message);
        commonTitleBar.getRightImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加关注/取消关注
                showPopWindow(commonTitleBar.getRightImageView());
            }
        });
        commonTitleBar.getLeftImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_sendmsg = (Button) findViewById(R.id.btn_sendmsg);
        iv_avata = (ImageView) findViewById(R.id.iv_avatar);
        iv_sex = (ImageView) findViewById(R.id.iv_sex);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tvUserid = (TextView) findViewById(R.id.tv_userid);
        ImageView ivErWeiMa = (ImageView) findViewById(R.id.iv_erweima);
        ivErWeiMa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserQrCodeCardActivity.showUserQrcode(PublicNumerInfoActivity.this, user);
            }
        });

        switchTop = (SwitchCompat) findViewById(R.id.switch_top);
        switchNotification = (SwitchCompat) findViewById(R.id.switch_notification);
        // The switch shows the inverse of the "bother" flag, so bother == true leaves
        // notifications switched off.
        switchNotification.setChecked(!user.getBother());
        switchTop.setChecked(user.getTop());
        switchNotification.setOnClickListener(this);
        switchTop.setOnClickListener(this);
        // Accounts the viewer does not follow get no notification or sound rows; focusPublicNumber
        // makes them visible again after an immediate follow.
        if (!isAttention) {
            RelativeLayout rl_Notification = (RelativeLayout) findViewById(R.id.rl_switch_notification);
            RelativeLayout rl_sound = (RelativeLayout) findViewById(R.id.rl_switch_sound);
            rl_Notification.setVisibility(View.GONE);
            rl_sound.setVisibility(View.GONE);
        }
        iv_switch_open_islocationable = (ImageView) findViewById(R.id.iv_switch_open_islocationable);
        iv_switch_close_islocationable = (ImageView) findViewById(R.id.iv_switch_close_islocationable);

        // These two icons only swap visibility with each other; no setting is stored.
        iv_switch_open_islocationable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_switch_close_islocationable.setVisibility(View.VISIBLE);
                iv_switch_open_islocationable.setVisibility(View.GONE);
            }
        });
        iv_switch_close_islocationable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_switch_open_islocationable.setVisibility(View.VISIBLE);
                iv_switch_close_islocationable.setVisibility(View.GONE);
            }
        });
        middleArea = (LinearLayout) findViewById(R.id.middle_remark);
        btn_sendmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A "finish" extra means the caller already hosts the chat, so the button just
                // closes this page.
                if (getIntent().hasExtra("finish")) {
                    finish();
                    return;
                }
                // With a "publicchatfragment" extra the page also just closes. Otherwise it opens
                // the account's main screen with its id and nickname first.
                if (!getIntent().hasExtra("publicchatfragment")) {

                    Intent intent = new Intent(PublicNumerInfoActivity.this, EFAppAccountMainActivity.class);
                    intent.putExtra("id", user.getId());
                    intent.putExtra("nickName", user.getNickName());
                    startActivity(intent);
                }
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each switch writes the new value into the user record and the friend record, then
        // refreshes the matching conversation entry so list views pick up the change.
        int id = v.getId();
        if (id == R.id.switch_notification) {
            // Checked means "notify", so the stored bother flag is the negation of the switch
            // state.
            user.setBother(!switchNotification.isChecked());
            IMSDKManager.getIMUserManager().insertOrUpdateUser(user);
            IMSDKManager.getIMUserManager().insertOrUpdateFriend(user.toFriend());
            IMConversationHelper.INSTANCE.updateConversationByUpdateUser(user);
        } else if (id == R.id.switch_top) {
            user.setTop(switchTop.isChecked());
            IMSDKManager.getIMUserManager().insertOrUpdateUser(user);
            IMSDKManager.getIMUserManager().insertOrUpdateFriend(user.toFriend());
        }
        IMConversationHelper.INSTANCE.updateConversationByUpdateUser(user);
    }

    /**
     * Loads the account avatar with rounded corners (radius 10), falling back to the default
     * avatar drawable when no user is set.
     */
    public void initAvatar() {
        if (user!=null){
            LXGlideImageLoader.getInstance().showRoundUserAvatar(this, iv_avata, user.getAvatar(), 10);
        }else {
            LXGlideImageLoader.getInstance().showRoundUserAvatar(this, iv_avata, R.drawable.default_useravatar, 10);
        }

    }

    private void setcontent(User user) {
        // Clears earlier remark rows, so calling this again after a refresh does not stack
        // duplicates.
        middleArea.removeAllViews();
        tv_name.setText(user.getNickName());
        // Shows the number label followed by the id, e.g. id 1024 gives "<label> 1024".
        tvUserid.setText(getString(com.ef.mobilecomps.R.string.im_chat_number) + " " + user.getId());
        Map<String, String> remarkmap = user.getRemarkmap();
        LayoutInflater mInflater = LayoutInflater.from(PublicNumerInfoActivity.this);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void back(View view) {
        finish();
    }

    /***
     * 加关注/取消关注公众号
     ***/
    public void showPopWindow(View view) {
        // The first menu entry switches meaning with isAttention: "follow" for an unfollowed
        // account, "check up" (download resources and open) for a followed one.
        CommonOtherPopWindow commonOtherPopWindow = new CommonOtherPopWindow(this);
        //自定义点击事件
        commonOtherPopWindow.addMenuButton(!isAttention ? getString(R.string.chat_follow) : getString(R.string.chat_check_up), R.drawable.icon_userbeizhu)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonOtherPopWindow.dismiss();
                        if (!isAttention) {
                            focusPublicNumber();
                        } else {
                            downResource();
                        }

                    }
                });


        // Only followed accounts get the unfollow entry, which asks for confirmation before
        // calling the server.
        if (isAttention) {
            commonOtherPopWindow.addMenuButton(getString(R.string.chat_cancel_follow), R.drawable.icon_deletefriend)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commonOtherPopWindow.dismiss();
                            showDialog();
                        }
                    });
        }

        commonOtherPopWindow.showPopupWindow(view);
    }


    /**
     * The confirmation dialog for unfollowing. On server success it routes to the home screen and
     * closes this page; on failure it only shows a toast.
     */
    private void showDialog() {
        new AlertDialog.Builder(this)
                .setMessage(ResStringUtil.getString(R.string.chat_sure_cancel_follow))
                .setTitle(com.ef.thirdpartycomps.R.string.common_text_hint)
                .setNegativeButton(com.ef.thirdpartycomps.R.string.common_text_cancel, null)
                .setPositiveButton(com.ef.thirdpartycomps.R.string.common_text_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //网络加载数据
                        try {
                            IMSDKManager.getIMPublicManager().cancelAttentionPublic(user.getId(), new IMValueCallback<String>() {
                                @Override
                                public void onError(int errCode, String msg) {
                                    ToastUtil.showToast(R.string.chat_cancel_follow_fail);
                                }

                                @Override
                                public void onSuccess(String data) {
                                    // Skips all UI work if the page was destroyed while the
                                    // request was in flight.
                                    if (pageDetroyed()) {
                                        return;
                                    }
                                    HomeRouteUtil.routeToHomeActivity(PublicNumerInfoActivity.this,true);
                                    ToastUtil.showToast(R.string.chat_cancel_follow_success);

                                    finish();
                                }
                            });

                        } catch (Exception e) {
                            LogUtils.e( e);
                        }
                        // The dialog closes as soon as the request is sent, without waiting for
                        // its result.
                        dialog.dismiss();
                    }
                }).show();
    }

    private void focusPublicNumber() {
        // The loading overlay is dismissed in both callbacks unless the page is already destroyed.
        LoadingDataUtilBlack.show(this, ResStringUtil.getString(R.string.chat_following));
        try {
            IMSDKManager.getIMPublicManager().applyAttentionPublic(user.getId(), new IMValueCallback<String>() {
                @Override
                public void onError(int errCode, String msg) {
                    if (pageDetroyed()) {
                        return;
                    }
                    LoadingDataUtilBlack.dismiss();
                    ToastUtil.showToast(R.string.chat_follow_public_fail);
                }

                @Override
                public void onSuccess(String data) {
                    if (pageDetroyed()) {
                        return;
                    }
                    LoadingDataUtilBlack.dismiss();
                    user.setType(1);
                    // publicType 0 follows immediately, so the page switches to the followed state
                    // in place. Any other type only sends a request, so isAttention stays false
                    // and a dialog reports the request.
                    if (user.getPublicType()==0){
                        isAttention = true;
                        findViewById(R.id.rl_switch_notification).setVisibility(View.VISIBLE);
                        findViewById(R.id.rl_switch_sound).setVisibility(View.VISIBLE);
                        ToastUtil.showToast(R.string.chat_follow_public_success);
                    }else {
                        showAlertDialog();
                    }

                }
            });
        } catch (Exception e) {
            LogUtils.e( e);
        }
    }

    /**
     * Tells the user the follow request was sent; confirming closes this page.
     */
    private void showAlertDialog() {
        new AlertDialog.Builder(this)
                .setMessage(ResStringUtil.getString(R.string.chat_send_request_success))
                .setTitle(com.ef.thirdpartycomps.R.string.common_text_hint)
                .setPositiveButton(com.ef.thirdpartycomps.R.string.common_text_confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                                dialog.dismiss();
                            }
                        }
                ).show();
    }

    /**
     * 下载公众号资源
     */
    private void downResource() {
        // Deletes this account's local resource root first, so the download always starts from an
        // empty folder.
        int userId = pubNumId;
        EFAppAccountUtils.deleteAppAccountRoot(userId);
        final AppAccountResDownloader appAccountResDownloader = new AppAccountResDownloader(this, userId);
        appAccountResDownloader.downloadResource(new AppAccountResDownloader.DownloadAppAccountResourceListener() {
            @Override
            public void onResourceDownloadSuccess() {
                // On success it marks the update as finished for the id returned by
                // EFAppAccountUtils, broadcasts the result, then replaces this page with the
                // account's main screen.
                AppAccountResDownloader.markUpdateOver(EFAppAccountUtils.getAppAccountID());
                appAccountResDownloader.sendBroadcast();
                finish();
                Intent intent = new Intent(PublicNumerInfoActivity.this, EFAppAccountMainActivity.class);
                intent.putExtra("id", user.getId());
                intent.putExtra("nickName", user.getNickName());
                startActivity(intent);
            }
        });
    }
}
