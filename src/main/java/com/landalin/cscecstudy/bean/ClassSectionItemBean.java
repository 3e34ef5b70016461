/*
 * Models a two-level tree for a node-based expandable list. Each section node wraps a chapter bean
 * and owns a list of child nodes. The nested LessonBean is a leaf holding a lesson bean, an
 * identifier and a test flag. The adapter base classes read children through getChildNode, which
 * here returns the same list that addChildren and setChildrens fill.
 */
package com.landalin.cscecstudy.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.landalin.cscecstudynews.model.CourseDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class ClassSectionItemBean extends BaseExpandNode {
    private boolean isExpanded;
    private List<BaseNode> childrens;
    private CourseDetailResponse.ZjBean zjBean;

    public CourseDetailResponse.ZjBean getZjBean() {
        return zjBean;
    }

    public void setZjBean(CourseDetailResponse.ZjBean zjBean) {
        this.zjBean = zjBean;
    }

    /**
     * Creates the list on first use, so a section has no children (getChildNode returns null)
     * until this or setChildrens runs. Duplicates are not checked.
     */
    public void addChildren(BaseNode node) {
        if (this.childrens == null)
            this.childrens = new ArrayList<>();
        this.childrens.add(node);
    }

    /**
     * Stores the caller's list itself, so later changes to that list change this section's
     * children.
     */
    public void setChildrens(List<BaseNode> childrens) {
        this.childrens = childrens;
    }

    public List<BaseNode> getChildrens() {
        return childrens;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childrens;
    }

    public static class LessonBean extends BaseNode {
        private String zjGUID;
        private boolean isTest;

        public String getZjGUID() {
            return zjGUID;
        }

        public void setZjGUID(String zjGUID) {
            this.zjGUID = zjGUID;
        }

        public boolean isTest() {
            return isTest;
        }

        public void setTest(boolean test) {
            isTest = test;
        }

        public CourseDetailResponse.ZjBean.KeJieBean getKeJieBean() {
            return keJieBean;
        }

        public void setKeJieBean(CourseDetailResponse.ZjBean.KeJieBean keJieBean) {
            this.keJieBean = keJieBean;
        }

        private CourseDetailResponse.ZjBean.KeJieBean keJieBean;

        /**
         * Returning null gives the node no children, so it acts as a leaf.
         */
        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }
    }
}
