package com.landalin.cscecstudy.bean;

import java.io.Serializable;

/**
 * A member picked for a study organisation: name, phone number and whether it is selected.
 */
public class StudyOrganizationAddMemberBean implements Serializable {
    private String name;
    private String phoneNumber;
    private boolean select;

    public StudyOrganizationAddMemberBean() {
    }

    public StudyOrganizationAddMemberBean(String name, String phoneNumber) {
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
