package com.jaltatec;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jaltatec.taskcomps.activity.TaskSearchNewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Work home: after login, the search box of home's "工作" tab (the work home itself:
 * FinanceTaskListsJobTest) opens the task type search.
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
}
