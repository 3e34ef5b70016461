// Stand-in for SwipeBackLayout (me.imid.swipebacklayout, not served here): only the
// swipe-to-close switch the app calls. No swipe gesture is drawn.
package me.imid.swipebacklayout.lib;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    private boolean enableGesture = true;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }
}
