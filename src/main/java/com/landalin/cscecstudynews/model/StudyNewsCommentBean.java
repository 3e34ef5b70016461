package com.landalin.cscecstudynews.model;

import java.io.Serializable;
import java.util.List;

/**
 * A comment under a news article: the commenter's avatar (a drawable id or URL), name, text,
 * time and the replies to it.
 */
public class StudyNewsCommentBean implements Serializable {
    private Object headerImage;
    private String username;
    private String content;
    private String updateTime;
    private List<ReplyListBean> replyList;

    public StudyNewsCommentBean(Object headerImage, String username, String content, String updateTime, List<ReplyListBean> replyList) {
        this.headerImage = headerImage;
        this.username = username;
        this.content = content;
        this.updateTime = updateTime;
        this.replyList = replyList;
    }

    public Object getHeaderImage() {
        return headerImage;
    }

    public String getUsername() {
        return username;
    }

    public String getContent() {
        return content;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public List<ReplyListBean> getReplyList() {
        return replyList;
    }

    public static class ReplyListBean implements Serializable {
        private String replayUserName;
        private String replyContent;
        private String replyTime;

        public String getReplayUserName() {
            return replayUserName;
        }

        public void setReplayUserName(String replayUserName) {
            this.replayUserName = replayUserName;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }
    }
}
