package com.ef.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ef.activity.CommonSettingActivity;
import com.ef.mobilecomps.R;
import com.ef.router.RouterFactory;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.pf.utilcode.util.Utils;
import com.therouter.InnerTheRouterContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 2.13 (side drawer): the drawer's settings entry follows the configured route, and opens
 * the built-in settings screen when no screen answers that route. The manifest's Application
 * is not built yet, so AppContext runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class DrawerSettingsJobTest {

    @Test
    public void settingsEntryFallsBackToBuiltInSettingsWhenRouteIsMissing() throws InterruptedException {
        Utils.init(RuntimeEnvironment.getApplication());
        EnvironmentVariable.setProperty("showLeftSetting", "1");
        EnvironmentVariable.setProperty("supportRouter", "1");
        RouterFactory.registerRouter("KEY_SETTING", "/setting/none");
        // The system creates the manifest's providers before the app runs; TheRouter starts from its own.
        Robolectric.setupContentProvider(InnerTheRouterContentProvider.class,
                "alrovio.safety.management.therouter.TheRouteContentProvider");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LeftDrawerFragment drawer = new LeftDrawerFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, drawer).commitNow();

        drawer.getView().findViewById(R.id.ll_setting).performClick();
        Intent started = null;
        for (int i = 0; i < 250 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(host).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(CommonSettingActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        CommonSettingActivity settings = Robolectric.buildActivity(CommonSettingActivity.class, started).setup().get();
        assertEquals("设置", ((TextView) settings.findViewById(R.id.tv_title)).getText().toString());
    }
}
