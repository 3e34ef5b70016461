package com.ef.common.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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

    /** With overlay permission the HTTP log window (ShellSettingsJobsTest) starts once, and again only after stop(). */
    @Test
    public void startsLogWindowOnceUntilStopped() {
        ShadowSettings.setCanDrawOverlays(true);
        AppContext app = AppContext.getInstance();
        ShadowApplication shadow = Shadows.shadowOf(app);
        DevHelper helper = new DevHelper(app);

        helper.start();
        assertNotNull(shadow.getNextStartedService());

        helper.start();
        assertNull(shadow.getNextStartedService());

        helper.stop();
        helper.start();
        assertEquals("com.ef.common.floatwindow.FloatWindowService",
                shadow.getNextStartedService().getComponent().getClassName());
    }
}
