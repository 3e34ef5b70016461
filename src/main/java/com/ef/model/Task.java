package com.ef.model;

import java.io.Serializable;

/**
 * The base of the task beans that the home task lists show: a row's icon, title, line of info
 * and its count of things to do.
 */
public class Task implements Serializable {
    private String icon;
    private String title;
    private String info;
    private int todoNum;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public int getTodoNum() {
        return todoNum;
    }
}
