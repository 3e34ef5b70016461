/*
 * Binds the set my money code1 layout, a RelativeLayout root holding an included title bar, a
 * ViewPager and a SegmentedTab from an external widget library. inflate creates the tree and calls
 * bind. bind resolves the three ids in order, wraps the include in its own binding, and throws
 * naming the first missing id.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ef.chat.R;
import com.ef.mobilecomps.databinding.LayoutWechatTitleBinding;
import com.galvatro.android.widget.SegmentedTab;

public final class WechatviewActivitySetMyMoneyCode1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding object for the included title layout, not a raw View, so its inner views are reached
   * through it.
   */
  @NonNull
  public final LayoutWechatTitleBinding include1;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SegmentedTab segmentControl;

  private WechatviewActivitySetMyMoneyCode1Binding(@NonNull RelativeLayout rootView,
      @NonNull LayoutWechatTitleBinding include1, @NonNull ViewPager pager,
      @NonNull SegmentedTab segmentControl) {
    this.rootView = rootView;
    this.include1 = include1;
    this.pager = pager;
    this.segmentControl = segmentControl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatviewActivitySetMyMoneyCode1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatviewActivitySetMyMoneyCode1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens through addView and needs
    // a non-null parent when requested.
    View root = inflater.inflate(R.layout.wechatview_activity_set_my_money_code1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatviewActivitySetMyMoneyCode1Binding bind(@NonNull View rootView) {
    int id;
    // Order is include1, pager, segment_control; a break leaves id on the first of these that is
    // absent, and the message reports only that one.
    missingId: {
      id = R.id.include1;
      View include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }
      // The title binding is created before pager is looked up, so its own work happens first in
      // the sequence.
      LayoutWechatTitleBinding binding_include1 = LayoutWechatTitleBinding.bind(include1);

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.segment_control;
      SegmentedTab segmentControl = ViewBindings.findChildViewById(rootView, id);
      if (segmentControl == null) {
        break missingId;
      }

      // Cast to RelativeLayout; a root of another type throws ClassCastException even when all ids
      // were found.
      return new WechatviewActivitySetMyMoneyCode1Binding((RelativeLayout) rootView,
          binding_include1, pager, segmentControl);
    }
    // Only reached after a break; reports the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
