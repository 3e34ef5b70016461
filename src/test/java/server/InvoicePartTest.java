package server;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.StubServerTest.json;

/** Invoices: the OCR reads the invoice's QR code, and a bill made from uploaded invoices enters the flow. */
public class InvoicePartTest {

    private StubServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        base = "http://127.0.0.1:" + server.port();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void recognisedInvoiceBecomesABillAwaitingApproval() throws Exception {
        String picture = png("01,04,033002100611,09871234,356.60,20261203,62871928374650192837,A1B2", true);
        JsonObject ocr = json("POST", base + "/OSPServer/rest/image/ocr/recognize", "{\"imageBase64\":\"" + picture + "\"}");
        assertEquals("0", ocr.get("code").getAsString());
        JsonObject invoice = ocr.getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("09871234", invoice.get("F_FPHM").getAsString());
        assertEquals("2026-12-03", invoice.get("F_KPRQ").getAsString());
        assertEquals("90", invoice.get("F_ANGLE").getAsString());
        assertEquals("1", json("POST", base + "/OSPServer/rest/image/ocr/recognize", "{\"imageBase64\":\"" + png(null, false) + "\"}")
                .get("code").getAsString());

        String upload = "{\"imageData\":{\"rowSetArray\":[{\"dataMap\":{\"F_MC\":\"fp\",\"imgBase64\":\"data:image/png;base64," + picture
                + "\"},\"dataSetMap\":{\"SYS_IMAGE_INVOICE\":{\"rowSetArray\":[{\"dataMap\":" + invoice + "}]}}}]},\"params\":{\"UserName\":\"wangwu\"}}";
        assertEquals("0", json("POST", base + "/OSPServer/rest/image/cloud/upload", upload).get("code").getAsString());
        assertEquals("1", json("POST", base + "/OSPServer/rest/image/cloud/upload", upload).get("code").getAsString());

        String bill = "{\"TYPE\":\"10\",\"USER\":\"9999\",\"RECEIPT\":\"09871234\",\"SOURCE\":\"20\"}";
        assertEquals("0", json("POST", base + "/FIService/rest/save/createBill", bill).get("code").getAsString());
        assertEquals("1", json("POST", base + "/FIService/rest/save/createBill", bill).get("code").getAsString());
        JsonObject pending = json("POST", base + "/BIZPortalServer/rest/load/LoadTask",
                "{\"RESR_STATUS\":\"pending\",\"UserName\":\"zhangsan\",\"FLOW_ID\":\"FL-BX\"}");
        assertEquals(2, pending.get("ALLCOUNT").getAsInt());
    }

    @Test
    public void billPicturesAreLoadedEditedAndDeletedByTheirBill() throws Exception {
        String image = base + "/OSPServer/rest/image/";
        String upload = "{\"imageData\":{\"rowSetArray\":[{\"dataMap\":{\"F_MC\":\"fp\",\"F_DJGUID\":\"D1\",\"imgBase64\":\"data:image/png;base64,"
                + png(null, false) + "\"},\"dataSetMap\":{\"SYS_IMAGE_INVOICE\":{\"rowSetArray\":[{\"dataMap\":"
                + "\"{\\\"F_FPDM\\\":\\\"011\\\",\\\"F_FPHM\\\":\\\"555\\\",\\\"F_JSHJ\\\":\\\"10.00\\\"}\"}]}}}]},\"params\":{\"UserName\":\"lisi\"}}";
        assertEquals("0", json("POST", image + "ocr/upload", upload).get("code").getAsString());
        JsonObject picture = json("POST", image + "bill/loadData", "{\"F_DJGUID\":\"D1\"}").getAsJsonObject("data")
                .getAsJsonObject("responseObject").getAsJsonArray("rowSetArray").get(0).getAsJsonObject().getAsJsonObject("dataMap");
        assertTrue(picture.get("F_CHDATE").getAsLong() > 0);
        String id = picture.get("F_ID").getAsString();

        json("POST", image + "edit", "{\"imageData\":{\"rowSetArray\":[{\"dataMap\":{\"F_ID\":\"" + id + "\"},\"dataSetMap\":{\"SYS_IMAGE_INVOICE\":"
                + "{\"rowSetArray\":[{\"dataMap\":{\"F_JSHJ\":\"12.50\"}}]}}}]}}");
        assertTrue(json("POST", image + "bill/loadData", "{\"F_DJGUID\":\"D1\"}").toString().contains("\"F_JSHJ\":\"12.50\""));

        assertEquals("1", json("POST", image + "bill/delete", "{\"data\":[{\"F_DJGUID\":\"D2\",\"F_YXGUID\":\"" + id + "\"}]}").get("code").getAsString());
        assertEquals("0", json("POST", image + "bill/delete", "{\"data\":[{\"F_DJGUID\":\"D1\",\"F_YXGUID\":\"" + id + "\"}]}").get("code").getAsString());
        assertEquals(0, json("POST", image + "bill/loadData", "{\"F_DJGUID\":\"D1\"}").getAsJsonObject("data")
                .getAsJsonObject("responseObject").getAsJsonArray("rowSetArray").size());
    }

    @Test
    public void alipayAndWechatAnswerOnlyAuthorisedUsersAndApps() throws Exception {
        String list = base + "/FIService/rest/alipay/getInvoiceList?pageNum=1&start_invoice_date=2026-11-01&end_invoice_date=2026-11-30&userid=";
        assertEquals("20261101", json("GET", list + "lisi", null).getAsJsonObject("data").getAsJsonObject("alipay_ebpp_invoice_taxno_batchquery_response")
                .getAsJsonArray("invoice_element_list").get(0).getAsJsonObject().get("invoice_no").getAsString());
        assertEquals("1", json("GET", list + "wangwu", null).get("code").getAsString());

        String token = base + "/FIService/rest/weixin/getToken?access_user=wx1&access_token=s1";
        assertEquals("1", json("GET", token, null).get("code").getAsString());
        server.store().list("wechatApps").add(com.google.gson.JsonParser.parseString("{\"appId\":\"wx1\",\"secret\":\"s1\"}"));
        assertEquals("0", json("GET", token, null).get("code").getAsString());
    }

    /** A picture holding this QR code (turned a quarter clockwise), or none. */
    private static String png(String qr, boolean turned) throws Exception {
        int size = 240;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        BitMatrix m = qr == null ? new BitMatrix(size) : new QRCodeWriter().encode(qr, BarcodeFormat.QR_CODE, size, size);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                int sx = turned ? y : x, sy = turned ? size - 1 - x : y;
                image.setRGB(x, y, m.get(sx, sy) ? 0 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
