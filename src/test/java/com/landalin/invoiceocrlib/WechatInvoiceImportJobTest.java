package com.landalin.invoiceocrlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.PopupWindow;

import com.ef.frame.utils.GlobalAppPathManager;
import com.jaltatec.AppDriver;
import com.landalin.invoiceocrlib.activity.FProcessMultiInvoiceActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import alrovio.safety.management.wxapi.WXEntryActivity;

/**
 * Invoices from WeChat's card wallet: zhangsan opens the work grid's 发票夹
 * and its menu's 微信 entry, which fetches the card sign and hands WeChat its choose-card request;
 * WeChat (an outside app, played here) answers with the two invoices he picked, and the app fetches
 * them from WeChat's invoice API (the stand-in server), downloads their PDFs and opens the invoice
 * processing screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WechatInvoiceImportJobTest.PdfEngine.class, WechatInvoiceImportJobTest.PdfPage.class})
public class WechatInvoiceImportJobTest {

    private static final String CARD = "pWX-INVOICE-CARD";

    /**
     * The platform's PDF engine (native pdfium, which Robolectric does not run): a stand-in that
     * opens any document as one blank A4 page.
     */
    @Implements(PdfRenderer.class)
    public static class PdfEngine {
        @RealObject
        private PdfRenderer renderer;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) {
        }

        @Implementation
        protected int getPageCount() {
            return 1;
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                    ClassParameter.from(PdfRenderer.class, renderer), ClassParameter.from(int.class, index));
        }

        @Implementation
        protected void close() {
        }
    }

    /** A page of the stand-in PDF engine: A4 in points, rendering leaves the bitmap as it is. */
    @Implements(PdfRenderer.Page.class)
    public static class PdfPage {
        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getWidth() {
            return 595;
        }

        @Implementation
        protected int getHeight() {
            return 842;
        }

        @Implementation
        protected void render(Bitmap destination, Rect destinationClip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void invoicesPickedInWechatAreDownloadedAndProcessed() throws Exception {
        Activity list = InvoiceClipJobTest.openInvoiceClip();
        AppDriver.run(1000);
        AppDriver.tap(list, "iv_right");
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View wechat = menu.getContentView().findViewById(R.id.rl_get_bill_form_wx);
        assertEquals(View.VISIBLE, wechat.getVisibility());
        wechat.performClick();
        // WeChat is not installed: the SDK refuses the signed request, the trace that it was sent
        assertTrue(AppDriver.waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq failed"))));

        AppDriver.start(wechatAnswer("[{\"card_id\":\"" + CARD + "\",\"encrypt_code\":\"ENC-30000001\"},"
                + "{\"card_id\":\"" + CARD + "\",\"encrypt_code\":\"ENC-30000002\"}]"));
        Activity process = AppDriver.next(20_000);
        assertTrue(String.valueOf(process), process instanceof FProcessMultiInvoiceActivity);
        assertEquals("微信发票", process.getIntent().getStringExtra("folderName"));
        // each PDF is handed on as its first page, saved as a picture beside it
        List<String> pages = process.getIntent().getStringArrayListExtra("filePathList");
        assertEquals(2, pages.size());
        for (String page : pages) {
            assertTrue(page, page.endsWith(".jpg") && new File(page).isFile());
        }
        List<byte[]> downloaded = new ArrayList<>();
        for (File file : new File(GlobalAppPathManager.DOWN_LOAD).listFiles((dir, name) -> name.endsWith(".pdf"))) {
            downloaded.add(Files.readAllBytes(file.toPath()));
        }
        assertEquals(2, downloaded.size());
        for (String number : new String[] {"30000001", "30000002"}) {
            byte[] served = AppDriver.fetch("GET", "http://127.0.0.1:18080/pages/wechat-invoice-044031900111-" + number + ".pdf", null);
            assertTrue(number, downloaded.stream().anyMatch(bytes -> java.util.Arrays.equals(served, bytes)));
        }
    }

    @Test
    public void aCardWechatDoesNotKnowIsToldAndNothingIsProcessed() {
        AppDriver.loginToHome();
        AppDriver.start(wechatAnswer("[{\"card_id\":\"" + CARD + "\",\"encrypt_code\":\"ENC-99999999\"}]"));
        assertTrue(AppDriver.waitFor(() -> "invalid card: ENC-99999999".equals(AppDriver.toastText())));
        assertNull(AppDriver.next(1_000));
    }

    @Test
    public void aPickCancelledInWechatClosesTheLoadingScreen() {
        AppDriver.loginToHome();
        Activity entry = AppDriver.start(wechatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, null));
        AppDriver.run(300);
        assertTrue(entry.isFinishing());
        assertNull(AppDriver.next(1_000));
    }

    private static Intent wechatAnswer(String cards) {
        return wechatAnswer(0, cards);
    }

    /** WeChat's reply to the choose-card request, as it hands it to the app's WXEntryActivity. */
    private static Intent wechatAnswer(int errCode, String cards) {
        ChooseCardFromWXCardPackage.Resp resp = new ChooseCardFromWXCardPackage.Resp();
        resp.errCode = errCode;
        resp.cardItemList = cards;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=wx-standin-invoice";
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }
}
