/*
 * Binds a FrameLayout root holding a Button and a ViewPagerFixed. inflate creates the tree and
 * calls bind, which finds both children by id and returns the binding, or throws a
 * NullPointerException naming the first id not found.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;
import com.ef.view.ViewPagerFixed;

public final class ActivityCommonViewPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ViewPagerFixed viewPager;

  private ActivityCommonViewPagerBinding(@NonNull FrameLayout rootView, @NonNull Button btnSave,
      @NonNull ViewPagerFixed viewPager) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true the view is added by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_common_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view, which the message below names.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The button is checked first, so if both views are absent the error reports btn_save.
      id = R.id.view_pager;
      ViewPagerFixed viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; another root type throws ClassCastException.
      return new ActivityCommonViewPagerBinding((FrameLayout) rootView, btnSave, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
