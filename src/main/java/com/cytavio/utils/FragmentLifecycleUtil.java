/*
 * Attaches a single fragment lifecycle callback to an activity's support fragment manager and
 * detaches it later. The callback and the activity live in static fields, so each registration
 * overwrites the previous one, and unregisterFragmentLifecycle removes only the last stored
 * callback.
 */
package com.cytavio.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * 监听FragmentActivity内部的Fragment
 */
public class FragmentLifecycleUtil {

    private static FragmentActivity fragmentActivity;
    private static FragmentManager.FragmentLifecycleCallbacks mfragmentLifeCycle;

    public static void registerFragmentLifecycle(Activity activity, FragmentManager.FragmentLifecycleCallbacks fragmentLifecycle) {

        mfragmentLifeCycle = fragmentLifecycle;

        if (activity instanceof FragmentActivity) {

            fragmentActivity = (FragmentActivity) activity;
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            // Passing false limits the callback to fragments of this manager, so fragments nested
            // in child fragment managers do not trigger it.
            supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycle, false);

        }

    }

    public static void unregisterFragmentLifecycle(Activity activity) {

        if (activity instanceof FragmentActivity) {
            FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            supportFragmentManager.unregisterFragmentLifecycleCallbacks(mfragmentLifeCycle);

            fragmentActivity = null;
            mfragmentLifeCycle = null;
        }

    }
}
