/*
 * Splits the inbound byte stream into frames. A type byte of 0 is a one-byte frame; any other type
 * is followed by a four-byte big-endian length and that many body bytes. Each complete frame is
 * emitted as one byte array holding the type, length and body. When bytes are missing, the reader
 * index is rewound so ByteToMessageDecoder retries once more data arrives.
 */
package com.ef.imsdklib.message.core.socket;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.CorruptedFrameException;

import java.util.List;

public class MessageSplitHandler extends ByteToMessageDecoder {

    /**
     * 长度字段的字节数
     */
    private static int msgLength = 4;

    private static int messageTypeLength = 1;


    @Override
    protected final void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out)
            throws Exception {

        byte[] bts = decode(ctx, in);
        if (bts != null) {
            out.add(bts);
        }
    }

    protected byte[] decode(ChannelHandlerContext ctx, ByteBuf in) throws Exception {
        if (in.readableBytes() < messageTypeLength) return null;

        byte[] resultBytes;

        byte messageType = in.readByte();
        if (messageType == 0) {
            resultBytes = new byte[]{0};
        } else {

            resultBytes = getTypeX(ctx, in, messageType);
        }

        if (resultBytes == null) {
            // getTypeX has already rewound its own four length bytes, so only the type byte is put
            // back here.
            in.readerIndex(in.readerIndex() - messageTypeLength);
            return null;
        }


        return resultBytes;
    }


    private byte[] getTypeX(ChannelHandlerContext ctx, ByteBuf in, byte messageType) {
        if (in.readableBytes() < msgLength) return null;
        byte[] msgLengthByte = new byte[msgLength];
        int msgLen = in.readInt();

        // A negative length can never be satisfied, so the frame is rejected with
        // CorruptedFrameException instead of waiting forever.
        if (msgLen < 0) {
            throw new CorruptedFrameException("negative message length: " + msgLen);
        }

        if (in.readableBytes() < msgLen) {
            in.readerIndex(in.readerIndex() - (4));
            return null;
        }


        // For a length of 10 the array is 1 + 4 + 10 = 15 bytes, and a length of 300 is written
        // back as 00 00 01 2C, the same big-endian order readInt used.
        int resultLength = messageTypeLength + msgLength + msgLen;//4为存放长度的四个字节

        byte[] resultBytes = new byte[resultLength];

        resultBytes[0] = messageType;

        msgLengthByte[0] = (byte) (msgLen >> 24);
        msgLengthByte[1] = (byte) (msgLen >> 16);
        msgLengthByte[2] = (byte) (msgLen >> 8);
        msgLengthByte[3] = (byte) msgLen;

        System.arraycopy(msgLengthByte, 0, resultBytes, 1, 4);

        in.readBytes(resultBytes, messageTypeLength + msgLength, msgLen);
        return resultBytes;
    }


}
