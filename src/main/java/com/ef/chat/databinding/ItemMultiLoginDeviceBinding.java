/*
 * Wraps one inflated item_multi_login_device layout, a ConstraintLayout holding a device icon and
 * three text views, as typed final fields. Both inflate overloads end in bind, which looks up
 * every required child by id and either builds the holder or throws when one is absent.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class ItemMultiLoginDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final TextView tvDeviceKick;

  @NonNull
  public final TextView tvDeviceLoginTime;

  @NonNull
  public final TextView tvDeviceName;

  private ItemMultiLoginDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeviceIcon, @NonNull TextView tvDeviceKick,
      @NonNull TextView tvDeviceLoginTime, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivDeviceIcon = ivDeviceIcon;
    this.tvDeviceKick = tvDeviceKick;
    this.tvDeviceLoginTime = tvDeviceLoginTime;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as ConstraintLayout rather than plain View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemMultiLoginDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiLoginDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only supplies fitting layout params. With
    // attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_multi_login_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiLoginDeviceBinding bind(@NonNull View rootView) {
    // The id of the first missing child is kept so it can be reported below.
    int id;
    // Each step writes its id before the lookup, so a break leaves id on the first missing child
    // in this order. If tv_device_kick and tv_device_name are both absent, only tv_device_kick is
    // named.
    missingId: {
      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.tv_device_kick;
      TextView tvDeviceKick = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceKick == null) {
        break missingId;
      }

      id = R.id.tv_device_login_time;
      TextView tvDeviceLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceLoginTime == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ItemMultiLoginDeviceBinding((ConstraintLayout) rootView, ivDeviceIcon,
          tvDeviceKick, tvDeviceLoginTime, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
