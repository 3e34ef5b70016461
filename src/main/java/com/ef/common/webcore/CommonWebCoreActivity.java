/*
 * Deprecated web container that only plugs a plain CommonWebCoreFragment into the library
 * activity.
 */
package com.ef.common.webcore;

import com.lb.webcore.ui.CommonWebCoreFragment;
import com.lb.webcore.ui.WebCoreBaseFragment;

@Deprecated
public class CommonWebCoreActivity extends com.lb.webcore.ui.CommonWebCoreActivity {
    @Override
    protected WebCoreBaseFragment createWebCoreFragment() {
        return new CommonWebCoreFragment();
    }

}
