package com.jaltatec.taskcomps;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jaltatec.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My applications: the work home's "我的单据" (TaskMyBillFragment) lists the user's own bills by
 * flow, the not-submitted tab holding the bill that was returned to its maker.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBillsJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void myReturnedBillIsListedUnderItsFlow() {
        Activity home = AppDriver.loginToHome();
        assertNotNull(home);
        AppDriver.tapText(home, "工作");
        AppDriver.run(1500);
        assertTrue(AppDriver.tapText(home, "我的单据"));
        Activity mine = AppDriver.next(5_000);
        assertNotNull(mine);
        AppDriver.run(3000);
        String shown = AppDriver.describe(mine);
        // 费用报销审批: the returned B004 and the saved, never submitted B003
        assertTrue(shown, shown.contains("未提交") && shown.contains("费用报销审批\n  AppCompatTextView: 2条"));
    }
}
