// Stand-in for the app's fork of SwipeBackLayout's SwipeBackActivity (not served here): an
// AppCompatActivity with the swipe-back switch, the status-bar hook that subclasses override
// (called once the activity is created), loading hooks that subclasses fill, and the shared
// status-bar font mode (0 = light text), and the fork's loadRootFragment.
package me.imid.swipebacklayout.lib.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SwipeBackActivity extends AppCompatActivity {

    private static int statusFontMode = 0;
    private SwipeBackLayout swipeBackLayout;

    public static int getStatusFontMode() {
        return statusFontMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor();
        setStatusBarFontColor();
    }

    /** Dark status-bar text when the shared font mode is 1; subclasses choose their own. */
    protected void setStatusBarFontColor() {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(statusFontMode == 1
                ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Colours the status bar; the stand-in leaves the theme's colour. */
    protected void setStatusBarColor() {
    }

    /** Keeps input fields above the keyboard under an immersive status bar; subclasses say where. */
    public void fixInputWithImmersion() {
    }

    /** Lets this view take the window insets (status bar, keyboard) as padding. */
    protected void setApplyWindowInsets(ViewGroup view) {
        if (view != null) {
            view.setFitsSystemWindows(true);
            view.requestApplyInsets();
        }
    }

    /** Shows a loading state; subclasses show their dialog. */
    public void showLoading(String msg) {
    }

    public void dismissLoading() {
    }

    public SwipeBackLayout getSwipeBackLayout() {
        if (swipeBackLayout == null) {
            swipeBackLayout = new SwipeBackLayout(this);
        }
        return swipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    /**
     * The fork's loadRootFragment (its base is a fragment-stack activity): puts the screen's first
     * fragment into the container, unless a recreated activity already restored one there.
     */
    public void loadRootFragment(int containerId, Fragment toFragment) {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentById(containerId) == null) {
            fm.beginTransaction()
                    .add(containerId, toFragment, toFragment.getClass().getName())
                    .commitAllowingStateLoss();
        }
    }
}
