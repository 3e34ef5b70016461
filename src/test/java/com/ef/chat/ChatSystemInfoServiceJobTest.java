package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.ef.chat.service.SystemInfoService;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.model.event.TaskRefreshEvent;
import com.jaltatec.AppDriver;
import com.jaltatec.constant.EnvironmentVariable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM notification service (SystemInfoService, started with the app): with IM notifications
 * allowed, a business message from another user (child type 62, e.g. a to-do) shows a
 * notification and refreshes the task lists; a text message notifies without refreshing them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSystemInfoServiceJobTest {
    private static final int ME = 1001;
    private static final int FRIEND = 2002;

    private ServiceController<SystemInfoService> service;
    private final TaskListener taskListener = new TaskListener();

    @Before
    public void setUp() {
        EnvironmentVariable.setProperty("APPID", "OSPMobile");
        // the setting that lets IM messages show as system notifications
        EnvironmentVariable.setProperty("allowIMInnerNotification", "1");
        // the IM part logged in; no IM server answers at this address
        AppDriver.imLogin(ME, "secret", "http://127.0.0.1:9");
        EventBus.getDefault().register(taskListener);
        service = Robolectric.buildService(SystemInfoService.class).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        service.destroy();
        EventBus.getDefault().unregister(taskListener);
        IMSDKManager.getInstance().unInitSdk();
        JFMessageManager.release();
    }

    @Test
    public void businessMessageNotifiesAndRefreshesTheTaskLists() throws Exception {
        JFMessageManager.getInstance().messageReceive(AppDriver.imMessage(FRIEND, ME, IMStruct002.TO_USER_TYPE_PERSONAL, 62,
                "{\"title\":\"待办\",\"subTitle\":\"请审批报销单\"}"));

        AppDriver.waitFor(() -> !taskListener.events.isEmpty() && notifications().size() > 0);
        assertEquals(1, taskListener.events.size());
        assertEquals(62, (int) taskListener.events.get(0).getImStruct002().getMessageChildType());
        assertTrue(notifications().size() > 0);
    }

    @Test
    public void textMessageNotifiesWithoutRefreshingTheTaskLists() throws Exception {
        JFMessageManager.getInstance().messageReceive(AppDriver.imMessage(FRIEND, ME, IMStruct002.TO_USER_TYPE_PERSONAL, 11, "{\"text\":\"你好\"}"));

        assertTrue(AppDriver.waitFor(() -> notifications().size() > 0));
        assertTrue(taskListener.events.isEmpty());
    }

    private static List<android.app.Notification> notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    public static class TaskListener {
        final List<TaskRefreshEvent> events = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onTaskRefresh(TaskRefreshEvent event) {
            events.add(event);
        }
    }
}
