/*
 * Binds the layout R.layout.fragment_currency_group_gridview, whose root is a LinearLayout, to a
 * Banner and a RecyclerView found below the root. inflate builds the tree and passes it to bind.
 * bind checks banner before rv_work and throws, naming the first one it cannot find, so a returned
 * object always has both fields set.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;
import com.youth.banner.Banner;

public final class FragmentCurrencyGroupGridviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Held as the RecyclerView widget only; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvWork;

  private FragmentCurrencyGroupGridviewBinding(@NonNull LinearLayout rootView,
      @NonNull Banner banner, @NonNull RecyclerView rvWork) {
    this.rootView = rootView;
    this.banner = banner;
    this.rvWork = rvWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrencyGroupGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrencyGroupGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives LayoutParams only; the addView call below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_currency_group_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrencyGroupGridviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Reached only when banner was found; if rv_work is absent, id equals R.id.rv_work at the
      // break.
      id = R.id.rv_work;
      RecyclerView rvWork = ViewBindings.findChildViewById(rootView, id);
      if (rvWork == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentCurrencyGroupGridviewBinding((LinearLayout) rootView, banner, rvWork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
