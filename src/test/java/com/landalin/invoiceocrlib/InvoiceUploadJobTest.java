package com.landalin.invoiceocrlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltatec.AppDriver;
import com.landalin.invoiceocrlib.activity.ViewInvoiceViewPagerActivity;
import com.landalin.invoiceocrlib.bean.FInvoiceBean;
import com.landalin.invoiceocrlib.greendao.DaoSessionUtil;
import com.landalin.invoiceocrlib.greendao.FInvoiceBeanDao;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import server.Store;

/**
 * Viewing an invoice and uploading it to the cloud: zhangsan logs in and opens the work grid's
 * 发票夹; a recognised invoice kept on the phone shows in the list, opens in the viewer and is
 * uploaded with its picture to his invoice cloud at the stand-in server, leaving the phone; the
 * same invoice uploaded again is refused and stays.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceUploadJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void localInvoiceMovesToTheCloudOnce() throws Exception {
        Activity list = InvoiceClipJobTest.openInvoiceClip();
        FInvoiceBeanDao local = DaoSessionUtil.getInstance(list).getFInvoiceBeanDao();
        String clip = list.getIntent().getStringExtra("id");

        FInvoiceBean first = recognised(local, clip);
        assertTrue(upload(list, first).isFinishing());
        assertNull(local.load(first.getInvoiceId()));
        assertEquals("zhangsan", Store.str(AppDriver.store().find("invoices", "number", "66001122"), "owner"));

        FInvoiceBean again = recognised(local, clip);
        assertTrue(!upload(list, again).isFinishing());
        assertEquals("上传失败", AppDriver.toastText());
        assertNotNull(local.load(again.getInvoiceId()));
    }

    /** An invoice the OCR read from a photo, kept in the phone's invoice store. */
    private static FInvoiceBean recognised(FInvoiceBeanDao local, String clip) throws Exception {
        File photo = File.createTempFile("invoice", ".png");
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        FInvoiceBean bean = new FInvoiceBean();
        bean.setImgePath(photo.getAbsolutePath());
        bean.setF_FPDM("011002100222");
        bean.setF_FPHM("66001122");
        bean.setF_JSHJ("45.00");
        bean.setF_FPTYPE("10500");
        bean.setInvoiceClipId(clip);
        bean.setEnable(true);
        local.insert(bean);
        return bean;
    }

    /** Reloads the list as a pull does, opens the invoice, confirms its upload and waits for the answer. */
    private static Activity upload(Activity list, FInvoiceBean bean) {
        ((SmartRefreshLayout) AppDriver.view(list, "refreshLayout")).autoRefresh();
        RecyclerView rows = AppDriver.view(list, "invoice_recycler");
        for (int i = 0; i < 50 && !AppDriver.tapText(list, list.getString(R.string.invoice_type_taxi)); i++) {
            AppDriver.run(100);
            AppDriver.layout(rows, 1920);
        }
        Activity page = AppDriver.next(5_000);
        assertTrue(String.valueOf(page), page instanceof ViewInvoiceViewPagerActivity);
        AppDriver.tap(page, "cl_save");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowToast.reset();
        for (int i = 0; i < 60 && ShadowToast.getLatestToast() == null; i++) {
            AppDriver.run(150);
        }
        return page;
    }
}
