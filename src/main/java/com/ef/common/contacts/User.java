/*
 * Data holder for a user with profile, relationship, group and pinyin fields, mostly plain getters
 * and setters, some returning this for chaining. Identity rests on id alone, which equals,
 * hashCode and getUserId all read. It supplies PinyinComparator's key through getSortLetters and a
 * sticky-header tag through getSuspensionTag. Instances serialize with a fixed version number and
 * clone shallowly.
 */
package com.ef.common.contacts;

import com.ef.view.recycleviewhelper.sticky.ISuspensionInterface;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public class User implements Serializable, Cloneable, ISuspensionInterface, IPinYin {

    /**
     * Kept fixed at 1, so old serialized forms load only as far as Java serialization's
     * compatibility rules allow. remarkmap must hold a serializable Map for writing to succeed.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 0 -- 不接受
     * 1 --- 接受
     *
     */
    public final static int UNACCEPT = 0;
    /**
     * Value 1 is shared with PUBLICFRIEND and GROUPMANAGER below, and 0 with UNACCEPT,
     * PERSONALFRIEND and GROUPMEMBER. These are separate code sets, so a stored int means
     * something only next to the field it was read from.
     */
    public final static int ACCEPTED = 1;


    /**
     * 2 -- 发出
     * 3 --- 拒绝
     * 4 --- 解除
     */

    public final static int SENT = 2;
    public final static int REFUSE = 3;
    public final static int REJECTED = 4;

    /**
     * 属性扩展
     */
    //私聊
    public final static int PERSONALFRIEND = 0;
    //公众号
    public final static int PUBLICFRIEND = 1;

    //群成员
    public final static int GROUPMEMBER = 0;
    //群管理员
    public final static int GROUPMANAGER = 1;
    //群创建人
    public final static int GROUPCREATOR = 9;
    //☆/#排序，防止☆/#不出现在最底下
    private String suspensionTag;

    // 名字拼音全拼
    private String nickNameQuanPin;
    // 名字拼音首字母
    private String nickNamePyInitial;
    // 备注拼音全拼
    private String remarkQuanPin;
    // 备注拼音首字母
    private String remarkPyInitial;

    private String company;
    private String bmmc;

    /**
     * Handed out and replaced by reference through its getter and setter, and a clone shares the
     * same map.
     */
    private Map<String, String> remarkmap;
    private String reMark;
    private String sortLetters;

    private String phone;

    private String RSAPublicKey;
    private String publicKey;

    //用于转账
    private String walletAddress;

    private String weixinQrUrl;
    private String zhifubaoQrUrl;
    /**
     * 用户Id，由setUserId同时设置
     */
    private int userId;
    //接收消息展示用户Id
    private int loginUserId;
    private int state;
    // 申请加入时间
    private long time;
    // 申请或者接受申请(没作用)
    private int type;
    //其他群备注云信ID
    private String otherGroupRemark;

    private String name;//用户昵称
    private String nickName;
    private String sex;
    private int deptId;
    private String mobilePhone;
    private String avatar;

    private String email;

    //自签名内容
    private String sigNature;
    //密聊邀请者语音id
    private String planet;
    //是否是好友显示好友数量显示
    private boolean isRead;
    /**
     * These boxed flags start false, but their setters accept null, and unboxing a null getter
     * result throws NullPointerException.
     */
    private Boolean isImportantContacts = false;
    private Boolean isBother = false;
    private Boolean isTop = false;

    private int badgenum;//群未读消息

    private int publicType;//公众号类型

    //群聊
    private String ownGroupRemark;//我的群备注昵称
    private int groupUserType;//群权限
    //加好友 附言
    private String leaveMessage;

    /**
     * Plain int with meanings given only by its comment; nothing in this class checks the value.
     */
    private int itemType; //0表示正常情况，1表示其他类型

    private boolean isExist = true;//默认存在

    /**
     * Starts true, like isExist, while the other boolean flags default to false.
     */
    private boolean allowStrangerChat = true;

    private boolean groupBanSpeak;//本群是否禁言

    public User() {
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Single identity field: equals, hashCode and getUserId all read it, and both setId and
     * setUserId write it.
     */
    private int id;

    /**
     * Writes both id and userId, while setId writes only id. After setId(5) on a new User, userId
     * stays 0 while getUserId returns 5.
     */
    public void setUserId(int id) {
        this.id = id;
        this.userId = id;
    }

    /**
     * Returns id rather than userId, so it agrees with equals even for objects filled only through
     * setId.
     */
    public int getUserId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    /**
     * Read by PinyinComparator, where a null value makes compare throw when this user is the first
     * argument.
     */
    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getReMark() {
        return reMark;
    }

    public void setReMark(String reMark) {
        this.reMark = reMark;
    }

    public Boolean getIsImportantContacts() {
        return isImportantContacts;
    }

    public void setIsImportantContacts(Boolean isImportantContacts) {
        this.isImportantContacts = isImportantContacts;
    }

    public Boolean getIsBother() {
        return isBother;
    }

    public void setIsBother(Boolean isBother) {
        this.isBother = isBother;
    }

    public Boolean getIsTop() {
        return isTop;
    }

    public void setIsTop(Boolean isTop) {
        this.isTop = isTop;
    }


    public Map<String, String> getRemarkmap() {
        return remarkmap;
    }

    public String getPlanet() {
        return planet;
    }

    /**
     * Fluent setters like this one return the same instance so calls can be chained; the void
     * setters cannot be chained.
     */
    public User setPlanet(String planet) {
        this.planet = planet;
        return this;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public String getSigNature() {
        return sigNature;
    }

    public void setSigNature(String sigNature) {
        this.sigNature = sigNature;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(int loginUserId) {
        this.loginUserId = loginUserId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setRemarkmap(Map<String, String> remarkmap) {
        this.remarkmap = remarkmap;
    }

    public String getOtherGroupRemark() {
        return otherGroupRemark;
    }

    public void setOtherGroupRemark(String otherGroupRemark) {
        this.otherGroupRemark = otherGroupRemark;
    }

    public String getOwnGroupRemark() {
        return ownGroupRemark;
    }

    public void setOwnGroupRemark(String ownGroupRemark) {
        this.ownGroupRemark = ownGroupRemark;
    }

    public int getGroupUserType() {
        return groupUserType;
    }

    public void setGroupUserType(int groupUserType) {
        this.groupUserType = groupUserType;
    }

    public int getBadgenum() {
        return badgenum;
    }

    public void setBadgenum(int badgenum) {
        this.badgenum = badgenum;
    }

    public int getPublicType() {
        return publicType;
    }

    public void setPublicType(int publicType) {
        this.publicType = publicType;
    }

    public User setExist(boolean exist) {
        isExist = exist;
        return this;
    }

    public boolean isExist() {
        return isExist;
    }

    public String getWalletAddress() {
        return walletAddress;
    }

    public User setWalletAddress(String walletAddress) {
        this.walletAddress = walletAddress;
        return this;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public User setPublicKey(String publicKey) {
        this.publicKey = publicKey;
        return this;
    }

    public String getRSAPublicKey() {
        return RSAPublicKey;
    }

    public User setRSAPublicKey(String RSAPublicKey) {
        this.RSAPublicKey = RSAPublicKey;
        return this;
    }

    public String getWeixinQrUrl() {
        return weixinQrUrl;
    }

    public User setWeixinQrUrl(String weixinQrUrl) {
        this.weixinQrUrl = weixinQrUrl;
        return this;
    }

    public String getZhifubaoQrUrl() {
        return zhifubaoQrUrl;
    }

    public User setZhifubaoQrUrl(String zhifubaoQrUrl) {
        this.zhifubaoQrUrl = zhifubaoQrUrl;
        return this;
    }

    public boolean isAllowStrangerChat() {
        return allowStrangerChat;
    }

    public User setAllowStrangerChat(boolean allowStrangerChat) {
        this.allowStrangerChat = allowStrangerChat;
        return this;
    }

    public boolean isGroupBanSpeak() {
        return groupBanSpeak;
    }

    public User setGroupBanSpeak(boolean groupBanSpeak) {
        this.groupBanSpeak = groupBanSpeak;
        return this;
    }

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public User setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;
        return this;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the copy shares remarkmap with the original,
        // and changes through either show in both.
        User user = (User) super.clone();
        return user;
    }

    public String getNickNamePyInitial() {
        return nickNamePyInitial;
    }

    public User setNickNamePyInitial(String nickNamePyInitial) {
        this.nickNamePyInitial = nickNamePyInitial;
        return this;
    }

    public String getNickNameQuanPin() {
        return nickNameQuanPin;
    }

    public User setNickNameQuanPin(String nickNameQuanPin) {
        this.nickNameQuanPin = nickNameQuanPin;
        return this;
    }

    public String getRemarkPyInitial() {
        return remarkPyInitial;
    }

    public User setRemarkPyInitial(String remarkPyInitial) {
        this.remarkPyInitial = remarkPyInitial;
        return this;
    }

    public String getRemarkQuanPin() {
        return remarkQuanPin;
    }

    @Override
    public int hashCode() {
        // Hashes only id, matching equals; for id 7, Objects.hash gives 31 * 1 + 7 = 38.
        return Objects.hash(id);
    }

    public User setRemarkQuanPin(String remarkQuanPin) {
        this.remarkQuanPin = remarkQuanPin;
        return this;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            User user = (User) obj;
            // All other fields are ignored. A new User has id 0, so users whose id was never set
            // all compare equal.
            return this.id != user.id ? false : true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return "User{" +
                ", otherGroupRemark='" + otherGroupRemark + '\'' +
                ", sortLetters='" + sortLetters + '\'' +
                ", suspensionTag='" + suspensionTag + '\'' +
                '}';
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }

    @Override
    public boolean isShowSuspension() {
        // Always true, so whether the header shows never depends on this user's data.
        return true;
    }

    /**
     * Independent of sortLetters; setting one does not update the other.
     */
    public void setSuspensionTag(String suspensionTag) {
        this.suspensionTag = suspensionTag;
    }

}
