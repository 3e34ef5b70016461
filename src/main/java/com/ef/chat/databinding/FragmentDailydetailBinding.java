/*
 * Binds the fragment_dailydetail layout, exposing an avatar image, an editable detail field, time
 * and title texts, and a nested binding for an included title bar. bind looks up each id in order;
 * the title bar's view is found like the others and then passed to LayoutWechatTitleBinding.bind,
 * so the nested binding is built from the same inflated tree. Any missing id ends bind with a
 * NullPointerException naming it.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.mobilecomps.databinding.LayoutWechatTitleBinding;

public final class FragmentDailydetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final EditText detail;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * A nested binding, not a View, so callers reach the title bar's children through this object's
   * own fields; it is built from the view found under R.id.title_view.
   */
  @NonNull
  public final LayoutWechatTitleBinding titleView;

  private FragmentDailydetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull EditText detail, @NonNull TextView time, @NonNull TextView title,
      @NonNull LayoutWechatTitleBinding titleView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.detail = detail;
    this.time = time;
    this.title = title;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailydetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailydetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's own root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_dailydetail, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailydetailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.detail;
      EditText detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Looked up as a plain View, because the typed wrapper is made only after the null check.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The null check above must come first, so a missing title_view is reported by this
      // binding's own error instead of reaching the nested bind as null.
      LayoutWechatTitleBinding binding_titleView = LayoutWechatTitleBinding.bind(titleView);

      // Keeps the nested wrapper rather than the raw title_view, so callers never need to bind it
      // again.
      return new FragmentDailydetailBinding((LinearLayout) rootView, avatar, detail, time, title,
          binding_titleView);
    }
    // For example, if detail is missing, the avatar check passes, the detail check breaks with id
    // set to R.id.detail, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
