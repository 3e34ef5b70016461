/*
 * Wraps a course whose result list holds CStudySearchResultCoursewareListItemBean items. A reader
 * goes through getCourse and then getResult, and either step can return null when it was never
 * set.
 */
package com.landalin.cscecstudynews.model;

import com.landalin.cscecstudy.bean.CStudySearchResultCoursewareListItemBean;

import java.io.Serializable;
import java.util.ArrayList;

public class PPTDetailResponse implements Serializable {
    private PPTCourse course;

    public PPTCourse getCourse() {
        return course;
    }

    public void setCourse(PPTCourse course) {
        this.course = course;
    }

    /**
     * A non-static inner class, so each PPTCourse keeps a reference to an enclosing
     * PPTDetailResponse. Creating one directly needs an outer instance, and serializing it also
     * serializes that outer object.
     */
    public class PPTCourse implements Serializable {
        private ArrayList<CStudySearchResultCoursewareListItemBean> result;

        public ArrayList<CStudySearchResultCoursewareListItemBean> getResult() {
            return result;
        }

        public void setResult(ArrayList<CStudySearchResultCoursewareListItemBean> result) {
            this.result = result;
        }
    }
}
