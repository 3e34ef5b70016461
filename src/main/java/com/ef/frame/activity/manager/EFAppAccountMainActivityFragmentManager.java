/*
 * Manages the main screen's per-tab EFAppAccountPagerSlidingTabFragment instances in
 * R.id.fragment_container. Each is tagged by position, and the EFTabBar selection is kept in step
 * with the shown tab. setEfTabBar must run before showFragment or initAllTabFragment, because both
 * call setSelectedTab on the bar. initAllTabFragment can add every tab's fragment up front;
 * showFragment with keepOthers then shows the target and hides the previous one, and hideFragment
 * hides a single position.
 */
package com.ef.frame.activity.manager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.core.xml.StubObject;
import com.ef.frame.fragment.EFAppAccountPagerSlidingTabFragment;
import com.ef.frame.tabbar.EFTabBar;
import com.ef.mobilemanager.R;

import java.util.List;

public class EFAppAccountMainActivityFragmentManager {

    /**
     * Public so other classes can look up a tab's fragment; tab i's tag is this prefix plus i.
     */
    public static final String FRAGMENT_TAG_PREFIX = "EFMainActivity_fragment_tag_";

    private FragmentManager fragmentManager;
    /**
     * 当前选中的item
     */
    private int currentPosition = -1;

    private EFTabBar efTabBar;

    public EFAppAccountMainActivityFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * 显示position对应的fragment，如果fragment不存在，就新建。
     * 如果保留其它fragment,即keepOthers=true，只hide其它fragment；
     * 如果不保留其它fragment，即keepOthers=false，把其它fragment都替换掉。
     *
     * @param position
     * @param stub            设置fragment要展现的内容
     * @param keepOthers 是否保留其它的fragment
     */
    public EFAppAccountPagerSlidingTabFragment showFragment(int position, StubObject stub, boolean keepOthers) {
        // The early return also skips the tab bar update. The cast yields null when no fragment
        // carries this tag.
        if (currentPosition == position) {
            return (EFAppAccountPagerSlidingTabFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_PREFIX + currentPosition);
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        EFAppAccountPagerSlidingTabFragment fragment;
        if (keepOthers) {
            fragment = showFragmentRaw(fragmentTransaction, position, stub);

            // Looked up by the previous position before currentPosition is overwritten below.
            Fragment oldFragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG_PREFIX + currentPosition);
            if (oldFragment != null && !oldFragment.isHidden()) {
                fragmentTransaction.hide(oldFragment);
            }
        } else {
            fragment = EFAppAccountPagerSlidingTabFragment.newInstance(position, stub);
            // replace drops the other tabs' fragments, so later lookups by their tags return null.
            fragmentTransaction.replace(R.id.fragment_container, fragment, FRAGMENT_TAG_PREFIX + position);
        }

        fragmentTransaction.commit();

        currentPosition = position;
        // Throws if no tab bar has been set.
        efTabBar.setSelectedTab(position);

        return fragment;
    }

    private EFAppAccountPagerSlidingTabFragment showFragmentRaw(FragmentTransaction fragmentTransaction, int position, StubObject stub) {
        EFAppAccountPagerSlidingTabFragment fragment;
        // Any fragment found under this tag is cast to the pager type, so only that type may use
        // these tags.
        fragment = (EFAppAccountPagerSlidingTabFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_PREFIX + position);
        if (fragment == null) {
            fragment = EFAppAccountPagerSlidingTabFragment.newInstance(position, stub);
            fragmentTransaction.add(R.id.fragment_container, fragment, FRAGMENT_TAG_PREFIX + position);
        } else {
            if (fragment.isHidden()) {
                fragmentTransaction.show(fragment);
            }
        }
        return fragment;
    }

    public void initAllTabFragment(List<StubObject> stubList, int startPosition) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        EFAppAccountPagerSlidingTabFragment fragment;
        // Only missing tags are added; fragments restored by the fragment manager are kept.
        // Nothing is hidden here, so the added fragments all stay visible until showFragment or
        // hideFragment hides them.
        for (int i = 0; i < stubList.size(); i++) {
            fragment = (EFAppAccountPagerSlidingTabFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_PREFIX + i);
            if (fragment == null) {
                fragment = EFAppAccountPagerSlidingTabFragment.newInstance(i, stubList.get(i));
                fragmentTransaction.add(R.id.fragment_container, fragment, FRAGMENT_TAG_PREFIX + i);
            }
        }
        fragmentTransaction.commit();

        // The index is set without showing anything, so a later showFragment(startPosition)
        // returns early and leaves visibility as it is.
        currentPosition = startPosition;
        efTabBar.setSelectedTab(startPosition);
    }

    public void hideFragment(int position) {
        fragmentManager.beginTransaction();
        // Hides the fragment only if it exists and is visible; otherwise an empty transaction is
        // committed. currentPosition is not changed.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG_PREFIX + position);
        if(fragment != null && !fragment.isHidden()){
            fragmentTransaction.hide(fragment);
        }
        fragmentTransaction.commit();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public EFTabBar getEfTabBar() {
        return efTabBar;
    }

    /**
     * Must be set before any call that selects a tab.
     */
    public void setEfTabBar(EFTabBar efTabBar) {
        this.efTabBar = efTabBar;
    }
}
