/*
 * Pages a fixed list of pre-built Views in a ViewPager. Each page's key object is the View itself,
 * so isViewFromObject compares by identity and destroyItem casts the key back to remove the View.
 */
package com.ef.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter{

    private List<View> viewList ;

    public MyViewPagerAdapter(List<View> viewList){
        this.viewList = viewList;

    }
    @Override
    public int getCount() {

        // A null list shows no pages.
        return viewList !=null?viewList.size():0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * 利用一个集合或者其他,将ViewPager中的view存起来, * 添加当前的view就是拿到当前的view,直接添加进来,当删除时,也是需要将这个view传进来才能删除
     */

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //首先向容器中添加一个和position位置对应的view
        container.addView(viewList.get(position));

        // 返回一个和当前添加的view有对应关系的值
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing only detaches the View from the container. It stays in viewList and is added
        // again when its page returns.
        container.removeView((View) object);
    }
}
