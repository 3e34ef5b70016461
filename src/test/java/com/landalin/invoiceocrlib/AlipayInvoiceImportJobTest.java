package com.landalin.invoiceocrlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltatec.AppDriver;
import com.landalin.invoiceocrlib.activity.AliPayChooseInvoiceListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 16.9 (Alipay invoices by date range): lisi, whose Alipay invoices the stand-in server holds,
 * logs in; on the Alipay screen (the invoice list's entry to it is off in this app's settings,
 * IsSupportAliInvoice=0) she picks the range's start date and searches, and the screen lists the
 * invoice of that range.
 */
@RunWith(RobolectricTestRunner.class)
public class AlipayInvoiceImportJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void invoicesFromTheChosenStartDateAreListed() {
        assertTrue(AppDriver.loginToHome("lisi", "Ls123456") != null);

        Activity choose = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), AliPayChooseInvoiceListActivity.class));
        AppDriver.run(1000);
        AppDriver.tap(choose, "tv_start_date");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 10, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.run(200);
        assertEquals("2026-11-01", ((TextView) AppDriver.view(choose, "tv_start_date")).getText().toString());
        AppDriver.tap(choose, "tv_search");
        RecyclerView list = AppDriver.view(choose, "invoice_recycler");
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() == 0; i++) {
            AppDriver.run(100);
        }
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("城南餐饮有限公司", ((TextView) list.getChildAt(0).findViewById(R.id.tv_invoice_title)).getText().toString());
    }
}
