package com.landalin.invoiceocrlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jaltatec.constant.EnvironmentVariable;
import com.landalin.invoiceocrlib.activity.FProcessMultiInvoiceActivity;
import com.landalin.invoiceocrlib.bean.FInvoiceBean;
import com.landalin.invoiceocrlib.greendao.DaoSessionUtil;
import com.pf.utilcode.util.Utils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import server.StubServer;

/**
 * Job 16 (recognise invoices by OCR): photographed invoices are sent to the OCR service of the
 * stand-in server, which reads each invoice's QR code; the recognised invoices are stored in the
 * clip, and a picture without an invoice stays as a page to photograph again. Pictures are real
 * images, so graphics run natively. The manifest's Application is not built yet, so the base
 * application class runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.jaltatec.util.AppContext.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvoiceOcrJobTest {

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
    public void photographedInvoicesAreRecognisedIntoTheClip() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        EnvironmentVariable.setProperty("OSPTaskImage", "http://127.0.0.1:" + server.port() + "/OSPServer");
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo("01,04,033002100611,55443322,356.60,20261203,62871928374650192837,A1B2"));
        photos.add(photo(null));

        Robolectric.buildActivity(FProcessMultiInvoiceActivity.class,
                new Intent().putExtra("clipId", "clip-1").putStringArrayListExtra("filePathList", photos)).setup();
        List<FInvoiceBean> stored = new ArrayList<>();
        for (int i = 0; i < 200 && stored.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            stored = DaoSessionUtil.getInstance(RuntimeEnvironment.getApplication()).getFInvoiceBeanDao().loadAll();
        }

        assertEquals(2, stored.size());
        FInvoiceBean recognised = "55443322".equals(stored.get(0).getF_FPHM()) ? stored.get(0) : stored.get(1);
        assertEquals("55443322", recognised.getF_FPHM());
        assertEquals("033002100611", recognised.getF_FPDM());
        assertEquals("clip-1", recognised.getInvoiceClipId());
        FInvoiceBean unread = recognised == stored.get(0) ? stored.get(1) : stored.get(0);
        assertTrue(unread.getF_FPHM() == null || unread.getF_FPHM().isEmpty());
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
