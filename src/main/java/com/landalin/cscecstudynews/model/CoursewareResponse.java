/*
 * Carries the same integralStatus string and popUpTime int that KeJieBean holds, as a standalone
 * Serializable object; popUpTime reads 0 when never set and integralStatus reads null.
 */
package com.landalin.cscecstudynews.model;

import java.io.Serializable;

//判断是否拥有录入积分的权利
public class CoursewareResponse implements Serializable {
    private String integralStatus;//判断是否可以计算积分 true 可以录入 false则不可以
    private int popUpTime;
    public String getIntegralStatus() {
        return integralStatus;
    }

    public void setIntegralStatus(String integralStatus) {
        this.integralStatus = integralStatus;
    }

    public int getPopUpTime() {
        return popUpTime;
    }

    public void setPopUpTime(int popUpTime) {
        this.popUpTime = popUpTime;
    }
}
