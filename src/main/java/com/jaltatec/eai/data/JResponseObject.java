package com.jaltatec.eai.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The answer of the EAI back end: an error code (-1 on failure) and text, one result object and
 * named results (which may be JResponseObjects of their own, e.g. "pingtai").
 */
public class JResponseObject implements Serializable {

    private int errorCode;
    private String errorString;
    private Object responseObject;
    private Map<String, Object> responseMap = new HashMap<>();

    public JResponseObject(int errorCode, String errorString, Object responseObject) {
        this.errorCode = errorCode;
        this.errorString = errorString;
        this.responseObject = responseObject;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorString() {
        return errorString;
    }

    public Object getResponseObject() {
        return responseObject;
    }

    public Map<String, Object> getResponseMap() {
        return responseMap;
    }
}
