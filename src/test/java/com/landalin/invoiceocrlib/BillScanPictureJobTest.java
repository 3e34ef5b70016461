package com.landalin.invoiceocrlib;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jaltatec.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A scanned bill's pictures, from the bill code to the bill page. A class of its own: the app compresses
 * the picture, so graphics run natively, and the picture it adds to the seeded bill would change the other scan
 * tests' counts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h2000dp")
public class BillScanPictureJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /**
     * A picture added to the bill by the drawer's 扫一扫 of its code (拍照 > 相册 > 上传单据) shows in the bill
     * page's 影像 and, tapped, in the picture preview, from the one store of the bill's pictures.
     */
    @Test
    public void aPictureTheBillScanUploadsShowsOnTheBillPage() throws Exception {
        InvoiceClipJobTest.backCamera();
        Activity home = AppDriver.loginToHome();
        AppDriver.scanFromDrawer(home, "{\"type\":\"cnpcBill\",\"GUID\":\"B001\"}");
        Activity scanned = AppDriver.next(5_000);
        AppDriver.tap(scanned, "tv_take_pic");
        Activity camera = AppDriver.next(5_000);
        AppDriver.tap(camera, "tv_pick_photo");
        java.io.File photo = new java.io.File(camera.getCacheDir(), "bill.png");
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(300, 100, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(android.graphics.Color.BLUE);
        try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        java.util.ArrayList<android.net.Uri> picked = new java.util.ArrayList<>(java.util.List.of(android.net.Uri.fromFile(photo)));
        org.robolectric.Shadows.shadowOf(camera).receiveResult(org.robolectric.Shadows.shadowOf(camera).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new android.content.Intent().putParcelableArrayListExtra("resultUris", picked));
        Activity upload = AppDriver.next(5_000);
        AppDriver.shows(upload, "上传单据");
        for (int i = 0; i < 100 && com.landalin.invoiceocrlib.greendao.DaoSessionUtil.getInstance(upload).getFInvoiceBeanDao().count() == 0; i++) AppDriver.run(100);
        AppDriver.run(500);
        assertTrue(AppDriver.tapText(upload, "上传单据"));
        for (int i = 0; i < 100 && !upload.isFinishing(); i++) AppDriver.run(100);

        Activity detail = com.jaltatec.taskcomps.BillApprovalJobTest.openB001(home);
        java.util.regex.Matcher uploaded = java.util.regex.Pattern.compile("\\d{13}\\.jpg").matcher(AppDriver.describe(detail));
        assertTrue(AppDriver.describe(detail), uploaded.find());
        assertTrue(AppDriver.tapText(detail, uploaded.group()));
        Activity preview = AppDriver.next(5_000);
        assertTrue(String.valueOf(preview), preview instanceof com.ef.activity.CommImagePreviewActivity);
        // as the server keeps it (three times as wide as high; the seeded picture is twice)
        assertTrue(AppDriver.waitFor(() -> showsThreeToOne(preview.getWindow().getDecorView())));
    }

    /** Whether an image view under root shows a picture three times as wide as high. */
    private static boolean showsThreeToOne(android.view.View root) {
        if (root instanceof android.widget.ImageView && ((android.widget.ImageView) root).getDrawable() instanceof android.graphics.drawable.BitmapDrawable) {
            android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) root).getDrawable()).getBitmap();
            if (Math.abs(shown.getWidth() - 3 * shown.getHeight()) <= 3) return true;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            if (showsThreeToOne(((android.view.ViewGroup) root).getChildAt(i))) return true;
        }
        return false;
    }
}
