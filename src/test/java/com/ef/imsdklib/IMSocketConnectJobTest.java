package com.ef.imsdklib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jaltatec.util.AppContext;

import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.core.socket.JFSocketHandler;
import com.ef.imsdklib.message.core.socket.JFSocketManager;
import com.ef.imsdklib.message.core.socket.MessageSplitHandler;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.message.core.struct.IMStruct003;
import com.ef.imsdklib.message.core.struct.IMStructUtil;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.model.IMConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.ssl.ClientAuth;
import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;
import okhttp3.OkHttpClient;

/**
 * Jobs 6.1 and 6.2 over the socket: the IM socket connects over TLS with the client certificate
 * from the app's assets and logs in with its token as the first frame (type 0x01); a chat message
 * then goes out as a type 0x02 frame and turns "sent" when the server's receipt (0x03) for its
 * message id comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class IMSocketConnectJobTest {

    private final NioEventLoopGroup serverGroup = new NioEventLoopGroup(1);

    @After
    public void tearDown() {
        JFSocketManager.getInstance().stop();
        serverGroup.shutdownGracefully();
        IMSDKManager.getInstance().unInitSdk();
        JFMessageManager.release();
    }

    @Test
    public void connectsOverTlsLogsInAndSendsMessage() throws Exception {
        IMConfig config = new IMConfig();
        config.setImUserId("1001");
        config.setImPassword("secret");
        config.setDeviceId("device-1");
        config.setImServerBaseUrl("http://127.0.0.1:9/IMServer/");
        IMSDKManager.getInstance().setOkhttpClient(new OkHttpClient());
        IMSDKManager.getInstance().initSdk(RuntimeEnvironment.getApplication(), config);

        BlockingQueue<byte[]> frames = new LinkedBlockingQueue<>();
        Channel server = startTlsServer(frames);
        JFSocketManager.URL = "127.0.0.1";
        JFSocketManager.PORT = ((InetSocketAddress) server.localAddress()).getPort();
        JFSocketManager.token = "token-abc";
        final boolean[] active = new boolean[1];
        JFSocketManager.getInstance().setOnChannelActiveListener(new JFSocketHandler.OnChannelActiveListener() {
            @Override
            public void onChannelActiveSuccess() {
                active[0] = true;
            }

            @Override
            public void onChannelActiveFail() {
            }
        });
        JFSocketManager.getInstance().init();

        byte[] login = frames.poll(10, TimeUnit.SECONDS);
        assertTrue("no login frame", login != null);
        assertEquals(1, login[0]);
        String body = new String(login, 5, login.length - 5, StandardCharsets.UTF_8);
        assertEquals("token-abc", body);
        assertTrue(active[0]);
        assertTrue(JFSocketManager.isChannelActived());

        IMStruct002 message = new IMStruct002();
        message.setVersion((short) 1);
        message.setFromUserId(1001);
        message.setToUserId(2002);
        message.setTime(System.currentTimeMillis());
        message.setToUserType(IMStruct002.TO_USER_TYPE_PERSONAL);
        message.setMessageChildType((short) 0);
        message.setBody("{\"text\":\"收到请回复\"}".getBytes(StandardCharsets.UTF_8));
        message.setPUserId(0);
        JFMessageManager.getInstance().sendMessage(message);

        byte[] chat = frames.poll(10, TimeUnit.SECONDS);
        while (chat != null && chat[0] != 2) {
            chat = frames.poll(10, TimeUnit.SECONDS);
        }
        assertTrue("no chat frame", chat != null);
        for (int i = 0; i < 200 && message.getState() != IMStruct002.MESSAGE_STATE_SEND; i++) {
            Thread.sleep(25);
        }
        assertEquals(IMStruct002.MESSAGE_STATE_SEND, (int) message.getState());
    }

    private Channel startTlsServer(final BlockingQueue<byte[]> frames) throws Exception {
        final SslContext sslContext = SslContextBuilder
                .forServer(getClass().getResourceAsStream("/im-tls/server-chain.pem"),
                        getClass().getResourceAsStream("/im-tls/server.key"))
                .trustManager(getClass().getResourceAsStream("/im-tls/ca.pem"))
                .clientAuth(ClientAuth.REQUIRE)
                .build();
        return new ServerBootstrap().group(serverGroup).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(sslContext.newHandler(ch.alloc()), new MessageSplitHandler(),
                                new ChannelInboundHandlerAdapter() {
                            @Override
                            public void channelRead(ChannelHandlerContext ctx, Object msg) {
                                byte[] bytes = (byte[]) msg;
                                frames.add(bytes);
                                if (bytes[0] == 2) {
                                    ByteBuffer frame = ByteBuffer.wrap(bytes);
                                    IMStruct003 receipt = new IMStruct003();
                                    receipt.setMsgId(IMStructUtil.getMsgId(frame.getInt(7), frame.getInt(11),
                                            frame.getLong(15), frame.getInt(31), frame.get(35)));
                                    receipt.setAckType((byte) 0);
                                    receipt.setTime(System.currentTimeMillis());
                                    ctx.writeAndFlush(Unpooled.wrappedBuffer(receipt.toByteArray()));
                                }
                            }
                        });
                    }
                }).bind("127.0.0.1", 0).sync().channel();
    }
}
