package com.ef.imsdklib.message.model;

import com.ef.imsdklib.message.common.IMContext;
import com.ef.imsdklib.message.constant.MessageMarkConstant;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消息模型
 *
 * 主要用作在内存里存放本地聊天的信息 {@link IMStruct002} 类的模型；
 * 变化时通过 updateSelfToDB() 写入数据库。
 */

public class MessageModel {
    private List<IMStruct002> list = new ArrayList<>();//信息容器
    private Map<String, IMStruct002> map = new HashMap<>();//信息容器(当作缓存使用 {主要做快速查找信息实体用})
    private int unReadCount;//未读数量
    private int userType;//用户类型
    private String userID;//用户ID
    private IMStruct002 lastMessage;//最后一条信息
    private String atMessageID = ""; //艾特消息的ID

    public void add(IMStruct002 message) {
        add(message, list.size());
    }

    /**
     * 加入消息
     */
    public void add(IMStruct002 message, int index) {

        // index must be between 0 and list.size(), or list.add throws. A message whose ID is
        // already in map replaces the map entry, but the list keeps both entries.
        list.add(index, message);
        map.put(message.getMessageID(), message);
        // A message counts as unread only when someone else sent it, its state is 30 or -1, and
        // its mark is not MARK_NOT_NOTIFY.
        if (message.getFromUserId() != IMContext.getInstance().getLoginUserId()
                && ((message.getState() == IMStruct002.MESSAGE_STATE_UNREAD || message.getState() == -1) && message.getMark() != MessageMarkConstant.MARK_NOT_NOTIFY)) {
            messageUnread(message);
        }
        //如果是at消息，就存下来
        if(isAtMeMessage(message)){
            atMessageID = message.getMessageID();
        }

        // Every add becomes the last message, even one inserted at an earlier index. The single
        // write below also saves the unread increment.
        this.lastMessage = message;
        updateSelfToDB();
    }

    /**
     * 判断这个消息是否 @ 了自己
     */
    private boolean isAtMeMessage(IMStruct002 message) {
        // Only child type 11 is checked. Its body must look like
        // {"type":"at","ID":[{"userId":n},...]}. A bad body or a missing key returns false, and an
        // entry without userId counts as 0.
        if (message.getMessageChildType() != 11)
            return false;
        String atNameJsonArrayString = message.getMessage();
        try {
            JSONObject objectMessage = new JSONObject(atNameJsonArrayString);
            String type = objectMessage.optString("type", "");
            if (!"at".equals(type))
                return false;
            JSONArray jsonArray = objectMessage.getJSONArray("ID");
            int userID = IMContext.getInstance().getLoginUserId();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject objectAtUser = jsonArray.getJSONObject(i);
                int atUserID = objectAtUser.optInt("userId", 0);
                if (atUserID == userID) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    public void clearAtMe() {
        atMessageID = "";
        updateSelfToDB();
    }

    public int getAtMessageIndex() {
        if ("".equals(atMessageID))
            return -1;
        return getMessageIndex(atMessageID);

    }

    /**
     * Returns -1 when the ID is not in map. Otherwise it returns the list position of the instance
     * map holds.
     */
    public int getMessageIndex(String messageID) {
        IMStruct002 message = map.get(messageID);
        if (message == null)
            return -1;
        return list.indexOf(message);
    }

    public IMStruct002 get(String key) {
        return map.get(key);
    }

    /**
     * Does nothing for an unknown ID. When the list becomes empty, lastMessage keeps the removed
     * message.
     */
    public void remove(IMStruct002 message) {
        if (map.get(message.getMessageID()) == null)
            return;
        list.remove(message);
        map.remove(message.getMessageID());
        //删除的是最后一条信息时，从列表里取出最后一条重新赋值
        if (getLastMessage() != null && message.getMessageID().equals(getLastMessage().getMessageID()) && list.size() > 0) {
            setLastMessage(list.get(list.size() - 1));
        }
    }

    public void messageUnread(IMStruct002 message) {
        unReadCount++;
    }

    public void messageRead(IMStruct002 message) {
        // Keeps the counter from going below zero. Extra read calls make no database write.
        if (unReadCount <= 0)
            return;
        unReadCount--;
        updateSelfToDB();//更新数据库
    }

    public void unreadZero() {
        this.unReadCount = 0;
        updateSelfToDB();
    }

    private void updateSelfToDB() {
        JFMessageManager.getInstance().getMessageModelDBManager().insertMessageModel(this);
    }

    private void update() {
        JFMessageManager.getInstance().getMessageModelDBManager().insertMessageModel(this);

    }

    public List<IMStruct002> getList() {
        return list;
    }

    /**
     * list and map must hold the same messages. Index lookups go through map and then search list.
     */
    public void setList(List<IMStruct002> list) {
        this.list = list;
    }

    public Map<String, IMStruct002> getMap() {
        return map;
    }

    public void setMap(Map<String, IMStruct002> map) {
        this.map = map;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Swaps in the instance map holds for the same ID, so a replaced message object is returned.
     */
    public IMStruct002 getLastMessage() {
        if (lastMessage != null && map.containsKey(lastMessage.getMessageID())) {
            lastMessage = map.get(lastMessage.getMessageID());
        }
        return lastMessage;
    }

    public void setLastMessage(IMStruct002 lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getAtMessageID() {
        return atMessageID;
    }

    public MessageModel setAtMessageID(String atMessageID) {
        this.atMessageID = atMessageID;
        return this;
    }
}
