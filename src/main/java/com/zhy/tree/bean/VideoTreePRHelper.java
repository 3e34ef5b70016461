package com.zhy.tree.bean;

import com.zhy.bean.TreeBean;

import java.util.List;

/**
 * The node ordering of the video tree list: the same as TreeHelper's.
 */
public class VideoTreePRHelper {

    public static List<TreeNode> getSortedNodes(List<TreeBean> datas, int defaultExpandLevel) {
        return TreeHelper.getSortedNodes(datas, defaultExpandLevel);
    }

    public static List<TreeNode> filterVisibleNode(List<TreeNode> nodes) {
        return TreeHelper.filterVisibleNode(nodes);
    }
}
