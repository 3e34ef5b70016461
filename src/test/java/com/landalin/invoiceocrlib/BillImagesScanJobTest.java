package com.landalin.invoiceocrlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ef.common.component.scan.ScanHelper;
import com.google.gson.JsonObject;
import com.jaltatec.AppDriver;
import com.landalin.invoiceocrlib.activity.InvoiceListScanActivity;
import com.landalin.invoiceocrlib.activity.ViewInvoiceViewPagerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A scanned bill's invoice images, and viewing and saving an invoice: once the app has
 * started, a scanned bill code goes through the scan handlers the start registered to the bill's
 * invoice screen, which lists the pictures the stand-in server keeps for that bill; the invoice
 * opens in the viewer and is saved back.
 */
@RunWith(RobolectricTestRunner.class)
public class BillImagesScanJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void scannedBillCodeOpensItsInvoiceImages() {
        Activity splash = AppDriver.launch();
        AppDriver.run(1000);
        ScanHelper.getInstance().handlerResult(splash, "{\"type\":\"cnpcBill\",\"GUID\":\"B001\"}");
        Activity bill = AppDriver.next(5_000);
        assertTrue(String.valueOf(bill), bill instanceof InvoiceListScanActivity);
        TextView title = AppDriver.view(bill, "tv_title");
        for (int i = 0; i < 50 && !title.getText().toString().contains("张"); i++) {
            AppDriver.run(100);
        }
        assertEquals("单据发票(1张)", title.getText().toString());

        // the invoice opens in the viewer, and saving it sends the edit to the server
        RecyclerView list = AppDriver.view(bill, "invoice_recycler");
        AppDriver.layout(list, 1920);
        list.getChildAt(0).performClick();
        Activity viewer = AppDriver.next(5_000);
        assertTrue(String.valueOf(viewer), viewer instanceof ViewInvoiceViewPagerActivity);
        AppDriver.tap(viewer, "cl_save");
        assertTrue(AppDriver.tapText(viewer, "保存"));
        for (int i = 0; i < 50 && !viewer.isFinishing(); i++) {
            AppDriver.run(100);
        }
        assertTrue(viewer.isFinishing());
    }

    /** A bill picture in which no invoice was found is listed beside the bill's other picture. */
    @Test
    public void aPictureWithoutInvoiceIsListedWithTheOthers() {
        picture("IMG-B9A");
        picture("IMG-B9B");
        JsonObject invoice = new JsonObject();
        invoice.addProperty("id", "I-B9A");
        invoice.addProperty("owner", "lisi");
        invoice.addProperty("image", "IMG-B9A");
        invoice.addProperty("number", "55669901");
        invoice.addProperty("amount", "10.00");
        invoice.addProperty("kind", "10101");
        AppDriver.store().list("invoices").add(invoice);
        Activity splash = AppDriver.launch();
        AppDriver.run(1000);
        ScanHelper.getInstance().handlerResult(splash, "{\"type\":\"cnpcBill\",\"GUID\":\"B009\"}");
        AppDriver.shows(AppDriver.next(5_000), "单据发票(2张)");
    }

    /** A picture of bill B009 in the stand-in server. */
    private static void picture(String id) {
        JsonObject picture = new JsonObject();
        picture.addProperty("id", id);
        picture.addProperty("owner", "lisi");
        picture.addProperty("name", id + ".jpg");
        picture.addProperty("date", 1797296400000L);
        picture.addProperty("billGuid", "B009");
        AppDriver.store().list("invoiceImages").add(picture);
    }
}
