package com.zhy.tree.bean;

import com.zhy.bean.TreeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds tree nodes from items and orders them for a list: each node followed by its children,
 * depth first.
 */
public class TreeHelper {

    /**
     * The items as nodes in tree order; nodes above defaultExpandLevel start expanded.
     */
    public static List<TreeNode> getSortedNodes(List<TreeBean> datas, int defaultExpandLevel) {
        List<TreeNode> nodes = link(toNodes(datas, null));
        List<TreeNode> result = new ArrayList<>();
        for (TreeNode node : nodes) {
            if (node.isRoot()) {
                addNode(result, node, defaultExpandLevel, 1);
            }
        }
        return result;
    }

    /**
     * The nodes whose parents are all expanded.
     */
    public static List<TreeNode> filterVisibleNode(List<TreeNode> nodes) {
        List<TreeNode> result = new ArrayList<>();
        for (TreeNode node : nodes) {
            if (node.isParentExpand()) {
                result.add(node);
            }
        }
        return result;
    }

    public static List<TreeNode> filterCheckedNodes(List<TreeNode> nodes) {
        List<TreeNode> result = new ArrayList<>();
        for (TreeNode node : nodes) {
            if (node.isChecked()) {
                result.add(node);
            }
        }
        return result;
    }

    /**
     * Adds the items as children of parent (or as roots when parent is null) and puts all nodes
     * back into allNodes in tree order, which it returns; an item whose id a child of parent
     * already has is left out.
     */
    public static List<TreeNode> addChildNodesToTree(List<TreeNode> allNodes, TreeNode parent, List<TreeBean> datas) {
        List<TreeNode> roots = new ArrayList<>();
        for (TreeNode node : allNodes) {
            if (node.isRoot()) {
                roots.add(node);
            }
        }
        List<TreeNode> siblings = parent == null ? roots : parent.getChildren();
        for (TreeNode node : toNodes(datas, parent)) {
            boolean exists = false;
            for (TreeNode sibling : siblings) {
                if (sibling.getId().equals(node.getId())) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                node.setParent(parent);
                siblings.add(node);
            }
        }
        List<TreeNode> result = new ArrayList<>();
        for (TreeNode root : roots) {
            addNode(result, root, 0, 1);
        }
        allNodes.clear();
        allNodes.addAll(result);
        return allNodes;
    }

    private static List<TreeNode> toNodes(List<TreeBean> datas, TreeNode parent) {
        List<TreeNode> nodes = new ArrayList<>();
        for (TreeBean bean : datas) {
            TreeNode node = new TreeNode(bean.getId(), bean.getpId(), bean.getName());
            node.setHasCheckBox(bean.isHasCheckBox());
            node.setIcon(bean.getIcon());
            node.getAttrs().putAll(bean.getAttrs());
            nodes.add(node);
        }
        return nodes;
    }

    /**
     * Joins each node to the node whose id is its parent id.
     */
    private static List<TreeNode> link(List<TreeNode> nodes) {
        Map<String, TreeNode> byId = new HashMap<>();
        for (TreeNode node : nodes) {
            byId.put(node.getId(), node);
        }
        for (TreeNode node : nodes) {
            TreeNode parent = node.getpId() == null ? null : byId.get(node.getpId());
            if (parent != null && parent != node) {
                node.setParent(parent);
                parent.getChildren().add(node);
            }
        }
        return nodes;
    }

    /**
     * Adds node and, depth first, its children; defaultExpandLevel 0 keeps the states as they
     * are.
     */
    private static void addNode(List<TreeNode> result, TreeNode node, int defaultExpandLevel, int level) {
        result.add(node);
        if (defaultExpandLevel > 0 && defaultExpandLevel >= level) {
            node.setExpand(true);
        }
        for (TreeNode child : node.getChildren()) {
            addNode(result, child, defaultExpandLevel, level + 1);
        }
    }
}
