package com.cydevio.security.sdk.view;

/**
 * A point of the 3x3 gesture grid.
 */
public class GesturePoint {

    /** Column x and row y, 0 to 2. */
    public static class Cell {
        public final int x;
        public final int y;

        public Cell(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }
}
