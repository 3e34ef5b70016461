/*
 * Serves a caller-supplied list of fragments to a ViewPager2. The page count is the list size, and
 * each position returns the fragment stored at that index. The list is kept by reference, so
 * changes the caller makes to it show through.
 */
package com.landalin.cscecstudy.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class CStudyFragmentStateSimpleAdapter extends FragmentStateAdapter {

    private List<Fragment> pagers;

    public CStudyFragmentStateSimpleAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> pagers) {
        super(fragmentManager, lifecycle);
        this.pagers = pagers;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return pagers.get(position);
    }

    @Override
    public int getItemCount() {
        return pagers.size();
    }
}
