/*
 * Wraps the groupuser_header layout, holding its LinearLayout root and two TextViews found under
 * the ids header and tv_count. Instances are built only by bind, which inflate calls on the root
 * it inflates. A missing id ends in a NullPointerException whose message carries that id's
 * resource name.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class GroupuserHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both text fields are non-null once the object exists, as the private constructor is called
   * only after bind's null checks.
   */
  @NonNull
  public final TextView header;

  @NonNull
  public final TextView tvCount;

  private GroupuserHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView header,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.header = header;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupuserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupuserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the LinearLayout root, not the parent, reaches bind;
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.groupuser_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupuserHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new GroupuserHeaderBinding((LinearLayout) rootView, header, tvCount);
    }
    // Example: if tv_count is absent, header is found and id holds R.id.tv_count. getResourceName
    // then turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
