package com.ef.im.station.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable row model for the station list. tagList must be non-null when a row is bound by
 * BaseStationListApdater.
 */
public class BaseStationBean implements Serializable {
    public String name;
    public String location;
    public String url;//服务器Ip或者Url
    public String info;
    public boolean isHot;//热点
    public String imageUrl;
    public boolean isCollect;//收藏
    public boolean isStar;//是否喜欢
    public int onlineUserCount;//用户在线数
    public int groupCount;//所属群组数
    public int msgCount;//消息量
    public int starCount;//喜爱
    public boolean isTop;//置顶
    public boolean isSelect;//选择中的
    public String createTime;//添加的时间
    public List<String> tagList;//标签
}
