package com.jaltatec.action;

/**
 * An action a form widget runs when it is used (a button's click, when its script does not
 * handle it).
 */
public interface IAction {
    void doAction();
}
