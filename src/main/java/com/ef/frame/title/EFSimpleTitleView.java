package com.ef.frame.title;

import android.content.Context;

/** The default title bar of the frame's screens. */
public class EFSimpleTitleView extends EFTitleView {

    public EFSimpleTitleView(Context context) {
        super(context);
    }
}
