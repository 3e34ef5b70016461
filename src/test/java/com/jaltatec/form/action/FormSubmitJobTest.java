package com.jaltatec.form.action;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.jaltatec.AppDriver;
import com.jaltatec.form.FormJobsTest;
import com.jaltatec.form.model.JSONFormModel;
import com.landalin.tpformlib.custum.view.FormCardView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/**
 * A new bill's submit (FormSubmitAction) refuses a form whose data is not the data kept at its
 * save: the bill stays saved at the stand-in server (a submit that goes through: FormJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class FormSubmitJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void formWithoutItsSavedDataIsRefused() {
        Activity create = FormJobsTest.openNewBill();
        JSONFormModel form = (JSONFormModel) AppDriver.find(create.getWindow().getDecorView(), FormCardView.class).getDataSetComponent();
        // the save service's answer for bill B003 (no save is in the app), kept by the form without the data it saved
        form.getDataContainer().setValue("saveResult", "{\"code\":\"0\",\"data\":{\"FLOW_TASK_LIST\":{\"fLOW_ID\":\"FL-BX\","
                + "\"nODE_ID\":\"start\",\"bIZ_UNIT\":\"D01\",\"bIZ_DATE\":\"20261214\",\"bIZ_DJBH\":\"BX-2026-0003\","
                + "\"oP_ID\":\"B003-1\",\"rowSet\":{\"dataMap\":{\"MDL_ID\":\"BX01\",\"OBJ_GUID\":\"B003\","
                + "\"NODE_TAG\":\"start\",\"FLOW_NAME\":\"费用报销审批\"}}}}}");

        FormSubmitAction submit = new FormSubmitAction();
        submit.setFormModel(form);
        submit.doAction();
        AppDriver.run(300);
        assertEquals("请保存后再提交！", ShadowToast.getTextOfLatestToast());
        assertEquals("saved", Store.str(AppDriver.store().find("bills", "id", "B003"), "state"));
    }
}
