/*
 * Holds typed references to the views of the cs_fragment_mine layout and offers static factories
 * that either inflate that layout or attach to a view tree already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component on to the deprecated overloads that
 * take one, and those hand the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The concrete subclass fills every final field once, through the protected
 * constructor.
 */
package com.ef.liveapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ef.chat.widget.BadgeView;
import com.ef.liveapp.R;
import com.ef.widget.RoundImageView;

public abstract class CsFragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentCollection;

  @NonNull
  public final TextView contentDefTag;

  @NonNull
  public final TextView contentStudyTask;

  @NonNull
  public final LinearLayout inputEdit;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llDefTag;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llStudyTask;

  @NonNull
  public final RelativeLayout reMyinfo;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final BadgeView studyTaskBadgeView;

  @NonNull
  public final TextView tvFxid;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount is passed to the base class as the number of observed local fields, and each
   * view argument is stored unchanged in the public field of the same name.
   */
  protected CsFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentCollection, TextView contentDefTag, TextView contentStudyTask,
      LinearLayout inputEdit, RoundImageView ivAvatar, ImageView ivSex, LinearLayout llCollection,
      LinearLayout llDefTag, LinearLayout llName, LinearLayout llStudyTask, RelativeLayout reMyinfo,
      ScrollView scrollView1, BadgeView studyTaskBadgeView, TextView tvFxid, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentCollection = contentCollection;
    this.contentDefTag = contentDefTag;
    this.contentStudyTask = contentStudyTask;
    this.inputEdit = inputEdit;
    this.ivAvatar = ivAvatar;
    this.ivSex = ivSex;
    this.llCollection = llCollection;
    this.llDefTag = llDefTag;
    this.llName = llName;
    this.llStudyTask = llStudyTask;
    this.reMyinfo = reMyinfo;
    this.scrollView1 = scrollView1;
    this.studyTaskBadgeView = studyTaskBadgeView;
    this.tvFxid = tvFxid;
    this.tvName = tvName;
  }

  @NonNull
  public static CsFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CsFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; root may be null, and then no
    // parent is used when the tree is inflated.
    return ViewDataBinding.<CsFragmentMineBinding>inflateInternal(inflater, R.layout.cs_fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static CsFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the attachable form, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CsFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned
    // binding's root view to a container itself.
    return ViewDataBinding.<CsFragmentMineBinding>inflateInternal(inflater, R.layout.cs_fragment_mine, null, false, component);
  }

  public static CsFragmentMineBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CsFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view hierarchy built from cs_fragment_mine instead of inflating a new one,
    // and casts the result to this type.
    return (CsFragmentMineBinding)bind(component, view, R.layout.cs_fragment_mine);
  }
}
