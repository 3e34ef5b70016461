package com.pf.utilcode.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's copy of AndroidUtilCode's FragmentUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.FragmentUtils.
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    public static List<FragmentNode> getAllFragments(final FragmentManager fm) {
        List<FragmentNode> nodes = new ArrayList<>();
        for (com.blankj.utilcode.util.FragmentUtils.FragmentNode node : com.blankj.utilcode.util.FragmentUtils.getAllFragments(fm)) {
            nodes.add(new FragmentNode(node.getFragment(), node.getNext()));
        }
        return nodes;
    }

    public static void remove(final Fragment fragment) {
        com.blankj.utilcode.util.FragmentUtils.remove(fragment);
    }

    public static class FragmentNode extends com.blankj.utilcode.util.FragmentUtils.FragmentNode {

        public FragmentNode(final Fragment fragment,
                            final List<com.blankj.utilcode.util.FragmentUtils.FragmentNode> next) {
            super(fragment, next);
        }
    }
}
