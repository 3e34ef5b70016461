package com.ef.model.event;

import android.view.View;

import com.core.xml.StubObject;

/**
 * The menu at the top right of the page of the menu item stubObject was tapped.
 */
public class RightTopMenuClickEvent {

    private final View view;
    private final StubObject stubObject;

    public RightTopMenuClickEvent(View view, StubObject stubObject) {
        this.view = view;
        this.stubObject = stubObject;
    }

    public View getView() {
        return view;
    }

    public StubObject getStubObject() {
        return stubObject;
    }
}
