package com.ef.imsdklib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ef.chat.service.MessageService;
import com.ef.imsdklib.message.api.IMBaseManager;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.message.model.User;
import com.jaltatec.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Friends, groups, public accounts and devices, from the app's start:
 * the seeded user logs in, home starts the message service that connects the IM SDK with the
 * user's IM account, and each manager's request reaches the stand-in IM server.
 */
@RunWith(RobolectricTestRunner.class)
public class IMRelationsJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** Waits for a request's answer: its value, or "error:" and its text. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object answer(java.util.function.Consumer<IMValueCallback> request) {
        Object[] result = new Object[1];
        request.accept(new IMValueCallback<Object>() {
            @Override
            public void onSuccess(Object value) {
                result[0] = value == null ? "" : value;
            }

            @Override
            public void onError(int code, String desc) {
                result[0] = "error:" + desc;
            }
        });
        for (int i = 0; i < 100 && result[0] == null; i++) {
            AppDriver.run(100);
        }
        return result[0];
    }

    private static List<String> names(Object users) {
        assertTrue(String.valueOf(users), users instanceof List);
        List<String> names = new ArrayList<>();
        for (Object user : (List<?>) users) {
            names.add(user instanceof Group ? ((Group) user).getGroupName() : ((User) user).getNickName());
        }
        return names;
    }

    /**
     * The seeded user's login to home, whose IM SDK set-up is awaited; home starts the message
     * service, which connects the IM SDK to the server. Returns home.
     */
    public static android.app.Activity loginWithIm() {
        return withIm(AppDriver.loginToHome());
    }

    /** The same for this home, which a login reached. */
    public static android.app.Activity withIm(android.app.Activity home) {
        assertTrue("home not reached", home != null);
        for (int i = 0; i < 100 && !IMBaseManager.getInstance().isInit(); i++) {
            AppDriver.run(100);
        }
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (MessageService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(MessageService.class, started).create().startCommand(0, 1);
            }
        }
        return home;
    }

    @Test
    public void friendsGroupsPublicsAndDevicesOfTheLoggedInUser() {
        loginWithIm();
        // this device is online once the service has connected
        Object devices = null;
        for (int i = 0; i < 30 && !(devices instanceof List && !((List<?>) devices).isEmpty()); i++) {
            AppDriver.run(200);
            devices = answer(c -> IMSDKManager.getIMDeviceManager().requestIMDeviceList(c));
        }
        assertEquals(String.valueOf(devices), 1, ((List<?>) devices).size());
        // lisi is found by name; the friend list comes from the server; asking a friend again is refused
        assertEquals(List.of("李四"), names(answer(c -> IMSDKManager.getIMUserManager().requestSearchUser("李四", c))));
        assertEquals(List.of("李四", "王五"), names(answer(c -> IMSDKManager.getIMUserManager().requestFriendList(c))));
        assertTrue(String.valueOf(answer(c -> IMSDKManager.getIMUserManager().requestApplyAddUser(10003, "我是张三", c)))
                .startsWith("error:"));
        // a new group, two friends added to it, its members from the server
        Object group = answer(c -> IMSDKManager.getIMGroupManager().requestCreateGroup("质量检查群", c));
        assertTrue(String.valueOf(group), group instanceof Group);
        int id = ((Group) group).getGroupId();
        assertEquals("success", answer(c -> IMSDKManager.getIMGroupManager().requestAddUserToGroup(id, "10002;10003", c)));
        Object members = answer(c -> IMSDKManager.getIMGroupManager().requestGroupUsers(id, c));
        assertEquals(3, ((List<?>) members).size());
        // the public account the user follows, then no longer
        assertEquals(List.of("安全通知"), names(answer(c -> IMSDKManager.getIMPublicManager().requestPublicList(c))));
        assertEquals("success", answer(c -> IMSDKManager.getIMPublicManager().cancelAttentionPublic(30001, c)));
        assertEquals(0, ((List<?>) answer(c -> IMSDKManager.getIMPublicManager().requestPublicList(c))).size());
    }
}
