package com.landalin.invoiceocrlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ef.common.component.scan.ScanHelper;
import com.google.gson.JsonObject;
import com.jaltatec.AppDriver;
import com.landalin.invoiceocrlib.activity.InvoiceCloudListActivity;
import com.landalin.invoiceocrlib.activity.ViewInvoiceViewPagerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Listing cloud invoices: zhangsan logs in and scans a bill's code; from the bill's
 * invoice screen he opens the invoice cloud, which lists the pictures he keeps in the stand-in
 * server's cloud, each with its invoice's type, and none of another user's; one chosen there
 * joins the bill.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceCloudListJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void cloudListShowsTheUsersInvoicesAndOneJoinsTheBill() {
        keep("zhangsan", "IMG-Z1", "10500");
        keep("wangwu", "IMG-W1", "10101");
        Activity home = AppDriver.loginToHome();
        ScanHelper.getInstance().handlerResult(home, "{\"type\":\"cnpcBill\",\"GUID\":\"B001\"}");
        Activity bill = AppDriver.next(5_000);
        AppDriver.tap(bill, "tv_invoice_cloud");
        Activity page = AppDriver.next(5_000);
        assertTrue(String.valueOf(page), page instanceof InvoiceCloudListActivity);

        RecyclerView list = AppDriver.view(page, "invoice_recycler");
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 1); i++) {
            AppDriver.run(100);
        }
        AppDriver.layout(list, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView type = list.getChildAt(0).findViewById(R.id.tv_invoice_type);
        assertEquals(page.getString(R.string.invoice_type_taxi), type.getText().toString());

        // 编辑, the invoice, 确定, 上传单据: the bill, scanned again, has it beside its own picture
        AppDriver.tap(page, "iv_right");
        list.getChildAt(0).performClick();
        AppDriver.tap(page, "upload");
        Activity chosen = AppDriver.next(5_000);
        AppDriver.tap(chosen, "cl_save");
        assertTrue(AppDriver.tapText(chosen, "上传单据"));
        AppDriver.run(2000);
        assertTrue(AppDriver.describe(chosen), chosen.isFinishing());
        ScanHelper.getInstance().handlerResult(home, "{\"type\":\"cnpcBill\",\"GUID\":\"B001\"}");
        AppDriver.shows(AppDriver.next(5_000), "(2张)");
    }

    /** 编辑, the last invoice checked, an earlier one deleted from its menu: 上传单据 still opens the one checked. */
    @Test
    public void aCheckStaysWithItsInvoiceWhenAnEarlierOneIsDeleted() {
        keep("lisi", "IMG-L1", "10500");
        keep("lisi", "IMG-L22", "10101");
        Activity home = AppDriver.loginToHome("lisi", "Ls123456");
        ScanHelper.getInstance().handlerResult(home, "{\"type\":\"cnpcBill\",\"GUID\":\"B001\"}");
        AppDriver.tap(AppDriver.next(5_000), "tv_invoice_cloud");
        Activity page = AppDriver.next(5_000);
        RecyclerView list = AppDriver.view(page, "invoice_recycler");
        // lisi's cloud: the bill's own picture, then the two kept here
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 3));
        AppDriver.tap(page, "iv_right");
        AppDriver.layout(list, 1920);
        list.getChildAt(2).performClick();
        list.getChildAt(1).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 2));
        AppDriver.tap(page, "upload");
        Activity chosen = AppDriver.next(5_000);
        assertTrue(AppDriver.toastText(), chosen instanceof ViewInvoiceViewPagerActivity);
    }

    /** A picture with one invoice of this kind in the user's cloud. */
    private static void keep(String owner, String image, String kind) {
        JsonObject picture = new JsonObject();
        picture.addProperty("id", image);
        picture.addProperty("owner", owner);
        picture.addProperty("name", image + ".jpg");
        picture.addProperty("date", 1797296400000L);
        AppDriver.store().list("invoiceImages").add(picture);
        JsonObject invoice = new JsonObject();
        invoice.addProperty("id", "I-" + image);
        invoice.addProperty("owner", owner);
        invoice.addProperty("image", image);
        invoice.addProperty("number", "7788" + image.length());
        invoice.addProperty("amount", "23.00");
        invoice.addProperty("kind", kind);
        AppDriver.store().list("invoices").add(invoice);
    }
}
