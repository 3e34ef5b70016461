/*
 * Binds a layout whose root is a RoundFrameLayout, holding two image views, a divider-style View,
 * a LinearLayout and three text views. inflate inflates the layout and passes the root to bind,
 * which looks up seven descendants by id and throws at the first one missing. The eighth field,
 * mobileZoneContentMallDetail, is not looked up: bind takes the root itself, so it is the same
 * object getRoot returns. Every field is final and filled once in the private constructor.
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
import com.ef.view.RoundFrameLayout;

public final class MallShareItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type, so callers can use the rounded container's own API
   * without a cast.
   */
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final ImageView ivGoodImage;

  @NonNull
  public final ImageView ivShopIcon;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llFrom;

  /**
   * Refers to the same object as rootView, not to a separate child. Changing one changes the
   * other.
   */
  @NonNull
  public final RoundFrameLayout mobileZoneContentMallDetail;

  @NonNull
  public final TextView tvGoodCome;

  @NonNull
  public final TextView tvGoodProduce;

  @NonNull
  public final TextView tvGoodText;

  /**
   * Only bind calls this, once every lookup has succeeded.
   */
  private MallShareItemLayoutBinding(@NonNull RoundFrameLayout rootView,
      @NonNull ImageView ivGoodImage, @NonNull ImageView ivShopIcon, @NonNull View line,
      @NonNull LinearLayout llFrom, @NonNull RoundFrameLayout mobileZoneContentMallDetail,
      @NonNull TextView tvGoodCome, @NonNull TextView tvGoodProduce, @NonNull TextView tvGoodText) {
    this.rootView = rootView;
    this.ivGoodImage = ivGoodImage;
    this.ivShopIcon = ivShopIcon;
    this.line = line;
    this.llFrom = llFrom;
    this.mobileZoneContentMallDetail = mobileZoneContentMallDetail;
    this.tvGoodCome = tvGoodCome;
    this.tvGoodProduce = tvGoodProduce;
    this.tvGoodText = tvGoodText;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallShareItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallShareItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and leaves attaching to the addView below, so parent only shapes layout
    // params; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mall_share_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallShareItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    // id is written before each lookup, so a break leaves it naming the child that failed. The
    // lookup order fixes which one is reported: if both ll_from and tv_good_text are absent,
    // ll_from is named.
    missingId: {
      id = R.id.iv_good_image;
      ImageView ivGoodImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodImage == null) {
        break missingId;
      }

      id = R.id.iv_shop_icon;
      ImageView ivShopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShopIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_from;
      LinearLayout llFrom = ViewBindings.findChildViewById(rootView, id);
      if (llFrom == null) {
        break missingId;
      }

      // Taken from rootView instead of searched for, because findChildViewById looks only below
      // the root and so could never match the root's own id. The cast also means any other root
      // type throws ClassCastException here, before the remaining lookups run.
      RoundFrameLayout mobileZoneContentMallDetail = (RoundFrameLayout) rootView;

      id = R.id.tv_good_come;
      TextView tvGoodCome = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodCome == null) {
        break missingId;
      }

      id = R.id.tv_good_produce;
      TextView tvGoodProduce = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodProduce == null) {
        break missingId;
      }

      id = R.id.tv_good_text;
      TextView tvGoodText = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodText == null) {
        break missingId;
      }

      return new MallShareItemLayoutBinding((RoundFrameLayout) rootView, ivGoodImage, ivShopIcon,
          line, llFrom, mobileZoneContentMallDetail, tvGoodCome, tvGoodProduce, tvGoodText);
    }
    // Reached only through a break; resolves the failing id to a readable package:id/entry name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
