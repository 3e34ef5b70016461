/*
 * Represents a user with every related column in one object: the UserTable fields plus friend data
 * (remark, mute, pin, important contact), friend-request data (time, state, message, read flag)
 * and group-member data (role, remarks, ban). toFriend, toNewFriend and toGroupUserTable each copy
 * only their part into the matching table object, so one User can be saved to any of the three
 * tables. Equality and hashing go by id alone, and emptyUser builds a placeholder from an id.
 */
package com.ef.imsdklib.message.model;

import com.ef.imsdklib.message.core.db.entity.FriendTable;
import com.ef.imsdklib.message.core.db.entity.GroupUserTable;
import com.ef.imsdklib.message.core.db.entity.NewFriendTable;
import com.ef.imsdklib.message.core.db.entity.UserTable;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

/**
 * 新的好友信息 最大的集合
 */
public class User extends UserTable implements Serializable, Cloneable {
    public static final int PERSONALFRIEND = 0;    //个人
    public static final int PUBLICFRIEND = 1;    //公共

    public static final int UNACCEPT = 0;        //待接受
    public static final int ACCEPTED = 1;        //同意
    public static final int SENT = 2;        //已发送
    public static final int REFUSE = 3;        //被拒绝
    public static final int REJECTED = 4;        //已拒绝

    /**
     * Group roles jump from 1 to 9, so role checks should compare with these constants and not
     * assume consecutive values.
     */
    public static final int GROUPMEMBER = 0;        //群组成员
    public static final int GROUPMANAGER = 1;        //群管理
    public static final int GROUPCREATOR = 9;        //群组创建者

    private Integer loginUserId;    //当前登入用户
    private String reMark;          // 好友的备注
    private String remarkPyInitial; // 好友的备注首字母
    private String remarkQuanPin;   // 好友的备注昵称全拼
    private Boolean isImportantContacts = false; // 是否是重要联系人 ，默认是否
    private Boolean isBother = false;//免打扰
    private Boolean isTop = false;//置顶
    private String sortLetters; //显示数据拼音的首字母

    private Long time;//添加时间
    private Integer state;//状态
    private String leaveMessage;//留言
    private Boolean isRead;//是否已经读取

    private String ownGroupRemark;//在群里的自己设置的备注
    private String otherGroupRemark;//在群里其他成员对你的备注
    /**
     * Defaults to 0, the GROUPMEMBER value, so a user whose role was never set reads as a plain
     * member.
     */
    private Integer groupUserType = 0;// 群里面的用户级别
    private Boolean isBanSpeak;//群里禁言
    private Integer badgenum;
    private Map<String, String> remarkmap;
    private Boolean isExist = true;//用于群组 用户是不是群里面
    private String company;//显示公司名字
    private String bmmc;//显示群名,组织架构时群组成员需要显示这个
    private Integer itemType = 0;//用于拉取通讯录人，0为人1为企业标题分类
    private Map<String, String> paramMap;

    public Integer getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(Integer loginUserId) {
        this.loginUserId = loginUserId;
    }

    public String getReMark() {
        return reMark;
    }

    public void setReMark(String reMark) {
        this.reMark = reMark;
    }

    public String getRemarkPyInitial() {
        return remarkPyInitial;
    }

    public void setRemarkPyInitial(String remarkPyInitial) {
        this.remarkPyInitial = remarkPyInitial;
    }

    public String getRemarkQuanPin() {

        return remarkQuanPin;
    }

    public void setRemarkQuanPin(String remarkQuanPin) {
        this.remarkQuanPin = remarkQuanPin;
    }

    public Boolean getImportantContacts() {
        return isImportantContacts;
    }

    public void setImportantContacts(Boolean importantContacts) {
        isImportantContacts = importantContacts;
    }

    public Boolean getBother() {
        return isBother;
    }

    public void setBother(Boolean bother) {
        // Null becomes false, so getBother stays non-null after this setter; setTop does the same,
        // while the other Boolean setters store null as given.
        isBother = bother == null ? false : bother;
    }

    public Boolean getTop() {
        return isTop;
    }

    public void setTop(Boolean top) {
        isTop = top == null ? false : top;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public void setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;
    }

    public Boolean getRead() {
        return isRead;
    }

    public void setRead(Boolean read) {
        isRead = read;
    }

    public String getOwnGroupRemark() {
        return ownGroupRemark;
    }

    public void setOwnGroupRemark(String ownGroupRemark) {
        this.ownGroupRemark = ownGroupRemark;
    }

    public String getOtherGroupRemark() {
        return otherGroupRemark;
    }

    public void setOtherGroupRemark(String otherGroupRemark) {
        this.otherGroupRemark = otherGroupRemark;
    }

    public Integer getGroupUserType() {
        return groupUserType;
    }

    public void setGroupUserType(Integer groupUserType) {
        this.groupUserType = groupUserType;
    }

    public Boolean getBanSpeak() {
        return isBanSpeak;
    }

    public void setBanSpeak(Boolean banSpeak) {
        isBanSpeak = banSpeak;
    }

    public Integer getBadgenum() {
        return badgenum;
    }

    public void setBadgenum(Integer badgenum) {
        this.badgenum = badgenum;
    }

    public Map<String, String> getRemarkmap() {
        return remarkmap;
    }

    public void setRemarkmap(Map<String, String> remarkmap) {
        this.remarkmap = remarkmap;
    }

    public Boolean getExist() {
        return isExist;
    }

    public void setExist(Boolean exist) {
        isExist = exist;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public Integer getItemType() {
        return itemType;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: remarkmap and paramMap are shared with the original.
        return (User) super.clone();

    }

    /**
     * Hashes only the id, matching equals.
     */
    @Override
    public int hashCode() {
        // Objects.hash wraps id in a one-element array, giving 31 plus id's hash: id 5 gives 36,
        // and a null id gives 31 instead of throwing.
        return Objects.hash(id);
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Uses getClass rather than instanceof, so a subclass of User is never equal to a plain
        // User.
        if (obj == null || getClass() != obj.getClass())
            return false;
        User user = (User) obj;
        // Compares the int values, so two distinct id objects holding the same number are equal;
        // both ids must be non-null, since intValue on null throws NullPointerException.
        return user.id.intValue() == id.intValue();

    }

    public void setSuspensionTag(String suspensionTag) {
        this.suspensionTag = suspensionTag;
    }

    /**
     * Always returns true, whatever suspensionTag holds.
     */
    public Boolean isShowSuspension() {
        return true;
    }

    public String getSuspensionTag() {
        return suspensionTag;
    }

    /**
     * Private, so it is set only through setSuspensionTag; it is left out of toString and the
     * table conversions.
     */
    private String suspensionTag;

    public Map<String, String> getParamMap() {
        return paramMap;
    }

    public void setParamMap(Map<String, String> paramMap) {
        this.paramMap = paramMap;
    }

    @Override
    public String toString() {
        // Prints id under the label userId and leaves out the friend and group fields.
        return "User{" +
                "name='" + name + '\'' +
                ", nickName='" + nickName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", type=" + type +
                ", allowStrangerChat=" + allowStrangerChat +
                ", enable=" + enable +
                ", userId=" + id +
                ", leaveMessage='" + leaveMessage + '\'' +
                '}';
    }


    /**
     * 转换成好友表对象
     */
    public FriendTable toFriend() {
        // Copies the friend-specific flags and remarks; the user's id goes into the row's userId
        // column.
        FriendTable table = new FriendTable();
        table.setBother(getBother());
        table.setTop(getTop());
        table.setUserId(getId());
        table.setReMark(getReMark());
        table.setRemarkPyInitial(getRemarkPyInitial());
        table.setRemarkQuanPin(getRemarkQuanPin());
        table.setImportantContacts(getImportantContacts());
        table.setEnable(getEnable());

        return table;
    }


    /**
     * 转换成新好友表对象
     */
    public NewFriendTable toNewFriend() {
        // Copies the friend-request fields with the id as userId; isRead and state may be null
        // here, since their setters do not replace null.
        NewFriendTable table = new NewFriendTable();
        table.setUserId(getId());
        table.setRead(getRead());
        table.setTime(getTime());
        table.setState(getState());
        table.setLeaveMessage(getLeaveMessage());
        table.setEnable(getEnable());
        return table;
    }


    /**
     * 转换成群成员表对象
     */
    public GroupUserTable toGroupUserTable(int groupId) {
        // The group id comes from the argument because User holds none, so the same User can give
        // rows for several groups.
        GroupUserTable table = new GroupUserTable();
        table.setUserId(getId());
        table.setGroupUserType(getGroupUserType());
        table.setOwnGroupRemark(getOwnGroupRemark());
        table.setOtherGroupRemark(getOtherGroupRemark());
        table.setBanSpeak(getBanSpeak());
        table.setGroupId(groupId);
        table.setEnable(getEnable());
        return table;
    }


    /**
     * Builds a placeholder when only an id is known: id 7 gives nickname and remark "7", an empty
     * avatar, sex "M", type 0 and isExist false, with mute and pin off.
     */
    public static User emptyUser(int userId) {
        User user = new User();
        user.setId(userId);
        user.setAvatar("");
        user.setNickName(String.valueOf(userId));
        user.setBother(false);
        user.setTop(false);
        user.setReMark(String.valueOf(userId));
        user.setSex("M");
        user.setType(0);//个人
        user.setExist(false);
        return user;
    }

}
