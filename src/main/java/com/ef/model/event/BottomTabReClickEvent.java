/*
 * Carries the position and stub object of a bottom tab clicked again, with chaining setters, and
 * lets a page test whether the click concerns it.
 */
package com.ef.model.event;

import com.core.xml.StubObject;

public class BottomTabReClickEvent {
    private int position;
    private StubObject stubObject;

    public BottomTabReClickEvent() {}

    public BottomTabReClickEvent(int position, StubObject stubObject) {
        this.position = position;
        this.stubObject = stubObject;
    }

    public int getPosition() {
        return position;
    }

    public BottomTabReClickEvent setPosition(int position) {
        this.position = position;
        return this;
    }

    public StubObject getStubObject() {
        return stubObject;
    }

    public BottomTabReClickEvent setStubObject(StubObject stubObject) {
        this.stubObject = stubObject;
        return this;
    }

    /**
     * 判断是否是子页面
     */
    public boolean isChildPage(StubObject layoutStub) {
        if (layoutStub == null) {
            return false;
        } else {
            // Matches the page's own stub, or a child whose _parentID (read with default "")
            // equals the event stub's ID; e.g. event ID "T1" and layout _parentID "T1" gives true.
            // The event's stubObject must be set first, as its ID is read here.
            return layoutStub.getID().equals(stubObject.getID()) || layoutStub.getString("_parentID", "").equals(stubObject.getID());
        }
    }
}
