package server;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.DataInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.StubServerTest.json;

/** The IM server: its HTTP API and its TLS socket, used the way the IM SDK uses them. */
public class ImPartTest {

    private StubServer server;
    private String im;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        im = "http://127.0.0.1:" + server.port() + "/IMServer/";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void messageFromOneUserIsDeliveredToTheOther() throws Exception {
        try (ImClient a = ImClient.connect(im, 10001, "im10001"); ImClient b = ImClient.connect(im, 10002, "im10002")) {
            byte[] text = "你好".getBytes(StandardCharsets.UTF_8);
            long time = System.currentTimeMillis();
            // IMStruct002 as the SDK writes it: no pMsgId, pUserId 0
            ByteBuffer m = ByteBuffer.allocate(5 + 42 + text.length).put((byte) 2).putInt(42 + text.length)
                    .putShort((short) 0).putInt(10001).putInt(10002).putLong(time).putLong(0).putInt(7)
                    .put((byte) 0).putShort((short) 0).putInt(text.length).put(text).put((byte) 0).putInt(0);
            a.out.write(m.array());

            String id = String.format("%08X%08X%016X%08X%02X", 10001, 10002, time, 7, 0);
            assertEquals(id, readReceipt(a));

            DataInputStream in = b.in;
            assertEquals(2, in.readByte());
            in.readInt();
            in.readShort();
            assertEquals(10001, in.readInt());
            assertEquals(10002, in.readInt());
            assertEquals(time, in.readLong());
            assertTrue(in.readLong() >= time);
            in.skipBytes(4 + 1 + 2);
            byte[] body = new byte[in.readInt()];
            in.readFully(body);
            assertEquals("你好", new String(body, StandardCharsets.UTF_8));
            in.skipBytes(1 + 4 + 10);

            // B's client confirms; A hears that B has it (child type 101, body = the message id)
            b.out.write(ByteBuffer.allocate(56).put((byte) 3).putInt(51).put(id.getBytes(StandardCharsets.US_ASCII))
                    .put((byte) 0).putLong(System.currentTimeMillis()).array());
            assertEquals(2, a.in.readByte());
            a.in.skipBytes(4 + 2 + 4 + 4 + 8 + 8 + 4 + 1);
            assertEquals(101, a.in.readShort());
            byte[] receipt = new byte[a.in.readInt()];
            a.in.readFully(receipt);
            assertEquals(id, new String(receipt, StandardCharsets.US_ASCII));
        }
    }

    @Test
    public void friendApplicationMustBeAcceptedBeforeTheFriendIsListed() throws Exception {
        String wangwu = "userId=10003&passWord=im10003";
        assertEquals("fail", json("POST", im + "user/addFriend", wangwu + "&friendUserId=10002").get("result").getAsString());
        assertEquals("fail", json("POST", im + "user/addresslist", "userId=10003&passWord=wrong").get("result").getAsString());

        json("POST", im + "user/applyAddFriend", "userId=10002&passWord=im10002&friendUserId=10003&leaveMessage=hi");
        assertEquals("success", json("POST", im + "user/addFriend", wangwu + "&friendUserId=10002").get("result").getAsString());
        JsonObject list = json("POST", im + "user/addresslist", wangwu);
        assertEquals("李四", list.getAsJsonArray("addressList").get(0).getAsJsonObject().get("userName").getAsString());
    }

    private static String readReceipt(ImClient c) throws Exception {
        assertEquals(3, c.in.readByte());
        assertEquals(51, c.in.readInt());
        byte[] id = new byte[42];
        c.in.readFully(id);
        c.in.skipBytes(9);
        return new String(id, StandardCharsets.US_ASCII);
    }
}
