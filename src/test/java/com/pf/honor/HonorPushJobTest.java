package com.pf.honor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ef.mobile.event.PushTokenEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Honor push service hands a new token to the app as a sticky PushTokenEvent. */
@RunWith(RobolectricTestRunner.class)
public class HonorPushJobTest {

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void newTokenIsPostedForTheApp() {
        MyHonorMsgService service = Robolectric.setupService(MyHonorMsgService.class);
        service.onNewToken("honor-token-1");
        PushTokenEvent event = EventBus.getDefault().getStickyEvent(PushTokenEvent.class);
        assertEquals("honor-token-1", event.getPushToken());
    }

    @Test
    public void emptyTokenIsNotPosted() {
        MyHonorMsgService service = Robolectric.setupService(MyHonorMsgService.class);
        service.onNewToken("");
        assertNull(EventBus.getDefault().getStickyEvent(PushTokenEvent.class));
    }
}
