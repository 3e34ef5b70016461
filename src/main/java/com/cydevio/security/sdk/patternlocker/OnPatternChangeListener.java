package com.cydevio.security.sdk.patternlocker;

import java.util.List;

/**
 * Drawing events of a PatternLockerView; hitIndexList holds the touched cells, 0 to 8 row by row.
 */
public interface OnPatternChangeListener {

    void onStart(PatternLockerView view);

    void onChange(PatternLockerView view, List<Integer> hitIndexList);

    void onComplete(PatternLockerView view, List<Integer> hitIndexList);

    void onClear(PatternLockerView view);
}
