/*
 * Binds the frag_setdefaultdispay layout under a RelativeLayout root. It exposes a title bar, a
 * list, a save Button, two LinearLayouts and a plain View. inflate produces the tree and passes it
 * to bind, which resolves all six children in order and builds the instance only when each one is
 * present. Otherwise it throws naming the first absent id.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;
import com.ef.view.CommonTitleBar;

public final class FragSetdefaultdispayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragSetdefalutdisplayBottom;

  /**
   * Typed as a plain View, so whatever widget the layout places under
   * frag_setdefalutdisplay_divider is accepted without a narrower cast.
   */
  @NonNull
  public final View fragSetdefalutdisplayDivider;

  @NonNull
  public final LinearLayout fragSetdefalutdisplayTip;

  @NonNull
  public final Button saveDefaultDisplay;

  @NonNull
  public final ListView setDefalutDisPlaylist;

  @NonNull
  public final CommonTitleBar topBar;

  private FragSetdefaultdispayBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragSetdefalutdisplayBottom, @NonNull View fragSetdefalutdisplayDivider,
      @NonNull LinearLayout fragSetdefalutdisplayTip, @NonNull Button saveDefaultDisplay,
      @NonNull ListView setDefalutDisPlaylist, @NonNull CommonTitleBar topBar) {
    this.rootView = rootView;
    this.fragSetdefalutdisplayBottom = fragSetdefalutdisplayBottom;
    this.fragSetdefalutdisplayDivider = fragSetdefalutdisplayDivider;
    this.fragSetdefalutdisplayTip = fragSetdefalutdisplayTip;
    this.saveDefaultDisplay = saveDefaultDisplay;
    this.setDefalutDisPlaylist = setDefalutDisPlaylist;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSetdefaultdispayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSetdefaultdispayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attach false gives the root layout parameters matching
    // that parent. The add below is skipped unless attachToParent is set, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.frag_setdefaultdispay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSetdefaultdispayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The six lookups stop at the first null. If top_bar alone is missing, all five earlier views
    // are found and discarded, and id holds top_bar's value when the block exits.
    missingId: {
      id = R.id.frag_setdefalutdisplay_bottom;
      LinearLayout fragSetdefalutdisplayBottom = ViewBindings.findChildViewById(rootView, id);
      if (fragSetdefalutdisplayBottom == null) {
        break missingId;
      }

      id = R.id.frag_setdefalutdisplay_divider;
      View fragSetdefalutdisplayDivider = ViewBindings.findChildViewById(rootView, id);
      if (fragSetdefalutdisplayDivider == null) {
        break missingId;
      }

      id = R.id.frag_setdefalutdisplay_tip;
      LinearLayout fragSetdefalutdisplayTip = ViewBindings.findChildViewById(rootView, id);
      if (fragSetdefalutdisplayTip == null) {
        break missingId;
      }

      id = R.id.saveDefaultDisplay;
      Button saveDefaultDisplay = ViewBindings.findChildViewById(rootView, id);
      if (saveDefaultDisplay == null) {
        break missingId;
      }

      id = R.id.setDefalutDisPlaylist;
      ListView setDefalutDisPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (setDefalutDisPlaylist == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The RelativeLayout cast happens last, after every child is confirmed. A root of another
      // type raises ClassCastException here.
      return new FragSetdefaultdispayBinding((RelativeLayout) rootView, fragSetdefalutdisplayBottom,
          fragSetdefalutdisplayDivider, fragSetdefalutdisplayTip, saveDefaultDisplay,
          setDefalutDisPlaylist, topBar);
    }
    // The numeric id is turned into its resource name so the exception text identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
