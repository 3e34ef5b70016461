package com.lb.webcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.ef.activity.CommonSpaceManagerActivity;
import com.galvolia.preview.filePreview.FilePreviewActivity;
import com.galvolia.preview.filePreview.FilePreviewBean;
import com.jaltatec.AppDriver;
import com.jaltatec.constant.EnvironmentVariable;
import com.lb.webcore.ui.WebNewConstant;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Bridge handlers for a page's storage, payment, file preview and cache management, in
 * the app's browser: each call goes in the way the page's bridge sends it and the answer is read
 * from the script the page receives.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageServicesBridgeTest {

    private static final String PAGE = "http://127.0.0.1:18080/pages/policy.html";

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    private static WebView page() {
        return AppDriver.webView(AppDriver.openWebPage(AppDriver.launch(), PAGE).getWindow().getDecorView());
    }

    /** The next screen the app started, after the main looper ran what the call left due. */
    private static Intent started() {
        AppDriver.run(200);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    @Test
    public void pageStoresReadsAndRemovesAValue() {
        WebView page = page();
        assertEquals(0, AppDriver.callBridge(page, WebNewConstant.HANDLER_KEY_VALUE_MANAGER,
                "{\"type\":\"setData\",\"key\":\"draft\",\"value\":\"第一稿\"}", "cb_1").getIntValue("code"));
        JSONObject read = AppDriver.callBridge(page, WebNewConstant.HANDLER_KEY_VALUE_MANAGER, "{\"type\":\"getData\",\"key\":\"draft\"}", "cb_2");
        assertEquals(0, read.getIntValue("code"));
        assertEquals("第一稿", read.getString("data"));
        AppDriver.callBridge(page, WebNewConstant.HANDLER_KEY_VALUE_MANAGER, "{\"type\":\"removeData\",\"key\":\"draft\"}", "cb_3");
        assertEquals(-1, AppDriver.callBridge(page, WebNewConstant.HANDLER_KEY_VALUE_MANAGER, "{\"type\":\"getData\",\"key\":\"draft\"}", "cb_4").getIntValue("code"));
        assertEquals(-1, AppDriver.callBridge(page, WebNewConstant.HANDLER_KEY_VALUE_MANAGER, "{\"type\":\"setData\",\"value\":\"x\"}", "cb_5").getIntValue("code"));
    }

    @Test
    public void paymentsAreAnsweredNotPaid() {
        WebView page = page();
        String wxOrder = "{\"appId\":\"wx1\",\"prepayId\":\"p1\",\"partnerid\":\"m1\",\"noncestr\":\"n\",\"package\":\"Sign=WXPay\",\"timestamp\":\"1\",\"sign\":\"s\"}";
        JSONObject wx = AppDriver.callBridge(page, WebNewConstant.HANDLER_WX_PAY, new JSONObject().fluentPut("orderInfo", wxOrder).toJSONString(), "cb_1");
        assertEquals(-1, wx.getIntValue("code"));
        JSONObject ali = AppDriver.callBridge(page, WebNewConstant.HANDLER_ALI_PAY, "{\"orderInfo\":\"app_id=1&biz_content=x\"}", "cb_2");
        assertEquals(-1, ali.getIntValue("code"));
        // A WeChat order without orderInfo fails before any channel is asked.
        assertEquals(-1, AppDriver.callBridge(page, WebNewConstant.HANDLER_WX_PAY, "{}", "cb_3").getIntValue("code"));
    }

    @Test
    public void filePreviewOpensThePreviewScreen() {
        WebView page = page();
        // no settings file turns on supportNewFilePreview: the test sets it
        EnvironmentVariable.setProperty("supportNewFilePreview", "1");
        AppDriver.sendBridgeMessage(page, WebNewConstant.HANDLER_FILE_PREVIEW,
                "{\"url\":\"http://127.0.0.1:18080/pages/site.png\",\"fileName\":\"site.png\",\"extraData\":\"{\\\"大小\\\":\\\"1KB\\\"}\"}", "cb_1");
        Intent started = started();
        assertEquals(FilePreviewActivity.class.getName(), started.getComponent().getClassName());
        FilePreviewBean bean = (FilePreviewBean) started.getSerializableExtra("filePreviewBean");
        assertEquals("site.png", bean.getFileName());
        assertEquals("1KB", bean.getExtraData().get("大小"));
        // once downloaded, the title menu's 查看详情 lists the page's details
        android.app.Activity preview = AppDriver.start(started);
        android.view.View menu = ((com.ef.view.CommonTitleBar) AppDriver.view(preview, "common_title_bar")).getRightImageView();
        AppDriver.waitFor(() -> menu.getVisibility() == android.view.View.VISIBLE);
        menu.performClick();
        AppDriver.run(300);
        android.view.View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        org.junit.Assert.assertTrue(AppDriver.clickItem(AppDriver.find(popup, android.widget.ListView.class), "查看详情"));
        AppDriver.run(300);
        android.app.Dialog detail = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppDriver.layout(detail.getWindow().getDecorView(), 2000);
        org.junit.Assert.assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).contains("大小: 1KB"));
    }

    /** A PDF on the phone, given to the preview screen, shows its pages there. */
    @Test
    public void filePreviewShowsAPdfsPages() throws Exception {
        WebView page = page();
        EnvironmentVariable.setProperty("supportNewFilePreview", "1");
        java.io.File pdf = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "rules.pdf");
        try (org.apache.pdfbox.pdmodel.PDDocument rules = new org.apache.pdfbox.pdmodel.PDDocument()) {
            for (int i = 0; i < 3; i++) {
                rules.addPage(new org.apache.pdfbox.pdmodel.PDPage(org.apache.pdfbox.pdmodel.common.PDRectangle.A4));
            }
            rules.save(pdf);
        }
        AppDriver.sendBridgeMessage(page, WebNewConstant.HANDLER_FILE_PREVIEW,
                "{\"url\":\"" + pdf.getAbsolutePath() + "\",\"fileName\":\"rules.pdf\"}", "cb_1");
        android.app.Activity preview = AppDriver.start(started());
        com.github.barteksc.pdfviewer.PDFView pages = AppDriver.find(preview.getWindow().getDecorView(),
                com.github.barteksc.pdfviewer.PDFView.class);
        assertNotNull(pages);
        org.junit.Assert.assertTrue(AppDriver.waitFor(() -> pages.getPageCount() == 3));
    }

    @Test
    public void cacheManageOpensTheStorageScreen() {
        AppDriver.sendBridgeMessage(page(), WebNewConstant.HANDLER_CACHE_MANAGE, "{}", "cb_1");
        assertEquals(CommonSpaceManagerActivity.class.getName(), started().getComponent().getClassName());
    }
}
