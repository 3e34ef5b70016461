package com.jaltatec.frame;

/**
 * A width and height in pixels.
 */
public class ViewSize {

    private int width;
    private int height;


    public ViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
