package com.landalin.invoiceocrlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaltatec.AppDriver;
import com.landalin.invoiceocrlib.activity.BaoxiaoActivity;
import com.landalin.invoiceocrlib.bean.FInvoiceBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.Store;

/**
 * An expense bill from invoices: lisi logs in; the bill screen (nothing in this app opens
 * it: its start has no caller) totals the chosen invoices and, once she confirms, the bill service
 * of the stand-in server makes a bill of them by their numbers; an invoice already in a bill is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpenseBillJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void confirmedInvoicesBecomeOneBillOnlyOnce() {
        assertTrue(AppDriver.loginToHome("lisi", "Ls123456") != null);
        ArrayList<FInvoiceBean> bills = new ArrayList<>();
        bills.add(uploaded("I-T1", "55667701", "88.50"));
        bills.add(uploaded("I-T2", "55667702", "11.30"));

        BaoxiaoActivity page = (BaoxiaoActivity) AppDriver.start(
                new Intent(RuntimeEnvironment.getApplication(), BaoxiaoActivity.class).putExtra("bills", bills));
        assertEquals("99.8", ((TextView) page.findViewById(R.id.tv_money)).getText().toString());

        submit(page);
        for (int i = 0; i < 100 && Store.str(AppDriver.store().find("invoices", "id", "I-T1"), "bill").isEmpty(); i++) {
            AppDriver.run(150);
        }
        String bill = Store.str(AppDriver.store().find("invoices", "id", "I-T1"), "bill");
        assertTrue(!bill.isEmpty());
        assertEquals("提交成功", awaitToast());
        assertEquals(bill, Store.str(AppDriver.store().find("invoices", "id", "I-T2"), "bill"));

        ShadowToast.reset();
        submit(page);
        assertEquals("提交失败", awaitToast());
    }

    /** An invoice of lisi's in the stand-in server's cloud, and the bean the app holds for it. */
    private static FInvoiceBean uploaded(String id, String number, String amount) {
        JsonObject stored = new JsonObject();
        stored.addProperty("id", id);
        stored.addProperty("owner", "lisi");
        stored.addProperty("code", "011002100111");
        stored.addProperty("number", number);
        stored.addProperty("amount", amount);
        stored.addProperty("kind", "10101");
        AppDriver.store().list("invoices").add(stored);
        FInvoiceBean bean = new FInvoiceBean();
        bean.setF_FPHM(number);
        bean.setF_JSHJ(amount);
        bean.setF_FPTYPE("10101");
        return bean;
    }

    private static void submit(BaoxiaoActivity page) {
        page.findViewById(R.id.right_text).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String awaitToast() {
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            AppDriver.run(150);
        }
        return AppDriver.toastText();
    }
}
