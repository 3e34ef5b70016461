package com.ef.frame.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.core.xml.StubObject;
import com.ef.frame.activity.helper.EFAppAccountActivityHelper;
import com.ef.frame.baseui.EFActivity;
import com.ef.frame.widget.EFSlidingTabStrip;
import com.ef.frame.xmlparse.EFAppAccountRegistry;
import com.ef.frame.xmlparse.EFXmlConstants;
import com.ef.mobilemanager.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An app account laid out with tabs on top: one tab per first-level menu of the app account
 * (menuRoot) plus the message tab, the chosen one's fragment below, and a menu button (about,
 * help, exit, the menus).
 */
public class EFAppAccountActivity extends EFActivity {

    private EFAppAccountActivityHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout top = new LinearLayout(this);
        EFSlidingTabStrip tabStrip = new EFSlidingTabStrip(this);
        top.addView(tabStrip, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        final ImageView menu = new ImageView(this);
        menu.setImageResource(R.drawable.ef_title_view_add);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        top.addView(menu, new LinearLayout.LayoutParams(size, size));
        root.addView(top);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        List<StubObject> menus = EFAppAccountRegistry.getStubListByElementName(EFXmlConstants.ELE_MENU_ROOT);
        final List<StubObject> oneLevel = menus == null ? new ArrayList<>() : menus;
        helper = new EFAppAccountActivityHelper(this, tabStrip);
        if (savedInstanceState != null) {
            helper.setCurrentPosition(savedInstanceState.getInt("currentPosition", 0));
        }
        if (!oneLevel.isEmpty()) {
            helper.createSlidingTabStrip(oneLevel, savedInstanceState);
        }
        menu.setOnClickListener(v -> helper.createPopupMenu(v, oneLevel));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentPosition", helper.getCurrentPosition());
    }
}
