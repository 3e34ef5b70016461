package com.cydevio.security.sdk.bean;

/**
 * Envelope of every mapi/01 reply: status 1000 is success, msg the server's text, response_body
 * the payload (already decrypted by CommInterceptor).
 */
public class ApiResponse<T> {

    public int status;
    public String msg;
    public T response_body;
}
