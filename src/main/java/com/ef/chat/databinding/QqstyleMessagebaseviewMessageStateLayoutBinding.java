/*
 * Binds the qqstyle_messagebaseview_message_state_layout tree, giving typed access to one image
 * view and two text views under a LinearLayout root. inflate creates the tree, optionally adds it
 * to a parent, and hands it to bind. bind can also be called on a tree inflated elsewhere. A
 * successful bind means all three fields are non-null.
 */
package com.ef.chat.databinding;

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

import com.ef.chat.R;

public final class QqstyleMessagebaseviewMessageStateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJIfenCountView;

  @NonNull
  public final TextView tvMeesageState;

  @NonNull
  public final TextView tvStateLeft;

  private QqstyleMessagebaseviewMessageStateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivJIfenCountView, @NonNull TextView tvMeesageState,
      @NonNull TextView tvStateLeft) {
    this.rootView = rootView;
    this.ivJIfenCountView = ivJIfenCountView;
    this.tvMeesageState = tvMeesageState;
    this.tvStateLeft = tvStateLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QqstyleMessagebaseviewMessageStateLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QqstyleMessagebaseviewMessageStateLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; with false here, the addView below is the
    // single place the view gets attached.
    View root = inflater.inflate(R.layout.qqstyle_messagebaseview_message_state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QqstyleMessagebaseviewMessageStateLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still carries the failed id, which
    // the code after the block reports.
    int id;
    missingId: {
      id = R.id.ivJIfenCountView;
      // The declared type fixes what the lookup is cast to, so a view with this id but another
      // class throws ClassCastException here rather than being reported missing.
      ImageView ivJIfenCountView = ViewBindings.findChildViewById(rootView, id);
      if (ivJIfenCountView == null) {
        break missingId;
      }

      id = R.id.tvMeesageState;
      TextView tvMeesageState = ViewBindings.findChildViewById(rootView, id);
      if (tvMeesageState == null) {
        break missingId;
      }

      id = R.id.tvStateLeft;
      TextView tvStateLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvStateLeft == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top element must be a LinearLayout.
      return new QqstyleMessagebaseviewMessageStateLayoutBinding((LinearLayout) rootView,
          ivJIfenCountView, tvMeesageState, tvStateLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
