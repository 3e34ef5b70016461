// Stand-in for skin-support 4.x (ximsfei, served only on JCenter): keeps the load strategies and
// view inflaters, checks that a skin file exists and reports the load to the listener; it does
// not swap the app's resources for the skin's.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

public class SkinAppCompatViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return null;
    }
}
