// Stand-in for skin-support 4.x (ximsfei, served only on JCenter): keeps the load strategies and
// view inflaters, checks that a skin file exists and reports the load to the listener; it does
// not swap the app's resources for the skin's.
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SkinCompatRelativeLayout extends RelativeLayout implements SkinCompatSupportable {

    public SkinCompatRelativeLayout(Context context) {
        super(context);
    }

    public SkinCompatRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void applySkin() {
    }
}
