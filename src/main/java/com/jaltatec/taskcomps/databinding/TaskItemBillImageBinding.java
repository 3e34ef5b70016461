/*
 * Holds the views of an inflated task_item_bill_image layout: a LinearLayoutCompat root plus four
 * children looked up once by id. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds every child in a fixed order and builds the binding through the private
 * constructor, so all fields are final and non-null once an instance exists.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatec.taskcomps.R;

/**
 * A view binding class for the layout file
 * <code>task_item_bill_image.xml</code>.
 */
public final class TaskItemBillImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout llYx;

  @NonNull
  public final RecyclerView rvYx;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvYx;

  private TaskItemBillImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout llYx, @NonNull RecyclerView rvYx, @NonNull TextView tvMore,
      @NonNull TextView tvYx) {
    this.rootView = rootView;
    this.llYx = llYx;
    this.rvYx = rvYx;
    this.tvMore = tvMore;
    this.tvYx = tvYx;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemBillImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemBillImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root itself; parent only
    // supplies layout parameters, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.task_item_bill_image, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemBillImageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id naming the first view
    // not found; if tv_more is absent, tv_yx is never searched.
    missingId: {
      id = R.id.ll_yx;
      LinearLayout llYx = ViewBindings.findChildViewById(rootView, id);
      if (llYx == null) {
        break missingId;
      }

      id = R.id.rv_yx;
      RecyclerView rvYx = ViewBindings.findChildViewById(rootView, id);
      if (rvYx == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_yx;
      TextView tvYx = ViewBindings.findChildViewById(rootView, id);
      if (tvYx == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; another root type throws
      // ClassCastException.
      return new TaskItemBillImageBinding((LinearLayoutCompat) rootView, llYx, rvYx, tvMore, tvYx);
    }
    // getResourceName returns a package-qualified name such as <package>:id/tv_more, which ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
