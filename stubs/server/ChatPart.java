/*
 * Part of the stand-in back end (see StubServer): the chat's zone ("gravity field") posts.
 *   {OSPMZOneURL}shortposts {userid, password (the IM account), device, content (the post as JSON:
 *     text, images, web page or goods)} -> {status "101000", postId} once the post is kept in
 *     "zonePosts"; an unknown account or wrong password -> {status "101001", msg}; content that
 *     is no JSON object -> {status "101002", msg}.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

final class ChatPart implements StubServer.Part {

    @Override
    public void register(StubServer.Router router, Store store) {
        router.add("POST", "/mzone/shortposts", r -> {
            com.google.gson.JsonObject user = store.find("users", "imUserId", r.param("userid"));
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
    }
}
