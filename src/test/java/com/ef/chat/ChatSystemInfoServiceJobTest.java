package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.ef.chat.service.SystemInfoService;
import com.ef.imsdklib.IMRelationsJobTest;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.model.event.TaskRefreshEvent;
import com.jaltatec.AppDriver;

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

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.ImClient;
import server.StubServer;

/**
 * The IM notification service (SystemInfoService, started by home): with IM notifications allowed
 * (the settings), a business message from another user (child type 62, e.g. a to-do) shows a
 * notification and refreshes the task lists; a text arriving while home shows notifies without
 * refreshing them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSystemInfoServiceJobTest {

    private ServiceController<SystemInfoService> service;
    private final TaskListener taskListener = new TaskListener();

    @Before
    public void setUp() {
        EventBus.getDefault().register(taskListener);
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
        messageFromLisiWhileHomeShows(1, (short) 62, "{\"title\":\"待办\",\"subTitle\":\"请审批报销单\"}");
        assertTrue(AppDriver.waitFor(() -> !taskListener.events.isEmpty()));
        assertEquals(1, taskListener.events.size());
        assertEquals(62, (int) taskListener.events.get(0).getImStruct002().getMessageChildType());
    }

    @Test
    public void textFromAnotherUserWhileHomeShowsNotifiesWithoutRefreshingTheTaskLists() throws Exception {
        messageFromLisiWhileHomeShows(2, (short) 11, "{\"text\":\"你好\"}");
        assertTrue(taskListener.events.isEmpty());
    }

    /** zhangsan (10001) logs in to home; lisi (10002) sends him this message, which shows as a notification. */
    private void messageFromLisiWhileHomeShows(int msgId, short childType, String body) throws Exception {
        AppDriver.startServer();
        IMRelationsJobTest.loginWithIm();
        // the system runs the service home started (Robolectric leaves that to the test)
        service = Robolectric.buildService(SystemInfoService.class).create().startCommand(0, 1);
        try (ImClient lisi = ImClient.connect("http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/IMServer/", 10002, "im10002")) {
            lisi.send(10001, msgId, childType, body.getBytes(StandardCharsets.UTF_8));
            assertTrue(AppDriver.waitFor(() -> notifications().size() > 0));
        }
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
