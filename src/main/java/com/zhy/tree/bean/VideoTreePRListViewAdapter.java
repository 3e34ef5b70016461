/*
 * Adapts a tree of TreeBean records to a ListView and shows only the nodes the helper reports as
 * visible. The constructor turns the beans into a sorted node list, filters out the visible ones
 * and hooks item clicks on the list. A click first reaches the optional listener and then toggles
 * the clicked node. Each toggle flips the node's expand flag and rebuilds mVisibleNodes from
 * mAllNodes, so both lists hold the same node objects and list positions index mVisibleNodes.
 * Subclasses supply the row views through getConvertView.
 */
package com.zhy.tree.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zhy.bean.TreeBean;

import java.util.List;

/**
 * 树控件adapter
 * 
 */
public abstract class VideoTreePRListViewAdapter extends BaseAdapter
{

	protected Context mContext;
	/**
	 * Every node in sorted order, collapsed ones included; the visible list is derived from it
	 * again after each expand change.
	 */
	protected List<TreeNode> mAllNodes;
	/**
	 * getCount, getItem and getView all read this list, so it has to be rebuilt whenever an expand
	 * flag changes.
	 */
	protected List<TreeNode> mVisibleNodes;
	protected LayoutInflater mInflater;

	private OnTreeNodeClickListener onTreeNodeClickListener;

	public void setOnTreeNodeClickListener(
			OnTreeNodeClickListener onTreeNodeClickListener)
	{
		this.onTreeNodeClickListener = onTreeNodeClickListener;
	}

	public VideoTreePRListViewAdapter(ListView mTree, Context context,
			List<TreeBean> datas, int defaltExpandLevel)
			throws IllegalArgumentException, IllegalAccessException
	{
		mContext = context;

		mAllNodes = VideoTreePRHelper.getSortedNodes(datas,
				defaltExpandLevel);
		mVisibleNodes = VideoTreePRHelper.filterVisibleNode(mAllNodes);
		mInflater = LayoutInflater.from(context);

		mTree.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				if (onTreeNodeClickListener != null)
				{
					// The listener runs before the toggle, so it sees the node at the position
					// that was clicked.
					onTreeNodeClickListener.onClick(parent, view,
							mVisibleNodes.get(position), position);
				}
				expandOrCollapse(position);

			}
		});

	}

	public void expandOrCollapse(int position)
	{
		TreeNode n = mVisibleNodes.get(position);

		if (n != null)
		{
			// Leaves have nothing to show or hide, so clicking one leaves the list as it is.
			if (n.isLeaf())
				return;

			n.setExpand(!n.isExpand());
			mVisibleNodes = VideoTreePRHelper.filterVisibleNode(mAllNodes);
			notifyDataSetChanged();
		}

	}

	/**
	 * 展开指定节点，不刷新列表
	 * 
	 * @param n
	 */
	public void expandMyNode(TreeNode n)
	{
		if (n != null)
		{
			if (n.isLeaf())
				return;

			// Unlike expandOrCollapse, this only ever opens the node and sends no
			// notifyDataSetChanged, so the caller must refresh the list itself.
			n.setExpand(true);
			mVisibleNodes = VideoTreePRHelper.filterVisibleNode(mAllNodes);
		}

	}

	@Override
	public int getCount()
	{
		return mVisibleNodes.size();
	}

	@Override
	public Object getItem(int position)
	{
		return mVisibleNodes.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Ids are positions, so they shift when nodes above a row are expanded or collapsed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		TreeNode node = mVisibleNodes.get(position);

		convertView = getConvertView(node, position, convertView, parent);
		// 按节点层级缩进
		convertView.setPadding(node.getLevel() * 30, 3, 3, 3);
		return convertView;
	}

	public abstract View getConvertView(TreeNode node, int position,
			View convertView, ViewGroup parent);

	public List<TreeNode> getAllNodes()
	{
		return mAllNodes;
	}

	public List<TreeNode> getVisibleNodes()
	{
		return mVisibleNodes;
	}

	/**
	 * 设置可见节点.
	 * 
	 * @param mVisibleNodes
	 */
	public void setVisibleNodes(List<TreeNode> mVisibleNodes)
	{
		// Replaces the visible list without refreshing it; the caller decides when to call
		// notifyDataSetChanged.
		this.mVisibleNodes = mVisibleNodes;
	}

	public interface OnTreeNodeClickListener
	{
		void onClick(AdapterView<?> parent, View view, TreeNode node,
				int position);
	}
}
