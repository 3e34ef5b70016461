package com.ef.imsdklib.message.core.socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.ssl.SslHandler;

/**
 * IM 长连接的管道：TLS（客户端证书来自 assets），按帧拆包，再交给 JFSocketHandler
 */
public class JFSocketInitializer extends ChannelInitializer<SocketChannel> {

    private JFSocketHandler.OnChannelActiveListener onChannelActiveListener;

    public void setOnChannelActiveListener(JFSocketHandler.OnChannelActiveListener onChannelActiveListener) {
        this.onChannelActiveListener = onChannelActiveListener;
    }

    @Override
    protected void initChannel(SocketChannel ch) {
        ChannelPipeline pipeline = ch.pipeline();
        TCPClientSSLContextFactory sslContextFactory = new TCPClientSSLContextFactory();
        sslContextFactory.init();
        SSLContext sslContext = sslContextFactory.getClientContext();
        if (sslContext != null) {
            SSLEngine engine = sslContext.createSSLEngine();
            engine.setUseClientMode(true);
            pipeline.addLast("ssl", new SslHandler(engine));
        } else {
            throw new IllegalStateException("SSLContext unavailable");
        }
        pipeline.addLast("split", new MessageSplitHandler());
        JFSocketHandler handler = new JFSocketHandler();
        handler.setOnChannelActiveListener(onChannelActiveListener);
        pipeline.addLast("handler", handler);
    }
}
