/*
 * Binds a smaller row layout with one image view and three text views to typed fields. The flow
 * matches the other holders: inflate builds the view tree and passes the root to bind. bind
 * resolves each id in a fixed order and returns the filled holder, or throws when a view is
 * absent. Every field is final and non-null once construction succeeds.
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

public final class AdapterAddfriendsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textViewAdname;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewTel;

  private AdapterAddfriendsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1, @NonNull TextView textViewAdname,
      @NonNull TextView textViewName, @NonNull TextView textViewTel) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.textViewAdname = textViewAdname;
    this.textViewName = textViewName;
    this.textViewTel = textViewTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddfriendsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddfriendsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. If attachToParent is true, the root is added below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_addfriends_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddfriendsListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order image, adname, name, tel. If several are missing, only the first
      // one in this order is reported, because id keeps the value it had at the break.
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.textView_adname;
      TextView textViewAdname = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdname == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textView_tel;
      TextView textViewTel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTel == null) {
        break missingId;
      }

      // The casted root must be a LinearLayout. Otherwise a ClassCastException replaces the
      // missing-view exception.
      return new AdapterAddfriendsListItemBinding((LinearLayout) rootView, imageView1,
          textViewAdname, textViewName, textViewTel);
    }
    // Converts the last assigned id into its resource name so the failure message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
