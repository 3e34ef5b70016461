package server;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static server.StubServerTest.json;

/** The workflow, called as MissionTypeListFragment, BillListViewModel and TaskRequestUtils call it. */
public class TaskPartTest {

    private StubServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        base = "http://127.0.0.1:" + server.port() + "/BIZPortalServer";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void approvalMovesTheBillToTheNextApprover() throws Exception {
        JsonObject types = json("POST", base + "/rest/load/pendingTaskType", "{\"RESR_STATUS\":\"pending\",\"UserName\":\"zhangsan\"}");
        assertEquals(6, types.getAsJsonArray("TaskList").size());

        JsonObject tasks = json("POST", base + "/rest/load/LoadTask",
                "{\"RESR_STATUS\":\"pending\",\"UserName\":\"zhangsan\",\"FLOW_ID\":\"FL-BX\",\"PAGING_START\":0,\"PAGING_SHOWNUM\":4}");
        JsonObject task = tasks.getAsJsonArray("TaskList").get(0).getAsJsonObject().getAsJsonObject("TaskData");
        String submit = "{\"env\":{\"UserName\":\"%s\"},\"data\":[{\"OBJ_GUID\":\"" + task.get("OBJ_GUID").getAsString()
                + "\",\"OP_ID\":\"" + task.get("OP_ID").getAsString() + "\",\"OP_PROC_NOTE\":\"同意\"}]}";

        assertEquals("-1", json("POST", base + "/OpenAPIService/SubmitTask", String.format(submit, "lisi")).get("code").getAsString());
        assertEquals("0", json("POST", base + "/OpenAPIService/SubmitTask", String.format(submit, "zhangsan")).get("code").getAsString());
        // the same task can't be approved twice
        assertEquals("-1", json("POST", base + "/OpenAPIService/SubmitTask", String.format(submit, "zhangsan")).get("code").getAsString());

        JsonObject next = json("POST", base + "/rest/load/LoadTask", "{\"RESR_STATUS\":\"pending\",\"UserName\":\"lisi\"}");
        assertEquals(1, next.get("ALLCOUNT").getAsInt());
        assertEquals("N2", next.getAsJsonArray("TaskList").get(0).getAsJsonObject().getAsJsonObject("TaskData").get("NODE_TAG").getAsString());
        JsonObject done = json("POST", base + "/rest/load/LoadTask", "{\"RESR_STATUS\":\"processed\",\"UserName\":\"zhangsan\"}");
        assertEquals(1, done.get("ALLCOUNT").getAsInt());
    }

    @Test
    public void theNextApproverComesFromTheNodesCandidatesAndEndedFlowsAreHistory() throws Exception {
        JsonObject info = json("POST", base + "/rest/load/LoadShowClientInfo", "{\"OBJ_GUID\":\"B013\",\"NODE_TAG\":\"N1\"}");
        assertEquals(2, info.getAsJsonArray("TASK_LIST").get(0).getAsJsonObject().getAsJsonObject("ShowClient").getAsJsonArray("userMask").size());
        String submit = "{\"env\":{\"UserName\":\"zhangsan\"},\"data\":[{\"OBJ_GUID\":\"%s\",\"OP_ID\":\"%s-1\",\"N2N_TASK_TO_USER\":\"%s\"}]}";
        assertEquals("-1", json("POST", base + "/OpenAPIService/SubmitTask", String.format(submit, "B013", "B013", "")).get("code").getAsString());
        assertEquals("-1", json("POST", base + "/OpenAPIService/SubmitTask", String.format(submit, "B013", "B013", "zhaoliu")).get("code").getAsString());
        assertEquals("0", json("POST", base + "/OpenAPIService/SubmitTask", String.format(submit, "B013", "B013", "lisi")).get("code").getAsString());
        assertEquals(1, json("POST", base + "/rest/load/LoadTask", "{\"RESR_STATUS\":\"pending\",\"UserName\":\"lisi\",\"FLOW_ID\":\"FL-HT\"}").get("ALLCOUNT").getAsInt());

        String history = "{\"RESR_STATUS\":\"history\",\"UserName\":\"zhangsan\"}";
        assertEquals(0, json("POST", base + "/rest/load/pendingTaskType", history).getAsJsonArray("TaskList").size());
        assertEquals("0", json("POST", base + "/OpenAPIService/SubmitTask", String.format(submit, "B011", "B011", "")).get("code").getAsString());
        JsonObject types = json("POST", base + "/rest/load/pendingTaskType", history);
        assertEquals("技术", types.getAsJsonArray("TaskList").get(0).getAsJsonObject().get("BUSINESS_CATEGORY_MC").getAsString());
    }

    @Test
    public void aReturnGoesBackToAnEarlierNodeOfTheFlowOnly() throws Exception {
        JsonObject nodes = json("POST", base + "/rest/load/LoadRollback2NodeTags", "{\"FLOW_ID\":\"FL-ZL\",\"NODE_ID\":\"N2\",\"OBJ_GUID\":\"B017\"}");
        StringBuilder tags = new StringBuilder();
        for (com.google.gson.JsonElement n : nodes.getAsJsonArray("nodeTagList")) tags.append(n.getAsJsonObject().get("NODE_TAG").getAsString()).append(' ');
        // the maker's start and the node before the bill's
        assertEquals("0 N1 ", tags.toString());
        String back = "{\"env\":{\"UserName\":\"%s\"},\"data\":[{\"OBJ_GUID\":\"B017\",\"OP_ID\":\"%s\",\"RollBack2Node\":\"%s\"}]}";
        // only the node's approver sends it back; to a node at or after its own it goes back to its maker
        assertEquals("-1", json("POST", base + "/OpenAPIService/NewBreakTask", String.format(back, "lisi", "B017-2", "N1")).get("code").getAsString());
        assertEquals(1, json("POST", base + "/OpenAPIService/NewBreakTask", String.format(back, "zhangsan", "B017-2", "N1")).getAsJsonArray("SuccessList").size());
        JsonObject lisi = json("POST", base + "/rest/load/LoadTask", "{\"RESR_STATUS\":\"pending\",\"UserName\":\"lisi\",\"FLOW_ID\":\"FL-ZL\"}");
        assertEquals("N1", lisi.getAsJsonArray("TaskList").get(0).getAsJsonObject().getAsJsonObject("TaskData").get("NODE_TAG").getAsString());
        String op = lisi.getAsJsonArray("TaskList").get(0).getAsJsonObject().getAsJsonObject("TaskData").get("OP_ID").getAsString();
        assertEquals("0", json("POST", base + "/OpenAPIService/NewBreakTask", String.format(back, "lisi", op, "N2")).get("code").getAsString());
        assertEquals(1, json("POST", base + "/rest/load/LoadTask", "{\"RESR_STATUS\":\"mybill\",\"LoadMyBillType\":\"0\",\"UserName\":\"wangwu\"}").get("ALLCOUNT").getAsInt());
    }
}
