package com.pf.aliyunplayer.interfaces;

import com.pf.aliyunplayer.HideType;

/**
 * What the player view asks of its overlays (the control bar).
 */
public interface ViewAction {
    void reset();

    void show();

    void hide(HideType hideType);

    void setScreenModeStatus(boolean isLandScape);
}
