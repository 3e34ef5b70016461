package com.zhy.tree_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.zhy.bean.TreeBean;
import com.zhy.tree.bean.TreeHelper;
import com.zhy.tree.bean.TreeNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The tree list: the demo screen loads its roots, a click on a leaf loads and opens its
 * children; the helper orders nodes depth first and hides what sits under a collapsed node.
 */
@RunWith(RobolectricTestRunner.class)
public class TreeListTest {

    private static void waitForRows(ListView list, int rows) throws InterruptedException {
        for (int i = 0; i < 200 && list.getAdapter().getCount() != rows; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(rows, list.getAdapter().getCount());
    }

    @Test
    public void clickingALeafLoadsAndOpensItsChildren() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.id_tree);
        waitForRows(list, 3);

        shadowOf(list).performItemClick(1);
        waitForRows(list, 6);

        TreeNode child = (TreeNode) list.getAdapter().getItem(2);
        assertEquals("child-100", child.getName());
        assertEquals("101", child.getParent().getId());
        assertEquals(1, child.getLevel());
        assertEquals("child-102", ((TreeNode) list.getAdapter().getItem(5)).getName());
    }

    @Test
    public void nodesComeDepthFirstAndACollapsedNodeHidesItsDescendants() {
        List<TreeBean> beans = Arrays.asList(
                new TreeBean("c", "a", "c"),
                new TreeBean("a", null, "a"),
                new TreeBean("d", "c", "d"),
                new TreeBean("b", null, "b"));
        List<TreeNode> nodes = TreeHelper.getSortedNodes(beans, 10);
        StringBuilder order = new StringBuilder();
        for (TreeNode node : nodes) order.append(node.getId());
        assertEquals("acdb", order.toString());
        assertEquals(4, TreeHelper.filterVisibleNode(nodes).size());

        nodes.get(0).setExpand(false);
        List<TreeNode> visible = TreeHelper.filterVisibleNode(nodes);
        assertEquals(2, visible.size());
        assertTrue(!nodes.get(1).isExpand());

        List<TreeNode> onlyRoots = TreeHelper.getSortedNodes(beans, 0);
        assertEquals(2, TreeHelper.filterVisibleNode(onlyRoots).size());
    }
}
