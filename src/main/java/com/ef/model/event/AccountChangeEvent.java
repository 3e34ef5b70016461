/*
 * Holds no data; an instance is itself the notice of an account change.
 */
package com.ef.model.event;

/**
 * <p>
 * 账户切换监听
 *
 */
public class AccountChangeEvent {

    public AccountChangeEvent() {
    }
}
