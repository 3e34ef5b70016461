/*
 * Holds the string command types that a system user's message carries to a receiving user. They
 * are grouped as session and device state, friend relations, user and public-account updates,
 * group changes, P2P handshake and heartbeat exchanges, custom broadcasts, group key updates and
 * client upgrades. The class has only static final String fields and no methods, so incoming
 * command values are matched against these constants.
 */
package com.ef.imsdklib.message.utils;

/**
 *  系统用户发送给接收用户的系统消息命令
 */

public class SysCmdUtil {

    /**
     * 发送过来消息的系统命令类型
     **/
    public final static String DEVICE_LOGOUT = "deviceLogout";
    public final static String SESSION_OFFLINE = "sessionOffline"; // 收到会话掉线
    public final static String SESSION_ONLINE = "sessionOnline"; // 收到会话登录上线
    public final static String NEW_NEWS_MESSAGE_CMD = "news";
    /**
     * SESSION_LOGOUT and DEVICE_LOGOUT above are distinct commands with distinct value strings.
     */
    public final static String SESSION_LOGOUT = "sessionLogout";

    /**
     * 好友关系
     **/
    public final static String ADD_FRIEND = "addFriend";
    /**
     * Friend commands cover adding, updating and deleting a relation, plus the apply and reject
     * steps of a friend request.
     */
    public final static String UPDATE_FRIEND = "updateFriend";
    public final static String DELETE_FRIEND = "deleteFriend";
    public final static String APPLY_ADD_FRIEND = "applyAddFriend";
    public final static String REJECT_ADD_FRIEND = "rejectAddFriend";

    /**
     * 用户信息
     **/
    public final static String UPDATE_USER = "updateUser";
    public static final String INPUTTING = "inputting";//搜索系统消息类型  正在输入
    public static final String UPDATE_PUBLIC = "updatePublic"; // 收到公众号信息更新推送
    public static final String ADD_USER_TO_PUBLIC = "addUserToPublic";
    public static final String APPLY_ADD_PUBLIC = "applyAddPublic";
    /**
     * Its counterpart CANCEL_RECALL_MESSAGE is declared further down, inside the group section.
     */
    public static final String RECALL_MESSAGE = "recallMessage";
    /**
     * 群组
     **/
    public final static String DISSOLVE_GROUP = "dissolveGroup";
    public final static String ADD_USER_TO_GROUP = "addUserToGroup";
    public final static String UPDATE_OWNER_NOTE_IN_GROUP = "updateOwnerNoteInGroup";
    public final static String USER_QUIT_GROUP = "userQuitGroup";
    public final static String SET_GROUP_MANA = "setGroupMana";
    public final static String CANCEL_GROUP_MANA = "cancelGroupMana";
    public final static String APPLY_ADD_GROUP = "applyAddGroup";
    public final static String REJECT_ADD_USER_TO_GROUP = "rejectAddUserToGroup";
    public final static String UPDATE_GROUP = "updateGroup"; // 群组信息发生更新时
    /**
     * updateGroup, updateGroupType, updateGroupUserInf, updateGroupKey and updateGroupDesc share
     * one prefix, so telling them apart needs a whole-string comparison.
     */
    public final static String UPDATE_GROUP_TYPE = "updateGroupType";
    public final static String UPDATE_GROUP_USER_INF = "updateGroupUserInf";
    public final static String GROUP_USER_NO_SPEAK_SET = "groupUserNoSpeakSet";
    public final static String GROUP_ALL_USER_NO_SPEAK_SET = "groupAllUserNoSpeakSet";
    public final static String DELETE_GROUP_USER = "deleteGroupUser"; // 群管理员移除群成员
    public static final String CANCEL_RECALL_MESSAGE = "cancelRecallMessage"; // 取消撤回消息
    /**
     * The constant name says content, but the value is only "changeMessage", so matching must use
     * the value.
     */
    public static final String CHANGE_MESSAGE_CONTENT = "changeMessage"; // 替换消息内容
    // P2P协议
    public static final String P2P_CLIENT_SHAKE_TO_SESSION_SERVER = "p2pClientShakeToSessionServer";//客户端向会话服务器消息服务器发送握手
    public static final String P2P_REPLY_CLIENT_SHAKE_TO_SESSION_SERVER = "p2pReplyClientShakeToSessionServer";//回复客户端向会话服务器消息服务器发送握手
    public static final String P2P_CLIENT_PING_CONN_SERVER = "p2pClientPingConnServer";//P2P客户端 ping 接入服务器
    public static final String P2P_CONN_SERVER_PING_CLIENT = "p2pConnServerPingClient";//P2P接入服务器 ping 客户端
    public static final String P2P_SESSION_SERVER_SEND_CLIENT_SHAKE_TO_CONN_SERVER = "p2pSessionServerSendClientShakeToConnServer";//P2P会话服务器通知接入服务器与客户端握手
    public static final String P2P_REPLY_SESSION_SERVER_SEND_CLIENT_SHAKE_TO_CONN_SERVER = "p2pReplySessionServerSendClientShakeToConnServer";//回复P2P会话服务器通知接入服务器与客户端握手
    public static final String P2P_CONN_SERVER_HEART = "p2pConnServerHeart";// P2P接入服务器 heart 客户端
    public static final String P2P_REPLY_CONN_SERVER_HEART = "p2pReplyConnServerHeart";// P2P 回复接入服务器 heart 客户端
    /**
     * 公众号回到自定义消息
     **/
    public final static String BROADCAST_CUSTOM_MESSAGE = "broadcastCustomMessage";

    public final static String UPDATE_GROUP_KEY = "updateGroupKey"; // 当群组密钥更新

    //客户端升级
    public final static String APP_UPGRADE = "appUpgrade";
    public static final String UPDATE_GROUP_DESC = "updateGroupDesc";

}
