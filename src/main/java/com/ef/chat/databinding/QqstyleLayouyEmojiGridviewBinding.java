/*
 * Binds the single GridView of the qqstyle_layouy_emoji_gridview layout under a LinearLayout root.
 * inflate creates the layout and passes it to bind. bind finds the gridview child or throws with
 * that id's resource name.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class QqstyleLayouyEmojiGridviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view bound here, found by the id gridview below the root.
   */
  @NonNull
  public final GridView gridview;

  private QqstyleLayouyEmojiGridviewBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gridview) {
    this.rootView = rootView;
    this.gridview = gridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QqstyleLayouyEmojiGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static QqstyleLayouyEmojiGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qqstyle_layouy_emoji_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes a single lookup. If the layout has no gridview child, the break skips the return and the
   * exception names gridview.
   */
  @NonNull
  public static QqstyleLayouyEmojiGridviewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      // Also fails with ClassCastException if the root element is not a LinearLayout.
      return new QqstyleLayouyEmojiGridviewBinding((LinearLayout) rootView, gridview);
    }
    // Turns the numeric id back into its resource name, so the error shows which id was missing
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
