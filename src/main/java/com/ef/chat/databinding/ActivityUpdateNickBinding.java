/*
 * Gives typed access to the two required child views of activity_update_nick, an EditText and a
 * TextView, under a LinearLayout root. Callers either inflate, which builds the tree detached and
 * then attaches it only on request, or bind an existing root. Both paths end in bind, which looks
 * up each view in turn and fails on the first one it can't find.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class ActivityUpdateNickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNick;

  @NonNull
  public final TextView recordingHint;

  private ActivityUpdateNickBinding(@NonNull LinearLayout rootView, @NonNull EditText etNick,
      @NonNull TextView recordingHint) {
    this.rootView = rootView;
    this.etNick = etNick;
    this.recordingHint = recordingHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies only layout params here; attaching is left to addView
    // below, and a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_update_nick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNickBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so when a lookup returns null the break leaves the
    // block and the code after it reports exactly that ID.
    missingId: {
      id = R.id.et_nick;
      EditText etNick = ViewBindings.findChildViewById(rootView, id);
      if (etNick == null) {
        break missingId;
      }

      id = R.id.recording_hint;
      TextView recordingHint = ViewBindings.findChildViewById(rootView, id);
      if (recordingHint == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityUpdateNickBinding((LinearLayout) rootView, etNick, recordingHint);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, so a
    // missing recording_hint is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
