package com.ef.imsdklib.message.core.db.entity;

/**
 * 会话未读数表 ReadCount 的一行，主键 id
 */
public class ReadCountTable {
    private String id;
    private String messageID;
    private Integer unReadCount;
    private String atMessageID;
    private Boolean enable = true;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public Integer getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(Integer unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getAtMessageID() {
        return atMessageID;
    }

    public void setAtMessageID(String atMessageID) {
        this.atMessageID = atMessageID;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }
}
