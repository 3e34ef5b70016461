package com.landalin.cscecstudy.bean;

import java.io.Serializable;

/**
 * One option of a question: its key (A, B, ...), text, whether it is a right answer and whether
 * the user picked it.
 */
public class CStudyQuestionOptionBean implements Serializable {
    private String optionKey;
    private String optionValue;
    private boolean right;
    private boolean selected;

    public String getOptionKey() {
        return optionKey;
    }

    public void setOptionKey(String optionKey) {
        this.optionKey = optionKey;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
