/*
 * Draws the rows of a department tree in a ListView; the tree adapter base class supplies the node
 * structure, expansion state and inflater. Each row shows the node name. A node gets an open or
 * closed icon only when its F_MX attribute is "0", and it gets a highlighted background when it is
 * checked.
 */
package com.landalin.cscecstudy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.StringUtils;
import com.zhy.bean.TreeBean;
import com.zhy.tree.bean.TreeListViewAdapter;
import com.zhy.tree.bean.TreeNode;

import java.util.List;

public class CStudyTreeDeptAdapter extends TreeListViewAdapter {

    public CStudyTreeDeptAdapter(ListView mTreeView, Context context, List<TreeBean> datas, int defaultExpandLevel) throws IllegalArgumentException, IllegalAccessException {
        super(mTreeView, context, datas, defaultExpandLevel);
    }

    @Override
    public View getConvertView(TreeNode node, int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // Views are looked up once when a row is inflated and cached in its tag; recycled rows
        // reuse the cached views.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.cstudy_item_tree_dept, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.label = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.item = (LinearLayout) convertView.findViewById(R.id.ll_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.label.setText(node.getName());
        // The cast expects F_MX to be a String or null; any other type throws ClassCastException.
        String mxStatus = (String) node.getAttrs().get("F_MX");
        // A node with F_MX "0" shows an icon that follows its expanded state. Otherwise the icon
        // is made INVISIBLE rather than GONE, so it keeps its space in the layout.
        if(!StringUtils.isEmpty(mxStatus) && "0".equals(mxStatus)) {
            viewHolder.icon.setVisibility(View.VISIBLE);
            if (node.isExpand()) {
                viewHolder.icon.setImageResource(R.drawable.cstudy_ic_tree_open);
            } else {
                viewHolder.icon.setImageResource(R.drawable.cstudy_ic_tree_close);
            }
        } else {
            viewHolder.icon.setVisibility(View.INVISIBLE);
        }
        // The background is set in both branches so that a recycled row does not keep a previous
        // node's highlight.
        if (node.isChecked()) {
            viewHolder.item.setBackgroundResource(R.color.cstudy_tree_node_selected);
        } else {
            viewHolder.item.setBackgroundResource(R.color.white_text_color);
        }

        return convertView;
    }

    /**
     * Caches the icon, label and container views of one row.
     */
    private final class ViewHolder {
        ImageView icon;
        TextView label;
        LinearLayout item;
    }

}
