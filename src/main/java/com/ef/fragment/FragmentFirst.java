/*
 * Shows a fixed layout with no logic of its own; DisplayOtherFragment uses it as the fallback
 * child when no stub is given or its configured fragment cannot be created.
 */
package com.ef.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ef.frame.baseui.BaseFragment;

public class FragmentFirst extends BaseFragment {
    public static final String TAG = "FragmentFirst";
    View rootView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating with a null parent drops the layout root's layout parameters, so the hosting
        // container applies its own.
        rootView = inflater.inflate(com.ef.mobilecomps.R.layout.fragment_fir, null);
        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
