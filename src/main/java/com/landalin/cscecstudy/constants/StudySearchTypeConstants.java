/*
 * Builds the search screen's tab menu from tag codes. getSearchTabTitleByTag maps each code to a
 * display title. getSearchTabMenu then merges codes whose titles match into one SearchTabBean with
 * comma-joined tags. The merge works only because SearchTabBean equality compares titles alone.
 * With no codes, a fixed two-tab default is returned.
 */
package com.landalin.cscecstudy.constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StudySearchTypeConstants {


    //对应搜索界面tab
    public static final String KJ = "kj"; //课件库
    public static final String KC = "kc"; //课程库
    public static final String FLFG = "flfg"; //法律法规
    public static final String BZGF = "bzgf"; //标准规范
    public static final String ZDWJ = "zdwj";
    public static final String FGJD = "fgjd"; //法规解读


    /**
     * 根据对应type 来确定 顶部显示文字
     */
    public static String getSearchTabTitleByTag(String type) {

        // The four regulation codes share the resource-library title, and null or any unknown code
        // also falls through to that same title at the end.
        if (FLFG.equals(type) ||
                BZGF.equals(type) ||
                ZDWJ.equals(type)
                || FGJD.equals(type)
        ) {
            return "资源库";
        }else if (KJ.equals(type)) {
            return "课件库";
        }else if (KC.equals(type)) {
            return "课程库";
        }

        return "资源库";
    }





    /**
     * Null or empty input yields two tabs: the resource library holding the four regulation codes
     * joined by commas, and the course library holding only the course code. The courseware code
     * is in neither tab.
     */
    public static List<SearchTabBean> getSearchTabMenu( List<String> searchTagList) {
        List<SearchTabBean> menus = new ArrayList<>();
        if (null == searchTagList || searchTagList.size() == 0) {
            SearchTabBean tab = new SearchTabBean();
            tab.setTitle("资源库");
            tab.setTags(FLFG + ","
                    + BZGF + ","
                    + ZDWJ + ","
                    + FGJD);

            SearchTabBean tab2 = new SearchTabBean();
            tab2.setTitle("课程库");
            tab2.setTags(KC);

            menus.add(tab);
            menus.add(tab2);
            return menus;
        } else {

            // Example: input [flfg, kc, bzgf] gives two tabs in first-seen order, resource library
            // with tags "flfg,bzgf" and course library with "kc". Duplicates are kept, so [kc, kc]
            // gives one tab tagged "kc,kc".
            for (int i = 0; i < searchTagList.size(); i++) {
                String cTag = searchTagList.get(i);
                String title  = getSearchTabTitleByTag(cTag);
                SearchTabBean searchTabBean = new SearchTabBean();
                searchTabBean.setTitle(title);
                searchTabBean.setTags(cTag);
                //查找以前有相同title
                if (menus.indexOf(searchTabBean) != -1) {
                    String oldTags = menus.get(menus.indexOf(searchTabBean)).getTags();
                    menus.get(menus.indexOf(searchTabBean)).setTags(oldTags + "," + cTag);
                } else {
                    //以前没有相同title
                    menus.add(searchTabBean);
                }


            }


            return menus;
        }
    }


    public static class SearchTabBean implements Serializable{
        private String title;
        private String tags;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        /**
         * Equality and hash use only the title, which is what lets getSearchTabMenu merge tabs.
         * Adding tags here would give every code its own tab.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SearchTabBean that = (SearchTabBean) o;
            return Objects.equals(title, that.title);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title);
        }
    }



}
