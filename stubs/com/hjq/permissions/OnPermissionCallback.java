// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, served only on JitPack): asks
// for runtime permissions through a headless fragment and reports granted and denied ones.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** all: every permission asked for was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: at least one was denied for good ("don't ask again"). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
