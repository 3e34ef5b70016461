/*
 * Part of the stand-in back end (see StubServer): the EAI service at <DefaultServerPath>/Android
 * (/BSServer/Android) that com.jaltatec.eai.EAI posts to: a serialized EAI.Call in, a serialized
 * JResponseObject out (error code -1 with the reason on refusal).
 *   SecurityObject.login  {UserName, UserPass}: checks the password and that the user is enabled; the
 *     answer holds "pingtai" (a JResponseObject: "GNQX" the user's function codes, "mobile_resource" the
 *     registered apps' versions and package URLs as StubObjects by app id), "extrawx" (F_IM_USERID,
 *     F_IM_PASSWORD, group_id: the user's first group), "gnqx" (F_GNBH a row) and "chatpermission"
 *     (F_USERID, F_TYPE "0", F_CONTENT: the disabled users, whom nobody can write to).
 * The cloud disk (CloudBaseUrl = /panserver/) that form components upload their files to (a drawn
 * signature, attachment images), kept here with the form service:
 *   files/file/directupload  multipart {file, createUser, parentId} -> {result "success", fileid}, the
 *     file listed in "files" (owner, name, dir, size)
 *   files/{fileid}/download  -> the file's bytes (404 when unknown)
 */
package server;

import com.core.xml.StubObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.eai.EAI;
import com.jaltatec.eai.data.JResponseObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class EaiPart implements StubServer.Part {

    private Store store;
    /** Uploaded cloud-disk files by id. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer.Router router, Store store) {
        this.store = store;
        router.add("POST", "/BSServer/Android", r -> {
            EAI.Call call = (EAI.Call) new Input(new ByteArrayInputStream(r.raw)).readObject();
            JResponseObject answer = "SecurityObject".equals(call.objectName) && "login".equals(call.methodName)
                    ? login(r, String.valueOf(call.param.GetValueByParamName("UserName")),
                    String.valueOf(call.param.GetValueByParamName("UserPass")))
                    : new JResponseObject(-1, "未知服务: " + call.objectName + "." + call.methodName + " " + call.serverKey, null);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(answer);
            }
            return Http.bytes("application/x-java-serialized-object", bytes.toByteArray());
        });
        router.add("POST", "/panserver/files/file/directupload", this::upload);
        router.add("GET", "/panserver/files/*", r -> {
            String id = r.path.substring("/panserver/files/".length()).replace("/download", "");
            byte[] file = files.get(id);
            return file == null ? Http.text(404, "no such file") : Http.bytes("application/octet-stream", file);
        });
    }

    /** Keeps the multipart body's "file" part and lists it as a file of createUser in parentId. */
    private Http.Response upload(Http.Request r) {
        // ISO-8859-1 keeps one char per byte, so positions in the text are positions in the body
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        int lineEnd = body.indexOf("\r\n");
        if (!body.startsWith("--") || lineEnd < 0) return Http.json(Http.obj("result", "fail", "message", "没有文件"));
        String boundary = "\r\n" + body.substring(0, lineEnd);
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        String name = "";
        for (int at = lineEnd + 2, end; (end = body.indexOf(boundary, at)) > 0; at = end + boundary.length() + 2) {
            int head = body.indexOf("\r\n\r\n", at);
            String headers = body.substring(at, head);
            String field = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if ("file".equals(field)) {
                file = Arrays.copyOfRange(r.raw, head + 4, end);
                name = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            } else {
                fields.put(field, new String(r.raw, head + 4, end - head - 4, StandardCharsets.UTF_8));
            }
        }
        if (file == null) return Http.json(Http.obj("result", "fail", "message", "没有文件"));
        String id = "F" + store.token().substring(0, 12);
        files.put(id, file);
        synchronized (store) {
            store.list("files").add(Http.obj("id", id, "owner", fields.getOrDefault("createUser", ""),
                    "name", URLDecoder.decode(name, StandardCharsets.UTF_8),
                    "dir", fields.getOrDefault("parentId", ""), "size", file.length));
        }
        return Http.json(Http.obj("result", "success", "fileid", id));
    }

    private JResponseObject login(Http.Request r, String userId, String password) {
        synchronized (store) {
            JsonObject user = store.user(userId);
            if (user == null || !Store.str(user, "password").equals(password)) {
                return new JResponseObject(-1, "用户不存在或密码错误", null);
            }
            if (!user.get("enabled").getAsBoolean()) return new JResponseObject(-1, "用户被禁用", null);

            Map<String, Object> limits = new HashMap<>();
            EFDataSet gnqx = EFDataSet.getInstance("gnqx");
            for (JsonElement code : user.getAsJsonArray("limits")) {
                limits.put(code.getAsString(), code.getAsString());
                gnqx.insertRowSet(row("F_GNBH", code.getAsString()));
            }
            Map<String, Object> resources = new HashMap<>();
            for (Map.Entry<String, JsonElement> app : store.data.getAsJsonObject("apps").entrySet()) {
                JsonObject android = app.getValue().getAsJsonObject().getAsJsonObject("android");
                if (android == null) continue;
                JsonObject file = android.getAsJsonObject("appFile");
                JsonObject resource = android.getAsJsonObject("appResource");
                Hashtable<String, Object> table = new Hashtable<>();
                table.put("androidVersion", Store.str(file, "version"));
                table.put("androidForWeChatPath", Store.str(file, "path"));
                table.put("APPUpdateNote", Store.str(file, "des"));
                table.put("androidRESVersion", Store.str(resource, "version"));
                table.put("RESUpdateNote", Store.str(resource, "des"));
                table.put("androidResPath", r.baseUrl() + "/BSServer/resources/" + app.getKey() + "/" + StartEndpoints.PACKAGE_NAME);
                StubObject stub = new StubObject();
                stub.setStubTable(table);
                resources.put(app.getKey(), stub);
            }
            JResponseObject pingtai = new JResponseObject(0, "", null);
            pingtai.getResponseMap().put("GNQX", limits);
            pingtai.getResponseMap().put("mobile_resource", resources);

            String group = "";
            for (JsonElement g : store.list("groups")) {
                if (g.getAsJsonObject().getAsJsonArray("members").toString().contains("\"" + userId + "\"")) {
                    group = Store.str(g.getAsJsonObject(), "groupId");
                    break;
                }
            }
            EFDataSet extrawx = EFDataSet.getInstance("extrawx");
            EFRowSet im = row("F_IM_USERID", Store.str(user, "imUserId"));
            im.putString("F_IM_PASSWORD", Store.str(user, "imUserPassWord"));
            im.putString("group_id", group);
            extrawx.insertRowSet(im);

            EFDataSet chat = EFDataSet.getInstance("chatpermission");
            for (JsonElement e : store.list("users")) {
                JsonObject other = e.getAsJsonObject();
                if (other.get("enabled").getAsBoolean()) continue;
                EFRowSet row = row("F_USERID", Store.str(other, "imUserId"));
                row.putString("F_TYPE", "0");
                row.putString("F_CONTENT", "对方账号已停用");
                chat.insertRowSet(row);
            }
            JResponseObject answer = new JResponseObject(0, "", null);
            answer.getResponseMap().put("pingtai", pingtai);
            answer.getResponseMap().put("extrawx", extrawx);
            answer.getResponseMap().put("gnqx", gnqx);
            answer.getResponseMap().put("chatpermission", chat);
            return answer;
        }
    }

    private static EFRowSet row(String key, String value) {
        EFRowSet row = EFRowSet.getInstance();
        row.putString(key, value);
        return row;
    }

    /** Reads the call with this server's class loader (under Robolectric, the sandbox's). */
    private static final class Input extends ObjectInputStream {
        Input(InputStream in) throws IOException {
            super(in);
        }

        @Override
        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
            try {
                return Class.forName(desc.getName(), false, EaiPart.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                return super.resolveClass(desc);
            }
        }
    }
}
