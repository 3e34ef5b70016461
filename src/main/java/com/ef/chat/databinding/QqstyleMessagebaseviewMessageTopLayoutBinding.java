/*
 * Binds the qqstyle_messagebaseview_message_top_layout tree: an image, two text views and the
 * LinearLayout root. bind looks up the three children by id, and the root fills two roles, as
 * getRoot and as the rlMessageStateLayout field. A missing child ends bind with a
 * NullPointerException naming that id, so returned bindings hold no null views.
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

public final class QqstyleMessagebaseviewMessageTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSymbol;

  /**
   * Not looked up by id: bind stores the root view itself here.
   */
  @NonNull
  public final LinearLayout rlMessageStateLayout;

  @NonNull
  public final TextView tvUserAliasView;

  @NonNull
  public final TextView tvUserNameView;

  private QqstyleMessagebaseviewMessageTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSymbol, @NonNull LinearLayout rlMessageStateLayout,
      @NonNull TextView tvUserAliasView, @NonNull TextView tvUserNameView) {
    this.rootView = rootView;
    this.ivSymbol = ivSymbol;
    this.rlMessageStateLayout = rlMessageStateLayout;
    this.tvUserAliasView = tvUserAliasView;
    this.tvUserNameView = tvUserNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QqstyleMessagebaseviewMessageTopLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QqstyleMessagebaseviewMessageTopLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qqstyle_messagebaseview_message_top_layout, parent, false);
    // attachToParent true with a null parent fails at addView; the single-argument overload passes
    // false and a null parent together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QqstyleMessagebaseviewMessageTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSymbol;
      ImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      // The cast runs only after ivSymbol is found, so a missing ivSymbol is reported before a
      // wrong root type could raise ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvUserAliasView;
      TextView tvUserAliasView = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAliasView == null) {
        break missingId;
      }

      id = R.id.tvUserNameView;
      TextView tvUserNameView = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameView == null) {
        break missingId;
      }

      // root and the first constructor argument are the same object, cast twice.
      return new QqstyleMessagebaseviewMessageTopLayoutBinding((LinearLayout) rootView, ivSymbol,
          root, tvUserAliasView, tvUserNameView);
    }
    // id here is whichever of ivSymbol, tvUserAliasView or tvUserNameView failed first, checked in
    // that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
