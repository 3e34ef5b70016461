/*
 * Binds a LinearLayout root that holds an included section and an ESPWebView, giving callers typed
 * access to both. inflate creates the hierarchy and delegates to bind. bind finds the included
 * view and wraps it in its own nested binding. It then finds the web view, and throws naming the
 * first ID it cannot find.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;
import com.ef.view.ESPWebView;

public final class NormalwebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragTitleBinding include;

  @NonNull
  public final ESPWebView mywebview;

  /**
   * This is the same object as rootView: bind casts the one root view and passes it for both, so
   * getRoot() and root are interchangeable.
   */
  @NonNull
  public final LinearLayout root;

  private NormalwebviewBinding(@NonNull LinearLayout rootView, @NonNull FragTitleBinding include,
      @NonNull ESPWebView mywebview, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.include = include;
    this.mywebview = mywebview;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalwebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalwebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the returned view is the inflated root, not parent; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.normalwebview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalwebviewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include is bound through its own binding class as soon as it is found. So the nested
      // binding is built, then discarded, when the web view lookup after it fails.
      FragTitleBinding binding_include = FragTitleBinding.bind(include);

      id = R.id.mywebview;
      ESPWebView mywebview = ViewBindings.findChildViewById(rootView, id);
      if (mywebview == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new NormalwebviewBinding((LinearLayout) rootView, binding_include, mywebview, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
