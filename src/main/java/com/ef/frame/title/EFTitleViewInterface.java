package com.ef.frame.title;

/** A screen with a title bar its fragments can reach. */
public interface EFTitleViewInterface {
    EFTitleView getEFTitleView();
}
