/*
 * Binds a list-row layout with a LinearLayout root to four descendants: a divider view, an
 * EFExpandedGridView, a menu icon and a title. Both inflate overloads call bind, which looks the
 * four ids up in order and returns a binding only when every one is present. A missing id makes
 * bind throw, naming the first one not found. The fields are final and are set once in the private
 * constructor.
 */
package com.ef.mobilecomps.databinding;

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

import com.ef.frame.widget.EFExpandedGridView;
import com.ef.mobilecomps.R;

/**
 * Each instance is built by bind only after all four children were found, so none of its fields is
 * null.
 */
public final class ItemListCurrencyGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View grayLine;

  @NonNull
  public final EFExpandedGridView gvWork;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final TextView tvTitle;

  private ItemListCurrencyGroupBinding(@NonNull LinearLayout rootView, @NonNull View grayLine,
      @NonNull EFExpandedGridView gvWork, @NonNull ImageView ivMenuIcon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.grayLine = grayLine;
    this.gvWork = gvWork;
    this.ivMenuIcon = ivMenuIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCurrencyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCurrencyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the row's LayoutParams; attaching is left to the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_currency_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCurrencyGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup in this block breaks to the shared throw after it; falling through every
    // check is the only way to reach the return.
    missingId: {
      id = R.id.gray_line;
      View grayLine = ViewBindings.findChildViewById(rootView, id);
      if (grayLine == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after a break it still names the child whose
      // lookup failed, here gv_work if the divider was found but the grid was not.
      id = R.id.gv_work;
      EFExpandedGridView gvWork = ViewBindings.findChildViewById(rootView, id);
      if (gvWork == null) {
        break missingId;
      }

      id = R.id.iv_menu_icon;
      ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayout, or the cast throws ClassCastException after
      // all four lookups have succeeded.
      return new ItemListCurrencyGroupBinding((LinearLayout) rootView, grayLine, gvWork, ivMenuIcon,
          tvTitle);
    }
    // getResourceName maps the stored id back to a readable name, and getResources comes from the
    // root view, so the name resolves against that view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
