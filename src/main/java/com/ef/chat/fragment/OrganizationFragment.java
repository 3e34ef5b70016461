/*
 * Inflates the organization layout and returns it as the fragment's view, with no further setup.
 */
package com.ef.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ef.chat.R;
import com.ef.frame.baseui.BaseFragment;

public class OrganizationFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_organization, container, false);
        return rootView;
    }
}
