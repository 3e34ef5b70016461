/*
 * Part of the stand-in back end (see StubServer): the bill forms' services under
 * csBZCreateBillServerUrl (/BZServer).
 *   rest/form/providerformdata {params {MDL_ID, FLOW_ID, ...}} -> data.responseObject.billDataSet: the
 *       template of a new bill of that model: its table (named as the model) with one header row
 *       {MDL_ID, FLOW_ID, FLOW_NAME} of the flow ("flows" in seed.json) that runs the model's bills; with F_GUID
 *       (a saved bill opened to edit) that bill's row: its title F_BT, amount F_JE and maker F_BXR besides.
 *   rest/form/saveformdata {params {MDL_ID, FLOW_ID, UserName, F_BT}, images [their cloud disk addresses], data (the
 *       form's data)} -> data.FLOW_TASK_LIST {fLOW_ID, nODE_ID "start", bIZ_UNIT, bIZ_DATE, bIZ_DJBH, oP_ID, rowSet.dataMap
 *       {MDL_ID, OBJ_GUID, NODE_TAG, FLOW_NAME}}: a new bill of that flow, kept "saved" by its maker with its title, its
 *       pictures and files (each F_PATH of the data), which rest/flowtask/v1/submit then puts into its flow (TaskPart).
 *   rest/search/searchZGZD {F_ZZJG, Search} -> data.rowSetArray [{dataMap {F_ZGBH, F_ZGMC, F_YWBMBH,
 *       F_YWBMBHMC, F_YWZZJG, F_YWZZJGMC}}]: the staff of the unit F_ZZJG whose number or name holds Search.
 *   rest/affix/save  multipart {FILE, GUID (the bill), MDLID, FileName} -> {code 0, message "{F_ORDER}"}: the
 *       file kept as the bill's next attachment ("formAffixes": guid, mdl, order, name, size, its bytes in base64 as "data").
 *   GET /OSPServer/CtrlService?action=loadFile&GUID=<bill>&ORDE=<order> (OSPTaskAffix: a bill page's attachment) -> its bytes
 *   GET /kkfile/onlinePreview?url=<base64 of a file's address> (kkFileURL, the file preview server's stand-in): a page
 *       showing the file's name and, for a text file kept here, its text.
 *   rest/affix/delete {ParamRoot {F_GUID, F_ORDE}} -> code "0", or "1" when the bill has no such attachment.
 * and a bill's images under OSPTaskImage (/OSPServer), kept with the invoice pictures ("invoiceImages",
 * whose bill/loadData and bill/delete InvoicePart serves):
 *   rest/image/upload {imageData {rowSetArray [{dataMap {F_MC, F_DJGUID, imgBase64}}]}, params {UserName}}
 *       -> data.responseObject.rowSetArray [{dataMap {F_ID}}]: each picture kept as an image of the bill
 *       F_DJGUID (its size in bytes, and the bytes in base64 as "data"); code "1" for an unknown user or a
 *       picture without bill or bytes.
 * A bill's pictures are served back from their stored bytes where the app loads them:
 *   GET /OSPServer/CtrlService?action=loadImage&F_OBJECTID=<id> (the bill page's image strip, TaskPart's ImageData)
 *   GET /OSPServer/rest/image/file/<id> (bill/loadData's imageUrl, which a form's image cell loads).
 * InvoicePart's uploads (the invoice cloud's, a scanned bill's) keep their bytes there too: one store, one answer.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

final class FormPart implements StubServer.Part {

    private static final String BASE = "/BZServer/rest/";

    @Override
    public void register(StubServer.Router router, Store store) {
        router.add("POST", BASE + "form/providerformdata", r -> {
            JsonObject params = r.json == null || !r.json.has("params") ? new JsonObject() : r.json.getAsJsonObject("params");
            String model = Store.str(params, "MDL_ID");
            JsonObject flow = store.find("flows", "mdl", model);
            if (flow == null || !Store.str(params, "FLOW_ID").equals(Store.str(flow, "id"))) {
                return Http.json(Http.obj("code", "1", "message", "没有单据模型 " + model + "/" + Store.str(params, "FLOW_ID")));
            }
            JsonArray rows = new JsonArray();
            JsonObject row = Http.obj("MDL_ID", model, "FLOW_ID", Store.str(flow, "id"), "FLOW_NAME", Store.str(flow, "name"));
            if (params.has("F_GUID")) {
                JsonObject bill = store.find("bills", "id", Store.str(params, "F_GUID"));
                if (bill == null || !Store.str(bill, "flow").equals(Store.str(flow, "id"))) {
                    return Http.json(Http.obj("code", "1", "message", "没有单据 " + Store.str(params, "F_GUID")));
                }
                row.addProperty("F_BT", Store.str(bill, "title"));
                row.addProperty("F_JE", Store.str(bill, "amount"));
                row.addProperty("F_BXR", Store.str(bill, "owner"));
            }
            rows.add(Http.obj("dataMap", row));
            return Http.json(Http.obj("code", "0", "data", Http.obj("responseObject",
                    Http.obj("billDataSet", Http.obj("tableName", model, "rowSetArray", rows)))));
        });
        router.add("POST", BASE + "form/saveformdata", r -> {
            JsonObject params = r.json == null || !r.json.has("params") ? new JsonObject() : r.json.getAsJsonObject("params");
            synchronized (store) {
                JsonObject flow = store.find("flows", "id", Store.str(params, "FLOW_ID"));
                JsonObject owner = store.user(Store.str(params, "UserName"));
                if (flow == null || owner == null || !Store.str(flow, "mdl").equals(Store.str(params, "MDL_ID"))) {
                    return Http.json(Http.obj("code", "1", "message", "没有单据模型或制单人"));
                }
                JsonArray files = new JsonArray();
                paths(r.json.get("data"), files);
                int n = store.list("bills").size() + 1;
                String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                String id = "B" + String.format("%03d", n) + "-" + store.digits(4);
                String djbh = Store.str(flow, "category") + "-" + date.substring(0, 4) + "-" + String.format("%04d", n);
                store.list("bills").add(Http.obj("id", id, "djbh", djbh, "title", Store.str(params, "F_BT"), "owner", Store.str(owner, "userId"),
                        "amount", "", "date", date, "flow", Store.str(flow, "id"), "state", "saved", "node", "", "op", id + "-0",
                        "history", new JsonArray(), "images", r.json.has("images") ? r.json.get("images") : new JsonArray(), "files", files));
                return Http.json(Http.obj("code", "0", "data", Http.obj("FLOW_TASK_LIST", Http.obj("fLOW_ID", Store.str(flow, "id"),
                        "nODE_ID", "start", "bIZ_UNIT", Store.str(owner, "orgId"), "bIZ_DATE", date.replace("-", ""), "bIZ_DJBH", djbh,
                        "oP_ID", id + "-0", "rowSet", Http.obj("dataMap", Http.obj("MDL_ID", Store.str(flow, "mdl"), "OBJ_GUID", id,
                                "NODE_TAG", "start", "FLOW_NAME", Store.str(flow, "name")))))));
            }
        });
        router.add("POST", BASE + "search/searchZGZD", r -> {
            String unit = r.param("F_ZZJG");
            String search = r.param("Search");
            JsonObject unitOrg = store.find("organisation", "id", unit);
            JsonArray rows = new JsonArray();
            for (JsonElement e : store.list("users")) {
                JsonObject user = e.getAsJsonObject();
                JsonObject dept = store.find("organisation", "id", Store.str(user, "orgId"));
                if (dept == null || !Store.str(dept, "parent").equals(unit)) continue;
                if (!Store.str(user, "userId").contains(search) && !Store.str(user, "userName").contains(search)) continue;
                rows.add(Http.obj("dataMap", Http.obj("F_ZGBH", Store.str(user, "userId"), "F_ZGMC", Store.str(user, "userName"),
                        "F_YWBMBH", Store.str(dept, "id"), "F_YWBMBHMC", Store.str(dept, "name"),
                        "F_YWZZJG", unit, "F_YWZZJGMC", Store.str(unitOrg, "name"))));
            }
            return Http.json(Http.obj("code", "0", "message", "", "data", Http.obj("rowSetArray", rows)));
        });
        router.add("POST", BASE + "affix/save", r -> {
            Map<String, String> fields = new HashMap<>();
            byte[] file = Http.multipart(r.raw, "FILE", fields);
            String guid = fields.getOrDefault("GUID", "");
            if (file == null || guid.isEmpty()) return Http.json(Http.obj("code", 1, "message", "没有单据或文件"));
            synchronized (store) {
                int order = 0;
                for (JsonElement e : store.list("formAffixes")) {
                    JsonObject a = e.getAsJsonObject();
                    if (Store.str(a, "guid").equals(guid)) order = Math.max(order, a.get("order").getAsInt());
                }
                store.list("formAffixes").add(Http.obj("guid", guid, "mdl", fields.getOrDefault("MDLID", ""),
                        "order", order + 1, "name", fields.getOrDefault("FileName", ""), "size", file.length,
                        "data", Base64.getEncoder().encodeToString(file)));
                return Http.json(Http.obj("code", 0, "message", Http.obj("F_ORDER", String.valueOf(order + 1)).toString()));
            }
        });
        router.add("POST", "/OSPServer/rest/image/upload", r -> {
            JsonObject body = r.json == null ? new JsonObject() : r.json;
            String user = body.has("params") ? Store.str(body.getAsJsonObject("params"), "UserName") : "";
            if (store.user(user) == null) return Http.json(Http.obj("code", "1", "message", "用户不存在"));
            JsonArray rows = body.has("imageData") ? body.getAsJsonObject("imageData").getAsJsonArray("rowSetArray") : new JsonArray();
            JsonArray kept = new JsonArray();
            synchronized (store) {
                for (JsonElement row : rows) {
                    JsonObject map = row.getAsJsonObject().getAsJsonObject("dataMap");
                    String picture = Store.str(map, "imgBase64").replaceFirst("^data:[^,]*,", "").replaceAll("\\s", "");
                    if (Store.str(map, "F_DJGUID").isEmpty() || picture.isEmpty()) {
                        return Http.json(Http.obj("code", "1", "message", "影像没有单据或内容"));
                    }
                    String id = "IMG" + store.token().substring(0, 12);
                    store.list("invoiceImages").add(Http.obj("id", id, "owner", user, "name", Store.str(map, "F_MC"), "folder", "",
                            "date", System.currentTimeMillis(), "billGuid", Store.str(map, "F_DJGUID"),
                            "size", Base64.getDecoder().decode(picture).length, "data", picture));
                    kept.add(Http.obj("dataMap", Http.obj("F_ID", id)));
                }
            }
            return Http.json(Http.obj("code", "0", "data", Http.obj("responseObject", Http.obj("rowSetArray", kept))));
        });
        router.add("GET", "/OSPServer/CtrlService", r -> "loadImage".equals(r.param("action"))
                ? picture(store, r.param("F_OBJECTID")) : "loadFile".equals(r.param("action"))
                ? affixFile(store, r.param("GUID"), r.param("ORDE")) : Http.text(404, "no action " + r.param("action")));
        router.add("GET", "/kkfile/onlinePreview", r -> {
            String url = new String(Base64.getDecoder().decode(r.param("url")), StandardCharsets.UTF_8);
            Map<String, String> query = new HashMap<>();
            for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.putIfAbsent(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            JsonObject affix = affix(store, query.getOrDefault("GUID", ""), query.getOrDefault("ORDE", ""));
            if (affix == null) return Http.text(404, "文件不存在");
            String name = Store.str(affix, "name");
            String body = name.endsWith(".txt") ? "<pre>" + new String(Base64.getDecoder().decode(Store.str(affix, "data")), StandardCharsets.UTF_8)
                    .replace("&", "&amp;").replace("<", "&lt;") + "</pre>" : "<p>" + Store.str(affix, "size") + " 字节</p>";
            return Http.bytes("text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name
                    + "</title></head><body><h3>" + name + "</h3>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
        });
        router.add("GET", "/OSPServer/rest/image/file/*", r -> picture(store, r.path.substring("/OSPServer/rest/image/file/".length())));
        router.add("POST", BASE + "affix/delete", r -> {
            JsonObject param = r.json == null || !r.json.has("ParamRoot") ? new JsonObject() : r.json.getAsJsonObject("ParamRoot");
            synchronized (store) {
                JsonArray affixes = store.list("formAffixes");
                for (int i = 0; i < affixes.size(); i++) {
                    JsonObject a = affixes.get(i).getAsJsonObject();
                    if (Store.str(a, "guid").equals(Store.str(param, "F_GUID")) && Store.str(a, "order").equals(Store.str(param, "F_ORDE"))) {
                        affixes.remove(i);
                        return Http.json(Http.obj("code", "0", "message", ""));
                    }
                }
            }
            return Http.json(Http.obj("code", "1", "message", "没有该附件"));
        });
    }

    /** The stored bytes of a bill's picture ("invoiceImages" id, its "data"), or 404. */
    private static Http.Response picture(Store store, String id) {
        JsonObject img;
        synchronized (store) {
            img = store.find("invoiceImages", "id", id);
        }
        if (img != null && img.has("data")) return Http.bytes("image/png", Base64.getDecoder().decode(Store.str(img, "data")));
        return Http.text(404, "no picture " + id);
    }

    /** A bill's attachment kept by its order, or null. */
    private static JsonObject affix(Store store, String guid, String order) {
        synchronized (store) {
            for (JsonElement e : store.list("formAffixes")) {
                JsonObject a = e.getAsJsonObject();
                if (Store.str(a, "guid").equals(guid) && Store.str(a, "order").equals(order)) return a;
            }
            return null;
        }
    }

    /** The stored bytes of a bill's attachment, or 404. */
    private static Http.Response affixFile(Store store, String guid, String order) {
        JsonObject a = affix(store, guid, order);
        if (a == null || !a.has("data")) return Http.text(404, "没有该附件");
        return Http.bytes("application/octet-stream", Base64.getDecoder().decode(Store.str(a, "data")));
    }

    /** Each F_PATH (a file's address on the cloud disk) anywhere in a form's data. */
    private static void paths(JsonElement e, JsonArray into) {
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) paths(x, into);
        } else if (e != null && e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                if (f.getKey().equals("F_PATH") && f.getValue().isJsonPrimitive() && !f.getValue().getAsString().isEmpty()) into.add(f.getValue());
                else paths(f.getValue(), into);
            }
        }
    }
}
