/*
 * Shows another user's profile: avatar, account, nickname, remark, sex and a list of detail rows.
 * From this page the viewer can chat, send a friend request, set a remark, delete a friend, or
 * open the user's zone. The user is resolved first from the friend table, then from the general
 * user table, and, when a group id is given, as that group's member. initData builds the whole
 * screen from that user and is run again after each network refresh. onResume refreshes only the
 * remark line, and the back paths return the current remark to the caller.
 */
package com.ef.chat.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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
import com.ef.util.HomeRouteUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ToastUtils;
import com.pf.utilcode.util.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用户详细信息Activity
 */
public class UserInfoActivity extends BaseChatActivity {
    private ImageView iv_avata;// 头像
    private Button btn_sendmsg;
    private TextView tv_zhanghao, tv_nickname, tv_name;
    private int userId;
    private String avatar;// 头像
    private String zhanghao;// 账号
    /**
     * Cleared once the friend lookup reports the user does not exist; it controls the button
     * label, the delete-friend menu item and access to the zone.
     */
    private boolean isFriend = true;//默认是好友
    //聊天相关
    private byte chatType;
    private int groupId;
    private User user;
    private ImageView iv_detail;
    private LinearLayout middleArea;
    ImageView iv_sex;
    private ImageView iv_wode_kj;
    /**
     * Set when the intent's groupId is anything other than the default 1; it makes the user data
     * come from GroupNameUtil.
     */
    private boolean isGroupUser= false;
    private static final String TAG="UserInfoActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        // initView must run first because initData uses the views. initNetWorkData runs last
        // because it reads the user field that initData sets.
        initView();
        initData();
        initNetWorkData();
    }


    private void initView() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText(R.string.wrchatview_one_detail);
        btn_sendmsg = (Button) findViewById(R.id.btn_sendmsg);// 发送消息
        iv_avata = (ImageView) findViewById(R.id.iv_avatar);
        iv_sex = (ImageView) findViewById(R.id.iv_sex);
        tv_name = (TextView) findViewById(R.id.tv_name); // 用户昵称
        tv_zhanghao = (TextView) findViewById(R.id.tv_zhanghao); // 用户账号
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);// 用户真实名字
        middleArea = (LinearLayout) findViewById(R.id.middle_remark);
        iv_detail = (ImageView) findViewById(R.id.iv_detail);
        iv_detail.setVisibility(View.VISIBLE);
        iv_wode_kj = (ImageView) findViewById(R.id.iv_wode_kj);
    }

    private void initData() {
        if("1".equals(EnvironmentVariable.getProperty("isShowMyZone"))){
            iv_wode_kj.setVisibility(View.VISIBLE);
        }else{
            iv_wode_kj.setVisibility(View.GONE);
        }
        // A forwarded message card carries the user as JSON in the IMStruct002 message. Only its
        // "id" is used, and a parse failure is logged, leaving userId at 0.
        if (getIntent().hasExtra("stubObject")){
            StubObject stubObject= (StubObject) getIntent().getSerializableExtra("stubObject");
            String message=((IMStruct002)stubObject.getStubTable().get("imStruct002")).getMessage();
            try {
                JSONObject jsonObject;
                jsonObject=new JSONObject(message);
                userId=jsonObject.optInt("id");
                chatType= (byte) 0;
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }else{
            chatType = getIntent().getByteExtra("chattype", (byte) 0);
            // Missing extras default to 1; for example, no groupId extra gives 1, so isGroupUser
            // stays false.
            userId = getIntent().getIntExtra("id", 1);
            groupId = getIntent().getIntExtra("groupId", 1);
            if(groupId!=1){
                isGroupUser =true;
            }
        }

        final int loginUserId = Integer.valueOf(EnvironmentVariable.getProperty("chatUserId"));

        user = IMSDKManager.getIMUserManager().queryFriendInfo(userId);
        // A user not in the friend table is treated as a stranger and reloaded from the general
        // user table.
        if (!user.getExist()) {
            isFriend = false;// 不是好友
            user = IMSDKManager.getIMUserManager().queryUserInfo(userId);
        }
        //群用户
        if (isGroupUser){
           // For group members the group record replaces the earlier lookup, and its remark is set
           // to the name GroupNameUtil picks for that member.
           user= GroupNameUtil.getGroupUser(groupId,userId);
            user.setReMark(GroupNameUtil.getGroupUserName(user));
        }
        avatar = user.getAvatar();
        iv_avata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only avatar strings containing "http" open the full-size viewer. The "avatar"
                // transition name links the thumbnail to the viewer's image.
                if (user.getAvatar() != null && user.getAvatar().contains("http")) {
                    Intent intent = new Intent(UserInfoActivity.this,
                            ShowBigImageActivity.class);
                    intent.putExtra("path", user.getAvatar());
                    ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            UserInfoActivity.this, iv_avata, "avatar");
                    ActivityCompat.startActivity(UserInfoActivity.this, intent, activityOptions.toBundle());
                } else {
                    ToastUtil.showToast(UserInfoActivity.this, R.string.chat_user_not_set_head);
                }
            }
        });
        zhanghao = user.getName();// 账号
        if (null != zhanghao && !zhanghao.equals("")) {
            tv_zhanghao.setText(zhanghao);
        } else {
            tv_zhanghao.setText(R.string.wrchatview_not_set);
        }
        tv_nickname.setText(user.getNickName());
        // Viewing your own profile hides the menu icon.
        if (loginUserId == userId) {
            iv_detail.setVisibility(View.INVISIBLE);
        }

        iv_detail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The menu opens only for friends or group members; tapping the icon for a
                // stranger does nothing.
                if (isFriend||isGroupUser) {
                    showPopWindow(iv_detail);
                }

            }
        });

        // For strangers the same button sends a friend request instead of opening a chat.
        if (!isFriend) {
            btn_sendmsg.setText(R.string.wrchatview_add_contact_list);
        }
        btn_sendmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果是自己
                if (loginUserId == userId) {
                    Toast.makeText(UserInfoActivity.this, R.string.chat_not_add_mine_friend, Toast.LENGTH_SHORT).show();
                } else {
                    if (isFriend) {
                        //跳转到聊天界面
                        Intent intent = new Intent();
                        intent.putExtra("id", userId);
                        intent.putExtra("chattype", (byte) 0);
                        ChatActivitySkipUtil.startChatActivity(UserInfoActivity.this, intent);
                        // The profile closes once the chat screen is launched.
                        UserInfoActivity.this.finish();
                    } else {
                        searchUser(userId);//通过IMUserManager发送好友请求
                    }
                }
            }
        });

       iv_wode_kj.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               boolean canSendMyZoneRequest=true;
               // The zone opens for friends and for your own profile; any other stranger gets a
               // toast instead.
               if(!isFriend){
                   int meUserId=Integer.valueOf(EnvironmentVariable.getProperty("chatUserId"));
                   if(meUserId!=userId){
                       canSendMyZoneRequest=false;
                   }
               }
               if(canSendMyZoneRequest) {
                   try {
                       Bundle bundle=new Bundle();
                       bundle.putInt("other_user_id",user.getId());
                       bundle.putBoolean("hide_title_bar", true);
                       // The zone fragment is loaded by class name, so if that class is absent the
                       // error is only logged and nothing opens.
                       EFFrameUtils.pushFragment((Class) Class.forName("com.ef.zone.fragment.MainZoneFragment"),bundle);
                   } catch (ClassNotFoundException e) {
                      LogUtils.e(e);
                   }
               }else{
                   ToastUtil.showToast(UserInfoActivity.this, R.string.wrchatview_not_you_friend_please);//尚未成为好友，请先申请加为好友
               }
           }
       });
        // LinkedHashMap keeps insertion order, so the rows appear as chat number, then the wallet
        // address when the isShowWalletAddress property is "1", then the signature.
        Map<String,String> remarkmap = new LinkedHashMap<>();
        remarkmap.put(getResources().getString(com.ef.mobilecomps.R.string.im_chat_number),String.valueOf(user.getId()));
        if(EnvironmentVariable.getProperty("isShowWalletAddress", "0").equals("1")){
            remarkmap.put("基地ID",user.getWalletAddress());
        }
        if(null!=user.getSigNature()&&!user.getSigNature().equals("")){
            remarkmap.put("个性签名",user.getSigNature());
        }else{
            // An empty or missing signature shows the "unfilled" text instead.
            remarkmap.put("个性签名",ResStringUtil.getString(R.string.chat_unfilled));
        }
        user.setRemarkmap(remarkmap);
        setcontent(user);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again after returning from UserRemarkActivity, so a remark changed there shows up
        // in the name line. It repeats the same friend, stranger and group lookup that initData
        // uses.
        user = IMSDKManager.getIMUserManager().queryFriendInfo(userId);
        if (!user.getExist()) {
            isFriend = false;// 不是好友
            user = IMSDKManager.getIMUserManager().queryUserInfo(userId);
        }
        //群用户
        if(isGroupUser){
            user= GroupNameUtil.getGroupUser(groupId,userId);
            user.setReMark(GroupNameUtil.getGroupUserName(user));
        }
        tv_name.setText(user.getReMark());
    }

    /**
     * 向好友资料中添加内容
     * @param user
     */
    private void setcontent(User user) {
        // initData can run several times, and clearing the rows first keeps them from being added
        // twice.
        middleArea.removeAllViews();
        String sex = user.getSex();
        iv_sex.setVisibility(View.VISIBLE);
        // Only the values "M" and "F" show an icon; any other value, or null, hides it.
        if("M".equals(sex)){
            iv_sex.setImageResource(com.ef.mobilecomps.R.drawable.ic_sex_male);
        }else if("F".equals(sex)){
            iv_sex.setImageResource(R.drawable.ic_sex_female);
        }else {
            iv_sex.setVisibility(View.GONE);
        }
        tv_name.setText(user.getReMark());//对名称做备注（有用）

        //头像
        LXGlideImageLoader.getInstance().showRoundUserAvatar(this,iv_avata,avatar,10);

        final Map<String, String> remarkMap = user.getRemarkmap();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (final String key : remarkMap.keySet()) {
            System.out.println("key= " + key + " and value= " + remarkMap.get(key));
            ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.userinfo_merge, null);
            TextView tvKey = viewGroup.findViewById(R.id.merge_key);
            tvKey.setText(key);
            TextView tvValue = viewGroup.findViewById(R.id.merge_value);
            tvValue.setText(remarkMap.get(key));
            ImageView ivCopyAddress = viewGroup.findViewById(R.id.iv_copy_address);
            // The wallet-address row is cut to one line with a middle ellipsis and gets a copy
            // button.
            if (key.equals("基地ID")) {
                tvValue.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                tvValue.setMaxLines(1);
                ivCopyAddress.setVisibility(View.VISIBLE);
                ivCopyAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData myClip;
                        // The copy button puts the full value on the clipboard, labelled with the
                        // app's package name.
                        myClip = ClipData.newPlainText(Utils.getApp().getPackageName(), remarkMap.get(key));
                        myClipboard.setPrimaryClip(myClip);
                        ToastUtils.showShort(R.string.chat_copy_to_clipboard);
                    }
                });
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    ConvertUtils.dp2px(48));
            middleArea.addView(viewGroup, params);
        }

    }

    @Override
    public void back(View v) {
        // Returns the current remark with result code 1 so the caller can update the name it
        // shows.
        setResult(1,getIntent().putExtra("remarkName",user.getReMark()));
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed, because a result set after the activity
        // starts finishing does not reach the caller.
        setResult(1,getIntent().putExtra("remarkName",user.getReMark()));
        super.onBackPressed();
        this.finish();
    }


    /*
     * 通过IMUserManager向当前userId用户发送好友申请
     */
    private void searchUser(final int UserId) {
        showLoading(ResStringUtil.getString(R.string.chat_adding));
        // Sends the request with an empty second argument. Success only shows a toast; isFriend
        // and the button label stay the same.
        IMSDKManager.getIMUserManager().requestApplyAddUser(UserId, "",new IMValueCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if(pageDetroyed()){return;}
                dismissLoading();
                ToastUtil.showToast(UserInfoActivity.this, R.string.chat_send_friend_request_success);

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if(pageDetroyed()){return;}
                dismissLoading();
                ToastUtil.showToast(ResStringUtil.getString(R.string.wrchatview_send_fail));
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Passes every key straight to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 展示下拉列表
     *
     * @param anchor
     */
    public void showPopWindow(final View anchor) {
        final CommonOtherPopWindow commonOtherPopWindow = new CommonOtherPopWindow(this);

        // The remark item is always shown and changes its label for group members, who also get
        // the groupId passed on to UserRemarkActivity.
        commonOtherPopWindow.addMenuButton(isGroupUser?getString(R.string.chat_set_group_remark):getString(R.string.chat_set_remark), R.drawable.icon_userbeizhu, true)
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonOtherPopWindow.dismiss();
                Intent intent = new Intent(UserInfoActivity.this, UserRemarkActivity.class);
                intent.putExtra("id", userId);
                if(isGroupUser){
                    intent.putExtra("groupId", groupId);
                }
                startActivity(intent);
            }
        });
        // Only friends get the delete item.
        if (isFriend) {
            commonOtherPopWindow.addMenuButton(getString(R.string.chat_delete_friend),
                    R.drawable.icon_deletefriend, true).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonOtherPopWindow.dismiss();
                    showDialog();
                }
            });
        }

        commonOtherPopWindow.showPopupWindow(anchor);
    }

    /*
     * 显示对话框
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(ResStringUtil.getString(R.string.chat_sure_delete_friend)).setTitle(com.ef.thirdpartycomps.R.string.common_text_hint);
        builder.setNegativeButton(com.ef.thirdpartycomps.R.string.common_text_cancel, null);
        builder.setPositiveButton(com.ef.thirdpartycomps.R.string.common_text_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoading(ResStringUtil.getString(R.string.chat_deleteing));
                // The dialog is dismissed right after the request is sent; the loading indicator
                // stays up until a callback arrives.
                IMSDKManager.getIMUserManager().requestDeleteUser(userId, new IMValueCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if(pageDetroyed()){return;}
                        dismissLoading();
                        // Errors from routing home are logged so that finish still runs.
                        try {
                            ToastUtil.showToast(UserInfoActivity.this,R.string.chat_delete_friend_success);
                            HomeRouteUtil.routeToHomeActivity(UserInfoActivity.this,true);
                        } catch (Exception e) {
                            LogUtils.e(e);
                        }
                        UserInfoActivity.this.finish();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        if(pageDetroyed()){return;}
                        dismissLoading();
                        ToastUtil.showToast(R.string.chat_delete_friend_fail);
                    }
                });
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected void onPause() {
        // Adds no behaviour beyond the default.
        super.onPause();
    }

    private void initNetWorkData() {
        IMSDKManager.getIMUserManager().requestUserInfo(userId, new IMValueCallback<User>() {
            @Override
            public void onSuccess(User user) {
                // The user is reloaded from the friend table, not taken from the callback, and
                // initData then reloads it again before redrawing the screen.
                UserInfoActivity.this.user = IMSDKManager.getIMUserManager().queryFriendInfo(user.getId());
                if(pageDetroyed()){return;}
                initData();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });

        if(EnvironmentVariable.getProperty("isShowWalletAddress", "0").equals("1")){
            // The wallet lookup runs only when the isShowWalletAddress property is "1" and the
            // user has no wallet address yet.
            if(user.getWalletAddress()==null) {
                OpenEthRequest.getUserEthByImUserId(this, userId, new OpenEthRequest.EthUserRequestListener() {
                    @Override
                    public void onSuccess(String name, String publickey, String status) {

                    }

                    @Override
                    public void onSuccess(User user) {
                        UserInfoActivity.this.user.setWalletAddress(user.getWalletAddress());
                        UserInfoActivity.this.user.setPublicKey(user.getPublicKey());
                        UserInfoActivity.this.user.setRsaPublicKey(user.getRsaPublicKey());
                        UserInfoActivity.this.user.setWeixinQrUrl(user.getWeixinQrUrl());
                        UserInfoActivity.this.user.setZhifubaoQrUrl(user.getZhifubaoQrUrl());
                        // initData reloads the user from IMUserManager, so the copied fields are
                        // saved back there first; otherwise the redraw would lose them.
                        IMSDKManager.getIMUserManager().insertOrUpdateUser(UserInfoActivity.this.user);
                        initData();
                    }

                    @Override
                    public void onFail(String message) {

                    }
                },true);
            }
        }
    }
}
