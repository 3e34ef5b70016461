package server;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static server.StubServerTest.json;

/** The study platform, called as CStudyAPIService posts its OSPRequestParamsBean. */
public class StudyPartTest {

    private StubServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        base = "http://127.0.0.1:" + server.port() + "/safestudy/rest/mobileServices/";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void integralTestIsScoredOnTheServerAndAddsPoints() throws Exception {
        JsonObject questions = json("POST", base + "integralTestQuery", "{\"ParamRoot\":{\"F_BH\":\"T-JF1\"},\"EnvRoot\":{}}");
        assertEquals(0, questions.get("code").getAsInt());
        assertEquals(2, questions.getAsJsonArray("data").size());
        // the form the test pages read: the type by name, with the answer they check against
        JsonObject first = questions.getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("单选题", first.get("F_TX").getAsString());
        assertEquals("A", first.get("F_DA").getAsString());

        // one right (Q001: A), one wrong (Q002 is AB)
        JsonObject result = json("POST", base + "integralTestAnswerSub", "{\"ParamRoot\":{\"F_RYBH\":\"zhangsan\",\"F_BH\":\"T-JF1\","
                + "\"ANSWER\":[{\"F_STID\":\"Q001\",\"F_DA\":\"A\"},{\"F_STID\":\"Q002\",\"F_DA\":\"A\"}]}}");
        assertEquals(50, result.getAsJsonObject("data").get("SCORE").getAsInt());
        JsonObject points = json("POST", base + "getJifenAccount", "{\"ParamRoot\":{\"F_RYBH\":\"zhangsan\"}}");
        assertEquals(String.valueOf(12 + StudyPart.POINTS_PER_ANSWER), points.getAsJsonObject("data").get("F_FZ").getAsString());
        String today = java.time.LocalDate.now().toString();
        JsonObject day = json("POST", base + "getDayJIfenDetail", "{\"ParamRoot\":{\"F_RYBH\":\"zhangsan\",\"F_DATE\":\"" + today + "\"}}");
        assertEquals(StudyPart.POINTS_PER_ANSWER, day.getAsJsonObject("data").get("todayCount").getAsInt());
        JsonObject bars = json("POST", base + "queryJIfenAmountBetweenDate", "{\"ParamRoot\":{\"F_RYBH\":\"zhangsan\",\"START_DATE\":\""
                + java.time.LocalDate.now().minusDays(1) + "\",\"END_DATE\":\"" + today + "\"}}");
        assertEquals("[0,2]", "[" + bars.getAsJsonArray("data").get(0).getAsJsonObject().get("dailyAmount") + ","
                + bars.getAsJsonArray("data").get(1).getAsJsonObject().get("dailyAmount") + "]");

        JsonObject unanswered = json("POST", base + "integralTestAnswerSub", "{\"ParamRoot\":{\"F_RYBH\":\"zhangsan\",\"F_BH\":\"T-JF1\","
                + "\"ANSWER\":[{\"F_STID\":\"Q001\",\"F_DA\":\"A\"}]}}");
        assertEquals(1, unanswered.get("code").getAsInt());
    }

    @Test
    public void theNewsDictionaryComesInPagesOfTen() throws Exception {
        String dict = "http://127.0.0.1:" + server.port() + "/safestudy/rest/dict/querydict";
        JsonObject first = json("POST", dict, "{\"ParamRoot\":{\"DCT_ID\":\"AQ_XXQA_XWZX\",\"PAGE\":\"1\"},\"EnvRoot\":{}}").getAsJsonObject("data");
        assertEquals(4, first.get("COUNT").getAsInt());
        assertEquals("安全生产月活动启动", first.getAsJsonArray("DATA").get(0).getAsJsonObject().get("F_BT").getAsString());
        JsonObject second = json("POST", dict, "{\"ParamRoot\":{\"DCT_ID\":\"AQ_XXQA_XWZX\",\"PAGE\":\"2\"},\"EnvRoot\":{}}").getAsJsonObject("data");
        assertEquals(0, second.getAsJsonArray("DATA").size());
    }

    @Test
    public void unitsOfTheUserRunFromTheTopDown() throws Exception {
        JsonObject units = json("POST", base + "getUserDeptList", "{\"ParamRoot\":{\"F_ZGBH\":\"lisi\"}}");
        assertEquals("U01-D02", units.getAsJsonArray("data").get(1).getAsJsonObject().get("F_ZZJG").getAsString());
        assertEquals(1, json("POST", base + "getUserDeptList", "{\"ParamRoot\":{\"F_ZGBH\":\"nobody\"}}").get("code").getAsInt());
    }

    @Test
    public void collectingANewsItemTogglesAndShowsInTheList() throws Exception {
        String collect = "{\"ParamRoot\":{\"F_NRID\":\"N002\",\"F_MKID\":\"PC_JZCM\",\"F_RYBH\":\"lisi\",\"TYPE\":\"IN\"}}";
        assertEquals(1, json("POST", base + "collection", collect).getAsJsonObject("data").get("state").getAsInt());
        assertEquals(1, json("POST", base + "collection", collect).getAsJsonObject("data").get("state").getAsInt());
        JsonObject detail = json("POST", base + "geXwzxDetail", "{\"ParamRoot\":{\"F_GUID\":\"N002\",\"F_OPUSER\":\"lisi\"}}");
        assertEquals(1, detail.getAsJsonObject("data").get("collectCount").getAsInt());
        String list = "http://127.0.0.1:" + server.port() + "/safestudy/rest/information/collectionlist";
        JsonObject record = json("POST", list, "{\"zgbh\":\"lisi\",\"page\":\"1\",\"size\":\"10\"}")
                .getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals("PC_JZCM", record.get("F_BH").getAsString());
        assertEquals("N002", record.getAsJsonObject("PC_JZCM").get("F_GUID").getAsString());
        assertEquals(0, json("POST", base + "collection", collect.replace("\"IN\"", "\"DEL\"")).getAsJsonObject("data").get("state").getAsInt());

        // the detail was read: it is in the history until the record is deleted
        String history = "http://127.0.0.1:" + server.port() + "/safestudy/rest/information/browsingHistorylist";
        String id = json("POST", history, "{\"zgbh\":\"lisi\"}").getAsJsonArray("result").get(0).getAsJsonObject().get("F_ID").getAsString();
        json("POST", "http://127.0.0.1:" + server.port() + "/safestudy/rest/information/deletecollectionlist",
                "{\"deletecollections\":[{\"F_ID\":\"" + id + "\"}]}");
        assertEquals(0, json("POST", history, "{\"zgbh\":\"lisi\"}").getAsJsonArray("result").size());
    }
    @Test
    public void subscriptionsTasksAndProgressFollowTheUsersState() throws Exception {
        // subscribing to a unit lists it and its news; DEL takes it away again
        String sub = "{\"ParamRoot\":{\"F_WHRDW\":\"安全监督部\",\"F_RYBH\":\"wangwu\",\"TYPE\":\"IN\"}}";
        json("POST", base + "subscribe", sub);
        assertEquals("安全监督部", json("POST", base + "getDyUserList", "{\"ParamRoot\":{\"F_RYBH\":\"wangwu\"}}")
                .getAsJsonObject("data").getAsJsonArray("DATA").get(0).getAsJsonObject().get("F_WHRDW").getAsString());
        assertEquals(3, json("POST", base + "getXwzxDyList", "{\"ParamRoot\":{\"F_RYBH\":\"wangwu\"}}").getAsJsonObject("data").get("COUNT").getAsInt());
        json("POST", base + "subscribe", sub.replace("\"IN\"", "\"DEL\""));
        assertEquals(0, json("POST", base + "getXwzxDyList", "{\"ParamRoot\":{\"F_RYBH\":\"wangwu\"}}").getAsJsonObject("data").get("COUNT").getAsInt());

        // the unit's tasks; a course watched through counts as learned in the task and the progress
        json("POST", base + "browserHistorySubmit", "{\"ParamRoot\":{\"F_XQID\":\"C001\",\"F_RYBH\":\"wangwu\",\"F_LLSC\":\"60\",\"F_ZSC\":\"60\"}}");
        com.google.gson.JsonArray tasks = json("POST", base + "learningTaskQuery", "{\"ParamRoot\":{\"F_RYID\":\"wangwu\"}}").getAsJsonArray("data");
        assertEquals(2, tasks.size());
        assertEquals("1", tasks.get(1).getAsJsonObject().getAsJsonArray("XX").get(0).getAsJsonObject().get("F_XXJD").getAsString());
        assertEquals(1, json("POST", base + "learningTaskQuery", "{\"ParamRoot\":{\"F_RYID\":\"lisi\"}}").getAsJsonArray("data").size());
        JsonObject progress = json("POST", base + "rateOfLearning", "{\"ParamRoot\":{\"F_RYID\":\"wangwu\"}}")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("C001", progress.get("F_ID").getAsString());
        assertEquals("1", progress.get("F_XXZT").getAsString());
    }

    /** The live broadcast's video platform: the config's account logs in, and only its token opens the user's device and the SIP server. */
    @Test
    public void theVideoPlatformOpensOnlyWithItsToken() throws Exception {
        String host = "http://127.0.0.1:" + server.port();
        JsonObject config = json("POST", host + "/safeplat/rest/video/apis/getConfig", null).getAsJsonObject("data");
        String login = config.get("video_site_intfc_LOGIN").getAsString() + "?username=" + config.get("video_site_username").getAsString() + "&password=";
        assertEquals(401, json("GET", login + "wrong", null).get("code").getAsInt());
        String token = json("GET", login + java.net.URLEncoder.encode(config.get("video_site_password").getAsString(), "UTF-8"), null)
                .getAsJsonObject("data").get("URLToken").getAsString();
        String users = config.get("video_site_intfc_USERINFO").getAsString();
        assertEquals(401, json("GET", users + "/zhangsan?token=forged", null).get("code").getAsInt());
        assertEquals(404, json("GET", users + "/lisi?token=" + token, null).get("code").getAsInt());
        java.net.HttpURLConnection forged = (java.net.HttpURLConnection) new java.net.URL(
                config.get("video_site_intfc_GETSERVERINFO").getAsString() + "?token=forged").openConnection();
        assertEquals(401, forged.getResponseCode());
    }
}
