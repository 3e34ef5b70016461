/*
 * Part of the stand-in back end (see StubServer): the bill forms' services under
 * csBZCreateBillServerUrl (/BZServer).
 *   rest/form/providerformdata {params {MDL_ID, FLOW_ID, ...}} -> data.responseObject.billDataSet: the
 *       template of a new bill of that model: its table (named as the model) with one header row
 *       {MDL_ID, FLOW_ID, FLOW_NAME} of the flow ("flows" in seed.json) that runs the model's bills.
 *   rest/search/searchZGZD {F_ZZJG, Search} -> data.rowSetArray [{dataMap {F_ZGBH, F_ZGMC, F_YWBMBH,
 *       F_YWBMBHMC, F_YWZZJG, F_YWZZJGMC}}]: the staff of the unit F_ZZJG whose number or name holds Search.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
            rows.add(Http.obj("dataMap", Http.obj("MDL_ID", model, "FLOW_ID", Store.str(flow, "id"), "FLOW_NAME", Store.str(flow, "name"))));
            return Http.json(Http.obj("code", "0", "data", Http.obj("responseObject",
                    Http.obj("billDataSet", Http.obj("tableName", model, "rowSetArray", rows)))));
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
    }
}
