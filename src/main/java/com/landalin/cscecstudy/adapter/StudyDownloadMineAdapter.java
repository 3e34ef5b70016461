/*
 * Supplies the two tabs of the downloads screen. Position 0 is a "video" CStudydownloadFragment
 * and every other position is a "file" one, and only the visible page's fragment is resumed.
 */
package com.landalin.cscecstudy.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.landalin.cscecstudy.fragment.CStudydownloadFragment;

/**
 * 我的下载Adapter
 */
public class StudyDownloadMineAdapter extends FragmentStatePagerAdapter {

    public StudyDownloadMineAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return CStudydownloadFragment.newInstance(position==0?"video":"file");
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position==0?"视频资源":"文件资源";
    }

    @Override
    public int getCount() {
        // Fixed at two pages, matching the two-way choice in getItem and getPageTitle.
        return 2;
    }

}
