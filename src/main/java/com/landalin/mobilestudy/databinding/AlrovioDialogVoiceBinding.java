/*
 * Lets callers reach the views of the alrovio_dialog_voice layout, a Button, an ImageView, a
 * SpinKitView, two TextViews and a VoiceLineView, either by inflating the layout fresh or by
 * wrapping a view already inflated from it. Each inflate and bind overload without a component
 * argument fetches DataBindingUtil.getDefaultComponent() and hands off to the deprecated overload
 * that takes one, which calls into ViewDataBinding to produce the binding. The constructor is
 * protected, so instances come through those static methods or a subclass.
 */
package com.landalin.mobilestudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.landalin.mobilestudy.R;

/**
 * Typed handles to the id-carrying views of layout alrovio_dialog_voice, each set once in the
 * constructor.
 */
public abstract class AlrovioDialogVoiceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvTextHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VoiceLineView viewVoiceDictateWave;

  /**
   * The component, root and observed-field count go to ViewDataBinding first; a subclass supplies
   * the views already cast, in parameter order.
   */
  protected AlrovioDialogVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, ImageView ivClose, SpinKitView spinKit, TextView tvTextHint,
      TextView tvTitle, VoiceLineView viewVoiceDictateWave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.ivClose = ivClose;
    this.spinKit = spinKit;
    this.tvTextHint = tvTextHint;
    this.tvTitle = tvTitle;
    this.viewVoiceDictateWave = viewVoiceDictateWave;
  }

  @NonNull
  public static AlrovioDialogVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlrovioDialogVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and adds it to root only when attachToRoot is true, then
    // returns the binding for the new tree.
    return ViewDataBinding.<AlrovioDialogVoiceBinding>inflateInternal(inflater, R.layout.alrovio_dialog_voice, root, attachToRoot, component);
  }

  @NonNull
  public static AlrovioDialogVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlrovioDialogVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the new tree stays detached, so the caller must
    // add binding.getRoot() to a container itself.
    return ViewDataBinding.<AlrovioDialogVoiceBinding>inflateInternal(inflater, R.layout.alrovio_dialog_voice, null, false, component);
  }

  public static AlrovioDialogVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlrovioDialogVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of alrovio_dialog_voice.
    return (AlrovioDialogVoiceBinding)bind(component, view, R.layout.alrovio_dialog_voice);
  }
}
