package com.landalin.invoiceocrlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jaltatec.constant.EnvironmentVariable;
import com.landalin.invoiceocrlib.activity.ViewInvoiceViewPagerActivity;
import com.landalin.invoiceocrlib.bean.FInvoiceBean;
import com.landalin.invoiceocrlib.greendao.DaoSessionUtil;
import com.landalin.invoiceocrlib.greendao.FInvoiceBeanDao;
import com.pf.utilcode.util.Utils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import server.Store;
import server.StubServer;

/**
 * Job 16 (view an invoice and upload it to the cloud): a recognised invoice kept on the phone is
 * uploaded with its picture to the user's invoice cloud at the stand-in server and leaves the
 * phone; the same invoice uploaded again is refused and stays. The manifest's Application is
 * not built yet, so the base application class runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.jaltatec.util.AppContext.class)
public class InvoiceUploadJobTest {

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
    public void localInvoiceMovesToTheCloudOnce() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        EnvironmentVariable.setProperty("OSPTaskImage", "http://127.0.0.1:" + server.port() + "/OSPServer");
        EnvironmentVariable.setUserName("wangwu");
        FInvoiceBeanDao local = DaoSessionUtil.getInstance(RuntimeEnvironment.getApplication()).getFInvoiceBeanDao();

        FInvoiceBean first = recognised(local);
        assertTrue(upload(first).isFinishing());
        assertNull(local.load(first.getInvoiceId()));
        assertEquals("wangwu", Store.str(server.store().find("invoices", "number", "66001122"), "owner"));

        FInvoiceBean again = recognised(local);
        assertTrue(!upload(again).isFinishing());
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("上传失败", message.getText().toString());
        assertNotNull(local.load(again.getInvoiceId()));
    }

    /** An invoice the OCR read from a photo, kept in the phone's invoice store. */
    private static FInvoiceBean recognised(FInvoiceBeanDao local) throws Exception {
        File photo = File.createTempFile("invoice", ".png");
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        FInvoiceBean bean = new FInvoiceBean();
        bean.setImgePath(photo.getAbsolutePath());
        bean.setF_FPDM("011002100222");
        bean.setF_FPHM("66001122");
        bean.setF_JSHJ("45.00");
        bean.setF_FPTYPE("10101");
        local.insert(bean);
        return bean;
    }

    /** Opens the invoice, confirms its upload and waits for the answer. */
    private static ViewInvoiceViewPagerActivity upload(FInvoiceBean bean) throws Exception {
        ViewInvoiceViewPagerActivity page = Robolectric.buildActivity(ViewInvoiceViewPagerActivity.class,
                new Intent().putExtra("invoiceBean", bean)).setup().get();
        page.findViewById(R.id.cl_save).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowToast.reset();
        for (int i = 0; i < 60 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return page;
    }
}
