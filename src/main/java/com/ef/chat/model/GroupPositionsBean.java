package com.ef.chat.model;

import java.util.List;

/** The server's answer listing the positions (roles) set up in a group: result and the list. */
public class GroupPositionsBean {
    private String result;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One position: its id, full name and short name. */
    public static class DataBean {
        private int id;
        private String positionname;
        private String shortpositionname;

        public int getId() {
            return id;
        }

        public String getPositionname() {
            return positionname;
        }

        public String getShortpositionname() {
            return shortpositionname;
        }
    }
}
