package com.ef.imsdklib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ef.common.http.im.ImHelper;
import com.ef.common.http.im.udp.UDPConnectBean;
import com.ef.common.http.im.udp.UDPServerManager;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMMessageListener;
import com.ef.imsdklib.message.core.db.MessageDBManager;
import com.ef.imsdklib.message.core.socket.JFSocketHandler;
import com.ef.imsdklib.message.core.socket.MessageSplitHandler;
import com.ef.imsdklib.message.core.socket.udp.JFDatagramSocketHandler;
import com.ef.imsdklib.message.core.socket.udp.JFDatagramSocketManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.message.core.struct.IMStruct005;
import com.ef.imsdklib.message.model.Conversation;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.jaltatec.AppDriver;
import com.jaltatec.constant.EnvironmentVariable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.netty.buffer.PooledByteBufAllocator;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.channel.socket.DatagramPacket;
import server.ImClient;

/**
 * A chat frame (type 0x02) arriving on the IM socket reaches the message listeners,
 * opens a conversation with its sender and is kept in the local history. Over UDP:
 * logged in at a base station, a friend's message kept by the server arrives and is confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class IMMessageJobTest {

    @Before
    public void setUp() {
        // the IM part logged in; no IM server answers at this address
        AppDriver.imLogin(1001, "secret", "http://127.0.0.1:9");
    }

    @After
    public void tearDown() {
        IMSDKManager.getInstance().unInitSdk();
        JFMessageManager.release();
    }

    @Test
    public void chatFrameFromSocketReachesListenerAndConversation() throws Exception {
        final List<IMStruct002> received = new ArrayList<>();
        IMSDKManager.getIMMessageManager().addMessageListener(new IMMessageListener() {
            @Override
            public void onReceiveMessage(IMStruct002 message) {
                received.add(message);
            }
        });

        byte[] bytes = AppDriver.imMessage(2002, 1001, IMStruct002.TO_USER_TYPE_PERSONAL, 0, "{\"text\":\"你好\"}").toByteArray();

        EmbeddedChannel channel = new EmbeddedChannel(new MessageSplitHandler(), new JFSocketHandler());
        // The frame arrives split in two reads; the splitter must join it.
        channel.writeInbound(Unpooled.wrappedBuffer(bytes, 0, 10));
        channel.writeInbound(Unpooled.wrappedBuffer(bytes, 10, bytes.length - 10));

        assertTrue(AppDriver.waitFor(() -> !received.isEmpty()));
        assertEquals(1, received.size());
        IMStruct002 message = received.get(0);
        assertEquals(2002, (int) message.getFromUserId());
        assertEquals("{\"text\":\"你好\"}", new String(message.getBody(), StandardCharsets.UTF_8));

        Conversation conversation = IMSDKManager.getIMConversationManager()
                .queryConversation(2002, IMStruct002.TO_USER_TYPE_PERSONAL);
        assertNotNull(conversation);
        assertEquals(message.getMessageID(), conversation.getMsgID());
        // The message is kept in the local history.
        IMStruct002 stored = MessageDBManager.getInstance().queryForID(message.getMessageID());
        assertEquals("{\"text\":\"你好\"}", stored.getMessage());
        channel.finishAndReleaseAll();
    }

    @Test
    public void receiptForAnotherMessageLeavesTheWaitingMessageUnsent() throws Exception {
        // 张三's message to 2002 waits for its receipt: no IM server answers
        IMStruct002 waiting = AppDriver.imMessage(1001, 2002, IMStruct002.TO_USER_TYPE_PERSONAL, 0, "{\"text\":\"在吗\"}");
        JFMessageManager.getInstance().sendMessage(waiting);
        // the receipt that arrives is for another message, a read receipt 张三 sent
        IMStruct002 read = AppDriver.imMessage(1001, 2002, IMStruct002.TO_USER_TYPE_PERSONAL, 102, "other");
        ByteBuffer receipt = ByteBuffer.allocate(1 + 4 + 51).put((byte) 3).putInt(51)
                .put(read.getMessageID().getBytes(StandardCharsets.US_ASCII)).put((byte) 0).putLong(System.currentTimeMillis());
        EmbeddedChannel channel = new EmbeddedChannel(new MessageSplitHandler(), new JFSocketHandler());
        channel.writeInbound(Unpooled.wrappedBuffer(receipt.array()));
        AppDriver.run(300);

        // 15 would show it sent, though the server never had it
        assertNotEquals(15, (int) waiting.getState());
        channel.finishAndReleaseAll();
    }

    @Test
    public void baseStationLoginOverUdpGetsTheKeptMessage() throws Exception {
        AppDriver.startServer();
        try (ImClient lisi = ImClient.connect("http://127.0.0.1:18080/IMServer/", 10002, "im10002")) {
            // 李四 writes to 张三 (10001), who is not connected: the server keeps it (its receipt)
            byte[] body = "{\"text\":\"基站已连通\"}".getBytes(StandardCharsets.UTF_8);
            lisi.send(10001, 5, (short) 0, body);
            assertEquals(3, ImClient.frame(lisi.in)[0]);

            final List<IMStruct002> received = new ArrayList<>();
            IMSDKManager.getIMMessageManager().addMessageListener(new IMMessageListener() {
                @Override
                public void onReceiveMessage(IMStruct002 message) {
                    received.add(message);
                }
            });
            // 张三's IM account on the stand-in server, and the base station chosen in its server list
            EnvironmentVariable.setProperty("IMBaseUrl", "http://127.0.0.1:18080");
            EnvironmentVariable.setProperty("chatUserId", "10001");
            EnvironmentVariable.setProperty("chatPassword", "im10001");
            UDPConnectBean station = new UDPConnectBean();
            station.setConnServerId("BS-01");
            UDPServerManager.getInstance().startUDPConnect(ImHelper.socketTypeP2P, station);
            for (int i = 0; i < 150 && received.isEmpty(); i++) {
                AppDriver.run(100);
            }
            assertTrue(JFDatagramSocketManager.isChannelActived());
            assertEquals(1, received.size());
            assertEquals("{\"text\":\"基站已连通\"}", new String(received.get(0).getBody(), StandardCharsets.UTF_8));
            // 张三's receipt went back over UDP: 李四 is told the message was delivered (child type 101)
            byte[] delivered;
            do {
                delivered = ImClient.frame(lisi.in);
            } while (delivered[0] != 2 || ByteBuffer.wrap(delivered).getShort(32) != 101);
        }
        // a station's ping, once read, gives its buffer back to the pool
        IMStruct005 ping = new IMStruct005();
        ping.setBody("{\"CMD\":\"p2pConnServerPingClient\"}");
        InetSocketAddress station = new InetSocketAddress("127.0.0.1", 12000);
        DatagramPacket datagram = new DatagramPacket(PooledByteBufAllocator.DEFAULT.buffer().writeBytes(ping.toByteArray()), station, station);
        new EmbeddedChannel(new JFDatagramSocketHandler()).writeInbound(datagram);
        assertEquals(0, datagram.refCnt());
    }
}
