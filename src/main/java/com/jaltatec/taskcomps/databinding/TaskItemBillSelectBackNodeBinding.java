/*
 * Holds the views of an inflated task_item_bill_select_back_node layout: a LinearLayout root with
 * an ImageView, a LinearLayout and four TextViews. Each inflate overload ends in bind, which finds
 * the six children by id in a fixed order. It either builds the binding through the private
 * constructor or throws for the first id it cannot find.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatec.taskcomps.R;

/**
 * A view binding class for the layout file
 * <code>task_item_bill_select_back_node.xml</code>.
 */
public final class TaskItemBillSelectBackNodeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the six public fields are views under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llNode;

  @NonNull
  public final TextView tvFlowId;

  @NonNull
  public final TextView tvFlowName;

  @NonNull
  public final TextView tvNodeTag;

  @NonNull
  public final TextView tvNodeTagName;

  private TaskItemBillSelectBackNodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull LinearLayout llNode, @NonNull TextView tvFlowId,
      @NonNull TextView tvFlowName, @NonNull TextView tvNodeTag, @NonNull TextView tvNodeTagName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llNode = llNode;
    this.tvFlowId = tvFlowId;
    this.tvFlowName = tvFlowName;
    this.tvNodeTag = tvNodeTag;
    this.tvNodeTagName = tvNodeTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemBillSelectBackNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemBillSelectBackNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root rather than parent;
    // attaching is a separate step below.
    View root = inflater.inflate(R.layout.task_item_bill_select_back_node, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemBillSelectBackNodeBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the break target report exactly which view was absent; if
    // only tv_node_tag_name is missing, the first five lookups pass and id ends as
    // R.id.tv_node_tag_name.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_node;
      LinearLayout llNode = ViewBindings.findChildViewById(rootView, id);
      if (llNode == null) {
        break missingId;
      }

      id = R.id.tv_flow_id;
      TextView tvFlowId = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowId == null) {
        break missingId;
      }

      id = R.id.tv_flow_name;
      TextView tvFlowName = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowName == null) {
        break missingId;
      }

      id = R.id.tv_node_tag;
      TextView tvNodeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeTag == null) {
        break missingId;
      }

      id = R.id.tv_node_tag_name;
      TextView tvNodeTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeTagName == null) {
        break missingId;
      }

      // Reached only if all six lookups succeeded; the cast requires a LinearLayout root.
      return new TaskItemBillSelectBackNodeBinding((LinearLayout) rootView, ivImage, llNode,
          tvFlowId, tvFlowName, tvNodeTag, tvNodeTagName);
    }
    // Maps the id to a name like <package>:id/tv_node_tag_name to build the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
