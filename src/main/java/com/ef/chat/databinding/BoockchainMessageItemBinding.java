/*
 * Binds a card layout with a RoundFrameLayout root and eight text views to typed fields. inflate
 * loads the layout and hands the root to bind. bind resolves the eight ids in sequence, then
 * either returns a holder whose fields reference those views or throws an exception naming the
 * first missing id. getRoot returns the RoundFrameLayout itself, so callers can use its own API
 * without a cast.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.view.RoundFrameLayout;

public final class BoockchainMessageItemBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final TextView tvHzrq;

  @NonNull
  public final TextView tvQymc;

  @NonNull
  public final TextView tvSjjgmc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvXzhbh;

  @NonNull
  public final TextView tvYhmc;

  /**
   * Takes all eight text views already resolved by bind. The constructor does not check them
   * again.
   */
  private BoockchainMessageItemBinding(@NonNull RoundFrameLayout rootView,
      @NonNull TextView tvHzrq, @NonNull TextView tvQymc, @NonNull TextView tvSjjgmc,
      @NonNull TextView tvStatus, @NonNull TextView tvTips, @NonNull TextView tvTitleName,
      @NonNull TextView tvXzhbh, @NonNull TextView tvYhmc) {
    this.rootView = rootView;
    this.tvHzrq = tvHzrq;
    this.tvQymc = tvQymc;
    this.tvSjjgmc = tvSjjgmc;
    this.tvStatus = tvStatus;
    this.tvTips = tvTips;
    this.tvTitleName = tvTitleName;
    this.tvXzhbh = tvXzhbh;
    this.tvYhmc = tvYhmc;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoockchainMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for standalone inflation: null parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoockchainMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand keeps parent-derived layout params while
    // leaving the attach decision to the caller. An attachToParent of true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.boockchain_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoockchainMessageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup assigns id first. For example, if tv_status and tv_tips are both absent, the
      // break happens at tv_status, and that is the name reported.
      id = R.id.tv_hzrq;
      TextView tvHzrq = ViewBindings.findChildViewById(rootView, id);
      if (tvHzrq == null) {
        break missingId;
      }

      id = R.id.tv_qymc;
      TextView tvQymc = ViewBindings.findChildViewById(rootView, id);
      if (tvQymc == null) {
        break missingId;
      }

      id = R.id.tv_sjjgmc;
      TextView tvSjjgmc = ViewBindings.findChildViewById(rootView, id);
      if (tvSjjgmc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_xzhbh;
      TextView tvXzhbh = ViewBindings.findChildViewById(rootView, id);
      if (tvXzhbh == null) {
        break missingId;
      }

      id = R.id.tv_yhmc;
      TextView tvYhmc = ViewBindings.findChildViewById(rootView, id);
      if (tvYhmc == null) {
        break missingId;
      }

      // The root is cast to RoundFrameLayout. A tree with a different root type fails here, after
      // all eight lookups have passed.
      return new BoockchainMessageItemBinding((RoundFrameLayout) rootView, tvHzrq, tvQymc,
          tvSjjgmc, tvStatus, tvTips, tvTitleName, tvXzhbh, tvYhmc);
    }
    // Reached only when a lookup returned null. The id is turned into its resource name so the
    // message points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
