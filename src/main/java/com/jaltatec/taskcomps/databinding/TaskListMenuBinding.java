/*
 * Binds the task_list_menu layout, whose root is a LinearLayout holding four LinearLayout children
 * (qbth, qbty, quanxuan, qxqx) and four text views (text1, text2, text3, text5). Both inflate
 * methods end in bind, which looks up all eight children in a fixed order and throws on the first
 * missing one, so a returned binding always has every field set. Callers then use the public
 * fields, for example to attach click listeners or set text, without further lookups.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatec.taskcomps.R;

public final class TaskListMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout qbth;

  @NonNull
  public final LinearLayout qbty;

  @NonNull
  public final LinearLayout quanxuan;

  @NonNull
  public final LinearLayout qxqx;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text5;

  /**
   * Private, so instances come only from bind after all eight lookups succeed.
   */
  private TaskListMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout qbth,
      @NonNull LinearLayout qbty, @NonNull LinearLayout quanxuan, @NonNull LinearLayout qxqx,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text5) {
    this.rootView = rootView;
    this.qbth = qbth;
    this.qbty = qbty;
    this.quanxuan = quanxuan;
    this.qxqx = qxqx;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text5 = text5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.task_list_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListMenuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    // The four layouts are checked before the text views, so if qxqx and text2 are both absent the
    // error names qxqx.
    missingId: {
      id = R.id.qbth;
      // The LinearLayout type of this local makes the assignment throw ClassCastException if qbth
      // is some other ViewGroup, instead of taking the missing-view path.
      LinearLayout qbth = ViewBindings.findChildViewById(rootView, id);
      if (qbth == null) {
        break missingId;
      }

      id = R.id.qbty;
      LinearLayout qbty = ViewBindings.findChildViewById(rootView, id);
      if (qbty == null) {
        break missingId;
      }

      id = R.id.quanxuan;
      LinearLayout quanxuan = ViewBindings.findChildViewById(rootView, id);
      if (quanxuan == null) {
        break missingId;
      }

      id = R.id.qxqx;
      LinearLayout qxqx = ViewBindings.findChildViewById(rootView, id);
      if (qxqx == null) {
        break missingId;
      }

      id = R.id.text1;
      // Text views are checked in the order text1, text2, text3, text5, which fixes which id is
      // reported when more than one is missing.
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; another root type throws ClassCastException here.
      return new TaskListMenuBinding((LinearLayout) rootView, qbth, qbty, quanxuan, qxqx, text1,
          text2, text3, text5);
    }
    // The id of the failed lookup becomes its resource name, so the message points to the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
