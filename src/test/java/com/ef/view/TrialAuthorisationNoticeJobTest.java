package com.ef.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.ViewGroup;

import com.core.xml.StubObject;
import com.ef.base.BaseApp;
import com.jaltatec.AppDriver;
import com.jaltatec.constant.EnvironmentVariable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The legacy tab bar of a trial deployment shows the trial notice on every third tab
 * click, and the clicks still change tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class TrialAuthorisationNoticeJobTest {

    @Test
    public void everyThirdTabClickOfATrialShowsTheNotice() {
        // nothing in the app builds the legacy tab bar: the test builds it on a screen of its own
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // a trial deployment sets authorization=FALSE; no settings file in the tree sets it
        EnvironmentVariable.setProperty("authorization", "FALSE");
        List<StubObject> menus = new ArrayList<>();
        for (String id : new String[]{"message", "work", "mine"}) {
            StubObject menu = new StubObject();
            menu.setString("id", id);
            menu.setString("caption", id);
            menus.add(menu);
        }
        TabBarNew bar = new TabBarNew(activity, menus);
        ViewGroup tabs = (ViewGroup) bar.getChildAt(1);

        tabs.getChildAt(1).performClick();
        tabs.getChildAt(2).performClick();
        assertNull(AppDriver.toastText());
        tabs.getChildAt(0).performClick();
        assertEquals("试用版，请申请授权！", AppDriver.toastText());
        assertEquals(0, bar.getCurrentTabIndex());
    }
}
