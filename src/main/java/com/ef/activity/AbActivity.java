package com.ef.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ef.base.PmBaseActivity;
import com.ef.view.titlebar.AbBottomBar;

/**
 * A screen whose content sits in a drawer layout, above a bottom bar, with a left drawer that a
 * fragment can be put into ({@link #getDrawerLayoutLeftLayoutResId()}). The frame is made by
 * {@link #setAbContentView(int)}; the drawer stays locked until a subclass unlocks it. A screen of
 * the app's PmBaseActivity chain: the watermark joins its content.
 */
public class AbActivity extends PmBaseActivity {

    private DrawerLayout drawerLayout;
    private AbBottomBar bottomBar;
    private int leftLayoutId;

    public void setAbContentView(int layoutResID) {
        drawerLayout = new DrawerLayout(this);
        LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        FrameLayout content = new FrameLayout(this);
        getLayoutInflater().inflate(layoutResID, content, true);
        body.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        bottomBar = new AbBottomBar(this);
        body.addView(bottomBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        drawerLayout.addView(body, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout left = new FrameLayout(this);
        leftLayoutId = View.generateViewId();
        left.setId(leftLayoutId);
        DrawerLayout.LayoutParams leftParams = new DrawerLayout.LayoutParams(
                getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.gravity = Gravity.LEFT;
        drawerLayout.addView(left, leftParams);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        setContentView(drawerLayout);
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    public AbBottomBar getBottomBar() {
        return bottomBar;
    }

    /** Lets a raised bottom tab stand out above the bar instead of being cut off. */
    protected void changeNavigationHeightNew() {
        bottomBar.setClipChildren(false);
        ((ViewGroup) bottomBar.getParent()).setClipChildren(false);
    }

    public int getDrawerLayoutLeftLayoutResId() {
        return leftLayoutId;
    }
}
