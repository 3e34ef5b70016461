package com.ef.frame.title;

import androidx.fragment.app.Fragment;

/** The title bar of the screen a fragment is in, or null when that screen has none. */
public class EFTitleViewUtils {

    public static EFTitleView getEFTitleView(Fragment fragment) {
        if (fragment.getActivity() instanceof EFTitleViewInterface) {
            return ((EFTitleViewInterface) fragment.getActivity()).getEFTitleView();
        }
        return null;
    }
}
