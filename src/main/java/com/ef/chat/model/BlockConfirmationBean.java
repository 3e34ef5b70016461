/*
 * Holds one blockchain confirmation-letter message as a tree of Serializable beans. The outer bean
 * keeps two view names, a type label and a display string. BlockChainDataBean keeps the letter's
 * on-chain state and the transaction records for each party, and ConfirmationBean wraps a HeadBean
 * with the letter's header details. Apart from showMsg, every instance field has a key of the same
 * name in testJson, with blockChainData and confirmation as nested objects, so a mapper that binds
 * by field name can fill the whole tree from such a payload. The classes hold data only, through
 * plain getters and setters with no checks.
 */
package com.ef.chat.model;

import java.io.Serializable;

/**
 * 区块链询证函消息的类
 */
public class BlockConfirmationBean implements Serializable {
    /**
     * androidView : com.ef.chat.item.BlockChainMessageItem
     * iOSView : BlockChainMessageItem
     * msgTypeName : [xx提醒]
     * blockChainData : {"confirmationNo":"询证函编号","state":"询证函状态（0:编辑中1:事务所待签章2:企业待签章3:银行待回复4:银行已回复）","auditorBlockAddress":"事务所区块链地址","enterpriseBlockAddress":"企业区块链地址","bankBlockAddress":"银行区块链地址","auditorConfirmTime":"审计机构确认时间","auditorConfirmTX":"审计机构确认对应的交易id","auditorConfirmTXState":"审计机构确认对应的交易id状态","auditorConfirmTXBlockNo":"审计机构确认对应的交易id所在区块高度","enterpriseConfirmTime":"企业确认时间","enterpriseConfirmTX":"企业确认对应的交易id","enterpriseConfirmTXState":"企业确认对应的交易id状态","enterpriseConfirmTXBlockNo":"企业确认对应的交易id所在区块高度","bankReplyTime":"银行回复时间","bankReplyTX":"银行回复对应的交易id","bankReplyTXState":"银行回复对应的交易id状态","bankReplyTXBlockNo":"银行回复对应的交易id所在区块高度",}
     * confirmation : {"head":{"confirmationNo":"询证函编号","auditorId":"事务所社会信用代码编号(必输)","auditorName":"事务所名称","enterpriseId":"企业社会信用代码编号(必输)","enterpriseName":"企业名称(必输)","bankId":"银行社会信用代码编号(必输)","bankName":"银行名称","auditYear":"审计年度(可选)","periodBeginDate":"期间开始值(可选),格式YYYY-MM-DD","periodEndDate":"期间结束值(可选),格式YYYY-MM-DD","returnMenName":"回函联系人(可选)","returnMenPhone":"回函联系电话(可选)","returnMenFax":"回函传真(可选)","returnMenEmail":"回函邮箱(可选)","endDate":"截止时间(可选),格式YYYY-MM-DD","confirmType":"询证方式(必输)(0:事务所填写询证的每一项，由银行来确认;1:事务所只填写账户等基本信息，由银行回复余额等信息)","payAccount":"企业网银授权账户(用于银行扣款账户，需要人民币账户)","submitter":"事务所提交人"}}
     */
    // 区块链消息的测试JSON
    public static final String testJson = "{\"androidView\":\"com.ef.chat.item.BlockChainMessageItem\",\"iOSView\":\"BlockChainMessageItem\",\"msgTypeName\":\"[xx提醒]\",\"blockChainData\":{\"confirmationNo\":\"询证函编号\",\"state\":\"询证函状态（0:编辑中1:事务所待签章2:企业待签章3:银行待回复4:银行已回复）\",\"auditorBlockAddress\":\"事务所区块链地址\",\"enterpriseBlockAddress\":\"企业区块链地址\",\"bankBlockAddress\":\"银行区块链地址\",\"auditorConfirmTime\":\"审计机构确认时间\",\"auditorConfirmTX\":\"审计机构确认对应的交易id\",\"auditorConfirmTXState\":\"审计机构确认对应的交易id状态\",\"auditorConfirmTXBlockNo\":\"审计机构确认对应的交易id所在区块高度\",\"enterpriseConfirmTime\":\"企业确认时间\",\"enterpriseConfirmTX\":\"企业确认对应的交易id\",\"enterpriseConfirmTXState\":\"企业确认对应的交易id状态\",\"enterpriseConfirmTXBlockNo\":\"企业确认对应的交易id所在区块高度\",\"bankReplyTime\":\"银行回复时间\",\"bankReplyTX\":\"银行回复对应的交易id\",\"bankReplyTXState\":\"银行回复对应的交易id状态\",\"bankReplyTXBlockNo\":\"银行回复对应的交易id所在区块高度\",},\"confirmation\":{\"head\":{\"confirmationNo\":\"询证函编号\",\"auditorId\":\"事务所社会信用代码编号(必输)\",\"auditorName\":\"事务所名称\",\"enterpriseId\":\"企业社会信用代码编号(必输)\",\"enterpriseName\":\"企业名称(必输)\",\"bankId\":\"银行社会信用代码编号(必输)\",\"bankName\":\"银行名称\",\"auditYear\":\"审计年度(可选)\",\"periodBeginDate\":\"期间开始值(可选),格式YYYY-MM-DD\",\"periodEndDate\":\"期间结束值(可选),格式YYYY-MM-DD\",\"returnMenName\":\"回函联系人(可选)\",\"returnMenPhone\":\"回函联系电话(可选)\",\"returnMenFax\":\"回函传真(可选)\",\"returnMenEmail\":\"回函邮箱(可选)\",\"endDate\":\"截止时间(可选),格式YYYY-MM-DD\",\"confirmType\":\"询证方式(必输)(0:事务所填写询证的每一项，由银行来确认;1:事务所只填写账户等基本信息，由银行回复余额等信息)\",\"payAccount\":\"企业网银授权账户(用于银行扣款账户，需要人民币账户)\",\"submitter\":\"事务所提交人\"}}}";

    /**
     * No serialVersionUID is declared, so Java derives one from each class's shape. Adding,
     * removing or retyping a field here or in a nested bean changes that class's value, and copies
     * serialized before the change then fail to read back with InvalidClassException.
     */
    private String androidView;
    private String iOSView;
    private String msgTypeName;
    private BlockChainDataBean blockChainData;
    private ConfirmationBean confirmation;

    /**
     * showMsg has no key in testJson, so it stays null until setShowMsg is called; code that
     * displays it must allow for null.
     */
    private String showMsg;

    public String getShowMsg() {
        return showMsg;
    }

    public void setShowMsg(String showMsg) {
        this.showMsg = showMsg;
    }

    /**
     * In testJson this holds a fully qualified class name and iOSView holds a bare one; the bean
     * keeps both only as text and never loads or checks the named view.
     */
    public String getAndroidView() {
        return androidView;
    }

    public void setAndroidView(String androidView) {
        this.androidView = androidView;
    }

    /**
     * The field is iOSView but the accessors are getIOSView and setIOSView. Under JavaBeans naming
     * that property is IOSView, so a mapper binding by accessors rather than fields would not
     * match the iOSView key in testJson.
     */
    public String getIOSView() {
        return iOSView;
    }

    public void setIOSView(String iOSView) {
        this.iOSView = iOSView;
    }

    /**
     * Returns the label as stored; the sample holds bracketed text, and nothing here substitutes a
     * default when the label is null.
     */
    public String getMsgTypeName() {
        return msgTypeName;
    }

    public void setMsgTypeName(String msgTypeName) {
        this.msgTypeName = msgTypeName;
    }

    /**
     * Returns null when no blockChainData was set, so callers reading its fields, such as
     * getState(), need a null check first.
     */
    public BlockChainDataBean getBlockChainData() {
        return blockChainData;
    }

    /**
     * Stores the given object itself, not a copy, so later changes to that BlockChainDataBean show
     * through this message as well.
     */
    public void setBlockChainData(BlockChainDataBean blockChainData) {
        this.blockChainData = blockChainData;
    }

    /**
     * The header sits one level down, so the letter number is reached as
     * getConfirmation().getHead().getConfirmationNo(), and either of the first two calls can
     * return null.
     */
    public ConfirmationBean getConfirmation() {
        return confirmation;
    }

    public void setConfirmation(ConfirmationBean confirmation) {
        this.confirmation = confirmation;
    }

    /**
     * Nested as static and Serializable so it serializes along with the outer bean without holding
     * an outer instance. If it were not Serializable, writing the outer bean with
     * ObjectOutputStream would throw NotSerializableException.
     */
    public static class BlockChainDataBean implements Serializable {
        /**
         * confirmationNo : 询证函编号
         * state : 询证函状态（0:编辑中1:事务所待签章2:企业待签章3:银行待回复4:银行已回复）
         * auditorBlockAddress : 事务所区块链地址
         * enterpriseBlockAddress : 企业区块链地址
         * bankBlockAddress : 银行区块链地址
         * auditorConfirmTime : 审计机构确认时间
         * auditorConfirmTX : 审计机构确认对应的交易id
         * auditorConfirmTXState : 审计机构确认对应的交易id状态
         * auditorConfirmTXBlockNo : 审计机构确认对应的交易id所在区块高度
         * enterpriseConfirmTime : 企业确认时间
         * enterpriseConfirmTX : 企业确认对应的交易id
         * enterpriseConfirmTXState : 企业确认对应的交易id状态
         * enterpriseConfirmTXBlockNo : 企业确认对应的交易id所在区块高度
         * bankReplyTime : 银行回复时间
         * bankReplyTX : 银行回复对应的交易id
         * bankReplyTXState : 银行回复对应的交易id状态
         * bankReplyTXBlockNo : 银行回复对应的交易id所在区块高度
         */

        private String confirmationNo;
        /**
         * The state code is text, not a number, so compare with equals, as in
         * "3".equals(getState()), or parse it first. Integer.parseInt on the descriptive text that
         * testJson carries here would throw NumberFormatException.
         */
        private String state;
        /**
         * The three chain addresses are stored as given, with no format check; an empty or null
         * address is kept as is.
         */
        private String auditorBlockAddress;
        private String enterpriseBlockAddress;
        private String bankBlockAddress;
        /**
         * Each party has a time, a transaction id, a transaction state and a block number, all
         * Strings. Nothing requires a party's four values to be set together, so some may be null
         * while others are filled.
         */
        private String auditorConfirmTime;
        private String auditorConfirmTX;
        private String auditorConfirmTXState;
        /**
         * Block numbers are text, so they sort as strings: "10" comes before "9" with compareTo,
         * and numeric order needs Long.parseLong on each value first.
         */
        private String auditorConfirmTXBlockNo;
        /**
         * The enterprise group mirrors the auditor group above, and the bank group below uses
         * Reply in place of Confirm in its names.
         */
        private String enterpriseConfirmTime;
        private String enterpriseConfirmTX;
        private String enterpriseConfirmTXState;
        private String enterpriseConfirmTXBlockNo;
        private String bankReplyTime;
        private String bankReplyTX;
        private String bankReplyTXState;
        private String bankReplyTXBlockNo;

        /**
         * This confirmationNo is separate from the one in ConfirmationBean.HeadBean; nothing here
         * keeps the two equal, so setting one leaves the other unchanged.
         */
        public String getConfirmationNo() {
            return confirmationNo;
        }

        public void setConfirmationNo(String confirmationNo) {
            this.confirmationNo = confirmationNo;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getAuditorBlockAddress() {
            return auditorBlockAddress;
        }

        public void setAuditorBlockAddress(String auditorBlockAddress) {
            this.auditorBlockAddress = auditorBlockAddress;
        }

        public String getEnterpriseBlockAddress() {
            return enterpriseBlockAddress;
        }

        public void setEnterpriseBlockAddress(String enterpriseBlockAddress) {
            this.enterpriseBlockAddress = enterpriseBlockAddress;
        }

        public String getBankBlockAddress() {
            return bankBlockAddress;
        }

        public void setBankBlockAddress(String bankBlockAddress) {
            this.bankBlockAddress = bankBlockAddress;
        }

        public String getAuditorConfirmTime() {
            return auditorConfirmTime;
        }

        public void setAuditorConfirmTime(String auditorConfirmTime) {
            this.auditorConfirmTime = auditorConfirmTime;
        }

        public String getAuditorConfirmTX() {
            return auditorConfirmTX;
        }

        public void setAuditorConfirmTX(String auditorConfirmTX) {
            this.auditorConfirmTX = auditorConfirmTX;
        }

        public String getAuditorConfirmTXState() {
            return auditorConfirmTXState;
        }

        public void setAuditorConfirmTXState(String auditorConfirmTXState) {
            this.auditorConfirmTXState = auditorConfirmTXState;
        }

        public String getAuditorConfirmTXBlockNo() {
            return auditorConfirmTXBlockNo;
        }

        public void setAuditorConfirmTXBlockNo(String auditorConfirmTXBlockNo) {
            this.auditorConfirmTXBlockNo = auditorConfirmTXBlockNo;
        }

        public String getEnterpriseConfirmTime() {
            return enterpriseConfirmTime;
        }

        public void setEnterpriseConfirmTime(String enterpriseConfirmTime) {
            this.enterpriseConfirmTime = enterpriseConfirmTime;
        }

        public String getEnterpriseConfirmTX() {
            return enterpriseConfirmTX;
        }

        public void setEnterpriseConfirmTX(String enterpriseConfirmTX) {
            this.enterpriseConfirmTX = enterpriseConfirmTX;
        }

        public String getEnterpriseConfirmTXState() {
            return enterpriseConfirmTXState;
        }

        public void setEnterpriseConfirmTXState(String enterpriseConfirmTXState) {
            this.enterpriseConfirmTXState = enterpriseConfirmTXState;
        }

        public String getEnterpriseConfirmTXBlockNo() {
            return enterpriseConfirmTXBlockNo;
        }

        public void setEnterpriseConfirmTXBlockNo(String enterpriseConfirmTXBlockNo) {
            this.enterpriseConfirmTXBlockNo = enterpriseConfirmTXBlockNo;
        }

        public String getBankReplyTime() {
            return bankReplyTime;
        }

        public void setBankReplyTime(String bankReplyTime) {
            this.bankReplyTime = bankReplyTime;
        }

        public String getBankReplyTX() {
            return bankReplyTX;
        }

        public void setBankReplyTX(String bankReplyTX) {
            this.bankReplyTX = bankReplyTX;
        }

        public String getBankReplyTXState() {
            return bankReplyTXState;
        }

        public void setBankReplyTXState(String bankReplyTXState) {
            this.bankReplyTXState = bankReplyTXState;
        }

        public String getBankReplyTXBlockNo() {
            return bankReplyTXBlockNo;
        }

        public void setBankReplyTXBlockNo(String bankReplyTXBlockNo) {
            this.bankReplyTXBlockNo = bankReplyTXBlockNo;
        }
    }

    /**
     * Holds only the header, as a static Serializable nested type for the same reason as
     * BlockChainDataBean; getHead returns null until a head is set.
     */
    public static class ConfirmationBean implements Serializable {
        /**
         * head : {"confirmationNo":"询证函编号","auditorId":"事务所社会信用代码编号(必输)","auditorName":"事务所名称","enterpriseId":"企业社会信用代码编号(必输)","enterpriseName":"企业名称(必输)","bankId":"银行社会信用代码编号(必输)","bankName":"银行名称","auditYear":"审计年度(可选)","periodBeginDate":"期间开始值(可选),格式YYYY-MM-DD","periodEndDate":"期间结束值(可选),格式YYYY-MM-DD","returnMenName":"回函联系人(可选)","returnMenPhone":"回函联系电话(可选)","returnMenFax":"回函传真(可选)","returnMenEmail":"回函邮箱(可选)","endDate":"截止时间(可选),格式YYYY-MM-DD","confirmType":"询证方式(必输)(0:事务所填写询证的每一项，由银行来确认;1:事务所只填写账户等基本信息，由银行回复余额等信息)","payAccount":"企业网银授权账户(用于银行扣款账户，需要人民币账户)","submitter":"事务所提交人"}
         */

        private HeadBean head;

        public HeadBean getHead() {
            return head;
        }

        public void setHead(HeadBean head) {
            this.head = head;
        }

        /**
         * All eighteen header values are Strings with no validation. Items the Javadoc marks as
         * required are not enforced, so any of them may be null or empty.
         */
        public static class HeadBean implements Serializable {
            /**
             * confirmationNo : 询证函编号
             * auditorId : 事务所社会信用代码编号(必输)
             * auditorName : 事务所名称
             * enterpriseId : 企业社会信用代码编号(必输)
             * enterpriseName : 企业名称(必输)
             * bankId : 银行社会信用代码编号(必输)
             * bankName : 银行名称
             * auditYear : 审计年度(可选)
             * periodBeginDate : 期间开始值(可选),格式YYYY-MM-DD
             * periodEndDate : 期间结束值(可选),格式YYYY-MM-DD
             * returnMenName : 回函联系人(可选)
             * returnMenPhone : 回函联系电话(可选)
             * returnMenFax : 回函传真(可选)
             * returnMenEmail : 回函邮箱(可选)
             * endDate : 截止时间(可选),格式YYYY-MM-DD
             * confirmType : 询证方式(必输)(0:事务所填写询证的每一项，由银行来确认;1:事务所只填写账户等基本信息，由银行回复余额等信息)
             * payAccount : 企业网银授权账户(用于银行扣款账户，需要人民币账户)
             * submitter : 事务所提交人
             */

            private String confirmationNo;
            /**
             * The three organisation ids are stored untrimmed and unchecked, and their pairing
             * with the names that follow each one is not verified.
             */
            private String auditorId;
            private String auditorName;
            private String enterpriseId;
            private String enterpriseName;
            private String bankId;
            private String bankName;
            /**
             * auditYear is text and is not checked against the period dates below.
             */
            private String auditYear;
            /**
             * Dates are text. In the documented zero-padded layout, two well-formed values order
             * correctly with String.compareTo because every part has a fixed width, but a month
             * written as "3" instead of "03" sorts after "10". Nothing checks that begin is not
             * after end.
             */
            private String periodBeginDate;
            private String periodEndDate;
            /**
             * The return contact's name, phone, fax and email are optional free text, with no
             * format check on the phone, fax or email values.
             */
            private String returnMenName;
            private String returnMenPhone;
            private String returnMenFax;
            private String returnMenEmail;
            /**
             * endDate uses the same text layout as the period dates, with the same ordering rule.
             */
            private String endDate;
            /**
             * The mode is text, so branch with equals, as in "1".equals(getConfirmType()), which
             * also returns false rather than throwing when the value is unset.
             */
            private String confirmType;
            /**
             * Stored as given; nothing here checks that it is set or that it names a valid
             * account.
             */
            private String payAccount;
            private String submitter;

            public String getConfirmationNo() {
                return confirmationNo;
            }

            public void setConfirmationNo(String confirmationNo) {
                this.confirmationNo = confirmationNo;
            }

            public String getAuditorId() {
                return auditorId;
            }

            public void setAuditorId(String auditorId) {
                this.auditorId = auditorId;
            }

            public String getAuditorName() {
                return auditorName;
            }

            public void setAuditorName(String auditorName) {
                this.auditorName = auditorName;
            }

            public String getEnterpriseId() {
                return enterpriseId;
            }

            public void setEnterpriseId(String enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public String getEnterpriseName() {
                return enterpriseName;
            }

            public void setEnterpriseName(String enterpriseName) {
                this.enterpriseName = enterpriseName;
            }

            public String getBankId() {
                return bankId;
            }

            public void setBankId(String bankId) {
                this.bankId = bankId;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getAuditYear() {
                return auditYear;
            }

            public void setAuditYear(String auditYear) {
                this.auditYear = auditYear;
            }

            public String getPeriodBeginDate() {
                return periodBeginDate;
            }

            public void setPeriodBeginDate(String periodBeginDate) {
                this.periodBeginDate = periodBeginDate;
            }

            public String getPeriodEndDate() {
                return periodEndDate;
            }

            public void setPeriodEndDate(String periodEndDate) {
                this.periodEndDate = periodEndDate;
            }

            public String getReturnMenName() {
                return returnMenName;
            }

            public void setReturnMenName(String returnMenName) {
                this.returnMenName = returnMenName;
            }

            public String getReturnMenPhone() {
                return returnMenPhone;
            }

            public void setReturnMenPhone(String returnMenPhone) {
                this.returnMenPhone = returnMenPhone;
            }

            public String getReturnMenFax() {
                return returnMenFax;
            }

            public void setReturnMenFax(String returnMenFax) {
                this.returnMenFax = returnMenFax;
            }

            public String getReturnMenEmail() {
                return returnMenEmail;
            }

            public void setReturnMenEmail(String returnMenEmail) {
                this.returnMenEmail = returnMenEmail;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getConfirmType() {
                return confirmType;
            }

            public void setConfirmType(String confirmType) {
                this.confirmType = confirmType;
            }

            public String getPayAccount() {
                return payAccount;
            }

            public void setPayAccount(String payAccount) {
                this.payAccount = payAccount;
            }

            public String getSubmitter() {
                return submitter;
            }

            /**
             * Like every setter here, this replaces the value without validation, and passing null
             * clears it.
             */
            public void setSubmitter(String submitter) {
                this.submitter = submitter;
            }
        }
    }
}
