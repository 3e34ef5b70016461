/*
 * Binds the third_common_float_http_log_item layout: a LinearLayoutCompat root with a copy Button
 * and a logs TextView. bind resolves both children or throws, so a returned binding has no null
 * fields.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;

public final class ThirdCommonFloatHttpLogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button buttonCopy;

  @NonNull
  public final TextView tvLogs;

  /**
   * This is reached only through bind, after both lookups succeed.
   */
  private ThirdCommonFloatHttpLogItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button buttonCopy, @NonNull TextView tvLogs) {
    this.rootView = rootView;
    this.buttonCopy = buttonCopy;
    this.tvLogs = tvLogs;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdCommonFloatHttpLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdCommonFloatHttpLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it supplies layout params only. Attachment is a separate, optional
    // step that needs a non-null parent.
    View root = inflater.inflate(R.layout.third_common_float_http_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdCommonFloatHttpLogItemBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // button_copy is looked up before tv_logs, so when both are missing the exception names
    // button_copy.
    missingId: {
      id = R.id.button_copy;
      Button buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.tv_logs;
      TextView tvLogs = ViewBindings.findChildViewById(rootView, id);
      if (tvLogs == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException at this cast.
      return new ThirdCommonFloatHttpLogItemBinding((LinearLayoutCompat) rootView, buttonCopy,
          tvLogs);
    }
    // Converts the failed id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
