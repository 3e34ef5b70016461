/*
 * EventBus event; type 0 is posted after the chosen home-page menus are saved.
 */
package com.ef.common.editmenu;

public class EventMenuBean {
    public EventMenuBean(int type) {
        this.type = type;
    }

    public int type;
}
