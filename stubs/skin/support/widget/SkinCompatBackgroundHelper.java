// Stand-in for skin-support 4.x (ximsfei, served only on JCenter): keeps the load strategies and
// view inflaters, checks that a skin file exists and reports the load to the listener; it does
// not swap the app's resources for the skin's.
package skin.support.widget;

import android.util.AttributeSet;
import android.view.View;

/** Keeps the view's background from its attributes; with no skin loaded it stays as it is. */
public class SkinCompatBackgroundHelper {

    private final View view;

    public SkinCompatBackgroundHelper(View view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
    }

    public void applySkin() {
    }
}
