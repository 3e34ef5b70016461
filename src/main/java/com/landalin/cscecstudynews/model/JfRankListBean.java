/*
 * Wraps one page of ranking results. It carries the total count and page count as ints, which
 * default to 0 when never set. The rows sit in a list of JfRankBean, and one further JfRankBean is
 * kept beside that list.
 */
package com.landalin.cscecstudynews.model;

import java.io.Serializable;
import java.util.List;

public class JfRankListBean implements Serializable {

    private int ALLCOUNT;
    private int ALLPAGE;
    private List<JfRankBean> DATA;
    /**
     * Held apart from DATA; nothing here ties it to an entry of that list or checks that it
     * appears there.
     */
    private JfRankBean CURRENT_DATA;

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

    public List<JfRankBean> getDATA() {
        return DATA;
    }

    public void setDATA(List<JfRankBean> DATA) {
        this.DATA = DATA;
    }

    public JfRankBean getCURRENT_DATA() {
        return CURRENT_DATA;
    }

    public void setCURRENT_DATA(JfRankBean CURRENT_DATA) {
        this.CURRENT_DATA = CURRENT_DATA;
    }


}
