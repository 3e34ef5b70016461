/*
 * Builds and posts Android system notifications for incoming IM messages, group join requests and
 * a followed public account, all on the contacts channel. createNotificationChannel registers that
 * channel on Android 8.0 and later, and showNotificationIm calls it first on each call. For chat
 * messages, allowShowNotificaiton chooses between a visible notification and only ring and
 * vibrate. getUniqueCode turns the chat id and type into one notify id and PendingIntent request
 * code, so a new message from the same chat replaces the earlier notification. Tapping opens the
 * chat, a public account screen or the home screen, depending on the sender and on whether the app
 * is running.
 */
package com.ef.chat.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ef.chat.R;
import com.ef.chat.activity.GroupNotifacationActivity;
import com.ef.frame.activity.EFAppAccountMainActivity;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.message.model.GroupNotice;
import com.ef.imsdklib.message.model.User;
import com.ef.router.RouterFactory;
import com.ef.util.EnvSupportManager;
import com.ef.util.HomeRouteUtil;
import com.ef.util.URLModifyDynamic;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.JSONUtil;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.LogUtils;
import com.therouter.TheRouter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class ImNotificationUtil {
    public static String TAG = "ImNotificationUtil";
    // 群通知标识
    public static final String NOTIFI_GROUP_ID_MAIN = "group_id_main";
    public static String APPLYING = "APPLYING";
    /**
     * 通讯录的channelid
     */
    public static final String CHANNEL_ID_CONTACTS = "channel_id_contacts";
    /**
     * 关注的channelid
     */
    public static final String CHANNEL_ID_SUBSCRIBER = "channel_id_subscribes";

    /**
     * Registered at low importance by createNotificationChannel; none of the notifications built
     * in this class use it.
     */
    public static final String CHANNEL_ID_BACKGROUND_SERVICE = "landalin_channel_id_background_service";

    /**
     * 描述：IM新消息通知
     */
    public static synchronized void showNotificationIm(Context context, IMStruct002 imStruct002) {
        // Synchronized on the class, so concurrent messages are built and posted one at a time. On
        // Android 8.0+ the channel must exist before notify, so it is created on every call.
        createNotificationChannel(context);

        // Defaults for an unknown toUserType: an empty title, id -1 and a badge count of 1.
        String contentTitle = "";
        int id = (-1);
        String name = "";
        String nikeName = "";
        int mumber = 1;
        User user = null;
        // 来自用户的消息
        if (imStruct002.getToUserType() == 0 || imStruct002.getToUserType() == 2) {
            // Types 0 and 2 come from a single user. The sender's id keys both the notification
            // and the unread count, and the title is the sender's nickname.
            user = IMSDKManager.getIMUserManager().queryUserInfo(imStruct002.getFromUserId().intValue());
            name = user.getNickName();
            contentTitle = name;
            nikeName = contentTitle;
            id = user.getId();
            mumber = JFMessageManager.getInstance().getUnReadCount(imStruct002.getFromUserId(), imStruct002.getToUserType());
        } else if (imStruct002.getToUserType() == 1) {
            // 群消息
            String groupName = "";
            String nickeName = "";
            // For a group chat, the group id keys the notification and the unread count. name
            // holds the group name and nikeName holds the sender's nickname for the mention text.
            // If the group is not found, id stays -1 and both names stay empty.
            Group group = IMSDKManager.getIMGroupManager().queryGroupWithoutUser(imStruct002.getToUserId());
            user = IMSDKManager.getIMUserManager().queryUserInfo(imStruct002.getFromUserId().intValue());
            if (group != null) {
                groupName = group.getGroupName();
                id = group.getGroupId();
                nickeName = user.getNickName();
                name = groupName;
                nikeName = nickeName;
            }
            mumber = JFMessageManager.getInstance().getUnReadCount(imStruct002.getToUserId(), imStruct002.getToUserType());
            // The title is sender(group), and group names of 12 or more characters are cut to
            // their first 10 plus "...": a 15-character name shows 10 characters and "...". If no
            // group is found, the title is "()".
            contentTitle = nickeName + "(" + (groupName.length() >= 12 ? groupName.substring(0, 10).concat("...") : groupName) + ")";
        }
        // Nothing is posted when notifications are off or the user is already in this chat;
        // RingVibratorUtils still plays the alert.
        if (!allowShowNotificaiton(id)) {
            //不显示系统通知时，只响铃和振动
            RingVibratorUtils.RingingAndVibrate(AppContext.getInstance(), imStruct002);
            return;
        }
        PendingIntent pendingIntent = null;
        // Used as both the request code and the notify id. FLAG_UPDATE_CURRENT swaps in the new
        // extras for that chat's PendingIntent, and notify with the same id replaces the shown
        // notification.
        int uniqueCode = getUniqueCode(id, imStruct002.getToUserType());
        if (AppUtils.isAppRunning(context.getPackageName())) {

            //跳转到具体会话界面
            if (null != user && user.getType().intValue() == 1) {//如果是公众号,跳转公众号聊天界面
                // A sender of type 1 opens the public account screen, passing the sender's id,
                // nickname and type "chat".
                Intent intent = new Intent(context, EFAppAccountMainActivity.class);//跳转到公众号界面
                intent.putExtra("id", user.getId());
                intent.putExtra("nickName", user.getNickName());
                intent.putExtra("type", "chat");
                pendingIntent = PendingIntent.getActivity(context, uniqueCode,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                try {
                    //通过TheRouter获取会话界面的class
                    Intent intent = TheRouter.build(RouterFactory.getRouterPath("KEY_CHAT_CONVERSATION")).createIntent(null);
                    Class<?> chatFXActivity = Class.forName(intent.getComponent().getClassName());
                    Class<?> mianActivityclass = HomeRouteUtil.getHomeActivityClass();
                    intent = new Intent(context, chatFXActivity);
                    intent.putExtra("id", id);
                    intent.putExtra("chattype", imStruct002.getToUserType());
                    TaskStackBuilder tackBuider = TaskStackBuilder.create(AppContext.getInstance());
                    tackBuider.addParentStack(mianActivityclass);
                    tackBuider.addNextIntent(intent);
                    pendingIntent = tackBuider.getPendingIntent(uniqueCode,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        } else {
            try {
                // When the app is not running, a tap brings up the home activity in a new task, or
                // resumes the existing task, rather than the chat.
                Class<?> mianActivityClass = HomeRouteUtil.getHomeActivityClass();
                Intent intent = new Intent(context, mianActivityClass);
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                pendingIntent = PendingIntent.getActivity(context, uniqueCode, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        CharSequence contentText = getMessage(context, imStruct002);

        //截取名称，12个字符及以上只显示前10个
        String nickName = name.length() >= 12 ? name.substring(0, 10).concat("...") : name;
        NotificationCompat.Builder commonchatNotification;
        if (imStruct002.getToUserType() == 0 ||
                imStruct002.getToUserType() == 2) {
            commonchatNotification = new NotificationCompat.Builder(context, CHANNEL_ID_CONTACTS);
        } else if (imStruct002.getToUserType() == 1) {
            commonchatNotification = new NotificationCompat.Builder(context, CHANNEL_ID_CONTACTS);
        } else {
            commonchatNotification = new NotificationCompat.Builder(context, CHANNEL_ID_CONTACTS);
        }
        commonchatNotification.setContentTitle(contentTitle)
                .setContentIntent(pendingIntent)
                .setNumber(mumber)
                .setAutoCancel(true)
                .setLights(Color.GREEN, 300, 1000);

        try {
            // Child type 80 puts the zone hint before the body's showMsg field, read from the body
            // as UTF-8 JSON; an IllegalStateException falls back to the hint plus the generic
            // summary. Child type 11 that mentions the current user shows the mention hint, the
            // sender's nickname, a colon and the summary. Any other exception reaches the outer
            // catch and leaves the content text unset.
            if (imStruct002.getMessageChildType() == 80) {
                // 空间消息
                try {
                    String zoneMsg = context.getResources().getString(R.string.zone_message_hint)
                            + JSONUtil.parseJson(new String(imStruct002.getBody(), "utf-8")).get("showMsg").getAsString();
                    commonchatNotification.setContentText(zoneMsg);
                } catch (IllegalStateException e) {
                    commonchatNotification.setContentText(context.getResources().getString(R.string.zone_message_hint) + contentText);
                }
            }else if (imStruct002.getMessageChildType() == 11 &&
                    TextFormatMessageUtil.checkHasAtMe(imStruct002) ){
                // @我的消息
                commonchatNotification.setContentText(ResStringUtil.getString(
                        R.string.chat_mention_hint)+ nikeName + ":" + contentText);
            } else {
                commonchatNotification.setContentText(contentText);
            }
        }catch (Exception e){
            LogUtils.e(e);
        }
        // The platform rejects a notification without a small icon, so this must come before
        // build.
        commonchatNotification.setSmallIcon(com.ef.mobilecomps.R.drawable.wechat_icon_launcher);

        nm.notify(uniqueCode, commonchatNotification.build());
    }

    private static Bitmap getAvatar(Context mContext, String headName) throws ExecutionException, InterruptedException {
        Object avatarObj = headName;
        if (headName.contains("http")) {
            avatarObj = URLModifyDynamic.getInstance().replace(headName);
        } else if (new File(headName).exists()) {
            avatarObj = "file://" + headName;
        } else {
            avatarObj = R.drawable.default_useravatar;

        }
        Bitmap bitmap = Glide.with(mContext)
                .asBitmap()
                .load(avatarObj)
                .apply(new RequestOptions().error(R.drawable.default_useravatar))
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get();
        return bitmap;
    }


    public static String getMessage(Context context, IMStruct002 message) {
        // The summary is whatever ChatTypeUtil produces for the message's type.
        return ChatTypeUtil.getMessageByType(context, message, "");
    }

    /**
     * 描述：申请入群
     */
    public static void showApplyGroupNotice(Context context, GroupNotice notice, String userName) {
        // Names longer than 8 characters keep their first 8 and get ".." before the 群 suffix, so a
        // 10-character name becomes 8 characters plus "..群". A notice without a group gives just
        // 群.
        CharSequence groupname = (notice.getGroup() != null ? notice.getGroup().getGroupName() : "");
        groupname = groupname.length() > 8 ? groupname.subSequence(0, 8) + ".." + "群" : groupname + "群";

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent i = new Intent(context, GroupNotifacationActivity.class);
        // The parent stack declared for GroupNotifacationActivity sits behind it. Request code 0
        // and notify id 1 are fixed, so each new join request replaces the previous notification
        // and its intent.
        TaskStackBuilder tackBuider = TaskStackBuilder.create(AppContext.getInstance());
        tackBuider.addParentStack(GroupNotifacationActivity.class);
        tackBuider.addNextIntent(i);
        PendingIntent requestPendingIntent = tackBuider.getPendingIntent(
                0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Times in milliseconds: wait 0, vibrate 100, pause 200, vibrate 300. On Android 8.0+ the
        // channel's settings govern sound and vibration instead of these builder values.
        long[] vibrate = {0, 100, 200, 300};
        // The content text is the applicant's leave message, or the default apply text when that
        // message is the empty string.
        NotificationCompat.Builder commonchatNotification = new NotificationCompat.Builder(context, CHANNEL_ID_CONTACTS)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), com.ef.mobilecomps.R.drawable.wechat_icon_launcher))
                .setTicker(notice.getUser().getNickName() + ResStringUtil.getString(R.string.chat_apply_admission) + groupname)
                .setContentTitle(context.getResources().getString(R.string.im_add_group_request))
                .setContentText("".equals(notice.getLeaveMessage()) ?
                        ResStringUtil.getString(R.string.chat_apply_admission) : notice.getLeaveMessage())
                .setContentIntent(requestPendingIntent)
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setAutoCancel(true)
                .setVibrate(vibrate)
                .setLights(Color.GREEN, 300, 1000)
                .setColor(Color.parseColor("#243BAE"))
                .setWhen(System.currentTimeMillis());
        commonchatNotification.setSmallIcon(com.ef.mobilecomps.R.drawable.wechat_icon_launcher);

        Notification mNotification = commonchatNotification.build();
        nm.notify(1, mNotification);
    }

    /**
     * 描述：关注某一个公众号
     */
    public static void showApplyPublicNotification(int pubId, Context context) {

        // The title puts the followed account's nickname into the success string. There is no
        // content intent, so a tap opens nothing, and the fixed id 0 makes each new follow replace
        // the last.
        User pub = IMSDKManager.getIMUserManager().queryFriendInfo(pubId);
        CharSequence groupname = AppContext.getInstance().getResources().getString(R.string.wechat_success_focus_pub, pub.getNickName());
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        long[] vibrate = {0, 100, 200, 300};
        Bitmap driverBitmap = BitmapFactory.decodeResource(context.getResources(), com.ef.mobilecomps.R.drawable.wechat_icon_launcher);
        NotificationCompat.Builder commonchatNotification = new NotificationCompat.Builder(context, CHANNEL_ID_CONTACTS)
                .setLargeIcon(driverBitmap)
                .setTicker(ResStringUtil.getString(R.string.im_new_message_tip))
                .setContentTitle(groupname)
                .setAutoCancel(true)
                .setVibrate(vibrate)
                .setLights(Color.GREEN, 300, 1000)
                .setColor(Color.parseColor("#243BAE"))
                .setWhen(System.currentTimeMillis());
        commonchatNotification.setSmallIcon(com.ef.mobilecomps.R.drawable.wechat_icon_launcher);
        commonchatNotification.setAutoCancel(true);

        Notification mNotification = commonchatNotification.build();
        nm.notify(0, mNotification);
    }

    /** The notification id of a chat: the id's decimal digits followed by the chat type. */
    public static int getUniqueCode(int id, int type){
        // Joins the decimal digits rather than adding them: id 123 with type 1 gives 1231, and id
        // -1 with type 0 gives -10. Joined digits beyond the int range are narrowed to an int.
        return (int) Long.parseLong(""+id+type);
    }

    /**
     * android8.0 以上需要创建通知渠道
     */
    public static void createNotificationChannel(Context context) {
        // Channels exist only from Android 8.0. Creating an existing id again keeps its importance
        // and user settings and can change only the name, so edits to importance or vibration here
        // do not reach existing installs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager manager = (NotificationManager)
                    context.getSystemService(
                            Context.NOTIFICATION_SERVICE);

            // High importance lets chat notifications show as heads-up alerts.
            NotificationChannel contactsChannel = new NotificationChannel(CHANNEL_ID_CONTACTS,
                    ResStringUtil.getString(R.string.notification_channel_contacts), NotificationManager.IMPORTANCE_HIGH);
            contactsChannel.enableLights(true);
            contactsChannel.enableVibration(true);

            NotificationChannel serviceChannel = new NotificationChannel(CHANNEL_ID_BACKGROUND_SERVICE,
                    ResStringUtil.getString(R.string.notification_channel_background_service), NotificationManager.IMPORTANCE_LOW);
            List<NotificationChannel> channels = new ArrayList<>();
            channels.add(contactsChannel);
            channels.add(serviceChannel);
            manager.createNotificationChannels(channels);
        }
    }

    /**
     * 不允许IM通知、currentChatUserId 为 -1 或正在与对方聊天时，不显示通知
     */

    public static boolean allowShowNotificaiton(int id) {
        // Returns false when the environment disallows IM notifications, when currentChatUserId is
        // "-1", or when it equals the id as text. With currentChatUserId "123", id 123 gives false
        // and id 456 gives true; an unset property reads as "" and allows the notification.
        if (!EnvSupportManager.isAllowIMNotification()){
            return false;
        }
        return (!EnvironmentVariable.getProperty("currentChatUserId", "").equals("-1")
                && !("" + id).equals(EnvironmentVariable.getProperty("currentChatUserId", "")));
    }
}
