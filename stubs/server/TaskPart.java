/*
 * Part of the stand-in back end (see StubServer): the workflow (OSPTaskURL = /BIZPortalServer).
 * Bills ("bills" in seed.json) run through a flow ("flows": its nodes in order, each with the
 * user who approves there). A bill in state "running" is a pending task of its current node's
 * user; an approval (OpenAPIService/SubmitTask) by that user moves it to the next node or ends it
 * ("done"), a return (BreakTask) sends it back to its owner ("returned"), and a retake
 * (RetakeTask) lets the last approver take it back while the next one has not acted. Each step is
 * kept in the bill's history. A returned or new bill enters its flow again through
 * rest/flowtask/v1/submit. Answers carry code "0", or "-1" with a message.
 * A node names its approver ("user"), or the users the one before it may choose from ("candidates":
 * the approval then carries N2N_TASK_TO_USER); an approver may hand the task to a colleague to
 * assist (rest/do/AssignTask), who then approves in their place. Approvers who sign give their
 * signing password ("signatures" in seed.json) to OpenAPIService/SAMOBILETOKEN first.
 *   rest/load/pendingTaskType, flowTaskGroup  {UserName, RESR_STATUS pending|processed|history|mybill, LoadMyBillType}
 *                              -> TaskList of flows with TASK_COUNT
 *   rest/bizapi/QueryNodeComplianceService  {checkNodes:[{flowId, nodeId}]} -> data.rowSetArray [{dataMap:{compliance}}]
 *   rest/load/LoadTask         {UserName, RESR_STATUS, FLOW_ID, BUSINESS_CATEGORY, BIZ_DJBH, MIN_JE, MAX_JE,
 *                               PAGING_START (page from 0), PAGING_SHOWNUM} -> ALLCOUNT, TaskList [{TaskData, BillData,
 *                               ImageData (the bill's pictures), AffixData (its attachments), HistoryTaskData}];
 *                               a bill back with its maker (returned or saved) is pending at NODE_TAG "start"
 *   OpenAPIService/LoadFlowTaskByGuid  RequestParam={"Param":"{\"OBJ_GUID\":..,\"OP_ID\":..}"} -> TaskList [one]
 *   /SAServer/api/OpenAPIService/BILLFormEnumer/{product}  RequestParam={"Param":"{\"OBJ_GUID\":..}"}
 *                              -> BillData {table: entry row} (the bill's "entries")
 *   OpenAPIService/SubmitTask|SubmitAssignTask|BreakTask|NewBreakTask|RetakeTask  {env:{UserName}, data:[{OBJ_GUID, OP_ID, OP_PROC_NOTE}]}
 *                              (a return whose RollBack2Node names an earlier node of the flow sends the bill there)
 *   rest/load/LoadRollback2NodeTags {FLOW_ID, NODE_ID, OBJ_GUID} -> nodeTagList: the start ("0", back to the maker)
 *                              and the flow's nodes before NODE_ID
 *   /flowcenter/OpenAPIService/SubmitTask|SubmitAssignTask|BreakTask  RequestParam="{Param={envRoot, paramRoot}}"
 *                              (the news under review, "newsTasks", in flows as the bills; listed by StudyPart's taskList;
 *                              one agreed at its flow's last node is published into "news", the study part's news lists)
 *   rest/load/LoadShowClientInfo {OBJ_GUID, NODE_TAG} -> TASK_LIST [{NODE_TAG.., ShowClient {nodeName, userMask}
 *                               when the node after NODE_TAG has candidates}]; for a bill entering its flow whose
 *                               nodes leave the approver to the maker ("showClient": the users offered), ShowClient
 *                               is the array of those nodes [{nodeTag, nodeName, userMask}]
 *   rest/do/AssignTask {UserName, OBJ_GUID, OP_ID, TASK_TO_USER, OP_PROC_NOTE}; /BZServer/rest/load/LoadAppointorFromUserTab
 *                              {F_ZZJG, CONDITION, PAGING_START, PAGING_SHOWNUM} -> USERLIST [{F_BH, F_MC}] of the unit
 *   /SAServer/OpenAPIService/SAMOBILETOKEN RequestParam={"Param":{USER, PASSWORD (md5)}} -> errCode 0 | 1
 *   rest/flowtask/v1/submit (the owner submits a bill into its flow; data[].ShowClient [{nodeTag, TASK_TO_USER}]
 *                               names the approver the owner chose for each "showClient" node)
 *   /BZServer/rest/search/getGRXX {F_ZGBH, F_XMBH} (the bill maker's unit and project: the chosen one of the unit's), getGRXMXX {F_ZGBH, F_XMJS} (projects)
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TaskPart implements StubServer.Part {

    private static final String BASE = "/BIZPortalServer";
    private Store store;

    TaskPart() {
    }

    /** The flows over this store, for the study part's news review list. */
    TaskPart(Store store) {
        this.store = store;
    }

    @Override
    public void register(StubServer.Router router, Store store) {
        this.store = store;
        Http.Handler taskTypes = r -> {
            synchronized (store) {
                Map<String, JsonObject> byFlow = new LinkedHashMap<>();
                for (JsonObject bill : bills(r)) {
                    JsonObject flow = flow(bill);
                    JsonObject row = byFlow.computeIfAbsent(Store.str(flow, "id"), k -> Http.obj("FLOW_ID", k,
                            "FLOW_MC", Store.str(flow, "name"), "BUSINESS_CATEGORY", Store.str(flow, "category"),
                            "BUSINESS_CATEGORY_MC", Store.str(flow, "categoryName"), "TASK_COUNT", 0));
                    row.addProperty("TASK_COUNT", row.get("TASK_COUNT").getAsInt() + 1);
                }
                JsonArray list = new JsonArray();
                byFlow.values().forEach(list::add);
                return Http.json(Http.obj("code", "0", "message", "", "errorCode", 0, "errorString", "", "TaskList", list));
            }
        };
        router.add("*", BASE + "/rest/load/pendingTaskType", taskTypes);
        router.add("*", BASE + "/rest/load/flowTaskGroup", taskTypes);
        // a node is compliant when the flow marks it so ("compliance": true)
        router.add("*", BASE + "/rest/bizapi/QueryNodeComplianceService", r -> {
            synchronized (store) {
                JsonArray rows = new JsonArray();
                JsonArray checks = r.json != null && r.json.has("checkNodes") ? r.json.getAsJsonArray("checkNodes") : new JsonArray();
                for (JsonElement e : checks) {
                    JsonObject flow = store.find("flows", "id", Store.str(e.getAsJsonObject(), "flowId"));
                    if (flow == null) return fail("流程不存在");
                    boolean compliance = false;
                    for (JsonObject n : nodes(flow)) {
                        if (Store.str(n, "tag").equals(Store.str(e.getAsJsonObject(), "nodeId"))) compliance = "true".equals(Store.str(n, "compliance"));
                    }
                    rows.add(Http.obj("dataMap", Http.obj("compliance", compliance)));
                }
                return Http.json(Http.obj("code", "0", "message", "", "data", Http.obj("rowSetArray", rows)));
            }
        });
        router.add("*", BASE + "/rest/load/LoadTask", r -> {
            synchronized (store) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject bill : bills(r)) {
                    JsonObject flow = flow(bill);
                    String given = Store.str(bill, "amount");
                    double amount = given.isEmpty() ? 0 : Double.parseDouble(given); // a form bill has none
                    if (!r.param("FLOW_ID").isEmpty() && !r.param("FLOW_ID").equals(Store.str(flow, "id"))) continue;
                    if (!r.param("BUSINESS_CATEGORY").isEmpty() && !r.param("BUSINESS_CATEGORY").equals(Store.str(flow, "category"))) continue;
                    if (!Store.str(bill, "djbh").contains(r.param("BIZ_DJBH"))) continue;
                    if (!r.param("MIN_JE").isEmpty() && amount < Double.parseDouble(r.param("MIN_JE"))) continue;
                    if (!r.param("MAX_JE").isEmpty() && amount > Double.parseDouble(r.param("MAX_JE"))) continue;
                    found.add(bill);
                }
                int size = Math.max(1, parse(r.param("PAGING_SHOWNUM"), Math.max(1, found.size())));
                int start = parse(r.param("PAGING_START"), 0) * size;
                JsonArray list = new JsonArray();
                for (int i = start; i < Math.min(found.size(), start + size); i++) list.add(task(r, found.get(i)));
                return Http.json(Http.obj("code", "0", "message", "", "ALLCOUNT", found.size(), "TaskList", list));
            }
        });
        router.add("*", BASE + "/OpenAPIService/LoadFlowTaskByGuid", r -> {
            JsonObject param = new JsonObject();
            String wrapped = r.param("RequestParam");
            if (!wrapped.isEmpty()) param = JsonParser.parseString(JsonParser.parseString(wrapped).getAsJsonObject().get("Param").getAsString()).getAsJsonObject();
            synchronized (store) {
                JsonObject bill = store.find("bills", "id", Store.str(param, "OBJ_GUID"));
                if (bill == null) return Http.json(Http.obj("code", "-1", "ErrorCode", 1, "message", "单据不存在", "ErrorString", "单据不存在"));
                JsonArray list = new JsonArray();
                list.add(task(r, bill));
                return Http.json(Http.obj("code", "0", "ErrorCode", 0, "message", "", "TaskList", list));
            }
        });
        // a bill's entries (分录), one row per entry table, from the bill's "entries"
        router.add("*", "/SAServer/api/OpenAPIService/BILLFormEnumer/*", r -> {
            // Param comes as a JSON string, or as the object itself
            String wrapped = r.param("RequestParam");
            JsonElement inner = wrapped.isEmpty() ? new JsonObject() : JsonParser.parseString(wrapped).getAsJsonObject().get("Param");
            JsonObject param = inner.isJsonObject() ? inner.getAsJsonObject() : JsonParser.parseString(inner.getAsString()).getAsJsonObject();
            synchronized (store) {
                JsonObject bill = store.find("bills", "id", Store.str(param, "OBJ_GUID"));
                if (bill == null) return Http.json(Http.obj("ErrorCode", 1, "ErrorString", "单据不存在"));
                JsonObject entries = bill.has("entries") ? bill.getAsJsonObject("entries") : new JsonObject();
                return Http.json(Http.obj("ErrorCode", 0, "ErrorString", "", "BillData", entries));
            }
        });
        // a bill's page on the collaboration platform (flows with formServer YSXT open it instead of the app's own page)
        router.add("GET", BASE + "/phoneForm", r -> {
            synchronized (store) {
                JsonObject bill = store.find("bills", "id", r.param("OBJ_GUID"));
                if (bill == null) return Http.text(404, "单据不存在");
                StringBuilder steps = new StringBuilder();
                for (JsonElement e : bill.getAsJsonArray("history")) {
                    JsonObject h = e.getAsJsonObject();
                    steps.append("<li>").append(Store.str(store.user(Store.str(h, "user")), "userName")).append(' ')
                            .append(Store.str(h, "action")).append(' ').append(Store.str(h, "time")).append("</li>");
                }
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Store.str(bill, "title") + "</title></head><body><h3>"
                        + Store.str(bill, "title") + "</h3><p>" + Store.str(bill, "djbh") + " " + Store.str(bill, "amount") + "</p><ol>" + steps + "</ol></body></html>";
                return Http.bytes("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
            }
        });
        // the nodes a task may be sent back to: its maker ("0", the start) and its flow's nodes before NODE_ID
        router.add("*", BASE + "/rest/load/LoadRollback2NodeTags", r -> {
            synchronized (store) {
                JsonObject bill = store.find("bills", "id", r.param("OBJ_GUID"));
                if (bill == null || !Store.str(bill, "flow").equals(r.param("FLOW_ID"))) return Http.json(Http.obj("code", -1, "message", "单据不存在"));
                JsonObject flow = flow(bill);
                JsonArray tags = new JsonArray();
                tags.add(Http.obj("NODE_TAG_NAME", "开始", "NODE_TAG", "0", "FLOW_ID", Store.str(flow, "id"), "FLOW_NAME", Store.str(flow, "name")));
                for (JsonObject n : nodes(flow)) {
                    if (Store.str(n, "tag").equals(r.param("NODE_ID"))) break;
                    tags.add(Http.obj("NODE_TAG_NAME", Store.str(n, "name"), "NODE_TAG", Store.str(n, "tag"), "FLOW_ID", Store.str(flow, "id"), "FLOW_NAME", Store.str(flow, "name")));
                }
                return Http.json(Http.obj("code", 0, "message", "", "nodeTagList", tags));
            }
        });
        router.add("*", BASE + "/OpenAPIService/SubmitTask", r -> act(r, "submit"));
        router.add("*", BASE + "/OpenAPIService/SubmitAssignTask", r -> act(r, "submit"));
        router.add("*", BASE + "/OpenAPIService/BreakTask", r -> act(r, "back"));
        router.add("*", BASE + "/OpenAPIService/NewBreakTask", r -> act(r, "back"));
        router.add("*", BASE + "/OpenAPIService/RetakeTask", r -> act(r, "retake"));
        // the flow center of the news under review ("newsTasks", run through "flows" as the bills; csSafePlatFlowCenterUrl):
        // RequestParam is the url-encoded text "{Param=<json>}", Param {envRoot {UserName}, paramRoot {OBJ_GUID, OP_ID, OP_PROC_NOTE}}
        for (String[] call : new String[][]{{"SubmitTask", "submit"}, {"SubmitAssignTask", "submit"}, {"BreakTask", "back"}}) {
            router.add("*", "/flowcenter/OpenAPIService/" + call[0], r -> {
                String text = URLDecoder.decode(r.param("RequestParam"), StandardCharsets.UTF_8);
                if (!text.startsWith("{Param=") || !text.endsWith("}")) return fail("参数错误");
                JsonObject param = JsonParser.parseString(text.substring("{Param=".length(), text.length() - 1)).getAsJsonObject();
                JsonArray tasks = new JsonArray();
                if (param.has("paramRoot")) tasks.add(param.getAsJsonObject("paramRoot"));
                return act("newsTasks", param.has("envRoot") ? Store.str(param.getAsJsonObject("envRoot"), "UserName") : "", tasks, call[1]);
            });
        }
        router.add("*", BASE + "/rest/load/LoadShowClientInfo", r -> {
            synchronized (store) {
                JsonObject bill = store.find("bills", "id", r.param("OBJ_GUID"));
                if (bill == null) return Http.json(Http.obj("code", "-1", "message", "单据不存在"));
                // the node a task at NODE_TAG goes to next (the first one for a bill not in its flow yet)
                List<JsonObject> nodes = nodes(flow(bill));
                JsonObject at = node(bill, r.param("NODE_TAG"));
                if (at != null && nodes.indexOf(at) + 1 >= nodes.size()) return Http.json(Http.obj("code", "0", "TASK_LIST", new JsonArray()));
                JsonObject next = at == null ? nodes.get(0) : nodes.get(nodes.indexOf(at) + 1);
                JsonObject row = Http.obj("NODE_TAG", Store.str(next, "tag"), "NODE_TAG_NAME", Store.str(next, "name"), "OP_USER", Store.str(next, "user"));
                // a node without a fixed approver: the one who approves before it chooses
                if (at != null && next.has("candidates")) {
                    JsonArray users = new JsonArray();
                    for (JsonElement c : next.getAsJsonArray("candidates")) {
                        users.add(Http.obj("userCode", c.getAsString(), "userName", Store.str(store.user(c.getAsString()), "userName")));
                    }
                    row.add("ShowClient", Http.obj("nodeName", Store.str(next, "name"), "userMask", users));
                }
                // a bill entering its flow: the nodes whose approver its maker chooses
                JsonArray choices = new JsonArray();
                for (JsonObject n : nodes) {
                    if (at != null || !n.has("showClient")) continue;
                    JsonArray users = new JsonArray();
                    for (JsonElement c : n.getAsJsonArray("showClient")) {
                        users.add(Http.obj("userCode", c.getAsString(), "userName", Store.str(store.user(c.getAsString()), "userName")));
                    }
                    choices.add(Http.obj("nodeTag", Store.str(n, "tag"), "nodeName", Store.str(n, "name"), "userMask", users));
                }
                if (choices.size() > 0) row.add("ShowClient", choices);
                JsonArray list = new JsonArray();
                list.add(row);
                return Http.json(Http.obj("code", "0", "TASK_LIST", list));
            }
        });
        // the current approver asks a colleague to assist: the task goes to them and comes back into the flow when they approve
        router.add("*", BASE + "/rest/do/AssignTask", r -> {
            synchronized (store) {
                JsonObject bill = store.find("bills", "id", r.param("OBJ_GUID"));
                if (bill == null) return fail("单据不存在");
                if (!"running".equals(Store.str(bill, "state")) || !Store.str(bill, "op").equals(r.param("OP_ID"))) return fail("该单据不是待办状态");
                if (!r.param("UserName").equals(approver(bill))) return fail("您不是当前节点的处理人");
                JsonObject assistant = store.user(r.param("TASK_TO_USER"));
                if (assistant == null || r.param("UserName").equals(r.param("TASK_TO_USER"))) return fail("请选择其他协办人");
                history(bill, r.param("UserName"), "加签", r.param("OP_PROC_NOTE"));
                enter(bill, node(bill, Store.str(bill, "node")));
                bill.addProperty("approver", r.param("TASK_TO_USER"));
                bill.addProperty("taskType", "2");
                return Http.json(Http.obj("code", "0", "message", ""));
            }
        });
        // the colleagues of a unit (F_ZZJG: the unit or one of its departments) who may assist
        router.add("*", "/BZServer/rest/load/LoadAppointorFromUserTab", r -> {
            synchronized (store) {
                JsonObject org = store.find("organisation", "id", r.param("F_ZZJG"));
                if (org == null) return fail("组织机构不存在");
                String unit = Store.str(org, "parent").isEmpty() ? Store.str(org, "id") : Store.str(org, "parent");
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement e : store.list("users")) {
                    JsonObject u = e.getAsJsonObject();
                    JsonObject dept = store.find("organisation", "id", Store.str(u, "orgId"));
                    if (!u.get("enabled").getAsBoolean() || dept == null || !unit.equals(Store.str(dept, "parent"))) continue;
                    if (!Store.str(u, "userName").contains(r.param("CONDITION")) && !Store.str(u, "userId").contains(r.param("CONDITION"))) continue;
                    found.add(Http.obj("F_BH", Store.str(u, "userId"), "F_MC", Store.str(u, "userName"), "F_ZGBH", Store.str(u, "userId"),
                            "F_SSBMMC", Store.str(dept, "name"), "F_SSZZJGMC", Store.str(store.find("organisation", "id", unit), "name")));
                }
                int size = Math.max(1, parse(r.param("PAGING_SHOWNUM"), Math.max(1, found.size())));
                int start = parse(r.param("PAGING_START"), 0) * size;
                JsonArray list = new JsonArray();
                for (int i = start; i < Math.min(found.size(), start + size); i++) list.add(found.get(i));
                return Http.json(Http.obj("code", "0", "message", "", "ALLCOUNT", found.size(), "ALLPAGE", (found.size() + size - 1) / size, "USERLIST", list));
            }
        });
        // the signing password check before an approval (SARestfulUrl): the password comes as its md5
        router.add("*", "/SAServer/OpenAPIService/SAMOBILETOKEN", r -> {
            String wrapped = r.param("RequestParam");
            JsonObject param = wrapped.isEmpty() ? new JsonObject() : JsonParser.parseString(wrapped).getAsJsonObject().getAsJsonObject("Param");
            synchronized (store) {
                JsonObject sign = store.find("signatures", "userId", Store.str(param, "USER"));
                if (sign == null) return Http.json(Http.obj("errCode", "1", "errMessage", "未设置签名密码"));
                if (!md5(Store.str(sign, "password")).equals(Store.str(param, "PASSWORD"))) return Http.json(Http.obj("errCode", "1", "errMessage", "签名密码错误"));
                return Http.json(Http.obj("errCode", "0", "errMessage", ""));
            }
        });
        // csBZCreateBillServerUrl: who makes a bill (unit, department, project) and the projects to choose
        router.add("*", "/BZServer/rest/search/getGRXX", r -> {
            JsonObject user = store.user(r.param("F_ZGBH"));
            if (user == null) return fail("用户不存在");
            JsonObject dept = store.find("organisation", "id", Store.str(user, "orgId"));
            JsonObject unit = store.find("organisation", "id", Store.str(dept, "parent"));
            // the project the user switched to (F_XMBH, one of the unit's), else the department's
            JsonObject chosen = r.param("F_XMBH").isEmpty() ? null : store.find("organisation", "projectId", r.param("F_XMBH"));
            JsonObject project = chosen != null && Store.str(chosen, "parent").equals(Store.str(dept, "parent")) ? chosen : dept;
            return Http.json(Http.obj("code", 0, "message", "", "data", Http.obj("F_ZGBH", Store.str(user, "userId"),
                    "F_ZGMC", Store.str(user, "userName"), "F_ZDR", Store.str(user, "userId"), "F_ZDRMC", Store.str(user, "userName"),
                    "F_BMBH", Store.str(dept, "id"), "F_BMMC", Store.str(dept, "name"), "F_ZDBM", Store.str(dept, "id"),
                    "F_ZDBMMC", Store.str(dept, "name"), "F_ZZJG", Store.str(unit, "id"), "F_ZZJGMC", Store.str(unit, "name"),
                    "F_XMBH", Store.str(project, "projectId"), "F_XMMC", Store.str(project, "projectName"))));
        });
        router.add("*", "/BZServer/rest/search/getGRXMXX", r -> {
            JsonObject user = store.user(r.param("F_ZGBH"));
            if (user == null) return fail("用户不存在");
            JsonObject dept = store.find("organisation", "id", Store.str(user, "orgId"));
            JsonArray list = new JsonArray();
            for (JsonElement e : store.list("organisation")) {
                JsonObject o = e.getAsJsonObject();
                // the projects of the user's unit
                if (Store.str(o, "projectId").isEmpty() || !Store.str(o, "parent").equals(Store.str(dept, "parent"))) continue;
                String key = r.param("F_XMJS");
                if (!Store.str(o, "projectName").contains(key) && !Store.str(o, "projectShort").contains(key)) continue;
                list.add(Http.obj("F_ZGBH", Store.str(user, "userId"), "F_XMBH", Store.str(o, "projectId"),
                        "F_XMMC", Store.str(o, "projectName"), "F_JC", Store.str(o, "projectShort")));
            }
            return Http.json(Http.obj("code", "0", "message", "", "data", list));
        });
        router.add("*", BASE + "/rest/flowtask/v1/submit", r -> {
            synchronized (store) {
                String user = r.json == null ? "" : Store.str(r.json.getAsJsonObject("env"), "UserName");
                JsonArray errors = new JsonArray();
                for (JsonElement e : data(r)) {
                    JsonObject bill = store.find("bills", "id", Store.str(e.getAsJsonObject(), "OBJ_GUID"));
                    if (bill == null) {
                        errors.add(Http.obj("errorString", "单据不存在"));
                    } else if (!user.equals(Store.str(bill, "owner"))) {
                        errors.add(Http.obj("errorString", "只有制单人可以提交"));
                    } else if ("running".equals(Store.str(bill, "state")) || "done".equals(Store.str(bill, "state"))) {
                        errors.add(Http.obj("errorString", "单据已提交"));
                    } else {
                        // the approvers the owner chose for the nodes that leave it to them
                        JsonObject chosen = new JsonObject();
                        JsonArray given = e.getAsJsonObject().has("ShowClient") ? e.getAsJsonObject().getAsJsonArray("ShowClient") : new JsonArray();
                        for (JsonElement c : given) chosen.addProperty(Store.str(c.getAsJsonObject(), "nodeTag"), Store.str(c.getAsJsonObject(), "TASK_TO_USER"));
                        JsonObject missing = null;
                        for (JsonObject n : nodes(flow(bill))) {
                            if (n.has("showClient") && !n.getAsJsonArray("showClient").contains(new JsonPrimitive(Store.str(chosen, Store.str(n, "tag"))))) missing = n;
                        }
                        if (missing != null) {
                            errors.add(Http.obj("errorString", "请选择" + Store.str(missing, "name") + "的审批人"));
                            continue;
                        }
                        history(bill, user, "提交", Store.str(e.getAsJsonObject(), "OP_PROC_NOTE"));
                        enter(bill, nodes(flow(bill)).get(0));
                        bill.add("chosen", chosen);
                    }
                }
                return Http.json(Http.obj("code", "0", "message", "", "ErrorList", errors));
            }
        });
    }

    /** Approve, return or retake the tasks in data[] as env.UserName. */
    private Http.Response act(Http.Request r, String action) {
        return act("bills", r.json == null || !r.json.has("env") ? "" : Store.str(r.json.getAsJsonObject("env"), "UserName"), data(r), action);
    }

    /** Approve, return or retake these tasks of the list ("bills", or the news under review "newsTasks") as the user. */
    private Http.Response act(String list, String user, JsonArray tasks, String action) {
        synchronized (store) {
            if (tasks.size() == 0) return fail("没有要处理的待办");
            for (JsonElement e : tasks) {
                JsonObject t = e.getAsJsonObject();
                JsonObject bill = store.find(list, "id", Store.str(t, "OBJ_GUID"));
                if (bill == null) return fail("单据不存在");
                String note = Store.str(t, "OP_PROC_NOTE");
                if (action.equals("retake")) {
                    JsonObject last = lastStep(bill);
                    if (!"running".equals(Store.str(bill, "state")) || last == null || !user.equals(Store.str(last, "user"))
                            || !"同意".equals(Store.str(last, "action"))) return fail("该单据已被处理，不能取回");
                    history(bill, user, "取回", note);
                    enter(bill, node(bill, Store.str(last, "node")));
                    continue;
                }
                JsonObject node = node(bill, Store.str(bill, "node"));
                if (!"running".equals(Store.str(bill, "state")) || !Store.str(bill, "op").equals(Store.str(t, "OP_ID"))) {
                    return fail("该单据不是待办状态");
                }
                if (!user.equals(approver(bill))) return fail("您不是当前节点的处理人");
                JsonObject backTo = node(bill, Store.str(t, "RollBack2Node"));
                if (action.equals("back") && backTo != null && nodes(flow(bill)).indexOf(backTo) < nodes(flow(bill)).indexOf(node)) {
                    // sent back to an earlier node of its flow: its approver acts on it again
                    history(bill, user, "退回", note);
                    enter(bill, backTo);
                } else if (action.equals("back")) {
                    history(bill, user, "退回", note);
                    bill.addProperty("state", "returned");
                    bill.addProperty("op", "");
                } else {
                    List<JsonObject> nodes = nodes(flow(bill));
                    int at = nodes.indexOf(node);
                    if (at + 1 < nodes.size()) {
                        JsonObject next = nodes.get(at + 1);
                        String chosen = Store.str(t, "N2N_TASK_TO_USER");
                        if (next.has("candidates") && !next.getAsJsonArray("candidates").contains(new JsonPrimitive(chosen))) {
                            return fail("请选择" + Store.str(next, "name") + "的审批人");
                        }
                        history(bill, user, "同意", note);
                        enter(bill, next);
                        if (next.has("candidates")) bill.addProperty("approver", chosen);
                    } else {
                        history(bill, user, "同意", note);
                        bill.addProperty("state", "done");
                        bill.addProperty("op", "");
                        // news agreed at its flow's last node is published: it joins the news lists under its task's id
                        if (list.equals("newsTasks") && bill.has("news") && store.find("news", "id", Store.str(bill, "id")) == null) {
                            JsonObject published = bill.getAsJsonObject("news").deepCopy();
                            published.addProperty("id", Store.str(bill, "id"));
                            store.list("news").add(published);
                        }
                    }
                }
            }
            return Http.json(Http.obj("code", "0", "message", "处理成功", "errorCode", 0, "errorString", "", "ErrorList", new JsonArray(), "SuccessList", tasks));
        }
    }

    /** A new bill (made from invoices, say) enters its flow at the first node. */
    static JsonObject createBill(Store store, String owner, String flowId, String title, String amount, JsonArray invoices) {
        synchronized (store) {
            int n = store.list("bills").size() + 1;
            String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            JsonObject bill = Http.obj("id", "B" + String.format("%03d", n) + "-" + store.digits(4), "djbh",
                    "BX-" + date.substring(0, 4) + "-" + String.format("%04d", n), "title", title, "owner", owner,
                    "amount", amount, "date", date, "flow", flowId, "history", new JsonArray(), "invoices", invoices);
            store.list("bills").add(bill);
            history(bill, owner, "提交", "");
            enter(bill, nodes(store.find("flows", "id", flowId)).get(0));
            return bill;
        }
    }

    private static void enter(JsonObject bill, JsonObject node) {
        bill.remove("approver");
        bill.remove("taskType");
        bill.addProperty("state", "running");
        bill.addProperty("node", Store.str(node, "tag"));
        bill.addProperty("op", Store.str(bill, "id") + "-" + bill.getAsJsonArray("history").size());
    }

    private static void history(JsonObject bill, String user, String action, String note) {
        if (!bill.has("history")) bill.add("history", new JsonArray());
        bill.getAsJsonArray("history").add(Http.obj("user", user, "node", Store.str(bill, "node"), "action", action, "note", note,
                "time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
    }

    private static JsonObject lastStep(JsonObject bill) {
        JsonArray h = bill.getAsJsonArray("history");
        return h == null || h.size() == 0 ? null : h.get(h.size() - 1).getAsJsonObject();
    }

    /**
     * The user's bills: pending at one of their nodes, processed (acted on) by them, history (their
     * flow ended, with the user's part in it), or their own ("mybill", LoadMyBillType 0 not
     * submitted: returned or saved, 2 in their flow, 3 done).
     */
    private List<JsonObject> bills(Http.Request r) {
        return tasks("bills", r.param("UserName"), r.param("RESR_STATUS"), r.param("LoadMyBillType"));
    }

    /** The tasks of the list ("bills", "newsTasks") that the status names for the user, as bills(r) picks them. */
    List<JsonObject> tasks(String list, String user, String status, String myBillType) {
        String mine = "0".equals(myBillType) ? "returned|saved" : "3".equals(myBillType) ? "done" : "running";
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list(list)) {
            JsonObject bill = e.getAsJsonObject();
            if ("mybill".equals(status)) {
                if (user.equals(Store.str(bill, "owner")) && Store.str(bill, "state").matches(mine)) out.add(bill);
            } else if ("processed".equals(status) || "history".equals(status)) {
                if ("history".equals(status) && !"done".equals(Store.str(bill, "state"))) continue;
                for (JsonElement h : bill.getAsJsonArray("history")) {
                    if (user.equals(Store.str(h.getAsJsonObject(), "user")) && ("history".equals(status) || !"提交".equals(Store.str(h.getAsJsonObject(), "action")))) {
                        out.add(bill);
                        break;
                    }
                }
            } else if ("running".equals(Store.str(bill, "state")) && user.equals(approver(bill))) {
                out.add(bill);
            }
        }
        return out;
    }

    /** A bill as the task list shows it: TaskData (the step to act on), BillData, its pictures and the history. */
    private JsonObject task(Http.Request r, JsonObject bill) {
        JsonObject ownerUser = store.user(Store.str(bill, "owner"));
        JsonObject taskData = taskData(r, bill);
        if (!"running".equals(Store.str(bill, "state")) && !"done".equals(Store.str(bill, "state"))) {
            // a bill back with its maker (returned, or saved and not submitted) waits for them at its start
            taskData.addProperty("NODE_TAG", "start");
            taskData.addProperty("RESR_STATUS", "pending");
        }
        JsonObject billData = Http.obj("F_DJBH", Store.str(bill, "djbh"), "F_BT", Store.str(bill, "title"), "F_JE", Store.str(bill, "amount"),
                "F_ZDR", Store.str(ownerUser, "userName"), "F_ZDRQ", Store.str(bill, "date"), "F_ZT", Store.str(bill, "state"));
        JsonArray history = new JsonArray();
        for (JsonElement e : bill.getAsJsonArray("history")) {
            JsonObject h = e.getAsJsonObject();
            JsonObject at = node(bill, Store.str(h, "node"));
            history.add(Http.obj("NODE_TAG", Store.str(h, "node"), "NODE_TAG_NAME", at == null ? "制单" : Store.str(at, "name"),
                    "OP_USER_NAME", Store.str(store.user(Store.str(h, "user")), "userName"), "OP_PROC_NAME", Store.str(store.user(Store.str(h, "user")), "userName"),
                    "OP_PROC_NOTE", Store.str(h, "note"), "TASK_JSSJ", Store.str(h, "time"), "RESR_STATUS", "processed",
                    "OP_PROC_TIME", millis(Store.str(h, "time")), "RESR_OUT_CAUSE", CAUSES.getOrDefault(Store.str(h, "action"), "")));
        }
        // the bill's pictures ("invoiceImages" of the bill), each loaded by its id from FormPart's CtrlService
        JsonArray images = new JsonArray();
        for (JsonElement e : store.list("invoiceImages")) {
            JsonObject img = e.getAsJsonObject();
            if (Store.str(img, "billGuid").equals(Store.str(bill, "id"))) images.add(Http.obj("F_MC", Store.str(img, "name"),
                    "F_OBJECTID", Store.str(img, "id"), "F_THUMB", Store.str(img, "id"), "F_GROUPID", "", "F_CCFS", "FASTDFS"));
        }
        // the bill's attachments ("formAffixes" of the bill), each loaded by its bill and order from FormPart's CtrlService
        JsonArray affixes = new JsonArray();
        for (JsonElement e : store.list("formAffixes")) {
            JsonObject a = e.getAsJsonObject();
            if (Store.str(a, "guid").equals(Store.str(bill, "id"))) affixes.add(Http.obj("F_NAME", Store.str(a, "name"), "F_GUID", Store.str(a, "guid"),
                    "F_ORDE", Store.str(a, "order"), "F_SIZE", Store.str(a, "size"), "F_CCLX", "", "F_WJLX", ""));
        }
        return Http.obj("TaskData", taskData, "BillData", billData, "ImageData", Http.obj("ImageList", images),
                "AffixData", Http.obj("rowCount", affixes.size(), "tableName", Store.str(flow(bill), "mdl"), "AffixList", affixes),
                "HistoryTaskData", Http.obj("rowCount", history.size(), "HistoryTaskList", history));
    }

    /** The step to act on of a bill or news task: the task lists' TaskData, the news review's BILL. */
    JsonObject taskData(Http.Request r, JsonObject bill) {
        JsonObject flow = flow(bill);
        JsonObject node = node(bill, Store.str(bill, "node"));
        JsonObject ownerUser = store.user(Store.str(bill, "owner"));
        return Http.obj("OBJ_GUID", Store.str(bill, "id"), "OP_ID", Store.str(bill, "op"),
                "FLOW_ID", Store.str(flow, "id"), "FLOW_NAME", Store.str(flow, "name"), "MDL_ID", Store.str(flow, "mdl"),
                "NODE_TAG", Store.str(bill, "node"), "NODE_TAG_NAME", Store.str(node, "name"), "OP_USER", approver(bill),
                "OP_USER_NAME", Store.str(store.user(approver(bill)), "userName"), "BIZ_DJBH", Store.str(bill, "djbh"),
                "BIZ_DATE", Store.str(bill, "date"), "BIZ_UNIT", Store.str(ownerUser, "orgId"),
                "FORM_SERVER", flow.has("formServer") ? Store.str(flow, "formServer") : "OSPMobileAlrovioSafe",
                "PHONE_PROCESS_FORM", r.baseUrl() + BASE + "/phoneForm?OBJ_GUID=" + Store.str(bill, "id"),
                "BIZ_SUBMIT_USER", Store.str(bill, "owner"), "RESR_STATUS", "running".equals(Store.str(bill, "state")) ? "pending" : "done".equals(Store.str(bill, "state")) ? "history" : "processed",
                "TASK_TYPE", bill.has("taskType") ? Store.str(bill, "taskType") : "1", "PFLOW_ID", "", "PFLOW_NODE_ID", "");
    }

    /** A step's kind as the flow history names it. */
    private static final Map<String, String> CAUSES = Map.of("提交", "submit", "同意", "submit", "退回", "rollback", "取回", "retake");

    private static String millis(String time) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Who acts on the bill's current node: the one chosen for it or asked to assist, else the one
     * its owner chose for the node at submit, else the node's user.
     */
    private String approver(JsonObject bill) {
        if (bill.has("approver")) return Store.str(bill, "approver");
        String tag = Store.str(bill, "node");
        return bill.has("chosen") && bill.getAsJsonObject("chosen").has(tag) ? Store.str(bill.getAsJsonObject("chosen"), tag)
                : Store.str(node(bill, tag), "user");
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject flow(JsonObject bill) {
        return store.find("flows", "id", Store.str(bill, "flow"));
    }

    private static List<JsonObject> nodes(JsonObject flow) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : flow.getAsJsonArray("nodes")) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject node(JsonObject bill, String tag) {
        for (JsonObject n : nodes(flow(bill))) {
            if (Store.str(n, "tag").equals(tag)) return n;
        }
        return null;
    }

    private static JsonArray data(Http.Request r) {
        return r.json != null && r.json.has("data") && r.json.get("data").isJsonArray() ? r.json.getAsJsonArray("data") : new JsonArray();
    }

    private static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** A refusal, in the fields that both the lists and the approval answers read. */
    private static Http.Response fail(String message) {
        JsonArray errors = new JsonArray();
        errors.add(Http.obj("errorString", message));
        return Http.json(Http.obj("code", "-1", "message", message, "errorCode", -1, "errorString", message, "ErrorList", errors));
    }
}
