/*
 * Binds the frag_title layout under a RelativeLayout root, exposing seven looked-up children plus
 * titlelinear, which is the root itself. inflate creates the tree and hands it to bind. bind
 * searches for the seven children in order, reuses the root for titlelinear, and constructs the
 * binding or throws naming the first absent id.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;

public final class FragTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView fragmenttitle;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final LinearLayout leftbacklayout;

  @NonNull
  public final LinearLayout leftbacklayoutimage;

  @NonNull
  public final TextView meetingDate;

  /**
   * The same object as the private rootView, since bind assigns it by casting the root instead of
   * searching the children.
   */
  @NonNull
  public final RelativeLayout titlelinear;

  private FragTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull Button closeButton, @NonNull TextView fragmenttitle, @NonNull RelativeLayout headLayout,
      @NonNull LinearLayout leftbacklayout, @NonNull LinearLayout leftbacklayoutimage,
      @NonNull TextView meetingDate, @NonNull RelativeLayout titlelinear) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.fragmenttitle = fragmenttitle;
    this.headLayout = headLayout;
    this.leftbacklayout = leftbacklayout;
    this.leftbacklayoutimage = leftbacklayoutimage;
    this.meetingDate = meetingDate;
    this.titlelinear = titlelinear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to produce matching layout parameters. The explicit
    // addView below performs the attach when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.frag_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Seven children are searched in declaration order, and the first null breaks out with its id
    // kept. If meeting_date is absent, the six before it are found first, then the error names
    // meeting_date.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fragmenttitle;
      TextView fragmenttitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmenttitle == null) {
        break missingId;
      }

      id = R.id.headLayout;
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.leftbacklayout;
      LinearLayout leftbacklayout = ViewBindings.findChildViewById(rootView, id);
      if (leftbacklayout == null) {
        break missingId;
      }

      id = R.id.leftbacklayoutimage;
      LinearLayout leftbacklayoutimage = ViewBindings.findChildViewById(rootView, id);
      if (leftbacklayoutimage == null) {
        break missingId;
      }

      id = R.id.meeting_date;
      TextView meetingDate = ViewBindings.findChildViewById(rootView, id);
      if (meetingDate == null) {
        break missingId;
      }

      // Taken from the root, not from a child search, so titlelinear has no missing-id check of
      // its own. The cast runs only after the seven lookups, so a wrong root type fails here with
      // ClassCastException.
      RelativeLayout titlelinear = (RelativeLayout) rootView;

      return new FragTitleBinding((RelativeLayout) rootView, backButton, closeButton, fragmenttitle,
          headLayout, leftbacklayout, leftbacklayoutimage, meetingDate, titlelinear);
    }
    // Reached only through a break, so id is always the one that failed. Its resource name makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
