package com.ef.imsdklib.message.core.db.entity;

import java.io.Serializable;


/**
 * 用户表 User 的一行
 */
public class UserTable implements Serializable {
    protected Integer id;
    protected String name;
    protected String nickName;
    protected String nickNamePyInitial;
    protected String nickNameQuanPin;
    protected String sex;
    protected String phone;
    protected String mobilePhone;
    protected String avatar;
    protected String email;
    protected String sigNature;
    protected Integer deptId;
    protected Integer type = 0;
    protected Integer publicType = 0;
    protected String walletAddress;
    protected String publicKey;
    protected String weixinQrUrl;
    protected String zhifubaoQrUrl;
    protected String rsaPublicKey;
    protected Boolean allowStrangerChat = true;
    protected String planet;
    protected Boolean enable = true;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public String getNickNamePyInitial() {
        return nickNamePyInitial;
    }

    public void setNickNamePyInitial(String nickNamePyInitial) {
        this.nickNamePyInitial = nickNamePyInitial;
    }

    public String getNickNameQuanPin() {
        return nickNameQuanPin;
    }

    public void setNickNameQuanPin(String nickNameQuanPin) {
        this.nickNameQuanPin = nickNameQuanPin;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSigNature() {
        return sigNature;
    }

    public void setSigNature(String sigNature) {
        this.sigNature = sigNature;
    }

    public Integer getDeptId() {
        return deptId;
    }

    public void setDeptId(Integer deptId) {
        this.deptId = deptId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getPublicType() {
        return publicType;
    }

    public void setPublicType(Integer publicType) {
        this.publicType = publicType;
    }

    public String getWalletAddress() {
        return walletAddress;
    }

    public void setWalletAddress(String walletAddress) {
        this.walletAddress = walletAddress;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getWeixinQrUrl() {
        return weixinQrUrl;
    }

    public void setWeixinQrUrl(String weixinQrUrl) {
        this.weixinQrUrl = weixinQrUrl;
    }

    public String getZhifubaoQrUrl() {
        return zhifubaoQrUrl;
    }

    public void setZhifubaoQrUrl(String zhifubaoQrUrl) {
        this.zhifubaoQrUrl = zhifubaoQrUrl;
    }

    public String getRsaPublicKey() {
        return rsaPublicKey;
    }

    public void setRsaPublicKey(String rsaPublicKey) {
        this.rsaPublicKey = rsaPublicKey;
    }

    public Boolean getAllowStrangerChat() {
        return allowStrangerChat;
    }

    public Boolean isAllowStrangerChat() {
        return allowStrangerChat;
    }

    public void setAllowStrangerChat(Boolean allowStrangerChat) {
        this.allowStrangerChat = allowStrangerChat;
    }

    public String getPlanet() {
        return planet;
    }

    public void setPlanet(String planet) {
        this.planet = planet;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }


}
