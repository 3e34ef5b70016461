/*
 * Part of the stand-in back end (see StubServer): the server of the devops SDK (com.pf.devops), at
 * the manifest's OSP_SERVER_URL (/devops/). Each call names its app in the headers appId and
 * appSecret, registered as the seed's "apps" entry {appId: {"devopsSecret"}}; another gets code 1.
 *   auth/config/canUpload          -> {code 0, data {canSample true}}: a registered app's traces are sampled
 *   analysis/netTrace/reportV2     {data_list: the traces' JSON list, GZIP'd, in Base64} -> {code 0}
 *   bugReport/crash/report         {crashInfo} -> {code 0}
 * What is reported is kept: "netTraces" (each trace with its appId), "crashReports".
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPInputStream;

final class DevopsPart implements StubServer.Part {

    @Override
    public void register(StubServer.Router router, Store store) {
        router.add("GET", "/devops/auth/config/canUpload", r -> registered(store, r)
                ? Http.json(Http.obj("code", 0, "data", Http.obj("canSample", true))) : unknown());
        router.add("POST", "/devops/analysis/netTrace/reportV2", r -> {
            if (!registered(store, r)) return unknown();
            byte[] gzip = Base64.getDecoder().decode(Store.str(r.json, "data_list"));
            String traces = new String(new GZIPInputStream(new ByteArrayInputStream(gzip)).readAllBytes(), StandardCharsets.UTF_8);
            for (JsonElement trace : JsonParser.parseString(traces).getAsJsonArray()) {
                trace.getAsJsonObject().addProperty("appId", r.header("appId"));
                store.list("netTraces").add(trace);
            }
            return Http.json(Http.obj("code", 0));
        });
        router.add("POST", "/devops/bugReport/crash/report", r -> {
            if (!registered(store, r)) return unknown();
            store.list("crashReports").add(Http.obj("appId", r.header("appId"), "crashInfo", Store.str(r.json, "crashInfo")));
            return Http.json(Http.obj("code", 0));
        });
    }

    private static boolean registered(Store store, Http.Request r) {
        JsonObject app = store.data.getAsJsonObject("apps").getAsJsonObject(r.header("appId"));
        return app != null && !r.header("appSecret").isEmpty() && r.header("appSecret").equals(Store.str(app, "devopsSecret"));
    }

    private static Http.Response unknown() {
        return Http.json(Http.obj("code", 1, "message", "应用未注册"));
    }
}
