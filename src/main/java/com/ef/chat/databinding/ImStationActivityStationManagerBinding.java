/*
 * Binds the station manager screen layout, rooted at a LinearLayoutCompat, to typed references for
 * two image views, a MagicIndicator and a ViewPager. The inflate overloads build the view tree and
 * hand it to bind. bind looks up each child by id and either builds an instance holding all four
 * views or throws, naming the first id it could not find.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ef.chat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ImStationActivityStationManagerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view object passed to bind, cast to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEarch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewpager;

  private ImStationActivityStationManagerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivEarch, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEarch = ivEarch;
    this.magicIndicator = magicIndicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ImStationActivityStationManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImStationActivityStationManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's own root rather than the
    // parent; a given parent still supplies layout params. Passing attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.im_station_activity_station_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImStationActivityStationManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_earch;
      ImageView ivEarch = ViewBindings.findChildViewById(rootView, id);
      if (ivEarch == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the view
      // given to bind is not a LinearLayoutCompat.
      return new ImStationActivityStationManagerBinding((LinearLayoutCompat) rootView, ivBack,
          ivEarch, magicIndicator, viewpager);
    }
    // id still holds the id that failed, so the message names that view; a layout without the
    // viewpager id reports that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
