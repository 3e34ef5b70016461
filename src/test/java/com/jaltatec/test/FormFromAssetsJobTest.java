package com.jaltatec.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jaltatec.AppDriver;
import com.jaltatec.form.application.FormViewContainer;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.form.comp.FormCardButton;
import com.jaltatec.form.comp.FormCheckBox;
import com.jaltatec.form.comp.FormDataSetFieldComboBox;
import com.jaltatec.form.comp.FormRadioGroup;
import com.jaltatec.form.comp.FormSpinner;
import com.jaltatec.form.comp.FormTextInput;
import com.jaltatec.form.comp.FormYMDHMText;
import com.jaltatec.form.comp.Group;
import com.jaltatec.form.model.MDModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The form test screen builds the XML form in assets (a.xml) into native components, and the
 * button's click script, run on the script engine, fills a field from another; the record's date,
 * choice, list and check fields fill their columns of the record model's data set, and its help
 * list field fills the picked item's code and name from the item model's rows.
 * Nothing in the app starts FormTestActivity (the manifest only declares it): the test starts it.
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

    /** Job 10.2: a date picked, a result, a kind from the list and the re-check box reach the record's row. */
    @Test
    public void theRecordsFieldsFillTheirColumnsOfTheDataSet() {
        Activity screen = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), FormTestActivity.class));
        AppDriver.run(3000);
        LinearLayout ll = AppDriver.view(screen, "ll");
        Group record = (Group) ((Group) ((FormViewContainer) ll.getChildAt(0)).getChildAt(0)).getChildAt(3);
        FormRadioGroup result = (FormRadioGroup) record.getChildAt(1);
        FormSpinner kind = (FormSpinner) record.getChildAt(2);
        FormCheckBox again = (FormCheckBox) record.getChildAt(3);
        // no load service on this screen: the record model gets its one empty row as a form script gives it
        MDModel model = (MDModel) result.getDataSetComponent();
        model.toModel("[{}]", "");
        AppDriver.run(300);
        EFRowSet row = model.getMdmDataModel().getDataSet("JL").getCurrentRowSet();

        ((FormYMDHMText) record.getChildAt(0)).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 11, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the result's second button: 不合格
        result.getChildAt(1).performClick();
        kind.performClick();
        View list = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView items = (ListView) (list instanceof ListView ? list : ((ViewGroup) list).getChildAt(0));
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        again.performClick();
        AppDriver.run(300);

        assertEquals("2026-12-20", row.getString("F_JCRQ", ""));
        assertEquals("0", row.getString("F_JG", ""));
        assertEquals("ZL", row.getString("F_LB", ""));
        assertEquals("质量", kind.getText().toString());
        assertTrue(row.isRowSelected());
    }

    /** Job 10.2: an item picked from the help list writes its code and name into the record's row. */
    @Test
    public void anItemPickedFromTheHelpListFillsTheRecordsCodeAndName() {
        Activity screen = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), FormTestActivity.class));
        AppDriver.run(3000);
        LinearLayout ll = AppDriver.view(screen, "ll");
        Group record = (Group) ((Group) ((FormViewContainer) ll.getChildAt(0)).getChildAt(0)).getChildAt(3);
        FormDataSetFieldComboBox item = (FormDataSetFieldComboBox) record.getChildAt(4);
        // no load service on this screen: the models get their rows as a form script gives them
        MDModel model = (MDModel) item.getDataSetComponent();
        model.toModel("[{}]", "");
        AppDriver.run(300);
        item.performClick();
        assertEquals("没有数据权限", ShadowToast.getTextOfLatestToast());
        item.getMdModel().toModel("[{\"F_BH\":\"01\",\"F_MC\":\"脚手架\"},{\"F_BH\":\"02\",\"F_MC\":\"临时用电\"}]", "");
        AppDriver.run(300);

        item.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        AppDriver.run(300);

        EFRowSet row = model.getMdmDataModel().getDataSet("JL").getCurrentRowSet();
        assertEquals("02", row.getString("F_XMBH", ""));
        assertEquals("临时用电", row.getString("F_XMMC", ""));
        assertEquals("临时用电", item.getText().toString());
    }
}
