package com.lb.webcore.bean;

/**
 * A native event to be passed on to the page (posted on the EventBus by the app).
 */
public class MobileEventModel {

    private String name;
    private String data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
