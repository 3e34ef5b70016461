/*
 * Binds the view secret letter layout, a LinearLayout root with one TextView, so callers get a
 * typed reference to that text view. inflate builds the tree and bind checks the single id.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class WechatviewActivityViewSecretLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSecretLetter;

  private WechatviewActivityViewSecretLetterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSecretLetter) {
    this.rootView = rootView;
    this.tvSecretLetter = tvSecretLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatviewActivityViewSecretLetterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatviewActivityViewSecretLetterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.wechatview_activity_view_secret_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatviewActivityViewSecretLetterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one id is checked, so a failure here always names tv_secret_letter.
      id = R.id.tv_secret_letter;
      TextView tvSecretLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretLetter == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // missing-id exception.
      return new WechatviewActivityViewSecretLetterBinding((LinearLayout) rootView, tvSecretLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
