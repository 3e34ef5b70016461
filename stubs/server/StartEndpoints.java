/*
 * Part of the stand-in back end (see StubServer): the app's start. The splash's config
 * (ExpiredTime4AURL), the version check (BSServerUrl user/appUpgrade) and the resource package it
 * offers: a zip made on request from the files under stubs/server/package (the XML registry that
 * home's tabs and menus come from, Package/*.xml, and its icons, Image/*), unpacked by the app
 * into its unzip_res folder; and the web pages the settings name (stubs/server/pages).
 */
package server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class StartEndpoints implements StubServer.Part {

    static final String PACKAGE_NAME = "package.zip";

    @Override
    public void register(StubServer.Router router, Store store) {
        // ExpiredTime4AURL: appId, deviceType -> {"result","appUpgrade":{<deviceType>:{"config":{..}}}}
        router.add("*", "/BSServer/config/expiredTime4A", r -> {
            JsonObject platform = platform(store, r);
            if (platform == null) return unknownApp(r);
            JsonObject device = Http.obj("config", platform.get("config"));
            return Http.json(Http.obj("result", "success", "appUpgrade", Http.obj(r.param("deviceType"), device)));
        });
        // user/appUpgrade: appId, deviceType -> appFile (the APK), appResource (the package), config
        router.add("*", "/BSServer/user/appUpgrade", r -> {
            JsonObject platform = platform(store, r);
            if (platform == null) return unknownApp(r);
            JsonObject device = platform.deepCopy();
            JsonObject resource = device.getAsJsonObject("appResource");
            if (resource != null) resource.addProperty("path", r.baseUrl() + "/BSServer/resources/" + r.param("appId") + "/" + PACKAGE_NAME);
            return Http.json(Http.obj("result", "success", "appUpgrade", Http.obj(r.param("deviceType"), device)));
        });
        // The package: /BSServer/resources/<appId>/package.zip, and the DefaultServer* fallback
        // <DefaultServerPath>/MobileResource/<appId>/updateAndroidForWeChat.zip
        Http.Handler zip = r -> {
            String[] parts = r.path.split("/");
            String appId = parts.length > 3 ? parts[3] : "";
            if (!store.data.getAsJsonObject("apps").has(appId)) return Http.text(404, "no package for " + appId);
            return Http.bytes("application/zip", zip(store.dir.resolve("package")));
        };
        router.add("GET", "/BSServer/resources/*", zip);
        router.add("GET", "/BSServer/MobileResource/*", zip);
        // Web pages the settings name (policy_url) and WeChat's invoice PDFs: files under stubs/server/pages
        router.add("GET", "/pages/*", r -> {
            Path pages = store.dir.resolve("pages").normalize();
            Path file = pages.resolve(r.path.substring("/pages/".length())).normalize();
            if (!file.startsWith(pages) || !Files.isRegularFile(file)) return Http.text(404, "no page " + r.path);
            return Http.bytes(file.toString().endsWith(".pdf") ? "application/pdf" : "text/html;charset=UTF-8", Files.readAllBytes(file));
        });
    }

    /** The app's entry for the asked platform, or null when the app or platform is not registered. */
    private static JsonObject platform(Store store, Http.Request r) {
        JsonObject app = store.data.getAsJsonObject("apps").getAsJsonObject(r.param("appId"));
        return app == null ? null : app.getAsJsonObject(r.param("deviceType"));
    }

    private static Http.Response unknownApp(Http.Request r) {
        return Http.json(Http.obj("result", "fail", "msg", "应用未注册:" + r.param("appId") + "/" + r.param("deviceType")));
    }

    /** Every file below root, zipped under its path relative to root ("Package/Tab_Menu.xml"). */
    static byte[] zip(Path root) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Path file : files) {
                zip.putNextEntry(new ZipEntry(root.relativize(file).toString().replace('\\', '/')));
                zip.write(Files.readAllBytes(file));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
