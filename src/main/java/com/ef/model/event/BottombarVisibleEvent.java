package com.ef.model.event;

/**
 * Shows or hides the home screen's bottom tab bar.
 */
public class BottombarVisibleEvent {

    private final boolean visible;

    public BottombarVisibleEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
