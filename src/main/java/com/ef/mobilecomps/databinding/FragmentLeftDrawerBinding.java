/*
 * Holds typed references to the views of the fragment_left_drawer layout, so callers can use them
 * without doing their own id lookups. Either inflate overload builds the view tree and passes it
 * to bind, or a caller hands bind a tree it has already inflated. bind looks up each required
 * child in a fixed order and either returns a fully populated instance or throws, naming the first
 * id it could not find. The top_section child is wrapped in its own
 * FragmentLeftDrawerTopSectionBinding, so that binding's checks run as part of this one. Every
 * field is final and is set once by the private constructor, which only bind calls.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;

/**
 * An instance exists only in a fully bound state: bind either supplies every view or throws before
 * the constructor runs, so there is no partial result.
 */
public final class FragmentLeftDrawerBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, kept private and exposed through getRoot. bind casts the
   * passed root to LinearLayout, so a layout with a different root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cachesize;

  @NonNull
  public final LinearLayout drawerAdvancedSetting;

  @NonNull
  public final LinearLayout drawerCleanSession;

  @NonNull
  public final ImageView ivCardBag;

  @NonNull
  public final ImageView ivChangepwd;

  @NonNull
  public final ImageView ivChangeskin;

  @NonNull
  public final ImageView ivCheckUpdate;

  @NonNull
  public final ImageView ivMoneyBag;

  @NonNull
  public final ImageView ivMultiLanguage;

  @NonNull
  public final ImageView ivSaoyisao;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTest;

  /**
   * Bound from id ll_changeSkin, whereas llChangeSkin1 below is bound from the separate id
   * ll_change_skin. The two ids differ only in case and underscore, and both are required.
   */
  @NonNull
  public final LinearLayout llChangeSkin;

  /**
   * Holds the view with id ll_change_skin, not ll_changeSkin. Swapping these two fields wires code
   * to the wrong row.
   */
  @NonNull
  public final LinearLayout llChangeSkin1;

  @NonNull
  public final LinearLayout llChangepwd;

  @NonNull
  public final LinearLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llMultiLanguage;

  @NonNull
  public final LinearLayout llNoBrother;

  @NonNull
  public final LinearLayout llRing;

  @NonNull
  public final LinearLayout llSaoyisao;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llVibrate;

  @NonNull
  public final RadioButton rbRound;

  @NonNull
  public final RadioButton rbSquare;

  /**
   * Bound independently of rbRound and rbSquare; bind does not check that those two buttons
   * actually sit inside this group.
   */
  @NonNull
  public final RadioGroup rgTouxiang;

  @NonNull
  public final LinearLayout settingAbout;

  @NonNull
  public final LinearLayout settingTest;

  @NonNull
  public final Button settingsExit;

  @NonNull
  public final LinearLayout settingsExitLinear;

  @NonNull
  public final SwitchCompat switchChangeSkin;

  @NonNull
  public final SwitchCompat switchNoBrother;

  @NonNull
  public final SwitchCompat switchRing;

  @NonNull
  public final SwitchCompat switchVibrate;

  /**
   * Nested binding for the top_section child, built by FragmentLeftDrawerTopSectionBinding.bind
   * rather than stored as a raw View, so the nine views inside it are typed fields too.
   */
  @NonNull
  public final FragmentLeftDrawerTopSectionBinding topSection;

  @NonNull
  public final TextView tvSwitchSkin;

  /**
   * Only assigns values and performs no checks of its own; it relies on bind having verified every
   * argument is non-null before the call.
   */
  private FragmentLeftDrawerBinding(@NonNull LinearLayout rootView, @NonNull TextView cachesize,
      @NonNull LinearLayout drawerAdvancedSetting, @NonNull LinearLayout drawerCleanSession,
      @NonNull ImageView ivCardBag, @NonNull ImageView ivChangepwd, @NonNull ImageView ivChangeskin,
      @NonNull ImageView ivCheckUpdate, @NonNull ImageView ivMoneyBag,
      @NonNull ImageView ivMultiLanguage, @NonNull ImageView ivSaoyisao,
      @NonNull ImageView ivSetting, @NonNull ImageView ivTest, @NonNull LinearLayout llChangeSkin,
      @NonNull LinearLayout llChangeSkin1, @NonNull LinearLayout llChangepwd,
      @NonNull LinearLayout llCheckUpdate, @NonNull LinearLayout llMultiLanguage,
      @NonNull LinearLayout llNoBrother, @NonNull LinearLayout llRing,
      @NonNull LinearLayout llSaoyisao, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llVibrate, @NonNull RadioButton rbRound, @NonNull RadioButton rbSquare,
      @NonNull RadioGroup rgTouxiang, @NonNull LinearLayout settingAbout,
      @NonNull LinearLayout settingTest, @NonNull Button settingsExit,
      @NonNull LinearLayout settingsExitLinear, @NonNull SwitchCompat switchChangeSkin,
      @NonNull SwitchCompat switchNoBrother, @NonNull SwitchCompat switchRing,
      @NonNull SwitchCompat switchVibrate, @NonNull FragmentLeftDrawerTopSectionBinding topSection,
      @NonNull TextView tvSwitchSkin) {
    this.rootView = rootView;
    this.cachesize = cachesize;
    this.drawerAdvancedSetting = drawerAdvancedSetting;
    this.drawerCleanSession = drawerCleanSession;
    this.ivCardBag = ivCardBag;
    this.ivChangepwd = ivChangepwd;
    this.ivChangeskin = ivChangeskin;
    this.ivCheckUpdate = ivCheckUpdate;
    this.ivMoneyBag = ivMoneyBag;
    this.ivMultiLanguage = ivMultiLanguage;
    this.ivSaoyisao = ivSaoyisao;
    this.ivSetting = ivSetting;
    this.ivTest = ivTest;
    this.llChangeSkin = llChangeSkin;
    this.llChangeSkin1 = llChangeSkin1;
    this.llChangepwd = llChangepwd;
    this.llCheckUpdate = llCheckUpdate;
    this.llMultiLanguage = llMultiLanguage;
    this.llNoBrother = llNoBrother;
    this.llRing = llRing;
    this.llSaoyisao = llSaoyisao;
    this.llSetting = llSetting;
    this.llVibrate = llVibrate;
    this.rbRound = rbRound;
    this.rbSquare = rbSquare;
    this.rgTouxiang = rgTouxiang;
    this.settingAbout = settingAbout;
    this.settingTest = settingTest;
    this.settingsExit = settingsExit;
    this.settingsExitLinear = settingsExitLinear;
    this.switchChangeSkin = switchChangeSkin;
    this.switchNoBrother = switchNoBrother;
    this.switchRing = switchRing;
    this.switchVibrate = switchVibrate;
    this.topSection = topSection;
    this.tvSwitchSkin = tvSwitchSkin;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, not a copy; through the inflate
   * overloads this is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentLeftDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static FragmentLeftDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the
    // returned view stays the layout root. That way bind receives the root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_left_drawer, parent, false);
    // The root is attached before bind runs, so if bind then throws for a missing view, the
    // inflated layout stays inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: a LinearLayout holding every id below. Lookups
   * search its descendants, so rootView's own id is never matched.
   */
  @NonNull
  public static FragmentLeftDrawerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Every failed lookup runs break missingId, which skips the return at the end of the block and
    // lands on the throw that follows it.
    missingId: {
      // id is assigned before each lookup, not after, so on a break it names the view just tried.
      // For example, if cachesize exists but drawer_advanced_setting does not, id holds
      // drawer_advanced_setting when the break runs, and no later lookup happens.
      id = R.id.cachesize;
      TextView cachesize = ViewBindings.findChildViewById(rootView, id);
      if (cachesize == null) {
        break missingId;
      }

      id = R.id.drawer_advanced_setting;
      LinearLayout drawerAdvancedSetting = ViewBindings.findChildViewById(rootView, id);
      if (drawerAdvancedSetting == null) {
        break missingId;
      }

      id = R.id.drawer_clean_session;
      LinearLayout drawerCleanSession = ViewBindings.findChildViewById(rootView, id);
      if (drawerCleanSession == null) {
        break missingId;
      }

      id = R.id.iv_card_bag;
      ImageView ivCardBag = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBag == null) {
        break missingId;
      }

      id = R.id.iv_changepwd;
      ImageView ivChangepwd = ViewBindings.findChildViewById(rootView, id);
      if (ivChangepwd == null) {
        break missingId;
      }

      id = R.id.iv_changeskin;
      ImageView ivChangeskin = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeskin == null) {
        break missingId;
      }

      id = R.id.iv_check_update;
      ImageView ivCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckUpdate == null) {
        break missingId;
      }

      id = R.id.iv_money_bag;
      ImageView ivMoneyBag = ViewBindings.findChildViewById(rootView, id);
      if (ivMoneyBag == null) {
        break missingId;
      }

      id = R.id.iv_multi_language;
      ImageView ivMultiLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiLanguage == null) {
        break missingId;
      }

      id = R.id.iv_saoyisao;
      ImageView ivSaoyisao = ViewBindings.findChildViewById(rootView, id);
      if (ivSaoyisao == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_test;
      ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.ll_changeSkin;
      LinearLayout llChangeSkin = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSkin == null) {
        break missingId;
      }

      id = R.id.ll_change_skin;
      LinearLayout llChangeSkin1 = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSkin1 == null) {
        break missingId;
      }

      id = R.id.ll_changepwd;
      LinearLayout llChangepwd = ViewBindings.findChildViewById(rootView, id);
      if (llChangepwd == null) {
        break missingId;
      }

      id = R.id.ll_check_update;
      LinearLayout llCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.ll_multi_language;
      LinearLayout llMultiLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llMultiLanguage == null) {
        break missingId;
      }

      id = R.id.ll_no_brother;
      LinearLayout llNoBrother = ViewBindings.findChildViewById(rootView, id);
      if (llNoBrother == null) {
        break missingId;
      }

      id = R.id.ll_ring;
      LinearLayout llRing = ViewBindings.findChildViewById(rootView, id);
      if (llRing == null) {
        break missingId;
      }

      id = R.id.ll_saoyisao;
      LinearLayout llSaoyisao = ViewBindings.findChildViewById(rootView, id);
      if (llSaoyisao == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_vibrate;
      LinearLayout llVibrate = ViewBindings.findChildViewById(rootView, id);
      if (llVibrate == null) {
        break missingId;
      }

      id = R.id.rb_round;
      RadioButton rbRound = ViewBindings.findChildViewById(rootView, id);
      if (rbRound == null) {
        break missingId;
      }

      id = R.id.rb_square;
      RadioButton rbSquare = ViewBindings.findChildViewById(rootView, id);
      if (rbSquare == null) {
        break missingId;
      }

      id = R.id.rg_touxiang;
      RadioGroup rgTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (rgTouxiang == null) {
        break missingId;
      }

      id = R.id.setting_about;
      LinearLayout settingAbout = ViewBindings.findChildViewById(rootView, id);
      if (settingAbout == null) {
        break missingId;
      }

      id = R.id.setting_test;
      LinearLayout settingTest = ViewBindings.findChildViewById(rootView, id);
      if (settingTest == null) {
        break missingId;
      }

      id = R.id.settings_exit;
      Button settingsExit = ViewBindings.findChildViewById(rootView, id);
      if (settingsExit == null) {
        break missingId;
      }

      id = R.id.settings_ExitLinear;
      LinearLayout settingsExitLinear = ViewBindings.findChildViewById(rootView, id);
      if (settingsExitLinear == null) {
        break missingId;
      }

      id = R.id.switch_change_skin;
      SwitchCompat switchChangeSkin = ViewBindings.findChildViewById(rootView, id);
      if (switchChangeSkin == null) {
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

      // Fetched as a plain View because only the nested binding needs its children; if top_section
      // itself is absent, the failure is reported here under this layout's id.
      id = R.id.top_section;
      View topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }
      // The nested bind checks its own nine views and throws on its own, naming the inner id.
      // Because this runs before tv_switch_skin is checked, a missing inner view is reported even
      // when tv_switch_skin is also absent.
      FragmentLeftDrawerTopSectionBinding binding_topSection = FragmentLeftDrawerTopSectionBinding.bind(topSection);

      id = R.id.tv_switch_skin;
      TextView tvSwitchSkin = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchSkin == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to LinearLayout comes last, so a wrong
      // root type surfaces as ClassCastException only after all children were found.
      return new FragmentLeftDrawerBinding((LinearLayout) rootView, cachesize,
          drawerAdvancedSetting, drawerCleanSession, ivCardBag, ivChangepwd, ivChangeskin,
          ivCheckUpdate, ivMoneyBag, ivMultiLanguage, ivSaoyisao, ivSetting, ivTest, llChangeSkin,
          llChangeSkin1, llChangepwd, llCheckUpdate, llMultiLanguage, llNoBrother, llRing,
          llSaoyisao, llSetting, llVibrate, rbRound, rbSquare, rgTouxiang, settingAbout,
          settingTest, settingsExit, settingsExitLinear, switchChangeSkin, switchNoBrother,
          switchRing, switchVibrate, binding_topSection, tvSwitchSkin);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view; a missing rg_touxiang, for example, is reported as id/rg_touxiang rather than as a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is fatal: bind never returns a partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
