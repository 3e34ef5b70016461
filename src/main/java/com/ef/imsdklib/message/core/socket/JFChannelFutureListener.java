/*
 * Netty write-completion listener bound to one message ID. When the write finishes it reports the
 * ID to JFMessageManager, as delivered on success and as failed otherwise, which covers both
 * cancellation and I/O errors.
 */
package com.ef.imsdklib.message.core.socket;

import com.ef.imsdklib.message.core.manager.JFMessageManager;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

public class JFChannelFutureListener implements ChannelFutureListener {

    private String messageID;

    public JFChannelFutureListener(String messageID) {
        this.messageID = messageID;
    }

    @Override
    public void operationComplete(ChannelFuture channelFuture) throws Exception {
        if (channelFuture.isSuccess()) {
            JFMessageManager.getInstance().messageDeliver(messageID);
        } else{
            JFMessageManager.getInstance().messageDeliverFailure(messageID);
        }
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }
}
