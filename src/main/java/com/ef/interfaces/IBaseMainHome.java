/*
 * Hooks for a main home screen: the left drawer and whether it is allowed, menu loading and the
 * menu list, an update check, setup and refresh.
 */
package com.ef.interfaces;

import com.core.xml.StubObject;
import com.ef.frame.baseui.BaseFragment;

import java.util.List;

public interface IBaseMainHome {
    BaseFragment getLeftDrawerFragment();

    void checkUpdateAndGnqx();

    void loadXmlMenuFiles();

    void doBeforeSetContentView();

    void refreshUi();

    boolean isAllowLeftDrawer();

    List<StubObject> getMainMenuList();
}
