package com.jaltatec;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jaltatec.taskcomps.activity.TaskSearchNewActivity;
import com.jaltatec.taskcomps.fragment.TaskMainFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Work home: after login, home's "工作" tab (Tab_Menu names TaskMainFragment) shows the work home,
 * and its search box opens the task type search.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskHomeTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void workTabShowsTaskHomeAndItsSearch() {
        Activity home = AppDriver.loginToHome();
        assertNotNull(home);
        AppDriver.tapText(home, "工作");
        AppDriver.run(1500);
        TaskMainFragment work = null;
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskMainFragment) {
                work = (TaskMainFragment) f;
            }
        }
        assertNotNull(AppDriver.describe(home), work);
        AppDriver.view(home, "filter_edit").performClick();
        Activity search = AppDriver.next(5_000);
        assertTrue(String.valueOf(search), search instanceof TaskSearchNewActivity);
    }
}
