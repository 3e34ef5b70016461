package com.jaltatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.jaltatec.taskcomps.activity.TaskSearchNewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Work home: after login, the search box of home's "工作" tab (the work home itself:
 * FinanceTaskListsJobTest) opens the task type search; its project switch lists the
 * unit's projects and keeps the one chosen for the next login; the list's close (laid out with a
 * height, as a person taps it) leaves the project as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskHomeTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void workTabSearchOpensTheTaskTypeSearch() {
        Activity home = AppDriver.loginToHome();
        assertNotNull(home);
        AppDriver.tapText(home, "工作");
        AppDriver.run(1500);
        AppDriver.view(home, "filter_edit").performClick();
        Activity search = AppDriver.next(5_000);
        assertTrue(String.valueOf(search), search instanceof TaskSearchNewActivity);
    }

    @Test
    public void workTabProjectSwitchKeepsTheChosenProject() {
        Activity home = AppDriver.loginToHome();
        AppDriver.tapText(home, "工作");
        AppDriver.run(1500);
        TextView project = AppDriver.view(home, "tv_project");
        assertEquals(android.view.View.VISIBLE, project.getVisibility());
        assertEquals("城南地铁", project.getText().toString());
        project.performClick();
        AppDriver.run(1500);
        View close = ShadowDialog.getLatestDialog().findViewById(com.jaltatec.taskcomps.R.id.iv_close);
        assertTrue(close.getHeight() > 0 && close.getGlobalVisibleRect(new Rect()));
        close.performClick();
        AppDriver.run(500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("城南地铁", project.getText().toString());
        project.performClick();
        AppDriver.run(1500);
        assertTrue(AppDriver.tapText(home, "滨江大桥"));
        assertEquals("滨江大桥", project.getText().toString());

        home = AppDriver.loginToHome();
        AppDriver.tapText(home, "工作");
        AppDriver.run(1500);
        assertEquals("滨江大桥", ((TextView) AppDriver.view(home, "tv_project")).getText().toString());
    }
}
