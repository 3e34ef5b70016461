/*
 * Binds the chat_item_voice layout, whose LinearLayout root carries two RelativeLayout containers
 * plus four ImageViews, two ProgressBars and four TextViews. The inflate overloads create the
 * layout and delegate to bind. bind resolves all twelve ids one after another and constructs the
 * binding only after every lookup succeeds. Any absent child aborts the whole binding with a
 * NullPointerException naming the first missing id, so the layout must keep every one of these
 * ids.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class ChatItemVoiceBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it without a cast at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout chatItemReceiveVoice;

  @NonNull
  public final RelativeLayout chatItemSendVoice;

  @NonNull
  public final ImageView ivReceiveVoice;

  @NonNull
  public final ImageView ivSendVoice;

  @NonNull
  public final ImageView ivUnreadVoice;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar pbReceiving;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final TextView tvAck;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final TextView tvReceiveLength;

  @NonNull
  public final TextView tvSendLength;

  /**
   * Thirteen positional parameters with many repeats of one type: four ImageViews, four TextViews
   * and two ProgressBars. Reordering arguments in bind compiles without error but wires the wrong
   * views to the fields, so the call must keep this exact order.
   */
  private ChatItemVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout chatItemReceiveVoice, @NonNull RelativeLayout chatItemSendVoice,
      @NonNull ImageView ivReceiveVoice, @NonNull ImageView ivSendVoice,
      @NonNull ImageView ivUnreadVoice, @NonNull ImageView msgStatus,
      @NonNull ProgressBar pbReceiving, @NonNull ProgressBar pbSending, @NonNull TextView tvAck,
      @NonNull TextView tvDelivered, @NonNull TextView tvReceiveLength,
      @NonNull TextView tvSendLength) {
    this.rootView = rootView;
    this.chatItemReceiveVoice = chatItemReceiveVoice;
    this.chatItemSendVoice = chatItemSendVoice;
    this.ivReceiveVoice = ivReceiveVoice;
    this.ivSendVoice = ivSendVoice;
    this.ivUnreadVoice = ivUnreadVoice;
    this.msgStatus = msgStatus;
    this.pbReceiving = pbReceiving;
    this.pbSending = pbSending;
    this.tvAck = tvAck;
    this.tvDelivered = tvDelivered;
    this.tvReceiveLength = tvReceiveLength;
    this.tvSendLength = tvSendLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is neither attached nor given layout
   * parameters from a parent.
   */
  @NonNull
  public static ChatItemVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this returns the root itself rather than the parent. Attachment
    // happens below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.chat_item_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemVoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    // Each step reassigns id before its lookup, so after a break id holds exactly the id that
    // failed, and the lookups after it never run.
    missingId: {
      id = R.id.chat_item_receive_voice;
      RelativeLayout chatItemReceiveVoice = ViewBindings.findChildViewById(rootView, id);
      if (chatItemReceiveVoice == null) {
        break missingId;
      }

      id = R.id.chat_item_send_voice;
      RelativeLayout chatItemSendVoice = ViewBindings.findChildViewById(rootView, id);
      if (chatItemSendVoice == null) {
        break missingId;
      }

      id = R.id.iv_receive_voice;
      ImageView ivReceiveVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiveVoice == null) {
        break missingId;
      }

      id = R.id.iv_send_voice;
      ImageView ivSendVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivSendVoice == null) {
        break missingId;
      }

      id = R.id.iv_unread_voice;
      ImageView ivUnreadVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadVoice == null) {
        break missingId;
      }

      id = R.id.msg_status;
      ImageView msgStatus = ViewBindings.findChildViewById(rootView, id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.pb_receiving;
      ProgressBar pbReceiving = ViewBindings.findChildViewById(rootView, id);
      if (pbReceiving == null) {
        break missingId;
      }

      id = R.id.pb_sending;
      ProgressBar pbSending = ViewBindings.findChildViewById(rootView, id);
      if (pbSending == null) {
        break missingId;
      }

      id = R.id.tv_ack;
      TextView tvAck = ViewBindings.findChildViewById(rootView, id);
      if (tvAck == null) {
        break missingId;
      }

      id = R.id.tv_delivered;
      TextView tvDelivered = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivered == null) {
        break missingId;
      }

      id = R.id.tv_receive_length;
      TextView tvReceiveLength = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveLength == null) {
        break missingId;
      }

      id = R.id.tv_send_length;
      TextView tvSendLength = ViewBindings.findChildViewById(rootView, id);
      if (tvSendLength == null) {
        break missingId;
      }

      // All twelve children were found, so no field of the new instance is null.
      return new ChatItemVoiceBinding((LinearLayout) rootView, chatItemReceiveVoice,
          chatItemSendVoice, ivReceiveVoice, ivSendVoice, ivUnreadVoice, msgStatus, pbReceiving,
          pbSending, tvAck, tvDelivered, tvReceiveLength, tvSendLength);
    }
    // Example: with the first six children present and pb_receiving absent, the break leaves id as
    // R.id.pb_receiving and the message names it. A later absent id such as tv_ack is not reported
    // until pb_receiving is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
