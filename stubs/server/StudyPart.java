/*
 * Part of the stand-in back end (see StubServer): the safety study platform under
 * csSafeStudyBaseUrl (/safestudy/, the Retrofit base of CStudyAPIService). Requests are JSON
 * {"ParamRoot": {...}, "EnvRoot": {...}}; answers {"code": 0 (success) or 1, "message", "data"},
 * lists as data {"DATA": [...], "COUNT", "ALLPAGE"} paged by PAGING_START (page from 0) and
 * PAGING_SHOWNUM. The user is the one the request names (F_OPUSER / F_RYBH, the login user id).
 * A few endpoints take the plain map as the body (no ParamRoot). Seed: "news", "courses", "rules",
 * "questions" (the test pages check an answer themselves: F_DA and F_JX go with each question, and
 * the server scores what is submitted), "points" per user, "studyTasks" (a unit's study tasks, each
 * naming items of one module), "warningChannels" (the accident warnings' channels), "banners" (the study
 * home's, each opening a news item), "pointRules" (the day's points tasks, by the reason points are logged
 * under) and "pointTitles" (the title a total reaches); courses carry a tag (continuing education's
 * sections) and their unit; "dict:AQ_XXQA_SSJL" holds the search words kept, counted for the hot words. Likes, collections, subscriptions and what was read or learned are kept per user (with when: "times"); a submitted test is scored here
 * against the stored answers and an integral test (F_BH) adds its points to the user's account.
 * A notice's no-remind choice (/safeplat/rest/noRemind) is kept per user name and notice ("noticeNoRemind").
 * The platform's mobile page (/safeplat/mobile/index.html, the study home's 积分 counter) is a plain page of the points
 * of the user its web view names ("UserName/<id>" in its User-Agent).
 * Rules carry a category: a kind of "ruleKinds" (the filter's tree per tab) or an area of "ruleAreas" (under 地方性法规);
 * "courseDetails" holds a course's chapters, lessons and lecture notes; a video news item names its film ("file", "seconds").
 * The mine pages read a user's post, project and signature ("studyProfiles"), licences ("licences") and
 * performance assessments ("assessments", one score a period).
 * News waiting for review ("newsTasks": drafts run through a flow of "flows") are listed by taskList and
 * approved or returned in TaskPart's flow center (/flowcenter/OpenAPIService/); one approved at its flow's
 * last node is published into "news" there, so the news lists show it.
 * A news item may name its audio ("audio": a file of stubs/server/audio, served under /fastdfs/news/).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

final class StudyPart implements StubServer.Part {

    private static final String BASE = "/safestudy/rest/mobileServices/";
    /** Points an integral test gives for each right answer. */
    static final int POINTS_PER_ANSWER = 2;

    private Store store;

    private interface Handler {
        Http.Response handle(JsonObject params) throws Exception;
    }

    private void add(StubServer.Router router, String path, Handler handler) {
        router.add("*", path, r -> {
            JsonObject params = r.json == null ? new JsonObject() : r.json.has("ParamRoot") ? r.json.getAsJsonObject("ParamRoot") : r.json;
            synchronized (store) {
                return handler.handle(params);
            }
        });
    }

    @Override
    public void register(StubServer.Router router, Store store) {
        this.store = store;
        // news (安全头条 / 新闻资讯): filtered by F_MKFL, F_FL, pinned (F_ZD "1") or not ("0")
        Handler newsList = p -> page(p, filter("news", n -> module(p, n) && matches(p, "F_FL", n, "fl")
                && (str(p, "F_ZD").isEmpty() || str(p, "F_ZD").equals(Store.str(n, "top"))), n -> news(n, p, false)));
        add(router, BASE + "geXwzxList", newsList);
        add(router, "/safestudy/rest/cultureMobileServices/geXwzxList", newsList);
        add(router, BASE + "geXwzxDetail", p -> {
            JsonObject n = store.find("news", "id", str(p, "F_GUID"));
            if (n == null) return fail("未查找到数据");
            history(p, n);
            return ok(news(n, p, true));
        });
        // news of the units the user (F_RYBH) subscribed to, or of one of them (F_WHRDW)
        add(router, BASE + "getXwzxDyList", p -> {
            JsonArray units = state(user(p)).getAsJsonArray("subscriptions");
            return page(p, filter("news", n -> module(p, n) && (str(p, "F_WHRDW").isEmpty()
                    ? units.contains(new JsonPrimitive(Store.str(n, "unit"))) : str(p, "F_WHRDW").equals(Store.str(n, "unit"))),
                    n -> news(n, p, false)));
        });
        // the units the user subscribed to (paged), as the subscription list shows them, with how many users subscribed (F_DYRS)
        add(router, BASE + "getDyUserList", p -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : state(user(p)).getAsJsonArray("subscriptions")) {
                String unit = e.getAsString();
                rows.add(Http.obj("F_ID", unit, "F_WHRDW", unit, "F_WHRDWMC", unit, "UNIT_ID", unit, "F_DWMC", unit,
                        "F_FBDWJC", unit, "F_MC", unit, "F_NOTE", filter("news", n -> unit.equals(Store.str(n, "unit"))).size() + "篇",
                        "F_DYRS", String.valueOf(count("subscriptions", unit))));
            }
            return page(p, rows);
        });
        // a notice's "don't remind me" (ALROVIONoticeDialog, csSafePlatBaseUrl): kept per user name and notice
        router.add("GET", "/safeplat/mobile/index.html", r -> {
            Matcher name = Pattern.compile("UserName/(\\S+)").matcher(r.header("User-Agent"));
            JsonObject u = name.find() ? store.user(name.group(1)) : null;
            if (u == null) return Http.text(404, "用户不存在");
            synchronized (store) {
                return Http.bytes("text/html;charset=UTF-8", ("<html><head><meta charset=\"utf-8\"><title>积分</title></head><body><h1>我的积分</h1><p>"
                        + Store.str(u, "userName") + "：" + account(Store.str(u, "userId")).get("total").getAsInt() + " 分</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8));
            }
        });
        add(router, "/safeplat/rest/noRemind", p -> {
            if (str(p, "UserName").isEmpty() || str(p, "F_GUID").isEmpty()) return fail("参数不全");
            JsonObject row = null;
            for (JsonElement e : store.list("noticeNoRemind")) {
                JsonObject o = e.getAsJsonObject();
                if (str(p, "UserName").equals(Store.str(o, "UserName")) && str(p, "F_GUID").equals(Store.str(o, "F_GUID"))) row = o;
            }
            if (row == null) store.list("noticeNoRemind").add(row = Http.obj("UserName", str(p, "UserName"), "F_GUID", str(p, "F_GUID")));
            row.addProperty("F_NOREMIND", str(p, "F_NOREMIND"));
            return ok(new JsonObject());
        });
        add(router, BASE + "thumbs", p -> toggle(p, "likes"));
        add(router, BASE + "collection", p -> toggle(p, "collections"));
        // CsMineCollectionParam: zgbh (the user), page (from 1), size -> {code, result [{F_ID, F_NRID, <PC_ kind>: item (its collectCount: how many users collected it)}]}
        router.add("*", "/safestudy/rest/information/collectionlist", r -> records(r, "collections"));
        router.add("*", "/safestudy/rest/information/browsingHistorylist", r -> records(r, "history"));
        // deletecollections [{F_ID}]: F_ID is "<user>|<list>|<item id>" as the lists hand it out
        router.add("*", "/safestudy/rest/information/deletecollectionlist", r -> {
            JsonArray ids = r.json != null && r.json.has("deletecollections") ? r.json.getAsJsonArray("deletecollections") : new JsonArray();
            synchronized (store) {
                for (JsonElement e : ids) {
                    String[] id = Store.str(e.getAsJsonObject(), "F_ID").split("\\|", 3);
                    if (id.length < 3 || store.user(id[0]) == null || !("collections".equals(id[1]) || "history".equals(id[1]))) return fail("记录不存在");
                    JsonArray list = state(id[0]).getAsJsonArray(id[1]);
                    while (list.remove(new JsonPrimitive(id[2]))) {
                        // every view of the item goes
                    }
                }
            }
            return ok("");
        });

        // the search of all study content: {params: {searchparam: {words, f_fl "flfg,bzgf,zdwj,fgjd" | kc (video courses) | kj (courseware), page (from 1), size}}};
        // f_bh: rules of that kind or area only (as lawOf's F_KIND)
        router.add("*", "/safestudy/rest/filesearch/search", r -> {
            JsonObject q = r.json != null && r.json.has("params") ? r.json.getAsJsonObject("params").getAsJsonObject("searchparam") : new JsonObject();
            List<String> kinds = Arrays.asList(str(q, "f_fl").split(","));
            String words = str(q, "words").trim();
            synchronized (store) {
                JsonObject data = new JsonObject();
                if (kinds.contains("kc") || kinds.contains("kj")) {
                    List<JsonObject> found = filter("courses", c -> Store.str(c, "title").contains(words) && kinds.contains("kc") == video(c),
                            c -> !video(c) ? StudyLibraryPart.row(store, c) : Http.obj("F_GUID", Store.str(c, "id"), "F_KCMC", Store.str(c, "title"), "F_BT", Store.str(c, "title"), "F_KCBQ", Store.str(c, "tag"),
                                    "F_WHRDWMC", Store.str(c, "unit"), "F_FBDWJC", Store.str(c, "unit"), "F_CRDATE", Store.str(c, "date"), "F_FBSJ", Store.str(c, "date")));
                    data.add(kinds.contains("kc") ? "course" : "courseware", Http.obj("code", 0, "total", found.size(), "result", searchPage(q, found)));
                } else {
                    List<JsonObject> found = filter("rules", n -> kinds.contains(Store.str(n, "kind").replaceFirst("^M_", "").toLowerCase())
                            && Store.str(n, "category").startsWith(str(q, "f_bh"))
                            && (Store.str(n, "title").contains(words) || Store.str(n, "content").contains(words)), n -> {
                        JsonObject row = Http.obj("file_guid", Store.str(n, "id"), "f_bt", Store.str(n, "title"), "doc_filename", Store.str(n, "title"),
                                "f_whrdwmc", Store.str(n, "unit"), "f_fbdwjc", Store.str(n, "unit"), "f_sssj", Store.str(n, "date"), "doc_upload_time", Store.str(n, "date"),
                                "doc_highlight", Store.str(n, "content"), "doc_type", "txt", "doc_content_type", new JsonArray());
                        JsonArray fl = new JsonArray();
                        fl.add(Store.str(n, "kind").replaceFirst("^M_", "").toLowerCase());
                        row.add("f_fl", fl);
                        return row;
                    });
                    data.add("file", Http.obj("code", 0, "total", found.size(), "countAll", found.size(), "result", searchPage(q, found)));
                }
                return ok(data);
            }
        });

        // rules (法规标准): see lawOf; pages of 10 from YM 1
        add(router, BASE + "lawsAndRegList", p -> {
            JsonObject paging = p.deepCopy();
            paging.addProperty("PAGING_START", String.valueOf(Math.max(0, parse(str(p, "YM"), 1) - 1)));
            paging.addProperty("PAGING_SHOWNUM", "10");
            return page(paging, filter("rules", n -> lawOf(p, n), n -> rule(n, false)));
        });
        // system documents (制度文件): rules of kind M_ZDWJ, by title (F_BT) and the unit (F_WHRDW, a unit
        // of the organisation and those under it; any other code is the whole tree), pages of 10 from YM 1
        add(router, BASE + "loadSysFileList", p -> {
            JsonObject paging = p.deepCopy();
            paging.addProperty("PAGING_START", String.valueOf(Math.max(0, parse(str(p, "YM"), 1) - 1)));
            paging.addProperty("PAGING_SHOWNUM", "10");
            return page(paging, filter("rules", n -> "M_ZDWJ".equals(Store.str(n, "kind")) && Store.str(n, "title").contains(str(p, "F_BT"))
                    && (store.find("organisation", "id", str(p, "F_WHRDW")) == null || Store.str(n, "unitId").startsWith(str(p, "F_WHRDW"))),
                    n -> rule(n, false)));
        });
        add(router, BASE + "lawsAndRegDetails", p -> {
            JsonObject n = store.find("rules", "id", str(p, "F_GUID"));
            if (n == null) return fail("未查找到数据");
            JsonObject details = rule(n, true);
            JsonObject data = details.deepCopy();
            data.add("DETAILS", details);
            // its files (seed "files"), served under /fastdfs/ by StudyLibraryPart
            JsonArray affix = new JsonArray();
            for (JsonElement f : n.has("files") ? n.getAsJsonArray("files") : new JsonArray()) affix.add(fastdfs(Store.str(n, "id"), Store.str(f.getAsJsonObject(), "name"), ""));
            data.add("AFFIX", affix);
            return ok(data);
        });
        // the rules of one unit a user subscribed to (F_WHRDW), as lawOf picks them, paged from PAGING_START 0
        add(router, BASE + "lawsAndRegDyList", p -> page(p, filter("rules",
                n -> lawOf(p, n) && str(p, "F_WHRDW").equals(Store.str(n, "unit")), n -> rule(n, false))));
        // the rules' kinds of one tab (FLKIND flfg, fgjd, bzgf) at the top, or under the kind F_PARENT;
        // F_MX "0": the kind has kinds or areas under it
        add(router, BASE + "lawsAndRegKind", p -> ok(Http.obj("DATA", array(filter("ruleKinds",
                k -> str(p, "FLKIND").equals(Store.str(k, "flkind")) && Store.str(k, "parent").isEmpty(), this::lawKind)))));
        add(router, BASE + "RegKindParent", p -> ok(Http.obj("DATA", array(filter("ruleKinds",
                k -> str(p, "FLKIND").equals(Store.str(k, "flkind")) && str(p, "F_PARENT").equals(Store.str(k, "parent")), this::lawKind)))));
        // the areas of the kind F_PARENT (地方性法规) under the area F_DQBH (none: the top ones)
        add(router, BASE + "AreaSelect", p -> ok(Http.obj("DATA", array(filter("ruleAreas",
                a -> str(p, "F_PARENT").equals(Store.str(a, "kind")) && str(p, "F_DQBH").equals(Store.str(a, "up")),
                a -> Http.obj("F_BH", Store.str(a, "code"), "F_MC", Store.str(a, "name"), "F_DQBHBF", Store.str(a, "code"), "F_PARENT", Store.str(a, "kind"),
                        "F_MX", filter("ruleAreas", b -> Store.str(a, "code").equals(Store.str(b, "up"))).isEmpty() ? "1" : "0"))))));
        // a course (F_XQID) with its chapters and lessons (zj / kj, each lesson's video as affix) and its lecture
        // notes (affix with no EXT_STR02; F_JYXZ "1": they may be downloaded), from "courseDetails"
        add(router, BASE + "courseDetial", p -> {
            JsonObject c = store.find("courses", "id", str(p, "F_XQID"));
            if (c == null) return fail("课程不存在");
            String id = Store.str(c, "id");
            JsonObject d = store.find("courseDetails", "course", id);
            if (d == null) d = new JsonObject();
            JsonArray learned = state(user(p)).getAsJsonArray("learned");
            JsonArray notes = new JsonArray();
            for (JsonElement f : d.has("notes") ? d.getAsJsonArray("notes") : new JsonArray()) notes.add(fastdfs(id, Store.str(f.getAsJsonObject(), "name"), ""));
            JsonArray zj = new JsonArray();
            for (JsonElement e : d.has("chapters") ? d.getAsJsonArray("chapters") : new JsonArray()) {
                JsonObject z = e.getAsJsonObject();
                JsonArray kj = new JsonArray();
                for (JsonElement l : z.getAsJsonArray("lessons")) {
                    JsonObject k = l.getAsJsonObject();
                    boolean done = learned.contains(new JsonPrimitive(Store.str(k, "id")));
                    kj.add(Http.obj("F_GUID", Store.str(k, "id"), "F_ID", Store.str(k, "id"), "F_MC", Store.str(k, "title"), "F_ZSC", Store.str(k, "seconds"),
                            "F_LLSC", done ? Store.str(k, "seconds") : "0", "F_XXZT", done ? "FINISHED" : "", "integralStatus", done ? "0" : "1",
                            "popUpTime", c.has("popUpTime") ? c.get("popUpTime").getAsInt() : 0, "zk", "0", "affix", Http.obj("F_NAME", Store.str(k, "file"), "FDFS_GROUP", "group1",
                            // its video is stored under the lesson's id (StudyLibraryPart serves it)
                            "FDFS_NAME", id + "/" + Store.str(k, "id") + Store.str(k, "file").replaceAll("^.*?(\\.[^.]*)?$", "$1"), "F_WJLX", "6", "EXT_STR02", "video")));
                }
                zj.add(Http.obj("F_GUID", Store.str(z, "id"), "F_BH", Store.str(z, "id"), "F_ZJMC", Store.str(z, "title"), "SFKS", "0", "kj", kj));
            }
            return ok(Http.obj("F_KCMC", Store.str(c, "title"), "F_KCBQ", Store.str(c, "tag"), "F_FBDWJC", Store.str(c, "unit"), "F_WHRDW", Store.str(c, "unit"),
                    "F_WHRDWMC", Store.str(c, "unit"), "F_OPUSER", Store.str(c, "unit"), "F_CRDATE", Store.str(c, "date"), "F_FBSJ", Store.str(c, "date"),
                    "F_KCDG", Store.str(d, "outline"), "F_KCJS", Store.str(d, "teacher"), "F_JSJJ", Store.str(d, "teacherIntro"), "F_JYXZ", Store.str(d, "notesDownload"),
                    "LLCS", String.valueOf(count("history", id)), "SCCS", String.valueOf(count("collections", id)), "DZCS", String.valueOf(count("likes", id)),
                    "SFKS", String.valueOf(filter("questions", q -> id.equals(Store.str(q, "course"))).size()), "KJ_CT", String.valueOf(zj.size()), "affix", notes, "zj", zj));
        });

        add(router, BASE + "getCourseDetails", p -> {
            JsonObject c = store.find("courses", "id", str(p, "F_GUID"));
            if (c == null) return fail("课程不存在");
            // integralStatus "0": the user has learned it (browserHistorySubmit)
            return ok(Http.obj("integralStatus", state(user(p)).getAsJsonArray("learned").contains(new JsonPrimitive(Store.str(c, "id"))) ? "0" : "1",
                    "popUpTime", c.has("popUpTime") ? c.get("popUpTime").getAsInt() : 0));
        });
        add(router, BASE + "browserHistorySubmit", p -> {
            // F_XQID studied for F_LLSC of F_ZSC seconds: learned once it has been watched through
            JsonObject item = item(str(p, "F_XQID"));
            if (item == null || user(p).isEmpty()) return fail("内容不存在");
            JsonObject s = state(user(p));
            keep(user(p), "history", str(p, "F_XQID"));
            JsonPrimitive id = new JsonPrimitive(str(p, "F_XQID"));
            if (parse(str(p, "F_LLSC"), 0) >= parse(str(p, "F_ZSC"), Integer.MAX_VALUE) && !s.getAsJsonArray("learned").contains(id)) {
                s.getAsJsonArray("learned").add(id);
            }
            return ok("");
        });
        // likes (DZ), collection (SC) and subscription to the publishing unit (DY) of one item
        add(router, BASE + "getDyScState", p -> {
            String id = str(p, "F_GUID");
            JsonObject s = state(user(p));
            JsonPrimitive key = new JsonPrimitive(id);
            JsonPrimitive unit = new JsonPrimitive(str(p, "F_WHRDW"));
            return ok(Http.obj("SC_STATE", s.getAsJsonArray("collections").contains(key) ? "1" : "0", "SC_SIZE", String.valueOf(count("collections", id)),
                    "DZ_STATE", s.getAsJsonArray("likes").contains(key) ? "1" : "0", "DZ_SIZE", String.valueOf(count("likes", id)),
                    "DY_STATE", s.getAsJsonArray("subscriptions").contains(unit) ? "1" : "0", "DY_SIZE", String.valueOf(count("subscriptions", str(p, "F_WHRDW"))),
                    "F_YDSL", String.valueOf(count("history", id))));
        });
        add(router, BASE + "subscribe", p -> {
            if (str(p, "F_WHRDW").isEmpty() || user(p).isEmpty()) return fail("缺少订阅单位");
            JsonArray mine = state(user(p)).getAsJsonArray("subscriptions");
            JsonPrimitive unit = new JsonPrimitive(str(p, "F_WHRDW"));
            boolean on = str(p, "TYPE").isEmpty() ? !mine.contains(unit) : "IN".equals(str(p, "TYPE"));
            mine.remove(unit);
            if (on) mine.add(unit);
            return Http.json(Http.obj("code", 0, "message", on ? "订阅成功" : "取消订阅", "data", Http.obj("state", on ? 1 : 0)));
        });

        // tests: the questions of a course (F_GUID) or of an integral test (F_BH), without answers
        add(router, BASE + "continuingLearningTestQuery", p -> questions(p, "course", str(p, "F_GUID")));
        add(router, BASE + "integralTestQuery", p -> questions(p, "test", str(p, "F_BH")));
        add(router, BASE + "continuingLearningTestAnswerSub", p -> submit(p, "course", str(p, "F_NRID"), 0));
        add(router, BASE + "integralTestAnswerSub", p -> submit(p, "test", str(p, "F_BH"), POINTS_PER_ANSWER));
        // a user's report of a wrong question (F_STID, F_NRFK), kept for the question bank's keepers
        add(router, BASE + "errortoTestService", p -> {
            if (store.find("questions", "id", str(p, "F_STID")) == null) return fail("题目不存在");
            if (str(p, "F_NRFK").trim().isEmpty()) return fail("请填写反馈内容");
            store.list("questionReports").add(Http.obj("F_STID", str(p, "F_STID"), "F_RYBH", user(p), "F_NRFK", str(p, "F_NRFK"), "F_CRDATE", today()));
            return ok("");
        });
        // the user's (F_RYID) video courses begun, with how far each is learned (F_XXJD 0..1)
        add(router, BASE + "rateOfLearning", p -> {
            JsonObject s = state(str(p, "F_RYID"));
            List<JsonObject> rows = filter("courses", c -> video(c) && s.getAsJsonArray("history").contains(new JsonPrimitive(Store.str(c, "id"))),
                    c -> course(c, s));
            return ok(slice(p, rows));
        });
        // the study tasks of the user's (F_RYID) unit: each names items of one module (F_MKID), as XX
        add(router, BASE + "learningTaskQuery", p -> {
            JsonObject u = store.user(str(p, "F_RYID"));
            if (u == null) return fail("用户不存在");
            JsonObject s = state(str(p, "F_RYID"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : filter("studyTasks", t -> Store.str(u, "orgId").startsWith(Store.str(t, "org")))) {
                JsonArray xx = new JsonArray();
                for (JsonElement id : t.getAsJsonArray("items")) {
                    JsonObject c = store.find("courses", "id", id.getAsString());
                    JsonObject row = c != null ? course(c, s) : item(id.getAsString());
                    if (row != null) xx.add(row);
                }
                rows.add(Http.obj("F_GUID", Store.str(t, "id"), "F_BT", Store.str(t, "title"), "F_MKID", Store.str(t, "mkid"),
                        "F_LX", Store.str(t, "mkid"), "F_CRDATE", Store.str(t, "date"), "F_CHDATE", Store.str(t, "date"), "XX", xx));
            }
            return ok(slice(p, rows));
        });
        // the accident warnings' channels; F_MX "1" asks for the leaf channels only
        add(router, BASE + "queryxxqajzcm", p -> {
            JsonArray channels = new JsonArray();
            for (JsonObject c : filter("warningChannels", c -> str(p, "F_MX").isEmpty() || "1".equals(Store.str(c, "leaf")))) {
                channels.add(Http.obj("F_BH", Store.str(c, "id"), "F_MC", Store.str(c, "name"), "F_MX", Store.str(c, "leaf"), "F_JS", "1", "F_SYZT", "1"));
            }
            return ok(channels);
        });
        // dictionaries: CSZZJG is the organisation, children of PARENTBH (top units without it)
        add(router, "/safestudy/rest/dict/querydict2", p -> {
            if (!"CSZZJG".equals(str(p, "DCT_ID"))) return ok(Http.obj("DATA", store.list("dict:" + str(p, "DCT_ID"))));
            JsonArray units = new JsonArray();
            for (JsonObject o : filter("organisation", o -> Store.str(o, "parent").equals(str(p, "PARENTBH")))) {
                boolean leaf = filter("organisation", c -> Store.str(c, "parent").equals(Store.str(o, "id"))).isEmpty();
                units.add(Http.obj("F_ZZJG", Store.str(o, "id"), "F_ZJDW", Store.str(o, "id"), "F_ZJDWMC", Store.str(o, "name"),
                        "F_MC", Store.str(o, "name"), "F_GSBM", Store.str(o, "id"), "F_MX", leaf ? "1" : "0", "F_JS", parse(str(p, "F_JS"), 0) + 1));
            }
            return ok(Http.obj("DATA", units));
        });
        // rows (InsertPool) added to a dictionary (DCT_ID), such as the search words (F_SSGJC)
        add(router, "/safestudy/rest/dict/savedict", p -> {
            if (str(p, "DCT_ID").isEmpty() || !p.has("InsertPool") || !p.get("InsertPool").isJsonArray()) return fail("缺少字典数据");
            store.list("dict:" + str(p, "DCT_ID")).addAll(p.getAsJsonArray("InsertPool"));
            return ok("");
        });
        // the daily question: the dialog checks the answer itself (TEST holds F_DA); the server keeps the days
        add(router, BASE + "dailyQueQuery", p -> {
            List<JsonObject> daily = filter("questions", q -> "daily".equals(Store.str(q, "test")));
            if (daily.isEmpty()) return fail("今日无题");
            JsonObject q = daily.get((int) (System.currentTimeMillis() / 86_400_000L) % daily.size());
            JsonObject test = question(q);
            test.addProperty("F_DA", Store.str(q, "answer"));
            test.addProperty("F_JX", Store.str(q, "explain"));
            int people = 0;
            for (JsonElement e : store.list("studyState")) {
                if (e.getAsJsonObject().getAsJsonArray("daily").contains(new JsonPrimitive(today()))) people++;
            }
            return ok(Http.obj("TEST", test, "TODAYANSWER", answeredOn(user(p), 0) ? "YES" : "NO",
                    "CONDAY", days(user(p)), "PEOPLECOUNT", people));
        });
        add(router, BASE + "dailyQueAnswer", p -> {
            JsonObject q = store.find("questions", "id", str(p, "F_STID"));
            if (q == null || user(p).isEmpty()) return fail("题目不存在");
            if (answeredOn(user(p), 0)) return fail("今日已答题");
            state(user(p)).getAsJsonArray("daily").add(today());
            boolean right = sorted(Store.str(q, "answer")).equals(sorted(str(p, "F_DA")));
            // a right answer gives as many points as days answered in a row, at most 5
            if (right) award(user(p), Math.min(5, days(user(p))), "每日一题");
            return ok(Http.obj("F_SFZQ", right ? "YES" : "NO", "CONDAY", days(user(p))));
        });
        // POST without a body: nobody's answering is barred here
        add(router, BASE + "getIntegralForbidStatus", p -> ok(Http.obj("integralStatus", "1")));

        // points
        add(router, BASE + "getJifenAccount", p -> {
            JsonObject account = account(user(p));
            // the points title (F_JFTX): the highest of pointTitles whose least points the total reaches
            String title = "";
            for (JsonObject t : filter("pointTitles", t -> account.get("total").getAsInt() >= t.get("min").getAsInt())) title = Store.str(t, "title");
            return ok(Http.obj("F_RYID", user(p), "F_FZ", String.valueOf(account.get("total").getAsInt()), "F_JFTX", title));
        });
        // the points ranking of a unit (F_DWBH, one of the organisation and those under it; any other code is the
        // whole company) by ORDER: F_ZJF this week's (the last 7 days), F_YJF this month's, F_FZ all points
        add(router, BASE + "getJfRankList", p -> {
            boolean unit = store.find("organisation", "id", str(p, "F_DWBH")) != null;
            String order = str(p, "ORDER").isEmpty() ? "F_FZ" : str(p, "ORDER");
            String weekFrom = LocalDate.now().minusDays(6).toString();
            String month = today().substring(0, 7);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : store.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (unit && !Store.str(u, "orgId").startsWith(str(p, "F_DWBH"))) continue;
                int week = 0;
                int thisMonth = 0;
                for (JsonElement l : account(Store.str(u, "userId")).getAsJsonArray("log")) {
                    String day = Store.str(l.getAsJsonObject(), "date");
                    int points = l.getAsJsonObject().get("points").getAsInt();
                    if (day.compareTo(weekFrom) >= 0) week += points;
                    if (day.startsWith(month)) thisMonth += points;
                }
                JsonObject org = store.find("organisation", "id", Store.str(u, "orgId"));
                rows.add(Http.obj("F_RYID", Store.str(u, "userId"), "F_NAME", Store.str(u, "userName"),
                        "F_FZ", String.valueOf(account(Store.str(u, "userId")).get("total").getAsInt()), "F_ZJF", String.valueOf(week),
                        "F_YJF", String.valueOf(thisMonth), "F_DWBH", Store.str(u, "orgId"), "F_DWMC", org == null ? "" : Store.str(org, "name")));
            }
            rows.sort((a, b) -> parse(Store.str(b, order), 0) - parse(Store.str(a, order), 0));
            JsonArray data = new JsonArray();
            JsonObject current = null;
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).addProperty("F_RANK", String.valueOf(i + 1));
                data.add(rows.get(i));
                if (Store.str(rows.get(i), "F_RYID").equals(user(p))) current = rows.get(i);
            }
            return ok(Http.obj("DATA", data, "ALLCOUNT", rows.size(), "ALLPAGE", 1, "CURRENT_DATA", current));
        });
        // one day's points records (F_RYBH, F_DATE yyyy-MM-dd) and the points of each day between two dates
        add(router, BASE + "getDayJIfenDetail", p -> {
            JsonArray records = new JsonArray();
            int total = 0;
            for (JsonElement e : account(str(p, "F_RYBH")).getAsJsonArray("log")) {
                JsonObject l = e.getAsJsonObject();
                if (!Store.str(l, "date").equals(str(p, "F_DATE"))) continue;
                total += l.get("points").getAsInt();
                records.add(Http.obj("F_RYBH", str(p, "F_RYBH"), "F_FZ", String.valueOf(l.get("points").getAsInt()),
                        "F_CZ", Store.str(l, "reason"), "F_NOTE", Store.str(l, "reason"), "F_CRDATE", Store.str(l, "date"), "F_CHDATE", Store.str(l, "date")));
            }
            return ok(Http.obj("todayCount", total, "records", records));
        });
        add(router, BASE + "queryJIfenAmountBetweenDate", p -> {
            LocalDate from;
            LocalDate to;
            try {
                from = LocalDate.parse(str(p, "START_DATE"));
                to = LocalDate.parse(str(p, "END_DATE"));
            } catch (DateTimeParseException e) {
                return fail("日期格式错误");
            }
            JsonArray days = new JsonArray();
            JsonArray log = account(str(p, "F_RYBH")).getAsJsonArray("log");
            for (LocalDate d = from; !d.isAfter(to) && days.size() < 366; d = d.plusDays(1)) {
                int sum = 0;
                for (JsonElement e : log) {
                    if (d.toString().equals(Store.str(e.getAsJsonObject(), "date"))) sum += e.getAsJsonObject().get("points").getAsInt();
                }
                days.add(Http.obj("date", d.toString(), "dailyAmount", sum));
            }
            return ok(days);
        });
        // the study home's banners: each opens a news item (F_DZLX XWZX, F_XQID) that is still there, or a web page (DKWY, F_WYLJ)
        add(router, BASE + "loadBannerList", p -> {
            JsonArray banners = new JsonArray();
            for (JsonObject b : filter("banners", b -> !"XWZX".equals(Store.str(b, "type")) || store.find("news", "id", Store.str(b, "target")) != null)) {
                banners.add(Http.obj("F_GUID", Store.str(b, "id"), "F_BT", Store.str(b, "title"), "F_DZLX", Store.str(b, "type"),
                        "F_XQID", Store.str(b, "target"), "F_WYLJ", "DKWY".equals(Store.str(b, "type")) ? Store.str(b, "target") : "",
                        "F_WHRDWMC", Store.str(b, "unit"), "F_CRDATE", Store.str(b, "date"), "F_CHDATE", Store.str(b, "date")));
            }
            return ok(banners);
        });
        // continuing education: the hot video courses (most studied first), then one section per course tag (F_KCBQ) with its
        // video courses (the tag's courseware: StudyLibraryPart's searchppt)
        add(router, BASE + "continuingEduQuery", p -> {
            JsonArray sections = new JsonArray();
            List<JsonObject> hot = filter("courses", StudyPart::video, c -> eduCourse(c, user(p)));
            hot.sort((a, b) -> parse(Store.str(b, "XXCS"), 0) - parse(Store.str(a, "XXCS"), 0));
            sections.add(Http.obj("TITLE", "热门课程", "DATA", array(hot)));
            List<String> tags = new ArrayList<>();
            for (JsonObject c : filter("courses", c -> !Store.str(c, "tag").isEmpty())) {
                if (!tags.contains(Store.str(c, "tag"))) tags.add(Store.str(c, "tag"));
            }
            for (String tag : tags) {
                sections.add(Http.obj("TITLE", tag, "DATA", array(filter("courses", c -> video(c) && tag.equals(Store.str(c, "tag")), c -> eduCourse(c, user(p))))));
            }
            return ok(sections);
        });
        // the courses of a tag (F_KCBQ, 热门课程 being all) or with a word (GJC) in the title, by title (CXTJ), pages YM (from 1) of MYSL
        add(router, BASE + "continuingEduQueryMore", p -> eduPage(p, c -> ("热门课程".equals(str(p, "F_KCBQ")) || matches(p, "F_KCBQ", c, "tag"))
                && Store.str(c, "title").contains(str(p, "GJC"))));
        // the courses of the units the user subscribed to, or of one of them (F_WHRDW)
        add(router, BASE + "continuingEduDyQuery", p -> {
            JsonArray units = state(user(p)).getAsJsonArray("subscriptions");
            return eduPage(p, c -> str(p, "F_WHRDW").isEmpty() ? units.contains(new JsonPrimitive(Store.str(c, "unit")))
                    : str(p, "F_WHRDW").equals(Store.str(c, "unit")));
        });
        // the most searched words (the search records kept by savedict), at most "count"
        add(router, BASE + "hotSearch", p -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonElement e : store.list("dict:AQ_XXQA_SSJL")) {
                String word = Store.str(e.getAsJsonObject(), "F_SSGJC").trim();
                if (!word.isEmpty()) counts.merge(word, 1, Integer::sum);
            }
            List<String> words = new ArrayList<>(counts.keySet());
            words.sort((a, b) -> counts.get(b) - counts.get(a));
            JsonArray hot = new JsonArray();
            for (String w : words.subList(0, Math.min(words.size(), Math.max(1, parse(str(p, "count"), 6))))) {
                hot.add(Http.obj("F_GUID", w, "F_SSGJC", w, "F_BH", String.valueOf(counts.get(w))));
            }
            return ok(hot);
        });
        // the points tasks: what the user earned today under each (F_DF) of its most (F_FZ); done (F_WCZT 1) when reached
        add(router, BASE + "integralRuleList", p -> {
            JsonArray rules = new JsonArray();
            for (JsonObject r : filter("pointRules", r -> true)) {
                int earned = 0;
                for (JsonElement e : account(user(p)).getAsJsonArray("log")) {
                    JsonObject l = e.getAsJsonObject();
                    if (today().equals(Store.str(l, "date")) && Store.str(r, "reason").equals(Store.str(l, "reason"))) earned += l.get("points").getAsInt();
                }
                int most = r.get("max").getAsInt();
                rules.add(Http.obj("F_BH", Store.str(r, "id"), "F_JFFL", Store.str(r, "name"), "F_NOTE", Store.str(r, "note"), "F_RYBH", user(p),
                        "F_FZ", String.valueOf(most), "F_DF", String.valueOf(Math.min(earned, most)), "F_WCZT", earned >= most ? "1" : "0"));
            }
            return ok(rules);
        });
        // the units the user (F_ZGBH) belongs to, from the top down: the unit ranking's choices
        add(router, BASE + "getUserDeptList", p -> {
            JsonObject u = store.user(str(p, "F_ZGBH"));
            if (u == null) return fail("用户不存在");
            List<JsonObject> chain = new ArrayList<>();
            for (JsonObject o = store.find("organisation", "id", Store.str(u, "orgId")); o != null && chain.size() < 20;
                 o = store.find("organisation", "id", Store.str(o, "parent"))) {
                chain.add(0, o);
            }
            JsonArray units = new JsonArray();
            for (int i = 0; i < chain.size(); i++) {
                units.add(Http.obj("F_ZZJG", Store.str(chain.get(i), "id"), "F_MC", Store.str(chain.get(i), "name"),
                        "F_JS", i + 1, "F_MX", i == chain.size() - 1 ? "1" : "0"));
            }
            return ok(units);
        });
        // the safety platform's user (csSafePlatBaseUrl rest/safecommon/service, GetLoginParamsPlugin, ParamRoot UserName):
        // unit and department from the user's organisation, post, project and signature from "studyProfiles"; code 1 is success here
        router.add("*", "/safeplat/rest/safecommon/service", r -> {
            JsonObject root = paramRoot(r.json);
            synchronized (store) {
                JsonObject u = store.user(str(root, "UserName"));
                if (u == null) return Http.json(Http.obj("code", 0, "message", "用户不存在"));
                JsonObject dept = store.find("organisation", "id", Store.str(u, "orgId"));
                JsonObject unit = dept == null ? null : store.find("organisation", "id", Store.str(dept, "parent"));
                JsonObject profile = store.find("studyProfiles", "userId", Store.str(u, "userId"));
                JsonObject user = Http.obj("F_ZGBH", Store.str(u, "userId"), "F_ZWMC", Store.str(u, "userName"),
                        "F_SSZZJG", Store.str(unit == null ? dept : unit, "id"), "F_SSZZJGMC", Store.str(unit == null ? dept : unit, "name"),
                        "F_SSBM", Store.str(dept, "id"), "F_SSBMMC", Store.str(dept, "name"), "F_GWBH", Store.str(profile, "postId"),
                        "F_GWMC", Store.str(profile, "post"), "F_SSXM", Store.str(profile, "project"),
                        "F_SSXMMC", Store.str(profile, "projectName"), "F_GXQM", Store.str(profile, "sign"));
                return Http.json(Http.obj("code", 1, "data", Http.obj("responseMap", Http.obj("ProductEnv", Http.obj("stubMap", user)))));
            }
        });
        // the user's licences and certificates (api/common/service, PublicPlugin getGlryInfo, ParamRoot userid): "licences"
        router.add("*", "/safeplat/api/common/service", r -> {
            JsonObject root = paramRoot(r.json);
            if (!"getGlryInfo".equals(str(root, "MethodName"))) return Http.json(Http.obj("code", 0, "success", "未知服务"));
            JsonArray rows = new JsonArray();
            synchronized (store) {
                for (JsonObject l : filter("licences", l -> Store.str(l, "userId").equals(str(root, "userid")))) {
                    rows.add(Http.obj("dataMap", Http.obj("F_ZGBH", str(root, "userid"), "F_BH", Store.str(l, "id"),
                            "F_MC", Store.str(l, "name"), "F_ZSBH", Store.str(l, "number"), "F_JZSJ", Store.str(l, "until"))));
                }
            }
            return Http.json(Http.obj("code", 1, "data", Http.obj("responseMap", Http.obj("ZSINFO", Http.obj("rowSetArray", rows)))));
        });
        // the performance score (csAssessmentEvaluationBaseUrl rest/assess/performanceScore, zgbh): the user's latest "assessments" period
        add(router, "/khpj/rest/assess/performanceScore", p -> {
            JsonObject latest = null;
            for (JsonObject a : filter("assessments", a -> Store.str(a, "userId").equals(str(p, "zgbh")))) {
                if (latest == null || Store.str(a, "period").compareTo(Store.str(latest, "period")) > 0) latest = a;
            }
            if (latest == null) return ok(null);
            return ok(Http.obj("F_KHRBH", str(p, "zgbh"), "F_KHQS", Store.str(latest, "period"), "F_HZDF", latest.get("score").getAsDouble()));
        });
        // the news waiting for review ("newsTasks": each a draft "news" run through a flow of "flows", approved or
        // returned in TaskPart's flow center): the user's (UserName) tasks of FLOW_ID that RESR_STATUS names (pending,
        // processed), or the one of GUID, paged, each {XWZX: the draft with BILL, its step to act on}
        TaskPart flows = new TaskPart(store);
        router.add("*", BASE + "taskList", r -> {
            JsonObject p = r.json != null && r.json.has("ParamRoot") ? r.json.getAsJsonObject("ParamRoot") : new JsonObject();
            synchronized (store) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject t : flows.tasks("newsTasks", str(p, "UserName"), str(p, "RESR_STATUS"), "")) {
                    if (!matches(p, "FLOW_ID", t, "flow") || !matches(p, "GUID", t, "id")) continue;
                    JsonObject xwzx = news(t.getAsJsonObject("news"), p, true);
                    xwzx.addProperty("F_GUID", Store.str(t, "id"));
                    xwzx.add("BILL", flows.taskData(r, t));
                    rows.add(Http.obj("XWZX", xwzx));
                }
                return ok(slice(p, rows));
            }
        });
        // a dictionary (DCT_ID) by pages of 10 (PAGE from 1): AQ_XXQA_XWZX is the news, any other its "dict:" rows
        add(router, "/safestudy/rest/dict/querydict", p -> {
            List<JsonObject> rows = "AQ_XXQA_XWZX".equals(str(p, "DCT_ID")) ? filter("news", n -> true, n -> news(n, p, false))
                    : filter("dict:" + str(p, "DCT_ID"), o -> true);
            JsonObject paging = Http.obj("PAGING_START", String.valueOf(Math.max(0, parse(str(p, "PAGE"), 1) - 1)), "PAGING_SHOWNUM", "10");
            return page(paging, rows);
        });
        // the live broadcast's video platform (CSLiveBroadcastViewModel): the safety platform's config (rest/video/apis/getConfig)
        // names the platform's account ("videoSites") and its addresses on this server; its login hands out a token
        // ("videoTokens", valid TokenTimeout seconds), the user info the user's GB28181 device ("videoDevices"), the server info
        // the SIP server (its public host being the one the app addressed); the platform answers code 200
        router.add("*", "/safeplat/rest/video/apis/getConfig", r -> {
            JsonObject site = first("videoSites");
            if (site == null) return fail("未配置视频平台");
            String api = r.baseUrl() + "/video/api/v1/";
            return ok(Http.obj("video_site_username", Store.str(site, "username"), "video_site_password", Store.str(site, "password"),
                    "video_site_intfc_LOGIN", api + "login", "video_site_intfc_USERINFO", api + "userinfo",
                    "video_site_intfc_GETSERVERINFO", api + "getserverinfo", "video_site_intfc_DEVICE_LIST", api + "devicelist",
                    "video_site_intfc_CHANNELLIST", api + "channellist", "video_site_intfc_CHANNELSNAP", api + "channelsnap",
                    "video_site_intfc_USERLIST", api + "userlist", "video_site_intfc_GETURL", api + "geturl"));
        });
        router.add("GET", "/video/api/v1/login", r -> {
            synchronized (store) {
                JsonObject site = first("videoSites");
                if (site == null || !Store.str(site, "username").equals(r.param("username")) || !Store.str(site, "password").equals(r.param("password"))) {
                    return Http.json(Http.obj("code", 401, "message", "用户名或密码错误"));
                }
                String token = store.token();
                int timeout = site.has("tokenTimeout") ? site.get("tokenTimeout").getAsInt() : 3600;
                store.list("videoTokens").add(Http.obj("token", token, "until", System.currentTimeMillis() + timeout * 1000L));
                return Http.json(Http.obj("code", 200, "data", Http.obj("URLToken", token, "Token", token, "AuthToken", token,
                        "CookieToken", token, "TokenTimeout", timeout)));
            }
        });
        router.add("GET", "/video/api/v1/userinfo/*", r -> {
            synchronized (store) {
                if (!videoToken(r.param("token"))) return Http.json(Http.obj("code", 401, "message", "token无效"));
                String userId = r.path.substring("/video/api/v1/userinfo/".length());
                JsonObject d = store.find("videoDevices", "userId", userId);
                if (d == null) return Http.json(Http.obj("code", 404, "message", "用户未绑定设备"));
                return Http.json(Http.obj("code", 200, "data", Http.obj("F_MC", Store.str(d, "name"), "F_SBBH", Store.str(d, "device"),
                        "F_TDBH", Store.str(d, "channel"), "F_BH", Store.str(d, "id"))));
            }
        });
        router.add("GET", "/video/api/v1/getserverinfo", r -> {
            synchronized (store) {
                if (!videoToken(r.param("token"))) return Http.text(401, "token无效");
                JsonObject site = first("videoSites");
                return Http.json(Http.obj("SIPHost", Store.str(site, "sipHost"), "SIPPublicHost", URI.create(r.baseUrl()).getHost(),
                        "SIPPort", site.get("sipPort").getAsInt(), "SIPRealm", Store.str(site, "realm"), "SIPSerial", Store.str(site, "serial"),
                        "SIPDevicePassword", Store.str(site, "devicePassword"), "Server", Store.str(site, "server"),
                        "PreferStreamFmt", Store.str(site, "streamFmt"), "ServerTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
            }
        });
        // a news item's audio (F_GROUP "news", F_PATHNAME "<id>/<file>" under csSafePlatImageFastDFSBaseUrl): the file
        // that the item's seed "audio" names, from stubs/server/audio
        router.add("GET", "/fastdfs/news/*", r -> {
            String[] path = r.path.split("/", 5);
            synchronized (store) {
                JsonObject n = path.length == 5 ? store.find("news", "id", path[3]) : null;
                if (n == null || !path[4].equals(Store.str(n, "audio"))) return Http.text(404, "文件不存在");
            }
            return Http.bytes("audio/wav", Files.readAllBytes(store.dir.resolve("audio").resolve(path[4])));
        });
        // the platform's token (csSafePlatBaseUrl ospcstoken/login, CStudyInterceptor): username carries the user's info as the
        // app seals it for the platform (CSGetUserInfoHandler: DES under the seed's "studyPlatform" userInfoKey, Base64); a
        // seeded user whose password matches gets a token of its own (kept in the store's tokens), as ospcookes "osptoken=<token>"
        router.add("POST", "/safeplat/ospcstoken/login", r -> {
            JsonObject info;
            try {
                Cipher des = Cipher.getInstance("DES");
                des.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(
                        Store.str(store.data.getAsJsonObject("studyPlatform"), "userInfoKey").getBytes(StandardCharsets.UTF_8))));
                info = JsonParser.parseString(new String(des.doFinal(Base64.getMimeDecoder().decode(str(r.json, "username"))),
                        StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (Exception e) {
                return fail("用户信息无效");
            }
            synchronized (store) {
                JsonObject u = store.user(str(info, "userName"));
                if (u == null || !Store.str(u, "password").equals(str(info, "passWord"))) return fail("用户名或密码错误");
                String token = store.token();
                store.tokens.put(token, Store.str(u, "userId"));
                return Http.json(Http.obj("ospcookes", "osptoken=" + token + ";userName=" + Store.str(u, "userId")));
            }
        });
        // the platform's context path: the app tells the platform's requests by "isp" in their address (CStudyInterceptor
        // adds the token to them), so csSafeStudyBaseUrl lies under /isp/; they are answered as without it
        router.add("*", "/isp/*", r -> {
            Http.Handler h = router.find(r.method, r.path.substring("/isp".length()));
            return h == null ? Http.text(404, "no endpoint " + r.method + " " + r.path) : h.handle(r);
        });
    }

    private JsonObject first(String list) {
        return store.list(list).size() == 0 ? null : store.list(list).get(0).getAsJsonObject();
    }

    /** Whether the video platform handed out this token and it has not timed out. */
    private boolean videoToken(String token) {
        for (JsonElement e : store.list("videoTokens")) {
            JsonObject t = e.getAsJsonObject();
            if (Store.str(t, "token").equals(token) && t.get("until").getAsLong() > System.currentTimeMillis()) return true;
        }
        return false;
    }

    /** paramObject.ParamRoot of a safety platform service request. */
    private static JsonObject paramRoot(JsonObject body) {
        JsonObject o = body != null && body.has("paramObject") ? body.getAsJsonObject("paramObject") : new JsonObject();
        return o.has("ParamRoot") ? o.getAsJsonObject("ParamRoot") : new JsonObject();
    }

    /** A course as the continuing-education lists show it: how often it was studied (XXCS) and collected (SCCS), and by this user (SFSC). */
    private JsonObject eduCourse(JsonObject c, String user) {
        String id = Store.str(c, "id");
        boolean mine = !user.isEmpty() && state(user).getAsJsonArray("collections").contains(new JsonPrimitive(id));
        int studied = 0;
        for (JsonElement e : store.list("studyState")) {
            for (JsonElement h : e.getAsJsonObject().getAsJsonArray("history")) if (id.equals(h.getAsString())) studied++;
        }
        return Http.obj("F_GUID", id, "F_KCMC", Store.str(c, "title"), "F_MC", Store.str(c, "title"), "F_KCBQ", Store.str(c, "tag"),
                "F_BH", id, "F_KJMC", Store.str(c, "title"), "XXCS", String.valueOf(studied), "SCCS", String.valueOf(count("collections", id)), "SFSC", mine ? "YES" : "NO");
    }

    /** One page (YM from 1, MYSL a page) of the video courses that pass, with the title filter CXTJ, as {DATA, COUNT}. */
    private Http.Response eduPage(JsonObject p, Predicate<JsonObject> keep) {
        List<JsonObject> found = filter("courses", c -> video(c) && keep.test(c) && Store.str(c, "title").contains(str(p, "CXTJ")), c -> eduCourse(c, user(p)));
        int size = Math.max(1, parse(str(p, "MYSL"), 10));
        int from = Math.max(0, parse(str(p, "YM"), 1) - 1) * size;
        return ok(Http.obj("TITLE", str(p, "F_KCBQ"), "DATA", array(found.subList(Math.min(from, found.size()), Math.min(found.size(), from + size))), "COUNT", found.size()));
    }

    /** The page "page" (from 1) of "size" rows of a search. */
    private static JsonArray searchPage(JsonObject q, List<JsonObject> rows) {
        int size = Math.max(1, parse(str(q, "size"), 10));
        int from = Math.max(0, parse(str(q, "page"), 1) - 1) * size;
        return array(rows.subList(Math.min(from, rows.size()), Math.min(rows.size(), from + size)));
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return a;
    }

    /** A user's collections or browsing history (newest first, each item once, with how many users collected it) as CsMineCollecctoinBrowserBean. */
    private Http.Response records(Http.Request r, String kind) {
        String user = r.param("zgbh");
        List<JsonObject> items = new ArrayList<>();
        synchronized (store) {
            JsonArray ids = state(user).getAsJsonArray(kind);
            Set<String> seen = new HashSet<>();
            for (int i = ids.size() - 1; i >= 0; i--) {
                String id = ids.get(i).getAsString();
                JsonObject item = item(id);
                if (item == null || !seen.add(id)) continue;
                item.addProperty("collectCount", count("collections", id));
                JsonObject row = Http.obj("F_ID", user + "|" + kind + "|" + id, "F_BH", recordKey(id), "F_NRID", id,
                        "F_CHDATE", Store.str(state(user).getAsJsonObject("times"), kind + "|" + id));
                row.add(recordKey(id), item);
                items.add(row);
            }
        }
        int size = Math.max(1, parse(r.param("size"), 10));
        int from = Math.max(0, parse(r.param("page"), 1) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + size); i++) list.add(items.get(i));
        return Http.json(Http.obj("code", 0, "result", list));
    }

    /** The field of CsMineCollecctoinBrowserBean.ResultBean that holds this item: PC_ and its module (PC_KJGL: courseware). */
    private String recordKey(String id) {
        JsonObject n = store.find("news", "id", id);
        if (n != null) return "PC_" + Store.str(n, "mkfl").replaceFirst("^PC_", "");
        JsonObject rule = store.find("rules", "id", id);
        if (rule != null) return "PC_" + Store.str(rule, "kind").replaceFirst("^M_", "");
        return video(store.find("courses", "id", id)) ? "PC_KCGL" : "PC_KJGL";
    }

    // ---- answers ----

    private Http.Response questions(JsonObject p, String field, String value) {
        JsonArray list = new JsonArray();
        for (JsonObject q : filter("questions", q -> value.equals(Store.str(q, field)))) list.add(question(q));
        return list.size() == 0 ? fail("没有试题") : ok(list);
    }

    /** Scores ANSWER [{F_STID, F_DA}] against the stored answers of the test's questions. */
    private Http.Response submit(JsonObject p, String field, String value, int pointsEach) {
        List<JsonObject> test = filter("questions", q -> value.equals(Store.str(q, field)));
        if (test.isEmpty()) return fail("没有试题");
        JsonArray answers = p.has("ANSWER") && p.get("ANSWER").isJsonArray() ? p.getAsJsonArray("ANSWER") : new JsonArray();
        int right = 0;
        JsonArray results = new JsonArray();
        for (JsonObject q : test) {
            String given = "";
            for (JsonElement a : answers) {
                if (Store.str(q, "id").equals(Store.str(a.getAsJsonObject(), "F_STID"))) given = Store.str(a.getAsJsonObject(), "F_DA");
            }
            if (given.isEmpty()) return fail("第" + (test.indexOf(q) + 1) + "道题答案为空！");
            boolean ok = sorted(given).equals(sorted(Store.str(q, "answer")));
            if (ok) right++;
            results.add(Http.obj("F_STID", Store.str(q, "id"), "F_SFZQ", ok ? "YES" : "NO", "F_DA", Store.str(q, "answer")));
        }
        int score = Math.round(100f * right / test.size());
        JsonObject state = state(user(p));
        state.getAsJsonObject("scores").addProperty(field + ":" + value, score);
        int points = right * pointsEach;
        if (points > 0) award(user(p), points, "积分答题");
        return ok(Http.obj("SCORE", score, "sizeALL", test.size(), "sizeSuccess", right, "JF", points, "RESULT", results));
    }

    private static String sorted(String answer) {
        char[] c = answer.toUpperCase().replaceAll("[^A-Z]", "").toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    /** Likes or collects the item F_NRID (or F_GUID): TYPE "IN" adds, "DEL" takes away, none toggles. */
    private Http.Response toggle(JsonObject p, String kind) {
        String id = str(p, "F_NRID").isEmpty() ? str(p, "F_GUID") : str(p, "F_NRID");
        if (item(id) == null || user(p).isEmpty()) return fail("内容不存在");
        JsonArray mine = state(user(p)).getAsJsonArray(kind);
        JsonPrimitive key = new JsonPrimitive(id);
        boolean on = str(p, "TYPE").isEmpty() ? !mine.contains(key) : "IN".equals(str(p, "TYPE"));
        mine.remove(key);
        if (on) keep(user(p), kind, id);
        return Http.json(Http.obj("code", 0, "message", on ? (kind.equals("likes") ? "点赞成功" : "收藏成功")
                : (kind.equals("likes") ? "取消点赞" : "取消收藏"), "data", Http.obj("state", on ? 1 : 0, "count", count(kind, id))));
    }

    /** How many users have this id in their likes, collections, subscriptions or history. */
    private int count(String kind, String id) {
        int n = 0;
        for (JsonElement e : store.list("studyState")) {
            if (e.getAsJsonObject().getAsJsonArray(kind).contains(new JsonPrimitive(id))) n++;
        }
        return n;
    }

    private void award(String user, int points, String reason) {
        JsonObject account = account(user);
        account.addProperty("total", account.get("total").getAsInt() + points);
        account.getAsJsonArray("log").add(Http.obj("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "points", points, "reason", reason));
    }

    private JsonObject account(String user) {
        JsonObject a = store.find("points", "userId", user);
        if (a == null) {
            a = Http.obj("userId", user, "total", 0, "log", new JsonArray());
            store.list("points").add(a);
        }
        if (!a.has("log")) a.add("log", new JsonArray());
        return a;
    }

    private JsonObject state(String user) {
        JsonObject s = store.find("studyState", "userId", user);
        if (s == null) {
            s = Http.obj("userId", user, "likes", new JsonArray(), "collections", new JsonArray(), "history", new JsonArray(),
                    "learned", new JsonArray(), "subscriptions", new JsonArray(), "daily", new JsonArray(), "scores", new JsonObject());
            store.list("studyState").add(s);
        }
        if (!s.has("times")) s.add("times", new JsonObject());
        return s;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Whether the user answered the daily question this many days ago. */
    private boolean answeredOn(String user, int daysAgo) {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - daysAgo * 86_400_000L));
        return state(user).getAsJsonArray("daily").contains(new JsonPrimitive(day));
    }

    /** Days in a row, up to today (or yesterday when today is still open), the user answered it. */
    private int days(String user) {
        int start = answeredOn(user, 0) ? 0 : 1;
        int n = 0;
        while (answeredOn(user, start + n)) n++;
        return n;
    }

    private void history(JsonObject p, JsonObject item) {
        if (!user(p).isEmpty()) keep(user(p), "history", Store.str(item, "id"));
    }

    /** Adds the item to the user's list (history, collections, likes) and keeps when, for the mine lists. */
    private void keep(String user, String kind, String id) {
        state(user).getAsJsonArray(kind).add(id);
        state(user).getAsJsonObject("times").addProperty(kind + "|" + id, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    /** Whether a course is a video course (its page: courseDetial's chapters); the others, of type ppt, are courseware. */
    private static boolean video(JsonObject course) {
        return !"ppt".equals(Store.str(course, "type"));
    }

    private boolean collected(JsonObject p, String id) {
        return !user(p).isEmpty() && state(user(p)).getAsJsonArray("collections").contains(new JsonPrimitive(id));
    }

    /** A news item, course or rule by its id, as a list row. */
    private JsonObject item(String id) {
        JsonObject n = store.find("news", "id", id);
        if (n != null) return news(n, new JsonObject(), false);
        JsonObject r = store.find("rules", "id", id);
        if (r != null) return rule(r, false);
        JsonObject c = store.find("courses", "id", id);
        if (c == null || !video(c)) return c == null ? null : StudyLibraryPart.row(store, c);
        return Http.obj("F_GUID", id, "F_KCMC", Store.str(c, "title"), "F_BT", Store.str(c, "title"), "F_FBDWJC", Store.str(c, "unit"),
                "F_CRDATE", Store.str(c, "date"), "F_MKFL", "PC_KCGL");
    }

    private JsonObject news(JsonObject n, JsonObject p, boolean full) {
        JsonObject o = Http.obj("F_GUID", Store.str(n, "id"), "F_BT", Store.str(n, "title"), "F_MC", Store.str(n, "unit"),
                "F_FBDWJC", Store.str(n, "unit"), "F_WHRDW", Store.str(n, "unit"), "F_WHRDWMC", Store.str(n, "unit"),
                "F_CRDATE", Store.str(n, "date"), "F_FBSJ", Store.str(n, "date"),
                "F_MKFL", Store.str(n, "mkfl"), "F_FL", Store.str(n, "fl"), "F_SFRD", Store.str(n, "hot"),
                "F_SFZJSP", Store.str(n, "top"), "collectCount", collected(p, Store.str(n, "id")) ? 1 : 0,
                "F_DZS", count("likes", Store.str(n, "id")), "F_SFDZ",
                !user(p).isEmpty() && state(user(p)).getAsJsonArray("likes").contains(new JsonPrimitive(Store.str(n, "id"))) ? "1" : "0");
        if (full) o.addProperty("F_ZW", Store.str(n, "content"));
        if (n.has("audio")) {
            o.addProperty("F_GROUP", "news");
            o.addProperty("F_PATHNAME", Store.str(n, "id") + "/" + Store.str(n, "audio"));
            o.addProperty("F_FILENAME", Store.str(n, "audio"));
        }
        // a video news item's film ("file", "seconds" long), stored under the item's id (StudyLibraryPart serves it)
        if (n.has("file")) o.add("AFFIX", array(List.of(Http.obj("F_NAME", Store.str(n, "file"), "FDFS_GROUP", "group1", "FDFS_NAME",
                Store.str(n, "id") + "/" + Store.str(n, "id") + Store.str(n, "file").replaceAll("^.*?(\\.[^.]*)?$", "$1"), "F_WJLX", "6", "EXT_STR02", "video"))));
        return o;
    }

    /** A file of a course as AFFIXBean names it under the file server (group1/<course>/<name>), tagged EXT_STR02. */
    private static JsonObject fastdfs(String course, String name, String tag) {
        return Http.obj("F_NAME", name, "FDFS_GROUP", "group1", "FDFS_NAME", course + "/" + name, "EXT_STR02", tag);
    }

    /**
     * Whether a rule is of the module M_MKFL, the tab's kind FGMK (M_FLFG, M_FGJD, M_BZGF), the kind or
     * area F_KIND picked in the filter (a code starts with the code of the kind or area it is under)
     * and has F_BT in its title; each given.
     */
    private static boolean lawOf(JsonObject p, JsonObject n) {
        return (str(p, "M_MKFL").isEmpty() || str(p, "M_MKFL").equals(Store.str(n, "mkfl")))
                && (str(p, "FGMK").isEmpty() || str(p, "FGMK").equals(Store.str(n, "kind")))
                && Store.str(n, "category").startsWith(str(p, "F_KIND")) && Store.str(n, "title").contains(str(p, "F_BT"));
    }

    /** A kind of rule as the filter list reads it (CStudyFilterItemBean). */
    private JsonObject lawKind(JsonObject k) {
        boolean leaf = filter("ruleKinds", c -> Store.str(k, "code").equals(Store.str(c, "parent"))).isEmpty()
                && filter("ruleAreas", a -> Store.str(k, "code").equals(Store.str(a, "kind"))).isEmpty();
        return Http.obj("F_BH", Store.str(k, "code"), "F_MC", Store.str(k, "name"), "F_PARENT", Store.str(k, "parent"), "F_MX", leaf ? "1" : "0");
    }

    private JsonObject rule(JsonObject n, boolean full) {
        JsonObject o = Http.obj("F_GUID", Store.str(n, "id"), "F_BT", Store.str(n, "title"), "FGMK", Store.str(n, "kind"),
                "F_FBDWJC", Store.str(n, "unit"), "F_WHRDW", Store.str(n, "unit"), "F_WHRDWMC", Store.str(n, "unit"), "F_FBSJ", Store.str(n, "date"), "F_SSSJ", Store.str(n, "date"),
                "F_CRDATE", Store.str(n, "date"), "F_BZHMC", Store.str(n, "title"));
        if (full) {
            o.addProperty("F_ZW", Store.str(n, "content"));
            o.addProperty("F_SFXZ", "1");
        }
        return o;
    }

    /** A question as the test pages read it: F_TX 单选题, 多选题, 判断题 or "6" (fill in), with F_DA and F_JX. */
    private static JsonObject question(JsonObject q) {
        String kind = Store.str(q, "kind");
        String type = "1".equals(kind) ? "单选题" : "2".equals(kind) ? "多选题" : "3".equals(kind) ? "判断题" : kind;
        JsonObject o = Http.obj("F_GUID", Store.str(q, "id"), "F_TM", Store.str(q, "text"), "F_TX", type, "F_TMLXBH", kind,
                "F_TMLXMC", type, "F_DA", Store.str(q, "answer"), "F_JX", Store.str(q, "explain"));
        JsonArray options = q.getAsJsonArray("options");
        for (int i = 0; options != null && i < options.size(); i++) {
            o.addProperty("F_XX" + (char) ('A' + i), options.get(i).getAsString());
        }
        return o;
    }

    private List<JsonObject> filter(String list, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list(list)) {
            if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static Http.Response page(JsonObject p, List<JsonObject> items) {
        int size = Math.max(1, parse(str(p, "PAGING_SHOWNUM"), items.isEmpty() ? 1 : items.size()));
        return ok(Http.obj("DATA", slice(p, items), "COUNT", items.size(), "ALLPAGE", Math.max(1, (items.size() + size - 1) / size)));
    }

    /** The page PAGING_START (from 0) of PAGING_SHOWNUM items, all of them without it. */
    private static JsonArray slice(JsonObject p, List<JsonObject> items) {
        int size = Math.max(1, parse(str(p, "PAGING_SHOWNUM"), items.isEmpty() ? 1 : items.size()));
        int start = parse(str(p, "PAGING_START"), 0) * size;
        JsonArray data = new JsonArray();
        for (int i = start; i < Math.min(items.size(), start + size); i++) data.add(items.get(i));
        return data;
    }

    private List<JsonObject> filter(String list, Predicate<JsonObject> keep, Function<JsonObject, JsonObject> map) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : filter(list, keep)) out.add(map.apply(o));
        return out;
    }

    /** Whether the news item is of the module F_MKFL asks for, named with or without its PC_ prefix. */
    private static boolean module(JsonObject p, JsonObject n) {
        return str(p, "F_MKFL").isEmpty() || str(p, "F_MKFL").replaceFirst("^PC_", "").equals(Store.str(n, "mkfl").replaceFirst("^PC_", ""));
    }

    /** A course as the progress and task lists show it, with how far this user's state has it learned. */
    private static JsonObject course(JsonObject c, JsonObject state) {
        boolean learned = state.getAsJsonArray("learned").contains(new JsonPrimitive(Store.str(c, "id")));
        // AFFIX: the course's files (its cover among them); the seed's courses have none
        return Http.obj("F_GUID", Store.str(c, "id"), "F_ID", Store.str(c, "id"), "F_XQID", Store.str(c, "id"), "F_KCMC", Store.str(c, "title"),
                "F_BT", Store.str(c, "title"), "zjmc", Store.str(c, "title"), "kjs", "1", "F_XXZT", learned ? "1" : "0",
                "F_XXJD", learned ? "1" : "0", "F_CHDATE", Store.str(c, "date"), "AFFIX", new JsonArray());
    }

    private static boolean matches(JsonObject p, String param, JsonObject item, String field) {
        return str(p, param).isEmpty() || str(p, param).equals(Store.str(item, field));
    }

    private static String user(JsonObject p) {
        return !str(p, "F_OPUSER").isEmpty() ? str(p, "F_OPUSER") : !str(p, "F_RYBH").isEmpty() ? str(p, "F_RYBH") : str(p, "F_ZGBH");
    }

    private static String str(JsonObject p, String name) {
        return p.has(name) && p.get(name).isJsonPrimitive() ? p.get(name).getAsString() : "";
    }

    private static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static Http.Response ok(Object data) {
        return Http.json(Http.obj("code", 0, "message", "", "data", data));
    }

    private static Http.Response fail(String message) {
        return Http.json(Http.obj("code", 1, "message", message));
    }
}
