/*
 * Gives the profile screen typed access to its LinearLayout root and 31 child views: an avatar
 * image, clickable RelativeLayout rows, a SwitchCompat and the TextViews that show or label
 * values. inflate creates the tree from the activity_myinfo layout, and bind resolves every child
 * by id before any instance is made. If any id is missing, binding fails as a whole, so a returned
 * object always has every field set. The fields are public and final, so callers read views
 * directly without repeated lookups.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class ActivityMyinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RelativeLayout reAddress;

  @NonNull
  public final RelativeLayout reAlterUserInforData;

  @NonNull
  public final RelativeLayout reAlterpassword;

  @NonNull
  public final RelativeLayout reAvatar;

  @NonNull
  public final RelativeLayout reErweima;

  @NonNull
  public final RelativeLayout reFxid;

  @NonNull
  public final RelativeLayout reMoneycode;

  @NonNull
  public final RelativeLayout reName;

  @NonNull
  public final RelativeLayout reRegion;

  @NonNull
  public final RelativeLayout reSex;

  @NonNull
  public final RelativeLayout reSign;

  @NonNull
  public final RelativeLayout reUserId;

  @NonNull
  public final RelativeLayout rlStrangerChat;

  @NonNull
  public final SwitchCompat switchAllowChat;

  @NonNull
  public final TextView tvAlterUserInforData;

  @NonNull
  public final TextView tvAlterpassword;

  @NonNull
  public final TextView tvFxid;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvMyMoneyCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTempAddress;

  @NonNull
  public final TextView tvTempErweima;

  @NonNull
  public final TextView tvTempFxid;

  @NonNull
  public final TextView tvTempName;

  @NonNull
  public final TextView tvTempRegion;

  @NonNull
  public final TextView tvTempSex;

  @NonNull
  public final TextView tvTempSign;

  @NonNull
  public final TextView tvUserId;

  /**
   * Parameters follow the field order exactly; most are RelativeLayout or TextView, so swapping
   * two of the same type still compiles but silently binds the wrong views.
   */
  private ActivityMyinfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull RelativeLayout reAddress, @NonNull RelativeLayout reAlterUserInforData,
      @NonNull RelativeLayout reAlterpassword, @NonNull RelativeLayout reAvatar,
      @NonNull RelativeLayout reErweima, @NonNull RelativeLayout reFxid,
      @NonNull RelativeLayout reMoneycode, @NonNull RelativeLayout reName,
      @NonNull RelativeLayout reRegion, @NonNull RelativeLayout reSex, @NonNull RelativeLayout reSign,
      @NonNull RelativeLayout reUserId, @NonNull RelativeLayout rlStrangerChat,
      @NonNull SwitchCompat switchAllowChat, @NonNull TextView tvAlterUserInforData,
      @NonNull TextView tvAlterpassword, @NonNull TextView tvFxid, @NonNull TextView tvID,
      @NonNull TextView tvMyMoneyCode, @NonNull TextView tvName, @NonNull TextView tvSex,
      @NonNull TextView tvSign, @NonNull TextView tvTempAddress, @NonNull TextView tvTempErweima,
      @NonNull TextView tvTempFxid, @NonNull TextView tvTempName, @NonNull TextView tvTempRegion,
      @NonNull TextView tvTempSex, @NonNull TextView tvTempSign, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.reAddress = reAddress;
    this.reAlterUserInforData = reAlterUserInforData;
    this.reAlterpassword = reAlterpassword;
    this.reAvatar = reAvatar;
    this.reErweima = reErweima;
    this.reFxid = reFxid;
    this.reMoneycode = reMoneycode;
    this.reName = reName;
    this.reRegion = reRegion;
    this.reSex = reSex;
    this.reSign = reSign;
    this.reUserId = reUserId;
    this.rlStrangerChat = rlStrangerChat;
    this.switchAllowChat = switchAllowChat;
    this.tvAlterUserInforData = tvAlterUserInforData;
    this.tvAlterpassword = tvAlterpassword;
    this.tvFxid = tvFxid;
    this.tvID = tvID;
    this.tvMyMoneyCode = tvMyMoneyCode;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvSign = tvSign;
    this.tvTempAddress = tvTempAddress;
    this.tvTempErweima = tvTempErweima;
    this.tvTempFxid = tvTempFxid;
    this.tvTempName = tvTempName;
    this.tvTempRegion = tvTempRegion;
    this.tvTempSex = tvTempSex;
    this.tvTempSign = tvTempSign;
    this.tvUserId = tvUserId;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use root-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone tree: no parent is given and nothing is attached, so the caller
    // must place the root itself, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout-parameter generation; attaching is done separately
    // below, so a null parent is valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_myinfo, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    // bind runs on the new tree whether or not it was attached, so attaching never changes which
    // views are found.
    return bind(root);
  }

  @NonNull
  public static ActivityMyinfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical field order and stop at the first miss, so only one id is ever
      // reported; if both re_name and tv_name were absent, the message would name re_name.
      id = R.id.iv_avatar;
      // findChildViewById is generic, so the assignment casts to ImageView; a view with this id
      // but another type throws ClassCastException instead of the missing-view message.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.re_address;
      RelativeLayout reAddress = ViewBindings.findChildViewById(rootView, id);
      if (reAddress == null) {
        break missingId;
      }

      id = R.id.re_alterUserInforData;
      RelativeLayout reAlterUserInforData = ViewBindings.findChildViewById(rootView, id);
      if (reAlterUserInforData == null) {
        break missingId;
      }

      id = R.id.re_alterpassword;
      RelativeLayout reAlterpassword = ViewBindings.findChildViewById(rootView, id);
      if (reAlterpassword == null) {
        break missingId;
      }

      id = R.id.re_avatar;
      RelativeLayout reAvatar = ViewBindings.findChildViewById(rootView, id);
      if (reAvatar == null) {
        break missingId;
      }

      id = R.id.re_erweima;
      RelativeLayout reErweima = ViewBindings.findChildViewById(rootView, id);
      if (reErweima == null) {
        break missingId;
      }

      id = R.id.re_fxid;
      RelativeLayout reFxid = ViewBindings.findChildViewById(rootView, id);
      if (reFxid == null) {
        break missingId;
      }

      id = R.id.re_moneycode;
      RelativeLayout reMoneycode = ViewBindings.findChildViewById(rootView, id);
      if (reMoneycode == null) {
        break missingId;
      }

      id = R.id.re_name;
      RelativeLayout reName = ViewBindings.findChildViewById(rootView, id);
      if (reName == null) {
        break missingId;
      }

      id = R.id.re_region;
      RelativeLayout reRegion = ViewBindings.findChildViewById(rootView, id);
      if (reRegion == null) {
        break missingId;
      }

      id = R.id.re_sex;
      RelativeLayout reSex = ViewBindings.findChildViewById(rootView, id);
      if (reSex == null) {
        break missingId;
      }

      id = R.id.re_sign;
      RelativeLayout reSign = ViewBindings.findChildViewById(rootView, id);
      if (reSign == null) {
        break missingId;
      }

      id = R.id.re_userId;
      RelativeLayout reUserId = ViewBindings.findChildViewById(rootView, id);
      if (reUserId == null) {
        break missingId;
      }

      // The stranger-chat row and the switch after it are as mandatory as the other rows; a layout
      // variant without either one makes bind throw rather than leave the field null.
      id = R.id.rl_stranger_chat;
      RelativeLayout rlStrangerChat = ViewBindings.findChildViewById(rootView, id);
      if (rlStrangerChat == null) {
        break missingId;
      }

      id = R.id.switch_allow_chat;
      // Like every other lookup, this cast to SwitchCompat succeeds only if the layout declares
      // this id with a SwitchCompat or a subclass of it.
      SwitchCompat switchAllowChat = ViewBindings.findChildViewById(rootView, id);
      if (switchAllowChat == null) {
        break missingId;
      }

      id = R.id.tv_alterUserInforData;
      TextView tvAlterUserInforData = ViewBindings.findChildViewById(rootView, id);
      if (tvAlterUserInforData == null) {
        break missingId;
      }

      id = R.id.tv_alterpassword;
      TextView tvAlterpassword = ViewBindings.findChildViewById(rootView, id);
      if (tvAlterpassword == null) {
        break missingId;
      }

      id = R.id.tv_fxid;
      TextView tvFxid = ViewBindings.findChildViewById(rootView, id);
      if (tvFxid == null) {
        break missingId;
      }

      // The id entry is tv_ID, with an upper-case suffix, while the field is tvID; resource ids
      // are case-sensitive, so the layout must use exactly this spelling.
      id = R.id.tv_ID;
      TextView tvID = ViewBindings.findChildViewById(rootView, id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tv_my_money_code;
      TextView tvMyMoneyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMoneyCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_temp_address;
      TextView tvTempAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTempAddress == null) {
        break missingId;
      }

      id = R.id.tv_temp_erweima;
      TextView tvTempErweima = ViewBindings.findChildViewById(rootView, id);
      if (tvTempErweima == null) {
        break missingId;
      }

      id = R.id.tv_temp_fxid;
      TextView tvTempFxid = ViewBindings.findChildViewById(rootView, id);
      if (tvTempFxid == null) {
        break missingId;
      }

      id = R.id.tv_temp_name;
      TextView tvTempName = ViewBindings.findChildViewById(rootView, id);
      if (tvTempName == null) {
        break missingId;
      }

      id = R.id.tv_temp_region;
      TextView tvTempRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvTempRegion == null) {
        break missingId;
      }

      id = R.id.tv_temp_sex;
      TextView tvTempSex = ViewBindings.findChildViewById(rootView, id);
      if (tvTempSex == null) {
        break missingId;
      }

      id = R.id.tv_temp_sign;
      TextView tvTempSign = ViewBindings.findChildViewById(rootView, id);
      if (tvTempSign == null) {
        break missingId;
      }

      // Last lookup; reaching past this check means all 31 views were found and the constructor
      // below receives no nulls.
      id = R.id.tv_userId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order exactly; the layout root itself
      // is never looked up, only cast, so a root of another type fails here with
      // ClassCastException.
      return new ActivityMyinfoBinding((LinearLayout) rootView, ivAvatar, reAddress,
          reAlterUserInforData, reAlterpassword, reAvatar, reErweima, reFxid, reMoneycode, reName,
          reRegion, reSex, reSign, reUserId, rlStrangerChat, switchAllowChat, tvAlterUserInforData,
          tvAlterpassword, tvFxid, tvID, tvMyMoneyCode, tvName, tvSex, tvSign, tvTempAddress,
          tvTempErweima, tvTempFxid, tvTempName, tvTempRegion, tvTempSex, tvTempSign, tvUserId);
    }
    // Reached only through a break, with id still set to the lookup that failed; getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
