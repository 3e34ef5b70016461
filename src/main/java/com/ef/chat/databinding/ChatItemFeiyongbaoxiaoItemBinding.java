/*
 * Gives typed access to the chat_item_feiyongbaoxiao_item layout: a root LinearLayout plus one
 * inner LinearLayout and three TextViews found by ID. inflate creates the view tree from the
 * layout resource, optionally adds it to a parent, and passes it to bind. bind resolves the
 * children in order and either returns a complete binding or throws, naming the first missing ID.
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

public final class ChatItemFeiyongbaoxiaoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView: bind casts the root once for this field and again for the constructor's
   * first argument.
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

  private ChatItemFeiyongbaoxiaoItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemFeiyongbaoxiaoFrame,
      @NonNull LinearLayout chatItemPayDetail, @NonNull TextView gate,
      @NonNull TextView textView4, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.chatItemFeiyongbaoxiaoFrame = chatItemFeiyongbaoxiaoFrame;
    this.chatItemPayDetail = chatItemPayDetail;
    this.gate = gate;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemFeiyongbaoxiaoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemFeiyongbaoxiaoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the return value is the layout root; with true, inflate would
    // return the parent and bind would look for children under the wrong view.
    View root = inflater.inflate(R.layout.chat_item_feiyongbaoxiao_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemFeiyongbaoxiaoItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    LinearLayout chatItemFeiyongbaoxiaoFrame = (LinearLayout) rootView;

    int id;
    // Lookups run in the order chat_item_pay_detail, gate, textView4, textView5; with both gate
    // and textView5 missing, the error names gate because it is checked first.
    missingId: {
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

      return new ChatItemFeiyongbaoxiaoItemBinding((LinearLayout) rootView,
          chatItemFeiyongbaoxiaoFrame, chatItemPayDetail, gate, textView4, textView5);
    }
    // Only reached through break, at which point id is the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
