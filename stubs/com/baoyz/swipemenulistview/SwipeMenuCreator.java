/* Stand-in for com.baoyz.swipemenulistview (SwipeMenuListView library, not served here). */
package com.baoyz.swipemenulistview;

/** Builds the menu shown for a row when it is swiped. */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
