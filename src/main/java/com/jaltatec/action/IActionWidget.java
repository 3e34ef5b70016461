package com.jaltatec.action;

/**
 * A widget that runs a bound IAction.
 */
public interface IActionWidget {
    IAction getAction();

    void setAction(IAction action);

    boolean getEnabled();
}
