/*
 * Part of the stand-in back end (see StubServer): the seed data (seed.json) held in memory as a
 * mutable JSON tree, plus the short-lived state the endpoints keep (captchas, SMS codes, tokens).
 * Parts read and change it through the tree ("users", "organisation", "contacts", "groups",
 * "publics", "courses", "news", "rules", "questions", "points", "flows", "bills", "invoices",
 * "securityAuths", "files", "apps"; parts add lists of their own state) and the maps below.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Store {

    /** The folder holding seed.json and the resource package files (package/). */
    public final Path dir;
    /** The seed data; changed in place by the endpoints. */
    public final JsonObject data;
    /** Captcha texts by key (a user name for the web login captcha, a guid for the phone login one). */
    public final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** The last SMS code sent to each user id, with the time it was sent. */
    public final Map<String, long[]> smsCodes = new ConcurrentHashMap<>();
    /** Failed password logins in a row, by user id. */
    public final Map<String, Integer> loginFailures = new ConcurrentHashMap<>();
    /**
     * Tokens handed out for a user, mapped to the user id: the flowServerToken of each login, and
     * those other parts issue (such as a 4A token after an SMS check); a token logs its user in.
     */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();

    /** The port the HTTP server was asked for (0 in tests: the parts' own listeners take free ports too). */
    public volatile int httpPort;

    private final SecureRandom random = new SecureRandom();

    private Store(Path dir, JsonObject data) {
        this.dir = dir;
        this.data = data;
    }

    static Store load(Path dir) throws IOException {
        String text = new String(Files.readAllBytes(dir.resolve("seed.json")), StandardCharsets.UTF_8);
        return new Store(dir, JsonParser.parseString(text).getAsJsonObject());
    }

    /** The array under this top-level name (created empty when the seed has none). */
    public synchronized JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The first object of list(name) whose field equals value, or null. */
    public synchronized JsonObject find(String name, String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && value.equals(o.get(field).getAsString())) return o;
        }
        return null;
    }

    /** A seeded user by user id, or null. */
    public JsonObject user(String userId) {
        return find("users", "userId", userId);
    }

    /** A string field of an object, "" when absent. */
    public static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    /** A random code of this many digits. */
    public String digits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    /** A random token of 32 hex digits. */
    public String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
