package com.jaltatec.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.jaltatec.AppDriver;
import com.jaltatec.form.application.FormViewContainer;
import com.jaltatec.form.comp.FormCardButton;
import com.jaltatec.form.comp.FormTextInput;
import com.jaltatec.form.comp.Group;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The form test screen builds the XML form in assets (a.xml) into native components, and the
 * button's click script, run on the script engine, fills a field from another.
 */
@RunWith(RobolectricTestRunner.class)
public class FormFromAssetsJobTest {

    @Test
    public void assetFormIsBuiltAndItsClickScriptFillsTheTotal() {
        Activity screen = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), FormTestActivity.class));
        AppDriver.run(3000);
        LinearLayout ll = AppDriver.view(screen, "ll");
        assertTrue(AppDriver.describe(screen), ll.getChildAt(0) instanceof FormViewContainer);
        Group group = (Group) ((FormViewContainer) ll.getChildAt(0)).getChildAt(0);
        FormTextInput amount = (FormTextInput) group.getChildAt(0);
        FormTextInput total = (FormTextInput) group.getChildAt(1);
        FormCardButton compute = (FormCardButton) group.getChildAt(2);
        assertEquals("计算合计", compute.getText().toString());

        amount.setText("21");
        compute.performClick();
        AppDriver.run(300);

        assertEquals("合计 42", total.getText().toString());
    }
}
