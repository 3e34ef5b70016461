/*
 * Hosts another fragment inside contentLayout, chosen from a registry stub. The stub's "show"
 * attribute names the fragment class, and the parameters that AbfragmentDataUtil extracts become
 * the child's string arguments. If there is no stub, or the class cannot be loaded, instantiated
 * or cast, FragmentFirst is shown instead. Visibility changes forward an onResume call to the
 * child.
 */
package com.ef.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.core.xml.StubObject;
import com.ef.frame.baseui.BaseFragment;
import com.ef.util.AbfragmentDataUtil;

import java.util.Hashtable;
import java.util.Map;

public class DisplayOtherFragment extends BaseFragment {
    public static final String TAG = "DisplayOtherFragment";
    View rootView;
    private StubObject stubObject;
    Fragment frag = null;
    /**
     * Used when the system recreates the fragment; stubObject then stays null, which initFragment
     * treats as a restore.
     */
    public DisplayOtherFragment(){}

    /**
     * The stub is held only in a field, so recreation loses it, which is why initFragment has a
     * restore branch.
     */
    public DisplayOtherFragment(StubObject stubObject) {
        this.stubObject = stubObject;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(TAG, "加载第三方fragment");
        rootView = inflater.inflate(com.ef.mobilecomps.R.layout.fragment_diaplayother, null);
        initFragment();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When BaseFragment's isVisibleState flag is set, the child gets an extra onResume call.
        if(isVisibleState){
            resumeFragment();
        }
    }

    private void initFragment() {
        if (stubObject == null) {
            // Recreated by the system: the child fragment manager restores the previous child.
            frag = getChildFragmentManager().findFragmentById(com.ef.mobilecomps.R.id.contentLayout);
            // Falls back to FragmentFirst only when no child was restored.
            if (frag == null) {
                frag = new FragmentFirst();
                getChildFragmentManager().beginTransaction().replace(com.ef.mobilecomps.R.id.contentLayout,
                        frag).commitAllowingStateLoss();
            }
            return;
        }
        Hashtable<String, String> stubTable = stubObject.getStubTable();
        String showClassName = stubTable.get("show");
        Bundle bundle = new Bundle();
        Map<String, String> paramAndValue = AbfragmentDataUtil.getParamAndValue(stubTable);
        // Each map entry becomes a string argument; for example, an entry title→Home becomes
        // bundle key "title" with value "Home".
        for(String key : paramAndValue.keySet()){
            Log.i(TAG, "key=" + key + ":value=" + paramAndValue.get(key));
            bundle.putString(key, paramAndValue.get(key));
        }
        // Any failure is printed and left to the finally block: a missing "show" value, a class
        // that is not a Fragment, or one without a public no-arg constructor.
        try {
            Class clazz = Class.forName(showClassName);
            if (clazz != null) {
                frag = (Fragment) clazz.newInstance();
                frag.setArguments(bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block ensures a non-null child, so the transaction below always has a
            // fragment.
            if (frag == null) {
                frag = new FragmentFirst();
            }
        }
        // commitAllowingStateLoss lets this run even after state was saved, at the cost that the
        // transaction may be lost on restore.
        getChildFragmentManager().beginTransaction().replace(com.ef.mobilecomps.R.id.contentLayout,
                frag).commitAllowingStateLoss();

    }

    private void resumeFragment() {
        if (frag != null) {
            frag.onResume();
        }
    }

    @Override
    public void onResume() {
        Log.i(TAG, "-----onResume---");
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(TAG, "-----onStop---");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "-----onPause---");
    }
}
