package com.ef.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.core.xml.StubObject;
import com.ef.base.BaseApp;
import com.jaltatec.constant.EnvironmentVariable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Tabbed home, the rules of its bottom bar: menus the user has no right to are left
 * out, at most five tabs show, the default tab follows the user's default screen or else the
 * menu marked defaultDisplay, and a tap selects a tab and reports it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class HomeTabBarTest {

    @Test
    public void tabsFollowRightsLimitDefaultAndTaps() {
        ((BaseApp) RuntimeEnvironment.getApplication()).setQxMap(Collections.singletonMap("G_WORK", (Object) "1"));
        List<StubObject> menus = new ArrayList<>();
        menus.add(menu("message", null, false));
        menus.add(menu("work", "G_WORK", false));
        menus.add(menu("audit", "G_AUDIT", false));
        menus.add(menu("study", null, true));
        menus.add(menu("contacts", null, false));
        menus.add(menu("mine", null, false));
        menus.add(menu("more", null, false));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        EnvironmentVariable.setProperty("currentDisplayFrag", "");
        EFBottomNavigationView bar = new EFBottomNavigationView(activity, menus);
        // the top line, then the row of tabs
        assertEquals(5, ((ViewGroup) bar.getChildAt(1)).getChildCount());
        assertEquals(2, bar.getDefaultSelectedTab());
        EnvironmentVariable.setProperty("currentDisplayFrag", "mine");
        assertEquals(4, bar.getDefaultSelectedTab());

        final int[] reported = {-1};
        bar.setOnCurrentTabChangedListener(position -> reported[0] = position);
        bar.getNavigationItemView(3).performClick();
        assertEquals(3, reported[0]);
        assertTrue(bar.isTabSelected(3));
        assertEquals(ContextCompat.getColor(activity, com.ef.thirdpartycomps.R.color.common_tabar_text_select_color),
                bar.getNavigationItemView(3).textView.getCurrentTextColor());
    }

    private static StubObject menu(String id, String right, boolean defaultDisplay) {
        StubObject stub = new StubObject();
        stub.setString("id", id);
        stub.setString("caption", id);
        if (right != null) {
            stub.setString("GNBH", right);
        }
        if (defaultDisplay) {
            stub.setString("defaultDisplay", "1");
        }
        return stub;
    }
}
