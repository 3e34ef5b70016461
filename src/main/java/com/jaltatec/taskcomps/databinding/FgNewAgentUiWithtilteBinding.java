/*
 * Binds the fg_new_agent_ui_withtilte layout: a RelativeLayout root holding a network-error
 * ImageView, a ScrollView, a RecyclerView, a SmartRefreshLayout and an included title layout
 * exposed as its own FragTitleBinding. The inflate overloads produce the root and hand it to bind.
 * bind checks the five children in a fixed order and either returns a fully populated binding or
 * throws for the first one it cannot find.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.databinding.FragTitleBinding;
import com.jaltatec.taskcomps.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FgNewAgentUiWithtilteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView agentfgNetError;

  @NonNull
  public final ScrollView fgNewAgentLinearLayout;

  /**
   * A nested binding rather than a View; the title's own views are reached through its fields.
   */
  @NonNull
  public final FragTitleBinding include;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartrefreshLayout;

  private FgNewAgentUiWithtilteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView agentfgNetError, @NonNull ScrollView fgNewAgentLinearLayout,
      @NonNull FragTitleBinding include, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartrefreshLayout) {
    this.rootView = rootView;
    this.agentfgNetError = agentfgNetError;
    this.fgNewAgentLinearLayout = fgNewAgentLinearLayout;
    this.include = include;
    this.recyclerView = recyclerView;
    this.smartrefreshLayout = smartrefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgNewAgentUiWithtilteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgNewAgentUiWithtilteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the call returns this layout's root, not parent, so bind always
    // receives the RelativeLayout it casts.
    View root = inflater.inflate(R.layout.fg_new_agent_ui_withtilte, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgNewAgentUiWithtilteBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.agentfg_net_error;
      ImageView agentfgNetError = ViewBindings.findChildViewById(rootView, id);
      if (agentfgNetError == null) {
        break missingId;
      }

      id = R.id.fg_new_agent_linear_layout;
      ScrollView fgNewAgentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgNewAgentLinearLayout == null) {
        break missingId;
      }

      id = R.id.include;
      // The include tag's id lands on the included layout's root, so it is fetched as a plain View
      // and wrapped by FragTitleBinding.bind before the remaining lookups run.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      FragTitleBinding binding_include = FragTitleBinding.bind(include);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartrefreshLayout;
      SmartRefreshLayout smartrefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartrefreshLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FgNewAgentUiWithtilteBinding((RelativeLayout) rootView, agentfgNetError,
          fgNewAgentLinearLayout, binding_include, recyclerView, smartrefreshLayout);
    }
    // The id left from the failed step becomes a full package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
