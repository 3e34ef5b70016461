package com.ef.chat.item.manager;

/**
 * @音频条目的管理类
 * 
 */
public class VoiceMessageItemManager {

}
