package com.jaltatec.taskcomps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ef.activity.CommImagePreviewActivity;
import com.jaltatec.AppDriver;
import com.jaltatec.taskcomps.activity.KKfileViewActivity;
import com.jaltatec.taskcomps.mvvm.ui.affixlist.BillAffixListActivity;
import com.jaltatec.taskcomps.mvvm.ui.billapproval.BillDetailWithApprovalActivity;
import com.jaltatec.taskcomps.mvvm.ui.billlist.BillListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Store;

/**
 * The work tab's pending task types open the bills of a type (BillListActivity); a bill is
 * approved or returned from its row, and that changes the bill in the stand-in server's flow.
 */
@RunWith(RobolectricTestRunner.class)
public class BillApprovalJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void pendingBillsAreApprovedOrReturnedFromTheirRowsAndTheFlowMovesOn() {
        Activity home = AppDriver.loginToHome();
        assertNotNull(home);
        AppDriver.tapText(home, "工作");
        AppDriver.run(1500);
        Activity bills = openPendingType(home, "报账");
        assertTrue(AppDriver.describe(bills), AppDriver.describe(bills).contains("BX-2026-0001"));
        assertTrue(AppDriver.tapText(bills, "同意"));
        AppDriver.run(2000);
        // the user holds right YD1002, so approves by signing
        assertTrue(TaskApprovalJobsTest.sign(bills, "135790"));
        AppDriver.run(3000);
        assertEquals(AppDriver.describe(bills), "N2", Store.str(AppDriver.store().find("bills", "id", "B001"), "node"));
        assertFalse(AppDriver.describe(bills).contains("BX-2026-0001"));

        bills = openPendingType(home, "安全");
        assertTrue(AppDriver.describe(bills), AppDriver.tapText(bills, "退回"));
        AppDriver.run(2000);
        assertTrue(AppDriver.tapText(bills, "退回"));
        AppDriver.run(3000);
        assertEquals(AppDriver.describe(bills), "returned", Store.str(AppDriver.store().find("bills", "id", "B002"), "state"));
    }

    @Test
    public void theWorkGridsPendingTasksOpenATypesBills() {
        Activity home = AppDriver.loginToHome();
        AppDriver.tapText(home, "工作");
        AppDriver.run(1500);
        assertTrue(AppDriver.tapText(home, "待办任务"));
        Activity types = AppDriver.next(5_000);
        AppDriver.run(3000);
        Activity bills = openPendingType(types, "报账");
        assertTrue(AppDriver.describe(bills), AppDriver.describe(bills).contains("BX-2026-0001"));
    }

    /** A bill opens with its header, flow and pictures. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aBillOpensWithItsFlowAndEntries() {
        Activity detail = openB001();
        String shown = AppDriver.describe(detail);
        assertFalse(shown, shown.contains("请求失败") || shown.contains("网络异常"));
        // the header, and the flow from the maker's step
        assertTrue(shown, shown.contains("安全文明施工费报销") && shown.contains("制单") && shown.contains("2026-12-10 09:00"));
        // its picture as the server keeps it (16 by 8 pixels, unlike the 24 by 24 placeholder), in the image strip
        assertTrue(shown, shown.contains("IMG-B001.jpg"));
        String size = shownSize(AppDriver.view(detail, "iv_yx"));
        assertTrue(size, twoToOne(size));
    }

    /** A bill's attachments open in their list from its page; one opens in the file preview, from its stored file. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aBillsAttachmentIsListedAndPreviewed() throws Exception {
        Activity detail = openB001();
        // the attachments' own 更多 (the pictures' strip above has one too)
        assertTrue(((android.view.View) AppDriver.view(detail, "rv_affix").getParent()).findViewById(R.id.tv_more).performClick());
        Activity affixes = AppDriver.next(5_000);
        assertTrue(String.valueOf(affixes), affixes instanceof BillAffixListActivity);
        AppDriver.run(500);
        // as on a phone, an address that names no picture file decodes to no picture (Robolectric fakes one by default)
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false);
        assertTrue(AppDriver.describe(affixes), AppDriver.tapText(affixes, "施工费明细.txt"));
        Activity preview = AppDriver.next(5_000);
        assertTrue(String.valueOf(preview), preview instanceof KKfileViewActivity);
        AppDriver.run(2000);
        String shown = null;
        for (android.view.View v = AppDriver.webView(preview.getWindow().getDecorView()); shown == null && v != null;
                v = v instanceof android.view.ViewGroup && ((android.view.ViewGroup) v).getChildCount() > 0
                        ? AppDriver.webView(((android.view.ViewGroup) v).getChildAt(0)) : null) {
            shown = org.robolectric.Shadows.shadowOf((android.webkit.WebView) v).getLastLoadedUrl();
        }
        assertTrue(String.valueOf(shown), shown != null && shown.contains("/kkfile/onlinePreview?url="));
        // the preview server's page holds the text of the file the bill keeps
        try (java.io.InputStream page = new java.net.URL(shown).openStream()) {
            String html = new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(html, html.contains("施工费明细.txt") && html.contains("安全帽20顶"));
        }
    }

    /** A bill's picture opens in the picture preview, full size from its stored bytes, from its strip and from the pictures' list. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aBillsPictureOpensInThePreview() {
        Activity detail = openB001();
        assertTrue(AppDriver.describe(detail), AppDriver.tapText(detail, "IMG-B001.jpg"));
        Activity preview = AppDriver.next(5_000);
        assertTrue(String.valueOf(preview), preview instanceof CommImagePreviewActivity);
        String size = shownSize(AppDriver.view(preview, "iv_pager_item_pic"));
        assertTrue(size, twoToOne(size));
        preview.onBackPressed();
        AppDriver.run(500);
        // the pictures' strip comes before the attachments, so its 更多 is the first
        assertTrue(AppDriver.describe(detail), AppDriver.tapText(detail, "更多"));
        Activity pictures = AppDriver.next(5_000);
        assertTrue(String.valueOf(pictures), pictures instanceof BillAffixListActivity);
        AppDriver.run(500);
        assertTrue(AppDriver.describe(pictures), AppDriver.tapText(pictures, "IMG-B001.jpg"));
        preview = AppDriver.next(5_000);
        assertTrue(String.valueOf(preview), preview instanceof CommImagePreviewActivity);
        size = shownSize(AppDriver.view(preview, "iv_pager_item_pic"));
        assertTrue(size, twoToOne(size));
    }

    /** The size of the picture a view shows once it is one twice as wide as high (waits up to 5 s). */
    private static String shownSize(android.widget.ImageView picture) {
        String size = "";
        for (int i = 0; i < 50 && !twoToOne(size); i++) {
            AppDriver.run(100);
            if (picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable) {
                android.graphics.Bitmap shownPicture = ((android.graphics.drawable.BitmapDrawable) picture.getDrawable()).getBitmap();
                size = shownPicture.getWidth() + "x" + shownPicture.getHeight();
            }
        }
        return size;
    }

    private static boolean twoToOne(String size) {
        String[] sides = size.split("x");
        return sides.length == 2 && Integer.parseInt(sides[0]) == 2 * Integer.parseInt(sides[1]);
    }

    /** From home, as zhangsan: 工作 › 报账 › BX-2026-0001, its bill page once loaded. */
    private static Activity openB001() {
        return openB001(AppDriver.loginToHome());
    }

    /** From home: 工作 › 报账 › BX-2026-0001, its bill page once loaded. */
    public static Activity openB001(Activity home) {
        AppDriver.tapText(home, "工作");
        AppDriver.run(1500);
        assertTrue(AppDriver.tapText(openPendingType(home, "报账"), "BX-2026-0001"));
        Activity detail = AppDriver.next(5_000);
        assertTrue(String.valueOf(detail), detail instanceof BillDetailWithApprovalActivity);
        AppDriver.run(3000);
        return detail;
    }

    /** From the work tab's pending task types opens the bills of one type. */
    static Activity openPendingType(Activity home, String type) {
        assertTrue(AppDriver.describe(home), AppDriver.tapText(home, type));
        Activity bills = AppDriver.next(5_000);
        assertTrue(String.valueOf(bills), bills instanceof BillListActivity);
        AppDriver.run(3000);
        return bills;
    }
}
