/*
 * Gives typed access to the activity_radaraddfriend layout: a LinearLayout root plus four
 * children, namely a Button, a RadarImageView, a RoundImageView and a RelativeLayout. inflate
 * builds the view tree and passes it to bind, which resolves the four children in order and
 * creates the binding only when all of them exist. A missing child triggers an exception that
 * names its resource instead of producing a binding with null fields.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.chat.view.RadarImageView;
import com.ef.widget.RoundImageView;

public final class ActivityRadaraddfriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final RadarImageView imageRadar;

  @NonNull
  public final RoundImageView myIcon;

  @NonNull
  public final RelativeLayout reRadaraddfriend;

  /**
   * Private so that instances come only from bind, which guarantees that every argument is
   * non-null.
   */
  private ActivityRadaraddfriendBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull RadarImageView imageRadar, @NonNull RoundImageView myIcon,
      @NonNull RelativeLayout reRadaraddfriend) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imageRadar = imageRadar;
    this.myIcon = myIcon;
    this.reRadaraddfriend = reRadaraddfriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadaraddfriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadaraddfriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false here;
    // addView then attaches the root if asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_radaraddfriend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadaraddfriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id is assigned before each lookup, so a break reports the first missing view in this
    // order. For example, if btn_back and image_radar are found but my_icon is not, the error
    // names my_icon.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.image_radar;
      RadarImageView imageRadar = ViewBindings.findChildViewById(rootView, id);
      if (imageRadar == null) {
        break missingId;
      }

      id = R.id.my_icon;
      RoundImageView myIcon = ViewBindings.findChildViewById(rootView, id);
      if (myIcon == null) {
        break missingId;
      }

      id = R.id.re_radaraddfriend;
      RelativeLayout reRadaraddfriend = ViewBindings.findChildViewById(rootView, id);
      if (reRadaraddfriend == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and fails with ClassCastException
      // otherwise.
      return new ActivityRadaraddfriendBinding((LinearLayout) rootView, btnBack, imageRadar, myIcon,
          reRadaraddfriend);
    }
    // Converts the numeric ID left in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
