/*
 * Binds a layout whose LinearLayout root is exposed both through getRoot and as
 * activityChatGroupAddress, along with a search container, a ListView and three text views found
 * by id. The inflate overloads inflate the layout unattached, optionally add it to a parent, and
 * pass the root to bind. bind checks the five children in a fixed order and either builds the
 * binding or throws, naming the first one that is absent.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

/**
 * A view binding for the {@code wechat_activity_google_maps.xml} file.
 *
 * <p>To use this class:</p>
 * <ul>
 * <li>Call {@link #inflate(LayoutInflater)} to inflate a {@link WechatActivityGoogleMapsBinding} instance
 * <li>Call {@link #getRoot()} to access the inflated LinearLayout
 * </ul>
 */
public final class WechatActivityGoogleMapsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same reference as rootView, since bind uses the cast root for both fields.
   */
  @NonNull
  public final LinearLayout activityChatGroupAddress;

  @NonNull
  public final LinearLayout llChatGroupSearch;

  /**
   * No adapter is set here; the binding only holds the reference to the list.
   */
  @NonNull
  public final ListView lvPoi;

  @NonNull
  public final TextView tvAddressCancel;

  @NonNull
  public final TextView tvAddressConfirm;

  @NonNull
  public final TextView tvSearchCancel;

  /**
   * Private, so instances come only from bind, with every argument already checked for null.
   */
  private WechatActivityGoogleMapsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityChatGroupAddress, @NonNull LinearLayout llChatGroupSearch,
      @NonNull ListView lvPoi, @NonNull TextView tvAddressCancel,
      @NonNull TextView tvAddressConfirm, @NonNull TextView tvSearchCancel) {
    this.rootView = rootView;
    this.activityChatGroupAddress = activityChatGroupAddress;
    this.llChatGroupSearch = llChatGroupSearch;
    this.lvPoi = lvPoi;
    this.tvAddressCancel = tvAddressCancel;
    this.tvAddressConfirm = tvAddressConfirm;
    this.tvSearchCancel = tvSearchCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatActivityGoogleMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatActivityGoogleMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is a separate addView call, so the returned root
    // can always be passed to bind.
    View root = inflater.inflate(R.layout.wechat_activity_google_maps, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatActivityGoogleMapsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block; id then names the missing one.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view exception.
      LinearLayout activityChatGroupAddress = (LinearLayout) rootView;

      // Each id is assigned before its lookup, so a null result leaves the failing id in place.
      // For example, with ll_chat_group_search present and lv_poi absent, the break leaves id at
      // R.id.lv_poi, and the three text views go unchecked.
      id = R.id.ll_chat_group_search;
      LinearLayout llChatGroupSearch = ViewBindings.findChildViewById(rootView, id);
      if (llChatGroupSearch == null) {
        break missingId;
      }

      id = R.id.lv_poi;
      ListView lvPoi = ViewBindings.findChildViewById(rootView, id);
      if (lvPoi == null) {
        break missingId;
      }

      id = R.id.tv_address_cancel;
      TextView tvAddressCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressCancel == null) {
        break missingId;
      }

      id = R.id.tv_address_confirm;
      TextView tvAddressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressConfirm == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      // Reached only after all five lookups return views; the root is passed twice, once as
      // rootView and once as activityChatGroupAddress.
      return new WechatActivityGoogleMapsBinding((LinearLayout) rootView, activityChatGroupAddress,
          llChatGroupSearch, lvPoi, tvAddressCancel, tvAddressConfirm, tvSearchCancel);
    }
    // Converts the failing id into its package:id/entry resource name for the message; no partial
    // binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
