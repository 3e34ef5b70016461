/*
 * Defines route paths in the form "/group/page", where the first segment comes from one of the
 * GROUP_ constants. For example, ROUTER_COMMON_WEBVIEW is "/commonweb/commonWebviewActivity".
 */
package com.ef.router.constant;

/**
 * RouterFactory maps KEY_CHAT_USERINFO to CHAT_USERINFO_ACTIVITY_OLD ("/chat/userinfo_old"), not
 * to CHAT_USERINFO_ACTIVITY ("/chat/userinfo"). Changing a constant here changes what every key
 * mapped to it resolves to.
 */
public class RouterPathConstant {


    // 主组名
    public static final String GROUP_MAIN_FRAME = "/main";
    // 通用组件组名
    public static final String GROUP_COMMON_SERVICE = "/commonService";
    // 公用webview组名
    public static final String GROUP_COMMON_WEB = "/commonweb";
    //聊天相关组件
    public static final String GROUP_CHAT = "/chat";
    //相机
    public static final String GROUP_CAMERA = "/camera";
    // 公共组件  如开发者模式
    public static final String GROUP_MOBILECOMPS = "/mobilecomps";

    //默认修改密码界面
    public static final String ROUTER_DEFAULT_CHANGE_PWD = GROUP_MAIN_FRAME + "/changepasswordbyRestful";

    // 通用webview页面路由地址
    public static final String ROUTER_COMMON_WEBVIEW =  GROUP_COMMON_WEB + "/commonWebviewActivity";
    // 通用相机
    public static final String ROUTER_COMMON_CAMERA = GROUP_CAMERA+"/commonCameraActivity";

    //  开发者模式 activity的路由地址
    public static final String ROUTER_COMMON_DEVMODE =  GROUP_MOBILECOMPS + "/devmodeActivity";


    /**
     * 聊天相关界面
     */
    //聊天输入界面(旧)
    public static final String CHAT_INPUT_MESSAGE_OLD =  GROUP_CHAT + "/conversation_old";
    //用户详情界面 旧
    public static final String CHAT_USERINFO_ACTIVITY_OLD = GROUP_CHAT + "/userinfo_old";
    //用户详情界面  新
    public static final String CHAT_USERINFO_ACTIVITY= GROUP_CHAT + "/userinfo";
    //搜索
    public static final String CHAT_SEARCH_USER_GROUP = GROUP_CHAT + "/imsearch";
    // 我的信息
    public static final String CHAT_MY_USER_INFO = GROUP_CHAT + "/MyUserInfo";
    // 加朋友
    public static final String CHAT_ADD_FRIENDS_ONE = GROUP_CHAT + "/addfriendsone";
    // 建群
    public static final String CHAT_CREATE_CHAT_ROOM = GROUP_CHAT + "/createChatRoom";
    // 群信息
    public static final String CHAT_GROUP_INFO = GROUP_CHAT + "/groupInfo";

    //设置工作群界面
    public static final String CHAT_SET_WORK_GROUP = GROUP_CHAT +"/setWorkGroup";

    // 单聊界面
    public static final String CHAT_CONVERSATION = GROUP_CHAT + "/conversation";
    //视频
    public static final String CHAT_VIDEO_REVIEW = GROUP_CHAT + "/video_review";


}
