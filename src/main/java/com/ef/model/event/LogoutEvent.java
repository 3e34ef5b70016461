package com.ef.model.event;

/**
 * Asks the app to log the user out: TYPE_DEFAULT (the user chose to; relaunch),
 * TYPE_LOGIN_OUT_OF_DATE (the login ran out; tell the user, log in again) or TYPE_OFFLINE
 * (forced offline by another device).
 */
public class LogoutEvent {

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_LOGIN_OUT_OF_DATE = 1;
    public static final int TYPE_OFFLINE = 2;

    private final int type;
    private String msg;

    public LogoutEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * The text to show the user; when null the default text for the type is shown.
     */
    public String getMsg() {
        return msg;
    }
}
