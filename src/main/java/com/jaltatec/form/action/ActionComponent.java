package com.jaltatec.form.action;

import com.jaltatec.action.IAction;
import com.jaltatec.form.base.IComponent;

/**
 * An action declared in a form's XML: a component with a text and an icon that a widget
 * (FormCardButton's action property) runs.
 */
public abstract class ActionComponent implements IComponent, IAction {

    public abstract void setActionText(String actionText);

    public abstract String getActionText();

    public abstract void setActionIcon(String actionIcon);

    public abstract String getActionIcon();

    public abstract void doUpdate();
}
