/*
 * Holds a task list response as a tree of plain mutable objects. The outer object carries status
 * fields, counts and a list of TaskListBean entries. Each entry bundles one TaskDataBean with
 * optional attachment, image, history and client-display parts plus a free-form bill map. No
 * method computes anything: every getter returns its stored field as is and every setter
 * overwrites it, so a getter reports null, 0 or false until its setter runs, except the attachment
 * and image lists, which start empty. Every type is a static nested class implementing
 * Serializable, so Java serialization walks the whole tree. The deprecation marker makes the
 * compiler warn wherever the class is referenced.
 */
package com.jaltatec.taskcomps.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 待办任务列表
 */
@Deprecated
public class TaskListDataBean implements Serializable {


    /**
     * None of the classes in this tree declares a serialVersionUID, so the JVM derives one from
     * each class's structure. Adding, removing or retyping a field or a non-private method changes
     * that value, and bytes written before the change then fail to read back with
     * InvalidClassException. code and message are stored exactly as given and are never compared
     * with ErrorCode or ErrorString. Whoever reads the bean decides whether it carries usable
     * data; a fresh object reports null, null, 0 and null for those four fields.
     */
    private String code;
    private String message;
    /**
     * ALLCOUNT and ALLPAGE are primitive ints, so a bean whose setters were never called reports
     * 0, and a reader cannot tell an absent value from a real zero. Nothing ties the two to each
     * other, to rowCount or to the size of TaskList. For example, setting ALLCOUNT to 45 and
     * ALLPAGE to 0 stores and returns both unchanged.
     */
    private int ALLCOUNT;
    private int ALLPAGE;
    /**
     * rowCount is independent of the list stored beside it. After setTaskList is given three
     * entries, getRowCount still returns whatever setRowCount last stored, or 0 if it was never
     * called. Code that needs the real number of entries should take getTaskList().size() after a
     * null check.
     */
    private int rowCount;
    private String tableName;
    /**
     * ErrorCode defaults to 0, so an unset bean and one explicitly given 0 cannot be told apart
     * through getErrorCode.
     */
    private int ErrorCode;
    /**
     * ErrorString is typed Object, so it may hold a String, a number, a collection or null. A
     * reader must test the value with instanceof before casting, because a blind (String) cast of,
     * say, an Integer throws ClassCastException. When the bean is written with Java serialization,
     * the object held here must itself be Serializable, otherwise writeObject throws
     * NotSerializableException.
     */
    private Object ErrorString;
    /**
     * TaskList starts null, unlike the attachment and image lists further down, which start as
     * empty ArrayLists, so callers must null-check it before iterating. The list is held by
     * reference: an entry added through the list returned by getTaskList becomes part of this bean
     * at once.
     */
    private List<TaskListBean> TaskList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Under the java.beans naming rule, a stem whose first two letters are capitals is left
     * unchanged, so this pair forms a property named ALLCOUNT, matching the field. For
     * getErrorCode and getTaskList below, the derived property names are errorCode and taskList,
     * which differ in case from the fields ErrorCode and TaskList. A tool that maps by field name
     * and one that maps by accessor name therefore use different keys for the same value.
     */
    public int getALLCOUNT() {
        return ALLCOUNT;
    }

    public void setALLCOUNT(int ALLCOUNT) {
        this.ALLCOUNT = ALLCOUNT;
    }

    public int getALLPAGE() {
        return ALLPAGE;
    }

    public void setALLPAGE(int ALLPAGE) {
        this.ALLPAGE = ALLPAGE;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    /**
     * Returns the stored Object itself and does no conversion. String.valueOf applied to an unset
     * value therefore yields the text null, not an empty string.
     */
    public Object getErrorString() {
        return ErrorString;
    }

    public void setErrorString(Object ErrorString) {
        this.ErrorString = ErrorString;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Returns the list object itself, or null if setTaskList was never called or was given null.
     * Sorting or removing through the result changes what every later caller of this getter sees.
     */
    public List<TaskListBean> getTaskList() {
        return TaskList;
    }

    /**
     * Stores the given reference without copying it and leaves rowCount, ALLCOUNT and ALLPAGE
     * untouched. A list the caller keeps modifying after this call stays shared with the bean.
     */
    public void setTaskList(List<TaskListBean> TaskList) {
        this.TaskList = TaskList;
    }

    /**
     * One task list entry. Because the class is static, an entry holds no reference to a
     * TaskListDataBean and can be created, kept or serialized on its own. Its five nested parts
     * and the bill map are each null until set, so an entry may carry any subset of them. The
     * three remaining fields, isShowMore, isOpened and inputTextString, start as false, false and
     * null and change only through their own setters.
     */
    public static class TaskListBean implements Serializable {

        /**
         * TaskData is null on a new entry. A chained read such as getTaskData().getTASK_NAME()
         * throws NullPointerException unless setTaskData ran first.
         */
        private TaskDataBean TaskData;
        /**
         * ShowClient, AffixData, ImageData and HistoryTaskData are independent references. Setting
         * one never creates or clears another, and the same part object may be shared by several
         * entries if a caller passes it to more than one setter.
         */
        private ShowClientBean ShowClient;
        private AffixDataBean AffixData;
        private ImageDataBean ImageData;
        private HistoryTaskDataBean HistoryTaskData;
        /**
         * BillData is a raw Map with no key or value types. Every read needs a cast and compiles
         * with an unchecked warning, and a wrong cast fails only at run time with
         * ClassCastException. For Java serialization, both the map implementation and every key
         * and value in it must be Serializable.
         */
        private Map BillData;
        /**
         * Two booleans defaulting to false. Their field names start with is, and the getters keep
         * that prefix (isShowMore, isOpened) while the setters drop it (setShowMore, setOpened).
         */
        private boolean isShowMore;
        private boolean isOpened;
        /**
         * inputTextString is a plain String, null until set. No other member reads or writes it.
         */
        private String inputTextString;

        public String getInputTextString() {
            return inputTextString;
        }

        public void setInputTextString(String inputTextString) {
            this.inputTextString = inputTextString;
        }

        /**
         * Returns false on a new entry. The value changes only through setOpened.
         */
        public boolean isOpened() {
            return isOpened;
        }

        /**
         * Returns this entry rather than void, so a call can be chained, as in
         * entry.setOpened(true).getTaskData(). setShowMore below returns void, so it cannot be
         * chained the same way.
         */
        public TaskListBean setOpened(boolean opened) {
            isOpened = opened;
            return this;
        }

        public AffixDataBean getAffixData() {
            return AffixData;
        }

        public void setAffixData(AffixDataBean AffixData) {
            this.AffixData = AffixData;
        }

        public ImageDataBean getImageData() {
            return ImageData;
        }

        public void setImageData(ImageDataBean ImageData) {
            this.ImageData = ImageData;
        }

        public Map getBillData() {
            return BillData;
        }

        public void setBillData(Map BillData) {
            this.BillData = BillData;
        }

        public HistoryTaskDataBean getHistoryTaskData() {
            return HistoryTaskData;
        }

        public void setHistoryTaskData(HistoryTaskDataBean HistoryTaskData) {
            this.HistoryTaskData = HistoryTaskData;
        }

        public TaskDataBean getTaskData() {
            return TaskData;
        }

        public void setTaskData(TaskDataBean TaskData) {
            this.TaskData = TaskData;
        }


        public boolean isShowMore() {
            return isShowMore;
        }

        /**
         * Returns void, unlike setOpened, so it must end any chain of calls on the entry.
         */
        public void setShowMore(boolean showMore) {
            isShowMore = showMore;
        }

        public ShowClientBean getShowClient() {
            return ShowClient;
        }

        /**
         * The parameter showClient differs in case from the field ShowClient, so the plain
         * assignment already targets the field and needs no this prefix.
         */
        public void setShowClient(ShowClientBean showClient) {
            ShowClient = showClient;
        }




        /**
         * Attachment block of an entry, holding a free-standing rowCount, a tableName and a list
         * of AffixListBean rows. It is the first of the two parts whose list starts as an empty
         * ArrayList, so getAffixList on a freshly constructed object returns a list that can be
         * iterated or added to at once.
         */
        public static class AffixDataBean implements Serializable{

            /**
             * rowCount is stored separately and is never updated when AffixList changes. Adding
             * two rows through getAffixList leaves getRowCount at its previous value, 0 if never
             * set.
             */
            private int rowCount;
            private String tableName;
            /**
             * The initializer runs only when the object is built with new. Java deserialization of
             * a Serializable class does not run its constructors or field initializers, so a
             * deserialized object holds whatever list was written, including null if the stream
             * carried null.
             */
            private List<AffixListBean> AffixList=new ArrayList<>();


            public int getRowCount() {
                return rowCount;
            }

            public void setRowCount(int rowCount) {
                this.rowCount = rowCount;
            }

            public String getTableName() {
                return tableName;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            /**
             * Returns the list object itself. Additions and removals through the result change
             * this bean directly, and the result is null only after setAffixList(null).
             */
            public List<AffixListBean> getAffixList() {
                return AffixList;
            }

            /**
             * Replaces the initial empty list with the caller's reference, without copying.
             * Passing null makes getAffixList return null from then on, giving up the non-null
             * default.
             */
            public void setAffixList(List<AffixListBean> affixList) {
                AffixList = affixList;
            }

            /**
             * One attachment row made of seventeen String fields and no numbers, so sizes and
             * date-like values are kept as text and never parsed here. Comparing F_SIZE values as
             * strings follows character order: "9" sorts after "10" because '9' is greater than
             * '1'. Sorting by F_CRDATE or F_CHDATE as text matches time order only if every value
             * uses the same zero-padded layout.
             */
            public static class AffixListBean implements Serializable{

                private String EXT_STR05;
                private String FDFS_NAME;
                private String F_CCLX;
                private String EXT_STR03;
                private String F_SYZT;
                private String F_CRDATE;
                private String F_GUID;
                private String EXT_STR04;
                private String FDFS_GROUP;
                private String F_ORDE;
                private String F_WJLX;
                private String F_SIZE;
                private String F_USER;
                private String F_NAME;
                private String F_FJBZBH;
                private String F_CHDATE;
                /**
                 * downloadUrl is set from outside and no method here derives it from FDFS_GROUP,
                 * FDFS_NAME or any other field. It stays null until setDownloadUrl runs, even when
                 * those fields are filled.
                 */
                private String downloadUrl;

                public String getDownloadUrl() {
                    return downloadUrl;
                }

                public void setDownloadUrl(String downloadUrl) {
                    this.downloadUrl = downloadUrl;
                }

                public String getF_CHDATE() {
                    return F_CHDATE;
                }

                /**
                 * The parameter f_CHDATE differs in case from the field F_CHDATE, so the
                 * assignment without a this prefix still targets the field.
                 */
                public void setF_CHDATE(String f_CHDATE) {
                    F_CHDATE = f_CHDATE;
                }

                public String getEXT_STR05() {
                    return EXT_STR05;
                }

                public void setEXT_STR05(String EXT_STR05) {
                    this.EXT_STR05 = EXT_STR05;
                }

                public String getFDFS_NAME() {
                    return FDFS_NAME;
                }

                public void setFDFS_NAME(String FDFS_NAME) {
                    this.FDFS_NAME = FDFS_NAME;
                }

                public String getF_CCLX() {
                    return F_CCLX;
                }

                public void setF_CCLX(String F_CCLX) {
                    this.F_CCLX = F_CCLX;
                }

                public String getEXT_STR03() {
                    return EXT_STR03;
                }

                public void setEXT_STR03(String EXT_STR03) {
                    this.EXT_STR03 = EXT_STR03;
                }

                public String getF_SYZT() {
                    return F_SYZT;
                }

                public void setF_SYZT(String F_SYZT) {
                    this.F_SYZT = F_SYZT;
                }

                public String getF_CRDATE() {
                    return F_CRDATE;
                }

                public void setF_CRDATE(String F_CRDATE) {
                    this.F_CRDATE = F_CRDATE;
                }

                public String getF_GUID() {
                    return F_GUID;
                }

                public void setF_GUID(String F_GUID) {
                    this.F_GUID = F_GUID;
                }

                public String getEXT_STR04() {
                    return EXT_STR04;
                }

                public void setEXT_STR04(String EXT_STR04) {
                    this.EXT_STR04 = EXT_STR04;
                }

                public String getFDFS_GROUP() {
                    return FDFS_GROUP;
                }

                public void setFDFS_GROUP(String FDFS_GROUP) {
                    this.FDFS_GROUP = FDFS_GROUP;
                }

                public String getF_ORDE() {
                    return F_ORDE;
                }

                public void setF_ORDE(String F_ORDE) {
                    this.F_ORDE = F_ORDE;
                }

                public String getF_WJLX() {
                    return F_WJLX;
                }

                public void setF_WJLX(String F_WJLX) {
                    this.F_WJLX = F_WJLX;
                }

                public String getF_SIZE() {
                    return F_SIZE;
                }

                public void setF_SIZE(String F_SIZE) {
                    this.F_SIZE = F_SIZE;
                }

                public String getF_USER() {
                    return F_USER;
                }

                public void setF_USER(String F_USER) {
                    this.F_USER = F_USER;
                }

                public String getF_NAME() {
                    return F_NAME;
                }

                public void setF_NAME(String F_NAME) {
                    this.F_NAME = F_NAME;
                }

                public String getF_FJBZBH() {
                    return F_FJBZBH;
                }

                public void setF_FJBZBH(String F_FJBZBH) {
                    this.F_FJBZBH = F_FJBZBH;
                }
            }
        }

        /**
         * History block of an entry, with the same shape as the attachment block: a free-standing
         * rowCount, a tableName and a list of HistoryTaskListBean rows. Unlike the attachment and
         * image lists, this list has no initializer and is null until setHistoryTaskList runs.
         */
        public static class HistoryTaskDataBean implements Serializable{

            private int rowCount;
            private String tableName;
            /**
             * HistoryTaskList starts null, so code iterating getHistoryTaskList must check for
             * null first. rowCount is never recalculated from this list's size.
             */
            private List<HistoryTaskListBean> HistoryTaskList;

            public int getRowCount() {
                return rowCount;
            }

            public void setRowCount(int rowCount) {
                this.rowCount = rowCount;
            }

            public String getTableName() {
                return tableName;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            /**
             * Returns the stored list itself, so changes made through the result are visible to
             * every later reader of this bean.
             */
            public List<HistoryTaskListBean> getHistoryTaskList() {
                return HistoryTaskList;
            }

            /**
             * Stores the reference without copying and does not touch rowCount. Passing null or an
             * empty list are both accepted as given.
             */
            public void setHistoryTaskList(List<HistoryTaskListBean> HistoryTaskList) {
                this.HistoryTaskList = HistoryTaskList;
            }

            /**
             * One history row, a flat record of about 120 fields, mostly Strings plus a few
             * primitive numbers. Many names also appear in TaskDataBean, but the two classes are
             * unrelated types with no conversion between them, and several shared names have
             * different Java types in the two classes. Primitive fields default to 0 and cannot
             * hold null, so a missing number and a real 0 look the same here.
             */
            public static class HistoryTaskListBean implements Serializable{

                private String AUTO_SUBMIT_OP_ID;
                /**
                 * AUTO_TIME is an int, so it defaults to 0 and holds only whole values.
                 */
                private int AUTO_TIME;
                private String BIZ_DATE;
                private String BIZ_DJBH;
                private String BIZ_SUBMIT_UNIT;
                private String BIZ_SUBMIT_USER;
                private String BIZ_UNIT;
                private String CHILD_TASK_TO_GW;
                private String EDGE_ID;
                /**
                 * The ten EXT_DAT fields are Strings and are never parsed. Ordering or comparing
                 * them as text follows character order, not date order, unless every value shares
                 * one fixed layout.
                 */
                private String EXT_DAT01;
                private String EXT_DAT02;
                private String EXT_DAT03;
                private String EXT_DAT04;
                private String EXT_DAT05;
                private String EXT_DAT06;
                private String EXT_DAT07;
                private String EXT_DAT08;
                private String EXT_DAT09;
                private String EXT_DAT10;
                /**
                 * The EXT_NUM fields mix types: 01 to 03 and 05 to 07 are double, while 04 and 08
                 * to 10 are int. A fractional value can be stored only in the double ones; an int
                 * slot takes it only after a cast, which drops the fraction.
                 */
                private double EXT_NUM01;
                private double EXT_NUM02;
                private double EXT_NUM03;
                private int EXT_NUM04;
                private double EXT_NUM05;
                private double EXT_NUM06;
                private double EXT_NUM07;
                private int EXT_NUM08;
                private int EXT_NUM09;
                private int EXT_NUM10;
                /**
                 * The ten EXT_STR fields are independent Strings with no defaults beyond null and
                 * no checks on length or content.
                 */
                private String EXT_STR01;
                private String EXT_STR02;
                private String EXT_STR03;
                private String EXT_STR04;
                private String EXT_STR05;
                private String EXT_STR06;
                private String EXT_STR07;
                private String EXT_STR08;
                private String EXT_STR09;
                private String EXT_STR10;
                private String FLEX_PROCESS_FORM;
                private String FLOW_ID;
                private String FLOW_NAME;
                private String FORM_SERVER;
                private String FROM_TASK_UNIT;
                private String GROUP_GUID;
                private String GROUP_ID;
                private String GWT_PROCESS_FORM;
                private String LOOP_ID;
                private String MDL_ID;
                private String NODE_BAK_BILL;
                private String NODE_SRC;
                private String NODE_SRC_NAME;
                private String NODE_TAG;
                private String NODE_TAG_NAME;
                private String NODE_TYPE;
                private String OBJ_GUID;
                private String OP_EDGES;
                private String OP_GNBH;
                private String OP_GUID;
                private String OP_ID;
                private String OP_IMUSER;
                private String OP_LEVEL;
                private String OP_MODE;
                /**
                 * OP_ORDER is an int defaulting to 0. If rows are ordered by this field, a row
                 * that never had it set sorts together with any row explicitly given 0.
                 */
                private int OP_ORDER;
                private String OP_PROC_IMUSER;
                private String OP_PROC_NAME;
                private String OP_PROC_NOTE;
                private String OP_PROC_TIME;
                private String OP_PROC_USER;
                private String OP_RESOURCE;
                private String OP_RESULT_STATUS;
                private String OP_RULE;
                private String OP_SUBMIT_IMUSER;
                private String OP_SUBMIT_NAME;
                private String OP_SUBMIT_NODE_SRC;
                private String OP_SUBMIT_OP_ID;
                private String OP_SUBMIT_USER;
                /**
                 * OP_TIME is a long here but a double in TaskDataBean. Copying from this class
                 * into TaskDataBean widens without a cast. Copying back needs an explicit (long)
                 * cast that drops any fraction, and a double above 2^53 cannot hold every long
                 * value exactly.
                 */
                private long OP_TIME;
                private String OP_USER;
                private String OP_USER_NAME;
                private String PAD_PROCESS_FORM;
                private String PFLOW_EDGE_ID;
                private String PFLOW_ID;
                private String PFLOW_NODE_ID;
                private String PHONE_PROCESS_FORM;
                private String PNODE_OP_ID;
                private String POP_ID;
                private String POP_PROC_NOTE;
                private String PREVIEW_SUBMIT;
                private String PROCESS_FORM;
                private String RESR_IN_CAUSE;
                private String RESR_OUT_CAUSE;
                private String RESR_STATUS;
                private String ROLL_RETAKE_FLAG;
                private String TAKE_TASK_USER;
                private String TAKE_TASK_USER_NAME;
                private String TAKE_TIME;
                private String TASK_CBSJ;
                private String TASK_EDYS;
                private String TASK_JSSJ;
                private String TASK_NAME;
                private String TASK_SHOW;
                private String TASK_SJYS;
                private String TASK_STATUS;
                private String TASK_TO_GW;
                private String TASK_TO_GW_UNIT;
                private String TASK_TO_UNIT;
                private String TASK_TO_UNIT_NAME;
                private String TASK_TO_USER;
                private String TASK_TO_USER_LIST;
                private String TASK_TO_USER_NAME;
                private String TASK_TO_USER_PENDING;
                private String TASK_TO_USER_PENDING_ZZJGMC;
                private String TASK_TYPE;
                private String TASK_UNIT;
                private String TASK_UNIT_NAME;
                private String TASK_VIRTUAL;
                private String TASK_WEIGHT;
                private String TASK_YWSJ;
                private String UNIT_ID;


                /**
                 * This getter and setTAST_TO_USER_PENDING are the accessors for the field
                 * TASK_TO_USER_PENDING. Code must use the accessor spelling shown here to reach
                 * that field.
                 */
                public String getTAST_TO_USER_PENDING() {
                    return TASK_TO_USER_PENDING;
                }

                /**
                 * Writes the TASK_TO_USER_PENDING field and leaves TASK_TO_USER_PENDING_ZZJGMC
                 * unchanged; the two fields are set independently.
                 */
                public void setTAST_TO_USER_PENDING(String TAST_TO_USER_PENDING) {
                    this.TASK_TO_USER_PENDING =TAST_TO_USER_PENDING;
                }

                public String getUNIT_ID() {
                    return UNIT_ID;
                }

                public void setUNIT_ID(String UNIT_ID) {
                    this.UNIT_ID = UNIT_ID;
                }

                public String getRESR_OUT_CAUSE() {
                    return RESR_OUT_CAUSE;
                }

                public void setRESR_OUT_CAUSE(String RESR_OUT_CAUSE) {
                    this.RESR_OUT_CAUSE = RESR_OUT_CAUSE;
                }

                public String getEXT_STR10() {
                    return EXT_STR10;
                }

                public void setEXT_STR10(String EXT_STR10) {
                    this.EXT_STR10 = EXT_STR10;
                }

                public String getPFLOW_NODE_ID() {
                    return PFLOW_NODE_ID;
                }

                public void setPFLOW_NODE_ID(String PFLOW_NODE_ID) {
                    this.PFLOW_NODE_ID = PFLOW_NODE_ID;
                }

                public String getTAKE_TASK_USER() {
                    return TAKE_TASK_USER;
                }

                public void setTAKE_TASK_USER(String TAKE_TASK_USER) {
                    this.TAKE_TASK_USER = TAKE_TASK_USER;
                }

                public String getNODE_TAG() {
                    return NODE_TAG;
                }

                public void setNODE_TAG(String NODE_TAG) {
                    this.NODE_TAG = NODE_TAG;
                }

                public String getTASK_TYPE() {
                    return TASK_TYPE;
                }

                public void setTASK_TYPE(String TASK_TYPE) {
                    this.TASK_TYPE = TASK_TYPE;
                }

                public String getPROCESS_FORM() {
                    return PROCESS_FORM;
                }

                public void setPROCESS_FORM(String PROCESS_FORM) {
                    this.PROCESS_FORM = PROCESS_FORM;
                }

                public String getPFLOW_EDGE_ID() {
                    return PFLOW_EDGE_ID;
                }

                public void setPFLOW_EDGE_ID(String PFLOW_EDGE_ID) {
                    this.PFLOW_EDGE_ID = PFLOW_EDGE_ID;
                }

                public String getOP_EDGES() {
                    return OP_EDGES;
                }

                public void setOP_EDGES(String OP_EDGES) {
                    this.OP_EDGES = OP_EDGES;
                }

                public String getEXT_STR07() {
                    return EXT_STR07;
                }

                public void setEXT_STR07(String EXT_STR07) {
                    this.EXT_STR07 = EXT_STR07;
                }

                public String getEXT_STR08() {
                    return EXT_STR08;
                }

                public void setEXT_STR08(String EXT_STR08) {
                    this.EXT_STR08 = EXT_STR08;
                }

                public String getEXT_STR05() {
                    return EXT_STR05;
                }

                public void setEXT_STR05(String EXT_STR05) {
                    this.EXT_STR05 = EXT_STR05;
                }

                public String getEXT_STR06() {
                    return EXT_STR06;
                }

                public void setEXT_STR06(String EXT_STR06) {
                    this.EXT_STR06 = EXT_STR06;
                }

                public String getEXT_STR09() {
                    return EXT_STR09;
                }

                public void setEXT_STR09(String EXT_STR09) {
                    this.EXT_STR09 = EXT_STR09;
                }

                public String getOP_SUBMIT_IMUSER() {
                    return OP_SUBMIT_IMUSER;
                }

                public void setOP_SUBMIT_IMUSER(String OP_SUBMIT_IMUSER) {
                    this.OP_SUBMIT_IMUSER = OP_SUBMIT_IMUSER;
                }

                public String getEXT_STR03() {
                    return EXT_STR03;
                }

                public void setEXT_STR03(String EXT_STR03) {
                    this.EXT_STR03 = EXT_STR03;
                }

                public String getEXT_STR04() {
                    return EXT_STR04;
                }

                public void setEXT_STR04(String EXT_STR04) {
                    this.EXT_STR04 = EXT_STR04;
                }

                public String getEXT_STR01() {
                    return EXT_STR01;
                }

                public void setEXT_STR01(String EXT_STR01) {
                    this.EXT_STR01 = EXT_STR01;
                }

                public String getEXT_STR02() {
                    return EXT_STR02;
                }

                public void setEXT_STR02(String EXT_STR02) {
                    this.EXT_STR02 = EXT_STR02;
                }

                public String getLOOP_ID() {
                    return LOOP_ID;
                }

                public void setLOOP_ID(String LOOP_ID) {
                    this.LOOP_ID = LOOP_ID;
                }

                public String getOP_PROC_NAME() {
                    return OP_PROC_NAME;
                }

                public void setOP_PROC_NAME(String OP_PROC_NAME) {
                    this.OP_PROC_NAME = OP_PROC_NAME;
                }

                public String getOP_USER_NAME() {
                    return OP_USER_NAME;
                }

                public void setOP_USER_NAME(String OP_USER_NAME) {
                    this.OP_USER_NAME = OP_USER_NAME;
                }

                public String getOP_RESULT_STATUS() {
                    return OP_RESULT_STATUS;
                }

                public void setOP_RESULT_STATUS(String OP_RESULT_STATUS) {
                    this.OP_RESULT_STATUS = OP_RESULT_STATUS;
                }

                public String getNODE_TAG_NAME() {
                    return NODE_TAG_NAME;
                }

                public void setNODE_TAG_NAME(String NODE_TAG_NAME) {
                    this.NODE_TAG_NAME = NODE_TAG_NAME;
                }

                public String getMDL_ID() {
                    return MDL_ID;
                }

                public void setMDL_ID(String MDL_ID) {
                    this.MDL_ID = MDL_ID;
                }

                public String getTASK_STATUS() {
                    return TASK_STATUS;
                }

                public void setTASK_STATUS(String TASK_STATUS) {
                    this.TASK_STATUS = TASK_STATUS;
                }

                public String getTASK_JSSJ() {
                    return TASK_JSSJ;
                }

                public void setTASK_JSSJ(String TASK_JSSJ) {
                    this.TASK_JSSJ = TASK_JSSJ;
                }

                public String getOP_ID() {
                    return OP_ID;
                }

                public void setOP_ID(String OP_ID) {
                    this.OP_ID = OP_ID;
                }

                public String getEXT_DAT10() {
                    return EXT_DAT10;
                }

                public void setEXT_DAT10(String EXT_DAT10) {
                    this.EXT_DAT10 = EXT_DAT10;
                }

                public String getPHONE_PROCESS_FORM() {
                    return PHONE_PROCESS_FORM;
                }

                public void setPHONE_PROCESS_FORM(String PHONE_PROCESS_FORM) {
                    this.PHONE_PROCESS_FORM = PHONE_PROCESS_FORM;
                }

                public String getPREVIEW_SUBMIT() {
                    return PREVIEW_SUBMIT;
                }

                public void setPREVIEW_SUBMIT(String PREVIEW_SUBMIT) {
                    this.PREVIEW_SUBMIT = PREVIEW_SUBMIT;
                }

                public String getRESR_IN_CAUSE() {
                    return RESR_IN_CAUSE;
                }

                public void setRESR_IN_CAUSE(String RESR_IN_CAUSE) {
                    this.RESR_IN_CAUSE = RESR_IN_CAUSE;
                }

                public String getTASK_TO_UNIT_NAME() {
                    return TASK_TO_UNIT_NAME;
                }

                public void setTASK_TO_UNIT_NAME(String TASK_TO_UNIT_NAME) {
                    this.TASK_TO_UNIT_NAME = TASK_TO_UNIT_NAME;
                }

                public String getBIZ_SUBMIT_USER() {
                    return BIZ_SUBMIT_USER;
                }

                public void setBIZ_SUBMIT_USER(String BIZ_SUBMIT_USER) {
                    this.BIZ_SUBMIT_USER = BIZ_SUBMIT_USER;
                }

                public String getFLEX_PROCESS_FORM() {
                    return FLEX_PROCESS_FORM;
                }

                public void setFLEX_PROCESS_FORM(String FLEX_PROCESS_FORM) {
                    this.FLEX_PROCESS_FORM = FLEX_PROCESS_FORM;
                }

                public String getTASK_UNIT() {
                    return TASK_UNIT;
                }

                public void setTASK_UNIT(String TASK_UNIT) {
                    this.TASK_UNIT = TASK_UNIT;
                }

                /**
                 * Returns 0 when setOP_ORDER never ran, the same value an explicit 0 would give.
                 */
                public int getOP_ORDER() {
                    return OP_ORDER;
                }

                public void setOP_ORDER(int OP_ORDER) {
                    this.OP_ORDER = OP_ORDER;
                }

                public String getOP_PROC_IMUSER() {
                    return OP_PROC_IMUSER;
                }

                public void setOP_PROC_IMUSER(String OP_PROC_IMUSER) {
                    this.OP_PROC_IMUSER = OP_PROC_IMUSER;
                }

                public String getEXT_DAT09() {
                    return EXT_DAT09;
                }

                public void setEXT_DAT09(String EXT_DAT09) {
                    this.EXT_DAT09 = EXT_DAT09;
                }

                public String getOP_LEVEL() {
                    return OP_LEVEL;
                }

                public void setOP_LEVEL(String OP_LEVEL) {
                    this.OP_LEVEL = OP_LEVEL;
                }

                public String getEXT_DAT07() {
                    return EXT_DAT07;
                }

                public void setEXT_DAT07(String EXT_DAT07) {
                    this.EXT_DAT07 = EXT_DAT07;
                }

                public String getEXT_DAT08() {
                    return EXT_DAT08;
                }

                public void setEXT_DAT08(String EXT_DAT08) {
                    this.EXT_DAT08 = EXT_DAT08;
                }

                public String getOP_SUBMIT_NAME() {
                    return OP_SUBMIT_NAME;
                }

                public void setOP_SUBMIT_NAME(String OP_SUBMIT_NAME) {
                    this.OP_SUBMIT_NAME = OP_SUBMIT_NAME;
                }

                public String getPNODE_OP_ID() {
                    return PNODE_OP_ID;
                }

                public void setPNODE_OP_ID(String PNODE_OP_ID) {
                    this.PNODE_OP_ID = PNODE_OP_ID;
                }

                public String getOP_SUBMIT_NODE_SRC() {
                    return OP_SUBMIT_NODE_SRC;
                }

                public void setOP_SUBMIT_NODE_SRC(String OP_SUBMIT_NODE_SRC) {
                    this.OP_SUBMIT_NODE_SRC = OP_SUBMIT_NODE_SRC;
                }

                public String getOP_RULE() {
                    return OP_RULE;
                }

                public void setOP_RULE(String OP_RULE) {
                    this.OP_RULE = OP_RULE;
                }

                public String getTASK_VIRTUAL() {
                    return TASK_VIRTUAL;
                }

                public void setTASK_VIRTUAL(String TASK_VIRTUAL) {
                    this.TASK_VIRTUAL = TASK_VIRTUAL;
                }

                public String getPOP_PROC_NOTE() {
                    return POP_PROC_NOTE;
                }

                public void setPOP_PROC_NOTE(String POP_PROC_NOTE) {
                    this.POP_PROC_NOTE = POP_PROC_NOTE;
                }

                public String getPAD_PROCESS_FORM() {
                    return PAD_PROCESS_FORM;
                }

                public void setPAD_PROCESS_FORM(String PAD_PROCESS_FORM) {
                    this.PAD_PROCESS_FORM = PAD_PROCESS_FORM;
                }

                public String getTASK_TO_USER_NAME() {
                    return TASK_TO_USER_NAME;
                }

                public void setTASK_TO_USER_NAME(String TASK_TO_USER_NAME) {
                    this.TASK_TO_USER_NAME = TASK_TO_USER_NAME;
                }

                public String getTASK_SJYS() {
                    return TASK_SJYS;
                }

                public void setTASK_SJYS(String TASK_SJYS) {
                    this.TASK_SJYS = TASK_SJYS;
                }

                public String getOBJ_GUID() {
                    return OBJ_GUID;
                }


                public void setOBJ_GUID(String OBJ_GUID) {
                    this.OBJ_GUID = OBJ_GUID;
                }

                public String getTASK_TO_UNIT() {
                    return TASK_TO_UNIT;
                }

                public void setTASK_TO_UNIT(String TASK_TO_UNIT) {
                    this.TASK_TO_UNIT = TASK_TO_UNIT;
                }

                public String getFLOW_NAME() {
                    return FLOW_NAME;
                }

                public void setFLOW_NAME(String FLOW_NAME) {
                    this.FLOW_NAME = FLOW_NAME;
                }

                public String getTAKE_TASK_USER_NAME() {
                    return TAKE_TASK_USER_NAME;
                }

                public void setTAKE_TASK_USER_NAME(String TAKE_TASK_USER_NAME) {
                    this.TAKE_TASK_USER_NAME = TAKE_TASK_USER_NAME;
                }

                public String getNODE_BAK_BILL() {
                    return NODE_BAK_BILL;
                }

                public void setNODE_BAK_BILL(String NODE_BAK_BILL) {
                    this.NODE_BAK_BILL = NODE_BAK_BILL;
                }

                public String getOP_PROC_NOTE() {
                    return OP_PROC_NOTE;
                }

                public void setOP_PROC_NOTE(String OP_PROC_NOTE) {
                    this.OP_PROC_NOTE = OP_PROC_NOTE;
                }

                /**
                 * Returns the long stored by setOP_TIME, 0 on a new row. No unit or epoch is
                 * applied or checked here.
                 */
                public long getOP_TIME() {
                    return OP_TIME;
                }

                /**
                 * Takes a long, so passing a double value needs a cast that truncates toward zero;
                 * for example, (long) 1.9 stores 1 and (long) -1.9 stores -1.
                 */
                public void setOP_TIME(long OP_TIME) {
                    this.OP_TIME = OP_TIME;
                }

                public String getOP_USER() {
                    return OP_USER;
                }

                public void setOP_USER(String OP_USER) {
                    this.OP_USER = OP_USER;
                }

                public String getEXT_DAT05() {
                    return EXT_DAT05;
                }

                public void setEXT_DAT05(String EXT_DAT05) {
                    this.EXT_DAT05 = EXT_DAT05;
                }

                public String getEXT_DAT06() {
                    return EXT_DAT06;
                }

                public void setEXT_DAT06(String EXT_DAT06) {
                    this.EXT_DAT06 = EXT_DAT06;
                }

                public String getEXT_DAT03() {
                    return EXT_DAT03;
                }

                public void setEXT_DAT03(String EXT_DAT03) {
                    this.EXT_DAT03 = EXT_DAT03;
                }

                public String getOP_SUBMIT_USER() {
                    return OP_SUBMIT_USER;
                }

                public void setOP_SUBMIT_USER(String OP_SUBMIT_USER) {
                    this.OP_SUBMIT_USER = OP_SUBMIT_USER;
                }

                public String getEXT_DAT04() {
                    return EXT_DAT04;
                }

                public void setEXT_DAT04(String EXT_DAT04) {
                    this.EXT_DAT04 = EXT_DAT04;
                }

                public String getEXT_DAT01() {
                    return EXT_DAT01;
                }

                public void setEXT_DAT01(String EXT_DAT01) {
                    this.EXT_DAT01 = EXT_DAT01;
                }

                public String getTASK_NAME() {
                    return TASK_NAME;
                }

                public void setTASK_NAME(String TASK_NAME) {
                    this.TASK_NAME = TASK_NAME;
                }

                public String getEXT_DAT02() {
                    return EXT_DAT02;
                }

                public void setEXT_DAT02(String EXT_DAT02) {
                    this.EXT_DAT02 = EXT_DAT02;
                }

                public String getNODE_SRC() {
                    return NODE_SRC;
                }

                public void setNODE_SRC(String NODE_SRC) {
                    this.NODE_SRC = NODE_SRC;
                }

                public String getOP_MODE() {
                    return OP_MODE;
                }

                public void setOP_MODE(String OP_MODE) {
                    this.OP_MODE = OP_MODE;
                }

                public String getTAKE_TIME() {
                    return TAKE_TIME;
                }

                public void setTAKE_TIME(String TAKE_TIME) {
                    this.TAKE_TIME = TAKE_TIME;
                }

                /**
                 * EXT_NUM10 is an int here and also an int in TaskDataBean, so values copy between
                 * the two classes without conversion.
                 */
                public int getEXT_NUM10() {
                    return EXT_NUM10;
                }

                public void setEXT_NUM10(int EXT_NUM10) {
                    this.EXT_NUM10 = EXT_NUM10;
                }

                public String getGWT_PROCESS_FORM() {
                    return GWT_PROCESS_FORM;
                }

                public void setGWT_PROCESS_FORM(String GWT_PROCESS_FORM) {
                    this.GWT_PROCESS_FORM = GWT_PROCESS_FORM;
                }

                public String getTASK_UNIT_NAME() {
                    return TASK_UNIT_NAME;
                }

                public void setTASK_UNIT_NAME(String TASK_UNIT_NAME) {
                    this.TASK_UNIT_NAME = TASK_UNIT_NAME;
                }

                public String getBIZ_DJBH() {
                    return BIZ_DJBH;
                }

                public void setBIZ_DJBH(String BIZ_DJBH) {
                    this.BIZ_DJBH = BIZ_DJBH;
                }

                /**
                 * Returns the stored int, 0 when unset. No range check exists, so negative values
                 * pass through unchanged.
                 */
                public int getAUTO_TIME() {
                    return AUTO_TIME;
                }

                public void setAUTO_TIME(int AUTO_TIME) {
                    this.AUTO_TIME = AUTO_TIME;
                }

                public String getFORM_SERVER() {
                    return FORM_SERVER;
                }

                public void setFORM_SERVER(String FORM_SERVER) {
                    this.FORM_SERVER = FORM_SERVER;
                }

                public int getEXT_NUM08() {
                    return EXT_NUM08;
                }

                public void setEXT_NUM08(int EXT_NUM08) {
                    this.EXT_NUM08 = EXT_NUM08;
                }

                public int getEXT_NUM09() {
                    return EXT_NUM09;
                }

                public void setEXT_NUM09(int EXT_NUM09) {
                    this.EXT_NUM09 = EXT_NUM09;
                }

                public String getTASK_YWSJ() {
                    return TASK_YWSJ;
                }

                public void setTASK_YWSJ(String TASK_YWSJ) {
                    this.TASK_YWSJ = TASK_YWSJ;
                }

                public String getOP_GUID() {
                    return OP_GUID;
                }

                public void setOP_GUID(String OP_GUID) {
                    this.OP_GUID = OP_GUID;
                }

                public String getTASK_TO_USER() {
                    return TASK_TO_USER;
                }

                public void setTASK_TO_USER(String TASK_TO_USER) {
                    this.TASK_TO_USER = TASK_TO_USER;
                }

                public String getRESR_STATUS() {
                    return RESR_STATUS;
                }

                public void setRESR_STATUS(String RESR_STATUS) {
                    this.RESR_STATUS = RESR_STATUS;
                }

                public String getTASK_SHOW() {
                    return TASK_SHOW;
                }

                public void setTASK_SHOW(String TASK_SHOW) {
                    this.TASK_SHOW = TASK_SHOW;
                }

                /**
                 * EXT_NUM04 is the only int among EXT_NUM01 to EXT_NUM07 in this class, while its
                 * neighbours return double.
                 */
                public int getEXT_NUM04() {
                    return EXT_NUM04;
                }

                /**
                 * Accepts only an int. A fractional source such as 7.9 must be cast first, which
                 * stores 7.
                 */
                public void setEXT_NUM04(int EXT_NUM04) {
                    this.EXT_NUM04 = EXT_NUM04;
                }

                public String getBIZ_DATE() {
                    return BIZ_DATE;
                }

                public void setBIZ_DATE(String BIZ_DATE) {
                    this.BIZ_DATE = BIZ_DATE;
                }

                /**
                 * Returns a double here, while TaskDataBean.getEXT_NUM05 returns an int, so the
                 * same name yields different types depending on which class is read.
                 */
                public double getEXT_NUM05() {
                    return EXT_NUM05;
                }

                /**
                 * Stores the double as given. Moving this value into TaskDataBean.setEXT_NUM05
                 * needs an int cast, which turns 3.75 into 3.
                 */
                public void setEXT_NUM05(double EXT_NUM05) {
                    this.EXT_NUM05 = EXT_NUM05;
                }

                public double getEXT_NUM06() {
                    return EXT_NUM06;
                }

                public void setEXT_NUM06(double EXT_NUM06) {
                    this.EXT_NUM06 = EXT_NUM06;
                }

                public double getEXT_NUM07() {
                    return EXT_NUM07;
                }

                public void setEXT_NUM07(double EXT_NUM07) {
                    this.EXT_NUM07 = EXT_NUM07;
                }

                public double getEXT_NUM01() {
                    return EXT_NUM01;
                }

                public void setEXT_NUM01(double EXT_NUM01) {
                    this.EXT_NUM01 = EXT_NUM01;
                }

                public double getEXT_NUM02() {
                    return EXT_NUM02;
                }

                public void setEXT_NUM02(double EXT_NUM02) {
                    this.EXT_NUM02 = EXT_NUM02;
                }

                public String getTASK_WEIGHT() {
                    return TASK_WEIGHT;
                }

                public void setTASK_WEIGHT(String TASK_WEIGHT) {
                    this.TASK_WEIGHT = TASK_WEIGHT;
                }

                public double getEXT_NUM03() {
                    return EXT_NUM03;
                }

                /**
                 * Takes a double, matching the field and getEXT_NUM03, so a value such as 2.5 is
                 * stored as given.
                 */
                public void setEXT_NUM03(double EXT_NUM03) {
                    this.EXT_NUM03 = EXT_NUM03;
                }

                public String getNODE_SRC_NAME() {
                    return NODE_SRC_NAME;
                }

                public void setNODE_SRC_NAME(String NODE_SRC_NAME) {
                    this.NODE_SRC_NAME = NODE_SRC_NAME;
                }

                public String getOP_PROC_USER() {
                    return OP_PROC_USER;
                }

                public void setOP_PROC_USER(String OP_PROC_USER) {
                    this.OP_PROC_USER = OP_PROC_USER;
                }

                public String getOP_GNBH() {
                    return OP_GNBH;
                }

                public void setOP_GNBH(String OP_GNBH) {
                    this.OP_GNBH = OP_GNBH;
                }

                public String getOP_PROC_TIME() {
                    return OP_PROC_TIME;
                }

                public void setOP_PROC_TIME(String OP_PROC_TIME) {
                    this.OP_PROC_TIME = OP_PROC_TIME;
                }

                public String getFLOW_ID() {
                    return FLOW_ID;
                }

                public void setFLOW_ID(String FLOW_ID) {
                    this.FLOW_ID = FLOW_ID;
                }

                public String getPOP_ID() {
                    return POP_ID;
                }

                public void setPOP_ID(String POP_ID) {
                    this.POP_ID = POP_ID;
                }

                public String getBIZ_SUBMIT_UNIT() {
                    return BIZ_SUBMIT_UNIT;
                }

                public void setBIZ_SUBMIT_UNIT(String BIZ_SUBMIT_UNIT) {
                    this.BIZ_SUBMIT_UNIT = BIZ_SUBMIT_UNIT;
                }

                public String getTASK_CBSJ() {
                    return TASK_CBSJ;
                }

                public void setTASK_CBSJ(String TASK_CBSJ) {
                    this.TASK_CBSJ = TASK_CBSJ;
                }

                public String getOP_IMUSER() {
                    return OP_IMUSER;
                }

                public void setOP_IMUSER(String OP_IMUSER) {
                    this.OP_IMUSER = OP_IMUSER;
                }

                public String getTASK_EDYS() {
                    return TASK_EDYS;
                }

                public void setTASK_EDYS(String TASK_EDYS) {
                    this.TASK_EDYS = TASK_EDYS;
                }

                public String getPFLOW_ID() {
                    return PFLOW_ID;
                }

                public void setPFLOW_ID(String PFLOW_ID) {
                    this.PFLOW_ID = PFLOW_ID;
                }

                public String getCHILD_TASK_TO_GW() {
                    return CHILD_TASK_TO_GW;
                }

                public void setCHILD_TASK_TO_GW(String CHILD_TASK_TO_GW) {
                    this.CHILD_TASK_TO_GW = CHILD_TASK_TO_GW;
                }

                public String getBIZ_UNIT() {
                    return BIZ_UNIT;
                }

                public void setBIZ_UNIT(String BIZ_UNIT) {
                    this.BIZ_UNIT = BIZ_UNIT;
                }

                public String getTASK_TO_USER_LIST() {
                    return TASK_TO_USER_LIST;
                }

                public void setTASK_TO_USER_LIST(String TASK_TO_USER_LIST) {
                    this.TASK_TO_USER_LIST = TASK_TO_USER_LIST;
                }

                public String getTASK_TO_GW() {
                    return TASK_TO_GW;
                }

                public void setTASK_TO_GW(String TASK_TO_GW) {
                    this.TASK_TO_GW = TASK_TO_GW;
                }

                public String getTASK_TO_GW_UNIT() {
                    return TASK_TO_GW_UNIT;
                }

                public void setTASK_TO_GW_UNIT(String TASK_TO_GW_UNIT) {
                    this.TASK_TO_GW_UNIT = TASK_TO_GW_UNIT;
                }

                public String getFROM_TASK_UNIT() {
                    return FROM_TASK_UNIT;
                }

                public void setFROM_TASK_UNIT(String FROM_TASK_UNIT) {
                    this.FROM_TASK_UNIT = FROM_TASK_UNIT;
                }

                public String getNODE_TYPE() {
                    return NODE_TYPE;
                }

                public void setNODE_TYPE(String NODE_TYPE) {
                    this.NODE_TYPE = NODE_TYPE;
                }

                public String getAUTO_SUBMIT_OP_ID() {
                    return AUTO_SUBMIT_OP_ID;
                }

                public void setAUTO_SUBMIT_OP_ID(String AUTO_SUBMIT_OP_ID) {
                    this.AUTO_SUBMIT_OP_ID = AUTO_SUBMIT_OP_ID;
                }

                public String getEDGE_ID() {
                    return EDGE_ID;
                }

                public void setEDGE_ID(String EDGE_ID) {
                    this.EDGE_ID = EDGE_ID;
                }

                public String getGROUP_ID() {
                    return GROUP_ID;
                }

                public void setGROUP_ID(String GROUP_ID) {
                    this.GROUP_ID = GROUP_ID;
                }

                public String getGROUP_GUID() {
                    return GROUP_GUID;
                }

                public void setGROUP_GUID(String GROUP_GUID) {
                    this.GROUP_GUID = GROUP_GUID;
                }

                public String getOP_RESOURCE() {
                    return OP_RESOURCE;
                }

                public void setOP_RESOURCE(String OP_RESOURCE) {
                    this.OP_RESOURCE = OP_RESOURCE;
                }

                public String getOP_SUBMIT_OP_ID() {
                    return OP_SUBMIT_OP_ID;
                }

                public void setOP_SUBMIT_OP_ID(String OP_SUBMIT_OP_ID) {
                    this.OP_SUBMIT_OP_ID = OP_SUBMIT_OP_ID;
                }

                public String getROLL_RETAKE_FLAG() {
                    return ROLL_RETAKE_FLAG;
                }

                public void setROLL_RETAKE_FLAG(String ROLL_RETAKE_FLAG) {
                    this.ROLL_RETAKE_FLAG = ROLL_RETAKE_FLAG;
                }

                /**
                 * TASK_TO_USER_PENDING_ZZJGMC is a separate field from TASK_TO_USER_PENDING.
                 * Reading one tells nothing about the other, and each starts null.
                 */
                public String getTASK_TO_USER_PENDING_ZZJGMC() {
                    return TASK_TO_USER_PENDING_ZZJGMC;
                }

                public void setTASK_TO_USER_PENDING_ZZJGMC(String TASK_TO_USER_PENDING_ZZJGMC) {
                    this.TASK_TO_USER_PENDING_ZZJGMC = TASK_TO_USER_PENDING_ZZJGMC;
                }
            }
        }

        /**
         * Image block of an entry, holding only a list of ImageListBean rows, with no rowCount or
         * tableName. The list starts as an empty ArrayList, so a freshly constructed object can be
         * iterated at once.
         */
        public static class ImageDataBean implements Serializable{

            /**
             * Like AffixList, this initializer runs only on construction with new; Java
             * deserialization restores whatever list was written, including null.
             */
            private List<ImageListBean> ImageList=new ArrayList<>();

            /**
             * Returns the same list object that setImageList stored, or the initial empty list, so
             * adding to or clearing the result changes this bean. Its name stem differs from the
             * setter's, but both read and write the one ImageList field.
             */
            public List<ImageListBean> getImageListBeans() {
                return ImageList;
            }

            /**
             * Stores the reference without copying, so passing null makes getImageListBeans return
             * null from then on.
             */
            public void setImageList(List<ImageListBean> ImageList) {
                this.ImageList = ImageList;
            }

            /**
             * One image row with six String fields. Nothing here links F_THUMB, F_OBJECTID or
             * F_GROUPID to downloadUrl; each holds only what its setter was given.
             */
            public static class ImageListBean  implements Serializable{

                private String F_CCFS;
                private String F_MC;
                private String F_THUMB;
                private String F_OBJECTID;
                private String F_GROUPID;
                /**
                 * downloadUrl is filled from outside, as in AffixListBean, and stays null until
                 * setDownloadUrl runs.
                 */
                private String downloadUrl;

                public String getDownloadUrl() {
                    return downloadUrl;
                }

                public void setDownloadUrl(String downloadUrl) {
                    this.downloadUrl = downloadUrl;
                }

                public String getF_CCFS() {
                    return F_CCFS;
                }

                public void setF_CCFS(String F_CCFS) {
                    this.F_CCFS = F_CCFS;
                }

                public String getF_MC() {
                    return F_MC;
                }

                public void setF_MC(String F_MC) {
                    this.F_MC = F_MC;
                }

                public String getF_THUMB() {
                    return F_THUMB;
                }

                public void setF_THUMB(String F_THUMB) {
                    this.F_THUMB = F_THUMB;
                }

                public String getF_OBJECTID() {
                    return F_OBJECTID;
                }

                public void setF_OBJECTID(String F_OBJECTID) {
                    this.F_OBJECTID = F_OBJECTID;
                }

                public String getF_GROUPID() {
                    return F_GROUPID;
                }

                public void setF_GROUPID(String F_GROUPID) {
                    this.F_GROUPID = F_GROUPID;
                }
            }

        }

        /**
         * Client-display block of an entry: a nodeName string and a list of UserMaskBean rows.
         * Both start null.
         */
        public static class ShowClientBean  implements Serializable{

            private String nodeName;
            /**
             * userMask has no initializer, unlike the attachment and image lists, so getUserMask
             * returns null until setUserMask runs.
             */
            private List<UserMaskBean> userMask;

            public String getNodeName() {
                return nodeName;
            }

            public void setNodeName(String nodeName) {
                this.nodeName = nodeName;
            }

            /**
             * Returns the stored list itself, so toggling setSelect on an element reached through
             * it changes the bean's own data.
             */
            public List<UserMaskBean> getUserMask() {
                return userMask;
            }

            /**
             * Stores the reference without copying, so later changes to the caller's list show up
             * here.
             */
            public void setUserMask(List<UserMaskBean> userMask) {
                this.userMask = userMask;
            }

            /**
             * One user row with a name, a code and a selection flag. Nothing prevents two rows
             * with the same userCode, and nothing limits how many rows are selected at once.
             */
            public static class UserMaskBean  implements Serializable{

                private String userName;
                private String userCode;
                /**
                 * isSelect defaults to false, so every row starts unselected until setSelect(true)
                 * is called on it.
                 */
                private boolean isSelect;


                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getUserCode() {
                    return userCode;
                }

                public void setUserCode(String userCode) {
                    this.userCode = userCode;
                }

                public boolean isSelect() {
                    return isSelect;
                }

                /**
                 * Returns void, unlike TaskListBean.setOpened, so it cannot be chained.
                 */
                public void setSelect(boolean select) {
                    isSelect = select;
                }

                /**
                 * A separate static type nested inside UserMaskBean with the same three fields. It
                 * is not a subtype of UserMaskBean and shares no state with it, so a UserMask
                 * cannot go into the List of UserMaskBean that ShowClientBean holds without
                 * copying each field across.
                 */
                public static class UserMask  implements Serializable{

                    private String userName;
                    private String userCode;
                    private boolean isSelect;

                    public String getUserName() {
                        return userName;
                    }

                    public void setUserName(String userName) {
                        this.userName = userName;
                    }

                    public String getUserCode() {
                        return userCode;
                    }

                    public void setUserCode(String userCode) {
                        this.userCode = userCode;
                    }

                    public boolean isSelect() {
                        return isSelect;
                    }

                    public void setSelect(boolean select) {
                        isSelect = select;
                    }
                }
            }
        }

        /**
         * Main data of one task entry, a flat record that overlaps heavily with
         * HistoryTaskListBean but is a distinct type. It adds fields that the history row lacks,
         * such as BIZ_LOGIN_UNIT, TASK_DIS_MODE, F_ZZJG, FROMFLOW_ID, ROWNO and currentPosition,
         * and lacks some history fields, such as TAKE_TIME and the TASK_TO_GW pair. Shared names
         * do not always share types: EXT_NUM05 to EXT_NUM07 are int here and OP_TIME is double.
         */
        public static class TaskDataBean  implements Serializable{
            private String BIZ_LOGIN_UNIT;
            private String OP_LEVEL;
            /**
             * TASK_DIS_MODE exists only in this class, so copying a task into a history row has
             * nowhere to put it.
             */
            private String TASK_DIS_MODE;

            /**
             * 组织机构
             */
            private String F_ZZJG;
            private String CHILD_TASK_TO_GW;
            private String TASK_TO_USER;
            private String TASK_TO_UNIT;
            private String TASK_UNIT;
            private String NODE_TYPE;
            private String NODE_BAK_BILL;
            private String NODE_TAG;
            private String NODE_SRC;
            private String NODE_SRC_NAME;
            private String EXT_DAT01;
            private String EXT_DAT02;
            private String EXT_DAT03;
            private String EXT_DAT04;
            private String EXT_DAT05;
            private String EXT_DAT06;
            private String EXT_DAT07;
            private String EXT_DAT08;
            private String EXT_DAT09;
            private String EXT_DAT10;
            private String EXT_STR01;
            private String EXT_STR02;
            private String EXT_STR03;
            private String EXT_STR04;
            private String EXT_STR05;
            private String EXT_STR06;
            private String EXT_STR07;
            private String EXT_STR08;
            private String EXT_STR09;
            private String EXT_STR10;
            /**
             * EXT_NUM01 to EXT_NUM03 are double, matching HistoryTaskListBean, so these three copy
             * across in either direction without a cast.
             */
            private double EXT_NUM01;
            private double EXT_NUM02;
            private double EXT_NUM03;
            private int EXT_NUM04;
            /**
             * EXT_NUM05 to EXT_NUM07 are int here, not double as in HistoryTaskListBean. A value
             * such as 3.75 coming from a history row must be cast and arrives as 3.
             */
            private int EXT_NUM05;
            private int EXT_NUM06;
            private int EXT_NUM07;
            private int EXT_NUM08;
            private int EXT_NUM09;
            private int EXT_NUM10;
            private String EDGE_ID;
            private String GROUP_ID;
            /**
             * FROMFLOW_ID, FLOW_ID and PFLOW_ID are three independent Strings; setting one never
             * fills or checks another.
             */
            private String FROMFLOW_ID;
            private String GROUP_GUID;
            private String FROM_TASK_UNIT;
            private String PFLOW_ID;
            private String PFLOW_NODE_ID;
            private String PFLOW_EDGE_ID;
            private int AUTO_TIME;
            private String OP_GNBH;
            private String OP_RULE;
            private String OP_MODE;
            private String OP_RESOURCE;
            private String LOOP_ID;
            private String BIZ_UNIT;
            private String MDL_ID;
            private String FLOW_ID;
            private String FLOW_NAME;
            private String TASK_NAME;
            private String TASK_CBSJ;
            private String PAD_PROCESS_FORM;
            private String PHONE_PROCESS_FORM;
            private String FLEX_PROCESS_FORM;
            private String GWT_PROCESS_FORM;
            private String PROCESS_FORM;
            private String OBJ_GUID;
            private String PNODE_OP_ID;
            /**
             * ROWNO is an int defaulting to 0 and is separate from currentPosition; nothing keeps
             * the two in step.
             */
            private int ROWNO;
            private String TASK_TYPE;
            private String UNIT_ID;
            private String TASK_YWSJ;
            private String TASK_SJYS;
            private String TASK_EDYS;
            private String TASK_WEIGHT;
            private String TASK_SHOW;
            private String TASK_JSSJ;
            private String TASK_VIRTUAL;
            private String TAKE_TASK_USER;
            private String TASK_STATUS;
            private String RESR_STATUS;
            private String OP_ID;
            private String OP_IMUSER;
            private String OP_GUID;
            /**
             * 额外变化的属性，分发显示数据下标（本地使用）
             */
            private int currentPosition;
            private String PREVIEW_SUBMIT;
            private String POP_ID;
            private String POP_PROC_NOTE;
            private String BIZ_DATE;
            private String BIZ_DJBH;
            private String BIZ_SUBMIT_UNIT;
            private String BIZ_SUBMIT_USER;
            private String FORM_SERVER;
            private String NODE_TAG_NAME;
            private int OP_ORDER;
            private String OP_RESULT_STATUS;
            private String OP_SUBMIT_IMUSER;
            private String OP_SUBMIT_NAME;
            private String OP_SUBMIT_USER;
            /**
             * OP_TIME is a double here, while HistoryTaskListBean stores a long. A double holds
             * every whole number exactly only up to 2^53, so very large values read from here may
             * be rounded.
             */
            private double OP_TIME;
            private String OP_USER;
            private String OP_USER_NAME;
            private String RESR_IN_CAUSE;
            private String TASK_TO_UNIT_NAME;
            private String TASK_TO_USER_LIST;
            private String TASK_TO_USER_NAME;
            private String TASK_UNIT_NAME;


            /**
             * Returns 0 when setCurrentPosition never ran, and 0 is also a valid first index, so
             * an unassigned bean cannot be told apart from one placed at position 0. The field is
             * not transient, so Java serialization writes and restores it along with the payload
             * fields.
             */
            public int getCurrentPosition() {
                return currentPosition;
            }

            /**
             * Returns this bean, so the call can be chained with the other setters that return
             * this, as in data.setCurrentPosition(2).setOP_LEVEL(level).
             */
            public TaskDataBean setCurrentPosition(int currentPosition) {
                this.currentPosition = currentPosition;
                return this;
            }

            public String getBIZ_LOGIN_UNIT() {
                return BIZ_LOGIN_UNIT;
            }

            /**
             * One of the four setters in this class that return the bean instead of void, so it
             * can start or continue a chain.
             */
            public TaskDataBean setBIZ_LOGIN_UNIT(String BIZ_LOGIN_UNIT) {
                this.BIZ_LOGIN_UNIT = BIZ_LOGIN_UNIT;
                return this;
            }

            public String getFROMFLOW_ID() {
                return FROMFLOW_ID;
            }

            /**
             * Returns this bean for chaining. The stored value is not checked against FLOW_ID or
             * PFLOW_ID.
             */
            public TaskDataBean setFROMFLOW_ID(String FROMFLOW_ID) {
                this.FROMFLOW_ID = FROMFLOW_ID;
                return this;
            }

            public String getOP_LEVEL() {
                return OP_LEVEL;
            }

            /**
             * Returns this bean, while HistoryTaskListBean.setOP_LEVEL returns void, so chained
             * code written for this class does not carry over to the history row.
             */
            public TaskDataBean setOP_LEVEL(String OP_LEVEL) {
                this.OP_LEVEL = OP_LEVEL;
                return this;
            }

            public String getUNIT_ID() {
                return UNIT_ID;
            }

            /**
             * Returns void, like every setter in this class apart from setCurrentPosition,
             * setBIZ_LOGIN_UNIT, setFROMFLOW_ID and setOP_LEVEL, so a chain of calls must end
             * here.
             */
            public void setUNIT_ID(String UNIT_ID) {
                this.UNIT_ID = UNIT_ID;
            }

            public String getEXT_STR10() {
                return EXT_STR10;
            }

            public void setEXT_STR10(String EXT_STR10) {
                this.EXT_STR10 = EXT_STR10;
            }

            public String getPFLOW_NODE_ID() {
                return PFLOW_NODE_ID;
            }

            public void setPFLOW_NODE_ID(String PFLOW_NODE_ID) {
                this.PFLOW_NODE_ID = PFLOW_NODE_ID;
            }

            public String getTAKE_TASK_USER() {
                return TAKE_TASK_USER;
            }

            public void setTAKE_TASK_USER(String TAKE_TASK_USER) {
                this.TAKE_TASK_USER = TAKE_TASK_USER;
            }

            public String getNODE_TAG() {
                return NODE_TAG;
            }

            public void setNODE_TAG(String NODE_TAG) {
                this.NODE_TAG = NODE_TAG;
            }

            public String getTASK_TYPE() {
                return TASK_TYPE;
            }

            public void setTASK_TYPE(String TASK_TYPE) {
                this.TASK_TYPE = TASK_TYPE;
            }

            public String getPROCESS_FORM() {
                return PROCESS_FORM;
            }

            public void setPROCESS_FORM(String PROCESS_FORM) {
                this.PROCESS_FORM = PROCESS_FORM;
            }

            public String getPFLOW_EDGE_ID() {
                return PFLOW_EDGE_ID;
            }

            public void setPFLOW_EDGE_ID(String PFLOW_EDGE_ID) {
                this.PFLOW_EDGE_ID = PFLOW_EDGE_ID;
            }

            public String getEXT_STR07() {
                return EXT_STR07;
            }

            public void setEXT_STR07(String EXT_STR07) {
                this.EXT_STR07 = EXT_STR07;
            }

            public String getEXT_STR08() {
                return EXT_STR08;
            }

            public void setEXT_STR08(String EXT_STR08) {
                this.EXT_STR08 = EXT_STR08;
            }

            public String getEXT_STR05() {
                return EXT_STR05;
            }

            public void setEXT_STR05(String EXT_STR05) {
                this.EXT_STR05 = EXT_STR05;
            }

            public String getEXT_STR06() {
                return EXT_STR06;
            }

            public void setEXT_STR06(String EXT_STR06) {
                this.EXT_STR06 = EXT_STR06;
            }

            public String getEXT_STR09() {
                return EXT_STR09;
            }

            public void setEXT_STR09(String EXT_STR09) {
                this.EXT_STR09 = EXT_STR09;
            }

            public String getOP_SUBMIT_IMUSER() {
                return OP_SUBMIT_IMUSER;
            }

            public void setOP_SUBMIT_IMUSER(String OP_SUBMIT_IMUSER) {
                this.OP_SUBMIT_IMUSER = OP_SUBMIT_IMUSER;
            }

            public String getEXT_STR03() {
                return EXT_STR03;
            }

            public void setEXT_STR03(String EXT_STR03) {
                this.EXT_STR03 = EXT_STR03;
            }

            public String getEXT_STR04() {
                return EXT_STR04;
            }

            public void setEXT_STR04(String EXT_STR04) {
                this.EXT_STR04 = EXT_STR04;
            }

            public String getEXT_STR01() {
                return EXT_STR01;
            }

            public void setEXT_STR01(String EXT_STR01) {
                this.EXT_STR01 = EXT_STR01;
            }

            public String getEXT_STR02() {
                return EXT_STR02;
            }

            public void setEXT_STR02(String EXT_STR02) {
                this.EXT_STR02 = EXT_STR02;
            }

            public String getGROUP_ID() {
                return GROUP_ID;
            }

            public void setGROUP_ID(String GROUP_ID) {
                this.GROUP_ID = GROUP_ID;
            }

            public String getLOOP_ID() {
                return LOOP_ID;
            }

            public void setLOOP_ID(String LOOP_ID) {
                this.LOOP_ID = LOOP_ID;
            }

            public String getOP_USER_NAME() {
                return OP_USER_NAME;
            }

            public void setOP_USER_NAME(String OP_USER_NAME) {
                this.OP_USER_NAME = OP_USER_NAME;
            }

            public String getOP_RESULT_STATUS() {
                return OP_RESULT_STATUS;
            }

            public void setOP_RESULT_STATUS(String OP_RESULT_STATUS) {
                this.OP_RESULT_STATUS = OP_RESULT_STATUS;
            }

            public String getNODE_TAG_NAME() {
                return NODE_TAG_NAME;
            }

            public void setNODE_TAG_NAME(String NODE_TAG_NAME) {
                this.NODE_TAG_NAME = NODE_TAG_NAME;
            }

            public String getMDL_ID() {
                return MDL_ID;
            }

            public void setMDL_ID(String MDL_ID) {
                this.MDL_ID = MDL_ID;
            }

            public String getTASK_STATUS() {
                return TASK_STATUS;
            }

            public void setTASK_STATUS(String TASK_STATUS) {
                this.TASK_STATUS = TASK_STATUS;
            }

            public String getTASK_JSSJ() {
                return TASK_JSSJ;
            }

            public void setTASK_JSSJ(String TASK_JSSJ) {
                this.TASK_JSSJ = TASK_JSSJ;
            }

            public String getOP_ID() {
                return OP_ID;
            }

            public void setOP_ID(String OP_ID) {
                this.OP_ID = OP_ID;
            }

            public String getEXT_DAT10() {
                return EXT_DAT10;
            }

            public void setEXT_DAT10(String EXT_DAT10) {
                this.EXT_DAT10 = EXT_DAT10;
            }

            public String getPHONE_PROCESS_FORM() {
                return PHONE_PROCESS_FORM;
            }

            public void setPHONE_PROCESS_FORM(String PHONE_PROCESS_FORM) {
                this.PHONE_PROCESS_FORM = PHONE_PROCESS_FORM;
            }

            public String getPREVIEW_SUBMIT() {
                return PREVIEW_SUBMIT;
            }

            public void setPREVIEW_SUBMIT(String PREVIEW_SUBMIT) {
                this.PREVIEW_SUBMIT = PREVIEW_SUBMIT;
            }

            public String getRESR_IN_CAUSE() {
                return RESR_IN_CAUSE;
            }

            public void setRESR_IN_CAUSE(String RESR_IN_CAUSE) {
                this.RESR_IN_CAUSE = RESR_IN_CAUSE;
            }

            public String getTASK_TO_UNIT_NAME() {
                return TASK_TO_UNIT_NAME;
            }

            public void setTASK_TO_UNIT_NAME(String TASK_TO_UNIT_NAME) {
                this.TASK_TO_UNIT_NAME = TASK_TO_UNIT_NAME;
            }

            public String getBIZ_SUBMIT_USER() {
                return BIZ_SUBMIT_USER;
            }

            public void setBIZ_SUBMIT_USER(String BIZ_SUBMIT_USER) {
                this.BIZ_SUBMIT_USER = BIZ_SUBMIT_USER;
            }

            /**
             * Returns 0 when unset. The value is whatever setROWNO stored and is not derived from
             * this bean's place in TaskList.
             */
            public int getROWNO() {
                return ROWNO;
            }

            /**
             * Writes only ROWNO and leaves currentPosition untouched, so code that relies on both
             * must set each one itself.
             */
            public void setROWNO(int ROWNO) {
                this.ROWNO = ROWNO;
            }

            public String getFLEX_PROCESS_FORM() {
                return FLEX_PROCESS_FORM;
            }

            public void setFLEX_PROCESS_FORM(String FLEX_PROCESS_FORM) {
                this.FLEX_PROCESS_FORM = FLEX_PROCESS_FORM;
            }

            public String getTASK_UNIT() {
                return TASK_UNIT;
            }

            public void setTASK_UNIT(String TASK_UNIT) {
                this.TASK_UNIT = TASK_UNIT;
            }

            public int getOP_ORDER() {
                return OP_ORDER;
            }

            public void setOP_ORDER(int OP_ORDER) {
                this.OP_ORDER = OP_ORDER;
            }

            public String getEXT_DAT09() {
                return EXT_DAT09;
            }

            public void setEXT_DAT09(String EXT_DAT09) {
                this.EXT_DAT09 = EXT_DAT09;
            }

            public String getEXT_DAT07() {
                return EXT_DAT07;
            }

            public void setEXT_DAT07(String EXT_DAT07) {
                this.EXT_DAT07 = EXT_DAT07;
            }

            public String getEXT_DAT08() {
                return EXT_DAT08;
            }

            public void setEXT_DAT08(String EXT_DAT08) {
                this.EXT_DAT08 = EXT_DAT08;
            }

            public String getOP_SUBMIT_NAME() {
                return OP_SUBMIT_NAME;
            }

            public void setOP_SUBMIT_NAME(String OP_SUBMIT_NAME) {
                this.OP_SUBMIT_NAME = OP_SUBMIT_NAME;
            }

            public String getPNODE_OP_ID() {
                return PNODE_OP_ID;
            }

            public void setPNODE_OP_ID(String PNODE_OP_ID) {
                this.PNODE_OP_ID = PNODE_OP_ID;
            }

            public String getOP_RULE() {
                return OP_RULE;
            }

            public void setOP_RULE(String OP_RULE) {
                this.OP_RULE = OP_RULE;
            }

            public String getTASK_VIRTUAL() {
                return TASK_VIRTUAL;
            }

            public void setTASK_VIRTUAL(String TASK_VIRTUAL) {
                this.TASK_VIRTUAL = TASK_VIRTUAL;
            }

            public String getPOP_PROC_NOTE() {
                return POP_PROC_NOTE;
            }

            public void setPOP_PROC_NOTE(String POP_PROC_NOTE) {
                this.POP_PROC_NOTE = POP_PROC_NOTE;
            }

            public String getGROUP_GUID() {
                return GROUP_GUID;
            }

            public void setGROUP_GUID(String GROUP_GUID) {
                this.GROUP_GUID = GROUP_GUID;
            }

            public String getPAD_PROCESS_FORM() {
                return PAD_PROCESS_FORM;
            }

            public void setPAD_PROCESS_FORM(String PAD_PROCESS_FORM) {
                this.PAD_PROCESS_FORM = PAD_PROCESS_FORM;
            }

            public String getTASK_TO_USER_NAME() {
                return TASK_TO_USER_NAME;
            }

            public void setTASK_TO_USER_NAME(String TASK_TO_USER_NAME) {
                this.TASK_TO_USER_NAME = TASK_TO_USER_NAME;
            }

            public String getTASK_SJYS() {
                return TASK_SJYS;
            }

            public void setTASK_SJYS(String TASK_SJYS) {
                this.TASK_SJYS = TASK_SJYS;
            }

            public String getOBJ_GUID() {
                return OBJ_GUID;
            }

            public void setOBJ_GUID(String OBJ_GUID) {
                this.OBJ_GUID = OBJ_GUID;
            }

            public String getTASK_TO_UNIT() {
                return TASK_TO_UNIT;
            }

            public void setTASK_TO_UNIT(String TASK_TO_UNIT) {
                this.TASK_TO_UNIT = TASK_TO_UNIT;
            }

            public String getFLOW_NAME() {
                return FLOW_NAME;
            }

            public void setFLOW_NAME(String FLOW_NAME) {
                this.FLOW_NAME = FLOW_NAME;
            }

            public String getNODE_BAK_BILL() {
                return NODE_BAK_BILL;
            }

            public void setNODE_BAK_BILL(String NODE_BAK_BILL) {
                this.NODE_BAK_BILL = NODE_BAK_BILL;
            }

            public String getOP_RESOURCE() {
                return OP_RESOURCE;
            }

            public void setOP_RESOURCE(String OP_RESOURCE) {
                this.OP_RESOURCE = OP_RESOURCE;
            }

            /**
             * Returns a double, while the history row's getOP_TIME returns a long. Storing the
             * result in a long variable needs a cast that drops any fraction.
             */
            public double getOP_TIME() {
                return OP_TIME;
            }

            /**
             * Accepts a double, so a long from a history row passes without a cast by widening
             * conversion; above 2^53 that conversion can round the value.
             */
            public void setOP_TIME(double OP_TIME) {
                this.OP_TIME = OP_TIME;
            }

            public String getOP_USER() {
                return OP_USER;
            }

            public void setOP_USER(String OP_USER) {
                this.OP_USER = OP_USER;
            }

            public String getEXT_DAT05() {
                return EXT_DAT05;
            }

            public void setEXT_DAT05(String EXT_DAT05) {
                this.EXT_DAT05 = EXT_DAT05;
            }

            public String getEXT_DAT06() {
                return EXT_DAT06;
            }

            public void setEXT_DAT06(String EXT_DAT06) {
                this.EXT_DAT06 = EXT_DAT06;
            }

            public String getEXT_DAT03() {
                return EXT_DAT03;
            }

            public void setEXT_DAT03(String EXT_DAT03) {
                this.EXT_DAT03 = EXT_DAT03;
            }

            public String getOP_SUBMIT_USER() {
                return OP_SUBMIT_USER;
            }

            public void setOP_SUBMIT_USER(String OP_SUBMIT_USER) {
                this.OP_SUBMIT_USER = OP_SUBMIT_USER;
            }

            public String getEXT_DAT04() {
                return EXT_DAT04;
            }

            public void setEXT_DAT04(String EXT_DAT04) {
                this.EXT_DAT04 = EXT_DAT04;
            }

            public String getEXT_DAT01() {
                return EXT_DAT01;
            }

            public void setEXT_DAT01(String EXT_DAT01) {
                this.EXT_DAT01 = EXT_DAT01;
            }

            public String getTASK_NAME() {
                return TASK_NAME;
            }

            public void setTASK_NAME(String TASK_NAME) {
                this.TASK_NAME = TASK_NAME;
            }

            public String getEXT_DAT02() {
                return EXT_DAT02;
            }

            public void setEXT_DAT02(String EXT_DAT02) {
                this.EXT_DAT02 = EXT_DAT02;
            }

            public String getNODE_SRC() {
                return NODE_SRC;
            }

            public void setNODE_SRC(String NODE_SRC) {
                this.NODE_SRC = NODE_SRC;
            }

            public String getOP_MODE() {
                return OP_MODE;
            }

            public void setOP_MODE(String OP_MODE) {
                this.OP_MODE = OP_MODE;
            }

            public int getEXT_NUM10() {
                return EXT_NUM10;
            }

            public void setEXT_NUM10(int EXT_NUM10) {
                this.EXT_NUM10 = EXT_NUM10;
            }

            public String getFROM_TASK_UNIT() {
                return FROM_TASK_UNIT;
            }

            public void setFROM_TASK_UNIT(String FROM_TASK_UNIT) {
                this.FROM_TASK_UNIT = FROM_TASK_UNIT;
            }

            public String getGWT_PROCESS_FORM() {
                return GWT_PROCESS_FORM;
            }

            public void setGWT_PROCESS_FORM(String GWT_PROCESS_FORM) {
                this.GWT_PROCESS_FORM = GWT_PROCESS_FORM;
            }

            public String getTASK_UNIT_NAME() {
                return TASK_UNIT_NAME;
            }

            public void setTASK_UNIT_NAME(String TASK_UNIT_NAME) {
                this.TASK_UNIT_NAME = TASK_UNIT_NAME;
            }

            public String getBIZ_DJBH() {
                return BIZ_DJBH;
            }

            public void setBIZ_DJBH(String BIZ_DJBH) {
                this.BIZ_DJBH = BIZ_DJBH;
            }

            public int getAUTO_TIME() {
                return AUTO_TIME;
            }

            public void setAUTO_TIME(int AUTO_TIME) {
                this.AUTO_TIME = AUTO_TIME;
            }

            public String getFORM_SERVER() {
                return FORM_SERVER;
            }

            public void setFORM_SERVER(String FORM_SERVER) {
                this.FORM_SERVER = FORM_SERVER;
            }

            public int getEXT_NUM08() {
                return EXT_NUM08;
            }

            public void setEXT_NUM08(int EXT_NUM08) {
                this.EXT_NUM08 = EXT_NUM08;
            }

            public int getEXT_NUM09() {
                return EXT_NUM09;
            }

            public void setEXT_NUM09(int EXT_NUM09) {
                this.EXT_NUM09 = EXT_NUM09;
            }

            public String getNODE_TYPE() {
                return NODE_TYPE;
            }

            public void setNODE_TYPE(String NODE_TYPE) {
                this.NODE_TYPE = NODE_TYPE;
            }

            public String getTASK_YWSJ() {
                return TASK_YWSJ;
            }

            public void setTASK_YWSJ(String TASK_YWSJ) {
                this.TASK_YWSJ = TASK_YWSJ;
            }

            public String getOP_GUID() {
                return OP_GUID;
            }

            public void setOP_GUID(String OP_GUID) {
                this.OP_GUID = OP_GUID;
            }

            public String getTASK_TO_USER() {
                return TASK_TO_USER;
            }

            public void setTASK_TO_USER(String TASK_TO_USER) {
                this.TASK_TO_USER = TASK_TO_USER;
            }

            public String getRESR_STATUS() {
                return RESR_STATUS;
            }

            public void setRESR_STATUS(String RESR_STATUS) {
                this.RESR_STATUS = RESR_STATUS;
            }

            public String getTASK_SHOW() {
                return TASK_SHOW;
            }

            public void setTASK_SHOW(String TASK_SHOW) {
                this.TASK_SHOW = TASK_SHOW;
            }

            public int getEXT_NUM04() {
                return EXT_NUM04;
            }

            public void setEXT_NUM04(int EXT_NUM04) {
                this.EXT_NUM04 = EXT_NUM04;
            }

            public String getBIZ_DATE() {
                return BIZ_DATE;
            }

            public void setBIZ_DATE(String BIZ_DATE) {
                this.BIZ_DATE = BIZ_DATE;
            }

            /**
             * Returns an int here, while HistoryTaskListBean.getEXT_NUM05 returns a double, so
             * code that reads both classes under one name must handle the two types separately.
             */
            public int getEXT_NUM05() {
                return EXT_NUM05;
            }

            /**
             * Takes an int, so a double such as 2.99 must be cast and is stored as 2.
             */
            public void setEXT_NUM05(int EXT_NUM05) {
                this.EXT_NUM05 = EXT_NUM05;
            }

            public int getEXT_NUM06() {
                return EXT_NUM06;
            }

            public void setEXT_NUM06(int EXT_NUM06) {
                this.EXT_NUM06 = EXT_NUM06;
            }

            public int getEXT_NUM07() {
                return EXT_NUM07;
            }

            public void setEXT_NUM07(int EXT_NUM07) {
                this.EXT_NUM07 = EXT_NUM07;
            }

            public double getEXT_NUM01() {
                return EXT_NUM01;
            }

            public void setEXT_NUM01(double EXT_NUM01) {
                this.EXT_NUM01 = EXT_NUM01;
            }

            public double getEXT_NUM02() {
                return EXT_NUM02;
            }

            public void setEXT_NUM02(double EXT_NUM02) {
                this.EXT_NUM02 = EXT_NUM02;
            }

            public String getTASK_WEIGHT() {
                return TASK_WEIGHT;
            }

            public void setTASK_WEIGHT(String TASK_WEIGHT) {
                this.TASK_WEIGHT = TASK_WEIGHT;
            }

            public double getEXT_NUM03() {
                return EXT_NUM03;
            }

            public void setEXT_NUM03(double EXT_NUM03) {
                this.EXT_NUM03 = EXT_NUM03;
            }

            public String getNODE_SRC_NAME() {
                return NODE_SRC_NAME;
            }

            public void setNODE_SRC_NAME(String NODE_SRC_NAME) {
                this.NODE_SRC_NAME = NODE_SRC_NAME;
            }

            public String getOP_GNBH() {
                return OP_GNBH;
            }

            public void setOP_GNBH(String OP_GNBH) {
                this.OP_GNBH = OP_GNBH;
            }

            public String getFLOW_ID() {
                return FLOW_ID;
            }

            public void setFLOW_ID(String FLOW_ID) {
                this.FLOW_ID = FLOW_ID;
            }

            public String getPOP_ID() {
                return POP_ID;
            }

            public void setPOP_ID(String POP_ID) {
                this.POP_ID = POP_ID;
            }

            public String getBIZ_SUBMIT_UNIT() {
                return BIZ_SUBMIT_UNIT;
            }

            public void setBIZ_SUBMIT_UNIT(String BIZ_SUBMIT_UNIT) {
                this.BIZ_SUBMIT_UNIT = BIZ_SUBMIT_UNIT;
            }

            public String getTASK_CBSJ() {
                return TASK_CBSJ;
            }

            public void setTASK_CBSJ(String TASK_CBSJ) {
                this.TASK_CBSJ = TASK_CBSJ;
            }

            /**
             * Returns the TASK_DIS_MODE value as given, or null if never set. No other member here
             * reads it.
             */
            public String getTASK_DIS_MODE() {
                return TASK_DIS_MODE;
            }

            public void setTASK_DIS_MODE(String TASK_DIS_MODE) {
                this.TASK_DIS_MODE = TASK_DIS_MODE;
            }

            public String getTASK_EDYS() {
                return TASK_EDYS;
            }

            public void setTASK_EDYS(String TASK_EDYS) {
                this.TASK_EDYS = TASK_EDYS;
            }

            public String getOP_IMUSER() {
                return OP_IMUSER;
            }

            public void setOP_IMUSER(String OP_IMUSER) {
                this.OP_IMUSER = OP_IMUSER;
            }

            public String getPFLOW_ID() {
                return PFLOW_ID;
            }

            public void setPFLOW_ID(String PFLOW_ID) {
                this.PFLOW_ID = PFLOW_ID;
            }

            public String getCHILD_TASK_TO_GW() {
                return CHILD_TASK_TO_GW;
            }

            public void setCHILD_TASK_TO_GW(String CHILD_TASK_TO_GW) {
                this.CHILD_TASK_TO_GW = CHILD_TASK_TO_GW;
            }

            public String getBIZ_UNIT() {
                return BIZ_UNIT;
            }

            public void setBIZ_UNIT(String BIZ_UNIT) {
                this.BIZ_UNIT = BIZ_UNIT;
            }

            public String getEDGE_ID() {
                return EDGE_ID;
            }

            public void setEDGE_ID(String EDGE_ID) {
                this.EDGE_ID = EDGE_ID;
            }

            public String getTASK_TO_USER_LIST() {
                return TASK_TO_USER_LIST;
            }

            public void setTASK_TO_USER_LIST(String TASK_TO_USER_LIST) {
                this.TASK_TO_USER_LIST = TASK_TO_USER_LIST;
            }

            /**
             * F_ZZJG has no field of the same name in HistoryTaskListBean, so code copying a task
             * into a history row has nowhere to put this value.
             */
            public String getF_ZZJG() {
                return F_ZZJG;
            }

            /**
             * Stores the value as given, with no trimming or check, and null is accepted.
             */
            public void setF_ZZJG(String F_ZZJG) {
                this.F_ZZJG = F_ZZJG;
            }
        }

    }


}
