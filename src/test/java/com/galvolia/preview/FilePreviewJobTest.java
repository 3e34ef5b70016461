package com.galvolia.preview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.galvolia.preview.pdf.PdfPriviewActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.jaltatec.AppDriver;
import com.lb.webcore.ui.WebNewConstant;
import com.pf.utilcode.util.PathUtils;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * A file at a URL is downloaded into the app's download folder first and then
 * opened with the phone's viewer; a PDF opens in the app's own PDF page, which shows its pages and
 * turns them with a swipe. A page in the app's browser asks for both through its file preview bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class FilePreviewJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    private static Intent opened() {
        for (int i = 0; i < 100; i++) {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            AppDriver.run(100);
        }
        return null;
    }

    @Test
    public void urlFileIsDownloadedThenOpenedAndPdfOpensInTheApp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity page = AppDriver.openWebPage(AppDriver.launch(), "http://127.0.0.1:18080/pages/policy.html");
        WebView web = AppDriver.webView(page.getWindow().getDecorView());
        AppDriver.sendBridgeMessage(web, WebNewConstant.HANDLER_FILE_PREVIEW,
                "{\"url\":\"http://127.0.0.1:18080/pages/policy.html\",\"fileName\":\"policy.html\"}", "cb_1");
        Intent view = opened();
        assertNotNull(view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/pages/policy.html")),
                Files.readAllBytes(new File(PathUtils.getExternalAppDownloadPath(), "policy.html").toPath()));

        File pdf = new File(page.getFilesDir(), "rules.pdf");
        try (PDDocument rules = new PDDocument()) {
            for (int i = 0; i < 3; i++) {
                rules.addPage(new PDPage(PDRectangle.A4));
            }
            rules.save(pdf);
        }
        AppDriver.sendBridgeMessage(web, WebNewConstant.HANDLER_FILE_PREVIEW, "{\"url\":\"" + pdf.getAbsolutePath() + "\"}", "cb_2");
        Intent shown = opened();
        assertEquals(PdfPriviewActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(pdf.getAbsolutePath(), shown.getStringExtra("source"));
        // the PDF page holds the preview fragment under its title
        Activity pdfPage = AppDriver.start(shown);
        assertEquals(pdfPage.findViewById(R.id.fragment_container), ((FragmentActivity) pdfPage).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container).requireView().getParent());
        // it shows the document's three pages, and a swipe up turns to the next
        PDFView pages = AppDriver.find(pdfPage.getWindow().getDecorView(), PDFView.class);
        assertTrue(AppDriver.waitFor(() -> pages.getPageCount() == 3));
        long now = SystemClock.uptimeMillis();
        float x = pages.getWidth() / 2f;
        pages.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, pages.getHeight() * 0.9f, 0));
        for (int i = 1; i <= 10; i++) {
            pages.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 30, MotionEvent.ACTION_MOVE, x, pages.getHeight() * (0.9f - i * 0.08f), 0));
        }
        pages.dispatchTouchEvent(MotionEvent.obtain(now, now + 330, MotionEvent.ACTION_UP, x, pages.getHeight() * 0.1f, 0));
        AppDriver.run(500);
        assertEquals(1, pages.getCurrentPage());
    }
}
