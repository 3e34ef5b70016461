/*
 * Wraps the groupuser_item_v2 layout, exposing its LinearLayout root, a QMUIRadiusImageView2 under
 * id avatar, and TextViews under title and userSign. Unlike the groupuser_item binding, it has no
 * avatar11 view. Every instance comes from bind, which inflate calls on the tree it creates. bind
 * throws a NullPointerException naming the first of the three ids it cannot find.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class GroupuserItemV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as QMUIRadiusImageView2; the layout must declare that class or a subclass under id
   * avatar, or assigning the lookup result fails.
   */
  @NonNull
  public final QMUIRadiusImageView2 avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userSign;

  private GroupuserItemV2Binding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 avatar, @NonNull TextView title, @NonNull TextView userSign) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.title = title;
    this.userSign = userSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupuserItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupuserItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the LinearLayout root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.groupuser_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupuserItemV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.avatar;
      QMUIRadiusImageView2 avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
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

      // Only reached once avatar, title and userSign are all found; rootView must be a
      // LinearLayout for the cast.
      return new GroupuserItemV2Binding((LinearLayout) rootView, avatar, title, userSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
