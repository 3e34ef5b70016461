/*
 * Part of the stand-in back end (see StubServer): the app's start. The splash's config
 * (ExpiredTime4AURL), the version check (BSServerUrl user/appUpgrade) and the resource package it
 * offers: a zip made on request from the files under stubs/server/package (the XML registry that
 * home's tabs and menus come from, Package/*.xml, and its icons, Image/*), unpacked by the app
 * into its unzip_res folder; the web pages the settings name (stubs/server/pages); and the offline
 * web packages (com.lb.offline): a business's files under stubs/server/offline/<bisName>, their
 * version computed from those files, zipped on request.
 */
package server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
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
        // user/appUpgrade: appId, deviceType -> appFile (the APK, its path a file under stubs/server/pages), appResource (the package), config
        router.add("*", "/BSServer/user/appUpgrade", r -> {
            JsonObject platform = platform(store, r);
            if (platform == null) return unknownApp(r);
            JsonObject device = platform.deepCopy();
            JsonObject resource = device.getAsJsonObject("appResource");
            if (resource != null) resource.addProperty("path", r.baseUrl() + "/BSServer/resources/" + r.param("appId") + "/" + PACKAGE_NAME);
            JsonObject apk = device.getAsJsonObject("appFile");
            if (apk != null && !Store.str(apk, "path").isEmpty()) apk.addProperty("path", r.baseUrl() + "/pages/" + Store.str(apk, "path"));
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
        // Web pages the settings name (policy_url), WeChat's invoice PDFs and the app's update: files under stubs/server/pages
        router.add("GET", "/pages/*", r -> {
            Path pages = store.dir.resolve("pages").normalize();
            Path file = pages.resolve(r.path.substring("/pages/".length())).normalize();
            if (!file.startsWith(pages) || !Files.isRegularFile(file)) return Http.text(404, "no page " + r.path);
            return Http.bytes(file.toString().endsWith(".pdf") ? "application/pdf" : "text/html;charset=UTF-8", Files.readAllBytes(file));
        });
        // Offline package info: clientType, bisName, offlineZipVer -> {bisName, offlineZipVer (the
        // current one), downloadUrl ("" when the asked version is the current one)}
        router.add("GET", "/BSServer/offline/packageInfo", r -> {
            Path files = offlinePackage(store, r.param("bisName"));
            if (files == null) return Http.text(404, "no offline package " + r.param("bisName"));
            String version = version(files);
            String url = version.equals(r.param("offlineZipVer")) ? "" : r.baseUrl() + "/BSServer/offline/zip/" + r.param("bisName") + ".zip";
            return Http.json(Http.obj("bisName", r.param("bisName"), "offlineZipVer", version, "downloadUrl", url));
        });
        // The offline package: /BSServer/offline/zip/<bisName>.zip
        router.add("GET", "/BSServer/offline/zip/*", r -> {
            String name = r.path.substring("/BSServer/offline/zip/".length());
            Path files = name.endsWith(".zip") ? offlinePackage(store, name.substring(0, name.length() - 4)) : null;
            if (files == null) return Http.text(404, "no offline package " + name);
            return Http.bytes("application/zip", zip(files));
        });
    }

    /** The folder of a business's offline package, or null when there is none. */
    private static Path offlinePackage(Store store, String bisName) {
        Path root = store.dir.resolve("offline").normalize();
        Path files = root.resolve(bisName).normalize();
        return !bisName.isEmpty() && root.equals(files.getParent()) && Files.isDirectory(files) ? files : null;
    }

    /** A package's version: the CRC-32 of its files' paths and contents, in hex. */
    private static String version(Path root) throws IOException {
        CRC32 crc = new CRC32();
        for (Path file : files(root)) {
            crc.update(root.relativize(file).toString().replace('\\', '/').getBytes(StandardCharsets.UTF_8));
            crc.update(Files.readAllBytes(file));
        }
        return Long.toHexString(crc.getValue());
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
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Path file : files(root)) {
                zip.putNextEntry(new ZipEntry(root.relativize(file).toString().replace('\\', '/')));
                zip.write(Files.readAllBytes(file));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** Every file below root, in path order. */
    private static List<Path> files(Path root) throws IOException {
        try (Stream<Path> walk = Files.walk(root)) {
            return walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
    }
}
