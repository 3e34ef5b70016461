/*
 * Wraps the groupuser_item layout: a LinearLayout root with a RoundImageView under id avatar, an
 * ImageView under avatar11, and TextViews under title and userSign. inflate creates the tree
 * without attaching, optionally adds it to the parent, and hands the root to bind. bind fills the
 * four fields in that order and builds the object only when every lookup succeeds.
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
import com.ef.widget.RoundImageView;

public final class GroupuserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RoundImageView, so the view under id avatar must be of that class or a subclass, or
   * bind's assignment throws ClassCastException.
   */
  @NonNull
  public final RoundImageView avatar;

  /**
   * A separate plain ImageView under id avatar11, looked up after avatar.
   */
  @NonNull
  public final ImageView avatar11;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userSign;

  private GroupuserItemBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView avatar,
      @NonNull ImageView avatar11, @NonNull TextView title, @NonNull TextView userSign) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatar11 = avatar11;
    this.title = title;
    this.userSign = userSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupuserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupuserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.groupuser_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupuserItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups run in field order; the first that returns null breaks out with id set to it,
    // skipping the rest and the constructor.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar11;
      ImageView avatar11 = ViewBindings.findChildViewById(rootView, id);
      if (avatar11 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userSign;
      TextView userSign = ViewBindings.findChildViewById(rootView, id);
      if (userSign == null) {
        break missingId;
      }

      return new GroupuserItemBinding((LinearLayout) rootView, avatar, avatar11, title, userSign);
    }
    // Resolves the missing id to its resource name so the exception says which of the four views
    // the layout lacks, for example userSign when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
