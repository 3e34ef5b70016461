/*
 * Binds a LinearLayout that holds an ImageView, a MagicIndicator and a ViewPager as typed fields.
 * inflate inflates the layout and delegates to bind. bind finds the three children by id in that
 * order and constructs the binding only after every lookup succeeds. The first absent child ends
 * the lookups with a NullPointerException naming its id.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ef.chat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentBaseStationChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEarch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewpager;

  private FragmentBaseStationChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEarch,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivEarch = ivEarch;
    this.magicIndicator = magicIndicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseStationChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseStationChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root. Attaching, when requested,
    // is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_station_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseStationChatBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing child can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this block with id left on that child, skipping
    // the constructor.
    missingId: {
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

      return new FragmentBaseStationChatBinding((LinearLayout) rootView, ivEarch, magicIndicator,
          viewpager);
    }
    // getResourceName converts the failed id into its resource name for the message. For example,
    // a missing magicIndicator makes the message end with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
