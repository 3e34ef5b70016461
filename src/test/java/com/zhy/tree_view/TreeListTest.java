package com.zhy.tree_view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.zhy.tree.bean.TreeNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The tree list: the demo screen loads its roots, a click on a leaf loads and opens
 * its children under it, in order.
 */
@RunWith(RobolectricTestRunner.class)
public class TreeListTest {

    private static void waitForRows(ListView list, int rows) {
        com.jaltatec.AppDriver.waitFor(() -> list.getAdapter().getCount() == rows);
        assertEquals(rows, list.getAdapter().getCount());
    }

    @Test
    public void clickingALeafLoadsAndOpensItsChildren() {
        // nothing in the app starts the demo screen (the manifest only declares it): the test starts it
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
}
