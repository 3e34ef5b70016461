/*
 * Wraps the view tree of the chat input layout in one object whose seventeen public final fields
 * give typed access to its named parts, two of which are themselves bindings of nested layouts.
 * Callers either inflate the layout through one of the two inflate methods or hand an existing
 * root to bind, and both paths end in bind. bind looks up every required view in a fixed order and
 * either builds the binding or throws. Once built, the object only holds references and does no
 * further work, so all checking happens while it is being built.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.chat.emoji.EmojiView;
import com.ef.chat.emoji.widget.EmoticonsEditText;
import com.ef.chat.more.MenuMoreView;
import com.ef.chat.record.voice.VoiceView;
import com.ef.chat.shake.ShakeView;
import com.ef.common.photo.JFMessagePicturePickView;

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * set once there.
 */
public final class ViewChatinputDarkBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to LinearLayout; getRoot returns this same reference, and it is
   * the view a caller adds to a window or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmoticonsEditText auroraEtChatInput;

  /**
   * Holds a binding object rather than a view: bind finds the view under
   * aurora_fl_camera_container and passes it to LayoutChatinputCameraBinding.bind, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final LayoutChatinputCameraBinding auroraFlCameraContainer;

  @NonNull
  public final FrameLayout auroraFlMenuContainer;

  @NonNull
  public final Space auroraInputMarginLeft;

  @NonNull
  public final Space auroraInputMarginRight;

  @NonNull
  public final LinearLayout auroraLlInputContainer;

  /**
   * Like the camera container, a nested binding built from the view found under
   * aurora_ll_menuitem_container.
   */
  @NonNull
  public final LayoutChatinputMenuBinding auroraLlMenuitemContainer;

  @NonNull
  public final ImageView auroraMenuitemIvVoicedictate;

  @NonNull
  public final EmojiView auroraRlEmojiContainer;

  @NonNull
  public final ShakeView auroraRlShakeContainer;

  @NonNull
  public final JFMessagePicturePickView auroraViewSelectphoto1;

  @NonNull
  public final Button btnChatSend;

  @NonNull
  public final LinearLayout llBanspeakInputLayout;

  @NonNull
  public final LinearLayout llSpeakInputLayout;

  @NonNull
  public final MenuMoreView menuMoreView;

  @NonNull
  public final TextView tvBanText;

  @NonNull
  public final VoiceView voiceVoiew;

  /**
   * Only stores its arguments; bind has already checked each one for null, so the constructor
   * makes no checks of its own.
   */
  private ViewChatinputDarkBinding(@NonNull LinearLayout rootView,
      @NonNull EmoticonsEditText auroraEtChatInput,
      @NonNull LayoutChatinputCameraBinding auroraFlCameraContainer,
      @NonNull FrameLayout auroraFlMenuContainer, @NonNull Space auroraInputMarginLeft,
      @NonNull Space auroraInputMarginRight, @NonNull LinearLayout auroraLlInputContainer,
      @NonNull LayoutChatinputMenuBinding auroraLlMenuitemContainer,
      @NonNull ImageView auroraMenuitemIvVoicedictate,
      @NonNull EmojiView auroraRlEmojiContainer, @NonNull ShakeView auroraRlShakeContainer,
      @NonNull JFMessagePicturePickView auroraViewSelectphoto1, @NonNull Button btnChatSend,
      @NonNull LinearLayout llBanspeakInputLayout, @NonNull LinearLayout llSpeakInputLayout,
      @NonNull MenuMoreView menuMoreView, @NonNull TextView tvBanText,
      @NonNull VoiceView voiceVoiew) {
    this.rootView = rootView;
    this.auroraEtChatInput = auroraEtChatInput;
    this.auroraFlCameraContainer = auroraFlCameraContainer;
    this.auroraFlMenuContainer = auroraFlMenuContainer;
    this.auroraInputMarginLeft = auroraInputMarginLeft;
    this.auroraInputMarginRight = auroraInputMarginRight;
    this.auroraLlInputContainer = auroraLlInputContainer;
    this.auroraLlMenuitemContainer = auroraLlMenuitemContainer;
    this.auroraMenuitemIvVoicedictate = auroraMenuitemIvVoicedictate;
    this.auroraRlEmojiContainer = auroraRlEmojiContainer;
    this.auroraRlShakeContainer = auroraRlShakeContainer;
    this.auroraViewSelectphoto1 = auroraViewSelectphoto1;
    this.btnChatSend = btnChatSend;
    this.llBanspeakInputLayout = llBanspeakInputLayout;
    this.llSpeakInputLayout = llSpeakInputLayout;
    this.menuMoreView = menuMoreView;
    this.tvBanText = tvBanText;
    this.voiceVoiew = voiceVoiew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call, so callers that know only the ViewBinding interface
    // can still reach the root.
    return rootView;
  }

  @NonNull
  public static ViewChatinputDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatinputDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given. The parent only supplies
    // layout params here, and attaching happens separately below, so the same unattached root can
    // always go to bind.
    View root = inflater.inflate(R.layout.view_chatinput_dark, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout that lacks any required id fails at inflation
    // time with the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static ViewChatinputDarkBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block; id then names the missing one.
    int id;
    // Each lookup writes its id first and then breaks on null, so the first missing view in this
    // order is the one reported. For example, if the chat input is found but the camera container
    // is absent, the break leaves id equal to R.id.aurora_fl_camera_container, and later views are
    // never checked.
    missingId: {
      id = R.id.aurora_et_chat_input;
      EmoticonsEditText auroraEtChatInput = ViewBindings.findChildViewById(rootView, id);
      if (auroraEtChatInput == null) {
        break missingId;
      }

      id = R.id.aurora_fl_camera_container;
      View auroraFlCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (auroraFlCameraContainer == null) {
        break missingId;
      }
      // The nested binding is built right after its root view is found, before any of the later
      // lookups run.
      LayoutChatinputCameraBinding binding_auroraFlCameraContainer = LayoutChatinputCameraBinding.bind(auroraFlCameraContainer);

      id = R.id.aurora_fl_menu_container;
      FrameLayout auroraFlMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (auroraFlMenuContainer == null) {
        break missingId;
      }

      id = R.id.aurora_input_margin_left;
      Space auroraInputMarginLeft = ViewBindings.findChildViewById(rootView, id);
      if (auroraInputMarginLeft == null) {
        break missingId;
      }

      id = R.id.aurora_input_margin_right;
      Space auroraInputMarginRight = ViewBindings.findChildViewById(rootView, id);
      if (auroraInputMarginRight == null) {
        break missingId;
      }

      id = R.id.aurora_ll_input_container;
      LinearLayout auroraLlInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (auroraLlInputContainer == null) {
        break missingId;
      }

      id = R.id.aurora_ll_menuitem_container;
      View auroraLlMenuitemContainer = ViewBindings.findChildViewById(rootView, id);
      if (auroraLlMenuitemContainer == null) {
        break missingId;
      }
      // Same pattern as the camera container: a plain View is found first and only then wrapped in
      // its own binding.
      LayoutChatinputMenuBinding binding_auroraLlMenuitemContainer = LayoutChatinputMenuBinding.bind(auroraLlMenuitemContainer);

      id = R.id.aurora_menuitem_iv_voicedictate;
      ImageView auroraMenuitemIvVoicedictate = ViewBindings.findChildViewById(rootView, id);
      if (auroraMenuitemIvVoicedictate == null) {
        break missingId;
      }

      id = R.id.aurora_rl_emoji_container;
      EmojiView auroraRlEmojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (auroraRlEmojiContainer == null) {
        break missingId;
      }

      id = R.id.aurora_rl_shake_container;
      ShakeView auroraRlShakeContainer = ViewBindings.findChildViewById(rootView, id);
      if (auroraRlShakeContainer == null) {
        break missingId;
      }

      id = R.id.aurora_view_selectphoto1;
      JFMessagePicturePickView auroraViewSelectphoto1 = ViewBindings.findChildViewById(rootView, id);
      if (auroraViewSelectphoto1 == null) {
        break missingId;
      }

      id = R.id.btn_chat_send;
      Button btnChatSend = ViewBindings.findChildViewById(rootView, id);
      if (btnChatSend == null) {
        break missingId;
      }

      id = R.id.ll_banspeak_input_layout;
      LinearLayout llBanspeakInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBanspeakInputLayout == null) {
        break missingId;
      }

      id = R.id.ll_speak_input_layout;
      LinearLayout llSpeakInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSpeakInputLayout == null) {
        break missingId;
      }

      id = R.id.menu_more_view;
      MenuMoreView menuMoreView = ViewBindings.findChildViewById(rootView, id);
      if (menuMoreView == null) {
        break missingId;
      }

      id = R.id.tv_ban_text;
      TextView tvBanText = ViewBindings.findChildViewById(rootView, id);
      if (tvBanText == null) {
        break missingId;
      }

      id = R.id.voiceVoiew;
      VoiceView voiceVoiew = ViewBindings.findChildViewById(rootView, id);
      if (voiceVoiew == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast assumes the root is a
      // LinearLayout and throws ClassCastException for any other root type.
      return new ViewChatinputDarkBinding((LinearLayout) rootView, auroraEtChatInput,
          binding_auroraFlCameraContainer, auroraFlMenuContainer, auroraInputMarginLeft,
          auroraInputMarginRight, auroraLlInputContainer, binding_auroraLlMenuitemContainer,
          auroraMenuitemIvVoicedictate, auroraRlEmojiContainer, auroraRlShakeContainer,
          auroraViewSelectphoto1, btnChatSend, llBanspeakInputLayout, llSpeakInputLayout,
          menuMoreView, tvBanText, voiceVoiew);
    }
    // Turns the numeric id of the failed lookup into its resource name, of the form
    // package:id/entry, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning anything, so a caller never receives a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
