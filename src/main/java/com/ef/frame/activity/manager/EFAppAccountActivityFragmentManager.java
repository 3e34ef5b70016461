/*
 * Shows one fragment per position in R.id.fragment_container and tags each with the prefix plus
 * the position, so it can be found again later. It also remembers which position is current. With
 * keepPrevious, fragments are added once and then shown or hidden; without it, the container
 * content is replaced each time. A null stub list selects a chat fragment whose class name comes
 * from a string resource, with EFChatFragment as the fallback.
 */
package com.ef.frame.activity.manager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.core.xml.StubObject;
import com.ef.frame.fragment.EFAppAccountFragment;
import com.ef.frame.fragment.EFChatFragment;
import com.ef.mobilemanager.R;
import com.jaltatec.util.AppContext;

import java.util.List;

public class EFAppAccountActivityFragmentManager {

    /**
     * A fragment's tag is this prefix plus its position; position 2 gets
     * "EFAppAccountActivity_fragment_tag_2".
     */
    private static final String FRAGMENT_TAG_PREFIX = "EFAppAccountActivity_fragment_tag_";

    private FragmentManager fragmentManager;
    /**
     * 当前选中的item
     */
    private int currentPosition = -1;

    public EFAppAccountActivityFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * 显示position对应的fragment，如果fragment不存在，就新建。
     * 如果保留前一个fragment,即keepPrevious=true，只hide前一个fragment；
     * 如果不保留前一个fragment，即keepPrevious=false，把其它fragment都替换掉。
     *
     * @param position
     * @param stubList            设置fragment要展现的内容
     * @param keepPrevious 是否保留前一个fragment
     */
    public Fragment showFragment(int position, List<StubObject> stubList, boolean keepPrevious) {
        // Asking for the current position starts no transaction. The fragment under that tag is
        // returned, which is null if none was ever added under it.
        if (currentPosition == position) {
            return fragmentManager.findFragmentByTag(FRAGMENT_TAG_PREFIX + currentPosition);
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment;
        // The target is shown or added first and the old one hidden, both in the same transaction,
        // so they switch together on commit.
        if (keepPrevious) {
            fragment = showFragmentRaw(fragmentTransaction, position, stubList);

            // The old fragment is looked up by the previous currentPosition, which is only
            // overwritten after the commit.
            Fragment oldFragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG_PREFIX + currentPosition);
            if (oldFragment != null && !oldFragment.isHidden()) {
                fragmentTransaction.hide(oldFragment);
            }
        } else {
            if (stubList == null) {
                // Any failure falls back to EFChatFragment: a missing class, a class that is not a
                // Fragment, or one without an accessible no-argument constructor.
                try {
                    Class<?> clazz = Class.forName(AppContext.getInstance().getResources().getString(R.string.PUBLIC_CHAT_FRAGMENT_PACKAGE_NAME));
                    fragment = (Fragment) clazz.newInstance();
                } catch (Exception e) {
                    fragment = new EFChatFragment();
                    e.printStackTrace();
                }
            } else {
                fragment = EFAppAccountFragment.newInstance(position, stubList);
            }

            // replace removes the other fragments in the container, so coming back to an earlier
            // position builds a new fragment.
            fragmentTransaction.replace(R.id.fragment_container, fragment, FRAGMENT_TAG_PREFIX + position);
        }

        fragmentTransaction.commit();

        // Updated right after commit() schedules the transaction, so the index changes before the
        // fragment is actually attached.
        currentPosition = position;

        return fragment;
    }

    /**
     * 首次进入对应position,显示fragment
     * @param fragmentTransaction
     * @param position
     * @param stubList 设置fragment要展现的内容
     * @return
     */
    private Fragment showFragmentRaw(FragmentTransaction fragmentTransaction, int position, List<StubObject> stubList) {
        Fragment fragment;
        fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG_PREFIX + position);
        // An existing fragment is reused, keeping its state, and is only shown if it was hidden.
        if (fragment == null) {
            if(stubList == null){
                try {
                    Class<?> clazz = Class.forName(AppContext.getInstance().getResources().getString(R.string.PUBLIC_CHAT_FRAGMENT_PACKAGE_NAME));
                    fragment = (Fragment) clazz.newInstance();
                } catch (Exception e) {
                    fragment = new EFChatFragment();
                    e.printStackTrace();
                }
            }else{
                fragment = EFAppAccountFragment.newInstance(position,stubList);
            }

            fragmentTransaction.add(R.id.fragment_container, fragment, FRAGMENT_TAG_PREFIX + position);
        } else {
            if (fragment.isHidden()) {
                fragmentTransaction.show(fragment);
            }
        }
        return fragment;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Sets the index without a transaction, so the next showFragment for this position returns
     * early.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
