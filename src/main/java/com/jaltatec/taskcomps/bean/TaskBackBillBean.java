/*
 * Holds a status code, a message and a list of NodeTagListBean entries, each with a node tag, its
 * name, a flow id, a flow name and an isSelect flag. All state is set and read through plain
 * accessors; nothing checks that entries share a flow or that tags are unique.
 */
package com.jaltatec.taskcomps.bean;

import java.util.List;

public class TaskBackBillBean {

    /**
     * code : 100
     * nodeTagList : [{"NODE_TAG_NAME":"开始","NODE_TAG":"0","FLOW_ID":"1c7220b3-83ef-4f14-bf3c-2df11b85fabb","FLOW_NAME":"差旅费报销单","isSelect":true}]
     * message : 获取退回环节成功！
     */

    private int code;
    private String message;
    /**
     * Null until set; the getter returns the stored reference, not a copy.
     */
    private List<NodeTagListBean> nodeTagList;

    /**
     * code is an int here, so a value that is never set reads as 0.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }


    public List<NodeTagListBean> getNodeTagList() {
        return nodeTagList;
    }

    public void setNodeTagList(List<NodeTagListBean> nodeTagList) {
        this.nodeTagList = nodeTagList;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class NodeTagListBean {
        /**
         * NODE_TAG_NAME : 开始
         * NODE_TAG : 0
         * FLOW_ID : 1c7220b3-83ef-4f14-bf3c-2df11b85fabb
         * FLOW_NAME : 差旅费报销单
         * isSelect : true
         */

        private String NODE_TAG_NAME;
        /**
         * Kept as a String, so string comparison orders "10" before "9", unlike numeric order.
         */
        private String NODE_TAG;
        private String FLOW_ID;
        private String FLOW_NAME;
        /**
         * False unless set; the isSelect/setSelect pair means accessor-based mapping names this
         * property select.
         */
        private boolean isSelect;

        public String getNODE_TAG_NAME() {
            return NODE_TAG_NAME;
        }

        public void setNODE_TAG_NAME(String NODE_TAG_NAME) {
            this.NODE_TAG_NAME = NODE_TAG_NAME;
        }

        public String getNODE_TAG() {
            return NODE_TAG;
        }

        public void setNODE_TAG(String NODE_TAG) {
            this.NODE_TAG = NODE_TAG;
        }

        public String getFLOW_ID() {
            return FLOW_ID;
        }

        public void setFLOW_ID(String FLOW_ID) {
            this.FLOW_ID = FLOW_ID;
        }

        public String getFLOW_NAME() {
            return FLOW_NAME;
        }

        public void setFLOW_NAME(String FLOW_NAME) {
            this.FLOW_NAME = FLOW_NAME;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
