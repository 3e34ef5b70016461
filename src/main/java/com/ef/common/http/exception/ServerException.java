package com.ef.common.http.exception;

/** An error the app's server answered with: its own code and message. */
public class ServerException extends RuntimeException {

    private final int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
