/*
 * Supplies a fixed list of pre-built views to a ViewPager, one per page: instantiateItem attaches
 * the view at a position and returns that same view as the page key, so isViewFromObject matches
 * pages by identity, and destroyItem detaches it again.
 */
package com.ef.chat.adapter;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pf.utilcode.util.LogUtils;

import java.util.List;

/**
 *
 * 管理表情viewpager的哪一页显示的view
 *
 */
public class ExpressionPagerAdapter extends PagerAdapter {
    private List<View> views;
    public ExpressionPagerAdapter(List<View> views){
        this.views=views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(View container, int position) {

        ((ViewPager) container).addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        try {
            // Removal is skipped when the list is null or has shrunk below the position, and any
            // exception from removeView is only logged.
            if(views!=null&&views.size()>position)
                ((ViewPager) container).removeView(views.get(position));
        }catch (Exception e){
            LogUtils.e(e);
        }
    }

}
