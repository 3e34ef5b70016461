package com.landalin.cscecstudy.http.osputils;

/**
 * Answer of rest/dict/querydict2: {"DATA": [...]} (dictionary rows of one level).
 */
public class CStudyOspDict2BaseResponse<T> {

    private T DATA;

    public T getDATA() {
        return DATA;
    }

    public void setDATA(T DATA) {
        this.DATA = DATA;
    }
}
