/*
 * Part of the stand-in back end (see StubServer): app accounts (public numbers).
 *   {RestfulInterface}/publicUpgrade {publicId, deviceType} -> {result, publicUpgrade {<deviceType> {version,
 *     des, path}}}: the seed "publics" entry's package version; path is the zip below.
 *   <DefaultServerPath>/APPS/<appId>/Android/<publicId>.zip: the files of stubs/server/publics/<publicId>
 *     (app_frame.xml; form/: the forms its form and app messages open), zipped; the app id must be
 *     registered in seed "apps".
 *   {PublicNumberMainDataDownUrl}<IM user id>: the user's main data, tables separated by ";", each
 *     {"_Self_RowSet": {"Operation": "0"}, "<table>": [rows]}: USER (the user) and ORG (the organisation);
 *     an unknown IM user gets {F_SFCG "0", F_MESSAGE}.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class AppAccountPart implements StubServer.Part {

    @Override
    public void register(StubServer.Router router, Store store) {
        router.add("*", "/BSServer/user/publicUpgrade", r -> {
            JsonObject account = store.find("publics", "publicId", r.param("publicId"));
            if (account == null) return Http.json(Http.obj("result", "fail", "msg", "应用号不存在"));
            JsonObject upgrade = new JsonObject();
            JsonObject platform = account.getAsJsonObject(r.param("deviceType"));
            if (platform != null && Files.isDirectory(folder(store, r.param("publicId")))) {
                JsonObject answer = platform.deepCopy();
                // the request names no app: the package is kept under the first registered one
                answer.addProperty("path", r.baseUrl() + "/BSServer/APPS/" + store.data.getAsJsonObject("apps").keySet().iterator().next()
                        + "/Android/" + r.param("publicId") + ".zip");
                upgrade.add(r.param("deviceType"), answer);
            }
            return Http.json(Http.obj("result", "success", "publicUpgrade", upgrade));
        });
        router.add("GET", "/BSServer/APPS/*", r -> {
            String[] parts = r.path.split("/");
            // /BSServer/APPS/<appId>/Android/<publicId>.zip
            if (parts.length != 6 || !store.data.getAsJsonObject("apps").has(parts[3]) || !parts[5].endsWith(".zip")) {
                return Http.text(404, "no package " + r.path);
            }
            String id = parts[5].substring(0, parts[5].length() - 4);
            Path folder = folder(store, id);
            if (store.find("publics", "publicId", id) == null || !Files.isDirectory(folder)) return Http.text(404, "no package " + r.path);
            return Http.bytes("application/zip", StartEndpoints.zip(folder));
        });
        router.add("GET", "/IMServer/publicNumber/mainData/*", r -> {
            JsonObject user = store.find("users", "imUserId", r.path.substring("/IMServer/publicNumber/mainData/".length()));
            if (user == null) return Http.json(Http.obj("F_SFCG", "0", "F_MESSAGE", "用户不存在"));
            JsonArray users = new JsonArray();
            users.add(Http.obj("F_USERID", Store.str(user, "userId"), "F_NAME", Store.str(user, "userName"),
                    "F_IM_USERID", Store.str(user, "imUserId"), "F_ORGID", Store.str(user, "orgId"), "F_PHONE", Store.str(user, "phone")));
            JsonArray orgs = new JsonArray();
            synchronized (store) {
                for (JsonElement e : store.list("organisation")) {
                    JsonObject o = e.getAsJsonObject();
                    orgs.add(Http.obj("F_ID", Store.str(o, "id"), "F_NAME", Store.str(o, "name"), "F_PARENT", Store.str(o, "parent")));
                }
            }
            String text = table("USER", users) + ";" + table("ORG", orgs);
            return Http.bytes("application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
        });
    }

    private static String table(String name, JsonArray rows) {
        return Http.obj("_Self_RowSet", Http.obj("Operation", "0"), name, rows).toString();
    }

    private static Path folder(Store store, String publicId) {
        return store.dir.resolve("publics").resolve(publicId.replaceAll("[^0-9A-Za-z_-]", "_"));
    }
}
