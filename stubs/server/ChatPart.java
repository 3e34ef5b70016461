/*
 * Part of the stand-in back end (see StubServer): the chat's zone ("gravity field") posts.
 *   {OSPMZOneURL}shortposts {userid, password (the IM account), device, content (the post as JSON:
 *     text, images, web page or goods)} -> {status "101000", postId} once the post is kept in
 *     "zonePosts"; an unknown account or wrong password -> {status "101001", msg}; content that
 *     is no JSON object -> {status "101002", msg}.
 * And the TalkChain wallet server (TalkChainUrl + /tcserver/), which the app logs in to after its own login:
 *   redpacket/sendRedPacket {imUserId, passWord (the sender's IM account), toUserId, toUserType (0 a
 *     person, 1 a group), totalMoney, count, luckMode (0 random shares, else equal), remarks,
 *     assetUnit} keeps the packet in "redPackets" and sends it into the chat as the sender's child
 *     type 9 message (body: packetId, totalMoney, count, luckMode, leaveMessage, assetUnit) ->
 *     {result success, packetId}.
 *   redpacket/redPacketStatus {userId, packetId} -> {result, redPacketStatus {isGrabRedPacket 1 yes
 *     2 no, isOutOfSize, isOutOfDate (1 yes, 2 no; a packet lasts 24 hours)}}.
 *   redpacket/grabRedPacket {userId, packetId} grabs a share once for the person the packet was
 *     sent to or a member of its group -> {data: the share, -1 already grabbed (coin: the share),
 *     -2 none left or not the user's to grab, -3 expired; redPacket {type, totalMoney, totalSize,
 *     remarks}, list of grabs {imUserId, time, coin, best}}.
 *   redpacket/redPacketRecord {userId, type (2 sent, else received), page, pagesize} -> {result,
 *     page {allRow}, getRedPacketRecordList [{type, userId, userName, timestamp, totalMoney, coinName}]}.
 *   user/login {imUserId, passWord (the IM account)} -> {result success, access_token, comPrivateKey}: a
 *     token of the user's own, kept in Store.tokens, that the calls below take, and the private key of the
 *     user's wallet (PKCS#8, the pair of its comPublicKey, as seed.json gives each user), with which the
 *     app opens the secret messages sealed for it; a wrong account -> {result fail, msg}.
 *   user/getUserByIMUserId {otherIMUserId}, user/updateUserWeChatQRCode {weChatQRCode},
 *   user/updateUserAliPayQRCode {aliPayQRCode}: with an access_token the app's logins handed out
 *     (Store.tokens), the user's note (name), wallet address (ethAddress, as seed.json gives each
 *     user), payment codes, ethPublicKey and comPublicKey (the keys their wallet registered; the
 *     RSA one seals secret messages), or the caller's code changed;
 *     an unknown token -> HTTP 400.
 *   oauth/authorizeCode {access_token, code, client_id}: the user confirms a third party's login
 *     code (scanned from its page) -> {result success} once kept in "oauthCodes" for that client;
 *     a code confirmed before, or without code or client -> {result fail}; an unknown token -> 400.
 *   user/friendAddressList {access_token} -> {result success, addressList: the user's friends (contacts)
 *     with imUserId, userId, userName, sex, phone, email, sign, payment codes and ethAddress, the
 *     user's stored wallet address}; an unknown token -> 400.
 *   integral/integralTotal {access_token} -> {result success, integralTotal: the user's points}.
 *   pf/accessories {access_token, imageData {data: [{F_BILL_ID, F_BILL_TYPE, F_ATT_TITLE,
 *     F_ATT_SIZE, F_ATT_TYPE, image (base64)}]}, pcOnline} keeps each picture of a bill in
 *     "billAccessories" when its bytes are F_ATT_SIZE long, and adds 100 points a picture with the
 *     PC online, else 50 -> {result success, integralTotal}; a bad entry -> {result fail, msg}.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.concurrent.ThreadLocalRandom;

final class ChatPart implements StubServer.Part {

    @Override
    public void register(StubServer.Router router, Store store) {
        router.add("POST", "/mzone/shortposts", r -> {
            JsonObject user = store.find("users", "imUserId", r.param("userid"));
            if (user == null || !Store.str(user, "imUserPassWord").equals(r.param("password"))) {
                return Http.json(Http.obj("status", "101001", "msg", "账号或密码错误"));
            }
            JsonElement content;
            try {
                content = JsonParser.parseString(r.param("content"));
            } catch (RuntimeException e) {
                content = null;
            }
            if (content == null || !content.isJsonObject()) {
                return Http.json(Http.obj("status", "101002", "msg", "内容格式错误"));
            }
            synchronized (store) {
                JsonArray posts = store.list("zonePosts");
                int id = posts.size() + 1;
                posts.add(Http.obj("postId", id, "userId", r.param("userid"), "device", r.param("device"),
                        "content", content, "time", System.currentTimeMillis()));
                return Http.json(Http.obj("status", "101000", "postId", id));
            }
        });
        String tc = "/tcserver/";
        router.add("*", tc + "redpacket/sendRedPacket", r -> sendRedPacket(r, store));
        router.add("*", tc + "redpacket/redPacketStatus", r -> {
            synchronized (store) {
                JsonObject me = store.user(r.param("userId"));
                JsonObject packet = store.find("redPackets", "packetId", r.param("packetId"));
                if (me == null || packet == null) return Http.json(Http.obj("result", "fail", "msg", "红包不存在"));
                return Http.json(Http.obj("result", "success", "redPacketStatus", Http.obj(
                        "isGrabRedPacket", grabOf(packet, ImPart.imId(me)) != null ? 1 : 2,
                        "isOutOfSize", left(packet) == 0 ? 1 : 2,
                        "isOutOfDate", expired(packet) ? 1 : 2)));
            }
        });
        router.add("*", tc + "redpacket/grabRedPacket", r -> {
            synchronized (store) {
                JsonObject me = store.user(r.param("userId"));
                JsonObject packet = store.find("redPackets", "packetId", r.param("packetId"));
                if (me == null || packet == null) return Http.json(Http.obj("result", "fail", "msg", "红包不存在"));
                return Http.json(grab(store, packet, me));
            }
        });
        router.add("*", tc + "redpacket/redPacketRecord", r -> {
            synchronized (store) {
                JsonObject me = store.user(r.param("userId"));
                if (me == null) return Http.json(Http.obj("result", "fail", "msg", "用户不存在"));
                return Http.json(records(store, me, "2".equals(r.param("type")), r.param("page"), r.param("pagesize")));
            }
        });
        router.add("*", tc + "user/login", r -> {
            JsonObject me = store.find("users", "imUserId", r.param("imUserId"));
            if (me == null || !Store.str(me, "imUserPassWord").equals(r.param("passWord"))) {
                return Http.json(Http.obj("result", "fail", "msg", "账号或密码错误"));
            }
            String token = store.token();
            store.tokens.put(token, Store.str(me, "userId"));
            return Http.json(Http.obj("result", "success", "access_token", token, "comPrivateKey", Store.str(me, "comPrivateKey")));
        });
        router.add("*", tc + "user/getUserByIMUserId", r -> withToken(store, r, me -> {
            JsonObject other = store.find("users", "imUserId", r.param("otherIMUserId"));
            if (other == null) return Http.json(Http.obj("result", "fail", "msg", "用户不存在"));
            return Http.json(Http.obj("result", "success", "user", Http.obj("imUserId", ImPart.imId(other),
                    "note", Store.str(other, "userName"), "ethAddress", Store.str(other, "ethAddress"), "weChatQRCode", Store.str(other, "weChatQRCode"),
                    "aliPayQRCode", Store.str(other, "aliPayQRCode"), "disableStrangers", 0,
                    "ethPublicKey", Store.str(other, "ethPublicKey"), "comPublicKey", Store.str(other, "comPublicKey"))));
        }));
        router.add("*", tc + "oauth/authorizeCode", r -> withToken(store, r, me -> {
            if (r.param("code").isEmpty() || r.param("client_id").isEmpty() || store.find("oauthCodes", "code", r.param("code")) != null) {
                return Http.json(Http.obj("result", "fail", "msg", "二维码无效或已使用"));
            }
            store.list("oauthCodes").add(Http.obj("code", r.param("code"), "clientId", r.param("client_id"),
                    "userId", Store.str(me, "userId"), "time", System.currentTimeMillis()));
            return Http.json(Http.obj("result", "success"));
        }));
        router.add("*", tc + "integral/integralTotal", r -> withToken(store, r, me ->
                Http.json(Http.obj("result", "success", "integralTotal", me.has("talkChainPoints") ? me.get("talkChainPoints").getAsInt() : 0))));
        router.add("*", tc + "pf/accessories", r -> withToken(store, r, me -> accessories(store, me, r)));
        router.add("*", tc + "user/updateUserWeChatQRCode", r -> withToken(store, r, me -> setCode(me, "weChatQRCode", r)));
        router.add("*", tc + "user/updateUserAliPayQRCode", r -> withToken(store, r, me -> setCode(me, "aliPayQRCode", r)));
        router.add("*", tc + "user/friendAddressList", r -> withToken(store, r, me -> {
            JsonObject contacts = store.find("contacts", "userId", Store.str(me, "userId"));
            JsonArray list = new JsonArray();
            for (JsonElement id : contacts == null ? new JsonArray() : contacts.getAsJsonArray("friends")) {
                JsonObject u = store.user(id.getAsString());
                if (u == null) continue;
                list.add(Http.obj("imUserId", ImPart.imId(u), "userId", Store.str(u, "userId"), "userName", Store.str(u, "userName"),
                        "sex", ImPart.sex(u), "phone", Store.str(u, "phone"), "email", Store.str(u, "email"),
                        "sign", Store.str(u, "sign"), "ethAddress", Store.str(u, "ethAddress"), "weChatQRCode", Store.str(u, "weChatQRCode"),
                        "aliPayQRCode", Store.str(u, "aliPayQRCode")));
            }
            return Http.json(Http.obj("result", "success", "addressList", list));
        }));
    }

    private interface UserHandler {
        Http.Response handle(JsonObject me);
    }

    /** Runs the handler for the user whose access token the request carries; HTTP 400 without one. */
    private static Http.Response withToken(Store store, Http.Request r, UserHandler handler) {
        synchronized (store) {
            JsonObject me = store.user(store.tokens.get(r.param("access_token")));
            return me == null ? Http.text(400, "登录已过期") : handler.handle(me);
        }
    }

    private static Http.Response accessories(Store store, JsonObject me, Http.Request r) {
        JsonArray files;
        try {
            files = JsonParser.parseString(r.param("imageData")).getAsJsonObject().getAsJsonArray("data");
        } catch (RuntimeException e) {
            files = null;
        }
        if (files == null || files.size() == 0) return Http.json(Http.obj("result", "fail", "msg", "没有图片"));
        JsonArray kept = new JsonArray();
        for (JsonElement e : files) {
            JsonObject f = e.getAsJsonObject();
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(Store.str(f, "image"));
            } catch (IllegalArgumentException bad) {
                image = new byte[0];
            }
            if (Store.str(f, "F_BILL_ID").isEmpty() || image.length == 0 || !String.valueOf(image.length).equals(Store.str(f, "F_ATT_SIZE"))) {
                return Http.json(Http.obj("result", "fail", "msg", "图片不完整：" + Store.str(f, "F_ATT_TITLE")));
            }
            kept.add(Http.obj("billId", Store.str(f, "F_BILL_ID"), "billType", Store.str(f, "F_BILL_TYPE"),
                    "title", Store.str(f, "F_ATT_TITLE"), "size", image.length, "userId", Store.str(me, "userId")));
        }
        store.list("billAccessories").addAll(kept);
        int points = (me.has("talkChainPoints") ? me.get("talkChainPoints").getAsInt() : 0)
                + kept.size() * ("1".equals(r.param("pcOnline")) ? 100 : 50);
        me.addProperty("talkChainPoints", points);
        return Http.json(Http.obj("result", "success", "integralTotal", points));
    }

    private static Http.Response setCode(JsonObject me, String field, Http.Request r) {
        if (!r.param(field).startsWith("http")) return Http.json(Http.obj("result", "fail", "msg", "收款码地址无效"));
        me.addProperty(field, r.param(field));
        return Http.json(Http.obj("result", "success"));
    }

    private static Http.Response sendRedPacket(Http.Request r, Store store) {
        synchronized (store) {
            JsonObject sender = store.find("users", "imUserId", r.param("imUserId"));
            if (sender == null || !Store.str(sender, "imUserPassWord").equals(r.param("passWord"))) {
                return Http.json(Http.obj("result", "fail", "msg", "账号或密码错误"));
            }
            BigDecimal total;
            int count;
            try {
                total = new BigDecimal(r.param("totalMoney")).setScale(2, RoundingMode.DOWN);
                count = Integer.parseInt(r.param("count"));
            } catch (NumberFormatException e) {
                return Http.json(Http.obj("result", "fail", "msg", "金额或个数无效"));
            }
            if (count < 1 || total.compareTo(BigDecimal.valueOf(count, 2)) < 0) {
                return Http.json(Http.obj("result", "fail", "msg", "每个红包至少0.01"));
            }
            JsonArray packets = store.list("redPackets");
            String id = String.valueOf(packets.size() + 1);
            int type = "0".equals(r.param("luckMode")) ? 0 : 1;
            JsonObject packet = Http.obj("packetId", id, "from", ImPart.imId(sender), "to", r.param("toUserId"),
                    "toUserType", r.param("toUserType"), "type", type, "totalMoney", total, "totalSize", count,
                    "remarks", r.param("remarks"), "assetUnit", r.param("assetUnit"), "time", System.currentTimeMillis(),
                    "grabs", new JsonArray());
            String body = Http.obj("packetId", id, "totalMoney", total.toPlainString(), "count", count,
                    "luckMode", type == 0 ? 0 : 1, "leaveMessage", r.param("remarks"), "assetUnit", r.param("assetUnit")).toString();
            ImSocket socket = ImSocket.of(store);
            byte toUserType = "1".equals(r.param("toUserType")) ? (byte) 1 : (byte) 0;
            int to;
            try {
                to = Integer.parseInt(r.param("toUserId"));
            } catch (NumberFormatException e) {
                return Http.json(Http.obj("result", "fail", "msg", "接收人不存在"));
            }
            if (socket == null || !socket.sendAs(Integer.parseInt(ImPart.imId(sender)), to, toUserType, (short) 9, body)) {
                return Http.json(Http.obj("result", "fail", "msg", "接收人不存在"));
            }
            packets.add(packet);
            return Http.json(Http.obj("result", "success", "packetId", id));
        }
    }

    private static JsonObject grabOf(JsonObject packet, String imUserId) {
        for (JsonElement g : packet.getAsJsonArray("grabs")) {
            if (Store.str(g.getAsJsonObject(), "imUserId").equals(imUserId)) return g.getAsJsonObject();
        }
        return null;
    }

    private static int left(JsonObject packet) {
        return packet.get("totalSize").getAsInt() - packet.getAsJsonArray("grabs").size();
    }

    private static boolean expired(JsonObject packet) {
        return System.currentTimeMillis() - packet.get("time").getAsLong() > 24 * 3600 * 1000L;
    }

    /** Whether the packet was sent to this user: the person it went to, or a member of its group. */
    private static boolean isFor(Store store, JsonObject packet, JsonObject user) {
        if (!"1".equals(Store.str(packet, "toUserType"))) return Store.str(packet, "to").equals(ImPart.imId(user));
        JsonObject group = store.find("groups", "groupId", Store.str(packet, "to"));
        return group != null && ImPart.members(group).contains(Store.str(user, "userId"));
    }

    private static JsonObject grab(Store store, JsonObject packet, JsonObject me) {
        String imId = ImPart.imId(me);
        JsonArray grabs = packet.getAsJsonArray("grabs");
        JsonObject mine = grabOf(packet, imId);
        double data;
        BigDecimal coin = BigDecimal.ZERO;
        if (mine != null) {
            data = -1;
            coin = mine.get("coin").getAsBigDecimal();
        } else if (expired(packet)) {
            data = -3;
        } else if (left(packet) == 0 || !isFor(store, packet, me)) {
            data = -2;
        } else {
            BigDecimal rest = packet.get("totalMoney").getAsBigDecimal();
            for (JsonElement g : grabs) rest = rest.subtract(g.getAsJsonObject().get("coin").getAsBigDecimal());
            int n = left(packet);
            BigDecimal share;
            if (n == 1) {
                share = rest;
            } else if (packet.get("type").getAsInt() == 1) {
                share = packet.get("totalMoney").getAsBigDecimal().divide(BigDecimal.valueOf(packet.get("totalSize").getAsInt()), 2, RoundingMode.DOWN);
            } else {
                // a random share up to twice the mean, leaving a cent for each share still to come
                long cents = rest.movePointRight(2).longValue();
                long max = Math.min(cents * 2 / n, cents - (n - 1));
                share = BigDecimal.valueOf(1 + ThreadLocalRandom.current().nextLong(Math.max(1, max)), 2);
            }
            grabs.add(Http.obj("imUserId", imId, "time", System.currentTimeMillis(), "coin", share));
            data = share.doubleValue();
        }
        JsonArray list = new JsonArray();
        JsonObject best = null;
        for (JsonElement g : grabs) {
            JsonObject row = g.getAsJsonObject().deepCopy();
            row.addProperty("best", 0);
            if (best == null || row.get("coin").getAsBigDecimal().compareTo(best.get("coin").getAsBigDecimal()) > 0) best = row;
            list.add(row);
        }
        // the luckiest share is known once every share of a random packet is taken
        if (best != null && left(packet) == 0 && packet.get("type").getAsInt() == 0) best.addProperty("best", 1);
        return Http.obj("result", "success", "data", data, "coin", coin, "redPacket", Http.obj("type", packet.get("type"),
                "totalMoney", packet.get("totalMoney"), "totalSize", packet.get("totalSize"), "remarks", packet.get("remarks")),
                "list", list);
    }

    private static JsonObject records(Store store, JsonObject me, boolean sent, String page, String pageSize) {
        String imId = ImPart.imId(me);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonArray all = new JsonArray();
        for (JsonElement e : store.list("redPackets")) {
            JsonObject packet = e.getAsJsonObject();
            JsonObject sender = store.find("users", "imUserId", Store.str(packet, "from"));
            if (sent && Store.str(packet, "from").equals(imId)) {
                all.add(Http.obj("type", packet.get("type"), "userId", Store.str(me, "userId"), "userName", Store.str(me, "userName"),
                        "timestamp", format.format(new Date(packet.get("time").getAsLong())),
                        "totalMoney", packet.get("totalMoney"), "coinName", Store.str(packet, "assetUnit")));
            } else if (!sent && grabOf(packet, imId) != null) {
                JsonObject grab = grabOf(packet, imId);
                all.add(Http.obj("type", packet.get("type"), "userId", Store.str(sender, "userId"), "userName", Store.str(sender, "userName"),
                        "timestamp", format.format(new Date(grab.get("time").getAsLong())),
                        "totalMoney", grab.get("coin"), "coinName", Store.str(packet, "assetUnit")));
            }
        }
        int size = parse(pageSize, 10);
        int from = (parse(page, 1) - 1) * size;
        JsonArray rows = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(all.size(), from + size); i++) rows.add(all.get(i));
        return Http.obj("result", "success", "page", Http.obj("allRow", all.size()), "getRedPacketRecordList", rows);
    }

    private static int parse(String number, int otherwise) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
