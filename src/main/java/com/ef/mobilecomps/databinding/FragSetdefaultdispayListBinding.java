/*
 * Binds one row of the frag_setdefaultdispay_list layout: a RelativeLayout root holding an avatar
 * image, a CheckBox and a title. Rows are produced by inflate or attached to an existing view
 * through bind. Both paths check the three children in turn and throw naming the first one absent.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;

public final class FragSetdefaultdispayListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView setDefalutDisPlaylistAvatar;

  @NonNull
  public final CheckBox setDefalutDisPlaylistCheck;

  @NonNull
  public final TextView setDefalutDisPlaylistTitle;

  private FragSetdefaultdispayListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView setDefalutDisPlaylistAvatar,
      @NonNull CheckBox setDefalutDisPlaylistCheck, @NonNull TextView setDefalutDisPlaylistTitle) {
    this.rootView = rootView;
    this.setDefalutDisPlaylistAvatar = setDefalutDisPlaylistAvatar;
    this.setDefalutDisPlaylistCheck = setDefalutDisPlaylistCheck;
    this.setDefalutDisPlaylistTitle = setDefalutDisPlaylistTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSetdefaultdispayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSetdefaultdispayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false lets the inflater size the row for that parent without
    // adding it. Adding happens only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.frag_setdefaultdispay_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSetdefaultdispayListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The avatar, then the check, then the title are looked up. A break leaves id at the one that
    // failed; for instance, a row lacking only the title reports setDefalutDisPlaylist_title.
    missingId: {
      id = R.id.setDefalutDisPlaylist_avatar;
      ImageView setDefalutDisPlaylistAvatar = ViewBindings.findChildViewById(rootView, id);
      if (setDefalutDisPlaylistAvatar == null) {
        break missingId;
      }

      id = R.id.setDefalutDisPlaylist_check;
      CheckBox setDefalutDisPlaylistCheck = ViewBindings.findChildViewById(rootView, id);
      if (setDefalutDisPlaylistCheck == null) {
        break missingId;
      }

      id = R.id.setDefalutDisPlaylist_title;
      TextView setDefalutDisPlaylistTitle = ViewBindings.findChildViewById(rootView, id);
      if (setDefalutDisPlaylistTitle == null) {
        break missingId;
      }

      // All three children are confirmed before the root is cast to RelativeLayout. A mismatched
      // root type shows up as ClassCastException rather than a missing-view error.
      return new FragSetdefaultdispayListBinding((RelativeLayout) rootView,
          setDefalutDisPlaylistAvatar, setDefalutDisPlaylistCheck, setDefalutDisPlaylistTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
