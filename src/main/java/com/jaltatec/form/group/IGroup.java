package com.jaltatec.form.group;

import com.jaltatec.form.comp.IUIComponent;

/**
 * A form component that holds child components.
 */
public interface IGroup {

    void addChildComponent(IUIComponent comp);
}
