/*
 * Binds one chatlist_item row: a ConstraintLayout root with avatar and group-avatar images,
 * message, draft, name and time text, sending indicators and a voice-recognition area with a
 * waveform view. inflate produces the view tree and hands it to bind, which resolves twenty-one
 * child views one after another and calls the private constructor only when every one was found. A
 * binding is thus all-or-nothing: any missing id throws, naming the first absent view in lookup
 * order, and no partial binding is returned.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.chat.view.voicedictate.WaveformView;
import com.ef.widget.RoundAngleImageView;
import com.groupimageview.NineGridImageView;

/**
 * 聊天列表项布局绑定类
 * 功能：绑定聊天列表项的View视图
 * 包含：头像、群头像、最后消息、草稿、时间、语音识别等元素
 */
public final class ChatlistItemBinding implements ViewBinding {
  /**
   * Root of the inflated row, typed by the cast in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Single-user avatar; the row also carries ivGroupAvatar, a separate nine-grid view, and bind
   * requires both to be present.
   */
  @NonNull
  public final RoundAngleImageView ivAvatar;

  @NonNull
  public final ImageView ivBother;

  @NonNull
  public final NineGridImageView ivGroupAvatar;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Distinct from the field named sending further down; each is looked up by its own id.
   */
  @NonNull
  public final ImageView ivSending;

  @NonNull
  public final ImageView ivVoiceRecognition;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llAvatarRoot;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final RelativeLayout rlContentLayout;

  @NonNull
  public final RelativeLayout rlVoiceRecognition;

  /**
   * Declared as LinearLayout; the lookup for rl_voice_wave assigns into this type, so the layout's
   * view with that id must be a LinearLayout or the assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlVoiceWave;

  @NonNull
  public final ImageView sending;

  /**
   * Each binding is tied to the one row view it was built from; a reused row can keep its binding
   * alongside the view instead of calling bind again.
   */
  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final TextView tvEditing;

  @NonNull
  public final TextView tvMentioned;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVoiceTextMsg;

  @NonNull
  public final WaveformView viewVoiceLine;

  /**
   * Arguments are positional and several neighbours share a type, such as the seven TextViews, so
   * reordering them here or in bind's call still compiles while wiring the wrong view into a
   * field.
   */
  private ChatlistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAngleImageView ivAvatar, @NonNull ImageView ivBother,
      @NonNull NineGridImageView ivGroupAvatar, @NonNull ImageView ivPlay,
      @NonNull ImageView ivSending, @NonNull ImageView ivVoiceRecognition,
      @NonNull LinearLayout llAvatar, @NonNull LinearLayout llAvatarRoot,
      @NonNull LinearLayout llMessage, @NonNull RelativeLayout rlContentLayout,
      @NonNull RelativeLayout rlVoiceRecognition, @NonNull LinearLayout rlVoiceWave,
      @NonNull ImageView sending, @NonNull TextView tvDraft, @NonNull TextView tvEditing,
      @NonNull TextView tvMentioned, @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvVoiceTextMsg,
      @NonNull WaveformView viewVoiceLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBother = ivBother;
    this.ivGroupAvatar = ivGroupAvatar;
    this.ivPlay = ivPlay;
    this.ivSending = ivSending;
    this.ivVoiceRecognition = ivVoiceRecognition;
    this.llAvatar = llAvatar;
    this.llAvatarRoot = llAvatarRoot;
    this.llMessage = llMessage;
    this.rlContentLayout = rlContentLayout;
    this.rlVoiceRecognition = rlVoiceRecognition;
    this.rlVoiceWave = rlVoiceWave;
    this.sending = sending;
    this.tvDraft = tvDraft;
    this.tvEditing = tvEditing;
    this.tvMentioned = tvMentioned;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvVoiceTextMsg = tvVoiceTextMsg;
    this.viewVoiceLine = viewVoiceLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; attaching
    // happens below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chatlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatlistItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Views are looked up in the order of the fields; id is reassigned before each search, so a
    // break leaves it holding the first id not found, for example tv_draft when only that and
    // later views are absent.
    missingId: {
      id = R.id.iv_avatar;
      RoundAngleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bother;
      ImageView ivBother = ViewBindings.findChildViewById(rootView, id);
      if (ivBother == null) {
        break missingId;
      }

      id = R.id.iv_group_avatar;
      NineGridImageView ivGroupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_sending;
      ImageView ivSending = ViewBindings.findChildViewById(rootView, id);
      if (ivSending == null) {
        break missingId;
      }

      id = R.id.iv_voice_recognition;
      ImageView ivVoiceRecognition = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceRecognition == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_avatar_root;
      LinearLayout llAvatarRoot = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarRoot == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.rl_content_layout;
      RelativeLayout rlContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlContentLayout == null) {
        break missingId;
      }

      id = R.id.rl_voice_recognition;
      RelativeLayout rlVoiceRecognition = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceRecognition == null) {
        break missingId;
      }

      id = R.id.rl_voice_wave;
      LinearLayout rlVoiceWave = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceWave == null) {
        break missingId;
      }

      id = R.id.sending;
      ImageView sending = ViewBindings.findChildViewById(rootView, id);
      if (sending == null) {
        break missingId;
      }

      id = R.id.tv_draft;
      TextView tvDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvDraft == null) {
        break missingId;
      }

      id = R.id.tv_editing;
      TextView tvEditing = ViewBindings.findChildViewById(rootView, id);
      if (tvEditing == null) {
        break missingId;
      }

      id = R.id.tv_mentioned;
      TextView tvMentioned = ViewBindings.findChildViewById(rootView, id);
      if (tvMentioned == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_voice_text_msg;
      TextView tvVoiceTextMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTextMsg == null) {
        break missingId;
      }

      // Last lookup: getting past this check means all twenty-one children exist.
      id = R.id.view_voice_line;
      WaveformView viewVoiceLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVoiceLine == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups, so a wrong root type
      // throws ClassCastException rather than the missing-view error.
      return new ChatlistItemBinding((ConstraintLayout) rootView, ivAvatar, ivBother, ivGroupAvatar,
          ivPlay, ivSending, ivVoiceRecognition, llAvatar, llAvatarRoot, llMessage, rlContentLayout,
          rlVoiceRecognition, rlVoiceWave, sending, tvDraft, tvEditing, tvMentioned, tvMessage,
          tvName, tvTime, tvVoiceTextMsg, viewVoiceLine);
    }
    // Resolves the numeric id to its resource name so the exception message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller handling bind failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
