package com.landalin.cscecstudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A question shown during a video (assets/study_video_question.json): its title, the right
 * option and the options.
 */
public class StudyVideoQuestionBean implements Serializable {
    private String title;
    private String answer;
    private List<OptionsBean> options;

    public String getTitle() {
        return title;
    }

    public String getAnswer() {
        return answer;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public static class OptionsBean implements Serializable {
        private String option;
        private String title;

        public String getOption() {
            return option;
        }

        public String getTitle() {
            return title;
        }
    }
}
