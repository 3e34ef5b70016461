package com.ef.chat.model;

/**
 * A row of the local search result: type 0 a contact (bean is the User), 1 a group (bean is the
 * Group), 2 a section title (name); id is the user or group id opened on a tap.
 */
public class ChatLocalSerachBean {
    private final int type;
    private final String name;
    private final Object bean;
    private final int id;

    private ChatLocalSerachBean(Builder builder) {
        type = builder.type;
        name = builder.name;
        bean = builder.bean;
        id = builder.id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Object getBean() {
        return bean;
    }

    public int getId() {
        return id;
    }

    public static class Builder {
        private int type;
        private String name;
        private Object bean;
        private int id;

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder bean(Object bean) {
            this.bean = bean;
            return this;
        }

        public Builder id(int id) {
            this.id = id;
            return this;
        }

        public ChatLocalSerachBean build() {
            return new ChatLocalSerachBean(this);
        }
    }
}
