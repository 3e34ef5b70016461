/*
 * Web core contract for the fragment side, which also handles key-down events and returns a
 * boolean.
 */
package com.ef.common.interfaces.web;

import android.view.KeyEvent;

public interface IWebCoreUiFragment extends IWebCoreUi {

    boolean onKeyDown(int keyCode, KeyEvent event);
}
