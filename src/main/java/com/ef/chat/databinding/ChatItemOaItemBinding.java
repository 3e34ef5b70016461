/*
 * Binds the chat_item_oa_item layout, a LinearLayout root holding a nested LinearLayout and four
 * TextViews. inflate hands the detached root to bind. bind uses the root itself for
 * chatItemFeiyongbaoxiaoFrame. It then looks up chat_item_pay_detail, gate, textView4, textView5
 * and textView6 in that order, and either constructs the binding or throws naming the first id it
 * could not find.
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

public final class ChatItemOaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView; bind sets it by casting the root.
   */
  @NonNull
  public final LinearLayout chatItemFeiyongbaoxiaoFrame;

  @NonNull
  public final LinearLayout chatItemPayDetail;

  @NonNull
  public final TextView gate;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  private ChatItemOaItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemFeiyongbaoxiaoFrame,
      @NonNull LinearLayout chatItemPayDetail, @NonNull TextView gate, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.chatItemFeiyongbaoxiaoFrame = chatItemFeiyongbaoxiaoFrame;
    this.chatItemPayDetail = chatItemPayDetail;
    this.gate = gate;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemOaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemOaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the return value is the layout root, which bind requires. An
    // attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_oa_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemOaItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view exception.
      LinearLayout chatItemFeiyongbaoxiaoFrame = (LinearLayout) rootView;

      // chat_item_pay_detail is also a child id in the pay frame layout. Here it is searched for
      // among this root's descendants only.
      id = R.id.chat_item_pay_detail;
      LinearLayout chatItemPayDetail = ViewBindings.findChildViewById(rootView, id);
      if (chatItemPayDetail == null) {
        break missingId;
      }

      id = R.id.gate;
      TextView gate = ViewBindings.findChildViewById(rootView, id);
      if (gate == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Getting past this check means all five lookups succeeded. If textView5 and textView6 are
      // both missing, the break happens at textView5 and only that id is named.
      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      return new ChatItemOaItemBinding((LinearLayout) rootView, chatItemFeiyongbaoxiaoFrame,
          chatItemPayDetail, gate, textView4, textView5, textView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
