/*
 * Holds typed references to the views of the detail_contact_gx layout, so callers can reach them
 * without repeated lookups. Both inflate overloads inflate the layout and hand the result to bind.
 * bind resolves twenty-four child views by id in a fixed order and passes them, with the root, to
 * the private constructor. A binding therefore exists only when every one of those views was
 * found; the first missing one stops the lookup and raises a NullPointerException naming it.
 * Instances keep no other state, and every field is final.
 */
package com.ef.chat.databinding;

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

import com.ef.chat.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and getRoot is
 * reachable through the ViewBinding interface.
 */
public final class DetailContactGxBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, kept with the LinearLayout type that the cast
   * in bind checked.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button focus;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView iconname;

  @NonNull
  public final RelativeLayout rlBm;

  @NonNull
  public final RelativeLayout rlCompany;

  @NonNull
  public final RelativeLayout rlDh;

  @NonNull
  public final RelativeLayout rlSjh;

  @NonNull
  public final RelativeLayout rlYx;

  @NonNull
  public final RelativeLayout rlYzh;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final TextView tvAreauser;

  @NonNull
  public final TextView tvBm;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDh;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvYx;

  @NonNull
  public final TextView tview1;

  @NonNull
  public final TextView tview3;

  @NonNull
  public final TextView tview4;

  @NonNull
  public final TextView tview5;

  @NonNull
  public final TextView tview6;

  @NonNull
  public final TextView tview7;

  @NonNull
  public final TextView tview8;

  private DetailContactGxBinding(@NonNull LinearLayout rootView, @NonNull Button focus,
      @NonNull ImageView icon, @NonNull TextView iconname, @NonNull RelativeLayout rlBm,
      @NonNull RelativeLayout rlCompany, @NonNull RelativeLayout rlDh,
      @NonNull RelativeLayout rlSjh, @NonNull RelativeLayout rlYx, @NonNull RelativeLayout rlYzh,
      @NonNull ImageView sex, @NonNull TextView tvAreauser, @NonNull TextView tvBm,
      @NonNull TextView tvCompany, @NonNull TextView tvDh, @NonNull TextView tvNo,
      @NonNull TextView tvPhone, @NonNull TextView tvYx, @NonNull TextView tview1,
      @NonNull TextView tview3, @NonNull TextView tview4, @NonNull TextView tview5,
      @NonNull TextView tview6, @NonNull TextView tview7, @NonNull TextView tview8) {
    this.rootView = rootView;
    this.focus = focus;
    this.icon = icon;
    this.iconname = iconname;
    this.rlBm = rlBm;
    this.rlCompany = rlCompany;
    this.rlDh = rlDh;
    this.rlSjh = rlSjh;
    this.rlYx = rlYx;
    this.rlYzh = rlYzh;
    this.sex = sex;
    this.tvAreauser = tvAreauser;
    this.tvBm = tvBm;
    this.tvCompany = tvCompany;
    this.tvDh = tvDh;
    this.tvNo = tvNo;
    this.tvPhone = tvPhone;
    this.tvYx = tvYx;
    this.tview1 = tview1;
    this.tview3 = tview3;
    this.tview4 = tview4;
    this.tview5 = tview5;
    this.tview6 = tview6;
    this.tview7 = tview7;
    this.tview8 = tview8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailContactGxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML have no parent to build layout
    // params from, and nothing is attached; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailContactGxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent while leaving the add to the next step. This way bind receives the layout's own
    // root; with attachToRoot true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.detail_contact_gx, parent, false);
    // When attachToParent is true, parent must be non-null, or addView below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is looked up with ViewBindings.findChildViewById, which searches the views under
   * rootView, in the order of the blocks below. Any failed check breaks out of the labelled block,
   * skipping the constructor and landing on the error code.
   */
  @NonNull
  public static DetailContactGxBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id left in "id".
    int id;
    // Only the first missing view is reported. If both rl_dh and tv_no were absent, id would hold
    // R.id.rl_dh at the break, because rl_dh is checked earlier.
    missingId: {
      id = R.id.focus;
      // The generic lookup takes its type from this variable. A view with this id but another
      // class fails with ClassCastException here instead of taking the missing-view path.
      Button focus = ViewBindings.findChildViewById(rootView, id);
      if (focus == null) {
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

      id = R.id.rl_bm;
      RelativeLayout rlBm = ViewBindings.findChildViewById(rootView, id);
      if (rlBm == null) {
        break missingId;
      }

      id = R.id.rl_company;
      RelativeLayout rlCompany = ViewBindings.findChildViewById(rootView, id);
      if (rlCompany == null) {
        break missingId;
      }

      id = R.id.rl_dh;
      RelativeLayout rlDh = ViewBindings.findChildViewById(rootView, id);
      if (rlDh == null) {
        break missingId;
      }

      id = R.id.rl_sjh;
      RelativeLayout rlSjh = ViewBindings.findChildViewById(rootView, id);
      if (rlSjh == null) {
        break missingId;
      }

      id = R.id.rl_yx;
      RelativeLayout rlYx = ViewBindings.findChildViewById(rootView, id);
      if (rlYx == null) {
        break missingId;
      }

      id = R.id.rl_yzh;
      RelativeLayout rlYzh = ViewBindings.findChildViewById(rootView, id);
      if (rlYzh == null) {
        break missingId;
      }

      id = R.id.sex;
      ImageView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.tv_areauser;
      TextView tvAreauser = ViewBindings.findChildViewById(rootView, id);
      if (tvAreauser == null) {
        break missingId;
      }

      id = R.id.tv_bm;
      TextView tvBm = ViewBindings.findChildViewById(rootView, id);
      if (tvBm == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_dh;
      TextView tvDh = ViewBindings.findChildViewById(rootView, id);
      if (tvDh == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_yx;
      TextView tvYx = ViewBindings.findChildViewById(rootView, id);
      if (tvYx == null) {
        break missingId;
      }

      id = R.id.tview1;
      TextView tview1 = ViewBindings.findChildViewById(rootView, id);
      if (tview1 == null) {
        break missingId;
      }

      id = R.id.tview3;
      TextView tview3 = ViewBindings.findChildViewById(rootView, id);
      if (tview3 == null) {
        break missingId;
      }

      id = R.id.tview4;
      TextView tview4 = ViewBindings.findChildViewById(rootView, id);
      if (tview4 == null) {
        break missingId;
      }

      id = R.id.tview5;
      TextView tview5 = ViewBindings.findChildViewById(rootView, id);
      if (tview5 == null) {
        break missingId;
      }

      id = R.id.tview6;
      TextView tview6 = ViewBindings.findChildViewById(rootView, id);
      if (tview6 == null) {
        break missingId;
      }

      id = R.id.tview7;
      TextView tview7 = ViewBindings.findChildViewById(rootView, id);
      if (tview7 == null) {
        break missingId;
      }

      id = R.id.tview8;
      TextView tview8 = ViewBindings.findChildViewById(rootView, id);
      if (tview8 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. Binding a different root type whose
      // children happen to match would throw ClassCastException here.
      return new DetailContactGxBinding((LinearLayout) rootView, focus, icon, iconname, rlBm,
          rlCompany, rlDh, rlSjh, rlYx, rlYzh, sex, tvAreauser, tvBm, tvCompany, tvDh, tvNo, tvPhone,
          tvYx, tview1, tview3, tview4, tview5, tview6, tview7, tview8);
    }
    // Converts the id left in id into its resource name, of the package:type/entry form ending in
    // id/rl_dh for the example above, so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a caller never receives a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
