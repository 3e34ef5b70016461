/*
 * Carries an error code, an error text and a bill as a raw HashMap, and converts that map on
 * demand into a fastjson JSONObject that is cached for later reads.
 */
package com.jaltatec.taskcomps.mvvm.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.HashMap;

public class BillFenluResponse implements Serializable {

    private String ErrorString;
    private int ErrorCode;
    private HashMap BillData;
    private JSONObject billDataJSONObject;

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getErrorString() {
        return ErrorString;
    }

    public void setErrorString(String ErrorString) {
        this.ErrorString = ErrorString;
    }

    public HashMap getBillData() {
        return BillData;
    }

    public void setBillData(HashMap BillData) {
        this.BillData = BillData;
    }

    /**
     * Converts only once and keeps the result, so a later setBillData does not refresh it. A
     * failed conversion or cast caches an empty object. A null result is retried on the next call.
     */
    public JSONObject getBillDataJSONObject() {
        if (billDataJSONObject == null) {
            try {
                billDataJSONObject = (JSONObject) JSON.toJSON(BillData);
            } catch (Exception e) {
                e.printStackTrace();
                billDataJSONObject= new JSONObject();
            }
        }
        return billDataJSONObject;
    }
}
