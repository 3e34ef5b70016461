package com.landalin.tpformlib.model;

/**
 * A node of a help-list tree (an organisation or a person): id, name and whether it is chosen.
 */
public class FormTreeNodeBean {

    private String id;
    private String name;
    private boolean click;

    public FormTreeNodeBean() {
    }

    public FormTreeNodeBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
