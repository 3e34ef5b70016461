package com.jaltatec.form.action;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import android.content.Intent;

import com.ef.frame.baseui.EFActivity;
import com.jaltatec.AppDriver;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.form.comp.FormCardButton;
import com.jaltatec.form.model.JSONFormModel;
import com.jaltatec.form.model.ModelContainer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.StubServer;

/**
 * A form's submit button (FormCardButton with FormSubmitAction as its action) refuses a form
 * changed since its save: the bill stays saved at the stand-in server (a submit that goes through:
 * FormJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class FormSubmitJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void formChangedSinceItsSaveIsRefused() {
        // signed in as the bill's maker, the form shown on a screen of the app
        EnvironmentVariable.setProperty("UserName", "zhangsan");
        EnvironmentVariable.setProperty("OSPTaskApproveURL", "http://127.0.0.1:" + server.port() + "/BIZPortalServer");
        Activity screen = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), EFActivity.class));
        JSONFormModel form = new JSONFormModel();
        ModelContainer container = new ModelContainer();
        form.setDataContainer(container);
        form.getFormDataModel().putString("F_BT", "项目部差旅费报销");
        container.setValue("Product", "OSPMobileAlrovioSafe");
        // the save service's answer, kept by the form when it saved bill B003
        container.setValue("saveResult", "{\"code\":\"0\",\"data\":{\"FLOW_TASK_LIST\":{\"fLOW_ID\":\"FL-BX\","
                + "\"nODE_ID\":\"start\",\"bIZ_UNIT\":\"D01\",\"bIZ_DATE\":\"20261214\",\"bIZ_DJBH\":\"BX-2026-0003\","
                + "\"oP_ID\":\"B003-1\",\"rowSet\":{\"dataMap\":{\"MDL_ID\":\"BX01\",\"OBJ_GUID\":\"B003\","
                + "\"NODE_TAG\":\"start\",\"FLOW_NAME\":\"费用报销审批\"}}}}}");
        FormSubmitAction submit = new FormSubmitAction();
        submit.setFormModel(form);
        FormCardButton button = new FormCardButton(screen);
        button.setAction(submit);

        button.buttonClick();
        AppDriver.run(300);
        assertEquals("请保存后再提交！", ShadowToast.getTextOfLatestToast());
        assertEquals("saved", Store.str(server.store().find("bills", "id", "B003"), "state"));
    }
}
