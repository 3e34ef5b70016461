/*
 * Binds the task_item_select_back_node layout: a LinearLayout root plus six required children, an
 * ImageView, a LinearLayout and four TextViews. bind looks them up in a fixed order and throws
 * naming the first missing id, so the constructor only receives views that were found. Callers use
 * inflate to create the layout, or bind when a root view already exists.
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

public final class TaskItemSelectBackNodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * A child found under ll_node, separate from the root returned by getRoot.
   */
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

  private TaskItemSelectBackNodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llNode, @NonNull TextView tvFlowId, @NonNull TextView tvFlowName,
      @NonNull TextView tvNodeTag, @NonNull TextView tvNodeTagName) {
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
  public static TaskItemSelectBackNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemSelectBackNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout's own root. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.task_item_select_back_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemSelectBackNodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's id.
    int id;
    missingId: {
      // Order decides the report: with tv_flow_id and tv_node_tag both missing, the exception
      // names tv_flow_id.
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

      // Last lookup; passing it means all six children exist and are of the declared types.
      id = R.id.tv_node_tag_name;
      TextView tvNodeTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeTagName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new TaskItemSelectBackNodeBinding((LinearLayout) rootView, ivImage, llNode, tvFlowId,
          tvFlowName, tvNodeTag, tvNodeTagName);
    }
    // getResourceName turns the id kept from the failed step into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
