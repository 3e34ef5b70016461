package com.jaltatec.form.comp;

import com.jaltatec.frame.ViewSize;

/**
 * A form component that is laid out on screen: fixed or percentage size, gap to its siblings,
 * the parent it sits in and the size computed for it.
 */
public interface IUIComponent {

    void setLayout();

    int getGap();

    void setGap(int gap);

    int getPercentWidth();

    void setPercentWidth(int percentWidth);

    int getPercentHeight();

    void setPercentHeight(int percentHeight);

    ViewSize getViewSize();

    void setViewSize(ViewSize size);

    int getCompWidth();

    void setCompWidth(int width);

    int getCompHeight();

    void setCompHeight(int height);

    IUIComponent getParentComp();

    void setParentComp(IUIComponent parentComp);
}
