package com.ef.chat.model;

import java.io.Serializable;

/**
 * What a chat shows in its top float view: clazzName names the IChatTopFloatView class that the
 * conversation creates by reflection, data is what it renders.
 */
public class ChatTopFloatModel<T> implements Serializable {
    private String clazzName;
    private T data;

    public String getClazzName() {
        return clazzName;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
