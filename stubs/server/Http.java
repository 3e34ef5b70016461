/*
 * Part of the stand-in back end (see StubServer): a request as the app sends it (query string,
 * form body or JSON body) and the answer to send back.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class Http {

    static final Gson GSON = new Gson();

    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final String body;
        /** The body as sent (a serialized object for the EAI service). */
        public final byte[] raw;
        /** The JSON body, or null when the body is not a JSON object. */
        public final JsonObject json;
        private final Map<String, String> params = new HashMap<>();
        private final String host;
        private final Headers headers;

        Request(HttpExchange exchange, String path) throws IOException {
            this.method = exchange.getRequestMethod().toUpperCase();
            this.path = path;
            this.raw = exchange.getRequestBody().readAllBytes();
            this.body = new String(raw, StandardCharsets.UTF_8);
            this.host = exchange.getRequestHeaders().getFirst("Host");
            this.headers = exchange.getRequestHeaders();
            parseForm(exchange.getRequestURI().getRawQuery());
            JsonObject parsed = null;
            String trimmed = body.trim();
            if (trimmed.startsWith("{")) {
                try {
                    parsed = JsonParser.parseString(trimmed).getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // not JSON after all: read it as a form below
                }
            }
            this.json = parsed;
            if (parsed != null) {
                for (Map.Entry<String, JsonElement> e : parsed.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) params.putIfAbsent(e.getKey(), e.getValue().getAsString());
                }
            } else if (!trimmed.isEmpty()) {
                parseForm(trimmed);
            }
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                params.putIfAbsent(key, value);
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException notAForm) {
                return s; // a binary body, not a form: its bytes are read elsewhere
            }
        }

        /** A parameter from the query string, a form body or the top level of a JSON body; "" when absent. */
        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        /** The first of these parameters that is not empty. */
        public String param(String... names) {
            for (String n : names) {
                if (!param(n).isEmpty()) return param(n);
            }
            return "";
        }

        /** A request header (the app sends its device id as FMACAddr); "" when absent. */
        public String header(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v;
        }

        /** http://host:port as the client addressed this server, for URLs handed back to it. */
        public String baseUrl() {
            return "http://" + (host == null ? "127.0.0.1" : host);
        }
    }

    public static final class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** Reads a multipart body's text fields into fields; returns the bytes of the file part named file, or null. */
    static byte[] multipart(byte[] raw, String file, Map<String, String> fields) {
        // ISO-8859-1 keeps one char per byte, so positions in the text are positions in the body
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        int lineEnd = body.indexOf("\r\n");
        if (!body.startsWith("--") || lineEnd < 0) return null;
        String boundary = "\r\n" + body.substring(0, lineEnd);
        byte[] fileBytes = null;
        for (int at = lineEnd + 2, end; (end = body.indexOf(boundary, at)) > 0; at = end + boundary.length() + 2) {
            int head = body.indexOf("\r\n\r\n", at);
            String field = body.substring(at, head).replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (file.equals(field)) {
                fileBytes = Arrays.copyOfRange(raw, head + 4, end);
            } else {
                fields.put(field, new String(raw, head + 4, end - head - 4, StandardCharsets.UTF_8));
            }
        }
        return fileBytes;
    }

    public static Response json(Object value) {
        String text = value instanceof JsonElement ? value.toString() : GSON.toJson(value);
        return new Response(200, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Response text(int status, String text) {
        return new Response(status, "text/plain;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Response bytes(String contentType, byte[] body) {
        return new Response(200, contentType, body);
    }

    /** {"key": value, ...} from alternating keys and values. */
    public static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            o.add((String) keyValues[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    private Http() {
    }
}
