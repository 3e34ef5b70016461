/*
 * Receives callbacks from the Xiaomi push SDK, logs them, and keeps the latest registration id,
 * topic, alias, account and accept-time window in instance fields. The only outward effects come
 * from two callbacks. A notification click opens either the app's launcher or an activity named in
 * a string resource, depending on two login checks. A successful registration result publishes the
 * registration id as a sticky PushTokenEvent on the default EventBus. The other callbacks only
 * update the fields and log them.
 */
package com.ef.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ef.mobile.event.PushTokenEvent;
import com.ef.util.BeforeLoginCheckUtils;
import com.huawei.android.hms.agent.R;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.LogUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XiaoMiMessageReceiver extends PushMessageReceiver {

    private static final String TAG = "XiaoMiMessageReceiver";

    /**
     * Set only by the callbacks below. They are read only when the values are logged, never to
     * make decisions.
     */
    private String mRegId;
    private String mTopic;
    private String mAlias;
    private String mAccount;
    private String mStartTime;
    private String mEndTime;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        LogUtils.i("onReceiveXiaoMiPassThroughMessage:" + message.toString());

        // Topic wins over alias. A message with both keeps only the topic, and a message with
        // neither changes nothing.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        LogUtils.i("onNotificationMessageClicked:" + message.toString());
        try {
            // Without an IM account or a full profile, the app is just relaunched. Only when both
            // checks pass is the specific activity opened and the notifications cleared.
            if (!BeforeLoginCheckUtils.checkHasIMUserAccount() || !BeforeLoginCheckUtils.checkProfileisFull()) {
                AppUtils.launchApp(AppUtils.getAppPackageName());
            } else {
                // The target class name is read from a string resource at run time. If no such
                // class exists, Class.forName throws, the catch below prints it, and the click
                // opens nothing.
                Class<?> mclass = Class.forName(context.getResources().getString(R.string.from_group_backto_first));
                Intent intent = new Intent(context, mclass);
                // Needed because the receiver's Context is not an Activity, and Android refuses to
                // start an activity from such a context without a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // Runs only after startActivity returned without throwing.
                new PushManager(context).clearPushNotification();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    /**
     *notify 通知消息到达是的处理
     */
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        LogUtils.i("onNotificationMessageArrived:" + message.toString());

        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
        LogUtils.i(mTopic, mAlias);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        LogUtils.i("onCommandResult:" + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Missing arguments become null rather than throwing. For example, a one-element list
        // gives cmdArg1 its element and cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        String log;
        if ("register".equals(command)) {
            // Each branch treats a result code of 0 as success and stores the argument. Any other
            // code keeps the field and logs the SDK's reason instead.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                log = context.getString(R.string.register_success);
            } else {
                log = context.getString(R.string.register_fail);
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
                log = context.getString(R.string.set_alias_success, mAlias);
            } else {
                log = context.getString(R.string.set_alias_fail, message.getReason());
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                // On success, mAlias takes the command argument even though the alias was being
                // removed.
                mAlias = cmdArg1;
                log = context.getString(R.string.unset_alias_success, mAlias);
            } else {
                log = context.getString(R.string.unset_alias_fail, message.getReason());
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
                log = context.getString(R.string.set_account_success, mAccount);
            } else {
                log = context.getString(R.string.set_account_fail, message.getReason());
            }
        } else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
                log = context.getString(R.string.unset_account_success, mAccount);
            } else {
                log = context.getString(R.string.unset_account_fail, message.getReason());
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                log = context.getString(R.string.subscribe_topic_success, mTopic);
            } else {
                log = context.getString(R.string.subscribe_topic_fail, message.getReason());
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                log = context.getString(R.string.unsubscribe_topic_success, mTopic);
            } else {
                log = context.getString(R.string.unsubscribe_topic_fail, message.getReason());
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
                log = context.getString(R.string.set_accept_time_success, mStartTime, mEndTime);
            } else {
                log = context.getString(R.string.set_accept_time_fail, message.getReason());
            }
        } else {
            // Any command not matched above is logged with only its reason, and no field changes.
            log = message.getReason();
        }
        // Logs the outcome together with every cached value, so a single line shows the whole
        // current state.
        LogUtils.i(log, mRegId, mAlias, mAccount, mTopic, mStartTime, mEndTime);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        LogUtils.i("onReceiveRegisterResult:" + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        // Only a successful register command does anything here. Other commands and failure codes
        // are ignored silently.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                LogUtils.i("xiaomi pushtoken:" + mRegId);
                try {
                    PushTokenEvent pushTokenEvent = new PushTokenEvent(mRegId);
                    // Sticky, so a subscriber that registers after this point still receives the
                    // latest token.
                    EventBus.getDefault().postSticky(pushTokenEvent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * A BroadcastReceiver declared in the manifest is built by the system through a public
     * no-argument constructor.
     */
    public XiaoMiMessageReceiver() {
    }
}
