/*
 * Wraps a layout whose root is itself a PinnedHeaderRecyclerView, so there are no child views to
 * look up. inflate inflates the layout and passes the root to bind, and bind only casts that root.
 * A root of any other type throws ClassCastException.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ef.chat.R;
import com.ef.chat.view.fixedheader.PinnedHeaderRecyclerView;

/**
 * 星迹好友
 */
public final class EspwechatviewFragmentXingjiFriendsBinding implements ViewBinding {
  @NonNull
  private final PinnedHeaderRecyclerView rootView;

  /**
   * Same object as rootView, because bind passes one cast root to both constructor parameters.
   */
  @NonNull
  public final PinnedHeaderRecyclerView recyclerViewOsplinkmanFriend;

  private EspwechatviewFragmentXingjiFriendsBinding(
      @NonNull PinnedHeaderRecyclerView rootView,
      @NonNull PinnedHeaderRecyclerView recyclerViewOsplinkmanFriend) {
    this.rootView = rootView;
    this.recyclerViewOsplinkmanFriend = recyclerViewOsplinkmanFriend;
  }

  @Override
  @NonNull
  public PinnedHeaderRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static EspwechatviewFragmentXingjiFriendsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EspwechatviewFragmentXingjiFriendsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, and attaching is done by addView below, so root
    // stays the inflated view. A true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.espwechatview_fragment_xingji_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EspwechatviewFragmentXingjiFriendsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PinnedHeaderRecyclerView recyclerViewOsplinkmanFriend = (PinnedHeaderRecyclerView) rootView;

    return new EspwechatviewFragmentXingjiFriendsBinding((PinnedHeaderRecyclerView) rootView,
        recyclerViewOsplinkmanFriend);
  }
}
