/*
 * Builds each tree row from the tree_lib_list_item layout and reuses row views through a
 * ViewHolder kept in the view's tag. For every row it picks the icon, shows or hides the checkbox,
 * sets the label and shows the node's checked state. A tap on the checkbox writes the new state
 * back to the node and refreshes the list.
 */
package com.zhy.tree_view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zhy.bean.TreeBean;
import com.zhy.tree.bean.TreeListViewAdapter;
import com.zhy.tree.bean.TreeNode;

import java.util.List;

public class SimpleTreeAdapter extends TreeListViewAdapter {

    public SimpleTreeAdapter(ListView tree, Context context, List<TreeBean> datas,
                             int defaultExpandLevel) throws IllegalArgumentException,
            IllegalAccessException {
        super(tree, context, datas, defaultExpandLevel);
    }

    @Override
    public View getConvertView(TreeNode node, final int position, View convertView,
                               ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated against parent without being attached, and its three child views
        // are looked up once; a recycled row gets them back from its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.tree_lib_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.id_treenode_icon);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.id_treenode_checkbox);
            viewHolder.label = (TextView) convertView.findViewById(R.id.id_treenode_label);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The listener is set again on every bind, so a recycled checkbox acts on the position it
        // now shows, not the one it was built for.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                boolean isChecked = ((CheckBox) v).isChecked();
                Log.i("", "------ischecked:" + isChecked);

                // The node is read from mVisibleNodes by position when the tap happens, not taken
                // from the node argument of this bind.
                TreeNode node = mVisibleNodes.get(position);
                node.setChecked(isChecked);

                // 刷新列表
                SimpleTreeAdapter.this.notifyDataSetChanged();
            }
        });

        // A node icon of -1 falls back to the tree_close drawable.
        if (node.getIcon() == -1) {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(R.drawable.tree_close);
        } else {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(node.getIcon());
        }

        if (node.isHasCheckBox()) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);

            // A node that has a checkbox but no icon of its own hides the icon and keeps its
            // space, since INVISIBLE is used rather than GONE.
            if (node.getIcon() == -1) {
                viewHolder.icon.setVisibility(View.INVISIBLE);
            }

        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }

        // 如果是用户
        if (node.getAttrs().containsKey("USER")) {
            viewHolder.icon.setVisibility(View.INVISIBLE);
        }

        // Because the handler is a click listener and not a change listener, setting the state
        // here does not write back to the node.
        viewHolder.checkBox.setChecked(node.isChecked());

        viewHolder.label.setText(node.getName());

        return convertView;
    }

    private final class ViewHolder {
        ImageView icon;
        CheckBox checkBox;
        TextView label;
    }

}
