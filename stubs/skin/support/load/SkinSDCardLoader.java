// Stand-in for skin-support 4.x (ximsfei, served only on JCenter): keeps the load strategies and
// view inflaters, checks that a skin file exists and reports the load to the listener; it does
// not swap the app's resources for the skin's.
package skin.support.load;

import android.content.Context;

public abstract class SkinSDCardLoader {

    protected abstract String getSkinPath(Context context, String skinName);

    public abstract int getType();

    /** The file the skin of this name is loaded from. */
    public final String skinFile(Context context, String skinName) {
        return getSkinPath(context, skinName);
    }
}
