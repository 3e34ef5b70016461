/*
 * Part of the stand-in back end (see StubServer): the IM server. Its HTTP API under
 * IMBaseUrl + /IMServer/ (the IM SDK's Retrofit services and ImLoginManager: users, friends,
 * groups, public accounts, devices, config), and the IM socket (ImSocket) that the login hands
 * out. IM accounts are the seeded users' imUserId / imUserPassWord; friends are "contacts", groups
 * "groups", public accounts "publics" in seed.json. Every request carries userId and passWord of
 * the IM account and is refused without them. Friend and group changes also reach the users they
 * concern as system messages over the socket (child type 100, a JSON body with a CMD), as the SDK's
 * SystemMessageHandler reads them; a device another of the user's devices sends offline (user/deviceLogout) is sent
 * {"CMD":"deviceLogout"} on its own socket before that closes. public/publish stands in for a public account's back office: the
 * account's stored articles go to its followers as one card message, each linking to its page under
 * public/article/. The chat's translation service (translateBaseUrl + /translate)
 * is an outside machine-translation service: a plain stand-in answers each text marked with the
 * language asked for. The chat's file download asks the cloud disk (CloudBaseUrl) for a file's
 * size: v2/files/dir/{fileid}/query -> {fileId, fileName, fileSize} of a file uploaded there (404
 * when unknown).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ImPart implements StubServer.Part {

    /** The IM socket's port when the HTTP server has a fixed one (-Dstubserver.imPort to change). */
    static final int DEFAULT_SOCKET_PORT = 18081;
    /** Child type of the system messages this server sends (100..199 are read as commands). */
    static final short SYSTEM_MESSAGE = 100;
    static final int OWNER = 9;
    static final int MANAGER = 1;

    private Store store;
    private ImSocket socket;
    /** Pending friend applications: "applicant>target" to the leave message. */
    private final Map<String, String> friendApplications = new ConcurrentHashMap<>();
    /** Pending group applications: "groupId>applicant" to the leave message. */
    private final Map<String, String> groupApplications = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer.Router router, Store store) throws IOException {
        this.store = store;
        int port = store.httpPort == 0 ? 0 : Integer.getInteger("stubserver.imPort", DEFAULT_SOCKET_PORT);
        socket = ImSocket.start(store, port);
        String im = "/IMServer/";

        router.add("*", im + "user/login", this::login);
        account(router, im + "user/logout", (r, me) -> logout(r, me, false));
        account(router, im + "user/offline", (r, me) -> logout(r, me, false));
        account(router, im + "user/deviceLogout", (r, me) -> logout(r, me, true));
        account(router, im + "user/getSessionContextList", (r, me) -> ok("sessionContextList", socket.sessions(imId(me))));
        account(router, im + "user/addresslist", (r, me) -> ok("addressList", friends(me)));
        account(router, im + "user/search", (r, me) -> ok("users", searchUsers(r.param("keyWord"))));
        router.add("*", im + "user/getOtherUserByUserId", r -> {
            JsonObject other = byIm(r.param("otherUserId"));
            JsonObject p = other == null ? store.find("publics", "publicId", r.param("otherUserId")) : null;
            return other != null ? ok("user", imUser(other, null)) : p != null ? ok("user", publicJson(p)) : fail("用户不存在");
        });
        // the user's default work group (SetWorkGroupActivity posts to the setting setWorkGroup): a plain "true"
        router.add("POST", im + "ExtraInterface/setDefaultGroup", r -> {
            JsonObject g = group(r.param("groupID"));
            JsonObject me = byIm(r.param("userID"));
            if (g == null || me == null || !members(g).contains(Store.str(me, "userId"))) return Http.text(400, "不是群成员");
            me.addProperty("workGroupId", Store.str(g, "groupId"));
            return Http.text(200, "true");
        });
        account(router, im + "user/applyAddFriend", this::applyAddFriend);
        account(router, im + "user/addFriend", this::addFriend);
        account(router, im + "user/rejectAddFriend", this::rejectAddFriend);
        account(router, im + "user/deleteFriend", this::deleteFriend);
        account(router, im + "user/updateFriend", this::updateFriend);
        account(router, im + "user/updateUserByUserId", this::updateUser);
        account(router, im + "user/changeLocale", (r, me) -> {
            me.addProperty("locale", r.param("locale"));
            return ok();
        });
        account(router, im + "user/broadcastCustomMessage", (r, me) -> {
            // sent to every friend, as a command the SDK hands to BackToFrontendMessageHandler
            for (String friend : friendIds(me)) {
                socket.deliverSystem(Integer.parseInt(imId(me)), Integer.parseInt(imId(store.user(friend))), (short) 111, r.param("customMessage"));
            }
            return ok();
        });

        account(router, im + "group/createGroup", this::createGroup);
        account(router, im + "group/getGroupByGroupId", (r, me) -> {
            JsonObject g = group(r.param("groupId"));
            return g == null ? fail("群不存在") : ok("group", groupJson(g));
        });
        account(router, im + "group/getGroupByGroupIdOrKey", (r, me) -> {
            String key = r.param("groupKey");
            JsonObject g = group(key);
            if (g == null) g = store.find("groups", "groupKey", key);
            return g == null ? fail("群不存在") : ok("group", groupJson(g));
        });
        account(router, im + "group/getGroupListByUserId", (r, me) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.list("groups")) {
                if (members(e.getAsJsonObject()).contains(Store.str(me, "userId"))) list.add(groupJson(e.getAsJsonObject()));
            }
            return ok("groups", list);
        });
        account(router, im + "group/search", (r, me) -> {
            JsonArray list = new JsonArray();
            String key = r.param("keyWord");
            for (JsonElement e : store.list("groups")) {
                JsonObject g = e.getAsJsonObject();
                if (!key.isEmpty() && (Store.str(g, "name").contains(key) || Store.str(g, "groupId").equals(key)
                        || Store.str(g, "groupKey").equals(key))) list.add(groupJson(g));
            }
            return ok("groups", list);
        });
        account(router, im + "group/getUserListByGroupId", (r, me) -> {
            JsonObject g = group(r.param("groupId"));
            if (g == null || !members(g).contains(Store.str(me, "userId"))) return fail("不是群成员");
            JsonArray users = new JsonArray();
            for (String member : members(g)) {
                JsonObject u = imUser(store.user(member), null);
                u.addProperty("mana", role(g, member));
                u.addProperty("noSpeak", contains(g, "noSpeakUsers", member) ? 1 : 0);
                JsonObject notes = g.getAsJsonObject("notes");
                if (notes != null && notes.has(member)) u.addProperty("note", notes.get(member).getAsString());
                users.add(u);
            }
            return ok("users", users);
        });
        account(router, im + "group/addUserToGroup", this::addUserToGroup);
        account(router, im + "group/applyAddGroup", this::applyAddGroup);
        account(router, im + "group/rejectAddUserToGroup", this::rejectAddUserToGroup);
        account(router, im + "group/deleteGroupUser", (r, me) -> removeMember(r, me, "deleteUserId", "deleteGroupUser"));
        account(router, im + "group/userQuitGroup", (r, me) -> removeMember(r, me, "", "userQuitGroup"));
        account(router, im + "group/dissolveGroup", this::dissolveGroup);
        account(router, im + "group/setGroupMana", (r, me) -> setManager(r, me, true));
        account(router, im + "group/cancelGroupMana", (r, me) -> setManager(r, me, false));
        account(router, im + "group/updateGroupNoSpeak", (r, me) -> updateGroup(r, me, "noSpeak", "noSpeak", "groupAllUserNoSpeakSet"));
        account(router, im + "group/updateGroupType", (r, me) -> updateGroup(r, me, "groupType", "groupType", "updateGroupType"));
        account(router, im + "group/updateGroupDesc", (r, me) -> updateGroup(r, me, "groupDesc", "groupDesc", "updateGroupDesc"));
        account(router, im + "group/updateGroupKey", (r, me) -> updateGroup(r, me, "groupKey", "groupKey", "updateGroupKey"));
        // updateGroup: one field of the group named in the form (groupName or avatar)
        account(router, im + "group/updateGroup", (r, me) -> r.body.contains("groupName=")
                ? updateGroup(r, me, "groupName", "name", "updateGroup")
                : r.body.contains("avatar=") ? updateGroup(r, me, "avatar", "avatar", "updateGroup") : fail("没有可修改的字段"));
        account(router, im + "group/updateGroupUserDisturb", (r, me) -> memberSetting(r, me, "disturb", r.param("disturb")));
        account(router, im + "group/updateOtherUserNoteInGroup", (r, me) -> {
            JsonObject g = group(r.param("groupId"));
            if (g == null || role(g, Store.str(me, "userId")) == 0) return fail("没有权限");
            JsonObject other = byIm(r.param("otherUserId"));
            if (other == null || !members(g).contains(Store.str(other, "userId"))) return fail("不是群成员");
            return note(g, other, r.param("note"));
        });
        account(router, im + "group/updateOwnerNoteInGroup", (r, me) -> {
            JsonObject g = group(r.param("groupId"));
            if (g == null || !members(g).contains(Store.str(me, "userId"))) return fail("不是群成员");
            return note(g, me, r.param("note"));
        });
        account(router, im + "group/getConfig", (r, me) -> {
            JsonObject g = group(r.param("groupId"));
            JsonObject config = g == null ? null : g.getAsJsonObject("config");
            if (config == null || !config.has(r.param("configKey"))) return fail("没有配置");
            return Http.json(Http.obj("result", "success", "configValue", config.get(r.param("configKey")).getAsString()));
        });

        account(router, im + "public/getPublicListByUserId", (r, me) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.list("publics")) {
                if (contains(e.getAsJsonObject(), "members", Store.str(me, "userId"))) list.add(publicJson(e.getAsJsonObject()));
            }
            return ok("publics", list);
        });
        account(router, im + "public/search", (r, me) -> {
            JsonArray list = new JsonArray();
            String key = r.param("keyWord");
            for (JsonElement e : store.list("publics")) {
                JsonObject p = e.getAsJsonObject();
                if (!key.isEmpty() && Store.str(p, "name").contains(key)) list.add(publicJson(p));
            }
            return ok("publics", list);
        });
        account(router, im + "public/userApplyAddPublic", (r, me) -> {
            JsonObject p = store.find("publics", "publicId", r.param("publicId"));
            if (p == null) return fail("公众号不存在");
            if (!contains(p, "members", Store.str(me, "userId"))) p.getAsJsonArray("members").add(Store.str(me, "userId"));
            socket.deliverSystem(Integer.parseInt(r.param("publicId")), Integer.parseInt(imId(me)), SYSTEM_MESSAGE,
                    cmd("addUserToPublic", "publicId", Integer.parseInt(r.param("publicId"))));
            return ok();
        });
        account(router, im + "public/userQuitPublic", (r, me) -> {
            JsonObject p = store.find("publics", "publicId", r.param("publicId"));
            if (p == null || !contains(p, "members", Store.str(me, "userId"))) return fail("未关注该公众号");
            p.getAsJsonArray("members").remove(new JsonPrimitive(Store.str(me, "userId")));
            return ok();
        });
        router.add("*", "/TranslateServer/translate", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement text : JsonParser.parseString(r.param("jsonText")).getAsJsonArray()) {
                JsonArray translations = new JsonArray();
                translations.add(Http.obj("text", "[" + r.param("toLanguage") + "] "
                        + text.getAsJsonObject().get("Text").getAsString(), "to", r.param("toLanguage")));
                data.add(Http.obj("translations", translations));
            }
            return Http.json(Http.obj("result", "success", "data", data));
        });
        // a public account's back office publishes its stored articles: one card (child type 41) to every follower
        router.add("POST", im + "public/publish", r -> {
            synchronized (store) {
                JsonObject p = store.find("publics", "publicId", r.param("publicId"));
                if (p == null || !p.has("articles")) return fail("公众号没有文章");
                JsonArray content = new JsonArray();
                for (JsonElement e : p.getAsJsonArray("articles")) {
                    content.add(Http.obj("title", Store.str(e.getAsJsonObject(), "title"), "image", "", "url", r.baseUrl() + im
                            + "public/article/" + Store.str(p, "publicId") + "/" + Store.str(e.getAsJsonObject(), "id")));
                }
                List<Integer> followers = new ArrayList<>();
                for (String member : members(p)) followers.add(Integer.parseInt(imId(store.user(member))));
                socket.publish(p.get("publicId").getAsInt(), followers, (short) 41, Http.obj("content", content).toString());
                return ok("followers", followers.size());
            }
        });
        // an article's page: /IMServer/public/article/<publicId>/<articleId>
        router.add("GET", im + "public/article/*", r -> {
            String[] ids = r.path.substring((im + "public/article/").length()).split("/");
            synchronized (store) {
                JsonObject p = ids.length == 2 ? store.find("publics", "publicId", ids[0]) : null;
                for (JsonElement e : p == null || !p.has("articles") ? new JsonArray() : p.getAsJsonArray("articles")) {
                    JsonObject a = e.getAsJsonObject();
                    if (Store.str(a, "id").equals(ids[1])) {
                        return Http.bytes("text/html;charset=UTF-8", ("<html><body><h1>" + Store.str(a, "title") + "</h1><p>"
                                + Store.str(a, "text") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                    }
                }
                return Http.text(404, "no article " + r.path);
            }
        });
        router.add("*", im + "system/getServers", r -> {
            JsonArray tcp = new JsonArray();
            tcp.add(socket.address());
            // the base stations, each reached at the socket's UDP listener
            JsonArray p2p = new JsonArray();
            String[] udp = socket.udpAddress().split(":");
            synchronized (store) {
                for (JsonElement e : store.list("imBaseStations")) {
                    JsonObject station = e.getAsJsonObject().deepCopy();
                    station.addProperty("externalUdpAddressIp", udp[0]);
                    station.addProperty("externalUdpAddressPort", Integer.parseInt(udp[1]));
                    p2p.add(station);
                }
            }
            return Http.json(Http.obj("result", "success", "server", Http.obj("TCP", tcp, "P2P", p2p)));
        });
        // a chat file's details on the cloud disk (CloudBaseUrl), as the chat's file download reads its size
        router.add("GET", "/panserver/v2/files/dir/*", r -> {
            String id = r.path.substring("/panserver/v2/files/dir/".length()).replace("/query", "");
            JsonObject file = store.find("files", "id", id);
            return file == null ? Http.text(404, "no such file") : Http.json(Http.obj("fileId", id,
                    "fileName", Store.str(file, "name"), "fileSize", file.get("size").getAsLong()));
        });
    }

    @Override
    public void stop() {
        if (socket != null) socket.stop();
    }

    /** A handler that runs only for a known IM account with the right password. */
    private interface AccountHandler {
        Http.Response handle(Http.Request request, JsonObject me) throws Exception;
    }

    private void account(StubServer.Router router, String path, AccountHandler handler) {
        router.add("*", path, r -> {
            JsonObject me = byIm(r.param("userId"));
            if (me == null || !Store.str(me, "imUserPassWord").equals(r.param("passWord"))) return fail("账号或密码错误");
            synchronized (store) {
                return handler.handle(r, me);
            }
        });
    }

    // user/login (POST form from the SDK, GET from ImLoginManager): the token, the socket address and the UDP shake server
    private Http.Response login(Http.Request r) {
        JsonObject me = byIm(r.param("userId"));
        if (me == null || !Store.str(me, "imUserPassWord").equals(r.param("passWord")) || !me.get("enabled").getAsBoolean()) {
            return Http.json(Http.obj("result", "fail", "login", "fail", "message", "账号或密码错误"));
        }
        String token = store.token();
        long now = System.currentTimeMillis();
        // each device kept with the time it logged in (getSessionContextList's sessionTime, 我的设备's login time)
        socket.addSession(token, Integer.parseInt(imId(me)), Http.obj("deviceId", r.param("deviceId"),
                "deviceType", r.param("deviceType"), "deviceModel", r.param("deviceModel"),
                "deviceClass", r.param("deviceClass"), "clientId", token, "sessionTime", now));
        JsonArray tcp = new JsonArray();
        tcp.add(socket.address());
        return Http.json(Http.obj("result", "success", "login", "success", "token", token,
                "sessionTime", now, "server", Http.obj("TCP", tcp, "P2PShakeServer",
                        List.of(socket.udpAddress())), "user", imUser(me, null)));
    }

    private Http.Response logout(Http.Request r, JsonObject me, boolean byClient) {
        // a device sent offline by another of the user's devices is told so (SystemMessageHandler's deviceLogout) before its socket closes
        boolean gone = socket.endSessions(Integer.parseInt(imId(me)), r.param("deviceId"), byClient ? r.param("clientId") : "",
                byClient ? cmd("deviceLogout", "userId", Integer.parseInt(imId(me)), "deviceId", r.param("deviceId")) : null);
        return gone ? ok() : fail("设备不在线");
    }

    private Http.Response applyAddFriend(Http.Request r, JsonObject me) {
        JsonObject friend = byIm(r.param("friendUserId"));
        if (friend == null || friend == me) return fail("用户不存在");
        if (friendIds(me).contains(Store.str(friend, "userId"))) return fail("已经是好友");
        friendApplications.put(imId(me) + ">" + imId(friend), r.param("leaveMessage"));
        socket.deliverSystem(Integer.parseInt(imId(me)), Integer.parseInt(imId(friend)), SYSTEM_MESSAGE,
                cmd("applyAddFriend", "friendUserId", Integer.parseInt(imId(me)), "leaveMessage", r.param("leaveMessage")));
        return ok();
    }

    private Http.Response addFriend(Http.Request r, JsonObject me) {
        JsonObject applicant = byIm(r.param("friendUserId"));
        if (applicant == null || friendApplications.remove(imId(applicant) + ">" + imId(me)) == null) return fail("没有该好友申请");
        link(me, applicant);
        link(applicant, me);
        socket.deliverSystem(Integer.parseInt(imId(me)), Integer.parseInt(imId(applicant)), SYSTEM_MESSAGE,
                cmd("addFriend", "friendUserId", Integer.parseInt(imId(me))));
        return ok();
    }

    private Http.Response rejectAddFriend(Http.Request r, JsonObject me) {
        JsonObject applicant = byIm(r.param("friendUserId"));
        if (applicant == null || friendApplications.remove(imId(applicant) + ">" + imId(me)) == null) return fail("没有该好友申请");
        socket.deliverSystem(Integer.parseInt(imId(me)), Integer.parseInt(imId(applicant)), SYSTEM_MESSAGE,
                cmd("rejectAddFriend", "rejectUserId", Integer.parseInt(imId(me)), "applyUserId", Integer.parseInt(imId(applicant)),
                        "leaveMessage", r.param("leaveMessage")));
        return ok();
    }

    private Http.Response deleteFriend(Http.Request r, JsonObject me) {
        JsonObject friend = byIm(r.param("friendUserId"));
        if (friend == null || !friendIds(me).contains(Store.str(friend, "userId"))) return fail("不是好友");
        unlink(me, friend);
        unlink(friend, me);
        socket.deliverSystem(Integer.parseInt(imId(me)), Integer.parseInt(imId(friend)), SYSTEM_MESSAGE,
                cmd("deleteFriend", "friendUserId", Integer.parseInt(imId(me))));
        return ok();
    }

    // updateFriend: one setting (note, isTop, isBother, isImportant) of one friend, kept per user
    private Http.Response updateFriend(Http.Request r, JsonObject me) {
        JsonObject friend = byIm(r.param("friendUserId"));
        if (friend == null || !friendIds(me).contains(Store.str(friend, "userId"))) return fail("不是好友");
        JsonObject settings = settings(me, Store.str(friend, "userId"));
        for (String field : new String[]{"note", "isTop", "isBother", "isImportant"}) {
            if (!r.param(field).isEmpty() || r.body.contains(field + "=")) settings.addProperty(field, r.param(field));
        }
        return ok();
    }

    // updateUserByUserId: one profile field of the user
    private Http.Response updateUser(Http.Request r, JsonObject me) {
        boolean changed = false;
        for (String field : new String[]{"nickName", "sex", "sign", "userName", "mobilePhone", "email", "avatar"}) {
            if (r.body.contains(field + "=")) {
                me.addProperty(field, r.param(field));
                changed = true;
            }
        }
        if (!changed) return fail("没有可修改的字段");
        for (String friend : friendIds(me)) {
            socket.deliverSystem(Integer.parseInt(imId(me)), Integer.parseInt(imId(store.user(friend))), SYSTEM_MESSAGE,
                    cmd("updateUser", "userId", Integer.parseInt(imId(me)), "user", imUser(me, null).toString()));
        }
        return ok();
    }

    private Http.Response createGroup(Http.Request r, JsonObject me) {
        String name = r.param("groupName");
        if (name.isEmpty()) return fail("群名称不能为空");
        int id = 20001;
        for (JsonElement e : store.list("groups")) id = Math.max(id, e.getAsJsonObject().get("groupId").getAsInt() + 1);
        JsonArray members = new JsonArray();
        members.add(Store.str(me, "userId"));
        JsonObject g = Http.obj("groupId", id, "name", name, "owner", Store.str(me, "userId"), "members", members,
                "createTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        store.list("groups").add(g);
        return ok("group", groupJson(g));
    }

    // addUserToGroup: addUserId is one or more IM ids joined by ';'; owner, managers and members may add
    private Http.Response addUserToGroup(Http.Request r, JsonObject me) {
        JsonObject g = group(r.param("groupId"));
        if (g == null || !members(g).contains(Store.str(me, "userId"))) return fail("不是群成员");
        List<JsonObject> added = new ArrayList<>();
        for (String imId : r.param("addUserId").split(";")) {
            JsonObject u = byIm(imId.trim());
            if (u == null) return fail("用户不存在: " + imId);
            if (!members(g).contains(Store.str(u, "userId"))) added.add(u);
        }
        for (JsonObject u : added) {
            g.getAsJsonArray("members").add(Store.str(u, "userId"));
            groupApplications.remove(Store.str(g, "groupId") + ">" + imId(u));
        }
        for (JsonObject u : added) {
            toGroup(g, me, cmd("addUserToGroup", "groupId", g.get("groupId").getAsInt(), "groupUserId", Integer.parseInt(imId(u))));
        }
        return ok();
    }

    private Http.Response applyAddGroup(Http.Request r, JsonObject me) {
        JsonObject g = group(r.param("groupId"));
        if (g == null) return fail("群不存在");
        if (members(g).contains(Store.str(me, "userId"))) return fail("已经是群成员");
        groupApplications.put(Store.str(g, "groupId") + ">" + imId(me), r.param("leaveMessage"));
        for (String member : members(g)) {
            if (role(g, member) != 0) {
                socket.deliverSystem(Integer.parseInt(imId(me)), Integer.parseInt(imId(store.user(member))), SYSTEM_MESSAGE,
                        cmd("applyAddGroup", "groupId", g.get("groupId").getAsInt(), "userId", Integer.parseInt(imId(me)),
                                "leaveMessage", r.param("leaveMessage")));
            }
        }
        return ok();
    }

    private Http.Response rejectAddUserToGroup(Http.Request r, JsonObject me) {
        JsonObject g = group(r.param("groupId"));
        if (g == null || role(g, Store.str(me, "userId")) == 0) return fail("没有权限");
        String applicant = r.param("applyUserId");
        if (groupApplications.remove(Store.str(g, "groupId") + ">" + applicant) == null) return fail("没有该入群申请");
        socket.deliverSystem(Integer.parseInt(imId(me)), Integer.parseInt(applicant), SYSTEM_MESSAGE,
                cmd("rejectAddUserToGroup", "groupId", g.get("groupId").getAsInt(), "applyUserId", Integer.parseInt(applicant),
                        "rejectUserId", Integer.parseInt(imId(me)), "leaveMessage", r.param("leaveMessage")));
        return ok();
    }

    // deleteGroupUser (owner or manager removes deleteUserId) and userQuitGroup (the caller leaves)
    private Http.Response removeMember(Http.Request r, JsonObject me, String param, String command) {
        JsonObject g = group(r.param("groupId"));
        if (g == null || !members(g).contains(Store.str(me, "userId"))) return fail("不是群成员");
        JsonObject gone = param.isEmpty() ? me : byIm(r.param(param));
        if (gone == null || !members(g).contains(Store.str(gone, "userId"))) return fail("不是群成员");
        if (gone != me && role(g, Store.str(me, "userId")) <= role(g, Store.str(gone, "userId"))) return fail("没有权限");
        if (gone == me && role(g, Store.str(me, "userId")) == OWNER) return fail("群主不能退出群，请解散群");
        toGroup(g, me, cmd(command, "groupId", g.get("groupId").getAsInt(), "groupUserId", Integer.parseInt(imId(gone))));
        g.getAsJsonArray("members").remove(new JsonPrimitive(Store.str(gone, "userId")));
        return ok();
    }

    private Http.Response dissolveGroup(Http.Request r, JsonObject me) {
        JsonObject g = group(r.param("groupId"));
        if (g == null || role(g, Store.str(me, "userId")) != OWNER) return fail("只有群主可以解散群");
        toGroup(g, me, cmd("dissolveGroup", "groupId", g.get("groupId").getAsInt(), "userId", Integer.parseInt(imId(me))));
        store.list("groups").remove(g);
        return ok();
    }

    private Http.Response setManager(Http.Request r, JsonObject me, boolean on) {
        JsonObject g = group(r.param("groupId"));
        if (g == null || role(g, Store.str(me, "userId")) != OWNER) return fail("只有群主可以设置管理员");
        JsonObject other = byIm(r.param("otherUserId"));
        if (other == null || !members(g).contains(Store.str(other, "userId"))) return fail("不是群成员");
        if (!g.has("managers")) g.add("managers", new JsonArray());
        JsonPrimitive id = new JsonPrimitive(Store.str(other, "userId"));
        if (on && !g.getAsJsonArray("managers").contains(id)) g.getAsJsonArray("managers").add(id);
        if (!on) g.getAsJsonArray("managers").remove(id);
        toGroup(g, me, cmd(on ? "setGroupMana" : "cancelGroupMana", "groupId", g.get("groupId").getAsInt(),
                "userId", Integer.parseInt(imId(other))));
        return ok();
    }

    // the group updates: owner and managers only; every member hears the new group
    private Http.Response updateGroup(Http.Request r, JsonObject me, String param, String field, String command) {
        JsonObject g = group(r.param("groupId"));
        if (g == null || role(g, Store.str(me, "userId")) == 0) return fail("没有权限");
        String value = r.param(param);
        if (param.equals("groupKey") && !value.isEmpty()) {
            JsonObject taken = store.find("groups", "groupKey", value);
            if (taken != null && taken != g) return fail("群号已被使用");
        }
        g.addProperty(field, value);
        JsonObject body = groupJson(g);
        body.addProperty("CMD", command);
        toGroup(g, me, body);
        return ok();
    }

    private Http.Response memberSetting(Http.Request r, JsonObject me, String field, String value) {
        JsonObject g = group(r.param("groupId"));
        if (g == null || !members(g).contains(Store.str(me, "userId"))) return fail("不是群成员");
        settings(me, "group:" + Store.str(g, "groupId")).addProperty(field, value);
        return ok();
    }

    private Http.Response note(JsonObject g, JsonObject user, String note) {
        if (!g.has("notes")) g.add("notes", new JsonObject());
        g.getAsJsonObject("notes").addProperty(Store.str(user, "userId"), note);
        toGroup(g, user, cmd("updateOwnerNoteInGroup", "groupId", g.get("groupId").getAsInt(),
                "userId", Integer.parseInt(imId(user)), "note", note));
        return ok();
    }

    /** A system message from one member to every other member of the group. */
    private void toGroup(JsonObject g, JsonObject from, JsonObject body) {
        for (String member : members(g)) {
            if (!member.equals(Store.str(from, "userId"))) {
                socket.deliverSystem(Integer.parseInt(imId(from)), Integer.parseInt(imId(store.user(member))), SYSTEM_MESSAGE, body);
            }
        }
    }

    // ---- data ----

    private JsonObject byIm(String imUserId) {
        return store.find("users", "imUserId", imUserId);
    }

    static String imId(JsonObject user) {
        return Store.str(user, "imUserId");
    }

    private JsonObject group(String groupId) {
        return store.find("groups", "groupId", groupId);
    }

    static List<String> members(JsonObject g) {
        List<String> out = new ArrayList<>();
        if (g.has("members")) for (JsonElement e : g.getAsJsonArray("members")) out.add(e.getAsString());
        return out;
    }

    private static boolean contains(JsonObject o, String array, String value) {
        return o.has(array) && o.getAsJsonArray(array).contains(new JsonPrimitive(value));
    }

    private static int role(JsonObject g, String userId) {
        if (userId.equals(Store.str(g, "owner"))) return OWNER;
        return contains(g, "managers", userId) ? MANAGER : 0;
    }

    private JsonObject contactsOf(JsonObject user) {
        JsonObject c = store.find("contacts", "userId", Store.str(user, "userId"));
        if (c == null) {
            c = Http.obj("userId", Store.str(user, "userId"), "friends", new JsonArray());
            store.list("contacts").add(c);
        }
        return c;
    }

    private List<String> friendIds(JsonObject user) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : contactsOf(user).getAsJsonArray("friends")) out.add(e.getAsString());
        return out;
    }

    private void link(JsonObject user, JsonObject friend) {
        if (!friendIds(user).contains(Store.str(friend, "userId"))) contactsOf(user).getAsJsonArray("friends").add(Store.str(friend, "userId"));
    }

    private void unlink(JsonObject user, JsonObject friend) {
        contactsOf(user).getAsJsonArray("friends").remove(new JsonPrimitive(Store.str(friend, "userId")));
    }

    /** The user's own settings for one friend (or "group:<id>"), kept in contacts. */
    private JsonObject settings(JsonObject user, String key) {
        JsonObject c = contactsOf(user);
        if (!c.has("settings")) c.add("settings", new JsonObject());
        JsonObject all = c.getAsJsonObject("settings");
        if (!all.has(key)) all.add(key, new JsonObject());
        return all.getAsJsonObject(key);
    }

    private JsonArray friends(JsonObject me) {
        JsonArray list = new JsonArray();
        for (String id : friendIds(me)) {
            JsonObject u = store.user(id);
            if (u != null) list.add(imUser(u, settings(me, id)));
        }
        return list;
    }

    private JsonArray searchUsers(String key) {
        JsonArray list = new JsonArray();
        if (key.isEmpty()) return list;
        for (JsonElement e : store.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (Store.str(u, "userName").contains(key) || key.equals(Store.str(u, "phone")) || key.equals(imId(u))
                    || key.equals(Store.str(u, "userId"))) list.add(imUser(u, null));
        }
        return list;
    }

    /** A user as the SDK's ImJsonObjectParseUtil reads it (with the wallet address, 基地ID); settings adds the viewer's note/top/bother. */
    private JsonObject imUser(JsonObject u, JsonObject settings) {
        JsonObject org = store.find("organisation", "id", Store.str(u, "orgId"));
        JsonObject unit = org == null ? null : store.find("organisation", "id", Store.str(org, "parent"));
        // userName is the login account (the profile's 账号, the web login's UserName); nickName the name shown
        JsonObject o = Http.obj("userId", Integer.parseInt(imId(u)), "userName", Store.str(u, "userId"),
                "nickName", u.has("nickName") ? Store.str(u, "nickName") : Store.str(u, "userName"),
                "sex", sex(u), "phone", Store.str(u, "phone"),
                "mobilePhone", u.has("mobilePhone") ? Store.str(u, "mobilePhone") : Store.str(u, "phone"),
                "email", Store.str(u, "email"), "zzjgmc", unit == null ? Store.str(org, "name") : Store.str(unit, "name"),
                "bmmc", Store.str(org, "name"), "sign", Store.str(u, "sign"), "avatar", Store.str(u, "avatar"), "userType", "0",
                "ethAddress", Store.str(u, "ethAddress"));
        if (settings != null) for (Map.Entry<String, JsonElement> e : settings.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    /** The IM protocol's sex code, "M" or "F", of a user the seed gives 男 or 女 (a code the user set stays). */
    static String sex(JsonObject u) {
        String sex = Store.str(u, "sex");
        return "男".equals(sex) ? "M" : "女".equals(sex) ? "F" : sex;
    }

    private JsonObject groupJson(JsonObject g) {
        JsonObject owner = store.user(Store.str(g, "owner"));
        return Http.obj("groupId", g.get("groupId").getAsInt(), "groupName", Store.str(g, "name"),
                "createUserId", owner == null ? 0 : Integer.parseInt(imId(owner)), "createTime", Store.str(g, "createTime"),
                "avatar", Store.str(g, "avatar"), "noSpeak", g.has("noSpeak") ? Integer.parseInt("0" + Store.str(g, "noSpeak")) : 0,
                "groupType", g.has("groupType") ? Integer.parseInt("0" + Store.str(g, "groupType")) : 0,
                "groupKey", Store.str(g, "groupKey"), "groupDesc", Store.str(g, "groupDesc"));
    }

    private static JsonObject publicJson(JsonObject p) {
        return Http.obj("userId", p.get("publicId").getAsInt(), "userName", Store.str(p, "name"), "nickName", Store.str(p, "name"),
                "sign", Store.str(p, "desc"), "userType", "1", "publicType", 1);
    }

    static JsonObject cmd(String command, Object... keyValues) {
        JsonObject o = Http.obj(keyValues);
        o.addProperty("CMD", command);
        return o;
    }

    private static Http.Response ok(Object... keyValues) {
        JsonObject o = Http.obj(keyValues);
        o.addProperty("result", "success");
        return Http.json(o);
    }

    private static Http.Response fail(String message) {
        return Http.json(Http.obj("result", "fail", "message", message));
    }
}
