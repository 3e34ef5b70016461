/*
 * Shows a tree whose nodes are loaded a level at a time. The list starts empty, and one load adds
 * three root entries once the activity is created. Clicking a leaf starts another load that adds
 * three children under it. Each load's onPostExecute builds the beans, merges them into the
 * adapter's full node list through TreeHelper, makes the merged result the visible list and then
 * toggles the clicked parent. Ids come from mNextId, which every load shares.
 */
package com.zhy.tree_view;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zhy.bean.TreeBean;
import com.zhy.tree.bean.TreeHelper;
import com.zhy.tree.bean.TreeListViewAdapter;
import com.zhy.tree.bean.TreeNode;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity
{
	private ListView mTree;
	private TreeListViewAdapter mAdapter;

	private List<TreeBean> mDatas = new ArrayList<TreeBean>();

	/**
	 * Each load takes three ids in turn, so the first load gets 100, 101 and 102 and the next gets
	 * 103 to 105.
	 */
	private int mNextId = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		mTree = (ListView) findViewById(R.id.id_tree);

		try
		{
			// The expand level of 10 is passed while mDatas is still empty, so rows arrive only
			// through the loads.
			mAdapter = new SimpleTreeAdapter(mTree, this, mDatas, 10);

			mAdapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener()
			{
				@Override
				public void onClick(AdapterView<?> parent, View view,
						TreeNode node, int position)
				{
					// Only leaves start a load; a node that already has children loads nothing
					// here.
					if (node.isLeaf())
					{
						LoadDataAsyncTask loadDataAsyncTask = new LoadDataAsyncTask(
								node, mAdapter);
						loadDataAsyncTask.execute();
					}
					mAdapter.notifyDataSetChanged();

					List<TreeNode> nodes = TreeHelper.filterCheckedNodes(mAdapter
							.getAllNodes());
					Log.i("", "----------" + nodes);
				}

			});

		} catch (Exception e)
		{
			e.printStackTrace();
		}

		// The adapter is set before initDatas, so the first load's refresh reaches a list that
		// already has its adapter.
		mTree.setAdapter(mAdapter);

		initDatas();
	}

	private void initDatas()
	{

		// A null parent gives the three new beans a null parent id, which makes them roots.
		LoadDataAsyncTask loadDataAsyncTask = new LoadDataAsyncTask(null,
				mAdapter);
		loadDataAsyncTask.execute();
	}

	private class LoadDataAsyncTask extends
			AsyncTask<String, Integer, List<TreeBean>>
	{

		private TreeListViewAdapter treeListViewAdapter;
		private TreeNode parentNode;

		public LoadDataAsyncTask(TreeNode parentNode,
				TreeListViewAdapter treeListViewAdapter)
		{

			this.parentNode = parentNode;
			this.treeListViewAdapter = treeListViewAdapter;
		}

		@Override
		protected void onPostExecute(List<TreeBean> result)
		{
			super.onPostExecute(result);

			List<TreeBean> mNewDatas = new ArrayList<TreeBean>();

			TreeBean t;

			// Each load takes new ids from a running counter. The parent id is null for roots.
			t = new TreeBean(String.valueOf(mNextId++), parentNode == null ? null : parentNode
					.getId(), "child-100");
			t.setHasCheckBox(true);
			mNewDatas.add(t);
			t = new TreeBean(String.valueOf(mNextId++), parentNode == null ? null : parentNode
					.getId(), "child-101");
			t.setHasCheckBox(true);
			mNewDatas.add(t);
			t = new TreeBean(String.valueOf(mNextId++), parentNode == null ? null : parentNode
					.getId(), "child-102");
			t.setHasCheckBox(true);
			mNewDatas.add(t);

			List<TreeNode> addNodes = TreeHelper.addChildNodesToTree(
					treeListViewAdapter.getAllNodes(), parentNode, mNewDatas);

			// The merged list returned by TreeHelper becomes the visible list directly, and the
			// list is then refreshed.
			treeListViewAdapter.setVisibleNodes(addNodes);
			treeListViewAdapter.notifyDataSetChanged();

			// The parent is looked up by its index in the merged list because expandOrCollapse
			// takes a position, not a node.
			if (parentNode != null)
			{
				// 展开被点击的父节点
				treeListViewAdapter.expandOrCollapse(addNodes
						.indexOf(parentNode));
			}
		}

		@Override
		protected List<TreeBean> doInBackground(String... params)
		{

			// No work runs in the background; onPostExecute ignores this result and builds its
			// beans on the main thread.
			return null;
		}
	}
}
