// Stand-in for skin-support 4.x (ximsfei, served only on JCenter): keeps the load strategies and
// view inflaters, checks that an SD-card skin file exists (built-in skins always load) and reports
// the load to the listener; it does not swap the app's resources for the skin's.
package skin.support;

import android.app.Application;
import android.content.Context;
import android.util.SparseArray;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import skin.support.app.SkinLayoutInflater;
import skin.support.load.SkinSDCardLoader;

public class SkinCompatManager {

    private static SkinCompatManager instance;
    private final Context context;
    private final SparseArray<SkinSDCardLoader> strategies = new SparseArray<>();
    private final List<SkinLayoutInflater> inflaters = new ArrayList<>();
    private String currentSkin = "";

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    private SkinCompatManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SkinCompatManager withoutActivity(Application application) {
        instance = new SkinCompatManager(application);
        return instance;
    }

    public static SkinCompatManager getInstance() {
        return instance;
    }

    public SkinCompatManager addStrategy(SkinSDCardLoader strategy) {
        strategies.put(strategy.getType(), strategy);
        return this;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        inflaters.add(inflater);
        return this;
    }

    public SkinCompatManager setSkinStatusBarColorEnable(boolean enable) {
        return this;
    }

    /** Loads the skin chosen last (none yet: the default look). */
    public void loadSkin() {
        loadSkin(currentSkin, null, 0);
    }

    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (listener != null) {
            listener.onStart();
        }
        SkinSDCardLoader loader = strategies.get(strategy);
        if (skinName == null || skinName.isEmpty()) {
            currentSkin = "";
            if (listener != null) {
                listener.onSuccess();
            }
        } else if (loader == null || new File(loader.skinFile(context, skinName)).isFile()) {
            // A built-in skin (no SD-card strategy) or a skin file that is there.
            currentSkin = skinName;
            if (listener != null) {
                listener.onSuccess();
            }
        } else if (listener != null) {
            listener.onFailed("皮肤资源获取失败");
        }
    }

    public void restoreDefaultTheme() {
        currentSkin = "";
    }
}
