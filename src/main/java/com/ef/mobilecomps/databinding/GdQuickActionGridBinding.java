/*
 * Binds a quick-action layout with a RelativeLayout root to its five child views: up and down
 * arrow images, header and footer frames, and a GridView between them. inflate always delegates to
 * bind, which checks the five ids in order and throws on the first one missing. The result is
 * either a fully populated binding or an exception.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;

/**
 * Holds final references found once by bind; none of them can be null once an instance exists.
 */
public final class GdQuickActionGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gdiArrowDown;

  @NonNull
  public final ImageView gdiArrowUp;

  @NonNull
  public final FrameLayout gdiFooter;

  @NonNull
  public final GridView gdiGrid;

  @NonNull
  public final FrameLayout gdiHeader;

  private GdQuickActionGridBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gdiArrowDown, @NonNull ImageView gdiArrowUp,
      @NonNull FrameLayout gdiFooter, @NonNull GridView gdiGrid, @NonNull FrameLayout gdiHeader) {
    this.rootView = rootView;
    this.gdiArrowDown = gdiArrowDown;
    this.gdiArrowUp = gdiArrowUp;
    this.gdiFooter = gdiFooter;
    this.gdiGrid = gdiGrid;
    this.gdiHeader = gdiHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdQuickActionGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdQuickActionGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root LayoutParams from that
    // parent; the add below happens only when asked for.
    View root = inflater.inflate(R.layout.gd_quick_action_grid, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdQuickActionGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that finds nothing jumps straight past the return to the error path after this
    // block.
    missingId: {
      // Recording id first means the error path can name whichever of the five views was missing.
      id = R.id.gdi_arrow_down;
      ImageView gdiArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (gdiArrowDown == null) {
        break missingId;
      }

      id = R.id.gdi_arrow_up;
      ImageView gdiArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (gdiArrowUp == null) {
        break missingId;
      }

      id = R.id.gdi_footer;
      FrameLayout gdiFooter = ViewBindings.findChildViewById(rootView, id);
      if (gdiFooter == null) {
        break missingId;
      }

      id = R.id.gdi_grid;
      GridView gdiGrid = ViewBindings.findChildViewById(rootView, id);
      if (gdiGrid == null) {
        break missingId;
      }

      id = R.id.gdi_header;
      FrameLayout gdiHeader = ViewBindings.findChildViewById(rootView, id);
      if (gdiHeader == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout; any other root view makes this cast throw.
      return new GdQuickActionGridBinding((RelativeLayout) rootView, gdiArrowDown, gdiArrowUp,
          gdiFooter, gdiGrid, gdiHeader);
    }
    // The resource name ends in the entry, such as gdi_grid when the grid is the first one
    // missing, which makes the message point at the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
