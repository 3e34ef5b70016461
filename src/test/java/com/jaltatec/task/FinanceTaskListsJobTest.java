package com.jaltatec.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.jaltatec.AppDriver;
import com.jaltatec.taskcomps.fragment.TaskMainFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Finance shared-service tasks: after login, the work tab's pager (bottom_tab_menu of
 * the work registry) holds the pending, processed and history lists; the pending one shows the
 * seeded user's task types from the workflow server with their counts, the processed one none
 * while the user has acted on no bill, and a tap on a pager tab turns to its list.
 */
@RunWith(RobolectricTestRunner.class)
public class FinanceTaskListsJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void workTabPagesPendingProcessedAndHistory() {
        Activity home = AppDriver.loginToHome();
        assertNotNull(home);
        assertTrue(AppDriver.tapText(home, "工作"));
        AppDriver.run(3000);
        TaskMainFragment work = AppDriver.fragment((FragmentActivity) home, TaskMainFragment.class);
        assertNotNull(work);
        StringBuilder pending = new StringBuilder();
        StringBuilder processed = new StringBuilder();
        boolean history = false;
        for (Fragment page : work.getChildFragmentManager().getFragments()) {
            if (page instanceof CwgxTaskFragment) {
                pending.append(AppDriver.texts(page.requireView()));
            } else if (page instanceof CwgxProcessedFragment) {
                processed.append(AppDriver.texts(page.requireView()));
            } else {
                history |= page instanceof CwgxTaskHistoryFragment;
            }
        }
        assertTrue(pending.toString(), pending.toString().contains("报账\n1条待办"));
        assertFalse(processed.toString(), processed.toString().contains("报账"));
        assertTrue(history);

        assertTrue(AppDriver.tapText(home, "已处理"));
        AppDriver.run(500);
        assertEquals(1, AppDriver.find(work.requireView(), ViewPager.class).getCurrentItem());
    }
}
