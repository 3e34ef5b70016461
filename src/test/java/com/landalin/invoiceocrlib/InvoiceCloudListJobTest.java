package com.landalin.invoiceocrlib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jaltatec.constant.EnvironmentVariable;
import com.landalin.invoiceocrlib.activity.InvoiceCloudListActivity;
import com.pf.utilcode.util.Utils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import server.StubServer;

/**
 * Job 16 (list cloud invoices): the cloud list shows the pictures the user keeps in the stand-in
 * server's invoice cloud, each with its invoice's type, and none of another user's. The
 * manifest's Application is not built yet, so the base application class runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.jaltatec.util.AppContext.class)
public class InvoiceCloudListJobTest {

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
    public void cloudListShowsTheUsersInvoices() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        EnvironmentVariable.setProperty("OSPTaskImage", "http://127.0.0.1:" + server.port() + "/OSPServer");
        EnvironmentVariable.setUserName("wangwu");
        keep("wangwu", "IMG-W1", "10500");
        keep("zhaoliu", "IMG-Z1", "10101");

        InvoiceCloudListActivity page = Robolectric.buildActivity(InvoiceCloudListActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.invoice_recycler);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 1); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);

        assertEquals(1, list.getAdapter().getItemCount());
        TextView type = list.getChildAt(0).findViewById(R.id.tv_invoice_type);
        assertEquals(page.getString(R.string.invoice_type_taxi), type.getText().toString());
    }

    /** A picture with one invoice of this kind in the user's cloud. */
    private static void keep(String owner, String image, String kind) {
        JsonObject picture = new JsonObject();
        picture.addProperty("id", image);
        picture.addProperty("owner", owner);
        picture.addProperty("name", image + ".jpg");
        picture.addProperty("date", 1797296400000L);
        server.store().list("invoiceImages").add(picture);
        JsonObject invoice = new JsonObject();
        invoice.addProperty("id", "I-" + image);
        invoice.addProperty("owner", owner);
        invoice.addProperty("image", image);
        invoice.addProperty("number", "7788" + image.length());
        invoice.addProperty("amount", "23.00");
        invoice.addProperty("kind", kind);
        server.store().list("invoices").add(invoice);
    }
}
