package com.ef.chat.model;

import java.util.Hashtable;

/**
 * A configured entry above the contact list (new friends "xdpy", groups "ql", group notices "qtz"
 * or a custom menu): caption, function number, icon file, badge count and the registry table.
 */
public class ContactTopModel {
    private String cName;
    private String gnbh;
    private String image;
    private int badgeNum;
    private Hashtable hashtable;

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public String getGnbh() {
        return gnbh;
    }

    public void setGnbh(String gnbh) {
        this.gnbh = gnbh;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getBadgeNum() {
        return badgeNum;
    }

    public void setBadgeNum(int badgeNum) {
        this.badgeNum = badgeNum;
    }

    public Hashtable getHashtable() {
        return hashtable;
    }

    public void setHashtable(Hashtable hashtable) {
        this.hashtable = hashtable;
    }
}
