/*
 * Gives typed access to a drawer screen whose root is a DrawerLayout holding content, left and
 * right RelativeLayout panes. inflate builds the tree and hands it to bind. bind resolves every
 * pane by id and either returns the binding or throws naming the first id not found.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;

public final class AbActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout contentDrawerLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout leftDrawerLayout;

  @NonNull
  public final RelativeLayout rightDrawerLayout;

  /**
   * Private, so instances come only from bind after every required view was found.
   */
  private AbActivityLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull RelativeLayout contentDrawerLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout leftDrawerLayout, @NonNull RelativeLayout rightDrawerLayout) {
    this.rootView = rootView;
    this.contentDrawerLayout = contentDrawerLayout;
    this.drawerLayout = drawerLayout;
    this.leftDrawerLayout = leftDrawerLayout;
    this.rightDrawerLayout = rightDrawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout params; attaching is then
    // done by hand, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.ab_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // which the code after the block reports.
    missingId: {
      id = R.id.content_drawer_layout;
      RelativeLayout contentDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentDrawerLayout == null) {
        break missingId;
      }

      // The drawer is the root view itself, cast rather than looked up; a root of another type
      // throws ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.left_drawer_layout;
      RelativeLayout leftDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerLayout == null) {
        break missingId;
      }

      id = R.id.right_drawer_layout;
      RelativeLayout rightDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawerLayout == null) {
        break missingId;
      }

      return new AbActivityLayoutBinding((DrawerLayout) rootView, contentDrawerLayout, drawerLayout,
          leftDrawerLayout, rightDrawerLayout);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
