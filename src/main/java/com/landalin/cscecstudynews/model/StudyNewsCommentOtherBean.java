package com.landalin.cscecstudynews.model;

import java.io.Serializable;

/**
 * A reply shown in the comment pop-up: who wrote it, what and when.
 */
public class StudyNewsCommentOtherBean implements Serializable {
    private String username;
    private String content;
    private String updateTime;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
