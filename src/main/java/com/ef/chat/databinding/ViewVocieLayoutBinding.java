/*
 * Binds the voice recording layout into one object with sixteen public final fields, plus the
 * LinearLayout root. The fields are typed as CustomProgress, ImageView, View, LinearLayout,
 * RelativeLayout, TextView and LineWaveVoiceView. Both inflate overloads inflate the layout and
 * pass the root to bind. bind finds each required child by id in a fixed order and either returns
 * a full binding or throws, naming the first missing view. After construction no field is null,
 * and the object does no work beyond holding these references.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.chat.record.voice.CustomProgress;
import com.ef.chat.view.LineWaveVoiceView;

/**
 * A view binding for the {@code view_vocie_layout.xml} file.
 *
 * <p>To use this class:</p>
 * <ul>
 * <li>Call {@link #inflate(LayoutInflater)} to inflate a {@link ViewVocieLayoutBinding} instance
 * <li>Call {@link #getRoot()} to access the inflated LinearLayout
 * </ul>
 */
public final class ViewVocieLayoutBinding implements ViewBinding {
  /**
   * The root given to bind after its cast to LinearLayout; getRoot hands back this same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomProgress circleProgressView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivListener;

  @NonNull
  public final ImageView ivRecord;

  /**
   * Typed as plain View, so callers get no subclass methods without a cast, and bind does not
   * check the view's class.
   */
  @NonNull
  public final View lineArcView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llListen;

  /**
   * Also a plain View, unlike the other ll-prefixed fields, which are LinearLayouts.
   */
  @NonNull
  public final View llListenLineview;

  @NonNull
  public final RelativeLayout rlListen;

  @NonNull
  public final RelativeLayout rlRecord;

  @NonNull
  public final TextView tvCannel;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final LineWaveVoiceView viewVocieLinewave;

  /**
   * Private, so bind is the only way to build an instance, and every argument it receives has
   * already passed a null check.
   */
  private ViewVocieLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomProgress circleProgressView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivListener, @NonNull ImageView ivRecord, @NonNull View lineArcView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llListen, @NonNull View llListenLineview,
      @NonNull RelativeLayout rlListen, @NonNull RelativeLayout rlRecord,
      @NonNull TextView tvCannel, @NonNull TextView tvRecord, @NonNull TextView tvRecordTime,
      @NonNull TextView tvSend, @NonNull LineWaveVoiceView viewVocieLinewave) {
    this.rootView = rootView;
    this.circleProgressView = circleProgressView;
    this.ivDelete = ivDelete;
    this.ivListener = ivListener;
    this.ivRecord = ivRecord;
    this.lineArcView = lineArcView;
    this.llBottom = llBottom;
    this.llDelete = llDelete;
    this.llListen = llListen;
    this.llListenLineview = llListenLineview;
    this.rlListen = rlListen;
    this.rlRecord = rlRecord;
    this.tvCannel = tvCannel;
    this.tvRecord = tvRecord;
    this.tvRecordTime = tvRecordTime;
    this.tvSend = tvSend;
    this.viewVocieLinewave = viewVocieLinewave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVocieLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller adds it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVocieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root comes back unattached and can be
    // handed to bind; any attaching happens in the next step.
    View root = inflater.inflate(R.layout.view_vocie_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVocieLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block; id then names the missing one.
    int id;
    // Lookups run in field order and stop at the first null, so only one missing view is reported
    // per call. If iv_delete and tv_send are both absent, the message names iv_delete.
    missingId: {
      id = R.id.circleProgressView;
      CustomProgress circleProgressView = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_listener;
      ImageView ivListener = ViewBindings.findChildViewById(rootView, id);
      if (ivListener == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      // Accepts any View type for this id, so this lookup fails only when the id is absent, never
      // because of a class mismatch.
      id = R.id.lineArcView;
      View lineArcView = ViewBindings.findChildViewById(rootView, id);
      if (lineArcView == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_listen;
      LinearLayout llListen = ViewBindings.findChildViewById(rootView, id);
      if (llListen == null) {
        break missingId;
      }

      id = R.id.ll_listen_lineview;
      View llListenLineview = ViewBindings.findChildViewById(rootView, id);
      if (llListenLineview == null) {
        break missingId;
      }

      id = R.id.rl_listen;
      RelativeLayout rlListen = ViewBindings.findChildViewById(rootView, id);
      if (rlListen == null) {
        break missingId;
      }

      id = R.id.rl_record;
      RelativeLayout rlRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlRecord == null) {
        break missingId;
      }

      id = R.id.tv_cannel;
      TextView tvCannel = ViewBindings.findChildViewById(rootView, id);
      if (tvCannel == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_recordTime;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.view_vocie_linewave;
      LineWaveVoiceView viewVocieLinewave = ViewBindings.findChildViewById(rootView, id);
      if (viewVocieLinewave == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast to LinearLayout throws
      // ClassCastException if the root is of another type.
      return new ViewVocieLayoutBinding((LinearLayout) rootView, circleProgressView, ivDelete,
          ivListener, ivRecord, lineArcView, llBottom, llDelete, llListen, llListenLineview,
          rlListen, rlRecord, tvCannel, tvRecord, tvRecordTime, tvSend, viewVocieLinewave);
    }
    // id still holds the value of the failed lookup, and getResourceName turns it into a name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets a NullPointerException carrying the missing
    // view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
