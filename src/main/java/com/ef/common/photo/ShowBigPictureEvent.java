/*
 * Pairs a file list with a position, both set once in the constructor and only read afterwards;
 * the list is kept by reference, not copied.
 */
package com.ef.common.photo;

import com.ef.mobile.model.UriFileBean;

import java.util.ArrayList;

public class ShowBigPictureEvent {
    private ArrayList<UriFileBean> mFiles;
    private int position;

    public ShowBigPictureEvent(ArrayList<UriFileBean> mFiles, int position) {
        this.mFiles = mFiles;
        this.position = position;
    }

    public ArrayList<UriFileBean> getmFiles() {
        return mFiles;
    }

    public int getPosition() {
        return position;
    }
}
