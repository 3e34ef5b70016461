package server;

import com.google.gson.JsonObject;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

/** A user's own IM client, as the IM SDK is one: logs in over HTTP, then on the TLS socket with the app's key. */
public final class ImClient implements AutoCloseable {
    private final SSLSocket socket;
    private final int userId;
    public final DataInputStream in;
    public final DataOutputStream out;

    /** @param im the IM server's address ending in /IMServer/ */
    public static ImClient connect(String im, int userId, String password) throws Exception {
        JsonObject login = com.jaltatec.AppDriver.json("POST", im + "user/login", "userId=" + userId + "&passWord=" + password
                + "&deviceId=d" + userId + "&deviceType=Android&subAppId=");
        String[] address = login.getAsJsonObject("server").getAsJsonArray("TCP").get(0).getAsString().split(":");
        char[] pass = "KEYSTORE_PASSWORD".toCharArray();
        KeyStore keys = KeyStore.getInstance("BKS", new BouncyCastleProvider());
        KeyStore trust = KeyStore.getInstance("BKS", new BouncyCastleProvider());
        try (InputStream k = new FileInputStream("src/main/assets/client.bks"); InputStream t = new FileInputStream("src/main/assets/ca.bks")) {
            keys.load(k, pass);
            trust.load(t, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(keys, pass);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX");
        tmf.init(trust);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        SSLSocket socket = (SSLSocket) tls.getSocketFactory().createSocket(address[0], Integer.parseInt(address[1]));
        socket.setSoTimeout(15000);
        ImClient client = new ImClient(socket, userId);
        byte[] token = login.get("token").getAsString().getBytes(StandardCharsets.UTF_8);
        client.out.write(ByteBuffer.allocate(5 + token.length).put((byte) 1).putInt(token.length).put(token).array());
        client.out.flush();
        return client;
    }

    private ImClient(SSLSocket socket, int userId) throws Exception {
        this.socket = socket;
        this.userId = userId;
        this.in = new DataInputStream(socket.getInputStream());
        this.out = new DataOutputStream(socket.getOutputStream());
    }

    /** Writes one personal message from this user to toUserId, as the user's IM SDK frames it. */
    public void send(int toUserId, int msgId, short childType, byte[] body) throws Exception {
        out.write(ByteBuffer.allocate(5 + 42 + body.length).put((byte) 2).putInt(42 + body.length)
                .putShort((short) 1).putInt(userId).putInt(toUserId).putLong(System.currentTimeMillis()).putLong(0).putInt(msgId)
                .put(com.ef.imsdklib.message.core.struct.IMStruct002.TO_USER_TYPE_PERSONAL).putShort(childType).putInt(body.length).put(body)
                .put((byte) 0).putInt(0).array());
        out.flush();
    }

    /** The next frame from the server: its type, then what follows the length (a heartbeat is just its type). */
    public static byte[] frame(DataInputStream in) throws Exception {
        byte type = in.readByte();
        if (type == 0) {
            return new byte[]{0};
        }
        byte[] frame = new byte[1 + in.readInt()];
        frame[0] = type;
        in.readFully(frame, 1, frame.length - 1);
        return frame;
    }

    @Override
    public void close() throws Exception {
        socket.close();
    }
}
