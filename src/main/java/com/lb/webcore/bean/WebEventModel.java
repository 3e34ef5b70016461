package com.lb.webcore.bean;

/**
 * An event a page sends through the WebEvent bridge call; posted on the EventBus.
 */
public class WebEventModel {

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
