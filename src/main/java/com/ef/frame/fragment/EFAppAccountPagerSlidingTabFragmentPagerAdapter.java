/*
 * Feeds a ViewPager with one fragment per configured StubObject, with page count and titles taken
 * from the same list. getItem picks the fragment class for a page by checking three cases in
 * order. It then hands the fragment its position, its own stub and the whole list. setPrimaryItem
 * records the page currently in front, so callers can query it through getCurrentFragment.
 */
package com.ef.frame.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.core.xml.StubObject;
import com.ef.frame.baseui.BaseFragment;
import com.ef.frame.utils.EFFrameUtils;
import com.ef.frame.utils.EFViewTypeUtils;
import com.ef.util.AbFragmentManager;

import java.io.Serializable;
import java.util.List;

public class EFAppAccountPagerSlidingTabFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<StubObject> dataList;
    /**
     * Null until the pager first calls setPrimaryItem.
     */
    private Fragment currentFragment;


    public EFAppAccountPagerSlidingTabFragmentPagerAdapter(FragmentManager manager, List<StubObject> dataList) {
        super(manager);
        this.dataList = dataList;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The tab title is the stub's "caption", or an empty string when it has none.
        return dataList.get(position).getString("caption", "");
    }

    @Override
    public int getCount() {
        return dataList.size();

    }

    @Override
    public Fragment getItem(int pos) {
        Fragment itemFragment = null;
        StubObject stubObject = dataList.get(pos);
        String viewType = stubObject.getString("viewType", "");
        if (!"".equals(stubObject.getString("AndroidShow", "").trim())) {
            itemFragment  = new AbFragmentManager(EFFrameUtils.getCurrentActivity()).getFragment(stubObject);
        } else if (!"".equals(viewType.trim())) {
            itemFragment = EFViewTypeUtils.getFragment(viewType);
        } else {
            itemFragment = new EFDefaultFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("position", pos);
        bundle.putSerializable("stubObject", stubObject);
        // The cast requires the list passed in to be a Serializable implementation at runtime.
        bundle.putSerializable("stubList", (Serializable) dataList);
        itemFragment.setArguments(bundle);

        // Pages hosted here are marked as not standalone.
        if(itemFragment instanceof BaseFragment){
            ((BaseFragment) itemFragment).setAlone(false);
        }
        return itemFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
