/*
 * Carries a list of F_ID holders as one parameter object; the list is null until
 * setDeletecollections runs, and it is stored by reference.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;
import java.util.List;

public class CsRemoveCollectionParam implements Serializable {

    private List<DeletecollectionsBean> deletecollections;

    public List<DeletecollectionsBean> getDeletecollections() {
        return deletecollections;
    }

    public void setDeletecollections(List<DeletecollectionsBean> deletecollections) {
        this.deletecollections = deletecollections;
    }

    /**
     * Each entry holds only an F_ID string, null until set.
     */
    public static class DeletecollectionsBean {

        private String F_ID;

        public String getF_ID() {
            return F_ID;
        }

        public void setF_ID(String F_ID) {
            this.F_ID = F_ID;
        }
    }
}
