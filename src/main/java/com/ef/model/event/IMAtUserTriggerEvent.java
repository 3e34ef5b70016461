/*
 * Carries the User object for an @-mention trigger, with a chaining setter to replace it.
 */
package com.ef.model.event;

import com.ef.imsdklib.message.model.User;

public class IMAtUserTriggerEvent {

    private User user;

    public IMAtUserTriggerEvent(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    public IMAtUserTriggerEvent setUser(User user) {
        this.user = user;
        return this;
    }
}
