/*
 * Part of the stand-in back end (see StubServer): invoices. The image service under OSPTaskImage
 * (/OSPServer/rest/image/...) and the bill service under InvoiceUrl (/FIService/rest/save/createBill).
 *   ocr/recognize  {imageBase64} -> {code "0", data [invoice]} read from the invoice's QR code in the
 *                  picture (zxing): "01,<kind>,<code>,<number>,<amount>,<yyyyMMdd>,<check code>,.." (the amount
 *                  its F_JE and total F_JSHJ, as the stored invoices have them);
 *                  F_ANGLE is how far the picture is turned (from the code's corners). No code: code "1".
 *   cloud/upload   {imageData {rowSetArray [{dataMap {F_MC, F_FILE_ID, imgBase64}, dataSetMap {SYS_IMAGE_INVOICE
 *                  {rowSetArray [{dataMap invoice}]}}}]}, params {UserName}}: keeps the pictures and their
 *                  invoices in the user's cloud; an invoice someone already uploaded is refused (code "1"),
 *                  but for its owner sending it to a bill (ocr/upload: F_DJGUID, the cloud picture cloudImageID,
 *                  whose bytes the bill's picture gets).
 *   cloud/load     {F_USERNAME, PAGING_START (page from 1), PAGING_SHOWNUM} -> data.responseObject.rowSetArray,
 *                  each picture with its invoices; the picture itself at file/<F_ID> (its bytes kept in "invoiceImages"
 *                  as "data", served by FormPart).
 *   cloud/delete   {data [{F_YXGUID}]}: an invoice used in a bill stays.
 *   createBill     {TYPE, RECEIPT: invoice numbers, comma-separated}: a reimbursement bill of those unused
 *                  invoices, owned by their uploader, enters the flow FL-BX as TaskPart runs it.
 *   getinvoicebatch (WeChat's card API, base WECHAT_API_URL) ?access_token=<getToken's> {item_list [{card_id, encrypt_code}]}
 *                  -> {errcode 0, item_list [{card_id, user_info {title, fee, ..., pdf_url}}]}; an unknown token
 *                  or card: a non-zero errcode and its errmsg.
 * Seed: "invoices" (already in someone's cloud: owner, code, number, amount, date); "wechatApps" {appId, secret};
 * "wechatInvoices" (cards in WeChat's wallet, their PDFs files under stubs/server/pages).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class InvoicePart implements StubServer.Part {

    private static final String IMAGE = "/OSPServer/rest/image/";
    /** Invoice kinds of the QR code to the type codes the app names (BaoxiaoActivity.getNameByCode). */
    private static final Map<String, String> KINDS = Map.of("01", "10100", "04", "10101", "10", "10102", "11", "10103",
            "08", "10100", "14", "10100");

    private Store store;

    @Override
    public void register(StubServer.Router router, Store store) {
        this.store = store;
        router.add("POST", IMAGE + "ocr/recognize", r -> {
            JsonObject invoice = recognize(decode(r.param("imageBase64")));
            JsonArray data = new JsonArray();
            if (invoice != null) data.add(invoice);
            return Http.json(Http.obj("code", invoice == null ? "1" : "0", "data", data,
                    "message", invoice == null ? "未识别到发票二维码" : ""));
        });
        router.add("POST", IMAGE + "cloud/upload", this::upload);
        router.add("POST", IMAGE + "cloud/load", r -> load(r, "owner", r.param("F_USERNAME")));
        router.add("POST", IMAGE + "bill/loadData", r -> load(r, "billGuid", r.param("F_DJGUID")));
        router.add("POST", IMAGE + "ocr/upload", this::upload);
        router.add("POST", IMAGE + "bill/delete", this::delete);
        router.add("POST", IMAGE + "cloud/delete", this::delete);
        router.add("POST", IMAGE + "edit", this::edit);
        // WeChat's token and card-sign service (a stand-in: only apps of seed "wechatApps" {appId, secret} get one)
        router.add("GET", "/FIService/rest/weixin/getToken", r -> {
            if (!wechatApp(r)) return Http.json(Http.obj("code", "1", "message", "微信应用未注册"));
            String token = store.token();
            store.tokens.put(token, "wechat:" + r.param("access_user"));
            return Http.json(Http.obj("code", "0", "data", token));
        });
        router.add("GET", "/FIService/rest/weixin/getTicket", r -> {
            if (!wechatApp(r)) return Http.json(Http.obj("code", "1", "message", "微信应用未注册"));
            String nonce = store.token().substring(0, 16);
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            String ticket = store.token();
            String[] parts = {ticket, r.param("access_user"), time, nonce, "INVOICE"};
            Arrays.sort(parts);
            byte[] sha = MessageDigest.getInstance("SHA-1").digest(String.join("", parts).getBytes(StandardCharsets.UTF_8));
            StringBuilder sign = new StringBuilder();
            for (byte b : sha) sign.append(String.format("%02x", b));
            return Http.json(Http.obj("code", "0", "data", Http.obj("signature", sign.toString(), "nonceStr", nonce, "timestamp", time).toString()));
        });
        // WeChat's invoice batch (a stand-in): a token getToken issued, and the picked cards
        // {card_id, encrypt_code} found among seed "wechatInvoices"; their PDFs are files under /pages/
        router.add("POST", "/card/invoice/reimburse/getinvoicebatch", r -> {
            if (!store.tokens.getOrDefault(r.param("access_token"), "").startsWith("wechat:")) {
                return Http.json(Http.obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid: " + r.param("access_token")));
            }
            JsonArray items = new JsonArray();
            JsonArray picked = r.json != null && r.json.has("item_list") ? r.json.getAsJsonArray("item_list") : new JsonArray();
            synchronized (store) {
                for (JsonElement e : picked) {
                    JsonObject card = store.find("wechatInvoices", "encrypt_code", Store.str(e.getAsJsonObject(), "encrypt_code"));
                    if (card == null || !Store.str(card, "card_id").equals(Store.str(e.getAsJsonObject(), "card_id"))) return Http.json(Http.obj("errcode", 72015, "errmsg", "invalid card: " + Store.str(e.getAsJsonObject(), "encrypt_code")));
                    JsonObject info = card.deepCopy();
                    for (String key : new String[] {"card_id", "encrypt_code", "openid", "pdf"}) info.remove(key);
                    info.addProperty("pdf_url", r.baseUrl() + "/pages/" + Store.str(card, "pdf"));
                    info.addProperty("reimburse_status", "INVOICE_REIMBURSE_INIT");
                    items.add(Http.obj("card_id", Store.str(card, "card_id"), "openid", Store.str(card, "openid"), "type", "增值税电子普通发票", "user_info", info));
                }
            }
            return Http.json(Http.obj("errcode", 0, "errmsg", "ok", "item_list", items));
        });
        // Alipay's invoice list (a stand-in): users of seed "alipayUsers" have authorised it; their
        // "alipayInvoices" between the dates, 10 a page (pageNum from 1); others get code "1" (authorise first)
        router.add("GET", "/FIService/rest/alipay/getInvoiceList", r -> {
            synchronized (store) {
                if (!store.list("alipayUsers").contains(new JsonPrimitive(r.param("userid")))) {
                    return Http.json(Http.obj("code", "1", "message", "未授权支付宝发票"));
                }
                JsonArray all = new JsonArray();
                for (JsonElement e : store.list("alipayInvoices")) {
                    JsonObject i = e.getAsJsonObject();
                    String date = Store.str(i, "invoice_date");
                    if (!r.param("userid").equals(Store.str(i, "userId"))
                            || (!r.param("start_invoice_date").isEmpty() && date.compareTo(r.param("start_invoice_date")) < 0)
                            || (!r.param("end_invoice_date").isEmpty() && date.compareTo(r.param("end_invoice_date")) > 0)) continue;
                    JsonObject row = i.deepCopy();
                    row.remove("userId");
                    all.add(row);
                }
                int from = (Math.max(1, parse(r.param("pageNum"), 1)) - 1) * 10;
                JsonArray page = new JsonArray();
                for (int k = from; k < Math.min(all.size(), from + 10); k++) page.add(all.get(k));
                return Http.json(Http.obj("code", "0", "data", Http.obj("alipay_ebpp_invoice_taxno_batchquery_response",
                        Http.obj("code", "10000", "msg", "Success", "user_id", r.param("userid"), "invoice_element_list", page.size() == 0 ? null : page))));
            }
        });
        router.add("POST", "/FIService/rest/save/createBill", r -> {
            synchronized (store) {
                JsonArray used = new JsonArray();
                BigDecimal total = BigDecimal.ZERO;
                String owner = "";
                for (String key : r.param("RECEIPT").split(",")) {
                    if (key.trim().isEmpty()) continue;
                    JsonObject inv = byNumber(key.trim());
                    if (inv == null) return Http.json(Http.obj("code", "1", "message", "发票不存在: " + key));
                    if (!Store.str(inv, "bill").isEmpty()) return Http.json(Http.obj("code", "1", "message", "发票已报销: " + key));
                    if (!owner.isEmpty() && !owner.equals(Store.str(inv, "owner"))) return Http.json(Http.obj("code", "1", "message", "发票不属于同一人"));
                    owner = Store.str(inv, "owner");
                    total = total.add(new BigDecimal(Store.str(inv, "amount").isEmpty() ? "0" : Store.str(inv, "amount")));
                    used.add(Store.str(inv, "id"));
                }
                if (used.size() == 0) return Http.json(Http.obj("code", "1", "message", "请选择发票"));
                String title = ("20".equals(r.param("TYPE")) || "TRAVEL".equalsIgnoreCase(r.param("TYPE")) ? "差旅费报销" : "费用报销")
                        + "（" + used.size() + "张发票）";
                JsonObject bill = TaskPart.createBill(store, owner, "FL-BX", title, total.setScale(2).toPlainString(), used);
                for (JsonElement id : used) store.find("invoices", "id", id.getAsString()).addProperty("bill", Store.str(bill, "id"));
                return Http.json(Http.obj("code", "0", "message", "", "data", Http.obj("BILL_ID", Store.str(bill, "id"), "DJBH", Store.str(bill, "djbh"))));
            }
        });
    }

    private boolean wechatApp(Http.Request r) {
        JsonObject app = store.find("wechatApps", "appId", r.param("access_user"));
        return app != null && Store.str(app, "secret").equals(r.param("access_token"));
    }

    /** The pictures whose field equals value (a user's cloud, or a bill's pictures), each with its invoices, paged. */
    private Http.Response load(Http.Request r, String field, String value) {
        JsonArray rows = new JsonArray();
        synchronized (store) {
            for (JsonElement e : store.list("invoiceImages")) {
                JsonObject img = e.getAsJsonObject();
                if (value.isEmpty() || !value.equals(Store.str(img, field))) continue;
                JsonArray invoices = new JsonArray();
                for (JsonElement i : store.list("invoices")) {
                    if (Store.str(img, "id").equals(Store.str(i.getAsJsonObject(), "image"))) invoices.add(Http.obj("dataMap", invoice(i.getAsJsonObject())));
                }
                rows.add(Http.obj("dataMap", Http.obj("F_ID", Store.str(img, "id"), "F_MC", Store.str(img, "name"),
                        "F_FILE_ID", Store.str(img, "folder"), "F_FILE_NAME", Store.str(img, "name"), "F_CHDATE", img.get("date").getAsLong(),
                        "F_USER", Store.str(img, "owner"), "F_DJGUID", Store.str(img, "billGuid"),
                        "imageUrl", "rest/image/file/" + Store.str(img, "id"), "imageThumbUrl", "rest/image/file/" + Store.str(img, "id")),
                        "dataSetMap", Http.obj("SYS_IMAGE_INVOICE", Http.obj("tableName", "SYS_IMAGE_INVOICE", "rowSetArray", invoices))));
            }
        }
        int size = Math.max(1, parse(r.param("PAGING_SHOWNUM"), Math.max(1, rows.size())));
        int from = (Math.max(1, parse(r.param("PAGING_START"), 1)) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) page.add(rows.get(i));
        return Http.json(Http.obj("code", "0", "data", Http.obj("responseObject", Http.obj("rowSetArray", page))));
    }

    /** imageData {rowSetArray [{dataMap {F_ID: the picture}, dataSetMap {SYS_IMAGE_INVOICE: the corrected invoice}}]}. */
    private Http.Response edit(Http.Request r) {
        JsonObject body = r.json == null ? new JsonObject() : r.json;
        JsonArray rows = body.has("imageData") ? body.getAsJsonObject("imageData").getAsJsonArray("rowSetArray") : new JsonArray();
        synchronized (store) {
            for (JsonElement row : rows) {
                String picture = Store.str(row.getAsJsonObject().getAsJsonObject("dataMap"), "F_ID");
                JsonObject target = null;
                for (JsonElement e : store.list("invoices")) {
                    if (picture.equals(Store.str(e.getAsJsonObject(), "image"))) target = e.getAsJsonObject();
                }
                if (target == null) return Http.json(Http.obj("code", "1", "message", "发票不存在"));
                if (!Store.str(target, "bill").isEmpty()) return Http.json(Http.obj("code", "1", "message", "发票已报销，不能修改"));
                for (JsonObject inv : invoicesOf(row.getAsJsonObject())) {
                    String[][] fields = {{"F_FPDM", "code"}, {"F_FPHM", "number"}, {"F_JSHJ", "amount"}, {"F_KPRQ", "date"},
                            {"F_FPTYPE", "kind"}, {"F_JYM", "check"}, {"F_XFMC", "seller"}, {"F_GFMC", "buyer"}};
                    for (String[] f : fields) {
                        if (!Store.str(inv, f[0]).isEmpty()) target.addProperty(f[1], Store.str(inv, f[0]));
                    }
                }
            }
        }
        return Http.json(Http.obj("code", "0", "message", ""));
    }

    private Http.Response delete(Http.Request r) {
        JsonArray data = r.json != null && r.json.has("data") ? r.json.getAsJsonArray("data") : new JsonArray();
        synchronized (store) {
            for (JsonElement e : data) {
                String id = Store.str(e.getAsJsonObject(), "F_YXGUID");
                JsonObject inv = store.find("invoices", "id", id);
                JsonObject img = store.find("invoiceImages", "id", id);
                if (inv == null && img == null) return Http.json(Http.obj("code", "1", "message", "发票不存在"));
                if (img != null && !Store.str(e.getAsJsonObject(), "F_DJGUID").equals(Store.str(img, "billGuid"))) {
                    return Http.json(Http.obj("code", "1", "message", "影像不属于该单据"));
                }
                if (inv != null && !Store.str(inv, "bill").isEmpty()) return Http.json(Http.obj("code", "1", "message", "发票已报销，不能删除"));
                if (inv != null) store.list("invoices").remove(inv);
                if (img != null) store.list("invoiceImages").remove(img);
            }
        }
        return Http.json(Http.obj("code", "0"));
    }

    private Http.Response upload(Http.Request r) {
        JsonObject body = r.json == null ? new JsonObject() : r.json;
        String user = Store.str(body.getAsJsonObject("params"), "UserName");
        if (store.user(user) == null) return Http.json(Http.obj("code", "1", "message", "用户不存在"));
        JsonArray rows = body.has("imageData") ? body.getAsJsonObject("imageData").getAsJsonArray("rowSetArray") : new JsonArray();
        synchronized (store) {
            // check every invoice first, so a refused upload keeps nothing
            for (JsonElement row : rows) {
                for (JsonObject inv : invoicesOf(row.getAsJsonObject())) {
                    JsonObject known = byNumber(Store.str(inv, "F_FPDM") + Store.str(inv, "F_FPHM"));
                    if (known != null && (!user.equals(Store.str(known, "owner")) || Store.str(row.getAsJsonObject().getAsJsonObject("dataMap"), "F_DJGUID").isEmpty())) return Http.json(Http.obj("code", "1", "message", "发票已上传: " + Store.str(inv, "F_FPHM")));
                }
            }
            for (JsonElement row : rows) {
                JsonObject map = row.getAsJsonObject().getAsJsonObject("dataMap");
                String id = "IMG" + store.token().substring(0, 12);
                JsonObject cloud = store.find("invoiceImages", "id", Store.str(map, "cloudImageID"));
                byte[] picture = decode(cloud != null && user.equals(Store.str(cloud, "owner")) ? Store.str(cloud, "data") : Store.str(map, "imgBase64"));
                // kept with its bytes, as FormPart's bill images are: FormPart serves them all (CtrlService, file/)
                store.list("invoiceImages").add(Http.obj("id", id, "owner", user, "name", Store.str(map, "F_MC"),
                        "folder", Store.str(map, "F_FILE_ID"), "date", System.currentTimeMillis(), "billGuid", Store.str(map, "F_DJGUID"),
                        "size", picture.length, "data", Base64.getEncoder().encodeToString(picture)));
                for (JsonObject inv : invoicesOf(row.getAsJsonObject())) {
                    store.list("invoices").add(Http.obj("id", "I" + store.token().substring(0, 12), "owner", user, "image", id,
                            "code", Store.str(inv, "F_FPDM"), "number", Store.str(inv, "F_FPHM"),
                            "amount", Store.str(inv, "F_JSHJ").isEmpty() ? Store.str(inv, "F_JE") : Store.str(inv, "F_JSHJ"),
                            "date", Store.str(inv, "F_KPRQ"), "kind", Store.str(inv, "F_FPTYPE"), "check", Store.str(inv, "F_JYM"),
                            "seller", Store.str(inv, "F_XFMC"), "buyer", Store.str(inv, "F_GFMC")));
                }
            }
        }
        return Http.json(Http.obj("code", "0", "message", ""));
    }

    /** The invoices of one uploaded picture; each dataMap may come as an object or as JSON text. */
    private static List<JsonObject> invoicesOf(JsonObject row) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject set = row.has("dataSetMap") ? row.getAsJsonObject("dataSetMap").getAsJsonObject("SYS_IMAGE_INVOICE") : null;
        if (set == null || !set.has("rowSetArray")) return out;
        for (JsonElement e : set.getAsJsonArray("rowSetArray")) {
            JsonElement map = e.getAsJsonObject().get("dataMap");
            if (map != null && map.isJsonPrimitive()) map = JsonParser.parseString(map.getAsString());
            if (map != null && map.isJsonObject()) out.add(map.getAsJsonObject());
        }
        return out;
    }

    /** An invoice by its number, its code and number run together, or its id. */
    private JsonObject byNumber(String key) {
        for (JsonElement e : store.list("invoices")) {
            JsonObject i = e.getAsJsonObject();
            if (key.equals(Store.str(i, "id")) || key.equals(Store.str(i, "number"))
                    || key.equals(Store.str(i, "code") + Store.str(i, "number"))) return i;
        }
        return null;
    }

    private static JsonObject invoice(JsonObject i) {
        return Http.obj("F_YXGUID", Store.str(i, "id"), "F_FPDM", Store.str(i, "code"), "F_FPHM", Store.str(i, "number"),
                "F_JE", Store.str(i, "amount"), "F_JSHJ", Store.str(i, "amount"), "F_KPRQ", Store.str(i, "date"),
                "F_FPTYPE", Store.str(i, "kind"), "F_JYM", Store.str(i, "check"), "F_XFMC", Store.str(i, "seller"),
                "F_GFMC", Store.str(i, "buyer"), "F_STATUS", Store.str(i, "bill").isEmpty() ? "0" : "1");
    }

    /** The invoice a picture's QR code holds, or null when it holds none. */
    static JsonObject recognize(byte[] picture) throws Exception {
        BufferedImage image = picture.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(picture));
        if (image == null) return null;
        Result result;
        try {
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(),
                    image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth())))), hints);
        } catch (NotFoundException e) {
            return null;
        }
        String[] f = result.getText().split(",", -1);
        if (f.length < 7 || !f[0].equals("01")) return null;
        String date = f[5].length() == 8 ? f[5].substring(0, 4) + "-" + f[5].substring(4, 6) + "-" + f[5].substring(6) : f[5];
        String check = f[6].length() > 6 ? f[6].substring(f[6].length() - 6) : f[6];
        return Http.obj("F_FPTYPE", KINDS.getOrDefault(f[1], ""), "invoice_type", KINDS.getOrDefault(f[1], ""),
                "F_FPDM", f[2], "F_FPHM", f[3], "F_JE", f[4], "F_JSHJ", f[4], "F_KPRQ", date, "F_JYM", check, "F_ANGLE", String.valueOf(angle(result)));
    }

    /** How far the picture is turned clockwise, to the nearest quarter, from the QR code's top edge. */
    private static int angle(Result result) {
        ResultPoint[] p = result.getResultPoints();
        if (p == null || p.length < 3) return 0;
        double degrees = Math.toDegrees(Math.atan2(p[2].getY() - p[1].getY(), p[2].getX() - p[1].getX()));
        return (int) ((Math.round(degrees / 90) * 90 + 360) % 360);
    }

    private static byte[] decode(String base64) {
        String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        try {
            return Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    private static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
