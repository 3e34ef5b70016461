package com.pf.aliyunplayer;

/**
 * Why the control bar is hidden: Normal (auto-hide, shown again on tap) or End (playback ended,
 * stays hidden).
 */
public enum HideType {
    Normal,
    End
}
