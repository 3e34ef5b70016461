package com.ef.frame.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.core.xml.StubObject;
import com.ef.frame.baseui.BaseFragment;
import com.ef.frame.baseui.EFActivity;
import com.ef.mobilecomps.R;
import com.ef.util.AbFragmentManager;

/**
 * Hosts the fragment of a registry entry ("stubObject" extra) full screen: the screen that
 * {@link AbFragmentManager} opens for a menu entry that names a fragment.
 */
public class CommonTransformFragmentActivity extends EFActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.common_transform_container);
        setContentView(container);
        if (savedInstanceState != null) {
            return;
        }
        StubObject stubObject = (StubObject) getIntent().getSerializableExtra("stubObject");
        // AbFragmentManager opened this screen for the stub's AndroidShow; a "show" that names no
        // class here is another platform's page (a chat card carries both), so AndroidShow is shown
        try {
            Class.forName(stubObject.getString("show", "java.lang.Object"));
        } catch (ClassNotFoundException e) {
            stubObject.getStubTable().remove("show");
        }
        BaseFragment fragment = new AbFragmentManager(this).getFragment(stubObject);
        if (fragment.getArguments() == null) {
            fragment.setArguments(getIntent().getExtras());
        }
        getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
    }
}
