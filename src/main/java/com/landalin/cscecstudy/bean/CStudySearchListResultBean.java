/*
 * Holds a search result in three optional parts, file, courseware and course, each a separate bean
 * that stays null until its setter runs. FileBean and CoursewareBean are nested here. Each carries
 * a total, a code and a list of result items, and FileBean adds countAll and max_score. The
 * toString methods here and in FileBean print only some of the fields.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CStudySearchListResultBean implements Serializable {

    private FileBean file;
    private CoursewareBean courseware;
    private SearchReustCourseBean course;

    public SearchReustCourseBean getCourse() {
        return course;
    }

    public void setCourse(SearchReustCourseBean course) {
        this.course = course;
    }

    public FileBean getFile() {
        return file;
    }

    public void setFile(FileBean file) {
        this.file = file;
    }

    public CoursewareBean getCourseware() {
        return courseware;
    }

    public void setCourseware(CoursewareBean courseware) {
        this.courseware = courseware;
    }

    /**
     * Prints file and courseware only; course is left out of the text.
     */
    @Override
    public String toString() {
        return "CStudySearchListResultBean{" +
                "file=" + file +
                ", courseware=" + courseware +
                '}';
    }

    public static class FileBean {
        private int countAll;
        private int total;
        private int code;
        private double max_score;



        /**
         * Defaults to null, unlike CoursewareBean.result, so callers must check it before
         * iterating a FileBean that never had a result set.
         */
        private List<CStudySearchResultFileListItemBean> result;

        public int getCountAll() {
            return countAll;
        }

        public void setCountAll(int countAll) {
            this.countAll = countAll;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        /**
         * Returns max_score under the accessor name getAx_score. This class has no getMax_score,
         * so callers must use this exact name.
         */
        public double getAx_score() {
            return max_score;
        }

        public void setAx_score(double max_score) {
            this.max_score = max_score;
        }

        public List<CStudySearchResultFileListItemBean> getResult() {
            return result;
        }

        public void setResult(List<CStudySearchResultFileListItemBean> result) {
            this.result = result;
        }

        /**
         * Leaves countAll out of the printed text.
         */
        @Override
        public String toString() {
            return "FileBean{" +
                    "total=" + total +
                    ", code=" + code +
                    ", max_score=" + max_score +
                    ", result=" + result +
                    '}';
        }
    }

    public static class CoursewareBean {

        private int total;
        private int code;
        /**
         * Starts as an empty list, so getResult returns a usable list unless setResult is later
         * given null.
         */
        private List<CStudySearchResultCoursewareListItemBean> result = new ArrayList<>();


        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public List<CStudySearchResultCoursewareListItemBean> getResult() {
            return result;
        }

        public void setResult(List<CStudySearchResultCoursewareListItemBean> result) {
            this.result = result;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

}
