/*
 * ViewPager2 adapter that serves pages from a fixed list of prebuilt fragments. The page count is
 * the list size, and each position returns the fragment at that index.
 */
package com.ef.baseadapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentStateSimpleAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, pagers: List<Fragment>) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private val pagers: List<Fragment> = pagers
    override fun createFragment(position: Int): Fragment {
        return pagers[position]
    }

    override fun getItemCount(): Int {
        return pagers.size
    }
}
