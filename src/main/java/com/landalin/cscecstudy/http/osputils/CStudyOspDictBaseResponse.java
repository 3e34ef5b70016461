package com.landalin.cscecstudy.http.osputils;

/**
 * Paged list inside a platform answer: {"DATA": [...], "COUNT": rows in all, "ALLPAGE": pages}.
 */
public class CStudyOspDictBaseResponse<T> {

    private T DATA;

    private int COUNT;

    private int ALLPAGE;

    public T getDATA() {
        return DATA;
    }

    public void setDATA(T DATA) {
        this.DATA = DATA;
    }

    public int getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(int COUNT) {
        this.COUNT = COUNT;
    }

    public int getALLPAGE() {
        return ALLPAGE;
    }

    public void setALLPAGE(int ALLPAGE) {
        this.ALLPAGE = ALLPAGE;
    }
}
