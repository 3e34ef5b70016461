package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's FragmentUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.FragmentUtils.
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    public static java.util.List<FragmentNode> getAllFragments(final androidx.fragment.app.FragmentManager fm) {
        java.util.List<FragmentNode> nodes = new java.util.ArrayList<>();
        for (com.blankj.utilcode.util.FragmentUtils.FragmentNode node : com.blankj.utilcode.util.FragmentUtils.getAllFragments(fm)) {
            nodes.add(new FragmentNode(node.getFragment(), node.getNext()));
        }
        return nodes;
    }

    public static void remove(final androidx.fragment.app.Fragment fragment) {
        com.blankj.utilcode.util.FragmentUtils.remove(fragment);
    }

    public static class FragmentNode extends com.blankj.utilcode.util.FragmentUtils.FragmentNode {

        public FragmentNode(final androidx.fragment.app.Fragment fragment,
                            final java.util.List<com.blankj.utilcode.util.FragmentUtils.FragmentNode> next) {
            super(fragment, next);
        }
    }
}
