package com.ef.common.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.ef.common.floatwindow.FloatWindowImpl;
import com.ef.common.http.log.OkhttpEventLogFloatView;
import com.jaltatec.util.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class DevHelperTest {

    /** With overlay permission the HTTP log window starts once, and again only after stop(). */
    @Test
    public void startsLogWindowOnceUntilStopped() {
        ShadowSettings.setCanDrawOverlays(true);
        AppContext app = AppContext.getInstance();
        ShadowApplication shadow = Shadows.shadowOf(app);
        DevHelper helper = new DevHelper(app);

        helper.start();
        Intent started = shadow.getNextStartedService();
        assertEquals("com.ef.common.floatwindow.FloatWindowService", started.getComponent().getClassName());
        assertEquals(FloatWindowImpl.class.getCanonicalName(), started.getStringExtra("floatWindowClass"));
        assertEquals(OkhttpEventLogFloatView.class.getCanonicalName(), started.getStringExtra("floatViewClass"));

        helper.start();
        assertNull(shadow.getNextStartedService());

        helper.stop();
        helper.start();
        assertEquals("com.ef.common.floatwindow.FloatWindowService",
                shadow.getNextStartedService().getComponent().getClassName());
    }
}
