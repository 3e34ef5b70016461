/*
 * Part of the stand-in back end (see StubServer): the study platform's resource library under
 * csSafeStudyBaseUrl (/safestudy/rest/filesearch/). Courseware are the study section's courses of
 * type "ppt" (read only), each with its category, publishing unit and files from the
 * "studyLibrary" section's "courseware" (by course id). The library's resources are the rules
 * (法律法规, 标准规范, 制度文件) and the courseware; a courseware's files, a rule's files and the lecture notes
 * of a course's "courseDetails" (see StudyPart) are served under /fastdfs/.
 * The lessons of a course's "courseDetails" (its page: StudyPart's courseDetial) have their videos
 * served under /fastdfs/ too, each stored under the lesson's id; so has a video news item ("news" with a "file").
 * The file preview server's stand-in (csSafeFilePreviewBaseUrl): GET /preview/<URL-encoded Base64 of a file's address>
 * fetches the file from that address and answers a page showing its name and, for a text file, its text.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class StudyLibraryPart implements StubServer.Part {

    private static final String BASE = "/safestudy/rest/filesearch/";
    /** Courseware a page of searchppt holds. */
    static final int PAGE_SIZE = 10;

    private Store store;

    @Override
    public void register(StubServer.Router router, Store store) {
        this.store = store;
        // how many resources the library holds: {code, allcount}
        router.add("*", BASE + "resources", r -> {
            synchronized (store) {
                return Http.json(Http.obj("code", 0, "allcount", store.list("rules").size() + courseware().size()));
            }
        });
        // how many rows one table holds (AQ_XXQA_<kind>: rules of kind M_<kind>, KJ the courseware): {code, count}
        router.add("*", BASE + "dbresources", r -> {
            String table = r.param("db_table");
            if (!table.startsWith("AQ_XXQA_")) return Http.json(Http.obj("code", 1, "message", "未知资源表"));
            String kind = table.substring("AQ_XXQA_".length());
            synchronized (store) {
                int count = "KJ".equals(kind) ? courseware().size() : 0;
                for (JsonElement e : store.list("rules")) {
                    if (("M_" + kind).equals(Store.str(e.getAsJsonObject(), "kind"))) count++;
                }
                return Http.json(Http.obj("code", 0, "count", count));
            }
        });
        // courseware of a category (F_FLMC; 热门课程 or none: all, newest first) whose name holds words, page from 1
        router.add("*", BASE + "searchppt", r -> {
            JsonObject p = search(r);
            String category = Store.str(p, "F_FLMC");
            int page = Math.max(1, parse(Store.str(p, "page")));
            JsonArray result = new JsonArray();
            int total = 0;
            synchronized (store) {
                for (JsonObject c : courseware()) {
                    JsonObject row = row(store, c);
                    boolean inCategory = category.isEmpty() || "热门课程".equals(category) || category.equals(Store.str(row, "F_FLMC"));
                    if (!inCategory || !Store.str(row, "F_KJMC").contains(Store.str(p, "words"))) continue;
                    if (total++ >= (page - 1) * PAGE_SIZE && result.size() < PAGE_SIZE) result.add(row);
                }
            }
            return ok(Http.obj("courseware", Http.obj("code", 0, "total", total, "result", result)));
        });
        // one courseware by its F_BH
        router.add("*", BASE + "searchoneppt", r -> {
            String id = Store.str(search(r), "F_BH");
            synchronized (store) {
                for (JsonObject c : courseware()) {
                    if (Store.str(c, "id").equals(id)) {
                        JsonArray one = new JsonArray();
                        one.add(row(store, c));
                        return ok(Http.obj("course", Http.obj("result", one)));
                    }
                }
            }
            return Http.json(Http.obj("code", 1, "message", "课件不存在"));
        });
        // a courseware's file (csSafePlatFastDFSBaseUrl): /fastdfs/group1/<course id>/<file name>,
        // its text the courseware's title and description; a lesson's video: silent sound of the
        // lesson's length (this stand-in holds no films; the app's player plays it as any media)
        router.add("GET", "/fastdfs/*", r -> {
            String[] path = URLDecoder.decode(r.path, StandardCharsets.UTF_8).split("/", 5);
            synchronized (store) {
                List<JsonObject> films = lessons(path.length == 5 ? path[3] : "");
                JsonObject news = store.find("news", "id", path.length == 5 ? path[3] : "");
                if (news != null && news.has("file")) films.add(news);
                for (JsonObject l : films) {
                    if (path[4].equals(stored(l))) return Http.bytes("audio/wav", silence(parse(Store.str(l, "seconds"))));
                }
                for (JsonObject c : courseware()) {
                    JsonObject row = row(store, c);
                    for (JsonElement f : row.getAsJsonArray("affix")) {
                        if (path.length == 5 && path[3].equals(Store.str(c, "id")) && path[4].equals(Store.str(f.getAsJsonObject(), "F_NAME"))) {
                            String text = Store.str(row, "F_KJMC") + "\n" + Store.str(row, "F_KJMS") + "\n";
                            return Http.bytes("application/octet-stream", text.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                }
                // a course's lecture notes ("courseDetails") and a rule's files, their text as the seed gives it
                for (String[] owner : new String[][] {{"courseDetails", "course", "notes"}, {"rules", "id", "files"}}) {
                    for (JsonElement e : store.list(owner[0])) {
                        JsonObject d = e.getAsJsonObject();
                        for (JsonElement f : d.has(owner[2]) ? d.getAsJsonArray(owner[2]) : new JsonArray()) {
                            if (path.length == 5 && path[3].equals(Store.str(d, owner[1])) && path[4].equals(Store.str(f.getAsJsonObject(), "name"))) {
                                return Http.bytes("application/octet-stream", Store.str(f.getAsJsonObject(), "text").getBytes(StandardCharsets.UTF_8));
                            }
                        }
                    }
                }
            }
            return Http.text(404, "文件不存在");
        });
        router.add("GET", "/preview/*", r -> preview(r.path.substring("/preview/".length())));
    }

    /** The preview page of the file at the encoded address: its name and, when its bytes are text, its text. */
    private static Http.Response preview(String encoded) throws Exception {
        String url = new String(Base64.getDecoder().decode(URLDecoder.decode(encoded, StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        HttpURLConnection c = (HttpURLConnection) new URL(new URI(url).toASCIIString()).openConnection();
        if (c.getResponseCode() != 200) return Http.text(404, "文件不存在");
        byte[] file = c.getInputStream().readAllBytes();
        String name = URLDecoder.decode(url.substring(url.lastIndexOf('/') + 1), StandardCharsets.UTF_8);
        String body;
        try {
            body = "<pre>" + StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(file)).toString()
                    .replace("&", "&amp;").replace("<", "&lt;") + "</pre>";
            if (body.indexOf('\0') >= 0) throw new CharacterCodingException();
        } catch (CharacterCodingException notText) {
            body = "<p>" + file.length + " 字节</p>";
        }
        return Http.bytes("text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name
                + "</title></head><body><h3>" + name + "</h3>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** The search parameters {"params": {"searchparam": {...}}} of a request. */
    private static JsonObject search(Http.Request r) {
        if (r.json != null && r.json.has("params") && r.json.getAsJsonObject("params").has("searchparam")) {
            return r.json.getAsJsonObject("params").getAsJsonObject("searchparam");
        }
        return new JsonObject();
    }

    /** The lessons of a course (its "courseDetails" chapters' lessons), in their order. */
    private List<JsonObject> lessons(String course) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject details = store.find("courseDetails", "course", course);
        for (JsonElement z : details != null && details.has("chapters") ? details.getAsJsonArray("chapters") : new JsonArray()) {
            for (JsonElement l : z.getAsJsonObject().getAsJsonArray("lessons")) out.add(l.getAsJsonObject());
        }
        return out;
    }

    /** The name a lesson's (or a news item's) video is stored under: its id with the file's extension. */
    private static String stored(JsonObject lesson) {
        String file = Store.str(lesson, "file");
        return Store.str(lesson, "id") + (file.contains(".") ? file.substring(file.lastIndexOf('.')) : "");
    }

    /** So many seconds of 8 kHz mono 16-bit silence as a WAV file. */
    private static byte[] silence(int seconds) {
        int size = 8000 * 2 * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + size).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(size);
        return b.array();
    }

    /** The courses of type ppt, newest first. */
    private List<JsonObject> courseware() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("courses")) {
            if ("ppt".equals(Store.str(e.getAsJsonObject(), "type"))) out.add(e.getAsJsonObject());
        }
        out.sort((a, b) -> Store.str(b, "date").compareTo(Store.str(a, "date")));
        return out;
    }

    /** A courseware as the lists and the detail page read it (CStudySearchResultCoursewareListItemBean). */
    static JsonObject row(Store store, JsonObject course) {
        JsonObject more = new JsonObject();
        JsonObject library = store.data.has("studyLibrary") ? store.data.getAsJsonObject("studyLibrary") : new JsonObject();
        for (JsonElement e : library.has("courseware") ? library.getAsJsonArray("courseware") : new JsonArray()) {
            if (Store.str(e.getAsJsonObject(), "course").equals(Store.str(course, "id"))) more = e.getAsJsonObject();
        }
        JsonArray affix = new JsonArray();
        for (JsonElement f : more.has("files") ? more.getAsJsonArray("files") : new JsonArray()) {
            String name = f.getAsString();
            affix.add(Http.obj("F_NAME", name, "FDFS_GROUP", "group1", "FDFS_NAME", Store.str(course, "id") + "/" + name,
                    "F_WJLX", "2", "EXT_STR02", "file"));
        }
        return Http.obj("F_BH", Store.str(course, "id"), "F_KJMC", Store.str(course, "title"), "F_FLMC", Store.str(more, "category"),
                "F_KJMS", Store.str(more, "description"), "F_FBDWJC", Store.str(more, "unit"), "F_WHRDW", Store.str(more, "unit"),
                "F_WHRDWMC", Store.str(more, "unit"), "F_CRDATE", Store.str(course, "date") + " 00:00:00", "F_KJXZ", "1", "affix", affix);
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static Http.Response ok(Object data) {
        return Http.json(Http.obj("code", 0, "message", "", "data", data));
    }
}
