/*
 * Groups an organization name and area with two lists of StudyOrganizationAddMemberBean, one set
 * through setMemberBeans and one through setStudyManagerBeans. Both lists share the element type,
 * so the field used is what separates them.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;
import java.util.List;

public class StudyOrganizationBean implements Serializable {

    /**
     * Null until setMemberBeans is called; the setter stores the caller's list itself, not a copy.
     */
    private List<StudyOrganizationAddMemberBean> memberBeans;

    private String organizationName;
    private String  orgArea;
    private List<StudyOrganizationAddMemberBean> studyManagerBeans;

    public String getOrgArea() {
        return orgArea;
    }

    public void setOrgArea(String orgArea) {
        this.orgArea = orgArea;
    }

    public List<StudyOrganizationAddMemberBean> getMemberBeans() {
        return memberBeans;
    }

    public void setMemberBeans(List<StudyOrganizationAddMemberBean> memberBeans) {
        this.memberBeans = memberBeans;
    }

    public StudyOrganizationBean() {
    }

    /**
     * Sets only the name; the area and both lists stay null until their setters run.
     */
    public StudyOrganizationBean(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public List<StudyOrganizationAddMemberBean> getStudyManagerBeans() {
        return studyManagerBeans;
    }

    public void setStudyManagerBeans(List<StudyOrganizationAddMemberBean> studyManagerBeans) {
        this.studyManagerBeans = studyManagerBeans;
    }
}
