package com.ef.utils.luban;

/**
 * Names the compressed file of a source picture.
 */
public interface OnRenameListener {

    String rename(String filePath);
}
