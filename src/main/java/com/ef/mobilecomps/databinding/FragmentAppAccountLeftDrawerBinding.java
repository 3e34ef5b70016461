/*
 * Binds the layout R.layout.fragment_app_account_left_drawer to typed fields. inflate builds the
 * view tree and always ends in bind. bind looks up fifteen child views by id and passes them, with
 * the root, to the private constructor only if every one is found. The resulting object holds
 * final references to those widgets, so callers read and change them through its fields instead of
 * repeating id lookups. If the layout lacks any of the ids, or its root is not a LinearLayout,
 * bind throws instead of returning a partly filled binding.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;
import com.ef.widget.RoundImageView;

public final class FragmentAppAccountLeftDrawerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as LinearLayout because bind casts the root to that class;
   * getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appAccountDrawerDescription;

  @NonNull
  public final Button appAccountExit;

  @NonNull
  public final RoundImageView appAccountIvAvatar;

  @NonNull
  public final ImageView appAccountIvSex;

  @NonNull
  public final LinearLayout appAccountLlName;

  @NonNull
  public final LinearLayout appAccountReMyinfo;

  @NonNull
  public final LinearLayout appAccountSettingsExitLinear;

  @NonNull
  public final TextView appAccountTvId;

  @NonNull
  public final TextView appAccountTvName;

  @NonNull
  public final LinearLayout leftDrawerMenuUpdateResourcesLayout;

  @NonNull
  public final TextView leftDrawerMenuUpdateResourcesTv;

  @NonNull
  public final LinearLayout menuLayout;

  /**
   * The three SwitchCompat fields are plain references; their checked state lives in the widgets
   * and is neither read nor set in this class.
   */
  @NonNull
  public final SwitchCompat switchNoBrother;

  @NonNull
  public final SwitchCompat switchRing;

  @NonNull
  public final SwitchCompat switchVibrate;

  private FragmentAppAccountLeftDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appAccountDrawerDescription, @NonNull Button appAccountExit,
      @NonNull RoundImageView appAccountIvAvatar, @NonNull ImageView appAccountIvSex,
      @NonNull LinearLayout appAccountLlName, @NonNull LinearLayout appAccountReMyinfo,
      @NonNull LinearLayout appAccountSettingsExitLinear, @NonNull TextView appAccountTvId,
      @NonNull TextView appAccountTvName, @NonNull LinearLayout leftDrawerMenuUpdateResourcesLayout,
      @NonNull TextView leftDrawerMenuUpdateResourcesTv, @NonNull LinearLayout menuLayout,
      @NonNull SwitchCompat switchNoBrother, @NonNull SwitchCompat switchRing,
      @NonNull SwitchCompat switchVibrate) {
    // Stores references only; every argument reaches here from bind after its null check, so none
    // of the public fields is ever null.
    this.rootView = rootView;
    this.appAccountDrawerDescription = appAccountDrawerDescription;
    this.appAccountExit = appAccountExit;
    this.appAccountIvAvatar = appAccountIvAvatar;
    this.appAccountIvSex = appAccountIvSex;
    this.appAccountLlName = appAccountLlName;
    this.appAccountReMyinfo = appAccountReMyinfo;
    this.appAccountSettingsExitLinear = appAccountSettingsExitLinear;
    this.appAccountTvId = appAccountTvId;
    this.appAccountTvName = appAccountTvName;
    this.leftDrawerMenuUpdateResourcesLayout = leftDrawerMenuUpdateResourcesLayout;
    this.leftDrawerMenuUpdateResourcesTv = leftDrawerMenuUpdateResourcesTv;
    this.menuLayout = menuLayout;
    this.switchNoBrother = switchNoBrother;
    this.switchRing = switchRing;
    this.switchVibrate = switchVibrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppAccountLeftDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppAccountLeftDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build LayoutParams that match
    // parent's class without adding the view; attaching is then done by hand, so both paths end in
    // the same bind call.
    View root = inflater.inflate(R.layout.fragment_app_account_left_drawer, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppAccountLeftDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Example: with app_account_drawer_description present but app_account_exit absent, the second
    // check breaks out while id equals R.id.app_account_exit, so the exception names that view and
    // the thirteen later lookups never run.
    missingId: {
      id = R.id.app_account_drawer_description;
      // findChildViewById searches the views below rootView, not rootView itself, and its generic
      // result takes the variable's type, so a view of another class under this id fails with
      // ClassCastException rather than being reported as missing.
      TextView appAccountDrawerDescription = ViewBindings.findChildViewById(rootView, id);
      if (appAccountDrawerDescription == null) {
        break missingId;
      }

      id = R.id.app_account_exit;
      Button appAccountExit = ViewBindings.findChildViewById(rootView, id);
      if (appAccountExit == null) {
        break missingId;
      }

      id = R.id.app_account_iv_avatar;
      RoundImageView appAccountIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (appAccountIvAvatar == null) {
        break missingId;
      }

      id = R.id.app_account_iv_sex;
      ImageView appAccountIvSex = ViewBindings.findChildViewById(rootView, id);
      if (appAccountIvSex == null) {
        break missingId;
      }

      id = R.id.app_account_ll_name;
      LinearLayout appAccountLlName = ViewBindings.findChildViewById(rootView, id);
      if (appAccountLlName == null) {
        break missingId;
      }

      id = R.id.app_account_re_myinfo;
      LinearLayout appAccountReMyinfo = ViewBindings.findChildViewById(rootView, id);
      if (appAccountReMyinfo == null) {
        break missingId;
      }

      id = R.id.app_account_settings_ExitLinear;
      LinearLayout appAccountSettingsExitLinear = ViewBindings.findChildViewById(rootView, id);
      if (appAccountSettingsExitLinear == null) {
        break missingId;
      }

      id = R.id.app_account_tv_id;
      TextView appAccountTvId = ViewBindings.findChildViewById(rootView, id);
      if (appAccountTvId == null) {
        break missingId;
      }

      id = R.id.app_account_tv_name;
      TextView appAccountTvName = ViewBindings.findChildViewById(rootView, id);
      if (appAccountTvName == null) {
        break missingId;
      }

      id = R.id.left_drawer_menu_update_resources_layout;
      LinearLayout leftDrawerMenuUpdateResourcesLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerMenuUpdateResourcesLayout == null) {
        break missingId;
      }

      id = R.id.left_drawer_menu_update_resources_tv;
      TextView leftDrawerMenuUpdateResourcesTv = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerMenuUpdateResourcesTv == null) {
        break missingId;
      }

      id = R.id.menu_Layout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.switch_no_brother;
      SwitchCompat switchNoBrother = ViewBindings.findChildViewById(rootView, id);
      if (switchNoBrother == null) {
        break missingId;
      }

      id = R.id.switch_ring;
      SwitchCompat switchRing = ViewBindings.findChildViewById(rootView, id);
      if (switchRing == null) {
        break missingId;
      }

      id = R.id.switch_vibrate;
      SwitchCompat switchVibrate = ViewBindings.findChildViewById(rootView, id);
      if (switchVibrate == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentAppAccountLeftDrawerBinding((LinearLayout) rootView,
          appAccountDrawerDescription, appAccountExit, appAccountIvAvatar, appAccountIvSex,
          appAccountLlName, appAccountReMyinfo, appAccountSettingsExitLinear, appAccountTvId,
          appAccountTvName, leftDrawerMenuUpdateResourcesLayout, leftDrawerMenuUpdateResourcesTv,
          menuLayout, switchNoBrother, switchRing, switchVibrate);
    }
    // getResourceName turns the numeric id into its full name of package, type and entry, so the
    // message shows the layout's id instead of a number; it throws Resources.NotFoundException if
    // the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here in place of returning null means callers of inflate and bind never receive a
    // binding with a view left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
