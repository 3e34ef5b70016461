/*
 * Supplies a four-tab pager of news lists. The page count is the length of the title resource
 * array, each page is a StudyNewsItemFragment created with its position, and tab titles are
 * resolved from those resources through the stored Context.
 */
package com.landalin.cscecstudynews.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.landalin.cscecstudynews.ui.fragment.StudyNewsItemFragment;
import com.landalin.mobilestudy.R;

public class StudyNewsViewPagerAdapter extends FragmentPagerAdapter {

    private Context mContext;
    /**
     * Array order defines page order, and the index is both the title lookup and the position
     * passed to the fragment. Adding an entry adds a page.
     */
    private int[] newsTitles = new int[]{R.string.study_news_company_mews,R.string.study_news_group_mews,
    R.string.study_news_top_activity,R.string.study_news_point_project};

    public StudyNewsViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created for the position. FragmentPagerAdapter calls this only when no
        // fragment exists yet for that page.
        return StudyNewsItemFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return newsTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        super.getPageTitle(position);
        // Requires position within 0 to 3, matching getCount.
        return mContext.getString(newsTitles[position]);

    }
}
