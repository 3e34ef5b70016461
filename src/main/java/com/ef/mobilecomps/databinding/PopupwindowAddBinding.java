/*
 * Exposes four LinearLayout descendants of an inflated LinearLayout root as final fields. The
 * inflate overloads create the view tree and pass its root to bind. bind looks up the four IDs one
 * after another. It then either constructs the binding with all of them or throws a
 * NullPointerException naming the first absent ID.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;

public final class PopupwindowAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout reAddfriends;

  @NonNull
  public final LinearLayout reChatroom;

  @NonNull
  public final LinearLayout reEnergyExchange;

  @NonNull
  public final LinearLayout reSaoyisao;

  private PopupwindowAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout reAddfriends, @NonNull LinearLayout reChatroom,
      @NonNull LinearLayout reEnergyExchange, @NonNull LinearLayout reSaoyisao) {
    this.rootView = rootView;
    this.reAddfriends = reAddfriends;
    this.reChatroom = reChatroom;
    this.reEnergyExchange = reEnergyExchange;
    this.reSaoyisao = reSaoyisao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from returning parent; bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.popupwindow_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowAddBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.re_addfriends;
      // findChildViewById is generic, so the result is cast to the declared LinearLayout type. A
      // view with this ID but of another class fails with ClassCastException rather than yielding
      // null.
      LinearLayout reAddfriends = ViewBindings.findChildViewById(rootView, id);
      if (reAddfriends == null) {
        break missingId;
      }

      id = R.id.re_chatroom;
      LinearLayout reChatroom = ViewBindings.findChildViewById(rootView, id);
      if (reChatroom == null) {
        break missingId;
      }

      id = R.id.re_energy_exchange;
      LinearLayout reEnergyExchange = ViewBindings.findChildViewById(rootView, id);
      if (reEnergyExchange == null) {
        break missingId;
      }

      id = R.id.re_saoyisao;
      LinearLayout reSaoyisao = ViewBindings.findChildViewById(rootView, id);
      if (reSaoyisao == null) {
        break missingId;
      }

      // Worked case: if re_chatroom is absent, the reAddfriends already found is dropped.
      // re_energy_exchange and re_saoyisao are never searched, and id still holds re_chatroom's
      // value for the message below.
      return new PopupwindowAddBinding((LinearLayout) rootView, reAddfriends, reChatroom,
          reEnergyExchange, reSaoyisao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
