/*
 * Holds one app-wide set of IM SDK callbacks that turn user, group and conversation events into
 * system notifications, EventBus posts and updates to the SDK's local user store. register
 * attaches the three listener fields to the SDK managers, and unregister detaches the same
 * instances. Friend requests and approvals go through showAddFriendNotification. Several user
 * events also call getOpenPlantUserInfo, which asks a remote service for binding data and writes
 * it back into the stored user. Badge counts and speaking-ban state are not changed here:
 * subscribers to UpdateBadgeViewEvent and IMGroupBanSpeakEvent react to the posts.
 */
package com.ef.chat.manager;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.ef.chat.R;
import com.ef.chat.activity.NewFriendsActivity;
import com.ef.chat.notify.MessageNotificationHelper;
import com.ef.chat.utils.ImNotificationUtil;
import com.ef.common.http.OpenEthRequest;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMConversationChangeListener;
import com.ef.imsdklib.message.callback.IMGroupListener;
import com.ef.imsdklib.message.callback.IMUserListener;
import com.ef.imsdklib.message.common.IMContext;
import com.ef.imsdklib.message.model.Conversation;
import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.message.model.GroupNotice;
import com.ef.imsdklib.message.model.User;
import com.ef.model.event.IMGroupBanSpeakEvent;
import com.ef.model.event.UpdateBadgeViewEvent;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * des:全局IM事件
 *
 */
public class IMEventManager {

    /**
     * Created eagerly when the class is initialized, so every getInstance call returns the same
     * object without locking, and each listener field exists only once.
     */
    private static IMEventManager instance = new IMEventManager();

    public static IMEventManager getInstance() {
        return instance;
    }


    /**
     * 用户回调
     */
    private IMUserListener imUserListener = new IMUserListener() {


        /**
         * 用户信息变化、除用户是放通、拉黑之外
         *
         * @param user
         */
        @Override
        public void onUserInfoChanged(User user) {
            super.onUserInfoChanged(user);
            // Refreshes the changed user's binding data; the call returns at once unless the app
            // id matches and the user's type is not 1.
            getOpenPlantUserInfo(user);

        }

        @Override
        public void applyAddFriend(User user) {
            super.applyAddFriend(user);
            // false selects the incoming-request variant of the notification; both variants open
            // the new-friends screen.
            showAddFriendNotification(user, false);
            // The pending request count has changed, so badge views are told to refresh.
            EventBus.getDefault().post(new UpdateBadgeViewEvent());

            //查询开放平台信息,有些好友可能是没绑定手机的
            getOpenPlantUserInfo(user);

        }

        @Override
        public void agreedAddFriendApplication(User user) {
            super.agreedAddFriendApplication(user);
            // true selects the accepted-request variant; unlike applyAddFriend, no badge event is
            // posted here.
            showAddFriendNotification(user, true);

            //查询开放平台信息,有些好友可能是没绑定手机的
            getOpenPlantUserInfo(user);
        }

        @Override
        public void rejectAddFriendApplication(User user) {
            super.rejectAddFriendApplication(user);
            String content = user.getLeaveMessage();
            // An empty leave message is replaced with a default text so the notification body is
            // never blank; a non-empty message is shown as it is.
            if (user.getLeaveMessage().equals("")) {
                content = "对方拒绝了您的好友请求";
            }
            String title = user.getNickName() + "拒绝了您的好友请求";
            MessageNotificationHelper.notify(AppContext.getInstance(), title, content);
        }

        @Override
        public void onFollowPublicAccept(User user) {
            super.onFollowPublicAccept(user);
            // Only the user id is passed on; the helper builds the rest of the notification.
            ImNotificationUtil.showApplyPublicNotification(user.getId(), AppContext.getInstance());
        }

        @Override
        public void userInputting(int curentUserId, int backId, boolean isSucc) {
            super.userInputting(curentUserId, backId, isSucc);
        }
    };
    /**
     * 群的监听事件
     */
    private IMGroupListener imGroupListener = new IMGroupListener() {


        @Override
        public void onMemberEnter(int groupId, User enterUser) {
            super.onMemberEnter(groupId, enterUser);

        }

        /**
         * 主动退出群
         * @param groupId
         * @param user
         */
        @Override
        public void onQuitFromGroup(int groupId, User user) {
            super.onQuitFromGroup(groupId, user);
            // Only the logged-in user's own departure clears anything; when another member leaves,
            // the method returns here with no effect.
            if (user.getId() != IMContext.getInstance().getLoginUserId())
                return;
            NotificationManager notificationManager = (NotificationManager) AppContext.getInstance()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // The group chat's notification id (type 1), e.g. 123 becomes 1231.
            notificationManager.cancel(ImNotificationUtil.getUniqueCode(groupId, 1));
        }

        /**
         * 我被管理员踢出群
         * @param groupId
         * @param user
         */
        @Override
        public void onMemberKicked(int groupId, User user) {
            super.onMemberKicked(groupId, user);

        }


        /**
         * 解散群，包括主动解散,被踢,被管理员踢出群
         * @param groupId
         * @param user
         */
        @Override
        public void onGroupDismissed(int groupId, User user) {
            super.onGroupDismissed(groupId, user);
        }

        @Override
        public void onGroupInfoChanged(Group group) {
            super.onGroupInfoChanged(group);

            // Group-wide ban state: the two-argument event carries the group id and the group's
            // ban flag, unlike the per-member form in onMemberInfoChanged.
            EventBus.getDefault().post(new IMGroupBanSpeakEvent(group.getGroupId(), group.getBanSpeak()));
        }


        /**
         * 收到加群的申请
         * @param groupId
         * @param applyUser
         * @param answer
         */
        @Override
        public void onReceiveJoinApplication(int groupId, User applyUser, String answer) {
            super.onReceiveJoinApplication(groupId, applyUser, answer);

            // Any exception while looking up the group or showing the notice is printed and
            // swallowed, so no badge event is posted in that case and the error never reaches the
            // SDK caller.
            try {
                Group group = IMSDKManager.getIMGroupManager().queryGroupWithoutUser(groupId);
                // Collects the group, the applicant and the applicant's answer into one notice,
                // which the helper renders in its APPLYING state.
                GroupNotice applicationData = new GroupNotice();
                applicationData.setGroupId(groupId);
                applicationData.setUserId(applyUser.getId());
                applicationData.setGroup(group);
                applicationData.setUser(applyUser);
                applicationData.setLeaveMessage(answer);

                ImNotificationUtil.showApplyGroupNotice(AppContext.getInstance(), applicationData, ImNotificationUtil.APPLYING);
                EventBus.getDefault().post(new UpdateBadgeViewEvent());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        /**
         * 收到加群申请处理的回执
         * @param groupId
         * @param applyUser
         * @param agreed
         * @param rejectReason
         */
        @Override
        public void onApplicationProcessed(int groupId, User applyUser, boolean agreed, String rejectReason) {
            super.onApplicationProcessed(groupId, applyUser, agreed, rejectReason);
            // Only a rejection is shown; an approval produces no notification here. The body names
            // the group and the user who rejected the application.
            if (!agreed) {
                Group group = IMSDKManager.getIMGroupManager().queryGroupWithoutUser(groupId);
                MessageNotificationHelper.notify(AppContext.getInstance(), "申请被拒绝", "您申请加入" + group.getGroupName() + "被" + applyUser.getNickName() + "拒绝");
            }

        }

        /**
         * 群成员被授予管理员权限
         * @param groupId
         * @param user
         */
        @Override
        public void onGrantAdministrator(int groupId, User user) {
            super.onGrantAdministrator(groupId, user);
        }

        /**
         * 群成员的管理员权限被撤销
         * @param groupId
         * @param user
         */
        @Override
        public void onRevokeAdministrator(int groupId, User user) {
            super.onRevokeAdministrator(groupId, user);
        }

        /**
         * 群成员信息的改变(包括禁言)
         * @param groupId
         * @param user
         */
        @Override
        public void onMemberInfoChanged(int groupId, User user) {
            super.onMemberInfoChanged(groupId, user);

            // Per-member form of the ban event, carrying the member's id and ban flag so
            // subscribers can update one member instead of the whole group.
            EventBus.getDefault().post(new IMGroupBanSpeakEvent(groupId, user.getId(), user.getBanSpeak()));
        }


    };

    /**
     * 会话的回调
     */
    private IMConversationChangeListener conversationChangeListener = new IMConversationChangeListener() {
        @Override
        public void onConversationChanged(List<Conversation> conversations) {
            // The changed list is not examined; any conversation change simply asks badge views to
            // recount.
            EventBus.getDefault().post(new UpdateBadgeViewEvent());
        }
    };

    /**
     * 注册im所需要的相关监听
     */
    public void register() {
        // Attaches the same listener instances that unregister later removes; removal matches on
        // these fields, so they must not be reassigned between the two calls.
        IMSDKManager.getIMUserManager().addIMUserListener(imUserListener);
        IMSDKManager.getIMGroupManager().addIMGroupListener(imGroupListener);
        IMSDKManager.getIMConversationManager().addIMConversationChangeListener(conversationChangeListener);
    }

    /**
     * 取消注册im所需要的相关监听
     */
    public void unregister() {
        IMSDKManager.getIMUserManager().removeIMUserListener(imUserListener);
        IMSDKManager.getIMGroupManager().removeIMGroupListener(imGroupListener);
        IMSDKManager.getIMConversationManager().removeIMConversationChangeListener(conversationChangeListener);
    }

    /**
     * Posts one of two friend notifications under the fixed id 0, so a newer one replaces
     * whichever is showing. The two variants differ only in ticker, title and text.
     */
    private void showAddFriendNotification(User user, Boolean isAgreed) {
        NotificationManager manager = (NotificationManager) AppContext.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // 通知唯一标识
        int notifyId = 0;
        // 跳转意图
        Intent intent;
        PendingIntent pendingIntent;

        // Runs before either builder is made; both builders post to the channel id
        // channel_id_contacts.
        ImNotificationUtil.createNotificationChannel(AppContext.getInstance());
        if (!isAgreed) {
            intent = new Intent(AppContext.getInstance(), NewFriendsActivity.class);
            // 跳转到添加好友页面
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(AppContext.getInstance());
            // addParentStack adds the parents declared in the manifest for the new-friends screen,
            // so Back from that screen leads into the app and not out of it.
            stackBuilder.addParentStack(NewFriendsActivity.class);
            stackBuilder.addNextIntent(intent);
            // Request code 0 with FLAG_UPDATE_CURRENT makes both variants reuse one PendingIntent.
            // FLAG_IMMUTABLE stops the receiver from altering the intent and gives the explicit
            // mutability flag that newer Android versions require.
            pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // The vibration pattern {0, 100, 200, 300} starts at once, vibrates 100 ms, pauses 200
            // ms, then vibrates 300 ms. The light blinks green, 300 ms on and 1000 ms off, and
            // auto-cancel removes the notification once it is tapped.
            NotificationCompat.Builder notification = new NotificationCompat.Builder(AppContext.getInstance(), "channel_id_contacts")
                    .setLargeIcon(BitmapFactory.decodeResource(AppContext.getInstance().getResources(), com.ef.mobilecomps.R.drawable.wechat_icon_launcher))
                    .setTicker(user.getNickName() + " " + ResStringUtil.getString(R.string.chat_layout_request_your_friend))
                    .setContentTitle(ResStringUtil.getString(R.string.chat_friend_request))
                    .setContentText(user.getNickName() + " " + ResStringUtil.getString(R.string.chat_layout_request_your_friend))
                    .setContentIntent(pendingIntent)
                    .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                    .setDefaults(NotificationCompat.DEFAULT_SOUND)
                    .setAutoCancel(true)
                    .setVibrate(new long[]{0, 100, 200, 300})
                    .setLights(0xFF00FF00, 300, 1000)
                    .setColor(Color.parseColor("#243BAE"))
                    .setWhen(System.currentTimeMillis());// 通知产生的时间，会在通知信息里显示
            // A small icon is mandatory; if the notification is built without one, notify rejects
            // it.
            notification.setSmallIcon(com.ef.mobilecomps.R.drawable.wechat_icon_launcher);
            manager.notify(notifyId, notification.build());
        } else {
            intent = new Intent(AppContext.getInstance(), NewFriendsActivity.class);
            // 跳转到添加好友页面
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(AppContext.getInstance());
            stackBuilder.addParentStack(NewFriendsActivity.class);
            stackBuilder.addNextIntent(intent);
            pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // Same settings as the request variant, but the accepted case uses fixed Chinese texts
            // instead of string resources.
            NotificationCompat.Builder notification = new NotificationCompat.Builder(AppContext.getInstance(), "channel_id_contacts")
                    .setLargeIcon(BitmapFactory.decodeResource(AppContext.getInstance().getResources(), com.ef.mobilecomps.R.drawable.wechat_icon_launcher))
                    .setTicker(user.getNickName() + " 已同意您的好友申请")
                    .setContentTitle("好友申请通过")
                    .setContentText(user.getNickName() + " 已同意您的好友申请")
                    .setContentIntent(pendingIntent)
                    .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                    .setDefaults(NotificationCompat.DEFAULT_SOUND)
                    .setAutoCancel(true)
                    .setVibrate(new long[]{0, 100, 200, 300})
                    .setLights(0xFF00FF00, 300, 1000)
                    .setColor(Color.parseColor("#243BAE"))
                    .setWhen(System.currentTimeMillis());// 通知产生的时间，会在通知信息里显示
            notification.setSmallIcon(com.ef.mobilecomps.R.drawable.wechat_icon_launcher);
            manager.notify(notifyId, notification.build());
        }
    }

    /**
     * 获取开放平台的用户信息
     *
     * @param user
     */
    private void getOpenPlantUserInfo(final User user) {
        // Works only in the app whose APPID property equals the special_appid resource; any other
        // app id returns here.
        if (!EnvironmentVariable.getProperty("APPID", "").equals(AppContext.getInstance().getString(com.ef.mobilecomps.R.string.special_appid))) {
            return;
        }
        //需要填写手机号的User才查询，其他人只登录过IM
        if (user.getType() == 1) {
            return;
        }

        // The first argument is passed as null. Only the User overload of onSuccess acts on the
        // result; the other overload and onFail leave the user untouched.
        OpenEthRequest.getUserEthByImUserId(null, user.getId(), new OpenEthRequest.EthUserRequestListener() {
            @Override
            public void onSuccess(String type, String walletAddress, String publicKey) {

            }

            @Override
            public void onSuccess(User bindUser) {
                // Copies the five binding fields onto the user object that the SDK callback passed
                // in, then persists it, so later reads of this user from the SDK store include
                // them.
                user.setWalletAddress(bindUser.getWalletAddress());
                user.setPublicKey(bindUser.getPublicKey());
                user.setRsaPublicKey(bindUser.getRsaPublicKey());
                user.setWeixinQrUrl(bindUser.getWeixinQrUrl());
                user.setZhifubaoQrUrl(bindUser.getZhifubaoQrUrl());
                IMSDKManager.getIMUserManager().insertOrUpdateUser(user);
            }

            @Override
            public void onFail(String errorInfo) {

            }
        }, true);
    }

}
