/*
 * Pairs an integralStatus string with an information string; both start null, and integralStatus
 * is text rather than a boolean, so callers compare it as a string.
 */
package com.landalin.cscecstudynews.model;

import java.io.Serializable;

public class ForbidBean implements Serializable{
    private String integralStatus;
    private String information;

    public String getIntegralStatus() {
        return integralStatus;
    }

    public void setIntegralStatus(String integralStatus) {
        this.integralStatus = integralStatus;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }
}
