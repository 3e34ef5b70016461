/*
 * Holds short codes for chat message subtypes. In the first group each value is the hex literal
 * minus 1, so subtype_text is 0, subtype_image is 1, subtype_anim is 7 and subtype_secret_file is
 * 22. The later groups use the literal as written, which makes subtype_transfer 8 and
 * subtype_notification 23, right next to the shifted values. Both hex and decimal literals appear
 * in the same range, so check the decimal value of a new code against both groups before adding
 * it.
 */
package com.ef.chat.struct;

public class MessageChildTypeConstant {

    //文本类
    public static final short subtype_text = 0x0001 - 1;  //普通文本消息
    /**
     * 0x000C minus 1 gives 11, which places it after subtype_speechRecognize (10) even though it
     * is declared second.
     */
    public static final short subtype_format_text = 0x000C - 1;
    public static final short subtype_image = 0x0002 - 1;   //普通图片消息
    public static final short subtype_voice = 0x0003 - 1;   //语音消息
    public static final short subtype_smallVideo = 0x0004 - 1; //小视频消息
    public static final short subtype_video = 0x0005 - 1; //视频消息
    public static final short subtype_file = 0x0006 - 1;  //文件消息
    public static final short subtype_anim = 0x0008 - 1;     //表情包
    public static final short subtype_speechRecognize = 0x000B - 1;  //语音识别
    public static final short subtype_red_package = 0x000A - 1;    //红包消息
    public static final short subtype_secret_text = 0x0015 - 1;   //阅后即焚文本消息
    public static final short subtype_secret_image = 0x0016 - 1; //阅后即焚图片消息
    public static final short subtype_secret_file = 0x0017 - 1; //阅后即焚文件消息


    /**
     * From here on values are not shifted; 0x0029 is 41.
     */
    public static final short subtype_officalAccount = 0x0029;  //公众号关注通知
    public static final short subtype_bornText = 0x0032;   //萌新类型消息
    public static final short subtype_bornImage = 0x0033;   //萌新类型消息
    public static final short subtype_bornVoice = 0x0034;   //萌新类型消息
    public static final short subtype_bornSmallVideo = 0x0035;   //萌新类型消息
    public static final short subtype_bornVideo = 0x0036;   //萌新类型消息

    public static final short subtype_callingCard = 0x002A;   //名片类型
    public static final short subtype_payCard = 0x002B;   //支付卡片
    public static final short subtype_task = 0x002C;   //任务相关
    public static final short subtype_form = 0x001F; //h5-form


    public static final short subtype_oa = 0x0039;   //oa审批
    public static final short subtype_feiyongbaoxiao = 0x0038;   //oa费用报销
    public static final short subtype_location = 0x0037;   //地理位置消息
    /**
     * 0x0008 is 8, one above subtype_anim (0x0008 - 1 = 7), because only the first group subtracts
     * 1.
     */
    public static final short subtype_transfer = 0x0008;   //转账消息
    public static final short subtype_command = 0x003C;   //命令类型
    /**
     * 0x0017 is 23, one above subtype_secret_file (22).
     */
    public static final short subtype_notification = 0x0017; //音视频通知
    public static final short subtype_share_web = 0x0018; //分享链接通知
    public static final short subtype_form_native = 0x0020; //原生表单消息
    public static final short subtype_common = 0x003E;     //协同相关公用
    public static final short subtype_common_Image = 0x003F;     //协同相关公用图片
    public static final short subtype_mZoneNotification = 0x0050;     //虚拟社群回调
    public static final short subtype_EFMessageItemCWGXBasic = 0x0057;     //财务共享中心基本类型
    public static final short subtype_zy_task = 0x004B;     //自然语言
    public static final short subtype_custom_with_avatar = 0x0058;//居间方 有头像
    public static final short subtype_custom_without_avatar = 0x0059;//居间方 无头像
    public static final short subtype_gxtask = 0x0051;     //协同任务消息
    public static final short subtype_virtual_chat = 0x004F;
    public static final short subtype_chat_tips = 0x0061;      //聊天内部tips
    public static final short subtype_custome = 0x0063;      //自定义消息类型
    /**
     * 0x0065 is 101, between the decimal codes 100 and 102 that follow.
     */
    public static final short subtype_send = 0x0065;
    /**
     * The decimal codes 98 to 103 fill the same range as subtype_chat_tips (0x61 = 97),
     * subtype_custome (0x63 = 99) and subtype_send (0x65 = 101).
     */
    public static final short subtype_updateUserInfo = 100;      //更新用户信息
    public static final short subtype_recallMessage = 98;      //撤回消息
    public static final short subtype_read = 102;      //已读

    public static final short subtype_common_system_info = 103;      //通用系统info信息，包括信息数据+是否已处理的状态信息
    public static final short subtype_common_bg_system_notification = 111;      //后台通知，包括会议重新生成内容
    /**
     * 67 sits right below subtype_recognition (0x44 = 68) and
     * subtype_subtype_general_common_message (0x45 = 69).
     */
    public static final short subtype_meeting = 67;      //会议消息

    //消息识别
    public static final short subtype_recognition = 0x0044;     //消息识别

    public static final short subtype_subtype_general_common_message = 0x0045;

    /**
     * 0x012D is 301; this group runs up to 304, which still fits in a short.
     */
    public static final short subtype_masterdata = 0x012D;     //应用相关

    //超级工作台
    public static final short subtype_officalAccountRes = 0x012E;     //应用相关，包括主应用、服务号、应用号
    public static final short subtype_App = 0x012F;     // 应用相关
    public static final short subtype_AppRes = 0x0130;     //应用相关,服务号或者应用号等资源变更


    //    直播条数相关
    public static final short live_System_Msg = 0x00FB;
    //    视频会议/视频会诊相关
    public static final short meeting_System_Msg = 0x00FC;
    /**
     * 70 follows straight after 0x45 (69).
     */
    public static final short subtype_xj_item1 = 70;      //自定义消息
}
