/*
 * Wraps the view tree of the qqstyle_messagebaseview_chat_item layout so callers reach its footer
 * text, checkbox, date-time row and two relative containers through typed fields instead of
 * repeated lookups. Both inflate overloads end in bind, which resolves every required child by id
 * and only then calls the private constructor, so each instance holds non-null references. The
 * root LinearLayout is exposed twice, through getRoot and through the chatItem field.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class QqstyleMessagebaseviewChatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final LinearLayout chatItem;

  @NonNull
  public final TextView chatItemFootertext;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout llDateTimeLayout;

  @NonNull
  public final RelativeLayout rlBottomLayout;

  @NonNull
  public final RelativeLayout rlMiddleLayout;

  @NonNull
  public final TextView tvMessageDateTime;

  private QqstyleMessagebaseviewChatItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItem, @NonNull TextView chatItemFootertext,
      @NonNull CheckBox checkbox, @NonNull LinearLayout llDateTimeLayout,
      @NonNull RelativeLayout rlBottomLayout, @NonNull RelativeLayout rlMiddleLayout,
      @NonNull TextView tvMessageDateTime) {
    this.rootView = rootView;
    this.chatItem = chatItem;
    this.chatItemFootertext = chatItemFootertext;
    this.checkbox = checkbox;
    this.llDateTimeLayout = llDateTimeLayout;
    this.rlBottomLayout = rlBottomLayout;
    this.rlMiddleLayout = rlMiddleLayout;
    this.tvMessageDateTime = tvMessageDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QqstyleMessagebaseviewChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QqstyleMessagebaseviewChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters,
    // while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.qqstyle_messagebaseview_chat_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QqstyleMessagebaseviewChatItemBinding bind(@NonNull View rootView) {
    // This cast runs before any id check, so a root that is not a LinearLayout fails with
    // ClassCastException before any missing-id report.
    LinearLayout root = (LinearLayout) rootView;

    // Assigned before each lookup so that, after a break, it names the child that was not found;
    // checks stop at the first miss, e.g. a layout lacking both checkbox and tv_message_date_time
    // reports only the checkbox id.
    int id;
    missingId: {
      id = R.id.chat_item_footertext;
      TextView chatItemFootertext = ViewBindings.findChildViewById(rootView, id);
      if (chatItemFootertext == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ll_date_time_layout;
      LinearLayout llDateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDateTimeLayout == null) {
        break missingId;
      }

      id = R.id.rl_bottom_layout;
      RelativeLayout rlBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomLayout == null) {
        break missingId;
      }

      id = R.id.rl_middle_layout;
      RelativeLayout rlMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlMiddleLayout == null) {
        break missingId;
      }

      id = R.id.tv_message_date_time;
      TextView tvMessageDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDateTime == null) {
        break missingId;
      }

      return new QqstyleMessagebaseviewChatItemBinding((LinearLayout) rootView, root,
          chatItemFootertext, checkbox, llDateTimeLayout, rlBottomLayout, rlMiddleLayout,
          tvMessageDateTime);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
