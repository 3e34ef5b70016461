/*
 * Stand-in for the app's own back end: the maker's servers can't be had here, so this
 * small server answers the app's requests on 127.0.0.1 from a seed data set
 * (stubs/server/seed.json) that it keeps in memory. Every answer is computed from the request
 * and that state; nothing is canned. Plain Java 17 on the JDK's HTTP server, Gson for JSON.
 *
 * Start: StubServer.start(port) from a test (stop() it after), or from the project root
 *   mvn -B -q compile exec:java -Dexec.mainClass=server.StubServer
 * (port 18080, or -Dstubserver.port=N; not -Dexec.args, which the build's aapt step would also
 * take; the data folder comes from -Dstubserver.dir, default stubs/server).
 * src/main/assets/setting.properties points every server URL setting at
 * http://127.0.0.1:18080/<prefix> (BSServer/, WebLogin, safeplat/, ...).
 *
 * Adding endpoints: a part writes one class of its own in this package that implements
 * StubServer.Part and registers its routes in register(router, store), computing each answer
 * from the request and the Store (the seed's JSON tree plus the state that parts keep), then
 * adds one line for it to PARTS below. Routes are "METHOD /path" or "* /path" (any method);
 * a path ending in "/*" matches everything below it. A part that opens a listener of its own
 * (ImPart's IM socket) closes it in stop(). Paths are matched after repeated slashes
 * are folded (the app joins "BSServerUrl" and "/USER/..." into "//").
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public final class StubServer {

    /** One endpoint family, owned by one part. */
    public interface Part {
        void register(Router router, Store store) throws IOException;

        /** Called when the server stops: a part that opened its own listener (the IM socket) closes it. */
        default void stop() {
        }
    }

    /** The endpoint families, one line per part; each server gets its own instances. */
    static final List<Supplier<Part>> PARTS = List.of(
            StartEndpoints::new,
            LoginEndpoints::new,
            ImPart::new,
            StudyPart::new,
            TaskPart::new,
            InvoicePart::new,
            SecurityPart::new,
            EaiPart::new,
            AppAccountPart::new,
            FormPart::new,
            ChatPart::new,
            StudyLibraryPart::new,
            DevopsPart::new
    );

    public static final int DEFAULT_PORT = 18080;

    /** Maps "METHOD /path" to a handler. */
    public static final class Router {
        private final Map<String, Http.Handler> exact = new LinkedHashMap<>();
        private final Map<String, Http.Handler> prefixes = new LinkedHashMap<>();

        public void add(String method, String path, Http.Handler handler) {
            String key = method.toUpperCase() + " " + path;
            if (path.endsWith("/*")) {
                prefixes.put(key.substring(0, key.length() - 1), handler);
            } else {
                exact.put(key, handler);
            }
        }

        Http.Handler find(String method, String path) {
            for (String m : new String[]{method, "*"}) {
                Http.Handler h = exact.get(m + " " + path);
                if (h != null) return h;
            }
            for (Map.Entry<String, Http.Handler> e : prefixes.entrySet()) {
                String key = e.getKey();
                String m = key.substring(0, key.indexOf(' '));
                String prefix = key.substring(key.indexOf(' ') + 1);
                if ((m.equals(method) || m.equals("*")) && path.startsWith(prefix)) return e.getValue();
            }
            return null;
        }
    }

    private final HttpServer http;
    private final Store store;
    private final List<Part> parts;

    private StubServer(HttpServer http, Store store, List<Part> parts) {
        this.http = http;
        this.store = store;
        this.parts = parts;
    }

    public static StubServer start(int port) throws IOException {
        Path dir = Path.of(System.getProperty("stubserver.dir", "stubs/server"));
        Store store = Store.load(dir);
        store.httpPort = port;
        // the HTTP port first: when it is taken, no part has opened a listener of its own yet
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Router router = new Router();
        List<Part> parts = new ArrayList<>();
        try {
            for (Supplier<Part> supplier : PARTS) {
                Part part = supplier.get();
                part.register(router, store);
                parts.add(part);
            }
        } catch (IOException | RuntimeException e) {
            http.stop(0);
            parts.forEach(Part::stop);
            throw e;
        }
        http.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            Http.Response response;
            try {
                Http.Request request = new Http.Request(exchange, path);
                Http.Handler handler = router.find(request.method, path);
                response = handler == null
                        ? Http.text(404, "no endpoint " + request.method + " " + path)
                        : handler.handle(request);
            } catch (Exception e) {
                response = Http.text(500, String.valueOf(e));
            }
            exchange.getResponseHeaders().set("Content-Type", response.contentType);
            exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response.body);
            }
        });
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return new StubServer(http, store, parts);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The server's in-memory state, for tests that need what a user would read elsewhere (an SMS code). */
    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        for (Part part : parts) {
            part.stop();
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger("stubserver.port", DEFAULT_PORT);
        StubServer server = start(port);
        System.out.println("stand-in server on http://127.0.0.1:" + server.port() + "/");
        Thread.currentThread().join();
    }
}
