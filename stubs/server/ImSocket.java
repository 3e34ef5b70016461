/*
 * Part of the stand-in back end (see StubServer, ImPart): the IM socket. A TLS server on
 * 127.0.0.1 (the app's client key from assets/client.bks must be signed by the CA in
 * stubs/server/im-tls/ca.pem; the server's own key and chain are beside it) speaking the frames of
 * the app's IM SDK (com.ef.imsdklib.message.core.struct):
 *   type 0 (1 byte)       heartbeat, client to server every few seconds
 *   type 1 + len + body   login: body "<token>[&lastMsgTime=<ms>]", the token from IMServer/user/login
 *   type 2 + len + ...    a message: version(2) from(4) to(4) time(8) serverTime(8) msgId(4)
 *                         toUserType(1: 0 person, 1 group, 2 public) childType(2) bodyLen(4) body
 *                         hasPMsgId(1) [pMsgId(42)] pUserId(4); from the server also offline(1)
 *                         integralType(1) integralSubtype(1) integral(2) mark(1) and 4 spare bytes
 *   type 3 + len(51) + .  a receipt: msgId(42, the hex of from,to,time,msgId,toUserType) ackType(1) time(8)
 * A message from a logged-in user gets a type 3 receipt once stored (then the client stops
 * resending it), is stamped with the server time and delivered to the other user, or to every other
 * member of the group, now or when they next log in (offline = 1); one to a public account is only
 * stored. When a person's client sends the
 * receipt for a chat message, the sender gets a child type 101 message whose body is that message's
 * id (delivered); child type 102 (read) from a reader is passed on to the sender the same way. A group
 * that is muted, or a sender who is not a member, gets no receipt, so the client marks the message
 * failed. A connection that sends nothing for 30 s is closed. All state is guarded by the Store's
 * lock, which the HTTP side holds too.
 * The same frames also come as UDP datagrams, one frame each, on the same port number of
 * 127.0.0.1 (the base-station path of JFDatagramSocketManager). This one listener stands for the
 * shake (session) server and every base station's connection server: a type 5 frame whose JSON
 * body is {"CMD":"p2pClientShakeToSessionServer","token","connServerId"} with a login's token and a
 * base station of "imBaseStations" is answered {"CMD":"p2pReplyClientShakeToSessionServer",
 * "connServerExternalUdpAddressIp","connServerExternalUdpAddressPort"} (this listener). A login
 * datagram with a known token is answered {"CMD":"p2pConnServerPingClient"} (connected), then the
 * sender's address is that user's connection like a TCP one (messages, receipts); each heartbeat
 * from it gets the same ping (the client counts itself cut off after 20 s without a datagram).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.bootstrap.Bootstrap;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOutboundHandlerAdapter;
import io.netty.channel.ChannelPromise;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.DatagramPacket;
import io.netty.channel.socket.nio.NioDatagramChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.ssl.ClientAuth;
import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.AttributeKey;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

final class ImSocket {

    static final byte HEARTBEAT = 0, LOGIN = 1, MESSAGE = 2, RECEIPT = 3, COMMAND = 5;
    static final short DELIVERED = 101, READ = 102;
    private static final AttributeKey<Integer> USER = AttributeKey.valueOf("imUser");

    /** One stored message and who still has to receive it. */
    static final class Message {
        short version;
        int from, to, msgId, pUserId;
        long time, serverTime;
        byte toUserType;
        short childType;
        byte[] body;
        String pMsgId;
        final Set<Integer> recipients = new HashSet<>();
        final Set<Integer> received = new HashSet<>();

        String id() {
            ByteBuffer b = ByteBuffer.allocate(21).putInt(from).putInt(to).putLong(time).putInt(msgId).put(toUserType);
            StringBuilder sb = new StringBuilder();
            for (byte x : b.array()) sb.append(String.format("%02X", x));
            return sb.toString();
        }

        byte[] frame(boolean offline) {
            int length = 2 + 4 + 4 + 8 + 8 + 4 + 1 + 2 + 4 + body.length + 1 + (pMsgId == null ? 0 : 42) + 4 + 10;
            ByteBuffer b = ByteBuffer.allocate(1 + 4 + length);
            b.put(MESSAGE).putInt(length).putShort(version).putInt(from).putInt(to).putLong(time).putLong(serverTime)
                    .putInt(msgId).put(toUserType).putShort(childType).putInt(body.length).put(body);
            if (pMsgId == null) {
                b.put((byte) 0);
            } else {
                b.put((byte) 1).put(ByteBuffer.allocate(42).put(pMsgId.getBytes(StandardCharsets.UTF_8)).array());
            }
            b.putInt(pUserId).put((byte) (offline ? 1 : 0)).put((byte) 0).put((byte) 0).putShort((short) 0).put((byte) 0);
            return b.array();
        }
    }

    private final Store store;
    private final NioEventLoopGroup group = new NioEventLoopGroup(2);
    private final Channel server;
    private final Channel udp;
    /** The UDP clients by address, each as a channel of its own that sends its frames as datagrams to it. */
    private final Map<InetSocketAddress, EmbeddedChannel> peers = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** Tokens of the IM logins: the user's IM id and the device it named. */
    private final Map<String, Object[]> sessions = new LinkedHashMap<>();
    private final Map<Integer, List<Channel>> online = new LinkedHashMap<>();
    private final Map<String, Message> messages = new LinkedHashMap<>();
    private long lastServerTime;

    private ImSocket(Store store, int port) throws IOException {
        this.store = store;
        SslContext tls = SslContextBuilder
                .forServer(store.dir.resolve("im-tls/server-chain.pem").toFile(), store.dir.resolve("im-tls/server.key").toFile())
                .trustManager(store.dir.resolve("im-tls/ca.pem").toFile())
                .clientAuth(ClientAuth.REQUIRE)
                .build();
        try {
            server = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                    .childHandler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) {
                            ch.pipeline().addLast(tls.newHandler(ch.alloc()), new IdleStateHandler(30, 0, 0),
                                    new Frames(), new Handler());
                        }
                    }).bind("127.0.0.1", port).sync().channel();
            udp = new Bootstrap().group(group).channel(NioDatagramChannel.class).handler(new Datagrams())
                    .bind("127.0.0.1", port).sync().channel();
        } catch (InterruptedException e) {
            group.shutdownGracefully();
            throw new IOException(e);
        }
    }

    /** The socket of each running server, for the parts that send messages on a user's behalf. */
    private static final Map<Store, ImSocket> RUNNING = new ConcurrentHashMap<>();

    static ImSocket start(Store store, int port) throws IOException {
        ImSocket socket = new ImSocket(store, port);
        RUNNING.put(store, socket);
        return socket;
    }

    /** The IM socket of the server holding this store, or null. */
    static ImSocket of(Store store) {
        return RUNNING.get(store);
    }

    /** host:port as the IM login hands it out (server.TCP). */
    String address() {
        return "127.0.0.1:" + ((InetSocketAddress) server.localAddress()).getPort();
    }

    /** host:port of the UDP listener (the login's server.P2PShakeServer, each base station's address). */
    String udpAddress() {
        return "127.0.0.1:" + ((InetSocketAddress) udp.localAddress()).getPort();
    }

    void stop() {
        RUNNING.remove(store, this);
        server.close();
        udp.close();
        group.shutdownGracefully(0, 1, TimeUnit.SECONDS);
    }

    void addSession(String token, int imUserId, JsonObject device) {
        synchronized (store) {
            sessions.put(token, new Object[]{imUserId, device});
        }
    }

    /** The user's logged-in devices (getSessionContextList). */
    JsonArray sessions(String imUserId) {
        synchronized (store) {
            JsonArray list = new JsonArray();
            for (Object[] s : sessions.values()) {
                if (s[0].toString().equals(imUserId)) list.add((JsonElement) s[1]);
            }
            return list;
        }
    }

    /**
     * Ends the user's sessions on a device (and with a client id, when given); false if none was. With a notice
     * (a system message body), each such session's socket is sent it before it is closed.
     */
    boolean endSessions(int imUserId, String deviceId, String clientId, Object notice) {
        synchronized (store) {
            boolean any = false;
            for (Iterator<Map.Entry<String, Object[]>> it = sessions.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, Object[]> e = it.next();
                JsonObject device = (JsonObject) e.getValue()[1];
                if ((int) e.getValue()[0] == imUserId && (deviceId.isEmpty() || deviceId.equals(Store.str(device, "deviceId")))
                        && (clientId.isEmpty() || clientId.equals(e.getKey()))) {
                    it.remove();
                    any = true;
                    for (Channel c : channels(imUserId)) {
                        if (!e.getKey().equals(c.attr(AttributeKey.<String>valueOf("token")).get())) continue;
                        if (notice == null) c.close();
                        else c.writeAndFlush(Unpooled.wrappedBuffer(stamp(system(imUserId, imUserId, ImPart.SYSTEM_MESSAGE, notice)).frame(false)))
                                .addListener(ChannelFutureListener.CLOSE);
                    }
                }
            }
            return any;
        }
    }

    /** Stores a message from the server (a system command, a receipt) for one user and sends it if online. */
    void deliverSystem(int from, int to, short childType, Object body) {
        synchronized (store) {
            Message m = system(from, to, childType, body);
            m.recipients.add(to);
            accept(m);
        }
    }

    /** A message from the server. */
    private Message system(int from, int to, short childType, Object body) {
        Message m = new Message();
        m.from = from;
        m.to = to;
        m.time = System.currentTimeMillis();
        m.msgId = random.nextInt(Integer.MAX_VALUE);
        m.childType = childType;
        m.body = body.toString().getBytes(StandardCharsets.UTF_8);
        return m;
    }

    /** Sends a message from a user to a person or group, as if from their client; false if it may not be sent. */
    boolean sendAs(int from, int to, byte toUserType, short childType, String body) {
        synchronized (store) {
            Message m = new Message();
            m.version = 1;
            m.from = from;
            m.to = to;
            m.toUserType = toUserType;
            m.time = System.currentTimeMillis();
            m.msgId = random.nextInt(Integer.MAX_VALUE);
            m.childType = childType;
            m.body = body.getBytes(StandardCharsets.UTF_8);
            if (!route(m)) return false;
            accept(m);
            return true;
        }
    }

    /** A public account's message to its followers, addressed to the account (toUserType 2) as the SDK files it. */
    void publish(int publicId, List<Integer> followers, short childType, String body) {
        synchronized (store) {
            Message m = new Message();
            m.version = 1;
            m.from = publicId;
            m.to = publicId;
            m.toUserType = 2;
            m.time = System.currentTimeMillis();
            m.msgId = random.nextInt(Integer.MAX_VALUE);
            m.childType = childType;
            m.body = body.getBytes(StandardCharsets.UTF_8);
            m.recipients.addAll(followers);
            accept(m);
        }
    }

    private List<Channel> channels(int user) {
        return online.computeIfAbsent(user, k -> new ArrayList<>());
    }

    /** Gives a message the server's time, later than any before it. */
    private Message stamp(Message m) {
        m.serverTime = lastServerTime = Math.max(lastServerTime + 1, System.currentTimeMillis());
        return m;
    }

    private void accept(Message m) {
        stamp(m);
        messages.put(m.id(), m);
        for (int user : m.recipients) {
            for (Channel c : channels(user)) send(c, m.frame(false));
        }
    }

    private static void send(Channel c, byte[] frame) {
        c.writeAndFlush(Unpooled.wrappedBuffer(frame));
    }

    private void login(Channel c, String body) {
        synchronized (store) {
            String token = body.contains("&") ? body.substring(0, body.indexOf('&')) : body;
            Object[] session = sessions.get(token);
            if (session == null) {
                c.close();
                return;
            }
            int user = (int) session[0];
            c.attr(USER).set(user);
            c.attr(AttributeKey.<String>valueOf("token")).set(token);
            channels(user).add(c);
            for (Message m : messages.values()) {
                if (m.recipients.contains(user) && !m.received.contains(user)) send(c, m.frame(true));
            }
        }
    }

    private void message(Channel c, ByteBuf in) {
        synchronized (store) {
            Integer user = c.attr(USER).get();
            Message m = new Message();
            m.version = in.readShort();
            m.from = in.readInt();
            m.to = in.readInt();
            m.time = in.readLong();
            in.readLong();
            m.msgId = in.readInt();
            m.toUserType = in.readByte();
            m.childType = in.readShort();
            m.body = new byte[in.readInt()];
            in.readBytes(m.body);
            if (in.readByte() == 1) {
                byte[] p = new byte[42];
                in.readBytes(p);
                m.pMsgId = new String(p, StandardCharsets.UTF_8).trim();
            }
            m.pUserId = in.readInt();
            if (user == null || m.from != user) return;
            String id = m.id();
            if (!messages.containsKey(id)) {
                if (!route(m)) return;
                accept(m);
            }
            ByteBuffer receipt = ByteBuffer.allocate(56).put(RECEIPT).putInt(51).put(id.getBytes(StandardCharsets.US_ASCII))
                    .put((byte) 0).putLong(System.currentTimeMillis());
            send(c, receipt.array());
        }
    }

    /** Fills the recipients; false when the message may not be sent. */
    private boolean route(Message m) {
        if (m.toUserType == 0) {
            // to no user: a follower's message from a public account's chat, kept for the account as toUserType 2 is
            if (store.find("users", "imUserId", String.valueOf(m.to)) == null) return store.find("publics", "publicId", String.valueOf(m.to)) != null;
            m.recipients.add(m.to);
            return true;
        }
        if (m.toUserType == 2) {
            return store.find("publics", "publicId", String.valueOf(m.to)) != null;
        }
        JsonObject g = store.find("groups", "groupId", String.valueOf(m.to));
        JsonObject sender = store.find("users", "imUserId", String.valueOf(m.from));
        if (g == null || sender == null) return false;
        List<String> members = ImPart.members(g);
        String senderId = Store.str(sender, "userId");
        boolean mayTalk = senderId.equals(Store.str(g, "owner"))
                || (g.has("managers") && g.getAsJsonArray("managers").toString().contains("\"" + senderId + "\""));
        if (!members.contains(senderId) || (!mayTalk && "1".equals(Store.str(g, "noSpeak")))) return false;
        for (String member : members) {
            JsonObject u = store.user(member);
            if (u != null && !member.equals(senderId)) m.recipients.add(Integer.parseInt(ImPart.imId(u)));
        }
        return true;
    }

    private void receipt(Channel c, ByteBuf in) {
        synchronized (store) {
            Integer user = c.attr(USER).get();
            byte[] id = new byte[42];
            in.readBytes(id);
            Message m = messages.get(new String(id, StandardCharsets.US_ASCII));
            if (user == null || m == null || !m.recipients.contains(user) || !m.received.add(user)) return;
            if (m.toUserType == 0 && m.childType < 100) deliverSystem(user, m.from, DELIVERED, m.id());
        }
    }

    private void gone(Channel c) {
        synchronized (store) {
            Integer user = c.attr(USER).get();
            if (user != null) channels(user).remove(c);
        }
    }

    /** The UDP side: shakes answered here, every other frame handed to the sender's channel. */
    private final class Datagrams extends SimpleChannelInboundHandler<DatagramPacket> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, DatagramPacket packet) {
            ByteBuf in = packet.content();
            InetSocketAddress sender = packet.sender();
            if (!in.isReadable() || (in.readableBytes() < 5 && in.getByte(in.readerIndex()) != HEARTBEAT)) return;
            byte type = in.getByte(in.readerIndex());
            String body = type == HEARTBEAT ? "" : in.toString(in.readerIndex() + 5, in.readableBytes() - 5, StandardCharsets.UTF_8);
            synchronized (store) {
                EmbeddedChannel peer = peers.get(sender);
                if (peer != null && !peer.isOpen()) {
                    peers.remove(sender);
                    peer = null;
                }
                if (type == COMMAND) {
                    JsonObject shake = JsonParser.parseString(body).getAsJsonObject();
                    if ("p2pClientShakeToSessionServer".equals(Store.str(shake, "CMD")) && sessions.containsKey(Store.str(shake, "token"))
                            && store.find("imBaseStations", "connServerId", Store.str(shake, "connServerId")) != null) {
                        InetSocketAddress self = (InetSocketAddress) udp.localAddress();
                        command(sender, Http.obj("CMD", "p2pReplyClientShakeToSessionServer", "connServerExternalUdpAddressIp",
                                "127.0.0.1", "connServerExternalUdpAddressPort", self.getPort()));
                    }
                    return;
                }
                if (type == LOGIN) {
                    if (!sessions.containsKey(body.contains("&") ? body.substring(0, body.indexOf('&')) : body)) return;
                    if (peer != null) peer.close();
                    peer = new EmbeddedChannel(new ToSender(sender), new Frames(), new Handler());
                    peers.put(sender, peer);
                    command(sender, Http.obj("CMD", "p2pConnServerPingClient"));
                }
                if (peer == null) return;
                if (type == HEARTBEAT) {
                    command(sender, Http.obj("CMD", "p2pConnServerPingClient"));
                } else {
                    peer.writeInbound(in.retain());
                }
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            // a datagram that is no frame is dropped; the listener stays
        }
    }

    /** A type 5 frame with this JSON body to a UDP client. */
    private void command(InetSocketAddress to, JsonObject json) {
        byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        udp.writeAndFlush(new DatagramPacket(Unpooled.wrappedBuffer(ByteBuffer.allocate(5 + body.length)
                .put(COMMAND).putInt(body.length).put(body).array()), to));
    }

    /** Sends what a UDP client's channel writes as datagrams to its address. */
    private final class ToSender extends ChannelOutboundHandlerAdapter {
        private final InetSocketAddress to;

        ToSender(InetSocketAddress to) {
            this.to = to;
        }

        @Override
        public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) {
            udp.writeAndFlush(new DatagramPacket((ByteBuf) msg, to));
            promise.setSuccess();
        }
    }

    /** Splits the stream into frames: type 0 alone, other types with a 4-byte length. */
    private static final class Frames extends ByteToMessageDecoder {
        @Override
        protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) {
            if (!in.isReadable()) return;
            in.markReaderIndex();
            byte type = in.readByte();
            if (type == HEARTBEAT) {
                out.add(in.alloc().buffer(1).writeByte(type));
                return;
            }
            if (in.readableBytes() < 4) {
                in.resetReaderIndex();
                return;
            }
            int length = in.readInt();
            if (length < 0 || length > 16 * 1024 * 1024) {
                ctx.close();
                return;
            }
            if (in.readableBytes() < length) {
                in.resetReaderIndex();
                return;
            }
            ByteBuf frame = in.alloc().buffer(1 + length).writeByte(type);
            frame.writeBytes(in, length);
            out.add(frame);
        }
    }

    private final class Handler extends ChannelInboundHandlerAdapter {
        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) {
            ByteBuf frame = (ByteBuf) msg;
            try {
                byte type = frame.readByte();
                if (type == LOGIN) {
                    login(ctx.channel(), frame.toString(StandardCharsets.UTF_8));
                } else if (type == MESSAGE) {
                    message(ctx.channel(), frame);
                } else if (type == RECEIPT) {
                    receipt(ctx.channel(), frame);
                }
            } finally {
                frame.release();
            }
        }

        @Override
        public void userEventTriggered(ChannelHandlerContext ctx, Object evt) {
            if (evt instanceof IdleStateEvent) ctx.close();
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            gone(ctx.channel());
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }
    }
}
