/*
 * Binds a list row layout with two image views and two text views to typed fields, under a
 * LinearLayout root. inflate builds the view tree and delegates to bind. bind checks each id in
 * turn and either constructs the holder or throws an exception naming the first view it could not
 * find. The public final fields let an adapter update the row without repeated lookups.
 */
package com.ef.chat.databinding;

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

import com.ef.chat.R;

public final class AdapterAppAccountFormStateSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewBadge;

  @NonNull
  public final ImageView imageViewCar;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTime;

  /**
   * Called only from bind, after all four child views have been resolved.
   */
  private AdapterAppAccountFormStateSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewBadge, @NonNull ImageView imageViewCar,
      @NonNull TextView textViewDescription, @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.imageViewBadge = imageViewBadge;
    this.imageViewCar = imageViewCar;
    this.textViewDescription = textViewDescription;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAppAccountFormStateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated standalone, without container layout params, and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAppAccountFormStateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params. The separate addView below does the
    // attaching, so a null parent together with true fails there.
    View root = inflater.inflate(R.layout.adapter_app_account_form_state_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAppAccountFormStateSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The badge image is checked first. If both image views are missing, the exception names
      // imageView_badge, not imageView_car.
      id = R.id.imageView_badge;
      ImageView imageViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBadge == null) {
        break missingId;
      }

      id = R.id.imageView_car;
      ImageView imageViewCar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCar == null) {
        break missingId;
      }

      id = R.id.textView_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textView_time;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // Only reached once all four lookups return views. The root must be a LinearLayout for the
      // cast to succeed.
      return new AdapterAppAccountFormStateSearchBinding((LinearLayout) rootView, imageViewBadge,
          imageViewCar, textViewDescription, textViewTime);
    }
    // Every break lands here with id still holding the failed lookup, which getResourceName turns
    // into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
