package com.ef.model.event;

import com.core.xml.StubObject;

/**
 * Renames the tab of a sliding-tab page: the tab of the menu item stubObject gets title.
 */
public class UpdatePageSlideTitleEvent {

    private final String title;
    private final StubObject stubObject;

    public UpdatePageSlideTitleEvent(String title, StubObject stubObject) {
        this.title = title;
        this.stubObject = stubObject;
    }

    public String getTitle() {
        return title;
    }

    public StubObject getStubObject() {
        return stubObject;
    }
}
