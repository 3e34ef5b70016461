/*
 * Holds four String values for one entry, set through one of two constructors and changed later
 * through setters; nothing is parsed, so numbers and times stay as text.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;

public class StudyIntegralItemBean implements Serializable {

    //收支标类
    private String integralTitle;

    //消费描述标题(例如在微信好友......)
    private String integralSubTitle;

    //收入多少积分
    private String getIntegralValue;

    //收入的时间
    private String getIntegralTime;

    /**
     * Leaves integralTitle and integralSubTitle null, so their getters return null until the
     * setters are called.
     */
    public StudyIntegralItemBean(String getIntegralValue, String getIntegralTime) {
        this.getIntegralValue = getIntegralValue;
        this.getIntegralTime = getIntegralTime;
    }

    /**
     * There is no no-argument constructor, so every instance needs at least the value and time
     * strings.
     */
    public StudyIntegralItemBean(String integralTitle, String integralSubTitle, String getIntegralValue, String getIntegralTime) {
        this.integralTitle = integralTitle;
        this.integralSubTitle = integralSubTitle;
        this.getIntegralValue = getIntegralValue;
        this.getIntegralTime = getIntegralTime;
    }

    public String getIntegralTitle() {
        return integralTitle;
    }

    public void setIntegralTitle(String integralTitle) {
        this.integralTitle = integralTitle;
    }

    public String getIntegralSubTitle() {
        return integralSubTitle;
    }

    public void setIntegralSubTitle(String integralSubTitle) {
        this.integralSubTitle = integralSubTitle;
    }

    /**
     * The field name starts with get, so its getter reads getGetIntegralValue and the bean
     * property is getIntegralValue.
     */
    public String getGetIntegralValue() {
        return getIntegralValue;
    }

    public void setGetIntegralValue(String getIntegralValue) {
        this.getIntegralValue = getIntegralValue;
    }

    public String getGetIntegralTime() {
        return getIntegralTime;
    }

    public void setGetIntegralTime(String getIntegralTime) {
        this.getIntegralTime = getIntegralTime;
    }

    /**
     * Prints only the value and time and leaves out the title and subtitle, e.g.
     * StudyIntegralItemBean{getIntegralValue='10', getIntegralTime='t'}.
     */
    @Override
    public String toString() {
        return "StudyIntegralItemBean{" +
                "getIntegralValue='" + getIntegralValue + '\'' +
                ", getIntegralTime='" + getIntegralTime + '\'' +
                '}';
    }
}
