/*
 * Hosts a Fragment chosen at runtime. The intent's fragmentName extra is a fully qualified class
 * name, which is instantiated by reflection, given all the intent extras as arguments, and placed
 * in fragment_container. The Back key is first offered to the hosted fragment when it implements
 * OnKeyBackListener.
 */
package com.ef.chat.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ef.chat.R;
import com.ef.frame.baseui.EFActivity;
import com.pf.utilcode.util.LogUtils;

public class TransformFragmentActivity extends EFActivity {
    public static final String EXTRA_FRAGMENT_NAME = "fragmentName";
    private String fragmentName;
    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transform_fragment);
        fragmentName = getIntent().getStringExtra(EXTRA_FRAGMENT_NAME);
        // After recreation, the fragment manager has already restored the fragment, so it is
        // reused instead of being replaced by a second instance.
        if (savedInstanceState != null) {
            fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (fragment != null) {
                return;
            }
        }
        try {
            // Needs an accessible no-argument constructor. A missing class or a failed
            // instantiation is only logged, and the container stays empty.
            fragment = (Fragment) Class.forName(fragmentName).newInstance();
            fragment.setArguments(getIntent().getExtras());
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, fragment);
            fragmentTransaction.commit();
        } catch (InstantiationException e) {
           LogUtils.e(e);
        } catch (IllegalAccessException e) {
           LogUtils.e(e);
        } catch (ClassNotFoundException e) {
           LogUtils.e(e);
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // True from OnKeyBack consumes the key; false lets the activity handle Back as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && fragment instanceof OnKeyBackListener) {
            if (((OnKeyBackListener) fragment).OnKeyBack(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回键监听接口
     */
    public interface OnKeyBackListener {
        /**
         * Implemented by hosted fragments that want to intercept Back; return true when the key
         * has been handled.
         */
        boolean OnKeyBack(int keyCode, KeyEvent event);
    }
}
