/*
 * Binds a grid-cell layout with a LinearLayout root to an image view and a text view found under
 * it. Both inflate overloads funnel into bind, which checks itemImage first and then
 * tv_work_produce. It either returns a complete binding or throws for the first id not found.
 */
package com.ef.mobilecomps.databinding;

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

import com.ef.mobilecomps.R;

public final class GridItemCurrencyGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView tvWorkProduce;

  private GridItemCurrencyGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemImage, @NonNull TextView tvWorkProduce) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.tvWorkProduce = tvWorkProduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemCurrencyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemCurrencyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching lets the cell get LayoutParams from a grid or list
    // parent without adding it twice when that container later adds it.
    View root = inflater.inflate(R.layout.grid_item_currency_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemCurrencyGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and leads to the throw, so a half-filled binding
    // cannot be built.
    missingId: {
      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // If itemImage was already missing, this lookup never runs and the message names itemImage.
      id = R.id.tv_work_produce;
      TextView tvWorkProduce = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkProduce == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's top element
      // is of another type.
      return new GridItemCurrencyGroupBinding((LinearLayout) rootView, itemImage, tvWorkProduce);
    }
    // The failing id is kept in id and converted to its resource name here so the exception text
    // shows the id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
