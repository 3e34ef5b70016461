package com.ef.chat.item.manager;

/**
 * @视频条目管理类
 * 
 */
public class VideoMessageItemManager {

}
