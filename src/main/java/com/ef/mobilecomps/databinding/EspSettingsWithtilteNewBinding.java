/*
 * Binds the esp_settings_withtilte_new layout, whose root is a ScrollView, to fifteen typed
 * fields. Some of these are the library views RoundImageView, ExpandListView and
 * StatusPlaceholderView. inflate creates the view tree and hands it to bind. bind resolves each
 * child in a fixed sequence, reuses the root for scrollView1, and either builds the instance or
 * throws naming the first absent id.
 */
package com.ef.mobilecomps.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;
import com.ef.view.ExpandListView;
import com.ef.view.StatusPlaceholderView;
import com.ef.widget.RoundImageView;

public final class EspSettingsWithtilteNewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout inputEdit;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ExpandListView listview;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RelativeLayout reMyinfo;

  /**
   * Holds the same object as the private rootView, because bind assigns it from the root rather
   * than from a child lookup. Changes made through either reference affect one view.
   */
  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView seettingUser;

  @NonNull
  public final TextView settingShowUser;

  @NonNull
  public final LinearLayout settingsUserLinear;

  @NonNull
  public final LinearLayout settingsUserSession;

  @NonNull
  public final StatusPlaceholderView statusPlaceholderView;

  @NonNull
  public final TextView tvFxid;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView userIconRight;

  private EspSettingsWithtilteNewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout inputEdit, @NonNull RoundImageView ivAvatar, @NonNull ImageView ivSex,
      @NonNull ExpandListView listview, @NonNull LinearLayout llName,
      @NonNull RelativeLayout reMyinfo, @NonNull ScrollView scrollView1, @NonNull TextView seettingUser,
      @NonNull TextView settingShowUser, @NonNull LinearLayout settingsUserLinear,
      @NonNull LinearLayout settingsUserSession,
      @NonNull StatusPlaceholderView statusPlaceholderView, @NonNull TextView tvFxid,
      @NonNull TextView tvName, @NonNull ImageView userIconRight) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.ivAvatar = ivAvatar;
    this.ivSex = ivSex;
    this.listview = listview;
    this.llName = llName;
    this.reMyinfo = reMyinfo;
    this.scrollView1 = scrollView1;
    this.seettingUser = seettingUser;
    this.settingShowUser = settingShowUser;
    this.settingsUserLinear = settingsUserLinear;
    this.settingsUserSession = settingsUserSession;
    this.statusPlaceholderView = statusPlaceholderView;
    this.tvFxid = tvFxid;
    this.tvName = tvName;
    this.userIconRight = userIconRight;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EspSettingsWithtilteNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EspSettingsWithtilteNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to generate fitting layout parameters. Whether the
    // view joins the parent is decided by attachToParent below, and a true value with a null
    // parent cannot succeed.
    View root = inflater.inflate(R.layout.esp_settings_withtilte_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EspSettingsWithtilteNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Lookups go in the order the fields are declared. A missing re_myinfo, for example, breaks
    // out with id equal to that id even when every later view exists, so only the first gap is
    // ever reported.
    missingId: {
      id = R.id.input_edit;
      LinearLayout inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.listview;
      ExpandListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.re_myinfo;
      RelativeLayout reMyinfo = ViewBindings.findChildViewById(rootView, id);
      if (reMyinfo == null) {
        break missingId;
      }

      // This view is the root itself and is not searched among the children, so it needs no
      // missing-id check. The cast throws ClassCastException before any later lookups run if the
      // root is not a ScrollView.
      ScrollView scrollView1 = (ScrollView) rootView;

      id = R.id.seettingUser;
      TextView seettingUser = ViewBindings.findChildViewById(rootView, id);
      if (seettingUser == null) {
        break missingId;
      }

      id = R.id.setting_showUser;
      TextView settingShowUser = ViewBindings.findChildViewById(rootView, id);
      if (settingShowUser == null) {
        break missingId;
      }

      id = R.id.settings_UserLinear;
      LinearLayout settingsUserLinear = ViewBindings.findChildViewById(rootView, id);
      if (settingsUserLinear == null) {
        break missingId;
      }

      id = R.id.settings_userSession;
      LinearLayout settingsUserSession = ViewBindings.findChildViewById(rootView, id);
      if (settingsUserSession == null) {
        break missingId;
      }

      id = R.id.status_placeholderView;
      StatusPlaceholderView statusPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (statusPlaceholderView == null) {
        break missingId;
      }

      id = R.id.tv_fxid;
      TextView tvFxid = ViewBindings.findChildViewById(rootView, id);
      if (tvFxid == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.user_icon_right;
      ImageView userIconRight = ViewBindings.findChildViewById(rootView, id);
      if (userIconRight == null) {
        break missingId;
      }

      // By this point the root has already passed the cast above, so this second cast cannot fail.
      // rootView and scrollView1 end up as the same instance.
      return new EspSettingsWithtilteNewBinding((ScrollView) rootView, inputEdit, ivAvatar, ivSex,
          listview, llName, reMyinfo, scrollView1, seettingUser, settingShowUser, settingsUserLinear,
          settingsUserSession, statusPlaceholderView, tvFxid, tvName, userIconRight);
    }
    // The id name is resolved only on the failure path, so a successful bind never touches the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
