/*
 * Wraps the fragment_sendurl layout under a ScrollView root, exposing a Button, an EditText and a
 * LinearLayout found by the ids button, edit and input_edit. All creation goes through bind,
 * either directly on an existing view or after inflate builds a new tree. bind checks the three
 * ids in that order and throws at the first one absent.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class FragmentSendurlBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button button;

  /**
   * Typed as EditText; the view under id edit must be an EditText or subclass, or assigning the
   * lookup result in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText edit;

  @NonNull
  public final LinearLayout inputEdit;

  private FragmentSendurlBinding(@NonNull ScrollView rootView, @NonNull Button button,
      @NonNull EditText edit, @NonNull LinearLayout inputEdit) {
    this.rootView = rootView;
    this.button = button;
    this.edit = edit;
    this.inputEdit = inputEdit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendurlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendurlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the ScrollView root. When attachToParent is true the
    // root is added afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_sendurl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendurlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.input_edit;
      LinearLayout inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      // All three views have been found at this point. rootView is cast to ScrollView, so binding
      // a view whose root is another type throws here.
      return new FragmentSendurlBinding((ScrollView) rootView, button, edit, inputEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
