package com.jaltatec.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.form.comp.FormCardButton;
import com.jaltatec.form.comp.FormCheckBox;
import com.jaltatec.form.comp.FormDataSetFieldComboBox;
import com.jaltatec.form.comp.FormRadioButton;
import com.jaltatec.form.comp.FormRadioGroup;
import com.jaltatec.form.comp.FormSpinner;
import com.jaltatec.form.comp.FormTextInput;
import com.jaltatec.form.comp.FormYMDHMText;
import com.jaltatec.form.comp.Group;
import com.jaltatec.form.model.MDModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The form test screen builds the XML form in assets (a.xml) into native components, and the
 * button's click script, run on the script engine, fills a field from another (nothing in the app
 * starts FormTestActivity, the manifest only declares it: the test starts it); an app account's
 * form reached from its menu has the engine's date, choice, list, check and help list fields,
 * which fill their columns of the record model's data set.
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

    /**
     * From the app account 安全通知's 表单 tab, its 安全检查 page: a date picked, a result, a
     * kind from the list, the re-check box and an item picked from the help list reach the
     * record's row; the form's creation script gives the record its row and the help list its items.
     * A row whose stored result is none of the result's choices keeps the choice shown.
     */
    @Test
    public void theRecordsFieldsFillTheirColumnsOfTheDataSet() throws Exception {
        AppDriver.startServer();
        Activity account = AppDriver.appAccount(AppDriver.loginToHome(), "安全通知");
        FormViewContainer form = AppDriver.appAccountForm(account, "安全检查");
        FormRadioGroup result = AppDriver.find(form, FormRadioGroup.class);
        FormSpinner kind = AppDriver.find(form, FormSpinner.class);
        FormDataSetFieldComboBox item = AppDriver.find(form, FormDataSetFieldComboBox.class);
        EFRowSet row = ((MDModel) result.getDataSetComponent()).getMdmDataModel().getDataSet("JL").getCurrentRowSet();

        AppDriver.find(form, FormYMDHMText.class).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 11, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the result's second button: 不合格
        result.getChildAt(1).performClick();
        kind.performClick();
        View list = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView items = (ListView) (list instanceof ListView ? list : ((ViewGroup) list).getChildAt(0));
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        AppDriver.find(form, FormCheckBox.class).performClick();
        item.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        AppDriver.run(300);

        assertEquals("2026-12-20", row.getString("F_JCRQ", ""));
        assertEquals("0", row.getString("F_JG", ""));
        assertEquals("ZL", row.getString("F_LB", ""));
        assertEquals("质量", kind.getText().toString());
        assertTrue(row.isRowSelected());
        assertEquals("02", row.getString("F_XMBH", ""));
        assertEquals("临时用电", row.getString("F_XMMC", ""));
        assertEquals("临时用电", item.getText().toString());
        // the re-check box is still named once the record's row has changed
        assertTrue(AppDriver.texts(form).contains("需复查\n"));
        // a row whose stored result is none of the choices keeps the choice shown, and its value
        EFDataSet record = ((MDModel) result.getDataSetComponent()).getMdmDataModel().getDataSet("JL");
        EFRowSet other = new EFRowSet();
        other.put("F_JG", "2");
        record.addRowSet(other);
        record.goToRow(record.getRowCount() - 1);
        assertEquals(result.getChildAt(1).getId(), result.getCheckedRadioButtonId());
        assertEquals("2", other.getString("F_JG", null));
    }

    /**
     * A radio button bound to a column shows each current row's stored value: checked where the
     * row holds its value, unchecked elsewhere, and the row's value is left as it was.
     */
    @Test
    public void aRadioButtonShowsTheCurrentRowsValue() {
        FormRadioButton passed = new FormRadioButton(Robolectric.buildActivity(Activity.class).setup().get());
        passed.setDataSetColID("F_JG");
        passed.setSelValue("1");
        passed.setDeSelValue("0");
        passed.creationComplete();
        EFDataSet record = EFDataSet.getInstance("JL");
        EFRowSet first = new EFRowSet();
        first.put("F_JG", "1");
        record.addRowSet(first);
        EFRowSet second = new EFRowSet();
        second.put("F_JG", "");
        record.addRowSet(second);

        passed.setDataSet(record);
        assertTrue(passed.isChecked());
        record.goToRow(1);
        assertFalse(passed.isChecked());
        assertEquals("", second.getString("F_JG", null));
    }
}
