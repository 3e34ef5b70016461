/*
 * Binds a search layout: a Button, an EditText and a RecyclerView under a LinearLayout root. bind
 * looks them up in that order and returns a binding only when all three exist, so the fields are
 * never null after construction. A missing child stops the lookups at that child and raises a
 * NullPointerException whose message carries its resource name. A root of another type fails the
 * cast with ClassCastException.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class FragmentAppAccountFormStateSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSearch;

  @NonNull
  public final EditText formNo;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAppAccountFormStateSearchBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSearch, @NonNull EditText formNo,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.buttonSearch = buttonSearch;
    this.formNo = formNo;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppAccountFormStateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppAccountFormStateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so it is returned itself. With attachToParent true it is
    // added to parent, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_app_account_form_state_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppAccountFormStateSearchBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing child can be reported by name.
    int id;
    // id is reassigned before every lookup, so when a lookup breaks out, id names exactly the
    // child that was not found. For example, if only recyclerView is missing, the message names
    // recyclerView.
    missingId: {
      id = R.id.button_search;
      Button buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.form_no;
      EditText formNo = ViewBindings.findChildViewById(rootView, id);
      if (formNo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentAppAccountFormStateSearchBinding((LinearLayout) rootView, buttonSearch,
          formNo, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
