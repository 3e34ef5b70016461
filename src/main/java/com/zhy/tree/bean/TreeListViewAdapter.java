package com.zhy.tree.bean;

import android.content.Context;
import android.widget.ListView;

import com.zhy.bean.TreeBean;

import java.util.List;

/**
 * The tree list adapter: rows of the visible nodes, indented by level, a click expanding or
 * collapsing a node. The video tree adapter does the same work.
 */
public abstract class TreeListViewAdapter extends VideoTreePRListViewAdapter {

    public TreeListViewAdapter(ListView tree, Context context, List<TreeBean> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        super(tree, context, datas, defaultExpandLevel);
    }
}
