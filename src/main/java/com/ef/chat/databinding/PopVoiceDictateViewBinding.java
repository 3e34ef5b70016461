/*
 * Binds a layout with a LinearLayout root that holds four text views and one VoiceDictateWaveView.
 * inflate inflates the layout and hands the root to bind, and bind also accepts a root the caller
 * inflated. bind looks up the five children in declaration order and throws, naming the child, at
 * the first one not found. All fields are final and set once in the private constructor, so a
 * binding stays tied to the tree it was built from.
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
import com.ef.chat.view.voicedictate.VoiceDictateWaveView;

public final class PopVoiceDictateViewBinding implements ViewBinding {
  /**
   * Reached through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDictateContent;

  @NonNull
  public final TextView tvVoiceDictateSend;

  @NonNull
  public final TextView tvVoiceDictateSpeakEnd;

  @NonNull
  public final VoiceDictateWaveView viewVoiceDictateWave;

  /**
   * Called only from bind, after all five lookups returned non-null views.
   */
  private PopVoiceDictateViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDictateContent, @NonNull TextView tvVoiceDictateSend,
      @NonNull TextView tvVoiceDictateSpeakEnd,
      @NonNull VoiceDictateWaveView viewVoiceDictateWave) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDictateContent = tvDictateContent;
    this.tvVoiceDictateSend = tvVoiceDictateSend;
    this.tvVoiceDictateSpeakEnd = tvVoiceDictateSpeakEnd;
    this.viewVoiceDictateWave = viewVoiceDictateWave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVoiceDictateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params are not resolved against a container and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVoiceDictateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when asked to attach, so the parent only contributes layout params
    // and addView performs the attach. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_voice_dictate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVoiceDictateViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    // Setting id before each lookup keeps the failing id available after a break. For example, a
    // layout that has every view but view_voice_dictate_wave passes four checks and then reports
    // that id.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dictate_content;
      TextView tvDictateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDictateContent == null) {
        break missingId;
      }

      id = R.id.tv_voice_dictate_send;
      TextView tvVoiceDictateSend = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceDictateSend == null) {
        break missingId;
      }

      id = R.id.tv_voice_dictate_speak_end;
      TextView tvVoiceDictateSpeakEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceDictateSpeakEnd == null) {
        break missingId;
      }

      id = R.id.view_voice_dictate_wave;
      // The lookup is typed only by the variable's declared class, so a view with this id but of
      // another type would surface as a ClassCastException, not as the missing-view error.
      VoiceDictateWaveView viewVoiceDictateWave = ViewBindings.findChildViewById(rootView, id);
      if (viewVoiceDictateWave == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; any other root type throws ClassCastException here.
      return new PopVoiceDictateViewBinding((LinearLayout) rootView, tvCancel, tvDictateContent,
          tvVoiceDictateSend, tvVoiceDictateSpeakEnd, viewVoiceDictateWave);
    }
    // Runs only after a break and converts the int id into its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
