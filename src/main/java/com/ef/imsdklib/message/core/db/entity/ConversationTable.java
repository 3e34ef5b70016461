/*
 * Holds one conversation's record as a serializable bean of boxed fields, with plain getters and
 * setters and no checks. A new instance starts with the counter at 0 and enable set to true. Every
 * other field is null until it is set.
 */
package com.ef.imsdklib.message.core.db.entity;

import java.io.Serializable;

public class ConversationTable implements Serializable {
    /**
     * Protected, like chatType, so a subclass can read and write it directly without the setter.
     */
    protected Integer userId;
    /**
     * Starts at 0, but setBadgernum accepts null, so code that unboxes getBadgernum must handle
     * null.
     */
    private Integer badgernum = 0; // 消息计数
    private Integer messageId;
    private String msgID;
    private Boolean enable = true; // 是否显示
    protected Byte chatType;
    private String baseStationId;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getBadgernum() {
        return badgernum;
    }

    public void setBadgernum(Integer badgernum) {
        this.badgernum = badgernum;
    }

    public Integer getMessageId() {
        return messageId;
    }

    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    public String getMsgID() {
        return msgID;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Byte getChatType() {
        return chatType;
    }

    public void setChatType(Byte chatType) {
        this.chatType = chatType;
    }

    public String getBaseStationId() {
        return baseStationId;
    }

    public void setBaseStationId(String baseStationId) {
        this.baseStationId = baseStationId;
    }
}
