package com.ef.model.event;

import android.view.View;

import com.core.xml.StubObject;

/**
 * The bottom tab of the menu item stubObject was tapped again while selected.
 */
public class NavarTabReselectedEvent {

    private final View view;
    private final StubObject stubObject;

    public NavarTabReselectedEvent(View view, StubObject stubObject) {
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
