/*
 * An error page that only inflates a fixed error layout; the lifecycle overrides just defer to the
 * base class.
 */
package com.ef.frame.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ef.frame.baseui.BaseFragment;
import com.ef.mobilemanager.R;

public class ErrorFragment extends BaseFragment {

    public static final String TAG = "FragmentFirst";

    View rootView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null parent, the layout's root layout attributes are not applied from a
        // container, and the view is not attached here.
        rootView = inflater.inflate(R.layout.manager_fragment_error, null);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
