/*
 * Reports a ban-speak change either for a whole group or for one user in it, told apart by type
 * (TYPE_GROUP 0 or TYPE_USER 1); setters return this, so the constructors chain them.
 */
package com.ef.model.event;

/**
 * <p>
 * 全员禁言监听
 *
 */
public class IMGroupBanSpeakEvent {

    public static final int TYPE_GROUP = 0;
    public static final int TYPE_USER = 1;

    private int type;
    private int groupId;
    private int userId;
    private boolean isBanSpeak;

    /**
     * Group-wide form: userId stays 0, so receivers should check type before reading it.
     */
    public IMGroupBanSpeakEvent(int groupId, boolean isBanSpeak) {
        setGroupId(groupId).setType(TYPE_GROUP).setBanSpeak(isBanSpeak);
    }

    /**
     * Per-user form: sets TYPE_USER along with both IDs.
     */
    public IMGroupBanSpeakEvent(int groupId, int userId, boolean isBanSpeak) {
        setGroupId(groupId).setType(TYPE_USER).setUserId(userId).setBanSpeak(isBanSpeak);
    }

    public int getGroupId() {
        return groupId;
    }

    public IMGroupBanSpeakEvent setGroupId(int groupId) {
        this.groupId = groupId;
        return this;
    }

    public int getType() {
        return type;
    }

    public IMGroupBanSpeakEvent setType(int type) {
        this.type = type;
        return this;
    }

    public int getUserId() {
        return userId;
    }

    public IMGroupBanSpeakEvent setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public boolean isBanSpeak() {
        return isBanSpeak;
    }

    public IMGroupBanSpeakEvent setBanSpeak(boolean banSpeak) {
        isBanSpeak = banSpeak;
        return this;
    }
}
