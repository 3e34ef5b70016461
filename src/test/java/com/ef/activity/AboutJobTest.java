package com.ef.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ef.mobilecomps.R;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 1 (side drawer, about): the about screen shows the resource version and opens the privacy
 * policy page the settings name; a page with no address is not offered. The manifest's
 * Application is not built yet, so the base application class runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.jaltatec.util.AppContext.class)
public class AboutJobTest {

    @Test
    public void aboutShowsVersionsAndOpensThePolicy() {
        Utils.init(RuntimeEnvironment.getApplication());
        EnvironmentVariable.setProperty("res_version", "1.0.7");
        EnvironmentVariable.setProperty("policy_url", "http://127.0.0.1:18080/pages/policy.html");
        EnvironmentVariable.setProperty("terms_url", "");
        AboutActivityNew page = Robolectric.buildActivity(AboutActivityNew.class).setup().get();

        assertEquals("资源版本 1.0.7", ((TextView) page.findViewById(R.id.tv_res_version)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.tv_terms).getVisibility());
        page.findViewById(R.id.tv_privacy).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1:18080/pages/policy.html", opened.getDataString());
    }
}
