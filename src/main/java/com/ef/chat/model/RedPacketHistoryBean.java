package com.ef.chat.model;

import java.util.List;

/** A page of the user's red packet records (/tcserver/redpacket/redPacketRecord). */
public class RedPacketHistoryBean {
    private String result;
    private PageBean page;
    private List<GetRedPacketRecordListBean> getRedPacketRecordList;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<GetRedPacketRecordListBean> getGetRedPacketRecordList() {
        return getRedPacketRecordList;
    }

    public void setGetRedPacketRecordList(List<GetRedPacketRecordListBean> getRedPacketRecordList) {
        this.getRedPacketRecordList = getRedPacketRecordList;
    }

    /** Paging of the records: allRow is the number of records in all. */
    public static class PageBean {
        private int allRow;

        public int getAllRow() {
            return allRow;
        }

        public void setAllRow(int allRow) {
            this.allRow = allRow;
        }
    }

    /** One red packet sent (type 0) or received: who, when, how much of which coin. */
    public static class GetRedPacketRecordListBean {
        private int type;
        private String userId;
        private String userName;
        private String timestamp;
        private double totalMoney;
        private String coinName;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getCoinName() {
            return coinName;
        }

        public void setCoinName(String coinName) {
            this.coinName = coinName;
        }
    }
}
