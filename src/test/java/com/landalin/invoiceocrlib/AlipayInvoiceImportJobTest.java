package com.landalin.invoiceocrlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jaltatec.AppDriver;
import com.landalin.invoiceocrlib.activity.AliPayChooseInvoiceListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Alipay invoices by date range: zhangsan, who has let the app read his Alipay invoices
 * (two at the stand-in server), logs in and opens the work grid's 发票夹; its menu's Alipay entry
 * opens the Alipay screen, where he picks the range's start date and searches, and the screen lists
 * the invoice of that range.
 */
@RunWith(RobolectricTestRunner.class)
public class AlipayInvoiceImportJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void invoicesFromTheChosenStartDateAreListed() {
        AppDriver.store().list("alipayUsers").add("zhangsan");
        alipayInvoice("20261020", "2026-10-20", "城北五金商店");
        alipayInvoice("20261101", "2026-11-28", "城南餐饮有限公司");
        Activity list = InvoiceClipJobTest.openInvoiceClip();
        AppDriver.run(1000);
        AppDriver.tap(list, "iv_right");
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // the menu offers both imports, WeChat's and Alipay's
        assertEquals(View.VISIBLE, menu.getContentView().findViewById(R.id.rl_get_bill_form_wx).getVisibility());
        View alipay = menu.getContentView().findViewById(R.id.rl_get_bill_form_alipay);
        assertEquals(View.VISIBLE, alipay.getVisibility());
        alipay.performClick();
        Activity choose = AppDriver.next(5_000);
        assertTrue(String.valueOf(choose), choose instanceof AliPayChooseInvoiceListActivity);
        AppDriver.run(1000);
        AppDriver.tap(choose, "tv_start_date");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 10, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.run(200);
        assertEquals("2026-11-01", ((TextView) AppDriver.view(choose, "tv_start_date")).getText().toString());
        AppDriver.tap(choose, "tv_search");
        // the search's answer, not the first load's, is what is listed (its loading closed)
        AppDriver.run(1000);
        RecyclerView invoices = AppDriver.view(choose, "invoice_recycler");
        for (int i = 0; i < 50 && invoices.getAdapter().getItemCount() == 0; i++) {
            AppDriver.run(100);
        }
        AppDriver.layout(invoices, 1920);
        assertEquals(1, invoices.getAdapter().getItemCount());
        assertEquals("城南餐饮有限公司", ((TextView) invoices.getChildAt(0).findViewById(R.id.tv_invoice_title)).getText().toString());
    }

    @Test
    public void aRangeWithoutInvoicesEmptiesTheList() {
        AppDriver.store().list("alipayUsers").add("zhangsan");
        alipayInvoice("20260310", "2026-03-10", "城西文具店");
        Activity choose = searchMonth(2, 31);
        RecyclerView invoices = AppDriver.view(choose, "invoice_recycler");
        // a later start leaves no invoice in the range
        pickDate(choose, "tv_start_date", 2026, 2, 11);
        AppDriver.tap(choose, "tv_search");
        AppDriver.run(1000);
        assertEquals(0, invoices.getAdapter().getItemCount());
    }

    @Test
    public void confirmingAgainAfterAFailedDownloadTakesEachInvoiceOnce() {
        AppDriver.store().list("alipayUsers").add("zhangsan");
        // the invoice's picture is not at the server yet, so the first download fails
        alipayInvoice("20260410", "2026-04-10", "城东打印店")
                .addProperty("invoice_img_url", "http://127.0.0.1:18080/OSPServer/rest/image/file/ALI-0410");
        Activity choose = searchMonth(3, 30);
        RecyclerView invoices = AppDriver.view(choose, "invoice_recycler");
        AppDriver.layout(invoices, 1920);
        invoices.getChildAt(0).performClick();
        AppDriver.tap(choose, "right_text");
        AppDriver.run(1000);
        JsonObject picture = new JsonObject();
        picture.addProperty("id", "ALI-0410");
        picture.addProperty("data", "iVBORw0KGgoAAAANSUhEUgAAABAAAAAICAIAAAB/FOjAAAAAE0lEQVR42mPQqzUiCTGMaqCFBgCedG6BC5cCnwAAAABJRU5ErkJggg==");
        AppDriver.store().list("invoiceImages").add(picture);
        AppDriver.tap(choose, "right_text");
        assertTrue(AppDriver.waitFor(choose::isFinishing));
        Intent recognise = shadowOf(choose).getNextStartedActivity();
        assertEquals(1, recognise.getStringArrayListExtra("filePathList").size());
    }

    /** zhangsan, logged in, searches his Alipay invoices of this month of 2026 (0 is January), which lists his one invoice. */
    private static Activity searchMonth(int month, int lastDay) {
        AppDriver.loginToHome();
        Activity choose = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), AliPayChooseInvoiceListActivity.class));
        AppDriver.run(1000);
        pickDate(choose, "tv_start_date", 2026, month, 1);
        pickDate(choose, "tv_end_date", 2026, month, lastDay);
        AppDriver.tap(choose, "tv_search");
        AppDriver.run(1000);
        assertEquals(1, ((RecyclerView) AppDriver.view(choose, "invoice_recycler")).getAdapter().getItemCount());
        return choose;
    }

    /** Picks this date in the picker that the date field opens. */
    private static void pickDate(Activity choose, String field, int year, int month, int day) {
        AppDriver.tap(choose, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.run(200);
    }

    /** An invoice of zhangsan's at Alipay, as the stand-in server keeps it. */
    private static JsonObject alipayInvoice(String number, String date, String payee) {
        JsonObject invoice = new JsonObject();
        invoice.addProperty("userId", "zhangsan");
        invoice.addProperty("invoice_code", "044002000111");
        invoice.addProperty("invoice_no", number);
        invoice.addProperty("invoice_amount", "86.00");
        invoice.addProperty("invoice_date", date);
        invoice.addProperty("payee_name", payee);
        invoice.addProperty("payer_name", "第一工程局");
        invoice.addProperty("invoice_kind", "PLAIN");
        invoice.addProperty("invoice_status", "NORMAL");
        AppDriver.store().list("alipayInvoices").add(invoice);
        return invoice;
    }
}
