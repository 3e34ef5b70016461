package com.jaltatec.taskcomps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.core.xml.StubObject;
import com.jaltatec.AppDriver;
import com.jaltatec.form.application.FormViewContainer;
import com.jaltatec.taskcomps.activity.FormCreateBillActivity;
import com.jaltatec.taskcomps.utils.TaskConstant;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Creating a bill from a form: the flow's form file (in the unzipped package's Forms) is built
 * on the create page under the entry's title, and the page's back closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateBillJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void aFlowsFormOpensAsANewBill() throws Exception {
        AppDriver.loginToHome();
        File forms = new File(TaskConstant.getTaskFormXMLDir());
        forms.mkdirs();
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("a.xml")) {
            Files.copy(in, new File(forms, "a.xml").toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        StubObject entry = new StubObject();
        entry.setString("FLOW_ID", "FL-BX");
        entry.setString("xmlName", "a.xml");
        entry.setString("title", "新建报销单");
        Activity create = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), FormCreateBillActivity.class)
                .putExtra("stubObject", entry));
        AppDriver.run(3000);
        assertEquals("新建报销单", AppDriver.<android.widget.TextView>view(create, "tv_title").getText().toString());
        LinearLayout content = AppDriver.view(create, "ll_form_content");
        assertTrue(AppDriver.describe(create), content.getChildAt(0) instanceof FormViewContainer);
        AppDriver.tap(create, "iv_back");
        assertTrue(create.isFinishing());
    }
}
