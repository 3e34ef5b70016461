/*
 * Gives typed access to the detail_officialaccounts layout: a title bar of the project's
 * CommonTitleBar type, a button, an image and six text views. inflate builds the view tree and
 * forwards it to bind. bind finds the nine children by id, in order, and only then constructs the
 * binding. Any absent id aborts with a NullPointerException naming it, so no instance holds a null
 * field.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.view.CommonTitleBar;

public final class DetailOfficialaccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar commTitleBar;

  @NonNull
  public final TextView detail;

  @NonNull
  public final Button focus;

  @NonNull
  public final TextView functionIntroduction;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView iconname;

  @NonNull
  public final TextView tvUserid;

  @NonNull
  public final TextView tview1;

  @NonNull
  public final TextView tview2;

  private DetailOfficialaccountsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBar commTitleBar, @NonNull TextView detail, @NonNull Button focus,
      @NonNull TextView functionIntroduction, @NonNull ImageView icon, @NonNull TextView iconname,
      @NonNull TextView tvUserid, @NonNull TextView tview1, @NonNull TextView tview2) {
    this.rootView = rootView;
    this.commTitleBar = commTitleBar;
    this.detail = detail;
    this.focus = focus;
    this.functionIntroduction = functionIntroduction;
    this.icon = icon;
    this.iconname = iconname;
    this.tvUserid = tvUserid;
    this.tview1 = tview1;
    this.tview2 = tview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailOfficialaccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container if
    // it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailOfficialaccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's own root, which bind
    // needs. The optional add happens just below.
    View root = inflater.inflate(R.layout.detail_officialaccounts, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailOfficialaccountsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id left in "id".
    int id;
    // The lookups run top to bottom, so when several views are absent the error names the earliest
    // one. With both detail and tv_userid gone, id holds R.id.detail at the break.
    missingId: {
      id = R.id.comm_title_bar;
      // The variable's type drives the generic lookup, so a view with this id that is not a
      // CommonTitleBar throws ClassCastException rather than being reported as missing.
      CommonTitleBar commTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commTitleBar == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.focus;
      Button focus = ViewBindings.findChildViewById(rootView, id);
      if (focus == null) {
        break missingId;
      }

      id = R.id.function_introduction;
      TextView functionIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (functionIntroduction == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconname;
      TextView iconname = ViewBindings.findChildViewById(rootView, id);
      if (iconname == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserid == null) {
        break missingId;
      }

      id = R.id.tview1;
      TextView tview1 = ViewBindings.findChildViewById(rootView, id);
      if (tview1 == null) {
        break missingId;
      }

      id = R.id.tview2;
      TextView tview2 = ViewBindings.findChildViewById(rootView, id);
      if (tview2 == null) {
        break missingId;
      }

      // This line is reached only after all nine lookups succeed. The cast requires the root to be
      // a LinearLayout.
      return new DetailOfficialaccountsBinding((LinearLayout) rootView, commTitleBar, detail, focus,
          functionIntroduction, icon, iconname, tvUserid, tview1, tview2);
    }
    // Turns the saved id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
