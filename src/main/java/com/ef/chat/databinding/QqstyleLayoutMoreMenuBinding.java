/*
 * Binds the views of the qqstyle_layout_more_menu layout to typed final fields under a
 * LinearLayout root. These are four plain View indicators, a ViewPager and a tips TextView.
 * inflate builds the layout and hands it to bind, and bind looks up the six ids in a fixed order,
 * throwing on the first one that is missing. The private constructor runs only after every lookup
 * has succeeded.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ef.chat.R;

public final class QqstyleLayoutMoreMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four menuPoint fields are typed as plain View, so any view class in the layout satisfies
   * them. Callers needing a specific type must cast.
   */
  @NonNull
  public final View menuPoint1;

  @NonNull
  public final View menuPoint2;

  @NonNull
  public final View menuPoint3;

  @NonNull
  public final View menuPoint4;

  /**
   * A ViewPager from androidx, bound under the id menuadater exactly as spelled in the layout.
   */
  @NonNull
  public final ViewPager menuadater;

  @NonNull
  public final TextView tvTips;

  private QqstyleLayoutMoreMenuBinding(@NonNull LinearLayout rootView, @NonNull View menuPoint1,
      @NonNull View menuPoint2, @NonNull View menuPoint3, @NonNull View menuPoint4,
      @NonNull ViewPager menuadater, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.menuPoint1 = menuPoint1;
    this.menuPoint2 = menuPoint2;
    this.menuPoint3 = menuPoint3;
    this.menuPoint4 = menuPoint4;
    this.menuadater = menuadater;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QqstyleLayoutMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches through addView rather than through the inflater, so parent is required to be
   * non-null only when attachToParent is true.
   */
  @NonNull
  public static QqstyleLayoutMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qqstyle_layout_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks menu_point_1 to menu_point_4, then menuadater, then tv_tips. It stops at the first
   * null.
   */
  @NonNull
  public static QqstyleLayoutMoreMenuBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.menu_point_1;
      View menuPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (menuPoint1 == null) {
        break missingId;
      }

      id = R.id.menu_point_2;
      View menuPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (menuPoint2 == null) {
        break missingId;
      }

      id = R.id.menu_point_3;
      View menuPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (menuPoint3 == null) {
        break missingId;
      }

      id = R.id.menu_point_4;
      View menuPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (menuPoint4 == null) {
        break missingId;
      }

      id = R.id.menuadater;
      ViewPager menuadater = ViewBindings.findChildViewById(rootView, id);
      if (menuadater == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only with all six views found. The root must be a LinearLayout for the cast to
      // succeed.
      return new QqstyleLayoutMoreMenuBinding((LinearLayout) rootView, menuPoint1, menuPoint2,
          menuPoint3, menuPoint4, menuadater, tvTips);
    }
    // id still holds the failing lookup's id. For example, if menu_point_3 is missing, the two
    // points before it were found and the message names menu_point_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
