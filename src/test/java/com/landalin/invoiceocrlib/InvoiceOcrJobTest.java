package com.landalin.invoiceocrlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jaltatec.AppDriver;
import com.landalin.invoiceocrlib.activity.FProcessMultiInvoiceActivity;
import com.landalin.invoiceocrlib.activity.NewInvoiceCameraActivity;
import com.landalin.invoiceocrlib.bean.FInvoiceBean;
import com.landalin.invoiceocrlib.greendao.DaoSessionUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Recognising invoices by OCR: zhangsan opens the work grid's 发票夹 and its camera, and
 * picks two pictures from the album; they go to the OCR service of the stand-in server, which
 * reads each invoice's QR code; the recognised invoice, with its total, is stored in the default clip, and a picture
 * without an invoice stays as a page to photograph again; the recognised invoice's page shows its
 * type's fields, one fixed there is saved with it to the cloud. Pictures are real images, so
 * graphics run natively.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvoiceOcrJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void photographedInvoicesAreRecognisedIntoTheClip() throws Exception {
        InvoiceClipJobTest.backCamera();
        Activity list = InvoiceClipJobTest.openInvoiceClip();
        AppDriver.tap(list, "iv_take_pic");
        Activity camera = AppDriver.next(5_000);
        assertTrue(String.valueOf(camera), camera instanceof NewInvoiceCameraActivity);

        AppDriver.tap(camera, "tv_pick_photo");
        ShadowActivity.IntentForResult album = shadowOf(camera).getNextStartedActivityForResult();
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(new File(photo("01,04,033002100611,55443322,356.60,20261203,62871928374650192837,A1B2"))));
        picked.add(Uri.fromFile(new File(photo(null))));
        shadowOf(camera).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("resultUris", picked));
        Activity recognise = AppDriver.next(5_000);
        assertTrue(String.valueOf(recognise), recognise instanceof FProcessMultiInvoiceActivity);

        List<FInvoiceBean> stored = new ArrayList<>();
        for (int i = 0; i < 200 && stored.size() < 2; i++) {
            AppDriver.run(100);
            stored = DaoSessionUtil.getInstance(recognise).getFInvoiceBeanDao().loadAll();
        }

        assertEquals(2, stored.size());
        FInvoiceBean recognised = "55443322".equals(stored.get(0).getF_FPHM()) ? stored.get(0) : stored.get(1);
        assertEquals("55443322", recognised.getF_FPHM());
        assertEquals("033002100611", recognised.getF_FPDM());
        assertEquals("356.60", recognised.getF_JSHJ());
        assertEquals("0", recognised.getInvoiceClipId());
        FInvoiceBean unread = recognised == stored.get(0) ? stored.get(1) : stored.get(0);
        assertTrue(unread.getF_FPHM() == null || unread.getF_FPHM().isEmpty());

        // its page shows its type's field rows (the registry's mobile_invoice_type); a field the
        // code doesn't hold is typed in and goes up with it
        AppDriver.run(1000);
        androidx.fragment.app.Fragment first = ((androidx.fragment.app.FragmentActivity) recognise).getSupportFragmentManager().getFragments().get(0);
        // the page as the screen shows it, the pager between the title bar and the save bar
        AppDriver.layout(recognise.getWindow().getDecorView(), 1920);
        String shown = AppDriver.texts(first.getView());
        assertTrue(shown, shown.contains("增值税普通发票\n") && shown.contains("发票号码\n55443322\n") && shown.contains("金额\n356.60\n"));
        RecyclerView rows = first.getView().findViewById(R.id.recycler);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("购买方名称".contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText())) {
                ((TextView) rows.getChildAt(i).findViewById(R.id.tv_value)).setText("第一工程局");
            }
        }
        AppDriver.tap(recognise, "cl_save");
        server.Store store = AppDriver.store();
        for (int i = 0; i < 100 && store.find("invoices", "number", "55443322") == null; i++) {
            AppDriver.run(100);
        }
        assertEquals("第一工程局", server.Store.str(store.find("invoices", "number", "55443322"), "buyer"));
    }

    /** A photo holding this invoice QR code, or a blank one. */
    private static String photo(String qr) throws Exception {
        int size = 400;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        BitMatrix m = qr == null ? new BitMatrix(size) : new QRCodeWriter().encode(qr, BarcodeFormat.QR_CODE, size, size);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("invoice", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file.getAbsolutePath();
    }
}
