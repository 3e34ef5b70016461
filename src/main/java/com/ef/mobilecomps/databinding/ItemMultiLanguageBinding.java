/*
 * Binds a language-choice row with a RelativeLayout root to a RadioButton and a TextView for the
 * language name. Both inflate overloads delegate to bind, which looks up the radio button and then
 * the text view. It returns a binding only when both are found and otherwise throws, naming the
 * missing id.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;

public final class ItemMultiLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbLanguageSelect;

  @NonNull
  public final TextView tvLanguageName;

  private ItemMultiLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton rbLanguageSelect, @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.rbLanguageSelect = rbLanguageSelect;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the row LayoutParams from the parent without adding it; the explicit add below runs
    // only when attachToParent is true, which then also requires a non-null parent.
    View root = inflater.inflate(R.layout.item_multi_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Wrapping the lookups in a labeled block lets every failed check share one error path after
    // it.
    missingId: {
      id = R.id.rb_language_select;
      RadioButton rbLanguageSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguageSelect == null) {
        break missingId;
      }

      // If rb_language_select was missing, this lookup is skipped and id still holds the radio
      // button's id for the message.
      id = R.id.tv_language_name;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      // The cast needs the root of the row layout to be a RelativeLayout.
      return new ItemMultiLanguageBinding((RelativeLayout) rootView, rbLanguageSelect,
          tvLanguageName);
    }
    // The resource name of the first missing view goes into the NullPointerException message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
