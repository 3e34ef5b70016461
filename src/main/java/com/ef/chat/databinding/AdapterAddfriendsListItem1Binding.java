/*
 * Binds one row layout to typed fields for an image and five text views. inflate loads the layout
 * and passes its root to bind. bind looks each view up by id and either builds the holder or
 * throws an exception naming the first id it could not find. Callers set the public view fields
 * and use getRoot to place the row. All fields are final, so an instance stays tied to the single
 * view tree it was bound from.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class AdapterAddfriendsListItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textViewAdname;

  @NonNull
  public final TextView textViewCompany;

  @NonNull
  public final TextView textViewDeptName;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewTel;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private AdapterAddfriendsListItem1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1, @NonNull TextView textViewAdname,
      @NonNull TextView textViewCompany, @NonNull TextView textViewDeptName,
      @NonNull TextView textViewName, @NonNull TextView textViewTel) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.textViewAdname = textViewAdname;
    this.textViewCompany = textViewCompany;
    this.textViewDeptName = textViewDeptName;
    this.textViewName = textViewName;
    this.textViewTel = textViewTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddfriendsListItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddfriendsListItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params suited to that parent
    // without adding the view. Attaching is done by hand below, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_addfriends_list_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddfriendsListItem1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the id that failed. For example,
      // if textView_company is absent, the checks stop there and the message names that resource
      // even when textView_name and textView_tel are also absent.
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.textView_adname;
      TextView textViewAdname = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdname == null) {
        break missingId;
      }

      id = R.id.textView_company;
      TextView textViewCompany = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompany == null) {
        break missingId;
      }

      id = R.id.textView_deptName;
      TextView textViewDeptName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeptName == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textView_tel;
      TextView textViewTel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view tree with any other root type fails with a
      // ClassCastException, even after all six lookups succeed.
      return new AdapterAddfriendsListItem1Binding((LinearLayout) rootView, imageView1,
          textViewAdname, textViewCompany, textViewDeptName, textViewName, textViewTel);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
