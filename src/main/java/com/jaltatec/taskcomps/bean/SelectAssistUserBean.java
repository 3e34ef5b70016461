/*
 * Holds a paged list of users with a status code and message, as plain getter and setter state
 * with no logic. The outer object carries two totals (ALLCOUNT, ALLPAGE) and USERLIST, a list of
 * nested USERLISTBean entries; each entry holds string fields and a boolean isSelect flag with its
 * own setter. Nothing validates or links the fields, so a total need not match the list size.
 */
package com.jaltatec.taskcomps.bean;

import java.util.List;

@Deprecated
public class SelectAssistUserBean {
    /**
     * ALLCOUNT : 54
     * code : 00
     * message : ok
     */

    private int ALLCOUNT;
    /**
     * Both totals are primitive ints, so a value that is never set reads as 0 rather than null.
     */
    private int ALLPAGE;
    /**
     * Null until setUSERLIST is called; the getter returns the stored list reference itself, so
     * changes made through it alter this object's state.
     */
    private List<USERLISTBean> USERLIST;
    /**
     * Unlike TaskBackBillBean, code is a String here, so status checks must compare text, not
     * numbers.
     */
    private String code;
    private String message;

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

    public List<USERLISTBean> getUSERLIST() {
        return USERLIST;
    }

    public void setUSERLIST(List<USERLISTBean> USERLIST) {
        this.USERLIST = USERLIST;
    }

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
     * Static nested, so entries can be created without an outer instance.
     */
    public static class USERLISTBean {
        /**
         * F_DWMC : 其他
         * isSelect : true
         */

        private String F_BH;
        private String F_DWMC;
        private String F_MC;
        private String F_NAME;
        private String F_ZGBH;
        private String F_SSXMMC;
        private String F_SSZZJGMC;

        /**
         * These accessors sit above their field F_SSBMMC; declaration order has no effect on
         * behaviour.
         */
        public String getF_SSBMMC() {
            return F_SSBMMC;
        }

        public void setF_SSBMMC(String f_SSBMMC) {
            F_SSBMMC = f_SSBMMC;
        }

        private String F_SSBMMC;

        /**
         * Primitive boolean, false by default; the accessor pair isSelect/setSelect means
         * accessor-based mapping sees a property named select, while field-based mapping sees
         * isSelect.
         */
        private boolean isSelect;

        public String getF_NAME() {
            return F_NAME;
        }

        public void setF_NAME(String F_NAME) {
            this.F_NAME = F_NAME;
        }

        public String getF_ZGBH() {
            return F_ZGBH;
        }

        public void setF_ZGBH(String F_ZGBH) {
            this.F_ZGBH = F_ZGBH;
        }

        public String getF_DWMC() {
            return F_DWMC;
        }

        public void setF_DWMC(String F_DWMC) {
            this.F_DWMC = F_DWMC;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getF_SSZZJGMC() {
            return F_SSZZJGMC;
        }

        public void setF_SSZZJGMC(String f_SSZZJGMC) {
            F_SSZZJGMC = f_SSZZJGMC;
        }

        public String getF_SSXMMC() {
            return F_SSXMMC;
        }

        public void setF_SSXMMC(String f_SSXMMC) {
            F_SSXMMC = f_SSXMMC;
        }

        public String getF_BH() {
            return F_BH;
        }

        public void setF_BH(String F_BH) {
            this.F_BH = F_BH;
        }

        public String getF_MC() {
            return F_MC;
        }

        public void setF_MC(String F_MC) {
            this.F_MC = F_MC;
        }
    }
}
