package com.ef.mobile.event;

/** Posted when the user's function rights (gnqx) were stored again, so menus filter anew. */
public class GnqxRefreshEvent {

    public int type;

    public GnqxRefreshEvent(int type) {
        this.type = type;
    }

    public int getCode() {
        return type;
    }
}
