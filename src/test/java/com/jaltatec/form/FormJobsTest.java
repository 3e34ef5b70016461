package com.jaltatec.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;

import com.jaltatec.AppDriver;
import com.jaltatec.form.application.FormViewContainer;
import com.jaltatec.taskcomps.activity.FormCreateBillActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Forms as a person meets them: a new bill started from the work grid's 新建单据, built from the
 * form file the resource package brings.
 */
@RunWith(RobolectricTestRunner.class)
public class FormJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void debugCards() {
        Activity create = openNewBill();
        AppDriver.tap(create, "but_add");
        AppDriver.run(1000);
        System.out.println("DEBUG " + AppDriver.describe(create));
    }

    static Activity openNewBill() {
        Activity home = AppDriver.loginToHome();
        AppDriver.tapText(home, "工作");
        AppDriver.run(1500);
        assertTrue(AppDriver.describe(home), AppDriver.tapText(home, "新建单据"));
        Activity list = AppDriver.next(5_000);
        AppDriver.run(1000);
        assertTrue(AppDriver.describe(list), AppDriver.tapText(list, "费用报销单"));
        Activity create = AppDriver.next(5_000);
        AppDriver.run(3000);
        return create;
    }

    /** Job 9.11: 新建单据 lists the package's bill forms; one opens as a new bill under its title. */
    @Test
    public void aBillFormFromTheWorkGridOpensAsANewBill() {
        Activity home = AppDriver.loginToHome();
        AppDriver.tapText(home, "工作");
        AppDriver.run(1500);
        assertTrue(AppDriver.describe(home), AppDriver.tapText(home, "新建单据"));
        Activity list = AppDriver.next(5_000);
        AppDriver.run(1000);
        assertTrue(AppDriver.describe(list), AppDriver.tapText(list, "费用报销单"));
        Activity create = AppDriver.next(5_000);
        assertTrue(String.valueOf(create), create instanceof FormCreateBillActivity);
        AppDriver.run(3000);
        assertEquals("新建报销单", AppDriver.<android.widget.TextView>view(create, "tv_title").getText().toString());
        LinearLayout content = AppDriver.view(create, "ll_form_content");
        assertTrue(AppDriver.describe(create), content.getChildAt(0) instanceof FormViewContainer);
        AppDriver.tap(create, "iv_back");
        assertTrue(create.isFinishing());
    }
}
