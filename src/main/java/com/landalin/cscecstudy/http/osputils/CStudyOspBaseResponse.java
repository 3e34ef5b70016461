package com.landalin.cscecstudy.http.osputils;

/**
 * Answer of the safety platform's mobile services: {"code": 0, "message": "...", "data": ...};
 * code 0 is success.
 */
public class CStudyOspBaseResponse<T> {

    private int code = -1;

    private String message;

    private T data;

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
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
