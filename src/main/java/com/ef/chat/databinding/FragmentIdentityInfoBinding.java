/*
 * Wraps the fragment_identity_info layout by inflating it or taking an already inflated view tree.
 * It looks up three ImageView and nine TextView children by id and keeps them in public final
 * fields next to the LinearLayout root. Callers get an instance only through inflate or bind,
 * since the constructor is private. Every path ends in bind, which fails with a
 * NullPointerException naming the first id it cannot find.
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

public final class FragmentIdentityInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field below is set once in the constructor. Since bind refuses to build the object
   * when any lookup returns null, none of them is ever null afterwards.
   */
  @NonNull
  public final ImageView ivIdenHead;

  @NonNull
  public final ImageView ivIdenSex;

  @NonNull
  public final ImageView ivZhuzhi;

  @NonNull
  public final TextView tvIdenBirth;

  @NonNull
  public final TextView tvIdenCard;

  @NonNull
  public final TextView tvIdenFamily;

  @NonNull
  public final TextView tvIdenName;

  @NonNull
  public final TextView tvIdenNation;

  @NonNull
  public final TextView tvIdenPolice;

  @NonNull
  public final TextView tvIdenSex;

  @NonNull
  public final TextView tvIdenValid;

  @NonNull
  public final TextView tvZhuzhi;

  /**
   * Private so that instances come only from bind, which has checked each argument against null
   * first.
   */
  private FragmentIdentityInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIdenHead,
      @NonNull ImageView ivIdenSex, @NonNull ImageView ivZhuzhi, @NonNull TextView tvIdenBirth,
      @NonNull TextView tvIdenCard, @NonNull TextView tvIdenFamily, @NonNull TextView tvIdenName,
      @NonNull TextView tvIdenNation, @NonNull TextView tvIdenPolice, @NonNull TextView tvIdenSex,
      @NonNull TextView tvIdenValid, @NonNull TextView tvZhuzhi) {
    this.rootView = rootView;
    this.ivIdenHead = ivIdenHead;
    this.ivIdenSex = ivIdenSex;
    this.ivZhuzhi = ivZhuzhi;
    this.tvIdenBirth = tvIdenBirth;
    this.tvIdenCard = tvIdenCard;
    this.tvIdenFamily = tvIdenFamily;
    this.tvIdenName = tvIdenName;
    this.tvIdenNation = tvIdenNation;
    this.tvIdenPolice = tvIdenPolice;
    this.tvIdenSex = tvIdenSex;
    this.tvIdenValid = tvIdenValid;
    this.tvZhuzhi = tvZhuzhi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdentityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false; the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, because LayoutInflater
    // returns the parent rather than the new view when it attaches, and bind needs the layout's
    // own root. Passing parent still lets its layout params apply.
    View root = inflater.inflate(R.layout.fragment_identity_info, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentityInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id it is about to look up before the lookup, so a break leaves id
    // pointing at the first missing view and the code after the block can name it.
    missingId: {
      id = R.id.iv_iden_head;
      ImageView ivIdenHead = ViewBindings.findChildViewById(rootView, id);
      if (ivIdenHead == null) {
        break missingId;
      }

      id = R.id.iv_iden_sex;
      ImageView ivIdenSex = ViewBindings.findChildViewById(rootView, id);
      if (ivIdenSex == null) {
        break missingId;
      }

      id = R.id.iv_zhuzhi;
      ImageView ivZhuzhi = ViewBindings.findChildViewById(rootView, id);
      if (ivZhuzhi == null) {
        break missingId;
      }

      id = R.id.tv_iden_birth;
      TextView tvIdenBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvIdenBirth == null) {
        break missingId;
      }

      id = R.id.tv_iden_card;
      TextView tvIdenCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdenCard == null) {
        break missingId;
      }

      id = R.id.tv_iden_family;
      TextView tvIdenFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvIdenFamily == null) {
        break missingId;
      }

      id = R.id.tv_iden_name;
      TextView tvIdenName = ViewBindings.findChildViewById(rootView, id);
      if (tvIdenName == null) {
        break missingId;
      }

      id = R.id.tv_iden_nation;
      TextView tvIdenNation = ViewBindings.findChildViewById(rootView, id);
      if (tvIdenNation == null) {
        break missingId;
      }

      id = R.id.tv_iden_police;
      TextView tvIdenPolice = ViewBindings.findChildViewById(rootView, id);
      if (tvIdenPolice == null) {
        break missingId;
      }

      id = R.id.tv_iden_sex;
      TextView tvIdenSex = ViewBindings.findChildViewById(rootView, id);
      if (tvIdenSex == null) {
        break missingId;
      }

      id = R.id.tv_iden_valid;
      TextView tvIdenValid = ViewBindings.findChildViewById(rootView, id);
      if (tvIdenValid == null) {
        break missingId;
      }

      id = R.id.tv_zhuzhi;
      TextView tvZhuzhi = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuzhi == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentIdentityInfoBinding((LinearLayout) rootView, ivIdenHead, ivIdenSex,
          ivZhuzhi, tvIdenBirth, tvIdenCard, tvIdenFamily, tvIdenName, tvIdenNation, tvIdenPolice,
          tvIdenSex, tvIdenValid, tvZhuzhi);
    }
    // Example: if tv_iden_card is absent, the four lookups before it pass and id still holds
    // R.id.tv_iden_card. The message then ends with that id's full resource name as returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
