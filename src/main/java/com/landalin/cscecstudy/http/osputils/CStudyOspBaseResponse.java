package com.landalin.cscecstudy.http.osputils;

/**
 * Answer of the safety platform's mobile services: {"code": 0, "message": "...", "data": ...};
 * code 0 is success. The live broadcast's video platform answers in the same form with code "200".
 */
public class CStudyOspBaseResponse<T> {

    private String code;

    private String message;

    private T data;

    public boolean isSuccess() {
        return "0".equals(code);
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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
